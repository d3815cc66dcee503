// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.terminal;

import org.eclipse.swt.graphics.GC;

/** Rombo: hueco para la agregacion, relleno para la composicion. */
public class TerminalEnDiamante extends ATerminal
{
	static final long serialVersionUID = 1705197204;

	public TerminalEnDiamante setRelleno(boolean relleno)
	{
		this.relleno = relleno;
		return this;
	}

	public TerminalEnDiamante()
	{
	}

	protected void dibujarFigura(GC pintor, boolean aColor)
	{
		poligono(pintor, relleno, 0, 0, -8, -5, -16, 0, -8, 5);
	}

}
