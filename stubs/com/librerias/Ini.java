// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.librerias;

import java.util.Locale;
import java.util.ResourceBundle;

public class Ini
{
	/** Carga el ResourceBundle de ese nombre base en el idioma de las preferencias (sin caer al idioma del sistema). */
	public static ResourceBundle getRecursoDelIdioma(String nombreBase, Class<?> clase)
	{
		return ResourceBundle.getBundle(nombreBase, new Locale(Preferencias.idioma), clase.getClassLoader(),
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
	}
}
