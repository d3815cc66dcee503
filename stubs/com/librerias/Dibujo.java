// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.librerias;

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

public class Dibujo
{
	public static int[] calcularDiferenciasEnXYDeElepiseExterna(int p0, int p1)
	{
		return null;
	}

	public static void rellenarElipse(GC p0, int p1, int p2, int p3, int p4)
	{
	}

	public static void dibujarElipse(GC p0, int p1, int p2, int p3, int p4)
	{
	}

	public Dibujo()
	{
	}

}
