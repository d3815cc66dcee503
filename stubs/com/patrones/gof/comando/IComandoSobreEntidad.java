// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.patrones.gof.comando;

public interface IComandoSobreEntidad
{
	void setEntidadReceptora(Object entidad);

	Object getEntidadReceptora();

	void setPizarraReceptora(Object pizarra);

	Object getPizarraReceptora();

	void ejecutar();
}
