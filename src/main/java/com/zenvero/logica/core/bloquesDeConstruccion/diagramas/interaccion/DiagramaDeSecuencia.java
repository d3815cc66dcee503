/*
 * Builds a tool bar of creation buttons for sequence-diagram nodes and messages, and turns the
 * sequence diagram into a communication-diagram snapshot. The conversion first takes a snapshot of
 * the board. It then rewrites the snapshot's node list: objects get communication icons and form,
 * combined fragments are hidden, non-viewer frames are handled recursively, and other nodes are
 * dropped. Next it sorts the message list top to bottom, so that later messages between the same
 * two nodes fold into an earlier one. convertirEnSuEquivalenteIsomorfo is the public entry to this
 * conversion.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.diagramas.interaccion;

import com.apariencia.LandF;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuenciaCiclica;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeInteraccion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.FragmentoCombinado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeActorDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeCondicionDeGuarda;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeCorregion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeFragmentoCombinado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeInvarianteDeEstado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuenciaDeControl;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuenciaDeEntidad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuenciaDeInterface;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class DiagramaDeSecuencia extends DiagramaDeInteraccion{
	public DiagramaDeSecuencia(){
		super();
	}
	/**
	 * Passes the mediator, the frame record and the SWT parent unchanged to the
	 * interaction-diagram base.
	 */
	public DiagramaDeSecuencia(IMediador directorDeArtefactos,TMarcoGrafico marco,Composite contenedor){
		super(directorDeArtefactos,marco,contenedor);
	}

	/**
	 * Each button pairs a creation rule, an icon from the UML album, a creation command bound to
	 * this board with a factory for one element kind, and a tooltip looked up by key. Buttons
	 * appear in the order they are added, so moving a call reorders the bar.
	 */
	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marcoGrafico){
		Pizarra pizarra=marcoGrafico.pizarra;
		ToolBar artefactos=new ToolBar(marcoGrafico.barras,SWT.FLAT);
		artefactos.setBackground(LandF.SWT_COLOR_DE_BARRA);
		// This path prefix is reused for every node icon and reassigned before the message
		// buttons, so each getImagen call resolves against the folder set last.
		String iconos="AIA_GaleriaGrafica_UML/nodos/";
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"actorDeSecuencia.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeActorDeSecuencia(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Actor"));//Actor de secuencia!
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"objetoDeSecuencia.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeObjetoDeSecuencia(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Objeto"));//Objeto de secuencia!
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"limiteDeSecuencia.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeObjetoDeSecuenciaDeInterface(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("ObjetoDeInterface"));//Limite de secuencia!
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"controlDeSecuencia.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeObjetoDeSecuenciaDeControl(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("ObjetoDeControl"));//Control de secuencia!
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"entidadDeSecuencia.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeObjetoDeSecuenciaDeEntidad(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("ObjetoDeEntidad"));//Entidad de secuencia!
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"corregion.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeCorregion(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Corregion"));//Corregion!
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"actividad.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeInvarianteDeEstado(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("InvarianteDeEstado"));//Invariante de estado
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"fragmentoCombinado.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeFragmentoCombinado(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("FragmentoCombinado"));//Combined Fragment
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"condicionDeGuarda.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeCondicionDeGuarda(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("CondicionDeGuarda"));//Condicion de Guarda
		// The Frame factory is the only one here that takes an extra argument, true.
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"frame.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeFrame(pizarra,true)),32,MarcoDeTrabajoUML.tooltips.getString("Frame"));//Frame!
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"nota.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeNota(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Nota"));//Nota
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"texto.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeTexto(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Texto"));//Textualizador!

		// The separator splits the node tools above from the message tools added after it.
		new ToolItem(artefactos,SWT.SEPARATOR);
		iconos="AIA_GaleriaGrafica_UML/relaciones/";
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"transicionDeSecuencia.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeMensajeDeSecuencia(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("Mensaje"));
		this.ponerBotonEnLaBarra(marcoGrafico,artefactos,new ReglaDeCreacion(),MarcoDeTrabajoUML.albumDeUML.getImagen(iconos+"transicionDeSecuenciaCiclica.png")
				,new ComandoDeCreacion(pizarra,new FabricaDeMensajeDeSecuenciaCiclica(pizarra)),32,MarcoDeTrabajoUML.tooltips.getString("MensajeCiclico"));
		return(artefactos);
	}
	/**
	 * Works in place on the given lists and removes the nodes and messages it discards, so pass
	 * lists that may be changed, such as a snapshot's. Every arc must be a Mensaje, because each
	 * is cast without a check.
	 */
	private void convertirEnDiagramaDeComunicacion(List<Nodo> nodos,List<Arco> arcos){
		// Nodes to drop are collected and removed after the loop, since removing inside the
		// for-each would throw ConcurrentModificationException.
		List<Nodo> basurero=new ArrayList<Nodo>();
		// Counts converted objects only, to alternate their vertical position.
		int i=0;
		for(Nodo nodoActual:nodos){
			AGrafo cuerpo=nodoActual.getGrafo();
			if(cuerpo instanceof Objeto){
				Objeto objetoDeSecuencia=(Objeto) cuerpo;
				String iconoDeObjetoDeComunicacion="AIA_GaleriaGrafica_UML/nodos/objeto.png";
				String iconoDeObjetoDeSecuencia="AIA_GaleriaGrafica_UML/nodos/objeto.png";
				// Tipos de objeto: 1 objeto, 2 limite, 4 control, 8 entidad, 512 actor
				switch(objetoDeSecuencia.getTipo()){
					// Each known type sets both icons to the same communication image; any other
					// type keeps the plain object image for both.
					case 1:iconoDeObjetoDeSecuencia="AIA_GaleriaGrafica_UML/nodos/objetoDeComunicacion.png";iconoDeObjetoDeComunicacion="AIA_GaleriaGrafica_UML/nodos/objetoDeComunicacion.png";break;
					case 2:iconoDeObjetoDeSecuencia="AIA_GaleriaGrafica_UML/nodos/limiteDeComunicacion.png";iconoDeObjetoDeComunicacion="AIA_GaleriaGrafica_UML/nodos/limiteDeComunicacion.png";break;
					case 4:iconoDeObjetoDeSecuencia="AIA_GaleriaGrafica_UML/nodos/controlDeComunicacion.png";iconoDeObjetoDeComunicacion="AIA_GaleriaGrafica_UML/nodos/controlDeComunicacion.png";break;
					case 8:iconoDeObjetoDeSecuencia="AIA_GaleriaGrafica_UML/nodos/entidadDeComunicacion.png";iconoDeObjetoDeComunicacion="AIA_GaleriaGrafica_UML/nodos/entidadDeComunicacion.png";break;
					case 512:iconoDeObjetoDeSecuencia="AIA_GaleriaGrafica_UML/nodos/actor.png";iconoDeObjetoDeComunicacion="AIA_GaleriaGrafica_UML/nodos/actor.png";break;
				}
				// The first entry is the communication icon and the second the sequence icon.
				nodoActual.setIconos(new MultiIcono(new String[]{iconoDeObjetoDeComunicacion,iconoDeObjetoDeSecuencia},MarcoDeTrabajoUML.albumDeUML));
				objetoDeSecuencia.convertirDeObjetoDeSecuenciaAObjetoDeComunicacion(this.pizarra);
				// By precedence this is ((i++) % 2) + 30, so objects alternate 30, 31, 30 and so
				// on; for example the third object has i=2 and gets 30.
				objetoDeSecuencia.setPosicionY((i++) % 2+30);
				continue;
			}
			if(cuerpo instanceof FragmentoCombinado){
				// Combined fragments stay in the list but are hidden rather than removed.
				nodoActual.setVisible(false);
				continue;
			}
			// A frame that is not a viewer is kept, and its own nodes and arcs are converted the
			// same way by recursion; a viewer frame falls through and is dropped.
			if(cuerpo instanceof Frame && !((Frame) cuerpo).isVisor()){
				this.convertirEnDiagramaDeComunicacion(((Frame) cuerpo).getNodos(),((Frame) cuerpo).getArcos());
				continue;
			}
			// Any other node, viewer frames included, is marked for removal.
			basurero.add(nodoActual);
		}
		nodos.removeAll(basurero);
		List<Arco> basurero2=new ArrayList<Arco>();
		// i is reused as the position of the current message in the sorted list.
		i=0;
		// Sorts ascending by start y in place; for example, messages starting at y 120, 40 and 80
		// are processed as 40, 80, 120.
		arcos.sort((a,b)->a.getPuntoInicial().y-b.getPuntoInicial().y);//en el orden de los llamados (de arriba abajo), no en el que se dibujaron
		for(Arco alas:arcos){
			Mensaje mensajeDeSecuencia=(Mensaje) alas;
			mensajeDeSecuencia.convertirDeMensajeDeSecuenciaAMensajeDeComunicacion();
			// The first message has nothing before it to merge into, so the scan is skipped for
			// it.
			if(i>0 && this.seAcumuloElMensajeEnUnoExistente(arcos,mensajeDeSecuencia,i)){
				basurero2.add(mensajeDeSecuencia);
				mensajeDeSecuencia.liberar();//su llamado sale de la activacion: el mensaje ya va en el otro
			}
			// A gate-to-viewer message is dropped whether or not it merged; removeAll copes with
			// it being listed twice.
			if(mensajeDeSecuencia.isMensajeDePuertaAVisor())
				basurero2.add(mensajeDeSecuencia);
			i++;
		}
		arcos.removeAll(basurero2);
	}
	private MomentoDePizarra convertirEnDiagramaDeComunicacion(){
		// The conversion edits the node and arc lists this snapshot hands back, and the snapshot
		// itself is the result.
		MomentoDePizarra m=this.pizarra.crearMomento(true);
		this.convertirEnDiagramaDeComunicacion(m.getNodos(),m.getArcos());
		return(m);
	}
	/**
	 * Scans every message before position i in the sorted list. A match needs the very same source
	 * and target node objects (reference equality), so a message in the opposite direction does
	 * not merge. Each match receives the current message's first operation and number through
	 * setOperacionYNumero. Returns true if at least one earlier message matched.
	 */
	private boolean seAcumuloElMensajeEnUnoExistente(List<Arco> arcos,Mensaje mensajeDeSecuencia,int i){
		boolean seAcumulo=false;
		for(int j=0;j<i;j++){
			Mensaje mesanjeExistente=(Mensaje) arcos.get(j);
			if(mesanjeExistente.getNodoFuente()==mensajeDeSecuencia.getNodoFuente() &&  mesanjeExistente.getNodoObjetivo()==mensajeDeSecuencia.getNodoObjetivo()){
				mesanjeExistente.setOperacionYNumero(mensajeDeSecuencia.getOperacion(0),mensajeDeSecuencia.getNumero(0));
				seAcumulo=true;
			}
		}
		return(seAcumulo);
	}
	/**
	 * For a sequence diagram, the equivalent returned is the communication-diagram snapshot built
	 * above.
	 */
	@Override
	public MomentoDePizarra convertirEnSuEquivalenteIsomorfo(){
		return(this.convertirEnDiagramaDeComunicacion());
	}
	/**
	 * Returns null, so this diagram type supplies no adapter rule.
	 */
	protected AdaptadorAtable getRegla() {
		return null;
	}
	
}
