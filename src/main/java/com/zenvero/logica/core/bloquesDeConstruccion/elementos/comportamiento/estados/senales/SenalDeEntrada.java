/*
 * Gives the incoming-signal state its outline: a box with a V-shaped notch cut into its left side.
 * The outer left edge sits 10 px left of posicionX, and the notch tip is at posicionX halfway
 * down. For x=y=0, ancho=100, alto=40 the points are (-10,0), (100,0), (100,40), (-10,40), (0,20).
 * The shadow is the same polygon moved down and right by its depth.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.senales;

import com.gui.logica.api.IReglaDeContenimiento;

public class SenalDeEntrada
    extends Senal
{
    final static long serialVersionUID = 1705197208;
    public SenalDeEntrada(String _nombreSimple, IReglaDeContenimiento _reglaDeContenimiento)
    {
        super(_nombreSimple, _reglaDeContenimiento);
    }
    
    @Override
    protected int [] getContorno()
    {
        return (new int[]{posicionX - 10, posicionY,
                          posicionX + ancho, posicionY,
                          posicionX + ancho, posicionY + alto,
                          posicionX - 10, posicionY + alto,
                          posicionX, posicionY + alto / 2});
    }
        
    @Override
    protected int [] getSombra(int profundidad)
    {
        return (new int[]{posicionX - 10 + profundidad, posicionY + profundidad,
                          posicionX + ancho + profundidad, posicionY + profundidad,
                          posicionX + ancho + profundidad, posicionY + alto + profundidad,
                          posicionX - 10 + profundidad, posicionY + alto + profundidad,
                          posicionX + profundidad, posicionY + alto / 2 + profundidad});
    }
}
