// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import java.util.List;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;

/**
 * Recta horizontal de los mensajes de secuencia. La altura sale del offset del extremo (relativo al
 * grafo); con conCeroDeOffsetEnX la x es la linea de vida (centro del grafo), si no, x del grafo + offset.
 */
public class RectaSimpleHorizontalConOffset extends ARecta
{
	static final long serialVersionUID = 1705197204;

	public boolean conCeroDeOffsetEnXinicial = true;
	public boolean conCeroDeOffsetEnXFinal = true;

	public RectaSimpleHorizontalConOffset(Arco arco)
	{
		super(arco);
	}

	protected static int x(AGrafo g, Punto offset, boolean conCero)
	{
		return offset == null || conCero ? x(g) + g.getAncho() / 2 : x(g) + offset.x;
	}

	protected void calcularPuntos(AGrafo gf, AGrafo go, List<Punto> intermedios)
	{
		puntoInicial.x = x(gf, offsetPuntoInicial, conCeroDeOffsetEnXinicial);
		puntoInicial.y = y(gf) + (offsetPuntoInicial == null ? gf.getAlto() / 2 : offsetPuntoInicial.y);
		if (go != null)
			puntoFinal.x = x(go, offsetPuntoFinal, conCeroDeOffsetEnXFinal);
		puntoFinal.y = go == null || offsetPuntoFinal == null ? puntoInicial.y : y(go) + offsetPuntoFinal.y;
	}

	protected Punto offsetAlAtar(AGrafo g, int x, int y)
	{
		return offsetDelClic(g, x, y);
	}

	/** Los mensajes se atan en el punto del clic, sin llevarlo al borde (la linea de vida queda debajo). */
	protected Punto offsetDelClic(AGrafo g, int x, int y)
	{
		return punto(Math.max(0, Math.min(g.getAncho(), x - x(g))), Math.max(0, y - y(g)));
	}

}
