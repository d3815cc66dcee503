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

import com.fGrafico.logica.corazon.grafo.Nodo;
public class GRecurso
{
	public GRecurso(Nodo p0, DialogoGUI p1)
	{
	}

	public Object recursos;
	public void crearGrupoDeEspecificacionDeRecursos(Composite p0, String p1)
	{
	}

	public void crearBotonesDeRemplazarAdicionarCaracteristica(Composite p0, Object p1)
	{
	}

	public void llenarGrupoDeRecursosDelClasificador(Composite p0, Nodo p1)
	{
	}

	public GRecurso()
	{
	}

}
