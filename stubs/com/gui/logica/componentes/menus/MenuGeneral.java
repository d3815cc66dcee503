// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.menus;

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
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
public class MenuGeneral
{
	public void ponerSeparador(Menu p0)
	{
	}

	protected void ponerDocumentacion(Nodo p0, Menu p1, MouseEvent p2, String p3)
	{
	}

	protected void ponerMetrica(Nodo p0, Menu p1, MouseEvent p2, String p3, boolean p4)
	{
	}

	protected void ponerMetrica(Nodo p0, Menu p1, MouseEvent p2, String p3)
	{
	}

	public boolean existeElPluing(String p0)
	{
		return false;
	}

	public void montarLaGeneracionDeUnDiagrama(Nodo p0, Menu p1, MenuItem p2, Pizarra p3, String[] p4)
	{
	}

	public MenuGeneral()
	{
	}

}
