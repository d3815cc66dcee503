/*
 * Builds actor nodes for sequence diagrams: crear wraps an Objeto in a node through the inherited
 * crearElNodo. The Objeto is labelled with the localized Actor text and uses the sequence actor
 * icon.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeActor;

public class FabricaDeActorDeSecuencia extends FabricaDeClase{
	static final long serialVersionUID = 1705197204L;
	public FabricaDeActorDeSecuencia(Pizarra pizarra){
		super(pizarra);
	}
	/**
	 * Unlike the communication actor factory, this one adds no binders and no bar to the category.
	 */
	protected void ponerAtadores(ICategoria categoria){
	}
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
	}
	public Object crear(){
		String [] iconos = {"AIA_GaleriaGrafica_UML/nodos/actorDeSecuencia.png"};
		Objeto Objeto = new Objeto(MarcoDeTrabajoUML.etiquetas.getString("Actor"), 0, 0, 
				                   45,
				                   45,
				                   512,
				                   new ReglaDeContencionDeActor()); 
		return crearElNodo(Objeto, MarcoDeTrabajoUML.etiquetas.getString("Actor"),iconos, MarcoDeTrabajoUML.albumDeUML);
	}
	/**
	 * Reports Objeto as the produced type, the same class the communication actor factory reports.
	 */
	public Class  crearClase(){
		return Objeto.class;
	}
}
