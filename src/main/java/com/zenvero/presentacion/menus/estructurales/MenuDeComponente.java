/*
 * Builds the popup menu for a component node. Board and node go into the menu data, followed by an
 * optional "Motor de Java" item, then the documentation and metric entries. Finally, the
 * "Organizador de Java" element is set as the component's organizer before it mounts its item.
 */
package com.zenvero.presentacion.menus.estructurales;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.IConectable;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizador;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;

public class MenuDeComponente extends MenuGeneral
{
	public MenuDeComponente(Nodo nodo, Menu popupmenu, MouseEvent e)
	{

		popupmenu.setData("pizarra", (Pizarra) ((Canvas) e.getSource()).getData("pizarra"));
		popupmenu.setData("nodo", nodo);

		Componente componente = (Componente) nodo.getGrafo();

		if (DiagramaDeClases.motor != null)
		{
			// The separator is added before the registry lookup, so it appears whenever motor is
			// set, even if no element is returned.
			this.ponerSeparador(popupmenu);
			IConectable igc = (IConectable) MarcoIngenierilArtistico.admin.getElemento("Motor de Java");
			if (igc != null)
				igc.montarItem(popupmenu);
		}
		this.ponerSeparador(popupmenu);
		this.ponerDocumentacion(nodo, popupmenu, e, null);

		// Soltamos el Menu de la Metrica
		this.ponerMetrica(nodo, popupmenu, e, "Metrica de UML");

		/* Montamos el item "Organizador de Java" */
		IConectable organizador = (IConectable) MarcoIngenierilArtistico.admin.getElemento("Organizador de Java");
		if (organizador != null)
		{
			// The registered element is cast to IOrganizador, so whatever is registered under
			// "Organizador de Java" must implement it.
			componente.setOrganizador((IOrganizador) organizador);
			organizador.montarItem(popupmenu);
		}
	}
}
