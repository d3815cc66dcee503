/*
 * Factory contract that hands out an IDeclaracion through getInstruccion.
 */
package com.zenvero.logica.componentes.secuencia.api;

public interface IFabricaDeDeclaracion {
	IDeclaracion getInstruccion();
}
