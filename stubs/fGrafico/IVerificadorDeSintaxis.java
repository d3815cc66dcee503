// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

public interface IVerificadorDeSintaxis
{
	boolean isValidaLaSintaxis(String p0, IPizarra p1);

	void notificarAlContexto(String p0, IPizarra p1);

	String getTextoADesplegarAdaptado(String p0);

	String getTextoRecuperadoAdaptado(String p0);

}
