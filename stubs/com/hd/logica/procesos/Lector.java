// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.hd.logica.procesos;

/** Estado del proceso que lee del depurador (com.hd): no hay depurador, nadie lo cambia. */
public class Lector
{
	public static boolean esperando;
	public static boolean seProdujoUnError;
}
