/*
 * Builds the edit dialog for a synchronization bar, showing only a drawing tab in which the
 * inherited drawing controls are followed by a vertical/horizontal radio pair. On opening, the
 * radio that matches the type of the classifier's current resizer is preselected. On extraction,
 * the drawing data and the chosen orientation are written back to the classifier, which is cast to
 * BarraDeSincronizacion and then marked as created.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.estados;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorVertical;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.BarraDeSincronizacion;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeBarraDeSincronizacion extends DialogoDeEstado{
	Button BHorizontal;
	Button BVertical;
	public DialogoDeBarraDeSincronizacion(Shell shell, int style, Nodo nodo, IPizarra pizarra){
		super(shell, style, nodo, pizarra);
	}
	/**
	 * Overrides the parent's tab building without calling it and without checking the
	 * caracteristicasVisibles bits, so this dialog only ever gets the drawing tab.
	 */
	protected void cargarHojasDelDialogo() {
    	Composite hojaDeDibujo = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
    	llenarDialogoDeDibujo(hojaDeDibujo);
    	llenarItem(hojaDeDibujo, getEtiqueta("Dibujo"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
	}
	protected void llenarDialogoDeDibujo( Composite padre ){
    	super.llenarDialogoDeDibujo(padre, clasificador);
    	Group Posicion = UI.ui.crearAgrupacion(padre, 8388608, new GridData(272), getEtiqueta("Posicion"), 2, false);
    	this.BVertical = UI.ui.crearBoton(Posicion, getEtiqueta("Vertical"), SWT.RADIO);
    	this.BHorizontal = UI.ui.crearBoton(Posicion, getEtiqueta("Horizontal"), SWT.RADIO);
    	// If the resizer is neither vertical nor lateral, neither radio starts selected, and
    	// extraction then stores 2 (horizontal) because BVertical reports false.
    	if(clasificador.getRedimensionador() instanceof RedimensionadorVertical){
	    	BVertical.setSelection(true);
    	}else if(clasificador.getRedimensionador() instanceof RedimensionadorLateral){
	    	BHorizontal.setSelection(true);
    	}
    }
	/**
	 * Replaces the parent's bit-gated extraction, so only drawing data and orientation are saved
	 * before the classifier is flagged as created.
	 */
	protected void extraerInformacion(){
		extraerDatosDeDibujo();
		clasificador.setCreado(true);
	}
	protected void extraerDatosDeDibujo(){
		super.extraerDatosDeDibujo(clasificador);
		// 1 = vertical, 2 = horizontal
		((BarraDeSincronizacion)clasificador).setPosicion(BVertical.getSelection() ? 1 : 2);
	}
}
