package com.zenvero.logica.patrones.comando.sobreFrame;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.patrones.gof.comando.IComandoSobreEntidad;

import fGrafico.IPizarra;

import java.io.Serializable;

/**
 * comando polimorfico de acuerdo a la informacion receptora
 *
 */
public abstract class AComandoSobreFrame implements IComandoSobreEntidad, Serializable {
	static final long serialVersionUID = 1705197201L;
	protected transient IPizarra pizarra;
	protected Nodo nodo;
	
	public AComandoSobreFrame(final Nodo nodo, final IPizarra pizarra) {
		this.nodo = nodo;
		this.pizarra = pizarra;
	}

	public Object clonar() throws CloneNotSupportedException {
		return this.clonar(null);
	}

	/**
	 * Devuelve una copia identica
	 * @param pizarra "a partir de la cual se clona todo"
	 * @return una copia identica en el estado
	 */
	public Object clonar(final Object pizarra) throws CloneNotSupportedException {
		return super.clone();
	}

	public void setEntidadReceptora(final Object frame) {
		this.nodo = (Nodo)frame;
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
