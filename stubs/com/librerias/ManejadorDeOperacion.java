// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.librerias;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Lee operaciones.xml: &lt;operaciones&gt;&lt;tipo nombre="Clase"&gt;&lt;operacion nombre=".." firma=".." codigo=".."
 * documentacion=".."/&gt;&lt;/tipo&gt;&lt;/operaciones&gt;. Cada operacion es [nombre, firmaUML, codigo, documentacion].
 */
public class ManejadorDeOperacion extends DefaultHandler
{
	private final Map<String, List<List<String>>> operaciones = new HashMap<>();
	private List<List<String>> tipoActual;

	public void startElement(String uri, String local, String nombre, Attributes atributos)
	{
		if (nombre.equals("tipo"))
			tipoActual = operaciones.computeIfAbsent(atributos.getValue("nombre"), k -> new ArrayList<>());
		else if (nombre.equals("operacion") && tipoActual != null)
		{
			List<String> operacion = new ArrayList<>();
			for (String atributo : new String[] {"nombre", "firma", "codigo", "documentacion"})
			{
				String valor = atributos.getValue(atributo);
				operacion.add(valor == null ? "" : valor);
			}
			tipoActual.add(operacion);
		}
	}

	public void endElement(String uri, String local, String nombre)
	{
		if (nombre.equals("tipo"))
			tipoActual = null;
	}

	/** Las operaciones predefinidas del tipo de clasificador dado; vacia si no hay. */
	public List<List<String>> getOperaciones(String tipo)
	{
		return new ArrayList<>(operaciones.getOrDefault(tipo, new ArrayList<>()));
	}
}
