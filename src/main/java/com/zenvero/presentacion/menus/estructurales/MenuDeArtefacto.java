package com.zenvero.presentacion.menus.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.componentes.menus.MenuGeneral;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Menu;

public class MenuDeArtefacto extends MenuGeneral
{

	public MenuDeArtefacto(Nodo nodo, Menu popupmenu, MouseEvent e)
	{

		this.ponerSeparador(popupmenu);

		// Soltamos el Menu de la Documentacion
		this.ponerDocumentacion(nodo, popupmenu, e, null);

		// Soltamos el Menu de la Metrica
		this.ponerMetrica(nodo, popupmenu, e, "Metrica de UML");

	}
}
