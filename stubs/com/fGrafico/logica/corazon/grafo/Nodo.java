// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import fGrafico.IDocumentador;
import fGrafico.IIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

/**
 * Unidad de la pizarra. Un Nodo envoltorio tiene como primer componente el grafo del proyecto
 * (getGrafo) y le delega posicion, tamano, dibujo, raton, escogencia y nombre; un Nodo sin
 * componentes es su propio grafo. Guarda los arcos atados (observadores), sus iconos y documentadores.
 */
public class Nodo extends AGrafo implements INodo
{
	protected List<AGrafo> componentesAGrafo = new ArrayList<AGrafo>();
	protected List<Arco> observadores = new ArrayList<Arco>();
	protected List<IDocumentador> documentadores = new ArrayList<IDocumentador>();
	protected transient MultiIcono iconos;

	public Nodo()
	{
	}

	public Nodo(String nombre, Object iconos)
	{
		setNombre(nombre);
		if (iconos instanceof MultiIcono)
			this.iconos = (MultiIcono) iconos;
	}

	// ---------- componentes
	public void adicionarComponentesAGrafo(AGrafo grafo)
	{
		componentesAGrafo.add(grafo);
		if (grafo instanceof com.fGrafico.logica.corazon.grafo.dibujo.ADibujo)
			((com.fGrafico.logica.corazon.grafo.dibujo.ADibujo) grafo).setNodo(this);
	}

	public List<AGrafo> getComponentesAGrafo()
	{
		return componentesAGrafo;
	}

	public AGrafo getGrafo()
	{
		return componentesAGrafo.isEmpty() || componentesAGrafo.get(0) == null ? this : componentesAGrafo.get(0);
	}

	/** El grafo al que se delega, o null si este nodo es su propio grafo. */
	private AGrafo delegado()
	{
		AGrafo g = getGrafo();
		return g == this ? null : g;
	}

	// ---------- arcos
	public void atar(Arco arco)
	{
		if (arco != null && !observadores.contains(arco))
			observadores.add(arco);
	}

	public void desatar(Arco arco)
	{
		observadores.remove(arco);
	}

	public List<Arco> getObservadores()
	{
		return observadores;
	}

	/** Avisa a los arcos atados que el nodo fue borrado: se liberan y se desatan. */
	public void notificar(Pizarra pizarra)
	{
		if (!isBorrado())
			return;
		for (Arco arco : new ArrayList<Arco>(observadores))
			arco.liberar();
	}

	// ---------- documentadores e iconos
	public boolean tieneDocumentacion()
	{
		return !documentadores.isEmpty();
	}

	public List<IDocumentador> getDocumentadores()
	{
		return documentadores;
	}

	public void setDocumentadores(Object documentadores)
	{
		this.documentadores = new ArrayList<IDocumentador>();
		if (documentadores instanceof Iterable)
			for (Object o : (Iterable<?>) documentadores)
				if (o instanceof IDocumentador)
					this.documentadores.add((IDocumentador) o);
	}

	public void setIconos(MultiIcono iconos)
	{
		this.iconos = iconos;
	}

	/** El primer icono del nodo (con su ruta). */
	public IIcono getImagen()
	{
		return iconos == null ? new MultiIcono.Icono(null, null) : iconos.getIcono(0);
	}

	// ---------- delegacion al grafo
	public int getPosicionX()
	{
		return delegado() != null ? delegado().getPosicionX() : super.getPosicionX();
	}

	public int getPosicionY()
	{
		return delegado() != null ? delegado().getPosicionY() : super.getPosicionY();
	}

	public void setPosicionX(int x)
	{
		if (delegado() != null)
			delegado().setPosicionX(x);
		else
			super.setPosicionX(x);
	}

	public void setPosicionY(int y)
	{
		if (delegado() != null)
			delegado().setPosicionY(y);
		else
			super.setPosicionY(y);
	}

	public int getAncho()
	{
		return delegado() != null ? delegado().getAncho() : super.getAncho();
	}

	public int getAlto()
	{
		return delegado() != null ? delegado().getAlto() : super.getAlto();
	}

	public void setAncho(int ancho)
	{
		if (delegado() != null)
			delegado().setAncho(ancho);
		else
			super.setAncho(ancho);
	}

	public void setAlto(int alto)
	{
		if (delegado() != null)
			delegado().setAlto(alto);
		else
			super.setAlto(alto);
	}

	public String getNombre()
	{
		return delegado() != null ? delegado().getNombre() : super.getNombre();
	}

	public void setEscogido(boolean escogido)
	{
		if (delegado() != null)
			delegado().setEscogido(escogido);
		else
			super.setEscogido(escogido);
	}

	public boolean isEscogido()
	{
		return delegado() != null ? delegado().isEscogido() : super.isEscogido();
	}

	public void setSobrepasado(boolean sobrepasado)
	{
		if (delegado() != null)
			delegado().setSobrepasado(sobrepasado);
		else
			super.setSobrepasado(sobrepasado);
	}

	public boolean isSobrepasado()
	{
		return delegado() != null ? delegado().isSobrepasado() : super.isSobrepasado();
	}

	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (delegado() != null)
			delegado().setVisible(visible);
	}

	public boolean isVisible()
	{
		return delegado() != null ? delegado().isVisible() : super.isVisible();
	}

	public void setActivo(boolean activo)
	{
		super.setActivo(activo);
		if (delegado() != null)
			delegado().setActivo(activo);
	}

	public void setBorrado(boolean borrado)
	{
		super.setBorrado(borrado);
		if (delegado() != null)
			delegado().setBorrado(borrado);
	}

	public boolean determinarEscogencia(int x, int y)
	{
		return delegado() != null ? delegado().determinarEscogencia(x, y) : super.determinarEscogencia(x, y);
	}

	public boolean determinarEscogencia(MouseEvent e)
	{
		return delegado() != null ? delegado().determinarEscogencia(e) : super.determinarEscogencia(e);
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		AGrafo g = delegado();
		if (g == null)
		{
			super.dibujar(pintor, pizarra, aColor, token);
			return;
		}
		if (g.getPizarra() == null && pizarra != null)
			g.setPizarra(pizarra);
		if (g.isVisible())
			g.dibujar(pintor, pizarra, aColor, token);
		// la senal de su redimensionador (Frame, Particion, ... la pintan ellos mismos)
		if (g.isVisible() && g.isEscogido() && g instanceof ADibujo && ((ADibujo) g).redimensionador != null)
			((ADibujo) g).redimensionador.presentarSenalDeRedimencionamiento(g.getPosicionX(), g.getPosicionY(), g.getAncho(), g.getAlto(), pintor);
	}

	// ---------- raton: el envoltorio delega en su grafo
	public void mouseDown(MouseEvent e)
	{
		if (delegado() != null)
			delegado().mouseDown(e);
		else
			super.mouseDown(e);
	}

	public void mouseUp(MouseEvent e)
	{
		if (delegado() != null)
			delegado().mouseUp(e);
		else
			super.mouseUp(e);
	}

	public void mouseMove(MouseEvent e)
	{
		if (delegado() != null)
			delegado().mouseMove(e);
		else
			super.mouseMove(e);
	}

	public void mouseDoubleClick(MouseEvent e)
	{
		if (delegado() != null)
			delegado().mouseDoubleClick(e);
		else
			super.mouseDoubleClick(e);
	}

}
