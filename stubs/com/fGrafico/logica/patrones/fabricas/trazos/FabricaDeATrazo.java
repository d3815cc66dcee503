// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.fabricas.trazos;

import java.io.Serializable;

import fGrafico.IFabricador;
import fGrafico.IPizarra;

/** Base de las fabricas de mensajes: crear() da un Arco suelto (sin nodos) con su regla de atado. */
public abstract class FabricaDeATrazo implements IFabricador, Serializable
{
	static final long serialVersionUID = 1705197201;

	protected transient IPizarra pizarra;

	public FabricaDeATrazo(Object pizarra)
	{
		this.pizarra = pizarra instanceof IPizarra ? (IPizarra) pizarra : null;
	}

	public abstract Object crear();

	public abstract Class crearClase();

}
