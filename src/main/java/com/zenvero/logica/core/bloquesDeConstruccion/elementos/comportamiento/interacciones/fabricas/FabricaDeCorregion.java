/*
 * Creates coregion nodes, and sets up no binders or bar for their category.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IFabricadorDeArtefactoParaNodo;
import com.gui.logica.api.uml.TFabricaDeCorregion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Corregion;

public class FabricaDeCorregion extends FabricaDeAArtefacto implements TFabricaDeCorregion , IFabricadorDeArtefactoParaNodo{
	static final long serialVersionUID = 1705197203L;
	public FabricaDeCorregion(Pizarra pizarra){
		super(pizarra);
	}
	protected void ponerAtadores(ICategoria categoria){
	}
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
	}
	/**
	 * The Corregion is built with the arguments 0, 0, 10, 50. It goes into a node built without a
	 * name or icon, unlike the factories here that pass a label and icons.
	 */
	public Object crear(){
		Corregion region = new Corregion(0, 0, 10, 50);
		Nodo nodoCorregion = new Nodo();
		nodoCorregion.adicionarComponentesAGrafo(region);
		return nodoCorregion;
	}
	public Class crearClase(){
		return Corregion.class;
	}
}
