/*
 * Sets up the communication-diagram frame and turns it into a sequence-diagram layout. The toolbar
 * gets one creation button per node or message kind, each bound to this frame's board. Conversion
 * starts at convertirEnSuEquivalenteIsomorfo. It resets the two layout accumulators, takes a
 * momento from the board and walks its nodes, going into frames recursively. Objects are placed
 * left to right, messages are converted and stacked top to bottom, and a message with several
 * operations is split into copies with one operation each. The accumulators are shared state
 * across that whole walk.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.diagramas.interaccion;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.logica.api.uml.IOperacion;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;
import com.zenvero.logica.componentes.secuencia.Grupo;
import com.zenvero.logica.componentes.secuencia.fabricas.FabricaDeFocoFuente;
import com.zenvero.logica.componentes.secuencia.fabricas.FabricaDeFocoObjetivo;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeInteraccion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.FragmentoCombinado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeActorDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacionDeControl;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacionDeEntidad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacionDeInterface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class DiagramaDeComunicacion extends DiagramaDeInteraccion
{
	//Si este marco grafico se convierte en DiagramaDeSecuencia, hay que recordar
	//cuales fueron las coordenadas Y y X anteriores para ubicar los objetos, lineas de vida y
	//mensajes de secuencia alineados
	transient private int acumuladoEnY = 0, acumuladoEnX = 0;
	/**
	 * Horizontal gap added between neighbouring objects on top of their half-widths when
	 * convertirEnDiagramaDeSecuencia spaces them along X.
	 */
	private static final int ESPACION_ENTRE_OBJETOS = 30;
	
	public DiagramaDeComunicacion()
	{
		super();
	}

	public DiagramaDeComunicacion(IMediador directorDeArtefactos, TMarcoGrafico tipoDeInternalFrame, Composite ventanaPropietaria)
	{
		super(directorDeArtefactos, tipoDeInternalFrame, ventanaPropietaria);
	}

	/**
	 * Each button pairs a ReglaDeCreacion with a ComandoDeCreacion that wraps a factory bound to
	 * this board, so the factory makes the element on this board. The order of the calls is the
	 * order of the buttons.
	 */
	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marcoInterno)
	{
		Pizarra pizarra = marcoInterno.pizarra;
		ToolBar barraDeArtefactos = new ToolBar(marcoInterno.barras, SWT.FLAT);
		barraDeArtefactos.setBackground(LandF.SWT_COLOR_DE_BARRA);
		String pathImagen = "AIA_GaleriaGrafica_UML/nodos/";
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "actor.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeActorDeComunicacion(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Actor"));
		
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "objetoDeComunicacion.png"),
			new ComandoDeCreacion(pizarra, new  FabricaDeObjetoDeComunicacion(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Objeto"));
	
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "limiteDeComunicacion.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeObjetoDeComunicacionDeInterface(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("ObjetoDeInterface"));
		
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "controlDeComunicacion.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeObjetoDeComunicacionDeControl(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("ObjetoDeControl"));
		
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "entidadDeComunicacion.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeObjetoDeComunicacionDeEntidad(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("ObjetoDeEntidad"));
		
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "frame.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeFrame(pizarra,true)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Frame"));
	
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "texto.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeTexto(pizarra)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Texto"));
		
		// The separator splits node creators from the message creator. esSysML is true whenever
		// the board's director is not a MarcoDeTrabajoUML, and it is passed to the message
		// factory.
		new ToolItem(barraDeArtefactos, SWT.SEPARATOR);
		boolean esSysML = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
		pathImagen = "AIA_GaleriaGrafica_UML/relaciones/";
		ponerBotonEnLaBarra(marcoInterno, barraDeArtefactos,
			new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML.getImagen(pathImagen + "transicionDeComunicacion.png"),
			new ComandoDeCreacion(pizarra, new FabricaDeMensajeDeComunicacion(true, esSysML)),
			32,
			MarcoDeTrabajoUML.tooltips.getString("Mensaje"));
		return barraDeArtefactos;
	}
	
	/**
	 * Sets the rotation of every operation's signature text to 0. Each element must be an
	 * Operacion whose signature is a LineaDeTexto, or the casts throw.
	 */
	private void alinaerOperaciones(Iterator<IOperacion> operaciones_i)
	{
		while(operaciones_i.hasNext())
		{
			Operacion operacion = (Operacion) operaciones_i.next();
			LineaDeTexto textoDeFirma = (LineaDeTexto) operacion.getFirma();
			textoDeFirma.setGiro(0.0f);
		}
	}

	/**
	 * Walks one level of nodes and arcs and recurses into each Frame with that frame's own lists.
	 * The previous-object reference restarts at null inside a frame, but acumuladoEnX keeps
	 * growing across levels.
	 */
	private void convertirEnDiagramaDeSecuencia(List<Nodo> nodos_i, List<Arco> arcos_i)
	{
		Objeto objetoEnLaIteracionAnterior = null;
		for(int i=0; i<nodos_i.size();i++)
		{
			AGrafo nodoDelMomento = nodos_i.get(i).getGrafo();
			if(nodoDelMomento instanceof Objeto)
			{
				Objeto objeto = (Objeto) nodos_i.get(i).getGrafo();
				alinaerOperaciones( objeto.getComportamiento().iterator() );
				objeto.convertirDeObjetoDeComunicacionAObjetoDeSecuencia();
				// Each object adds half its width, half the previous object's width and the gap.
				// Example: start 40, object A of width 60 gives 40+30+0+30=100, then B of width 80
				// gives 100+40+30+30=200.
				acumuladoEnX += objeto.getAnchoDeDibujo()/2 + (objetoEnLaIteracionAnterior != null ? objetoEnLaIteracionAnterior.getAnchoDeDibujo()/2:0) + ESPACION_ENTRE_OBJETOS;
				objeto.setPosicionX(acumuladoEnX);
				objetoEnLaIteracionAnterior = objeto;
			}
			else if(nodoDelMomento instanceof FragmentoCombinado)
			{
				// Combined fragments are only made visible here. Their position is left as is.
				nodos_i.get(i).setVisible(true);
			}
			else if(nodoDelMomento instanceof Frame)
			{
				convertirEnDiagramaDeSecuencia ( ((Frame)nodoDelMomento).getNodos() , ((Frame)nodoDelMomento).getArcos() );
			}
		}
		// Every message is converted before any is split, so the copies made in
		// crearLosNuevosArcos come from already converted messages.
		for(int i=0; i<arcos_i.size();i++)
		{
			Mensaje mensaje = (Mensaje) arcos_i.get(i);
			mensaje.convertirDeMensajeDeComunicacionAMensajeDeSecuencia();
		}
		//Como cada mensaje puede tener más de una operación asociada, y en un diagrama
		//de secuencia cada mensaje debe tener una única operación asociada, hay que
		//identificar los mensajes con más de una operación y crear multiples mensajes 
		//identicos (excepto por la operación asociada) y colocarlos uno encima del otro
		List<Arco> arcosAdicionados = new ArrayList<Arco>();
		// The bound is read on each pass, and copies go to a separate list. So the loop covers
		// only the original messages, and the copies are never split again.
		for(int i=0; i<arcos_i.size();i++)
		{
			Mensaje mensaje = (Mensaje) arcos_i.get(i);
			crearLosNuevosArcos(mensaje, arcosAdicionados);
			// The copies are placed first, so the original ends up below its copies. Example: with
			// acumuladoEnY at 20 and three operations, the copies get 41 and 62 and the original
			// gets 83.
			ubicarElMensaje(mensaje);
		}
		// Copies join the arc list only after the loop, for the reason given at the loop above.
		arcos_i.addAll(arcosAdicionados);
	}

	/**
	 * Each call moves the running Y down by 21. It sets both endpoint offsets to that Y so the
	 * message is drawn level.
	 */
	private void ubicarElMensaje(Mensaje mensaje)
	{
		acumuladoEnY += 21;
		mensaje.getImplementadorDeRecta().getOffsetPuntoInicial().y = acumuladoEnY;
		mensaje.getImplementadorDeRecta().getOffsetPuntoFinal().y   = acumuladoEnY;
	}

	/**
	 * Keeps the first operation on the message and makes one copy per extra operation. A message
	 * with no operations returns at once, but the caller still places it.
	 */
	private void crearLosNuevosArcos(Mensaje mensaje, List<Arco> arcosAdicionados)
	{
		Iterator<Operacion> operaciones_i = mensaje.getOperaciones().iterator();
		if(!operaciones_i.hasNext())
			return;
		List<Operacion> operacionesRemovidas = new ArrayList<Operacion>();
		Operacion operacionQueDebeQuedarEnElMensaje = operaciones_i.next();
		while(operaciones_i.hasNext())
		{
			Operacion operacion = operaciones_i.next();
			operacionesRemovidas.add(operacion);
			// The copy is re-wired below. The code gives it fresh source and target focus nodes
			// and a copied number, and takes the ends from the original.
			Mensaje nuevoMensaje = (Mensaje) mensaje.getCopia();
			//la copia lleva su propio llamado, cuerpo y numero, y su llamado va debajo del anterior en la misma activacion
			nuevoMensaje.setFocoFuente((Nodo) new FabricaDeFocoFuente(null).crear());
			((FocoFuente) nuevoMensaje.getFocoFuente().getGrafo()).setMensajePropietario(nuevoMensaje);
			nuevoMensaje.setFocoObjetivo((Nodo) new FabricaDeFocoObjetivo(null).crear());
			((FocoObjetivo) nuevoMensaje.getFocoObjetivo().getGrafo()).setMensajePropietario(nuevoMensaje);
			// Each copy gets a copy of the original's first number, so all the messages split from
			// one message show the same number.
			nuevoMensaje.setNumeros(new ArrayList<LineaDeTexto>(List.of(mensaje.getNumero(0).getCopia())));
			// The index puts the k-th copy k places after the original's source focus in the same
			// group. If the focus has no container, insertion is skipped.
			Grupo activacion = (Grupo) ((FocoFuente) mensaje.getFocoFuente().getGrafo()).getAdicionadorContenedor();
			if(activacion != null)
				activacion.adicionarSentencia(nuevoMensaje.getFocoFuente(), activacion.getNodosSentencias().indexOf(mensaje.getFocoFuente()) + operacionesRemovidas.size(), new Point(0, 0));
			// Each end is set in three places: the message, the node's attached list via atar, and
			// the line implementer. This keeps the copy tied to the same two nodes as the
			// original.
			nuevoMensaje.setNodoFuente( mensaje.getNodoFuente() );
			mensaje.getNodoFuente().atar(nuevoMensaje);
			nuevoMensaje.getImplementadorDeRecta().setNodoFuente( mensaje.getNodoFuente() );
			nuevoMensaje.setNodoObjetivo( mensaje.getNodoObjetivo() );
			mensaje.getNodoObjetivo().atar( nuevoMensaje );
			nuevoMensaje.getImplementadorDeRecta().setNodoObjetivo( mensaje.getNodoObjetivo() );
			List<Operacion> operaciones = new ArrayList<Operacion>();
			operaciones.add(operacion);
			nuevoMensaje.setOperaciones(operaciones);
			arcosAdicionados.add(nuevoMensaje);
			ubicarElMensaje(nuevoMensaje);
		}
		// removeAll drops every equal element, so a repeated operation can empty the list.
		// Example: [A, A] gives removed [A], which clears both entries, and the next lines add A
		// back.
		mensaje.getOperaciones().removeAll( operacionesRemovidas );
		if(mensaje.getOperaciones().size() == 0)
		{
			mensaje.getOperaciones().add(operacionQueDebeQuedarEnElMensaje);
		}
	}

	private MomentoDePizarra convertirEnDiagramaDeSecuencia()
	{
		// These start values are reset on each conversion so repeated conversions don't keep
		// drifting. With them, the first message lands at Y 41.
		acumuladoEnY = 20; //TODO: medida fija
		acumuladoEnX = 40; //TODO: medida fija
		// The conversion works on the node and arc lists of the momento returned by crearMomento,
		// and that momento is what gets returned.
		MomentoDePizarra m = pizarra.crearMomento();
		convertirEnDiagramaDeSecuencia( m.getNodos(), m.getArcos() );
		return m;
	}
	
	@Override
	public MomentoDePizarra convertirEnSuEquivalenteIsomorfo()
	{
		return convertirEnDiagramaDeSecuencia();
	}

	protected AdaptadorAtable getRegla()
	{
		return null;
	}
}
