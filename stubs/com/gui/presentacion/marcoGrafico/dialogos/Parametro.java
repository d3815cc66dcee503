// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.dialogos;

import java.io.Serializable;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;

/** Parametro de una operacion en notacion UML: "direccion nombre : tipo". */
public class Parametro implements IFirmable, Serializable
{
	private static final long serialVersionUID = 1L;
	public String nombre = "";
	public String tipo = "";
	public String direccion = "";
	private String firma = "";

	public Parametro()
	{
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre == null ? "" : nombre.trim();
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo == null ? "" : tipo.trim();
	}

	public void setDireccion(String direccion)
	{
		this.direccion = direccion == null ? "" : direccion.trim();
	}

	public String getNombre()
	{
		return nombre;
	}

	public String getTipo()
	{
		return tipo;
	}

	public void firmar()
	{
		firma = (direccion.isEmpty() ? "" : direccion + " ") + nombre + (tipo.isEmpty() ? "" : " : " + tipo);
	}

	public ILineaDeTexto getFirma()
	{
		return new LineaDeTexto(toString(), (byte) 6);
	}

	public Object getCopia()
	{
		Parametro p = new Parametro();
		p.nombre = nombre;
		p.tipo = tipo;
		p.direccion = direccion;
		p.firma = firma;
		return p;
	}

	public String toString()
	{
		if (firma.isEmpty())
			firmar();
		return firma;
	}

}
