/*
 * Abstract base for generalization and implementation relations, whose constructors pass their
 * terminals, central part and movement flag straight to Relacion. One constructor also takes a
 * line type. getLineasDeTextos reports the stereotype's text line as the relation's only text.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.fGrafico.logica.corazon.grafo.texto.ATexto;
import com.fGrafico.logica.corazon.trazo.central.ACentral;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;

import fGrafico.IMultiIcono;

import java.util.Vector;

public abstract class RelacionGeneralizacionImplementacion
	extends Relacion {
	static final long serialVersionUID = 1705197205;

	public RelacionGeneralizacionImplementacion(
		String nombre,
		IMultiIcono iconosDeSeleccion,
		ATerminal terminalInicial,
		ACentral central,
		ATerminal terminalFinal,
		boolean movimientoLibre) {
		super(nombre, iconosDeSeleccion, terminalInicial, central, terminalFinal, movimientoLibre);
	} //end RelacionGeneralizacionImplementacion

	public RelacionGeneralizacionImplementacion(
		String nombre,
		IMultiIcono iconosDeSeleccion,
		ATerminal terminalInicial,
		ACentral central,
		ATerminal terminalFinal,
		String tipoDeRecta,
		boolean movimientoLibre) {
		super(
			nombre,
			iconosDeSeleccion,
			terminalInicial,
			central,
			terminalFinal,
			tipoDeRecta,
			movimientoLibre);
	} // end RelacionGeneralizacionImplementacion

	/**
	 * Método que entrega un conjunto de objetos ATexto contenidos en esta relación.
	 */
	public Vector getLineasDeTextos() {
		// The vector always holds exactly one entry, the stereotype's line. This means estereotipo
		// must be non-null when the method is called.
		Vector<ATexto> lineasDeTexto = new Vector<>();
		lineasDeTexto.add(estereotipo.getLineaDeTexto());
		return lineasDeTexto;
	} // end getLineasDeTextos()
}
// ***************fin de la clase RelacionGeneralizacionImplementacion**************
