/*
 * Base drawing for signal-shaped states, which take their outline from subclass polygons instead
 * of a rounded box. hacerDibujo paints an optional two-step shadow, then the fill, then an
 * optional outline. Subclasses supply both polygons through getContorno and getSombra.
 * dibujarConCompartimiento then stacks the texts, the structural and behavioural compartments, and
 * either the container or a small marker showing that it has contents.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.senales;

import com.apariencia.LandF;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;

public abstract class Senal
    extends Estado
{
    final static long serialVersionUID = 1705197207;

    public Senal(String _nombreSimple, IReglaDeContenimiento _reglaDeContenimiento)
    {
        super(_nombreSimple, _reglaDeContenimiento);
        // The inherited container is given a border rounding of 0, so its corners are square.
        contenedor.setRedondeoDelBorde(0);
    }
    
    /**
     * Fills only when drawing in colour and the state is set to be filled. The SWT Color is
     * created per call and disposed at the end because it holds an OS resource.
     */
    protected void rellenar(GC _e, int pol[], boolean _aColor)
    {
        if ((_aColor) && (isRellenado()))
        {
            Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
            if (isDegradado())
            {
                Object GCDataAnterior[] = sacarGCData (_e);
                // Both pattern end points share the x at the shape's horizontal middle, so the
                // gradient runs vertically, from white at the top to the fill colour at the
                // bottom.
                int mitadx = posicionX + ancho / 2; 
                Pattern patron = new Pattern(Display.getCurrent(),
                                             mitadx, posicionY,
                                             mitadx, posicionY + alto,
                                             LandF.SWT_BLANCO, cb);
                _e.setBackgroundPattern(patron);
                _e.fillPolygon(pol);
                patron.dispose();
                // The GC data saved earlier is restored so later drawing does not keep the
                // gradient pattern.
                reestablecerGCData(_e, GCDataAnterior);
            }
            else
            {
                Color cba = _e.getBackground();
                _e.setBackground(cb);
                _e.fillPolygon(pol);
                _e.setBackground(cba);
            }
            cb.dispose();
        }
    }
    
    /**
     * Both methods return flat x,y pairs in the form fillPolygon and drawPolygon expect.
     */
    protected abstract int [] getContorno();
    protected abstract int [] getSombra(int profundidad);
        
    @Override
    protected void hacerDibujo(GC _e, IPizarra _pizarra, boolean _aColor)
    {
        int pol[] = null;
        // The light shadow is offset 3 px and the dark one 2 px is painted over it, which leaves a
        // 1 px light rim on the outer edge. The background is then put back.
        if (isSombreado())
        {
            Color cba = _e.getBackground();
            _e.setBackground(LandF.SWT_SOMBRA_CLARA);
            pol = getSombra(3);
            _e.fillPolygon(pol);
            _e.setBackground(LandF.SWT_SOMBRA_OSCURA);
            pol = getSombra(2);
            _e.fillPolygon(pol);
            _e.setBackground(cba);
        }
        // The outline is filled after the shadow so it covers the shadow's inner part.
        pol = getContorno();
        rellenar(_e, pol, _aColor);
        if (isCortoneado())
        {
            Color cfa = _e.getForeground();
            Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
            // In monochrome the outline uses the GC's current foreground, but the colour is still
            // created and disposed.
            if (_aColor) { _e.setForeground(cf); }
            _e.drawPolygon(pol);
            _e.setForeground(cfa);
            cf.dispose();
        }
    }

    @Override
    protected void dibujarConCompartimiento(GC _e, IPizarra _pizarra, boolean _aColor, Object _token)
    {
        // Calculations are initialised before the texts are drawn. The height the texts use
        // becomes altoAcumulado, and both compartments start at posicionY plus that height.
        iniciarCalculos(_e);   
        altoAcumulado = dibujarTextos(_e, _pizarra, _aColor);
        
        //estructurales
        dibujarEstructura(_e, _pizarra, _aColor,
                          posicionX, posicionY + altoAcumulado, false,
                          SlotDeEstructura.isDesplegado() && SlotDeEstructura.tieneGrafos());
        //de comportamiento
        dibujarComportamiento(_e, _pizarra, _aColor,
                              posicionX, posicionY + altoAcumulado, false,
                              SlotDeComportamiento.isDesplegado() && SlotDeComportamiento.tieneGrafos());
        //contenedor
        if (contenedor.isVisible())
        {
            dibujarContenedor(_e, _pizarra, _aColor, _token, true);
        }
        //o indicadores de contenidos
        else if (contenedor.tieneGrafosContenidos())
        {
            // The marker sits in the bottom-right corner: two 7x4 rounded boxes starting 23 and 11
            // px left of the right edge. A line at 4 px above the bottom joins them, running from
            // ancho-16 to ancho-12.
            _e.drawRoundRectangle(posicionX + ancho - 23, posicionY + alto - 6, 7, 4, 2, 2);
            _e.drawLine(posicionX + ancho - 16, posicionY + alto - 4, posicionX + ancho - 12, posicionY + alto - 4);
            _e.drawRoundRectangle(posicionX + ancho - 11, posicionY + alto - 6, 7, 4, 2, 2);
        }
    }
}
