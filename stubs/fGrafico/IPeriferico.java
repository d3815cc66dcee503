// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

/** Una parte que va en el borde de otra (puerto, pin, punto de entrada o salida): la parte se la da al adicionarla. */
public interface IPeriferico
{
	void setParteContenedora(IContenedorDePartesPerifericas parte);

	int getOrigenEnXDelContenedor();

	int getOrigenEnYDelContenedor();

}
