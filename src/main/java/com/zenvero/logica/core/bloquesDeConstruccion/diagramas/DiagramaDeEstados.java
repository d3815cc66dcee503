/*
 * Builds the state-diagram editor as a MarcoGrafico subclass, and most of its code fills the
 * artifact toolbar. Each button is made by the inherited ponerBotonEnLaBarra from five parts: a
 * fresh ReglaDeCreacion, an icon from MarcoDeTrabajoUML.albumDeUML, a ComandoDeCreacion bound to
 * the frame's Pizarra and one element factory, a numeric argument, and a tooltip text from
 * MarcoDeTrabajoUML.tooltips. Node buttons come first, then a separator, then the transition and
 * the two link buttons. SysML mode for the connection factories is worked out from the class of
 * the pizarra's mediator each time the toolbar is filled.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlaceDePuerto;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeBarraDeSincronizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoDeDecision;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoFinal;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoHistorico;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoHistoricoProfundo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoInicial;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDePuntoDeEntrada;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDePuntoDeSalida;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeSenalDeEntrada;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeSenalDeSalida;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDePuerto;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeEstado;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Keeps no instance fields of its own, so every instance's state lives in MarcoGrafico.
 */
public class DiagramaDeEstados extends MarcoGrafico
{
	 /**
	  * Class-wide, so all state diagrams share one value; it starts as null and this class never
	  * assigns it. As a static field it is never part of an instance's serialized state.
	  */
	 public static transient IMotor motor = null;
	 
	 /**
	  * Runs MarcoGrafico's no-argument constructor, so none of the mediator, repository frame or
	  * parent widget is supplied here.
	  */
	 public DiagramaDeEstados(){}
	 /**
	  * Passes the mediator, the repository entity and the parent Composite unchanged to
	  * MarcoGrafico, which does all the setup.
	  */
	 public DiagramaDeEstados(IMediador directorDeArtefactos,TMarcoGrafico marcoDeRepositorio, Composite c)
	 { 
		    super(directorDeArtefactos, marcoDeRepositorio, c); 
	 }  
	 
	 
	
	 /**
	  * Returns null on every call, so this diagram gives callers no AdaptadorAtable rule, unlike
	  * the composite-structure diagram, which builds a new Regla each time.
	  */
	 protected AdaptadorAtable getRegla() { return null; }
	 
	 /**
	  * Gets its result by creating the toolbar inside contenedorGrafico.barras and adding buttons
	  * in a fixed order; SWT shows tool items in the order they are created, so moving a call
	  * moves its button.
	  */
	 protected ToolBar llenarBarraDeArtefactos(MarcoGrafico contenedorGrafico)
		{
				ToolBar barraDeArtefactos;
				String rutaGrupo;
				
				// Every node factory and every creation command below takes this same Pizarra, so
				// each button creates its elements on the board of contenedorGrafico.
				Pizarra pizarra = contenedorGrafico.pizarra;
				//*************************************************************************************************
				//						B A R R A     D E     A R T E F A C T O S
				//*************************************************************************************************
				barraDeArtefactos = new ToolBar(contenedorGrafico.barras, SWT.FLAT);
				// The background is set before any button is added, so every item is drawn on the
				// shared bar colour.
				barraDeArtefactos.setBackground(LandF.SWT_COLOR_DE_BARRA);		
				
				//			B O T O N E S         A  S  O  C  I  A  D  O  S         A        C O M A N D O S

				//************************************  N O D O S  *****************************************
				rutaGrupo = "AIA_GaleriaGrafica_UML/nodos/";
				// Icon paths are the current rutaGrupo plus a file name, so this one resolves to
				// "AIA_GaleriaGrafica_UML/nodos/estado.png". Each call builds its own factory and
				// command, so no two buttons share creation state.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"estado.png"),new ComandoDeCreacion(pizarra, new FabricaDeEstado(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Estado"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"senalDeEntrada.png"),new ComandoDeCreacion(pizarra, new FabricaDeSenalDeEntrada(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("SeñalDeEntrada"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"senalDeSalida.png"),new ComandoDeCreacion(pizarra, new FabricaDeSenalDeSalida(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("SeñalDeSalida"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"estadoHistorico.png"),new ComandoDeCreacion(pizarra, new FabricaDeEstadoHistorico(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Historico"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"estadoHistoricoProfundo.png"),new ComandoDeCreacion(pizarra, new FabricaDeEstadoHistoricoProfundo(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("HistoricoProfundo"));
				
			    // Decision and synchronization-bar nodes pass the same numeric argument 32 as the
			    // state buttons above.
			    ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"decision.png"),new ComandoDeCreacion(pizarra, new FabricaDeEstadoDeDecision(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Decision"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"barraDeSincronizacion.png"),new ComandoDeCreacion(pizarra, new FabricaDeBarraDeSincronizacion(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("BarraDeSincronizacion"));

				// Entry and exit points, the initial and final states, and the port all use the
				// nodos group; the port factory is the same FabricaDePuerto class that the
				// composite-structure toolbar uses.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"puntoDeEntrada.png"),new ComandoDeCreacion(pizarra, new FabricaDePuntoDeEntrada(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("PuntoDeEntrada"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"puntoDeSalida.png"),new ComandoDeCreacion(pizarra, new FabricaDePuntoDeSalida(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("PuntoDeSalida"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"estadoInicial.png"),new ComandoDeCreacion(pizarra, new FabricaDeEstadoInicial(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("EstadoInicial"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"estadoFinal.png"),new ComandoDeCreacion(pizarra, new FabricaDeEstadoFinal(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("EstadoFinal"));
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"puerto.png"),new ComandoDeCreacion(pizarra, new FabricaDePuerto(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Puerto"));
							
				
				// The frame factory is the only node factory here that takes an extra argument,
				// the constant true.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"frame.png"),new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra,true)), 32, MarcoDeTrabajoUML.tooltips.getString("Frame"));		
				
				// Note and text are the last node buttons; the separator after them divides nodes
				// from connections.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"nota.png"),new ComandoDeCreacion(pizarra, new FabricaDeNota(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Nota"));		
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"texto.png"),new ComandoDeCreacion(pizarra, new FabricaDeTexto(pizarra)), 32, MarcoDeTrabajoUML.tooltips.getString("Texto"));		
				
				//****************************************** S E P A R A D O R **********************************
				new ToolItem(barraDeArtefactos, SWT.SEPARATOR);
				
				//************************************ R E L A C I O N E S *****************************************
				boolean esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
				// esSysML is true whenever the pizarra's mediator is not a MarcoDeTrabajoUML; for
				// example, a board whose mediator is a MarcoDeTrabajoUML gives false. The path
				// switch makes the next icon resolve to
				// "AIA_GaleriaGrafica_UML/relaciones/transicion.png".
				rutaGrupo = "AIA_GaleriaGrafica_UML/relaciones/";
				// The transition factory is the only connection factory here that takes no
				// pizarra. Its ReglaDeTransicionDeEstado receives the same mediator test written
				// out inline, so it always equals esSysML; the factory's second argument is false.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"transicion.png"),new ComandoDeCreacion(pizarra, new FabricaDeTransicion(new ReglaDeTransicionDeEstado(!(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)),false)), 32, MarcoDeTrabajoUML.tooltips.getString("Transicion"));  
				
				//****************************************** E N L A C E S *********************************************
				rutaGrupo = "AIA_GaleriaGrafica_UML/enlaces/";
				// Both link factories get esSysML; the port link passes false as its first
				// argument, while the plain link below passes true.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"enlaceDePuerto.png"),new ComandoDeCreacion(pizarra, new FabricaDeEnlaceDePuerto(false,esSysML)), 32, MarcoDeTrabajoUML.tooltips.getString("EnlaceAPuerto"));
				// Added last, so the plain link button sits at the right end of the bar.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos,new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"enlace.png"), new ComandoDeCreacion(pizarra, new FabricaDeEnlace(true, esSysML)), 32, MarcoDeTrabajoUML.tooltips.getString("Enlace"));
				// The caller gets the filled bar; every button was already created as a child of
				// it.
				return barraDeArtefactos;		
		}
	
}
