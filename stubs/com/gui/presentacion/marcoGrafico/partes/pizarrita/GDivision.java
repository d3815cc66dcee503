// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.librerias.UI;

import fGrafico.IAnidador;

/** Editor de las divisiones (niveles) de un contenedor: nombre y posicion; parametrosComodin = firma -> firma. */
public class GDivision extends GCaracteristica<Object>
{
	public Map parametrosComodin = new LinkedHashMap();
	protected Object clasificador;
	private Text TNombre;
	private Spinner SPosicion;
	private final List lista = new ArrayList();
	private final List<FirmaDeDivision> borradas = new ArrayList<FirmaDeDivision>();

	public GDivision()
	{
	}

	public GDivision(Object clasificador, Object dialogo)
	{
		this.clasificador = clasificador;
		if (dialogo instanceof DialogoGUI)
			dialClas = (DialogoGUI) dialogo;
	}

	public void craerGrupoDeEspecificacionDeTextoComodin(Composite padre, String titulo)
	{
		Composite c = UI.ui.crearSeccion(padre, titulo, 2, false)[1];
		UI.ui.crearLabel(c, Dialogo.texto("Nombre", "Nombre"));
		TNombre = UI.ui.crearTexto(c, "", SWT.SINGLE | SWT.BORDER);
		TNombre.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		UI.ui.crearLabel(c, Dialogo.texto("Posicion", "Posicion"));
		SPosicion = new Spinner(c, SWT.BORDER);
		SPosicion.setValues(40, 0, 5000, 0, 10, 50);
		TNombre.addListener(SWT.Modify, e -> existeLaCaracteristica(lista, armar(true)));
	}

	/** Divisiones ya puestas en el contenedor del elemento. */
	@SuppressWarnings("unchecked")
	public void cargarCaracteristicas()
	{
		Pizarrita p = clasificador instanceof IAnidador ? ((IAnidador) clasificador).getContenedor()
			: clasificador instanceof Pizarrita ? (Pizarrita) clasificador : null;
		if (p == null || p.getNodos() == null)
			return;
		for (Nodo n : p.getNodos())
			if (n.getGrafo() instanceof Division && ((Division) n.getGrafo()).firma instanceof FirmaDeDivision)
			{
				Division d = (Division) n.getGrafo();
				FirmaDeDivision fd = (FirmaDeDivision) d.firma.getCopia();
				fd.division = d;
				parametrosComodin.put(fd, fd);
			}
	}

	public void llenarGrupoDeTextoComodin(Composite padre, String titulo)
	{
		cargarCaracteristicas();
		lista.clear();
		lista.addAll(parametrosComodin.values());
		montarLista(padre, titulo, lista);
		if (Dialogo.OK != null)
			Dialogo.OK.addListener(SWT.Selection, e -> quitarBorradas());
	}

	@SuppressWarnings("unchecked")
	protected void listaCambiada(List caracteristicas)
	{
		parametrosComodin.clear();
		for (Object o : lista)
			parametrosComodin.put(o, o);
	}

	protected Object removerCaracteristicaBorrable(List caracteristicas, Table tabla, TableItem item)
	{
		if (item.getData() instanceof FirmaDeDivision && ((FirmaDeDivision) item.getData()).division != null)
			borradas.add((FirmaDeDivision) item.getData());
		return super.removerCaracteristicaBorrable(caracteristicas, tabla, item);
	}

	/** Al aceptar: quita del contenedor los nodos de las divisiones borradas. */
	private void quitarBorradas()
	{
		for (FirmaDeDivision fd : borradas)
		{
			Object c = fd.division.getElementoVisualEnElQueEstaContenido();
			Pizarrita p = c instanceof Pizarrita ? (Pizarrita) c : c instanceof IAnidador ? ((IAnidador) c).getContenedor() : null;
			if (p != null && p.getNodos() != null)
				p.getNodos().removeIf(n -> n.getGrafo() == fd.division);
		}
		borradas.clear();
	}

	/** Al remplazar una division existente se actualiza la misma division (nombre y posicion). */
	public void remplazarCaracteristicaComandable(Object caracteristica, List caracteristicas, Table tabla)
	{
		Object anterior = itemACambiar != null && !itemACambiar.isDisposed() ? itemACambiar.getData() : null;
		if (anterior instanceof FirmaDeDivision && caracteristica instanceof FirmaDeDivision
			&& ((FirmaDeDivision) anterior).division != null)
		{
			Division d = ((FirmaDeDivision) anterior).division;
			((FirmaDeDivision) caracteristica).division = d;
			d.firma = (FirmaDeDivision) caracteristica;
			d.setPosicion(((FirmaDeDivision) caracteristica).getPosicion());
		}
		super.remplazarCaracteristicaComandable(caracteristica, caracteristicas, tabla);
	}

	public Object armar(boolean isDeExistencia)
	{
		return new FirmaDeDivision(TNombre != null ? TNombre.getText().trim() : "", SPosicion != null ? SPosicion.getSelection() : 0);
	}

	public void recargar(Object caracteristica)
	{
		if (caracteristica instanceof FirmaDeDivision && TNombre != null)
		{
			TNombre.setText(((FirmaDeDivision) caracteristica).nombre);
			SPosicion.setSelection(((FirmaDeDivision) caracteristica).posicion);
		}
	}

	public void existeLaCaracteristica(List caracteristicas, Object caracteristica)
	{
		if (TNombre != null && !TNombre.isDisposed())
			existeLaCaracteristica(FMensaje, (Object) TNombre, lista, caracteristica);
	}

	public void inicializarInterface()
	{
		if (TNombre != null)
			TNombre.setText("");
	}

}
