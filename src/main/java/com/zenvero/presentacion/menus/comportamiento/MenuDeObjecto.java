/*
 * Builds the popup menu for a node whose graph is an Objeto. It stores the board and the node as
 * menu data and adds the documentation entry. When DiagramaDeClases.motor is set and the admin
 * registry holds a "Motor de Java" element, it lets that element mount its own item after a
 * separator.
 */
package com.zenvero.presentacion.menus.comportamiento;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.IConectable;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;

import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;

public class MenuDeObjecto extends MenuGeneral
{
	private void montarElItemDeMotor(Menu popupmenu, Clase clase, IPizarra pizarra)
	{
		// The separator is added only when both the motor field and the registered element are
		// non-null, so no separator is left without an item after it.
		if (DiagramaDeClases.motor != null)
		{
			IConectable igc = (IConectable) MarcoIngenierilArtistico.admin.getElemento("Motor de Java");
			if (igc != null)
			{
				this.ponerSeparador(popupmenu);
				igc.montarItem(popupmenu);
			}
		}
	}

	public MenuDeObjecto(Nodo nodo, Menu popupmenu, MouseEvent e)
	{
		// The board is read from the "pizarra" data of the canvas that raised the mouse event, and
		// it is copied with the node onto the menu under "pizarra" and "nodo".
		popupmenu.setData("pizarra", (Pizarra) ((Canvas) e.getSource()).getData("pizarra"));
		popupmenu.setData("nodo", nodo);

		// Soltamos la Documentacion
		this.ponerDocumentacion(nodo, popupmenu, e, null);

		// Inyectamos
		Clase clase = (Clase) ((Objeto) nodo.getGrafo()).getClase();

		// Obtenemos la pizarra
		IPizarra pizarra = (IPizarra) ((Canvas) e.getSource()).getData("pizarra");

		// Soltamos el Menu del Motor
		this.montarElItemDeMotor(popupmenu, clase, pizarra);
	}
}
