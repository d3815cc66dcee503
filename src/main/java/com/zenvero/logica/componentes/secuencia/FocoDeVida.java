/*
 * A group bound to an Objeto that acts as the top of the statement container chain. Its overrides
 * answer false, null or do nothing, which ends the upward recursion started in ASentencia. It
 * outlines its own box only while hovered or receiving an insertion, draws its child statements
 * whenever expanded, and keeps its Y position below the point where the object's messages begin.
 */
package com.zenvero.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.componentes.secuencia.reglas.ReglaParaNinguno;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;

public class FocoDeVida
extends Grupo 
{
	static final long serialVersionUID = 1705197206;
	Objeto objeto;

	public FocoDeVida(int x, int y, int ancho, int alto, IModificadorDeTexto modificador, Objeto objeto) 
	{
		super(x, y, ancho, alto, modificador, new ReglaParaNinguno(), null);
		this.objeto = objeto;
	}
	 /**
	  * Compares by identity with each child node's graph and returns -1 when the statement is not
	  * a direct child.
	  */
	 public int getIndiceDeLaSentencia(ASentencia sentencia)
	 {
		 for(int i=0; i<sentencias.size(); i++)
		 {
			 if(sentencias.get(i).getGrafo() == sentencia)
			 {
				 return i;
			 }
		 }
		 return -1;
	 }
	
	/**
	 * Ends the upward search begun in ASentencia.hayAlgunContenedorEscogido.
	 */
	@Override
	public boolean hayAlgunContenedorEscogido() 
	{
		return false;
	}
	@Override
	public Mensaje getMensajePropietario()
	{
		return null;
	}
	/**
	 * Intentionally empty, so deselection climbing up the containers stops here.
	 */
	@Override
	public void desescogerConetenedores() 
	{
	}
	@Override
	public void dibujar(GC pintor, IPizarra pizarra , boolean aColor, Object token) 
	{
		// Dimensions are recomputed first, then clamped to at least 2 high and 8 wide. The box is
		// drawn only when expanded and hovered (or the object is hovered, or an insertion point
		// exists), and only while the board is creating or the group has children and is itself
		// hovered.
		determinarDimensionesDelRectanguloVerticalmente(null);
		if (isVisible())
		{
			alto=alto <2?2:alto;
			ancho=ancho <8?8:ancho;
			if((isSobrepasado() || objeto.isSobrepasado() || hayIndiceDeInsersion() ) && expandido && (((Pizarra)pizarra).estaCreando() || (!sentencias.isEmpty() && isSobrepasado())))//este dibujo se podria optimisar
			{
				if(isSombreado())
				{
					sombrear(pintor);			
				}
				if(isRellenado())
				{
					rellenar(pintor, aColor);			
				}
				if(isCortoneado())
				{
					contornear(pintor);
				}
			}
		}
		if (expandido)
		{					
			dibujarSentencias(pintor, pizarra,aColor);			
		}
	}
	@Override
	public void mouseMove(MouseEvent e)
	{
		super.mouseMove(e);
		// Hover state is recomputed after the superclass has handled the move.
		sobrepasado = determinarSobrepaso(e);
	}


	@Override
	public void setPosicionY(int posicionY) 
	{
		// Clamps Y to the object's Y plus its message start space: with 100 and 30, a requested
		// 120 becomes 130.
		super.setPosicionY( posicionY<= objeto.getPosicionY() + objeto.geteEspacionDeInicioDeMensajes() ? objeto.getPosicionY() + objeto.geteEspacionDeInicioDeMensajes() :  posicionY);
	}
	/**
	 * Movable if the superclass allows it, or if any child statement is selected while this group
	 * is pressed.
	 */
	public boolean isMovible()
	{
		boolean b=false;
		for(final Nodo nodo:sentencias)
		{
			if(nodo.getGrafo().isEscogido())
			{
				b=true;
				break;
			}
		}
		if (!super.isMovible() && !(b && isPresionado() ) )
		{
			return false;
		}
		return true;
	}
	/**
	 * Starts the accumulated height at ESPACIO_Y (2) rather than the 18 of ALTO_ACUMULADO_INICIAL.
	 */
	protected int getAltoAcumuladoInicial()
	{
		return ESPACIO_Y;
	}
	public void setObjeto(Objeto objeto)
	{
		this.objeto=objeto;
	}
}
