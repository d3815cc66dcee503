/*
 * Edits a Frame node in a tabbed dialog. The constructor takes the Frame from the node's graph and
 * wraps it in a GDivisionDeFrame. cargarHojasDelDialogo then builds the General, Niveles,
 * Enlazable and Dibujo tabs from the caracteristicasVisibles bit mask and from
 * frame.isConDivisiones(). When the dialog is confirmed, extraerInformacion writes the name and
 * drawing data back to the frame and turns newly added division signatures into division nodes.
 * cancelar removes the node again if extraerInformacion never marked the frame as created.
 */
package com.zenvero.presentacion.dialogos.elementos.agrupacion;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.IPuedeVerElMarcoGrafico;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.DialogoGUI;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.Division;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.FirmaDeDivision;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.MirableLLamable;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Section;

public class DialogoDeFrame extends DialogoGUI implements IPuedeVerElMarcoGrafico {
	protected Nodo nodo;
	protected Frame frame;
	Text TNombreDeFrame;
	Table tabla;
	protected Button botonAgrupador;
	GDivisionDeFrame gc_divisiones;
	protected List<FirmaDeDivision> firmasDeDivisiones=new ArrayList<FirmaDeDivision>();
	public static final int VER_GENERAL = 1;
	public static final int VER_DIBUJO = 2;
	/**
	 * Combines both bits into 3, so a mask test against either constant succeeds.
	 */
	public static final int VER_TODO = VER_GENERAL | VER_DIBUJO;

	/**
	 * Starts with every tab visible; callers narrow the tabs through setCaracteristicasVisibles
	 * before the tabs are built.
	 */
	protected int caracteristicasVisibles = VER_TODO;
	protected Pizarra pizarra;

	public DialogoDeFrame(Shell shell, int estilo, Nodo nodo, IPizarra pizarra) {
		super(shell);
		this.nodo = nodo;
		// Throws ClassCastException if the node's graph is not a Frame.
		frame = (Frame) nodo.getGrafo();
		this.pizarra = (Pizarra) pizarra;
		// This single instance holds the parametrosComodin map that both the Niveles tab and
		// extraerInformacion use, so the signatures edited in the tab are the ones converted
		// later.
		gc_divisiones=new GDivisionDeFrame(frame);
	}

	protected String sacarElNombreDelFrameQueDialoga() {
		String nombre = frame.getClass().getName();
		// Keeps only the simple class name, e.g. "a.b.Frame" gives "Frame"; a name with no dot
		// gives lastIndexOf -1, and +1 turns that into 0, so the whole name is kept.
		return nombre.substring(nombre.lastIndexOf(".") + 1);
	}

	@Override
	protected void dibujarImagenDeFondo(GC gc) {
		super.dibujarImagenDeFondo(gc);
		// Chooses the UML logo when the board's artefact director is a MarcoDeTrabajoUML, and the
		// SysML logo otherwise.
		String ruta = "AIA_GaleriaGrafica_GUI/"
				+ ((pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML) ? "comandos/logoUML.png" : "comandos/logoSysML.png");
		Image imagen = Album.rastrearImagen(ruta);
		// Anchors the logo to the right edge: x is the banner width minus the image width, and y
		// is 0.
		gc.drawImage(imagen, publicidad.getSize().x - imagen.getBounds().width, 0);
	}

	protected String getTextoDePublicidad() {
		return getEtiqueta(sacarElNombreDelFrameQueDialoga());
	}

	public void setCaracteristicasVisibles(int caracteristicasVisibles) {
		this.caracteristicasVisibles = caracteristicasVisibles;
	}

	private void llenarDialogoGeneral(Composite padre) {
		Composite CFrame = UI.ui.crearSeccion(padre, getEtiqueta("Frame"), 2, false)[1];
		UI.ui.crearLabel(CFrame, getEtiqueta("Nombre"));
		TNombreDeFrame = UI.ui.crearTexto(CFrame, frame.getNombre(), SWT.FLAT | SWT.SINGLE | Dialogo.OPCION);
		TNombreDeFrame.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		FMensaje = GCaracteristica.ponerMensaje(padre, getMensajeDelTipo());
		mantenerEtiquetaDeMensajeAlFinal((Section) FMensaje.getParent());
		// The name field starts with the frame's current name, so OK starts disabled exactly when
		// that name is empty; the listener below keeps the two in step after that.
		OK.setEnabled(frame.getNombre().length() > 0);
		TNombreDeFrame.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// An empty name shows the prompt and blocks OK; any character clears the message
				// and enables OK again.
				if (TNombreDeFrame.getText().length() == 0) {
					setTextoDeForma(FMensaje, getEtiqueta("Introduzca_nombre_del_frame"));
					OK.setEnabled(false);
				} else {
					setTextoDeForma(FMensaje, "");
					OK.setEnabled(true);
				}
			}
		});
	}

	protected void cancelar() {
		// Only a frame that was never confirmed is removed, because extraerInformacion sets creado
		// to true. Removal goes through the board of the containing pizarrita when there is one,
		// and falls back to this dialog's pizarra otherwise.
		if (!frame.isCreado()) {
			Pizarrita pizarrita = (Pizarrita) frame.getElementoVisualEnElQueEstaContenido();
			if (pizarrita != null)
				pizarrita.getPizarra().borrarNodoCancelado(nodo);
			else if (pizarra != null)
				pizarra.borrarNodoCancelado(nodo);
		}
	}
	protected void extraerDatosGenerales() {
		frame.setNombre(TNombreDeFrame.getText());
	}
	
	private Nodo crearNodoDeDivision(Division division){
		// Each new division gets its own node with the localized "Division" label and the division
		// icon, and the Division becomes that node's graph.
		Nodo nodoDeDivision=new Nodo(getEtiqueta("Division"), new MultiIcono(new String[] { "nodos/division.png" }, MarcoDeTrabajoUML.albumDeUML));
		nodoDeDivision.adicionarComponentesAGrafo(division);
		return nodoDeDivision;
	}

	protected void extraerInformacion() {
		// Fields that belong to a hidden tab were never created, so their data is read only when
		// the matching bit is set.
		if ((caracteristicasVisibles & VER_GENERAL) == VER_GENERAL) {
			extraerDatosGenerales();
		}
		if ((caracteristicasVisibles & VER_DIBUJO) == VER_DIBUJO) {
			extraerDatosDeDibujo(frame);
		}
		// Only signatures without an existing division get a new division node
		List<Nodo> nodosDeDivisiones=new ArrayList<Nodo>();
		// Iterates over a snapshot of the map's values rather than over the live collection.
		for (FirmaDeDivision firma : new ArrayList<FirmaDeDivision>(gc_divisiones.parametrosComodin.values()))
			if(firma.division==null){
				Division division=new Division(firma);
				division.setPosicion(firma.getPosicion());
				nodosDeDivisiones.add(crearNodoDeDivision(division));
			}
		// The list passed here contains only the nodes created in this call; divisions that
		// already existed are not included.
		frame.setNodosDeDivisiones(nodosDeDivisiones);
		// Marking the frame created stops a later cancelar from deleting the node.
		frame.setCreado(true);
	}

	protected void cargarHojasDelDialogo() {
		// Counts the tabs that will be shown, apart from Enlazable; the test below depends on this
		// count.
		int testigo = 0;
		if ((caracteristicasVisibles & VER_GENERAL) == VER_GENERAL) {
			Composite hojaGeneral = UI.ui.crearComposite(hojasDelDialgo, SWT.FLAT);
			llenarDialogoGeneral(hojaGeneral);
			llenarItem(hojaGeneral,getEtiqueta("General"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/general.png"));
			testigo++;
		}
		if (frame.isConDivisiones()){
			Composite hojaDeDivisiones = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
			llenarDialogoDeDivisiones(hojaDeDivisiones);
			llenarItem(hojaDeDivisiones,getEtiqueta("Niveles"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/nodos/nivel.png"));
			testigo++;
		}
		
		// The linkable tab is added unless exactly one of the other tabs is shown
		testigo += ((caracteristicasVisibles & VER_DIBUJO) == VER_DIBUJO) ? 1 : 0;
		// Example: VER_GENERAL alone with no divisions gives a count of 1, so no Enlazable tab;
		// VER_TODO with no divisions gives 2, so the tab is added.
		if (testigo != 1) {
			Composite hojaDeLLamablesYVisores = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
			llenarDialogoDeLLamablesYVisores(hojaDeLLamablesYVisores);
			llenarItem(hojaDeLLamablesYVisores,getEtiqueta("Enlazable"), Album.rastrearImagen("AIA_GaleriaGrafica_GUI/comandos/enlazable.png"));
		}
		// The Dibujo tab is created after Enlazable, so it always sits last.
		if ((caracteristicasVisibles & VER_DIBUJO) == VER_DIBUJO) {
			Composite hojaDeDibujo = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
			llenarDialogoDeDibujo(hojaDeDibujo, frame);
			llenarItem(hojaDeDibujo,getEtiqueta("Dibujo"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
		}
	}

	protected String getEtiqueta(String cad) {
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}

	public Image getImagen(MarcoGrafico mg) {
		return mg.getIcono();
	}

	protected void llenarDialogoDeDivisiones(Composite padre) {
		padre.setLayout(new GridLayout(1,true));
		padre.setLayoutData(new GridData(GridData.FILL_BOTH));	
		
		// The signature editor, the replace/add buttons and the list of divisions are stacked in
		// this order, in a single-column grid.
		gc_divisiones.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Division"));
		gc_divisiones.crearBotonesDeRemplazarAdicionarCaracteristica(padre,null);
		gc_divisiones.llenarGrupoDeTextoComodin(padre,getEtiqueta("Divisiones"));
	}
	
	/**
	 * Accepts every graphic frame, with no filtering.
	 */
	public boolean puedeVerEsteMarcoGrafico(MarcoGrafico mg) {
		return true;
	}
	
	private Table llenarDialogoDeLLamablesYVisores(Composite padre) {
		// The table is built by a MirableLLamable that is given this dialog's board and frame.
		return new MirableLLamable(pizarra, frame, this).llenarDialogoDeLLamablesYVisores(padre, 3);
	}
	
	/**
	 * No field of this dialog has a tooltip.
	 */
	protected String getTooltip(String cad) {
		return null;		
	}

	protected String getMensajeDelTipo() {
		return getEtiqueta("Introduzca_nombre_del_frame");
	}

	protected String sacarElNombreDelTipoQueDialoga() {
		return MarcoDeTrabajoUML.etiquetas.getString("Frame");
	}
}
