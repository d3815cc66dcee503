/*
 * Renders a guard condition as a text line whose visible form is the stored text wrapped in square
 * brackets. The brackets are added the same way when measuring, when drawing and when giving the
 * name, so the measured size matches what is painted. Editing goes through a dialog opened on the
 * owning node.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.componentes.fragmentoCombinado;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion.DialogoDeCondicionDeGuarda;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class CondicionDeGuarda extends  LineaDeTexto {
	static final long serialVersionUID = 1705197205L;
	public CondicionDeGuarda(String texto, ComponenteVisual cv) {
		super(texto, cv);
	}
	/**
	 * Measures the bracketed string, not the raw text. For texto "x>0" the size covers "[x>0]", so
	 * ancho and alto fit the drawn output.
	 */
	protected void obtenerDimensionesDelTexto(GC pintor) {
		String textoAImprimir = this.getInicio()+texto+this.getFin();
		Point p = pintor.textExtent(textoAImprimir);
		this.ancho = p.x;
		this.alto  = p.y;
	}
	public String getFin(){
		return"]";
	}
	public String getInicio(){
		return"[";
	}
	protected void presentarTexto(String texto, int sangradoX, int sangradoY, GC pintor, IPizarra pizarra, boolean tomarEnCuenta) {
		String textoNuevo = this.getInicio()+texto+this.getFin();
		super.presentarTexto(textoNuevo, sangradoX, sangradoY, pintor, pizarra, tomarEnCuenta);
	}
	/**
	 * nodo must be a Nodo or the cast throws, and vista is not used.
	 */
	public void presentarDialogo(IPizarra pizarra, Object nodo, int vista){
		Dialogo dialogo = new DialogoDeCondicionDeGuarda(new Shell(), 0, (Nodo)nodo, pizarra);
		dialogo.mostrar();
	}
	public String getNombre(){
		return this.getInicio()+texto+this.getFin();
	}
}
