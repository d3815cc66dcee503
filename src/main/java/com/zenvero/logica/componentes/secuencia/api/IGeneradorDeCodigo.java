/*
 * Code generation contract whose default generarCodigo returns null unless overridden.
 */
package com.zenvero.logica.componentes.secuencia.api;

public interface IGeneradorDeCodigo {
	public default String generarCodigo(String tabulacion,int lineaBaseDeUbicacion){
		return null;
	}
}
