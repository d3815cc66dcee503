// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/** Modifica como se dibuja una linea de texto (p. ej. con una imagen o color delante). */
public interface IModificadorDeTexto
{
	/** Dibuja el texto en (x, y) y devuelve el ancho ocupado. */
	default int dibujar(GC pintor, String texto, int x, int y, boolean aColor)
	{
		pintor.drawString(texto, x, y, true);
		return pintor.textExtent(texto).x;
	}

	/** Dimension que ocupa el texto dibujado con este modificador. */
	default Point getDimension(String texto, GC pintor)
	{
		return pintor.textExtent(texto);
	}
}
