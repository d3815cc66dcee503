// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.modificadoresDeTexto;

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
import fGrafico.IModificadorDeTexto;
public class ModificadorConImagenYColor implements IModificadorDeTexto
{
	public ModificadorConImagenYColor(String p0, Album p1, boolean p2, Object p3)
	{
	}

	public void setImagenPresentable(boolean p0)
	{
	}

	public void sinPrimerCaracter(boolean p0)
	{
	}

	public ModificadorConImagenYColor()
	{
	}

}
