// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.librerias;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Lee estereotiposUML.xml:
 * &lt;estereotipos&gt;&lt;tipo nombre="Clase"&gt;&lt;estereotipo&gt;entity&lt;/estereotipo&gt;&lt;/tipo&gt;&lt;/estereotipos&gt;
 */
public class ManejadorDeEstereotipo extends DefaultHandler
{
	private final Map<String, List<String>> estereotipos = new HashMap<>();
	private List<String> tipoActual;
	private StringBuilder texto;

	public void startElement(String uri, String local, String nombre, Attributes atributos)
	{
		if (nombre.equals("tipo"))
			tipoActual = estereotipos.computeIfAbsent(atributos.getValue("nombre"), k -> new ArrayList<>());
		else if (nombre.equals("estereotipo"))
			texto = new StringBuilder();
	}

	public void characters(char[] ch, int inicio, int largo)
	{
		if (texto != null)
			texto.append(ch, inicio, largo);
	}

	public void endElement(String uri, String local, String nombre)
	{
		if (nombre.equals("estereotipo"))
		{
			if (tipoActual != null && texto.toString().trim().length() > 0)
				tipoActual.add(texto.toString().trim());
			texto = null;
		}
		else if (nombre.equals("tipo"))
			tipoActual = null;
	}

	/** Los estereotipos del tipo de elemento dado (nombre simple de su clase); vacio si no hay. */
	public List<String> getEsteoripos(String tipo)
	{
		return new ArrayList<>(estereotipos.getOrDefault(tipo, new ArrayList<>()));
	}
}
