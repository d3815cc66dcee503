/*
 * Builds a popup menu holding a separator and the node's documentation items, and overrides the
 * documentation step so that each documenter of the node mounts its own item.
 */
package com.zenvero.presentacion.menus.comportamiento;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.visor.tipos.VisorConBrowser;
import com.gui.presentacion.visor.tipos.calidad.Documentacion;

import fGrafico.IDocumentador;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Menu;

public class MenuDeTemporizador extends MenuGeneral
{

	public MenuDeTemporizador(Nodo nodo, Menu popupmenu, MouseEvent e)
	{

		this.ponerSeparador(popupmenu);

		// Soltamos el Menu de la Documentacion
		this.ponerDocumentacion(nodo, popupmenu, e, null);
	}

	@Override
	protected void ponerDocumentacion(Nodo nodo, Menu popupmenu, MouseEvent e, String nombreDelCompomente)
	{
		// The browser of the static Documentacion viewer, cast through Object to VisorConBrowser,
		// is stored under "browser" before anything else, even when the node has no documentation.
		popupmenu.setData("browser", ((VisorConBrowser) (Object) Documentacion.visor).getNavegador().getBrowser());
		if (nodo.tieneDocumentacion())
		{
			// Actualizamos a la interfaz
			for (IDocumentador doc : nodo.getDocumentadores())
				doc.montarItem(popupmenu);

		}
	}

}
