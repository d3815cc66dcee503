// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.modificadoresDeTexto;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import fGrafico.IModificadorDeTexto;

/**
 * Dibuja una imagen (p. ej. la de la visibilidad) delante del texto; si sinPrimerCaracter, la
 * imagen reemplaza al primer caracter del texto (el simbolo de visibilidad). La ruta y la carga de la
 * imagen son las de un icono (MultiIcono.Icono).
 */
public class ModificadorConImagen extends MultiIcono.Icono implements IModificadorDeTexto
{
	static final long serialVersionUID = 1705197204;
	public static final int ANCHO_DE_IMAGEN = 16;

	protected boolean imagenPresentable = true;

	public ModificadorConImagen()
	{
		super(null, null);
	}

	public ModificadorConImagen(String ruta, Object album, boolean sinPrimerCaracter)
	{
		super(ruta, album instanceof Album ? (Album) album : null);
		this.sinPrimerCaracter = sinPrimerCaracter;
	}

	public void setImagenPresentable(boolean presentable)
	{
		imagenPresentable = presentable;
	}

	protected boolean conImagen()
	{
		return imagenPresentable && ruta != null;
	}

	/** El texto que se escribe: sin su primer caracter cuando la imagen lo reemplaza. */
	protected String textoVisible(String texto)
	{
		return conImagen() && sinPrimerCaracter && texto.length() > 0 ? texto.substring(1) : texto;
	}

	public int dibujar(GC pintor, String texto, int x, int y, boolean aColor)
	{
		int dx = 0;
		if (conImagen())
		{
			Image i = getIcono();
			if (i != null && !i.isDisposed())
			{
				int alto = pintor.getFontMetrics().getHeight();
				pintor.drawImage(i, 0, 0, i.getBounds().width, i.getBounds().height, x, y + (alto - Math.min(alto, ANCHO_DE_IMAGEN)) / 2, ANCHO_DE_IMAGEN, Math.min(alto, ANCHO_DE_IMAGEN));
			}
			dx = ANCHO_DE_IMAGEN + 2;
		}
		return dx + dibujarTexto(pintor, textoVisible(texto), x + dx, y, aColor);
	}

	protected int dibujarTexto(GC pintor, String texto, int x, int y, boolean aColor)
	{
		pintor.drawString(texto, x, y, true);
		return pintor.textExtent(texto).x;
	}

	public Point getDimension(String texto, GC pintor)
	{
		Point d = pintor.textExtent(textoVisible(texto));
		if (conImagen())
			d.x += ANCHO_DE_IMAGEN + 2;
		return d;
	}

}
