/*
 * Draws a coregion marker for combined fragments: a top and a bottom horizontal bar, each with
 * 10-pixel end ticks pointing inward, like brackets at both ends. It uses absolute coordinates,
 * resizes only vertically, and clamps its size to at least ANCHO by ALTO whenever it is drawn. The
 * naming, dialog, menu and gradient hooks of its parent types are left empty or return null.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorVertical;
import com.gui.logica.api.uml.TCorregion;
import com.zenvero.PaletaUML;

import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;

/**
 * Corregiones de los fragmentos combinados
 * 
 *
 */
public class Corregion extends ADibujo implements TCorregion {
	
	static final long serialVersionUID = 1705197204;

	/**
	 * Minimum height and width, enforced each time dibujar runs.
	 */
	public static final int ALTO	= 40;
	public static final int ANCHO	= 15;

	public Corregion(int x, int y, int largo, int alto) { 
		// Initial geometry and resizer are assigned while holding this object's monitor.
		synchronized(this) {
			posicionX = x;
			posicionY = y;
			ancho = largo;
			this.alto = alto;
			colorDeContorno = PaletaUML.COLOR_DE_LINEA;
			redimensionador = new RedimensionadorVertical(null, this);	//solo se redimencionará en vertical
		}
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object contexto) {
		if(isVisible()) {
			// Clamping writes back to the fields, so a marker smaller than 15×40 grows permanently
			// on its first draw; e.g. alto 25 becomes 40.
			alto = (alto < ALTO) ? ALTO : alto;
			ancho = (ancho < ANCHO) ? ANCHO : ancho;
			Color cfa = pintor.getForeground();

			//SOMBREADO
			if(isSombreado()) {
				// Shadow is drawn before the outline so the outline lies over it: a dark copy
				// shifted 1 pixel, then a light copy shifted 2, at the current line width since
				// width 2 is set only afterwards.
				pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
				sombrear(pintor, 1);
				pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
				sombrear(pintor, 2);
			}

			// Outline color is created per draw and disposed at the end, after the old foreground
			// is restored.
			Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
			pintor.setForeground(cf);
			int anchoDeLaLinea = pintor.getLineWidth();
			// The previous width is saved and restored once the six lines are drawn, so the
			// selection marks and later shapes use the original width.
			pintor.setLineWidth(2);
			//LINEA HORIZONTAL DE ARRIBA DEL RECTANGULO
			pintor.drawLine(posicionX, posicionY, posicionX + ancho, posicionY);
			//DIVISORIA VERTICAL IZQUIERDA
			pintor.drawLine(posicionX, posicionY, posicionX, posicionY + 10);
			//DIVISORIA VERTICAL DERECHA
			pintor.drawLine(posicionX + ancho, posicionY, posicionX + ancho, posicionY + 10);
			//LINEA HORIZONTAL DE ABAJO DEL RECTANGULO
			pintor.drawLine(posicionX, posicionY + alto, posicionX + ancho, posicionY + alto);
			//DIVISORIA VERTICAL IZQUIERDA
			pintor.drawLine(posicionX, posicionY + alto, posicionX, posicionY + alto - 10);
			//DIVISORIA VERTICAL DERECHA
			pintor.drawLine(posicionX + ancho, posicionY + alto, posicionX + ancho, posicionY + alto - 10);
			
			pintor.setLineWidth(anchoDeLaLinea);
			if(isEscogido()) presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
			
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	/**
	 * Draws the same bracket shape shifted by pasos pixels: horizontal bars move down and ticks
	 * move right, so with pasos 2, posicionY 50 and alto 40 the bottom shadow bar lies at y 92.
	 */
	protected void sombrear(GC pintor, int pasos) {
		//LINEA HORIZONTAL DE ARRIBA DEL RECTANGULO
		pintor.drawLine(posicionX, posicionY + pasos, posicionX + ancho, posicionY + pasos);
		//DIVISORIA VERTICAL IZQUIERDA
		pintor.drawLine(posicionX + pasos, posicionY, posicionX + pasos, posicionY + 10);
		//DIVISORIA VERTICAL DERECHA
		pintor.drawLine(posicionX + ancho + pasos, posicionY, posicionX + ancho + pasos, posicionY + 10);
		//LINEA HORIZONTAL DE ABAJO DEL RECTANGULO
		pintor.drawLine(posicionX, posicionY + alto + pasos, posicionX + ancho, posicionY + alto + pasos);
		//DIVISORIA VERTICAL IZQUIERDA
		pintor.drawLine(posicionX + pasos, posicionY + alto, posicionX + pasos, posicionY + alto - 10);
		//DIVISORIA VERTICAL DERECHA
		pintor.drawLine(posicionX + ancho + pasos, posicionY + alto, posicionX + ancho + pasos, posicionY + alto - 10);
	}
	
	/**
	 * No gradient colors: both factory methods return null; the name is always null and setNombre
	 * ignores its argument.
	 */
	public Color crearColorDeFinDeDegradado() { return null; }
	
	public Color crearColorDeInicioDeDegradado() { return null; }
	
	public String getNombre() { return null; }
	
	/**
	 * This marker offers no dialog and no context menu.
	 */
	public void presentarDialogo(IPizarra pizarra, Object contexto, int opciones) { ; }
	
	public void presentarMenu(Object contexto, Menu menu, MouseEvent e) { ; }
	
	public void setNombre(String nombre) { ; }

}
