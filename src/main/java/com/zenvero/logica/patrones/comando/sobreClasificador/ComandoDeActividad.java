/*
 * Command holding a node and pizarra; executing it calls abrirActividad on the node's graph, taken
 * as an AClasificador.
 */
package com.zenvero.logica.patrones.comando.sobreClasificador;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IPizarra;

public class ComandoDeActividad extends AComandoSobreClasificador {	
	static final long serialVersionUID = 1705197202L;
	
	public ComandoDeActividad(final Nodo nodo, final IPizarra pizarra) {
		super(nodo, pizarra);
	}

	/**
	 * Throws ClassCastException if the node's graph isn't an AClasificador.
	 */
	public void ejecutar() {	
		((AClasificador)nodo.getGrafo()).abrirActividad(pizarra, nodo);
	}
}
