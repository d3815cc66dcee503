/*
 * Builds the palette node for an initial state: crear makes an EstadoInicial under the
 * special-states containment rule, then wraps it with its icon through the inherited crearElNodo.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoInicial;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeEstadosEspeciales;

import fGrafico.IPizarra;

public class FabricaDeEstadoInicial
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203L;
	/**
	* Constructor 
	* 
	* @param  pizarra		Pizarra	 
	*/
	public FabricaDeEstadoInicial(IPizarra pizarra)
	{
		super(pizarra);
	}
	/**
	 * Both hooks have empty bodies, so an initial state gets no binders and no feature bar.
	 */
	protected void ponerAtadores(ICategoria categoria)
	{
	
	}
		
	protected void ponerBarra(ICategoria categoria,Nodo control) {
	}
	
	 public Object crear()
	{
		final String[] rutas={"AIA_GaleriaGrafica_UML/nodos/estadoInicial.png"};

		// Its name comes from the "Estado" label key, the same key the plain state factory reads.
		EstadoInicial estado=
			new EstadoInicial(MarcoDeTrabajoUML.etiquetas.getString("Estado"),
			new ReglaDeContencionDeEstadosEspeciales());

		return crearElNodo(estado,MarcoDeTrabajoUML.etiquetas.getString("Estado"),
			rutas, MarcoDeTrabajoUML.albumDeUML);
	}
	/**
	 * Reports the model class this factory produces, matching the object built in crear.
	 */
	public Class crearClase()
	{
		return EstadoInicial.class;
	}

}
