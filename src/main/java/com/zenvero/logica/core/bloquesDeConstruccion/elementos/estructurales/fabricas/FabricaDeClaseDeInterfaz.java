/*
 * Builds diagram nodes labelled with the "Interface" text and backed by a Clase category, and
 * supplies the connector handles and feature bar for such a category. crear makes the Clase with a
 * special-class containment rule and turns it into a node through crearElNodo. ponerAtadores adds
 * one right-side handle that pairs a control-class factory with an aggregation, and one top handle
 * that pairs a note factory with a link. ponerBarra adds attribute, operation and
 * template-parameter buttons whose commands act on the given node and this factory's pizarra.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeClasesEspeciales;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeAtributo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeOperacion;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeParametroPlantilla;

import fGrafico.IPizarra;

public class FabricaDeClaseDeInterfaz extends FabricaDeAArtefacto{
	/**
	 * Fixed serialization version; changing it stops previously serialized instances of this class
	 * from being read back.
	 */
	static final long serialVersionUID = 1705197203L;

	/**
	 * Constructor de la fabrica.
	 * @param pizarra Pizarra dependiente para esta fabrica.
	 */
	public FabricaDeClaseDeInterfaz(IPizarra pizarra) {
		super(pizarra);
	}
	
	
	/**
	 * Pone los atadores a la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerAtadores(ICategoria categoria){
		// Each path is used twice, as the handle's key and as the albumDeUML lookup for its image,
		// so index i must stay matched to the handle that uses it.
		String rutas[]={
				"AIA_GaleriaGrafica_UML/relaciones/agregacionAClaseDeAnalisisDeControl.png",
				"AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
		};	
		
		// Connections are built in SysML mode whenever the pizarra's artifact director is anything
		// other than a MarcoDeTrabajoUML; the cast requires the pizarra to be a Pizarra, or a
		// ClassCastException is thrown.
		boolean esSysML=(!(((Pizarra)this.pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML));
		
		
		IAtador[] atadores=null;

		atadores=new IAtador[1];
		// Pairs a FabricaDeClaseDeControl for the new element with a FabricaDeAgregacion for the
		// connection, with this category in the first position and null in the second.
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeClaseDeControl(pizarra),
				new FabricaDeAgregacion(esSysML),
				rutas[0],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0])
				);
		categoria.setAtadoresVerticalesDerecha(atadores);
		
		
		// A fresh one-element array leaves the array already given to setAtadoresVerticalesDerecha
		// untouched.
		atadores=new IAtador[1];
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeNota(pizarra),
				new FabricaDeEnlace(esSysML),
				rutas[1],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1])
				);
		categoria.setAtadoresHorizontalesArriba(atadores);
		
	}
	
	/**
	 * Pone la barra en la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/tabs/atributo.png",
				"AIA_GaleriaGrafica_UML/tabs/operacion.png",
				"AIA_GaleriaGrafica_UML/tabs/parametro.png",
		};		
	
		// All three buttons share one bar, and every command is bound to the same nodo and
		// pizarra, so each button acts on the node this bar belongs to.
		IBarraDeCaracteristica barra=crearBarra(1);
		
		barra.crearBotonDeCaracteristica(
				rutas[0], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]),
				MarcoDeTrabajoUML.tooltips.getString("NuevoAtributo"), 
				1, 
				new ComandoDeAtributo(nodo, this.pizarra)
				);
		
		barra.crearBotonDeCaracteristica(
				rutas[1], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]),
				MarcoDeTrabajoUML.tooltips.getString("NuevaOperacion"), 
				1, 
				new ComandoDeOperacion(nodo, this.pizarra)
				);
		
		barra.crearBotonDeCaracteristica(
				rutas[2], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]),
				MarcoDeTrabajoUML.tooltips.getString("NuevoTipo"), 
				1, 
				new ComandoDeParametroPlantilla(nodo, this.pizarra)
				);

		categoria.setBarra(barra);
	}
	
	
	/**
	 * Crea un objeto dependiente de esta fabrica.
	 * @return Un objeto dependiente de esta fabrica.
	 */
	public Object crear(){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/nodos/limite.png"
		};

		// The category name and the node name both come from the "Interface" entry of the label
		// bundle, so editing that entry renames both together.
		ICategoria categoria=new Clase(
				MarcoDeTrabajoUML.etiquetas.getString("Interface"), 
				2,
				new ReglaDeContencionDeClasesEspeciales()
				);
		
		Object objeto=crearElNodo(
				categoria,
				MarcoDeTrabajoUML.etiquetas.getString("Interface"), 
				rutas,
				MarcoDeTrabajoUML.albumDeUML
				);

		return objeto;
	}
	
	
	/**
	 * Provee la clase dependiente de la fabrica.
	 * @return La clase dependiente de la fabrica.
	 */
	public Class crearClase(){
		// Reports Clase as the product type, the same class that crear instantiates.
		return Clase.class;
	}
}
