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

	/** Posicion vertical relativa al contenedor (Integer), o un punto absoluto. */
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

	public int getPosicionX()
	{
		return contenedor() != null ? contenedor().getPosicionX() : 0;
	}

	public int getPosicionY()
	{
		return (contenedor() != null ? contenedor().getPosicionY() : 0) + posicion;
	}

	public int getAncho()
	{
		return contenedor() != null ? contenedor().getAncho() : 100;
	}

	public int getAlto()
	{
		return 4;
	}

	public void setPosicionY(int y)
	{
		setPosicion(Integer.valueOf(Math.max(0, y - (contenedor() != null ? contenedor().getPosicionY() : 0))));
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
		return x >= getPosicionX() && x <= getPosicionX() + getAncho() && Math.abs(y - getPosicionY()) <= 3;
	}

	public void dibujar(GC gc, IPizarra pizarra, boolean aColor, Object token)
	{
		int x = getPosicionX(), y = getPosicionY(), w = getAncho();
		int estilo = gc.getLineStyle();
		gc.setForeground(gc.getDevice().getSystemColor(isEscogido() ? SWT.COLOR_BLUE : SWT.COLOR_DARK_GRAY));
		gc.setLineStyle(SWT.LINE_DASH);
		gc.drawLine(x, y, x + w, y);
		gc.setLineStyle(estilo);
		gc.drawText(getNombre(), x + 4, y + 2, true);
	}

}
