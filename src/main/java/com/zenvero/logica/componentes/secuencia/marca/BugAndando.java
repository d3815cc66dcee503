/*
 * Plays a short walking-bug animation on a statement's icon as the debugger steps onto it, then
 * decides which mark the statement shows next. The constructor picks the vertical or horizontal
 * frame set and plays it at once through accion. accion runs the five frames on the display thread
 * of the drawing board. verificar is the state transition: it builds the next mark (test point,
 * waiting bug, fading bug, cycling bug, input bug or a fresh walking bug), usually stores it in
 * the statement's marcaDeDepuracion, and returns it.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.hd.logica.procesos.Escritor;
import com.hd.logica.procesos.Lector;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import org.eclipse.swt.graphics.Image;

public class BugAndando extends Marca
{
	static final long serialVersionUID = 1705197202L;
	/**
	 * Milliseconds each frame stays on screen, so one pass of five frames lasts about 50 ms.
	 */
	public static final int TIEMPO_DE_PRESENTACION=10;
	transient Image[] frames;
	/**
	 * Each set holds frames 0 to 4 in order, and accion pairs frame i with the path ruta + i +
	 * ".png", so the arrays and ruta must name the same set.
	 */
	public static final Image[] framesV = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV0.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV1.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV2.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV3.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV4.png") };
	public static final Image[] framesVM = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV0M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV1M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV2M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV3M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoV4M.png") };
	public static final Image[] framesH = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH0.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH1.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH2.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH3.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH4.png") };
	public static final Image[] framesHM = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH0M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH1M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH2M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH3M.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoH4M.png") };
	transient Image[] framesM;
	transient String ruta;
	public transient Pizarra pizarra;
	/**
	 * Static, so it is shared by all instances; it is true only while the display-thread block in
	 * accion is running.
	 */
	public static boolean Andando;

	public BugAndando(ASentencia sentencia, Pizarra pizarra)
	{
		super(sentencia);
		this.pizarra=pizarra;
		frames=framesV;
		framesM=framesVM;
		ruta="sentencias/pasoV";
		// Messages drawn as a horizontal line in the sequence use the horizontal frames; every
		// other statement keeps the vertical ones.
		if (sentencia instanceof FocoFuente && ((FocoFuente)sentencia).isMensajeLinealDeSecuencia())
		{
			frames=framesH;
			framesM=framesHM;
			ruta="sentencias/pasoH";
		}
		// The animation plays during construction; in a subclass that overrides accion() this call
		// runs the override instead.
		accion();
	}

	public Image getImagenActual()
	{
		// The last frame is the pose the bug keeps after the animation ends.
		return frames[4];
	}
	public IMarca accion()
	{
		return accion(false);
	}
	public IMarca accion(boolean depurar)
	{
		// syncExec runs the block on the display's thread and blocks the caller until it ends, so
		// accion returns only after all five frames have been drawn.
		pizarra.canvas.getDisplay().syncExec(()->
		{
				Andando=true;
				for (int i=0;i<5;i++)
				{
					// Without an icon the image change is skipped, but the board is still redrawn
					// and the delay still runs.
					if (icono!=null)
						icono.setRutaEImagen("AIA_GaleriaGrafica_UML/" + ruta + i + ".png", frames[i]);
					pizarra.actualizar();
					// espera activa entre cuadros de la animacion
					long t=System.currentTimeMillis();
					while ((System.currentTimeMillis()-t)<TIEMPO_DE_PRESENTACION)
					{}
				}
				Andando=false;
		});
		return this;
	}
	public IMarca verificar(boolean estaDepurando,Pizarra pizarra,boolean esLaClase, boolean esElObjeto, boolean esElMetodo, boolean esLaLinea, boolean sigueEnElmismoSitio)
	{
		// Branches are tested in order, so a statement chosen for testing takes precedence over
		// every debug state.
		if (sentencia.estaEscogidoParaPrueba())
		{
			// Only at class or object level is the test point stored as the statement's mark;
			// otherwise a waiting bug is returned without being stored.
			if (esLaClase||esElObjeto)
				return sentencia.marcaDeDepuracion=new PuntoDePrueba(sentencia);
			else
				return new BugEsperando(sentencia);
		}
		else if (!esElMetodo&&estaDepurando)
		{
			// Outside the current method, a statement whose signature text contains return goes
			// straight back to its initial look.
			if (sentencia.firma!=null && sentencia.firma.getTexto().contains("return"))
				return sentencia.marcaDeDepuracion=sentencia.inicial.accion();
			else
			{
				// When continuing, a breakpoint line fades toward a BugPunto and any other line is
				// restored; when not continuing, the bug waits.
				if (com.hd.logica.procesos.Escritor.esContinue)
				{
					if (sentencia.estaEscogidoParaDepuracion())
					{
						return sentencia.marcaDeDepuracion=new BugDesvaneciendo(sentencia,this.pizarra,null,BugPunto.class);
					}
					else
						return sentencia.marcaDeDepuracion=sentencia.inicial.accion();
				}
				else
					return new BugEsperando(sentencia);
			}
		}
		else if (sentencia.estaDepurandoEnEstaLinea)
		{
			if (Escritor.esContinue)
			{
				// Continuing with no input pending: a cycling bug if execution stays on the same
				// spot, otherwise a new walking bug.
				if (!com.hd.logica.procesos.Lector.esperando)
					return sentencia.marcaDeDepuracion=sigueEnElmismoSitio?new BugCiclando(sentencia,pizarra):new BugAndando(sentencia, pizarra);
				else
				{
					// Input is pending while continuing, so the bug fades out toward a breakpoint
					// mark or toward the Inicial mark; the cast requires sentencia.inicial to be
					// an Inicial.
					if (sentencia.estaEscogidoParaDepuracion())
					{
						return sentencia.marcaDeDepuracion=new BugDesvaneciendo(sentencia,this.pizarra,null,BugPunto.class);
					}
					else
						return sentencia.marcaDeDepuracion=new BugDesvaneciendo(sentencia,this.pizarra,(Inicial)sentencia.inicial,null);
				}
			}
			else if (com.hd.logica.procesos.Lector.esperando)
			{
				// Paused on this line while input is awaited shows the input bug.
				return sentencia.marcaDeDepuracion=new BugEntrada(sentencia);
			}
			else
			{
				// Paused here with no input pending keeps this mark unchanged.
				return sentencia.marcaDeDepuracion=this;
			}
		}
		else if (sentencia.estaEscogidoParaDepuracion())
		{
			// The debugger has left this line: fade toward a breakpoint mark if the line has one,
			// else toward the initial look.
			return sentencia.marcaDeDepuracion=new BugDesvaneciendo(sentencia,this.pizarra,null,BugPunto.class);
		}
		else
			return sentencia.marcaDeDepuracion=new BugDesvaneciendo(sentencia,this.pizarra,(Inicial)sentencia.inicial,null);
	}
}
