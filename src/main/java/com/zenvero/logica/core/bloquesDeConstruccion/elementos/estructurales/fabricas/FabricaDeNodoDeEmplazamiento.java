/*
 * Builds deployment-node artifacts for the diagram and configures each one's attachers and feature
 * bar. crear makes a NodoDeEmplazamiento with its containment rule and hands it to the inherited
 * crearElNodo. ponerAtadores adds three attachers that create a new element and its connection: a
 * composition to another deployment node on the left, a composition on the right, and a link to a
 * note on top. ponerBarra adds a general button, a link button only for categories that implement
 * IContenedorDeTrazadorRastreador, and a drawing button, each bound to the given node and the
 * shared pizarra.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.NodoDeEmplazamiento;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeNodoDeEmplazamiento;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;

import fGrafico.IPizarra;

public class FabricaDeNodoDeEmplazamiento
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203L;
	public FabricaDeNodoDeEmplazamiento(IPizarra pizarra)
	{
		super(pizarra);
	}
	protected void ponerAtadores( ICategoria categoria )
	{
		String[] rutas = 
		{
			"AIA_GaleriaGrafica_UML/relaciones/composicionDeNodo.png",
			"AIA_GaleriaGrafica_UML/relaciones/composicionANodo.png",
                        "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
		};
                // The pizarra from the constructor must be a Pizarra, or this cast throws
                // ClassCastException. Any artifact director that is not a MarcoDeTrabajoUML makes
                // the connection factories below run in their SysML mode.
                boolean esSysML = !(((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
            IAtador[] atadores = null;
            atadores = new IAtador[1];
            // The category goes in the second slot here and in the first slot on the right-side
            // attacher, so these two compositions are built with opposite orientation. Each
            // attacher gets its own new factories.
            atadores[0] =	crearAtador(null, categoria, new FabricaDeNodoDeEmplazamiento(pizarra), new FabricaDeComposicion(esSysML), rutas[0], MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]));
            categoria.setAtadoresVerticalesIzquierda( atadores );
            
            atadores = new IAtador[1];
            atadores[0] =	crearAtador(categoria, null, new FabricaDeNodoDeEmplazamiento(pizarra), new FabricaDeComposicion(esSysML), rutas[1], MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]));
            categoria.setAtadoresVerticalesDerecha( atadores );
            
            atadores = new IAtador[1];                                 
            // A note attached from the top is joined by a plain link, not a composition.
            atadores[0] = crearAtador(categoria, null, new FabricaDeNota(pizarra), new FabricaDeEnlace(esSysML), rutas[2], MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]));
            categoria.setAtadoresHorizontalesArriba( atadores );
	}
	protected void ponerBarra( ICategoria categoria, Nodo nodo )
	{
		String[] rutas = 
		{
			"AIA_GaleriaGrafica_UML/tabs/general.png",
			"AIA_GaleriaGrafica_UML/tabs/enlace.png",
			"AIA_GaleriaGrafica_UML/tabs/dibujo.png"
		};
		IBarraDeCaracteristica barra = crearBarra( 1 );
		barra.crearBotonDeCaracteristica( rutas[ 0 ], MarcoDeTrabajoUML.albumDeUML.getImagen( rutas[ 0 ] ), MarcoDeTrabajoUML.tooltips.getString( "General" ), 1, new ComandoDeGeneral( nodo, pizarra ) );
		// The link button is added only when the category can hold tracers, so the bar has either
		// two or three buttons.
		if( categoria instanceof IContenedorDeTrazadorRastreador)
		{
			barra.crearBotonDeCaracteristica( rutas[ 1 ], MarcoDeTrabajoUML.albumDeUML.getImagen( rutas[ 1 ] ), MarcoDeTrabajoUML.tooltips.getString( "NuevoEnlace" ), 1, new ComandoDeEnlazables( nodo, pizarra ) );
		}
		barra.crearBotonDeCaracteristica( rutas[ 2 ], MarcoDeTrabajoUML.albumDeUML.getImagen( rutas[ 2 ] ), MarcoDeTrabajoUML.tooltips.getString( "Dibujo" ), 1, new ComandoDeDibujo( nodo, pizarra ) );
		categoria.setBarra( barra );
	}
	public Object crear()
	{
		String[] rutas =
		{
			"AIA_GaleriaGrafica_UML/nodos/nodo.png",
		};
		// Each call makes a new element, and its containment rule decides what may be placed
		// inside it.
		NodoDeEmplazamiento categoria = new NodoDeEmplazamiento( MarcoDeTrabajoUML.etiquetas.getString( "Nodo" ), new ReglaDeContencionDeNodoDeEmplazamiento());
		return crearElNodo( categoria, MarcoDeTrabajoUML.etiquetas.getString( "Nodo" ), rutas, MarcoDeTrabajoUML.albumDeUML );
	}
	public Class crearClase( )
	{
		// Reports the type that crear produces, so callers can identify this factory's artifacts
		// without creating one.
		return NodoDeEmplazamiento.class;
	}
}
