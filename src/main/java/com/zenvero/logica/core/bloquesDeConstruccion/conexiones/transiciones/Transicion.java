package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.texto.ATexto;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnAngulo;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes.FirmaDeTransicion;
import com.zenvero.presentacion.dialogos.conexiones.transiciones.DialogoDeTransicionDeEstado;

import fGrafico.IMultiIcono;
import fGrafico.IPizarra;
import fGrafico.IPoseedorDeTexto;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Shell;

/**
 * representa una transicion entre estados
 */
public class Transicion extends Arco implements IPoseedorDeTexto {

	static final long serialVersionUID = 1705197204;
	protected FirmaDeTransicion transicion;

	/**
	 * constructor
	 * @param nombre
	 * @param iconos
	 * @param movimientoLibre
	 */
	public Transicion(String nombre, IMultiIcono iconos,boolean movimientoLibre) {
		super(nombre, iconos, null,null, new TerminalEnAngulo(), movimientoLibre);
		this.setTrazoContinuo(true);
		this.transicion = new FirmaDeTransicion();
		this.color = LandF.paletaActual.getColor("COLOR_DE_LINEA");
	}
	
	@Override
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor,Object token) {
		super.dibujar(pintor, pizarra, aColor,token);
		if(this.nodoFuente==null || this.nodoObjetivo==null)
			return;
		
		Punto puntoIntermedio = new Punto(), puntoII = new Punto(), puntoIF = new Punto();
		
		/*para colocar el nombre un poco mas despejado*/
		this.getImplementadorDeRecta().getPuntosIntermedios(puntoII, puntoIF);
		this.getImplementadorDeRecta().hallarPuntoIntermedio(puntoII, puntoIF, puntoIntermedio,0.5f);
		transicion.getFirmaComoCadena().setUbicado(false);
		transicion.getFirmaComoCadena().setPosicion(puntoIntermedio);
		transicion.getFirmaComoCadena().darVectorDeGiro(puntoInicial, puntoFinal);
		transicion.getFirmaComoCadena().dibujar(pintor, pizarra, aColor, null);
	}
	
	public Vector getLineasDeTextos() {
		Vector<ATexto> lineasDeTexto = new Vector<ATexto>();
		lineasDeTexto.add((LineaDeTexto) transicion.getFirma());
		return lineasDeTexto;
	}

	public void presentarDialogo(IPizarra pizarra, Object arco,int opciones) {	
		DialogoDeArco dialogoDeTransicion = new DialogoDeTransicionDeEstado(new Shell(), SWT.NONE, this, pizarra); 
		dialogoDeTransicion.setArco(this);
		dialogoDeTransicion.mostrar();
		pizarra.presentar();
	}

	/**
	 * @return the transicion
	 */
	public FirmaDeTransicion getTransicion() {
		return transicion;
	}

	/**
	 * @param transicion the transicion to set
	 */
	public void setTransicion(FirmaDeTransicion transicion) {
		this.transicion = transicion;
	}
	
	/**
	 * este metodo se encarga de indicar cuando el objeto es presionado
	 * @param e
	 */
	public void mouseDown(MouseEvent e) {
		super.mouseDown(e);
		transicion.mouseDown(e);
		this.setTrabajando(((LineaDeTexto)transicion.getFirma()).isEscogido());
	}
	
	/**
	 * este metodo se encarga de indicar cuando el raton se mueve sobre el objeto
	 * @param e
	 */
	public void mouseMove(MouseEvent e) {
		super.mouseMove(e);
		transicion.mouseMove(e);
	}
	
	/**
	 * este metodo se encarga de indicar cuando el objeto recibe un doble clic
	 * @param e
	 */
	public void mouseDoubleClick(MouseEvent e) {
		super.mouseDoubleClick(e);
	}
	
	/**
	 * este metodo se encarga de indicar cuando el objeto es soltado
	 * @param e
	 */
	public void mouseUp(MouseEvent e) {
		super.mouseUp(e);
		transicion.mouseUp(e);
	}
	
	public String getNombre() {
		return transicion.getFirma().getTexto();
	}

	/**
	 * el nombre se deriva de la firma, por eso no se modifica aqui
	 */
	public void setNombre(String nombre) {
	}
}
