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

import com.componentes.Punto;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import fGrafico.IPizarra;
public abstract class AGrafo extends AElementoVisual implements ICategoria
{
	public int getPosicionX()
	{
		return 0;
	}

	public int getPosicionY()
	{
		return 0;
	}

	public void setPosicionX(int p0)
	{
	}

	public void setPosicionY(int p0)
	{
	}

	public void setEscogido(boolean p0)
	{
	}

	public boolean isEscogido()
	{
		return false;
	}

	public int getAncho()
	{
		return 0;
	}

	public int getAlto()
	{
		return 0;
	}

	public void dibujar(GC p0, IPizarra p1, boolean p2, Object p3)
	{
	}

	public void restringirMovimientoAlrededorDeUnPerimetro(Punto p0, Dimension p1, int p2)
	{
	}

	public int getPosicionXRelativaHastaELContenedor(Object p0, Object p1)
	{
		return 0;
	}

	public int getPosicionYRelativaHastaELContenedor(Object p0, Object p1)
	{
		return 0;
	}

	public String getNombre()
	{
		return null;
	}

	public boolean isSobrepasado()
	{
		return false;
	}

	public boolean isTrabajando()
	{
		return false;
	}

	public void setPresentado(boolean p0)
	{
	}

	public boolean isPresentado()
	{
		return false;
	}

	public void setAlto(int p0)
	{
	}

	public boolean determinarEscogencia(MouseEvent p0)
	{
		return false;
	}

	public boolean isVisible()
	{
		return false;
	}

	public void presentarDialogo(IPizarra p0, Object p1, int p2)
	{
	}

	public void presentarMenu(Object p0, Menu p1, MouseEvent p2)
	{
	}

	public List getComportamiento()
	{
		return null;
	}

	public String getNombreEnrutado()
	{
		return null;
	}

	public String getNombreSimple()
	{
		return null;
	}

	public void setAtadoresHorizontalesAbajo(IAtador[] p0)
	{
	}

	public void setAtadoresHorizontalesArriba(IAtador[] p0)
	{
	}

	public void setAtadoresVerticalesDerecha(IAtador[] p0)
	{
	}

	public void setAtadoresVerticalesIzquierda(IAtador[] p0)
	{
	}

	public void setBarra(IBarraDeCaracteristica p0)
	{
	}

	public AGrafo()
	{
	}

}
