/*
 * Builds the palette node for a synchronization bar: crear makes a BarraDeSincronizacion named
 * from the "Barra" label resource and governed by the special-states containment rule, then wraps
 * it with its icon through the inherited crearElNodo.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.BarraDeSincronizacion;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeEstadosEspeciales;

import fGrafico.IPizarra;

public class FabricaDeBarraDeSincronizacion
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203L;
	/**
	* Constructor 
	* 
	* @param  pizarra		Pizarra	 
	*/
	public FabricaDeBarraDeSincronizacion(IPizarra pizarra)
	{
		super(pizarra);
	}
	/**
	 * Both hooks have empty bodies, so a synchronization bar gets no binders and no feature bar.
	 */
	protected void ponerAtadores(ICategoria nodo)
	{
	}
	protected void ponerBarra(ICategoria nodo,Nodo control) {
	}
	
	 public Object crear()
	{
		final String[] rutas={"AIA_GaleriaGrafica_UML/nodos/barraDeSincronizacion.png"};

		BarraDeSincronizacion barra=
			new BarraDeSincronizacion(MarcoDeTrabajoUML.etiquetas.getString("Barra"),
			new ReglaDeContencionDeEstadosEspeciales());

		// The label is looked up a second time here, and passed with the single icon path and the
		// UML image album.
		return crearElNodo(barra,MarcoDeTrabajoUML.etiquetas.getString("Barra"),
			rutas, MarcoDeTrabajoUML.albumDeUML);
	}
	/**
	 * Reports the model class this factory produces, matching the object built in crear.
	 */
	public Class crearClase()
	{
		return BarraDeSincronizacion.class;
	}
}
