// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.admin;

/** Lo que el administrador sabe de un elemento: su nombre y el nombre de su clase. */
public class Info
{
	public String clase;
	public String nombre;

	public Info(String nombre, String clase)
	{
		this.nombre = nombre;
		this.clase = clase;
	}

	public Info()
	{
	}
}
