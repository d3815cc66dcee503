// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.modificadoresDeTexto;

import org.eclipse.swt.graphics.GC;

import com.componentes.central.Album;

/**
 * Imagen delante del texto (ver ModificadorConImagen) y el texto en colores: lo que sigue al
 * ultimo ':' (el tipo) se escribe con el color de tipos.
 */
public class ModificadorConImagenYColor extends ModificadorConImagen
{
	static final long serialVersionUID = 1705197204;
	protected transient Object portaColoreador;

	public ModificadorConImagenYColor()
	{
	}

	public ModificadorConImagenYColor(String ruta, Album album, boolean sinPrimerCaracter, Object portaColoreador)
	{
		super(ruta, album, sinPrimerCaracter);
		this.portaColoreador = portaColoreador;
	}

	protected int dibujarTexto(GC pintor, String texto, int x, int y, boolean aColor)
	{
		return ModificadorConColor.dibujarEnColores(pintor, texto, x, y, aColor);
	}

}
