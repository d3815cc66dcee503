/*
 * Factory contract that hands out an IEnunciado through getInstruccion.
 */
package com.zenvero.logica.componentes.secuencia.api;

public interface IFabricaDeEnunciado {
    IEnunciado getInstruccion();
}
