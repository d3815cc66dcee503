// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.componentes;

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

public class Punto
{
	public Punto(int p0, int p1)
	{
	}

	public int x;
	public int y;
	public void setEscogido(boolean p0)
	{
	}

	public void setSobrepasado(boolean p0)
	{
	}

	public boolean isEscogido()
	{
		return false;
	}

	public boolean isSobrepasado()
	{
		return false;
	}

	public Punto()
	{
	}

}
