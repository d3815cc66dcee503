// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import com.fGrafico.logica.corazon.trazo.Arco;

/** Recta de un solo tramo entre los bordes de los dos nodos. */
public class RectaSimple extends ARecta
{
	static final long serialVersionUID = 1705197204;

	public RectaSimple(Arco arco)
	{
		super(arco);
	}

}
