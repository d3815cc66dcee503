// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

public interface INombrable
{
	void setNombre(String nombre);

}
