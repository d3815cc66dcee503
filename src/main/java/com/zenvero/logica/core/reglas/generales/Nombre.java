package com.zenvero.logica.core.reglas.generales;

/**
 * asignacion de las nomenclaturas que diferencian a los componentes
 *
 */
public abstract class Nombre {
}
