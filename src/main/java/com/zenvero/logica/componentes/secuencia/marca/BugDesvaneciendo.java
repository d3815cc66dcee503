/*
 * Plays a short fade-out animation on a statement's icon and then replaces the statement's debug
 * mark with a new one. The entry point is residuar, and it runs in one of two ways. When
 * BugAndando.Andando is set, each call moves forward one frame through correr. Otherwise the first
 * call queues mandarTics on the display thread, which plays all five steps in one run. Steps 0 to
 * 3 show the normal or the error frames, chosen by Lector.seProdujoUnError, and step 4 installs
 * the next mark through crearNuevaMarca. Both ways share the frame index i.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.hd.logica.procesos.Lector;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.IMarcaResidual;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import org.eclipse.swt.graphics.Image;

public class BugDesvaneciendo extends Marca implements IMarcaResidual
{
	static final long serialVersionUID = 1705197202L;
	// la quinta posicion se llena con la imagen de la marca siguiente
	public static final Image[] frames = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendo0.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendo1.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendo2.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendo3.png"), null};
	public static final Image[] framesError = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendoError0.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendoError1.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendoError2.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/desvaneciendoError3.png"), null};
	transient String ruta;
	public transient Pizarra pizarra;
	/**
	 * Starts at -1 so that the first residuar call in step mode moves it to frame 0.
	 */
	int i=-1;
	Class clase;
	Inicial inicial;
	/**
	 * Makes sure the timed sequence is queued at most once for each instance.
	 */
	boolean haMandado;

	/**
	 * The next mark comes from i if it is not null; otherwise clase is created by reflection, so
	 * it needs a public constructor that takes an ASentencia.
	 */
	public BugDesvaneciendo(ASentencia sentencia, Pizarra pizarra,Inicial i,Class clase)
	{
		super(sentencia);
		this.pizarra=pizarra;
		ruta="sentencias/desvaneciendo";
		this.clase=clase;
		this.inicial=i;
	}

	public Image getImagenActual()
	{
		return frames[i];
	}
	public IMarca accion()
	{
		return null;
	}
	public IMarca verificar(boolean estaDepurando,Pizarra pizarra,boolean esLaClase, boolean esElObjeto, boolean esElMetodo, boolean esLaLinea, boolean sigueEnElmismoSitio)
	{
		return null;
	}
	void crearNuevaMarca()
	{
		try
		{
			if(inicial!=null)
			{
				sentencia.marcaDeDepuracion=inicial.accion();
			}
			else
			{
				// On this path the new mark runs accion, and its image is written into the fifth
				// slot of the static frames array, which all instances share; i is 4 when this
				// runs.
				sentencia.marcaDeDepuracion=(IMarca)clase.getConstructor(ASentencia.class).newInstance(sentencia);
				sentencia.marcaDeDepuracion.accion();
				frames[i]=sentencia.marcaDeDepuracion.getImagenActual();
			}
		} catch (Exception e)
		{
			// Any failure, such as a missing constructor, is printed, and the statement keeps the
			// mark it had.
			e.printStackTrace();
		}
	}
	private void mandarTics()
	{
		pizarra.canvas.getDisplay().asyncExec(()->
		{
			// The loop writes the field i itself, so i is left at 5 when the sequence ends.
			for(i=0;i<5;i++)
			{
				if (icono!=null && i<4)
				{
					if (Lector.seProdujoUnError)
						icono.setRutaEImagen("AIA_GaleriaGrafica_UML/"+ ruta + "Error" + i + ".png", framesError[i]);
					else
						icono.setRutaEImagen("AIA_GaleriaGrafica_UML/"+ ruta + i + ".png", frames[i]);
				}
				else if (i==4)
				{
					crearNuevaMarca();
				}
				pizarra.actualizar();
				long t=System.currentTimeMillis();
				// Waits BugAndando.TIEMPO_DE_PRESENTACION milliseconds before the next step,
				// inside the queued runnable.
				while ((System.currentTimeMillis()-t)<BugAndando.TIEMPO_DE_PRESENTACION){}
			}
		});
	}
	private void correr()
	{
		// Only indexes 0 to 4 do anything, so calls after the new mark is created have no effect.
		if (i>=0 && i<=3)
		{
			if (icono!=null)
			{
				if (Lector.seProdujoUnError)
					icono.setRutaEImagen("AIA_GaleriaGrafica_UML/"+ ruta + "Error" + i + ".png", framesError[i]);
				else
					icono.setRutaEImagen("AIA_GaleriaGrafica_UML/"+ ruta + i + ".png", frames[i]);
			}
		}
		else if (i==4)
		{
			crearNuevaMarca();
		}
	}
	public void residuar()
	{
		// For example, with Andando set, five calls take i from 0 to 4, and the fifth call creates
		// the new mark.
		if (BugAndando.Andando)
		{
			i++;
			correr();
		}
		else if (haMandado==false)
		{
			haMandado=true;
			mandarTics();
		}
	}
}
