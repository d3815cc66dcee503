// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.gestorDeSatelites;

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

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import fGrafico.IPizarra;
public class GestorDeSatelites
{
	public IAtador[] atadoresVerticalesIzquierda;
	public IAtador[] atadoresVerticalesDerecha;
	public void prenderDecoradores(GC p0, IPizarra p1, boolean p2)
	{
	}

	public GestorDeSatelites(ADibujo p0)
	{
	}

	public void interrumpirDecoradoresYBarra(Thread p0)
	{
	}

	public void dibujarTodosLosAtadoresYBarra(GC p0, IPizarra p1, boolean p2)
	{
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public void propagarEventoHaciaTodosLosAtadores(MouseEvent p0, int p1)
	{
	}

	public boolean mouseMove(MouseEvent p0)
	{
		return false;
	}

	public void mouseUp(MouseEvent p0)
	{
	}

	public boolean activo;
	public IAtador[] atadoresHorizontalesAbajo;
	public IAtador[] atadoresHorizontalesArriba;
	public IBarraDeCaracteristica barra;
	public static Thread presentacion;
	public boolean hayAlgunAtadorOBarraTrabajando()
	{
		return false;
	}

	public GestorDeSatelites()
	{
	}

}
