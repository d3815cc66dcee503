package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.Test;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Puerto;

import fGrafico.IAnidador;
import fGrafico.IContenedorDePartesPerifericas;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.uml.TFabricaDePeriferico;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

import fGrafico.IPizarra;

/** Crear elementos y conexiones en la pizarra, bajo las reglas, como lo haria una persona. */
class CrearYConectarTest
{
	/** Pinta el nodo con su propio dibujar en una imagen (una excepcion al pintar hace fallar la prueba). */
	static void pintar(Nodo n, IPizarra p)
	{
		// 1200 by 900 covers the test positions; only exceptions matter, not the pixels.
		Image img = new Image(Display.getDefault(), 1200, 900);
		GC gc = new GC(img);
		try
		{
			n.dibujar(gc, p, true, null);
		}
		finally
		{
			// The GC is disposed before the image it draws on.
			gc.dispose();
			img.dispose();
		}
	}

	/** Abre el diagrama; los dialogos que se abran al crear (nodos, enlaces, mensajes) se aceptan como lo haria una persona. */
	static Banco abrir(String diagrama)
	{
		Banco b = new Banco("DiagramaDe" + diagrama + "DeUML");
		// Accepts every Dialogo that opens; other shown objects are ignored.
		Banco.alAbrirDialogo(d ->
		{
			if (d instanceof Dialogo)
				Banco.aceptar((Dialogo) d);
		});
		return b;
	}

	@Test
	void cadaBotonDeNodoCreaSuElementoDondeSeHaceClic()
	{
		// Failures are collected so one run reports every broken button rather than only the
		// first.
		List<String> fallas = new ArrayList<>();
		for (String d : AbrirDiagramasTest.DIAGRAMAS)
		{
			Banco banco = abrir(d);
			try
			{
				int creados = 0;
				for (ToolItem boton : banco.botones())
				{
					String tip = boton.getToolTipText();
					boton.setSelection(true);
					boton.notifyListeners(SWT.Selection, new Event());
					ComandoDeCreacion c = banco.pizarra.getComando();
					// A button without a creation command creates nothing on a click.
					if (c == null || c.getFabricador() instanceof TFabricaDePeriferico)
						continue; // los perifericos van sobre una parte: otra prueba
					List<Nodo> antes = new ArrayList<>(banco.pizarra.getNodos());
					try
					{
						// Every node is created at (300, 250), and its position is checked against
						// that point below.
						banco.clic(300, 250);
					}
					catch (Throwable t)
					{
						fallas.add(d + "/" + tip + ": " + t);
						continue;
					}
					Nodo nuevo = null;
					for (Nodo n : banco.pizarra.getNodos())
						if (!antes.contains(n))
							nuevo = n;
					if (nuevo == null)
					{
						// A click alone yields no arc, since connections need a drag, so a factory
						// producing an Arco is not a failure. desarmar drops the pending command.
						Object hecho = c.getFabricador().crear();
						if (!(hecho instanceof Arco))
							fallas.add(d + "/" + tip + ": nada creado, fabrica " + c.getFabricador().getClass().getSimpleName() + " -> " + hecho);
						banco.pizarra.desarmar();
						continue;
					}
					creados++;
					String que = d + "/" + tip + " " + nuevo.getGrafo().getClass().getSimpleName();
					try
					{
						pintar(nuevo, banco.pizarra);
						// The class that declares dibujar must lie under com.zenvero; a
						// LineaDeTexto is accepted as it is.
						String decl = nuevo.getGrafo().getClass().getMethod("dibujar", GC.class, IPizarra.class, boolean.class, Object.class)
								.getDeclaringClass().getName();
						// los objetos de secuencia se alinean arriba, en su linea de vida; las lineas de texto se pintan como tales
						boolean y = nuevo.getGrafo().getPosicionY() == 250 || nuevo.getGrafo() instanceof Objeto;
						boolean propio = decl.startsWith("com.zenvero") || nuevo.getGrafo() instanceof LineaDeTexto;
						if (nuevo.getGrafo().getPosicionX() != 300 || !y || !propio)
							fallas.add(que + " en " + nuevo.getGrafo().getPosicionX() + "," + nuevo.getGrafo().getPosicionY() + " pintado por " + decl);
					}
					catch (Throwable t)
					{
						fallas.add(que + ": " + t);
						t.printStackTrace();
					}
					// Removed so the next button's click falls on an empty pizarra.
					banco.pizarra.borrarNodo(nuevo);
				}
				if (creados == 0)
					fallas.add(d + ": ningun nodo");
			}
			finally
			{
				banco.cerrar();
			}
		}
		// The message lists every collected failure.
		assertEquals(List.of(), fallas);
	}

	@Test
	void unaConexionUneLoQueSuReglaPermiteYNadaMas()
	{
		Banco b = abrir("Clases");
		try
		{
			Nodo padre = b.crear("Clase", 100, 100), hija = b.crear("Clase", 100, 350), nota = b.crear("Nota", 500, 100);
			Arco g = b.conectar("Generalizacion", hija, padre);
			assertNotNull(g);
			assertEquals(hija, g.getNodoFuente());
			assertEquals(padre, g.getNodoObjetivo());
			assertTrue(hija.getObservadores().contains(g) && padre.getObservadores().contains(g));
			int arcos = b.pizarra.getArcos().size();
			// null means no arc was made.
			assertNull(b.conectar("Generalizacion", hija, nota)); // ReglaDeGeneralizacion: Clase -> Nota no
			assertNull(b.conectar("Realizacion", nota, padre));
			// Refused connections leave the arc count unchanged.
			assertEquals(arcos, b.pizarra.getArcos().size());
			assertNotNull(b.conectar("Enlace", nota, padre));
			// una realizacion o una generalizacion repetida (su dialogo, el del doble clic, aceptado) se anota una sola vez
			Nodo i = b.crear("Interface", 400, 350), j = b.crear("Interface", 700, 350);
			// Each connection is made twice, with its dialog accepted each time, to check that
			// repeats are recorded once.
			for (int k = 0; k < 2; k++)
				for (Arco a : List.of(b.conectar("Realizacion", hija, i), b.conectar("Generalizacion", j, i)))
					a.presentarDialogo(b.pizarra, a, -1);
			assertEquals(1, ((Clase) hija.getGrafo()).getImplementaciones().size());
			assertEquals(1, ((com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador) j.getGrafo()).getExtensiones().size());
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void unElementoSeAnidaSoloDondeLaReglaDelContenedorLoAcepta()
	{
		Banco b = abrir("Componentes");
		try
		{
			Nodo comp = b.crear("Componente", 100, 100);
			List<Nodo> dentro = ((IAnidador) comp.getGrafo()).getContenedor().getNodos();
			int x = Banco.centroX(comp), y = Banco.centroY(comp);
			// Created on the component's centre so the interface would nest inside it.
			b.crear("Interface", x, y, Dialogo::cancelarDialogo); // Cancelar en su dialogo de creacion la quita del componente
			assertEquals(0, dentro.size());
			assertEquals(List.of(comp), b.pizarra.getNodos());
			// null because the accepted interface nests inside and is not a top-level node.
			assertNull(b.crear("Interface", x, y)); // ReglaDeContencionDeComponente: una interfaz si
			assertEquals(1, dentro.size());
			Nodo sis = b.crear("Sistema", x, y); // un sistema no: queda en la pizarra
			assertNotNull(sis);
			assertEquals(1, dentro.size());
			b.pizarra.borrarNodo(sis);
			Nodo otro = b.crear("Componente", 500, 400); // arrastrado y soltado sobre el componente, entra
			// Dropped on the component's centre.
			b.arrastrar(Banco.centroX(otro), Banco.centroY(otro), x, y);
			assertEquals(List.of(comp), b.pizarra.getNodos());
			assertTrue(dentro.contains(otro));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void laSenalDeRedimensionamientoDeUnNodoEscogidoCambiaSuTamanoYNoSuPosicion()
	{
		Banco b = abrir("Clases");
		try
		{
			for (Nodo n : List.of(b.crear("Clase", 100, 100), b.crear("Frame", 400, 100)))
			{
				b.clic(Banco.centroX(n), Banco.centroY(n));
				b.pintar();
				int ancho = n.getAncho(), alto = n.getAlto(), x = n.getPosicionX() + ancho, y = n.getPosicionY() + alto;
				// Starts exactly at the bottom-right corner of the chosen node.
				b.arrastrar(x, y, x + 60, y + 40); // la senal de la esquina inferior derecha
				b.pintar(); // la clase recalcula su tamano al pintarse: guarda lo agrandado
				assertEquals(List.of(ancho + 60, alto + 40), List.of(n.getAncho(), n.getAlto()));
				assertEquals(List.of(x - ancho, y - alto), List.of(n.getPosicionX(), n.getPosicionY()));
			}
			// un sistema agrandado se achica de vuelta, y lo que se crea dentro, si cabe, no lo agranda mas
			Nodo sis = b.crear("Sistema", 100, 300);
			b.clic(Banco.centroX(sis), sis.getPosicionY() + 3);
			b.pintar();
			int x = sis.getPosicionX() + sis.getAncho(), y = sis.getPosicionY() + sis.getAlto();
			b.arrastrar(x, y, x + 200, y + 200);
			b.pintar();
			// The second drag takes 30 from the width and 20 from the height. For example, a width
			// of 500 becomes 470.
			List<Integer> tamano = List.of(sis.getAncho() - 30, sis.getAlto() - 20);
			b.arrastrar(x + 200, y + 200, x + 170, y + 180);
			b.pintar();
			assertEquals(tamano, List.of(sis.getAncho(), sis.getAlto()));
			// After the shrink the system's bottom lies 180 px below the old bottom y, so y + 60
			// is inside it.
			b.crear("Clase", sis.getPosicionX() + 20, y + 60);
			b.pintar();
			assertEquals(1, ((com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador) sis.getGrafo()).getContenedor().getNodos().size());
			assertEquals(tamano, List.of(sis.getAncho(), sis.getAlto()));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void unNodoSeEscogeSeMueveYSeBorraConSusConexiones()
	{
		Banco b = abrir("Clases");
		try
		{
			Nodo a = b.crear("Clase", 100, 100), c = b.crear("Clase", 400, 100);
			assertNotNull(b.conectar("Asociacion", a, c));
			b.clic(Banco.centroX(c), Banco.centroY(c));
			assertTrue(c.isEscogido() && !a.isEscogido());
			b.arrastrar(Banco.centroX(c), Banco.centroY(c), Banco.centroX(c) + 50, Banco.centroY(c) + 200);
			// Starting at (400, 100) and moved by (50, 200).
			assertEquals(450, c.getPosicionX());
			assertEquals(300, c.getPosicionY());
			Event tecla = new Event();
			tecla.keyCode = SWT.DEL;
			// Del removes the chosen node along with its arcs.
			b.pizarra.canvas.notifyListeners(SWT.KeyDown, tecla);
			Banco.procesar();
			assertEquals(List.of(a), b.pizarra.getNodos());
			assertTrue(b.pizarra.getArcos().isEmpty() && a.getObservadores().isEmpty());
			// borrada la linea de una interfaz requerida hecha de un clic, la interfaz queda como una interfaz comun
			b.pulsar("InterfaceRequerida");
			// A single drag from the class to empty space creates the required interface and its
			// line.
			b.arrastrar(Banco.centroX(a), Banco.centroY(a), 500, 400);
			Arco linea = b.pizarra.getArcos().get(0);
			Interface i = (Interface) ((Nodo) linea.getNodoObjetivo()).getGrafo();
			assertTrue(i.isRequerida());
			b.pizarra.canvas.notifyListeners(SWT.KeyDown, tecla);
			b.pintar(); // al pintarse ve que no le quedan lineas
			assertTrue(b.pizarra.getArcos().isEmpty() && !i.isRequerida() && !i.isProveida());
			assertEquals(2, b.pizarra.getNodos().size());
			// y si le queda otra linea, tambien: se sigue dibujando, como circulo
			b.pulsar("InterfaceRequerida");
			b.arrastrar(Banco.centroX(a), Banco.centroY(a), 500, 550);
			linea = b.pizarra.getArcos().get(0);
			Nodo requerida = (Nodo) linea.getNodoObjetivo();
			i = (Interface) requerida.getGrafo();
			Arco realizacion = b.conectar("Realizacion", b.crear("Clase", 700, 100), requerida);
			assertNotNull(realizacion);
			// Clicks the midpoint of the line to choose that line.
			b.clic((Banco.centroX(a) + Banco.centroX(requerida)) / 2, (Banco.centroY(a) + Banco.centroY(requerida)) / 2);
			b.pizarra.canvas.notifyListeners(SWT.KeyDown, tecla);
			b.pintar();
			assertEquals(List.of(realizacion), b.pizarra.getArcos());
			assertEquals(2, i.getTipo());
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void unSateliteCreaUnVecinoConectadoDebajoDeSuNodo()
	{
		Banco b = abrir("Clases");
		try
		{
			Nodo clase = b.crear("Clase", 200, 150);
			b.clic(Banco.centroX(clase), Banco.centroY(clase)); // escogida: se pintan sus satelites y su barra
			b.pintar();
			// el satelite de abajo: una subclase unida por una generalizacion; Cancelar en el dialogo de la subclase la quita
			Banco.alAbrirDialogo(d -> ((Dialogo) d).cancelarDialogo());
			// 8 px in from the left edge and 12 px below the bottom: the lower satellite.
			b.clic(clase.getPosicionX() + 8, clase.getPosicionY() + clase.getAlto() + 12);
			assertEquals(List.of(clase), b.pizarra.getNodos());
			assertTrue(b.pizarra.getArcos().isEmpty() && clase.getObservadores().isEmpty());
			Banco.alAbrirDialogo(d -> Banco.aceptar((Dialogo) d));
			b.clic(Banco.centroX(clase), Banco.centroY(clase));
			b.pintar();
			b.clic(clase.getPosicionX() + 8, clase.getPosicionY() + clase.getAlto() + 12);
			assertEquals(2, b.pizarra.getNodos().size());
			Nodo sub = b.pizarra.getNodos().get(1);
			assertEquals(Clase.class, sub.getGrafo().getClass());
			Arco g = b.pizarra.getArcos().get(0);
			assertEquals(Generalizacion.class, g.getClass());
			assertEquals(sub, g.getNodoFuente());
			assertEquals(clase, g.getNodoObjetivo());
			assertTrue(sub.getPosicionY() > clase.getPosicionY() + clase.getAlto());
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void unPerifericoSeCreaSoloSobreUnaParteQueLoLleve()
	{
		Banco b = abrir("Clases");
		try
		{
			Nodo clase = b.crear("Clase", 200, 150);
			// No part lies here, so no port is created and the pizarra keeps only the class.
			b.crear("Puerto", 600, 400); // en la pizarra vacia no hay puerto
			assertEquals(1, b.pizarra.getNodos().size());
			b.crear("Puerto", clase.getPosicionX() + 3, clase.getPosicionY() + 20, Dialogo::cancelarDialogo); // cancelado, no queda
			assertEquals(List.of(), ((IContenedorDePartesPerifericas) clase.getGrafo()).getPerifericos());
			b.crear("Puerto", clase.getPosicionX() + 3, clase.getPosicionY() + 20); // en el borde izquierdo de la clase
			List<?> perifericos = ((IContenedorDePartesPerifericas) clase.getGrafo()).getPerifericos();
			assertEquals(1, perifericos.size());
			Nodo puerto = (Nodo) perifericos.get(0);
			assertEquals(Puerto.class, puerto.getGrafo().getClass());
			pintar(clase, b.pizarra);
			// un enlace de puerto une dos puertos, no sus clases
			Nodo otra = b.crear("Clase", 500, 150);
			b.crear("Puerto", otra.getPosicionX() + 3, otra.getPosicionY() + 20);
			Nodo otroPuerto = (Nodo) ((IContenedorDePartesPerifericas) otra.getGrafo()).getPerifericos().get(0);
			b.pulsar("EnlaceAPuerto");
			// Port positions are relative to their class, so the class position is added to reach
			// pizarra coordinates.
			b.arrastrar(clase.getPosicionX() + puerto.getPosicionX() + 5, clase.getPosicionY() + puerto.getPosicionY() + 5,
					otra.getPosicionX() + otroPuerto.getPosicionX() + 5, otra.getPosicionY() + otroPuerto.getPosicionY() + 5);
			Arco enlace = b.pizarra.getArcos().get(0);
			assertEquals(puerto, enlace.getNodoFuente());
			assertEquals(otroPuerto, enlace.getNodoObjetivo());
			// Supr borra el puerto presionado con su enlace; borrada la clase, se van sus puertos y sus enlaces
			Event tecla = new Event();
			tecla.keyCode = SWT.DEL;
			// Clicks the port so that Del takes only the port and its link.
			b.clic(otra.getPosicionX() + otroPuerto.getPosicionX() + 5, otra.getPosicionY() + otroPuerto.getPosicionY() + 5);
			b.pizarra.canvas.notifyListeners(SWT.KeyDown, tecla);
			assertEquals(List.of(), ((IContenedorDePartesPerifericas) otra.getGrafo()).getPerifericos());
			// The first class's port is unaffected.
			assertEquals(List.of(puerto), perifericos);
			assertEquals(List.of(), b.pizarra.getArcos());
			b.crear("Puerto", otra.getPosicionX() + 3, otra.getPosicionY() + 20);
			b.pulsar("EnlaceAPuerto");
			b.arrastrar(clase.getPosicionX() + puerto.getPosicionX() + 5, clase.getPosicionY() + puerto.getPosicionY() + 5,
					otra.getPosicionX() + otroPuerto.getPosicionX() + 5, otra.getPosicionY() + otroPuerto.getPosicionY() + 5);
			assertEquals(1, b.pizarra.getArcos().size());
			// Clicks near the class's bottom, away from its port, to choose the class itself.
			b.clic(Banco.centroX(clase), clase.getPosicionY() + clase.getAlto() - 3);
			b.pizarra.canvas.notifyListeners(SWT.KeyDown, tecla);
			assertEquals(List.of(otra), b.pizarra.getNodos());
			assertEquals(List.of(), b.pizarra.getArcos());
		}
		finally
		{
			b.cerrar();
		}
	}
}
