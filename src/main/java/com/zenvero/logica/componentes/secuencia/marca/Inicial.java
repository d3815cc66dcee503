/*
 * Remembers the icon's path and image as they were at construction so they can be put back on the
 * icon later. verificar chooses which mark the sentence shows next, storing most choices in its
 * marcaDeDepuracion.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.eclipse.swt.graphics.Image;

public class Inicial extends Marca
{
	static final long serialVersionUID = 1705197202L;
	String rutaOriginalDeLaImegen;
	/**
	 * Transient, so it is not serialized; readObject rebuilds it from the stored path.
	 */
	transient Image imagenOriginal;
	public Inicial(ASentencia sentencia)
	{
		super(sentencia);
		// Read after super, which sets up icono.
		rutaOriginalDeLaImegen=icono.getRuta();
		imagenOriginal=icono.getIcono();
	}

	public Image getImagenActual()
	{
		return imagenOriginal;
	}
	public IMarca accion()
	{
		icono.setRutaEImagen(rutaOriginalDeLaImegen, imagenOriginal);
		return this;
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		s.defaultReadObject();
		// The transient image is lost on deserialization, so it is looked up again by its saved
		// path.
		imagenOriginal=MarcoDeTrabajoUML.albumDeUML.getImagen(rutaOriginalDeLaImegen);
	}
	public IMarca verificar(boolean estaDepurando,Pizarra pizarra,boolean esLaClase, boolean esElObjeto, boolean esElMetodo, boolean esLaLinea, boolean sigueEnElmismoSitio)
	{
		// The check order sets priority: the line being debugged, then the debug choice, then the
		// test choice. A PuntoDePrueba is returned without being stored in marcaDeDepuracion.
		if (sentencia.estaDepurandoEnEstaLinea)
		{
			return sentencia.marcaDeDepuracion=new BugAndando(sentencia, pizarra);
		}
		else if (sentencia.estaEscogidoParaDepuracion())
		{
			return sentencia.marcaDeDepuracion=new BugPunto(sentencia);
		}
		else if (sentencia.estaEscogidoParaPrueba())
			return new PuntoDePrueba(sentencia);
		else
			return sentencia.marcaDeDepuracion=accion();
	}
}
