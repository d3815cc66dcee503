// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

import fGrafico.IFirmable;

/**
 * Editor de una lista de referencias con nombre (extensiones, implementaciones): el combo ofrece los nombres
 * (con el objeto en getData(nombre)) y parametrosComodin guarda nombre -> caracteristica en orden.
 */
public class GTextoComodinDoble extends GTextoComodin
{
	public Map parametrosComodin = new LinkedHashMap();
	private final List lista = new ArrayList();

	public GTextoComodinDoble()
	{
	}

	public GTextoComodinDoble(ADibujo clasificador, DialogoGUI dialogo)
	{
		super(clasificador, dialogo);
	}

	protected List lista()
	{
		return lista;
	}

	protected int estiloDelCombo()
	{
		return super.estiloDelCombo() | SWT.READ_ONLY;
	}

	public void llenarGrupoDeTextoComodin(Composite padre, String titulo)
	{
		cargarCaracteristicas();
		lista.clear();
		lista.addAll(parametrosComodin.values());
		montarLista(padre, titulo, lista);
		if (CParametroComodin != null)
			CParametroComodin.addListener(SWT.Modify, e -> existeLaCaracteristica(lista, armar(true)));
	}

	@SuppressWarnings("unchecked")
	protected void listaCambiada(List caracteristicas)
	{
		parametrosComodin.clear();
		for (Object o : lista)
			parametrosComodin.put(textoDe(o), o);
	}

	public IFirmable armar()
	{
		return armar(false);
	}

	public IFirmable armar(boolean isDeExistencia)
	{
		return null;
	}

	public void inicializarInterface()
	{
		if (CParametroComodin != null)
			CParametroComodin.deselectAll();
	}

}
