// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.componentes;

import java.io.Serializable;

import org.eclipse.swt.graphics.Image;

import com.componentes.central.Album;
import fGrafico.IIcono;
import fGrafico.IMultiIcono;

/** Iconos de un nodo o arco: una ruta por estado, cargadas del album. */
public class MultiIcono implements IMultiIcono, Serializable
{
	static final long serialVersionUID = 1705197204;

	/** Un icono: su ruta y su imagen, cargada del album dado o, sin album, rastreada en el del programa. */
	public static class Icono implements IIcono, Serializable
	{
		static final long serialVersionUID = 1705197204;
		protected String ruta;
		protected transient Image imagen;
		protected transient Album album;
		protected boolean sinPrimerCaracter;

		public Icono(String ruta, Album album)
		{
			this.ruta = ruta;
			this.album = album;
		}

		public void setRutaEImagen(String ruta, Image imagen)
		{
			this.ruta = ruta;
			this.imagen = imagen;
		}

		public String getRuta()
		{
			return ruta;
		}

		public Image getIcono()
		{
			if ((imagen == null || imagen.isDisposed()) && ruta != null)
				imagen = album != null ? album.getImagen(ruta) : Album.rastrearImagen(ruta);
			return imagen;
		}

		public void sinPrimerCaracter(boolean sin)
		{
			sinPrimerCaracter = sin;
		}
	}

	Icono[] iconos;

	public MultiIcono(String[] rutas, Album album)
	{
		rutas = rutas == null ? new String[0] : rutas;
		iconos = new Icono[rutas.length];
		for (int i = 0; i < rutas.length; i++)
			iconos[i] = new Icono(rutas[i], album);
	}

	/** El icono i (el ultimo si no hay tantos; uno vacio si no hay ninguno). */
	public IIcono getIcono(int i)
	{
		return iconos.length == 0 ? new Icono(null, null) : iconos[Math.max(0, Math.min(i, iconos.length - 1))];
	}

}
