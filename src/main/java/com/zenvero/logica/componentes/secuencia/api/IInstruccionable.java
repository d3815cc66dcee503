/*
 * Named element that exposes a uml IInstruccion and can be converted into one.
 */
package com.zenvero.logica.componentes.secuencia.api;

import fGrafico.INombrable;

public interface IInstruccionable extends INombrable {
    com.gui.logica.api.uml.IInstruccion getInstruccion();
    void convertirAInstruccion(com.gui.logica.api.uml.IInstruccion instruccion);
}
