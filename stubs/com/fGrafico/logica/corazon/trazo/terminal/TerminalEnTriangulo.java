// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.terminal;

import org.eclipse.swt.graphics.GC;

/** Triangulo: hueco para la generalizacion y la realizacion, relleno para los mensajes. */
public class TerminalEnTriangulo extends ATerminal
{
	static final long serialVersionUID = 1705197204;

	public void setRelleno(boolean relleno)
	{
		this.relleno = relleno;
	}

	public TerminalEnTriangulo()
	{
	}

	protected void dibujarFigura(GC pintor, boolean aColor)
	{
		poligono(pintor, relleno, 0, 0, -12, -6, -12, 6);
	}

}
