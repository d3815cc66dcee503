// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.fabricas;

import java.io.Serializable;

import fGrafico.IFabricador;
import fGrafico.IPizarra;

/** Fabrica de elementos de la pizarra: crear() da el Nodo (o el arco) y crearClase() la clase del elemento. */
public abstract class AFabrica implements IFabricador, Serializable
{
	static final long serialVersionUID = 1705197201;

	/** La pizarra donde se ponen los elementos creados. */
	public transient IPizarra pizarra;

	public AFabrica(IPizarra pizarra)
	{
		this.pizarra = pizarra;
	}

	public AFabrica()
	{
	}

	public abstract Object crear();

	public abstract Class crearClase();

}
