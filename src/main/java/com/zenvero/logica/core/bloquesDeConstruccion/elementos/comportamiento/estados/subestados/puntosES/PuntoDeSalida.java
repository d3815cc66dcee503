/*
 * Draws a submachine exit point as a circle crossed by a vertical and a horizontal line through
 * its centre, with optional shadow and outline. dibujarEstado delegates to dibujarPuntoDeSalida,
 * which reuses the parent's fill and container-relative coordinates.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.puntosES;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

/**
 * Punto de salida de una submáquina de estados
 * 
 *
 */
public class PuntoDeSalida extends PuntoDeES {

	static final long serialVersionUID	= 1705197208;

	public PuntoDeSalida(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento) {
		super(nombreSimple, reglaDeContenimiento);
	}

	private void dibujarPuntoDeSalida(GC pintor, IPizarra pizarra, boolean aColor, Object contexto) { 
		int x = ((AGrafo)parteContenedora).getPosicionX() + posicionX;
		int y = ((AGrafo)parteContenedora).getPosicionY() + posicionY;
		
		//SOMBREADO
		if(isSombreado()) {
			// Shadow is a light oval offset by 3 pixels under a dark one offset by 2, drawn before
			// the fill so the fill covers most of it; the background is restored afterwards.
			Color cba = pintor.getBackground();
			pintor.setBackground(LandF.SWT_SOMBRA_CLARA);	
			pintor.fillOval(x+3,y+3, ancho, alto);
			pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
			pintor.fillOval(x+2,y+2, ancho, alto);			
			pintor.setBackground(cba);
		}
		
		//RELLENO
		rellenar(pintor, aColor);
		Color cfa = pintor.getForeground();
		Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
		// Without color, the outline and cross use whatever foreground the GC already has.
		if(aColor) pintor.setForeground(cf);
		//CORTONEADO
		if(isCortoneado()) pintor.drawOval(x, y, ancho, alto);
		// Centre found by halving with a shift: x=100 and ancho=20 give mitadx=110.
		int mitadx = x + (ancho >> 1);
		int mitady = y + (alto >> 1);
		// The cross is drawn whether or not the outline is.
		pintor.drawLine(mitadx, y, mitadx, y + alto);
		pintor.drawLine(x, mitady, x + ancho, mitady);
		// Foreground restored before the per-call color is disposed.
		pintor.setForeground(cfa);
		cf.dispose();
	}
	
	protected void dibujarEstado(GC pintor, IPizarra pizarra, boolean aColor, Object contexto) {
		dibujarPuntoDeSalida(pintor, pizarra, aColor, contexto);
	}
	
}
