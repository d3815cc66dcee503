// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;

import fGrafico.IFirmable;
import fGrafico.IPizarra;

/** Division (nivel) de un contenedor: una linea punteada de lado a lado, a su posicion, con su nombre. */
public class Division extends AGrafo
{
	public IFirmable firma;
	private int posicion;

	public Division()
	{
	}

	public Division(FirmaDeDivision firma)
	{
		this.firma = firma;
		if (firma != null)
		{
			firma.division = this;
			posicion = firma.posicion;
		}
	}

	/** Posicion vertical relativa al contenedor (Integer). */
	public void setPosicion(Object posicion)
	{
		if (posicion instanceof Number)
			this.posicion = ((Number) posicion).intValue();
		if (firma instanceof FirmaDeDivision)
			((FirmaDeDivision) firma).posicion = this.posicion;
	}

	private AGrafo contenedor()
	{
		AElementoVisual c = getElementoVisualEnElQueEstaContenido();
		return c instanceof AGrafo ? (AGrafo) c : null;
	}

	/** Como nodo de su contenedor esta en las coordenadas de este: de su borde izquierdo, a su posicion. */
	public int getPosicionX()
	{
		return 0;
	}

	public int getPosicionY()
	{
		return posicion;
	}

	/** No ocupa ancho (no agranda su contenedor): se dibuja de lado a lado de el. */
	public int getAncho()
	{
		return 0;
	}

	private int anchoDelContenedor()
	{
		return contenedor() != null ? contenedor().getAncho() : 100;
	}

	/** La linea y su nombre debajo. */
	public int getAlto()
	{
		return 16;
	}

	public void setPosicionY(int y)
	{
		setPosicion(Integer.valueOf(Math.max(0, y)));
	}

	public void setPosicionX(int x)
	{
	}

	public String getNombre()
	{
		return firma instanceof FirmaDeDivision ? ((FirmaDeDivision) firma).nombre : "";
	}

	public boolean determinarEscogencia(int x, int y)
	{
		return x >= 0 && x <= anchoDelContenedor() && Math.abs(y - posicion) <= 3;
	}

	public void dibujar(GC gc, IPizarra pizarra, boolean aColor, Object token)
	{
		int x = 0, y = posicion, w = anchoDelContenedor();
		int estilo = gc.getLineStyle();
		org.eclipse.swt.graphics.Color frente = gc.getForeground();
		gc.setForeground(gc.getDevice().getSystemColor(isEscogido() ? SWT.COLOR_BLUE : SWT.COLOR_DARK_GRAY));
		gc.setLineStyle(SWT.LINE_DASH);
		gc.drawLine(x, y, x + w, y);
		gc.setLineStyle(estilo);
		gc.drawText(getNombre(), x + 4, y + 2, true);
		gc.setForeground(frente);
	}

}
