/*
 * Builds part artifacts, each a Parte with its own containment rule and the category icon. Two
 * right-side attachers create interfaces: one joined by realization and one by dependency. A top
 * attacher creates a note joined by a link. Parts get no feature bar.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Parte;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeParte;

import fGrafico.IPizarra;

public class FabricaDeParte
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203L;
	public FabricaDeParte( IPizarra pizarra )
	{
		super( pizarra );
	}
        protected void ponerAtadores( ICategoria categoria )
	{
		String[] rutas =
		{
    		"AIA_GaleriaGrafica_UML/relacionesNodos/realizacionInterfaceProveida.png",
    		"AIA_GaleriaGrafica_UML/relacionesNodos/dependenciaInterfaceRequerida.png",
			"AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
		};
                // This cast needs a Pizarra to have been passed in; a director other than
                // MarcoDeTrabajoUML switches the connection factories to SysML mode.
                boolean esSysML = !(((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
		IAtador[] atadores = null;                
                
                atadores=new IAtador[2];
                // The interface factories get the arguments 4 and 8. Both connections get false
                // and 1, and they differ only in connection kind and icon.
                atadores[0]=crearAtador(categoria,null,new FabricaDeInterface(pizarra,4),new FabricaDeRealizacion(false,1,esSysML),rutas[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]));
                atadores[1]=crearAtador(categoria,null,new FabricaDeInterface(pizarra,8),new FabricaDeDependencia(false,1,esSysML),rutas[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]));
                
		// Both interface attachers share the right edge, in array order: realization first.
		categoria.setAtadoresVerticalesDerecha( atadores ); 		
				
		atadores = new IAtador[ 1 ];                                 
		atadores[ 0 ] = crearAtador(categoria, null, new FabricaDeNota(pizarra), new FabricaDeEnlace(esSysML), rutas[ 2 ], MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[ 2 ]));
		categoria.setAtadoresHorizontalesArriba( atadores );
	}
	/**
	 * Left empty, so setBarra is never called and parts show no feature bar.
	 */
	protected void ponerBarra( ICategoria categoria, Nodo nodo )
	{
	}
	public Object crear()
	{
		String[] rutas =
		{
			"AIA_GaleriaGrafica_UML/nodos/categoria.png",
		};
		// The same label text names both the element and its node.
		Parte categoria = new Parte( MarcoDeTrabajoUML.etiquetas.getString( "Parte" ), new ReglaDeContencionDeParte());
		return crearElNodo( categoria, MarcoDeTrabajoUML.etiquetas.getString( "Parte" ), rutas, MarcoDeTrabajoUML.albumDeUML );
	}
	public Class crearClase( )
	{
		return Parte.class;
	}
}
