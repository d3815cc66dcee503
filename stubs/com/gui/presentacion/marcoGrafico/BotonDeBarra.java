// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico;

import org.eclipse.swt.widgets.ToolItem;

/** Boton puesto en una barra de un diagrama: su ToolItem y lo que arma. */
public class BotonDeBarra
{
	public Object botonItem;
	public Object comando;

	public BotonDeBarra(ToolItem item, Object comando)
	{
		this.botonItem = item;
		this.comando = comando;
	}

	public BotonDeBarra()
	{
	}

}
