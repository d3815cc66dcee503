// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

public interface IVerificadorDeSintaxis
{
	boolean isValidaLaSintaxis(String texto, IPizarra pizarra);

	void notificarAlContexto(String texto, IPizarra pizarra);

	String getTextoADesplegarAdaptado(String texto);

	String getTextoRecuperadoAdaptado(String texto);

}
