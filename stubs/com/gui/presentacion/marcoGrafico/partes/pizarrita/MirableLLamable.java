// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.lang.reflect.Method;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import com.aia.logica.componentes.TrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IPuedeVerElMarcoGrafico;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.librerias.UI;

import com.conectores.ITrazadorRastreador;

/**
 * Hoja "Enlazable": los diagramas abiertos que el elemento puede llamar. El diagrama marcado queda, al aceptar,
 * como destino del trazador-rastreador del elemento (su setTrazadorRastreador).
 */
public class MirableLLamable
{
	private Pizarra pizarra;
	private AGrafo grafo;
	private DialogoGUI dialogo;

	public MirableLLamable()
	{
	}

	public MirableLLamable(Pizarra pizarra, AGrafo grafo, DialogoGUI dialogo)
	{
		this.pizarra = pizarra;
		this.grafo = grafo;
		this.dialogo = dialogo;
	}

	public Table llenarDialogoDeLLamablesYVisores(Composite padre, int columnas)
	{
		Composite c = UI.ui.crearSeccion(padre, Dialogo.texto("Diagramas", "Diagramas"), 1, true)[1];
		final Table tabla = UI.ui.crearTabla(c, SWT.CHECK | SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL);
		((GridData) tabla.getLayoutData()).heightHint = 140;
		tabla.setHeaderVisible(columnas > 1);
		String[] titulos = { Dialogo.texto("Diagramas", "Diagrama"), "Paquete", "Archivo" };
		int n = Math.max(1, Math.min(3, columnas));
		for (int i = 0; i < n; i++)
		{
			TableColumn col = new TableColumn(tabla, SWT.LEFT);
			col.setText(titulos[i]);
			col.setWidth(i == 0 ? 200 : 120);
		}
		if (MarcoDeTrabajo.getListaMarcoDeTrabajos() != null)
			for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
			{
				MarcoGrafico mg = mt.getMarcoGrafico();
				if (mg == null || mg.getPizarra() == pizarra
					|| dialogo instanceof IPuedeVerElMarcoGrafico && !((IPuedeVerElMarcoGrafico) dialogo).puedeVerEsteMarcoGrafico(mg))
					continue;
				TableItem item = new TableItem(tabla, SWT.NONE);
				item.setData(mg);
				String[] textos = { mg.getNombre(), mg.getRutaDelPaquete(), mg.getNombreDeArchivo() };
				for (int i = 0; i < n; i++)
					item.setText(i, textos[i] == null ? "" : textos[i]);
				if (mg.getIcono() != null)
					item.setImage(mg.getIcono());
			}
		tabla.addListener(SWT.Selection, e ->
		{
			if (e.detail == SWT.CHECK && ((TableItem) e.item).getChecked())
				for (TableItem i : tabla.getItems())
					i.setChecked(i == e.item);
		});
		if (Dialogo.OK != null)
			Dialogo.OK.addListener(SWT.Selection, e -> aplicar(tabla));
		return tabla;
	}

	private void aplicar(Table tabla)
	{
		if (tabla.isDisposed())
			return;
		for (TableItem item : tabla.getItems())
			if (item.getChecked())
			{
				MarcoGrafico mg = (MarcoGrafico) item.getData();
				ITrazadorRastreador t = new TrazadorRastreador();
				t.setNombreDestino(mg.getNombreDeArchivo());
				t.setDirectorioDestino(mg.getRutaDelPaquete());
				try
				{
					for (Method m : grafo.getClass().getMethods())
						if (m.getName().equals("setTrazadorRastreador") && m.getParameterCount() == 1
							&& m.getParameterTypes()[0].isInstance(t))
						{
							m.invoke(grafo, t);
							break;
						}
				}
				catch (Exception e)
				{
				}
			}
	}

}
