/*
 * Builds the palette node for a decision state: crear makes an EstadoDeDecision named from the
 * "Decision" label resource and governed by the special-states containment rule, then wraps it
 * with its icon through the inherited crearElNodo.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoDeDecision;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeEstadosEspeciales;

import fGrafico.IPizarra;

public class FabricaDeEstadoDeDecision
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203L;
	/**
	* Constructor 
	* 
	* @param  pizarra		Pizarra	 
	*/
	public FabricaDeEstadoDeDecision(IPizarra pizarra)
	{
		super(pizarra);
	}
	/**
	 * Both hooks have empty bodies, so a decision node gets no binders and no feature bar.
	 */
	protected void ponerAtadores(ICategoria nodo)
	{
	}
	protected void ponerBarra(ICategoria nodo,Nodo control) {
	}
	
	 public Object crear()
	{
		final String[] rutas={"AIA_GaleriaGrafica_UML/nodos/decision.png"};

		EstadoDeDecision estado=
			new EstadoDeDecision(MarcoDeTrabajoUML.etiquetas.getString("Decision"),
			new ReglaDeContencionDeEstadosEspeciales());

		return crearElNodo(estado,MarcoDeTrabajoUML.etiquetas.getString("Decision"),
			rutas, MarcoDeTrabajoUML.albumDeUML);
	}
	/**
	 * Reports the model class this factory produces, matching the object built in crear.
	 */
	public Class crearClase()
	{
		return EstadoDeDecision.class;
	}
}
