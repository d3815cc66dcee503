/*
 * Builds the activity-diagram frame. The superclass supplies the pizarra and the container for the
 * bars, and llenarBarraDeArtefactos fills one flat toolbar with a creation button for each node
 * kind, then a separator, then one button for transitions and one for links. Each button pairs a
 * ReglaDeCreacion with a ComandoDeCreacion that wraps a factory bound to the frame's pizarra, so
 * pressing it makes that element on this diagram. getRegla gives the frame its main rule as a new
 * Regla.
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
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas.FabricaDeRegionDeExpansion;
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

/**
 * Clase que se encarga de construir un diagrama de actividades, se compone de una pizarra y un entorno
 * de paquetes pero le corresponde llenar los botones de las barras de la derecha con todos los
 * elementos del diagrama de actividades definidos en UML
 */
public class DiagramaDeActividades extends MarcoGrafico{
	
	/**
	 * Static, so every instance shares it; nothing in this class sets or reads it.
	 */
	public static transient IMotor motor = null;

	/**
	 * constructor
	 */
	public DiagramaDeActividades(){
		super();
	}

	/**
	 * constructor
	 * @param mediador
	 * @param tMarco
	 * @param c
	 */
	public DiagramaDeActividades(IMediador mediador, TMarcoGrafico tMarco, Composite c) {
		// Passes the mediator, the stored frame data and the parent SWT composite straight to
		// MarcoGrafico.
		super(mediador,tMarco,c);
	}

	/* (non-Javadoc)
	 * @see com.gui.presentacion.marcoGrafico.MarcoGrafico#llenarBarraDeArtefactos(com.gui.presentacion.marcoGrafico.MarcoGrafico)
	 */
	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marcoGrafico) {
		// It is set only after the node buttons are added, because only the two connector
		// factories take it.
		boolean esSysML;
		// Every factory and command below is bound to the board of the frame passed in, so created
		// elements go on that frame's pizarra.
		Pizarra pizarra=marcoGrafico.pizarra;
		ToolBar barra;
		String ruta;

		/*barra de tipos de nodos*/
		barra = new ToolBar(marcoGrafico.barras,SWT.FLAT);
		// The bar is created inside marcoGrafico.barras, uses the flat style and takes the
		// look-and-feel bar colour.
		barra.setBackground(LandF.SWT_COLOR_DE_BARRA);
		
		/*creando los botones*/
		/*  actividad    */
		ruta = "AIA_GaleriaGrafica_UML/nodos/";
		// Each button follows the same pattern: the image is looked up as ruta plus a file name in
		// the UML album, a new command wraps a new factory for the pizarra, the value 32 is
		// passed, and the tooltip is fetched by key. ruta points at the nodes folder for all
		// eleven node buttons, and only the frame factory gets an extra argument, true.
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "actividad.png"),new ComandoDeCreacion(pizarra,new FabricaDeActividad(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Actividad"));
		/* objeto */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "objeto.png"),new ComandoDeCreacion(pizarra,new FabricaDeObjeto(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Objeto"));
		/* regionDeExpansion */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "regionDeExpansion.png"),new ComandoDeCreacion(pizarra,new FabricaDeRegionDeExpansion(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("RegionDeExpansion"));
		/* arreglo */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "arreglo.png"),new ComandoDeCreacion(pizarra,new FabricaDeArreglo(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Arreglo"));
		/* estadoInicial */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "estadoInicial.png"),new ComandoDeCreacion(pizarra,new FabricaDeEstadoInicial(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("EstadoInicial"));
		/* estadoFinal */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "estadoFinal.png"),new ComandoDeCreacion(pizarra,new FabricaDeEstadoFinal(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("EstadoFinal"));
		/* decision */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "decision.png"),new ComandoDeCreacion(pizarra,new FabricaDeEstadoDeDecision(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Decision"));
		/* barraDeSincronizacion */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "barraDeSincronizacion.png"),new ComandoDeCreacion(pizarra,new FabricaDeBarraDeSincronizacion(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("BarraDeSincronizacion"));		
		/* frame */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "frame.png"),new ComandoDeCreacion(pizarra,new FabricaDeFrame(pizarra,true)),32,MarcoDeTrabajoUML.tooltips.getString("Frame"));
		/* nota */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "nota.png"),new ComandoDeCreacion(pizarra,new FabricaDeNota(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Nota"));
		/* texto */
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "texto.png"),new ComandoDeCreacion(pizarra,new FabricaDeTexto(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Texto"));

		/*separador entre nodos y fronteras*/
		new ToolItem(barra, SWT.SEPARATOR);
		
		/*barra de tipos de Adornos*/

		esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);

		/* Transicion */
		ruta = "AIA_GaleriaGrafica_UML/relaciones/";
		// esSysML is true whenever the pizarra's artefact director is not a MarcoDeTrabajoUML.
		// Here the transition factory gets the activity rule directly, which matches what
		// FabricaDeTransicion(false, esSysML) would build, and free movement stays off.
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "transicion.png"),new ComandoDeCreacion(pizarra,new FabricaDeTransicion(new ReglaDeTransicionDeActividad(esSysML),false)),32,MarcoDeTrabajoUML.tooltips.getString("Transicion"));

		/*enlace*/
		ruta = "AIA_GaleriaGrafica_UML/enlaces/";
		// The link factory takes the same esSysML flag, so both connector buttons follow the
		// director check above.
		ponerBotonEnLaBarra(marcoGrafico,barra,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(ruta + "enlace.png"),new ComandoDeCreacion(pizarra,new FabricaDeEnlace(true,esSysML)),32,MarcoDeTrabajoUML.tooltips.getString("Enlace"));
		
		// Returns the bar with the buttons and the separator added above.
		return barra;
	}

	/* (non-Javadoc)
	 * @see com.gui.presentacion.marcoGrafico.MarcoGrafico#getRegla()
	 * devuelve la regla principal de este diagrama
	 */
	@Override
	protected AdaptadorAtable getRegla() {
		// A new Regla is built on each call, so callers never share one instance through this
		// method.
		return new Regla();
	}
}
