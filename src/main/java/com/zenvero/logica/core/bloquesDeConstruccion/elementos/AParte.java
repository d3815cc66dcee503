/*
 * A diagram part that keeps a list of peripheral nodes on its border, draws them after itself and
 * passes mouse events to them before its own handling. While the peripherals handle an event, the
 * event coordinates are moved into the part's local frame by subtracting posicionX and posicionY,
 * then put back, so callers see the event unchanged. A peripheral that is picked or working makes
 * the part mark itself pressed and skip its own mouseDown or mouseMove. Adding a peripheral snaps
 * it to the side nearest the click. Deleting one also removes the arcs the board reports as freed.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import fGrafico.IContenedorDePartesPerifericas;
import fGrafico.INodo;
import fGrafico.IPeriferico;
import fGrafico.IPizarra;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

public abstract class AParte extends AClasificador
    implements
      IContenedorDePartesPerifericas {
  static final long serialVersionUID = 1705197205;
  /**
   * Peripheral nodes whose drawings use part-local coordinates; list order sets drawing order and
   * which chosen node getNodoEscogido finds first.
   */
  List<Nodo> perifericos = new ArrayList<Nodo>();

  public AParte(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento) {
    super(nombreSimple, reglaDeContenimiento);
  }

  /**
   * Returns the live list itself, as a raw List.
   */
  public List getPerifericos() {
    return perifericos;
  }

  public AParte(String nombreSimple, int x, int y,
      IReglaDeContenimiento reglaDeContenimiento) {
    super(nombreSimple, x, y, reglaDeContenimiento);
  }

  public AParte(String nombreSimple, int x, int y, int ancho, int alto,
      IReglaDeContenimiento reglaDeContenimiento) {
    super(nombreSimple, x, y, ancho, alto, reglaDeContenimiento);
  }

  /**
   * The token is ignored and null is passed on. Before drawing, each peripheral is held to a
   * perimeter shifted by half its size, so a 20x10 peripheral gets origin (-10,-5) around an ancho
   * x alto box, with half its width as the last argument.
   */
  public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
    super.dibujar(pintor, pizarra, aColor, null);
    if (!perifericos.isEmpty()) {
      for (int i = 0; i < perifericos.size(); i++) {
        AGrafo periferico = perifericos.get(i).getGrafo();
        int offsetAncho = periferico.getAncho() >> 1;
        int offsetAlto = periferico.getAlto() >> 1;
        periferico.restringirMovimientoAlrededorDeUnPerimetro(
          new Punto(-offsetAncho, -offsetAlto), new Dimension(ancho, alto),
          periferico.getAncho() / 2);
        periferico.dibujar(pintor, pizarra, aColor, null);
      }
    }
  }

  // posicionPerimetral: 1 izquierda, 2 derecha, 3 abajo, 4 arriba
  private void definirUbicacionDelDibujoEnElPerimetro(
      ADibujo dibujoPerimetral, MouseEvent e) {
    // Picks the quadrant by comparing the click with the part's centre, then the nearer of that
    // quadrant's two sides. For a part at (100,100) sized 80x40 and a click at (110,130): the
    // click is bottom-left, left distance is 10 and bottom distance is 140-130=10. That is not
    // strictly less, so it goes to the bottom at local (10,40), side 3. Ties always go to top or
    // bottom.
    if (e.x < posicionX + (ancho >> 1)) {
      if (e.y < posicionY + (alto >> 1)) {
        if (e.x - posicionX < e.y - posicionY) {
          dibujoPerimetral.setPosicionX(0);
          dibujoPerimetral.setPosicionY(e.y - posicionY);
          dibujoPerimetral.posicionPerimetral = 1;
        } else {
          dibujoPerimetral.setPosicionX(e.x - posicionX);
          dibujoPerimetral.setPosicionY(0);
          dibujoPerimetral.posicionPerimetral = 4;
        }
      } else {
        if (e.x - posicionX < posicionY + alto - e.y) {
          dibujoPerimetral.setPosicionX(0);
          dibujoPerimetral.setPosicionY(e.y - posicionY);
          dibujoPerimetral.posicionPerimetral = 1;
        } else {
          dibujoPerimetral.setPosicionX(e.x - posicionX);
          dibujoPerimetral.setPosicionY(alto);
          dibujoPerimetral.posicionPerimetral = 3;
        }
      }
    } else {
      if (e.y < posicionY + (alto >> 1)) {
        if (posicionX + ancho - e.x < e.y - posicionY) {
          dibujoPerimetral.setPosicionX(ancho);
          dibujoPerimetral.setPosicionY(e.y - posicionY);
          dibujoPerimetral.posicionPerimetral = 2;
        } else {
          dibujoPerimetral.setPosicionX(e.x - posicionX);
          dibujoPerimetral.setPosicionY(0);
          dibujoPerimetral.posicionPerimetral = 4;
        }
      } else {
        if (posicionX + ancho - e.x < posicionY + alto - e.y) {
          dibujoPerimetral.setPosicionX(ancho);
          dibujoPerimetral.setPosicionY(e.y - posicionY);
          dibujoPerimetral.posicionPerimetral = 2;
        } else {
          dibujoPerimetral.setPosicionX(e.x - posicionX);
          dibujoPerimetral.setPosicionY(alto);
          dibujoPerimetral.posicionPerimetral = 3;
        }
      }
    }
  }

  /**
   * Every peripheral receives mouseDown, not only the first hit. If any is chosen or working, the
   * part becomes pressed, not chosen and not hovered.
   */
  public boolean hayPerifericoEscogido(MouseEvent e) {
    boolean hayAlgunPuertoEscogido = false;
    // Must be paired with restablecerCoordenadaXY below, or the event stays in local coordinates
    // for later handlers.
    Point coordenadaOriginal = corregirCoordenadaXY(e);
    if (!perifericos.isEmpty()) {
      for (Nodo periferico_i : perifericos) {
        periferico_i.mouseDown(e);
        if (periferico_i.isEscogido() || periferico_i.isTrabajando()) {
          hayAlgunPuertoEscogido = true;
          this.setEscogido(false);
          this.setPresionado(true);
          this.setSobrepasado(false);
        }
      }
    }
    restablecerCoordenadaXY(e, coordenadaOriginal);
    return hayAlgunPuertoEscogido;
  }

  /**
   * The node must be a Nodo and its graph both IPeriferico and ADibujo, otherwise a
   * ClassCastException is thrown. The event must be in board coordinates, since the placement
   * subtracts posicionX and posicionY.
   */
  public void adicionarPeriferico(INodo NodoConPerifierico, MouseEvent e) {
    IPeriferico periferico = (IPeriferico) NodoConPerifierico.getGrafo();
    periferico.setParteContenedora(this);
    definirUbicacionDelDibujoEnElPerimetro((ADibujo) periferico, e);
    perifericos.add((Nodo) NodoConPerifierico);
  }

  /**
   * Changes the event in place and returns the original point for restoring.
   */
  protected Point corregirCoordenadaXY(MouseEvent e) {
    Point ant = new Point(e.x, e.y);
    e.x -= posicionX;
    e.y -= posicionY;
    return ant;
  }

  protected void restablecerCoordenadaXY(MouseEvent e, Point coordenadaOriginal) {
    e.x = coordenadaOriginal.x;
    e.y = coordenadaOriginal.y;
  }

  @Override
  public void mouseDown(MouseEvent e) {
    // The part handles the press itself only when no peripheral claimed it.
    if (!hayPerifericoEscogido(e)) {
      super.mouseDown(e);
    }
  }

  @Override
  public void mouseUp(MouseEvent e) {
    // Unlike mouseDown, the part always handles the release first, then every peripheral does.
    super.mouseUp(e);
    Point coordenadaOriginal = corregirCoordenadaXY(e);
    if (!perifericos.isEmpty()) {
      for (Nodo periferico_i : perifericos) {
        periferico_i.mouseUp(e);
      }
    }
    restablecerCoordenadaXY(e, coordenadaOriginal);
  }

  public void mouseMove(MouseEvent e) {
    boolean hayAlgunPuertoEscogido = false;
    Point coordenadaOriginal = corregirCoordenadaXY(e);
    if (!perifericos.isEmpty()) {
      for (Nodo periferico_i : perifericos) {
        periferico_i.mouseMove(e);
        // Only isEscogido counts here; a working but unchosen peripheral does not block the part's
        // own move.
        hayAlgunPuertoEscogido = periferico_i.isEscogido() ? true
            : hayAlgunPuertoEscogido;
      }
    }
    restablecerCoordenadaXY(e, coordenadaOriginal);
    if (!hayAlgunPuertoEscogido) {
      super.mouseMove(e);
    }
  }

  /**
   * Marks the node deleted and notifies the board. Then every board arc that reports isLiberado is
   * detached and removed; k advances only when nothing was removed, because removal shifts the
   * next arc into index k.
   */
  private void borrarNodoContenido(List nodosContenidos, Nodo nodo, Pizarra pizarra) {
    nodo.setBorrado(true);
    nodo.notificar(pizarra);
    List<Arco> arcos = pizarra.getArcos();
    for (int k = 0; k < arcos.size();) {
      if (arcos.get(k).isLiberado()) {
        nodo.desatar(arcos.get(k));
        arcos.remove(k);
      } else {
        k++;
      }
    }
    nodosContenidos.remove(nodo);
    // Empties the node's own component list after it has left the part.
    nodo.getComponentesAGrafo().removeAll(nodo.getComponentesAGrafo());
  }

  public void borrarNodosContenidos(IPizarra pizarra) {
    if (!perifericos.isEmpty()) {
      // se recorre de atras hacia adelante porque cada borrado quita el nodo de la lista
      for (int i = perifericos.size() - 1; i >= 0; i--) {
        borrarNodoContenido(perifericos, perifericos.get(i), (Pizarra) pizarra);
      }
    }
  }

  /**
   * Deletes only peripherals whose drawing is chosen, walking backwards for the same reason as
   * above.
   */
  public void borrar(IPizarra pizarra) {
    if (!perifericos.isEmpty()) {
      for (int i = perifericos.size() - 1; i >= 0; i--) {
        ADibujo puerto = (ADibujo) perifericos.get(i).getGrafo();
        if (puerto.isEscogido()) {
          borrarNodoContenido(perifericos, perifericos.get(i), (Pizarra) pizarra);
        }
      }
    }
  }

  @Override
  public boolean tieneNodoEscogido() {
    if (getNodoEscogido() != null) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public INodo getNodoEscogido() {
    for (Nodo nodo : perifericos) {
      if (nodo.isEscogido()) {
        return nodo;
      }
    }
    return null;
  }

  private boolean tieneUnPerifericoTrabjando() {
    for (Nodo nodo : perifericos) {
      if (nodo.isTrabajando()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Matches by object identity on the graph, not equals.
   */
  public INodo getNodoDelElementoVisualDado(Object elemento) {
    for (INodo nodo : perifericos) {
      if (nodo.getGrafo() == elemento) {
        return nodo;
      }
    }
    return null;
  }

  @Override
  public boolean isTrabajando() {
    // The part counts as working if the base class says so, or if any peripheral is chosen or
    // working.
    if (super.isTrabajando() || tieneNodoEscogido()
        || tieneUnPerifericoTrabjando()) {
      return true;
    } else {
      return false;
    }
  }
}
