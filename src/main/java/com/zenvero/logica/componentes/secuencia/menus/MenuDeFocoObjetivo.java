/*
 * Adds an update-code entry to a node's popup menu: the constructor first places a separator, then
 * one item whose selection tells the node's graph element to regenerate its code.
 */
package com.zenvero.logica.componentes.secuencia.menus;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuDeFocoObjetivo extends MenuGeneral{

	private void montarItemDeGenracionDeCodigo(Nodo nodo, Menu popupmenu, MouseEvent e){
		MenuItem menuItem = new MenuItem (popupmenu, 0x800000);
		menuItem.setImage(Album.rastrearImagen("AIA_GaleriaGrafica_UML/sentencias/actualizarCodigo.png"));
		menuItem.setText (MarcoDeTrabajoUML.menus.getString("ActualizarCodigo"));
		// The cast runs only when the item is selected, so by then the node's graph element must
		// be a FocoObjetivo or the click throws a ClassCastException.
		menuItem.addListener (SWT.Selection, (evento)->{((FocoObjetivo)nodo.getGrafo()).actualizarCodigo();});
	}		
	
	public MenuDeFocoObjetivo(Nodo nodo, Menu popupmenu, MouseEvent e){
		super();
		ponerSeparador(popupmenu);
		montarItemDeGenracionDeCodigo(nodo,popupmenu,e);
	}
}
