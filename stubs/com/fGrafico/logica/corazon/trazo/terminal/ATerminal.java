// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.terminal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.AElementoVisual;

/**
 * Terminal de un arco: una figura con la punta en su posicion y el eje x local en la direccion de
 * darVectorDeGiro(inicio, fin) (la punta mira hacia el nodo); la figura queda en las x negativas.
 */
public abstract class ATerminal extends AElementoVisual
{
	static final long serialVersionUID = 1705197204;

	protected boolean relleno;

	public ATerminal()
	{
	}

	/** Coordenadas globales de los puntos locales dados en pares (x, y). */
	protected int[] global(int... local)
	{
		int[] xy = new int[local.length];
		for (int i = 0; i + 1 < local.length; i += 2)
		{
			Punto p = new Punto();
			p.x = local[i];
			p.y = local[i + 1];
			p = pasarPuntoPorElSistemaCoordenado(p);
			xy[i] = p.x;
			xy[i + 1] = p.y;
		}
		return xy;
	}

	/** Dibuja un poligono cerrado: relleno del color de la linea o blanco (para tapar la linea). */
	protected void poligono(GC pintor, boolean lleno, int... local)
	{
		int[] xy = global(local);
		Color fondo = pintor.getBackground();
		pintor.setBackground(lleno ? pintor.getForeground() : pintor.getDevice().getSystemColor(SWT.COLOR_WHITE));
		pintor.fillPolygon(xy);
		pintor.drawPolygon(xy);
		pintor.setBackground(fondo);
	}

	public void dibujar(GC pintor, Object pizarra, boolean aColor, Object token)
	{
		int estilo = pintor.getLineStyle();
		pintor.setLineStyle(SWT.LINE_SOLID);
		dibujarFigura(pintor, aColor);
		pintor.setLineStyle(estilo);
	}

	protected abstract void dibujarFigura(GC pintor, boolean aColor);

}
