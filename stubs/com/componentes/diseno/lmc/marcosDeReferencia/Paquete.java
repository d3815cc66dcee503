// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.componentes.diseno.lmc.marcosDeReferencia;

import org.eclipse.swt.graphics.Image;

/** Un operador que se ofrece en un menu (texto, imagen); al escogerlo avisa a su observador. */
public class Paquete
{
	public String operador;
	public Image imagen;
	public String descripcion;
	private final IObservador observador;

	public Paquete(String operador, Image imagen, String descripcion, IObservador observador)
	{
		this.operador = operador;
		this.imagen = imagen;
		this.descripcion = descripcion;
		this.observador = observador;
	}

	/** Avisa al observador con los argumentos (p. ej. {paquete, texto enfocado, boton}). */
	public void ejecutar(Object[] argumentos)
	{
		if (observador != null)
			observador.actualizar(argumentos);
	}
}
