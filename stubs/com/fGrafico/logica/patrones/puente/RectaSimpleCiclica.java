// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import java.util.List;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;

/** Lazo de un nodo consigo mismo: sale por arriba, rodea la esquina superior derecha y vuelve por la derecha. */
public class RectaSimpleCiclica extends ARecta
{
	static final long serialVersionUID = 1705197204;
	static final int SEPARACION = 25;

	/** Esquina del lazo relativa al grafo (null: a SEPARACION de la esquina superior derecha). */
	protected Punto puntoMedioIntermedio;
	private Punto puntoMedioAbsoluto;

	public RectaSimpleCiclica(Arco arco)
	{
		super(arco);
	}

	/** Esquina del lazo en coordenadas de la pizarra. */
	public void setPuntoMedioIntermedio(Punto p)
	{
		puntoMedioAbsoluto = p;
		puntoMedioIntermedio = null;
	}

	protected void calcularPuntos(AGrafo gf, AGrafo go, List<Punto> intermedios)
	{
		if (puntoMedioAbsoluto != null)
		{
			puntoMedioIntermedio = punto(puntoMedioAbsoluto.x - x(gf), puntoMedioAbsoluto.y - y(gf));
			puntoMedioAbsoluto = null;
		}
		int w = gf.getAncho();
		Punto oi = offsetPuntoInicial != null && movimientoLibre ? offsetPuntoInicial : punto(Math.max(0, w - 15), 0);
		Punto of = offsetPuntoFinal != null && movimientoLibre ? offsetPuntoFinal : punto(w, Math.min(15, gf.getAlto()));
		Punto esquina = puntoMedioIntermedio != null ? anclar(gf, puntoMedioIntermedio)
			: punto(x(gf) + w + SEPARACION, y(gf) - SEPARACION);
		Punto inicio = anclar(gf, oi), fin = anclar(gf, of);
		intermedios.add(punto(inicio.x, esquina.y));
		intermedios.add(esquina);
		intermedios.add(punto(esquina.x, fin.y));
		fijar(puntoInicial, inicio);
		fijar(puntoFinal, fin);
	}

	/** El tramo superior del lazo. */
	public void getPuntosIntermedios(Punto inicio, Punto fin)
	{
		if (puntos.size() < 5)
			calcular();
		if (puntos.size() < 5)
		{
			super.getPuntosIntermedios(inicio, fin);
			return;
		}
		fijar(inicio, puntos.get(1));
		fijar(fin, puntos.get(2));
	}

}
