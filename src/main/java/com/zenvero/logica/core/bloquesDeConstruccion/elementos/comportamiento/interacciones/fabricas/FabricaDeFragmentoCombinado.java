/*
 * Creates combined fragment nodes. crear builds a FragmentoCombinado from the localized Fragmento
 * label, the board and a fragment containment rule. This class's own crearElNodo then wraps it in
 * a node with the same name that shows the fragment icon. The category gets no binders and no bar.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.TFabricaDeFragmentoCombinado;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.FragmentoCombinado;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeFragmentoCombinado;

public class FabricaDeFragmentoCombinado extends FabricaDeAArtefacto implements TFabricaDeFragmentoCombinado{
	static final long serialVersionUID = 1705197203L;
	public FabricaDeFragmentoCombinado(Pizarra pizarra){
		super(pizarra);
	}
	protected void ponerAtadores(ICategoria categoria){
	}
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
	}
	/**
	 * Builds the node the same way as the guard condition factory: first the name and a
	 * MultiIcono, then the artefact is added as the node's component.
	 */
	protected Nodo crearElNodo(AGrafo artefacto, String nombre, String[] iconos, Album album){
		Nodo nodo = new Nodo(nombre, 
                new MultiIcono(iconos, album));
        ((Nodo)nodo).adicionarComponentesAGrafo(artefacto);
        return nodo;
	}
	public Object crear(){
		String [] iconos = {"AIA_GaleriaGrafica_UML/nodos/fragmentoCombinado.png"};
		// The board is passed as a Pizarra, so the cast fails for any other board type.
		FragmentoCombinado fragmentoCombinado = new FragmentoCombinado(MarcoDeTrabajoUML.etiquetas.getString("Fragmento"), 
				                                                       (Pizarra)pizarra,
				                                                       new ReglaDeContencionDeFragmentoCombinado());		
		return crearElNodo(fragmentoCombinado, MarcoDeTrabajoUML.etiquetas.getString("Fragmento"),iconos, MarcoDeTrabajoUML.albumDeUML);
	}
	public Class  crearClase(){
		return FragmentoCombinado.class;
	}
}
