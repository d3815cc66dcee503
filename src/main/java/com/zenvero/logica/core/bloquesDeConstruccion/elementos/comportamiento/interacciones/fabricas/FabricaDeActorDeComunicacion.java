/*
 * Builds actor nodes for communication diagrams and attaches one connection binder to each
 * vertical side of the actor's category. Both binders pair a communication object factory with a
 * communication message factory. They differ only in which argument of crearAtador receives the
 * category and in which icon they use. crear places an Objeto, labelled with the localized Actor
 * text, inside a node through the inherited crearElNodo.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeActor;

import fGrafico.IPizarra;

public class FabricaDeActorDeComunicacion extends FabricaDeClase{
	static final long serialVersionUID = 1705197204L;
	public FabricaDeActorDeComunicacion(IPizarra pizarra){
		super(pizarra);
	}
	protected void ponerAtadores(ICategoria categoria){
		String[] iconos = {"AIA_GaleriaGrafica_UML/relaciones/transicionDeComunicacionDeObjetoDeComunicacion.png",
				           "AIA_GaleriaGrafica_UML/relaciones/transicionDeComunicacionAObjetoDeComunicacion.png",
						  };
		// The message factories are flagged as SysML whenever the board's artefact director is not
		// a MarcoDeTrabajoUML. The cast requires pizarra to be a Pizarra.
		boolean esSysML = (((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)?false:true;
		IAtador atadores[] = null;
		atadores  = new IAtador[1];
		// On the left side the category is passed as the second argument and the first icon is
		// used. The right side below moves the category into the first argument and uses the
		// second icon.
		atadores[0] = crearAtador(null, 
				                categoria, 
				                new FabricaDeObjetoDeComunicacion((Pizarra)pizarra),
				                new FabricaDeMensajeDeComunicacion(false, esSysML),
				                iconos[0],
				                MarcoDeTrabajoUML.albumDeUML.getImagen(iconos[0]));
		categoria.setAtadoresVerticalesIzquierda(atadores);
		atadores  = new IAtador[1];
		atadores[0] = crearAtador(categoria, 
				                null, 
				                new FabricaDeObjetoDeComunicacion((Pizarra)pizarra),
				                new FabricaDeMensajeDeComunicacion(false, esSysML),
				                iconos[1],
				                MarcoDeTrabajoUML.albumDeUML.getImagen(iconos[1]));
		categoria.setAtadoresVerticalesDerecha(atadores);
	}
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
	}
	public Object crear(){
		String[] iconos = {"AIA_GaleriaGrafica_UML/nodos/actor.png"};
		Objeto Objeto = new Objeto(MarcoDeTrabajoUML.etiquetas.getString("Actor"), 0, 0, 
				                   1024,
				                   new ReglaDeContencionDeActor());
		return crearElNodo(Objeto, MarcoDeTrabajoUML.etiquetas.getString("Actor"),iconos, MarcoDeTrabajoUML.albumDeUML);
	}
	public Class  crearClase(){
		return Objeto.class;
	}
}
