/*
 * Command holding a node and pizarra; executing it calls abrirGeneral on the node's graph, taken
 * as a Frame, passing both.
 */
package com.zenvero.logica.patrones.comando.sobreFrame;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;

import fGrafico.IPizarra;

/**
 * carga los datos de su entidad
 *
 */
public class ComandoDeGeneral extends AComandoSobreFrame  {
	static final long serialVersionUID = 1705197202L;
	
	public ComandoDeGeneral(final Nodo nodo, final IPizarra pizarra) {
		super(nodo, pizarra);
	}

	/**
	 * Throws ClassCastException if the node's graph isn't a Frame.
	 */
	public void ejecutar() {	
		((Frame)nodo.getGrafo()).abrirGeneral(pizarra, nodo);
	}

}
