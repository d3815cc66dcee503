/*
 * Builds component nodes and supplies the connector handles and feature bar for a component's
 * category. crear wraps a new Componente, holding a component containment rule, into a node via
 * crearElNodo. ponerAtadores puts two handles on the right side, one creating an interface joined
 * by a realization and one creating an interface joined by a dependency, plus a top handle that
 * creates a note joined by a link. ponerBarra builds general, link and drawing buttons, where the
 * link button appears only for categories implementing IContenedorDeTrazadorRastreador, and every
 * command targets the given node and this factory's pizarra.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeComponente;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;

import fGrafico.IPizarra;

public class FabricaDeComponente extends FabricaDeAArtefacto {
	/**
	 * Equal to the value in FabricaDeClaseDeInterfaz, which is allowed because serialization
	 * checks the version per class; it must stay fixed for this class.
	 */
	static final long serialVersionUID = 1705197203L;

	/**
	 * Constructor de la fabrica de componente.
	 * @param pizarra La pizarra a depender.
	 */
	public FabricaDeComponente(IPizarra pizarra){
		super(pizarra);
	}

	/**
	 * Pone los atadores a la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerAtadores(ICategoria categoria){
		// Indices 0 and 1 feed the two right-side handles and index 2 the note handle; each path
		// keys both the handle and its album image.
		String rutas[]={
				"AIA_GaleriaGrafica_UML/relacionesNodos/realizacionInterfaceProveida.png",
				"AIA_GaleriaGrafica_UML/relacionesNodos/dependenciaInterfaceRequerida.png",
				"AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
		};	

		// SysML mode is on whenever the pizarra's artifact director is not a MarcoDeTrabajoUML;
		// the pizarra must be a Pizarra for the cast to succeed.
		boolean esSysML=(!(((Pizarra)this.pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML));
		
		IAtador[] atadores=null;

		atadores=new IAtador[2];
		// Both right-side handles pass false and 1 ahead of esSysML to their connection factory;
		// they differ in the connection type and in the interface factory's second argument, 4
		// here and 8 for the next handle.
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeInterface(pizarra,4),
				new FabricaDeRealizacion(false,1,esSysML),
				rutas[0],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0])
				);
		atadores[1]=crearAtador(categoria,
				null,
				new FabricaDeInterface(pizarra,8),
				new FabricaDeDependencia(false,1,esSysML),
				rutas[1],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1])
				);
		// Array order is realization handle first, dependency handle second.
		categoria.setAtadoresVerticalesDerecha(atadores);
		
		// A fresh array is allocated so the two-element array already given to the category is not
		// overwritten.
		atadores=new IAtador[1];
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeNota(pizarra),
				new FabricaDeEnlace(esSysML),
				rutas[2],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2])
				);
		categoria.setAtadoresHorizontalesArriba(atadores);		
	}
	
	/**
	 * Pone la barra en la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/tabs/general.png",
				"AIA_GaleriaGrafica_UML/tabs/enlace.png",
				"AIA_GaleriaGrafica_UML/tabs/dibujo.png"
		};	

		// The bar ends up with three buttons when the category implements
		// IContenedorDeTrazadorRastreador and two otherwise, always in the order general, link,
		// drawing.
		IBarraDeCaracteristica barra=crearBarra(1);
		
		barra.crearBotonDeCaracteristica(
				rutas[0], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]),
				MarcoDeTrabajoUML.tooltips.getString("General"), 
				1, 
				new ComandoDeGeneral(nodo, this.pizarra)
				);
		
		// A ComandoDeEnlazables, and with it the link button, is created only for categories of
		// this type; for any other category the bar skips straight to the drawing button.
		if (categoria instanceof IContenedorDeTrazadorRastreador){
			barra.crearBotonDeCaracteristica(
					rutas[1], 
					MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]),
					MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"), 
					1, 
					new ComandoDeEnlazables(nodo, this.pizarra)
					);
		}

		barra.crearBotonDeCaracteristica(
				rutas[2], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]),
				MarcoDeTrabajoUML.tooltips.getString("Dibujo"), 
				1, 
				new ComandoDeDibujo(nodo, this.pizarra)
				);

		categoria.setBarra(barra);
	}
	
	
	/**
	 * Crea un objeto dependiente de esta fabrica.
	 * @return Un objeto dependiente de esta fabrica.
	 */
	public Object crear(){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/nodos/componente.png"
		};

		// Componente takes just the label and the containment rule, and the same "Componente"
		// label also names the node built from it.
		ICategoria categoria=new Componente(
				MarcoDeTrabajoUML.etiquetas.getString("Componente"),
				new ReglaDeContencionDeComponente()
				);
		
		Object artefacto=crearElNodo(
				categoria,
				MarcoDeTrabajoUML.etiquetas.getString("Componente"),
				rutas,
				MarcoDeTrabajoUML.albumDeUML
				);
		
		return artefacto;
	}
	
	
	/**
	 * Provee la clase dependiente de la fabrica.
	 * @return La clase dependiente de la fabrica.
	 */
	public Class crearClase(){
		// Reports Componente as the product type, matching what crear instantiates.
		return Componente.class;
	}
}
