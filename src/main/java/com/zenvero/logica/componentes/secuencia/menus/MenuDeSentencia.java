/*
 * Builds the popup menu for a sequence sentence. The constructor stores the board and node on the
 * menu, takes the sentence from the node and adds a breakpoint toggle only if that sentence can be
 * debugged. The toggle's label and icon are fixed when the menu is built.
 */
package com.zenvero.logica.componentes.secuencia.menus;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuDeSentencia extends MenuGeneral{


	private void montarItemDeDepuracion(Menu menu, ASentencia sentencia, IPizarra pizarra){
		if (sentencia.esDepurable()){
			ponerSeparador(menu);
			MenuItem mi=null;
			// A menu may carry its own item style under TipoDeBoton, which must be an Integer;
			// without it a push item is used.
			int TipoDeBoton = (menu.getData("TipoDeBoton")!=null)?((Integer)menu.getData("TipoDeBoton")):SWT.PUSH;
			mi = new MenuItem (menu, TipoDeBoton | 0x800000);
			// Icon and label show the action for the current state: a marked sentence offers
			// quitar, an unmarked one offers poner.
			mi.setImage (MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/"+ (sentencia.estaEscogidoParaDepuracion()?"quitar":"poner")+"PuntoDeDepuracion.png"));
			mi.setText(sentencia.estaEscogidoParaDepuracion()?"quitar punto de depuracion":"poner punto de depuracion"); 
			// Flips the flag, then redraws the board so the change shows.
			mi.addListener (SWT.Selection, (e)->{
				sentencia.setEscogidoParaDepuracion( ! sentencia.estaEscogidoParaDepuracion());
				pizarra.actualizar();
			});
		}
	}	
	
	
	public MenuDeSentencia(Nodo nodo, Menu popupmenu, MouseEvent e){
		super();
		// The event source must be a Canvas whose pizarra data is a Pizarra, or the casts throw.
		popupmenu.setData("pizarra", (Pizarra)((Canvas)e.getSource()).getData("pizarra"));
		popupmenu.setData("nodo", nodo);
		ASentencia sentencia=(ASentencia)nodo.getGrafo();
		IPizarra pizarra = (IPizarra)((Canvas)e.getSource()).getData("pizarra");
		montarItemDeDepuracion(popupmenu,sentencia,pizarra);
	}
}
