/*
 * Empty marker interface that declares no methods at all.
 */
package com.zenvero.logica.componentes.secuencia.api;

public interface IDefecto {
  }
