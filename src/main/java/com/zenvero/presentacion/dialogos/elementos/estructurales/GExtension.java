/*
 * Dialog group for choosing what a classifier extends: the combo lists same-kind classifiers found
 * on the boards of every open workspace, and armar turns the chosen name back into an Extension.
 * cargarCaracteristicas loads the classifier's current extensions into parametrosComodin keyed by
 * name.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinDoble;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;

import fGrafico.IFirmable;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class GExtension extends GTextoComodinDoble{
	DialogoDeClasificador dialClas;
	Class cls;
	public GExtension(AClasificador clasificador,DialogoDeClasificador clasCfc){
		super(clasificador, clasCfc);
		dialClas=clasCfc;
		// Only classifiers of exactly this class are offered, so a Clase picks among classes and
		// anything else among interfaces.
		cls=clasificador instanceof Clase? Clase.class:Interface.class;
	}
	
	@Override
	public void craerGrupoDeEspecificacionDeTextoComodin(Composite padre,String titulo){
		if(clasificador==null)
			return;
		super.craerGrupoDeEspecificacionDeTextoComodin(padre, titulo);
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
			Pizarra pizarra_i=mt.getMarcoGrafico().getPizarra();
			// Boards are scanned only when the dialog has its own board, and that board is
			// included in the scan.
			if(dialClas.pizarra!=null){
				for (Nodo n_i : pizarra_i.getNodos()) {
					AGrafo grafo=n_i.getGrafo();
					// getClass() equality leaves out subclasses of the chosen kind.
					if(grafo.getClass()==cls){
						CParametroComodin.add(((AClasificador)grafo).getNombreEnrutado());
						// Storing the graph under its routed name lets armar recover it from the
						// combo text.
						CParametroComodin.setData(((AClasificador)grafo).getNombreEnrutado(), grafo);
					}
				}
			}
		}
	}

	public void recargar(Object lt) {
	}

	@Override
	public IFirmable armar(boolean isDeExistencia) {
		// Uses the graph stored under the current combo text, so a typed name that was never added
		// finds nothing stored.
		return new Extension((ICategoria)CParametroComodin.getData(CParametroComodin.getText()));
	}

	public void cargarCaracteristicas() {
		if(clasificador==null)
			return;

		if(clasificador instanceof Clase){
			// Both branches put by name, so two extensions with the same name keep only the last.
			for (Extension ex : (List<Extension>) (List) ((AClasificador)clasificador).getExtensiones())
				parametrosComodin.put(ex.getNombre(), ex);

		}
		else if(clasificador instanceof Interface ){
			for (Extension ex : (List<Extension>) (List) ((Interface)clasificador).getExtensiones())
				parametrosComodin.put(ex.getNombre(), ex);
		}

	}
	
	/**
	 * Checks the given list against an Extension built from the current selection rather than the
	 * passed item.
	 */
	public void existeLaCaracteristica(List caracteristicas,Object caracteristica){
		super.existeLaCaracteristica(FMensaje, CParametroComodin, caracteristicas,(IFirmable) armar());
	}

	public void inicializarInterface() {
		CParametroComodin.setText("");
	}
	protected String getMensaje(){
		return this.getEtiqueta("Introduzca_extension");
	}
	protected String getEtiqueta(String cad){
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}
}
