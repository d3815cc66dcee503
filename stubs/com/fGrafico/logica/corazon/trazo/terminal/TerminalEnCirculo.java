// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.terminal;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

import com.componentes.Punto;

/** Circulo tangente a la punta (enlace a una operacion). */
public class TerminalEnCirculo extends ATerminal
{
	static final long serialVersionUID = 1705197204;

	protected int radio = 5;

	public TerminalEnCirculo(boolean relleno, int radio)
	{
		this.relleno = relleno;
		this.radio = radio;
	}

	protected void dibujarFigura(GC pintor, boolean aColor)
	{
		Punto c = new Punto();
		c.x = -radio;
		c = pasarPuntoPorElSistemaCoordenado(c);
		Color fondo = pintor.getBackground();
		if (relleno)
		{
			pintor.setBackground(pintor.getForeground());
			pintor.fillOval(c.x - radio, c.y - radio, 2 * radio, 2 * radio);
			pintor.setBackground(fondo);
		}
		pintor.drawOval(c.x - radio, c.y - radio, 2 * radio, 2 * radio);
	}

}
