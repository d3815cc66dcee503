/*
 * Builds Frame nodes for the canvas and fills their property bar. crear picks the icon path from
 * conDivisiones, builds a Frame with the localized label, gives it the same flag, and wraps it in
 * a Nodo through crearElNodo, which also links the node's components into the frame's graph.
 * ponerBarra adds General and Drawing buttons, plus a link button only when the category container
 * is an IContenedorDeTrazadorRastreador. ponerAtadores adds no binders, so frames get no
 * connectors from this factory.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas;

import com.componentes.central.Album;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.patrones.comando.sobreFrame.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreFrame.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreFrame.ComandoDeGeneral;

public class FabricaDeFrame extends FabricaDeAArtefacto {
	static final long serialVersionUID= 1705197203;
	/**
	 * Fixed at construction and read by crear both to choose the icon (frameNivel.png or
	 * frame.png) and to configure each new Frame, so one factory always produces the same kind of
	 * frame.
	 */
	boolean conDivisiones;
	
	public FabricaDeFrame(Pizarra panel,boolean	cd){
		super(panel);
		conDivisiones=cd;
	}

	protected void ponerBarra(ICategoria tabs, Nodo padre) {
		String [] rutas={"AIA_GaleriaGrafica_UML/tabs/general.png","AIA_GaleriaGrafica_UML/tabs/enlace.png","AIA_GaleriaGrafica_UML/tabs/dibujo.png"};
		// Each button uses its image path both as its key and to fetch the image from the UML
		// album, and each command receives the parent node and this factory's canvas.
		IBarraDeCaracteristica tab= crearBarra(1);
		tab.crearBotonDeCaracteristica(rutas[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]),MarcoDeTrabajoUML.tooltips.getString("General"),1,new ComandoDeGeneral(padre,pizarra));
		if(tabs instanceof IContenedorDeTrazadorRastreador){
		tab.crearBotonDeCaracteristica(rutas[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]),MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"),1,new ComandoDeEnlazables(padre,pizarra));
		}
		tab.crearBotonDeCaracteristica(rutas[2],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]),MarcoDeTrabajoUML.tooltips.getString("Dibujo"),1,new ComandoDeDibujo(padre,pizarra));
		tabs.setBarra(tab);//Y la guarda dentro
	}
	protected void ponerAtadores(ICategoria tabs) {
	}

	@Override
	protected Nodo crearElNodo(AGrafo lienzo, String being, String[] rutas,Album album) {
		// The MultiIcono is built from the icon paths and album, and adicionarComponentesAGrafo
		// joins the new node to the given graph before it is returned.
		Nodo recien_nacido= new Nodo(being,new MultiIcono(rutas,album));
		recien_nacido.adicionarComponentesAGrafo(lienzo);
		return recien_nacido;
	}

	@Override
	public Object crear() {
		String[] rutas={"AIA_GaleriaGrafica_UML/"+(conDivisiones?"nodos/frameNivel.png":"nodos/frame.png")};
		// The same localized Frame label names both the graph and the node; the cast to Pizarra
		// holds because the constructor only accepts a Pizarra.
		Frame tonto=new Frame(MarcoDeTrabajoUML.etiquetas.getString("Frame"),(Pizarra)pizarra);
		tonto.setConDivisiones(conDivisiones);
		return crearElNodo(tonto, MarcoDeTrabajoUML.etiquetas.getString("Frame"), rutas,MarcoDeTrabajoUML.albumDeUML);
	}
	
	public Class crearClase() {return Frame.class;}	

}
