// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.texto;

import com.fGrafico.logica.corazon.grafo.AGrafo;

/** Texto de la pizarra: sin relleno ni contorno por defecto. */
public abstract class ATexto extends AGrafo
{
	public ATexto()
	{
		rellenado = false;
		cortoneado = false;
	}

}
