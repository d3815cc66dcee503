// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.visor.tipos.calidad;

import com.gui.presentacion.visor.tipos.VisorConBrowser;

/** Documentacion de la plataforma: visor es el VisorConBrowser compartido (existe desde que carga la clase). */
public class Documentacion
{
	public static Object visor = new VisorConBrowser();

	public Documentacion()
	{
	}

}
