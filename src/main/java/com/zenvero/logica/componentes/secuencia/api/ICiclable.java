/*
 * Named element that exposes an ICiclo and can be converted into one.
 */
package com.zenvero.logica.componentes.secuencia.api;

import fGrafico.INombrable;

public interface ICiclable extends INombrable {
    ICiclo getCiclo();
    void convertirACiclo(ICiclo ciclable);
}
