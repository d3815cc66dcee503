// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.componentes;

import java.io.Serializable;

/** Un punto (x, y) que puede estar escogido o sobrepasado por el raton. */
public class Punto implements Serializable
{
	static final long serialVersionUID = 1705197302;

	public int x;
	public int y;
	private boolean escogido;
	private boolean sobrepasado;

	public Punto(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public Punto()
	{
	}

	public void setEscogido(boolean escogido)
	{
		this.escogido = escogido;
	}

	public boolean isEscogido()
	{
		return escogido;
	}

	public void setSobrepasado(boolean sobrepasado)
	{
		this.sobrepasado = sobrepasado;
	}

	public boolean isSobrepasado()
	{
		return sobrepasado;
	}

	public String toString()
	{
		return "(" + x + "," + y + ")";
	}
}
