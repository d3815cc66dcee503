/*
 * Remembers a statement's icon path and image as they were when this mark was built, and puts them
 * back whenever the statement carries no debug or test mark.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import org.eclipse.swt.graphics.Image;

public class Inicial extends Marca
{
	static final long serialVersionUID = 1705197202L;
	String rutaOriginalDeLaImegen;
	/**
	 * Transient, so after deserialization only the path survives and this field is null.
	 */
	transient Image imagenOriginal;
	public Inicial(ASentencia sentencia)
	{
		super(sentencia);
		// Copies whatever the icon shows right now, so it must be built before another mark
		// changes the icon.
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
	public IMarca verificar(boolean estaDepurando,Pizarra pizarra,boolean esLaClase, boolean esElObjeto, boolean esElMetodo, boolean esLaLinea, boolean sigueEnElmismoSitio)
	{
		// The stepped line wins over a breakpoint, which wins over a test point; the test point is
		// returned but not stored in marcaDeDepuracion.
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
