/*
 * Holds an ordered list of child statement nodes and draws them as a vertical, collapsible block:
 * an 18-pixel header, then each child stacked with a 2-pixel gap, then an optional closing
 * signature band. While the pizarra is creating, a placeholder frame (sentenciaDeAdicion) is shown
 * in the slot given by indiceDeInsersion, which determinarDimensionesDelRectanguloVerticalmente
 * computes from hover state and dibujarSentencias then uses. Mouse events are passed on to the
 * children only while expanded, and mouseMove caches the pizarra's creation flag and factory that
 * later decide whether the placeholder counts. Each insertion or removal renumbers the FocoFuente
 * messages from the group that obtenerElContenedor selects, and generarCodigo joins the children's
 * code one tab deeper.
 */
package com.zenvero.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.uml.IEstructura;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.api.uml_e.ISentencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.api.IReglaDeAdicion;
import com.zenvero.logica.componentes.secuencia.api.ISeleccion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.reglas.contenciones.umle.ReglaDeContencionDeGrupo;

import fGrafico.IFabricador;
import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;

public  class Grupo extends ASentencia implements IAdicionadorDeSentencia {

	static final long serialVersionUID= 1705197205L;

	/**
	 * Child nodes in display order; that same order drives layout, numbering, hit forwarding and
	 * code generation, and getNodosSentencias hands out this very list.
	 */
	protected  List<Nodo> sentencias;

	/**
	 * Placeholder frame drawn in the insertion slot; the constructor makes this group its
	 * container.
	 */
	protected SentenciaDeAdicion sentenciaDeAdicion;
	protected  boolean expandido = true;
	
	private boolean tenidoEnCuenta;

	/**
	 * Set by mouseMove through definirInsersionEnLaPrimeraPosicion and read during measurement to
	 * force the insertion slot to 0.
	 */
	boolean puedeInsertarEnLaPrimeraPosicion;

	/**
	 * Refreshed on each mouseMove while expanded and cleared when a statement is added by mouse;
	 * together with fabricaDeSentencia it gates the placeholder.
	 */
	protected transient boolean laPizarraEsatCreando;
	protected IFabricador fabricaDeSentencia;
	
	public boolean conFirmaFinal;
	public LineaDeTexto firmaFinal;
	
	
	/**
	 * Height of the header band used for the collapsed highlight and the double-click toggle, and
	 * height of the closing signature band.
	 */
	public static final int ALTO_FINAL= 16;
	
	/**
	 * Mutable and shared by every group, so changing it shifts the indentation of all children and
	 * placeholders.
	 */
	public static int CORRIMIENTO_EN_X= 4;

	/**
	 * -1 means no slot; otherwise the placeholder goes before child 0 when it is 0, or right after
	 * child i when it is i+1.
	 */
	protected int indiceDeInsersion= -1;
	
	public int secuencia= 1;


	protected IReglaDeAdicion reglaDeAdicion;
	public AEstructura propietario;


	public Grupo(int posicionX, int posicionY, int ancho, int alto, IModificadorDeTexto rep, IReglaDeAdicion reglaDeAdicion, AEstructura propietario) {
		this(posicionX, posicionY, ancho, alto, rep, reglaDeAdicion, propietario, false);
	}

	public Grupo(int posicionX, int posicionY, int ancho, int alto, IModificadorDeTexto rep, IReglaDeAdicion reglaDeAdicion, AEstructura propietario, boolean conFirmaFinal) {
		super(posicionX, posicionY, ancho, alto);

		redimensionador= null;
		
		firma= new LineaDeTexto("", null, (byte) 6, rep);
		this.conFirmaFinal= conFirmaFinal;
		
		// firmaFinal exists only when conFirmaFinal is true, and dibujar touches it only under
		// that flag.
		firmaFinal= conFirmaFinal ? new LineaDeTexto("", null, (byte) 6, rep) : null;

		sentencias= new ArrayList();

		sentenciaDeAdicion= new SentenciaDeAdicion(new ReglaDeContencionDeGrupo());
		sentenciaDeAdicion.adicionadorContenedor= this;

		this.reglaDeAdicion= reglaDeAdicion;
		this.propietario= propietario;
	}


	/**
	 * Picks the group whose messages get renumbered: this group if it has no container, the
	 * container itself if it is a FocoDeVida, a FocoObjetivo or a plain Grupo, and, when the
	 * container group's propietario is an ISeleccion, that selection's own container.
	 */
	private Grupo obtenerElContenedor() {

		if(adicionadorContenedor == null)  return this;

		if(adicionadorContenedor instanceof FocoDeVida) return (Grupo)adicionadorContenedor;

		if(adicionadorContenedor instanceof FocoObjetivo) return (Grupo)adicionadorContenedor;

		if(adicionadorContenedor instanceof Grupo) {

			if(((Grupo)adicionadorContenedor).propietario instanceof ISeleccion) {
				ISeleccion e= (ISeleccion)((Grupo)adicionadorContenedor).propietario;

				return (Grupo)e.getAdicionadorContenedor();
			}

			return(Grupo)adicionadorContenedor;

		}

		return  ((Grupo)adicionadorContenedor).obtenerElContenedor();

	}
	
	/**
	 * Hit zone just below the header: posicionY+18 < y < posicionY+36 and posicionX+4 < x <=
	 * posicionX+12 with the default indent; for a group at (100, 200) that is y 219..235, x
	 * 105..112.
	 */
	private boolean isEnPosicionDeAdicion(int x, int y) {

		if(posicionY  + 18 < y && y  < posicionY + 18 + 18  && posicionX + CORRIMIENTO_EN_X < x && x <= posicionX + 12) return true;
		
		return false;

	}

	/**
	 * The first slot is allowed either in an empty group over the zone below the header, or over
	 * the left 12 pixels of the top 16-pixel band whatever the contents.
	 */
	private void definirInsersionEnLaPrimeraPosicion(int x, int y) {

		puedeInsertarEnLaPrimeraPosicion= (sentencias.isEmpty() && isEnPosicionDeAdicion(x, y)) || (posicionY  <  y  &&  y < posicionY + 16 && posicionX < x && x <= posicionX + 12);

	}


	public boolean puedeAdicionarseLaSentencia(ASentencia sentencia) {
		return reglaDeAdicion.puedeAdicionarse(sentencia, this);
	}

	public boolean puedeAdicionarseLaSentencia(IFabricador fabrica) {

		return reglaDeAdicion.esCandidatoParaAdicionarse(fabrica, this);
	}

	/**
	 * The placeholder counts only when a slot exists, the pizarra was creating at the last
	 * mouseMove, and the addition rule accepts the cached factory.
	 */
	protected boolean puedeTenerseEnCuentaElMarcoDeAdicion() {

		if(hayIndiceDeInsersion() && laPizarraEsatCreando  &&  puedeAdicionarseLaSentencia(fabricaDeSentencia)) {
			return true;
		}

		return false;

	}

	/**
	 * Measures first so that alto and indiceDeInsersion are current before anything is painted;
	 * children are drawn whenever expanded, even if the group itself is not visible.
	 */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object data) {

		determinarDimensionesDelRectanguloVerticalmente(null);

		if(isVisible()) {

			// Clamp to a minimum of 18 high and 8 wide after measurement.
			alto= alto < 18 ? 18 : alto;
			ancho= ancho < 8 ? 8 : ancho;			

			// The expanded icon is painted before the signatures and the collapsed icon after
			// them.
			if( expandido) dibujarImagenDeRetraidoOExpandido(pintor);

			firma.setPosicionX(posicionX + 16);
			firma.setPosicionY(posicionY);
			firma.dibujar(pintor, pizarra, aColor, data);
			
			if(conFirmaFinal) {
				firmaFinal.setPosicionX(posicionX + 16);
				firmaFinal.setPosicionY(posicionY + alto - ALTO_FINAL);
				firmaFinal.dibujar(pintor, pizarra, aColor, data);
			}
			
			
			
			if(!expandido) dibujarImagenDeRetraidoOExpandido(pintor);
			
			if(isEscogido()) {
				// When collapsed, the highlight covers only the header band.
				presentarEscogencia(posicionX, posicionY, ancho, expandido ? alto : ALTO_FINAL, pintor);
			}
			else if(isSobrepasado()) {
				presentarSobrepaso(posicionX, posicionY, ancho, expandido ? alto : ALTO_FINAL, pintor, 1);
			}

		}


		if(expandido) {
			dibujarSentencias(pintor, pizarra, aColor);
		}

	}
	
	protected void dibujarImagenDeRetraidoOExpandido(GC pintor) {
		// Picks the icon file from the current expanded state.
		Image img= MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/" + (expandido ? "sentencias/expandido.png" : "sentencias/expandir.png"));
		pintor.drawImage(img, (int) posicionX, (int) posicionY);
	}
	

	/**
	 * Passes the press to every child and then to the placeholder, but only when the group is
	 * expanded and the placeholder counts.
	 */
	public void mouseDown( org.eclipse.swt.events.MouseEvent e) {

		super.mouseDown(e);

		if(expandido) {

			for (Nodo nodo: sentencias) {
				nodo.mouseDown(e);
			}

			if(puedeTenerseEnCuentaElMarcoDeAdicion())  sentenciaDeAdicion.mouseDown(e);
		}

	}

	public void mouseDoubleClick( org.eclipse.swt.events.MouseEvent e) {

		super.mouseDoubleClick(e);
		

		// un doble clic sobre la cabecera expande o retrae el grupo
		if(posicionX  <=  e.x  &&  e.x <= posicionX + ancho  &&  getPosicionYconOffset() <= e.y  &&  e.y <= getPosicionYconOffset() + ALTO_FINAL) {

			expandido=  !expandido;

		}


		// Tested after the toggle, so a double click that collapses the group is not passed to the
		// children, while one that expands it is; the pizarra stored under the canvas key
		// "pizarra" is then repainted.
		if(expandido) {
			for (Nodo nodo: sentencias) {
				nodo.mouseDoubleClick(e);
			}

			if(puedeTenerseEnCuentaElMarcoDeAdicion())  sentenciaDeAdicion.mouseDoubleClick(e);
		}

		( (IPizarra)((org.eclipse.swt.widgets.Canvas)e.getSource()).getData("pizarra") ).presentar();
		
	}

	public void mouseUp( org.eclipse.swt.events.MouseEvent e) {

		super.mouseUp(e);

		if(expandido) {

			for (Nodo nodo: sentencias) {
				nodo.mouseUp(e);
			}

			if(puedeTenerseEnCuentaElMarcoDeAdicion())   sentenciaDeAdicion.mouseUp(e);
		}

	}


	/**
	 * Collapsed groups return right after super, so hover, the first-slot flag and the cached
	 * pizarra state keep their previous values.
	 */
	public void mouseMove( org.eclipse.swt.events.MouseEvent e) {

		super.mouseMove(e);

		if(expandido) {

			for (Nodo nodo: sentencias) {


				nodo.mouseMove(e);
			}

			// Uses the creation flag and factory cached by the previous move, because they are
			// refreshed only at the end of this method.
			if(puedeTenerseEnCuentaElMarcoDeAdicion())  sentenciaDeAdicion.mouseMove(e);
		}
		else return;

		sobrepasado= determinarSobrepaso(e);


		definirInsersionEnLaPrimeraPosicion(e.x, e.y);


		// A hovered group gives up its own hover when a nested statement is hovered, so only the
		// innermost element stays highlighted.
		if(isSobrepasado())  setSobrepasado( verificarSiHayAlgunaSentenciaAnidadaSobrepasada() ?  false : true);

		laPizarraEsatCreando= ((Pizarra)(((Canvas)e.getSource()).getData("pizarra"))).estaCreando();

		fabricaDeSentencia= ((Pizarra)(((Canvas)e.getSource()).getData("pizarra"))).getFabrica();

	}


	/**
	 * True when the group itself or any direct child's grafo is hovered.
	 */
	public boolean isSobrepasado() {

		if(super.isSobrepasado())  return true;

		for (Nodo nodo: sentencias) {

			if( nodo.getGrafo().isSobrepasado() )  return true;

		}

		return false;

	}
	
	public boolean isTrabajando() {

		if(super.isTrabajando())  return true;

		for (Nodo nodo: sentencias) {

			if( nodo.getGrafo().isTrabajando() )  return true;

		}

		return false;

	}

	/**
	 * Searches depth-first through nested groups and structures, then checks each child itself.
	 */
	public boolean tieneSentenciaEscogidas() {

		for(Nodo ns : sentencias) {

			if(ns.getGrafo() instanceof Grupo) {
				if(((Grupo)ns.getGrafo()).tieneSentenciaEscogidas())  return true;
			} else if(ns.getGrafo() instanceof AEstructura) {
				if(((AEstructura)ns.getGrafo()).tieneSentenciaEscogidas()) return true;
			}
			
			if(ns.getGrafo().isEscogido())  return true;

		}

		return false;

	}

	/**
	 * Depth-first, also descending into the target focus of each FocoFuente's message; it stops at
	 * the first chosen statement found, marks its contained messages, adds it to nodosBorrados and
	 * returns true, so each call adds at most one node and leaves sentencias unchanged.
	 */
	public boolean escogerSentenciasABorrar(List<Nodo> nodosBorrados) {

		for(Nodo ns : sentencias) {
			if(ns.getGrafo() instanceof Grupo) {
				if(((Grupo)ns.getGrafo()).escogerSentenciasABorrar(nodosBorrados))  return true;
			}
			else if(ns.getGrafo() instanceof AEstructura) {
				if(((AEstructura)ns.getGrafo()).borrarSentenciaEscogidas(nodosBorrados))  return true;
			}
			else if(ns.getGrafo() instanceof FocoFuente) {
				if(((Grupo)((FocoFuente)ns.getGrafo()).getMensajePropietario().getFocoObjetivo().getGrafo()).escogerSentenciasABorrar(nodosBorrados)) return true;
			}

			if(ns.getGrafo().isEscogido()) {
				borrarContenido(ns.getGrafo());
				nodosBorrados.add(ns);

				return true;
			}

		}

		return false;

	}

	/**
	 * Marks as chosen every message reachable from the grafo; it recurses with
	 * borrarLosArcosContenidos through nested groups and through each body in cuerpos of a
	 * structure.
	 */
	private void borrarContenido(AGrafo grafo) {

		if(grafo instanceof FocoFuente) {
			((FocoFuente)grafo).getMensajePropietario().setEscogido(true);;

		}

		if(grafo instanceof Grupo) {
			borrarLosArcosContenidos(((Grupo)grafo));
		}
		if(grafo instanceof AEstructura) {
			for(Grupo g : ((AEstructura)grafo).cuerpos) {
				borrarLosArcosContenidos(g);
			}
		}

	}

	/**
	 * Marks each FocoFuente child's message directly and hands every other child back to
	 * borrarContenido, which acts only on groups and structures.
	 */
	private void borrarLosArcosContenidos(Grupo grp) {

		for(Nodo ns : grp.sentencias) {

			if(ns.getGrafo() instanceof FocoFuente) {
				((FocoFuente)ns.getGrafo()).getMensajePropietario().setEscogido(true);;
			}
			else {
				borrarContenido(ns.getGrafo());
			}
		}

	}


	/**
	 * For a FocoFuente inserted after the first slot, the message takes the given x offset and
	 * text placement 1; at slot 0 it keeps its own. List.add throws if indice exceeds the size.
	 * This overload always returns true and clears the slot.
	 */
	public boolean adicionarSentencia(Nodo nodoAdicional, int indice, Point offsetDelMensaje) {
		if(nodoAdicional.getGrafo() instanceof FocoFuente  &&  indice > 0) {
			MensajeTransformable men=(MensajeTransformable) ((FocoFuente)nodoAdicional.getGrafo()).getMensajePropietario() ;
			
			
			men.getOffsetDelMensaje().x=offsetDelMensaje.x;
			men.ubicacion_del_texto_del_mensaje=1;
		}


		sentencias.add(indice, nodoAdicional);
		( (ISentencia) nodoAdicional.getGrafo() ).setAdicionadorContenedor(this);

		( (ADibujo) nodoAdicional.getGrafo() ).setSombreado(sombreado);
		indiceDeInsersion= -1;
		// Renumbering starts at 1 from the group chosen by obtenerElContenedor, not necessarily
		// this one.
		enumerar( 1, obtenerElContenedor() );
		
		return true;

	}

	/**
	 * Offers the node to nested adders first and stops at the first one that accepts it; then,
	 * only if this group's rule accepts the node and the placeholder is chosen, it inserts at the
	 * slot, with the pizarra's font height as the message offset.
	 */
	public boolean adicionarSentencia(Nodo nodoAdicional,  org.eclipse.swt.events.MouseEvent e) {

		if(!expandido) return false;

		boolean adiciono= false;

		for (Nodo sentencia: sentencias) {
			if(sentencia.getGrafo() instanceof IAdicionadorDeSentencia) {
				if(( (IAdicionadorDeSentencia) sentencia.getGrafo() ).adicionarSentencia(nodoAdicional, e)) {
					adiciono= true;
					break;
				}
			}
		}

		// When the rule rejects the node, the result is only whether a nested adder took it, and
		// the slot is left as is.
		if( !puedeAdicionarseLaSentencia(   (ASentencia)nodoAdicional.getGrafo()   )    ) return adiciono;

		laPizarraEsatCreando= false;

		if(sentenciaDeAdicion.isEscogido() &&  !adiciono  && expandido) {
			sentenciaDeAdicion.setEscogido(false);
			if(hayIndiceDeInsersion()) {
				
				Pizarra pizarra=(Pizarra) ( ((org.eclipse.swt.widgets.Canvas)e.getSource()).getData("pizarra") );
				
				return adicionarSentencia(nodoAdicional, indiceDeInsersion, new Point(0, pizarra.alto_de_fuente));
			}
		}

		indiceDeInsersion=-1;

		return adiciono;

	}

	/**
	 * Numbers the FocoFuente children of grupo (not of this) in order, lets structures continue
	 * the count, and skips other kinds; it returns the next free number, e.g. starting at 1 with
	 * [FocoFuente, other, FocoFuente] gives 1 and 2 and returns 3.
	 */
	public int enumerar(int i, Grupo grupo) {
		for (Nodo nodo:  grupo.sentencias) {

			ASentencia sentencia= ( (ASentencia) nodo.getGrafo() );

			if( sentencia instanceof FocoFuente) {
				((FocoFuente)sentencia).setNumeroDeSecuencia(i);
				i++;

			}
			else if(sentencia instanceof AEstructura) {

				i= ((AEstructura)sentencia).enumerar(i);
			}
		}

		return i;

	}

	/**
	 * Looks up at most two levels: the container's message, else the container's container's
	 * message, else null.
	 */
	@Override
	public Mensaje getMensajePropietario() {

		if(adicionadorContenedor != null) {
			if(adicionadorContenedor.getMensajePropietario() != null) {
				return  (Mensaje) adicionadorContenedor.getMensajePropietario();
			} else if(adicionadorContenedor.getAdicionadorContenedor() != null ) {
				return  (Mensaje) adicionadorContenedor.getAdicionadorContenedor().getMensajePropietario();
			}
		}

		return null;
	}
	
    public List<Nodo> getNodosSentencias() {
      return sentencias;
    }
    
    /**
     * Renumbers and regenerates code even when the node was not present.
     */
    public boolean removerSentencia(Nodo sentencia) {
      boolean b=sentencias.remove(sentencia);
      enumerar(1, obtenerElContenedor());
      actualizarCodigo();
      return b;
    }

	/**
	 * A FocoFuente inside a FocoDeVida is centred: ancho 20 and child width 10 give posicionX+5;
	 * every other child is indented by CORRIMIENTO_EN_X.
	 */
	protected void situarSentencia(  ASentencia sentencia, int altoAcumulado) {

		sentencia.setPosicionY( posicionY + altoAcumulado);
		sentencia.setPosicionX( posicionX + (sentencia instanceof FocoFuente && this instanceof FocoDeVida ? (ancho - sentencia.getAncho())/2 : CORRIMIENTO_EN_X));

	}

	private void situarSentenciaDeAdicion(int altoAcumulado) {
		sentenciaDeAdicion.setPosicionY( posicionY + altoAcumulado);
		sentenciaDeAdicion.setPosicionX( posicionX + CORRIMIENTO_EN_X);
	}


	/**
	 * Places each child at the running offset, starting 18 below the top and advancing by
	 * height+2; the placeholder is inserted once, before child 0 for slot 0 or after child i for
	 * slot i+1, and an empty group shows it at 18.
	 */
	public void dibujarSentencias(GC pintor, IPizarra pizarra, boolean aColor) {

		int altoAcumulado=  18;
		ASentencia sentencia;

		/*
		 la idea es dibujar las sentencias 
		 mas el marco de adicion en el orden en que estan
		 */

		boolean sePintoElMarcoDeAdicion= false;

		for (int i= 0; i < sentencias.size(); i++) {

			if(indiceDeInsersion == 0 && !sePintoElMarcoDeAdicion &&  puedeTenerseEnCuentaElMarcoDeAdicion() ) {
				situarSentenciaDeAdicion(altoAcumulado);

				altoAcumulado +=  sentenciaDeAdicion.getAlto() + 2;

				sentenciaDeAdicion.dibujar(pintor, pizarra, aColor, null);
				sePintoElMarcoDeAdicion= true;
			}

			sentencia= (ASentencia) sentencias.get(i).getGrafo();
			situarSentencia(   sentencia, altoAcumulado);

			altoAcumulado +=  sentencia.getAlto() + 2;

			sentencias.get(i).dibujar(pintor, pizarra, aColor, null);


			if(indiceDeInsersion == i+1 && !sePintoElMarcoDeAdicion &&  puedeTenerseEnCuentaElMarcoDeAdicion() ) {
				situarSentenciaDeAdicion(altoAcumulado);
				altoAcumulado += sentenciaDeAdicion.getAlto() + 2;
				sentenciaDeAdicion.dibujar(pintor, pizarra, aColor,  null);
				sePintoElMarcoDeAdicion= true;
			}


		}

		if(sentencias.size() == 0 && puedeTenerseEnCuentaElMarcoDeAdicion() ) {

			situarSentenciaDeAdicion(altoAcumulado);

			sentenciaDeAdicion.dibujar(pintor, pizarra, aColor,  null);

		}

	}
	

	public boolean hayIndiceDeInsersion() {
		if(indiceDeInsersion > -1) return true;

		return false;
	}

	/**
	 * True if anything below this group is hovered: nested groups and structures, the target focus
	 * of a message of type 4, or a direct child.
	 */
	public boolean verificarSiHayAlgunaSentenciaAnidadaSobrepasada() {

		for (int i= 0; i < sentencias.size(); i++) {
			ASentencia sentencia=  ( (ASentencia) sentencias.get(i).getGrafo());


			if(sentencia instanceof Grupo  && ( (Grupo)sentencia ).verificarSiHayAlgunaSentenciaAnidadaSobrepasada()) {
				return true;
			}

			if(sentencia instanceof AEstructura  && ( (AEstructura)sentencia ).verificarSiHayAlgunaSentenciaAnidadoSobrepasada()) {
				return true;
			}

			if(sentencia instanceof FocoFuente && ( (FocoFuente)sentencia ).getMensajePropietario().getTipoDeMensaje() == 4 && ((FocoObjetivo)((FocoFuente)sentencia).getMensajePropietario().getFocoObjetivo().getGrafo())  .verificarSiHayAlgunaSentenciaAnidadaSobrepasada()) {
				return true;
			}

			if(sentencias.get(i).getGrafo().isSobrepasado()) return true;

		}

		return false;

	}

	/**
	 * Passing this group returns its current size unchanged. Otherwise it keeps the slot only
	 * while the group or placeholder is hovered, lets the first-slot flag claim slot 0, and
	 * otherwise takes i+1 for the first child hovered in Y, or for a message whose target focus is
	 * hovered.
	 */
	public Dimension determinarDimensionesDelRectanguloVerticalmente(Grupo grupo) {
		if(grupo == this) return new Dimension(ancho, alto);
		
		
		

		Dimension d= new Dimension(ancho, 18);

		int altoAcumulado= 18;
		ASentencia sentencia= null;
		
		indiceDeInsersion= sentenciaDeAdicion.isSobrepasado() || isSobrepasado() ? indiceDeInsersion : -1;
		

		if(expandido) {

			if(puedeInsertarEnLaPrimeraPosicion) indiceDeInsersion= hayIndiceDeInsersion() ? indiceDeInsersion : 0;
			
		
			for (int i= 0; i < sentencias.size(); i++) {

				sentencia=  ( (ASentencia) sentencias.get(i).getGrafo());

				
				d= sentencia.determinarDimensionesDelRectanguloVerticalmente(grupo);
	
				if( sentencia instanceof FocoFuente) {
					Mensaje m=((FocoFuente)sentencia).getMensajePropietario() ;
					FocoObjetivo fo= (FocoObjetivo)((FocoFuente)sentencia). getMensajePropietario().getFocoObjetivo().getGrafo();
					
					if(isSobrepasado() &&  sentencia.haySobrepasoEnY() || fo.isSobrepasado()   ) {
						indiceDeInsersion= hayIndiceDeInsersion() ? indiceDeInsersion : i+1;
					}
					
					// A type 4 message with something hovered inside its target focus clears the
					// slot, leaving the insertion to that nested focus.
					if(m.getTipoDeMensaje() == 4 &&  fo.verificarSiHayAlgunaSentenciaAnidadaSobrepasada()) {
						indiceDeInsersion=-1;
					}
					
					
				}
				else if(isSobrepasado() &&  sentencia.haySobrepasoEnY() ) {
					indiceDeInsersion= hayIndiceDeInsersion() ? indiceDeInsersion : i+1;
				}

				altoAcumulado +=  d.height + 2;
			}

		}

		// Heights: an empty expanded group is 18+18 = 36 and an empty collapsed one 18; with
		// children of heights 20 and 30 it is 18+22+32 = 72. The placeholder then adds its
		// height+2, and the closing signature adds 16 more, so 72 becomes 88.
		if(sentencias.isEmpty()) {
			d.height= alto =  18 + ( expandido ? altoAcumulado : 0);
		}
		else {
			alto= altoAcumulado;
			d.height= altoAcumulado;
		}

		if(puedeTenerseEnCuentaElMarcoDeAdicion() && expandido) {

			d.height= alto= (altoAcumulado += sentenciaDeAdicion.getAlto() + 2);

		}
		
		if(conFirmaFinal) {
			d.height= alto += ALTO_FINAL;
		}


		return d;

	}



	/**
	 * Builds a new list of the messages owned by FocoFuente children, recursing into nested groups
	 * and structures.
	 */
	public java.util.List<Arco> getArcos() {

		List<Arco> arcos= new ArrayList();

		for (Nodo nodo: sentencias) {

			if(nodo.getGrafo() instanceof FocoFuente) {
				arcos.add(( (FocoFuente)nodo.getGrafo()).getMensajePropietario());
			}
			else if(nodo.getGrafo() instanceof Grupo) {
				arcos.addAll( ( (Grupo)nodo.getGrafo()).getArcos() );
			}
			else if(nodo.getGrafo() instanceof AEstructura) {
				arcos.addAll( ( (AEstructura)nodo.getGrafo()).getArcos() );
			}

		}

		return arcos;

	}

	/**
	 * Children are shown only when the group is expanded and shown itself, so collapsing hides
	 * every descendant on the next call.
	 */
	public void setPresentado(boolean presentado) {

		super.setPresentado(presentado);


		for (Nodo nodo_i: sentencias) {

			nodo_i.getGrafo().setPresentado(  expandido  &&  presentado);

		}
	}


	/**
	 * Delegates to each child in order and stops at the first one that matches the line.
	 */
	public boolean escogerSentenciaSiCorrespondeAlaLinea(int linea, boolean esLaClase ,  boolean esElObjeto, String metodo, boolean errorEnLaEjecucionDelMarco,  boolean sigueEnElmismoSitio, Pizarra pizarra) {

		for (Nodo nodo_i: sentencias) {
			if(  ((ASentencia) nodo_i.getGrafo()).escogerSentenciaSiCorrespondeAlaLinea(linea, esLaClase , esElObjeto, metodo, errorEnLaEjecucionDelMarco, sigueEnElmismoSitio, pizarra) )return true;
		}

		return false;
	}

	public void pararDepuracion() {

		for (Nodo nodo_i: sentencias) {

			( (ASentencia) nodo_i.getGrafo() ).pararDepuracion();
		}

	}
	
	
	public void setSecuencia(int secuencia) {
		this.secuencia= secuencia;
	}
	
	public int getSecuencia() {
		return secuencia;
	}

	public boolean isTenidoEnCuenta() {
		return tenidoEnCuenta;
	}

	public void setTenidoEnCuenta(boolean tenidoEnCuenta) {
		this.tenidoEnCuenta = tenidoEnCuenta;
	}

	public boolean isExpandido() {
		return expandido;
	}

	public void setExpandido(boolean expandido) {
		this.expandido = expandido;
	}
	
	/**
	 * Checks direct children only; nested groups are not searched.
	 */
	public boolean tieneAlgunMensaje() {
		
		for (Nodo nodo_i: sentencias) {

			if (nodo_i.getGrafo() instanceof FocoFuente)  return true;
		}
		
		return false;
		
	}



	/**
	 * Output starts with a newline, counted as one line; each child is generated one tab deeper
	 * starting at lineaDeUbicacion + the lines so far, then followed by a newline. With
	 * lineaDeUbicacion 10, a first child spanning 2 lines starts at 11 and the next child starts
	 * at 14.
	 */
	public String generarCodigo(String tabulacion, int lineaDeUbicacion) {

		this.lineaDeUbicacion= lineaDeUbicacion;
		acumuladoDeLineas= 0;
		
		String codigo= "";
		codigo += "\n";
		acumuladoDeLineas++;
		
		ASentencia sentencia;
		for (Nodo nodo_s: sentencias) {

			sentencia=  ( (ASentencia) nodo_s.getGrafo());

			codigo += sentencia.generarCodigo(  tabulacion + "\t",  (this.lineaDeUbicacion + acumuladoDeLineas) );
			codigo += "\n";
			
			
			
			acumuladoDeLineas += sentencia.acumuladoDeLineas + 1;
			
		}
		
		return codigo;

	}

	
	public IEstructura getEstructuraPropietario() {
		return propietario;
	}


	/**
	 * Returns the largest of this group's own width and each child's maximum width.
	 */
	public int getMaximoAncho(Pizarra pizarra){
		int lon = super.getMaximoAncho(pizarra); 
		GC gc=new GC(pizarra.canvas);
		for (Nodo ns_i: sentencias) {

			ASentencia s_i =(ASentencia) ns_i.getGrafo();
			int ancho_t=s_i.getMaximoAncho(pizarra);
			lon = ancho_t > lon ? ancho_t : lon;
			
		}
		
		gc.dispose();
		return lon;
	}


	
	
}
