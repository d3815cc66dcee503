/*
 * Builds the artifact toolbar for a stakeholder-interest diagram frame on top of MarcoGrafico.
 * llenarBarraDeArtefactos reads the pizarra and barras fields of the frame it is given. It adds
 * element tools first, then a separator, then connection tools. Each button combines a
 * ReglaDeCreacion, an icon from MarcoDeTrabajoUML.albumDeUML, a ComandoDeCreacion wrapping one
 * factory, and a tooltip looked up in MarcoDeTrabajoUML.tooltips. getRegla returns a new Regla as
 * the AdaptadorAtable.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNotaDeInteres;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInteresado;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Facilita la creacion de una pizarra que grafica el diagrama de interes.
 */
public class DiagramaDeInteres extends MarcoGrafico {
	/**
	 * The body is empty, so all set-up is left to the implicit no-argument MarcoGrafico
	 * constructor.
	 */
	public DiagramaDeInteres() {
	}
	
	/**
	 * Forwards the mediator, the stored frame description and the parent SWT Composite unchanged
	 * to MarcoGrafico, and adds no state of its own.
	 */
	public DiagramaDeInteres( final IMediador directorDeArtefactos, final TMarcoGrafico marco, final Composite c ) {
		super( directorDeArtefactos, marco, c );
	}
	
	/* Overrides de MarcoGrafico ---------------------------------------------------------------------------------------------------------------------------------- */
	
	protected ToolBar llenarBarraDeArtefactos( final MarcoGrafico marcoGrafico ) {
		final Pizarra pizarra = marcoGrafico.pizarra;
		ToolBar barra;
		String ruta;
		
		// The toolbar's parent is the barras composite of the frame argument, not of this object,
		// so that argument decides where the buttons are placed.
		barra = new ToolBar( marcoGrafico.barras, SWT.FLAT );
		barra.setBackground( LandF.SWT_COLOR_DE_BARRA );
		
		//Nodos de interes-----------------------------------------------------------------------------------
		ruta = "AIA_GaleriaGrafica_UML/nodos/";
		// Icon paths are the folder in ruta plus a file name, for example
		// "AIA_GaleriaGrafica_UML/nodos/" + "interesado.png". Element factories receive the
		// pizarra, and every button gets its own new ReglaDeCreacion and ComandoDeCreacion.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"interesado.png" ), new ComandoDeCreacion( pizarra, new FabricaDeInteresado( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Interesado") );
		// The numeric argument is 16 here and for texto, while the other buttons in this bar pass
		// 32.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"notaDeInteres.png" ), new ComandoDeCreacion( pizarra, new FabricaDeNotaDeInteres( pizarra ) ), 16, MarcoDeTrabajoUML.tooltips.getString("NotaDeInteres") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"sistema.png" ), new ComandoDeCreacion( pizarra, new FabricaDeSistema( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Sistema") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"frame.png" ), new ComandoDeCreacion( pizarra, new FabricaDeFrame( pizarra, true ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Frame") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"texto.png" ), new ComandoDeCreacion( pizarra, new FabricaDeTexto( pizarra ) ), 16, MarcoDeTrabajoUML.tooltips.getString("Texto") );
		
		// Appended only after the five element buttons, so it separates them from the connection
		// tools that follow.
		new ToolItem( barra, SWT.SEPARATOR );

		// esSysML is true whenever the board's mediator is not a MarcoDeTrabajoUML. That includes
		// a null mediator, because instanceof yields false for null.
		final boolean  esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML) ? true : false;

		//Relaciones-----------------------------------------------------------------------------------------
		ruta = "AIA_GaleriaGrafica_UML/relaciones/";
		// Connection factories take no pizarra, only the flags true and esSysML. ruta is
		// reassigned before each group, so icons come first from relaciones and then from enlaces.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"generalizacion.png" ), new ComandoDeCreacion( pizarra, new FabricaDeGeneralizacion( true, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Generalizacion") );

		ruta = "AIA_GaleriaGrafica_UML/enlaces/";
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"enlace.png" ), new ComandoDeCreacion( pizarra, new FabricaDeEnlace( true, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Enlace") );
		// The method only returns the built toolbar and keeps no reference to it in a field.
		return barra;
	}

	/**
	 * Creates a new Regla on every call instead of reusing one.
	 */
	protected AdaptadorAtable getRegla() { 
		return new Regla();
	}
}// Fin de DiagramaDeInteres
