/*
 * Draws a framed element that holds its own inner board: it paints its fill, shadow, outlined name
 * tab and name, then the inner board's nodes and arcs under an accumulated transform and clip.
 * Mouse events go first to an optional feature bar, which can consume them, then to the
 * superclass, the name text and a port. Entering hover (setSobrepasado false to true) arms
 * presentacionActivada; the next hovered paint shows the bar and starts a thread that hides it
 * after three seconds or on user action, then queues a repaint on the display thread.
 * presentacionActivada, andando and the bar's visibility are shared between that thread and the UI
 * thread.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion;

import com.apariencia.LandF;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.INominable;
import com.gui.logica.api.uml.TFrame;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.zenvero.PaletaUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.componentes.Puerta;
import com.zenvero.presentacion.dialogos.elementos.agrupacion.DialogoDeFrame;

import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Frame extends Pizarrita implements
    TFrame,
    IContenedorDeTrazadorRastreador,
    INominable {
  static final long serialVersionUID = 1705197205;
  boolean conDivisiones;
  LineaDeTexto nombre;
  Puerta puerta;
  ITrazadorRastreador trazadorRastreador;
  protected IBarraDeCaracteristica barra;
  /**
   * Armed only when hover starts and cleared when a presentation ends or is interrupted, so each
   * new hover shows the bar once.
   */
  private transient boolean presentacionActivada = false;
  /**
   * True while the presentation thread runs, so repaints during it do not start another thread.
   */
  private transient boolean andando = false;
  /**
   * Static, so all frames share one presentation thread and starting one interrupts any other
   * frame's thread still alive.
   */
  protected static transient Thread presentacion;
  /**
   * Milliseconds the bar stays shown without user interaction.
   */
  private static final int TIEMPO_DE_PRESENTACION = 3000;

  public Frame(String nombreSimple, Pizarra pizarra) {
    super(null, pizarra, null);
    colorDeContorno = PaletaUML.COLOR_DE_LINEA;
    visible = true;
    puerta = new Puerta();
    puerta.setAncho(10);
    nombre = new LineaDeTexto(nombreSimple, (byte) 6);
  }

  /**
   * Grows, never shrinks, the size to fit the name plus padding; a 40x14 text gives at least 55
   * wide and 26 high.
   */
  protected void definirAreaMinima(GC pintor) {
    Point p = pintor.textExtent(nombre.getTexto());
    alto = alto < p.y + 12 ? p.y + 12 : alto;
    ancho = ancho < p.x + 15 ? p.x + 15 : ancho;
  }

  /**
   * Shown only while the board is tying an arc that is a message; with alto 100 and text height 14
   * the port starts 17 below the top and is 80 high.
   */
  private void dibujarPuerta(GC pintor, IPizarra pizarraAnidadora,
      boolean aColor, Object token) {
    if (((Pizarra) pizarraAnidadora).isAtandoUnArco()
        && ((Pizarra) pizarraAnidadora).elArcoQueEstaAtandoEsUnMensje()) {
      int offsetY = pintor.textExtent(nombre.getTexto()).y;
      this.puerta.setPosicionX(this.posicionX + 1);
      this.puerta.setPosicionY(this.posicionY + offsetY + 3);
      this.puerta.setAlto(this.alto - offsetY - 6);
      this.puerta.dibujar(pintor, pizarra, aColor, token);
    }
  }

  /**
   * Dark lines one pixel and light lines two pixels past the right and bottom edges; the
   * foreground is restored afterwards.
   */
  protected void sombrear(GC pintor) {
    Color cfa = pintor.getForeground();
    pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
    pintor.drawLine(posicionX + 1, posicionY + alto + 1, posicionX + ancho + 1,
        posicionY + alto + 1);
    pintor.drawLine(posicionX + ancho + 1, posicionY + 1, posicionX + ancho + 1,
        posicionY + alto + 1);
    pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
    pintor.drawLine(posicionX + 2, posicionY + alto + 2, posicionX + ancho + 2,
        posicionY + alto + 2);
    pintor.drawLine(posicionX + ancho + 2, posicionY + 2, posicionX + ancho + 2,
        posicionY + alto + 2);
    pintor.setForeground(cfa);
  }

  /**
   * Does nothing but restore the GC colors unless painting in color with fill enabled.
   */
  private void colorear(GC pintor, boolean aColor) {
    com.apariencia.Color c;
    Color cba = pintor.getBackground();
    Color cfa = pintor.getForeground();
    Color cb = null;
    Pattern patron = null;
    Color ci = null;
    if (aColor && this.isRellenado()) {
      if (isDegradado()) {
        ci = crearColorDeInicioDeDegradado();
        cb = crearColorDeFinDeDegradado();
        // The gradient runs vertically, from the top centre to the bottom centre.
        int mitad = this.ancho / 2;
        patron = new Pattern(
          Display.getCurrent(),
          mitad,
          0,
          mitad,
          this.alto,
          ci,
          cb);
        pintor.setBackgroundPattern(patron);
      } else {
        c = this.getColorDeRelleno();
        cb = new Color(null, c.r, c.g, c.b);
        pintor.setBackground(cb);
      }
      // Fills from the origin because the caller has already set the accumulated transform.
      pintor.fillRectangle(0, 0, this.ancho, this.alto);
      cb.dispose();
      if (null != patron) {
        ci.dispose();
        // The pattern is detached from the GC before it is disposed.
        pintor.setBackgroundPattern(null);
        patron.dispose();
      }
    }
    pintor.setBackground(cba);
    pintor.setForeground(cfa);
  }

  protected void pintarDirectoAlBufferPrincipal(GC pintor,
      Pizarra pizarraAnidadora,
      boolean aColor,
      Object token) {
    // A token equal to this frame means it is already being painted further up, so returning stops
    // endless recursion; a null token starts a new chain owned by this frame.
    if (token == this)
      return;
    else
      token = (token == null) ? this : token;
    Transform ta = new Transform(null);
    pintor.getTransform(ta);
    ta.getElements(m);
    Transform tacumulada = crearLaTranformacionAcumulada(m);
    pintor.setTransform(tacumulada);
    Rectangle r = pintor.getClipping();
    // The old clip and transform are kept in r and ta and restored at the end, so siblings paint
    // unaffected.
    pintor.setClipping(sacarElClipinCorrectamenteAcumuladoPorLaAnidacion(r));
    colorear(pintor, aColor);
    this.pintarMarcaDeAgua(pintor);
    pizarra.setearANoPresentable();
    // Nodes are painted before arcs, so arcs appear over them.
    this.pintarElementosVisuales(pizarraAnidadora, pizarra.getNodos(), token, pintor);
    this.pintarElementosVisuales(pizarraAnidadora, pizarra.getArcos(), token, pintor);
    pintor.setClipping(r);
    pintor.setTransform(ta);
    tacumulada.dispose();
    // Both transforms are native resources and are disposed here.
    ta.dispose();
  }

  public void dibujar(GC pintor, IPizarra pizarraAnidadora, boolean aColor,
      Object token) {
    super.dibujar(pintor, pizarraAnidadora, aColor, token);
    // Width only grows to fit the name, never shrinks here.
    if (pintor.textExtent(nombre.getTexto()).x > this.ancho)
      this.ancho = pintor.textExtent(nombre.getTexto()).x;
    if (isSombreado()) {
      sombrear(pintor);
    }
    Color cfa = pintor.getForeground();
    Color cf = new Color(
      null,
      this.colorDeContorno.r,
      this.colorDeContorno.g,
      this.colorDeContorno.b);
    pintor.setForeground(cf);
    // Outline and tab are drawn only when bordering is on; the shadow is drawn before them so they
    // overlay it.
    if (isCortoneado()) {
      pintor.drawRectangle(posicionX, posicionY, ancho, alto);
      hacerPestana(pintor);
    }
    pintor.setForeground(cfa);
    cf.dispose();
    nombre.setPosicionX(this.posicionX + 3);
    nombre.setPosicionY(this.posicionY + 3);
    nombre.dibujar(pintor, pizarraAnidadora, aColor, token);
    if (isEscogido() && redimensionador != null) {
      this.redimensionador.presentarSenalDeRedimencionamiento(posicionX, posicionY,
        ancho, alto, pintor);
    }
    // Port, selection or hover feedback and the bar come last so they sit on top.
    dibujarPuerta(pintor, pizarraAnidadora, aColor, token);
    presentarEscogenciaYSobrepaso(pintor, pizarraAnidadora, aColor, token);
    dibujarBarra(pintor, pizarra, aColor, this.barra);
  }

  /**
   * Each opener passes a different option code (1, 0, 2) that selects the dialog's visible
   * features.
   */
  public void abrirGeneral(IPizarra pizarra, Object nodo) {
    presentarDialogo(pizarra, nodo, 1);
  }

  public void abrirEnlazables(IPizarra pizarra, Object nodo) {
    presentarDialogo(pizarra, nodo, 0);
  }

  public void abrirDibujo(IPizarra pizarra, Object nodo) {
    presentarDialogo(pizarra, nodo, 2);
  }

  /**
   * nodo must be a Nodo or the cast throws ClassCastException; each call opens a new Shell.
   */
  public void presentarDialogo(IPizarra pizarra, Object nodo, int opciones) {
    DialogoDeFrame dialogo = new DialogoDeFrame(new Shell(), 0, (Nodo) nodo,
        pizarra);
    dialogo.setCaracteristicasVisibles(opciones);
    dialogo.mostrar();
  }

  public String getNombre() {
    return nombre.getTexto();
  }

  public void setNombre(String nombre) {
    this.nombre.setTexto(nombre);
  }

  /**
   * With a 30x12 name, largo is 36 and the local alto 18, giving points (x,y+18), (x+36,y+18),
   * (x+39,y+15), (x+39,y). The local alto hides the field.
   */
  private void hacerPestana(GC pintor) {
    Point p = pintor.textExtent(nombre.getTexto());
    int largo = p.x + 6;
    int alto = p.y + 6;
    int[] pestana = new int[8];
    pestana[0] = posicionX;
    pestana[1] = posicionY + alto;
    pestana[2] = posicionX + largo;
    pestana[3] = posicionY + alto;
    pestana[4] = posicionX + largo + 3;
    pestana[5] = posicionY + alto - 3;
    pestana[6] = posicionX + largo + 3;
    pestana[7] = posicionY;
    pintor.drawPolyline(pestana);
  }

  public boolean isConDivisiones() {
    return conDivisiones;
  }

  public void setConDivisiones(boolean conDivisiones) {
    this.conDivisiones = conDivisiones;
  }

  /**
   * If the bar is pressed and selected or hovered, the frame drops its hover and the event goes no
   * further.
   */
  public void mouseMove(MouseEvent e) {
    if (barra != null) {
      if (this.presionado && this.escogido)
        barra.setArrastrado(true);
      barra.mouseMove(e);
      if (barra.isPresionado() && barra.isEscogido() ||
          barra.isSobrepasado()) {
        this.setSobrepasado(false);
        return;
      }
    }
    super.mouseMove(e);
    puerta.mouseMove(e);
  }

  public void mouseDoubleClick(MouseEvent e) {
    super.mouseDoubleClick(e);
    nombre.mouseDoubleClick(e);
    // Tracing needs the frame selected, the name not selected (so name editing wins) and no work
    // in progress on the board.
    if (trazadorRastreador != null
        && this.isEscogido()
        && !nombre.isEscogido()
        && !pizarra.tieneTrabajoEnCurso(this, this)) {
      trazadorRastreador.trazar();
    }
  }

  public void mouseDown(MouseEvent e) {
    if (barra != null) {
      barra.mouseDown(e);
      // When the bar takes the click, the frame is deselected and unpressed and the event stops.
      if (barra.isEscogido()) {
        this.setEscogido(false);
        this.setPresionado(false);
        return;
      }
    }
    super.mouseDown(e);
    nombre.mouseDown(e);
  }

  public void mouseUp(MouseEvent e) {
    if (barra != null) {
      // The bar's drag flag is always cleared on release before forwarding.
      barra.setArrastrado(false);
      barra.mouseUp(e);
    }
    super.mouseUp(e);
    nombre.mouseUp(e);
  }

  public String toString() {
    return nombre.getTexto();
  }

  public ITrazadorRastreador getTrazadorRastreador() {
    return trazadorRastreador;
  }

  public void setTrazadorRastreador(ITrazadorRastreador trazadorRastreador) {
    this.trazadorRastreador = trazadorRastreador;
  }

  /**
   * Only the bar counts as a decorator.
   */
  private boolean decoradoresSonNulos() {
    if (barra == null)
      return true;
    return false;
  }

  /**
   * Keeps the bar visible only while the pointer is over it.
   */
  private void apagarDecoradoresYBarra() {
    if (barra != null)
      barra.setVisible(barra.isSobrepasado());
  }

  /**
   * Resets both flags so the next hover can start a new presentation.
   */
  public void interrumpirDecoradoresYBarra(Thread hilo) {
    apagarDecoradoresYBarra();
    if (hilo != null && hilo.isAlive()) {
      hilo.interrupt();
    }
    andando = false;
    this.presentacionActivada = false;
  }

  protected void presentarEscogenciaYSobrepaso(GC pintor, IPizarra pizarra,
      boolean aColor, Object token) {
    // Selection takes priority over hover; while an arc is being tied, style 1 means it can attach
    // here and style 2 means it cannot.
    if (this.isEscogido()) {
      this.presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
    } else {
      if (this.isSobrepasado()) {
        if (((Pizarra) pizarra).estaAtandoseUnArco()) {
          if (((Pizarra) pizarra).puedeElArcoAtarseAEsteGrafo(this)) {
            this.presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
          } else {
            this.presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 2);
          }
        } else {
          this.presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
          // The bar is offered only on plain hover, not while tying an arc.
          aparecerDecoradores(pintor, pizarra, aColor);
        }
      }
    }
  }

  private void aparecerDecoradores(GC pintor, IPizarra pizarra, boolean aColor) {

    // Runs once per armed hover and never while a presentation thread is running.
    if (presentacionActivada && !andando) {
      if (barra != null) {
        barra.setVisible(true);
        dibujarBarra(pintor, pizarra, aColor, barra);
      }
      if (decoradoresSonNulos())
        return;
      if (presentacion != null && presentacion.isAlive())
        presentacion.interrupt();
      presentacion = new Thread() {
        public void run() {
          andando = true;
          long ti = System.currentTimeMillis();
          // espera activa hasta que venza el tiempo o el usuario intervenga
          while ((System.currentTimeMillis() - ti) < Frame.TIEMPO_DE_PRESENTACION &&
              !this.isInterrupted() &&
              !presionado && (barra == null || !barra.isSobrepasado()) &&
              !tieneTrabajoEnCurso(null))
            ;
          // Reached on timeout, interruption, press, bar hover or work in progress.
          apagarDecoradoresYBarra();
          this.interrupt();
          // The repaint is queued with asyncExec because this thread is not the UI thread;
          // disposal is checked again inside because the widget may close first.
          if (!pizarra.getComposite().isDisposed()) {
            pizarra.getComposite().getDisplay().asyncExec(new Runnable() {
              public void run() {
                if (!pizarra.getComposite().isDisposed())
                  pizarra.actualizar();
              }
            });
          }
          // Resetting both flags means another hover entry is needed to show the bar again.
          andando = false;
          presentacionActivada = false;
        }
      };
      presentacion.start();
    }
  }

  /**
   * Keeps the bar within 23 pixels outside each frame edge; with posicionX 100, bar width 40 and
   * ancho 200, x stays between 37 and 323.
   */
  private void limitarDesplazamientoDeBarra(IBarraDeCaracteristica barra) {
    if (barra.getPosicionX() < posicionX - barra.getAncho() - 23)
      barra.setPosicionX(posicionX - barra.getAncho() - 23);
    if (barra.getPosicionX() > posicionX + ancho + 23)
      barra.setPosicionX(posicionX + ancho + 23);
    if (barra.getPosicionY() < posicionY - barra.getAlto() - 23)
      barra.setPosicionY(posicionY - barra.getAlto() - 23);
    if (barra.getPosicionY() > posicionY + alto + 23)
      barra.setPosicionY(posicionY + alto + 23);

  }

  /**
   * Drawn when visible or pinned, with its position clamped first.
   */
  private void dibujarBarra(GC pintor, IPizarra pizarra, boolean aColor,
      IBarraDeCaracteristica barra) {
    if (barra != null && (barra.isVisible() || barra.isPermaneceVisible())) {
      limitarDesplazamientoDeBarra(barra);
      barra.dibujar(pintor, pizarra, aColor, null);
    }
  }

  public void setBarra(IBarraDeCaracteristica barra) {
    this.barra = barra;
  }

  public boolean isTrabajando() {
    // True when the superclass or the bar is busy; && binds before ||.
    if (super.isTrabajando() || !decoradoresSonNulos() && barra.isTrabajando())
      return true;
    else
      return false;
  }

  public void setSobrepasado(boolean sobrepasado) {
    // The old hover value is checked before super updates it, so only the false to true change
    // arms the presentation.
    if (sobrepasado && !this.sobrepasado) {
      this.presentacionActivada = true;
    }
    super.setSobrepasado(sobrepasado);
  }

  public String getNombreEnrutado() {
    return nombre.getTexto();
  }
}
