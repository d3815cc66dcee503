/*
 * Edits the entry/do/exit activities of a state. It builds a tag combo and an expression text
 * field, and loads copies of the state's existing activities into the inherited parametrosComodin
 * list. armar turns the current inputs into a FirmaDeActividad. The modify listeners call it on
 * each edit to check the candidate against the list, and recargar pushes a selected activity back
 * into the inputs. adicionarListener and recargar dereference the widgets, so
 * craerGrupoDeEspecificacionDeTextoComodin must run first.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.estados;

import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinSimple;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.componentes.FirmaDeActividad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IFirmable;

import java.util.List;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class GActividadDeEstado extends GTextoComodinSimple {
	public Combo CEtiqueta;
	public Text TExpresion;
	public GActividadDeEstado(AClasificador clasificador, DialogoDeClasificador  dialClas) {
		super(clasificador, dialClas);
	}
	public void craerGrupoDeEspecificacionDeTextoComodin( Composite padre, String titulo ){
    	// Index 1 of the array returned by crearSeccion is the composite that holds the group.
    	Composite CActividad = UI.ui.crearSeccion(padre, getEtiqueta("Actividad"), 1, false, false)[1];
    	Group GActividad =UI.ui.crearAgrupacion(CActividad, 8388608, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Datos"), 2, false);
    	UI.ui.crearLabel(GActividad,getEtiqueta("Etiqueta"));
		CEtiqueta = UI.ui.crearCombo(GActividad, 8388608);
		// The three tags are fixed, and selecting index 0 makes "in" the default tag.
		CEtiqueta.setItems(new String[]{"in", "do", "exit"});
		CEtiqueta.select(0);
		CEtiqueta.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		UI.ui.crearLabel(GActividad,getEtiqueta("Expresion"));
		TExpresion = UI.ui.crearTexto(GActividad, "", 8388612);
		TExpresion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    }
	/**
	 * Adds each activity's getCopia() result rather than the activity itself. With a null
	 * classifier, the list is left unchanged.
	 */
	public void cargarCaracteristicas(){
		if(clasificador != null){
			for(FirmaDeActividad fa: ((Estado)clasificador).getActividades()) parametrosComodin.add(fa.getCopia());
		}
	}
    /**
     * Each event rebuilds a fresh FirmaDeActividad from both inputs. The tag listener uses the
     * combo overload of the check, while the expression listener also passes the add button and
     * message field.
     */
    public void adicionarListener() {
    	ModifyListener listenerDeEtiqueta = new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				existeLaCaracteristica(CEtiqueta, parametrosComodin, (IFirmable)armar());
				
			}
		};
		CEtiqueta.addModifyListener(listenerDeEtiqueta);
		ModifyListener listenerDeExpresion = new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				existeLaCaracteristica(BAgregar, FMensaje, TExpresion, parametrosComodin, (IFirmable)armar());
				
			}
		};
		TExpresion.addModifyListener(listenerDeExpresion);
	}
    /**
     * The argument is cast to FirmaDeActividad, so any other type raises ClassCastException.
     */
    public void recargar( Object fa ) {
    	CEtiqueta.setText(((FirmaDeActividad)fa).getEtiqueta());
    	TExpresion.setText(((FirmaDeActividad)fa).getExpresion());
	}
    @Override
    public FirmaDeActividad armar( boolean isDeExistencia ){
    	return new FirmaDeActividad( CEtiqueta.getText(), TExpresion.getText());
    }
    public void existeLaCaracteristica(List caracteristicas,Object caracteristica){
    }
    /**
     * Setting text on these SWT widgets fires their modify events, so the listeners run when they
     * are registered.
     */
    public void inicializarInterface() {
    	CEtiqueta.setText("");
    	TExpresion.setText("");
    }
    protected String getMensaje() {
		return getEtiqueta("Introduzca_actividad_de_estado");
	}
	protected String getEtiqueta(String cad){
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}	
}
