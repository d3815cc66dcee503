/*
 * Builds the tool palette for a class-diagram drawing frame, where each button ties a creation
 * rule, an icon from the UML image album, a creation command wrapping an element factory bound to
 * the board, a size of 32 and a localized tooltip. Buttons are added in three groups: nodes, then
 * a separator, then relations and links. A flag computed once from the board's director decides
 * how every relation and link factory is built, while node factories never receive it. The rule
 * object for the frame comes from getRegla.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRelacionConNodoObjetivo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDePuerto;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Specializes the generic graphic frame only by supplying its own palette and rule; everything
 * else is inherited from MarcoGrafico.
 */
public class DiagramaDeClases extends MarcoGrafico {
	/**
	 * Static, so one value is shared by every instance of this class; it starts null and nothing
	 * in this class assigns or reads it.
	 */
	public static transient com.gui.logica.api.IMotor motor = null;

	/**
	 * No-argument constructor that calls the superclass default constructor and sets nothing
	 * itself.
	 */
	public DiagramaDeClases() {
	}

	/**
	 * Hands the mediator, the persisted frame entity and the parent SWT composite straight to the
	 * superclass, which owns their storage and setup.
	 */
	public DiagramaDeClases(IMediador directorDeArtefactos,
			TMarcoGrafico marco, Composite c) {
		super(directorDeArtefactos, marco, c);
	}
		
	/**
	 * Creates the toolbar as a child of the frame's bar container and fills it in call order, so
	 * the order of the ponerBotonEnLaBarra calls below is the left-to-right order users see. The
	 * board is read once from the frame and shared by every command and factory, so all buttons
	 * create elements on that same board.
	 */
	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marcoGrafico){
		Pizarra pizarra = marcoGrafico.pizarra;
		// SWT.FLAT gives a toolbar without raised button borders, and the background is then set
		// from the application's look-and-feel color.
		ToolBar barra = new ToolBar(marcoGrafico.barras, SWT.FLAT);
		barra.setBackground(LandF.SWT_COLOR_DE_BARRA);
		// True whenever the director is not a MarcoDeTrabajoUML, including when it is null,
		// because instanceof yields false for null. For example, a board directed by the UML
		// framework gets false, and any other mediator gets true.
		boolean esSysML = (pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML) ? false : true;
		
		// Folder prefix for the node icons; it is reassigned before the relation and link groups,
		// so each group resolves its images from its own folder.
		String ruta = "AIA_GaleriaGrafica_UML/nodos/";
		/********************Nodos estructurales de un diagrama de clase****************/	
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"clase.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeClase(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Clase"));
		// Plain interface node; the two buttons that follow build interfaces with an extra integer
		// argument, so they are not interchangeable with this one.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
					MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"interface.png"), 
					new ComandoDeCreacion(pizarra, new FabricaDeInterface(pizarra)), 
					32,MarcoDeTrabajoUML.tooltips.getString("Interface"));
		// Interfaz requerida: dependencia hacia una interfaz creada junto con ella
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relacionesNodos/dependenciaInterfaceRequerida.png"), 
				new ComandoDeCreacion(pizarra,
						new FabricaDeRelacionConNodoObjetivo(pizarra, 
								new FabricaDeDependencia(true, 1, esSysML), 
								new FabricaDeInterface(pizarra, 8), 
								32)), 
				32, MarcoDeTrabajoUML.tooltips.getString("InterfaceRequerida"));
		// Interfaz proveida: realizacion hacia una interfaz creada junto con ella
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relacionesNodos/realizacionInterfaceProveida.png"), 
				new ComandoDeCreacion(pizarra,
						new FabricaDeRelacionConNodoObjetivo(pizarra, 
								new FabricaDeRealizacion(true, 1, esSysML), 
								new FabricaDeInterface(pizarra, 4), 
								32)), 
				32, MarcoDeTrabajoUML.tooltips.getString("InterfaceProveida"));
		// Port node factory, which the port-link button further down depends on having ports to
		// connect.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"puerto.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDePuerto(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Puerto"));	
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"sistema.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeSistema(pizarra)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Sistema"));
		// The frame factory is the only node factory here given a boolean besides the board.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"frame.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra, true)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Frame"));	
		// Note and text annotations share the node icon folder even though they are not structural
		// nodes.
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
		/**************************el separador****************************************/
		new ToolItem(barra, SWT.SEPARATOR);

			
		/**************Relaciones estructurales de un diagrama de clase***************/
		ruta = "AIA_GaleriaGrafica_UML/relaciones/";
		// From here on, every relation factory receives true as its first argument and the esSysML
		// flag as its second, and none receives the board. The board reaches them only through
		// ComandoDeCreacion.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"dependencia.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeDependencia(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Dependencia"));	
		// Association, unidirectional association, aggregation and composition differ here only in
		// factory class, icon and tooltip key.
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
		// Generalization and realization close the relations group; the same FabricaDeRealizacion
		// class also backs the provided-interface button, there with an extra integer argument.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"generalizacion.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeGeneralizacion(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Generalizacion"));
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"realizacion.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeRealizacion(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Realizacion"));
		/*********************************Enlaces**********************************/
		ruta = "AIA_GaleriaGrafica_UML/enlaces/";
		// Plain link between nodes, built like the relation factories with true and the esSysML
		// flag.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"enlace.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeEnlace(true, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("Enlace"));				
		// Unlike every other relation or link factory in this method, the port-link factory
		// receives false as its first argument. Copying this call as a template for a new
		// connector would silently carry that difference over.
		ponerBotonEnLaBarra(marcoGrafico, barra,
				new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"enlaceDePuerto.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeEnlaceDePuerto(false, esSysML)), 
				32, MarcoDeTrabajoUML.tooltips.getString("EnlaceAPuerto"));
		// The filled toolbar goes back to the caller, which decides where it is placed.
		return barra;
	}
	
	/**
	 * A new Regla is created on each call and returned as an AdaptadorAtable, so callers never
	 * share one rule instance across calls.
	 */
	protected AdaptadorAtable getRegla() {
		return new Regla();
	}	
}
