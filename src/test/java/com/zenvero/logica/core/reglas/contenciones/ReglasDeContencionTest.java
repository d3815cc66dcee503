package com.zenvero.logica.core.reglas.contenciones;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fGrafico.logica.corazon.grafo.Nodo;

class ReglasDeContencionTest
{
	@Test
	void unSistemaContieneYUnCasoDeUsoNo()
	{
		Nodo grafo = new Nodo();
		assertTrue(new ReglaDeContencionDeSistema().puedeContenerElGrafo(grafo));
		assertFalse(new ReglaDeContencionDeCasoDeUso().puedeContenerElGrafo(grafo));
		assertFalse(new ReglaDeContencionDeActor().puedeContenerElGrafo(grafo));
	}
}
