// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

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
import fGrafico.IFirmable;
public class GTextoComodinSimple<T>
{
	public void crearBotonesDeRemplazarAdicionarCaracteristica(Composite p0, Object p1)
	{
	}

	public void llenarGrupoDeTextoComodin(Composite p0, String p1)
	{
	}

	public List parametrosComodin;
	public GTextoComodinSimple(ADibujo p0, DialogoGUI p1)
	{
	}

	public ADibujo clasificador;
	public void existeLaCaracteristica(Object p0, List p1, IFirmable p2)
	{
	}

	public Object armar()
	{
		return null;
	}

	public void existeLaCaracteristica(Button p0, FormText p1, Text p2, List p3, IFirmable p4)
	{
	}

	public Button BAgregar;
	public FormText FMensaje;
	public void craerGrupoDeEspecificacionDeTextoComodin(Composite p0, String p1)
	{
	}

	public void existeLaCaracteristica(FormText p0, Combo p1, List p2, IFirmable p3)
	{
	}

	public Combo CParametroComodin;
	public Object armar(boolean p0)
	{
		return null;
	}

	public void adicionarListener()
	{
	}

	public GTextoComodinSimple()
	{
	}

}
