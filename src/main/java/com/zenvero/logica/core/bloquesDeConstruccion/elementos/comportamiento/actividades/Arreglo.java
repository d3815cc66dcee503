/*
 * Represents an array attached to the border of its containing part. The array is drawn as a 40×10
 * or 10×40 strip divided into four cells, depending on which side it sits on.
 * restringirMovimientoAlrededorDeUnPerimetro snaps the array onto one edge of the parent's
 * rectangle and records that edge in posicionPerimetral, then re-centres the signature on it.
 * dibujar reads the same field to choose the orientation, so the array has to be constrained
 * before it is drawn. Coordinates are kept relative to parteContenedora, which must be an AGrafo
 * when the array is drawn or moved.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.APartePeriferica;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDePuerto;

import fGrafico.IPizarra;

import java.awt.Dimension;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Arreglo extends APartePeriferica
{
	static final long serialVersionUID = 1705197205;
	
	public Arreglo(String firma)
	{
		super(firma);
	}

	protected Arreglo(String firma, LineaDeTexto nombre)
	{
		super(firma, nombre);
	}

	protected void sombrear(GC g, int desdeLaDerecha)
	{
		// Un arreglo no se sombrea.
	}
	
	/**
	 * Perimeter codes as used below are 1 left, 2 right, 3 bottom and 4 top, so only the top and
	 * bottom edges are horizontal.
	 */
	boolean isHorizontal()
	{
		if ((posicionPerimetral == 3) || (posicionPerimetral == 4))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public void restringirMovimientoAlrededorDeUnPerimetro(Point pos, Dimension dimensiones, int offset)
	{
		// The orientation is read from the current edge, before this call changes it.
		offset = (isHorizontal() ? getAncho() >> 1 : getAlto() >> 1);
		int offsetAlto = getAlto() >> 1;
		int offsetAncho = getAncho() >> 1;
		
		// The first pass snaps to the top or bottom edge when within half the height of it, and
		// otherwise to the nearer of left or right.
		if (posicionY - offsetAlto <= pos.y)
		{
			posicionY = pos.y;
			posicionPerimetral = 4; 
		}
		else if (posicionY + offsetAlto >= pos.y + dimensiones.height) //(mi posición Y + mi altura) >= la posición Y de mi padre + la altura de mi padre (tope inferior).
		{
			posicionY = pos.y + dimensiones.height;
			posicionPerimetral = 3; 
		}
		else if ((posicionX - pos.x) < ((pos.x + dimensiones.width) - posicionX))
		{
			posicionX = pos.x;
			posicionPerimetral = 1; 
		}
		else 
		{
			posicionX = pos.x + dimensiones.width;
			posicionPerimetral = 2; 
		}
		
		// The second pass overrides the first. For example, with the parent at (0,0) sized 100×80,
		// a 40-wide array at x=50 and y=30 goes to the right edge in the first pass (distance 50
		// is not less than 50). Here 100+20 ≥ 100 also keeps it on the right, with code 2.
		if (posicionX - offsetAncho <= pos.x) //me estoy pasando de la izquierda de mi padre.
		{
			posicionX = pos.x;
			posicionPerimetral = 1; 
		}
		else if (posicionX + offsetAncho >= pos.x + dimensiones.width) //me estoy pasando de la derecha de mi padre.
		{
			posicionX = pos.x + dimensiones.width;
			posicionPerimetral = 2; 
		}
		else if (posicionY - pos.y < ((pos.y + dimensiones.height) - posicionY))
		{
			posicionY = pos.y;
			posicionPerimetral = 4; 
		}
		else
		{
			posicionY = pos.y + dimensiones.height;
			posicionPerimetral = 3; 
		}
		
		/*
		 * La firma se coloca en el centro del arreglo ya restringido.
		 */
		Punto p = new Punto(((AGrafo)parteContenedora).getPosicionX() + posicionX + (ancho >> 1) , ((AGrafo)parteContenedora).getPosicionY() + posicionY + (alto >> 1));
		firma.setPosicion(p);
	}
	
	public void dibujar(GC g, IPizarra p, boolean enColor, Object token)
	{
		// Converts the relative position into absolute canvas coordinates for drawing.
		int posX = ((AGrafo)parteContenedora).getPosicionX() + posicionX;
		int posY = ((AGrafo)parteContenedora).getPosicionY() + posicionY;
		Color cba = g.getBackground();		
		Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
		g.setBackground(cb);
		// Size is reset on every draw from the current edge, so it overrides any earlier size.
		if (isHorizontal())
		{
			ancho = 40;
			alto = 10;
		}
		else
		{
			ancho = 10;
			alto = 40;
		}
		
		g.fillRectangle(posX, posY, ancho, alto);
		g.setBackground(cba);
		cb.dispose();

		Color cfa = g.getForeground();
		Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
		g.setForeground(cf);
		
		g.drawRectangle(posX, posY, ancho, alto);
		// Three divider lines at 10, 20 and 30 px split the strip into four equal cells along its
		// length.
		if (isHorizontal())
		{
			g.drawLine(posX + 10, posY, posX + 10, posY + 10);
			g.drawLine(posX + 20, posY, posX + 20, posY + 10);
			g.drawLine(posX + 30, posY, posX + 30, posY + 10);
		}
		else
		{
			g.drawLine(posX, posY + 10, posX + 10, posY + 10);
			g.drawLine(posX, posY + 20, posX + 10, posY + 20);
			g.drawLine(posX, posY + 30, posX + 10, posY + 30);
		}
		g.setForeground(cfa);
		cf.dispose();
		
		firma.dibujar(g, p, enColor, null);
		
		// The selection marker is drawn last so it sits on top of the body and the signature.
		if (isEscogido())
			presentarEscogencia(posX, posY, ancho, alto, g);
	}
	
	public void presentarMenu(Object nodo, Menu popupmenu, MouseEvent e)
	{
	}
	
	public void presentarDialogo(IPizarra p, Object nodo, int opciones)
	{
		// The port dialog opens only for an array attached to a container. p is cast to Pizarra
		// and nodo to Nodo.
		if (parteContenedora != null)
		{
			Dialogo dialogo = new DialogoDePuerto(new Shell(), (Pizarra)p, 0, ((Nodo)nodo).getGrafo());
			dialogo.mostrar();
		}
	}
	
	/**
	 * Gives no gradient colors for this element.
	 */
	public Color crearColorDeFinDeDegradado()
	{
		return null;
	}
	
	public Color crearColorDeInicioDeDegradado()
	{
		return null;
	}
}
