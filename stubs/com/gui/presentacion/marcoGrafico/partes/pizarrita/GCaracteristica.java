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

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.uml.IOperacion;
import fGrafico.IAlcanzable;
import fGrafico.IFirmable;
import fGrafico.IVerificadorDeSintaxis;
public class GCaracteristica<T>
{
	public Object armar()
	{
		return null;
	}

	public boolean existeLaCaracteristica(Text p0, List p1, IFirmable p2)
	{
		return false;
	}

	public void cargarOpcionesDeComnado()
	{
	}

	public Table tablaDeCaracterictica;
	public Table crearTabla(Composite p0)
	{
		return null;
	}

	public void cargarLaCaracteristicaComandable(List p0, Table p1)
	{
	}

	public FormText FMensaje;
	public static FormText ponerMensaje(Composite p0, String p1)
	{
		return null;
	}

	public boolean existeLaCaracteristica(FormText p0, Object p1, List p2, Object p3)
	{
		return false;
	}

	public DialogoGUI dialClas;
	public boolean existeLaCaracteristica(Object p0, FormText p1, Combo p2, List p3, IOperacion p4)
	{
		return false;
	}

	protected LineaDeTexto definirLineaDeTexto(String p0, Album p1, IVerificadorDeSintaxis p2)
	{
		return null;
	}

	public void borrarItems(Object p0)
	{
	}

	public void crearComandos(List p0, Table p1, TableItem p2)
	{
	}

	protected void darPropiedadesDeLaFuente(TableItem p0, Table p1, IAlcanzable p2)
	{
	}

	public int numColumnas;
	public void llenarComboConTipoDeDato(Combo p0, List p1, boolean p2)
	{
	}

	public Button BAgregar;
	public TableItem agregarCaracteristicaComandable(IFirmable p0, List p1, Table p2, int p3)
	{
		return null;
	}

	public TableItem itemACambiar;
	public void remplazarCaracteristicaComandable(Object p0, List p1, Table p2)
	{
	}

	public Button BRemplazar;
	public void crearBotonesDeRemplazarAdicionarCaracteristica(Composite p0, Object p1)
	{
	}

	public static void setTextoDeForma(FormText p0, String p1)
	{
	}

	public T armar(boolean p0)
	{
		return null;
	}

	public void recargar(T p0)
	{
	}

	public void existeLaCaracteristica(List<T> p0, T p1)
	{
	}

	protected int[] getOpcionesDeComando()
	{
		return null;
	}

	public GCaracteristica()
	{
	}

}
