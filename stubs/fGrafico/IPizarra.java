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

	void borrarArco(Arco arco);

	Nodo getNodoDelElementoVisualDado(ADibujo dibujo, Object dato);

	void presentar();

	void especificarArco(IPizarra pizarra, Arco arco, boolean conDialogo, int opciones);

	List<Nodo> getNodos();

	List<Arco> getArcos();

	List<Arco> getArcosEscogidosPorAdelantado();

	boolean estaLaTeclaSHIFTpresionada();

	Composite getComposite();

	void especificarNodo(Nodo nodo, int opciones);

	Object obtenerTPizarra();

	void setearANoPresentable();

	boolean tieneTrabajoEnCurso(Pizarrita uno, Pizarrita otro);

}
