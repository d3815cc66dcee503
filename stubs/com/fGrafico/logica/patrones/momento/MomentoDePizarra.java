// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.momento;

import java.util.ArrayList;
import java.util.List;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;

/** Estado guardado de una pizarra: sus listas de nodos y de arcos (copias de las listas). */
public class MomentoDePizarra
{
	protected List<Nodo> nodos;
	protected List<Arco> arcos;

	public MomentoDePizarra()
	{
		this(null, null);
	}

	public MomentoDePizarra(List<Nodo> nodos, List<Arco> arcos)
	{
		this.nodos = nodos == null ? new ArrayList<Nodo>() : new ArrayList<Nodo>(nodos);
		this.arcos = arcos == null ? new ArrayList<Arco>() : new ArrayList<Arco>(arcos);
	}

	public List<Nodo> getNodos()
	{
		return nodos;
	}

	public List<Arco> getArcos()
	{
		return arcos;
	}

}
