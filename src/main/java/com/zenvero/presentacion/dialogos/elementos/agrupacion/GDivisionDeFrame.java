/*
 * Division editor tied to a Frame. cargarCaracteristicas puts a copy of each Division signature
 * found among the frame's nodes into parametrosComodin and links each copy to its Division, so
 * DialogoDeFrame.extraerInformacion creates nodes only for signatures added afterwards.
 */
package com.zenvero.presentacion.dialogos.elementos.agrupacion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.Division;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.FirmaDeDivision;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GDivision;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;

import java.util.List;

public class GDivisionDeFrame extends GDivision{
Frame frame;
	public GDivisionDeFrame(Frame frame) {
		super(null, null);
		this.frame=frame;
	}

	public void cargarCaracteristicas() {
		if(frame!=null){
			List<Nodo> nodosConPosiblesDivisiones=frame.getNodos();
			for(Nodo nodo:nodosConPosiblesDivisiones)
				if(nodo.getGrafo() instanceof Division){
					Division div=(Division) nodo.getGrafo();
					FirmaDeDivision fd=(FirmaDeDivision) div.firma.getCopia();
					// This link is what marks the signature as already existing.
					fd.division=div;
					// Keying the map by the signature itself means an entry is replaced rather
					// than duplicated when equal signatures are added.
					parametrosComodin.put(fd, fd);
				}
		}
	}
}
