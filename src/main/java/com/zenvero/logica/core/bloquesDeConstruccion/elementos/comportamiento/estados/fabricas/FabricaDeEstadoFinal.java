/*
 * Builds the palette node for a final state: crear makes an EstadoFinal under the special-states
 * containment rule, then wraps it with its icon through the inherited crearElNodo.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoFinal;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeEstadosEspeciales;

import fGrafico.IPizarra;

public class FabricaDeEstadoFinal
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203L;
	/**
	* Constructor 
	* 
	* @param  pizarra		Pizarra	 
	*/
	public FabricaDeEstadoFinal(IPizarra pizarra)
	{
		super(pizarra);
	}
	/**
	 * Both hooks have empty bodies, so a final state gets no binders and no feature bar.
	 */
	protected void ponerAtadores(ICategoria categoria)
	{
	
	}
	protected void ponerBarra(ICategoria categoria,Nodo control) {
	}
	
	 public Object crear()
	{
		final String[] rutas={"AIA_GaleriaGrafica_UML/nodos/estadoFinal.png"};

		// Its name comes from the "Estado" label key, the same key the plain state factory reads.
		EstadoFinal estado=
			new EstadoFinal(MarcoDeTrabajoUML.etiquetas.getString("Estado"),
			new ReglaDeContencionDeEstadosEspeciales());

		return crearElNodo(estado,MarcoDeTrabajoUML.etiquetas.getString("Estado"),
			rutas, MarcoDeTrabajoUML.albumDeUML);
	}
	/**
	 * Reports the model class this factory produces, matching the object built in crear.
	 */
	public Class crearClase()
	{
		return EstadoFinal.class;
	}
}
