// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.puente;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;

/**
 * Poligonal con puntos de control: con la recta escogida, arrastrar un tramo crea un punto de control
 * y arrastrar un punto de control lo mueve; los extremos se recortan hacia el punto de control vecino.
 */
public class RectaPolinomica extends ARecta
{
	static final long serialVersionUID = 1705197204;

	protected List<Punto> puntosDeControl = new ArrayList<Punto>();
	private transient Punto controlTomado;
	/** El tramo presionado de la recta escogida: arrastrarlo (no solo presionarlo, p. ej. en un doble clic) crea alli un punto de control. */
	private transient int tramoTomado = -1;

	public RectaPolinomica(Arco arco)
	{
		super(arco);
	}

	protected void calcularPuntos(AGrafo gf, AGrafo go, List<Punto> intermedios)
	{
		if (puntosDeControl.isEmpty() || go == null)
		{
			super.calcularPuntos(gf, go, intermedios);
			return;
		}
		Punto primero = puntosDeControl.get(0), ultimo = puntosDeControl.get(puntosDeControl.size() - 1);
		fijar(puntoInicial, isLibreInicial() ? anclar(gf, offsetPuntoInicial) : recortar(gf, primero));
		fijar(puntoFinal, isLibreFinal() ? anclar(go, offsetPuntoFinal) : recortar(go, ultimo));
		intermedios.addAll(puntosDeControl);
	}

	public void mouseDown(MouseEvent e)
	{
		boolean estaba = escogido;
		super.mouseDown(e);
		controlTomado = null;
		tramoTomado = -1;
		if (!escogido || extremoTomado != 0 || grafo(objetivo()) == null)
			return;
		for (Punto p : puntosDeControl)
			if (cerca(p, e.x, e.y))
				controlTomado = p;
		if (controlTomado == null && estaba)
			for (int i = 0; i + 1 < puntos.size(); i++)
				if (distancia(puntos.get(i), puntos.get(i + 1), e.x, e.y) <= TOLERANCIA)
				{
					tramoTomado = i;
					break;
				}
	}

	public void mouseMove(MouseEvent e)
	{
		super.mouseMove(e);
		if (tramoTomado >= 0)
		{
			controlTomado = punto(e.x, e.y);
			puntosDeControl.add(tramoTomado, controlTomado);
			tramoTomado = -1;
		}
		if (controlTomado != null)
			fijar(controlTomado, punto(e.x, e.y));
	}

	public void mouseUp(MouseEvent e)
	{
		tramoTomado = -1;
		if (controlTomado != null)
		{
			controlTomado = null;
			return;
		}
		super.mouseUp(e);
	}

}
