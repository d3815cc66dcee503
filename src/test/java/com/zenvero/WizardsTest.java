/*
 * Tests drive two assistants through their real SWT widgets: the new-class wizard reached by
 * double-clicking an object, and the pattern wizard of PaginaDeEjemplo. Each answer to a window is
 * registered before the action that opens it, through Banco.alAbrirDialogo for a Dialogo or
 * alAbrirAsistente for a WizardDialog shell, since the opening call returns only after the window
 * is accepted, finished or cancelled. Widgets are found by their localized text from
 * MarcoDeTrabajoUML.etiquetas, and Selection or MouseDown events are sent by hand. Frames opened
 * during a test are disposed in finally blocks.
 */
package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.junit.jupiter.api.Test;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.patrones.PaginaDeEjemplo;
import com.zenvero.presentacion.wizards.WizardDeNuevaClase;

/** El asistente de nueva clase de un objeto, el asistente de patrones (con el ejemplo de com.zenvero.patrones) y la nota que enlaza. */
class WizardsTest
{
	/**
	 * In SWT, setSelection sends no Selection event, so the listener is notified by hand with the
	 * item set, as a user click would.
	 */
	static void seleccionar(Table t, TableItem i)
	{
		t.setSelection(i);
		Event e = new Event();
		e.item = i;
		t.notifyListeners(SWT.Selection, e);
	}

	@Test
	void elAsistenteCreaLaClaseDelObjetoEnElDiagramaDeClasesEscogido()
	{
		Banco clases = new Banco("DiagramaDeClasesDeUML");
		Banco objetos = new Banco("DiagramaDeObjetosDeUML");
		// Snapshot of the frames open before the test; a frame not in it was opened by the wizard,
		// which is how the new diagram is found and later disposed.
		List<MarcoDeTrabajo> abiertos = new ArrayList<>(MarcoDeTrabajo.getListaMarcoDeTrabajos());
		List<String> diagramas = new ArrayList<>();
		try
		{
			Nodo nodo = objetos.crear("Objeto", 120, 80);
			Objeto objeto = (Objeto) nodo.getGrafo();
			// Sin diagrama escogido el asistente no crea nada.
			Banco.alAbrirDialogo(d ->
			{
				// One callback answers both windows: the wizard gets a name and is accepted with
				// no diagram chosen; any other Dialogo is taken to hold the NuevaClase link.
				if (d instanceof WizardDeNuevaClase)
				{
					Banco.buscar(((Dialogo) d).getShell(), Text.class).get(0).setText("Suelta");
					((Dialogo) d).aceptar();
				}
				else
				{
					// The hyperlink is triggered with a raw MouseDown event rather than a
					// Selection event.
					enlace((Dialogo) d, "NuevaClase").notifyListeners(SWT.MouseDown, new Event());
					((Dialogo) d).aceptar();
				}
			});
			objetos.raton(SWT.MouseDoubleClick, Banco.centroX(nodo), Banco.centroY(nodo), 1, 0);
			// With no diagram chosen, no class is drawn anywhere and the object keeps no class.
			assertTrue(clases.pizarra.getNodos().isEmpty());
			assertNull(objeto.getClase());

			// Abre un diagrama de clases nuevo desde el asistente y crea alli la clase del objeto.
			Banco.alAbrirDialogo(d ->
			{
				Dialogo dlg = (Dialogo) d;
				if (d instanceof WizardDeNuevaClase)
				{
					Banco.buscar(dlg.getShell(), Text.class).get(0).setText("Cliente");
					// The new class diagram shows up as a row of the table; all row names are
					// recorded and the last row, the new one, is selected before accepting.
					enlace(dlg, "CrearDiagramaDeClases").notifyListeners(SWT.MouseDown, new Event());
					Table t = Banco.buscar(dlg.getShell(), Table.class).get(0);
					for (TableItem i : t.getItems())
						diagramas.add(i.getText());
					seleccionar(t, t.getItem(t.getItemCount() - 1));
					dlg.aceptar();
				}
				else
				{
					enlace(dlg, "NuevaClase").notifyListeners(SWT.MouseDown, new Event());
					// Dialogo.OK is a static button; it must be enabled after the link is pressed
					// for the accept to make sense.
					assertTrue(Dialogo.OK.isEnabled());
					dlg.aceptar();
				}
			});
			objetos.raton(SWT.MouseDoubleClick, Banco.centroX(nodo), Banco.centroY(nodo), 1, 0);
			// The already open diagram plus the one just created, in table order.
			assertEquals(List.of("DiagramaDeClases", "DiagramaDeClases2"), diagramas);
			// First frame absent from the snapshot; get() fails the test if the wizard opened
			// none.
			MarcoDeTrabajo nuevo = MarcoDeTrabajo.getListaMarcoDeTrabajos().stream().filter(m -> !abiertos.contains(m)).findFirst().get();
			Pizarra destino = nuevo.getMarcoGrafico().getPizarra();
			assertEquals(1, destino.getNodos().size());
			Clase clase = (Clase) destino.getNodos().get(0).getGrafo();
			assertEquals("Cliente", clase.getNombreSimple());
			// The class is placed at the object's x coordinate.
			assertEquals(objeto.getPosicionX(), clase.getPosicionX());
			assertSame(clase, objeto.getClase());
			// The class goes only to the chosen diagram, never to the open clases diagram.
			assertTrue(clases.pizarra.getNodos().isEmpty());
		}
		finally
		{
			// A copy is iterated so that disposing shells, if it removes frames from the list,
			// does not disturb the loop.
			for (MarcoDeTrabajo m : new ArrayList<>(MarcoDeTrabajo.getListaMarcoDeTrabajos()))
				if (!abiertos.contains(m))
					m.getMarcoGrafico().getPizarra().canvas.getShell().dispose();
			objetos.cerrar();
			clases.cerrar();
		}
	}

	static Hyperlink enlace(Dialogo d, String etiqueta)
	{
		String texto = MarcoDeTrabajoUML.etiquetas.getString(etiqueta);
		// get() throws if no hyperlink has exactly that text.
		return Banco.buscar(d.getShell(), Hyperlink.class).stream().filter(l -> texto.equals(l.getText())).findFirst().get();
	}

	/** Cuando se vea abierta la ventana de un WizardDialog, la persona hace lo dado con ella. */
	static void alAbrirAsistente(Consumer<Shell> accion)
	{
		// Runs on the UI thread after 100 ms; while no visible WizardDialog shell exists it
		// reschedules itself, so polling continues until the wizard appears.
		Display.getDefault().timerExec(100, () ->
		{
			Shell s = Arrays.stream(Display.getDefault().getShells()).filter(x -> x.getData() instanceof WizardDialog && x.isVisible())
					.findFirst().orElse(null);
			if (s == null)
				alAbrirAsistente(accion);
			else
				accion.accept(s);
		});
	}

	static void pulsar(Shell s, String texto)
	{
		Button b = Banco.buscar(s, Button.class).stream().filter(x -> texto.equals(x.getText())).findFirst().get();
		// A disabled button is skipped without error, so Finish on an incomplete page leaves the
		// shell open.
		if (b.isEnabled())
			b.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Abre el asistente de ejemplo, escoge el metodo plantilla, liga el rol abstracto a la clase Base dibujada,
	 * llama Concreta a la subclase y termina; devuelve lo que devuelve el WizardDialog.
	 */
	static int aplicarPatron(Banco b)
	{
		// Queued before abrirAsistente opens the wizard; the timer fires while the wizard's own
		// loop runs.
		alAbrirAsistente(s ->
		{
			Tree arbol = Banco.buscar(s, Tree.class).get(0);
			// First child of the first root, the template-method entry.
			TreeItem item = arbol.getItem(0).getItem(0);
			arbol.setSelection(item);
			Event e = new Event();
			e.item = item;
			arbol.notifyListeners(SWT.Selection, e);
			pulsar(s, IDialogConstants.NEXT_LABEL);
			List<Combo> roles = Banco.buscar(s, Combo.class);
			// indexOf gives -1 when no Base class is offered, and select(-1) then selects nothing.
			roles.get(0).select(roles.get(0).indexOf("Base"));
			roles.get(0).notifyListeners(SWT.Selection, new Event());
			roles.get(1).setText("Concreta");
			pulsar(s, IDialogConstants.FINISH_LABEL);
			// If Finish left the wizard open, Cancel closes it so abrirAsistente returns rather
			// than waiting; the result then differs from OK and the test fails.
			if (!s.isDisposed())
				pulsar(s, IDialogConstants.CANCEL_LABEL);
		});
		return PaginaDeEjemplo.abrirAsistente(b.ventana, b.marco);
	}

	static Clase clase(Banco b, String nombre)
	{
		// First class on the board with that simple name, or null when there is none.
		return b.pizarra.getNodos().stream().map(Nodo::getGrafo).filter(g -> g instanceof Clase && nombre.equals(((Clase) g).getNombreSimple()))
				.map(g -> (Clase) g).findFirst().orElse(null);
	}

	@Test
	void elAsistenteDePatronesDibujaElPatronConLosRolesEscogidos()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo nodoBase = b.crear("Clase", 500, 60);
			Clase base = (Clase) nodoBase.getGrafo();
			base.setNombreSimple("Base");
			assertEquals(WizardDialog.OK, aplicarPatron(b));

			// La clase existente toma el rol abstracto; la subclase nueva va debajo, con su nota y su generalizacion.
			assertEquals(3, b.pizarra.getNodos().size());
			// The existing node keeps first place; the pattern adds the subclass and a note,
			// giving three nodes.
			assertSame(nodoBase, b.pizarra.getNodos().get(0));
			Clase concreta = clase(b, "Concreta");
			assertTrue(concreta.getPosicionY() > base.getPosicionY() + base.getAlto());
			// The pattern adds both operations to Base, ejecutar before paso.
			assertEquals(List.of("ejecutar", "paso"), base.getComportamiento().stream().map(o -> ((Operacion) o).getNombre()).toList());
			assertTrue(b.pizarra.getNodos().get(2).getGrafo() instanceof Nota);
			assertEquals(2, b.pizarra.getArcos().size());
			Arco g = b.pizarra.getArcos().stream().filter(a -> a instanceof Generalizacion).findFirst().get();
			assertSame(concreta, g.getNodoFuente().getGrafo());
			assertSame(base, g.getNodoObjetivo().getGrafo());
			assertSame(base, concreta.getExtensiones().get(0).getClasificador());
			// el triangulo va donde la linea llega a la superclase (su borde de abajo), no en su esquina
			b.pintar();
			// After painting, the generalization ends on Base's bottom edge: y equals its position
			// plus its height.
			assertEquals(base.getPosicionY() + base.getAlto(), g.getPuntoFinal().y);
			// la nota que pone el patron muestra el codigo del metodo plantilla y lo sigue
			Enlace delPatron = (Enlace) b.pizarra.getArcos().stream().filter(a -> a instanceof Enlace).findFirst().get();
			Nota notaDelPatron = (Nota) delPatron.getNodoObjetivo().getGrafo();
			Operacion ejecutar = delPatron.getOperacionAlaQueApunta();
			assertEquals("ejecutar", ejecutar.getNombre());
			// The note starts with the code of ejecutar and shows the new code after setCodigo, so
			// it follows later changes.
			assertEquals("paso();", notaDelPatron.getCodigo().toString());
			ejecutar.setCodigo(new StringBuffer("antes();\npaso();"));
			assertEquals("antes();\npaso();", notaDelPatron.getCodigo().toString());
		}
		finally
		{
			b.cerrar();
		}
	}
}
