/*
 * Checks which node graphs each containment rule lets a container hold. The test builds one node
 * of each kind on a new Pizarra, takes its graph with the grafo helper, and asks each rule with
 * puedeContenerElGrafo. Both accepted and refused cases are asserted for several containers.
 */
package com.zenvero.logica.core.reglas.contenciones;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas.FabricaDeEstadoInicial;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeCasoDeUso;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeComponente;

/** Cada contenedor acepta solo los grafos que su regla de contencion nombra. */
class ReglasDeContencionTest
{
	/**
	 * Unwraps a factory result into its graph; the result must be a Nodo, or the cast fails.
	 */
	static AGrafo grafo(Object nodo)
	{
		return ((Nodo) nodo).getGrafo();
	}

	@Test
	void cadaContenedorAceptaSoloLoQueSuReglaNombra()
	{
		Pizarra p = new Pizarra();
		AGrafo clase = grafo(new FabricaDeClase(p).crear()), caso = grafo(new FabricaDeCasoDeUso(p).crear());
		AGrafo componente = grafo(new FabricaDeComponente(p).crear());
		AGrafo estado = grafo(new FabricaDeEstado(p).crear()), inicial = grafo(new FabricaDeEstadoInicial(p).crear());

		// A component may hold classes and other components, but not use cases.
		assertTrue(new ReglaDeContencionDeComponente().puedeContenerElGrafo(clase));
		assertTrue(new ReglaDeContencionDeComponente().puedeContenerElGrafo(componente));
		assertFalse(new ReglaDeContencionDeComponente().puedeContenerElGrafo(caso));
		assertTrue(new ReglaDeContencionDeClase().puedeContenerElGrafo(clase));
		assertFalse(new ReglaDeContencionDeClase().puedeContenerElGrafo(caso));
		assertTrue(new ReglaDeContencionDeEstado().puedeContenerElGrafo(inicial)); // un estado compuesto lleva pseudoestados
		assertFalse(new ReglaDeContencionDeEstado().puedeContenerElGrafo(clase));
		// A system boundary holds use cases, while a use case itself may not hold another one.
		assertTrue(new ReglaDeContencionDeSistema().puedeContenerElGrafo(caso));
		assertFalse(new ReglaDeContencionDeCasoDeUso().puedeContenerElGrafo(caso));
		// The special-states rule refuses a plain state.
		assertFalse(new ReglaDeContencionDeEstadosEspeciales().puedeContenerElGrafo(estado));
	}
}
