package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.gui.logica.api.uml.TFabricaDeARelacion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import fGrafico.IAtable;
import fGrafico.IFabricador;

import java.io.Serializable;

/** 
 *
 *Polimorfismo para las Fabricas de Conexion.
 */
public abstract class FabricaDeARelacion implements TFabricaDeARelacion, IFabricador, Serializable{

	static final long serialVersionUID = 1705197201L;

	protected IAtable reglaDeAtado;

	protected boolean movimientoLibre;

	protected String tipoDeRecta;

	protected Pizarra pizarra;

	/**
	 * Constructor de instancias de esta clase.
	 *@param reglaDeAtado La regla de atado de la relación.
	 *@param movimientoLibre Indica si la relación se movera libremente por el plano grafico, o si permanecera atada a sus nodos origen y objetivo.
	 */
	public FabricaDeARelacion(IAtable reglaDeAtado,boolean movimientoLibre){
		super();
		this.reglaDeAtado = reglaDeAtado;
		this.movimientoLibre = movimientoLibre;
	}

	/**
	 * Constructor de instancias de esta clase.
	 *@param reglaDeAtado La regla de atado de la relación.
	 *@param tipoDeRecta El Tipo de recta para la relación a crear.
	 *@param movimientoLibre Indica si la relación se movera libremente por el plano grafico, o si permanecera atada a sus nodos origen y objetivo.
	 */
	public FabricaDeARelacion(IAtable reglaDeAtado,String tipoDeRecta,boolean movimientoLibre){
		super();
		this.reglaDeAtado = reglaDeAtado;
		this.movimientoLibre = movimientoLibre;
		this.tipoDeRecta = tipoDeRecta;
	}
}
