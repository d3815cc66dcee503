// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;

import java.util.List;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

public interface IEstructura
{
	boolean puedeAdicionarseElMarco(ADibujo marco, Object objeto);

	List getNodosDeGrupos();

}
