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

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
public class MirableLLamable
{
	public MirableLLamable(Pizarra p0, AGrafo p1, DialogoGUI p2)
	{
	}

	public Table llenarDialogoDeLLamablesYVisores(Composite p0, int p1)
	{
		return null;
	}

	public MirableLLamable()
	{
	}

}
