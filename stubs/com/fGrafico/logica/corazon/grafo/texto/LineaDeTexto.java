// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.texto;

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
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;
import fGrafico.IVerificadorDeSintaxis;
public class LineaDeTexto extends ATexto implements ILineaDeTexto
{
	public LineaDeTexto(String p0, Object p1, byte p2, Object p3)
	{
	}

	public LineaDeTexto(String p0, byte p1)
	{
	}

	public LineaDeTexto(String p0, Object p1, byte p2)
	{
	}

	public void setAlineacion(Object p0)
	{
	}

	public void setUbicacion(byte p0)
	{
	}

	public int getUbicacion()
	{
		return 0;
	}

	public Object getAlineacion()
	{
		return null;
	}

	public void setVerificador(IVerificadorDeSintaxis p0)
	{
	}

	public LineaDeTexto getCopia()
	{
		return null;
	}

	public void firmar()
	{
	}

	public IModificadorDeTexto getModificadorDeTexto()
	{
		return null;
	}

	public Point getDimension(String p0, GC p1)
	{
		return null;
	}

	public void setPosicionXRelativa(int p0)
	{
	}

	public void setPosicionYRelativa(int p0)
	{
	}

	public boolean isEditando()
	{
		return false;
	}

	public Text getCampoDeTexto()
	{
		return null;
	}

	public IVerificadorDeSintaxis getVerificador()
	{
		return null;
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public void mouseDoubleClick(MouseEvent p0)
	{
	}

	public void setPosicion(Punto p0)
	{
	}

	public void setGiro(Punto p0, Punto p1)
	{
	}

	public Punto pasarPuntoPorElSistemaCoordenado(Punto p0)
	{
		return null;
	}

	public void setGiro(float p0)
	{
	}

	public boolean isPresionado()
	{
		return false;
	}

	public void mouseUp(MouseEvent p0)
	{
	}

	public void setModificadorDeTexto(IModificadorDeTexto p0)
	{
	}

	public void setTextoSubrayado(boolean p0)
	{
	}

	public String texto;
	public int ancho;
	public int alto;
	protected void presentarTexto(String p0, int p1, int p2, GC p3, IPizarra p4, boolean p5)
	{
	}

	public void setAnchoDeAjuste(int p0)
	{
	}

	public void setAjustableEnAncho(boolean p0)
	{
	}

	public String sacarTextoAjustadoAlAncho(GC p0)
	{
		return null;
	}

	public void setComponenteDecorable(Object p0)
	{
	}

	public void setTextoItalico(boolean p0)
	{
	}

	public void setCreado(boolean p0)
	{
	}

	public boolean isCreado()
	{
		return false;
	}

	public LineaDeTexto(String p0, ComponenteVisual p1)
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

	public String getTexto()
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

	public void setTexto(String p0)
	{
	}

	public void setVisible(boolean p0)
	{
	}

	public LineaDeTexto()
	{
	}

}
