// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import java.util.*;
import java.util.List;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.events.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.graphics.Color;
import java.awt.Dimension;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.*;

import com.componentes.Punto;
import fGrafico.INodo;
import fGrafico.IPizarra;
public abstract class ARecta
{
	public void setOffsetPuntoInicial(Punto p0)
	{
	}

	public void setOffsetPuntoFinal(Punto p0)
	{
	}

	public void setMovimientoLibre(boolean p0)
	{
	}

	public Punto getPuntoInicial()
	{
		return null;
	}

	public Punto getPuntoFinal()
	{
		return null;
	}

	public INodo getNodoFuente()
	{
		return null;
	}

	public INodo getNodoObjetivo()
	{
		return null;
	}

	public void setTipoDeMovimientoLibre(int p0)
	{
	}

	public void setTipoDeConexionLibre(int p0)
	{
	}

	public void setEscogido(boolean p0)
	{
	}

	public int[] extraerPosicionRelativaDelNodo(IPizarra p0, INodo p1)
	{
		return null;
	}

	public void setNodoFuente(INodo p0)
	{
	}

	public void mouseUp(MouseEvent p0)
	{
	}

	public void setNodoObjetivo(INodo p0)
	{
	}

	public void pintarPuntosDeEscogencia(GC p0)
	{
	}

	public Punto getPuntoPreInicial()
	{
		return null;
	}

	public Punto getPuntoPreFinal()
	{
		return null;
	}

	public void hallarPuntoIntermedio(Punto p0, Punto p1, Punto p2, float p3)
	{
	}

	public void setContenido(Object p0)
	{
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public boolean isEscogido()
	{
		return false;
	}

	public Punto getOffsetPuntoInicial()
	{
		return null;
	}

	public Punto getOffsetPuntoFinal()
	{
		return null;
	}

	public boolean isMovimientoLibre()
	{
		return false;
	}

	public int getTipoDeConexionLibre()
	{
		return 0;
	}

	public void getPuntosIntermedios(Punto p0, Punto p1)
	{
	}

	public void dibujar(IPizarra p0, GC p1)
	{
	}

	public ARecta()
	{
	}

}
