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
import java.util.function.Predicate;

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
		return copiar(this, objeto -> objeto instanceof Nodo);
	}

	/** Copia en profundidad lo serializable que cuelga de raiz, compartiendo lo no serializable y lo que compartir acepte. */
	static Object copiar(Object raiz, Predicate<Object> compartir)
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
					if (objeto == raiz || objeto instanceof Serializable && !compartir.test(objeto))
						return objeto;
					compartidos.add(objeto);
					return new Compartido(compartidos.size() - 1);
				}
			})
			{
				salida.writeObject(raiz);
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
			throw new IllegalStateException("No se pudo copiar " + raiz.getClass().getName(), e);
		}
	}

	/** Marca, en la copia serializada, un objeto que se comparte con el original. */
	record Compartido(int indice) implements Serializable
	{
	}
}
