package com.zenvero.logica.core.reglas.generales;

/**
 * concordancia entre un componente y sus correlativos
 *
 */
public abstract class Integridad {
}
