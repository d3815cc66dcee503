// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.hd.logica.controladores.depuracion.componentes;

/** Un punto de parada del depurador: linea, clase (nombre enrutado) y nombre del objeto. */
public class PuntoDeParada
{
	public final int linea;
	public final Object clase;
	public final String objeto;

	public PuntoDeParada(int linea, Object clase, String objeto)
	{
		this.linea = linea;
		this.clase = clase;
		this.objeto = objeto;
	}
}
