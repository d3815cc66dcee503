/*
 * Statement contract holding a single string value that can be read and written.
 */
package com.zenvero.logica.componentes.secuencia.api;

public interface IEnunciado {
    void setValor(String valor);
    String getValor();
    
}
