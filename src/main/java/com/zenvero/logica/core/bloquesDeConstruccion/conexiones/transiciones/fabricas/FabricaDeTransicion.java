/*
 * Builds transition connectors for the drawing tools. Each constructor ends in the superclass
 * constructor with a binding rule and a free-movement flag, and crear later hands out a new
 * Transicion that carries that rule and flag.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.Transicion;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeActividad;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeEstado;

import fGrafico.IAtable;

public class FabricaDeTransicion extends FabricaDeARelacion {
	
	static final long serialVersionUID = 1705197202;
	
	/**
	 * constructor
	 * @param reglaDeEstado usa la regla de transicion de estado en lugar de la de actividad
	 * @param esSysML
	 */
	public FabricaDeTransicion(boolean reglaDeEstado, boolean esSysML) {
		// Picks the state-transition rule when reglaDeEstado is true and the activity-transition
		// rule otherwise, both built with esSysML, and leaves free movement off.
		this(reglaDeEstado?new ReglaDeTransicionDeEstado(esSysML):new ReglaDeTransicionDeActividad(esSysML),false);
	}	
	
	/**
	 * constructor
	 * @param reglaDeAtado
	 * @see IAtable
	 */
	public FabricaDeTransicion(IAtable reglaDeAtado) {
		this(reglaDeAtado,false);
	}
	
	/**
	 * constructor
	 * @param reglaDeAtado
	 * @param movimientoLibre
	 * @see IAtable
	 */
	public FabricaDeTransicion(IAtable reglaDeAtado,boolean movimientoLibre) {
		super(reglaDeAtado,movimientoLibre);
	}

	public Object crear() {
		String[] rutas = {"AIA_GaleriaGrafica_UML/relaciones/transicionDeActividad.png"}; 
		// The label comes from the etiquetas bundle, and the icon is the activity-transition image
		// in every case, whichever rule was chosen.
		Transicion transicionDeEstado= new Transicion(MarcoDeTrabajoUML.etiquetas.getString("Transicion"),new MultiIcono(rutas,MarcoDeTrabajoUML.albumDeUML),movimientoLibre);
		// Binds the new transition to the rule this factory was built with before returning it.
		transicionDeEstado.setRegla(reglaDeAtado);
		return transicionDeEstado;
	}

	public Class crearClase() {
		return Transicion.class;
	}
}
