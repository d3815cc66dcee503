// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.fabricas.menus;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import fGrafico.IPizarra;

/** Menu emergente por defecto de un arco: sus propiedades (dialogo) y borrarlo de la pizarra. */
public class FabricaDeMenuDeArco
{

	/** Un menu nuevo, emergente sobre el control del evento, con las opciones del arco. */
	public static Menu crearMenu(Arco arco, MouseEvent e)
	{
		Menu menu = new Menu((Control) e.getSource());
		llenarMenu(arco, menu, e);
		if (Arco.pizarraDe(e) instanceof Pizarra)
			((Pizarra) Arco.pizarraDe(e)).ultimoMenu = menu;
		return menu;
	}

	public static void llenarMenu(final Arco arco, Menu menu, MouseEvent e)
	{
		final IPizarra pizarra = Arco.pizarraDe(e);
		if (menu.getItemCount() > 0)
			new MenuItem(menu, SWT.SEPARATOR);
		MenuItem propiedades = new MenuItem(menu, SWT.PUSH);
		propiedades.setText("Propiedades...");
		propiedades.addListener(SWT.Selection, ev -> arco.presentarDialogo(pizarra, arco, -1));
		MenuItem borrar = new MenuItem(menu, SWT.PUSH);
		borrar.setText("Borrar");
		borrar.setEnabled(pizarra != null);
		borrar.addListener(SWT.Selection, ev ->
		{
			pizarra.borrarArco(arco);
			if (pizarra.getArcos().remove(arco) && !arco.isLiberado())
				arco.liberar();
			pizarra.presentar();
		});
	}

}
