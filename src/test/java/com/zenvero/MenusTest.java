package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;

/** Menus contextuales de los elementos, comandos de su barra de caracteristicas y navegacion por el trazador. */
class MenusTest
{
	/**
	 * The documentation item's text is its label plus "...", so this string must match the menu
	 * item exactly for textos and Banco.escoger to find it.
	 */
	static final String DOC = Dialogo.texto("Documentacion", "Documentacion") + "...";
	/** Los titulos de las hojas del ultimo dialogo abierto (que se cancela al abrirse). */
	static List<String> hojas = new ArrayList<>();

	@AfterEach
	void cerrarVentanas()
	{
		// Clearing the dialog hook keeps the next test from inheriting a hook that accepts or
		// cancels its dialogs.
		Dialogo.alMostrar = null;
		// Windows opened by generated diagrams are shells of the default display; disposing all of
		// them keeps later tests from finding them.
		for (Shell s : Display.getDefault().getShells())
			s.dispose();
		Banco.procesar();
	}

	/**
	 * Each dialog that opens replaces hojas with its own sheet titles and is then cancelled, so no
	 * test waits on a modal dialog.
	 */
	static void cancelarAnotandoHojas()
	{
		Banco.alAbrirDialogo(d ->
		{
			hojas = Banco.hojas((Dialogo) d);
			((Dialogo) d).cancelarDialogo();
		});
	}

	static List<String> textos(Menu m)
	{
		List<String> l = new ArrayList<>();
		for (MenuItem i : m.getItems())
			l.add((i.getStyle() & SWT.SEPARATOR) != 0 ? "-" : i.getText());
		return l;
	}

	static String etiqueta(String clave)
	{
		return MarcoDeTrabajoUML.etiquetas.getString(clave);
	}

	@Test
	void losMenusDeDocumentacionAbrenSuEditorYSinComponentesDelAnfitrionNoHayMasItems()
	{
		String[][] casos = { { "Clases", "Clase" }, { "Clases", "Interface" }, { "Componentes", "Componente" }, { "Objetos", "Objeto" },
				{ "Artefactos", "Artefacto" }, { "EstructuraCompuesta", "Colaboracion" }, { "Emplazamiento", "Nodo" } };
		for (String[] c : casos)
		{
			Banco b = new Banco("DiagramaDe" + c[0] + "DeUML");
			try
			{
				Nodo n = b.crear(c[1], 100, 100);
				Menu m = b.menu(110, 110);
				// sin "Motor de Java", "Metrica de UML", "Maquinacion", "Organizador de Java" ni LMC: solo la documentacion
				assertEquals(List.of(DOC), textos(m), c[1]);
				assertTrue(n.isEscogido(), c[1]);
				List<String> titulo = new ArrayList<>();
				// Recording into a list means the assertion below also proves the dialog opened
				// exactly once.
				Banco.alAbrirDialogo(d ->
				{
					titulo.add(((Dialogo) d).hojasDelDialgo.getItem(0).getText());
					((Dialogo) d).cancelarDialogo();
				});
				Banco.escoger(m, DOC);
				assertEquals(List.of(Dialogo.texto("Documentacion", "Documentacion")), titulo, c[1]);
			}
			finally
			{
				b.cerrar();
			}
		}
		// el temporizador solo presenta los recursos de su documentacion: sin ellos no hay menu que mostrar
		Banco b = new Banco("DiagramaDeTemporizacionDeUML");
		b.crear("Temporizador", 100, 100);
		assertEquals(0, b.menu(110, 110).getItemCount());
		// A point away from every element gives no menu at all, and that comes back as null.
		assertEquals(null, b.menu(600, 500));
		b.cerrar();
	}

	@Test
	void elCasoDeUsoGeneraElEscenarioOElWorkflowQueNombra()
	{
		Banco b = new Banco("DiagramaDeCasosDeUsoDeUML");
		Nodo caso = b.crear("CasoDeUso", 100, 100);
		String ruta = b.marco.getMarcoGrafico().getRutaDelPaquete();
		Menu m = b.menu(Banco.centroX(caso), Banco.centroY(caso));
		assertEquals(List.of(DOC, MarcoDeTrabajoUML.menus.getString("GenerarEscenario"), MarcoDeTrabajoUML.menus.getString("GenerarWorkflow")), textos(m));
		Menu escenario = m.getItem(1).getMenu(), workflow = m.getItem(2).getMenu();
		assertEquals(List.of("DiagramaDeSecuenciaDeUML", "DiagramaDeComunicacionDeUML", "DiagramaDeSecuenciaExtendidoDeUML_EE"), textos(escenario));
		assertEquals(List.of("DiagramaDeActividadesDeUML", "DiagramaDeWorkflowDeUML"), textos(workflow));
		// el diagrama extendido (EE) no existe en esta plataforma
		assertFalse(escenario.getItem(2).getEnabled());
		assertTrue(escenario.getItem(0).getEnabled() && workflow.getItem(1).getEnabled());

		for (String diagrama : new String[] { "DiagramaDeComunicacionDeUML", "DiagramaDeWorkflowDeUML" })
		{
			// One new frame per choice is expected, and it is the last one in the list.
			int antes = MarcoDeTrabajo.getListaMarcoDeTrabajos().size();
			Banco.escoger(m, diagrama);
			List<MarcoDeTrabajo> marcos = MarcoDeTrabajo.getListaMarcoDeTrabajos();
			assertEquals(antes + 1, marcos.size(), diagrama);
			MarcoGrafico nuevo = marcos.get(marcos.size() - 1).getMarcoGrafico();
			assertEquals("Zenvero UML - " + diagrama, nuevo.pizarra.canvas.getShell().getText());
			assertEquals(caso.getNombre(), nuevo.getNombre());
			// A null package path and an empty one count as the same.
			assertEquals(ruta == null ? "" : ruta, nuevo.getRutaDelPaquete() == null ? "" : nuevo.getRutaDelPaquete());
		}
		b.cerrar();
	}

	@Test
	void generarSistemaLlevaSuContenidoAUnDiagramaDeSistemasEnSuPaqueteYElDobleClicLoTrae() throws Exception
	{
		File espacio = Files.createTempDirectory("espacio").toFile();
		File antes = MarcoIngenierilArtistico.espacioDeTrabajo;
		// Generated directories go to a temporary workspace, and the previous one is put back in
		// the finally block.
		MarcoIngenierilArtistico.espacioDeTrabajo = espacio;
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo nodo = b.crear("Sistema", 50, 50);
			Sistema sistema = (Sistema) nodo.getGrafo();
			// The system is enlarged to 400x300 from (50,50), so it spans 50..450 by 50..350 and
			// the class created at (150,150) lands inside it.
			nodo.setAncho(400);
			nodo.setAlto(300);
			b.crear("Clase", 150, 150);
			List<Nodo> dentro = new ArrayList<>(sistema.getContenedor().getNodos());
			assertEquals(1, dentro.size());
			assertTrue(dentro.get(0).getGrafo() instanceof Clase);

			Menu m = b.menu(60, 60);
			assertEquals(List.of(MarcoDeTrabajoUML.menus.getString("GenerarSistema"), "-", DOC), textos(m));
			Banco.escoger(m, MarcoDeTrabajoUML.menus.getString("GenerarSistema"));

			assertTrue(new File(espacio, sistema.getNombreEnrutado()).isDirectory());
			List<MarcoDeTrabajo> marcos = MarcoDeTrabajo.getListaMarcoDeTrabajos();
			MarcoGrafico nuevo = marcos.get(marcos.size() - 1).getMarcoGrafico();
			Shell ventana = nuevo.pizarra.canvas.getShell();
			assertEquals("Zenvero UML - DiagramaDeSistemasDeUML", ventana.getText());
			// el contenido del sistema es ahora el del diagrama nuevo, y el sistema apunta a el
			assertSame(sistema.getContenedor().getNodos(), nuevo.pizarra.getNodos());
			assertEquals(dentro, nuevo.pizarra.getNodos());
			com.aia.logica.componentes.TrazadorRastreador t = (com.aia.logica.componentes.TrazadorRastreador) sistema.getTrazadorRastreador();
			assertNotNull(t);
			assertEquals(nuevo.getNombreDeArchivo(), t.getNombreDestino());
			assertEquals(nuevo.getRutaDelPaquete(), t.getDirectorioDestino());

			// la clase escogida en la ventana nueva se pinta escogida tambien dentro del sistema, con su barra en las
			// coordenadas del sistema: de vuelta en el diagrama de clases, un clic alli con un boton armado crea
			Nodo clase = dentro.get(0);
			// The button 1 press and release are sent straight to the new window's canvas, which
			// selects the class there.
			for (int tipo : new int[] { SWT.MouseDown, SWT.MouseUp })
			{
				org.eclipse.swt.widgets.Event e = new org.eclipse.swt.widgets.Event();
				e.x = Banco.centroX(clase);
				e.y = Banco.centroY(clase);
				e.button = 1;
				nuevo.pizarra.canvas.notifyListeners(tipo, e);
			}
			Banco.procesar();
			ventana.setVisible(false); // de vuelta en la ventana del diagrama de clases: solo ella se pinta
			b.pintar();
			com.gui.logica.api.FabricaDeAArtefacto.Barra barra = (com.gui.logica.api.FabricaDeAArtefacto.Barra) ((com.gui.logica.componentes.gestorDeSatelites.GestorDeSatelites) Banco
					.campo(clase.getGrafo(), "presentador")).barra;
			assertTrue(barra.isVisible());
			b.crear("Clase", barra.getPosicionX() + 5, barra.getPosicionY() + 5);
			// The system node counts once in b.pizarra. With 2 nodes in the system and 1 on the
			// board, 2 + 1 - 1 = 2. With 1 and 2 the sum is also 2.
			assertEquals(2, nuevo.pizarra.getNodos().size() + b.pizarra.getNodos().size() - 1); // la nueva: en el sistema o junto a el
			ventana.setVisible(true);

			// un doble clic en el sistema escogido (no en su nombre) trae al frente ese diagrama
			ventana.setMinimized(true);
			Banco.procesar();
			// This point is 10 px inside the system's lower left corner, away from its name at the
			// top.
			int x = nodo.getPosicionX() + 10, y = nodo.getPosicionY() + nodo.getAlto() - 10;
			// The single click selects the system, and the double click only acts on a selected
			// one.
			b.clic(x, y);
			// Any dialog the double click opens is cancelled, so the test does not block.
			Banco.alAbrirDialogo(d -> ((Dialogo) d).cancelarDialogo());
			b.raton(SWT.MouseDoubleClick, x, y, 1, 0);
			assertFalse(ventana.getMinimized());
		}
		finally
		{
			MarcoIngenierilArtistico.espacioDeTrabajo = antes;
			b.cerrar();
		}
	}

	@Test
	void losPuntosDeDepuracionSePonenYQuitanDesdeElMensajeYDesdeSuSentencia()
	{
		Banco b = new Banco("DiagramaDeSecuenciaDeUML");
		try
		{
			Nodo a = b.crear("Objeto", 100, 60), c = b.crear("Objeto", 350, 60);
			// The message dialog is accepted only while connecting, and the hook is removed right
			// after.
			Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
			Mensaje mensaje = (Mensaje) b.conectar("Mensaje", a, c);
			Banco.alAbrirDialogo(null);
			b.pizarra.canvas.redraw();
			b.pizarra.canvas.update();
			ASentencia sentencia = (ASentencia) mensaje.getFocoFuente().getGrafo();
			int y = 60;
			// Scanning down from y=60 finds the first row at x=225 where the message reports a
			// hit.
			while (!mensaje.determinarEscogencia(225, y))
				y++;

			// el menu del mensaje: el del arco y el punto de depuracion de su sentencia
			Menu m = b.menu(225, y);
			assertEquals(List.of("Propiedades...", "Borrar", "-", "poner punto de depuracion"), textos(m));
			Banco.escoger(m, "poner punto de depuracion");
			assertTrue(sentencia.estaEscogidoParaDepuracion());

			// la misma sentencia, escogida en la linea de vida, ofrece quitarlo
			Nodo foco = mensaje.getFocoFuente();
			m = b.menu(foco.getPosicionX() + foco.getAncho() / 2, foco.getPosicionY() + foco.getAlto() / 2);
			assertEquals(List.of("quitar punto de depuracion"), textos(m));
			Banco.escoger(m, "quitar punto de depuracion");
			assertFalse(sentencia.estaEscogidoParaDepuracion());
			// fuera de las sentencias, el objeto da su propio menu
			assertEquals(List.of(DOC), textos(b.menu(Banco.centroX(c), 70)));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void losBotonesDeLaBarraAbrenElDialogoEnLaHojaQueNombran()
	{
		// {diagrama, elemento, boton de su barra, hoja que abre}; los del estado abren sus actividades, transiciones y divisiones
		String[][] casos = { { "Clases", "Clase", "General", "General" }, { "Clases", "Clase", "NuevoAtributo", "Atributos" },
				{ "Clases", "Clase", "NuevaOperacion", "Operaciones" }, { "Clases", "Clase", "NuevoTipo", "ParametrosPlantilla" },
				{ "Clases", "Clase", "NuevoEnlace", "Enlazable" }, { "Clases", "Clase", "Dibujo", "Dibujo" },
				{ "CasosDeUso", "CasoDeUso", "NuevoPuntoDeExtension", "Extensiones" }, { "Estados", "Estado", "NuevaActividad", "Actividades" },
				{ "Estados", "Estado", "NuevaTransicion", "Transiciones" }, { "Estados", "Estado", "NuevaDivision", "Divisiones" } };
		Banco b = null;
		Nodo nodo = null;
		Arco enlace = null;
		for (String[] x : casos)
		{
			// The diagram and node are reused while consecutive cases name the same element. The
			// name is compared with the element's simple class name, so cases must be grouped by
			// element.
			if (nodo == null || !x[1].equals(nodo.getGrafo().getClass().getSimpleName()))
			{
				if (b != null)
					b.cerrar();
				b = new Banco("DiagramaDe" + x[0] + "DeUML");
				nodo = b.crear(x[1], 100, 100);
				Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
				// A note linked to the node lets each case check that cancelling keeps the line.
				enlace = b.conectar("Enlace", b.crear("Nota", 400, 300), nodo);
				assertNotNull(enlace, x[1]);
				// After the hook that accepted the link dialog, dialogs are now cancelled while
				// their sheets are recorded.
				cancelarAnotandoHojas();
			}
			// A button that opens no dialog leaves the list empty, so the assertion fails.
			hojas.clear();
			b.pulsarCaracteristica(nodo, x[2]);
			assertEquals(List.of(etiqueta(x[3])), hojas, x[2]);
			// Cancelar en el dialogo de un elemento ya creado lo deja como estaba, con sus lineas
			assertTrue(b.pizarra.getNodos().contains(nodo) && b.pizarra.getArcos().contains(enlace) && nodo.getObservadores().contains(enlace), x[2]);
		}
		// con su nodo sin escoger (ni el raton sobre el) la barra no toma clics: el clic donde estaba crea lo armado
		Nodo otro = b.crear("Estado", 400, 100); // escogido al crearse: su barra se pinta a su lado
		b.pintar();
		com.gui.logica.api.FabricaDeAArtefacto.Barra barra = (com.gui.logica.api.FabricaDeAArtefacto.Barra) ((com.gui.logica.componentes.gestorDeSatelites.GestorDeSatelites) Banco
				.campo(otro.getGrafo(), "presentador")).barra;
		// Clicking empty space deselects the new state.
		b.clic(700, 600);
		b.pintar(); // se ve sin escoger
		assertNotNull(b.crear("Texto", barra.getPosicionX() + 11, barra.getPosicionY() + 11));
		b.cerrar();

		// la barra del frame aparece al pasar el raton sobre el, fuera de el; sus botones abren su dialogo
		// (el frame con niveles de este diagrama muestra siempre sus niveles y, con ellos, lo enlazable)
		b = new Banco("DiagramaDeClasesDeUML");
		Nodo frame = b.crear("Frame", 100, 100);
		cancelarAnotandoHojas();
		pulsarEnLaBarraDelFrame(b, frame, 0);
		assertEquals(List.of(etiqueta("General"), etiqueta("Niveles"), etiqueta("Enlazable")), hojas);
		pulsarEnLaBarraDelFrame(b, frame, 2);
		assertEquals(List.of(etiqueta("Niveles"), etiqueta("Enlazable"), etiqueta("Dibujo")), hojas);
		b.cerrar();
	}

	/** Con el frame sin escoger, pasa el raton sobre el (se ve su barra), luego sobre el boton i de ella y hace clic. */
	static void pulsarEnLaBarraDelFrame(Banco b, Nodo frame, int i)
	{
		// The frame keeps its bar in its own "barra" field, not in a presenter.
		com.gui.logica.api.FabricaDeAArtefacto.Barra barra = Banco.campo(frame.getGrafo(), "barra");
		b.clic(700, 600);
		// Hovering inside the frame shows its bar, and painting then places it.
		b.raton(SWT.MouseMove, frame.getPosicionX() + 10, frame.getPosicionY() + 10, 0, 0);
		b.pintar();
		// Button i is centred at 2 px margin + 20 px per button + 9. For example, i=2 gives
		// barra.x + 51.
		int x = barra.getPosicionX() + 2 + i * 20 + 9, y = barra.getPosicionY() + 11;
		b.raton(SWT.MouseMove, x, y, 0, 0);
		hojas.clear();
		b.clic(x, y);
	}
}
