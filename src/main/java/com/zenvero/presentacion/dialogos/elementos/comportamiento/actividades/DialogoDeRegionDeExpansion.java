/*
 * Dialog for editing an expansion region node, with a General tab holding a name field and a
 * Drawing tab. OK stays disabled while the name is empty. Accepting copies the name and drawing
 * data into the region and marks it created. Cancelling removes the node from the board only if
 * the region was never created.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.actividades;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.DialogoGUI;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.RegionDeExpansion;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogoDeRegionDeExpansion extends DialogoGUI{
	Nodo nodo;
	RegionDeExpansion frame;
	Text TNombreDeParticion;
	protected Pizarra pizarra;
	public DialogoDeRegionDeExpansion(Shell shell, int style, Nodo nodo, IPizarra pizarra){
		super(shell);
		this.nodo = nodo;
		// The node's graph must be a RegionDeExpansion, or this cast throws ClassCastException.
		this.frame = (RegionDeExpansion)nodo.getGrafo();
		this.pizarra =(Pizarra) pizarra;
	}
	protected void cancelar() {
		// Only a region that was never accepted is deleted, so cancelling an edit of an existing
		// region keeps its node.
		if (!frame.isCreado()) pizarra.borrarNodoCancelado(nodo);
	}
	protected void extraerDatosGenerales() {
		this.frame.setNombre(TNombreDeParticion.getText());
	}
	/**
	 * The name and drawing data are copied first, and only then is the region flagged as created,
	 * so a later cancel will not delete the node.
	 */
	protected void extraerInformacion(){
		extraerDatosGenerales();
		extraerDatosDeDibujo(frame);
		this.frame.setCreado(true);
	}
	protected void cargarHojasDelDialogo() {
		Composite hojaGeneral = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
		llenarDialogoGeneral(hojaGeneral);
		llenarItem(hojaGeneral, MarcoDeTrabajoUML.etiquetas.getString("General"),
				MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/general.png"));
		Composite hojaDeDibujo = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
    	llenarDialogoDeDibujo(hojaDeDibujo, frame);
    	llenarItem(hojaDeDibujo, MarcoDeTrabajoUML.etiquetas.getString("Dibujo"), 
    			MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
	}
	/**
	 * This builds TNombreDeParticion, which extraerDatosGenerales reads, so cargarHojasDelDialogo
	 * must run before the dialog is accepted.
	 */
	private void llenarDialogoGeneral(Composite padre) {
		Composite CRegion = UI.ui.crearSeccion(padre, 
				MarcoDeTrabajoUML.etiquetas.getString("RegionDeExpansion"), 2, false)[1];
		UI.ui.crearLabel(CRegion, MarcoDeTrabajoUML.etiquetas.getString("Nombre"));
		TNombreDeParticion = UI.ui.crearTexto(CRegion, frame.getNombre(), 0x800004 | Dialogo.OPCION);
		TNombreDeParticion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		FMensaje = GCaracteristica.ponerMensaje(padre, 
            ((frame.getNombre()).length()> 0)
            		? "": 
            		MarcoDeTrabajoUML.etiquetas.getString("Introduzca_nombre_del_frame"));
		// The initial state matches the listener below: an existing name such as "A" enables OK,
		// while an empty name disables it and shows the prompt.
		OK.setEnabled((frame.getNombre()).length()> 0);
		// El boton OK solo se habilita mientras el nombre no este vacio
		TNombreDeParticion.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				if(TNombreDeParticion.getText().length() == 0){
					setTextoDeForma(FMensaje, getMensajeDelTipo());
					OK.setEnabled(false);
				}else{
					setTextoDeForma(FMensaje, "");
					OK.setEnabled(true);
				}
			}
		});
	}
	protected String getEtiqueta(String cad) {
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}
	protected String getTooltip(String cad) {
		return MarcoDeTrabajoUML.tooltips.getString(cad);
	}
	protected String getMensajeDelTipo() {
		return MarcoDeTrabajoUML.etiquetas.getString("Introduzca_nombre_del_frame");
	}
	protected String sacarElNombreDelTipoQueDialoga(){
		// For example, "a.b.RegionDeExpansion" gives "RegionDeExpansion", and a name without a
		// package gives lastIndexOf -1, so the whole name is returned.
		String nombre = this.frame.getClass().getName();
		return nombre.substring(nombre.lastIndexOf('.')+1);
	}
}
