// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.hd.logica.procesos;

/** Estado del proceso que escribe al depurador (com.hd): no hay depurador, nadie lo cambia. */
public class Escritor
{
	public static boolean esContinue;
}
