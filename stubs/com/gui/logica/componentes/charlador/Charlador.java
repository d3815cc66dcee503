// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.charlador;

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

import fGrafico.IPizarra;
public class Charlador
{
	public void setMensaje(String p0)
	{
	}

	public void setPosicionX(int p0)
	{
	}

	public void setPosicionY(int p0)
	{
	}

	public void dibujar(GC p0, IPizarra p1, boolean p2, Object p3)
	{
	}

	public Charlador()
	{
	}

}
