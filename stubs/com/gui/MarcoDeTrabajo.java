// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui;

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

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.gui.presentacion.explorador.Explorador;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.repositorio.entidades.TMarcoGrafico;
import fGrafico.IMultiIcono;
public class MarcoDeTrabajo
{
	public static List<MarcoDeTrabajo> getListaMarcoDeTrabajos()
	{
		return null;
	}

	public MarcoGrafico getMarcoGrafico()
	{
		return null;
	}

	public Explorador getExplorador()
	{
		return null;
	}

	public static boolean isRegistrado(String p0)
	{
		return false;
	}

	public static boolean isRegistradoOtroArtefactoConEsteNombre(ADibujo p0, String p1)
	{
		return false;
	}

	public void posicionarPaleta()
	{
	}

	public MarcoDeTrabajo(TMarcoGrafico p0, Composite p1, String p2, IMultiIcono p3)
	{
	}

	public static Album albumDeGUI;
	public static ResourceBundle etiquetas;
	public MarcoDeTrabajo()
	{
	}

	protected void cargarLicenciaYPreferencias()
	{
	}

}
