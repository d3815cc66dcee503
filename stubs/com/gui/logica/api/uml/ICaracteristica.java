// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;


public interface ICaracteristica
{
	boolean isIgual(ICaracteristica otra);

	String getNombre();

}
