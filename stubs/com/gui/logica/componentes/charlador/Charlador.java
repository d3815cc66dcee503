// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.charlador;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

import fGrafico.IPizarra;

/** Globo de dialogo que se pinta en la pizarra con un mensaje corto, en la posicion dada. */
public class Charlador
{
	private String mensaje = "";
	private int posicionX, posicionY;

	public Charlador()
	{
	}

	public void setMensaje(String mensaje)
	{
		this.mensaje = mensaje == null ? "" : mensaje;
	}

	public void setPosicionX(int x)
	{
		posicionX = x;
	}

	public void setPosicionY(int y)
	{
		posicionY = y;
	}

	public void dibujar(GC gc, IPizarra pizarra, boolean aColor, Object token)
	{
		if (mensaje.isEmpty())
			return;
		Point t = gc.textExtent(mensaje);
		int x = posicionX, y = posicionY, w = t.x + 12, h = t.y + 8;
		Color fondo = new Color(gc.getDevice(), 255, 255, 225);
		Color anteriorFondo = gc.getBackground(), anteriorLinea = gc.getForeground();
		gc.setBackground(aColor ? fondo : gc.getDevice().getSystemColor(SWT.COLOR_WHITE));
		gc.fillRoundRectangle(x, y, w, h, 10, 10);
		gc.fillPolygon(new int[] { x + 8, y + h - 1, x + 18, y + h - 1, x + 6, y + h + 8 });
		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_DARK_GRAY));
		gc.drawRoundRectangle(x, y, w, h, 10, 10);
		gc.drawLine(x + 8, y + h, x + 6, y + h + 8);
		gc.drawLine(x + 6, y + h + 8, x + 18, y + h);
		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_BLACK));
		gc.drawText(mensaje, x + 6, y + 4, true);
		gc.setBackground(anteriorFondo);
		gc.setForeground(anteriorLinea);
		fondo.dispose();
	}

}
