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

	/** Un icono: su ruta y su imagen (cargada del album o rastreada si no hay album). */
	public static class Icono implements IIcono, Serializable
	{
		static final long serialVersionUID = 1705197204;
		String ruta;
		transient Image imagen;
		boolean sinPrimerCaracter;

		public Icono(String ruta, Image imagen)
		{
			this.ruta = ruta;
			this.imagen = imagen;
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
				imagen = Album.rastrearImagen(ruta);
			return imagen;
		}

		public void sinPrimerCaracter(boolean sin)
		{
			sinPrimerCaracter = sin;
		}
	}

	Icono[] iconos;

	public MultiIcono()
	{
		this(new String[0], null);
	}

	public MultiIcono(String[] rutas, Album album)
	{
		rutas = rutas == null ? new String[0] : rutas;
		iconos = new Icono[rutas.length];
		for (int i = 0; i < rutas.length; i++)
			iconos[i] = new Icono(rutas[i], album != null && rutas[i] != null ? album.getImagen(rutas[i]) : null);
	}

	public int getNumeroDeIconos()
	{
		return iconos.length;
	}

	/** El icono i (el ultimo si no hay tantos; uno vacio si no hay ninguno). */
	public IIcono getIcono(int i)
	{
		return iconos.length == 0 ? new Icono(null, null) : iconos[Math.max(0, Math.min(i, iconos.length - 1))];
	}

	public Image getImagen(int i)
	{
		return getIcono(i).getIcono();
	}

	public String getRuta(int i)
	{
		return getIcono(i).getRuta();
	}

}
