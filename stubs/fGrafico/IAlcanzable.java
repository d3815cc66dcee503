// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

public interface IAlcanzable
{
	boolean isAlcanceDeClasificador();

	String getAnotacion();

	void setAnotacion(String anotacion);

	boolean esDeUnSuper();

}
