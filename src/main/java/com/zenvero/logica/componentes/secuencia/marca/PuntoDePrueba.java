/*
 * Shows a test-point icon on a statement. The mark turns into a walking bug when the debugger
 * reaches that line and otherwise keeps itself.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import org.eclipse.swt.graphics.Image;

public class PuntoDePrueba extends Marca
{
	static final long serialVersionUID = 1705197202L;
	public static final Image imagenPunto=MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/puntoDePrueba.png");
	public PuntoDePrueba(ASentencia sentencia)
	{
		super(sentencia);
		accion();
	}
	public Image getImagenActual()
	{
		return imagenPunto;
	}
	public IMarca accion()
	{
		// Sets the test-point path and image together, so both always match.
		icono.setRutaEImagen("AIA_GaleriaGrafica_UML/sentencias/puntoDePrueba.png", imagenPunto);
		return this;
	}
	public IMarca verificar(boolean estaDepurando,Pizarra pizarra,boolean esLaClase, boolean esElObjeto, boolean esElMetodo, boolean esLaLinea, boolean sigueEnElmismoSitio)
	{
		if (sentencia.estaDepurandoEnEstaLinea)
		{
			// Passes on the board it was given, which the new walking bug uses to draw its
			// animation.
			return sentencia.marcaDeDepuracion=new BugAndando(sentencia, pizarra);
		}
		else
		{
			return sentencia.marcaDeDepuracion=this;
		}
	}
}
