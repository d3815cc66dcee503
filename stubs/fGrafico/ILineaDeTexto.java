// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import org.eclipse.swt.graphics.GC;

public interface ILineaDeTexto
{
	String getTexto();

	boolean isVisible();

	void setVisible(boolean visible);

	void setTexto(String texto);

	boolean isEscogido();

	void setPosicionXRelativa(int x);

	void setPosicionYRelativa(int y);

	void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token);

}
