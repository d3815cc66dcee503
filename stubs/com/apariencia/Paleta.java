// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.apariencia;

import java.util.LinkedHashMap;
import java.util.Map;

/** Paleta con nombre: colores y propiedades booleanas (SOMBREADO, DEGRADADO...) por nombre. */
public class Paleta
{
	private final String nombre;
	private final Map<String, Color> colores = new LinkedHashMap<>();
	private final Map<String, Boolean> propiedades = new LinkedHashMap<>();

	public Paleta(String nombre)
	{
		this.nombre = nombre;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setColor(String clave, Color color)
	{
		colores.put(clave, color);
	}

	public Color getColor(String clave)
	{
		return colores.get(clave);
	}

	public void setPropiedad(String clave, boolean valor)
	{
		propiedades.put(clave, valor);
	}

	public boolean getPropiedad(String clave)
	{
		return Boolean.TRUE.equals(propiedades.get(clave));
	}

	public boolean tienePropiedad(String clave)
	{
		return propiedades.containsKey(clave);
	}
}
