// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;

import com.fGrafico.logica.corazon.grafo.Nodo;

public interface ISistema
{
	void medir(Nodo nodo);

}
