// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.componentes.cargadorDePerfiles;

import java.io.Serializable;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import fGrafico.IPizarra;

/** Perfil UML: un estereotipo con su imagen, que se dibuja en la esquina superior derecha del elemento. */
public class Perfil implements Serializable
{
	static final long serialVersionUID = 1705197204;
	public static final int LADO = 16;

	protected String nombre, rutaDeImagen;

	public Perfil()
	{
		this("", null);
	}

	public Perfil(String nombre, String rutaDeImagen)
	{
		this.nombre = nombre;
		this.rutaDeImagen = rutaDeImagen;
	}

	/** Un nodo con la imagen del estereotipo, puesto en la esquina superior derecha del dibujo. */
	public Nodo getImagenDeEstereotipo(ADibujo dibujo)
	{
		Nodo imagen = new Nodo(nombre, new MultiIcono(new String[] { rutaDeImagen }, null))
		{
			public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
			{
				Image i = rutaDeImagen == null ? null : Album.rastrearImagen(rutaDeImagen);
				if (i != null && !i.isDisposed())
					pintor.drawImage(i, 0, 0, i.getBounds().width, i.getBounds().height, posicionX, posicionY, ancho, alto);
				else
					pintor.drawString("\u00ab" + nombre + "\u00bb", posicionX, posicionY, true);
			}
		};
		imagen.setAncho(LADO);
		imagen.setAlto(LADO);
		imagen.setPosicionX(dibujo.getPosicionX() + dibujo.getAncho() - LADO - 3);
		imagen.setPosicionY(dibujo.getPosicionY() + 3);
		return imagen;
	}

}
