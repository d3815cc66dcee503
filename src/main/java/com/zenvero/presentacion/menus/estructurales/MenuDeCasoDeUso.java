/*
 * Builds the popup menu for a node with a separator, documentation and metric entries, then two
 * cascade items that generate related diagrams. Each cascade item gets its own drop-down menu on
 * the popup's shell. The board from the event's canvas and a list of plugin names are handed to
 * montarLaGeneracionDeUnDiagrama, which fills that submenu.
 */
package com.zenvero.presentacion.menus.estructurales;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuDeCasoDeUso extends MenuGeneral
{
	private void montarItemDeEscenario(Nodo nodo, Menu popupmenu, MouseEvent e)
	{
		MenuItem menuItem = new MenuItem(popupmenu, SWT.CASCADE);
		menuItem.setImage(Album.rastrearImagen("AIA_GaleriaGrafica_GUI/comandos/generarInteraccion.png"));
		menuItem.setText(MarcoDeTrabajoUML.menus.getString("GenerarEscenario"));

		// The submenu is a separate drop-down attached to the cascade item, and its entries come
		// from montarLaGeneracionDeUnDiagrama rather than from this method.
		Menu menu = new Menu(popupmenu.getShell(), SWT.DROP_DOWN);
		menuItem.setMenu(menu);

		Pizarra pizarra = (Pizarra) ((Canvas) e.getSource()).getData("pizarra");

		// The array alternates the fixed key "nombreDelPlugin" with a plugin name, so six entries
		// form three key and name pairs, one per diagram offered.
		String[] plugins = new String[6];
		plugins[0] = "nombreDelPlugin";
		plugins[1] = "DiagramaDeSecuenciaDeUML";
		plugins[2] = "nombreDelPlugin";
		plugins[3] = "DiagramaDeComunicacionDeUML";
		plugins[4] = "nombreDelPlugin";
		plugins[5] = "DiagramaDeSecuenciaExtendidoDeUML_EE";
		this.montarLaGeneracionDeUnDiagrama(nodo, menu, menuItem, pizarra, plugins);
	}

	private void montarItemDeWorkflow(Nodo nodo, Menu popupmenu, MouseEvent e)
	{
		MenuItem menuItem = new MenuItem(popupmenu, SWT.CASCADE);
		menuItem.setImage(Album.rastrearImagen("AIA_GaleriaGrafica_GUI/comandos/generarWorkflow.png"));
		menuItem.setText(MarcoDeTrabajoUML.menus.getString("GenerarWorkflow"));

		Menu menu = new Menu(popupmenu.getShell(), SWT.DROP_DOWN);
		menuItem.setMenu(menu);

		Pizarra pizarra = (Pizarra) ((Canvas) e.getSource()).getData("pizarra");
		// Same pair layout as the scenario item: four entries give two key and name pairs.
		String[] plugins = new String[4];
		plugins[0] = "nombreDelPlugin";
		plugins[1] = "DiagramaDeActividadesDeUML";
		plugins[2] = "nombreDelPlugin";
		plugins[3] = "DiagramaDeWorkflowDeUML";
		this.montarLaGeneracionDeUnDiagrama(nodo, menu, menuItem, pizarra, plugins);
	}

	public MenuDeCasoDeUso(final Nodo nodo, Menu popupmenu, MouseEvent e)
	{

		// The order of these calls fixes the order of entries: separator, documentation, metric,
		// scenario cascade, workflow cascade.
		this.ponerSeparador(popupmenu);

		// Soltamos el Menu de la Documentacion
		this.ponerDocumentacion(nodo, popupmenu, e, null);

		// Soltamos el Menu de la Metrica
		this.ponerMetrica(nodo, popupmenu, e, "Metrica de UML");

		// Montamos el Item de generar Escenario
		this.montarItemDeEscenario(nodo, popupmenu, e);

		// Montamos el Item de generar Workflow
		this.montarItemDeWorkflow(nodo, popupmenu, e);

	}
}
