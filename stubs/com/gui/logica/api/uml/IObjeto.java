// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api.uml;

import java.util.List;

import org.eclipse.swt.events.MouseEvent;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;

/** Un objeto con linea de vida: la pizarra pone en sus activaciones los llamados de los mensajes que salen de el. */
public interface IObjeto
{
	List<IAdicionadorDeSentencia> getFocosDeVida();

	void adicionarSentenciaEnUnaNuevoFocoDeVida(Nodo focoFuente, MouseEvent e);
}
