// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.io.Serializable;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;

/** Firma de una division (nivel) de un contenedor: nombre y posicion vertical relativa al contenedor. */
public class FirmaDeDivision implements IFirmable, Serializable
{
	private static final long serialVersionUID = 1L;
	public Division division;
	public String nombre = "";
	public int posicion;
	private LineaDeTexto firma;

	public FirmaDeDivision()
	{
	}

	public FirmaDeDivision(String nombre, int posicion)
	{
		this.nombre = nombre == null ? "" : nombre;
		this.posicion = posicion;
	}

	public Object getPosicion()
	{
		return Integer.valueOf(posicion);
	}

	public ILineaDeTexto getFirma()
	{
		if (firma == null)
			firma = new LineaDeTexto(nombre, (byte) 6);
		return firma;
	}

	public void firmar()
	{
		getFirma().setTexto(nombre);
	}

	public Object getCopia()
	{
		return new FirmaDeDivision(nombre, posicion);
	}

	public String toString()
	{
		return nombre + " (" + posicion + ")";
	}

}
