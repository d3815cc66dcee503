// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

/** Verifica el texto de una linea; va con la linea cuando esta se copia (los verificadores del proyecto son serializables). */
public interface IVerificadorDeSintaxis extends java.io.Serializable
{
	boolean isValidaLaSintaxis(String texto, IPizarra pizarra);

	void notificarAlContexto(String texto, IPizarra pizarra);

	String getTextoADesplegarAdaptado(String texto);

	String getTextoRecuperadoAdaptado(String texto);

}
