/*
 * Selection contract that exposes its container IAdicionadorDeSentencia.
 */
package com.zenvero.logica.componentes.secuencia.api;

import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;

public interface ISeleccion {
	IAdicionadorDeSentencia getAdicionadorContenedor();
}
