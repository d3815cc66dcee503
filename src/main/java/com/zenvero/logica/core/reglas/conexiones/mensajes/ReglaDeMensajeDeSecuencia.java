/*
 * Sequence-message rule that keeps a static fuentesContraSusObjetivos cache, loaded on first
 * construction, reread by the getter and saved by the setter. It also narrows the inherited attach
 * check by comparing the visual elements that contain the two nodes' graphs.
 */
package com.zenvero.logica.core.reglas.conexiones.mensajes;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.zenvero.logica.core.reglas.Regla;

import fGrafico.INodo;

import java.util.List;

public class ReglaDeMensajeDeSecuencia extends Regla
{
	static final long serialVersionUID = 1705197203L;
	static List<String[]> fuentesContraSusObjetivos;
	
	public ReglaDeMensajeDeSecuencia(){
		if (fuentesContraSusObjetivos==null)
				fuentesContraSusObjetivos = leerElArchivoXML();
	}
	
	public ReglaDeMensajeDeSecuencia(boolean esSysML) {
		super(esSysML);
		if (fuentesContraSusObjetivos==null)
			fuentesContraSusObjetivos = leerElArchivoXML();
	}
	public List<String[]> getFuentesContraSusObjetivos() {
		 return fuentesContraSusObjetivos = leerElArchivoXML();
	}
	public void setFuentesContraSusObjetivos(List<String[]> fuentesContraSusObjetivos) {
		ReglaDeMensajeDeSecuencia.fuentesContraSusObjetivos = fuentesContraSusObjetivos;
		crearElArchivoXML(fuentesContraSusObjetivos);
	}
	
	
	// Solo se puede atar si ambos nodos estan contenidos en el mismo elemento visual
	@Override
	public boolean isAtableAlNodoObjetivo(INodo nodoObjetivo) {
		// Both graphs are cast before the inherited check runs, so a graph that is not an AGrafo
		// throws ClassCastException even when that check would refuse.
		AGrafo gf = (AGrafo)nodoFuente.getGrafo();
		AGrafo go = (AGrafo)nodoObjetivo.getGrafo();
		// Containers are compared by reference: two distinct but equal objects count as different,
		// and two null containers count as the same.
		if(super.isAtableAlNodoObjetivo(nodoObjetivo) &&
				gf.getElementoVisualEnElQueEstaContenido() == go.getElementoVisualEnElQueEstaContenido()){
			return true;
		}
		return false;
	}

	
}
