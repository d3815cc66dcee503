// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.texto;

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
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
public class Cadena extends ATexto
{
	public LineaDeTexto getLineaDeTexto()
	{
		return null;
	}

	public void setOffset(Punto p0)
	{
	}

	public void setUbicado(boolean p0)
	{
	}

	public void setPosicion(Punto p0)
	{
	}

	public void darVectorDeGiro(Punto p0, Punto p1)
	{
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public void mouseMove(MouseEvent p0)
	{
	}

	public void mouseDoubleClick(MouseEvent p0)
	{
	}

	public void mouseUp(MouseEvent p0)
	{
	}

	public Cadena(LineaDeTexto p0)
	{
	}

	public void setLineaDeTexto(LineaDeTexto p0)
	{
	}

	public Cadena()
	{
	}

	public List getComportamiento()
	{
		return null;
	}

	public String getNombreEnrutado()
	{
		return null;
	}

	public String getNombreSimple()
	{
		return null;
	}

	public void setAtadoresHorizontalesAbajo(IAtador[] p0)
	{
	}

	public void setAtadoresHorizontalesArriba(IAtador[] p0)
	{
	}

	public void setAtadoresVerticalesDerecha(IAtador[] p0)
	{
	}

	public void setAtadoresVerticalesIzquierda(IAtador[] p0)
	{
	}

	public void setBarra(IBarraDeCaracteristica p0)
	{
	}

}
