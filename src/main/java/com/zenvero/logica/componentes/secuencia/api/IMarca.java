/*
 * Serializable mark that shows a current image and yields its next mark, either through an action
 * or by checking display state.
 */
package com.zenvero.logica.componentes.secuencia.api;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import java.io.Serializable;

import org.eclipse.swt.graphics.Image;

public interface IMarca extends Serializable{
	Image getImagenActual();
	IMarca accion();
		// retorna la nueva marca, según el estado especificado.
		public IMarca verificar(boolean aObjetoGrafico,Pizarra pizarra,boolean aSeleccionado,boolean aSobrepasado,boolean aEscogido,boolean aPresentado,boolean aVerificable);
}
