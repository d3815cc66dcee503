// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import java.util.List;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
public interface IContenedorDeGrafos
{
	IPizarra getPizarra();

	List<Nodo> getNodos();

	List<Arco> getArcos();

	List<Arco> getArcosEscogidosPorAdelantado();

}
