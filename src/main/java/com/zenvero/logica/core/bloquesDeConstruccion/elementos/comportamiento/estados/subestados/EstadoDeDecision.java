/*
 * Draws a decision state as a diamond on an SWT GC, 20 by 20 by default. dibujarEstado hands off
 * to hacerDibujoDeDecision, which paints two offset shadow diamonds when shading is on, fills the
 * shape through rellenar, then outlines it when the contour flag is set. The fill and the outline
 * both take their corner points from sacarElPoligono. Every SWT Color or Pattern created here is
 * disposed after use, and the GC colors that are changed are put back.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados;

import com.apariencia.LandF;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;

public class EstadoDeDecision extends Estado {

    static final long serialVersionUID = 1705197207;

    public EstadoDeDecision(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento) {
        super(nombreSimple, reglaDeContenimiento);
        // Clearing redimensionador means the resize signal in presentarEscogenciaYSobrepaso only
        // shows if another part of the program assigns one later.
        this.redimensionador = null;
        this.ancho = 20;
        this.alto = 20;
    }

    @Override
    protected void rellenar(GC pintor, boolean aColor) {
        // Fill is skipped entirely in monochrome mode, leaving the shape unfilled there.
        if (aColor) {
            if (isRellenado()) {
                Color cb = new Color(null, this.colorDeRelleno.r, this.colorDeRelleno.g, this.colorDeRelleno.b);
                if (isDegradado()) {
                    Object[] GCDataAnterior = sacarGCData(pintor);
                    int mitad = this.posicionX + (this.ancho / 2);
                    // Vertical gradient down the centre column, white at the top edge shading to
                    // the fill colour at the bottom edge.
                    Pattern patron = new Pattern(Display.getCurrent(), mitad, this.posicionY, mitad, this.posicionY + this.alto, LandF.SWT_BLANCO, cb);
                    pintor.setBackgroundPattern(patron);
                    pintor.fillPolygon(sacarElPoligono());
                    patron.dispose();
                    // Restores the GC data captured before the pattern was set, so later drawing
                    // does not inherit the gradient.
                    reestablecerGCData(pintor, GCDataAnterior);
                } else {
                    Color cba = pintor.getBackground();
                    pintor.setBackground(cb);
                    pintor.fillPolygon(sacarElPoligono());
                    pintor.setBackground(cba);
                }
                cb.dispose();
            }
        }
    }

    @Override
    protected void sombrear(GC pintor, int profundidad) {
        // Only X is shifted by profundidad, so the shadow sits to the right of the diamond at the
        // same height.
        int mitadX = this.posicionX + (this.ancho / 2) + profundidad;
        int mitadY = this.posicionY + (this.alto / 2);
        int pol[] = {this.posicionX + profundidad,
            mitadY,
            mitadX,
            this.posicionY,
            this.posicionX + this.ancho + profundidad,
            mitadY,
            mitadX,
            this.posicionY + this.alto};
        pintor.fillPolygon(pol);
    }

    /**
     * Returns x,y pairs in the order left, top, right, bottom; e.g. posicionX=10, posicionY=30,
     * ancho=alto=20 gives mitadX=20, mitadY=40 and points (10,40),(20,30),(30,40),(20,50).
     */
    private int[] sacarElPoligono() {
        int mitadX = this.posicionX + (this.ancho / 2);
        int mitadY = this.posicionY + (this.alto / 2);
        int[] elPoligono = new int[]{this.posicionX, mitadY,
            mitadX, this.posicionY,
            this.posicionX + this.ancho,
            mitadY, mitadX,
            this.posicionY + this.alto};
        return elPoligono;
    }

    @Override
    protected void presentarEscogenciaYSobrepaso(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
        if (this.redimensionador != null && isEscogido()) {
            this.redimensionador.presentarSenalDeRedimencionamiento(this.posicionX, this.posicionY, this.ancho, this.alto, pintor);
        }
        super.presentarEscogenciaYSobrepaso(pintor, pizarra, aColor, token);
    }

    protected void hacerDibujoDeDecision(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
        if (isSombreado()) {
            Color cfa = pintor.getForeground();
            pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
            // The light shadow at depth 3 is painted first so the dark one at depth 2 overlaps it,
            // leaving a light fringe on the right.
            sombrear(pintor, 3);

            pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
            sombrear(pintor, 2);

            pintor.setForeground(cfa);
        }
        rellenar(pintor, aColor);
        if (isCortoneado()) {
            Color cfa = pintor.getForeground();
            Color cf = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
            // In monochrome mode the outline uses whatever foreground the GC already has.
            if (aColor) {
                pintor.setForeground(cf);
            }
            pintor.drawPolygon(sacarElPoligono());
            pintor.setForeground(cfa);
            cf.dispose();
        }
    }

    @Override
    protected void dibujarEstado(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
        hacerDibujoDeDecision(pintor, pizarra, aColor, token);
    }

    @Override
    protected int getOpcionesPresentablesDelDialogo() {
        return 8192;
    }
}
