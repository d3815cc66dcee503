package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeColaboracion;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;

import fGrafico.IPizarra;

public class FabricaDeColaboracion extends FabricaDeAArtefacto {
	static final long serialVersionUID = 1705197203L;

	int patronizada;
	
	/**
	 * Constructor de la fabrica de colaboracion.
	 * @param pizarra La pizarra a depender.
	 */
	public FabricaDeColaboracion(IPizarra pizarra){
		this(pizarra,Colaboracion.SIN_PATRON);
	}

	/**
	 * Constructor de la fabrica de colaboracion.
	 * @param pizarra La pizarra a depender.
	 * @param patronizada El patron de la colaboracion a crear.
	 */
	public FabricaDeColaboracion(IPizarra pizarra, int patronizada){
		super(pizarra);
		this.patronizada=patronizada;
	}
	
	/**
	 * Pone la barra en la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerBarra(ICategoria categoria,Nodo nodo){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/tabs/general.png",
				"AIA_GaleriaGrafica_UML/tabs/enlace.png",
				"AIA_GaleriaGrafica_UML/tabs/dibujo.png"
		};	

		IBarraDeCaracteristica barra=crearBarra(1);
		
		barra.crearBotonDeCaracteristica(
				rutas[0], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]),
				MarcoDeTrabajoUML.tooltips.getString("General"), 
				1, 
				new ComandoDeGeneral(nodo, this.pizarra)
				);
	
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
	 * Pone los atadores a la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerAtadores(ICategoria categoria){
	}
	
	/**
	 * Crea un objeto dependiente de esta fabrica.
	 * @return Un objeto dependiente de esta fabrica.
	 */
	public Object crear(){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/nodos/colaboracion.png"
		};
		
		ICategoria categoria=new Colaboracion(
				MarcoDeTrabajoUML.etiquetas.getString("Colaboracion"),
				50,
				50,
				new ReglaDeContencionDeColaboracion()
				);
		((Colaboracion)categoria).setPatronizada(patronizada);

		Object artefacto=crearElNodo(
				categoria,
				MarcoDeTrabajoUML.etiquetas.getString("Colaboracion"),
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
		return Colaboracion.class;
	}
}
