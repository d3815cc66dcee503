// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import org.eclipse.swt.graphics.Image;

public interface IIcono
{
	void setRutaEImagen(String p0, Image p1);

	String getRuta();

	Image getIcono();

	void sinPrimerCaracter(boolean p0);

}
