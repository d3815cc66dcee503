/*
 * Marks a statement where the debugger waits for input, showing one fixed image, and picks the
 * next mark when the state changes.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import org.eclipse.swt.graphics.Image;

public class BugEntrada extends Marca
{
	static final long serialVersionUID = 1705197202L;
	public static final Image imagenEsperando=MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/entrada.png");
	public BugEntrada(ASentencia sentencia)
	{
		super(sentencia);
		// The input image appears as soon as the mark is created.
		accion();
	}

	public Image getImagenActual()
	{
		return imagenEsperando;
	}
	public IMarca accion()
	{
		icono.setRutaEImagen("AIA_GaleriaGrafica_UML/sentencias/entrada.png", imagenEsperando);
		return this;
	}
	public IMarca verificar(boolean estaDepurando,Pizarra pizarra,boolean esLaClase, boolean esElObjeto, boolean esElMetodo, boolean esLaLinea, boolean sigueEnElmismoSitio)
	{
		// Stays while the debugger remains on this line; after that a breakpoint wins over a test
		// point, and only the breakpoint and initial results are stored in marcaDeDepuracion.
		if (sentencia.estaDepurandoEnEstaLinea)
		{
			return sentencia.marcaDeDepuracion=this;
		}
		else if (sentencia.estaEscogidoParaDepuracion())
		{
			return sentencia.marcaDeDepuracion=new BugPunto(sentencia);
		}
		else if (sentencia.estaEscogidoParaPrueba())
			return new PuntoDePrueba(sentencia);
		else
			return sentencia.marcaDeDepuracion=sentencia.inicial.accion();
	}
}
