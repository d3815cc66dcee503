package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.trazo.central.ACentral;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;

import fGrafico.IMultiIcono;
import fGrafico.IPizarra;
import fGrafico.IPoseedorDeTexto;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;

public abstract class Relacion
	extends Arco
	implements IPoseedorDeTexto {
	static final long serialVersionUID = 1705197204;

	protected Cadena estereotipo;

	public Relacion(
		String nombre,
		IMultiIcono iconosDeSeleccion,
		ATerminal terminalInicial,
		ACentral central,
		ATerminal terminalFinal,
		boolean movimientoLibre) {
		super(nombre, iconosDeSeleccion, terminalInicial, central, terminalFinal, movimientoLibre);
		color = LandF.paletaActual.getColor("COLOR_DE_LINEA");
		estereotipo = new Cadena();
		estereotipo.getLineaDeTexto().setTexto("");
		estereotipo.setUbicado(false);
	} // end Relacion

	public Relacion(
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
		color = LandF.paletaActual.getColor("COLOR_DE_LINEA");
		estereotipo = new Cadena();
		estereotipo.getLineaDeTexto().setTexto("");
		estereotipo.setUbicado(false);
	} // end Relacion

	/**
	 * Métodos peculiares.
	 */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object auxiliar) {
		super.dibujar(pintor, pizarra, aColor, null);
		if (nodoFuente != null && nodoObjetivo != null) {
			Punto puntoIntermedio = new Punto();
			Punto puntoII = new Punto();
			Punto puntoIF = new Punto();
			getImplementadorDeRecta().getPuntosIntermedios(puntoII, puntoIF);
			getImplementadorDeRecta().hallarPuntoIntermedio(puntoII, puntoIF, puntoIntermedio, 0.5f);
			estereotipo.setPosicion(puntoIntermedio);
			estereotipo.darVectorDeGiro(implementadorDeRecta.getPuntoPreInicial(), implementadorDeRecta.getPuntoPreFinal());
			estereotipo.dibujar(pintor, pizarra, aColor, null);
		} //end if
	} // end dibujar

	public Cadena getEstereotipo() {
		return estereotipo;
	}

	public void setEstereotipo(Cadena estereotipo) {
		synchronized (this) {
			this.estereotipo = estereotipo;
		}
	}
	/**
	 * Método que se ejecuta si se pulsa el mouse con este objeto activo. El objeto
	 * MouseEvent e define el evento del mouse.
	 */
	public void mouseDown(MouseEvent e) {
		super.mouseDown(e);
		estereotipo.mouseDown(e);
		setTrabajando(estereotipo.getLineaDeTexto().isEscogido());
	} // end mouseDown

	/**
	 * Método que se ejecuta si se arrastra el mouse con este objeto activo. El objeto
	 * MouseEvent e define el evento del mouse.
	 */
	public void mouseMove(MouseEvent e) {
		super.mouseMove(e);
		estereotipo.mouseMove(e);
	} // end mouseMove

	/**
	 * Método que se ejecuta si se hace doble clic con este objeto activo. El objeto
	 * MouseEvent e define el evento del mouse.
	 */
	public void mouseDoubleClick(MouseEvent e) {
		super.mouseDoubleClick(e);
		estereotipo.mouseDoubleClick(e);
	} // end mouseDoubleClick

	/**
	 * Método que se ejecuta si se deja de pulsar el mouse con este objeto activo. El
	 * objeto MouseEvent e define el evento del mouse.
	 */
	public void mouseUp(MouseEvent e) {
		super.mouseUp(e);
		estereotipo.mouseUp(e);
	} // end mouseUp

	public String getNombre() {
		return estereotipo.getLineaDeTexto().getTexto();
	}
	public void setNombre(String nombre) {
		estereotipo.getLineaDeTexto().setTexto(nombre);
	}
} // end class Relacion
// *********** fin de la clase Relacion ******************
