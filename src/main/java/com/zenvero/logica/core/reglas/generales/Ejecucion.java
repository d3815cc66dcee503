package com.zenvero.logica.core.reglas.generales;

/**
 * ejecucion
 *
 */
public abstract class Ejecucion {
}
