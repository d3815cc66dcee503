// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import java.util.List;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;

/** Mensaje de secuencia de un objeto a si mismo: sale de la linea de vida, va a la derecha, baja y vuelve. */
public class RectaSimpleHorizontalConOffsetCiclica extends RectaSimpleHorizontalConOffset
{
	static final long serialVersionUID = 1705197204;
	static final int ALTO = 13;

	protected int difOffset = 16;
	protected Punto puntoMedioI = punto(0, 0), puntoMedioF = punto(0, 0);

	public RectaSimpleHorizontalConOffsetCiclica(Arco arco)
	{
		super(arco);
	}

	public void setDifOffset(int difOffset)
	{
		this.difOffset = difOffset;
	}

	public Punto getPuntoMedioI()
	{
		return puntoMedioI;
	}

	public Punto getPuntoMedioF()
	{
		return puntoMedioF;
	}

	protected void calcularPuntos(AGrafo gf, AGrafo go, List<Punto> intermedios)
	{
		AGrafo g = go == null ? gf : go;
		puntoInicial.x = x(gf, offsetPuntoInicial, true);
		puntoInicial.y = y(gf) + (offsetPuntoInicial == null ? gf.getAlto() / 2 : offsetPuntoInicial.y);
		puntoFinal.x = x(g, offsetPuntoFinal, true);
		puntoFinal.y = offsetPuntoFinal == null ? puntoInicial.y + ALTO : y(g) + offsetPuntoFinal.y;
		int xm = Math.max(puntoInicial.x, puntoFinal.x) + difOffset + 14;
		fijar(puntoMedioI, punto(xm, puntoInicial.y));
		fijar(puntoMedioF, punto(xm, puntoFinal.y));
		intermedios.add(puntoMedioI);
		intermedios.add(puntoMedioF);
	}

}
