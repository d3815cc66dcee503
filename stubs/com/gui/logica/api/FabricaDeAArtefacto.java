// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.fabricas.AFabrica;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.patrones.gof.comando.IComandoSobreEntidad;
import fGrafico.IContenedorDeGrafos;
import fGrafico.IFabricador;
import fGrafico.INodo;
import fGrafico.IPizarra;

/**
 * Fabrica de los artefactos (nodos) de un diagrama: crearElNodo envuelve el elemento en un Nodo y llama
 * a los ganchos ponerAtadores (satelites que crean un vecino atado) y ponerBarra (barra de caracteristicas).
 */
public abstract class FabricaDeAArtefacto extends AFabrica
{
	static final long serialVersionUID = 1705197201;

	private transient boolean adornado;

	public FabricaDeAArtefacto(Object pizarra)
	{
		super(pizarra instanceof IPizarra ? (IPizarra) pizarra : null);
	}

	public FabricaDeAArtefacto()
	{
	}

	/** Satelite: fuente u objetivo es el duenio (el otro, null, es el vecino que se crea). */
	public IAtador crearAtador(Object fuente, Object objetivo, FabricaDeAArtefacto fabricaDeNodo, Object fabricaDeArco,
		String ruta, Image imagen)
	{
		return new Atador(fuente, objetivo, fabricaDeNodo, (IFabricador) fabricaDeArco, imagen);
	}

	public IBarraDeCaracteristica crearBarra(int tipo)
	{
		return new Barra(tipo);
	}

	/** Nodo con el nombre y los iconos dados que envuelve al elemento; pone sus atadores y su barra. */
	protected Nodo crearElNodo(ICategoria categoria, String nombre, String[] rutasDeIconos, Album album)
	{
		Nodo nodo = new Nodo(nombre, new MultiIcono(rutasDeIconos, album));
		if (categoria instanceof AGrafo)
		{
			AGrafo grafo = (AGrafo) categoria;
			if (grafo.getPizarra() == null && pizarra != null)
				grafo.setPizarra(pizarra);
			nodo.adicionarComponentesAGrafo(grafo);
		}
		ponerAtadores(categoria);
		ponerBarra(categoria, nodo);
		adornado = true;
		return nodo;
	}

	/**
	 * crear() como lo pide el anfitrion: si la fabrica envolvio el elemento a su manera (sin pasar por
	 * crearElNodo de aqui), le pone ahora sus satelites y su barra.
	 */
	public Object fabricar()
	{
		adornado = false;
		Object hecho = crear();
		if (!adornado && hecho instanceof Nodo && ((Nodo) hecho).getGrafo() instanceof ICategoria)
		{
			ICategoria categoria = (ICategoria) ((Nodo) hecho).getGrafo();
			ponerAtadores(categoria);
			ponerBarra(categoria, (Nodo) hecho);
		}
		return hecho;
	}

	protected Nodo crearElNodo(AGrafo grafo, String nombre, String[] rutasDeIconos, Album album)
	{
		return crearElNodo((ICategoria) grafo, nombre, rutasDeIconos, album);
	}

	/** Gancho: las fabricas ponen aqui los satelites del elemento (crearAtador). */
	protected void ponerAtadores(ICategoria categoria)
	{
	}

	/** Gancho: las fabricas ponen aqui la barra de caracteristicas del elemento (crearBarra). */
	protected void ponerBarra(ICategoria categoria, Nodo nodo)
	{
	}

	// ------------------------------------------------------------------ satelite
	public static class Atador implements IAtador, Serializable
	{
		static final long serialVersionUID = 1705197201;
		static final int SEPARACION = 60;

		protected Object fuente, objetivo;
		protected transient IFabricador fabricaDeNodo, fabricaDeArco;
		protected transient Image imagen;

		public Atador(Object fuente, Object objetivo, IFabricador fabricaDeNodo, IFabricador fabricaDeArco, Image imagen)
		{
			this.fuente = fuente;
			this.objetivo = objetivo;
			this.fabricaDeNodo = fabricaDeNodo;
			this.fabricaDeArco = fabricaDeArco;
			this.imagen = imagen;
		}

		public void setComponenteDecorableFuente(ADibujo d)
		{
			fuente = d;
		}

		public void setComponenteDecorableObjetivo(ADibujo d)
		{
			objetivo = d;
		}

		public Object getComponenteDecorableFuente()
		{
			return fuente;
		}

		public Image getImagen()
		{
			return imagen;
		}

		/**
		 * Crea el vecino con la fabrica de nodos, lo pone al lado del duenio (del lado del clic) en su
		 * mismo contenedor y lo ata con un arco de la fabrica de arcos (si la regla lo permite).
		 */
		public Object crearVecino(MouseEvent e, IPizarra pizarra)
		{
			AGrafo duenio = (AGrafo) (fuente instanceof AGrafo ? fuente : objetivo instanceof AGrafo ? objetivo : null);
			if (duenio == null || pizarra == null || fabricaDeNodo == null || fabricaDeArco == null)
				return null;
			Nodo nodoDuenio = nodoDe(pizarra.getNodos(), duenio);
			Object hecho = fabricaDeNodo instanceof FabricaDeAArtefacto ? ((FabricaDeAArtefacto) fabricaDeNodo).fabricar()
				: fabricaDeNodo.crear();
			if (nodoDuenio == null || !(hecho instanceof Nodo))
				return null;
			Nodo vecino = (Nodo) hecho;
			AGrafo g = vecino.getGrafo();
			colocar(g, duenio, e);
			AElementoVisual contenedor = duenio.getElementoVisualEnElQueEstaContenido();
			List<Nodo> nodos = contenedor instanceof IContenedorDeGrafos ? ((IContenedorDeGrafos) contenedor).getNodos()
				: pizarra.getNodos();
			vecino.setElementoVisualEnElQueEstaContenido(contenedor);
			g.setElementoVisualEnElQueEstaContenido(contenedor);
			g.setPizarra(pizarra);
			nodos.add(vecino);
			Object trazo = fabricaDeArco.crear();
			INodo f = fuente == duenio ? nodoDuenio : vecino, o = fuente == duenio ? vecino : nodoDuenio;
			if (!(trazo instanceof Arco) || !((Arco) trazo).conectar(f, e, o, e, pizarra))
			{
				nodos.remove(vecino);
				pizarra.presentar();
				return null;
			}
			Arco arco = (Arco) trazo;
			AElementoVisual ca = arco.getElementoVisualEnElQueEstaContenido();
			List<Arco> arcos = ca instanceof IContenedorDeGrafos ? ((IContenedorDeGrafos) ca).getArcos() : pizarra.getArcos();
			if (!arcos.contains(arco) && !pizarra.getArcos().contains(arco))
				arcos.add(arco);
			arco.setCreado(true);
			pizarra.presentar();
			g.presentarDialogo(pizarra, vecino, -1); // el dialogo de creacion del vecino: su Cancel lo quita
			return arco;
		}

		/** Del lado del duenio hacia donde se hizo clic (derecha si es la fuente y no hay clic). */
		private void colocar(AGrafo g, AGrafo duenio, MouseEvent e)
		{
			int cx = duenio.getPosicionX() + duenio.getAncho() / 2, cy = duenio.getPosicionY() + duenio.getAlto() / 2;
			int dx = e == null ? (fuente == duenio ? 1 : -1) : e.x - cx, dy = e == null ? 0 : e.y - cy;
			int x = duenio.getPosicionX(), y = duenio.getPosicionY();
			if (Math.abs(dx) * duenio.getAlto() >= Math.abs(dy) * duenio.getAncho())
				x = dx >= 0 ? x + duenio.getAncho() + SEPARACION : x - g.getAncho() - SEPARACION;
			else
				y = dy >= 0 ? y + duenio.getAlto() + SEPARACION : y - g.getAlto() - SEPARACION;
			g.setPosicionX(Math.max(0, x));
			g.setPosicionY(Math.max(0, y));
		}

		/** El Nodo que envuelve al grafo, buscado tambien dentro de los contenedores. */
		static Nodo nodoDe(List<Nodo> nodos, AGrafo grafo)
		{
			if (nodos == null)
				return null;
			for (Nodo n : nodos)
			{
				if (n == grafo || n.getGrafo() == grafo)
					return n;
				for (AGrafo c : n.getComponentesAGrafo())
				{
					Nodo dentro = c instanceof IContenedorDeGrafos ? nodoDe(((IContenedorDeGrafos) c).getNodos(), grafo) : null;
					if (dentro != null)
						return dentro;
				}
				Object anidado = contenedorDe(n.getGrafo());
				Nodo dentro = anidado instanceof IContenedorDeGrafos ? nodoDe(((IContenedorDeGrafos) anidado).getNodos(), grafo) : null;
				if (dentro != null)
					return dentro;
			}
			return null;
		}

		private static Object contenedorDe(AGrafo g)
		{
			return g instanceof fGrafico.IAnidador ? ((fGrafico.IAnidador) g).getContenedor() : null;
		}
	}

	// ------------------------------------------------------------------ barra de caracteristicas
	public static class Barra implements IBarraDeCaracteristica, Serializable
	{
		static final long serialVersionUID = 1705197201;
		static final int LADO = 18, MARGEN = 2;

		public static class Boton implements Serializable
		{
			static final long serialVersionUID = 1705197201;
			public String ruta, tooltip;
			public transient Image imagen;
			public int tipo;
			public IComandoSobreEntidad comando;
		}

		/** Las barras a la vista, cada una con la pizarra en que se pinto; la pizarra les pasa primero los clics. */
		private static final Set<Barra> aLaVista = Collections.newSetFromMap(new WeakHashMap<Barra, Boolean>());
		private static Barra presionada;

		protected int tipo, posicionX, posicionY, botonPresionado = -1, ultimoX, ultimoY;
		/** La traslacion con que se pinto (la del contenedor de su duenio): los clics de la pizarra llegan sin ella. */
		protected int dx, dy;
		protected boolean visible, presionado, escogido, sobrepasado, arrastrado;
		protected List<Boton> botones = new ArrayList<Boton>();
		protected transient IPizarra pizarra;

		/** Un clic sobre una barra a la vista en la pizarra principal dada (la de un frame queda fuera de el): la presiona. */
		public static boolean atenderMouseDown(MouseEvent e, Pizarra principal)
		{
			for (Barra b : new ArrayList<Barra>(aLaVista))
				if (b.pizarra instanceof Pizarra && ((Pizarra) b.pizarra).getPrincipal() == principal && b.contiene(e.x - b.dx, e.y - b.dy))
				{
					presionada = b;
					b.pasar(e, SWT.MouseDown);
					return true;
				}
			return false;
		}

		/** Suelta la barra presionada por atenderMouseDown (y corre el comando del boton si se suelta sobre el). */
		public static void atenderMouseUp(MouseEvent e)
		{
			Barra b = presionada;
			presionada = null;
			if (b != null)
				b.pasar(e, SWT.MouseUp);
		}

		/** Pasa el evento de la pizarra a la barra en las coordenadas en que se pinto (las del contenedor de su duenio). */
		private void pasar(MouseEvent e, int tipo)
		{
			e.x -= dx;
			e.y -= dy;
			if (tipo == SWT.MouseDown)
				mouseDown(e);
			else
				mouseUp(e);
			e.x += dx;
			e.y += dy;
		}

		public Barra(int tipo)
		{
			this.tipo = tipo;
		}

		public void crearBotonDeCaracteristica(String ruta, Image imagen, String tooltip, int tipo, IComandoSobreEntidad comando)
		{
			Boton b = new Boton();
			b.ruta = ruta;
			b.imagen = imagen;
			b.tooltip = tooltip;
			b.tipo = tipo;
			b.comando = comando;
			botones.add(b);
		}

		public List<Boton> getBotones()
		{
			return botones;
		}

		/** Corre el comando del boton i. */
		public void ejecutar(int i)
		{
			if (i >= 0 && i < botones.size() && botones.get(i).comando != null)
				botones.get(i).comando.ejecutar();
		}

		/** Indice del boton bajo (x, y), o -1. */
		public int botonEn(int x, int y)
		{
			if (y < posicionY + MARGEN || y > posicionY + MARGEN + LADO || x < posicionX + MARGEN)
				return -1;
			int i = (x - posicionX - MARGEN) / (LADO + MARGEN);
			return i < botones.size() ? i : -1;
		}

		private boolean contiene(int x, int y)
		{
			return x >= posicionX && x <= posicionX + getAncho() && y >= posicionY && y <= posicionY + getAlto();
		}

		public void mouseDown(MouseEvent e)
		{
			escogido = visible && contiene(e.x, e.y);
			presionado = escogido;
			botonPresionado = escogido ? botonEn(e.x, e.y) : -1;
			ultimoX = e.x;
			ultimoY = e.y;
		}

		/** Al soltar sobre el boton presionado corre su comando. */
		public void mouseUp(MouseEvent e)
		{
			int i = botonPresionado;
			botonPresionado = -1;
			presionado = false;
			if (i >= 0 && i == botonEn(e.x, e.y))
				ejecutar(i);
		}

		/** Sigue al duenio que se arrastra, o se mueve si se arrastra desde un hueco de la barra. */
		public void mouseMove(MouseEvent e)
		{
			if (arrastrado || presionado && botonPresionado < 0)
			{
				posicionX += e.x - ultimoX;
				posicionY += e.y - ultimoY;
			}
			ultimoX = e.x;
			ultimoY = e.y;
			sobrepasado = visible && contiene(e.x, e.y);
		}

		public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
		{
			this.pizarra = pizarra;
			int[] d = com.gui.logica.componentes.gestorDeSatelites.GestorDeSatelites.traslacion(pintor);
			dx = d[0];
			dy = d[1];
			Color fondo = pintor.getBackground(), frente = pintor.getForeground();
			Color relleno = new Color(pintor.getDevice(), 235, 240, 250), borde = new Color(pintor.getDevice(), 120, 130, 160);
			pintor.setBackground(relleno);
			pintor.setForeground(borde);
			pintor.fillRoundRectangle(posicionX, posicionY, getAncho(), getAlto(), 6, 6);
			pintor.drawRoundRectangle(posicionX, posicionY, getAncho(), getAlto(), 6, 6);
			for (int i = 0; i < botones.size(); i++)
			{
				int x = posicionX + MARGEN + i * (LADO + MARGEN), y = posicionY + MARGEN;
				Image img = botones.get(i).imagen;
				if (img != null && !img.isDisposed())
				{
					Rectangle r = img.getBounds();
					pintor.drawImage(img, 0, 0, r.width, r.height, x + 1, y + 1, LADO - 2, LADO - 2);
				}
				if (i == botonPresionado)
					pintor.drawRectangle(x, y, LADO, LADO);
			}
			pintor.setBackground(fondo);
			pintor.setForeground(frente);
			relleno.dispose();
			borde.dispose();
		}

		public String getTooltip(int i)
		{
			return i >= 0 && i < botones.size() ? botones.get(i).tooltip : null;
		}

		public void setArrastrado(boolean arrastrado)
		{
			this.arrastrado = arrastrado;
		}

		public boolean isPresionado()
		{
			return presionado;
		}

		public boolean isEscogido()
		{
			return escogido;
		}

		public boolean isSobrepasado()
		{
			return sobrepasado;
		}

		public boolean isTrabajando()
		{
			return presionado;
		}

		public void setVisible(boolean visible)
		{
			this.visible = visible;
			if (visible)
				aLaVista.add(this);
			else
			{
				aLaVista.remove(this);
				sobrepasado = escogido = false;
			}
		}

		public boolean isVisible()
		{
			return visible;
		}

		/** Sigue visible mientras el raton esta sobre ella o la presiona. */
		public boolean isPermaneceVisible()
		{
			return sobrepasado || presionado;
		}

		public int getPosicionX()
		{
			return posicionX;
		}

		public void setPosicionX(int x)
		{
			posicionX = x;
		}

		public int getPosicionY()
		{
			return posicionY;
		}

		public void setPosicionY(int y)
		{
			posicionY = y;
		}

		public int getAncho()
		{
			return MARGEN + Math.max(1, botones.size()) * (LADO + MARGEN);
		}

		public int getAlto()
		{
			return LADO + 2 * MARGEN;
		}

		public int getTipo()
		{
			return tipo;
		}
	}

}
