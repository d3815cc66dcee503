/*
 * Creates nodes that hold a guard condition text. crear builds a CondicionDeGuarda from the
 * localized Guarda label and hands it to this class's own crearElNodo. That method wraps it in a
 * node with the same name that shows the guard icon.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.ATexto;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.componentes.fragmentoCombinado.CondicionDeGuarda;

import fGrafico.IPizarra;

public class FabricaDeCondicionDeGuarda extends FabricaDeAArtefacto{
	static final long serialVersionUID = 1705197203L;
	public FabricaDeCondicionDeGuarda(IPizarra pizarra){
		super(pizarra);
	}
	protected void ponerAtadores(ICategoria categoria){
	}
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
	}
	/**
	 * Overrides the inherited builder: the node is created with the name and a MultiIcono built
	 * from the icon paths and album, and then the artefact is added as its component.
	 */
	protected Nodo crearElNodo(AGrafo artefacto, String nombre, String[] iconos, Album album){
		Nodo nodo = new Nodo(nombre, 
                new MultiIcono(iconos, album));
        ((Nodo)nodo).adicionarComponentesAGrafo(artefacto);
        return nodo;
	}
	public Object crear(){
		String [] iconos = {"AIA_GaleriaGrafica_UML/nodos/condicionDeGuarda.png"};
		// No ComponenteVisual is given to the text line.
		ATexto texto = new CondicionDeGuarda(MarcoDeTrabajoUML.etiquetas.getString("Guarda"), null);
		return crearElNodo(texto, MarcoDeTrabajoUML.etiquetas.getString("Guarda"),iconos, MarcoDeTrabajoUML.albumDeUML);
	}
	public Class  crearClase(){
		return CondicionDeGuarda.class;
	}
}
