package com.zenvero.logica.core.reglas.generales;

/**
 * nivel maximo de acceso a un dato.
 *
 */
public abstract class Alcance {
}
