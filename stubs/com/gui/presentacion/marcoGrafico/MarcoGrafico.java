// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico;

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
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.gui.logica.api.IMotor;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;
public class MarcoGrafico
{
	public static IMotor motor;
	public Pizarra getPizarra()
	{
		return null;
	}

	public String getNombreDeArchivo()
	{
		return null;
	}

	public String getRutaDelPaquete()
	{
		return null;
	}

	public Image getIcono()
	{
		return null;
	}

	public MarcoGrafico(IMediador p0, TMarcoGrafico p1, Composite p2)
	{
	}

	public Pizarra pizarra;
	public Composite barras;
	public BotonDeBarra ponerBotonEnLaBarra(MarcoGrafico p0, ToolBar p1, ReglaDeCreacion p2, Object p3, Object p4, int p5, String p6)
	{
		return null;
	}

	public Composite barraDeExpansion;
	public void construirBarraDeHerramientas(MarcoGrafico p0)
	{
	}

	public void crearElRevisorDelBoton(Object p0, Object p1)
	{
	}

	public BotonDeBarra ponerBotonDeMarcoGraficoEnLaBarra(ToolBar p0, MarcoGrafico p1, String p2, Object p3, String p4)
	{
		return null;
	}

	public BotonDeBarra ponerBotonEnLaBarra(MarcoGrafico p0, ToolBar p1, ReglaDeCreacion p2, Object p3, Object p4, int p5, String p6, String p7)
	{
		return null;
	}

	public void setRutaDelPaquete(String p0)
	{
	}

	public void setNombre(String p0)
	{
	}

	public String getNombre()
	{
		return null;
	}

	public MarcoGrafico()
	{
	}

	public void convertirEnDiagramaDeComunicacion(List<Nodo> p0, Object p1)
	{
	}

	public void convertirEnDiagramaDeSecuencia(List<Nodo> p0, Object p1)
	{
	}

	public void setearItemDeExpansion(Composite p0, Composite p1, String p2, String p3)
	{
	}

	protected AdaptadorAtable getRegla()
	{
		return null;
	}

	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico p0)
	{
		return null;
	}

}
