// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo.terminal;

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
public abstract class ATerminal
{
	public void setPosicion(Punto p0)
	{
	}

	public void darVectorDeGiro(Punto p0, Punto p1)
	{
	}

	public void dibujar(GC p0, Object p1, boolean p2, Object p3)
	{
	}

	public ATerminal()
	{
	}

}
