// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.compartimiento;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.uml.IOperacion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import fGrafico.IAlcanzable;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IPizarra;

/**
 * Compartimiento de un clasificador (atributos, operaciones, ...): pone una linea por cada grafo
 * (su firma) una debajo de otra, dibuja su contorno o la separacion, se despliega o contrae con su
 * boton y dice que caracteristica esta bajo un punto.
 */
public class Compartimiento implements Serializable
{
	static final long serialVersionUID = 1705197204;
	static final int MARGEN = 2, ALTO_VACIO = 8, BOTON = 7;

	protected List grafos;
	protected ADibujo contenedor;
	protected int posicionX, posicionY, ancho, alto = ALTO_VACIO, sangria = 4, altoDeLinea = 15;
	protected boolean visible = true, desplegado = true, contornoDibujable = true, separacionDibujable, botonVisible;
	protected com.apariencia.Color colorDeContorno;
	/** y de cada grafo dibujado (el mismo orden que grafos; -1 si no se dibujo). */
	protected transient int[] posiciones = new int[0];

	public Compartimiento()
	{
		this(new ArrayList());
	}

	public Compartimiento(List grafos)
	{
		this.grafos = grafos == null ? new ArrayList() : grafos;
	}

	public void setGrafos(List grafos)
	{
		this.grafos = grafos == null ? new ArrayList() : grafos;
	}

	public boolean tieneGrafos()
	{
		return !grafos.isEmpty();
	}

	static ILineaDeTexto lineaDe(Object grafo)
	{
		return grafo instanceof IFirmable ? ((IFirmable) grafo).getFirma() : grafo instanceof ILineaDeTexto ? (ILineaDeTexto) grafo : null;
	}

	// ---------- propiedades
	public void setElementoVisualEnElQueEstaContenido(ADibujo contenedor)
	{
		this.contenedor = contenedor;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public boolean isDesplegado()
	{
		return desplegado;
	}

	public void setContornoDibujable(boolean dibujable)
	{
		contornoDibujable = dibujable;
	}

	public void setSeparacionDibujable(boolean dibujable)
	{
		separacionDibujable = dibujable;
	}

	public void setVisibleBotonDespliegueContraccion(boolean visible)
	{
		botonVisible = visible;
	}

	public void setColorDeContorno(com.apariencia.Color color)
	{
		colorDeContorno = color;
	}

	public void setPosicionX(int x)
	{
		posicionX = x;
	}

	public void setPosicionY(int y)
	{
		posicionY = y;
	}

	public int getAncho()
	{
		return ancho;
	}

	public void setAncho(int ancho)
	{
		this.ancho = ancho;
	}

	/** Alto calculado (0 si no es visible). */
	public int getAlto()
	{
		return visible ? alto : 0;
	}

	// ---------- medida y dibujo
	/** Calcula ancho (la firma mas larga mas la sangria dada) y alto (las lineas visibles, o el alto de un compartimiento vacio/contraido). */
	public void calcularDimensionDelRectangulo(GC pintor, int posicionY, int sangria)
	{
		this.posicionY = posicionY;
		this.sangria = sangria;
		altoDeLinea = pintor.getFontMetrics().getHeight() + 2;
		int lineas = 0, maximo = 0;
		for (Object g : grafos)
		{
			ILineaDeTexto l = lineaDe(g);
			if (l == null || !l.isVisible())
				continue;
			lineas++;
			String t = l.getTexto() == null ? "" : l.getTexto();
			int a = l instanceof LineaDeTexto ? ((LineaDeTexto) l).getDimension(t, pintor).x : pintor.textExtent(t).x;
			maximo = Math.max(maximo, a);
		}
		ancho = Math.max(maximo + sangria + 2 * MARGEN + BOTON, contenedor == null ? 0 : contenedor.anchoPedido);
		alto = desplegado && lineas > 0 ? 2 * MARGEN + lineas * altoDeLinea : ALTO_VACIO;
		// lo agrandado de alto (con el redimensionador) va abajo: en las operaciones si no se presenta el contenedor
		if (contenedor != null && contenedor.getCompartimientoDeOperaciones() == this && Pizarra.contenedorDe(contenedor) == null)
			alto += contenedor.altoExtra;
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (!visible)
			return;
		Color frente = pintor.getForeground(), c = AGrafo.crearColor(pintor.getDevice(), colorDeContorno);
		pintor.setForeground(c);
		if (contornoDibujable)
			pintor.drawRectangle(posicionX, posicionY, ancho, alto);
		else if (separacionDibujable)
			pintor.drawLine(posicionX, posicionY, posicionX + ancho, posicionY);
		if (botonVisible && tieneGrafos())
			dibujarBoton(pintor);
		pintor.setForeground(frente);
		c.dispose();
		posiciones = new int[grafos.size()];
		int y = posicionY + MARGEN;
		int relX = 0, relY = 0;
		if (contenedor != null && contenedor.getElementoVisualEnElQueEstaContenido() instanceof AGrafo)
		{
			AGrafo ev = (AGrafo) contenedor.getElementoVisualEnElQueEstaContenido();
			relX = ev.getPosicionXRelativaHastaELContenedor(null, null);
			relY = ev.getPosicionYRelativaHastaELContenedor(null, null);
		}
		for (int i = 0; i < grafos.size(); i++)
		{
			posiciones[i] = -1;
			ILineaDeTexto l = lineaDe(grafos.get(i));
			if (!desplegado || l == null || !l.isVisible())
				continue;
			posiciones[i] = y;
			if (l instanceof AGrafo)
			{
				((AGrafo) l).setPosicionX(posicionX + sangria - (sangria > 10 ? 12 : 2));
				((AGrafo) l).setPosicionY(y);
			}
			if (l instanceof LineaDeTexto && grafos.get(i) instanceof IAlcanzable)
				((LineaDeTexto) l).setTextoSubrayado(((IAlcanzable) grafos.get(i)).isAlcanceDeClasificador());
			l.setPosicionXRelativa(relX);
			l.setPosicionYRelativa(relY);
			l.dibujar(pintor, pizarra, aColor, token);
			y += altoDeLinea;
		}
	}

	/** Boton de despliegue/contraccion: un triangulo en la esquina superior derecha. */
	private void dibujarBoton(GC pintor)
	{
		int x = posicionX + ancho - BOTON - 1, y = posicionY + 1;
		int[] triangulo = desplegado ? new int[] { x, y + 1, x + BOTON, y + 1, x + BOTON / 2, y + BOTON - 1 } : new int[] { x + 1, y, x + BOTON - 1, y + BOTON / 2, x + 1, y + BOTON };
		pintor.drawPolygon(triangulo);
	}

	private boolean dentro(int x, int y)
	{
		return visible && posicionX <= x && x <= posicionX + ancho && posicionY <= y && y <= posicionY + alto;
	}

	/** Clic con el clasificador escogido: muestra el boton; un clic sobre el boton despliega o contrae. */
	public void mouseDown(MouseEvent e)
	{
		if (!visible)
			return;
		if (botonVisible && tieneGrafos() && posicionX + ancho - BOTON - 2 <= e.x && e.x <= posicionX + ancho && posicionY <= e.y && e.y <= posicionY + BOTON + 2)
			desplegado = !desplegado;
		botonVisible = true;
	}

	/** La operacion cuya linea esta en (x, y), o null. */
	public IOperacion getCaractristicaDeLaCoordenada(int x, int y, int altoDeFuente)
	{
		if (!dentro(x, y) || !desplegado)
			return null;
		for (int i = 0; i < posiciones.length && i < grafos.size(); i++)
			if (posiciones[i] >= 0 && posiciones[i] <= y && y < posiciones[i] + altoDeFuente + 2)
				return grafos.get(i) instanceof IOperacion ? (IOperacion) grafos.get(i) : null;
		return null;
	}

}
