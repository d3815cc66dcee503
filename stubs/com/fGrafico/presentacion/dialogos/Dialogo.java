// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.presentacion.dialogos;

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

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
public class Dialogo
{
	public static int OPCION;
	public void mostrar()
	{
	}

	public static int ANCHO;
	public static int ALTO_DE_FOLDER;
	public int ancho;
	public static int MARGEN;
	public int alto;
	public static int ALTO_DE_PUBLICIDAD;
	public static int ALTO_DE_OK_CANCEL;
	public int altoDeFuenteDePublicidad;
	public int yTextoDeVisibilidad;
	public int xTextoDeVisibilidad;
	public Dialogo(Shell p0)
	{
	}

	public Dialogo(Shell p0, int p1)
	{
	}

	protected void dibujarImagenDeFondo(GC p0)
	{
	}

	public Canvas publicidad;
	public CTabFolder hojasDelDialgo;
	public Object[] getArcoAsociadaAlaNotaYClase(ADibujo p0)
	{
		return null;
	}

	protected void extraerInformacion()
	{
	}

	protected void cancelar()
	{
	}

	protected void cargarHojasDelDialogo()
	{
	}

	protected String getTextoDePublicidad()
	{
		return null;
	}

	protected void inicializacion()
	{
	}

	public Dialogo()
	{
	}

}
