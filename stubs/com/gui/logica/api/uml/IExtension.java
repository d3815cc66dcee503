// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;

import com.gui.logica.api.ICategoria;

public interface IExtension
{
	ICategoria getClasificador();

	Object getNombre();

	/** Si el nombre dado es el de este (el del clasificador extendido o implementado). */
	default boolean isIgual(Object nombre)
	{
		return nombre != null && nombre.equals(getNombre());
	}

}
