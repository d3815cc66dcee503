/*
 * Defines a graphic frame that reuses MarcoGrafico's construction and supplies two things: a
 * toolbar of creation buttons and a rule object. llenarBarraDeArtefactos reads the pizarra and
 * barras of the frame it is given. For each creatable artifact it adds one button that pairs a
 * ReglaDeCreacion, an icon from MarcoDeTrabajoUML.albumDeUML, a ComandoDeCreacion wrapping a
 * factory, and a tooltip from MarcoDeTrabajoUML.tooltips. Node buttons come first, then a
 * separator, then connection buttons. getRegla hands back a fresh Regla on each call.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuenciaCiclica;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas.FabricaDeActividad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeBarraDeSincronizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoDeDecision;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoFinal;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoInicial;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeActorDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuencia;
import com.zenvero.logica.core.reglas.Regla;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeActividad;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * 
 * Diagrama de vista conjunta de interacción: proporciona el contenedor para
 * insertar sus artefactos.
 * 
 */

public class DiagramaDeVistaConjuntaDeInteraccion extends MarcoGrafico {

	/**
	 * Constructor sin argumento
	 */
	public DiagramaDeVistaConjuntaDeInteraccion() {
		super();
	}

	/**
	 * Constructor con argumento del padre
	 * 
	 * @param directorDeArtefactos
	 *            Controlador del marco.
	 * @param procedenciaGrafica
	 *            Origen de los elementos gráficos del marco si viene de la data
	 *            no estará en nulo.
	 * @param padre
	 *            Componente gráfico contenedor de este marco.
	 */
	public DiagramaDeVistaConjuntaDeInteraccion(IMediador directorDeArtefactos,
			TMarcoGrafico procedenciaGrafica, Composite padre) {
		// All three arguments go unchanged to MarcoGrafico; per the parameter notes,
		// procedenciaGrafica is non-null only when the frame's graphics come from stored data.
		super(directorDeArtefactos, procedenciaGrafica, padre);
	}
	
	/**
	 * Permite el llenado de la barra de artefactos capaces de ser insertados en
	 * el marco.
	 * 
	 * @param marcoGrafico
	 *            Referencia al contenedor.
	 * @return La barra de artefactos.
	 */
	protected ToolBar llenarBarraDeArtefactos(
			final MarcoGrafico marcoGrafico) {
		

		// Values are read from the marcoGrafico argument rather than from this, so the bar and
		// every command below attach to whichever frame the caller passes; the same pizarra goes
		// into each ComandoDeCreacion and into each factory that takes one.
		Pizarra pizarra = marcoGrafico.pizarra;
		// The new ToolBar is parented to the frame's barras composite, and SWT.FLAT gives it flat
		// buttons.
		ToolBar barraActual = new ToolBar(marcoGrafico.barras, SWT.FLAT);
		barraActual.setBackground(LandF.SWT_COLOR_DE_BARRA);
		
		// Icon paths are built by joining this folder prefix with a file name, so
		// ruta+"actividad.png" gives AIA_GaleriaGrafica_UML/nodos/actividad.png. Buttons appear in
		// call order, so reordering these calls reorders the toolbar.
		String ruta = "AIA_GaleriaGrafica_UML/nodos/";
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"actividad.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeActividad(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Actividad"));

		// This button and the sequence-object button further down both use the tooltip key Objeto,
		// so they show the same tooltip text and differ only by their icons and factories.
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"objetoDeComunicacion.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeObjetoDeComunicacion(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Objeto"));

		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"estadoInicial.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeEstadoInicial(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("EstadoInicial"));

		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"estadoFinal.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeEstadoFinal(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("EstadoFinal"));
		
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
				      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"decision.png"),
			     new ComandoDeCreacion(pizarra, new FabricaDeEstadoDeDecision(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Decision"));

		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
		      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"barraDeSincronizacion.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeBarraDeSincronizacion(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("BarraDeSincronizacion"));
		
		/*
		 * Colaboración
		 */
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"actorDeSecuencia.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeActorDeSecuencia(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Actor"));
		
		// The sequence object uses its own factory, distinct from the communication object above,
		// even though both share the Objeto tooltip.
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"objetoDeSecuencia.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeObjetoDeSecuencia(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Objeto"));
       
		
		
		// Annotation buttons (note and text) still load their icons from the nodos folder because
		// ruta has not been changed yet.
		this.ponerBotonEnLaBarra(marcoGrafico, barraActual,
				new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML
						.getImagen(ruta + "nota.png"),
				new ComandoDeCreacion(pizarra, new FabricaDeNota(
						pizarra)), 32,
				MarcoDeTrabajoUML.tooltips.getString("Nota"));
				
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			    new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML
				.getImagen(ruta + "texto.png"),
		    new ComandoDeCreacion(pizarra, new FabricaDeTexto(
				pizarra)), 32,
		 MarcoDeTrabajoUML.tooltips.getString("Texto"));
		
		// FabricaDeFrame is the only node factory here given an extra argument, true, besides the
		// pizarra.
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			    new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML
				.getImagen(ruta + "frame.png"),
		    new ComandoDeCreacion(pizarra, new FabricaDeFrame(
				pizarra,true)), 32,
		 MarcoDeTrabajoUML.tooltips.getString("Frame"));
		
		// A separator ToolItem divides node buttons from connection buttons and carries no
		// command.
		new ToolItem(barraActual, SWT.SEPARATOR);
		
		// ruta is reassigned here, so the remaining icons load from the relaciones folder; any
		// node button added after this line would look for its icon there instead of in nodos.
		ruta= "AIA_GaleriaGrafica_UML/relaciones/";
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"transicionDeSecuencia.png"),
		     new ComandoDeCreacion(pizarra,new FabricaDeMensajeDeSecuencia(pizarra)),
		          32,
				  MarcoDeTrabajoUML.tooltips.getString("Transicion"));
		     
		// The cyclic message button differs from the previous one only in its factory, icon and
		// tooltip key; it uses the same rule class and size argument.
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			      new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"transicionDeSecuenciaCiclica.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeMensajeDeSecuenciaCiclica(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("TransicionCiclica"));
		
		// Unlike the other factories, FabricaDeTransicion gets no pizarra. It receives a
		// ReglaDeTransicionDeActividad built with true exactly when the pizarra's director is not
		// a MarcoDeTrabajoUML instance, and false when it is, plus a false flag. This button
		// shares the Transicion tooltip key with the sequence message button.
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			     new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"transicion.png"),
		    new ComandoDeCreacion(pizarra, new FabricaDeTransicion(new ReglaDeTransicionDeActividad(!(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)), false)), 32, 
		 MarcoDeTrabajoUML.tooltips.getString("Transicion"));
		// The populated bar is handed back to the caller.
		return barraActual;
	}
	
	@Override
	protected AdaptadorAtable getRegla() {
		// Each call builds a new Regla, typed as AdaptadorAtable, so callers never share one rule
		// instance across calls.
		return new Regla();
	}

}
