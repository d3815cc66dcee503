/*
 * Builds the editing frame for workflow (activity) diagrams by extending the generic graphic frame
 * and filling a flat toolbar with buttons, each of which creates one kind of diagram element on
 * the frame's whiteboard. Every button is wired with a creation rule, an icon from the shared UML
 * image album, a creation command wrapping a factory, and a localized tooltip. Eleven node buttons
 * come first, then a separator, then transition and link buttons whose behaviour depends on
 * whether the whiteboard's mediator is the UML workspace. The frame also hands the superclass a
 * fresh rule object when asked.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas.FabricaDeActividad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas.FabricaDeArreglo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas.FabricaDeParticion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeBarraDeSincronizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoDeDecision;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoFinal;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoInicial;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjeto;
import com.zenvero.logica.core.reglas.Regla;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeActividad;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class DiagramaDeWorkflow extends MarcoGrafico
{
	/**
	 * Static, so one engine reference is shared by every workflow diagram instance; it starts as
	 * null until something assigns it.
	 */
	transient public static IMotor motor = null;
	
	/**
	 * Leaves all setup to the superclass's no-argument constructor.
	 */
	public DiagramaDeWorkflow()
	{
		super();
	}

	/**
	 * Passes the mediator, frame type and owning SWT composite straight to the superclass, which
	 * builds the frame parts that the toolbar method later reads.
	 */
	public DiagramaDeWorkflow(IMediador directorDeArtefactos, TMarcoGrafico tipoDeInternalFrame, Composite ventanaPropietaria)
	{
		super(directorDeArtefactos, tipoDeInternalFrame, ventanaPropietaria);
	}
	
	/**
	 * Creates the toolbar as a child of the given frame's bar area and returns it to the caller.
	 * Buttons appear in the order of the calls below, so moving a call moves its button.
	 */
	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marcoInterno)
	{
		// Every command and node factory is bound to this whiteboard, so created elements land on
		// the frame passed in rather than on this instance.
		Pizarra pizarra = marcoInterno.pizarra;
		ToolBar barraDeArtefactos = new ToolBar(marcoInterno.barras, SWT.FLAT);
		barraDeArtefactos.setBackground(LandF.SWT_COLOR_DE_BARRA);
		// Holds only a folder prefix; each button appends its file name, for example the prefix
		// plus "actividad.png".
		String pathImagen = "AIA_GaleriaGrafica_UML/nodos/";
		// Each call builds its own ReglaDeCreacion and command, so no rule or command is shared
		// between buttons; the same value 32 is passed for every button.
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "actividad.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeActividad(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Actividad"));
		
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "objeto.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeObjeto(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Objeto"));

		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "arreglo.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeArreglo(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Arreglo"));

		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "estadoInicial.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeEstadoInicial(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("EstadoInicial"));
	
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "estadoFinal.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeEstadoFinal(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("EstadoFinal"));
	
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "decision.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeEstadoDeDecision(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Decision"));

		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "barraDeSincronizacion.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeBarraDeSincronizacion(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("BarraDeSincronizacion"));

		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "particion.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeParticion(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Particion"));

		// Unlike the other node factories, the frame factory also takes a flag, here true.
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "frame.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra,true)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Frame"));

		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "nota.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeNota(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Nota"));

		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "texto.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeTexto(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Texto"));
		
		// Separates the node creators above from the connection creators below.
		new ToolItem(barraDeArtefactos, SWT.SEPARATOR);
		// True whenever the mediator is anything other than a MarcoDeTrabajoUML, including null,
		// because instanceof yields false for null; a UML workspace mediator gives false.
		boolean esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
		// The prefix is reassigned so the transition icon is read from the relations folder
		// instead of the nodes folder.
		pathImagen = "AIA_GaleriaGrafica_UML/relaciones/";
		// The transition factory does not receive the whiteboard; only its command does. The
		// esSysML flag reaches it through the activity transition rule.
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "transicion.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeTransicion(new ReglaDeTransicionDeActividad(esSysML),false)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Transicion"));
		// Switched again so the link icon comes from the links folder; the link factory receives
		// esSysML directly.
		pathImagen = "AIA_GaleriaGrafica_UML/enlaces/";
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "enlace.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeEnlace(true, esSysML)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Enlace"));
		return barraDeArtefactos;
	}
	
	/**
	 * Returns a new Regla on each call, typed as AdaptadorAtable for the superclass.
	 */
	protected AdaptadorAtable getRegla()
	{
		return new Regla();
	}
}
