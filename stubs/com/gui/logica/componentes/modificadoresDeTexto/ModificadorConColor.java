// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.modificadoresDeTexto;

import java.io.Serializable;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

import fGrafico.IModificadorDeTexto;

/** Escribe el texto en colores: el tipo (lo que sigue al ultimo ':') con el color de tipos. */
public class ModificadorConColor implements IModificadorDeTexto, Serializable
{
	static final long serialVersionUID = 1705197204;
	static final int[] COLOR_DE_TIPO = { 30, 90, 170 };

	public ModificadorConColor()
	{
	}

	public int dibujar(GC pintor, String texto, int x, int y, boolean aColor)
	{
		return dibujarEnColores(pintor, texto, x, y, aColor);
	}

	static int dibujarEnColores(GC pintor, String texto, int x, int y, boolean aColor)
	{
		int corte = texto.lastIndexOf(':');
		if (!aColor || corte < 0)
		{
			pintor.drawString(texto, x, y, true);
			return pintor.textExtent(texto).x;
		}
		String antes = texto.substring(0, corte + 1), tipo = texto.substring(corte + 1);
		pintor.drawString(antes, x, y, true);
		int dx = pintor.textExtent(antes).x;
		Color frente = pintor.getForeground(), c = new Color(pintor.getDevice(), COLOR_DE_TIPO[0], COLOR_DE_TIPO[1], COLOR_DE_TIPO[2]);
		pintor.setForeground(c);
		pintor.drawString(tipo, x + dx, y, true);
		pintor.setForeground(frente);
		c.dispose();
		return dx + pintor.textExtent(tipo).x;
	}

}
