// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.conectores;

import com.gui.MarcoDeTrabajo;

public interface ICargadorDePluginComoExpresion
{
	MarcoDeTrabajo cargarPluginSinUbicacionEnElMarcoDeExposicion(String ruta, String complemento, String nombre);
}
