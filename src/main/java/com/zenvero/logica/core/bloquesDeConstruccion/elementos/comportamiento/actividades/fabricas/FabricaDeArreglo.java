/*
 * Produces Arreglo elements wrapped in a bare graph node. It attaches no connectors and no feature
 * bar to their category.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IFabricadorDeArtefactoParaNodo;
import com.gui.logica.api.uml.TFabricaDePeriferico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.Arreglo;

public class FabricaDeArreglo extends FabricaDeAArtefacto
	implements TFabricaDePeriferico, IFabricadorDeArtefactoParaNodo
{
	static final long serialVersionUID = 1705197203;

	public FabricaDeArreglo(Pizarra a_pizarra)
	{
		super(a_pizarra);
	}

	/**
	 * Left empty, so an Arreglo category gets no connectors.
	 */
	protected void ponerAtadores(ICategoria a_categoria)
	{
	}

	/**
	 * Left empty, so no feature bar is set on the category.
	 */
	protected void ponerBarra(ICategoria a_categoria, Nodo a_nodo)
	{
	}

	public Object crear()
	{
		Arreglo arreglo =
			new Arreglo(MarcoDeTrabajoUML.etiquetas.getString("Arreglo"));

        // Unlike the inherited crearElNodo path, the node is built without a name or icon; only
        // the entity is added to it.
        Nodo nodoArreglo = new Nodo();
		nodoArreglo.adicionarComponentesAGrafo(arreglo);
        return nodoArreglo;
        
	}
	
	public Class crearClase()
	{
		return Arreglo.class;
	}


}
