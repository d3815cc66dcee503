// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import org.eclipse.swt.graphics.Image;

public interface IIcono
{
	void setRutaEImagen(String ruta, Image imagen);

	String getRuta();

	Image getIcono();

	void sinPrimerCaracter(boolean sin);

}
