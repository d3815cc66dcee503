// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.central;

import com.fGrafico.logica.corazon.AElementoVisual;

/** Figura que se dibuja sobre el tramo central de un arco, girada con el. */
public abstract class ACentral extends AElementoVisual
{
	static final long serialVersionUID = 1705197204;

	public ACentral()
	{
	}

}
