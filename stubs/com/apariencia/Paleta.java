// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.apariencia;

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

public class Paleta
{
	public Paleta(String p0)
	{
	}

	public void setColor(String p0, com.apariencia.Color p1)
	{
	}

	public void setPropiedad(String p0, boolean p1)
	{
	}

	public String getNombre()
	{
		return null;
	}

	public com.apariencia.Color getColor(String p0)
	{
		return null;
	}

	public boolean getPropiedad(String p0)
	{
		return false;
	}

	public Paleta()
	{
	}

}
