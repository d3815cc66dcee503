// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import com.fGrafico.logica.corazon.grafo.AGrafo;
public interface IPeriferico
{
	default void setParteContenedora(AGrafo p0)
	{
	}

	int getOrigenEnXDelContenedor();

	int getOrigenEnYDelContenedor();

}
