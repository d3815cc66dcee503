package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;

import fGrafico.IContenedorDePartesPerifericas;

/** Donde se pintan las conexiones y los perifericos: entre los bordes que se miran; un puerto, sobre el borde. */
class PintadoDeConexionesTest
{
	static List<Integer> extremos(Arco a)
	{
		Punto i = a.getPuntoInicial(), f = a.getPuntoFinal();
		return List.of(i.x, i.y, f.x, f.y);
	}

	@Test
	void unaConexionVaDeBordeABordeYUnPuertoQuedaSobreElBordeDeSuClase() throws Exception
	{
		Banco b = CrearYConectarTest.abrir("Clases");
		try
		{
			Nodo padre = b.crear("Clase", 100, 100), hija = b.crear("Clase", 100, 350), otra = b.crear("Clase", 450, 100);
			CrearYConectarTest.pintarPizarra(b);
			// se presiona y se suelta en el centro de cada clase: la linea sale y llega por los lados que se miran
			Arco g = b.conectar("Generalizacion", hija, padre), a = b.conectar("Asociacion", padre, otra);
			CrearYConectarTest.pintarPizarra(b);
			int x = Banco.centroX(padre), y = Banco.centroY(padre);
			assertEquals(List.of(x, hija.getPosicionY(), x, padre.getPosicionY() + padre.getAlto()), extremos(g));
			assertEquals(List.of(padre.getPosicionX() + padre.getAncho(), y, otra.getPosicionX(), y), extremos(a));
			// un puerto puesto en el borde izquierdo queda con su centro sobre ese borde (coordenadas relativas a la clase)
			b.pulsar("Puerto");
			b.clic(otra.getPosicionX() + 3, otra.getPosicionY() + 20);
			CrearYConectarTest.pintarPizarra(b);
			AGrafo puerto = ((Nodo) ((IContenedorDePartesPerifericas) otra.getGrafo()).getPerifericos().get(0)).getGrafo();
			assertEquals(List.of(0, 20), List.of(puerto.getPosicionX() + puerto.getAncho() / 2, puerto.getPosicionY()));
		}
		finally
		{
			b.cerrar();
		}
	}
}
