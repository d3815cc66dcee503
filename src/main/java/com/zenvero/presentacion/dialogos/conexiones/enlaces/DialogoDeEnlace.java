/*
 * Builds the properties dialog for a link between diagram elements, adding a code tab when the
 * link joins a note and a class and points to an operation. esEnlaceDeCodigo decides which case
 * applies and records the note, class and operation in fields that the later steps share.
 * cargarHojasDelDialogo builds the tabs and loads the editors, and extraerInformacion writes the
 * edited code back. The code editor is loaded through reflection, and if that fails the dialog
 * falls back to a plain text box. After saving, the same code is written to both the note and the
 * operation.
 */
package com.zenvero.presentacion.dialogos.conexiones.enlaces;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.librerias.UI;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase;

import fGrafico.IPizarra;

import java.lang.reflect.Constructor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogoDeEnlace extends DialogoDeArco {

	protected Text codigoSinEditor;
	protected StyledText editorDeNota;
	protected StringBuffer codigoDeNota;
	protected StringBuffer documentacionDeNota;
	protected StyledText editorDeOperacion;
	protected StringBuffer codigoDeOperacion;
	protected StringBuffer documentacionDeOperacion;
	
	/**
	 * Starts false and is set to true only by the fallback in llenarDialogoDeEnlaceDeCodigo, and
	 * nothing here resets it, so after one failure this instance keeps using the plain text box.
	 */
	boolean sinEditor = false;
	
	/**
	 * Filled in as a side effect of esEnlaceDeCodigo, which sets nota and clase even when it
	 * returns false because the link points to no operation.
	 */
	Nota nota;
	Clase clase;
	Operacion operacion;
	
	Button BNota;
	Button BOperacion;
	
	public DialogoDeEnlace() {
	}

	public DialogoDeEnlace(Shell fStandard, int estilo, Arco arco, IPizarra pizarra) {
		super(fStandard, estilo, arco, pizarra);
	}
	
	protected String getEtiqueta(String cad) {
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
    }
	
	/**
	 * Takes the simple class name of the link, so a link of class a.b.Asociacion yields
	 * "Asociacion", which getTextoDePublicidad uses as a label key.
	 */
	protected String sacarElNombreDeLaConexionQueDialoga() {
		String nombre = arco.getClass().getName();
		return nombre.substring(nombre.lastIndexOf(".")+1);
	}
	
	protected void dibujarImagenDeFondo(GC gc) {
        super.dibujarImagenDeFondo(gc);
		// Shows the UML logo when the board's artifact director is a MarcoDeTrabajoUML and the
		// SysML logo otherwise.
		String ruta = "AIA_GaleriaGrafica_GUI/"+ (((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML ? "comandos/logoUML.png" : "comandos/logoSysML.png");
		Image imagen = Album.rastrearImagen(ruta);
		// Draws the logo against the right edge of the banner: with a 400 px wide banner and a 64
		// px wide image it is drawn at x = 336, y = 0.
		gc.drawImage(imagen, publicidad.getSize().x - imagen.getBounds ().width,0);        
    }
	
	protected String getTextoDePublicidad() {
		return getEtiqueta(sacarElNombreDeLaConexionQueDialoga());
	}
	
	public void setArco(Arco arco) {
		this.arco = arco;
	}
	
	/**
	 * Accepts either direction, note to class or class to note, and the cast to Enlace happens
	 * only in those two cases; the link counts as a code link only when it also points to an
	 * operation.
	 */
	private boolean esEnlaceDeCodigo() {
		AGrafo grafoF = (AGrafo)arco.getNodoFuente().getGrafo();
		AGrafo grafoO = (AGrafo)arco.getNodoObjetivo().getGrafo();
		boolean notaClase = grafoF instanceof Nota && grafoO instanceof Clase;
		boolean claseNota = grafoF instanceof Clase && grafoO instanceof Nota;
		
		if (notaClase) {
			nota = (Nota)grafoF;
			clase = (Clase)grafoO;
			if ((operacion = ((Enlace)arco).getOperacionAlaQueApunta()) != null) {
				return true;
			} else return false;
		} else if (claseNota) {
			nota = (Nota)grafoO;
			clase = (Clase)grafoF;
			if ((operacion = ((Enlace)arco).getOperacionAlaQueApunta()) != null) {
				return true;
			} else return false;
		} else return false;
	}
	
	/**
	 * Runs esEnlaceDeCodigo before building anything, so the fields it sets are ready; the code
	 * tab is added first and the line tab is always added after it.
	 */
	protected void cargarHojasDelDialogo() {
		if (esEnlaceDeCodigo()) {
			codigoDeNota = nota.getCodigo();
	        documentacionDeNota = nota.getDocumentacion();
	        codigoDeOperacion = operacion.getCodigo();
	        documentacionDeOperacion = operacion.getDocumentacion();
	        Composite tipoDeRecta = UI.ui.crearComposite(hojasDelDialgo, SWT.NULL);
	        llenarDialogoDeEnlaceDeCodigo(tipoDeRecta);
	        CTabItem item = new CTabItem(hojasDelDialgo, SWT.NULL);
	        item.setControl(tipoDeRecta);
	        item.setText(MarcoDeTrabajoUML.etiquetas.getString("EnlaceDeCodigo"));
		}
		Composite tipoDeRecta = UI.ui.crearComposite(hojasDelDialgo, SWT.NULL);
        llenarDialogoDeRecta(tipoDeRecta);
        CTabItem item = new CTabItem(hojasDelDialgo, SWT.NULL);
        item.setControl(tipoDeRecta);
        item.setText(MarcoDeTrabajoUML.etiquetas.getString("Recta"));
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void llenarDialogoDeEnlaceDeCodigo(Composite padre) {
		if (sinEditor) {
			GridLayout gridLayout = new GridLayout(1, true);
			padre.setLayout(gridLayout);
			padre.setLayoutData(new GridData(GridData.FILL_BOTH));
			codigoSinEditor = new Text(padre,SWT.NONE | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
			codigoSinEditor.setLayoutData(new GridData(GridData.FILL_BOTH));
			codigoSinEditor.setText(codigoDeNota.toString());			
		} else {
			try {
				// Loads the editor class by name; if it cannot be found, or a later step fails,
				// control jumps to the catch block.
				Class claseDeEditor = Class.forName("com.fTextual.logica.editor.Editor");
				Composite CCodigo = UI.ui.crearSeccion(padre, MarcoDeTrabajoUML.etiquetas.getString("Codigo"),2,true)[1];
				BOperacion = UI.ui.crearBoton(CCodigo,MarcoDeTrabajoUML.etiquetas.getString("EscojaOperacion"), SWT.RADIO);
				BNota = UI.ui.crearBoton(CCodigo,MarcoDeTrabajoUML.etiquetas.getString("EscojaNota"), SWT.RADIO);
				// Only the note's text is preselected unless the operation alone has code, so when
				// both are blank the note wins.
				boolean hayCodigoEnLaNota = codigoDeNota.toString().trim().length() > 0;
				boolean hayCodigoEnLaOperacion = codigoDeOperacion.toString().trim().length() > 0;
				if (hayCodigoEnLaNota && hayCodigoEnLaOperacion) {
					BNota.setSelection(true);
				} else if (hayCodigoEnLaNota) {
					BNota.setSelection(true);
				} else if (hayCodigoEnLaOperacion) {
					BOperacion.setSelection(true);
				} else {
					BNota.setSelection(true); //aqu√≠ se privilegia la nota!
				}
				UI.ui.crearSeparador(CCodigo,SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				UI.ui.crearSeparador(CCodigo,SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				Composite go = UI.ui.crearComposite(CCodigo, SWT.FLAT);
				GridLayout glo = new GridLayout(1,false);
				glo.marginWidth = 0;
				glo.marginHeight = 0;
				glo.horizontalSpacing = 0;
				glo.verticalSpacing = 0;
				go.setLayout(glo);
				GridData gdo = new GridData(GridData.FILL_HORIZONTAL);
				gdo.heightHint = 200;
				go.setLayoutData(gdo);
				// The editor needs a constructor taking (Composite, IMediador, int, StringBuffer),
				// and the mediator slot os[1] is passed as null.
				Constructor co =  claseDeEditor.getConstructor(new Class[] { Composite.class, IMediador.class, Integer.TYPE, StringBuffer.class });
				Object[] os = new Object[4];
				os[0] = go;
				os[2] = SWT.FLAT;
				os[3] = codigoDeOperacion;
				co.newInstance(os);
				// Reaches the StyledText by assuming the editor's second child is a
				// ScrolledComposite whose first child is the text widget; a different layout
				// throws an exception and sends control to the fallback.
				editorDeOperacion = (StyledText)((ScrolledComposite)go.getChildren()[1]).getChildren()[0];
				
				
				
				Composite gn = UI.ui.crearComposite(CCodigo, SWT.FLAT);
				GridLayout gln = new GridLayout(1,false);
				gln.marginWidth = 0;
				gln.marginHeight = 0;
				gln.horizontalSpacing = 0;
				gln.verticalSpacing = 0;
				gn.setLayout(gln);
				GridData gdn = new GridData(GridData.FILL_HORIZONTAL);
				gdn.heightHint = 200;
				gn.setLayoutData(gdn);
				Constructor cn =  claseDeEditor.getConstructor(new Class[] { Composite.class, IMediador.class, Integer.TYPE, StringBuffer.class });
				Object[] os1 = new Object[4];
				os1[0] = gn;
				os1[2] = SWT.FLAT;
				os1[3] = codigoDeNota;
				cn.newInstance(os1);
				editorDeNota = (StyledText)((ScrolledComposite)gn.getChildren()[1]).getChildren()[0];
				
			} catch (Exception e) {
				// Any failure switches to the plain text box, which starts out with the note's
				// code.
				sinEditor=true;
				codigoSinEditor = new Text(padre, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | Dialogo.OPCION);
				codigoSinEditor.setLayoutData(new GridData(GridData.FILL_BOTH));				
				codigoSinEditor.setText(codigoDeNota.toString());
			}
		}
	}
	
	/**
	 * Lets the base dialog save its own fields first, then recomputes esEnlaceDeCodigo because the
	 * note, class and operation fields may not be set yet on this path.
	 */
	protected void extraerInformacion() {
		super.extraerInformacion();
		if (esEnlaceDeCodigo()) {
			if (sinEditor) {
				operacion.setCodigo(new StringBuffer(codigoSinEditor.getText()));
				nota.setCodigo(new StringBuffer(codigoSinEditor.getText()));
			} else if ((BNota.getSelection())) {
				operacion.setCodigo(new StringBuffer(editorDeNota.getText()));
				nota.setCodigo(new StringBuffer(editorDeNota.getText()));
			} else {
				operacion.setCodigo(new StringBuffer(editorDeOperacion.getText()));
				nota.setCodigo(new StringBuffer(editorDeOperacion.getText()));
			}
			// Passes the class that owns the changed operation to DialogoDeClase.actualizarCopias
			// on this board.
			DialogoDeClase.actualizarCopias((Pizarra)pizarra,null,clase);
		}
	}
}
