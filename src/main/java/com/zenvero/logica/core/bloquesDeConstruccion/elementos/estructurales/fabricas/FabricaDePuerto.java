/*
 * Builds port artifacts that have no attachers and no feature bar. It overrides crearElNodo to
 * wrap the new Puerto in a Nodo whose icon is built from the route list, and registers that node's
 * components with the port, which acts as the graph.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IFabricadorDeArtefactoParaNodo;
import com.gui.logica.api.uml.TFabricaDePeriferico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Puerto;

public class FabricaDePuerto extends FabricaDeAArtefacto implements TFabricaDePeriferico, IFabricadorDeArtefactoParaNodo
{
    static final long serialVersionUID = 1705197203L;

    /**
     * Takes a concrete Pizarra rather than IPizarra, unlike the other element factories.
     */
    public FabricaDePuerto( Pizarra pizarra )
    {
	super( pizarra );
    }
	
    protected void ponerAtadores( ICategoria categoria )
    {
    }
    protected void ponerBarra( ICategoria categoria, Nodo nodo )
    {
    }
    protected Nodo crearElNodo( AGrafo grafo, String nombre, String[] rutas, Album album )
    {
	Nodo nodo = new Nodo( nombre, new MultiIcono( rutas, album ) );
	// Adds the node's components to the port's graph before the node is returned, so callers get a
	// node that is already attached.
	nodo.adicionarComponentesAGrafo( grafo );
	return nodo;
    }
    public Object crear()
    {
	String[] rutas =
	{
	    "AIA_GaleriaGrafica_UML/nodos/puerto.png",
	};
	// Unlike parts and deployment nodes, a port is created without a containment rule.
	Puerto categoria = new Puerto( MarcoDeTrabajoUML.etiquetas.getString( "Puerto" ));
	return crearElNodo( categoria, MarcoDeTrabajoUML.etiquetas.getString( "Puerto" ), rutas, MarcoDeTrabajoUML.albumDeUML );
    }
    public Class crearClase( )
    {
	return Puerto.class;
    }
}
