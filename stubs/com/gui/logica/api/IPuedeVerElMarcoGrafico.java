// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import com.gui.presentacion.marcoGrafico.MarcoGrafico;

public interface IPuedeVerElMarcoGrafico
{
	boolean puedeVerEsteMarcoGrafico(MarcoGrafico marcoGrafico);

}
