/*
 * Implements a diagram message arc that changes form and behaviour according to an integer kind
 * code, `tipoDeMensaje`. Kinds 1 and 4 draw through the two sequence drawing methods and also
 * route events to the target focus, `focoObjetivo`. Kinds 2 and 8 draw through the two
 * communication drawing methods, and their mouse handling is left to `Mensaje`. The two conversion
 * methods map 1↔2 and 4↔8 by replacing the line implementor, the central piece and the end
 * terminal. Binding in `atarElNodo` turns a kind-2 message into kind 8 when both ends land on the
 * same node. Every sequence redraw recomputes the line offsets from the source focus before
 * painting. All kinds share dragging of the first number and signature label, which keeps the
 * label's displacement in `offsetDelMensaje`.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes;

import com.componentes.Punto;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.trazo.central.ACentral;
import com.fGrafico.logica.corazon.trazo.central.CentralEnFlecha;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnTriangulo;
import com.fGrafico.logica.patrones.puente.RectaPolinomica;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.fGrafico.logica.patrones.puente.RectaSimpleHorizontalConOffset;
import com.fGrafico.logica.patrones.puente.RectaSimpleHorizontalConOffsetCiclica;
import com.gui.logica.api.uml.IObjeto;
import com.gui.logica.api.uml.IOperacion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;
import com.zenvero.logica.componentes.secuencia.Grupo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeOperacion;
import com.zenvero.presentacion.dialogos.conexiones.mensajes.DialogoDeMensaje;

import fGrafico.IContenedorDeGrafos;
import fGrafico.IMultiIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Shell;

/**
 * A message arc whose binding, hit handling, layout and painting all branch on the kind code held
 * in `tipoDeMensaje`.
 */
public class MensajeTransformable extends Mensaje{

	/**
	 * A fixed stream identifier, so that diagrams saved earlier keep loading while the class
	 * layout stays compatible.
	 */
	static final long serialVersionUID = 1705197205;
	
	/**
	 * These two flags mark the first layout pass in `realizarCaluclosParaFijarElMensaje`, one for
	 * x and one for y. They are transient and Java runs no field initializers when it deserializes
	 * a `Serializable` class, so a loaded message starts with both flags false and skips the
	 * first-time blocks.
	 */
	transient boolean primeraVezX = true;
	transient boolean primeraVezY = true;
	
	/**
	 * Forwards every argument unchanged to `Mensaje`; the kind code is read from inherited state
	 * afterwards.
	 */
	public MensajeTransformable(String nombre, IMultiIcono iconos, ATerminal terminalInicial, ACentral central, ATerminal terminalFinal, String tipo, boolean tipoDeConexion){
		super(nombre, iconos, terminalInicial, central, terminalFinal, tipo, tipoDeConexion);
	}

	/**
	 * True when the target node belongs to a `Frame` rather than to an object. Several methods use
	 * this to skip operation lookup and the dialog.
	 */
	private boolean esElObjetivoUnaPuerta(){
		return nodoObjetivo.getGrafo() instanceof Frame;
	}
	
	/**
	 * Runs only while the text line is being edited and the target is not a `Frame`. It parses the
	 * typed text as a UML operation and compares it with each operation of the target's class, or
	 * of the object itself when no class is set. On a match the line's verifier is pointed at the
	 * existing instance. The loop does not stop at the first match, so the last equal operation
	 * found is the one kept.
	 */
	private void reemplazarLaOperacionEnTramiteConLaExistenteSiSonIgualesEnCasoDeQueSeEsteEditando(LineaDeTexto lt) {
		if (lt.isEditando()) {
			Iterator<IOperacion> operaciones = null;
			if (esElObjetivoUnaPuerta()) return;

			// Once the `Frame` case is excluded, the target graph must be an `Objeto`;
			// `getClase()` may return null, and the line below handles that case.
			Clase clase = (Clase) ((Objeto) nodoObjetivo.getGrafo()).getClase();
			operaciones = (clase != null) ?
					clase.getComportamiento().iterator() :
					((Objeto) nodoObjetivo.getGrafo()).getComportamiento().iterator();
			String cad = lt.getCampoDeTexto().getText();

			if (Operacion.laCadenaEnUMLEsUnaOperacion(cad)) {
				Operacion operacionEnTramite = Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeUML(cad, new StringBuffer(), clase);

				while (operaciones.hasNext()) {
					IOperacion operacionExistente = operaciones.next();
					if (operacionExistente.equals(operacionEnTramite)) {
						VerificadorDeOperacion vop = (VerificadorDeOperacion) lt.getVerificador();
						if (vop != null) {
							vop.setOperacion((Operacion) operacionExistente);
						}
					}
				}
			} else {
				// Text that is not an operation leaves the verifier as it was.
				return;
			}
		}
	}

	/**
	 * Kinds 2 and 8 use the inherited press handling. Kinds 1 and 4 compute selection through the
	 * line implementor and pass the press to the target focus. After that, every kind starts a
	 * possible label drag, event code 3, and each text line gets the operation substitution before
	 * it handles the click.
	 */
	@Override
	public void mouseDown(MouseEvent e) {
		if(tipoDeMensaje == 2 ||
				tipoDeMensaje == 8){
			super.mouseDown(e);
		} else if(tipoDeMensaje == 1 ||
				tipoDeMensaje == 4){
			// The pressed flag is set before the ends are checked, so a half-bound message still
			// records the press.
			presionado = true;
			// Hit testing needs both ends bound; the line implementor is given the current content
			// before it judges the click.
			if(nodoFuente != null && nodoObjetivo != null){
				implementadorDeRecta.setContenido(this.contenido);
				implementadorDeRecta.mouseDown(e);
				boolean escogido = implementadorDeRecta.isEscogido();
				// The board is repainted only when the selection actually flips. It is found
				// through the `"pizarra"` data key on the source canvas.
				if(this.escogido != escogido){
					setEscogido(escogido);
					((Pizarra) ((Canvas) e.getSource()).getData("pizarra")).presentar();
				}
			}
			// The target focus receives the press in the kind 1 and 4 branch whether or not the
			// ends are bound, so `focoObjetivo` must already exist.
			focoObjetivo.mouseDown(e);
		}
		eventoParaMoverMensaje(e, 3);
		Vector lineasDeTextos = getLineasDeTextos();
		for (int k = 0; k < lineasDeTextos.size(); k++) {
			LineaDeTexto lt = (LineaDeTexto) lineasDeTextos.elementAt(k);
			// The substitution runs before the line handles the click, so it sees the editing
			// state that was in force when the click arrived.
			reemplazarLaOperacionEnTramiteConLaExistenteSiSonIgualesEnCasoDeQueSeEsteEditando(lt);
			lt.mouseDown(e);
		}
	}
	
	/**
	 * Drags the arc. For kinds 1 and 4 it refuses to move a nested message above its container
	 * message.
	 */
	@Override
	public void mouseMove(MouseEvent e) {
		if(tipoDeMensaje == 2 ||
				tipoDeMensaje == 8){
			super.mouseMove(e);
		}else if(tipoDeMensaje == 1 ||
				tipoDeMensaje == 4){
			conexionMoviendose = true;
			Mensaje mensajeContenedor = getMensajeContenedor();
			// A selected, bound message inside a container may not rise to within 5 pixels of the
			// container's reference height. That height is the container's final point for a
			// kind-4 container and its initial point otherwise. Example: a container start at
			// y=100 blocks the mouse at y=103, because 105 > 103, and allows it at y=106.
			if(isEscogido() && mensajeContenedor != null && nodoObjetivo != null){
				// The container is cast to this class, so every container message must be a
				// `MensajeTransformable`.
				if(((MensajeTransformable) mensajeContenedor).getTipoDeMensaje() == 4){
					if(mensajeContenedor.getPuntoFinal().y + 5 > e.y) conexionMoviendose = false;
				} else if(mensajeContenedor.getPuntoInicial().y + 5 > e.y) conexionMoviendose = false;
			}
			// The move also stops when the container itself is not moving. This early return skips
			// the label drag on the last line as well.
			if(conexionMoviendose == false ||
					(mensajeContenedor != null && mensajeContenedor.isConexionMoviendose() == false)) return;
			super.mouseMove(e);
			focoObjetivo.mouseMove(e);
		}
		// Event code 5 moves the label when it is held.
		eventoParaMoverMensaje(e, 5);
	}
	
	/**
	 * The double click goes to the superclass, then to the first signature and first number, which
	 * `numeros` must hold at index 0 whenever an operation exists, and finally to the target focus
	 * for kinds 1 and 4.
	 */
	@Override
	public void mouseDoubleClick(MouseEvent e) {
		super.mouseDoubleClick(e);
		if(!operaciones.isEmpty()){
			Operacion operacion = (Operacion) operaciones.get(0);
			((LineaDeTexto) operacion.getFirma()).mouseDoubleClick(e);
			LineaDeTexto numero = (LineaDeTexto) numeros.get(0);
			numero.mouseDoubleClick(e);
		}
		if(tipoDeMensaje == 1 ||
				tipoDeMensaje == 4){
			focoObjetivo.mouseDoubleClick(e);
		}
	}
	
	/**
	 * Releases the inherited drag, the target focus for kinds 1 and 4, and any held label, in that
	 * order.
	 */
	@Override
	public void mouseUp(MouseEvent e) {
		super.mouseUp(e);
		if(tipoDeMensaje == 1 ||
				tipoDeMensaje == 4){
			focoObjetivo.mouseUp(e);
		}
		eventoParaMoverMensaje(e, 4);
	}
	
	/**
	 * Delegates to the rule object. On rejection it first releases the lifeline focus tied to that
	 * node and then reports false.
	 */
	boolean isAtableAlNodoFuente(INodo nodo){
		if(regla.isAtableAlNodoFuente(nodo) == false){
			liberarFocoDeVida(nodo);
			return false;
		}
		return true;
	}
	
	
	
	/**
	 * Kind 2 binds through the superclass and becomes kind 8 when both ends land on one node. Kind
	 * 1 binds in two calls, the source first and then a target inside the same container. Kinds 4
	 * and 8 bind both ends to one node in a single call. The result is true only when this call
	 * made a binding, or for kind 2, whatever the superclass returned.
	 */
	@Override
	public boolean atarElNodo(INodo nodo, MouseEvent e, IPizarra pizarra, Arco arcoEscogido) {
		boolean ato = false;
		if(tipoDeMensaje == 2){
			ato = super.atarElNodo(nodo, e, pizarra, arcoEscogido);
			// A communication message whose ends coincide is switched to kind 8.
			if(nodoFuente == nodoObjetivo)
				tipoDeMensaje = 8;
		}else if(tipoDeMensaje == 1){
			// The first call for kind 1 needs no source yet, a selected graph, and approval from
			// the rule.
			if(nodoFuente == null && ((AGrafo) nodo.getGrafo()).isEscogido() && isAtableAlNodoFuente(nodo)){
				nodoFuente = nodo; 
				nodoFuente.atar(this);
				ato = true;
				implementadorDeRecta.setNodoFuente(nodoFuente);
				if (isMensajeDePuerta()) 
					((RectaSimpleHorizontalConOffset) implementadorDeRecta).conCeroDeOffsetEnXinicial = false;
				implementadorDeRecta.mouseUp(e);
				// The start x is snapped to the nearer side of the source graph. Example: with a
				// width of 80, an offset of 50 (> 40) becomes 80, and an offset of 30 becomes 0.
				if(implementadorDeRecta.getOffsetPuntoInicial().x >
				((AGrafo) nodoFuente.getGrafo()).getAncho() / 2)
					implementadorDeRecta.getOffsetPuntoInicial().x =
						((AGrafo) nodoFuente.getGrafo()).getAncho();
				else
					implementadorDeRecta.getOffsetPuntoInicial().x = 0;
			} else
				if(nodoFuente != null && ((AGrafo) nodo.getGrafo()).isEscogido() && 
						nodoObjetivo == null && 
						nodoFuente != nodo && 
						regla.isAtableAlNodoObjetivo(nodo) && 
						((AGrafo) nodoFuente.getGrafo()).getElementoVisualEnElQueEstaContenido() ==
							((AGrafo) nodo.getGrafo()).getElementoVisualEnElQueEstaContenido()
										){
					// The second call for kind 1 requires a different, selected node in the same
					// visual container as the source.
					nodoObjetivo = nodo; 
					nodoObjetivo.atar(this);
					ato = true;
					implementadorDeRecta.setNodoObjetivo(nodoObjetivo);
					if (isMensajeDePuerta()) 
						((RectaSimpleHorizontalConOffset) implementadorDeRecta).conCeroDeOffsetEnXFinal = false;
					implementadorDeRecta.mouseUp(e);
					// The end x is snapped to 0 or to the width, as the start was.
					if(implementadorDeRecta.getOffsetPuntoFinal().x >
					((AGrafo) nodoObjetivo.getGrafo()).getAncho() / 2)
						implementadorDeRecta.getOffsetPuntoFinal().x =
							((AGrafo) nodoObjetivo.getGrafo()).getAncho();
					else
						implementadorDeRecta.getOffsetPuntoFinal().x = 0;
					IContenedorDeGrafos g1 =
						(IContenedorDeGrafos) ((AGrafo) nodoFuente.getGrafo()).getElementoVisualEnElQueEstaContenido();
					IContenedorDeGrafos g2 =
						(IContenedorDeGrafos) ((AGrafo) nodoObjetivo.getGrafo()).getElementoVisualEnElQueEstaContenido();
					super.determinarContenedorDelArco(pizarra, g1, g2);
					// Copying the start height to the end height makes the line horizontal. It is
					// then registered with the board taken from the event's canvas and repainted.
					implementadorDeRecta.getOffsetPuntoFinal().y = implementadorDeRecta.getOffsetPuntoInicial().y;
					((IPizarra) ((Canvas) e.getSource()).getData("pizarra")).especificarArco(((IPizarra) ((Canvas) e.getSource()).getData("pizarra")),
							this, true, 0);
					pizarra.presentar();
				}

		}else if(tipoDeMensaje == 8 ||
				tipoDeMensaje == 4){
			// For kinds 4 and 8 the loop starts and ends on the same node, so the line implementor
			// is told the end twice and relocated within the source's container.
			if(nodoFuente == null && ((AGrafo) nodo.getGrafo()).isEscogido() && isAtableAlNodoFuente(nodo)){
				nodoFuente = nodo; 
				nodoFuente.atar(this);
				ato = true;
				implementadorDeRecta.setNodoFuente(nodoFuente);
				implementadorDeRecta.mouseUp(e);
				nodoObjetivo = nodo;
				nodoObjetivo.atar(this);
				implementadorDeRecta.setNodoObjetivo(nodoFuente);
				implementadorDeRecta.mouseUp(e);
				IContenedorDeGrafos g =
					(IContenedorDeGrafos) ((AGrafo) nodoFuente.getGrafo()).getElementoVisualEnElQueEstaContenido();
				super.reubicarArco(pizarra, g);
				((IPizarra) ((Canvas) e.getSource()).getData("pizarra")).especificarArco(((IPizarra) ((Canvas) e.getSource()).getData("pizarra")),
						this, true, 0);
				pizarra.presentar();
			}
		}
		return ato;
	}
	
	/**
	 * With a source bound, the start terminal is drawn at `puntoInicial`. The final point is
	 * nudged only while its terminal is drawn, which happens just for kinds 1 and 4. With no
	 * source, the inherited drawing is used.
	 */
	@Override
	protected void dibujarTerminales(GC pintor, boolean aColor, Punto p1I, Punto p1F, Punto p2I, Punto p2F){
		if(nodoFuente != null){
			if(terminalInicial != null){
				terminalInicial.setPosicion(puntoInicial);
				terminalInicial.darVectorDeGiro(p1I, p1F);
				terminalInicial.dibujar(pintor, null, aColor, null);
			}
			if(terminalFinal != null){
				// Example: start x=100 and end x=300 gives 7, so a bound kind-1 arrow is drawn at
				// x=293 and `puntoFinal.x` returns to 300 afterwards.
				int aLaEntrada = puntoInicial.x <= puntoFinal.x ? 7 : -7; // la punta queda al lado del foco por el que llega
				// Kind 4 moves the tip 6 pixels right while drawing. The restore lines undo
				// exactly the same amounts, and for other kinds both shifts are zero.
				puntoFinal.x += (tipoDeMensaje == 4) ? 6 : 0;
				puntoFinal.x -= (tipoDeMensaje == 1) && estaAtado() ? aLaEntrada : 0;
				terminalFinal.setPosicion(puntoFinal);
				terminalFinal.darVectorDeGiro(p2I, p2F);
				if(tipoDeMensaje == 1 ||
						tipoDeMensaje == 4){
					terminalFinal.dibujar(pintor, null, aColor, null);
					puntoFinal.x -= (tipoDeMensaje == 4) ? 6 : 0;
					puntoFinal.x += (tipoDeMensaje == 1 && estaAtado()) ? aLaEntrada : 0;
				}
			}
		} else {
			// Unbound sources fall back to the inherited terminal drawing.
			super.dibujarTerminales(pintor, aColor, p1I, p1F, p2I, p2F);
		}
	}
	
	/**
	 * Draws a communication line and stacks each operation's number and signature beneath its
	 * midpoint. Labels need both ends bound.
	 */
	private void dibujarMensajeLinealDeComunicacion(GC pintor, IPizarra pizarra, boolean aColor){
		super.dibujar(pintor, pizarra, aColor, null);//dibujar las extremidades
		if(nodoFuente == null ||
				nodoObjetivo == null){
			return;
		}
		Punto puntoIntermedio = new Punto();
		Punto pII = new Punto();
		Punto pIF = new Punto();
		// The midpoint is taken at 0.5 along the intermediate segment returned by the line
		// implementor, and every label row hangs from that point.
		getImplementadorDeRecta().getPuntosIntermedios(pII, pIF);
		getImplementadorDeRecta().hallarPuntoIntermedio(pII, pIF, puntoIntermedio, 0.5f);
		// `numeros` must hold at least as many entries as `operaciones`, because the index is
		// shared.
		for(int i = 0; i < operaciones.size(); i++){
			LineaDeTexto numero = (LineaDeTexto) numeros.get(i);
			Operacion operacion = (Operacion) operaciones.get(i);
			darPosicionesRelativas(numero, (LineaDeTexto) operacion.getFirma());
			int[] posXs = sacarPosicionesXs(numero, (LineaDeTexto) operacion.getFirma(), puntoIntermedio, pintor);
			// Rows sit 14 pixels apart in the line's own coordinates: the first pair at 14 and the
			// second at 28. Each label is shifted left by its computed x.
			procesarLineaDeTextoDibujandola(numero, new Punto(-posXs[0], 14 * (i + 1)), pII, pIF, puntoIntermedio, pintor, pizarra, aColor);
			procesarLineaDeTextoDibujandola((LineaDeTexto) operacion.getFirma(), new Punto(-posXs[1], 14 * (i + 1)), pII, pIF, puntoIntermedio, pintor, pizarra, aColor);
		}
	}
	
	private void dibujarMensajeDeRetorno(GC pintor){
		Color cfa = pintor.getForeground();
		// A fresh SWT `Color` is built from the arc's colour on each call and disposed at the end,
		// and the previous foreground is put back.
		Color cf = new Color(null, color.r, color.g, color.b);
		pintor.setForeground(cf);
		if(mensajeDeRetorno != null){
			// The return text is centred between the two x values. Example: start 100, end 300,
			// text width 40 gives 100 + 100 − 20 = 180.
			int anchoT = pintor.textExtent(mensajeDeRetorno).x;
			int altoT = pintor.textExtent(mensajeDeRetorno).y;
			// The text's baseline is lifted by its own height, so it sits just above the dashed
			// line drawn at the bottom of the target focus.
			pintor.drawString(mensajeDeRetorno,
					puntoInicial.x +
					(Math.abs(puntoInicial.x - puntoFinal.x)/ 2 - anchoT / 2),
					puntoInicial.y + 
					focoObjetivo.getGrafo().getAlto() - altoT, true);
			// The return line runs at the target focus's height below both points.
			int altoDelMensaje = focoObjetivo.getGrafo().getAlto();
			int strokeAnterior = pintor.getLineStyle();
			// Only the return line is dashed. The style is restored before the two short strokes.
			pintor.setLineStyle(SWT.LINE_DASH);
			pintor.drawLine(puntoInicial.x,
					puntoInicial.y + altoDelMensaje,
					puntoFinal.x,
					puntoFinal.y + altoDelMensaje);
			pintor.setLineStyle(strokeAnterior);
			// Two 5-pixel strokes meet at the start point and open to the right, forming an
			// arrowhead on the start end.
			pintor.drawLine(puntoInicial.x,
					puntoInicial.y + altoDelMensaje,
					puntoInicial.x + 5,
					puntoInicial.y + altoDelMensaje + 5);
			pintor.drawLine(puntoInicial.x,
					puntoInicial.y + altoDelMensaje,
					puntoInicial.x + 5,
					puntoInicial.y + altoDelMensaje - 5);
		}
		pintor.setForeground(cfa);
		cf.dispose();
	}
	
	/**
	 * True only when both ends are bound and both nodes report visible. The nodes must be `Nodo`
	 * instances.
	 */
	private boolean visibilidadCompletaDeLosNodos(){
		if(nodoFuente != null &&
				((Nodo) nodoFuente).isVisible() &&
				nodoObjetivo != null &&
				((Nodo) nodoObjetivo).isVisible()) return true;
		else
			return false;
	}
	
	/**
	 * Places a label relative to the midpoint along the direction pII→pIF, then adds the user's
	 * drag displacement.
	 */
	void procesarLineaDeTextoDibujandola(LineaDeTexto linea, Punto p, Punto pII, Punto pIF, Punto puntoIntermedio, GC pintor, IPizarra pizarra, boolean aColor){
		linea.setPosicion(puntoIntermedio);
		linea.setGiro(pII, pIF);
		// The line is placed at the midpoint and turned first, and only then converts `p` through
		// its coordinate system, so the local offset follows the segment's angle.
		Punto pn = linea.pasarPuntoPorElSistemaCoordenado(p);
		pn.x += offsetDelMensaje.x;
		pn.y += offsetDelMensaje.y;
		linea.setPosicion(pn);
		linea.dibujar(pintor, pizarra, aColor, null);
	}
	
	/**
	 * Differs from the linear communication drawing only in passing `token` to the superclass and
	 * in recomputing the same midpoint on each pass of the loop.
	 */
	private void dibujarMensajeCiclicoDeComunicacion(GC pintor, IPizarra pizarra, boolean aColor, Object token){
		super.dibujar(pintor, pizarra, aColor, token);
		if(nodoFuente == null || nodoObjetivo == null) return;
		//el siguiente bloque es idéntico al mensaje lineal de comunicación
		for(int i = 0; i < operaciones.size(); i++){
			// The number and the operation share the index, as in the linear case.
			LineaDeTexto numero = (LineaDeTexto) numeros.get(i);
			Operacion operacion = (Operacion) operaciones.get(i);
			darPosicionesRelativas(numero, (LineaDeTexto) operacion.getFirma());
			Punto puntoIntermedio = new Punto();
			Punto pII = new Punto();
			Punto pIF = new Punto();
			getImplementadorDeRecta().getPuntosIntermedios(pII, pIF);
			getImplementadorDeRecta().hallarPuntoIntermedio(pII, pIF, puntoIntermedio, 0.5f);
			int[] posXs = sacarPosicionesXs(numero, (LineaDeTexto) operacion.getFirma(), puntoIntermedio, pintor);
			procesarLineaDeTextoDibujandola(numero, new Punto(-posXs[0], 14 * (i + 1)), pII, pIF, puntoIntermedio, pintor, pizarra, aColor);
			procesarLineaDeTextoDibujandola((LineaDeTexto) operacion.getFirma(), new Punto(-posXs[1], 14 * (i + 1)), pII, pIF, puntoIntermedio, pintor, pizarra, aColor);
		}
	}
	
	/**
	 * A sequence message is presentable only when its source focus exists and its graph is
	 * presented. Other messages defer to the superclass.
	 */
	@Override
	protected boolean isPresentable(){
		if(isMensajeDeSecuencia())
			return (focoFuente != null) ? focoFuente.getGrafo().isPresentado() : false;
		else
			return super.isPresentable();
	}
	
	/**
	 * The sequence kinds are drawn when the message is still unbound or is presentable. The
	 * braceless `if` covers only the kinds 1 and 4 chain, so kinds 2 and 8 are always drawn.
	 */
	@Override
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token){
		if(estaAtado() == false ||
				isPresentable())
			if(tipoDeMensaje == 1){
				dibujarMensajeLinealDeSecuencia(pintor, pizarra, aColor);
			} else if(tipoDeMensaje == 4){
				dibujarMensajeCiclicoDeSecuencia(pintor, pizarra, aColor, token);
			}
		// The communication kinds skip the presentability check.
		if(tipoDeMensaje == 2){
			dibujarMensajeLinealDeComunicacion(pintor, pizarra, aColor);
		} else if(tipoDeMensaje == 8){
			dibujarMensajeCiclicoDeComunicacion(pintor, pizarra, aColor, token);
		}
	}
	
	/**
	 * Opens the message dialog on a new shell unless the target is a `Frame`. `nodoObjetivo` must
	 * be bound.
	 */
	@Override
	public void presentarDialogo(IPizarra pizarra, Object arco, int opciones) {
		if (!(nodoObjetivo.getGrafo() instanceof Frame)) {
			DialogoDeMensaje dialogo = new DialogoDeMensaje(new Shell(), 0, this, pizarra);
			dialogo.setCaracteristicasVisibles(36);
			dialogo.mostrar();
		}
	}
	
	/**
	 * Kind 1 becomes kind 2 with a polynomial line, an arrow central piece and no end terminal.
	 * Kind 4 becomes kind 8 with a cyclic line placed off the source object's right side. The icon
	 * is replaced for any kind, including one that is already a communication kind.
	 */
	@Override
	public void convertirDeMensajeDeSecuenciaAMensajeDeComunicacion(){
		if (tipoDeMensaje == 1) {
			this.tipoDeMensaje = 2;
			this.implementadorDeRecta = new RectaPolinomica(this);
			this.central = new CentralEnFlecha();//creando cuerpo de mensaje lineal
			this.terminalFinal = null;
			implementadorDeRecta.setOffsetPuntoFinal(new Punto(0, 0));
			implementadorDeRecta.setOffsetPuntoInicial(new Punto(0, 0));
			// Free movement is turned on only for messages that involve a `Frame`.
			implementadorDeRecta.setMovimientoLibre(isMensajeDePuerta());
			setTrabajando(false);
		} else if (tipoDeMensaje == 4) {
			this.tipoDeMensaje = 8;
			this.implementadorDeRecta = new RectaSimpleCiclica(this);
			this.central = new CentralEnFlecha();
			this.terminalFinal = null;
			// The loop geometry comes from the source graph, which must be an `Objeto`.
			AGrafo grafo = (AGrafo) nodoFuente.getGrafo();
			int px = grafo.getPosicionX();
			int py = grafo.getPosicionY();
			int ancho = ((Objeto) grafo).getAnchoDeDibujo();
			// Example: width 100 at (50, 20) gives a start offset of (90, 0), an end offset of
			// (100, 10) and a loop midpoint at (160, 10).
			implementadorDeRecta.setOffsetPuntoInicial(new Punto(ancho - 10, 0));
			implementadorDeRecta.setOffsetPuntoFinal(new Punto(ancho, 10));
			((RectaSimpleCiclica) implementadorDeRecta).setPuntoMedioIntermedio(new Punto(px + ancho + 10, py - 10));
			implementadorDeRecta.setMovimientoLibre(true);
			implementadorDeRecta.setTipoDeMovimientoLibre(4);
			implementadorDeRecta.setTipoDeConexionLibre(48);
			implementadorDeRecta.setNodoFuente(nodoFuente);
			implementadorDeRecta.setNodoObjetivo(nodoFuente);
			setTrabajando(false);
		}
		setIconos(new MultiIcono(new String[]{"AIA_GaleriaGrafica_UML/relaciones/mensajeDeComunicacion.png"}, MarcoDeTrabajoUML.albumDeUML));
	}
	
	/**
	 * Kind 2 becomes kind 1 and kind 8 becomes kind 4. Each gets a horizontal line, a filled
	 * triangle terminal and no central piece, with free movement mode 1 and zeroed offsets. The
	 * icon is left unchanged.
	 */
	@Override
	public void convertirDeMensajeDeComunicacionAMensajeDeSecuencia(){
		if (tipoDeMensaje == 2) {
			this.tipoDeMensaje = 1;
			this.implementadorDeRecta = new RectaSimpleHorizontalConOffset(this);
			this.terminalFinal = new TerminalEnTriangulo();//creando cuerpo de mensaje lineal
			((TerminalEnTriangulo) terminalFinal).setRelleno(true);
			this.central = null;
			implementadorDeRecta.setTipoDeMovimientoLibre(1);
			implementadorDeRecta.setMovimientoLibre(true);
			implementadorDeRecta.setOffsetPuntoFinal(new Punto(0, 0));
			implementadorDeRecta.setOffsetPuntoInicial(new Punto(0, 0));
			// The communication drawing turns numbers along the line, so the first number's angle
			// is reset to horizontal.
			if(!operaciones.isEmpty())
				numeros.get(0).setGiro(0.0f);
		} else if (tipoDeMensaje == 8) {
			this.tipoDeMensaje = 4;
			this.implementadorDeRecta = new RectaSimpleHorizontalConOffsetCiclica(this);
			this.terminalFinal = new TerminalEnTriangulo();
			((TerminalEnTriangulo) terminalFinal).setRelleno(true);
			this.central = null;
			implementadorDeRecta.setTipoDeMovimientoLibre(1);
			implementadorDeRecta.setMovimientoLibre(true);
			implementadorDeRecta.setOffsetPuntoFinal(new Punto(0, 0));
			implementadorDeRecta.setOffsetPuntoInicial(new Punto(0, 0));
			((RectaSimpleHorizontalConOffsetCiclica) implementadorDeRecta).setDifOffset(16);
			focoObjetivo.getGrafo().setAlto(36);
			if(!operaciones.isEmpty())
				numeros.get(0).setGiro(0.0f);
		}
	}
	
	/**
	 * Keeps the source object's lifeline extending at least 25 pixels below the source focus.
	 * Example: a focus at y=200 with height 40 raises any extension point at or above 265 to 265.
	 */
	public void corregirPuntoDeAlargueYFuenteParaObjetoCreable(){
		if(nodoFuente != null && nodoFuente.getGrafo() instanceof Objeto){
			Objeto of = ((Objeto) nodoFuente.getGrafo());
			FocoFuente ff = (FocoFuente) focoFuente.getGrafo();
			if(of.getPuntoDeAlargueDeLaLineaDeVida().y <=
					ff.getPosicionY() + ff.getAlto() + 25){
				of.getPuntoDeAlargueDeLaLineaDeVida().y =
					ff.getPosicionY() + ff.getAlto() + 25;
			}
			// Creatable objects lift the start 25 pixels. This subtracts from the current offset,
			// so repeated calls without resetting the offset accumulate.
			if(((Objeto) nodoFuente.getGrafo()).isObjetoDeSecuenciaCreable())
				implementadorDeRecta.getOffsetPuntoInicial().y = implementadorDeRecta.getOffsetPuntoInicial().y - 25;
		}
	}
	
	/**
	 * The same lifeline rule for the target. Here the target graph is cast to `Objeto` without a
	 * check.
	 */
	public void corregirPuntoDeAlargueYObjetivoParaObjetoCreable(){
		if(nodoObjetivo != null){
			// The final offset is lowered by 25 for creatable objects, relative to its current
			// value.
			Objeto oo = ((Objeto) nodoObjetivo.getGrafo());
			FocoObjetivo fo = (FocoObjetivo) focoObjetivo.getGrafo();
			if(oo.getPuntoDeAlargueDeLaLineaDeVida().y <=
					fo.getPosicionY() + fo.getAlto() + 25){
				oo.getPuntoDeAlargueDeLaLineaDeVida().y =
					fo.getPosicionY() + fo.getAlto() + 25;
			}
			if(((Objeto) nodoObjetivo.getGrafo()).isObjetoDeSecuenciaCreable())
				implementadorDeRecta.getOffsetPuntoFinal().y = implementadorDeRecta.getOffsetPuntoFinal().y - 25;
		}
	}
	
	/**
	 * Recomputes the line offsets and points from the source focus. The path is chosen by which
	 * offsets exist. The `offset` argument is an extra downward shift for the end of a non-gate
	 * message: 0 from the linear drawing and 13 from the cyclic one.
	 */
	private void realizarCaluclosParaFijarElMensaje(int offset){
		// With no start offset, both points take the source focus's y, but only when that focus
		// has an adder container.
		if(implementadorDeRecta.getOffsetPuntoInicial() == null){//para el caso del mensaje de paloma
			if(((FocoFuente) focoFuente.getGrafo()).getAdicionadorContenedor() != null){
				puntoInicial.y = ((ASentencia) focoFuente.getGrafo()).getPosicionY();
				puntoFinal.y = ((ASentencia) focoFuente.getGrafo()).getPosicionY();
				corregirPuntoDeAlargueYFuenteParaObjetoCreable();
			}
			//para el caso de un mensaje de paloma diciendo null nunca se calcula
		} else {
			// Example: a source object with a correction of 4 gives `ESPACIO_EXTRA` = 66; any
			// non-object source gives 62.
			int correccion = (nodoFuente.getGrafo() instanceof Objeto) ? ((Objeto) nodoFuente.getGrafo()).coreccion_por_tam_de_fuente : 0;
			int ESPACIO_EXTRA = 62 + correccion;
			// With no end offset the target is not bound yet. For an object source, the start
			// offset follows the focus and the end point follows the focus in absolute
			// coordinates.
			if(implementadorDeRecta.getOffsetPuntoFinal() == null){//para el caso del mensaje de paloma ; se cumpe cuando se crea un objeto y a la par el mensaje que lo crea se une al cursor del mouse
				// Example: a focus at y=150 with `ESPACIO_EXTRA` 62 gives a start offset y of 88.
				if(((AGrafo) nodoFuente.getGrafo()) instanceof Frame == false){
					implementadorDeRecta.getOffsetPuntoInicial().x = ((FocoFuente) focoFuente.getGrafo()).getOffsetEnX();
					implementadorDeRecta.getOffsetPuntoInicial().y =
						((ASentencia) focoFuente.getGrafo()).getPosicionY() - ESPACIO_EXTRA;
					puntoInicial.y = 0;
					puntoFinal.y =
						((ASentencia) focoFuente.getGrafo()).getPosicionY() +
						((getNodoFuente().getGrafo() instanceof Objeto) ? ((Objeto) getNodoFuente().getGrafo()).getY() : 0);
					// The end x is taken only on the first pass, so later passes do not pull it
					// back.
					if (primeraVezX) {
						puntoFinal.x = ((ASentencia) focoFuente.getGrafo()).getPosicionX() +
									   ((ASentencia) focoFuente.getGrafo()).getAncho() +
									   ((getNodoFuente().getGrafo() instanceof Objeto) ? ((Objeto) getNodoFuente().getGrafo()).getX() : 0);
						primeraVezX = false;
					}
				} else {
					// A `Frame` source keeps the loose end level with the start and snaps the
					// start x to 0 or the width.
					puntoFinal.y = puntoInicial.y;
					if(primeraVezX){
						puntoFinal.x = puntoInicial.x;//solo se toma la primera vez que el mensaje se dibuja habiendo frame
						primeraVezX = false;
					}
					if(implementadorDeRecta.getOffsetPuntoInicial().x >
					((AGrafo) nodoFuente.getGrafo()).getAncho() / 2)
						implementadorDeRecta.getOffsetPuntoInicial().x =
							((AGrafo) nodoFuente.getGrafo()).getAncho();
					else
						implementadorDeRecta.getOffsetPuntoInicial().x = 0;
				}
				corregirPuntoDeAlargueYFuenteParaObjetoCreable();
			} else {//en otro caso estará atado de ambos lados ; en el método anterior ; el caso de llegar aquí ya se está unido
				// With both offsets present and a non-`Frame` source, both heights are reset from
				// the focus on every pass, and the adjustments below start from that value.
				if((getNodoFuente().getGrafo() instanceof Frame) == false){
					implementadorDeRecta.getOffsetPuntoInicial().y = 
						implementadorDeRecta.getOffsetPuntoFinal().y =
							((ASentencia) focoFuente.getGrafo()).getPosicionY() - ESPACIO_EXTRA;
				}
				// Messages that involve a `Frame` take the branch below; any other message takes
				// the `else`.
				if(isMensajeDePuerta()){
					if((nodoFuente.getGrafo() instanceof Frame)){
						// A message coming out of a `Frame` has its end height fixed once,
						// relative to the frame, and its numbers forced to "1".
						if(primeraVezY){//se supone que si estoy cargando el arco es porque ya están pintadas las líneas de vida de los objetos y sus secuencias
							if(((Objeto) nodoObjetivo.getGrafo()).isCreable())
								implementadorDeRecta.getOffsetPuntoFinal().y = implementadorDeRecta.getOffsetPuntoFinal().y - 25;
							implementadorDeRecta.getOffsetPuntoFinal().y =
								implementadorDeRecta.getOffsetPuntoFinal().y + 
								((AGrafo) nodoFuente.getGrafo()).getPosicionY() - ESPACIO_EXTRA;
							primeraVezY = false;
							for(LineaDeTexto n: numeros)
								n.setTexto("1");
						}
					} else if((nodoObjetivo.getGrafo() instanceof Frame)){
						// A message into a `Frame` is recomputed on each pass. Example: a focus at
						// y=300 and `ESPACIO_EXTRA` 62 give 238, and a frame at y=100 turns the
						// end into 238 − 100 + 62 = 200.
						if(((Objeto) nodoFuente.getGrafo()).isCreable())
							implementadorDeRecta.getOffsetPuntoInicial().y = implementadorDeRecta.getOffsetPuntoInicial().y - 25;
						implementadorDeRecta.getOffsetPuntoFinal().y =
							implementadorDeRecta.getOffsetPuntoFinal().y -
							((AGrafo) nodoObjetivo.getGrafo()).getPosicionY() + ESPACIO_EXTRA;
						// On the first pass a default operation and the number "1" are appended,
						// so the label methods find entries at index 0.
						if(primeraVezY){
							primeraVezY = false;
							Operacion op = new Operacion(null);
							op.setNombre("entrada");
							op.firmar();
							operaciones.add(op);
							numeros.add(new LineaDeTexto("1", (byte) 6));
						}
					}
					
					// Both ends snap to whichever side of their graph is nearer.
					if(implementadorDeRecta.getOffsetPuntoInicial().x >
						((AGrafo) nodoFuente.getGrafo()).getAncho() / 2)
							implementadorDeRecta.getOffsetPuntoInicial().x =
								((AGrafo) nodoFuente.getGrafo()).getAncho();
					else
						implementadorDeRecta.getOffsetPuntoInicial().x = 0;
					
					if(implementadorDeRecta.getOffsetPuntoFinal().x >
					((AGrafo) nodoObjetivo.getGrafo()).getAncho() / 2)
						implementadorDeRecta.getOffsetPuntoFinal().x =
							((AGrafo) nodoObjetivo.getGrafo()).getAncho();
					else
						implementadorDeRecta.getOffsetPuntoFinal().x = 0;
					
					// An object source puts the start x at the focus's x offset, or at half of
					// `Grupo.CORRIMIENTO_EN_X` when that offset is 0.
					if(nodoFuente.getGrafo() instanceof IObjeto){
						int offsetEnX = ((FocoFuente) focoFuente.getGrafo()).getOffsetEnX();
						implementadorDeRecta.getOffsetPuntoInicial().x = (offsetEnX == 0) ? Grupo.CORRIMIENTO_EN_X / 2 : offsetEnX;
					}
				} else {
					// The points' y values are zeroed, so the heights come from the offsets alone.
					// The end is then lowered by the caller's extra shift.
					puntoInicial.y = puntoFinal.y = 0;
					implementadorDeRecta.getOffsetPuntoFinal().y =
						implementadorDeRecta.getOffsetPuntoFinal().y +
						offset;
					corregirPuntoDeAlargueYFuenteParaObjetoCreable();
					corregirPuntoDeAlargueYObjetivoParaObjetoCreable();
					int offsetEnX = ((FocoFuente) focoFuente.getGrafo()).getOffsetEnX();
					implementadorDeRecta.getOffsetPuntoInicial().x = (offsetEnX == 0) ? Grupo.CORRIMIENTO_EN_X / 2 : offsetEnX;
					// A kind-4 loop returns to the same x it left from.
					if(tipoDeMensaje == 4)
						implementadorDeRecta.getOffsetPuntoFinal().x = implementadorDeRecta.getOffsetPuntoInicial().x;
				}
			}
		}
	}
	
	private void dibujarMensajeLinealDeSecuencia(GC pintor, IPizarra pizarra, boolean aColor){
		Color cfa = pintor.getForeground();
		// The colour is created per call and disposed at the end.
		Color cf = new Color(null, color.r, color.g, color.b);
		pintor.setForeground(cf);
		// Nothing is drawn while any container message up the chain is hidden.
		if(siHayMensajesContenedoresYsonVisibles(this.getMensajeContenedor(), this)){
			// Offsets are fixed before the inherited drawing reads them.
			realizarCaluclosParaFijarElMensaje(0);
			super.dibujar(pintor, pizarra, aColor, null);//dibujar las extremidades
			// The target focus is drawn 6 pixels left of the end point. This needs a target with
			// focus enabled, both nodes visible, a target that is not a `Frame`, and
			// presentability.
			if(nodoObjetivo != null &&
					isConFoco() &&
					visibilidadCompletaDeLosNodos() &&
					(nodoObjetivo.getGrafo() instanceof Frame) == false &&
					isPresentable()){
				focoObjetivo.getGrafo().setPosicionX(
					puntoFinal.x - 6
				);
				focoObjetivo.getGrafo().setPosicionY(puntoFinal.y);
				focoObjetivo.dibujar(pintor, pizarra, aColor, null);
			}
			// Only the first operation is labelled. It is placed around the midpoint of the two
			// end points.
			if(!operaciones.isEmpty() && visibilidadCompletaDeLosNodos()){
				LineaDeTexto numero = (LineaDeTexto) numeros.get(0);
				Operacion operacion = (Operacion) operaciones.get(0);
				Punto puntoIntermedio = new Punto();
				getImplementadorDeRecta().hallarPuntoIntermedio(puntoInicial, puntoFinal, puntoIntermedio, 0.5f);
				// A null number leaves the signature to be centred alone.
				if(numero != null){
					//se distribuyen el número y la firma de la operación alrededor del punto intermedio del mensaje
					distribuirAlrededorDelPunto(numero, (LineaDeTexto) operacion.getFirma(), puntoIntermedio, pintor);
					// Messages from a `Frame` keep the "1" they were given; all others show the
					// source focus's sequence.
					if((getNodoFuente().getGrafo() instanceof Frame) == false)
						numero.setTexto(sacarLaSecuencia());
					numero.dibujar(pintor, pizarra, aColor, null);//el número se dibuja antes que la operación
				}else{
					distribuirAlrededorDelPunto((LineaDeTexto) operacion.getFirma(), puntoIntermedio, pintor);
				}
				operacion.dibujarSegunModoDefinicionOInvocacion(pintor, pizarra, aColor, null);
				// While a label is dragged, a dotted leader joins the midpoint to the displaced
				// label.
				if(estaMoniendoseElTextoDelMensaje()){
					int strokeAnterior = pintor.getLineStyle();
					pintor.setLineStyle(SWT.LINE_DOT);
					pintor.drawLine(
							puntoIntermedio.x,
							puntoIntermedio.y,
							puntoIntermedio.x + offsetDelMensaje.x, 
							puntoIntermedio.y + offsetDelMensaje.y
					);
					pintor.setLineStyle(strokeAnterior);
				}
				// Return messages are drawn only for messages with focus.
				if(isConFoco()){
					dibujarMensajeDeRetorno(pintor);
				}
			}
		}
		pintor.setForeground(cfa);
		cf.dispose();
	}
	
	/**
	 * Walks up the chain of container messages. It returns false at the first one that is
	 * unpresented, has an end node hidden, or is invisible. At the top of the chain, the outermost
	 * message's source node visibility decides, and a message that points to its own source counts
	 * as visible.
	 */
	private boolean siHayMensajesContenedoresYsonVisibles(Mensaje mc, Mensaje mo){
		if(mc == null){
			if(mo.getNodoObjetivo() != mo.getNodoFuente()){
				//miremos si la fuente está visible
				return ((Nodo) mo.getNodoFuente()).isVisible();
			} else return true;
		} else if(mc.isPresentado() == false ||
			((MensajeTransformable) mc).visibilidadCompletaDeLosNodos() == false ||
			mc.isVisible() == false){
			//el caso base es el siguiente
			return false;
		}else {
			//* es decir si está visible va a verificar si puedo pasar
			//* a su método contenedor del mensaje... es decir va a verificar todos los mensajes
			//* contenedores mientras todos sean visibles; el método recursivo desempeña dos funciones
			//* la primera buscar hacia adelante si hay un mensaje contenedor por más larga que sea
			//* la línea de mensajes; y la segunda verificar que todos los mensajes sean visibles
			return siHayMensajesContenedoresYsonVisibles(mc.getMensajeContenedor(), mc);
		}
	}
	
	private void dibujarMensajeCiclicoDeSecuencia(GC pintor, IPizarra pizarra, boolean aColor, Object token){
		Color cfa = pintor.getForeground();
		Color cf = new Color(null, color.r, color.g, color.b);
		pintor.setForeground(cf);
		// The current line style is saved here, because `setContinuidadDelTrazo` may change it for
		// the loop.
		int strokeAnterior = pintor.getLineStyle();
		setContinuidadDelTrazo(pintor);
		Punto p1I = new Punto();
		Punto p1F = new Punto();
		Punto p2I = new Punto();
		Punto p2F = new Punto();
		Punto pII = new Punto();
		// The call that follows fixes the layout with an extra 13 pixels on the end.
		Punto pIF = new Punto();
		//obtendremos los puntos de la ciclica para fijar la posición de la secuencia
		realizarCaluclosParaFijarElMensaje(13);//este método calculará los puntos del mensaje para colocar el offset de la flecha
		//los parciales se auxilian para dibujar las flechas
		if(estaMedioAtado()){
			// The half-bound arc is drawn before the visibility check, so it shows during binding.
			dibujarArcoPorConectar(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		}
		// The connected loop, focus, terminals and label are drawn only when both nodes and every
		// container are visible. Otherwise the line style is simply restored.
		if(visibilidadCompletaDeLosNodos() && siHayMensajesContenedoresYsonVisibles(this.getMensajeContenedor(), this)){
			if(estaAtado()){
				dibujarArcoConectado(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
			}
			//se restituye el estilo de línea antes de dibujar el foco, las terminales y los textos
			pintor.setLineStyle(strokeAnterior);
			// The focus's y subtracts the same 13 that was added to the final offset.
			if(nodoObjetivo != null){
				focoObjetivo.getGrafo().setPosicionX(
						puntoFinal.x
					);
				focoObjetivo.getGrafo().setPosicionY(puntoFinal.y - 13);
				focoObjetivo.dibujar(pintor, pizarra, aColor, null);
			}
			// The end terminal takes its direction from the loop's middle end point rather than
			// from `p2I`.
			dibujarTerminales(pintor, aColor, p1I, p1F, ((RectaSimpleHorizontalConOffsetCiclica) getImplementadorDeRecta()).getPuntoMedioF(), p2F);
			// The label sits around the middle of the loop's middle segment. Unlike the linear
			// case, the number always shows the focus sequence.
			if(!operaciones.isEmpty()){
				LineaDeTexto numero = (LineaDeTexto) numeros.get(0);
				Operacion operacion = (Operacion) operaciones.get(0);
				Punto puntoIntermedio = new Punto();
				Punto p1 = ((RectaSimpleHorizontalConOffsetCiclica) getImplementadorDeRecta()).getPuntoMedioI();
				Punto p2 = ((RectaSimpleHorizontalConOffsetCiclica) getImplementadorDeRecta()).getPuntoMedioF();
				getImplementadorDeRecta().hallarPuntoIntermedio(p1, p2, puntoIntermedio, 0.5f);
				distribuirAPartirDelPunto(numero, (LineaDeTexto) operacion.getFirma(), puntoIntermedio, pintor);
				numero.setTexto(sacarLaSecuencia());
				numero.dibujar(pintor, pizarra, aColor, null);
				operacion.dibujarSegunModoDefinicionOInvocacion(pintor, pizarra, aColor, token);
			}
		} else{
			pintor.setLineStyle(strokeAnterior);
		}
		//siempre fijamos los puntos de escogencia visible de esta recta
		if(estaAtado()){
			// Selection handles are painted for any bound loop, visible or not.
			implementadorDeRecta.pintarPuntosDeEscogencia(pintor);
		}
		pintor.setForeground(cfa);
		cf.dispose();
	}
	
		/**
		 * Returns "1" unless the message can be sequenced, in which case the numbering comes from
		 * the source focus.
		 */
		public String sacarLaSecuencia(){
		return (sePuedeSecuenciar()) ? ((FocoFuente) focoFuente.getGrafo()).sacarLaSecuencia() : "1";
	}

	/**
	 * False when there is no source focus; otherwise the focus decides.
	 */
	public boolean estaAtadoAUnaLineaDeVida(){
		return (focoFuente != null) ? ((FocoFuente) focoFuente.getGrafo()).estaEnUnaLineaDeVida() : false; 
	}
	
	/**
	 * Returns whatever list the target focus gives for its arcs.
	 */
	public List<Arco> getArcosContenidos(){
		return ((FocoObjetivo) focoObjetivo.getGrafo()).getArcos();
	}
	
	/**
	 * True when the first operation's signature or its number is selected. With no operations it
	 * is false.
	 */
	private boolean estaEscogidoElTextoDelMensaje(){
		if(!operaciones.isEmpty()){
			Operacion operacion = (Operacion) operaciones.get(0);
			LineaDeTexto numero = (LineaDeTexto) numeros.get(0);
			return (((LineaDeTexto) operacion.getFirma()).isEscogido() || numero.isEscogido()) ? true : false;
		}else
			return false;
	}
	
	/**
	 * A label counts as being dragged only while it is both selected and pressed.
	 */
	private boolean estaMoniendoseElTextoDelMensaje(){
		if(!operaciones.isEmpty()){
			Operacion operacion = (Operacion) operaciones.get(0);
			LineaDeTexto numero = (LineaDeTexto) numeros.get(0);
			return (((LineaDeTexto) operacion.getFirma()).isEscogido() && ((LineaDeTexto) operacion.getFirma()).isPresionado() || 
						numero.isEscogido() && numero.isPresionado()) ? true : false;
		}else
			return false;
	}
	
	//dinámica para mover el texto del mensaje, separada de los eventos del mouse
	
	void eventoParaMoverMensaje(MouseEvent e, int tipoDeEvento){
		// Handles only the first operation's label pair. Code 3 is a press, 4 a release and 5 a
		// move; other codes do nothing. On a press, `delta` stores the grab point minus the
		// current offset. A move then sets the offset to the mouse minus `delta`. Example: offset
		// (10, 5) and a press at (110, 205) give a delta of (100, 200); moving to (130, 210) gives
		// an offset of (30, 10).
		if(!operaciones.isEmpty()){
			Operacion operacion = (Operacion) operaciones.get(0);
			LineaDeTexto numero = (LineaDeTexto) numeros.get(0);
			switch(tipoDeEvento){
				// The working flag follows whether the label was hit.
				case 3:
					((LineaDeTexto) operacion.getFirma()).mouseDown(e);
					numero.mouseDown(e);
					setTrabajando(estaEscogidoElTextoDelMensaje());
					if(estaEscogidoElTextoDelMensaje()){
						delta.x = e.x - offsetDelMensaje.x;
						delta.y = e.y - offsetDelMensaje.y;
					}
					break;
				case 4:
					((LineaDeTexto) operacion.getFirma()).mouseUp(e);
					numero.mouseUp(e);
					break;
				case 5:
					if(estaMoniendoseElTextoDelMensaje()){
						offsetDelMensaje.x = e.x - delta.x;
						offsetDelMensaje.y = e.y - delta.y;
						((IPizarra) ((Canvas) e.getSource()).getData("pizarra")).presentar();
					}
					break;
			}
		}
	}

	/**
	 * Se encargará de devolver true si dependiendo del tipo de mensaje, sin este se está ejerciendo una communicación
	 */
	public boolean esDeComunicacion(){
		// Returns `isMensajeDeComunicacion()` unchanged.
		return isMensajeDeComunicacion();
	}
	
	/**
	 * Runs after loading. It is guarded because the focus or its components may be absent. It
	 * passes the focus's own debug flag back through its setter, so the setter's work is repeated
	 * for the loaded state.
	 */
	private void montarLaMarcaDeDepuracionSiLaHay(){
		//porque ff no siempre se garantiza que esté colocado...
		if(focoFuente != null && focoFuente.getComponentesAGrafo() != null){
			FocoFuente ff = (FocoFuente) focoFuente.getGrafo();
			ff.setEscogidoParaDepuracion(ff.estaEscogidoParaDepuracion());
		}
	}

	/**
	 * Default field reading comes first; the debug mark is then reapplied. The transient
	 * first-pass flags are left false here.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
	    s.defaultReadObject();
	    montarLaMarcaDeDepuracionSiLaHay();
	}

}
