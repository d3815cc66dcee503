// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.apariencia;

import java.util.*;
import java.util.List;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.events.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.*;

public class Color
{
	public Color(int p0, int p1, int p2)
	{
	}

	public int r;
	public int g;
	public int b;
	public com.apariencia.Color clonar()
	{
		return null;
	}

	public Color()
	{
	}

}
