// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
public interface IPizarra
{
	void actualizar();

	void borrarArco(Arco p0);

	Nodo getNodoDelElementoVisualDado(ADibujo p0, Object p1);

	void presentar();

	void especificarArco(IPizarra p0, Arco p1, boolean p2, int p3);

	List<Nodo> getNodos();

	List<Arco> getArcos();

	List<Arco> getArcosEscogidosPorAdelantado();

	boolean estaLaTeclaSHIFTpresionada();

	Composite getComposite();

	void especificarNodo(Nodo p0, int p1);

	Object obtenerTPizarra();

	void setearANoPresentable();

	boolean tieneTrabajoEnCurso(Pizarrita p0, Pizarrita p1);

}
