/*
 * Dialog group for a classifier's imports. The combo offers routed names of classes and interfaces
 * on other workspaces' boards, plus static imports for reference frames. Each import string is
 * wrapped in a minimal IFirmable: cargarCaracteristicas wraps the classifier's existing imports
 * into parametrosComodin, and adicionarListener re-checks the combo text against that list on each
 * edit.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinSimple;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;

import java.util.List;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class GImportaciones extends GTextoComodinSimple<String>{
	DialogoDeClasificador dialClas;
	public GImportaciones(AClasificador clasificador,DialogoDeClasificador clasCfc){
		super(clasificador, clasCfc);
		dialClas=clasCfc;
	}
	
	@Override
	public void craerGrupoDeEspecificacionDeTextoComodin(Composite padre,String titulo){
		if(clasificador==null)
			return;
		super.craerGrupoDeEspecificacionDeTextoComodin(padre, titulo);
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
			Pizarra pizarra_i=mt.getMarcoGrafico().getPizarra();
			// The dialog's own board is skipped, so only classifiers from other boards are
			// suggested; instanceof also admits subclasses.
			if(dialClas.pizarra!=null && dialClas.pizarra!=pizarra_i){
				for (Nodo n_i : pizarra_i.getNodos()) {
					AGrafo grafo=n_i.getGrafo();
					if(grafo instanceof Clase || grafo instanceof Interface){
						CParametroComodin.add(((AClasificador)grafo).getNombreEnrutado());
					}
				}
			}
		}
		ponerMarcosDeReferencia();
	}
	private void ponerMarcosDeReferencia(){
		// Suggestions are added only when the admin knows some element whose name starts with this
		// prefix.
		if(MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon("Marco de Referencia")){
			List<Info> componentes=MarcoIngenierilArtistico.admin.getInfosDeElementosQueInicienCon("Marco de Referencia");
			for (Info infoComponente : componentes) {
				// Example: an entry whose class is a.b.ProductorDeMarcoDeX becomes "static
				// a.b.X.*".
				String clase=infoComponente.clase.replace("ProductorDeMarcoDe", "");
				clase="static "+clase+".*";
				CParametroComodin.add(clase);
			}
		}
	}

	public void recargar(Object lt) {
		// Expects an IFirmable; the combo shows its signature text.
		CParametroComodin.setText(((IFirmable)lt).getFirma().getTexto());
	}

	private IFirmable armar(final String cad){
		// The wrapper carries only the string: each getFirma call builds a fresh line from it,
		// firmar does nothing, and toString gives the raw string.
		return new IFirmable() {
			@Override
			public ILineaDeTexto getFirma() {
				return new LineaDeTexto(cad,(byte) 6);
			}
			
			@Override
			public void firmar() {
				
			}
			@Override
			public String toString(){
				return cad;
			}
		}; 
	}
	public void cargarCaracteristicas() {
		if(clasificador==null)
			return;
		// Every import must be a String; each is wrapped before being added.
		for (String cad : (List<String>) ((AClasificador)clasificador).getImportaciones())
			parametrosComodin.add(armar(cad));
	}
	
	public void adicionarListener(){
		ModifyListener listenerDePlantilla=new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Runs on every edit, checking the current text against parametrosComodin.
				existeLaCaracteristica(FMensaje, CParametroComodin, parametrosComodin,armar(true));
			}
		};
		CParametroComodin.addModifyListener(listenerDePlantilla);
	}

	@Override
	public IFirmable armar(boolean isDeExistencia) {
		// Wraps the current combo text; the flag is not read.
		return armar(CParametroComodin.getText());
	}
	
	public void existeLaCaracteristica(List caracteristicas,Object caracteristica){
		// Checks the given list against the current combo text rather than the passed item.
		super.existeLaCaracteristica(FMensaje, CParametroComodin, caracteristicas,(IFirmable) armar());
	}

	public void inicializarInterface() {
		CParametroComodin.setText("");
	}
	protected String getMensaje(){
		return this.getEtiqueta("Introduzca_importacion");
	}
	protected String getEtiqueta(String cad){
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}
}
