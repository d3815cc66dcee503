// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.menus;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.IConectable;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.componentes.minieditor.EditorDeDocumentacion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.librerias.UI;

import fGrafico.IDocumentador;

/** Base de los menus contextuales de los nodos: separador, documentacion, metrica y generacion de diagramas. */
public class MenuGeneral
{
	/** Documentacion de un nodo cuyo elemento no tiene la suya propia; se guarda entre sus documentadores. */
	private static class Documento implements IDocumentador, Serializable
	{
		private static final long serialVersionUID = 1L;
		StringBuffer texto = new StringBuffer();

		public void montarItem(Menu menu)
		{
		}
	}

	public MenuGeneral()
	{
	}

	public void ponerSeparador(Menu menu)
	{
		if (menu.getItemCount() > 0 && (menu.getItem(menu.getItemCount() - 1).getStyle() & SWT.SEPARATOR) == 0)
			new MenuItem(menu, SWT.SEPARATOR);
	}

	/** Item que abre el editor de la documentacion del nodo, y los items de sus recursos (documentadores). */
	protected void ponerDocumentacion(final Nodo nodo, Menu menu, MouseEvent e, String nombreDelComponente)
	{
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText(Dialogo.texto("Documentacion", "Documentacion") + "...");
		item.addListener(SWT.Selection, ev -> editarDocumentacion(nodo));
		if (nodo.tieneDocumentacion() && nodo.getDocumentadores() != null)
			for (IDocumentador doc : nodo.getDocumentadores())
				doc.montarItem(menu);
	}

	/** La documentacion del elemento (su getDocumentacion() si lo tiene) o la guardada en el nodo. */
	private static StringBuffer documentacionDe(Nodo nodo, boolean crear)
	{
		try
		{
			Method m = nodo.getGrafo().getClass().getMethod("getDocumentacion");
			if (m.getReturnType() == StringBuffer.class)
			{
				StringBuffer sb = (StringBuffer) m.invoke(nodo.getGrafo());
				if (sb != null)
					return sb;
			}
		}
		catch (Exception ex)
		{
		}
		List<IDocumentador> docs = nodo.getDocumentadores() != null ? new ArrayList<IDocumentador>(nodo.getDocumentadores())
			: new ArrayList<IDocumentador>();
		for (IDocumentador d : docs)
			if (d instanceof Documento)
				return ((Documento) d).texto;
		Documento d = new Documento();
		if (crear)
		{
			docs.add(d);
			nodo.setDocumentadores(docs);
		}
		return d.texto;
	}

	/** Dialogo con el editor de la documentacion; OK la guarda en el elemento. */
	public static void editarDocumentacion(final Nodo nodo)
	{
		final StringBuffer doc = documentacionDe(nodo, false);
		new Dialogo((Shell) null)
		{
			EditorDeDocumentacion editor;

			protected String getTextoDePublicidad()
			{
				return Dialogo.texto("Documentacion", "Documentacion") + ": " + nodo.getNombre();
			}

			protected void cargarHojasDelDialogo()
			{
				Composite c = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				editor = new EditorDeDocumentacion(c, SWT.NONE, doc);
				CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
				item.setControl(c);
				item.setText(Dialogo.texto("Documentacion", "Documentacion"));
			}

			protected void extraerInformacion()
			{
				StringBuffer destino = doc.length() == 0 ? documentacionDe(nodo, true) : doc;
				destino.setLength(0);
				destino.append(editor.getText());
			}
		}.mostrar();
	}

	protected void ponerMetrica(Nodo nodo, Menu menu, MouseEvent e, String nombreDelComponente)
	{
		ponerMetrica(nodo, menu, e, nombreDelComponente, false);
	}

	/** Solo si la plataforma tiene el componente de metrica: separador y su item. */
	protected void ponerMetrica(Nodo nodo, Menu menu, MouseEvent e, String nombreDelComponente, boolean medirDesdeElNodo)
	{
		if (MarcoIngenierilArtistico.admin == null || !MarcoIngenierilArtistico.admin.existeElElemento(nombreDelComponente))
			return;
		Object componente = MarcoIngenierilArtistico.admin.getElemento(nombreDelComponente);
		if (!(componente instanceof IConectable))
			return;
		ponerSeparador(menu);
		menu.setData("nodo", nodo);
		menu.setData("medirDesdeElNodo", medirDesdeElNodo);
		((IConectable) componente).montarItem(menu);
	}

	public boolean existeElPluing(String nombre)
	{
		return MarcoIngenierilArtistico.admin != null && MarcoIngenierilArtistico.admin.getInfoDeElemento(nombre) != null;
	}

	/**
	 * Un item por diagrama en plugins (pares {etiqueta, nombreDelPlugin}): abre ese diagrama en el mismo programa,
	 * en el paquete de la pizarra y con el nombre del nodo. Los diagramas que no existen quedan deshabilitados.
	 */
	public void montarLaGeneracionDeUnDiagrama(final Nodo nodo, Menu menu, MenuItem itemPadre, final Pizarra pizarra, String[] plugins)
	{
		boolean alguno = false;
		for (int i = 1; plugins != null && i < plugins.length; i += 2)
		{
			final String diagrama = plugins[i];
			MenuItem item = new MenuItem(menu, SWT.PUSH);
			item.setText(diagrama);
			boolean existe = existeElPluing(diagrama);
			item.setEnabled(existe);
			alguno |= existe;
			item.addListener(SWT.Selection, e -> generar(nodo, pizarra, diagrama));
		}
		if (itemPadre != null)
			itemPadre.setEnabled(alguno);
	}

	private void generar(Nodo nodo, Pizarra pizarra, String diagrama)
	{
		String ruta = pizarra != null && pizarra.getRutaDelPaquete() != null ? pizarra.getRutaDelPaquete() : "";
		MarcoIngenierilArtistico.contruirUnPlugin(MarcoIngenierilArtistico.admin.getInfoDeElemento(diagrama), ruta, null);
		List<MarcoDeTrabajo> marcos = MarcoDeTrabajo.getListaMarcoDeTrabajos();
		if (marcos != null && !marcos.isEmpty() && marcos.get(marcos.size() - 1).getMarcoGrafico() != null && nodo.getNombre() != null)
			marcos.get(marcos.size() - 1).getMarcoGrafico().setNombre(nodo.getNombre());
	}

}
