package com.zenvero.logica.patrones.comando.sobreClasificador;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.patrones.gof.comando.IComandoSobreEntidad;

import fGrafico.IPizarra;

import java.io.Serializable;

/**
 * contiene los datos a partir de los cuales seran invocados los comandos
 *
 */
public abstract class AComandoSobreClasificador implements IComandoSobreEntidad, Serializable{
	static final long serialVersionUID = 1705197201L;
	protected Nodo nodo;
	protected transient IPizarra pizarra;

	public AComandoSobreClasificador(final Nodo nodo, final IPizarra pizarra) {
		this.nodo = nodo;
		this.pizarra = pizarra;
	}

	public Object clonar() throws CloneNotSupportedException {
		return clonar(null);
	}

	/**
	 * Devuelve una copia identica
	 * @param pizarra "a partir de la cual se clona todo"
	 * @return una copia identica en el estado
	 */
	public Object clonar(final Object pizarra) throws CloneNotSupportedException {
		return super.clone();
	}

	public void setEntidadReceptora(final Object nodo) {
		this.nodo = (Nodo)nodo;
	}

	public Object getEntidadReceptora() {
		return (Object)nodo;
	}

	public void setPizarraReceptora(final Object info) {
		this.pizarra = (Pizarra)info;
	}

	public Object getPizarraReceptora() {
		return (Object)pizarra;
	}
}
