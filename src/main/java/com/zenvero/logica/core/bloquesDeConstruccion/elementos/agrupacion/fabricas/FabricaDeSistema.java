/*
 * Builds Sistema nodes and the controls around them. crear creates a Sistema with the localized
 * label and a fresh ReglaDeContencionDeSistema containment rule, then wraps it in a node through
 * the inherited crearElNodo. ponerAtadores places three binders: a dependency binder on the left,
 * another on the right, and a note-link binder on top, each in its own one-element array.
 * ponerBarra adds General, attribute and Drawing buttons, with a link button between them only
 * when the category container supports tracing.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas;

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
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeSistema;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeAtributo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;

public class FabricaDeSistema extends FabricaDeAArtefacto{
	static final long serialVersionUID= 1705197203;
	
	public FabricaDeSistema(Pizarra panel){super(panel);}

	protected void ponerAtadores(ICategoria tabs) {
		String [] rutas={"AIA_GaleriaGrafica_UML/relaciones/dependenciaDeSistema.png","AIA_GaleriaGrafica_UML/relaciones/dependenciaASistema.png","AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"};
		IAtador[] atadores=null;
		boolean esSysML=true;
		// esSysML starts true and becomes false only when the canvas's artifact director is the
		// UML framework; the flag is then passed to every dependency and link factory created
		// below.
		if ( ((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML) esSysML=false;
		atadores= new IAtador[1];
		// The left and right binders use the same factory pair but swap where tabs goes in
		// crearAtador's first two arguments, and carry different icons; a new array is built for
		// each side because each setter receives its own array.
		atadores[0]=crearAtador(null,tabs,new FabricaDeSistema((Pizarra)pizarra),new FabricaDeDependencia(false,esSysML),rutas[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]));tabs.setAtadoresVerticalesIzquierda(atadores);
		atadores= new IAtador[1];
		atadores[0]=crearAtador(tabs,null,new FabricaDeSistema((Pizarra)pizarra),new FabricaDeDependencia(false,esSysML),rutas[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]));tabs.setAtadoresVerticalesDerecha(atadores);
		atadores= new IAtador[1];
		// The top binder joins a FabricaDeNota with a FabricaDeEnlace, so it creates a note linked
		// to the system rather than another system.
		atadores[0]=crearAtador(tabs,null,new FabricaDeNota(pizarra),new FabricaDeEnlace(false,esSysML),rutas[2],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]));
		tabs.setAtadoresHorizontalesArriba(atadores);
	}

	protected void ponerBarra(ICategoria tabs, Nodo padre) {
		String [] rutas={"AIA_GaleriaGrafica_UML/tabs/general.png","AIA_GaleriaGrafica_UML/tabs/atributo.png","AIA_GaleriaGrafica_UML/tabs/enlace.png","AIA_GaleriaGrafica_UML/tabs/dibujo.png"};
		// Indices 0 to 3 of rutas map to General, attribute, link and Drawing; when tabs does not
		// support tracing, index 2 is simply skipped and the bar gets three buttons.
		IBarraDeCaracteristica tab= crearBarra(1);
		tab.crearBotonDeCaracteristica(rutas[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]),MarcoDeTrabajoUML.tooltips.getString("General"),1,new ComandoDeGeneral(padre,pizarra));
		/*Objetos:Atributos*/
		tab.crearBotonDeCaracteristica(rutas[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]),MarcoDeTrabajoUML.tooltips.getString("NuevoAtributo"),1, new ComandoDeAtributo(padre,pizarra));
		if(tabs instanceof IContenedorDeTrazadorRastreador){
			tab.crearBotonDeCaracteristica(rutas[2],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]),MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"),1,new ComandoDeEnlazables(padre,pizarra));
		}
		tab.crearBotonDeCaracteristica(rutas[3],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[3]),MarcoDeTrabajoUML.tooltips.getString("Dibujo"),1, new ComandoDeDibujo(padre,pizarra));
		tabs.setBarra(tab);//Y la guarda dentro
	}

	@Override
	public Object crear() {
		String[] rutas={"AIA_GaleriaGrafica_UML/nodos/sistema.png"};
		// Unlike Frame, Sistema receives no canvas, only its label and its own containment rule
		// instance, so rules are never shared between systems.
		Sistema clase= new Sistema(MarcoDeTrabajoUML.etiquetas.getString("Sistema"),new ReglaDeContencionDeSistema());
		return crearElNodo(clase, MarcoDeTrabajoUML.etiquetas.getString("Sistema"), rutas,MarcoDeTrabajoUML.albumDeUML);
	}
	
	public Class crearClase() {return Sistema.class;}
}
