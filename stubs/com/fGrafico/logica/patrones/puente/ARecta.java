// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;
import fGrafico.IPeriferico;
import fGrafico.INodo;
import fGrafico.IPizarra;

/**
 * Implementador de la recta de un arco (patron puente): halla, a partir de los rectangulos de los
 * nodos fuente y objetivo, la poligonal del arco (punto inicial, intermedios y final) y la dibuja.
 * Los desplazamientos (offsets) son relativos a la esquina del grafo del nodo y solo se usan con
 * movimiento libre; sin ellos la recta va de centro a centro recortada en los bordes.
 */
public abstract class ARecta implements Serializable
{
	static final long serialVersionUID = 1705197204;

	/** Tipos de conexion libre: en el punto inicial, en el final (0 = en ambos). */
	public static final int CONEXION_LIBRE_INICIAL = 32, CONEXION_LIBRE_FINAL = 16;
	/** Tipos de movimiento libre de los extremos. */
	public static final int MOVIMIENTO_VERTICAL = 1, MOVIMIENTO_HORIZONTAL = 2, MOVIMIENTO_LIBRE = 4;
	protected static final int TOLERANCIA = 4;

	protected Arco arco;
	protected INodo nodoFuente, nodoObjetivo;
	protected Punto puntoInicial = punto(0, 0), puntoFinal = punto(0, 0), puntoPreInicial, puntoPreFinal;
	protected Punto offsetPuntoInicial, offsetPuntoFinal;
	protected boolean movimientoLibre, escogido;
	protected int tipoDeMovimientoLibre = MOVIMIENTO_LIBRE, tipoDeConexionLibre;
	protected Object contenido;
	/** Poligonal completa del ultimo calculo: inicial, intermedios, final. */
	protected List<Punto> puntos = new ArrayList<Punto>();
	/** Extremo que se arrastra con el raton, y extremo recien atado cuyo offset fija el proximo mouseUp: 0, 1 inicial, 2 final. */
	protected int extremoTomado, extremoPorFijar;

	/** Toma los nodos, los puntos y el movimiento del arco, para que cambiar de recta conserve el estado. */
	public ARecta(Arco arco)
	{
		this.arco = arco;
		if (arco == null)
			return;
		nodoFuente = arco.getNodoFuente();
		nodoObjetivo = arco.getNodoObjetivo();
		if (arco.puntoInicial != null)
			puntoInicial = arco.puntoInicial;
		if (arco.puntoFinal != null)
			puntoFinal = arco.puntoFinal;
		ARecta anterior = arco.implementadorDeRecta;
		if (anterior != null)
		{
			movimientoLibre = anterior.movimientoLibre;
			tipoDeMovimientoLibre = anterior.tipoDeMovimientoLibre;
			tipoDeConexionLibre = anterior.tipoDeConexionLibre;
		}
	}

	public static Punto punto(int x, int y)
	{
		Punto p = new Punto();
		p.x = x;
		p.y = y;
		return p;
	}

	// ---------- calculo
	protected INodo fuente()
	{
		return nodoFuente != null || arco == null ? nodoFuente : arco.getNodoFuente();
	}

	protected INodo objetivo()
	{
		return nodoObjetivo != null || arco == null ? nodoObjetivo : arco.getNodoObjetivo();
	}

	protected static AGrafo grafo(INodo nodo)
	{
		return nodo == null ? null : nodo.getGrafo();
	}

	protected boolean isLibreInicial()
	{
		return movimientoLibre && offsetPuntoInicial != null
			&& (tipoDeConexionLibre == 0 || (tipoDeConexionLibre & CONEXION_LIBRE_INICIAL) != 0);
	}

	protected boolean isLibreFinal()
	{
		return movimientoLibre && offsetPuntoFinal != null
			&& (tipoDeConexionLibre == 0 || (tipoDeConexionLibre & CONEXION_LIBRE_FINAL) != 0);
	}

	/** Recalcula la poligonal con la posicion actual de los nodos (el final sigue al raton si falta el objetivo). */
	public void calcular()
	{
		AGrafo gf = grafo(fuente()), go = grafo(objetivo());
		if (gf == null)
			return;
		List<Punto> intermedios = new ArrayList<Punto>();
		calcularPuntos(gf, go, intermedios);
		puntos.clear();
		puntos.add(puntoInicial);
		puntos.addAll(intermedios);
		puntos.add(puntoFinal);
		puntoPreInicial = puntos.get(1);
		puntoPreFinal = puntos.get(puntos.size() - 2);
	}

	/** Fija puntoInicial/puntoFinal (en su lugar, son compartidos con el arco) y los puntos intermedios. */
	protected void calcularPuntos(AGrafo gf, AGrafo go, List<Punto> intermedios)
	{
		Punto destino = go == null ? punto(puntoFinal.x, puntoFinal.y)
			: isLibreFinal() ? anclar(go, offsetPuntoFinal) : centro(go);
		Punto inicio = isLibreInicial() ? anclar(gf, offsetPuntoInicial) : recortar(gf, destino);
		if (go != null)
			destino = isLibreFinal() ? alBorde(go, inicio, destino) : recortar(go, inicio);
		fijar(puntoInicial, inicio);
		fijar(puntoFinal, destino);
	}

	protected static void fijar(Punto p, Punto valor)
	{
		p.x = valor.x;
		p.y = valor.y;
	}

	/**
	 * Posicion de g en el plano del arco, la pizarra: la de un periferico (puerto, pin) es relativa a su parte, y la de
	 * un grafo anidado, al origen del contenedor en que esta.
	 */
	public static int x(AGrafo g)
	{
		return g.getPosicionX() + (g instanceof IPeriferico ? ((IPeriferico) g).getOrigenEnXDelContenedor() : 0) + origen(g)[0];
	}

	public static int y(AGrafo g)
	{
		return g.getPosicionY() + (g instanceof IPeriferico ? ((IPeriferico) g).getOrigenEnYDelContenedor() : 0) + origen(g)[1];
	}

	protected static Punto centro(AGrafo g)
	{
		return punto(x(g) + g.getAncho() / 2, y(g) + g.getAlto() / 2);
	}

	protected static Punto anclar(AGrafo g, Punto offset)
	{
		return punto(x(g) + offset.x, y(g) + offset.y);
	}

	/** Punto del borde del rectangulo de g sobre la recta que va de su centro hacia el punto dado. */
	protected static Punto recortar(AGrafo g, Punto hacia)
	{
		Punto c = centro(g);
		double dx = hacia.x - c.x, dy = hacia.y - c.y, mx = g.getAncho() / 2.0, my = g.getAlto() / 2.0;
		if (dx == 0 && dy == 0)
			return c;
		double t = Math.min(dx == 0 ? Double.MAX_VALUE : mx / Math.abs(dx), dy == 0 ? Double.MAX_VALUE : my / Math.abs(dy));
		t = Math.min(t, 1);
		return punto((int) Math.round(c.x + dx * t), (int) Math.round(c.y + dy * t));
	}

	/**
	 * Donde la recta que va de desde hacia el ancla entra en el rectangulo de g: ahi termina la linea a la vista y ahi va
	 * la figura final (un ancla puesta por programa puede quedar en una esquina o en el lado de atras). Sin entrada, el ancla.
	 */
	protected static Punto alBorde(AGrafo g, Punto desde, Punto ancla)
	{
		double dx = ancla.x - desde.x, dy = ancla.y - desde.y, t0 = 0, t1 = 1;
		double[] p = { -dx, dx, -dy, dy };
		double[] q = { desde.x - x(g), x(g) + g.getAncho() - desde.x, desde.y - y(g), y(g) + g.getAlto() - desde.y };
		for (int i = 0; i < 4; i++)
			if (p[i] == 0 && q[i] < 0)
				return ancla;
			else if (p[i] < 0)
				t0 = Math.max(t0, q[i] / p[i]);
			else if (p[i] > 0)
				t1 = Math.min(t1, q[i] / p[i]);
		return t0 <= 0 || t0 > t1 ? ancla : punto((int) Math.round(desde.x + dx * t0), (int) Math.round(desde.y + dy * t0));
	}

	/** Desplazamiento, relativo a g, del punto del borde de g mas cercano al punto (x, y). */
	protected Punto offsetDelClic(AGrafo g, int x, int y)
	{
		int w = g.getAncho(), h = g.getAlto();
		int ox = Math.max(0, Math.min(w, x - x(g))), oy = Math.max(0, Math.min(h, y - y(g)));
		int izq = ox, der = w - ox, arr = oy, aba = h - oy, min = Math.min(Math.min(izq, der), Math.min(arr, aba));
		if (min == izq)
			ox = 0;
		else if (min == der)
			ox = w;
		else if (min == arr)
			oy = 0;
		else
			oy = h;
		return punto(ox, oy);
	}

	// ---------- puntos
	public void hallarPuntoIntermedio(Punto inicio, Punto fin, Punto salida, float razon)
	{
		salida.x = Math.round(inicio.x + (fin.x - inicio.x) * razon);
		salida.y = Math.round(inicio.y + (fin.y - inicio.y) * razon);
	}

	/** El tramo central de la poligonal (donde van el texto y la flecha central). */
	public void getPuntosIntermedios(Punto inicio, Punto fin)
	{
		if (puntos.size() < 2)
			calcular();
		int n = puntos.size();
		Punto a = n < 2 ? puntoInicial : puntos.get((n - 1) / 2), b = n < 2 ? puntoFinal : puntos.get((n - 1) / 2 + 1);
		fijar(inicio, a);
		fijar(fin, b);
	}

	/** Si (x, y) esta a menos de la tolerancia de algun tramo de la poligonal. */
	public boolean estaCerca(int x, int y)
	{
		for (int i = 0; i + 1 < puntos.size(); i++)
			if (distancia(puntos.get(i), puntos.get(i + 1), x, y) <= TOLERANCIA)
				return true;
		return false;
	}

	protected static double distancia(Punto a, Punto b, int x, int y)
	{
		double dx = b.x - a.x, dy = b.y - a.y, l = dx * dx + dy * dy;
		double t = l == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / l));
		return Math.hypot(a.x + t * dx - x, a.y + t * dy - y);
	}

	protected static boolean cerca(Punto p, int x, int y)
	{
		return p != null && Math.abs(p.x - x) <= TOLERANCIA + 2 && Math.abs(p.y - y) <= TOLERANCIA + 2;
	}

	// ---------- dibujo
	public void dibujar(IPizarra pizarra, GC pintor)
	{
		calcular();
		int[] xy = new int[puntos.size() * 2];
		for (int i = 0; i < puntos.size(); i++)
		{
			xy[2 * i] = puntos.get(i).x;
			xy[2 * i + 1] = puntos.get(i).y;
		}
		if (xy.length >= 4)
			pintor.drawPolyline(xy);
	}

	/** Cuadritos en los puntos de la poligonal cuando la recta esta escogida. */
	public void pintarPuntosDeEscogencia(GC pintor)
	{
		if (!escogido)
			return;
		Color fondo = pintor.getBackground();
		Color c = new Color(pintor.getDevice(), 40, 90, 200);
		pintor.setBackground(c);
		for (Punto p : puntos)
			pintor.fillRectangle(p.x - 2, p.y - 2, 5, 5);
		pintor.setBackground(fondo);
		c.dispose();
	}

	// ---------- raton: escogencia y arrastre de los extremos
	public void mouseDown(MouseEvent e)
	{
		escogido = estaCerca(e.x, e.y);
		extremoTomado = 0;
		if (escogido && movimientoLibre && grafo(objetivo()) != null)
			extremoTomado = cerca(puntoInicial, e.x, e.y) ? 1 : cerca(puntoFinal, e.x, e.y) ? 2 : 0;
	}

	public void mouseMove(MouseEvent e)
	{
		if (extremoTomado == 0)
			return;
		AGrafo g = grafo(extremoTomado == 1 ? fuente() : objetivo());
		Punto anterior = extremoTomado == 1 ? offsetPuntoInicial : offsetPuntoFinal;
		Punto nuevo = offsetDelClic(g, e.x, e.y);
		if (anterior != null && tipoDeMovimientoLibre == MOVIMIENTO_VERTICAL)
			nuevo.x = anterior.x;
		else if (anterior != null && tipoDeMovimientoLibre == MOVIMIENTO_HORIZONTAL)
			nuevo.y = anterior.y;
		if (extremoTomado == 1)
			offsetPuntoInicial = nuevo;
		else
			offsetPuntoFinal = nuevo;
	}

	/** Suelta el extremo arrastrado; al atar un nodo con movimiento libre, fija su offset donde se hizo clic. */
	public void mouseUp(MouseEvent e)
	{
		if (extremoTomado != 0)
		{
			extremoTomado = 0;
			return;
		}
		AGrafo g = grafo(extremoPorFijar == 1 ? fuente() : objetivo());
		if (g != null && extremoPorFijar == 1 && offsetPuntoInicial == null)
			offsetPuntoInicial = offsetAlAtar(g, e.x, e.y);
		else if (g != null && extremoPorFijar == 2 && offsetPuntoFinal == null)
			offsetPuntoFinal = offsetAlAtar(g, e.x, e.y);
		extremoPorFijar = 0;
	}

	/**
	 * Offset del extremo recien atado: solo si se presiono sobre el borde del grafo; un clic dentro deja el
	 * extremo sin ancla (la recta va de centro a centro recortada en los bordes).
	 */
	protected Punto offsetAlAtar(AGrafo g, int x, int y)
	{
		int dx = x - x(g), dy = y - y(g), w = g.getAncho(), h = g.getAlto(), t = TOLERANCIA;
		boolean dentro = dx > t && dx < w - t && dy > t && dy < h - t;
		return dentro || dx < -t || dx > w + t || dy < -t || dy > h + t ? null : offsetDelClic(g, x, y);
	}

	// ---------- accesores
	public Punto getPuntoInicial()
	{
		return puntoInicial;
	}

	public Punto getPuntoFinal()
	{
		return puntoFinal;
	}

	public Punto getPuntoPreInicial()
	{
		return puntoPreInicial;
	}

	public Punto getPuntoPreFinal()
	{
		return puntoPreFinal;
	}

	public INodo getNodoFuente()
	{
		return fuente();
	}

	public INodo getNodoObjetivo()
	{
		return objetivo();
	}

	/** Ata el extremo inicial; el siguiente mouseUp fija su offset en el punto del clic si no lo tiene. */
	public void setNodoFuente(INodo nodo)
	{
		nodoFuente = nodo;
		extremoPorFijar = nodo == null ? 0 : 1;
	}

	public void setNodoObjetivo(INodo nodo)
	{
		nodoObjetivo = nodo;
		extremoPorFijar = nodo == null ? 0 : 2;
	}

	/** Pone los nodos sin esperar un clic (cuando el arco se arma por programa). */
	public void asignarNodos(INodo fuente, INodo objetivo)
	{
		nodoFuente = fuente;
		nodoObjetivo = objetivo;
	}

	public void setOffsetPuntoInicial(Punto p)
	{
		offsetPuntoInicial = p;
	}

	public void setOffsetPuntoFinal(Punto p)
	{
		offsetPuntoFinal = p;
	}

	public Punto getOffsetPuntoInicial()
	{
		return offsetPuntoInicial;
	}

	public Punto getOffsetPuntoFinal()
	{
		return offsetPuntoFinal;
	}

	public void setMovimientoLibre(boolean libre)
	{
		movimientoLibre = libre;
	}

	public boolean isMovimientoLibre()
	{
		return movimientoLibre;
	}

	public void setTipoDeMovimientoLibre(int tipo)
	{
		tipoDeMovimientoLibre = tipo;
	}

	public int getTipoDeMovimientoLibre()
	{
		return tipoDeMovimientoLibre;
	}

	public void setTipoDeConexionLibre(int tipo)
	{
		tipoDeConexionLibre = tipo;
	}

	public int getTipoDeConexionLibre()
	{
		return tipoDeConexionLibre;
	}

	public void setEscogido(boolean escogido)
	{
		this.escogido = escogido;
	}

	public boolean isEscogido()
	{
		return escogido;
	}

	public void setContenido(Object contenido)
	{
		this.contenido = contenido;
	}

	/**
	 * Desplazamiento, respecto a la pizarra, del plano en el que estan el grafo del nodo y sus partes: el origen
	 * acumulado de los contenedores (Pizarrita) en que esta anidado; {0, 0} en el primer nivel.
	 */
	public int[] extraerPosicionRelativaDelNodo(IPizarra pizarra, INodo nodo)
	{
		return origen(grafo(nodo));
	}

	protected static int[] origen(AGrafo g)
	{
		AElementoVisual c = g == null ? null : g.getElementoVisualEnElQueEstaContenido();
		if (!(c instanceof AGrafo))
			return new int[] { 0, 0 };
		return new int[] { ((AGrafo) c).getPosicionXRelativaHastaELContenedor(null, null),
			((AGrafo) c).getPosicionYRelativaHastaELContenedor(null, null) };
	}

}
