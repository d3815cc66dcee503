package com.zenvero.logica.patrones.comando.sobreClasificador;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IPizarra;

/**
 * implementa el comando para el despliegue de la ventana de edicion de generales
 *
 */
public class ComandoDeGeneral extends AComandoSobreClasificador  {
	static final long serialVersionUID = 1705197202L;
	
	public ComandoDeGeneral(final Nodo nodo, final IPizarra pizarra) {
		super(nodo, pizarra);
	}

	public void ejecutar() {	
		((AClasificador)nodo.getGrafo()).abrirGeneral(pizarra, nodo);
	}

}
