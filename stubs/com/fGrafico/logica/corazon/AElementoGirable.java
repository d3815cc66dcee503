// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon;

/** Elemento que se dibuja en un sistema coordenado girado (ver AElementoVisual). */
public abstract class AElementoGirable extends AElementoVisual
{
	public AElementoGirable()
	{
	}

}
