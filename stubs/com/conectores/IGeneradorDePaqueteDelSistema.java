// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.conectores;

public interface IGeneradorDePaqueteDelSistema
{
	/** Crea la carpeta del paquete del sistema y abre un diagrama nuevo en el; devuelve el nombre de ese diagrama. */
	String contruirUnPaqueteConElSistema(String nombreEnrutado, String diagrama, Object opciones);
}
