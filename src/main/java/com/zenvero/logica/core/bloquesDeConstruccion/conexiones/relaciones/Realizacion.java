/*
 * Draws a relation edge whose final end is a triangle terminal, in one of two styles picked by
 * tipo: REALIZACION draws a dashed line with its terminals and central part, and IMPLEMENTACION
 * draws a solid line with only the central part. Each paint saves the painter's colour and line
 * style, draws, and then restores them. liberar first removes the implementation link when the
 * source graph is a Clase and the target is an Interface, and then runs the parent release.
 * presentarDialogo opens a DialogoDeRealizacion for editing this edge.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnTriangulo;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.gui.logica.api.uml.TRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.presentacion.dialogos.conexiones.relaciones.DialogoDeRealizacion;

import fGrafico.IMultiIcono;
import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Shell;

public class Realizacion
	extends RelacionGeneralizacionImplementacion
	implements TRealizacion {

	static final long serialVersionUID = 1705197206;

	public static final int REALIZACION = 0;
	public static final int IMPLEMENTACION = 1;

	/**
	 * Starts as REALIZACION. Any value other than REALIZACION takes the implementation path in
	 * hacerDibujo.
	 */
	private int tipo = REALIZACION;

	public Realizacion(String nombre, IMultiIcono iconosDeSeleccion, boolean movimientoLibre) {
		this(nombre, iconosDeSeleccion, movimientoLibre, REALIZACION);
	}

	/**
	 * Constructor de la clase.
	 */
	public Realizacion(String nombre, IMultiIcono iconosDeSeleccion, boolean movimientoLibre, int tipo) {
		super(nombre, iconosDeSeleccion, null, null, new TerminalEnTriangulo(), movimientoLibre);
		// The stroke is solid only for IMPLEMENTACION. Both drawing methods set this again on
		// every paint.
		setTrazoContinuo(tipo == IMPLEMENTACION);
		this.tipo = tipo;
	}

	/**
	 * Constructor de la clase.
	 */
	public Realizacion(
		String nombre,
		IMultiIcono iconosDeSeleccion,
		String tipoDeRecta,
		boolean movimientoLibre,
		int tipo) {
		super(nombre, iconosDeSeleccion, null, null, new TerminalEnTriangulo(), tipoDeRecta, movimientoLibre);
		setTrazoContinuo(tipo == IMPLEMENTACION);
		this.tipo = tipo;
	}

	/**
	 * Se redefine el método que libera al elemento. Si el nodo fuente es una clase y
	 * el objetivo una interface, se quita la implementación de la clase.
	 */
	public void liberar() {
		// Both nodoFuente and nodoObjetivo must be set here, because both are dereferenced.
		AGrafo gf = (AGrafo) nodoFuente.getGrafo();
		AGrafo go = (AGrafo) nodoObjetivo.getGrafo();
		if (gf instanceof Clase && go instanceof Interface) {
			((Clase) gf).quitarImplementacion(go);
		} //end if
		// The class-to-interface link is removed before the parent release runs.
		super.liberar();
	} // end liberar()

	private void dibujarTipoRealizacion(GC pintor, IPizarra pizarra, boolean aColor) {
		Color cfa = pintor.getForeground();
		// A new Color is built from the edge's colour on each paint. It is disposed at the end
		// because SWT colours hold system resources.
		Color cf = new Color(null, color.r, color.g, color.b);
		pintor.setForeground(cf);

		// The current line style is saved so it can be restored after the dashed stroke is
		// applied.
		int strokeAnterior = pintor.getLineStyle();
		setTrazoContinuo(false);
		setContinuidadDelTrazo(pintor);

		Punto p1I = new Punto();
		Punto p1F = new Punto();
		Punto p2I = new Punto();
		Punto p2F = new Punto();
		Punto pII = new Punto();
		Punto pIF = new Punto();
		// With one end connected, the pending arc is drawn. With both ends connected, the
		// connected arc is drawn. Otherwise the six points keep their default values and no line
		// is traced.
		if (estaMedioAtado()) {
			dibujarArcoPorConectar(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		} else {
			if (estaAtado())
				dibujarArcoConectado(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		} //end if

		// The line style is restored before the terminals and central part are drawn, so they are
		// not dashed.
		pintor.setLineStyle(strokeAnterior);
		dibujarTerminales(pintor, aColor, p1I, p1F, p2I, p2F);
		dibujarCentral(pintor, aColor, pII, pIF);

		// Selection points are painted only when both ends are attached.
		if (estaAtado())
			implementadorDeRecta.pintarPuntosDeEscogencia(pintor);

		pintor.setForeground(cfa);

		cf.dispose();
	} //end dibujarTipoRealizacion

	private void dibujarTipoImplementacion(GC pintor, IPizarra pizarra, boolean aColor) {
		Color cfa = pintor.getForeground();
		Color cf = new Color(null, color.r, color.g, color.b);
		pintor.setForeground(cf);

		int strokeAnterior = pintor.getLineStyle();
		// The implementation style uses a solid stroke.
		setTrazoContinuo(true);
		setContinuidadDelTrazo(pintor);

		Punto p1I = new Punto();
		Punto p1F = new Punto();
		Punto p2I = new Punto();
		Punto p2F = new Punto();
		Punto pII = new Punto();
		Punto pIF = new Punto();
		if (estaMedioAtado()) {
			dibujarArcoPorConectar(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		} else {
			if (estaAtado())
				dibujarArcoConectado(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		} //end if

		pintor.setLineStyle(strokeAnterior);
		// Unlike the realization style, this path draws no terminals, only the central part.
		dibujarCentral(pintor, aColor, pII, pIF);

		if (estaAtado())
			implementadorDeRecta.pintarPuntosDeEscogencia(pintor);

		pintor.setForeground(cfa);

		cf.dispose();
	} //end dibujarTipoImplementacion

	/**
	 * Se redefine el método que dibuja al elemento.
	 */
	public void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor) {
		// Any tipo that is not REALIZACION, including unknown values, is drawn as an
		// implementation.
		if (tipo == REALIZACION)
			dibujarTipoRealizacion(pintor, pizarra, aColor);
		else
			dibujarTipoImplementacion(pintor, pizarra, aColor);
	} //end hacerDibujo

	/**
	 * Se redefine el método que presenta el diálogo de realización.
	 */
	public void presentarDialogo(final IPizarra pizarra, final Object arco, int opciones) {
		// aprobar can return null, and in that case no dialog is shown and the board is not
		// repainted.
		DialogoDeArco dialogo = new DialogoDeRealizacion().aprobar(new Shell(), 0, this, pizarra);
		if (dialogo != null) {
			dialogo.setArco(this);
			dialogo.mostrar();
			// The board is redrawn after the dialog is shown.
			pizarra.presentar();
		} //end if
	} //end presentarDialogo

	public int getTipo() {
		return tipo;
	}

	/**
	 * Changing tipo does not touch the stroke right away. The next hacerDibujo sets it from the
	 * new value.
	 */
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
} //end class Realizacion
// ********* fin de la clase Realizacion *****************
