// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes;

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
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.ARedimensionador;
import com.gui.logica.api.IReglaDeContenimiento;
import fGrafico.IPizarra;
public class Pizarrita extends AGrafo
{
	public List<Nodo> getNodos()
	{
		return null;
	}

	public Object getArcos()
	{
		return null;
	}

	public void setPizarra(Pizarra p0)
	{
	}

	public Pizarra getPizarra()
	{
		return null;
	}

	public void setVisible(boolean p0)
	{
	}

	public void setEditable(boolean p0)
	{
	}

	public boolean isCreado()
	{
		return false;
	}

	public void setNombre(String p0)
	{
	}

	public void setCreado(boolean p0)
	{
	}

	public void setNodosDeDivisiones(List<Nodo> p0)
	{
	}

	public boolean isEditable()
	{
		return false;
	}

	public boolean isVisor()
	{
		return false;
	}

	public Pizarrita(Object p0, Object p1, Object p2)
	{
	}

	public boolean visible;
	public int alto;
	public void setAncho(int p0)
	{
	}

	public int ancho;
	public int posicionX;
	public int posicionY;
	public boolean isRellenado()
	{
		return false;
	}

	public boolean isDegradado()
	{
		return false;
	}

	public org.eclipse.swt.graphics.Color crearColorDeInicioDeDegradado()
	{
		return null;
	}

	public org.eclipse.swt.graphics.Color crearColorDeFinDeDegradado()
	{
		return null;
	}

	public com.apariencia.Color getColorDeRelleno()
	{
		return null;
	}

	public com.apariencia.Color colorDeContorno;
	public boolean isCortoneado()
	{
		return false;
	}

	public ARedimensionador redimensionador;
	public IPizarra pizarra;
	public int redondeoDelBorde;
	public void setPresionado(boolean p0)
	{
	}

	public void setSobrepasado(boolean p0)
	{
	}

	public void mouseMove(MouseEvent p0)
	{
	}

	public void mouseDown(MouseEvent p0)
	{
	}

	public void mouseUp(MouseEvent p0)
	{
	}

	public IReglaDeContenimiento reglaDeContenimiento;
	public boolean escogido;
	public Object getContenedor()
	{
		return null;
	}

	public boolean elPropietarioEstaEnLaPizarraPrincipal()
	{
		return false;
	}

	public void setElementoVisualEnElQueEstaContenido(ADibujo p0)
	{
	}

	public void setRedondeoDelBorde(int p0)
	{
	}

	public void calcularDimensionDelRectangulo(int p0)
	{
	}

	public boolean tieneGrafosContenidos()
	{
		return false;
	}

	public void setNodos(List<Nodo> p0)
	{
	}

	public boolean tieneTrabajoEnCurso(Object p0)
	{
		return false;
	}

	public float[] m;
	public Transform crearLaTranformacionAcumulada(float[] p0)
	{
		return null;
	}

	public Rectangle sacarElClipinCorrectamenteAcumuladoPorLaAnidacion(Rectangle p0)
	{
		return null;
	}

	public void pintarMarcaDeAgua(GC p0)
	{
	}

	public void pintarElementosVisuales(Pizarra p0, List p1, Object p2, GC p3)
	{
	}

	public boolean isSombreado()
	{
		return false;
	}

	public boolean presionado;
	public void mouseDoubleClick(MouseEvent p0)
	{
	}

	public void presentarEscogencia(int p0, int p1, int p2, int p3, GC p4)
	{
	}

	public void presentarSobrepaso(int p0, int p1, int p2, int p3, GC p4, int p5)
	{
	}

	public boolean sobrepasado;
	public boolean tieneElementosVisualesEscogidosPorAdelantado()
	{
		return false;
	}

	protected int centrar(String p0, GC p1)
	{
		return 0;
	}

	protected void definirAreaMinima(GC p0)
	{
	}

	public Pizarrita()
	{
	}

}
