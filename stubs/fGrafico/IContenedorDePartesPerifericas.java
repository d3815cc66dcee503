// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import java.util.List;

import org.eclipse.swt.events.MouseEvent;

import com.fGrafico.logica.corazon.grafo.Nodo;
public interface IContenedorDePartesPerifericas
{
	List<Nodo> getPerifericos();

	boolean tieneNodoEscogido();

	INodo getNodoEscogido();

	void adicionarPeriferico(INodo periferico, MouseEvent evento);

	INodo getNodoDelElementoVisualDado(Object elementoVisual);

	void borrar(IPizarra pizarra);

	void borrarNodosContenidos(IPizarra pizarra);

}
