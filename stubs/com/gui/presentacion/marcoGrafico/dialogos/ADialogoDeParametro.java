// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.dialogos;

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

public class ADialogoDeParametro
{
	public void mostrar()
	{
	}

	public ADialogoDeParametro(Shell p0, IArgumentable p1)
	{
	}

	public IArgumentable gArgumentable;
	public static Button OK;
	public Object FMArgumento;
	public Text TNombre;
	public Parametro armarParametro()
	{
		return null;
	}

	public void setTextoDeForma(Object p0, String p1)
	{
	}

	public ADialogoDeParametro()
	{
	}

}
