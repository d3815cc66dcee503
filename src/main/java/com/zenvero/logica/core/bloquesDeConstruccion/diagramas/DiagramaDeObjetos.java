/*
 * Fills the toolbar of an object-diagram frame. It offers tools for objects, classes, frames,
 * notes and text, then a separator, then association and dependency connections. All work happens
 * in llenarBarraDeArtefactos, which reads the pizarra and barras of the frame passed in. Every
 * button is built the same way, from a creation rule, an album icon, a creation command around a
 * factory, and a bundle tooltip. getRegla supplies null rather than a Regla instance.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.diagramas;

import com.apariencia.LandF;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Permite la creacion de una pizarra en la cual se pueden plasmar objetos
 * propios del diagrama de objetos.
 */
public class DiagramaDeObjetos extends MarcoGrafico {
	/**
	 * The empty body defers entirely to the implicit MarcoGrafico() call.
	 */
	public DiagramaDeObjetos() {
	}
	
	/**
	 * Only forwards the mediator, frame description and parent composite to MarcoGrafico.
	 */
	public DiagramaDeObjetos( final IMediador directorDeArtefactos, final TMarcoGrafico marco, final Composite c ) {
		super( directorDeArtefactos, marco, c );
	}
	
	/* Overrides de la pizarra ---------------------------------------------------------------------------------------------------------------------------------- */
	
	protected ToolBar llenarBarraDeArtefactos( final MarcoGrafico marcoGrafico ) {
		ToolBar barra;
		final Pizarra pizarra = marcoGrafico.pizarra;
		String ruta;
		
		// The bar hangs under the frame argument's barras and uses SWT.FLAT items, with the shared
		// bar colour from LandF.
		barra = new ToolBar( marcoGrafico.barras, SWT.FLAT );
		barra.setBackground( LandF.SWT_COLOR_DE_BARRA );
		
		//Nodos .......................................................................................................
		ruta = "AIA_GaleriaGrafica_UML/nodos/";
		// Each tool is a fresh ComandoDeCreacion whose factory is bound to the same pizarra, so
		// created objects land on that board.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"objeto.png" ), new ComandoDeCreacion( pizarra, new FabricaDeObjeto( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Objeto") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"clase.png" ), new ComandoDeCreacion( pizarra, new FabricaDeClase( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Clase") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"frame.png" ), new ComandoDeCreacion( pizarra, new FabricaDeFrame( pizarra, true ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Frame") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"nota.png" ), new ComandoDeCreacion( pizarra, new FabricaDeNota( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Nota") );
		// Unlike the interest diagram, the text tool here passes 32, as do all the buttons of this
		// bar.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"texto.png" ), new ComandoDeCreacion( pizarra, new FabricaDeTexto( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Texto") );

		new ToolItem( barra, SWT.SEPARATOR );			
		// esSysML is evaluated once and shared by both connection factories below; it is true
		// whenever the mediator is not a MarcoDeTrabajoUML, including when it is null.
		final boolean esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML) ? true : false;

		// Relaciones ....................................................................................................................
		ruta = "AIA_GaleriaGrafica_UML/relaciones/";
		// Both connection factories receive true as the first flag and esSysML as the second;
		// their icons are read from the relaciones folder.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"asociacion.png" ), new ComandoDeCreacion( pizarra, new FabricaDeAsociacion( true, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Asociacion") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"dependencia.png" ), new ComandoDeCreacion( pizarra, new FabricaDeDependencia( true, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Dependencia") );	
		// The returned toolbar is not stored here; the caller receives it.
		return barra;
	}

	/**
	 * Returns null on every call, so no Regla adapter is provided for this diagram.
	 */
	protected AdaptadorAtable getRegla() { 
		return null;
	}
}// Fin de DiagramaDeObjetos
