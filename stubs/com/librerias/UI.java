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

public class UI
{
	public static UI ui;
	public static int TEXTO_DE_SEPARADOR_AL_CENTRO;
	public static int TEXTO_DE_SEPARADOR_AL_INICIO;
	public Composite crearComposite(Object p0, int p1)
	{
		return null;
	}

	public Composite[] crearSeccion(Composite p0, String p1, int p2, boolean p3)
	{
		return null;
	}

	public Button crearBoton(Object p0, String p1, int p2)
	{
		return null;
	}

	public Label crearSeparador(Composite p0, int p1)
	{
		return null;
	}

	public Form crearFormaEncuadrada(Composite p0, String p1)
	{
		return null;
	}

	public Table crearTabla(Object p0, int p1)
	{
		return null;
	}

	public Composite[] crearSeccion(Composite p0, String p1, int p2, boolean p3, boolean p4, boolean p5)
	{
		return null;
	}

	public Label crearLabel(Object p0, String p1)
	{
		return null;
	}

	public Combo crearCombo(Object p0, int p1)
	{
		return null;
	}

	public ExpandableComposite crearExpandibleComposite(Composite p0, String p1, int p2, boolean p3)
	{
		return null;
	}

	public Hyperlink crearLink(Object p0, String p1, int p2)
	{
		return null;
	}

	public Composite crearSeparadorConTexto(Composite p0, Object p1, int p2)
	{
		return null;
	}

	public Group crearAgrupacion(Object p0, int p1, GridData p2, String p3, int p4, boolean p5)
	{
		return null;
	}

	public Form crearSubForma(Composite p0, String p1)
	{
		return null;
	}

	public void adaptar(Object p0)
	{
	}

	public Text crearTexto(Object p0, String p1)
	{
		return null;
	}

	public Text crearTexto(Object p0, String p1, int p2)
	{
		return null;
	}

	public Section crearSubSeccion(Composite p0, String p1, int p2, boolean p3, boolean p4)
	{
		return null;
	}

	public ToolBar crearBarraDeSeccion(Section p0)
	{
		return null;
	}

	public Form crearForma(Shell p0, String p1)
	{
		return null;
	}

	public Text crearTextoEstilo(Object p0, String p1, int p2)
	{
		return null;
	}

	public Composite[] crearSeccion(Composite p0, String p1, int p2, boolean p3, boolean p4)
	{
		return null;
	}

	public Combo crearComboAgrupado(Composite p0, int p1, GridData p2, String p3, int p4, String[] p5)
	{
		return null;
	}

	public Combo crearComboAgrupado(Composite p0, int p1, GridData p2, String p3, int p4)
	{
		return null;
	}

	public Button crearBotonAgrupado(Composite p0, int p1, GridData p2, String p3, String p4, int p5)
	{
		return null;
	}

	public Group crearAgrupacionDeCampo(Composite p0, int p1, GridData p2, String p3, int p4, boolean p5)
	{
		return null;
	}

	public Text crearTextoAgrupado(Composite p0, int p1, GridData p2, String p3, String p4)
	{
		return null;
	}

	public UI()
	{
	}

}
