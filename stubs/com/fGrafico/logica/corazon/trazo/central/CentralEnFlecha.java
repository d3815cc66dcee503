// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.central;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;

import com.componentes.Punto;

/** Flechita paralela al arco, con la punta en su posicion (direccion de los mensajes de comunicacion). */
public class CentralEnFlecha extends ACentral
{
	static final long serialVersionUID = 1705197204;

	public CentralEnFlecha()
	{
	}

	public double[][] getMatrizDeGiro()
	{
		return matrizDeGiro;
	}

	public void dibujar(GC pintor, Object pizarra, boolean aColor, Object token)
	{
		int estilo = pintor.getLineStyle();
		pintor.setLineStyle(SWT.LINE_SOLID);
		Punto cola = punto(-20, 0), punta = punto(0, 0), a1 = punto(-7, -4), a2 = punto(-7, 4);
		pintor.drawLine(cola.x, cola.y, punta.x, punta.y);
		pintor.drawPolyline(new int[] { a1.x, a1.y, punta.x, punta.y, a2.x, a2.y });
		pintor.setLineStyle(estilo);
	}

	private Punto punto(int x, int y)
	{
		Punto p = new Punto();
		p.x = x;
		p.y = y;
		return pasarPuntoPorElSistemaCoordenado(p);
	}

}
