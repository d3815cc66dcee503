package com.zenvero.logica.core.reglas.generales;

/**
 * accesos a el valor de un atributo desde otro sector de la aplicación.
 *
 */
public abstract class Visibilidad {
}
