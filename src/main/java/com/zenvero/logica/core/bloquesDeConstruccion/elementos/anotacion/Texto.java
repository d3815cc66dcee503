/*
 * A text line element that, when drawn, marks itself as presented before handing all drawing to
 * LineaDeTexto, and that opens a DialogoDeTexto to edit the node holding it.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.zenvero.presentacion.dialogos.elementos.anotacion.DialogoDeTexto;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Shell;

public class Texto extends LineaDeTexto{
	static final long serialVersionUID= 1705197205;
	public Texto(String texto,ComponenteVisual padre){super(texto, padre);}	
	/**
	 * Invoca un dialogo para editar el texto 
	 * @param fuente Nodo
	 */
	public void presentarDialogo(IPizarra panel, Object fuente, int ubicacion) {
		// fuente is cast to Nodo without a check; the dialog opens on a new Shell with no style
		// bits.
		Dialogo dialogo=new DialogoDeTexto(new Shell(),SWT.NONE,(Nodo)fuente,panel);
        dialogo.mostrar();
		
	}
	@Override
	public void dibujar(GC gc, IPizarra panel, boolean clip, Object memento) {
		// The presented flag is set on every draw, as Nota.dibujar also does, before the parent
		// paints the line.
		setPresentado(true);
		super.dibujar(gc, panel, clip, memento);
	}
	
}
