// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

import fGrafico.IPizarra;

/**
 * Satelite de un nodo escogido (ver GestorDeSatelites): al pulsarlo crea un vecino y lo ata con un arco que sale
 * del componente decorable fuente y llega al objetivo; el que sea null es el vecino nuevo.
 * FabricaDeAArtefacto.crearAtador(fuente, objetivo, fabricaDeNodo, fabricaDeArco, ruta, imagen) devuelve uno.
 * GestorDeSatelites lo pinta junto al dibujo y, al pulsarlo, llama crearVecino.
 */
public interface IAtador
{
	void setComponenteDecorableObjetivo(ADibujo objetivo);

	void setComponenteDecorableFuente(ADibujo fuente);

	Object getComponenteDecorableFuente();

	Image getImagen();

	/** Crea el vecino al lado del duenio, lo pone en la pizarra y lo ata con un arco nuevo; devuelve el arco (null si no se pudo). */
	Object crearVecino(MouseEvent e, IPizarra pizarra);
}
