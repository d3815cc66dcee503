/*
 * Represents a combined fragment as a Frame on a board, named from the label resources and given
 * an injected containment rule. A mouse press, after the Frame's own handling, finds the relevant
 * board and drops this fragment's selection when other nodes or arcs are already pre-selected, so
 * it does not stay selected alongside them. Serialization saves the board as its TPizarra form and
 * rebuilds a Pizarra from it on reading.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.TFragmentoCombinado;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.gui.repositorio.entidades.TPizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion.DialogoDeFragmentoCombinado;

import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Shell;

/**
 * clase central de los fragmentos combinados; es gráfica.
 * 
 *
 */
public class FragmentoCombinado extends Frame implements TFragmentoCombinado {
	
	static final long serialVersionUID = 1705197206;

	public FragmentoCombinado(String nombreSimple, Pizarra pizarra, IReglaDeContenimiento regla) {
		super(nombreSimple, pizarra);
		reglaDeContenimiento = regla;
		setNombre( MarcoDeTrabajoUML.etiquetas.getString("FragmentoCombinado") );
	}

	public void presentarDialogo(IPizarra pizarra, Object contexto, int opciones) {
		// contexto must be a Nodo; the dialog gets a new Shell each time it is shown.
		Dialogo dialogo = new DialogoDeFragmentoCombinado(new Shell(), 0, (Nodo)contexto, pizarra);
		dialogo.mostrar();
	}

	private boolean hayOtroNodoOArcoEscogidoPorAdelantado(Pizarra pizarra) {
		// True when any arc is pre-selected, or when this fragment is selected and more than one
		// node is pre-selected, since && binds tighter than ||.
		if(isEscogido() && pizarra.getNodosEscogidosPorAdelantado().size() > 1 || !pizarra.getArcosEscogidosPorAdelantado().isEmpty()) {
			return true;
		}
		return false;
	}
	
	private void verificarContenencias(Pizarra pizarra, MouseEvent e, boolean correcionDeCoordenadaSiSeEstaContenido) {
		if(hayOtroNodoOArcoEscogidoPorAdelantado(pizarra) && isEscogido()) escogido = false;
	}

	public void mouseDown(MouseEvent e) {
		super.mouseDown(e);
		Pizarrita ev = (Pizarrita)getElementoVisualEnElQueEstaContenido();
		// Inside a Pizarrita its board is used; otherwise the board comes from the "pizarra" data
		// of the Canvas that fired the event, so the source must be a Canvas.
		Pizarra pizarra = (ev != null) ? ev.getPizarra() : (Pizarra)((Canvas)e.getSource()).getData("pizarra");
		verificarContenencias(pizarra, e, ev != null);
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.defaultWriteObject();
		// Written after the default fields; readObject must read them back in the same order.
		s.writeObject( pizarra.obtenerTPizarra() );
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		s.defaultReadObject();
		// Rebuilds the board from the saved TPizarra, passing null as the first argument.
		pizarra = new Pizarra( null, (TPizarra)s.readObject() );
	}
	
}
