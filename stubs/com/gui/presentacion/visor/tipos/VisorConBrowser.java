// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.visor.tipos;

/** Visor de documentacion con un navegador (que crea su ventana la primera vez que navega). */
public class VisorConBrowser
{
	private final Navegador navegador = new Navegador();

	public VisorConBrowser()
	{
	}

	public Navegador getNavegador()
	{
		return navegador;
	}

}
