/*
 * Builds the popup menu for a node. It stores the board and node as menu data, then adds a
 * separator, documentation, the "Motor de Java" item when available, and the metric item.
 */
package com.zenvero.presentacion.menus.estructurales;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.IConectable;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;

public class MenuDeInterface extends MenuGeneral
{
	private void montarElItemDeMotor(Menu popupmenu)
	{
		// Nothing is added unless DiagramaDeClases.motor is set and the registry returns a
		// non-null element; no separator goes with this item.
		if (DiagramaDeClases.motor != null)
		{
			IConectable igc = (IConectable) MarcoIngenierilArtistico.admin.getElemento("Motor de Java");
			if (igc != null)
				igc.montarItem(popupmenu);
		}
	}

	public MenuDeInterface(Nodo nodo, Menu popupmenu, MouseEvent e)
	{

		// The board comes from the data of the canvas that fired the mouse event; a source that is
		// not a Canvas fails this cast.
		popupmenu.setData("pizarra", (Pizarra) ((Canvas) e.getSource()).getData("pizarra"));
		popupmenu.setData("nodo", nodo);
		// Soltamos el Menu de la Documentacion
		this.ponerSeparador(popupmenu);
		this.ponerDocumentacion(nodo, popupmenu, e, null);

		// Soltamos el Item del Motor
		this.montarElItemDeMotor(popupmenu);

		// Soltamos el Menu de la Metrica
		this.ponerMetrica(nodo, popupmenu, e, "Metrica de UML");
	}
}
