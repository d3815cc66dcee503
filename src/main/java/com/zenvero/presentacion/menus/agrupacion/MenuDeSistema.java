/*
 * Builds the popup menu for a node whose graph is a Sistema. The menu gets a separator, a push
 * item that generates the system's package, another separator, then the documentation and metric
 * entries from MenuGeneral. Choosing the item creates a package generator by reflection and asks
 * it to build a package for the system's routed name with the DiagramaDeSistemasDeUML diagram. It
 * then looks for the open work frame whose board path matches the result. That board and the
 * system's container are linked both ways, and the system gets a tracer aimed at that frame's file
 * name and package directory.
 */
package com.zenvero.presentacion.menus.agrupacion;

import com.aia.logica.componentes.TrazadorRastreador;
import com.conectores.IGeneradorDePaqueteDelSistema;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuDeSistema extends MenuGeneral
{

	public MenuDeSistema(final Nodo nodo, Menu popupmenu, MouseEvent e)
	{

		this.ponerSeparador(popupmenu);
		
		final Sistema sistema = (Sistema) nodo.getGrafo();

		MenuItem actionItem = new MenuItem(popupmenu, SWT.PUSH);
		actionItem.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/comandos/generarSistema.png"));
		actionItem.setText(MarcoDeTrabajoUML.menus.getString("GenerarSistema"));
		actionItem.addListener(SWT.Selection, new Listener()
		{
			private void construirSistemaSeteandoLaPizarra(IGeneradorDePaqueteDelSistema g, String diagrama)
			{
				// The generator returns only the board's name, so it is prefixed with the system's
				// routed name and the platform separator to form the routed path compared against
				// each board.
				String nombreDeLaPizarra = g.contruirUnPaqueteConElSistema(sistema.getNombreEnrutado(), diagrama, null);
				String nombreDeLaPizarraEnrutada = sistema.getNombreEnrutado() + File.separator + nombreDeLaPizarra;

				for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
				{
					MarcoGrafico mg = mt.getMarcoGrafico();
					Pizarra pizarra = mg.getPizarra();
					// Every open work frame is checked, so if several boards share the path, each
					// is wired to the container and the system keeps the tracer built for the last
					// match.
					if (nombreDeLaPizarraEnrutada.equals(pizarra.getNombreEnrutadoConExtrension()))
					{
						// The board takes the container's node and arc collections, and container
						// and board then reference each other.
						pizarra.setNodos(sistema.getContenedor().getNodos());
						pizarra.setArcos(sistema.getContenedor().getArcos());
						sistema.getContenedor().setPizarra(pizarra);
						pizarra.setPizarritaContenedora(sistema.getContenedor());
						ITrazadorRastreador trazadorRastreador = new TrazadorRastreador();
						trazadorRastreador.setNombreDestino(mg.getNombreDeArchivo());
						trazadorRastreador.setDirectorioDestino(mg.getRutaDelPaquete());
						sistema.setTrazadorRastreador(trazadorRastreador);
					}
				}
			}

			@Override
			public void handleEvent(Event e)
			{
				Class c = null;
				IGeneradorDePaqueteDelSistema g = null;
				try
				{
					// The generator is created from its class name through the no-argument
					// constructor, and the listed reflection exceptions are caught and ignored.
					c = Class.forName("com.aia.MarcoIngenierilArtistico");
					g = (IGeneradorDePaqueteDelSistema) c.newInstance();
				}
				catch (ClassNotFoundException | InstantiationException | IllegalAccessException e1)
				{
				}
				String diagrama = "DiagramaDeSistemasDeUML";
				this.construirSistemaSeteandoLaPizarra(g, diagrama);
			}
		});

		this.ponerSeparador(popupmenu);

		this.ponerDocumentacion(nodo, popupmenu, e, null);
		// The trailing true is the medirDesdeElNodo flag of the five-argument ponerMetrica.
		this.ponerMetrica(nodo, popupmenu, e, "Metrica de UML", true);
	}

}
