/*
 * Builds the popup menu for a class node and overrides the metric step. After storing the board
 * and node as menu data, it adds the documentation entry and, when DiagramaDeClases.motor is set,
 * an item from "Motor de Java". It may add a frame-generation item for the class's chosen
 * operation, then the metric item. It adds an item from "Maquinacion" when the
 * DiagramaDeEstadosDeUML plugin exists. Frame generation loads the EsquemaDeMarcosObjetoDeLMC
 * plugin through a loader created by reflection, builds one node from the operation's
 * documentation and code, and makes it the only node on the new frame's board.
 */
package com.zenvero.presentacion.menus.estructurales;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.IConectable;
import com.conectores.ICargadorDePluginComoExpresion;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.lmc.IMarcoConceptual;
import com.gui.logica.componentes.menus.MenuGeneral;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.INombrable;

import java.lang.reflect.Constructor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class MenuDeClase extends MenuGeneral
{
	private void montarElItemDeMotor(Menu popupmenu)
	{
		if (DiagramaDeClases.motor != null)
		{
			IConectable igc = (IConectable) MarcoIngenierilArtistico.admin.getElemento("Motor de Java");
			if (igc != null)
				igc.montarItem(popupmenu);
		}
	}

	private void montarElItemDeGenerarMarcos(Menu popupmenu, final Clase clase)
	{
		// The item appears only when the plugin exists and the class has a chosen operation; the
		// operation is captured when the menu is built, so a later change of choice does not
		// affect this item.
		if (this.existeElPluing("EsquemaDeMarcosObjetoDeLMC"))
			if (clase.getOperacionEscogida() != null)
			{
				this.ponerSeparador(popupmenu);

				final Operacion operacion = clase.getOperacionEscogida();

				MenuItem actionItem = new MenuItem(popupmenu, SWT.PUSH);
				actionItem.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/comandos/generarCodigo.png"));
				actionItem.setText(MarcoDeTrabajoUML.menus.getString("GenerarMarcos"));
				actionItem.addListener(SWT.Selection, new Listener()
				{
					private void cargarMarco(ICargadorDePluginComoExpresion c)
					{
						// The loader returns the new work frame, and the generated node goes on
						// that frame's board.
						MarcoDeTrabajo mtc = (MarcoDeTrabajo) c.cargarPluginSinUbicacionEnElMarcoDeExposicion(clase.getRutaDelNombre(), "EsquemaDeMarcosObjetoDeLMC", operacion.getNombre());
						Pizarra pizarra = mtc.getMarcoGrafico().getPizarra();
						FabricaDeAArtefacto f = null;
						try
						{
							// This local Class named clase shadows the captured Clase only inside
							// the try block; the factory constructor is looked up by the board's
							// exact runtime class and given the board.
							Class clase = Class.forName("com.lmc.logica.core.kernel.metodoConceptual.semantica.fabricas.FabricaDeProceso");
							Constructor cons = clase.getConstructor(pizarra.getClass());
							f = (FabricaDeAArtefacto) cons.newInstance(pizarra);
						}
						catch (Exception e)
						{
							// Any reflection failure, or a null factory, ends the handler before
							// the board is touched.
							return;
						}
						if (f == null)
							return;

						// The created node's graph is named after the operation in upper case; for
						// example, an operation named calcular gives CALCULAR.
						Nodo nodo = (Nodo) f.crear();
						((INombrable) nodo.getGrafo()).setNombre(operacion.getNombre().toUpperCase());

						// Documentacion en formato comentario seguida del codigo de la operacion
						StringBuffer sb = new StringBuffer();
						// The documentation is appended before the code, so the converter receives
						// the operation as commented source.
						sb.append(operacion.getDocumentacionEnFormatoComentario());
						sb.append(operacion.getCodigo());
						((IMarcoConceptual) nodo.getGrafo()).convertirDeCodigoFuenteAMarco(sb);

						// Removing all nodes and then adding one leaves the board with exactly the
						// generated node; arcs are not changed here.
						pizarra.getNodos().removeAll(pizarra.getNodos());
						pizarra.getNodos().add(nodo);
						pizarra.setOperacion(operacion);

						// Here clase is the captured Clase again, because the reflective variable
						// was scoped to the try block. The frame takes the class's path, and its
						// name is the operation's signature text. The explorer tree is then
						// refreshed to show the frame.
						mtc.getMarcoGrafico().setRutaDelPaquete(clase.getRutaDelNombre());
						mtc.getMarcoGrafico().setNombre(operacion.getFirma().getTexto());
						mtc.getExplorador().actualizarArbol(mtc.getMarcoGrafico());
					}

					@Override
					public void handleEvent(Event e)
					{
						Class c = null;
						ICargadorDePluginComoExpresion g = null;
						try
						{
							// The loader is created the same way as in the system menu: from the
							// class name through its no-argument constructor, with the listed
							// reflection exceptions ignored.
							c = Class.forName("com.aia.MarcoIngenierilArtistico");
							g = (ICargadorDePluginComoExpresion) c.newInstance();
						}
						catch (ClassNotFoundException | InstantiationException | IllegalAccessException e1)
						{
						}
						this.cargarMarco(g);
					}

				});
			}

	}

	public MenuDeClase(final Nodo nodo, Menu popupmenu, MouseEvent e)
	{

		popupmenu.setData("pizarra", (Pizarra) ((Canvas) e.getSource()).getData("pizarra"));
		popupmenu.setData("nodo", nodo);
		this.ponerSeparador(popupmenu);

		// Soltamos el Menu de la Documentacion
		this.ponerDocumentacion(nodo, popupmenu, e, null);

		// Inyectamos
		Clase clase = (Clase) nodo.getGrafo();

		// Soltamos el Item del Motor
		this.montarElItemDeMotor(popupmenu);

		this.montarElItemDeGenerarMarcos(popupmenu, clase);

		// Soltamos el Menu de la Metrica
		this.ponerMetrica(nodo, popupmenu, e, "Metrica de UML");

		// Both conditions are checked before getElemento, so the cast and montarItem run only when
		// "Maquinacion" is registered.
		if (this.existeElPluing("DiagramaDeEstadosDeUML") && MarcoIngenierilArtistico.admin.existeElElemento("Maquinacion"))
		{
			IConectable ic = (IConectable) MarcoIngenierilArtistico.admin.getElemento("Maquinacion");
			ic.montarItem(popupmenu);
		}
	}

	@Override
	protected void ponerMetrica(Nodo nodo, Menu popupmenu, MouseEvent e, String nombreDelCompomente)
	{
		// Delegates with false; the five-argument version below decides only by whether the named
		// component is in the registry.
		this.ponerMetrica(nodo, popupmenu, e, nombreDelCompomente, false);
	}

	@Override
	protected void ponerMetrica(Nodo nodo, Menu popupmenu, MouseEvent e, String nombreDelCompomente, boolean medirDesdeElNodo)
	{
		// The separator is added only with the item; for example, with no "Metrica de UML" element
		// this step adds nothing.
		if (MarcoIngenierilArtistico.admin.existeElElemento(nombreDelCompomente))
		{
			this.ponerSeparador(popupmenu);

			IConectable conectable = (IConectable) MarcoIngenierilArtistico.admin.getElemento(nombreDelCompomente);
			conectable.montarItem(popupmenu);
		}
	}

}
