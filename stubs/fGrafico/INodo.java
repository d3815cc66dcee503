// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import java.util.List;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;
public interface INodo
{
	AGrafo getGrafo();

	void atar(Arco arco);

	List<AGrafo> getComponentesAGrafo();

}
