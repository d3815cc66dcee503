// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.adaptador;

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

import com.fGrafico.logica.corazon.grafo.Nodo;
import fGrafico.IAtable;
import fGrafico.INodo;
public class AdaptadorAtable implements IAtable
{
	public void setNodoFuente(Nodo p0)
	{
	}

	public void setNodoObjetivo(INodo p0)
	{
	}

	public List<String[]> leerElArchivoXML()
	{
		return null;
	}

	public void crearElArchivoXML(List<String[]> p0)
	{
	}

	public INodo nodoFuente;
	public List<String[]> getFuentesContraSusObjetivos()
	{
		return null;
	}

	public void setFuentesContraSusObjetivos(List<String[]> p0)
	{
	}

	public boolean isAtableAlNodoFuente(INodo p0)
	{
		return false;
	}

	public boolean isAtableAlNodoObjetivo(INodo p0)
	{
		return false;
	}

	public AdaptadorAtable()
	{
	}

}
