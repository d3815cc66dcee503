package com.zenvero.logica.componentes.secuencia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.patrones.gof.prototipo.ICopiable;
import com.zenvero.Banco;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.marca.BugAndando;
import com.zenvero.logica.componentes.secuencia.marca.BugDesvaneciendo;
import com.zenvero.logica.componentes.secuencia.marca.BugPunto;
import com.zenvero.logica.componentes.secuencia.marca.Inicial;
import com.zenvero.logica.componentes.secuencia.reglas.ReglaParaNinguno;
import com.zenvero.logica.componentes.secuencia.reglas.ReglaParaSeleccion;
import com.zenvero.logica.componentes.secuencia.reglas.ReglaParaTodos;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeInteraccion;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.interaccion.DiagramaDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.presentacion.dialogos.conexiones.mensajes.DialogoDeMensaje;

/** Dos objetos en un diagrama de secuencia, un mensaje y un llamado anidado en su cuerpo. */
class SecuenciaTest
{
	Banco banco;
	Nodo o1, o2;
	Mensaje m1, m2;

	@BeforeEach
	void dibujar()
	{
		banco = new Banco("DiagramaDeSecuenciaDeUML");
		o1 = banco.crear("Objeto", 100, 60);
		o2 = banco.crear("Objeto", 350, 60);
		Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
		m1 = (Mensaje) banco.mensaje("Mensaje", 100, 160, 350, 160);
		m2 = (Mensaje) banco.mensaje("Mensaje", cuerpo(m1).getPosicionX() + 8, cuerpo(m1).getPosicionY() + 26, 100, cuerpo(m1).getPosicionY() + 26);
	}

	@AfterEach
	void cerrar()
	{
		banco.cerrar();
	}

	static FocoFuente llamado(Mensaje m)
	{
		return (FocoFuente) m.getFocoFuente().getGrafo();
	}

	static FocoObjetivo cuerpo(Mensaje m)
	{
		return (FocoObjetivo) m.getFocoObjetivo().getGrafo();
	}

	@Test
	void unMensajePoneSuLlamadoEnLaLineaDeVidaYElAnidadoSeNumeraDentro()
	{
		assertNotNull(m2);
		assertInstanceOf(FocoDeVida.class, llamado(m1).getAdicionadorContenedor());
		assertSame(cuerpo(m1), llamado(m2).getAdicionadorContenedor());
		assertEquals("1", llamado(m1).sacarLaSecuencia());
		assertEquals("1.1", llamado(m2).sacarLaSecuencia());
		// un segundo llamado en el mismo cuerpo: se pasa por el 1.1, sale el marco de adicion debajo y se parte de el
		FocoObjetivo c = cuerpo(m1);
		FocoFuente f2 = llamado(m2);
		banco.pulsar("Mensaje");
		banco.raton(SWT.MouseMove, f2.getPosicionX() + 4, f2.getPosicionY() + 4, 0, 0);
		banco.pintar();
		SentenciaDeAdicion marco = c.sentenciaDeAdicion;
		assertEquals(f2.getPosicionY() + f2.getAlto() + 2, marco.getPosicionY());
		Mensaje m3 = (Mensaje) banco.mensaje("Mensaje", marco.getPosicionX() + 4, marco.getPosicionY() + 8, 100, marco.getPosicionY() + 8);
		assertSame(c, llamado(m3).getAdicionadorContenedor());
		assertEquals("1.2", llamado(m3).sacarLaSecuencia());
		// el cuerpo se retrae y se expande con un doble clic en su cabecera
		banco.raton(SWT.MouseDoubleClick, c.getPosicionX() + 4, c.getPosicionY() + 4, 1, 0);
		assertFalse(c.isExpandido());
		banco.raton(SWT.MouseDoubleClick, c.getPosicionX() + 4, c.getPosicionY() + 4, 1, 0);
		assertTrue(c.isExpandido());
		// borrar el 1.1 renumera el que sigue
		banco.pizarra.borrarArco(m2);
		assertEquals(List.of(m3.getFocoFuente()), c.getNodosSentencias());
		assertEquals("1.1", llamado(m3).sacarLaSecuencia());
		// la secuencia del foco de vida se teclea en la hoja de focos del objeto: Return la pone; Escape y lo que no es numero la dejan
		banco.dobleClic(Banco.centroX(o1), o1.getPosicionY() + 10, d ->
		{
			d.hojasDelDialgo.setSelection(d.hojasDelDialgo.getItemCount() - 1);
			Table t = Banco.campo(d, "tablaDeFocosDeVida");
			for (int tecla : new int[] { SWT.FocusOut, SWT.TRAVERSE_ESCAPE, SWT.TRAVERSE_RETURN })
			{
				Event e = new Event();
				e.x = t.getItem(0).getBounds(1).x + 2;
				e.y = t.getItem(0).getBounds(1).y + 2;
				t.notifyListeners(SWT.MouseDown, e);
				Text texto = Banco.buscar(t, Text.class).get(0);
				texto.setText(tecla == SWT.FocusOut ? "abc" : tecla == SWT.TRAVERSE_ESCAPE ? "7" : "3");
				e = new Event();
				e.detail = tecla;
				texto.notifyListeners(tecla == SWT.FocusOut ? SWT.FocusOut : SWT.Traverse, e);
				assertTrue(texto.isDisposed());
				assertEquals(tecla == SWT.TRAVERSE_RETURN ? "3" : "1", t.getItem(0).getText(1));
				assertEquals(tecla == SWT.TRAVERSE_RETURN ? "3" : "1", llamado(m1).sacarLaSecuencia());
			}
			d.aceptar();
		});
	}

	@Test
	void elCodigoDelCuerpoSangraLaEstructuraYSusLlamados()
	{
		FocoObjetivo c = cuerpo(m1);
		assertEquals("\n\t" + m2.getOperacion(0).getEnFormatoInvocacion() + ";\n", c.generarCodigo("", 0));
		AEstructura si = new AEstructura(0, 0, 10, 10)
		{
			public boolean puedeAdicionarseElMarco(ADibujo marco, Object objeto)
			{
				return true;
			}
		};
		si.cuerpos = new Grupo[] { new Grupo(0, 0, 10, 10, null, new ReglaParaTodos(), si) };
		si.cuerpos[0].firma.setTexto("if(x>0)");
		c.removerSentencia(m2.getFocoFuente());
		si.cuerpos[0].adicionarSentencia(m2.getFocoFuente(), 0, new Point(0, 14));
		c.adicionarSentencia(si, 0, new Point(0, 14));
		assertEquals("\n\tif(x>0){\n\t\t" + m2.getOperacion(0).getEnFormatoInvocacion() + ";\n\t}\n", c.generarCodigo("", 0));
		assertEquals("1.1.1", llamado(m2).sacarLaSecuencia()); // el cuerpo de la estructura cuenta como un nivel
		assertEquals(2, llamado(m2).lineaDeUbicacion);
		// "ActualizarCodigo" del menu de la activacion (clic derecho en ella) escribe el cuerpo del metodo
		banco.pintar();
		String codigo = c.generarCodigo("", 0);
		Menu menu = banco.menu(c.getPosicionX() + 6, c.getPosicionY() + 8);
		java.io.ByteArrayOutputStream salida = new java.io.ByteArrayOutputStream();
		java.io.PrintStream antes = System.out;
		System.setOut(new java.io.PrintStream(salida, true));
		try
		{
			Banco.escoger(menu, MarcoDeTrabajoUML.menus.getString("ActualizarCodigo"));
		}
		finally
		{
			System.setOut(antes);
		}
		assertTrue(salida.toString().endsWith(codigo + System.lineSeparator()), salida.toString());
	}

	@Test
	void lasReglasDeAdicion()
	{
		Pizarra p = banco.pizarra;
		assertTrue(new ReglaParaNinguno().puedeAdicionarse(llamado(m1), null));
		assertFalse(new ReglaParaNinguno().puedeAdicionarse(cuerpo(m1), null));
		assertTrue(new ReglaParaNinguno().esCandidatoParaAdicionarse(new FabricaDeMensajeDeSecuencia(p), null));
		assertFalse(new ReglaParaNinguno().esCandidatoParaAdicionarse(new FabricaDeMensajeDeComunicacion(false), null));
		assertFalse(new ReglaParaNinguno().esCandidatoParaAdicionarse(null, null));
		assertFalse(new ReglaParaSeleccion().puedeAdicionarse(llamado(m1), null));
		assertFalse(new ReglaParaSeleccion().esCandidatoParaAdicionarse(new FabricaDeMensajeDeSecuencia(p), null));
		assertTrue(new ReglaParaTodos().puedeAdicionarse(llamado(m1), null));
		assertTrue(new ReglaParaTodos().esCandidatoParaAdicionarse(new FabricaDeMensajeDeSecuencia(p), null));
		// un llamado no recibe sentencias; el cuerpo del metodo llamado si
		assertFalse(llamado(m1).puedeAdicionarseLaSentencia(llamado(m2)));
		assertTrue(cuerpo(m1).puedeAdicionarseLaSentencia(llamado(m2)));
	}

	@Test
	void losPuntosDeDepuracionYSusMarcas()
	{
		Objeto receptor = (Objeto) o2.getGrafo();
		FocoFuente ff = llamado(m2);
		assertInstanceOf(Inicial.class, ff.marcaDeDepuracion);
		banco.pintar();
		Banco.escoger(banco.menu(ff.getPosicionX() + ff.getAncho() / 2, ff.getPosicionY() + ff.getAlto() / 2), "poner punto de depuracion");
		assertInstanceOf(BugPunto.class, ff.marcaDeDepuracion);
		assertTrue(ff.getIIcono().getRuta().endsWith("puntoDeDepuracion.png"));
		assertEquals(1, receptor.getPuntosDeParadaEnDepuracion().length);
		// el depurador llega a la linea del llamado dentro del metodo del mensaje 1
		String metodo = m1.getOperacion(0).getNombre() + "()";
		assertTrue(receptor.escogerLaSentenciaSiCorrespondeAlaLinea(ff.lineaDeUbicacion, true, true, metodo, false, false, banco.pizarra));
		assertInstanceOf(BugAndando.class, ff.marcaDeDepuracion);
		assertFalse(receptor.escogerLaSentenciaSiCorrespondeAlaLinea(ff.lineaDeUbicacion, true, true, "otro()", false, false, banco.pizarra));
		// al parar, la marca se desvanece mientras se pinta y vuelve a ser el punto de depuracion
		receptor.pararLaDepuracion();
		assertInstanceOf(BugDesvaneciendo.class, ff.marcaDeDepuracion);
		banco.pintar();
		banco.pintar();
		assertInstanceOf(BugPunto.class, ff.marcaDeDepuracion);
		ff.setEscogidoParaDepuracion(false);
		assertInstanceOf(Inicial.class, ff.marcaDeDepuracion);
		// un llamado guardado y leido de nuevo vuelve a su marca inicial con la imagen de ella
		ASentencia leido = (ASentencia) ICopiable.copiar(ff, o -> o instanceof Nodo);
		assertNotNull(leido.getIconoActual());
		assertEquals(0, receptor.getPuntosDeParadaEnDepuracion().length);
		// la prueba del mensaje pone su marca; borrado el mensaje, su cuerpo ya no es del receptor
		m2.setEscogidoParaPrueba(true);
		ff.actualizarMarca();
		assertTrue(ff.getIIcono().getRuta().endsWith("puntoDePrueba.png"));
		ff.setEscogidoParaDepuracion(true);
		banco.pizarra.borrarArco(m1);
		assertEquals(0, receptor.getPuntosDeParadaEnDepuracion().length);
	}

	@ParameterizedTest
	@ValueSource(booleans = { false, true })
	void laSecuenciaSeConvierteEnComunicacionJuntandoLosMensajesDelMismoPar(boolean encima)
	{
		// un segundo llamado en el cuerpo del 1, al mismo objeto que el 1.1: debajo de el, el 1.2; o encima (por la cabecera del cuerpo), el nuevo 1.1
		banco.pulsar("Mensaje");
		FocoObjetivo c = cuerpo(m1);
		ASentencia sobre = encima ? c : llamado(m2);
		banco.raton(SWT.MouseMove, 600, 400, 0, 0); // el raton llega desde fuera del cuerpo
		banco.pintar();
		banco.raton(SWT.MouseMove, sobre.getPosicionX() + 4, sobre.getPosicionY() + 4, 0, 0);
		banco.pintar();
		SentenciaDeAdicion marco = c.sentenciaDeAdicion;
		Mensaje m3 = (Mensaje) banco.mensaje("Mensaje", marco.getPosicionX() + 4, marco.getPosicionY() + 8, 100, marco.getPosicionY() + 8);
		Mensaje primero = encima ? m3 : m2, segundo = encima ? m2 : m3; // en el orden de los llamados, no en el que se dibujaron
		String n2 = primero.getNumero(0).getTexto(), n3 = segundo.getNumero(0).getTexto();
		assertEquals(List.of("1.1", "1.2"), List.of(n2, n3));
		MomentoDePizarra m = ((DiagramaDeInteraccion) banco.marco.getMarcoGrafico()).convertirEnSuEquivalenteIsomorfo();
		// el momento es una copia: la pizarra de secuencia queda como estaba
		assertEquals(List.of(o1, o2), banco.pizarra.getNodos());
		assertEquals(List.of(m1, m2, m3), banco.pizarra.getArcos());
		assertTrue(((Objeto) o1.getGrafo()).isObjetoDeSecuencia() && m1.isMensajeDeSecuencia() && m2.isMensajeDeSecuencia() && m3.isMensajeDeSecuencia());
		assertEquals(List.of(List.of("1"), List.of("1.1"), List.of("1.2")), Stream.of(m1, primero, segundo).map(x -> x.getNumeros().stream().map(n -> n.getTexto()).toList()).toList());
		assertEquals(List.of(primero.getFocoFuente(), segundo.getFocoFuente()), c.getNodosSentencias());
		o1 = m.getNodos().get(0);
		o2 = m.getNodos().get(1);
		m1 = (Mensaje) m.getArcos().get(0);
		m2 = (Mensaje) m.getArcos().get(1);
		assertEquals(2, m.getNodos().size());
		assertEquals(2, m.getArcos().size());
		assertTrue(m1.isMensajeDeComunicacion() && m2.isMensajeDeComunicacion());
		assertEquals(List.of(n2, n3), m2.getNumeros().stream().map(n -> n.getTexto()).toList());
		assertEquals(List.of(primero.getOperacion(0), segundo.getOperacion(0)), m2.getOperaciones());
		// y de vuelta: en la ventana de comunicacion, Herramientas > Convertir abre el equivalente en otra ventana
		Banco comunicacion = new Banco(MarcoIngenierilArtistico.abrirVentana("DiagramaDeComunicacionDeUML")), secuencia = null;
		try
		{
			comunicacion.pizarra.carguePatronesYLibretos(m.getNodos(), m.getArcos());
			Banco.escoger(comunicacion.ventana.getMenuBar(), "&Convertir en su equivalente");
			List<MarcoDeTrabajo> marcos = MarcoDeTrabajo.getListaMarcoDeTrabajos();
			secuencia = new Banco(marcos.get(marcos.size() - 1).getMarcoGrafico().pizarra.canvas.getShell());
			assertInstanceOf(DiagramaDeSecuencia.class, secuencia.marco.getMarcoGrafico());
			secuencia.pintar();
			// la de comunicacion tambien queda como estaba; en adelante, los de la ventana de secuencia
			assertTrue(m1.isMensajeDeComunicacion() && m2.isMensajeDeComunicacion());
			assertEquals(List.of(n2, n3), m2.getNumeros().stream().map(n -> n.getTexto()).toList());
			List<Arco> s = secuencia.pizarra.getArcos();
			o1 = secuencia.pizarra.getNodos().get(0);
			o2 = secuencia.pizarra.getNodos().get(1);
			m1 = (Mensaje) s.get(0);
			m2 = (Mensaje) s.get(1);
			Objeto a = (Objeto) o1.getGrafo(), b = (Objeto) o2.getGrafo();
			assertTrue(a.isObjetoDeSecuencia() && b.isObjetoDeSecuencia());
			assertTrue(a.getPosicionX() < b.getPosicionX());
			// un mensaje por operacion: el juntado se parte en dos; la copia es el 1.2, debajo del 1.1 y en el mismo cuerpo
			assertEquals(3, s.size());
			Mensaje copia = (Mensaje) s.get(2);
			assertTrue(m2.isMensajeDeSecuencia() && copia.isMensajeDeSecuencia());
			assertEquals(List.of(primero.getOperacion(0)), m2.getOperaciones());
			assertEquals(List.of(segundo.getOperacion(0)), copia.getOperaciones());
			assertSame(o1, copia.getNodoObjetivo());
			assertEquals(List.of(m2.getFocoFuente(), copia.getFocoFuente()), cuerpo(m1).getNodosSentencias());
			assertEquals(List.of("1", "1.1", "1.2"), s.stream().map(x -> ((Mensaje) x).getNumero(0).getTexto()).toList());
			// los mensajes van entre las lineas de vida, bajo las cabeceras, en ese orden
			assertTrue(b.getPosicionY() < m1.getPuntoInicial().y && m1.getPuntoInicial().y < m2.getPuntoInicial().y
					&& m2.getPuntoInicial().y < copia.getPuntoInicial().y);
			// un mensaje de comunicacion aun sin operacion no impide convertir
			Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
			Mensaje sinOperacion = (Mensaje) comunicacion.conectar("Mensaje", comunicacion.pizarra.getNodos().get(1), comunicacion.crear("Objeto", 600, 450));
			assertEquals(List.of(), sinOperacion.getOperaciones());
			secuencia.cerrar();
			Banco.escoger(comunicacion.ventana.getMenuBar(), "&Convertir en su equivalente");
			secuencia = new Banco(marcos.get(marcos.size() - 1).getMarcoGrafico().pizarra.canvas.getShell());
			assertEquals(4, secuencia.pizarra.getArcos().size());
			// el objeto que envia ese mensaje abre su dialogo, con su foco de vida sin nombre de operacion
			Nodo emisor = (Nodo) secuencia.pizarra.getArcos().stream().filter(x -> ((Mensaje) x).getOperaciones().isEmpty()).findFirst().get().getNodoFuente();
			String[] operacion = new String[1];
			Banco.alAbrirDialogo(d ->
			{
				operacion[0] = ((Table) Banco.campo(d, "tablaDeFocosDeVida")).getItem(0).getText(0);
				((Dialogo) d).cancelarDialogo();
			});
			((Objeto) emisor.getGrafo()).presentarDialogo(secuencia.pizarra, emisor, -1);
			assertEquals("", operacion[0]);
		}
		finally
		{
			comunicacion.cerrar();
			if (secuencia != null)
				secuencia.cerrar();
		}
	}

	@Test
	void elDialogoDelMensajeAplicaSusHojasDeOperacionInvocacionYPrueba()
	{
		Banco.alAbrirDialogo(d ->
		{
			DialogoDeMensaje dm = (DialogoDeMensaje) d;
			dm.gm.CNombreDeOperacion.setText("calcular");
			((Combo) Banco.campo(dm, "CLlamado")).setText("this.");
			Button llamado = Banco.campo(dm, "botonLlamado");
			llamado.setSelection(true);
			Banco.pulsar(llamado);
			Button prueba = Banco.campo(dm, "BPrueba");
			prueba.setSelection(true);
			Banco.pulsar(prueba);
			((StyledText) Banco.campo(dm, "TPrueba")).setText("assertTrue(x.ok());");
			dm.aceptar();
		});
		Mensaje m3 = (Mensaje) banco.mensaje("Mensaje", 100, 320, 350, 320);
		assertEquals("calcular", m3.getOperacion(0).getNombre());
		assertEquals("this.calcular()", m3.getOperacion(0).getEnFormatoInvocacion());
		assertEquals("assertTrue(x.ok());", m3.getPrueba());
		assertTrue(m3.estaEscogidoParaPrueba());
		assertTrue(llamado(m3).getIIcono().getRuta().endsWith("puntoDePrueba.png"));
		// la operacion nueva queda en el objeto receptor
		assertTrue(((Objeto) o2.getGrafo()).getComportamiento().contains(m3.getOperacion(0)));
		// presentado como "Llamado" (resumido) su cuerpo queda retraido y no recibe llamados; un doble clic en su cabecera lo expande
		FocoObjetivo c = cuerpo(m3);
		assertFalse(c.isExpandido());
		banco.raton(SWT.MouseDoubleClick, c.getPosicionX() + 4, c.getPosicionY() + 4, 1, 0);
		Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
		Mensaje m4 = (Mensaje) banco.mensaje("Mensaje", c.getPosicionX() + 8, c.getPosicionY() + 26, 100, c.getPosicionY() + 26);
		assertSame(c, llamado(m4).getAdicionadorContenedor());
	}

	@Test
	void unFragmentoCombinadoEnmarcaElMensajeSinTaparlo()
	{
		// un fragmento agrandado por su senal sobre el mensaje 1 va debajo de el: el mensaje se ve y se escoge
		Nodo f = banco.crear("FragmentoCombinado", 200, 230);
		f.getGrafo().setColorDeRelleno(new com.apariencia.Color(0, 200, 0));
		f.getGrafo().setDegradado(false);
		com.fGrafico.logica.corazon.grafo.AGrafo g = f.getGrafo();
		banco.clic(g.getPosicionX() + 1, g.getPosicionY() + 1);
		banco.arrastrar(g.getPosicionX() + g.getAncho() - 1, g.getPosicionY() + g.getAlto() - 1, 480, 300);
		int x = m1.getPuntoInicial().x + 20, y = m1.getPuntoInicial().y; // al pie del mensaje, lejos de las etiquetas
		banco.arrastrar(g.getPosicionX() + 1, g.getPosicionY() + 1, x - 10, y - 40);
		int vacio = g.getPosicionX() + g.getAncho() - 10;
		assertTrue(f.getGrafo().determinarEscogencia(x, y));
		banco.pintar();
		org.eclipse.swt.graphics.Image img = new org.eclipse.swt.graphics.Image(null, 600, 400);
		org.eclipse.swt.graphics.GC gc = new org.eclipse.swt.graphics.GC(banco.pizarra.canvas);
		gc.copyArea(img, 0, 0);
		gc.dispose();
		org.eclipse.swt.graphics.ImageData d = img.getImageData();
		img.dispose();
		assertEquals(new org.eclipse.swt.graphics.RGB(0, 200, 0), d.palette.getRGB(d.getPixel(vacio, y)));
		assertFalse(new org.eclipse.swt.graphics.RGB(0, 200, 0).equals(d.palette.getRGB(d.getPixel(x, y))));
		banco.clic(x, y);
		assertTrue(m1.isEscogido());
		assertFalse(f.isEscogido());
		banco.clic(vacio, y);
		assertTrue(f.isEscogido());
		assertFalse(m1.isEscogido());
	}
}
