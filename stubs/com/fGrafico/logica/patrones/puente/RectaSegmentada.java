// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import java.util.List;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;

/** Recta ortogonal de tres tramos (horizontal-vertical-horizontal o vertical-horizontal-vertical). */
public class RectaSegmentada extends ARecta
{
	static final long serialVersionUID = 1705197204;

	public RectaSegmentada(Arco arco)
	{
		super(arco);
	}

	public void inicializarCalculosConLosPuntosInicialYFinal()
	{
		calcular();
	}

	public void hallaPuntosDeLosSegmentos()
	{
		calcular();
	}

	protected void calcularPuntos(AGrafo gf, AGrafo go, List<Punto> intermedios)
	{
		Punto cf = centro(gf), co = go == null ? punto(puntoFinal.x, puntoFinal.y) : centro(go);
		boolean horizontal = Math.abs(co.x - cf.x) >= Math.abs(co.y - cf.y);
		Punto inicio = isLibreInicial() ? anclar(gf, offsetPuntoInicial) : lado(gf, co, horizontal);
		Punto fin = go == null ? co : isLibreFinal() ? anclar(go, offsetPuntoFinal) : lado(go, cf, horizontal);
		if (horizontal)
		{
			int xm = (inicio.x + fin.x) / 2;
			intermedios.add(punto(xm, inicio.y));
			intermedios.add(punto(xm, fin.y));
		}
		else
		{
			int ym = (inicio.y + fin.y) / 2;
			intermedios.add(punto(inicio.x, ym));
			intermedios.add(punto(fin.x, ym));
		}
		fijar(puntoInicial, inicio);
		fijar(puntoFinal, fin);
	}

	/** Mitad del lado de g que mira hacia el punto dado. */
	private static Punto lado(AGrafo g, Punto hacia, boolean horizontal)
	{
		Punto c = centro(g);
		if (horizontal)
			return punto(hacia.x >= c.x ? x(g) + g.getAncho() : x(g), c.y);
		return punto(c.x, hacia.y >= c.y ? y(g) + g.getAlto() : y(g));
	}

}
