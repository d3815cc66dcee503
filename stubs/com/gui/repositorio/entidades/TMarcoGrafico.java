// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.repositorio.entidades;

/** Datos persistentes de un diagrama: su pizarra. */
public class TMarcoGrafico implements java.io.Serializable
{
	public TPizarra tpizarra = new TPizarra();

	public TMarcoGrafico()
	{
	}

}
