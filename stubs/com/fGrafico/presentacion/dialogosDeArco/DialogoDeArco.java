// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.presentacion.dialogosDeArco;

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

import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import fGrafico.IPizarra;
public class DialogoDeArco extends Dialogo
{
	public DialogoDeArco(Shell p0, int p1, Arco p2, IPizarra p3)
	{
	}

	public Arco arco;
	public IPizarra pizarra;
	public void llenarDialogoDeRecta(Composite p0)
	{
	}

	public void setArco(Arco p0)
	{
	}

	public DialogoDeArco()
	{
	}

}
