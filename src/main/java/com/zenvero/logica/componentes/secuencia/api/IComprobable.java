/*
 * Named element that exposes an IComprobacion and can be converted into one.
 */
package com.zenvero.logica.componentes.secuencia.api;

import fGrafico.INombrable;

public interface IComprobable extends INombrable {
    IComprobacion getComprobacion();
    void convertirAComprobacion(IComprobacion comprobable);
}
