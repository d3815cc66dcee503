package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.TFabricaDeInterface;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeInterface;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeOperacion;

import fGrafico.IPizarra;

public class FabricaDeInterface extends FabricaDeAArtefacto implements TFabricaDeInterface {
	static final long serialVersionUID = 1705197203L;

	int tipo;
	
	/**
	 * Constructor de la fabrica de interfaz.
	 * @param pizarra La pizarra a depender.
	 */
	public FabricaDeInterface(IPizarra pizarra){
		super(pizarra);
		tipo=2;
	}

	/**
	 * Constructor de la fabrica de interfaz.
	 * @param pizarra La pizarra a depender.
	 * @param tipo El tipo de interface a crear.
	 */
	public FabricaDeInterface(IPizarra pizarra,int tipo){
		super(pizarra);
		this.tipo=tipo;
	}
		
	
	
	/**
	 * Pone los atadores a la categoria dependiente de esta fabrica.
	 * @param categoria La categoria dependiente de esta fabrica.
	 */
	protected void ponerAtadores(ICategoria categoria){
		if (this.pizarra==null) return;
		
		String rutas[]={
				"AIA_GaleriaGrafica_UML/relaciones/generalizacionDeInterface.png",
				"AIA_GaleriaGrafica_UML/relaciones/generalizacionAInterface.png",
				"AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
		};	

		boolean esSysML=(!(((Pizarra)this.pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML));
		
		
		IAtador[] atadores=null;

		atadores=new IAtador[1];
		atadores[0]=crearAtador(null,
				categoria,
				new FabricaDeInterface(pizarra),
				new FabricaDeGeneralizacion(esSysML),
				rutas[0],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0])
				);
		categoria.setAtadoresHorizontalesAbajo(atadores);	

		atadores=new IAtador[2];
		atadores[0]=crearAtador(categoria,
				null,
				new FabricaDeInterface(pizarra),
				new FabricaDeGeneralizacion(esSysML),
				rutas[1],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1])
				);
		atadores[1]=crearAtador(categoria,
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
	protected void ponerBarra(ICategoria categoria,Nodo nodo){
		String rutas[]={
				"AIA_GaleriaGrafica_UML/tabs/general.png",
				"AIA_GaleriaGrafica_UML/tabs/operacion.png",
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
		
		barra.crearBotonDeCaracteristica(
				rutas[1], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]),
				MarcoDeTrabajoUML.tooltips.getString("NuevaOperacion"), 
				1, 
				new ComandoDeOperacion(nodo, this.pizarra)
				);
					
		if (categoria instanceof IContenedorDeTrazadorRastreador){
			barra.crearBotonDeCaracteristica(
					rutas[2], 
					MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]),
					MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"), 
					1, 
					new ComandoDeEnlazables(nodo, this.pizarra)
					);
		}
		
		barra.crearBotonDeCaracteristica(
				rutas[3], 
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[3]),
				MarcoDeTrabajoUML.tooltips.getString("Dibujo"), 
				1, 
				new ComandoDeDibujo(nodo, this.pizarra)
				);

		categoria.setBarra(barra);
	}
	
	/**
	 * Determina que tipo de interface esta trabajando.
	 * @param tipo El tipo para cual se determina el nombre.
	 * @return El nombre del archivo para el tipo de interface.
	 */
	private String determinarTipoDeIntreface(int tipo){
		String tipoDeIntreface="AIA_GaleriaGrafica_UML/nodos/interface";
		String cola="";
		

		if (8 == (tipo & 8) ||
			(4 == (tipo & 4))){
			
			cola="ProveidaRequerida";
				}
		
		tipoDeIntreface+=cola+".png";
		
		return tipoDeIntreface;
	}
	
	/**
	 * Crea un objeto dependiente de esta fabrica.
	 * @return Un objeto dependiente de esta fabrica.
	 */
	public Object crear(){
		String rutas[]={
				determinarTipoDeIntreface(tipo)
		};
		
		ICategoria categoria=new Interface(
				MarcoDeTrabajoUML.etiquetas.getString("Interface"),
				tipo,
				new ReglaDeContencionDeInterface()
				);

		Object artefacto=crearElNodo(
				categoria,
				MarcoDeTrabajoUML.etiquetas.getString("Interface"),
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
		return Interface.class;
	}
}
