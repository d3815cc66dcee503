// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
// The host's fTextual code editor is absent; MarcoDeTrabajoUML loads this class by reflection and only hands it its word lists.
package com.fTextual.logica.editor;

import fTextual.IEscaner;

/** Guarda las listas de palabras del lenguaje que el editor colorea. */
public class Escaner implements IEscaner
{
	private String[] palabrasClave = {};
	private String[] tiposDeDatoNativo = {};
	private String[] elaboraciones = {};
	private String[] constantes = {};
	private String[] valores = {};

	public void setPalabrasClave(String[] palabras)
	{
		palabrasClave = palabras == null ? new String[0] : palabras;
	}

	public void setTipoDeDatoNativo(String[] tipos)
	{
		tiposDeDatoNativo = tipos == null ? new String[0] : tipos;
	}

	public void setElaboraciones(String[] palabras)
	{
		elaboraciones = palabras == null ? new String[0] : palabras;
	}

	public void setConstantes(String[] palabras)
	{
		constantes = palabras == null ? new String[0] : palabras;
	}

	public void setValores(String[] palabras)
	{
		valores = palabras == null ? new String[0] : palabras;
	}
}
