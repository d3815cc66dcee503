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

	void adicionarPeriferico(INodo p0, MouseEvent p1);

	INodo getNodoDelElementoVisualDado(Object p0);

	void borrar(IPizarra p0);

	void borrarNodosContenidos(IPizarra p0);

}
