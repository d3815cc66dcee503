/*
 * A canvas element that is invisible except while the pointer is over it (isSobrepasado), when
 * dibujar outlines its bounds with a light grey rounded rectangle. Its name, menu, dialog, shading
 * and gradient hooks are empty or return null, so it has no label, editor or fill of its own.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.componentes;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;

import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;

public class Puerta extends ADibujo{
	static final long serialVersionUID= 1705197204;

	@Override
	public String getNombre() {
		return null;
	}
	@Override
	public void setNombre(String nombre) {	}

	protected void sombrear(GC gc, int color) {}

	@Override
	public void dibujar(GC gc, IPizarra panel, boolean clip, Object memento) {
		if (isSobrepasado()){
			// The previous foreground is saved and restored, and the temporary grey Color is
			// disposed, because SWT colours hold native resources and the GC is shared with the
			// rest of the drawing.
			Color bgc=gc.getForeground();
			Color c= new Color(null,200,200,200);
			gc.setForeground(c);
			gc.drawRoundRectangle(posicionX, posicionY, ancho, alto, 5, 5);
			gc.setForeground(bgc);
			c.dispose();
		}		
	}

	public void presentarMenu(Object o, Menu propio, MouseEvent e) {}

	public void presentarDialogo(IPizarra p, Object original, int modo) {}
	public Color crearColorDeFinDeDegradado() {return null;}
	public Color crearColorDeInicioDeDegradado() {return null;}
}
