// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.componentes.central;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Galeria de imagenes del anfitrion, en arbol (AIA / GaleriaGrafica / UML...). Una imagen se busca por su ruta en el
 * classpath y luego en disco; si no esta, se da una imagen en blanco de 16x16 (no se entrega arte). Todo queda en cache.
 */
public class Album
{
	private static final Album RAIZ = new Album();
	private static final Map<String, Image> imagenes = new HashMap<>();
	private static Image enBlanco;

	private final Map<String, Album> hijos = new LinkedHashMap<>();

	public Album()
	{
	}

	/** El album al final de esa ruta de albumes, creandolos si faltan. */
	public static Album situarseEnElUltimoPadre(String[] ruta)
	{
		Album album = RAIZ;
		for (String nombre : ruta)
			album = album.hijos.computeIfAbsent(nombre, k -> new Album());
		return album;
	}

	public Image getImagen(String ruta)
	{
		return rastrearImagen(ruta);
	}

	public static Image rastrearImagen(String ruta)
	{
		Image imagen = imagenes.get(ruta);
		if (imagen == null || imagen.isDisposed())
		{
			imagen = cargar(ruta);
			imagenes.put(ruta, imagen);
		}
		return imagen;
	}

	private static Image cargar(String ruta)
	{
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		if (ruta != null)
			try (InputStream entrada = abrir(ruta))
			{
				if (entrada != null)
					return new Image(display, entrada);
			}
			catch (IOException | SWTException e)
			{
				System.err.println("Imagen ilegible " + ruta + ": " + e.getMessage());
			}
		if (enBlanco == null || enBlanco.isDisposed())
		{
			enBlanco = new Image(display, 16, 16);
			GC gc = new GC(enBlanco);
			gc.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, 16, 16);
			gc.setForeground(display.getSystemColor(SWT.COLOR_GRAY));
			gc.drawRectangle(0, 0, 15, 15);
			gc.dispose();
		}
		return enBlanco;
	}

	private static InputStream abrir(String ruta) throws IOException
	{
		InputStream entrada = Album.class.getClassLoader().getResourceAsStream(ruta);
		if (entrada == null && new File(ruta).isFile())
			entrada = new FileInputStream(ruta);
		return entrada;
	}
}
