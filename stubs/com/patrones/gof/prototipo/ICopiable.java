// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.patrones.gof.prototipo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.fGrafico.logica.corazon.grafo.Nodo;

/**
 * Un objeto que sabe dar una copia de si. getCopia() por defecto copia en profundidad lo serializable que cuelga de el
 * (textos, firmas, listas...) y comparte lo demas: los nodos del tablero (p. ej. el clasificador contexto) y lo que no
 * es serializable (widgets, imagenes, la pizarra).
 */
public interface ICopiable
{
	default Object getCopia()
	{
		List<Object> compartidos = new ArrayList<>();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try
		{
			try (ObjectOutputStream salida = new ObjectOutputStream(bytes)
			{
				{
					enableReplaceObject(true);
				}

				protected Object replaceObject(Object objeto)
				{
					if (objeto == ICopiable.this || objeto instanceof Serializable && !(objeto instanceof Nodo))
						return objeto;
					compartidos.add(objeto);
					return new Compartido(compartidos.size() - 1);
				}
			})
			{
				salida.writeObject(this);
			}
			try (ObjectInputStream entrada = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))
			{
				{
					enableResolveObject(true);
				}

				protected Object resolveObject(Object objeto)
				{
					return objeto instanceof Compartido ? compartidos.get(((Compartido) objeto).indice()) : objeto;
				}
			})
			{
				return entrada.readObject();
			}
		}
		catch (IOException | ClassNotFoundException e)
		{
			throw new IllegalStateException("No se pudo copiar " + getClass().getName(), e);
		}
	}

	/** Marca, en la copia serializada, un objeto que se comparte con el original. */
	record Compartido(int indice) implements Serializable
	{
	}
}
