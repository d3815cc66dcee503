// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml_e;

import java.util.List;

import org.eclipse.swt.events.MouseEvent;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.uml.IMensaje;

public interface IAdicionadorDeSentencia
{
	boolean adicionarSentencia(Nodo nodoAdicional, MouseEvent e);

	IMensaje getMensajePropietario();

	IAdicionadorDeSentencia getAdicionadorContenedor();

	void desescogerConetenedores();

	boolean hayAlgunContenedorEscogido();

	List<Nodo> getNodosSentencias();

}
