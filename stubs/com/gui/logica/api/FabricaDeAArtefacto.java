// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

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

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.fabricas.AFabrica;
import fGrafico.IPizarra;
public abstract class FabricaDeAArtefacto extends AFabrica
{
	public FabricaDeAArtefacto(Object p0)
	{
	}

	public IPizarra pizarra;
	public IAtador crearAtador(Object p0, Object p1, FabricaDeAArtefacto p2, Object p3, String p4, Image p5)
	{
		return null;
	}

	public IBarraDeCaracteristica crearBarra(int p0)
	{
		return null;
	}

	protected Nodo crearElNodo(ICategoria p0, String p1, String[] p2, Album p3)
	{
		return null;
	}

	protected Nodo crearElNodo(AGrafo p0, String p1, String[] p2, Album p3)
	{
		return null;
	}

	protected void ponerAtadores(ICategoria p0)
	{
	}

	protected void ponerBarra(ICategoria p0, Nodo p1)
	{
	}

	public FabricaDeAArtefacto()
	{
	}

}
