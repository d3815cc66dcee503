// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.proximity.separador;

import com.fGrafico.logica.corazon.grafo.Nodo;
public interface IMedidor
{
	void realizarMedicion(Nodo nodo);

}
