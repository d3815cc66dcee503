/*
 * Models a timed state as an operation that carries three text lines: the state, held in the
 * inherited signature, an event line and a time line. The time is kept twice, as the numeric t and
 * as its string in the time line, and both constructors and setTiempo update the two together so
 * they stay in step. Each line is positioned separately; dibujar paints all three, while
 * dibujarEstado paints the state alone.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.componentes.temporizador;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.GC;

public class EstadoTemporizado extends Operacion{
	static final long serialVersionUID = 1705197203L;
	LineaDeTexto evento;
	LineaDeTexto tiempo;
	/**
	 * Numeric copy of the time shown in tiempo, read through getT.
	 */
	private Double t;
	/**
	 * tiempo must not be null, since its toString is called.
	 */
	public EstadoTemporizado(LineaDeTexto estado, String evento, Double tiempo, AClasificador contexto){
		super(contexto);
		this.evento = new LineaDeTexto("", (byte)6);
		this.tiempo = new LineaDeTexto("", (byte)6);
		firma.setLineaDeTexto(estado);
		this.evento.setTexto(evento);
		this.tiempo.setTexto(tiempo.toString());
		t = tiempo;
	}
	/**
	 * Takes the context and the descriptive fields of op so the timed state keeps that operation's
	 * data. It then sets the state, event and time lines the same way the other constructor does.
	 */
	public EstadoTemporizado(Operacion op, LineaDeTexto estado, String evento, Double tiempo){
		super(op.getContexto());
		this.evento = new LineaDeTexto("", (byte)6);
		this.tiempo = new LineaDeTexto("", (byte)6);
		
		this.documentacion = op.getDocumentacion();
		this.visibilidad   = op.getVisibilidad();
		this.nombre        = op.getNombre();
		this.propiedades   = op.getPropiedades();
		this.alcance       = op.isAlcanceDeClasificador();
		this.parametros    = op.getParametros();
		this.retorno       = op.getRetorno();
		this.abstracta     = op.isAbstracta();
		this.codigo        = op.getCodigo();
		this.documentacion = op.getDocumentacion();
		firma.setLineaDeTexto(estado);
		this.evento.setTexto(evento);
		this.tiempo.setTexto(tiempo.toString());
		t = tiempo;
	}
	public LineaDeTexto getEvento(){
		return evento;
	}
	public void setEvento(String evento){
		this.evento.setTexto(evento);
	}
	public Double getT() {
		return t;
	}
	/**
	 * Updates the text and t together. A null tiempo throws before t changes.
	 */
	public void setTiempo(Double tiempo){
		this.tiempo.setTexto(tiempo.toString());
		t = tiempo;
	}
	public void setPosicionAlEstado(int x, int y){
		firma.setPosicion(new Punto(x, y));
	}
	public void setPosicionAlTiempot(int x, int y){
		tiempo.setPosicionX(x);
		tiempo.setPosicionY(y);
	}
	public void dibujar(GC pintor, IPizarra pizarra, boolean tomarEnCuentaAlPadre){
		firma.dibujar(pintor, pizarra, tomarEnCuentaAlPadre, null);
		evento.dibujar(pintor, pizarra, tomarEnCuentaAlPadre, null);
		tiempo.dibujar(pintor, pizarra, tomarEnCuentaAlPadre, null);
	}
	public void dibujarEstado(GC pintor, IPizarra pizarra, boolean tomarEnCuentaAlPadre){
		firma.dibujar(pintor, pizarra, tomarEnCuentaAlPadre, null);
	}
	public void setPosicionAlEvento(int x, int y){
		evento.setPosicionX(x);
		evento.setPosicionY(y);
	}
	/**
	 * Visibility follows the state line only; the event and time lines do not affect it.
	 */
	public boolean isVisible(){
		return firma.getLineaDeTexto().isVisible();
	}
	public LineaDeTexto getTiempo() {
		return tiempo;
	}
}
