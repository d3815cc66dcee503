// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.visor.tipos.VisorConBrowser;
import com.gui.presentacion.visor.tipos.calidad.Documentacion;
import com.librerias.UI;

import fGrafico.IDocumentador;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;

/** Recursos (documentos, direcciones) de un nodo: recursos es la lista de IDocumentador que queda en el nodo. */
public class GRecurso extends GCaracteristica<Object>
{
	/** Un recurso: nombre y ruta (archivo o URL); en el menu del nodo abre la ruta. */
	public static class Recurso implements IDocumentador, IFirmable, Serializable
	{
		private static final long serialVersionUID = 1L;
		public String nombre, ruta;

		public Recurso(String nombre, String ruta)
		{
			this.nombre = nombre;
			this.ruta = ruta;
		}

		public void montarItem(Menu menu)
		{
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText(nombre);
			item.addListener(SWT.Selection, e -> ((VisorConBrowser) Documentacion.visor).getNavegador().navegar(ruta));
		}

		public ILineaDeTexto getFirma()
		{
			return new LineaDeTexto(toString(), (byte) 6);
		}

		public void firmar()
		{
		}

		public String toString()
		{
			return nombre + " \u2192 " + ruta;
		}
	}

	public Object recursos;
	private Nodo nodo;
	private Text TNombre, TRuta;
	private final List lista = new ArrayList();

	public GRecurso()
	{
	}

	public GRecurso(Nodo nodo, DialogoGUI dialogo)
	{
		this.nodo = nodo;
		this.dialClas = dialogo;
		if (nodo != null && nodo.getDocumentadores() != null)
			lista.addAll(nodo.getDocumentadores());
		recursos = lista;
	}

	public void crearGrupoDeEspecificacionDeRecursos(Composite padre, String titulo)
	{
		Composite c = UI.ui.crearSeccion(padre, Dialogo.texto("Recurso", titulo), 3, false)[1];
		UI.ui.crearLabel(c, Dialogo.texto("Nombre", "Nombre"));
		TNombre = UI.ui.crearTexto(c, "", SWT.SINGLE | SWT.BORDER);
		TNombre.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		UI.ui.crearLabel(c, Dialogo.texto("Ruta", "Ruta"));
		TRuta = UI.ui.crearTexto(c, "", SWT.SINGLE | SWT.BORDER);
		TRuta.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button buscar = UI.ui.crearBoton(c, "...", SWT.PUSH);
		buscar.addListener(SWT.Selection, e ->
		{
			String r = new FileDialog(buscar.getShell(), SWT.OPEN).open();
			if (r != null)
				TRuta.setText(r);
		});
		TNombre.addListener(SWT.Modify, e -> existeLaCaracteristica(lista, armar(true)));
		TRuta.addListener(SWT.Modify, e -> existeLaCaracteristica(lista, armar(true)));
	}

	public void llenarGrupoDeRecursosDelClasificador(Composite padre, Nodo nodo)
	{
		if (nodo != null && nodo != this.nodo)
		{
			this.nodo = nodo;
			lista.clear();
			if (nodo.getDocumentadores() != null)
				lista.addAll(nodo.getDocumentadores());
		}
		montarLista(padre, Dialogo.texto("Recurso", "Recursos"), lista);
	}

	public Object armar(boolean isDeExistencia)
	{
		return new Recurso(TNombre.getText().trim(), TRuta.getText().trim());
	}

	public void recargar(Object caracteristica)
	{
		if (caracteristica instanceof Recurso)
		{
			TNombre.setText(((Recurso) caracteristica).nombre);
			TRuta.setText(((Recurso) caracteristica).ruta);
		}
	}

	public void existeLaCaracteristica(List caracteristicas, Object caracteristica)
	{
		if (TNombre != null && !TNombre.isDisposed())
			existeLaCaracteristica(FMensaje, (Object) (TRuta.getText().trim().isEmpty() ? TRuta : TNombre), lista, caracteristica);
	}

	public void inicializarInterface()
	{
		TNombre.setText("");
		TRuta.setText("");
	}

}
