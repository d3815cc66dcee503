// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo;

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

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import fGrafico.IDocumentador;
import fGrafico.IIcono;
import fGrafico.INodo;
public class Nodo extends AGrafo implements INodo
{
	public boolean tieneDocumentacion()
	{
		return false;
	}

	public List<IDocumentador> getDocumentadores()
	{
		return null;
	}

	public Nodo(String p0, Object p1)
	{
	}

	public void adicionarComponentesAGrafo(AGrafo p0)
	{
	}

	public List<Arco> getObservadores()
	{
		return null;
	}

	public void setDocumentadores(Object p0)
	{
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public void mouseDoubleClick(MouseEvent p0)
	{
	}

	public void mouseUp(MouseEvent p0)
	{
	}

	public void mouseMove(MouseEvent p0)
	{
	}

	public void setBorrado(boolean p0)
	{
	}

	public void notificar(Pizarra p0)
	{
	}

	public void desatar(Arco p0)
	{
	}

	public void setVisible(boolean p0)
	{
	}

	public void setActivo(boolean p0)
	{
	}

	public IIcono getImagen()
	{
		return null;
	}

	public void setIconos(MultiIcono p0)
	{
	}

	public Nodo()
	{
	}

	public void atar(Arco p0)
	{
	}

	public List<AGrafo> getComponentesAGrafo()
	{
		return null;
	}

	public AGrafo getGrafo()
	{
		return null;
	}

}
