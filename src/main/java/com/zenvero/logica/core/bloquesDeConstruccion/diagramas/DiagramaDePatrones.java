/*
 * Builds the artifact toolbar for a pattern-diagram frame. It offers the widest set of tools in
 * these diagrams: eight element tools, then a separator, then connection tools from the relaciones
 * and enlaces folders. llenarBarraDeArtefactos takes the pizarra and barras of the given frame. It
 * pairs each icon with a ReglaDeCreacion and a ComandoDeCreacion around its own factory. Element
 * factories are bound to the pizarra, and connection factories receive a shared esSysML flag.
 * getRegla returns a new Regla on each call.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlaceDePuerto;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeColaboracion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDePuerto;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Facilita la creacion de una pizarra que grafica el diagrama de patrones.
 */
public class DiagramaDePatrones extends MarcoGrafico {
	/**
	 * The empty body relies on the implicit MarcoGrafico() call for any set-up.
	 */
	public DiagramaDePatrones() {
	}
	
	/**
	 * Hands the mediator, the TMarcoGrafico and the parent Composite to MarcoGrafico unchanged.
	 */
	public DiagramaDePatrones( final IMediador directorDeArtefactos, final TMarcoGrafico marco, final Composite c ) {
		super( directorDeArtefactos, marco, c );
	}
	
	/* Overrides de MarcoGrafico ---------------------------------------------------------------------------------------------------------------------------------- */
	
	protected ToolBar llenarBarraDeArtefactos( final MarcoGrafico marcoGrafico ) {
		final Pizarra pizarra = marcoGrafico.pizarra;
		ToolBar barra;
		String ruta;
		
		// Parenting to marcoGrafico.barras ties the bar's placement to the frame argument rather
		// than to this instance.
		barra = new ToolBar( marcoGrafico.barras, SWT.FLAT );
		barra.setBackground( LandF.SWT_COLOR_DE_BARRA );
		
		//Nodos de patron .......................................................................................................
		ruta = "AIA_GaleriaGrafica_UML/nodos/";
		// The collaboration factory also receives Colaboracion.CON_PATRON, a constant not passed
		// by any other factory in these diagrams.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"colaboracion.png" ), new ComandoDeCreacion( pizarra, new FabricaDeColaboracion( pizarra, Colaboracion.CON_PATRON ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Colaboracion") );
		// This tool pairs the objetoDeComunicacion icon and FabricaDeObjetoDeComunicacion with the
		// tooltip key "Objeto", the same key the object diagram uses.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"objetoDeComunicacion.png" ), new ComandoDeCreacion( pizarra, new FabricaDeObjetoDeComunicacion( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Objeto") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"clase.png" ), new ComandoDeCreacion( pizarra, new FabricaDeClase( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Clase") );
		// Ports get their own element tool here, matching the enlaceDePuerto connection tool added
		// at the end of the bar.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"puerto.png" ), new ComandoDeCreacion( pizarra, new FabricaDePuerto( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Puerto") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"sistema.png" ), new ComandoDeCreacion( pizarra, new FabricaDeSistema( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Sistema") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"frame.png" ), new ComandoDeCreacion( pizarra, new FabricaDeFrame( pizarra, true ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Frame") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"nota.png" ), new ComandoDeCreacion( pizarra, new FabricaDeNota( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Nota") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"texto.png" ), new ComandoDeCreacion( pizarra, new FabricaDeTexto( pizarra ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Texto") );

		// Marks the boundary between the eight element tools above and the connection tools below.
		new ToolItem( barra, SWT.SEPARATOR );
		// Computed once for all four connection factories; it is true whenever the board's
		// mediator is not a MarcoDeTrabajoUML, null included.
		final boolean  esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML) ? true : false;
		
		//Relaciones .......................................................................................................
		ruta = "AIA_GaleriaGrafica_UML/relaciones/";
		// For this button the tooltip text is passed directly instead of being looked up in
		// MarcoDeTrabajoUML.tooltips.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"dependencia.png" ), new ComandoDeCreacion( pizarra, new FabricaDeDependencia( true, esSysML ) ), 32, "" );
		
		// The message factory uses the transicionDeComunicacion icon and the "Transicion" tooltip
		// key, with the same true and esSysML flags as the relations.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"transicionDeComunicacion.png" ), new ComandoDeCreacion( pizarra, new FabricaDeMensajeDeComunicacion( true, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Transicion") );
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"asociacion.png" ), new ComandoDeCreacion( pizarra, new FabricaDeAsociacion( true, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Asociacion") );

		//Enlaces .......................................................................................................
		ruta = "AIA_GaleriaGrafica_UML/enlaces/";
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"enlace.png" ), new ComandoDeCreacion( pizarra, new FabricaDeEnlace( true, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("Enlace") );
		// The port-link factory receives false as its first flag, while every other connection
		// factory in these diagrams receives true.
		ponerBotonEnLaBarra( marcoGrafico, barra, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen( ruta+"enlaceDePuerto.png" ), new ComandoDeCreacion( pizarra, new FabricaDeEnlaceDePuerto( false, esSysML ) ), 32, MarcoDeTrabajoUML.tooltips.getString("EnlaceAPuerto") );
		// Returns the completed bar without keeping a reference to it.
		return barra;
	}

	/**
	 * Like the interest diagram, builds a new Regla per call as the AdaptadorAtable.
	 */
	protected AdaptadorAtable getRegla() { 
		return new Regla();
	}
}// Fin de DiagramaDePatrones
