/*
 * Drives the editing dialogs and in-place text editing of diagram nodes and connections with
 * simulated SWT mouse events, and checks that accepted values reach the model while cancelled new
 * elements disappear. Each test opens one or more Banco workbenches, creates nodes or arcs, and
 * answers the dialog that opens through a callback. The callback fills widgets and calls aceptar
 * or cancelarDialogo, then the test asserts on the model. Helpers find clickable points: an arc's
 * stroke is known only after painting, and a double click on a classifier's name edits it in place
 * instead of opening the dialog. Banco.alAbrirDialogo answers dialogs opened by creation or
 * connection and is reset to null afterwards, and each finally block closes the workbenches, the
 * last opened first.
 */
package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.Test;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.RelacionClienteProveedor;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Puerto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDePuerto;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GAtributo;

import fGrafico.IContenedorDePartesPerifericas;
import com.gui.presentacion.marcoGrafico.dialogos.ADialogoDeParametro;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.Transicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;

/** Cada elemento y conexion se edita con su dialogo (doble clic) y sus lineas en su lugar. */
class DialogosTest
{
	/** Doble clic sobre la linea del arco, cerca de su mitad (el trazo se conoce cuando se ha pintado). */
	static Object dobleClic(Banco b, Arco a, java.util.function.Consumer<Dialogo> accion)
	{
		// Both endpoint x coordinates at zero are taken to mean the arc has not been painted yet,
		// so it repaints and pumps events for at most 50 rounds; if nothing changes, the search
		// below starts from the origin.
		for (int k = 0; k < 50 && a.getPuntoInicial().x == 0 && a.getPuntoFinal().x == 0; k++)
		{
			b.pizarra.canvas.redraw();
			b.pizarra.canvas.update();
			Banco.procesar();
		}
		// Samples points from 40% to 60% of the way along the straight segment, multiplying before
		// dividing so integer math keeps precision; e.g. start (100,100) and end (300,100) give
		// (200,100) at k=50.
		for (int k = 40; k <= 60; k++)
		{
			int x = a.getPuntoInicial().x + (a.getPuntoFinal().x - a.getPuntoInicial().x) * k / 100;
			int y = a.getPuntoInicial().y + (a.getPuntoFinal().y - a.getPuntoInicial().y) * k / 100;
			// Around each sample it probes outward up to 40 pixels in the four axis directions, so
			// a stroke that bends or sits off the straight segment is still hit; the first point
			// that determinarEscogencia accepts receives the double click, and the dialog result
			// is returned.
			for (int d = 0; d <= 40; d++)
				for (int[] p : new int[][] { { x + d, y }, { x - d, y }, { x, y + d }, { x, y - d } })
					if (a.determinarEscogencia(p[0], p[1]))
						return b.dobleClic(p[0], p[1], accion);
		}
		// Reached only when no probed point, over all 21 samples and 41 distances, selects the
		// arc.
		throw new AssertionError("no se halla el trazo del arco");
	}

	/** La altura de un doble clic en el cuerpo del nodo, fuera de su nombre (un doble clic en el nombre lo edita en su lugar). */
	static int cuerpo(Nodo n)
	{
		// Two pixels below the node's top edge is the default target.
		int y = n.getPosicionY() + 2;
		// Only AClasificador graphs expose a name line here; for any other graph the name check is
		// skipped.
		LineaDeTexto nombre = n.getGrafo() instanceof AClasificador ? ((AClasificador) n.getGrafo()).getNombreEnLineaDeTexto() : null;
		// If the default y falls inside the name line, from its top up to top plus height
		// (exclusive), the click moves one pixel below it; e.g. node top 100 gives y=102, and a
		// name at 100 with height 18 contains it, so 119 is returned.
		return nombre != null && nombre.getPosicionY() <= y && y < nombre.getPosicionY() + nombre.getAlto() ? nombre.getPosicionY() + nombre.getAlto() + 1 : y;
	}

	/**
	 * Only fills the visibility, name and type fields of an attribute editor; whether the values
	 * are added, replaced or read on aceptar depends on the button the caller presses afterwards.
	 */
	static void atributo(GAtributo g, String vis, String nombre, String tipo)
	{
		g.CVisibilidad.setText(vis);
		g.TNombreDeAtributo.setText(nombre);
		g.CTipoDeAtributo.setText(tipo);
	}

	/** Edita una linea en su lugar con doble clic, escribe el texto y pulsa Enter; devuelve el texto que queda. */
	static String enSuLugar(Banco b, java.util.function.Supplier<LineaDeTexto> dueno, String texto)
	{
		// The line is read before the click to get its position; the owner is asked again at the
		// end so the returned text is that of whatever line it holds after the edit.
		LineaDeTexto linea = dueno.get();
		// Repaints and pumps events so the line's position is current before the click point is
		// computed from it.
		b.pizarra.canvas.redraw();
		b.pizarra.canvas.update();
		Banco.procesar();
		// Four pixels inside the line's top-left corner lands on the text itself.
		b.raton(SWT.MouseDoubleClick, linea.getPosicionX() + 4, linea.getPosicionY() + 4, 1, 0);
		assertTrue(linea.isEditando(), "no se edita en su lugar: " + linea.getTexto());
		linea.getCampoDeTexto().setText(texto);
		// DefaultSelection is the event Enter sends to a text field; it ends the edit, and the
		// line's verifier either takes the text or keeps the old one, as the callers' assertions
		// show.
		linea.getCampoDeTexto().notifyListeners(SWT.DefaultSelection, new Event());
		Banco.procesar();
		assertFalse(linea.isEditando());
		return dueno.get().getTexto();
	}

	@Test
	void claseSeEditaConSuDialogoYCancelarBorraLaNueva()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo n = b.crear("Clase", 100, 100);
			Clase c = (Clase) n.getGrafo();
			List<String> getSet = new java.util.ArrayList<>();
			// Ten pixels below the node's centre lands in the class body rather than on its name
			// line.
			Object d = b.dobleClic(Banco.centroX(n), Banco.centroY(n) + 10, x ->
			{
				DialogoDeClase dc = (DialogoDeClase) x;
				atributo(dc.ga, "+", "edad", "int");
				Banco.pulsar(dc.ga.BAgregar);
				dc.go.CNombreDeOperacion.setText("sumar");
				dc.go.CTipoDeRetorno.setText("int");
				Banco.pulsar(dc.go.BAgregar);
				// las casillas get y set del atributo ponen y quitan sus operaciones; borrar el set lo desmarca
				TableItem fila = dc.ga.tablaDeCaracterictica.getItem(0);
				// Each attribute row keeps its get and set checkboxes as item data under these
				// keys.
				Button get = (Button) fila.getData("botonget"), set = (Button) fila.getData("botonset");
				// Toggles get once and set three times, pressing after each flip so the listener
				// sees the new state; the operation signatures are recorded each time: getEdad
				// added, setEdad added, removed and added again.
				for (Button k : new Button[] { get, set, set, set })
				{
					k.setSelection(!k.getSelection());
					Banco.pulsar(k);
					getSet.add(String.join(",", firmas(dc.go.operaciones)));
				}
				// With rows sumar, getEdad and setEdad, the third ✕ deletes setEdad, which must
				// clear the set checkbox, giving "true,false".
				Banco.pulsar(Banco.buscar(dc.go.tablaDeCaracterictica, Button.class).stream().filter(k -> "\u2715".equals(k.getText())).toList().get(2));
				getSet.add(get.getSelection() + "," + set.getSelection());
				// The second ✕ now deletes getEdad, clearing get as well, giving "false,false".
				Banco.pulsar(Banco.buscar(dc.go.tablaDeCaracterictica, Button.class).stream().filter(k -> "\u2715".equals(k.getText())).toList().get(1));
				getSet.add(get.getSelection() + "," + set.getSelection());
				// Checking get again re-adds getEdad at index 1, whose generated getter code is
				// asserted below.
				get.setSelection(true);
				Banco.pulsar(get);
				x.aceptar();
			});
			assertTrue(d instanceof DialogoDeClase);
			// The first four entries follow the toggles of get and set; the last two follow the ✕
			// deletions.
			assertEquals(List.of("+sumar():int,+getEdad():int", "+sumar():int,+getEdad():int,+setEdad(inOut edad : int):void",
					"+sumar():int,+getEdad():int", "+sumar():int,+getEdad():int,+setEdad(inOut edad : int):void", "true,false", "false,false"), getSet);
			assertEquals("\nreturn this.edad;\n", ((Operacion) c.getComportamiento().get(1)).getCodigo().toString());
			assertEquals(List.of("+edad:int"), c.getEstructura().stream().map(a -> Banco.linea(a).getTexto()).toList());
			assertEquals("sumar", ((Operacion) c.getComportamiento().get(0)).getNombre());
			assertEquals("int", ((Operacion) c.getComportamiento().get(0)).getRetorno());
			assertTrue(c.isCreado());
			// Cancel sobre una clase ya aceptada la deja; sobre una nueva (en el dialogo de su creacion) la quita
			b.dobleClic(n.getPosicionX() + n.getAncho() - 3, n.getPosicionY() + n.getAlto() - 3, Dialogo::cancelarDialogo);
			assertTrue(b.pizarra.getNodos().contains(n));
			// Cancelling the creation dialog makes crear return null and leaves only the first
			// node.
			assertNull(b.crear("Clase", 400, 100, Dialogo::cancelarDialogo));
			assertEquals(List.of(n), b.pizarra.getNodos());
			// un atributo con dimension, editado de nuevo (su fila) y remplazado, la conserva
			b.dobleClic(Banco.centroX(n), n.getPosicionY() + n.getAlto() - 3, x ->
			{
				DialogoDeClase dc = (DialogoDeClase) x;
				atributo(dc.ga, "-", "lista", "String");
				// Dimension index 2 is what makes the attribute render with two bracket pairs, as
				// the last assertion expects.
				dc.ga.CDimensionDeAtributo.select(2);
				Banco.pulsar(dc.ga.BAgregar);
				x.aceptar();
			});
			b.dobleClic(Banco.centroX(n), n.getPosicionY() + n.getAlto() - 3, x ->
			{
				DialogoDeClase dc = (DialogoDeClase) x;
				// A DefaultSelection whose item is row 1 loads the second attribute, lista, back
				// into the editor, as a double click on the row would; replacing it must keep its
				// dimension.
				Event e = new Event();
				e.item = dc.ga.tablaDeCaracterictica.getItem(1);
				dc.ga.tablaDeCaracterictica.notifyListeners(SWT.DefaultSelection, e);
				Banco.pulsar(dc.ga.BRemplazar);
				x.aceptar();
			});
			assertEquals("-lista:String[][]", Banco.linea(c.getEstructura().get(1)).getTexto());
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void lineasDeLaClaseSeEditanEnSuLugarPorSusVerificadores()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo n = b.crear("Clase", 100, 100);
			Clase c = (Clase) n.getGrafo();
			// The operation is added first, so the attribute is the only structural feature and
			// the operation sits at index 0.
			b.operacion(n, Banco.centroY(n) + 10, "abrir", "void");
			b.atributo(n, "-", "edad", "int");
			Atributo a = (Atributo) c.getEstructura().get(0);
			// Text without a visibility mark is not accepted, and the line keeps its previous
			// text.
			assertEquals("-edad:int", enSuLugar(b, () -> Banco.linea(a), "nombre:int"));
			// Accepted text comes back with spaces around the colon, and its visibility reaches
			// the attribute.
			assertEquals("+nombre : int", enSuLugar(b, () -> Banco.linea(a), "+ nombre : int"));
			assertEquals("+", a.getVisibilidad());
			Operacion o = (Operacion) c.getComportamiento().get(0);
			String antes = Banco.linea(o).getTexto();
			// A signature without a return type is not accepted, leaving the line as it was.
			assertEquals(antes, enSuLugar(b, () -> Banco.linea(o), "+abrir()"));
			// A full signature updates the name, the return type and both parameters.
			enSuLugar(b, () -> Banco.linea(o), "+suma(in a:int, in b:int):int");
			assertEquals("suma", o.getNombre());
			assertEquals("int", o.getRetorno());
			assertEquals(2, o.getParametros().size());
			// un nombre que empieza con un modificador no es ese modificador
			b.pintar();
			enSuLugar(b, () -> Banco.linea(o), "+finalizar():void");
			assertEquals("finalizar", o.getNombre());
			// The name starts with the letters of a modifier yet must leave the properties empty.
			assertEquals("", o.getPropiedades());
			// el nombre
			assertEquals("Persona", enSuLugar(b, c::getNombreEnLineaDeTexto, "Persona"));
			assertEquals("Persona", c.getNombreSimple());
			// An empty name is not accepted, and neither is a dotted name below; both keep
			// "Persona".
			assertEquals("Persona", enSuLugar(b, c::getNombreEnLineaDeTexto, ""));
			assertEquals("Persona", enSuLugar(b, c::getNombreEnLineaDeTexto, "pkg.Foo"));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void cadaElementoAbreSuDialogoConSusHojasYCancelarBorraElNuevo()
	{
		// Each row holds the diagram kind, the tool name, the expected dialog class name, and the
		// tab titles joined with "|".
		String[][] casos = { { "Clases", "Interface", "DialogoDeInterface", "General|Operaciones|Extensiones|Perfiles|Recursos|Dibujo" },
				{ "Clases", "Sistema", "DialogoDeSistema", "General|Atributos|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "Clases", "Frame", "DialogoDeFrame", "General|Niveles|Enlazable|Dibujo" },
				{ "Clases", "Nota", "DialogoDeNota", "Código|Documentación" }, { "Clases", "Texto", "DialogoDeTexto", "Texto" },
				{ "Artefactos", "Artefacto", "DialogoDeArtefacto", "General|Atributos|Perfiles|Recursos|Dibujo" },
				{ "Componentes", "Componente", "DialogoDeComponente", "General|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "Emplazamiento", "Nodo", "DialodoDeNodoDeEmplazamiento", "General|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "EstructuraCompuesta", "Colaboracion", "DialogoDeColaboracion", "General|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "EstructuraCompuesta", "Parte", "DialogoDeParte", "General|Dibujo" },
				{ "CasosDeUso", "CasoDeUso", "DialogoDeCasoDeUso", "General|Extensiones|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "CasosDeUso", "Actor", "DialogoDeObjeto", "General|Atributos|Operaciones|Recursos|Dibujo" },
				{ "Interes", "NotaDeInteres", "DialogoDeNotaDeInteres", "Interés" },
				{ "Actividades", "Actividad", "DialogoDeActividad", "General|Dibujo" },
				{ "Actividades", "RegionDeExpansion", "DialogoDeRegionDeExpansion", "General|Dibujo" },
				{ "Workflow", "Particion", "DialogoDeParticion", "General|Dibujo" },
				{ "Estados", "Estado", "DialogoDeEstado", "General|Actividades|Transiciones|Divisiones|Dibujo" },
				{ "Estados", "EstadoInicial", "DialogoDeEstado", "Dibujo" },
				{ "Secuencia", "FragmentoCombinado", "DialogoDeFragmentoCombinado", "General|Divisiones|Dibujo" },
				{ "Secuencia", "CondicionDeGuarda", "DialogoDeCondicionDeGuarda", "Condición de guarda" },
				{ "Temporizacion", "Temporizador", "DialogoDeTemporizador", "General|Operaciones|Recursos|Dibujo" } };
		for (String[] caso : casos)
		{
			// The diagram type name is built from the kind, e.g. "Clases" gives
			// DiagramaDeClasesDeUML.
			Banco b = new Banco("DiagramaDe" + caso[0] + "DeUML");
			try
			{
				// el dialogo que se abre al crearlo: Cancelar quita el nodo nuevo; uno aceptado se queda aunque luego se cancele
				assertNull(b.crear(caso[1], 300, 250, Dialogo::cancelarDialogo), caso[1]);
				assertEquals(List.of(), b.pizarra.getNodos(), caso[1]);
				Nodo n = b.crear(caso[1], 300, 250);
				// One-element arrays let the callback, which can only capture effectively final
				// variables, pass results out.
				String[] hojas = { "" };
				boolean[] dibujoVacio = { false };
				Object d = b.dobleClic(Banco.centroX(n), cuerpo(n), x ->
				{
					hojas[0] = String.join("|", Banco.hojas(x));
					// Only the Dibujo tab is checked for visible buttons; a button counts as
					// visible when it and its parent have positive width.
					for (org.eclipse.swt.custom.CTabItem i : x.hojasDelDialgo.getItems())
						if (i.getText().equals("Dibujo"))
						{
							x.hojasDelDialgo.setSelection(i); // una hoja sin rejilla no muestra sus botones
							dibujoVacio[0] = Banco.buscar(i.getControl(), Button.class).stream().noneMatch(k -> k.getSize().x > 0 && k.getParent().getSize().x > 0);
						}
					x.cancelarDialogo();
				});
				// A null result, when no dialog opened, compares as null and fails naming the
				// element.
				assertEquals(caso[2], d == null ? null : d.getClass().getSimpleName(), caso[1]);
				assertEquals(caso[3], hojas[0], caso[1]);
				assertFalse(dibujoVacio[0], caso[1] + ": hoja Dibujo vacia");
				assertEquals(List.of(n), b.pizarra.getNodos(), caso[1]);
			}
			finally
			{
				b.cerrar();
			}
		}
	}

	@Test
	void claseImportadaDeOtroDiagramaSigueSusCambios() throws Exception
	{
		// Two class diagrams are open at once, so a class in one can be offered to the other.
		Banco a = new Banco("DiagramaDeClasesDeUML"), b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo na = a.crear("Clase", 100, 100);
			// Accepting the dialog marks the class as created, which the next assertion checks.
			a.dobleClic(Banco.centroX(na), Banco.centroY(na) + 10, Dialogo::aceptar);
			Clase original = (Clase) na.getGrafo();
			assertTrue(original.isCreado());
			// el combo del nombre del dialogo de creacion ofrece la clase del otro diagrama y escogerla trae una copia
			Nodo nb = b.crear("Clase", 100, 100, x ->
			{
				Combo combo = Banco.campo(x, "CNombreDelTipo");
				combo.select(combo.indexOf(original.getNombreSimple()));
				Banco.pulsar(combo);
				x.aceptar();
			});
			assertTrue(nb.getGrafo() instanceof Clase && nb.getGrafo() != original);
			assertEquals(original.getNombreEnrutado(), ((Clase) nb.getGrafo()).getNombreEnrutado());
			// un atributo agregado en un diagrama aparece en la copia del otro
			a.atributo(na, "+", "edad", "int");
			Clase copia = (Clase) nb.getGrafo();
			assertTrue(copia != original);
			assertEquals(List.of("+edad:int"), copia.getEstructura().stream().map(t -> Banco.linea(t).getTexto()).toList());
			// el enlace de una nota a una operacion de la clase que tiene copia en el otro diagrama se queda con su nota
			Nodo nota = a.crear("Nota", 500, 300);
			a.dobleClic(Banco.centroX(nota), Banco.centroY(nota), Dialogo::aceptar);
			a.operacion(na, na.getPosicionY() + na.getAlto() - 3, "getSaldo", "int");
			Operacion o = (Operacion) ((Clase) na.getGrafo()).getComportamiento().get(0);
			a.pintar();
			// The dialog that opens when the link is dropped is accepted automatically, and the
			// handler is cleared right after the drag.
			Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
			a.pulsar("Enlace");
			// The drag ends ten pixels into the operation's line so the link attaches to the
			// operation rather than to the class.
			a.arrastrar(Banco.centroX(nota), Banco.centroY(nota), Banco.linea(o).getPosicionX() + 10, Banco.linea(o).getPosicionY() + 4);
			Banco.alAbrirDialogo(null);
			assertTrue(a.pizarra.getNodos().contains(nota));
			assertEquals(o, ((Enlace) a.pizarra.getArcos().get(0)).getOperacionAlaQueApunta());
		}
		finally
		{
			b.cerrar();
			a.cerrar();
		}
	}

	static List<String> firmas(List<?> caracteristicas)
	{
		// Each feature's displayed text line, in list order.
		return caracteristicas.stream().map(c -> Banco.linea(c).getTexto()).toList();
	}

	@Test
	void relacionesAplicanSuDialogoAlModelo()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			// A parent class, a child class below it and an interface to the right.
			Nodo padre = b.crear("Clase", 100, 100), hija = b.crear("Clase", 100, 400), inter = b.crear("Interface", 500, 100);
			b.operacion(padre, Banco.centroY(padre) + 10, "mover", "void");
			b.operacion(inter, inter.getPosicionY() + 5, "correr", "void");
			Clase h = (Clase) hija.getGrafo();
			// generalizacion clase -> clase: extension y la operacion marcada copiada (no abstracta)
			assertNotNull(dobleClic(b, b.conectar("Generalizacion", hija, padre), x ->
			{
				Table t = Banco.campo(x, "tablaDeOperacion");
				t.getItem(0).setChecked(true);
				x.aceptar();
			}));
			// The child's single extension must point at the parent class.
			assertEquals(List.of(padre.getGrafo()), h.getExtensiones().stream().map(e -> ((com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension) e).getClasificador()).toList());
			assertEquals(List.of("+mover():void"), firmas(h.getComportamiento()));
			// realizacion clase -> interface: implementacion y las operaciones de la interface
			dobleClic(b, b.conectar("Realizacion", hija, inter), Dialogo::aceptar);
			assertEquals(1, h.getImplementaciones().size());
			assertEquals(List.of("+mover():void", "+correr():void"), firmas(h.getComportamiento()));
			// la implementacion quitada en su hoja del dialogo de la clase se va de la clase
			b.dobleClic(hija.getPosicionX() + hija.getAncho() - 3, hija.getPosicionY() + hija.getAlto() - 3, x ->
			{
				// The first ✕ in the implementations table of the child's class dialog removes its
				// only realization.
				Table t = ((DialogoDeClase) x).gc_implementasiones.tablaDeCaracterictica;
				Banco.pulsar(Banco.buscar(t, Button.class).stream().filter(k -> "\u2715".equals(k.getText())).findFirst().get());
				x.aceptar();
			});
			assertEquals(List.of(), h.getImplementaciones());
			// dependencia con estereotipo del archivo; agregacion con sus roles y el atributo generado
			Arco dep = b.conectar("Dependencia", padre, inter);
			dobleClic(b, dep, x ->
			{
				// The stereotype combo's first item must be <<use>>.
				Combo c = Banco.campo(x, "campoDeTextoDelEstereotipo");
				assertEquals("<<use>>", c.getItem(0));
				c.select(0);
				x.aceptar();
			});
			assertEquals("<<use>>", ((Relacion) dep).getEstereotipo().getLineaDeTexto().getTexto());
			RelacionClienteProveedor r = (RelacionClienteProveedor) b.conectar("Agregacion", padre, hija);
			dobleClic(b, r, x ->
			{
				// Both role editors keep the type already shown in their combo; only visibility
				// and name change.
				GAtributo cliente = Banco.campo(x, "gRolCliente"), proveedor = Banco.campo(x, "gRolProveedor");
				atributo(cliente, "-", "todo", cliente.CTipoDeAtributo.getText());
				atributo(proveedor, "+", "partes", proveedor.CTipoDeAtributo.getText());
				((Button) Banco.campo(proveedor, "botonGenerarRol")).setSelection(true);
				x.aceptar();
			});
			assertEquals("todo", r.getRolDelCliente().getNombre());
			assertEquals("partes", r.getRolDelProveedor().getNombre());
			assertEquals(List.of("+partes:Clase"), firmas(((Clase) padre.getGrafo()).getEstructura()));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void operacionSeArmaConPredefinidasParametrosCodigoYEstereotipo()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo n = b.crear("Clase", 100, 100);
			Clase c = (Clase) n.getGrafo();
			b.dobleClic(Banco.centroX(n), Banco.centroY(n) + 10, x ->
			{
				DialogoDeClase dc = (DialogoDeClase) x;
				// estereotipos de estereotiposUML.xml y operaciones de operaciones.xml (tipo Clase)
				Combo estereotipo = Banco.campo(x, "CEstereotipo");
				estereotipo.select(estereotipo.indexOf("<<entity>>"));
				Combo nombre = dc.go.CNombreDeOperacion;
				// The predefined operation names, ending with the class's own name.
				assertEquals(List.of("toString", "equals", "hashCode", "main", "compareTo", "run", "Clase"), List.of(nombre.getItems()));
				// Choosing equals and firing the combo fills in its return type, and adding it
				// also brings its code and parameter.
				nombre.select(nombre.indexOf("equals"));
				Banco.pulsar(nombre);
				assertEquals("boolean", dc.go.CTipoDeRetorno.getText());
				Banco.pulsar(dc.go.BAgregar);
				// DialogoDeParametro: un nombre repetido deshabilita OK
				dc.go.CNombreDeOperacion.setText("sumar");
				dc.go.CTipoDeRetorno.setText("int");
				// The add-parameter button is the second child of the arguments table's parent.
				Button agregar = (Button) ((Table) dc.go.getTablaDeArgumentos()).getParent().getChildren()[1];
				// The first parameter dialog names the parameter "a" and accepts.
				Banco.alAbrirDialogo(p -> { ((ADialogoDeParametro) p).TNombre.setText("a"); ((ADialogoDeParametro) p).aceptar(); });
				Banco.pulsar(agregar);
				Banco.alAbrirDialogo(p ->
				{
					ADialogoDeParametro dp = (ADialogoDeParametro) p;
					dp.TNombre.setText("a");
					// With "a" already taken, OK must be disabled until the name changes to "b".
					assertFalse(ADialogoDeParametro.OK.isEnabled());
					dp.TNombre.setText("b");
					((Combo) Banco.campo(dp, "CTipo")).setText("double");
					dp.aceptar();
				});
				Banco.pulsar(agregar);
				// codigo y documentacion de la operacion
				ToolBar codigo = (ToolBar) dc.go.BAbstractoDeOperacion.getParent().getChildren()[1];
				Banco.alAbrirDialogo(k ->
				{
					((StyledText) Banco.campo(k, "editor")).setText("return a + (int) b;");
					((Text) Banco.campo(Banco.campo(k, "editorDeDocumentacion"), "texto")).setText("Suma");
					((Dialogo) k).aceptar();
				});
				Banco.pulsar(codigo.getItem(0));
				Banco.pulsar(dc.go.BAgregar);
				x.aceptar();
			});
			assertEquals("<<entity>>", ((LineaDeTexto) c.getEstereotipoValorRotulado().get(0)).getTexto());
			Operacion equals = (Operacion) c.getComportamiento().get(0), sumar = (Operacion) c.getComportamiento().get(1);
			assertEquals("+equals(in obj : Object):boolean", Banco.linea(equals).getTexto());
			// The predefined equals comes with its own code and an Object parameter named obj.
			assertEquals("return this == obj;", equals.getCodigo().toString());
			assertEquals("+sumar(in a : int,in b : double):int", Banco.linea(sumar).getTexto());
			assertEquals("return a + (int) b;", sumar.getCodigo().toString());
			assertEquals("Suma", sumar.getDocumentacion().toString());
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void enlaceDeNotaAOperacionComparteSuCodigo()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo n = b.crear("Clase", 100, 100), nota = b.crear("Nota", 500, 300);
			// Accepting the note's dialog makes it a created element before it is linked.
			b.dobleClic(Banco.centroX(nota), Banco.centroY(nota), Dialogo::aceptar);
			b.operacion(n, Banco.centroY(n) + 10, "sumar", "int");
			Operacion o = (Operacion) ((Clase) n.getGrafo()).getComportamiento().get(0);
			// Painting first gives the operation line the position used as the drop point.
			b.pizarra.canvas.redraw();
			b.pizarra.canvas.update();
			Banco.procesar();
			// el enlace soltado sobre la operacion abre su dialogo en seguida; gana el codigo de la operacion
			String codigo = "return 2; // una linea bastante mas ancha que la nota";
			List<String> hojas = new java.util.ArrayList<>();
			int anchoAntes = nota.getAncho();
			Banco.alAbrirDialogo(d ->
			{
				Dialogo x = (Dialogo) d;
				hojas.addAll(Banco.hojas(x));
				((Button) Banco.campo(x, "BOperacion")).setSelection(true);
				((Button) Banco.campo(x, "BNota")).setSelection(false);
				((StyledText) Banco.campo(x, "editorDeOperacion")).setText(codigo);
				x.aceptar();
			});
			b.pulsar("Enlace");
			b.arrastrar(Banco.centroX(nota), Banco.centroY(nota), Banco.linea(o).getPosicionX() + 10, Banco.linea(o).getPosicionY() + 4);
			Banco.alAbrirDialogo(null);
			// The link dialog shows exactly these two tabs.
			assertEquals(List.of("Enlace de código", "Recta"), hojas);
			assertEquals(o, ((Enlace) b.pizarra.getArcos().get(0)).getOperacionAlaQueApunta());
			assertEquals(codigo, o.getCodigo().toString());
			assertEquals(codigo, ((Nota) nota.getGrafo()).getCodigo().toString());
			// la nota se pinta con ese codigo y crece para mostrarlo
			b.pintar();
			assertTrue(nota.getAncho() > anchoAntes, nota.getAncho() + " <= " + anchoAntes);
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void transicionFirmaDisparoGuardaYEfecto()
	{
		Banco b = new Banco("DiagramaDeEstadosDeUML");
		try
		{
			Nodo a = b.crear("Estado", 100, 100), c = b.crear("Estado", 400, 100);
			Transicion t = (Transicion) b.conectar("Transicion", a, c);
			dobleClic(b, t, x ->
			{
				((Combo) Banco.campo(Banco.campo(x, "gTrig"), "CNombreDeOperacion")).setText("evt");
				((Text) Banco.campo(x, "TGuarda")).setText("x>0");
				((Combo) Banco.campo(Banco.campo(x, "gEfec"), "CNombreDeOperacion")).setText("hacer");
				x.aceptar();
			});
			// The firma joins them as trigger[guard]/effect.
			assertEquals("evt[x>0]/hacer", t.getTransicion().getFirma().getTexto());
			assertEquals("evt", t.getTransicion().getTrigger().getNombre());
			// otra transicion ofrece las operaciones ya usadas
			dobleClic(b, b.conectar("Transicion", c, a), x ->
			{
				// A second transition's trigger combo lists the operations already used, as
				// signatures.
				assertEquals(List.of("+evt():void", "+hacer():void"), List.of(((Combo) Banco.campo(Banco.campo(x, "gTrig"), "CNombreDeOperacion")).getItems()));
				x.cancelarDialogo();
			});
		}
		finally
		{
			b.cerrar();
		}
	}

	/** El objeto toma la clase dada con el combo de su dialogo, como lo hace una persona. */
	static void darLaClase(Banco s, Nodo objeto, Clase clase)
	{
		// Five pixels below the object's top lands on the object for its dialog.
		s.dobleClic(Banco.centroX(objeto), objeto.getPosicionY() + 5, x ->
		{
			Combo clases = Banco.campo(x, "comboDeTipoDeObjeto");
			// The combo lists classes by routed name, and firing it applies the choice.
			clases.select(clases.indexOf(clase.getNombreEnrutado()));
			Banco.pulsar(clases);
			x.aceptar();
		});
	}

	@Test
	void mensajeTomaSuOperacionYSigueLosCambiosDeLaClase()
	{
		Banco a = new Banco("DiagramaDeClasesDeUML"), s = new Banco("DiagramaDeSecuenciaDeUML");
		try
		{
			Nodo nc = a.crear("Clase", 100, 100);
			a.operacion(nc, Banco.centroY(nc) + 10, "saldo", "int");
			Clase clase = (Clase) nc.getGrafo();
			Nodo o1 = s.crear("Objeto", 100, 60), o2 = s.crear("Objeto", 350, 60);
			darLaClase(s, o2, clase);
			// el dialogo se abre al crear el mensaje y su operacion se aplica
			Banco.alAbrirDialogo(d ->
			{
				DialogoDeClasificador x = (DialogoDeClasificador) d;
				x.gm.CNombreDeOperacion.setText("saldo");
				x.gm.CTipoDeRetorno.setText("int");
				x.aceptar();
			});
			Mensaje m = (Mensaje) s.conectar("Mensaje", o1, o2);
			Banco.alAbrirDialogo(null);
			assertEquals(List.of("+saldo():int"), firmas(m.getOperaciones()));
			// cambiar el retorno en la clase cambia el del mensaje
			a.dobleClic(Banco.centroX(nc), nc.getPosicionY() + nc.getAlto() - 2, x ->
			{
				DialogoDeClase dc = (DialogoDeClase) x;
				Event e = new Event();
				// Row 0 loads saldo into the editor so that replacing it changes only its return
				// type.
				e.item = dc.go.tablaDeCaracterictica.getItem(0);
				dc.go.tablaDeCaracterictica.notifyListeners(SWT.DefaultSelection, e);
				dc.go.CTipoDeRetorno.setText("long");
				Banco.pulsar(dc.go.BRemplazar);
				x.aceptar();
			});
			// The message shows the class's change with no further action on it.
			assertEquals(List.of("+saldo():long"), firmas(m.getOperaciones()));
			// la etiqueta del mensaje se edita en su lugar (doble clic en su borde sobre la flecha)
			java.util.function.Function<String, String> editar = texto ->
			{
				LineaDeTexto l = Banco.linea(m.getOperaciones().get(0));
				// Double clicks at the horizontal middle, one pixel above the label's bottom,
				// where it sits on the arrow.
				s.raton(SWT.MouseDoubleClick, l.getPosicionX() + l.getAncho() / 2, l.getPosicionY() + l.getAlto() - 1, 1, 0);
				assertTrue(l.isEditando());
				l.getCampoDeTexto().setText(texto);
				l.getCampoDeTexto().notifyListeners(SWT.DefaultSelection, new Event());
				Banco.procesar();
				return Banco.linea(m.getOperaciones().get(0)).getTexto();
			};
			// A signature without a return type is rejected, and the label keeps its text.
			assertEquals("+saldo():long", editar.apply("+abrir()"));
			assertEquals("+cobrar(in x : int):int", editar.apply("+cobrar(in x:int):int"));
			// The accepted signature reaches the operations of the receiving object's graph too.
			assertEquals(List.of("+cobrar(in x : int):int"), firmas(((Objeto) o2.getGrafo()).getComportamiento()));
		}
		finally
		{
			s.cerrar();
			a.cerrar();
		}
	}

	@Test
	void elEnlaceDeComunicacionQuedaComoEstabaTrasSuDialogo()
	{
		// el doble clic de una persona sobre el enlace abre su dialogo, que se lleva la liberacion del boton;
		// cerrado, el enlace no sigue al raton ni gana un quiebre
		Banco b = new Banco("DiagramaDeComunicacionDeUML");
		try
		{
			Nodo o1 = b.crear("Objeto", 150, 200), o2 = b.crear("Objeto", 200, 550);
			// The message dialog that opens on connection is accepted automatically.
			Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
			Arco a = b.conectar("Mensaje", o1, o2);
			b.pintar();
			// A point a third of the way along the arc, away from both objects.
			int x = a.getPuntoInicial().x + (a.getPuntoFinal().x - a.getPuntoInicial().x) / 3;
			int y = a.getPuntoInicial().y + (a.getPuntoFinal().y - a.getPuntoInicial().y) / 3;
			// Click to select, then a press left without its release, as a person's double click
			// delivers it before the dialog opens.
			b.clic(x, y);
			b.raton(SWT.MouseDown, x, y, 1, 0);
			assertNotNull(b.dobleClic(x, y, Dialogo::aceptar));
			// After the dialog, a mouse move must neither drag the arc nor add control points.
			b.raton(SWT.MouseMove, x + 80, y - 40, 0, 0);
			assertEquals(List.of(), Banco.campo(a.getImplementadorDeRecta(), "puntosDeControl"));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void elNombreDeCadaNodoSeAplicaConSuDialogo()
	{
		// Each row holds the diagram kind, the tool, and the name field of that element's dialog.
		String[][] casos = { { "Clases", "Interface", "TNombreDelTipo" }, { "Componentes", "Componente", "TNombreDelTipo" },
				{ "CasosDeUso", "CasoDeUso", "TNombreDelTipo" }, { "Actividades", "Actividad", "TNombreDelTipo" },
				{ "Estados", "Estado", "TNombreDelTipo" }, { "Clases", "Frame", "TNombreDeFrame" }, { "Workflow", "Particion", "TNombreDeParticion" },
				{ "Temporizacion", "Temporizador", "campoDeTextoDeNombreDeObjeto" }, { "Secuencia", "Objeto", "TNombreDelTipo" } };
		for (String[] caso : casos)
		{
			Banco b = new Banco("DiagramaDe" + caso[0] + "DeUML");
			try
			{
				Nodo n = b.crear(caso[1], 300, 250);
				b.dobleClic(Banco.centroX(n), cuerpo(n), x ->
				{
					((Text) Banco.campo(x, caso[2])).setText("Nuevo");
					x.aceptar();
				});
				assertEquals("Nuevo", n.getGrafo().getNombre(), caso[1]);
				assertTrue(b.pizarra.getNodos().contains(n), caso[1]);
				// reabierto, su propio nombre no cuenta como tomado y se puede aceptar
				boolean[] ok = { false };
				// Dialogo.OK is read while the reopened dialog shows the node's own name; it must
				// be enabled.
				b.dobleClic(n.getPosicionX() + n.getAncho() - 3, n.getPosicionY() + n.getAlto() - 3, x -> { ok[0] = Dialogo.OK.isEnabled(); x.cancelarDialogo(); });
				assertTrue(ok[0], caso[1]);
			}
			finally
			{
				b.cerrar();
			}
		}
	}

	@Test
	void elPuertoDeUnaClaseSeEditaConSuDialogo()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo clase = b.crear("Clase", 200, 150);
			// The port is dropped just inside the class's left edge, which makes it the class's
			// first peripheral part.
			b.crear("Puerto", clase.getPosicionX() + 3, clase.getPosicionY() + 20);
			Nodo puerto = (Nodo) ((IContenedorDePartesPerifericas) clase.getGrafo()).getPerifericos().get(0);
			// Port positions are relative to the class, so the class origin is added; x and y are
			// the port's centre on screen.
			int x = clase.getPosicionX() + puerto.getPosicionX() + puerto.getAncho() / 2;
			int y = clase.getPosicionY() + puerto.getPosicionY() + puerto.getAlto() / 2;
			b.clic(x, y);
			Object d = b.dobleClic(x, y, dialogo ->
			{
				((GAtributo) Banco.campo(dialogo, "gAtr")).TNombreDeAtributo.setText("entrada");
				((GAtributo) Banco.campo(dialogo, "gAtr")).CDimensionDeAtributo.select(2);
				dialogo.aceptar();
			});
			assertEquals("DialogoDePuerto", d.getClass().getSimpleName());
			assertEquals("entrada", puerto.getGrafo().getNombre());
			// el dialogo reabierto muestra la dimension del puerto, y Dim 0 le devuelve la de su inicio
			List<Integer> dims = new java.util.ArrayList<>();
			b.dobleClic(x, y, dialogo ->
			{
				GAtributo g = (GAtributo) Banco.campo(dialogo, "gAtr");
				// Records the dimension index the reopened dialog shows, expected 2, before
				// setting it to 0.
				dims.add(g.CDimensionDeAtributo.getSelectionIndex());
				g.CDimensionDeAtributo.select(0);
				dialogo.aceptar();
			});
			assertEquals(List.of(2), dims);
			// Dimension 0 gives the port multiplicity "0".
			assertEquals("0", ((Puerto) puerto.getGrafo()).getMultiplicidad());
			// un clic en la pizarra deja sin escoger al puerto; el doble clic de una persona abre el dialogo del puerto
			// presionado, y tras cualquier dialogo nada sigue presionado: la firma presionada no sigue al raton
			b.clic(700, 500);
			assertFalse(puerto.isEscogido());
			// A second port near the class's right edge, with its signature label used as a second
			// target.
			b.crear("Puerto", clase.getPosicionX() + clase.getAncho() - 3, clase.getPosicionY() + 30);
			Nodo otro = (Nodo) ((IContenedorDePartesPerifericas) clase.getGrafo()).getPerifericos().get(1);
			AGrafo firma = ((Puerto) otro.getGrafo()).getFirma();
			b.pintar();
			List<String> nombres = new java.util.ArrayList<>();
			// Two targets, inside the second port and on its signature; each is clicked, pressed
			// and double-clicked, and the name is recorded only when the port dialog opens.
			for (int[] xy : new int[][] { { clase.getPosicionX() + otro.getPosicionX() + 2, clase.getPosicionY() + otro.getPosicionY() + 2 },
				{ firma.getPosicionX() + 3, firma.getPosicionY() + firma.getAlto() / 2 } })
			{
				b.clic(xy[0], xy[1]);
				b.raton(SWT.MouseDown, xy[0], xy[1], 1, 0);
				b.dobleClic(xy[0], xy[1], dialogo ->
				{
					nombres.add(dialogo instanceof DialogoDePuerto ? ((GAtributo) Banco.campo(dialogo, "gAtr")).TNombreDeAtributo.getText() : null);
					dialogo.cancelarDialogo();
				});
			}
			// The signature's position after the dialogs must not change when the mouse later
			// moves.
			List<Integer> antes = List.of(firma.getPosicionX(), firma.getPosicionY());
			b.raton(SWT.MouseMove, 700, 500, 0, 0);
			b.pintar();
			assertEquals(antes, List.of(firma.getPosicionX(), firma.getPosicionY()));
			// The first target must open the dialog of the second port.
			assertEquals(otro.getGrafo().getNombre(), nombres.get(0));
			// la localizacion Fuera deja el cuadro del puerto afuera del borde; alli se le toma, se le corre por el borde
			// y se le abre su dialogo; Dentro lo deja adentro
			b.clic(x, y);
			// localizar selects only botonFuera and accepts.
			b.dobleClic(x, y, dialogo -> localizar(dialogo, "botonFuera"));
			b.pintar();
			// Outside means the port's right edge is at or left of the class's left edge, in class
			// coordinates.
			assertTrue(puerto.getPosicionX() + puerto.getAncho() <= 0, "el puerto Fuera no queda afuera");
			// Two pixels inside the port's box, which now lies outside the class.
			int afuera = clase.getPosicionX() + puerto.getPosicionX() + 2, arriba = puerto.getPosicionY();
			b.arrastrar(afuera, y, afuera + 4, y - 10);
			b.pintar();
			// Dragged 4 right and 10 up, the port keeps x at minus its width, staying outside the
			// border, and moves 10 up.
			assertEquals(List.of(-puerto.getAncho(), arriba - 10), List.of(puerto.getPosicionX(), puerto.getPosicionY()));
			List<Boolean> fuera = new java.util.ArrayList<>();
			b.clic(afuera, y - 10);
			b.dobleClic(afuera, y - 10, dialogo ->
			{
				// The reopened dialog must show botonFuera selected; Dentro then puts the port at
				// x=0.
				fuera.add(((Button) Banco.campo(dialogo, "botonFuera")).getSelection());
				localizar(dialogo, "botonDentro");
			});
			b.pintar();
			assertEquals(List.of(true), fuera);
			assertEquals(0, puerto.getPosicionX());
		}
		finally
		{
			b.cerrar();
		}
	}

	private static void localizar(Object dialogo, String boton)
	{
		// Selects only the named placement among the three and clears the other two, then accepts.
		for (String b : new String[] { "botonFuera", "botonEntre", "botonDentro" })
			((Button) Banco.campo(dialogo, b)).setSelection(b.equals(boton));
		((Dialogo) dialogo).aceptar();
	}

	@Test
	void laEtiquetaTecleadaEnSuLugarLigaElMensajeALaOperacionDeSuClase()
	{
		Banco a = new Banco("DiagramaDeClasesDeUML"), s = new Banco("DiagramaDeSecuenciaDeUML");
		try
		{
			Nodo nc = a.crear("Clase", 100, 100);
			a.operacion(nc, Banco.centroY(nc) + 10, "cobrar", "int");
			Clase clase = (Clase) nc.getGrafo();
			Operacion cobrar = (Operacion) clase.getComportamiento().get(0);
			Nodo o2 = s.crear("Objeto", 350, 60);
			s.crear("Objeto", 100, 60);
			darLaClase(s, o2, clase);
			Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
			// The message goes from the object at x=100 to the one at x=350 at height 160, and its
			// dialog is accepted automatically.
			Mensaje m = (Mensaje) s.mensaje("Mensaje", 100, 160, 350, 160);
			Banco.alAbrirDialogo(null);
			// doble clic en la etiqueta, se teclea la operacion de la clase y se termina pulsando la flecha
			LineaDeTexto l = Banco.linea(m.getOperacion(0));
			s.raton(SWT.MouseDoubleClick, l.getPosicionX() + 4, l.getPosicionY() + 4, 1, 0);
			assertTrue(l.isEditando());
			l.getCampoDeTexto().setText("+cobrar():int");
			// Clicking 15 pixels before the arrow tip ends the edit instead of Enter.
			s.clic(m.getPuntoFinal().x - 15, m.getPuntoFinal().y);
			assertFalse(l.isEditando());
			assertEquals("+cobrar():int", l.getTexto());
			// The label's verifier must hold the class's own cobrar operation, compared by
			// identity.
			assertTrue(cobrar == Banco.campo(l.getVerificador(), "operacion"), "la etiqueta no se liga a la operacion de la clase");
			// The class keeps cobrar and also lists the message's operation mensaje1.
			assertEquals(List.of("+cobrar():int", "+mensaje1():void"), firmas(clase.getComportamiento()));
		}
		finally
		{
			s.cerrar();
			a.cerrar();
		}
	}

	@Test
	void lasDivisionesAceptadasSeConservanYSeDibujan()
	{
		// los niveles del frame siguen en su lista al reabrir y su hoja Dibujo se aplica; las regiones del estado se ven en el
		String[][] casos = { { "Clases", "Frame" }, { "Estados", "Estado" } };
		for (String[] caso : casos)
		{
			Banco b = new Banco("DiagramaDe" + caso[0] + "DeUML");
			try
			{
				Nodo n = b.crear(caso[1], 300, 250);
				// A click selects the node so its bottom-right corner can be dragged to enlarge
				// it.
				b.clic(Banco.centroX(n), Banco.centroY(n)); // agrandado con su senal: las divisiones que caben no lo agrandan mas
				b.pintar();
				// Drags the bottom-right corner 100 right and 150 down.
				b.arrastrar(n.getPosicionX() + n.getAncho(), n.getPosicionY() + n.getAlto(), n.getPosicionX() + n.getAncho() + 100, n.getPosicionY() + n.getAlto() + 150);
				b.pintar();
				List<Integer> tamano = List.of(n.getAncho(), n.getAlto());
				b.dobleClic(Banco.centroX(n), n.getPosicionY() + n.getAlto() - 3, x ->
				{
					com.gui.presentacion.marcoGrafico.partes.pizarrita.GDivision g = Banco.campo(x, "gc_divisiones");
					// Two levels, at positions 12 and 40, each added with its own press.
					for (Object[] nivel : new Object[][] { { "arriba", 12 }, { "nivel1", 40 } })
					{
						((Text) Banco.campo(g, "TNombre")).setText((String) nivel[0]);
						((org.eclipse.swt.widgets.Spinner) Banco.campo(g, "SPosicion")).setSelection((Integer) nivel[1]);
						Banco.pulsar(g.BAgregar);
					}
					((Button) Banco.campo(x, "BSombreado")).setSelection(true);
					x.aceptar();
				});
				// A Frame's graph is itself the Pizarrita; for a classifier the Pizarrita is its
				// container.
				com.gui.presentacion.marcoGrafico.partes.Pizarrita p = n.getGrafo() instanceof com.gui.presentacion.marcoGrafico.partes.Pizarrita
						? (com.gui.presentacion.marcoGrafico.partes.Pizarrita) n.getGrafo() : ((com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador) n.getGrafo()).getContenedor();
				assertTrue(p.isVisible() && n.getGrafo().isSombreado(), caso[1]);
				b.pintar();
				// The divisions fit, so the enlarged size must stay the same.
				assertEquals(tamano, List.of(n.getAncho(), n.getAlto()), caso[1]);
				assertEquals(List.of("arriba", "nivel1"), p.getNodos().stream().map(k -> k.getGrafo().getNombre()).toList(), caso[1]);
				List<String> lista = new java.util.ArrayList<>();
				b.dobleClic(n.getPosicionX() + n.getAncho() - 3, n.getPosicionY() + 5, x ->
				{
					for (TableItem i : ((com.gui.presentacion.marcoGrafico.partes.pizarrita.GDivision) Banco.campo(x, "gc_divisiones")).tablaDeCaracterictica.getItems())
						lista.add(i.getText(i.getParent().getColumnCount() - 1));
					x.cancelarDialogo();
				});
				assertEquals(List.of("arriba", "nivel1"), lista, caso[1]);
			}
			finally
			{
				b.cerrar();
			}
		}
	}

	@Test
	void elNombreDelSistemaSeUbicaDondeDiceSuDialogo()
	{
		// Abajo pone el nombre bajo la carpeta; Arriba lo devuelve a ella
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo n = b.crear("Sistema", 200, 150);
			LineaDeTexto nombre = ((com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema) n.getGrafo()).getNombreEnLineaDeTexto();
			for (String boton : new String[] { "botonAbajo", "botonArriba" })
			{
				b.dobleClic(n.getPosicionX() + n.getAncho() - 3, n.getPosicionY() + n.getAlto() - 3, x ->
				{
					// Selects only the tested placement among the three buttons, then accepts.
					for (String k : new String[] { "botonAbajo", "botonArriba", "botonPestana" })
						((Button) Banco.campo(x, k)).setSelection(k.equals(boton));
					x.aceptar();
				});
				b.pintar();
				// Abajo must put the name's top at or below the node's bottom edge, and Arriba
				// above it.
				assertEquals(boton.equals("botonAbajo"), nombre.getPosicionY() >= n.getPosicionY() + n.getAlto(), boton);
			}
		}
		finally
		{
			b.cerrar();
		}
	}
}
