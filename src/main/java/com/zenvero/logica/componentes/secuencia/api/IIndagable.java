/*
 * Named element that exposes an IIndagacion and can be converted into one.
 */
package com.zenvero.logica.componentes.secuencia.api;

import fGrafico.INombrable;

public interface IIndagable extends INombrable {
    IIndagacion getIndagacion();
    void convertirAIndagacion(IIndagacion comprobable);
}
