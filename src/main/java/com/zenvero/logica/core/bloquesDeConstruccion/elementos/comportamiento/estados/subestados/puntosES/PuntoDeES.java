/*
 * Draws and manages an entry/exit point of a state submachine as a small 20×20 state attached to a
 * containing part. Its position is stored relative to that container: each drawing method adds the
 * container's AGrafo origin to posicionX/posicionY, so setParteContenedora must run before any
 * painting. rellenar fills the oval either flat or with a white-to-fill gradient, and
 * presentarEscogenciaYSobrepaso draws selection, hover and arc-binding feedback with tooltips.
 * Subclasses such as PuntoDeSalida draw the outline on top of this fill.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.puntosES;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import fGrafico.IContenedorDePartesPerifericas;
import fGrafico.IPeriferico;
import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;

/**
 * Punto de entrada/salida; esta clase es la madre de puntos de entrada/salida de submáquinas de estado 
 * 
 *
 */
public class PuntoDeES extends Estado implements IPeriferico {

	static final long serialVersionUID	= 1705197207;

	/**
	 * Container this point hangs on; the code casts it to AGrafo for coordinates and to
	 * AElementoVisual in setParteContenedora, so it must be both.
	 */
	protected IContenedorDePartesPerifericas parteContenedora;

	public PuntoDeES(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento) {
		super(nombreSimple, reglaDeContenimiento);
		alto = 20;
		ancho = 20;
		// No resize handle: presentarEscogenciaYSobrepaso checks for null and skips the resize
		// marker, so the 20×20 size is kept.
		redimensionador = null;
	}

	protected void rellenar(GC pintor, boolean aColor) {
		if(aColor && isRellenado()) {
			// Absolute position is the container origin plus this point's offset, e.g. container
			// at (200, 80) and offset (-10, 30) gives (190, 110).
			int x = ((AGrafo)parteContenedora).getPosicionX() + posicionX;
			int y = ((AGrafo)parteContenedora).getPosicionY() + posicionY;
			// Created on each call and disposed after either branch, at the end of the block.
			Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
			if(isDegradado()) {
				// The pattern changes GC state; saving it first and restoring it after dispose
				// keeps later drawing unaffected.
				Object[] dataAnteriorGC = sacarGCData(pintor);
				int mitad = x + ancho/2;
				// Vertical gradient along the centre column: for x=100 and ancho=20, mitad is 110,
				// running from white at y to the fill color at y+alto.
				Pattern patron = new Pattern(Display.getCurrent(), mitad, y, mitad, y + alto, LandF.SWT_BLANCO, cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillOval(x, y, ancho, alto);
				patron.dispose();
				reestablecerGCData(pintor, dataAnteriorGC);
			}
			else {
				// The previous background is kept so the flat fill leaves the GC as it found it.
				Color cba = pintor.getBackground();
				pintor.setBackground(cb);	
				pintor.fillOval(x, y, ancho, alto);
				pintor.setBackground(cba);
			}
			cb.dispose();
		}
	}
	
	public void iniciarLaUbicacionDelTexto() { ; }

	protected void presentarEscogenciaYSobrepaso(GC pintor, IPizarra pizarra, boolean aColor, Object contexto) {
		int x = ((AGrafo)parteContenedora).getPosicionX() + posicionX;
		int y = ((AGrafo)parteContenedora).getPosicionY() + posicionY;
		if(redimensionador != null && isEscogido()) redimensionador.presentarSenalDeRedimencionamiento(x,y,ancho,alto,pintor);
		if(isEscogido()) {
			presentarEscogencia(x, y, ancho, alto, pintor);
		}
		else if(isSobrepasado()) {
			// While an arc is being bound, hover shows whether this point accepts it: level 1 with
			// the PuedeAtar tooltip, level 2 with NoPuedeAtar; the board must be a Pizarra for
			// these casts.
			if( ((Pizarra)pizarra).estaAtandoseUnArco() ) {
				if( ((Pizarra)pizarra).puedeElArcoAtarseAEsteGrafo(this) ) {
					presentarSobrepaso(x, y, ancho, alto, pintor, 1);
					String mensaje = MarcoDeTrabajoUML.tooltips.getString("PuedeAtar");
					String rutaPNG = MarcoDeTrabajoUML.tooltips.getString("PuedeAtarPNG");
					dibujarCharlador(pintor, pizarra, aColor, contexto, mensaje, rutaPNG);
				}
				else {
					presentarSobrepaso(x, y, ancho, alto, pintor, 2);
					String mensaje = MarcoDeTrabajoUML.tooltips.getString("NoPuedeAtar");
					String rutaPNG = MarcoDeTrabajoUML.tooltips.getString("NoPuedeAtarPNG");
					dibujarCharlador(pintor, pizarra, aColor, contexto, mensaje, rutaPNG);
				}
			}
			else {
				// Plain hover: level 1 highlight plus the presenter's decorators, with no tooltip.
				presentarSobrepaso(x, y, ancho, alto, pintor, 1);
				presentador.prenderDecoradores(pintor, pizarra, aColor);
			}
		}
	}
    
	protected int getOpcionesPresentablesDelDialogo() {
		return 8192;
	}
	
	public void setParteContenedora(IContenedorDePartesPerifericas parteContenedora) {
		this.parteContenedora = parteContenedora;
		// Copies the container's own enclosing element, so this point reports the same enclosing
		// element as its container.
		this.elementoVisualEnElQueEstaContenido = ((AElementoVisual)parteContenedora).getElementoVisualEnElQueEstaContenido();
	}

	public int getOrigenEnXDelContenedor() { return ((AGrafo)parteContenedora).getPosicionX(); }

	public int getOrigenEnYDelContenedor() { return ((AGrafo)parteContenedora).getPosicionY(); }

	/**
	 * Ignored; the enclosing element is only set through setParteContenedora.
	 */
	public void setElementoVisualEnElQueEstaContenido(AElementoVisual nodo) { ; }
}
