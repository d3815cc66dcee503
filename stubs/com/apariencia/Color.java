// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.apariencia;

import java.io.Serializable;

/** Un color del look and feel (r, g, b), independiente de SWT. */
public class Color implements Serializable
{
	static final long serialVersionUID = 1705197301;

	public int r;
	public int g;
	public int b;

	public Color(int r, int g, int b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public Color()
	{
	}

	public Color clonar()
	{
		return new Color(r, g, b);
	}

	public String toString()
	{
		return r + "," + g + "," + b;
	}
}
