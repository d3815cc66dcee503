// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

/** Cambia ancho y alto desde la esquina inferior derecha. */
public class RedimensionadorEsquineroDerechoInferiror extends ARedimensionador
{
	public RedimensionadorEsquineroDerechoInferiror(Object siguiente, ADibujo dibujo)
	{
		super(siguiente, dibujo, true, true);
	}

}
