// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormText;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.librerias.UI;

import fGrafico.IFirmable;

/**
 * Editor de una lista de referencias con nombre (extensiones, implementaciones): el combo ofrece los nombres
 * (con el objeto en getData(nombre)) y parametrosComodin guarda nombre -> caracteristica en orden.
 */
public class GTextoComodinDoble extends GCaracteristica<Object>
{
	public ADibujo clasificador;
	public Map parametrosComodin = new LinkedHashMap();
	public Combo CParametroComodin;
	private final List lista = new ArrayList();

	public GTextoComodinDoble()
	{
	}

	public GTextoComodinDoble(ADibujo clasificador, DialogoGUI dialogo)
	{
		this.clasificador = clasificador;
		this.dialClas = dialogo;
	}

	public void craerGrupoDeEspecificacionDeTextoComodin(Composite padre, String titulo)
	{
		Composite c = UI.ui.crearSeccion(padre, titulo, 2, false)[1];
		UI.ui.crearLabel(c, titulo);
		CParametroComodin = UI.ui.crearCombo(c, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
		CParametroComodin.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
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

	public void recargar(Object caracteristica)
	{
		if (CParametroComodin != null)
			CParametroComodin.setText(textoDe(caracteristica));
	}

	public void existeLaCaracteristica(List caracteristicas, Object caracteristica)
	{
		if (CParametroComodin != null)
			existeLaCaracteristica(FMensaje, (Object) CParametroComodin, caracteristicas, caracteristica);
	}

	public void existeLaCaracteristica(FormText mensaje, Combo campo, List caracteristicas, IFirmable caracteristica)
	{
		existeLaCaracteristica(mensaje, (Object) campo, caracteristicas != null ? caracteristicas : lista, (Object) caracteristica);
	}

	public void inicializarInterface()
	{
		if (CParametroComodin != null)
			CParametroComodin.deselectAll();
	}

}
