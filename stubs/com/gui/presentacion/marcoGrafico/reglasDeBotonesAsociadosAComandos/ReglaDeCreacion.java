// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos;

/**
 * Regla de un boton de creacion: el comando queda armado en la pizarra hasta que se usa una vez
 * (o, con SHIFT presionado, hasta que se escoja otro boton; eso lo hace la pizarra).
 */
public class ReglaDeCreacion
{
	public ReglaDeCreacion()
	{
	}

}
