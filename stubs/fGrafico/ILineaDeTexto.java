// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import org.eclipse.swt.graphics.GC;

public interface ILineaDeTexto
{
	String getTexto();

	boolean isVisible();

	void setVisible(boolean p0);

	void setTexto(String p0);

	boolean isEscogido();

	void setPosicionXRelativa(int p0);

	void setPosicionYRelativa(int p0);

	void dibujar(GC p0, IPizarra p1, boolean p2, Object p3);

}
