// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.texto;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;

/** Texto de la pizarra: sin relleno ni contorno por defecto. */
public abstract class ATexto extends AGrafo
{
	public ATexto()
	{
		rellenado = false;
		cortoneado = false;
	}

	/** Punto de referencia del texto: origen de su sistema coordenado (giro) y su posicion. */
	public void setPosicion(Punto p)
	{
		super.setPosicion(p);
		posicionX = p.x;
		posicionY = p.y;
	}

}
