// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.componentes.preferencias;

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

import com.aia.logica.api.IPreferenciable;
import com.librerias.Preferencias;
public class DPreferencias
{
	public static CTabFolder montarFolder(Composite p0, String p1, String p2)
	{
		return null;
	}

	public static void llenarItem(CTabFolder p0, Composite p1, String p2, Image p3)
	{
	}

	public static Preferencias mngPreferencias;
	public static Button crearBotonDeColor(Object p0, Composite p1, String p2, String p3, String p4)
	{
		return null;
	}

	public static Button crearBotonDeBooleano(boolean[] p0, Composite p1, String p2, String p3, String p4)
	{
		return null;
	}

	public static void crearLinkDeValoresPorDefecto(Composite p0, Listener p1, GridData p2)
	{
	}

	public static void reiniciarBotonDeColor(Button p0, Object p1, String p2, String p3)
	{
	}

	public static boolean reiniciarBoleano(Button p0, String p1, String p2)
	{
		return false;
	}

	public static boolean sacarBoolean(String p0, String p1, boolean p2)
	{
		return false;
	}

	public static void cargarColor(String p0, String p1, Object p2)
	{
	}

	public Section SPropiedad;
	public void adicionarPreferenciable(IPreferenciable p0)
	{
	}

	public DPreferencias()
	{
	}

}
