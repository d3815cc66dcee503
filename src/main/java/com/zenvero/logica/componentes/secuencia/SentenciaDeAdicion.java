/*
 * Draws a fixed 8 by 16 box as a red outline, adds selection and hover highlights, and shows a
 * message bubble beside it while hovered. dibujar runs these steps in that order on every paint,
 * so each step paints over the one before it.
 */
package com.zenvero.logica.componentes.secuencia;

import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.componentes.charlador.Charlador;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;

public class SentenciaDeAdicion extends ASentencia {
    static final long serialVersionUID=1705197205;
    Charlador charlador=new Charlador();
    IReglaDeContenimiento reglaDeContencion;
    /**
     * Starts from a zero-sized box and then fixes the size at 8 by 16. The containment rule is
     * only stored here.
     */
    public SentenciaDeAdicion(IReglaDeContenimiento reglaDeContenimiento){
        super(0,0,0,0);
        reglaDeContencion=reglaDeContenimiento;
        redimensionador=null;
        ancho=8;
        alto=16;
    }
    /**
     * Saves and restores the GC's line style and foreground so later drawing is unaffected. The
     * color is created on every call and disposed at the end, because SWT colors hold system
     * resources.
     */
    protected void contornear(GC pintor) {
        Color cfa=pintor.getForeground();
        Color cf=new Color(	null,200,0,0);
        int estilo=pintor.getLineStyle();
        pintor.setLineStyle(2);
        pintor.setForeground(cf);
        pintor.drawRectangle(	posicionX,posicionY,ancho,alto);
        pintor.setLineStyle(estilo);
        pintor.setForeground(cfa);
        cf.dispose();
    }
    @Override
    public void dibujar(GC pintor,IPizarra pizarra,boolean aEnfocado,Object token) {
        setPresentado(true);
        contornear(pintor);
        if (isEscogido())
            presentarEscogencia(posicionX,posicionY,ancho,alto,pintor);
        if (isSobrepasado())
            presentarSobrepaso(posicionX,posicionY,ancho,alto,pintor,1);
        dibujarCharlador(pintor,pizarra,aEnfocado,token);
    }
    @Override
    public int getMaximoAncho(Pizarra pizarra) {
        return 0;
    }
    public void dibujarCharlador(GC pintor,IPizarra pizarra,boolean aEnfocado,Object token) {
        if (isSobrepasado()){
        	charlador.setMensaje("Vamos Construye");
        	// Puts the bubble 10 pixels past the right edge. For example, with posicionX 100 and
        	// width 8 it starts at x 118.
        	charlador.setPosicionX(posicionX+ancho+10);
        	charlador.setPosicionY(posicionY);
        	charlador.dibujar(pintor,pizarra,aEnfocado,token);
        }
    }
}
