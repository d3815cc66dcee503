// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

/** Cambia el ancho desde la mitad del lado derecho. */
public class RedimensionadorLateral extends ARedimensionador
{
	public RedimensionadorLateral(Object siguiente, ADibujo dibujo)
	{
		super(siguiente, dibujo, true, false);
	}

}
