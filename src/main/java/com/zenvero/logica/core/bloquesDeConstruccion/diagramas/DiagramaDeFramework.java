/*
 * Builds the palette of a UML diagramming frame. On top of the inherited MarcoGrafico toolbar, it
 * fills the inherited expand bar with three collapsible sections. One section has buttons that
 * open each kind of diagram, split into behavioral and structural groups. The second has
 * relationship tools, and the third has node tools grouped as structural, behavioral, grouping and
 * annotation. Each tool button pairs a ReglaDeCreacion with a ComandoDeCreacion that wraps the
 * inherited pizarra and a factory for the element. construirBarraDeHerramientas drives the whole
 * sequence, so the expand bar must already exist when it runs, since every section composite is
 * parented to it.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.diagramas;

import com.apariencia.LandF;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.interaccion.DiagramaDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.interaccion.DiagramaDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas.FabricaDeActividad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeArtefacto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeCasoDeUso;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeColaboracion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeComponente;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeNodoDeEmplazamiento;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeEstado;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.ToolBar;

/**
 * Frame whose palette offers every diagram kind plus the shared relationship and node tools; the
 * inherited barraDeExpansion and pizarra fields are used throughout.
 */
public class DiagramaDeFramework extends MarcoGrafico{
	

	//***********************************************************
	//CONSTRUCTORES
	//***********************************************************		
	public DiagramaDeFramework(IMediador directorDeArtefactos, TMarcoGrafico marco, Composite compoDeModelado){
		// Hands the mediator, the stored frame record and the modeling composite straight to
		// MarcoGrafico; no extra state is set up here.
		super(directorDeArtefactos, marco, compoDeModelado);
	}
	
	//***********************************************************
	//INTERFACE DE LA FABRICA DE OBJETOS EDITABLES
	//***********************************************************	
	protected boolean esUnModeladorSimple(){
		// Returns false for every instance, marking this frame as not a simple modeler for any
		// inherited code that asks.
		return false;
	}
	
	
	//***********************************************************
	//BARRA DE EXPANSION
	//***********************************************************	
	private Composite setearContenedorDelItemDeExpansion(){
		// Parents the new section composite to the inherited barraDeExpansion, so that field must
		// be non-null before any section is built. A default GridLayout has one column, so the
		// groups added later stack vertically.
		Composite c = new Composite (barraDeExpansion, SWT.NONE);
		c.setBackground(LandF.SWT_COLOR_DE_BARRA);
		c.setLayout(new GridLayout());
		return c;
	}
	
	/**
	 * Wraps the toolbar in a titled Group that fills the width but does not grab extra height, so
	 * sections size to their buttons. The returned toolbar is the group's only child, and callers
	 * add buttons to it.
	 */
	private ToolBar crearBarraParaElItemDeExpansionEnUnGrupo(Composite c, int estilo, String nombre){
		Group grupo = new Group(c, SWT.FLAT);
		grupo.setBackground(LandF.SWT_COLOR_DE_BARRA);		
		grupo.setLayout(new GridLayout(1, false));
		grupo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		grupo.setText(nombre);
		ToolBar barra = new ToolBar(grupo, estilo);
		barra.setBackground(LandF.SWT_COLOR_DE_BARRA);
		return barra;		
	}
	
	private void setearItemDeExpansion(Composite c, String titulo, String rutaDeImagen){
		// Convenience overload that targets the inherited expand bar.
		setearItemDeExpansion(barraDeExpansion, c, titulo, rutaDeImagen);
	}
	
	private void setearItemDeExpansion(ExpandBar barraDeExpansion, Composite c, String titulo, String rutaDeImagen){
		// Index 0 inserts each item at the top, so sections appear in reverse order of creation.
		// Diagramas is created first, then Relaciones, then Cosas, so the bar shows Cosas,
		// Relaciones, Diagramas from the top down.
		ExpandItem ei = new ExpandItem(barraDeExpansion, SWT.FLAT, 0);
		ei.setText(titulo);
		ei.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen(rutaDeImagen));
		// The item height is measured from the composite's preferred size at this moment. Buttons
		// added to the composite after this call would not enlarge the item, which is why every
		// caller fills its composite before registering it.
		ei.setHeight(c.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).y); 		
		ei.setControl(c);					
	}
	
	private String getTooltip(String atributo){
		// Looks the key up in the shared tooltips table. The same key also supplies most button
		// labels below.
		return MarcoDeTrabajoUML.tooltips.getString(atributo);
	}	
	
	
	//***********************************************************
	//BARRA DE HERRAMIENTAS
	//***********************************************************	
	public void construirBarraDeHerramientas(MarcoGrafico marcoGrafico){
		// The inherited toolbar is built first and the expand-bar palette second. Both are driven
		// by this one call.
		super.construirBarraDeHerramientas(marcoGrafico);		
		llenarBarraDeArtefactos();
	}

	
	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marcoGrafico) {
		// Returns no toolbar; the palette is built instead by the no-argument overload called from
		// construirBarraDeHerramientas.
		return null;
	}
	
	protected void llenarBarraDeArtefactos(){
		Composite c = null;
		String ruta = null;
		//---------------------------------------------------------------------
		//DIAGRAMAS
		//---------------------------------------------------------------------
		c = setearContenedorDelItemDeExpansion();		
		// Image path prefix for the diagram section. Later sections reassign ruta, so each
		// getImagen call uses whatever prefix was set most recently.
		ruta = "AIA_GaleriaGrafica_UML/diagramas/";
		ToolBar barra1 = crearBarraParaElItemDeExpansionEnUnGrupo(c, SWT.RIGHT | SWT.FLAT, MarcoDeTrabajoUML.etiquetas.getString("Comportamiento"));		
		ToolBar barra2 = crearBarraParaElItemDeExpansionEnUnGrupo(c, SWT.RIGHT | SWT.FLAT, MarcoDeTrabajoUML.etiquetas.getString("Estructurales"));		
		// Behavioral diagram buttons go on barra1. Each resulting button item is then handed to
		// crearElRevisorDelBoton together with the opposite toolbar, barra2. The structural
		// buttons below mirror this by sitting on barra2 and pairing with barra1.
		crearElRevisorDelBoton(barra2, 
			ponerBotonDeMarcoGraficoEnLaBarra(barra1, new DiagramaDeCasosDeUso(), getTooltip("CasosDeUso"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeCasosDeUso.png"), getTooltip("CasosDeUso")).botonItem);
		crearElRevisorDelBoton(barra2,
			ponerBotonDeMarcoGraficoEnLaBarra(barra1, new DiagramaDeSecuencia(), getTooltip("Secuencia"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeSecuencia.png"), getTooltip("Secuencia")).botonItem);
		crearElRevisorDelBoton(barra2,
			ponerBotonDeMarcoGraficoEnLaBarra(barra1, new DiagramaDeComunicacion(), getTooltip("Comunicacion"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeComunicacion.png"), getTooltip("Comunicacion")).botonItem);	
		crearElRevisorDelBoton(barra2,
			ponerBotonDeMarcoGraficoEnLaBarra(barra1, new DiagramaDeTemporizacion(), getTooltip("Temporizacion"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeTemporizacion.png"), getTooltip("Temporizacion")).botonItem);	
		crearElRevisorDelBoton(barra2,
			ponerBotonDeMarcoGraficoEnLaBarra(barra1, new DiagramaDeEstados(), getTooltip("Estados"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeEstados.png"), getTooltip("Estados")).botonItem);
		crearElRevisorDelBoton(barra2,
			ponerBotonDeMarcoGraficoEnLaBarra(barra1, new DiagramaDeActividades(), getTooltip("Actividades"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeActividades.png"), getTooltip("Actividades")).botonItem);
		crearElRevisorDelBoton(barra2,
			ponerBotonDeMarcoGraficoEnLaBarra(barra1, new DiagramaDeVistaConjuntaDeInteraccion(), getTooltip("VistaConjuntaDeInteraccion"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeVistaConjuntaDeInteraccion.png"), getTooltip("VistaConjuntaDeInteraccion")).botonItem);				
		// From here the roles swap: structural diagrams are placed on barra2, and their items are
		// paired with barra1.
		crearElRevisorDelBoton(barra1,
			ponerBotonDeMarcoGraficoEnLaBarra(barra2, new DiagramaDeSistemas(), getTooltip("Sistemas"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeSistemas.png"), getTooltip("Sistemas")).botonItem);
		// The Clases label gets six trailing spaces appended. It is the only diagram button whose
		// text argument differs from its tooltip.
		crearElRevisorDelBoton(barra1,
			ponerBotonDeMarcoGraficoEnLaBarra(barra2, new DiagramaDeClases(), getTooltip("Clases")+"      ", MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeClases.png"), getTooltip("Clases")).botonItem);		
		crearElRevisorDelBoton(barra1,
			ponerBotonDeMarcoGraficoEnLaBarra(barra2,new DiagramaDeComponentes(), getTooltip("Componentes"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeComponentes.png"), getTooltip("Componentes")).botonItem);			
		crearElRevisorDelBoton(barra1,
			ponerBotonDeMarcoGraficoEnLaBarra(barra2,new DiagramaDeEstructuraCompuesta(), getTooltip("EstructuraCompuesta"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeEstructuraCompuesta.png"), getTooltip("EstructuraCompuesta")).botonItem);		
		crearElRevisorDelBoton(barra1,
			ponerBotonDeMarcoGraficoEnLaBarra(barra2,new DiagramaDeObjetos(), getTooltip("Objetos"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeObjetos.png"), getTooltip("Objetos")).botonItem);			
		crearElRevisorDelBoton(barra1,
			ponerBotonDeMarcoGraficoEnLaBarra(barra2, new DiagramaDeArtefactos() ,getTooltip("Artefactos"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeArtefactos.png"), getTooltip("Artefactos")).botonItem);
		crearElRevisorDelBoton(barra1,
			ponerBotonDeMarcoGraficoEnLaBarra(barra2, new DiagramaDeEmplazamiento(), getTooltip("Emplazamiento"), MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"diagramaDeEmplazamiento.png"), getTooltip("Emplazamiento")).botonItem);
		
		// Registered only after all fourteen diagram buttons are in c, so the measured height
		// covers both groups.
		setearItemDeExpansion(c, MarcoDeTrabajoUML.etiquetas.getString("Diagramas"), ruta+"diagramas.png");

		
		//---------------------------------------------------------------------
		//RELACIONES
		//---------------------------------------------------------------------	
		Composite c1 = setearContenedorDelItemDeExpansion();
		// The relationship group is created with an empty title, unlike the titled groups
		// elsewhere.
		ToolBar barra3 = crearBarraParaElItemDeExpansionEnUnGrupo(c1, SWT.RIGHT | SWT.FLAT, "");
		//---------------------------------------------------------------------
		//NODOS
		//---------------------------------------------------------------------
		Composite c2 = setearContenedorDelItemDeExpansion();
		ToolBar barra4 = crearBarraParaElItemDeExpansionEnUnGrupo(c2, SWT.RIGHT | SWT.FLAT, MarcoDeTrabajoUML.etiquetas.getString("Estructurales"));		
		ToolBar barra5 = crearBarraParaElItemDeExpansionEnUnGrupo(c2, SWT.RIGHT | SWT.FLAT, MarcoDeTrabajoUML.etiquetas.getString("Comportamiento"));
		ToolBar barra6 = crearBarraParaElItemDeExpansionEnUnGrupo(c2, SWT.RIGHT | SWT.FLAT, MarcoDeTrabajoUML.etiquetas.getString("Agrupacion"));
		ToolBar barra7 = crearBarraParaElItemDeExpansionEnUnGrupo(c2, SWT.RIGHT | SWT.FLAT, MarcoDeTrabajoUML.etiquetas.getString("Anotacion"));
				
		// Collects the relationship toolbar and the four node toolbars. Each relationship and node
		// button item is then passed to crearElRevisorDelBoton with all five bars rather than with
		// a single opposite bar.
		ToolBar barras[] = {barra3, barra4, barra5, barra6, barra7};
		// CONEXIONES (PONE TODOS LOS BOTONES Y LOS DEVUELVE PARA PONERLOS EN EL REVISOR DE BOTONES)
		boolean esSysML = (pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)	? false : true;
		
		ruta = "AIA_GaleriaGrafica_UML/relaciones/";
		// Each relationship tool wraps a factory built with true as its first argument and the
		// SysML flag as its second. The command binds that factory to the inherited pizarra, and
		// 32 is passed as the size argument for every tool.
		crearElRevisorDelBoton(barras,
		ponerBotonEnLaBarra(this, barra3, new ReglaDeCreacion(), 
				MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"dependencia.png"), 
				new ComandoDeCreacion(pizarra, new FabricaDeDependencia(true, esSysML)), 32, getTooltip("Dependencia"), getTooltip("Dependencia")).botonItem);
		crearElRevisorDelBoton(barras,
			ponerBotonEnLaBarra(this, barra3, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"asociacion.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeAsociacion(true, esSysML)), 32, getTooltip("Asociacion"), getTooltip("Asociacion")).botonItem);
		crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra3, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"agregacion.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeAgregacion(true, esSysML)), 32, getTooltip("Agregacion"), getTooltip("Agregacion")).botonItem);
		crearElRevisorDelBoton(barras,
			ponerBotonEnLaBarra(this, barra3, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"composicion.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeComposicion(true, esSysML)), 32, getTooltip("Composicion"), getTooltip("Composicion")).botonItem);
		crearElRevisorDelBoton(barras,
			ponerBotonEnLaBarra(this, barra3, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"generalizacion.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeGeneralizacion(true, esSysML)), 32, getTooltip("Generalizacion"), getTooltip("Generalizacion")).botonItem);
		crearElRevisorDelBoton(barras,
			ponerBotonEnLaBarra(this, barra3, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"realizacion.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeRealizacion(true, esSysML)), 32, getTooltip("Realizacion"), getTooltip("Realizacion")).botonItem);


		// The Relaciones item is registered here, after its six buttons are in c1 but before any
		// node buttons exist. c1 holds only the relationship group, so nothing is lost.
		setearItemDeExpansion(c1, MarcoDeTrabajoUML.etiquetas.getString("Relaciones"), ruta+"relaciones.png");	
		
		ruta = "AIA_GaleriaGrafica_UML/nodos/";
		// Node factories receive the pizarra itself. The text argument is the plain tooltip, while
		// the last argument is the tooltip with four spaces appended; the same pattern repeats for
		// every node button.
		crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra4, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"clase.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeClase(pizarra)), 32, getTooltip("Clase"), getTooltip("Clase")+ "    ").botonItem);
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra4, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"interface.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeInterface(pizarra)), 32, getTooltip("Interface"), getTooltip("Interface")+ "    ").botonItem);		
			// The collaboration factory also gets Colaboracion.SIN_PATRON.
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra4, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"colaboracion.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeColaboracion(pizarra, Colaboracion.SIN_PATRON)), 32, getTooltip("Colaboracion"), getTooltip("Colaboracion")+ "    ").botonItem);
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra4, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"casoDeUso.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeCasoDeUso(pizarra)), 32, getTooltip("CasoDeUso"), getTooltip("CasoDeUso")+ "    ").botonItem);
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra4, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"componente.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeComponente(pizarra)), 32, getTooltip("Componente"), getTooltip("Componente")+ "    ").botonItem);
			crearElRevisorDelBoton(barras,
					ponerBotonEnLaBarra(this, barra4, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"artefacto.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeArtefacto(pizarra)), 32, getTooltip("Artefacto"), getTooltip("Artefacto")+ "    ").botonItem);
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra4, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"nodo.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeNodoDeEmplazamiento(pizarra)), 32, getTooltip("Nodo"), getTooltip("Nodo")+ "    ").botonItem);
			
			// ruta already holds this nodes prefix; reassigning it leaves the value unchanged.
			ruta = "AIA_GaleriaGrafica_UML/nodos/";
			// The transition button sits in the behavioral node group, but its image is addressed
			// by a full relaciones path because ruta currently points at the nodes folder.
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra5, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relaciones/transicion.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeTransicion(new ReglaDeTransicionDeEstado(!(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)), false)), 32, getTooltip("Transicion"), getTooltip("Transicion")+ "    ").botonItem);
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra5, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"estado.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeEstado(pizarra)), 32, getTooltip("Estado"), getTooltip("Estado")+ "    ").botonItem);
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra5, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"actividad.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeActividad(pizarra)), 32, getTooltip("Actividad"), getTooltip("Actividad")+ "    ").botonItem);

			// Grouping tools follow. ruta is reassigned to the same nodes prefix again.
			ruta = "AIA_GaleriaGrafica_UML/nodos/";
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra6, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"sistema.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeSistema(pizarra)), 32, getTooltip("Sistema"), getTooltip("Sistema")+ "    ").botonItem);
			// The frame factory is the only node factory here given an extra true argument besides
			// the pizarra.
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra6, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"frame.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra, true)), 32, getTooltip("Frame"), getTooltip("Frame")+ "    ").botonItem);

			// The annotation group holds only the note tool.
			ruta = "AIA_GaleriaGrafica_UML/nodos/";
			crearElRevisorDelBoton(barras,
				ponerBotonEnLaBarra(this, barra7, new ReglaDeCreacion(), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(ruta+"nota.png"), 
							new ComandoDeCreacion(pizarra, new FabricaDeNota(pizarra)), 32, getTooltip("Nota"), getTooltip("Nota")+ "    ").botonItem);
		
		// Registered last, so Cosas is inserted above the other two sections. Its height covers
		// all four node groups, and its icon comes from the nodes folder because ruta still holds
		// that prefix.
		setearItemDeExpansion(c2, MarcoDeTrabajoUML.etiquetas.getString("Cosas"), ruta+"cosas.png");
	}
	
	//***********************************************************
	//ACCESORES
	//***********************************************************
	protected AdaptadorAtable getRegla(){
		// Supplies no AdaptadorAtable rule for this frame.
		return null;
	}
}
