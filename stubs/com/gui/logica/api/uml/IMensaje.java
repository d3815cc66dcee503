// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;

import java.util.List;

import fGrafico.INodo;

public interface IMensaje
{
	INodo getFocoObjetivo();

	List getOperaciones();

	INodo getFocoFuente();

	IOperacion getOperacion(int p0);

	void setEscogido(boolean p0);

	int getTipoDeMensaje();

	INodo getNodoObjetivo();

}
