/*
 * Draws a thin filled bar that can lie horizontally or vertically, with an optional two-tone drop
 * shadow, a gradient or flat fill, an outline, and its own property dialog. dibujarEstado calls
 * hacerDibujo, which paints the shadow, then the fill, then the outline, and then shows resize
 * handles if the bar is selected. posicion decides which dimension holds the long side and which
 * resizer is attached, so setPosicion changes all three together.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorVertical;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.estados.DialogoDeBarraDeSincronizacion;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class BarraDeSincronizacion extends Estado {

    static final long serialVersionUID = 1705197207;
    /**
     * Short side of the bar in pixels: it is kept in alto when the bar is horizontal and in ancho
     * when it is vertical.
     */
    public final int GROSOR = 6;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    private int posicion = HORIZONTAL;

    public BarraDeSincronizacion(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento) {
        super(nombreSimple, reglaDeContenimiento);
        // A side-to-side resizer matches the initial horizontal 50 by 6 layout; setPosicion
        // replaces it when the bar turns.
        super.redimensionador = new RedimensionadorLateral(null, this);
        this.ancho = 50;
        this.alto = GROSOR;
    }

    @Override
    protected void sombrear(GC pintor, int profundidad) {
        // Draws the bottom and right edges shifted down and right by profundidad. For a 50 by 6
        // bar at (10, 20) with profundidad 1, the bottom line runs from (11, 27) to (61, 27) and
        // the right line from (61, 21) to (61, 27).
        pintor.drawLine(this.posicionX + profundidad, this.posicionY + this.alto + profundidad, this.posicionX + this.ancho + profundidad, this.posicionY + this.alto + profundidad);
        pintor.drawLine(this.posicionX + this.ancho + profundidad, this.posicionY + profundidad, this.posicionX + this.ancho + profundidad, this.posicionY + this.alto + profundidad);
    }

    @Override
    protected void rellenar(GC pintor, boolean aColor) {
        // Nothing is filled in monochrome drawing or when the fill flag is off.
        if (aColor) {
            if (isRellenado()) {
                Color cb = new Color(null, this.colorDeRelleno.r, this.colorDeRelleno.g, this.colorDeRelleno.b);
                if (isDegradado()) {
                    // The gradient runs down the horizontal middle, from white at posicionY to the
                    // fill color at the bottom edge.
                    Pattern patron = new Pattern(Display.getCurrent(), this.posicionX + (this.ancho / 2), this.posicionY, this.posicionX + (this.ancho / 2), this.posicionY + this.alto, LandF.SWT_BLANCO, cb);
                    pintor.setBackgroundPattern(patron);
                    pintor.fillRectangle(this.posicionX, this.posicionY, this.ancho, this.alto);
                    pintor.setBackgroundPattern(null);
                    patron.dispose();
                } else {
                    Color cba = pintor.getBackground();
                    pintor.setBackground(cb);
                    pintor.fillRectangle(this.posicionX, this.posicionY, this.ancho, this.alto);
                    pintor.setBackground(cba);
                }
                cb.dispose();
            }
        }
    }

    @Override
    protected void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor) {
        // The shadow is painted first so the fill covers any overlap. The dark line at depth 1
        // sits inside the light line at depth 2.
        if (isSombreado()) {
            Color cfa = pintor.getForeground();
            pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
            sombrear(pintor, 1);

            pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
            sombrear(pintor, 2);

            pintor.setForeground(cfa);
        }
        rellenar(pintor, aColor);
        if (isCortoneado()) {
            Color cfa = pintor.getForeground();
            Color cf = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
            // In monochrome the outline keeps whatever foreground the GC already has.
            if (aColor) {
                pintor.setForeground(cf);
            }
            pintor.drawRectangle(this.posicionX, this.posicionY, this.ancho, this.alto);
            pintor.setForeground(cfa);
            cf.dispose();
        }
    }

    @Override
    protected void dibujarEstado(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
        hacerDibujo(pintor, pizarra, aColor);
        if (isEscogido()) {
            if (this.redimensionador != null) {
                this.redimensionador.presentarSenalDeRedimencionamiento(this.posicionX, this.posicionY, this.ancho, this.alto, pintor);
            }
        }
    }

    public int getPosicion() {
        return posicion;
    }

    /**
     * Does nothing when the orientation is unchanged, so repeated calls never swap the dimensions
     * twice.
     */
    public void setPosicion(int posicion) {
        if (this.posicion != posicion) {
            this.posicion = posicion;
            // Al girar la barra, el largo pasa de una dimension a la otra
            if (posicion == HORIZONTAL) {
                // Example: a bar 6 wide by 80 tall becomes 80 wide by 6 tall.
                this.ancho = this.alto;
                this.alto = GROSOR;
                this.redimensionador = new RedimensionadorLateral(null, this);
            } else {
                // This branch runs for VERTICAL and for any other value. A 50 by 6 bar becomes 6
                // wide by 50 tall.
                this.alto = this.ancho;
                this.ancho = GROSOR;
                this.redimensionador = new RedimensionadorVertical(null, this);
            }
        }
    }

    @Override
    public void presentarDialogo(IPizarra pizarra, Object nodo, int opciones) {
        // nodo must be a Nodo or the cast throws ClassCastException; opciones is not read.
        Dialogo dialogo = new DialogoDeBarraDeSincronizacion(new Shell(), 0, (Nodo) nodo, pizarra);
        dialogo.mostrar();
    }
}
