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
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.logica.api.uml.IOperacion;
import com.gui.repositorio.entidades.TPizarra;
import fGrafico.IFabricador;
import fGrafico.INodo;
import fGrafico.IPizarra;
public class Pizarra implements IPizarra
{
	public String getNombreEnrutadoConExtrension()
	{
		return null;
	}

	public void setNodos(List p0)
	{
	}

	public void setArcos(Object p0)
	{
	}

	public void setPizarritaContenedora(Pizarrita p0)
	{
	}

	public void setOperacion(IOperacion p0)
	{
	}

	public Object getDirectorDeArtefactos()
	{
		return null;
	}

	public void borrarNodoCancelado(Nodo p0)
	{
	}

	public static void actualizazarPosiblesObjetosAClases()
	{
	}

	public void cambiado()
	{
	}

	public String getRutaDelPaquete()
	{
		return null;
	}

	public Canvas canvas;
	public boolean estaCreando()
	{
		return false;
	}

	public void borrarNodo(INodo p0, Object p1)
	{
	}

	public IFabricador getFabrica()
	{
		return null;
	}

	public int alto_de_fuente;
	public void borrarNodo(Nodo p0)
	{
	}

	public void actualizarEnBuffer()
	{
	}

	public void carguePatronesYLibretos(List<Nodo> p0, List<Arco> p1)
	{
	}

	public List getFocosEscogidosPorAdelantado()
	{
		return null;
	}

	public boolean tieneAdiciondoresDeSenteniasEscogidos(MouseEvent p0)
	{
		return false;
	}

	public boolean tieneElGrafo(AGrafo p0)
	{
		return false;
	}

	public Pizarra(Object p0, TPizarra p1)
	{
	}

	public List<Nodo> getNodosEscogidosPorAdelantado()
	{
		return null;
	}

	public boolean estaAtandoseUnArco()
	{
		return false;
	}

	public boolean puedeElArcoAtarseAEsteGrafo(AGrafo p0)
	{
		return false;
	}

	public boolean isAtandoUnArco()
	{
		return false;
	}

	public boolean elArcoQueEstaAtandoEsUnMensje()
	{
		return false;
	}

	public void setNombreDelDiagrama(String p0)
	{
	}

	public void setRutaDelPaquete(String p0)
	{
	}

	public MomentoDePizarra crearMomento(boolean p0)
	{
		return null;
	}

	public MomentoDePizarra crearMomento()
	{
		return null;
	}

	public void actualizar()
	{
	}

	public void borrarArco(Arco p0)
	{
	}

	public void especificarArco(IPizarra p0, Arco p1, boolean p2, int p3)
	{
	}

	public void especificarNodo(Nodo p0, int p1)
	{
	}

	public boolean estaLaTeclaSHIFTpresionada()
	{
		return false;
	}

	public List<Arco> getArcos()
	{
		return null;
	}

	public List<Arco> getArcosEscogidosPorAdelantado()
	{
		return null;
	}

	public Composite getComposite()
	{
		return null;
	}

	public Nodo getNodoDelElementoVisualDado(ADibujo p0, Object p1)
	{
		return null;
	}

	public List<Nodo> getNodos()
	{
		return null;
	}

	public Object obtenerTPizarra()
	{
		return null;
	}

	public void presentar()
	{
	}

	public void setearANoPresentable()
	{
	}

	public boolean tieneTrabajoEnCurso(Pizarrita p0, Pizarrita p1)
	{
		return false;
	}

	public Pizarra()
	{
	}

}
