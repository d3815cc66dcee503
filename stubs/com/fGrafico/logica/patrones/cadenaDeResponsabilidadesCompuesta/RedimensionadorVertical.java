// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

/** Cambia el alto desde la mitad del lado inferior. */
public class RedimensionadorVertical extends ARedimensionador
{
	public RedimensionadorVertical(Object siguiente, ADibujo dibujo)
	{
		super(siguiente, dibujo, false, true);
	}

}
