// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import com.fGrafico.logica.corazon.grafo.AGrafo;

public interface IReglaDeContenimiento
{
	boolean puedeContenerElGrafo(AGrafo grafo);

}
