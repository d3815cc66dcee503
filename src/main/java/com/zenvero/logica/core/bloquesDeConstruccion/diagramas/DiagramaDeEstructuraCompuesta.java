/*
 * Builds the composite-structure diagram editor as a MarcoGrafico subclass whose main work is
 * filling its artifact toolbar through the inherited ponerBotonEnLaBarra. Each button joins a new
 * ReglaDeCreacion, an icon from MarcoDeTrabajoUML.albumDeUML, a ComandoDeCreacion on the frame's
 * Pizarra holding one factory, a numeric argument (16 or 32 here) and a tooltip text. Node buttons
 * come first, among them two compound buttons whose factory combines a relation factory with an
 * interface factory, then a separator, relation buttons and link buttons. The SysML flag is worked
 * out once, before any button, because factories in both the node and the connection groups need
 * it.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRelacionConNodoObjetivo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeColaboracion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeParte;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDePuerto;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Has no fields of its own; its state comes from MarcoGrafico.
 */
public class DiagramaDeEstructuraCompuesta extends MarcoGrafico
{
	
	
	 /**
	  * Runs MarcoGrafico's no-argument constructor, so no mediator, repository frame or parent
	  * widget is supplied.
	  */
	 public DiagramaDeEstructuraCompuesta(){}
	 /**
	  * Hands the mediator, repository entity and parent Composite straight to MarcoGrafico.
	  */
	 public DiagramaDeEstructuraCompuesta(IMediador diagramacionDeArtefactosDe,TMarcoGrafico marcoDeRepositorio, Composite c) { super(diagramacionDeArtefactosDe, marcoDeRepositorio, c); } 
	    
	 /**
	  * Builds a new Regla on each call, so two calls never return the same object.
	  */
	 protected AdaptadorAtable getRegla() { return new Regla(); } 
	
	 /**
	  * Buttons are added in call order, and SWT shows tool items in that order, so the sequence
	  * below is the on-screen left-to-right order.
	  */
	 protected ToolBar llenarBarraDeArtefactos(MarcoGrafico contenedorGrafico)
	 {
			ToolBar barraDeArtefactos;
			String rutaGrupo;
			
			// The single Pizarra shared by every node factory and creation command, so each button
			// creates its elements on this frame's board.
			Pizarra pizarra = contenedorGrafico.pizarra;
			//*************************************************************************************************
			//						B A R R A     D E     A R T E F A C T O S
			//*************************************************************************************************
			barraDeArtefactos = new ToolBar(contenedorGrafico.barras, SWT.FLAT);
			barraDeArtefactos.setBackground(LandF.SWT_COLOR_DE_BARRA);		
			// Computed here, not in the connection group, because the two interface buttons in the
			// node group already pass it to their relation factories. It is true whenever the
			// mediator is not a MarcoDeTrabajoUML.
			boolean esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
			//			B O T O N E S         A  S  O  C  I  A  D  O  S         A        C O M A N D O S
			//************************************  N O D O S  *****************************************
			rutaGrupo = "AIA_GaleriaGrafica_UML/nodos/";
				// The collaboration factory gets Colaboracion.SIN_PATRON as its second argument;
				// this button and the note pass 16 where most buttons pass 32.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																 MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"colaboracion.png"),
																 new ComandoDeCreacion(pizarra, new FabricaDeColaboracion(pizarra, Colaboracion.SIN_PATRON)), 
																 16, 
																 MarcoDeTrabajoUML.tooltips.getString("Colaboracion")
															  );				
				
				// Part, communication object and class are plain node buttons built the same way
				// from the nodos group.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																 MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"parte.png"),
																 new ComandoDeCreacion(pizarra, new FabricaDeParte(pizarra)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Parte")
															  );				
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																 MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"objetoDeComunicacion.png"),
																 new ComandoDeCreacion(pizarra, new FabricaDeObjetoDeComunicacion(pizarra)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Objeto")
															  );				
				
				// Class is the last plain node before the two compound interface buttons.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"clase.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeClase(pizarra)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Clase")
															  );		
				
				// The icon path is written out in full rather than taken from rutaGrupo, so it
				// lives under relacionesNodos. One command holds a
				// FabricaDeRelacionConNodoObjetivo that combines a dependency factory (true, 1,
				// esSysML) with an interface factory built with 8, and passes 32 to the combined
				// factory.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																	new ReglaDeCreacion(), 
																	MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relacionesNodos/dependenciaInterfaceRequerida.png"),
																	new ComandoDeCreacion(pizarra, 
																	new FabricaDeRelacionConNodoObjetivo(
																								  		 			pizarra, 
																								  		 			new FabricaDeDependencia(true,1,esSysML),
																								  		 			new FabricaDeInterface(pizarra,8),
																								  		 			32
																										
																	)), 
																	 32, 
																	MarcoDeTrabajoUML.tooltips.getString("InterfaceRequerida")
												  );		
				   // Mirrors the button above but combines a realization factory with an interface
				   // factory built with 4; the 32 passed to the combined factory matches the one
				   // above.
				   ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
									 							new ReglaDeCreacion(), 
									 							MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relacionesNodos/realizacionInterfaceProveida.png"),
									 							new ComandoDeCreacion(pizarra,
				  		 												 	new FabricaDeRelacionConNodoObjetivo(pizarra,
																	  		 			new FabricaDeRealizacion(true,1,esSysML),
																	  		 			new FabricaDeInterface(pizarra,4),
																	  		 			32
															)), 
									 							32, 
									 							MarcoDeTrabajoUML.tooltips.getString("InterfaceProveida")
											              );
				  
				
				// Port uses the same FabricaDePuerto class as the state-diagram toolbar.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"puerto.png"),
																new ComandoDeCreacion(pizarra, new FabricaDePuerto(pizarra)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Puerto")
															);		
				// System and frame are the grouping nodes; the frame factory again takes the
				// constant true.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"sistema.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeSistema(pizarra)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Sistema")
				
															);		
				// The frame icon resolves to "AIA_GaleriaGrafica_UML/nodos/frame.png" because
				// rutaGrupo still holds the node path.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"frame.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra,true)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Frame")
                                                              );		
				
				// Note passes 16 like the collaboration button, while text below passes 32.
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"nota.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeNota(pizarra)), 
																 16, 
																 MarcoDeTrabajoUML.tooltips.getString("Nota")
                                                              );		
				
				ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"texto.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeTexto(pizarra)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Texto")
															  );		

			//****************************************** S E P A R A D O R **********************************
			new ToolItem(barraDeArtefactos, SWT.SEPARATOR);

			//************************************ R E L A C I O N E S *****************************************
			rutaGrupo = "AIA_GaleriaGrafica_UML/relaciones/";
			// The dependency factory here gets only esSysML, unlike the three-argument form inside
			// the interface button. Its tooltip text is passed as a literal instead of being
			// looked up in MarcoDeTrabajoUML.tooltips, as every other button does.
			ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"dependencia.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeDependencia(esSysML)), 
																 16, 
																 ""
															);
			
			// The message factory takes true and esSysML, the same argument shape as the
			// association factory below.
			ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"transicionDeComunicacion.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeMensajeDeComunicacion(true,esSysML)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Mensaje")
															  );

			// Association is the last relation button before the path changes to the link group.
			ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos,				
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"asociacion.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeAsociacion(true,esSysML)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("Asociacion")
							);

			//****************************************** E N L A C E S *********************************************
			rutaGrupo = "AIA_GaleriaGrafica_UML/enlaces/";
			// In this toolbar the plain link comes before the port link, the reverse of the
			// state-diagram order.
			ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos,				
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"enlace.png"),
																new ComandoDeCreacion(pizarra,  new FabricaDeEnlace(true,esSysML)), 
																32, 
																 MarcoDeTrabajoUML.tooltips.getString("Enlace")
															  );
			
			// The port link passes false as its first argument, while the plain link above passes
			// true.
			ponerBotonEnLaBarra(contenedorGrafico, barraDeArtefactos, 
																new ReglaDeCreacion(), 
																MarcoDeTrabajoUML.albumDeUML.getImagen(rutaGrupo+"enlaceDePuerto.png"),
																new ComandoDeCreacion(pizarra, new FabricaDeEnlaceDePuerto(false,esSysML)), 
																 32, 
																 MarcoDeTrabajoUML.tooltips.getString("EnlaceAPuerto")
															  );		
			// Returns the bar with every button and the separator already created inside it.
			return barraDeArtefactos;
			
	 }
	
}
