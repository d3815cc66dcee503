/*
 * Creates state invariant nodes by reusing the activity model. crear builds an Actividad labelled
 * with the localized Invariante text under an activity containment rule, and wraps it in a node
 * with the same name.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IFabricadorDeArtefactoParaNodo;
import com.gui.logica.api.uml.TFabricaDeInvarianteDeEstado;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.Actividad;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeActividad;

public class FabricaDeInvarianteDeEstado extends FabricaDeAArtefacto implements TFabricaDeInvarianteDeEstado, IFabricadorDeArtefactoParaNodo{
	static final long serialVersionUID = 1705197203L;
	public FabricaDeInvarianteDeEstado(Pizarra pizarra){
		super(pizarra);
	}
	protected void ponerAtadores(ICategoria categoria){
	}
	protected void ponerBarra(ICategoria categoria, Nodo nodo){
	}
	public Object crear(){
		Actividad invariante = new Actividad(MarcoDeTrabajoUML.etiquetas.getString("Invariante"), 
				                             new ReglaDeContencionDeActividad());
		// The node gets null in place of an icon, unlike the guard and fragment factories, which
		// pass a MultiIcono.
		Nodo nodoActividad = new Nodo(MarcoDeTrabajoUML.etiquetas.getString("Invariante"), null);
		nodoActividad.adicionarComponentesAGrafo(invariante);
		return nodoActividad;
	}
	/**
	 * Reports Actividad as the produced type, not a separate invariant class.
	 */
	public Class crearClase(){
		return Actividad.class;
	}
}
