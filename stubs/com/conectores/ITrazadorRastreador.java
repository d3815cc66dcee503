// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.conectores;

public interface ITrazadorRastreador
{
	void setNombreDestino(Object nombre);

	void setDirectorioDestino(Object directorio);

	void trazar();
}
