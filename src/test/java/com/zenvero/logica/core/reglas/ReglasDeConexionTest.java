/*
 * Tests the connection rules, which decide whether two kinds of node may be joined from pairs
 * stored in each rule's XML file, and the Regla catalog that lists those rules and the known
 * nodes. The helper ata imitates drawing a connection: it gives the rule the source, then asks
 * whether the source and then the target are accepted. The nodes come from the element factories
 * on one shared Pizarra. The last test rewrites a rule's file and restores the original bytes in a
 * finally block, so the other tests keep seeing the stored pairs.
 */
package com.zenvero.logica.core.reglas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoFinal;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoInicial;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDePuntoDeEntrada;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;
import com.zenvero.logica.core.reglas.conexiones.mensajes.ReglaDeMensajeDeSecuencia;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeGeneralizacion;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeEstado;

/** Las reglas de conexion deciden con las filas de su archivo XML, que el catalogo lee y reescribe. */
class ReglasDeConexionTest
{
	/**
	 * One board is shared by every factory in this class; the nodes are only created, never added
	 * to a drawing.
	 */
	static final Pizarra PIZARRA = new Pizarra();

	/**
	 * Sets the source on the rule before both checks, and because of &&, the target is checked
	 * only when the source is accepted.
	 */
	static boolean ata(AdaptadorAtable regla, Nodo fuente, Nodo objetivo)
	{
		regla.setNodoFuente(fuente);
		return regla.isAtableAlNodoFuente(fuente) && regla.isAtableAlNodoObjetivo(objetivo);
	}

	@Test
	void unaReglaDejaLosParesDeSuArchivoYNingunOtro()
	{
		Nodo clase = (Nodo) new FabricaDeClase(PIZARRA).crear(), otra = (Nodo) new FabricaDeClase(PIZARRA).crear();
		// FabricaDeClase with the extra argument 2 gives a node whose type differs from a plain
		// class, so the rule's pairs treat it as a separate type.
		Nodo limite = (Nodo) new FabricaDeClase(PIZARRA, 2).crear(), interfaz = (Nodo) new FabricaDeInterface(PIZARRA).crear();
		ReglaDeGeneralizacion g = new ReglaDeGeneralizacion();
		assertTrue(ata(g, clase, otra));
		assertFalse(ata(g, clase, limite)); // el tipo cuenta: Clase 1 -> Clase 2 no esta
		assertFalse(ata(g, clase, interfaz));

		// cada fila nombra su clase exacta: una fila de Estado no vale para un pseudoestado que la extiende
		Nodo inicial = (Nodo) new FabricaDeEstadoInicial(PIZARRA).crear(), estado = (Nodo) new FabricaDeEstado(PIZARRA).crear();
		Nodo fin = (Nodo) new FabricaDeEstadoFinal(PIZARRA).crear(), entrada = (Nodo) new FabricaDePuntoDeEntrada(PIZARRA).crear();
		ReglaDeTransicionDeEstado t = new ReglaDeTransicionDeEstado();
		// Transitions may leave an initial state and may enter a final state, but may not enter an
		// initial state or leave a final one.
		assertTrue(ata(t, inicial, estado));
		assertTrue(ata(t, estado, fin));
		assertFalse(ata(t, estado, inicial));
		assertFalse(ata(t, fin, estado));
		assertTrue(ata(t, entrada, estado)); // un PuntoDeEntrada es de la clase PuntoDeES del catalogo
	}

	@Test
	void unMensajeDeSecuenciaPideQueAmbosEstenEnElMismoContenedor()
	{
		// Two sequence objects with no container share the same, empty container, so a message
		// between them is allowed.
		Nodo a = (Nodo) new FabricaDeObjetoDeSecuencia(PIZARRA).crear(), b = (Nodo) new FabricaDeObjetoDeSecuencia(PIZARRA).crear();
		ReglaDeMensajeDeSecuencia m = new ReglaDeMensajeDeSecuencia();
		assertTrue(ata(m, a, b));
		AGrafo marco = ((Nodo) new FabricaDeFrame(PIZARRA, false).crear()).getGrafo();
		// Putting only b inside the frame makes the two containers differ, so the message is
		// refused; once a joins the same frame it is allowed again.
		b.getGrafo().setElementoVisualEnElQueEstaContenido(marco);
		assertFalse(ata(m, a, b));
		a.getGrafo().setElementoVisualEnElQueEstaContenido(marco);
		assertTrue(ata(m, a, b));
	}

	@Test
	void elCatalogoNombraReglasConArchivoYParesDeNodosQueConoce() throws Exception
	{
		Regla regla = new Regla();
		// These counts pin the catalog size, so adding or removing a rule or node row in the
		// catalog requires changing them.
		assertEquals(14, regla.getArcosYReglas().size());
		assertEquals(47, regla.getNodos().size());
		Set<String> nodos = new HashSet<>();
		// Each node is registered both under "-1" and under its own second column, so a rule pair
		// may name a node either way and still match.
		for (String[] n : regla.getNodos())
			nodos.add(n[0] + "/-1");
		for (String[] n : regla.getNodos())
			nodos.add(n[0] + "/" + n[1]);
		for (String[] fila : regla.getArcosYReglas())
		{
			// The second column holds the rule's class name, which is created through its public
			// no-argument constructor; a missing class or constructor fails the test.
			AdaptadorAtable r = (AdaptadorAtable) Class.forName(fila[1]).getConstructor().newInstance();
			assertTrue(r.getArchivo().isFile(), fila[1]);
			assertFalse(r.getFuentesContraSusObjetivos().isEmpty(), fila[1]);
			for (String[] par : r.getFuentesContraSusObjetivos())
				assertTrue(nodos.contains(par[0] + "/" + par[1]) && nodos.contains(par[2] + "/" + par[3]), fila[1] + ": " + String.join(" ", par));
		}
		assertEquals(List.of("uml", "AIA_GaleriaGrafica_UML/logos/uml.png"), regla.getInfoDelLenguaje());
		// Regla(true) selects the other language catalog, whose first info entry is "sysml".
		assertEquals("sysml", new Regla(true).getInfoDelLenguaje().get(0));
	}

	@Test
	void cambiarLosParesDeUnaReglaReescribeSuArchivo() throws Exception
	{
		ReglaDeGeneralizacion g = new ReglaDeGeneralizacion();
		Path archivo = g.getArchivo().toPath();
		// The raw bytes are kept so that the finally block restores the file exactly, even if
		// rewriting it through the rule changes its formatting.
		byte[] original = Files.readAllBytes(archivo);
		List<String[]> filas = g.getFuentesContraSusObjetivos();
		try
		{
			Nodo clase = (Nodo) new FabricaDeClase(PIZARRA).crear(), otra = (Nodo) new FabricaDeClase(PIZARRA).crear();
			List<String[]> sinClases = new ArrayList<>();
			for (String[] f : filas)
				if (!f[0].endsWith(".Clase"))
					sinClases.add(f);
			g.setFuentesContraSusObjetivos(sinClases);
			// A fresh instance reads the file again, which proves that the change was written to
			// disk and not only kept in memory.
			List<String[]> leidas = new ReglaDeGeneralizacion().getFuentesContraSusObjetivos();
			assertEquals(sinClases.size(), leidas.size());
			assertEquals(String.join(" ", sinClases.get(0)), String.join(" ", leidas.get(0)));
			assertFalse(ata(new ReglaDeGeneralizacion(), clase, otra));
		}
		finally
		{
			// The pairs are restored through the rule, and then the saved bytes are written back
			// over whatever that produced.
			g.setFuentesContraSusObjetivos(filas);
			Files.write(archivo, original);
		}
		// After the restore, a fresh read finds the original number of pairs.
		assertEquals(filas.size(), new ReglaDeGeneralizacion().getFuentesContraSusObjetivos().size());
	}
}
