/*
 * Gives the outgoing-signal state its outline: a pentagon whose right side comes to a point 10 px
 * beyond ancho at half the height. For x=y=0, ancho=100, alto=40 the points are (0,0), (100,0),
 * (110,20), (100,40), (0,40). getSombra moves every point down and right by the given depth, so a
 * depth of 3 puts the tip at (113,23).
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.senales;

import com.gui.logica.api.IReglaDeContenimiento;

public class SenalDeSalida
    extends Senal
{
    final static long serialVersionUID = 1705197208;
    public SenalDeSalida(String _nombreSimple, IReglaDeContenimiento _reglaDeContenimiento)
    {
        super(_nombreSimple, _reglaDeContenimiento);
    }
    
    @Override
    protected int [] getContorno()
    {
        return (new int[]{posicionX, posicionY,
                          posicionX + ancho, posicionY,
                          posicionX + ancho + 10, posicionY + alto / 2,
                          posicionX + ancho, posicionY + alto,
                          posicionX, posicionY + alto});
    }

    @Override
    protected int [] getSombra(int profindidad)
    {
        return (new int[]{posicionX + profindidad, posicionY + profindidad,
                          posicionX + ancho + profindidad, posicionY + profindidad,
                          posicionX + ancho + 10 + profindidad, posicionY + alto / 2 + profindidad,
                          posicionX + ancho + profindidad, posicionY + alto + profindidad,
                          posicionX + profindidad, posicionY + alto + profindidad});
    }
}
