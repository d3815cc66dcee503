// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

/** Esquina libre (ancho y alto), encadenada a un lateral. */
public class RedimensionadorLibre extends ARedimensionador
{
	public RedimensionadorLibre(RedimensionadorLateral siguiente, ADibujo dibujo)
	{
		super(siguiente, dibujo, true, true);
	}

}
