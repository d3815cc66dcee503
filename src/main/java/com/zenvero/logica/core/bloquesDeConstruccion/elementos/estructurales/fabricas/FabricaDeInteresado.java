/*
 * Builds stakeholder nodes labelled "Interesado" and backed by an Objeto category, and supplies
 * their connector handles, inheriting from FabricaDeClase whatever is not overridden here. The
 * left and right handles each create a stakeholder note joined by a link, and the bottom and top
 * handles each create another stakeholder joined by a generalization. ponerBarra is overridden
 * with an empty body, so this class adds no feature bar. crear wraps the Objeto, carrying a
 * stakeholder containment rule, into a node through crearElNodo.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNotaDeInteres;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeInteresado;

import fGrafico.IPizarra;

/**
 * Fabrica de interesados.
 */
public class FabricaDeInteresado extends FabricaDeClase{
	/**
	 * Serialization version for this class; it must stay fixed so previously serialized instances
	 * can still be read.
	 */
	static final long serialVersionUID = 1705197204L;

	/**
	 * Constructor de la fabrica.
	 * @param pizarra Pizarra dependiente para esta fabrica.
	 */
	public FabricaDeInteresado(IPizarra pizarra) {
		super(pizarra);
	}
	
	
	/**
	 * Pone los atadores a la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerAtadores(ICategoria categoria){
		// Indices 0 and 1 serve the left and right note handles, and 2 and 3 the bottom and top
		// generalization handles; each path keys both the handle and its album image.
		String rutas[]={
				"AIA_GaleriaGrafica_UML/enlaces/enlaceANotaDeInteresIzquierda.png",
				"AIA_GaleriaGrafica_UML/enlaces/enlaceANotaDeInteresDerecha.png",
				"AIA_GaleriaGrafica_UML/relaciones/generalizacionDeActor.png",
				"AIA_GaleriaGrafica_UML/relaciones/generalizacionAActor.png",
				"AIA_GaleriaGrafica_UML/nodos/interesado.png"
		};	

		// SysML mode is on whenever the pizarra's artifact director is not a MarcoDeTrabajoUML;
		// the pizarra must be a Pizarra for the cast to succeed.
		boolean esSysML=(!(((Pizarra)this.pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML));
		
		
		IAtador[] atadores=null;

		// Each side gets its own array, so later assignments never overwrite one already given to
		// the category.
		atadores=new IAtador[1];
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeNotaDeInteres(pizarra),
				new FabricaDeEnlace(esSysML),
				rutas[0],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0])
				);
		categoria.setAtadoresVerticalesIzquierda(atadores);
		
		atadores=new IAtador[1];
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeNotaDeInteres(pizarra),
				new FabricaDeEnlace(esSysML),
				rutas[1],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1])
				);
		categoria.setAtadoresVerticalesDerecha(atadores);
	
		atadores=new IAtador[1];
		// Here null goes in the first position and the category in the second, the reverse of
		// every other handle in this method; the top handle below uses the usual order with the
		// same two kinds of factory.
		atadores[0]=crearAtador(null,
				categoria,
				new FabricaDeInteresado(pizarra), 
				new FabricaDeGeneralizacion(esSysML),
				rutas[2],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2])
				);
		categoria.setAtadoresHorizontalesAbajo(atadores);
		
		atadores=new IAtador[1];
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeInteresado(pizarra),
				new FabricaDeGeneralizacion(esSysML),
				rutas[3],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[3])
				);
		categoria.setAtadoresHorizontalesArriba(atadores);
	}
	
	/**
	 * Pone la barra en la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
	}
	
	
	/**
	 * Crea un objeto dependiente de esta fabrica.
	 * @return Un objeto dependiente de esta fabrica.
	 */
	public Object crear(){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/nodos/interesado.png"
		};

		// The same "Interesado" label names both the Objeto and the node made from it, and the
		// numeric arguments are passed to Objeto exactly as written.
		ICategoria categoria= new Objeto(
				MarcoDeTrabajoUML.etiquetas.getString("Interesado"),0,0,50,50,2048,
		new ReglaDeContencionDeInteresado());
		
		Object artefacto=crearElNodo(
				categoria,
				MarcoDeTrabajoUML.etiquetas.getString("Interesado"),
				rutas,
				MarcoDeTrabajoUML.albumDeUML
				);
		
		return artefacto;
	}
}
