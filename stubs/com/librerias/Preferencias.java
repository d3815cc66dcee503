// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.librerias;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Preferencias del anfitrion: pares seccion.clave = valor guardados en un archivo bajo el hogar del usuario
 * (~/.zenvero/preferencias.properties, o el que diga la propiedad del sistema zenvero.preferencias),
 * de modo que un valor cambiado se recarga en el siguiente arranque.
 */
public class Preferencias
{
	/** Idioma de los textos del anfitrion ("es" por defecto; guardado como AIA.Idioma). */
	public static String idioma = "es";

	private final Properties propiedades = new Properties();
	private final File archivo;

	public Preferencias()
	{
		this(new File(System.getProperty("zenvero.preferencias",
				System.getProperty("user.home") + File.separator + ".zenvero" + File.separator + "preferencias.properties")));
	}

	public Preferencias(File archivo)
	{
		this.archivo = archivo;
		if (archivo.isFile())
			try (InputStream entrada = new FileInputStream(archivo))
			{
				propiedades.load(entrada);
			}
			catch (IOException e)
			{
				System.err.println("No se pudieron leer las preferencias de " + archivo + ": " + e.getMessage());
			}
	}

	public static boolean isEspanol()
	{
		return idioma.startsWith("es");
	}

	public File getArchivo()
	{
		return archivo;
	}

	public String getValorActualDeLaPropiedad(String seccion, String clave)
	{
		return propiedades.getProperty(seccion + "." + clave);
	}

	public void crearPropiedad(String seccion, String clave, String valor)
	{
		propiedades.setProperty(seccion + "." + clave, valor);
		guardar();
	}

	public void eliminarPropiedad(String seccion, String clave)
	{
		if (propiedades.remove(seccion + "." + clave) != null)
			guardar();
	}

	private void guardar()
	{
		File carpeta = archivo.getAbsoluteFile().getParentFile();
		if (carpeta != null)
			carpeta.mkdirs();
		try (OutputStream salida = new FileOutputStream(archivo))
		{
			propiedades.store(salida, "Preferencias de Zenvero UML");
		}
		catch (IOException e)
		{
			System.err.println("No se pudieron guardar las preferencias en " + archivo + ": " + e.getMessage());
		}
	}
}
