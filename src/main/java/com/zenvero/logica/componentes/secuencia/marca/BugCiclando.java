/*
 * Walking-bug variant that plays a cycling animation for a statement the debugger stays on.
 * Because accion() is overridden to return null, the call in the inherited constructor draws
 * nothing. This constructor then swaps in the cycling frames and path and plays them. verificar is
 * inherited, so the next step is chosen as for a walking bug.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import org.eclipse.swt.graphics.Image;

public class BugCiclando extends BugAndando
{
	static final long serialVersionUID = 1705197203L;
	public static final Image[] framesVC = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoVC0.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoVC1.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoVC2.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoVC3.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoVC4.png") };
	public static final Image[] framesHC = { MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoHC0.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoHC1.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoHC2.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoHC3.png"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/pasoHC4.png") };


	public BugCiclando(ASentencia sentencia, Pizarra pizarra)
	{
		super(sentencia, pizarra);
		frames=framesVC;
		ruta="sentencias/pasoVC";
		if (sentencia instanceof FocoFuente && ((FocoFuente)sentencia).isMensajeLinealDeSecuencia())
		{
			frames=framesHC;
			ruta="sentencias/pasoHC";
		}
		// Calls the one-argument version directly because accion() here does not animate; a
		// horizontal message, for example, plays pasoHC0 to pasoHC4.
		accion(false);
	}
	public IMarca accion()
	{
		// Returning null here also turns off the animation in the superclass constructor.
		return null;
	}
}
