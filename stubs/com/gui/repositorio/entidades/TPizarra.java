// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.repositorio.entidades;

import java.util.ArrayList;
import java.util.List;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;

/** Datos persistentes de una pizarra: sus nodos y arcos. */
public class TPizarra implements java.io.Serializable
{
	public List<Nodo> nodos = new ArrayList<Nodo>();
	public List<Arco> arcos = new ArrayList<Arco>();

	public TPizarra()
	{
	}

}
