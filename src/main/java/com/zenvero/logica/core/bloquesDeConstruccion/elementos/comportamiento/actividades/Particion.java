/*
 * Draws an activity partition as a sub-board (Pizarrita) with a centered name label, and keeps its
 * size large enough for that name. dibujar paints in a fixed order: fill, the inherited board
 * content, a two-tone shadow, an optional outline, the name, then resize handles when selected.
 * Every colour it sets on the GC is restored, and every SWT Color or Pattern it creates is
 * disposed within the same call. Serialization writes the board's TPizarra instead of the board
 * and rebuilds a Pizarra from it when read back.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.TParticion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.gui.repositorio.entidades.TPizarra;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.actividades.DialogoDeParticion;

import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/*
 * Las particiones son pizarritas.
 */
public class Particion extends Pizarrita implements TParticion
{
	static final long serialVersionUID = 1705197205;
	
	LineaDeTexto nombre;
	
	public Particion(String nombre, Pizarra parent, IReglaDeContenimiento ncero) 
	{
		super(null, parent, ncero);
		visible = true;
		// Label text given here is what getNombre, setNombre, centering and minimum sizing all
		// read.
		this.nombre = new LineaDeTexto(nombre, (byte)6);
	}
	
	protected void definirAreaMinima(final GC g)
	{
		Point p = g.textExtent(nombre.getTexto());
		// Grows but never shrinks: a 40x14 name text forces alto to at least 26 and ancho to at
		// least 55.
		alto = alto < (p.y + 12) ? p.y + 12 : alto;
		this.setAncho(ancho < (p.x + 15) ? p.x + 15 : ancho);
	}

	protected int centrar(String elNombre, GC g)
	{
		// Half the spare width, via a right shift: ancho 100 and text width 40 give 30. A text
		// wider than ancho yields a negative offset.
		return (ancho - g.textExtent(elNombre).x) >> 1;
	}
	
	protected void sombrear(GC g)
	{
		Color cfa = g.getForeground();
		// +--+
		// |  | +--+
		// +--+ |  |
		//      +--+
		g.setForeground(LandF.SWT_SOMBRA_OSCURA);
		g.drawLine(posicionX + 1, posicionY + alto + 1, posicionX + ancho + 1, posicionY + alto + 1);
		g.drawLine(posicionX + ancho + 1, posicionY + 1, posicionX + ancho + 1, posicionY + alto + 1);
		g.setForeground(LandF.SWT_SOMBRA_CLARA);
		g.drawLine(posicionX + 2, posicionY + alto + 2, posicionX + ancho + 2, posicionY + alto + 2);
		g.drawLine(posicionX + ancho + 2, posicionY + 2, posicionX + ancho + 2, posicionY + alto + 2);
		
		g.setForeground(cfa);
	}
	
	/**
	 * Rellena el bloque con su color.
	 */
	private void colorear(GC g, boolean color)
	{
		Color cba = g.getBackground();
		Color cfa = g.getForeground();
		Color cb = null;
		Pattern patron = null;
		Color ci = null;
		
		// Without colour mode or fill, nothing is painted, but the saved colours are still put
		// back.
		if ((color) && (isRellenado()))
		{
			
			if (isDegradado())
			{
				ci = crearColorDeInicioDeDegradado();
				cb = crearColorDeFinDeDegradado();
				int mitad = ancho / 2;
				// Vertical gradient running from the top edge to the bottom edge.
				patron = new Pattern(Display.getCurrent(), mitad, posicionY, mitad, posicionY + alto, ci, cb);
				g.setBackgroundPattern(patron);
			}
			else
			{
				com.apariencia.Color c = this.getColorDeRelleno();
				cb = new Color(null, c.r, c.g, c.b);
				g.setBackground(cb);
			}
			
			g.fillRectangle(posicionX, posicionY, ancho, alto);
			// cb exists in both branches. In the gradient case the pattern is detached from the GC
			// before it is disposed.
			cb.dispose();
			
			if (patron != null)
			{
				ci.dispose();
				g.setBackgroundPattern(null);
				patron.dispose();
			}
		}
		g.setBackground(cba);
		g.setForeground(cfa);
	}
	
	public void dibujar(GC g, IPizarra p, boolean enColor, Object token) 
	{
		// Filling first keeps the board content visible over the background, and shadow and
		// outline are drawn on top.
		this.colorear(g, enColor);
		super.dibujar(g, p, enColor, token);
		this.sombrear(g);
		
		Color cfa = g.getForeground();
		// Created per call and disposed once the previous foreground is restored.
		Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
		g.setForeground(cf);
		
		if (isCortoneado()) g.drawRectangle(posicionX, posicionY, ancho, alto);
		
		g.setForeground(cfa);
		cf.dispose();
		// Repositioned on every draw, so the label follows moves and resizes: centered
		// horizontally, 3px below the top edge.
		nombre.setPosicionX(posicionX + centrar(this.nombre.getTexto(), g));
		nombre.setPosicionY(posicionY + 3);
		nombre.dibujar(g, p, enColor, token);
		
		if ((isEscogido()) &&
		    (redimensionador != null))
			redimensionador.presentarSenalDeRedimencionamiento(posicionX, posicionY, ancho, alto, g);
		
	}
	
	public void presentarDialogo(IPizarra p, Object nodo, int opciones)
	{
		// Each call opens the partition dialog on a new Shell.
		Dialogo dialogo = new DialogoDeParticion(new Shell(), 0, (Nodo)nodo, p);
		dialogo.mostrar();
	}

	public String getNombre()
	{
		return nombre.getTexto();
	}
	
	public void setNombre(String n)
	{
		nombre.setTexto(n);
	}
	
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.defaultWriteObject();
		/* 
		 * Se salva el TPizarra de la pizarra en lugar de la pizarra misma.
		 */
		s.writeObject(pizarra.obtenerTPizarra());
	}
	
	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException
	{
		s.defaultReadObject();
		/* 
		 * La pizarra se reconstruye a partir del TPizarra salvado.
		 */
		pizarra = new Pizarra(null, (TPizarra)s.readObject());
	}
}
