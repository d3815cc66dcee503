// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon;

import java.io.Serializable;

import com.componentes.Punto;

/**
 * Elemento visual: sabe en que elemento esta contenido y lleva un sistema coordenado
 * (origen y matriz de giro) para los elementos que se dibujan girados.
 */
public abstract class AElementoVisual implements Serializable
{
	static final long serialVersionUID = 1705197204;

	public AElementoVisual elementoVisualEnElQueEstaContenido;
	public double[][] matrizDeGiro = { { 1, 0 }, { 0, 1 } };
	protected int origenX, origenY;

	public AElementoVisual getElementoVisualEnElQueEstaContenido()
	{
		return elementoVisualEnElQueEstaContenido;
	}

	public void setElementoVisualEnElQueEstaContenido(AElementoVisual contenedor)
	{
		elementoVisualEnElQueEstaContenido = contenedor;
	}

	/** Origen del sistema coordenado local. */
	public void setPosicion(Punto p)
	{
		origenX = p.x;
		origenY = p.y;
	}

	/** Gira el sistema coordenado para que su eje x siga el vector de inicio a fin. */
	public void darVectorDeGiro(Punto inicio, Punto fin)
	{
		if (inicio == null || fin == null)
			return;
		double dx = fin.x - inicio.x, dy = fin.y - inicio.y, largo = Math.sqrt(dx * dx + dy * dy);
		if (largo == 0)
			return;
		darGiro(dx / largo, dy / largo);
	}

	protected void darGiro(double coseno, double seno)
	{
		matrizDeGiro = new double[][] { { coseno, seno }, { -seno, coseno } };
	}

	/** Lleva un punto del sistema coordenado local al global. */
	public Punto pasarPuntoPorElSistemaCoordenado(Punto p)
	{
		Punto salida = new Punto();
		salida.x = origenX + (int) Math.round(p.x * matrizDeGiro[0][0] + p.y * matrizDeGiro[1][0]);
		salida.y = origenY + (int) Math.round(p.x * matrizDeGiro[0][1] + p.y * matrizDeGiro[1][1]);
		return salida;
	}

	public AElementoVisual()
	{
	}

}
