// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;

import com.gui.logica.api.ICategoria;

public interface IImplementacion
{
	Object getNombre();

	default boolean isIgual(Object p0)
	{
		return false;
	}

	ICategoria getClasificador();

}
