package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes;

import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.patrones.gof.prototipo.ICopiable;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;

import java.io.Serializable;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;

/**
 * esta clase representa la firma de una transicion entre estados o elemntos de una actividad, esta firma se
 * compone de tres partes, el evento o trigger, el efecto,y la guarda es un string
 * en UML la descripcion de una transicion tiene esta forma:
 * trigger[guarda]/efecto
 */
public class FirmaDeTransicion implements IFirmable,ICopiable,Serializable,MouseListener,MouseMoveListener {

	static final long serialVersionUID = 1705197201;
	private Cadena firma;//renderizable
	private Operacion trigger;
	private String guarda;
	private Operacion efecto;
	public boolean triggerComoOperacion=false;
	public boolean efectoComoOperacion=false;
	
	/**
	 * constructor
	 */
	public FirmaDeTransicion() {
		this(new LineaDeTexto("",null,(byte) 6,null));
	}
	
	/**
	 * @param lineaDeTexto
	 */
	public FirmaDeTransicion(LineaDeTexto lineaDeTexto) {
		firma = new Cadena(lineaDeTexto);
		trigger = new Operacion(null);
		trigger.setNombre("");
		trigger.setVisibilidad("+");
		trigger.firmar();
		guarda = "";
		
		efecto = new Operacion(null);
		efecto.setNombre("");
		efecto.setVisibilidad("#");
		efecto.firmar();
	}
	
	public boolean isIgual(FirmaDeTransicion otra){
		return otra.getTrigger().equals(this.trigger);
	}

	/**
	 * @return the firma
	 */
	public Cadena getFirmaComoCadena() {
		return firma;
	}
	
	public ILineaDeTexto getFirma(){
		return (ILineaDeTexto) firma.getLineaDeTexto();
	}
	
	public void setFirma(LineaDeTexto firma) {
		this.firma.setLineaDeTexto(firma);
	}
	
	public Operacion getTrigger() {
		return trigger;
	}

	public void setTrigger(Operacion trigger) {
		this.trigger = trigger;
	}
	
	public String getGurda() {
		return guarda;
	}

	public void setGurda(String guarda) {
		this.guarda = guarda;
	}
	
	public Operacion getEfecto() {
		return efecto;
	}

	public void setEfecto(Operacion efecto) {
		this.efecto = efecto;
	}

	/**
	 * este metodo compone el texto de la firma a partir del trigger, la guarda y el efecto.
	 */
	public void firmar(){
		String firmaDeTransicion = "";
		if(trigger.getNombre().length()>0){//eventos
			firmaDeTransicion += triggerComoOperacion?trigger:trigger.getNombre();
		}
		
		if(guarda.length()>0){//guarda
			firmaDeTransicion += "[" + guarda + "]";
		}
		
		if(efecto.getNombre().length()>0){//efectos
			firmaDeTransicion += "/" + (efectoComoOperacion?efecto:efecto.getNombre());
		}
		
		((LineaDeTexto)firma.getLineaDeTexto()).setTexto(firmaDeTransicion);
	}
	
	public void firmarConTrigger(){
		String firmaDeAtributo = "";
		if(trigger.getNombre().length()>0){//eventos
			firmaDeAtributo += trigger;
		}
		((LineaDeTexto)firma.getLineaDeTexto()).setTexto(firmaDeAtributo);
	}

	public String toString() {
		return firma.toString();
	}

	public boolean equals(Object transicion) {
		return ((FirmaDeTransicion) transicion).getTrigger().equals(this.trigger);
	}

	/**
	 * @param modificadorDeTexto the modificadorDeTexto to set
	 */
	public void setModificadorDeTexto(IModificadorDeTexto modificadorDeTexto) {
		((LineaDeTexto)firma.getLineaDeTexto()).setModificadorDeTexto(modificadorDeTexto);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDoubleClick(MouseEvent e) {
		firma.mouseDoubleClick(e);
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseDown(MouseEvent e) {
		firma.mouseDown(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseUp(MouseEvent e) {
		firma.mouseUp(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.MouseMoveListener#mouseMove(org.eclipse.swt.events.MouseEvent)
	 */
	public void mouseMove(MouseEvent e) {
		firma.mouseMove(e);
	}	
}
