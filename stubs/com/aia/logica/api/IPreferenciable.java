// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.api;

import org.eclipse.swt.graphics.Image;

import com.aia.logica.componentes.preferencias.DPreferencias;

/** Una pagina de la ventana de preferencias: su nombre e imagen en la lista, y lo que monta al escogerla. */
public interface IPreferenciable
{
	void cargarPreferencias(DPreferencias preferencias);

	String getNombre();

	Image getImagen();
}
