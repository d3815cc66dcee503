// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.admin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.gui.MarcoDeTrabajo;

/**
 * Administrador de los elementos con nombre del anfitrion (motores, metricas, marcos de referencia...): el programa
 * registra los que tiene (ninguno por ahora). getInfoDeElemento tambien da los complementos de diagrama: un nombre
 * DiagramaDeXDeUML es un complemento si existe la clase concreta DiagramaDeX del complemento UML.
 */
public class AdministradorDeElementos
{
	private final Map<String, Object> elementos = new LinkedHashMap<>();
	private final Map<String, Info> infos = new LinkedHashMap<>();

	public Object getElemento(String nombre)
	{
		return elementos.get(nombre);
	}

	public boolean existeElElemento(String nombre)
	{
		return elementos.containsKey(nombre);
	}

	public boolean existeAlgunElementoQueInicieCon(String prefijo)
	{
		return !getInfosDeElementosQueInicienCon(prefijo).isEmpty();
	}

	public List<Info> getInfosDeElementosQueInicienCon(String prefijo)
	{
		List<Info> salida = new ArrayList<>();
		for (Info info : infos.values())
			if (info.nombre.startsWith(prefijo))
				salida.add(info);
		return salida;
	}

	/** La info de un elemento registrado o de un complemento de diagrama; null si no existe. */
	public Info getInfoDeElemento(String nombre)
	{
		Info info = infos.get(nombre);
		String clase = getClaseDelDiagrama(nombre);
		return info != null || clase == null ? info : new Info(nombre, clase);
	}

	/** Carga una clase por su nombre; null si no existe. */
	public Class getClase(String nombre)
	{
		try
		{
			return Class.forName(nombre);
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			return null;
		}
	}

	/** DiagramaDeXDeUML -> nombre de la clase concreta ...diagramas[.interaccion].DiagramaDeX; null si no hay. */
	public String getClaseDelDiagrama(String complemento)
	{
		try
		{
			return MarcoDeTrabajo.claseDelDiagrama(complemento).getName();
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
