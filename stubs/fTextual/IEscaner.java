// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fTextual;

public interface IEscaner
{
	void setPalabrasClave(String[] palabras);

	void setTipoDeDatoNativo(String[] tipos);

	void setElaboraciones(String[] palabras);

	void setConstantes(String[] palabras);

	void setValores(String[] palabras);
}
