package com.zenvero.logica.core.bloquesDeConstruccion.diagramas;

import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;

import org.eclipse.swt.widgets.Composite;

/**
 * Facilita la creacion de una pizarra que grafica el diagrama de Interacciones.
 */
public abstract class DiagramaDeInteraccion extends MarcoGrafico {
	public DiagramaDeInteraccion() {
	}
	
	public DiagramaDeInteraccion( final IMediador directorDeArtefactos, final TMarcoGrafico marco, final Composite c ) {
		super( directorDeArtefactos, marco, c );
	}

	/**
	 * Devuelve un MomentoDePizarra que contiene una version isomorfa del
	 * diagrama actual.
	 */
	public abstract MomentoDePizarra convertirEnSuEquivalenteIsomorfo();
}
