/*
 * Builds the tool palette for an analysis class diagram drawing frame, on top of the generic
 * MarcoGrafico frame. llenarBarraDeArtefactos creates a flat SWT toolbar inside the frame's barras
 * area. It fills the toolbar with node-creation buttons, then a separator, then relationship and
 * link buttons. Each button pairs a new ReglaDeCreacion with a ComandoDeCreacion that wraps a
 * factory and targets the frame's pizarra, and gets an image from MarcoDeTrabajoUML.albumDeUML and
 * a tooltip from MarcoDeTrabajoUML.tooltips. getRegla supplies a fresh Regla as this diagram's
 * rule object.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.diagramas;

import com.apariencia.LandF;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.gui.logica.api.IMotor;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeActor;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClaseDeControl;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClaseDeEntidad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClaseDeInterfaz;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class DiagramaDeClasesDeAnalisis extends MarcoGrafico {

	/**
	 * No-argument constructor that adds nothing beyond the implicit superclass constructor call.
	 */
	public DiagramaDeClasesDeAnalisis() {
	}

	/**
	 * Static, so one value is shared by every instance of this class and by the whole class rather
	 * than held per frame; it starts as null.
	 */
	public static transient  IMotor motor = null;	
	
	/**
	 * Hands the mediator, the stored frame entity and the parent SWT composite straight to
	 * MarcoGrafico without further setup.
	 */
	public DiagramaDeClasesDeAnalisis(IMediador directorDeArtefactos,
			TMarcoGrafico marco, Composite c) {
		super(directorDeArtefactos, marco, c);
	}	
	
	/**
	 * Reads pizarra and barras from the marcoGrafico argument rather than from this object, so the
	 * buttons act on whichever frame is passed in. Buttons appear in the toolbar in the order of
	 * the ponerBotonEnLaBarra calls below, so reordering the calls reorders the palette.
	 */
	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marcoGrafico){
		Pizarra pizarra = marcoGrafico.pizarra;
		ToolBar barra = new ToolBar(marcoGrafico.barras, SWT.FLAT);
		barra.setBackground(LandF.SWT_COLOR_DE_BARRA);
		
		// Each image is looked up by this folder prefix plus a file name, for example
		// "AIA_GaleriaGrafica_UML/nodos/" + "actor.png"; ruta is reassigned later for the
		// relationship and link folders.
		String ruta = "AIA_GaleriaGrafica_UML/nodos/";
		/*********************** Nodos de un diagrama de clases de analisis ***********************/
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"actor.png"), 
				new ComandoDeCreacion(pizarra, 
						new FabricaDeActor(pizarra, FabricaDeActor.ACTOR_DE_CLASE_DE_ANALISIS)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Actor"));
		// Node factories, unlike the connection factories further down, are built with the pizarra
		// so the created element belongs to this board.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"limite.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeClaseDeInterfaz(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("ClaseLimite"));
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"control.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeClaseDeControl(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("ClaseDeControl"));
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"entidad.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeClaseDeEntidad(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("ClaseDeEntidad"));	
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"sistema.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeSistema(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Sistema"));
		// This button and the next both use FabricaDeFrame and differ only in the boolean: false
		// gives the plain "Frame" button, true gives the "FrameConNiveles" button with the
		// frameNivel image.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"frame.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra, false)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Frame"));	
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"frameNivel.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra, true)), 
				32, MarcoDeTrabajoUML.tooltips.getString("FrameConNiveles"));	
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"nota.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeNota(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Nota"));
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"texto.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeTexto(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Texto"));

		// The separator visually splits the node buttons above from the connection buttons below.
		new ToolItem(barra, SWT.SEPARATOR);
		// esSysML is true whenever the pizarra's director is not a MarcoDeTrabajoUML, including
		// when the director is null, because instanceof yields false for null. Example: a
		// MarcoDeTrabajoUML director gives false, and any other mediator gives true.
		boolean esSysML = (pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML) ? false : true;
		ruta = "AIA_GaleriaGrafica_UML/relaciones/";
		// Every connection factory receives true plus the same esSysML flag, so the UML-or-SysML
		// choice made above applies to all seven connection buttons at once.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"dependencia.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeDependencia(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Dependencia"));	
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"asociacion.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeAsociacion(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Asociacion"));
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"asociacionUnidireccional.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeAsociacionUnidireccional(true, esSysML)),
				32, MarcoDeTrabajoUML.tooltips.getString("AsociacionUnidireccional"));
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"agregacion.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeAgregacion(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Agregacion"));				
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"composicion.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeComposicion(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Composicion"));				
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"generalizacion.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeGeneralizacion(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Generalizacion"));
		// The link button takes its image from a separate enlaces folder but is built the same way
		// as the relationship buttons.
		ruta = "AIA_GaleriaGrafica_UML/enlaces/";
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"enlace.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeEnlace(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Enlace"));				
		// The caller receives the fully populated toolbar; nothing here lays it out or attaches it
		// further.
		return barra;
	}
	
	/**
	 * Returns a new Regla on every call, so callers never share one rule instance; it is typed as
	 * AdaptadorAtable.
	 */
	protected AdaptadorAtable getRegla() {
		return new Regla();
	}
}
