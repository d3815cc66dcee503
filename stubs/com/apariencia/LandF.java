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

public class LandF
{
	public static org.eclipse.swt.graphics.Color SWT_COLOR_DE_CUERPO_DE_DIALOGO;
	public static org.eclipse.swt.graphics.Color SWT_COLOR_DE_CABEZA_DE_DIALOGO;
	public static org.eclipse.swt.graphics.Color SWT_BLANCO_REAL;
	public static void adicionarPaleta(Paleta p0)
	{
	}

	public static Paleta paletaActual;
	public static void posicionarPaleta(Object p0)
	{
	}

	public static com.apariencia.Color COLOR_TEXTO;
	public static com.apariencia.Color COLOR_DE_LINEA;
	public static com.apariencia.Color COLOR_DE_FONDO;
	public static org.eclipse.swt.graphics.Color SWT_BLANCO;
	public static org.eclipse.swt.graphics.Color SWT_SOMBRA_OSCURA;
	public static org.eclipse.swt.graphics.Color SWT_SOMBRA_CLARA;
	public static org.eclipse.swt.graphics.Color SWT_COLOR_DE_FUENTE_DE_FORMA;
	public static com.apariencia.Color COLOR_DE_FONDO_CLARO;
	public static org.eclipse.swt.graphics.Color SWT_COLOR_DE_BARRA;
	public LandF()
	{
	}

}
