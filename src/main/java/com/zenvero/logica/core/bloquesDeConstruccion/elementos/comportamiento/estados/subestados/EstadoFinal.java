/*
 * Draws a final state as a ringed disc, 20 by 20 by default. dibujarEstadoFinal paints two offset
 * shadow ovals when shading is on, a white base disc, then the inner filled disc through rellenar,
 * and finally the outline when the contour flag is set. Both the inner disc and the outline use
 * the contour colour. Every Color or Pattern created is disposed after use, and changed GC colors
 * are restored.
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

public class EstadoFinal extends Estado {

    static final long serialVersionUID = 1705197207;

    public EstadoFinal(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento) {
        super(nombreSimple, reglaDeContenimiento);
        this.alto = 20;
        this.ancho = 20;
        this.redimensionador = null;
    }

    @Override
    protected void rellenar(GC pintor, boolean aColor) {
        if (aColor) {
            if (isRellenado()) {
                // The inner disc takes colorDeContorno, not colorDeRelleno, so it matches the
                // outline colour.
                Color cb = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
                if (isDegradado()) {
                    Object[] GCDataAnterior = sacarGCData(pintor);
                    int mitad = this.posicionX + (this.ancho / 2);
                    Pattern patron = new Pattern(Display.getCurrent(), mitad, this.posicionY, mitad, this.posicionY + this.alto, LandF.SWT_BLANCO, cb);
                    pintor.setBackgroundPattern(patron);
                    // The inner disc is inset by 3 and shrunk by 5; with posicionX=10 and ancho=20
                    // it spans 13 to 28 inside the 10 to 30 outer circle, leaving a white ring.
                    pintor.fillOval(this.posicionX + 3, this.posicionY + 3, this.ancho - 5, this.alto - 5);
                    patron.dispose();
                    reestablecerGCData(pintor, GCDataAnterior);
                } else {
                    Color cba = pintor.getBackground();
                    pintor.setBackground(cb);
                    pintor.fillOval(this.posicionX + 3, this.posicionY + 3, this.ancho - 5, this.alto - 5);
                    pintor.setBackground(cba);
                }
                cb.dispose();
            }
        }
    }

    @Override
    protected void presentarEscogenciaYSobrepaso(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
        if (this.redimensionador != null && isEscogido()) {
            this.redimensionador.presentarSenalDeRedimencionamiento(this.posicionX, this.posicionY, this.ancho, this.alto, pintor);
        }
        super.presentarEscogenciaYSobrepaso(pintor, pizarra, aColor, token);
    }

    private void dibujarEstadoFinal(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
        if (isSombreado()) {
            Color cba = pintor.getBackground();
            pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
            // Light shadow offset 3 first, then the dark one offset 2 over it, both at full size.
            pintor.fillOval(this.posicionX + 3, this.posicionY + 3, this.ancho, this.alto);
            pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
            pintor.fillOval(this.posicionX + 2, this.posicionY + 2, this.ancho, this.alto);
            pintor.setBackground(cba);
        }
        Color cba = pintor.getBackground();
        pintor.setBackground(LandF.SWT_BLANCO);
        // The white base disc is always painted, so the ring between outline and inner disc shows
        // white even in monochrome mode.
        pintor.fillOval(this.posicionX, this.posicionY, this.ancho, this.alto);
        pintor.setBackground(cba);
        rellenar(pintor, aColor);
        if (isCortoneado()) {
            Color cfa = pintor.getForeground();
            Color cf = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
            // In monochrome mode the outline keeps the GC's current foreground.
            if (aColor) {
                pintor.setForeground(cf);
            }
            pintor.drawOval(this.posicionX, this.posicionY, this.ancho, this.alto);
            pintor.setForeground(cfa);
            cf.dispose();
        }
    }

    @Override
    protected void dibujarEstado(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
        dibujarEstadoFinal(pintor, pizarra, aColor, token);
    }

    @Override
    protected int getOpcionesPresentablesDelDialogo() {
        return 8192;
    }
}
