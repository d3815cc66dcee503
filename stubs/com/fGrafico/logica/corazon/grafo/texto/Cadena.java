// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.texto;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;

import com.componentes.Punto;
import fGrafico.IPizarra;

/**
 * Texto que acompana a un arco: una LineaDeTexto centrada encima del punto dado por setPosicion,
 * desplazada por un offset que el usuario cambia arrastrandola.
 */
public class Cadena extends ATexto
{
	protected LineaDeTexto lineaDeTexto;
	protected int offsetX, offsetY;
	protected boolean ubicado;
	private transient int ultimoX, ultimoY;

	public Cadena()
	{
		this(new LineaDeTexto("", (byte) 6));
	}

	public Cadena(LineaDeTexto linea)
	{
		lineaDeTexto = linea;
	}

	public LineaDeTexto getLineaDeTexto()
	{
		return lineaDeTexto;
	}

	public void setLineaDeTexto(LineaDeTexto linea)
	{
		lineaDeTexto = linea;
	}

	public String getNombre()
	{
		return lineaDeTexto.getTexto();
	}

	public void setOffset(Punto offset)
	{
		offsetX = offset.x;
		offsetY = offset.y;
	}

	public void setUbicado(boolean ubicado)
	{
		this.ubicado = ubicado;
	}

	public boolean isVisible()
	{
		return super.isVisible() && lineaDeTexto.isVisible();
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (!isVisible() || lineaDeTexto.getTexto().length() == 0 && !lineaDeTexto.isEditando())
			return;
		ancho = lineaDeTexto.getDimension(lineaDeTexto.getTexto(), pintor).x;
		alto = pintor.getFontMetrics().getHeight();
		lineaDeTexto.setPosicionX(posicionX - ancho / 2 + offsetX);
		lineaDeTexto.setPosicionY(posicionY - alto - 2 + offsetY);
		lineaDeTexto.dibujar(pintor, pizarra, aColor, token);
	}

	public boolean determinarEscogencia(int x, int y)
	{
		return lineaDeTexto.determinarEscogencia(x, y);
	}

	public boolean isEscogido()
	{
		return lineaDeTexto.isEscogido();
	}

	public void setEscogido(boolean escogido)
	{
		lineaDeTexto.setEscogido(escogido);
	}

	public void mouseDown(MouseEvent e)
	{
		lineaDeTexto.mouseDown(e);
		ultimoX = e.x;
		ultimoY = e.y;
	}

	/** Arrastrar el texto presionado cambia su offset. */
	public void mouseMove(MouseEvent e)
	{
		if (lineaDeTexto.isPresionado())
		{
			offsetX += e.x - ultimoX;
			offsetY += e.y - ultimoY;
			ubicado = true;
		}
		ultimoX = e.x;
		ultimoY = e.y;
	}

	public void mouseDoubleClick(MouseEvent e)
	{
		lineaDeTexto.mouseDoubleClick(e);
	}

	public void mouseUp(MouseEvent e)
	{
		lineaDeTexto.mouseUp(e);
	}

}
