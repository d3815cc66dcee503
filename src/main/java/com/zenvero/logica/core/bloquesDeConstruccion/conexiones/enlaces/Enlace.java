/*
 * Dashed link arc that is bound in two steps, source first and then target. When an end is a Clase
 * or Interface, the operation under the click is looked up and linked back to this arc, and that
 * end gets a circle terminal. When one end is such a classifier, the other end is treated as a
 * Nota, whose code and documentation are read and written here. liberar removes the operation's
 * back link.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnCirculo;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.conexiones.enlaces.DialogoDeEnlace;

import fGrafico.IContenedorDeGrafos;
import fGrafico.IMultiIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Shell;

public class Enlace extends Arco {

	static final long serialVersionUID = 1705197204L;
		
	/**
	 * Takes the line colour from the current palette; the second constructor does not set a
	 * colour.
	 */
	public Enlace(String KEY,IMultiIcono multiIcono, boolean movimientoLibre) {
		super(KEY, multiIcono, null, null, null, movimientoLibre);
		setTrazoContinuo(false);
		color = LandF.paletaActual.getColor("COLOR_DE_LINEA");
	}
	
	public Enlace(String KEY,IMultiIcono multiIcono, String tipoDeRecta, boolean movimientoLibre) {
		super(KEY, multiIcono, null, null, null, tipoDeRecta, movimientoLibre);
		setTrazoContinuo(false);
	}
	
	Operacion operacionAlaQueApunta;

	
	
	public void setOperacionAlaQueApunta(Operacion operacionAlaQueApunta) {
		this.operacionAlaQueApunta = operacionAlaQueApunta;
	}



	private boolean esClasificadorPermitido(Object obj){
		if (obj instanceof Clase || obj instanceof Interface){
			return true;
		}
		return false;
	}

	
	/**
	 * Returns null until both ends are bound. If the source is a classifier the target is cast to
	 * Nota, else if the target is a classifier the source is. With no classifier at either end the
	 * result is null.
	 */
	private Nota obtenerNota(){
		if (nodoFuente == null || nodoObjetivo == null) {
			return null;
		}
		Nota nota = null;
		if (esClasificadorPermitido(nodoFuente.getGrafo())){
			nota = (Nota)nodoObjetivo.getGrafo();
		}else if (esClasificadorPermitido(nodoObjetivo.getGrafo())){
			nota = (Nota)nodoFuente.getGrafo();
		}		
		return nota;
	}
	
	/**
	 * Needs both ends bound and a Nota opposite a classifier; otherwise obtenerNota gives null and
	 * this throws a NullPointerException. The same holds for the two methods below.
	 */
	public void setCodigoAlaNota(StringBuffer cod){
		Nota nota =obtenerNota();
		nota.setCodigo(cod);
	}
	
	public void setDocumentacionAlaNota(StringBuffer documentacion){
		Nota nota =obtenerNota();
		nota.setDocumentacion(documentacion);
	}
	
	public StringBuffer generarCodigoDesdeLaNota(){
		Nota nota = obtenerNota();
		return nota.getCodigo();
	}
	
	/**
	 * Uses a temporary GC only to read the font height, and disposes it at once. The click is made
	 * relative to the node: a click at (120,80) on a node at (100,50) becomes (20,30), and the
	 * behaviour slot picks the operation on that row. A miss gives null and no back link.
	 */
	private void definirEnlaceAOperacion(INodo unNodo, MouseEvent e){
		IPizarra pizarra = (IPizarra)((Canvas)e.getSource()).getData("pizarra");
		GC cGC  =new GC((Canvas)e.getSource()) ;
		int altoDeFuente=cGC.getFontMetrics().getHeight();
		cGC.dispose();
		int[] posRelXY = implementadorDeRecta.extraerPosicionRelativaDelNodo(pizarra, unNodo);

		operacionAlaQueApunta =(Operacion)  ((AClasificador)unNodo.getGrafo()).
				getSlotDeComportamiento().
				getCaractristicaDeLaCoordenada(e.x-posRelXY[0],e.y-posRelXY[1],altoDeFuente);
		
		if(operacionAlaQueApunta!=null){
			operacionAlaQueApunta.setEnlace(this);
		}
		
	}
	
	@Override
	public boolean atarElNodo(INodo unNodo, MouseEvent e,IPizarra pizarra,Arco arcoEscogido){
		boolean ato=false;
		if((nodoFuente==null) && (regla.isAtableAlNodoFuente(unNodo))){
				nodoFuente=  (Nodo)unNodo;
				nodoFuente.atar(this);
				ato=true;
				implementadorDeRecta.setNodoFuente(nodoFuente);
				implementadorDeRecta.mouseUp(e);
				if(esClasificadorPermitido(nodoFuente.getGrafo())){
					definirEnlaceAOperacion(nodoFuente,e);
					if(operacionAlaQueApunta!=null){
						// A circle terminal of size 5 marks the end attached to an operation.
						terminalInicial= new TerminalEnCirculo(false,5);	
					}
				}
		}else if((nodoFuente!=null) && (nodoObjetivo==null) && (regla.isAtableAlNodoObjetivo(unNodo))){
				nodoObjetivo= (Nodo)unNodo;
				nodoObjetivo.atar(this);
				ato=true;
				implementadorDeRecta.setNodoObjetivo(nodoObjetivo);
				implementadorDeRecta.mouseUp(e);
			
				if(esClasificadorPermitido(nodoObjetivo.getGrafo())){
					definirEnlaceAOperacion(nodoObjetivo,e);
					if(operacionAlaQueApunta!=null){
						terminalFinal= new TerminalEnCirculo(false,5);
					}		
				}
				// After both ends are bound, the arc's container is chosen from the containers of
				// the two elements. The arc is then registered on the board.
				IContenedorDeGrafos contenedorFuente = (IContenedorDeGrafos) ((AGrafo)nodoFuente.getGrafo()).getElementoVisualEnElQueEstaContenido();
				IContenedorDeGrafos contenedorObjetivo = (IContenedorDeGrafos) ((AGrafo)nodoObjetivo.getGrafo()).getElementoVisualEnElQueEstaContenido();
				determinarContenedorDelArco(((IPizarra)((Canvas)e.getSource()).getData("pizarra")),contenedorFuente,contenedorObjetivo);
				((IPizarra)((Canvas)e.getSource()).getData("pizarra")).especificarArco(((IPizarra)((Canvas)e.getSource()).getData("pizarra")),this,true,0);
		}		
		return ato;
	}
	
	public Operacion getOperacionAlaQueApunta(){
		return operacionAlaQueApunta;
	}

	@Override
	public void liberar() {
		super.liberar();
		// Clears both directions of the operation link, so the operation does not keep pointing at
		// a released arc.
		if (operacionAlaQueApunta != null) {
			operacionAlaQueApunta.setEnlaceNulo();
			operacionAlaQueApunta = null;
		}
	}

	
	public void presentarDialogo(IPizarra pizarra,Object arco,int opciones){
		// Opens the link dialog in a new Shell and repaints the board after mostrar returns.
		DialogoDeArco unDialogoDeArco = new DialogoDeEnlace(new Shell(),SWT.NULL,this,pizarra);
		unDialogoDeArco.setArco(this);
		unDialogoDeArco.mostrar();
		pizarra.presentar();
		
	}
	
	/**
	 * Links have no name: the getter gives an empty string and the setter ignores its input.
	 */
	public String getNombre(){
		return "";
	}
	
	public void setNombre(String string) {
	}
		
}
