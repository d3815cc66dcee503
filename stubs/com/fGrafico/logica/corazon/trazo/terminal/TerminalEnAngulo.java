// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.terminal;

import org.eclipse.swt.graphics.GC;

/** Punta de flecha abierta (asociacion navegable, dependencia, transicion). */
public class TerminalEnAngulo extends ATerminal
{
	static final long serialVersionUID = 1705197204;

	public TerminalEnAngulo()
	{
	}

	protected void dibujarFigura(GC pintor, boolean aColor)
	{
		pintor.drawPolyline(global(-10, -5, 0, 0, -10, 5));
	}

}
