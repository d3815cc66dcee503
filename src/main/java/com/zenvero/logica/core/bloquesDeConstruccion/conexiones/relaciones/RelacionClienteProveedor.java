package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.fGrafico.logica.corazon.grafo.texto.ATexto;
import com.fGrafico.logica.corazon.trazo.central.ACentral;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.presentacion.dialogos.conexiones.relaciones.DialogoDeAsociacion;

import fGrafico.IMultiIcono;
import fGrafico.IPizarra;

import java.util.Vector;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Shell;

public abstract class RelacionClienteProveedor
	extends Relacion {

	static final long serialVersionUID = 1705197205;

	protected Atributo rolDelCliente = new Atributo(null);
	protected Atributo rolDelProveedor;

	public RelacionClienteProveedor(
		String nombre,
		IMultiIcono iconosDeSeleccion,
		ATerminal terminalInicial,
		ACentral central,
		ATerminal terminalFinal,
		boolean movimientoLibre) {
		super(nombre, iconosDeSeleccion, terminalInicial, central, terminalFinal, movimientoLibre);
		rolDelCliente.getFirma().setTexto("");
		rolDelProveedor = new Atributo(null);
		rolDelProveedor.getFirma().setTexto("");
	} //end RelacionClienteProveedor

	public RelacionClienteProveedor(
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
		rolDelCliente.getFirma().setTexto("");
		rolDelProveedor = new Atributo(null);
		rolDelProveedor.getFirma().setTexto("");
	} //end RelacionClienteProveedor

	/**
	 * Métodos peculiares de la clase.
	 */
	public Atributo getRolDelCliente() {
		return rolDelCliente;
	}

	public void setRolDelCliente(Atributo rolDelCliente) {
		synchronized (this) {
			this.rolDelCliente = rolDelCliente;
		}
	}

	public Atributo getRolDelProveedor() {
		return rolDelProveedor;
	}

	public void setRolDelProveedor(Atributo rolDelProveedor) {
		synchronized (this) {
			this.rolDelProveedor = rolDelProveedor;
		}
	}

	/**
	 * Método que dibuja al objeto.
	 */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object auxiliar) {
		super.dibujar(pintor, pizarra, aColor, null);
		if (nodoFuente != null && nodoObjetivo != null) {
			rolDelCliente.setPosicion(puntoInicial);
			rolDelCliente.darVectorDeGiro(implementadorDeRecta.getPuntoPreInicial(), puntoInicial);
			rolDelCliente.dibujar(pintor, pizarra, aColor, null);
			rolDelProveedor.setPosicion(puntoFinal);
			rolDelProveedor.darVectorDeGiro(implementadorDeRecta.getPuntoPreFinal(), puntoFinal);
			rolDelProveedor.dibujar(pintor, pizarra, aColor, null);
		} //end if
	} //end dibujar

	/**
	 * Método que entrega un conjunto de objetos ATexto contenidos en esta relación.
	 */
	public Vector getLineasDeTextos() {
		Vector<ATexto> lineasDeTexto = new Vector<>();
		lineasDeTexto.add(estereotipo.getLineaDeTexto());
		lineasDeTexto.add((ATexto) rolDelCliente.getFirma());
		lineasDeTexto.add((ATexto) rolDelProveedor.getFirma());
		return lineasDeTexto;
	} //end getLineasDeTextos()

	/**
	 * Método que presenta el diálogo de asociaciones.
	 */
	public void presentarDialogo(IPizarra pizarra, Object objetoInicial, int opciones) {
		DialogoDeArco dialogo =
			new DialogoDeAsociacion().aprobar(new Shell(), 0, this, pizarra);
		if (dialogo != null) {
			dialogo.setArco(this);
			dialogo.mostrar();
			pizarra.presentar();
		} //end if
	} //end presentarDialogo

	/**
	 * Método que se ejecuta si se pulsa el mouse con este objeto activo. El objeto
	 * MouseEvent e define el evento del mouse.
	 */
	public void mouseDown(MouseEvent e) {
		super.mouseDown(e);
		rolDelCliente.mouseDown(e);
		rolDelProveedor.mouseDown(e);
		setTrabajando(
			rolDelCliente.isEscogido()
				|| estereotipo.getLineaDeTexto().isEscogido()
				|| rolDelProveedor.isEscogido());
	} //end mouseDown

	/**
	 * Método que se ejecuta si se arrastra el mouse con este objeto activo. El objeto
	 * MouseEvent e define el evento del mouse.
	 */
	public void mouseMove(MouseEvent e) {
		super.mouseMove(e);
		rolDelCliente.mouseMove(e);
		rolDelProveedor.mouseMove(e);
	} //end mouseMove

	/**
	 * Método que se ejecuta si se hace doble clic con este objeto activo. El objeto
	 * MouseEvent e define el evento del mouse.
	 */
	public void mouseDoubleClick(MouseEvent e) {
		super.mouseDoubleClick(e);
		rolDelCliente.mouseDoubleClick(e);
		rolDelProveedor.mouseDoubleClick(e);
	} //end mouseDoubleClick

	/**
	 * Método que se ejecuta si se deja de pulsar el mouse con este objeto activo. El
	 * objeto MouseEvent e define el evento del mouse.
	 */
	public void mouseUp(MouseEvent e) {
		super.mouseUp(e);
		rolDelCliente.mouseUp(e);
		rolDelProveedor.mouseUp(e);
	} //end mouseUp

} //end class RelacionClienteProveedor
//***************fin de la clase RelacionClienteProveedor**************
