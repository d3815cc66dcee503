/*
 * Shows a breakpoint icon on a statement. It becomes a walking bug when the debugger reaches that
 * line, or goes back to the initial look once the statement is no longer chosen for debugging.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.eclipse.swt.graphics.Image;

public class BugPunto extends Marca
{
	static final long serialVersionUID = 1705197202L;
	public static final Image imagenPunto=MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/puntoDeDepuracion.png");
	public BugPunto(ASentencia sentencia)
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
		// Without an icon nothing is drawn and null is returned.
		if (icono==null)
			return null;
		icono.setRutaEImagen("AIA_GaleriaGrafica_UML/sentencias/puntoDeDepuracion.png", imagenPunto);
		return this;
	}
	/**
	 * After default deserialization, a mark with an icon runs verificar with every flag false and
	 * no board, so the statement's marcaDeDepuracion matches its breakpoint state.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		s.defaultReadObject();
		if (icono!=null)
			verificar(false, null, false, false, false, false, false);
	}
	public IMarca verificar(boolean estaDepurando,Pizarra pizarra,boolean esLaClase, boolean esElObjeto, boolean esElMetodo, boolean esLaLinea, boolean sigueEnElmismoSitio)
	{
		if (sentencia.estaDepurandoEnEstaLinea)
		{
			return sentencia.marcaDeDepuracion=new BugAndando(sentencia, pizarra);
		}
		else if (sentencia.estaEscogidoParaDepuracion())
		{
			// Still a breakpoint and not being stepped, so this same instance is kept.
			return sentencia.marcaDeDepuracion=this;
		}
		else
			return sentencia.marcaDeDepuracion=sentencia.inicial.accion();
	}
}
