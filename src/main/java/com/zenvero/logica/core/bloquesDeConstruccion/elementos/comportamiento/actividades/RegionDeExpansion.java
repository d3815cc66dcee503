package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.gui.repositorio.entidades.TPizarra;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.actividades.DialogoDeRegionDeExpansion;

import fGrafico.IContenedorDePartesPerifericas;
import fGrafico.INodo;
import fGrafico.IPeriferico;
import fGrafico.IPizarra;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Define una clase para representar una region de expansion en un diagrama de actividad.
 */
public class RegionDeExpansion extends Pizarrita
                               implements IContenedorDePartesPerifericas {
  static final long serialVersionUID = 1705197205L;
  static final int REDONDEO_DEL_BORDE =  20;  // Ancho del arco del redondeo del borde.

  List<Nodo> arreglos;

  public RegionDeExpansion( String nombreSimple, Pizarra pizarra, IReglaDeContenimiento reglaDeContenimiento ) {
    super(null, pizarra, reglaDeContenimiento);
    visible = true;
    arreglos = new ArrayList<Nodo>();
    redondeoDelBorde = REDONDEO_DEL_BORDE;
  } // RegionDeExpansion.

  /**
   * Define la posición del pin de un atributo estructural (puerto, punto de entrada, etc.),
   * en su borde perimetral que le correspondería, a medida que se va creando en la notación
   * visual del componente.
   * Aplica para todos los perimetrales (dibujos que heredan de Arreglo), como lo son
   * los puertos en una clase, los pines en un arreglo y los puntos de entrada en un estado, etc.
   * El borde perimetral debe ser rectangular, o cuadrado.
   */
  private void definirUbicacionDelDibujoEnElPerimetro( ADibujo dibujoPerimetral, MouseEvent e ) {
    // The pin is placed on the border nearest the click. The center picks the quadrant, and the
    // nearer of that quadrant's two edges wins. Ties go to the top or bottom edge. Results are
    // relative to the region's origin. Example: region at (100,100), 200x100, click at (110,130):
    // left-upper quadrant, 10 from the left and 30 from the top, so the pin goes to (0,30).
    if (e.x < posicionX + (ancho >> 1)) {
      if (e.y < posicionY + (alto >> 1)) {
        if (e.x - posicionX < e.y - posicionY) {
          dibujoPerimetral.setPosicionX( 0 );
          dibujoPerimetral.setPosicionY( e.y - posicionY );
        } else {
          dibujoPerimetral.setPosicionX( e.x - posicionX );
          dibujoPerimetral.setPosicionY( 0 );
        }
      } else {
        if (e.x - posicionX < posicionY + alto - e.y) {
          dibujoPerimetral.setPosicionX( 0 );
          dibujoPerimetral.setPosicionY( e.y - posicionY );
        } else {
          dibujoPerimetral.setPosicionX( e.x - posicionX );
          dibujoPerimetral.setPosicionY( alto );
        }
      }
    } else {
      if (e.y < posicionY + (alto >> 1)) {
        if (posicionX + ancho - e.x < e.y - posicionY) {
          dibujoPerimetral.setPosicionX( ancho );
          dibujoPerimetral.setPosicionY( e.y - posicionY );
        } else {
          dibujoPerimetral.setPosicionX( e.x - posicionX );
          dibujoPerimetral.setPosicionY( 0 );
        }
      } else {
        if (posicionX + ancho - e.x < posicionY + alto - e.y) {
          dibujoPerimetral.setPosicionX( ancho );
          dibujoPerimetral.setPosicionY( e.y - posicionY );
        } else {
          dibujoPerimetral.setPosicionX( e.x - posicionX );
          dibujoPerimetral.setPosicionY( alto );
        }
      } // Fin de la segunda y tercera mitad superior con respecto al mouse.
    } // Fin de la primera y cuarta mitad superior con respecto al mouse.
  } // definirUbicacionDelDibujoEnElPerimetro.

  /**
   * Adiciona un atributo estructural de comportamiento (por ejemplo, un arreglo) en el componente
   * anidador de la clase RegionDeExpansion.
   */
  public void adicionarPeriferico( INodo NodoConArreglo, MouseEvent e ) {
    // The node's graph must be an Arreglo, or the cast throws ClassCastException. The event must
    // still hold absolute coordinates, because placement subtracts posicionX and posicionY itself.
    IPeriferico periferico = (Arreglo) NodoConArreglo.getGrafo();
    periferico.setParteContenedora(this);
    definirUbicacionDelDibujoEnElPerimetro((ADibujo)periferico, e);
    // Nodes are appended without a duplicate check, so adding the same node twice draws and
    // handles it twice.
    arreglos.add((Nodo)NodoConArreglo);
  } // adicionarPeriferico.

  /**
   * Aplica un color al componente visual escogido.
   */
  private void colorear( GC pintor, boolean aColor ) {
    Color colorDeFondoAnterior = pintor.getBackground();
    Color colorDeFrenteAnterior = pintor.getForeground();
    Color colorDeFondo = null;
    Pattern patron = null;
    Color colorDeInicioDeDegradado = null;
    if (aColor && isRellenado()) {
      if (isDegradado()) {
        colorDeInicioDeDegradado = crearColorDeInicioDeDegradado();
        colorDeFondo = crearColorDeFinDeDegradado();
        int mitad = ancho / 2;
        // Both ends share the same x, so the gradient runs top to bottom across the region's
        // height.
        patron = new Pattern(Display.getCurrent(), mitad, posicionY, mitad, posicionY + alto,
                             colorDeInicioDeDegradado, colorDeFondo);
        pintor.setBackgroundPattern(patron);
      } else {
        com.apariencia.Color colorDeRelleno = getColorDeRelleno();
        colorDeFondo = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
        pintor.setBackground(colorDeFondo);
      }
      pintor.fillRoundRectangle( posicionX, posicionY, ancho, alto, REDONDEO_DEL_BORDE, REDONDEO_DEL_BORDE);
      // Se libera la memoria de los colores creados.
      colorDeFondo.dispose();
      if (patron != null) {
        colorDeInicioDeDegradado.dispose();
        // The pattern is detached from the GC before it is disposed, so the GC never keeps a
        // disposed pattern.
        pintor.setBackgroundPattern(null);
        patron.dispose();
      }
    }
    pintor.setBackground(colorDeFondoAnterior);
    pintor.setForeground(colorDeFrenteAnterior);
  } // colorear.

  /**
   * Presenta los detalles gráficamente de la clase, su contemido, y sobre ella.
   */
  @Override
  public void dibujar( GC pintor, IPizarra pizarraAnidadora, boolean aColor, Object token ) {
    // The fill goes first so the inherited drawing, the outline and the pins are painted over it.
    colorear(pintor, aColor);
    super.dibujar(pintor, pizarraAnidadora, aColor, token);
    int strokeAnterior = pintor.getLineStyle();
    pintor.setLineStyle(SWT.LINE_DASH);
    Color colorDeFrenteAnterior = pintor.getForeground();
    // A new Color is made per call and disposed below, after the previous foreground is restored.
    Color colorDeContorno = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
    pintor.setForeground(colorDeContorno);
    // Se aplica el arco (en el redondeo de las esquinas) al contorno rectangular.
    if (isCortoneado()) {  // Se aplica el cortoneado indicado si así se ha definido.
      pintor.drawRoundRectangle(posicionX, posicionY, ancho, alto, REDONDEO_DEL_BORDE, REDONDEO_DEL_BORDE);
    }
    pintor.setForeground(colorDeFrenteAnterior);
    colorDeContorno.dispose();
    pintor.setLineStyle(strokeAnterior);
    if (isEscogido() && redimensionador != null) {
      redimensionador.presentarSenalDeRedimencionamiento( posicionX, posicionY, ancho, alto, pintor );
    }
    if (!arreglos.isEmpty()) {
      Arreglo arreglo;
      int offsetAncho, offsetAlto;
      for (int i=0; i < arreglos.size(); i++) {
        // Pin positions are relative to the region. Shifting by half the pin size centers each pin
        // on the border line.
        arreglo = (Arreglo)arreglos.get(i).getGrafo();
        // Se "cuadra" la posición del arreglo en el perimetro.
        offsetAncho = arreglo.getAncho() >> 1;
        offsetAlto = arreglo.getAlto() >> 1;
        arreglo.restringirMovimientoAlrededorDeUnPerimetro(new Point(-offsetAncho, -offsetAlto),
                                                           new Dimension(ancho, alto),
                                                           arreglo.getAncho() >> 1 );
        // Pins are drawn last so they stay on top of the region and its resize handles.
        arreglo.dibujar(pintor, pizarraAnidadora, aColor, null);
      }
    }
  } // dibujar.

  /**
   * Se presenta el diálogo asociado al componente visual de región de expansión.
   */
  public void presentarDialogo( IPizarra pizarra, Object nodo, int opciones ) {
    Dialogo dialogo = new DialogoDeRegionDeExpansion( new Shell(), SWT.NONE, (Nodo)nodo, pizarra );
    dialogo.mostrar();
  } // presentarDialogo.

  /**
   * Hay un perimetral en el contenedor escogido (por medio del clic del mouse
   * sobre una región).
   */
  public boolean hayPerifericoEscogido( MouseEvent e ) {
    boolean hayAlgunArregloEscogido = false;
    // The event is shifted to region-relative coordinates because pin positions are relative. It
    // is restored before returning, since the caller reuses the same event.
    Point coordenadaAnterior = corregirCoordenadaXY(e);
    if (!arreglos.isEmpty()) {
      for (int i=0; i < arreglos.size(); i++) {
        // Every pin receives the event, with no early exit, so each one updates its own selection.
        arreglos.get(i).mouseDown(e);
        if (arreglos.get(i).isEscogido()) {
          hayAlgunArregloEscogido = true;
          // A selected pin takes the selection from the region, but the region stays pressed.
          setEscogido(false);
          setPresionado(true);
          setSobrepasado(false);
        }
      }
    }
    restablecerCoordenadaXY(e, coordenadaAnterior);
    return hayAlgunArregloEscogido;
  } // hayPerifericoEscogido.

  /**
   * Devuelve el componente gráfico perimetral que está escogido en la
   * Pizarrita.
   */
  @Override
  public INodo getNodoEscogido() {
    // Returns the first selected pin, or null when none is selected.
    for ( Nodo nodo : arreglos )
      if (nodo.isEscogido())
        return nodo;
    return null;
  } // getNodoEscogido.

  /**
   * Devuelve el INodo de un arreglo en su elemento visual dado, Arreglo.
   */
  public INodo getNodoDelElementoVisualDado( Object elemento ) {
    for ( Nodo nodo : arreglos )
      if (nodo.getGrafo() == elemento)
        return nodo;
    return null;
  } // getNodoDelElementoVisualDado.

  /* * * * * * * * * * Serialización * * * * * * * * * */

  /**
   * Escribe el estado de los componentes gráficos en vez
   * de los visuales.
   */
  private void writeObject( ObjectOutputStream salida ) throws IOException {
    salida.defaultWriteObject();
    // This is written after the default fields, and readObject must read it in the same order.
    salida.writeObject(pizarra.obtenerTPizarra()); // Se guarda el elemento visual, no el elemento gráfico en vista TPizarra.
  } // writeObject.

  /**
   * Lee la información del estado gráfico de los componentes gráficos
   * guardados anteriormente en un archivo.
   */
  private void readObject( ObjectInputStream entrada ) throws ClassNotFoundException, IOException {
    entrada.defaultReadObject();
    // The board is rebuilt from the saved TPizarra rather than from a serialized Pizarra.
    pizarra = new Pizarra(null, (TPizarra)entrada.readObject());
  } // readObject.

  /**
   * Borra un INodo de una lista de nodos de una Pizarra.
   */
  private void borrarNodoContenido( List nodosContenidos, Nodo nodo, Pizarra pizarra ) {
    nodo.setBorrado(true);
    // Observers are notified before the arcs are scanned. Only arcs flagged as released at that
    // point are detached and dropped.
    nodo.notificar(pizarra);  // Notifica a los observadores qué nodo se ha borrado.
    // Método desasociar nodo.
    List<Arco> arcos = pizarra.getArcos();
    // The index advances only when an arc is kept, because remove shifts the next arc into slot k.
    for (int k=0; k < arcos.size();) {
      if (arcos.get(k).isLiberado()) {
          nodo.desatar(arcos.get(k));
          arcos.remove(k);
      } else k++;
    }
    nodosContenidos.remove(nodo);
    // Removing a list from itself empties it.
    nodo.getComponentesAGrafo().removeAll(nodo.getComponentesAGrafo()); // Para desatar el observador en la Pizarra.
    // Fin del método desasociar nodo.
  } // borrarNodoContenido.

  /**
   * Borra los componentes gráficos contenidos en la Pizarrita.
   */
  public void borrar( IPizarra pizarra ) {
    if (!arreglos.isEmpty()) {
      ADibujo puerto;
      // Se recorre al revés, pues cada borrado quita el nodo de la lista.
      for (int i=arreglos.size() - 1; i >= 0; i--) {
        puerto = (ADibujo)arreglos.get(i).getGrafo();
        if (puerto.isEscogido()) {
          borrarNodoContenido( arreglos, arreglos.get(i), (Pizarra)pizarra );
        }
      }
    }
  } // borrar.

  /**
   * Borra los componentes gráficos contenidos en la Pizarrita sin preguntar
   * si están escogidos o no.
   */
  public void borrarNodosContenidos( IPizarra pizarra ) {
    // This runs in reverse for the same reason as borrar: each call removes the node from
    // arreglos.
    if (!arreglos.isEmpty())
      for (int i=arreglos.size() - 1; i >= 0; i--)
        borrarNodoContenido( arreglos, arreglos.get(i), (Pizarra)pizarra );
  } // borrarNodosContenidos.

  /**
   * Indica si la Pizarrita tiene un NodoBorde escogido.
   */
  @Override
  public boolean tieneNodoEscogido() {
    boolean hayNodosEscogidos = false;
    for (int i=0; i < arreglos.size(); i++) {
      if (arreglos.get(i).isEscogido()) {
        hayNodosEscogidos = true;
        break;
      }
    }
    return hayNodosEscogidos;
  } // tieneNodoEscogido.

  /**
   * Cambia la coordenada XY del mouse en cero (0,0) en vez de con respecto a la coordenada
   * mismo de la ventana SWT en uso.
   */
  protected Point corregirCoordenadaXY( MouseEvent e ) {
    // This mutates the event in place, so callers must pass the returned point to
    // restablecerCoordenadaXY. Example: region at (100,50), mouse at (130,70) becomes (30,20).
    Point coordenadaAnterior = new Point(e.x, e.y);
    e.x -= posicionX;
    e.y -= posicionY;
    return coordenadaAnterior;
  } // corregirCoordenadaXY.

  /**
   * Restablece la coordenada XY del mouse con respecto a la coordenada
   * mismo de la ventana SWT en uso en cero (0,0).
   */
  protected void restablecerCoordenadaXY( MouseEvent e, Point coordenadaAnterior ) {
    e.x = coordenadaAnterior.x;
    e.y = coordenadaAnterior.y;
  } // restablecerCoordenadaXY.

  /**
   * Responde al movimiento del mouseMove, o el sobre pasaje del cursor del mouse sobre
   * la Pizarrita, para avisar la presencia de la Pizarrita con el cursor del mouse.
   * Hay que tener en cuenta que la posición cambia siempre (a cada paso) del valor
   * necesario obtenido por el clic del mouse para cuando se dibuja o mueve la Pizarrita,
   * para el caso donde se hagan cálculos coordenados sobre el dibujo del componente
   * correspondiente, y por esto se cambia la posición del mouse, y luego se le repone
   * la original.
   */
  @Override
  public void mouseMove( MouseEvent e ) {
    boolean hayAlgunArregloEscogido = false;
    Point coordenadaAnterior = corregirCoordenadaXY(e);
    if (!arreglos.isEmpty()) {
      for (int i=0; i < arreglos.size(); i++) {
        arreglos.get(i).mouseMove(e);
        // The flag stays true once any pin reports selected.
        hayAlgunArregloEscogido = arreglos.get(i).isEscogido() ? true : hayAlgunArregloEscogido;
      }
    }
    restablecerCoordenadaXY(e, coordenadaAnterior);
    // The region only reacts to the move when no pin is selected, so dragging a pin does not move
    // the region. The restored absolute coordinates are passed on.
    if (!hayAlgunArregloEscogido) {
      super.mouseMove( e );
    }
  } // mouseMove.

  /**
   * Responde al evento hecho de manera que se preguntt si hay algún periférico abajo en algún lugar
   * del rectángulo, y de no ser así, se pregunte si esta pizarrita está escogida.
   */
  @Override
  public void mouseDown(MouseEvent e) {
    // A press on a pin is consumed there, and the region's own press handling is skipped.
    if (!hayPerifericoEscogido(e))
      super.mouseDown(e);
  } // mouseDown.

  /**
   * Mata la presión del clic del mouse en de una nodo NodoBorde
   * que está contenido en la Pizarrita.
   */
  @Override
  public void mouseUp(MouseEvent e) {
    // The region handles the release with absolute coordinates first. The pins then get it with
    // region-relative ones.
    super.mouseUp(e);
    // Para hacer más eficiente, se podría chequear la bandera booleana de la superclase
    // redimensionarDerecha, redimensionarDerecha, etc..., o la nueva bandera ponerPerimetral,
    // para hacer el chequeo de tieneArregloEscogido.
    Point coordenadaAnterior = corregirCoordenadaXY(e);
    if (!arreglos.isEmpty()) {
      for (int i=0; i < arreglos.size(); i++) {
        arreglos.get(i).mouseUp(e);
      }
    }
    restablecerCoordenadaXY(e, coordenadaAnterior);
  } // mouseUp.

  @Override
  public List getPerifericos() {
    // This is the live list, so changes made by callers affect drawing, selection and deletion.
    return arreglos;
  } // getPerifericos.
} // RegionDeExpansion.
