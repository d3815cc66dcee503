// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;

import java.util.List;

import fGrafico.INodo;

public interface IMensaje
{
	INodo getFocoObjetivo();

	List getOperaciones();

	INodo getFocoFuente();

	IOperacion getOperacion(int indice);

	void setEscogido(boolean escogido);

	int getTipoDeMensaje();

	INodo getNodoObjetivo();

}
