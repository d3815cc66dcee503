// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.gestorDeSatelites;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Display;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import fGrafico.IPizarra;

/**
 * Satelites de un dibujo: sus atadores (a la izquierda, derecha, arriba y abajo) y su barra de caracteristicas,
 * presentados alrededor del dibujo cuando esta escogido o cuando el raton acaba de pasar sobre el (por unos
 * segundos). Pulsar un atador crea (por el atador) un vecino atado con un arco; la barra corre los comandos de sus botones.
 * La pizarra le pasa primero los clics (atenderMouseDown...), pues los satelites quedan fuera del dibujo.
 */
public class GestorDeSatelites
{
	private static final int LADO = 16, SEPARACION = 4, TIEMPO_DE_PRESENTACION = 3000;
	public IAtador[] atadoresVerticalesIzquierda, atadoresVerticalesDerecha, atadoresHorizontalesArriba, atadoresHorizontalesAbajo;
	public IBarraDeCaracteristica barra;
	/** Lo pone el dibujo cuando el raton empieza a pasar sobre el: los satelites se prenden en el proximo dibujo. */
	public boolean activo;
	public static Thread presentacion;
	private static GestorDeSatelites mostrado;
	private ADibujo dibujo;
	private boolean prendido, barraPresionada;
	private IAtador atadorSobrepasado;
	private IPizarra pizarra;
	private int dx, dy;

	public GestorDeSatelites(ADibujo dibujo)
	{
		this.dibujo = dibujo;
	}

	public GestorDeSatelites()
	{
	}

	private boolean isVisible()
	{
		return dibujo != null && dibujo.isVisible() && (dibujo.isEscogido() || prendido);
	}

	// ------------------------------------------------------------------ presentacion
	/** Prende los satelites (tras pasar el raton) y programa que se apaguen si el raton se va. */
	public void prenderDecoradores(GC pintor, IPizarra pizarra, boolean aColor)
	{
		this.pizarra = pizarra;
		if (!activo)
			return;
		activo = false;
		if (!prendido)
		{
			prendido = true;
			programarApagado();
		}
	}

	private void programarApagado()
	{
		Display d = Display.getCurrent();
		if (d == null)
			return;
		d.timerExec(TIEMPO_DE_PRESENTACION, () ->
		{
			if (dibujo.isSobrepasado() || atadorSobrepasado != null || hayAlgunAtadorOBarraTrabajando())
				programarApagado();
			else
			{
				prendido = false;
				if (barra != null)
					barra.setVisible(barra.isSobrepasado());
				if (pizarra != null && pizarra.getComposite() != null && !pizarra.getComposite().isDisposed())
					pizarra.actualizar();
			}
		});
	}

	/** Apaga los satelites ya (y el hilo de presentacion dado, si anda). */
	public void interrumpirDecoradoresYBarra(Thread hilo)
	{
		prendido = false;
		if (barra != null)
			barra.setVisible(false);
		if (hilo != null && hilo.isAlive())
			hilo.interrupt();
	}

	/** La traslacion (x, y) con la que pinta el pintor: la de la anidacion en la que se pinta lo que se escoge. */
	public static int[] traslacion(GC pintor)
	{
		Transform t = new Transform(pintor.getDevice());
		pintor.getTransform(t);
		float[] m = new float[6];
		t.getElements(m);
		t.dispose();
		return new int[] { Math.round(m[4]), Math.round(m[5]) };
	}

	/** Pinta los atadores y la barra alrededor del dibujo si estan a la vista. */
	public void dibujarTodosLosAtadoresYBarra(GC pintor, IPizarra pizarra, boolean aColor)
	{
		this.pizarra = pizarra;
		if (!isVisible())
		{
			if (barra != null && barra.isVisible() && !barra.isTrabajando())
				barra.setVisible(false); // ni escogido ni recien sobrepasado: la barra no se pinta ni toma clics
			return;
		}
		mostrado = this;
		int[] d = traslacion(pintor);
		dx = d[0];
		dy = d[1];
		for (IAtador[] lado : lados())
			if (lado != null)
				for (IAtador a : lado)
					if (a != null)
						dibujarAtador(pintor, a, rectanguloDe(a), aColor);
		if (barra != null)
		{
			barra.setPosicionX(dibujo.getPosicionX() + dibujo.getAncho() + 2 * SEPARACION + (atadoresVerticalesDerecha != null ? LADO + SEPARACION : 0));
			barra.setPosicionY(dibujo.getPosicionY());
			barra.setVisible(true);
			barra.dibujar(pintor, pizarra, aColor, null);
		}
	}

	private IAtador[][] lados()
	{
		return new IAtador[][] { atadoresVerticalesIzquierda, atadoresVerticalesDerecha, atadoresHorizontalesArriba, atadoresHorizontalesAbajo };
	}

	/** El rectangulo del atador (en las coordenadas del dibujo) segun su lado y su lugar en el. */
	private Rectangle rectanguloDe(IAtador a)
	{
		int x = dibujo.getPosicionX(), y = dibujo.getPosicionY(), paso = LADO + SEPARACION;
		IAtador[][] lados = lados();
		for (int lado = 0; lado < 4; lado++)
			if (lados[lado] != null)
				for (int i = 0; i < lados[lado].length; i++)
					if (lados[lado][i] == a)
						switch (lado)
						{
							case 0:
								return new Rectangle(x - paso, y + i * paso, LADO, LADO);
							case 1:
								return new Rectangle(x + dibujo.getAncho() + SEPARACION, y + i * paso, LADO, LADO);
							case 2:
								return new Rectangle(x + i * paso, y - paso, LADO, LADO);
							default:
								return new Rectangle(x + i * paso, y + dibujo.getAlto() + SEPARACION, LADO, LADO);
						}
		return new Rectangle(0, 0, 0, 0);
	}

	private void dibujarAtador(GC pintor, IAtador a, Rectangle r, boolean aColor)
	{
		Color fondo = pintor.getBackground(), frente = pintor.getForeground();
		Display d = Display.getCurrent();
		pintor.setBackground(d.getSystemColor(a == atadorSobrepasado ? SWT.COLOR_INFO_BACKGROUND : SWT.COLOR_WHITE));
		pintor.fillRoundRectangle(r.x, r.y, r.width, r.height, 4, 4);
		Image imagen = a.getImagen();
		if (imagen != null && !imagen.isDisposed())
		{
			Rectangle b = imagen.getBounds();
			pintor.drawImage(imagen, 0, 0, b.width, b.height, r.x + 1, r.y + 1, r.width - 2, r.height - 2);
		}
		pintor.setForeground(d.getSystemColor(aColor ? SWT.COLOR_DARK_BLUE : SWT.COLOR_BLACK));
		pintor.drawRoundRectangle(r.x, r.y, r.width, r.height, 4, 4);
		// flecha: hacia afuera si el arco sale del dibujo, hacia adentro si llega a el
		int cy = r.y + r.height / 2, x0 = r.x + 3, x1 = r.x + r.width - 3;
		boolean sale = a.getComponenteDecorableFuente() != null;
		boolean izquierda = contiene(atadoresVerticalesIzquierda, a);
		int punta = sale != izquierda ? x1 : x0, cola = punta == x1 ? x0 : x1, s = punta == x1 ? -3 : 3;
		pintor.drawLine(cola, cy, punta, cy);
		pintor.drawLine(punta, cy, punta + s, cy - 3);
		pintor.drawLine(punta, cy, punta + s, cy + 3);
		pintor.setBackground(fondo);
		pintor.setForeground(frente);
	}

	private static boolean contiene(IAtador[] lado, IAtador a)
	{
		if (lado != null)
			for (IAtador x : lado)
				if (x == a)
					return true;
		return false;
	}

	private IAtador atadorEn(int x, int y)
	{
		for (IAtador[] lado : lados())
			if (lado != null)
				for (IAtador a : lado)
					if (a != null && rectanguloDe(a).contains(x, y))
						return a;
		return null;
	}

	private boolean enLaBarra(int x, int y)
	{
		return barra != null && (barra.isVisible() || barra.isPermaneceVisible())
				&& new Rectangle(barra.getPosicionX(), barra.getPosicionY(), barra.getAncho(), barra.getAlto()).contains(x, y);
	}

	// ------------------------------------------------------------------ raton (coordenadas del dibujo)
	public void mouseDown(MouseEvent e)
	{
		if (isVisible() && enLaBarra(e.x, e.y))
			barra.mouseDown(e);
	}

	public void mouseUp(MouseEvent e)
	{
		if (barra != null && isVisible())
			barra.mouseUp(e);
	}

	/** Marca el atador bajo el raton; dice si el raton esta sobre un satelite. */
	public boolean mouseMove(MouseEvent e)
	{
		if (!isVisible())
		{
			atadorSobrepasado = null;
			return false;
		}
		atadorSobrepasado = atadorEn(e.x, e.y);
		boolean sobreLaBarra = enLaBarra(e.x, e.y);
		if (barra != null)
			barra.mouseMove(e);
		return atadorSobrepasado != null || sobreLaBarra;
	}

	public void propagarEventoHaciaTodosLosAtadores(MouseEvent e, int tipo)
	{
		if (tipo == SWT.MouseMove)
			atadorSobrepasado = isVisible() ? atadorEn(e.x, e.y) : null;
	}

	public boolean hayAlgunAtadorOBarraTrabajando()
	{
		return barraPresionada || (barra != null && barra.isTrabajando());
	}

	// ------------------------------------------------------------------ lo que la pizarra le pasa primero
	private static GestorDeSatelites mostradoEn(Pizarra p)
	{
		GestorDeSatelites g = mostrado;
		if (g == null || !g.isVisible() || !(g.pizarra instanceof Pizarra) || ((Pizarra) g.pizarra).getPrincipal() != p.getPrincipal())
			return null;
		return g;
	}

	/** Un clic sobre un satelite a la vista: crea el vecino o pasa el clic a la barra. Dice si lo atendio. */
	public static boolean atenderMouseDown(MouseEvent e, Pizarra p)
	{
		GestorDeSatelites g = mostradoEn(p);
		if (g == null)
			return false;
		IAtador a = g.atadorEn(e.x - g.dx, e.y - g.dy);
		if (a != null)
		{
			e.x -= g.dx;
			e.y -= g.dy;
			Object arco = a.crearVecino(e, p.getPrincipal());
			e.x += g.dx;
			e.y += g.dy;
			if (arco != null)
				g.dibujo.setEscogido(false);
			p.cambiado();
			return true;
		}
		if (!g.enLaBarra(e.x - g.dx, e.y - g.dy))
			return false;
		g.barraPresionada = true;
		g.pasarALaBarra(e, SWT.MouseDown);
		return true;
	}

	public static void atenderMouseUp(MouseEvent e, Pizarra p)
	{
		GestorDeSatelites g = mostrado;
		if (g != null && g.barraPresionada)
		{
			g.barraPresionada = false;
			g.pasarALaBarra(e, SWT.MouseUp);
		}
	}

	public static void atenderMouseMove(MouseEvent e, Pizarra p)
	{
		GestorDeSatelites g = mostradoEn(p);
		if (g == null)
			return;
		g.atadorSobrepasado = g.atadorEn(e.x - g.dx, e.y - g.dy);
		if (g.barra != null)
			g.pasarALaBarra(e, SWT.MouseMove);
	}

	private void pasarALaBarra(MouseEvent e, int tipo)
	{
		e.x -= dx;
		e.y -= dy;
		if (tipo == SWT.MouseDown)
			barra.mouseDown(e);
		else if (tipo == SWT.MouseUp)
			barra.mouseUp(e);
		else
			barra.mouseMove(e);
		e.x += dx;
		e.y += dy;
	}

}
