// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.compartimiento;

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
import com.gui.logica.api.uml.IOperacion;
import fGrafico.IPizarra;
public class Compartimiento
{
	public void setGrafos(List p0)
	{
	}

	public IOperacion getCaractristicaDeLaCoordenada(int p0, int p1, int p2)
	{
		return null;
	}

	public void setVisible(boolean p0)
	{
	}

	public boolean isVisible()
	{
		return false;
	}

	public int getAncho()
	{
		return 0;
	}

	public void setAncho(int p0)
	{
	}

	public int getAlto()
	{
		return 0;
	}

	public void calcularDimensionDelRectangulo(GC p0, int p1, int p2)
	{
	}

	public boolean tieneGrafos()
	{
		return false;
	}

	public boolean isDesplegado()
	{
		return false;
	}

	public Compartimiento(List p0)
	{
	}

	public void setContornoDibujable(boolean p0)
	{
	}

	public void setElementoVisualEnElQueEstaContenido(ADibujo p0)
	{
	}

	public void setPosicionX(int p0)
	{
	}

	public void setPosicionY(int p0)
	{
	}

	public void setColorDeContorno(com.apariencia.Color p0)
	{
	}

	public void dibujar(GC p0, IPizarra p1, boolean p2, Object p3)
	{
	}

	public void setSeparacionDibujable(boolean p0)
	{
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public void setVisibleBotonDespliegueContraccion(boolean p0)
	{
	}

	public Compartimiento()
	{
	}

}
