// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo;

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
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.central.CentralEnFlecha;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnCirculo;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.ARecta;
import fGrafico.IAtable;
import fGrafico.IContenedorDeGrafos;
import fGrafico.IMultiIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;
public class Arco extends AGrafo
{
	public INodo getNodoFuente()
	{
		return null;
	}

	public INodo getNodoObjetivo()
	{
		return null;
	}

	public Object getColor()
	{
		return null;
	}

	public ARecta getImplementadorDeRecta()
	{
		return null;
	}

	public void setImplemetadorDeRecta(ARecta p0)
	{
	}

	public void setColor(com.apariencia.Color p0)
	{
	}

	public void setCreado(boolean p0)
	{
	}

	public boolean isCreado()
	{
		return false;
	}

	public Punto getPuntoInicial()
	{
		return null;
	}

	public Punto getPuntoFinal()
	{
		return null;
	}

	public AdaptadorAtable getRegla()
	{
		return null;
	}

	public void setNodoFuente(INodo p0)
	{
	}

	public void setTerminalInicial(TerminalEnCirculo p0)
	{
	}

	public void setNodoObjetivo(INodo p0)
	{
	}

	public INodo unirRectasSegementadas(Arco p0, Object p1)
	{
		return null;
	}

	public void setRegla(IAtable p0)
	{
	}

	public Arco(String p0, IMultiIcono p1, Object p2, Object p3, Object p4, boolean p5)
	{
	}

	public com.apariencia.Color color;
	public void setTrazoContinuo(boolean p0)
	{
	}

	public Arco(String p0, IMultiIcono p1, Object p2, Object p3, Object p4, String p5, boolean p6)
	{
	}

	public INodo nodoFuente;
	public INodo nodoObjetivo;
	public ARecta implementadorDeRecta;
	public IAtable regla;
	public ATerminal terminalInicial;
	public ATerminal terminalFinal;
	public void determinarContenedorDelArco(IPizarra p0, IContenedorDeGrafos p1, IContenedorDeGrafos p2)
	{
	}

	public void liberar()
	{
	}

	public void setContinuidadDelTrazo(GC p0)
	{
	}

	public boolean estaMedioAtado()
	{
		return false;
	}

	public void dibujarArcoPorConectar(IPizarra p0, GC p1, Punto p2, Punto p3, Punto p4, Punto p5, Punto p6, Punto p7)
	{
	}

	public boolean estaAtado()
	{
		return false;
	}

	public void dibujarArcoConectado(IPizarra p0, GC p1, Punto p2, Punto p3, Punto p4, Punto p5, Punto p6, Punto p7)
	{
	}

	protected void dibujarTerminales(GC p0, boolean p1, Punto p2, Punto p3, Punto p4, Punto p5)
	{
	}

	protected void dibujarCentral(GC p0, boolean p1, Punto p2, Punto p3)
	{
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public void setTrabajando(boolean p0)
	{
	}

	public void mouseMove(MouseEvent p0)
	{
	}

	public void mouseDoubleClick(MouseEvent p0)
	{
	}

	public void mouseUp(MouseEvent p0)
	{
	}

	public Punto puntoInicial;
	public Punto puntoFinal;
	public CentralEnFlecha central;
	public Arco getArcoEscogido(List p0)
	{
		return null;
	}

	public AGrafo getContenedorDelActualNodo(AGrafo p0)
	{
		return null;
	}

	public AElementoVisual elementoVisualEnElQueEstaContenido;
	public void atar(MouseEvent p0, AGrafo p1)
	{
	}

	public boolean atarElNodo(INodo p0, MouseEvent p1, IPizarra p2, Arco p3)
	{
		return false;
	}

	public boolean presionado;
	public Object contenido;
	public boolean escogido;
	public void reubicarArco(IPizarra p0, IContenedorDeGrafos p1)
	{
	}

	protected boolean isPresentable()
	{
		return false;
	}

	public void setIconos(MultiIcono p0)
	{
	}

	public boolean isLiberado()
	{
		return false;
	}

	public Arco getCopia()
	{
		return null;
	}

	public Vector getLineasDeTextos()
	{
		return null;
	}

	public Arco getMensajeContenedor()
	{
		return null;
	}

	public Arco()
	{
	}

}
