/*
 * Builds the popup menu for a Mensaje arc. It stores the board and the arc as menu data, adds a
 * separator, and then offers a breakpoint toggle for the sentence at the arc's source focus. The
 * toggle appears only for debuggable sentences. A click flips the sentence's breakpoint flag and
 * refreshes the board.
 */
package com.zenvero.presentacion.menus.conexiones;

import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuDeMensaje extends MenuGeneral
{
	private void montarItemDeDepuracion(Menu menu, ASentencia sentencia, IPizarra pizarra)
	{
		if (sentencia.esDepurable())
		{
			MenuItem mi = null;
			// The item style is read from the menu's "TipoDeBoton" data when present, else
			// SWT.PUSH, and a further style bit is combined with it.
			int TipoDeBoton = menu.getData("TipoDeBoton") != null ? (int) menu.getData("TipoDeBoton") : SWT.PUSH;
			mi = new MenuItem(menu, TipoDeBoton | 0x800000);

			// Icon and text are fixed when the menu is built: a sentence already marked shows the
			// remove option, otherwise the add option.
			mi.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/"
					+ (sentencia.estaEscogidoParaDepuracion() ? "quitar" : "poner") + "PuntoDeDepuracion.png"));
			mi.setText(sentencia.estaEscogidoParaDepuracion() ? "quitar punto de depuracion" : "poner punto de depuracion");

			mi.addListener(SWT.Selection, e -> {
				sentencia.setEscogidoParaDepuracion(!sentencia.estaEscogidoParaDepuracion());
				pizarra.actualizar();
			});
		}
	}

	public MenuDeMensaje(Mensaje arco, Menu popupmenu, MouseEvent e)
	{
		popupmenu.setData("pizarra", (Pizarra) ((Canvas) e.getSource()).getData("pizarra"));
		popupmenu.setData("arco", arco);

		this.ponerSeparador(popupmenu);

		// The arc's source focus must hold an ASentencia, or this cast fails before any item is
		// added.
		ASentencia sentencia = (ASentencia) arco.getFocoFuente().getGrafo();

		IPizarra pizarra = (IPizarra) ((Canvas) e.getSource()).getData("pizarra");
		this.montarItemDeDepuracion(popupmenu, sentencia, pizarra);
	}

}
