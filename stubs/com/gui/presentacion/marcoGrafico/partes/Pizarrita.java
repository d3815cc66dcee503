// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;

import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.ARedimensionador;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.repositorio.entidades.TPizarra;

import fGrafico.IArrastrable;
import fGrafico.IContenedorDeGrafos;
import fGrafico.IPizarra;

/**
 * Contenedor de grafos dentro de un nodo (o nodo contenedor el mismo: Frame, Particion, RegionDeExpansion).
 * Sus nodos y arcos estan en su propia Pizarra (sin Canvas) con coordenadas relativas a su origen
 * (posicionX, posicionY); los pinta trasladados y recortados a su rectangulo, y atiende el raton para ellos
 * (los eventos le llegan en las coordenadas de quien lo contiene). Acepta un grafo solo si su regla de
 * contenimiento lo permite.
 */
public class Pizarrita extends AGrafo implements IContenedorDeGrafos, MouseListener, MouseMoveListener
{
	private static final int MARGEN = 8, ALTO_VACIO = 20;
	public IPizarra pizarra;
	public IReglaDeContenimiento reglaDeContenimiento;
	public ARedimensionador redimensionador;
	public int redondeoDelBorde;
	public float[] m = new float[6];
	protected Object propietario;
	private transient Nodo nodoPresionado;
	private transient int ultimoX, ultimoY;
	/** El alto de lo contenido con que este contenedor (visible) conto en el tamano de su dueno la ultima vez. */
	private int altoAportado;
	private transient boolean arrastrando, calculado;

	/**
	 * @param propietario el grafo que lo tiene (o null si el contenedor es el mismo grafo)
	 * @param pizarraPadre la pizarra en la que se presenta (o null: se liga al pintarse)
	 * @param regla su IReglaDeContenimiento (o null: acepta todo)
	 */
	public Pizarrita(Object propietario, Object pizarraPadre, Object regla)
	{
		this.propietario = propietario;
		this.reglaDeContenimiento = (IReglaDeContenimiento) regla;
		if (propietario == null) // un contenedor que es el mismo un nodo (Frame, Particion, ...) se agranda desde su esquina
			redimensionador = new RedimensionadorEsquineroDerechoInferiror(null, null);
		Pizarra interior = new Pizarra(this, new TPizarra());
		if (pizarraPadre instanceof Pizarra)
			interior.setPrincipal((Pizarra) pizarraPadre);
		pizarra = interior;
	}

	public Pizarrita()
	{
		this(null, null, null);
	}

	// ------------------------------------------------------------------ contenido
	public Pizarra getPizarra()
	{
		return (Pizarra) pizarra;
	}

	/** Cambia la pizarra que guarda los nodos (p. ej. la de un diagrama generado con este contenido). */
	public void setPizarra(Pizarra p)
	{
		pizarra = p;
	}

	public List<Nodo> getNodos()
	{
		return getPizarra().getNodos();
	}

	public void setNodos(List<Nodo> nodos)
	{
		getPizarra().setNodos(nodos);
	}

	public List<Arco> getArcos()
	{
		return getPizarra().getArcos();
	}

	public List<Arco> getArcosEscogidosPorAdelantado()
	{
		return getPizarra().getArcosEscogidosPorAdelantado();
	}

	/** Las divisiones nuevas pasan a ser nodos de este contenedor (alli las buscan y las quitan sus editores), que se muestra. */
	public void setNodosDeDivisiones(List<Nodo> divisiones)
	{
		for (Nodo n : divisiones == null ? new ArrayList<Nodo>() : divisiones)
		{
			getPizarra().adicionarNodo(n, this);
			setVisible(true);
		}
	}

	public boolean tieneGrafosContenidos()
	{
		return !getNodos().isEmpty();
	}

	/** Si la regla de contenimiento acepta el grafo (sin regla acepta todo). */
	public boolean puedeContener(AGrafo grafo)
	{
		return grafo != this && grafo != propietario && (reglaDeContenimiento == null || reglaDeContenimiento.puedeContenerElGrafo(grafo));
	}

	public boolean tieneElementosVisualesEscogidosPorAdelantado()
	{
		for (Nodo n : getNodos())
			if (n.isEscogido())
				return true;
		for (Arco a : getArcos())
			if (a.isEscogido())
				return true;
		return false;
	}

	/** Si hay un nodo de adentro presionado o arrastrandose, o trabajando. */
	public boolean tieneTrabajoEnCurso(Object ignorado)
	{
		if (nodoPresionado != null)
			return true;
		for (Nodo n : getNodos())
			if (n.getGrafo().isTrabajando())
				return true;
		return false;
	}

	/** El contenedor en el que esta este (el de su propietario si lo tiene), o null si esta en la pizarra. */
	public Object getContenedor()
	{
		AElementoVisual c = propietario instanceof AGrafo ? ((AGrafo) propietario).getElementoVisualEnElQueEstaContenido()
				: getElementoVisualEnElQueEstaContenido();
		return c instanceof Pizarrita ? c : null;
	}

	/** Si se presenta en la pizarra de un diagrama abierto (con Canvas). */
	public boolean elPropietarioEstaEnLaPizarraPrincipal()
	{
		return getPizarra().getPrincipal().canvas != null;
	}

	/** Un visor muestra otro diagrama: es el que guarda sus nodos en la pizarra principal de otro. */
	public boolean isVisor()
	{
		return getPizarra().canvas != null && getPizarra().getPrincipal() == getPizarra();
	}

	public void setRedondeoDelBorde(int r)
	{
		redondeoDelBorde = r;
	}

	// ------------------------------------------------------------------ geometria
	/** Ajusta el tamano a lo que contiene (vacio: ALTO_VACIO de alto). */
	public void calcularDimensionDelRectangulo(int posicionYDelPropietario)
	{
		int maxX = 0, maxY = 0;
		for (Nodo n : getNodos())
			if (n.isVisible())
			{
				maxX = Math.max(maxX, n.getPosicionX() + n.getAncho());
				maxY = Math.max(maxY, n.getPosicionY() + n.getAlto());
			}
		ADibujo dueno = propietario instanceof ADibujo ? (ADibujo) propietario : null; // lo pedido con su redimensionador
		int natural = getNodos().isEmpty() ? ALTO_VACIO : maxY + MARGEN;
		if (dueno != null)
		{
			// lo agrandado con la senal cede a lo que se agrega adentro: el dueno crece solo si lo nuevo no cabe
			int aporte = isVisible() ? natural : 0;
			dueno.altoExtra = Math.max(0, altoAportado + dueno.altoExtra - aporte);
			altoAportado = aporte;
		}
		alto = natural + (dueno == null ? 0 : dueno.altoExtra);
		ancho = Math.max(maxX + MARGEN, dueno == null ? 0 : dueno.anchoPedido);
		calculado = true;
	}

	/** Si lo contenido (ya pintado, con su tamano al dia) se sale del tamano calculado: hay que repintar. */
	private boolean seSalioLoContenido()
	{
		for (Nodo n : getNodos())
			if (n.isVisible() && (n.getPosicionX() + n.getAncho() + MARGEN > ancho || n.getPosicionY() + n.getAlto() + MARGEN > alto))
				return true;
		return false;
	}

	/** Gancho: las subclases agrandan aqui su area minima (p. ej. para su nombre). */
	protected void definirAreaMinima(GC pintor)
	{
	}

	/** Las coordenadas de lo contenido son relativas al origen de este contenedor. */
	public Transform crearLaTranformacionAcumulada(float[] m)
	{
		Transform t = new Transform(null, m[0], m[1], m[2], m[3], m[4], m[5]);
		t.translate(getPosicionX(), getPosicionY());
		return t;
	}

	/** El recorte actual (en coordenadas de adentro) cortado al rectangulo de este contenedor. */
	public Rectangle sacarElClipinCorrectamenteAcumuladoPorLaAnidacion(Rectangle recorte)
	{
		Rectangle propio = new Rectangle(0, 0, ancho + 1, alto + 1);
		return recorte == null ? propio : propio.intersection(recorte);
	}

	public void pintarMarcaDeAgua(GC pintor)
	{
		if (!tieneGrafosContenidos() && getNombre() != null && !getNombre().isEmpty())
		{
			org.eclipse.swt.graphics.Color c = pintor.getForeground();
			pintor.setForeground(pintor.getDevice().getSystemColor(SWT.COLOR_GRAY));
			pintor.drawString(getNombre(), MARGEN, alto / 2, true);
			pintor.setForeground(c);
		}
	}

	/** Pinta cada elemento (Nodo o Arco) de la lista, salvo el que pide no repintarse (token). */
	public void pintarElementosVisuales(Pizarra pizarraAnidadora, List lista, Object token, GC pintor)
	{
		for (Object o : new ArrayList<Object>(lista))
			if (o instanceof AGrafo && o != token)
				((AGrafo) o).dibujar(pintor, pizarraAnidadora, true, token);
	}

	/** Pinta lo contenido en su rectangulo (las subclases pintan su borde y nombre despues). */
	public void dibujar(GC pintor, IPizarra pizarraAnidadora, boolean aColor, Object token)
	{
		if (!isVisible() || token == this)
			return;
		Pizarra anidadora = pizarraAnidadora instanceof Pizarra ? (Pizarra) pizarraAnidadora : getPizarra().getPrincipal();
		if (anidadora != getPizarra())
			getPizarra().setPrincipal(anidadora);
		definirAreaMinima(pintor);
		// el recorte se guarda y se repone bajo la transformacion de afuera: bajo la acumulada tendria coordenadas
		// negativas, y setClipping las corta en el origen (quedaria recortado lo que se pinta despues)
		Rectangle r = pintor.getClipping();
		pintarDirectoAlBufferPrincipal(pintor, anidadora.getPrincipal(), aColor, token);
		pintor.setClipping(r);
		if (calculado && seSalioLoContenido())
			anidadora.actualizar();
		calculado = false;
	}

	/** Pinta lo contenido bajo la transformacion acumulada de la anidacion (un Frame pinta tambien su relleno). */
	protected void pintarDirectoAlBufferPrincipal(GC pintor, Pizarra pizarraAnidadora, boolean aColor, Object token)
	{
		Transform ta = new Transform(pintor.getDevice());
		pintor.getTransform(ta);
		ta.getElements(m);
		Transform acumulada = crearLaTranformacionAcumulada(m);
		pintor.setTransform(acumulada);
		pintor.setClipping(sacarElClipinCorrectamenteAcumuladoPorLaAnidacion(pintor.getClipping()));
		pintarElementosVisuales(pizarraAnidadora, getArcos(), token, pintor);
		pintarElementosVisuales(pizarraAnidadora, getNodos(), token, pintor);
		pintor.setTransform(ta);
		acumulada.dispose();
		ta.dispose();
	}

	// ------------------------------------------------------------------ raton (para lo contenido)
	private void aLocal(MouseEvent e)
	{
		e.x -= getPosicionX();
		e.y -= getPosicionY();
	}

	private void aExterno(MouseEvent e)
	{
		e.x += getPosicionX();
		e.y += getPosicionY();
	}

	private Nodo nodoEn(MouseEvent e)
	{
		List<Nodo> nodos = getNodos();
		for (int i = nodos.size() - 1; i >= 0; i--)
			if (nodos.get(i).isVisible() && nodos.get(i).determinarEscogencia(e))
				return nodos.get(i);
		return null;
	}

	/** Escoge el nodo de adentro bajo el raton (y entonces no se escoge este contenedor). */
	public void mouseDown(MouseEvent e)
	{
		aLocal(e);
		for (Nodo n : getNodos())
			n.setEscogido(false);
		for (Arco a : getArcos())
			a.setEscogido(false);
		Nodo n = (e.button == 1 || e.button == 0) ? nodoEn(e) : null;
		nodoPresionado = n;
		arrastrando = false;
		ultimoX = e.x;
		ultimoY = e.y;
		if (n != null)
		{
			n.setEscogido(true);
			n.mouseDown(e);
		}
		aExterno(e);
		if (n != null)
		{
			setEscogido(false);
			setPresionado(false);
		}
		else
			super.mouseDown(e);
	}

	/** Arrastra el nodo de adentro presionado, o pasa el movimiento a los de adentro. */
	public void mouseMove(MouseEvent e)
	{
		aLocal(e);
		if (nodoPresionado != null && (e.stateMask & SWT.BUTTON1) != 0)
		{
			arrastrando |= Pizarra.arrastrarNodo(nodoPresionado, e.x - ultimoX, e.y - ultimoY);
			ultimoX = e.x;
			ultimoY = e.y;
			nodoPresionado.mouseMove(e);
		}
		else
			for (Nodo n : new ArrayList<Nodo>(getNodos()))
				n.mouseMove(e);
		aExterno(e);
		if (nodoPresionado == null)
			super.mouseMove(e);
	}

	/** Suelta el nodo de adentro; si se arrastro fuera de este contenedor, pasa a la pizarra. */
	public void mouseUp(MouseEvent e)
	{
		Nodo n = nodoPresionado;
		nodoPresionado = null;
		aLocal(e);
		if (n != null)
			n.mouseUp(e);
		if (n != null && n.getGrafo() instanceof IArrastrable && n.getGrafo() instanceof ADibujo)
			((ADibujo) n.getGrafo()).setArrastrado(false);
		boolean fuera = n != null && arrastrando && !new Rectangle(0, 0, ancho, alto).contains(n.getPosicionX() + n.getAncho() / 2,
				n.getPosicionY() + n.getAlto() / 2);
		aExterno(e);
		arrastrando = false;
		if (fuera)
			getPizarra().getPrincipal().desanidar(n, this);
		super.mouseUp(e);
	}

	public void mouseDoubleClick(MouseEvent e)
	{
		aLocal(e);
		Nodo n = nodoEn(e);
		if (n != null)
			n.mouseDoubleClick(e);
		aExterno(e);
		super.mouseDoubleClick(e);
	}

	/** El nodo de adentro (a cualquier profundidad) cuyo grafo es el dado. */
	public Nodo getNodoDelElementoVisualDado(ADibujo grafo, Object ignorado)
	{
		return getPizarra().getNodoDelElementoVisualDado(grafo, ignorado);
	}

}
