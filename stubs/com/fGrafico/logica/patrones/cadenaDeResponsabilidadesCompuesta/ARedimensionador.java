// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta;

import java.io.Serializable;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

/**
 * Redimensionador de un dibujo: dibuja su senal (un cuadrito) en el lado o la esquina del rectangulo del dibujo
 * que cambia, y luego la del siguiente redimensionador de la cadena.
 */
public abstract class ARedimensionador implements Serializable
{
	static final long serialVersionUID = 1705197204;
	public static final int TAMANO = 7;

	protected ARedimensionador siguiente;
	protected ADibujo dibujo;
	protected boolean cambiaAncho, cambiaAlto;

	protected ARedimensionador(Object siguiente, ADibujo dibujo, boolean cambiaAncho, boolean cambiaAlto)
	{
		this.siguiente = siguiente instanceof ARedimensionador ? (ARedimensionador) siguiente : null;
		this.dibujo = dibujo;
		this.cambiaAncho = cambiaAncho;
		this.cambiaAlto = cambiaAlto;
	}

	/** La senal para el rectangulo dado: a la derecha si cambia el ancho, abajo si cambia el alto. */
	protected Rectangle senal(int x, int y, int ancho, int alto)
	{
		int cx = cambiaAncho ? x + ancho : x + ancho / 2, cy = cambiaAlto ? y + alto : y + alto / 2;
		return new Rectangle(cx - TAMANO / 2, cy - TAMANO / 2, TAMANO, TAMANO);
	}

	public void presentarSenalDeRedimencionamiento(int x, int y, int ancho, int alto, GC pintor)
	{
		Rectangle r = senal(x, y, ancho, alto);
		Color fondo = pintor.getBackground(), frente = pintor.getForeground();
		Color c = AGrafo.crearColor(pintor.getDevice(), dibujo != null ? dibujo.colorDeEscogencia : AGrafo.color(40, 90, 200));
		pintor.setBackground(pintor.getDevice().getSystemColor(org.eclipse.swt.SWT.COLOR_WHITE));
		pintor.fillRectangle(r);
		pintor.setForeground(c);
		pintor.drawRectangle(r);
		pintor.setBackground(fondo);
		pintor.setForeground(frente);
		c.dispose();
		if (siguiente != null)
			siguiente.presentarSenalDeRedimencionamiento(x, y, ancho, alto, pintor);
	}

	/** El redimensionador de la cadena cuya senal (para el rectangulo dado) tiene el punto, o null. */
	public ARedimensionador escoger(int px, int py, int x, int y, int ancho, int alto)
	{
		Rectangle r = senal(x, y, ancho, alto);
		if (new Rectangle(r.x - 1, r.y - 1, r.width + 2, r.height + 2).contains(px, py))
			return this;
		return siguiente == null ? null : siguiente.escoger(px, py, x, y, ancho, alto);
	}

	/**
	 * Cambia el ancho y/o el alto del grafo en lo arrastrado; un dibujo guarda lo pedido para sus partes (un
	 * clasificador recalcula su tamano desde ellas al pintarse).
	 */
	public void redimensionar(AGrafo grafo, int dx, int dy)
	{
		int ancho = cambiaAncho ? Math.max(2 * TAMANO, grafo.getAncho() + dx) : grafo.getAncho();
		int alto = cambiaAlto ? Math.max(2 * TAMANO, grafo.getAlto() + dy) : grafo.getAlto();
		if (grafo instanceof ADibujo)
		{
			ADibujo d = (ADibujo) grafo;
			d.anchoPedido = cambiaAncho ? ancho : d.anchoPedido;
			d.altoExtra = Math.max(0, d.altoExtra + alto - grafo.getAlto());
		}
		grafo.setAncho(ancho);
		grafo.setAlto(alto);
	}

}
