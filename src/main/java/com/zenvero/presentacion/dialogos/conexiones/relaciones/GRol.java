/*
 * Edits one end of a client–supplier relationship: the role attribute, through widgets inherited
 * from GAtributo, and a working list of copies of the classifier's attributes. The dialog calls
 * crearGrupoDelRol first and then llenarGrupoDeLosRolesDelClasificador, which attaches a listener
 * to the name field the first call created. Each name change rebuilds the attribute with armar and
 * disables the generate checkbox when the attribute already exists in the list or the other end is
 * an Interface. The dialog reads rol, atributos and botonGenerarRol directly.
 */
package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GAtributo;

import fGrafico.IFirmable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;

public class GRol extends GAtributo {

	public AClasificador clasificador;
	
	public Atributo rol;
	
	/**
	 * Working copies of the classifier's attributes, filled by cargarCaracteristicas. The dialog
	 * passes this list to the classifier when it confirms.
	 */
	public List atributos;
	
	/**
	 * Stays null when crearGrupoDelRol returns early, and the dialog checks for that.
	 */
	public Button botonGenerarRol;
	
	AClasificador clasificadorEnElOtroExtremo;
	
	public GRol(AClasificador clasificador,AClasificador clasificadorEnElOtroExtremo) {
		
		super(clasificador,null);

		this.clasificador =  (AClasificador)clasificador;
		
		this.clasificadorEnElOtroExtremo = clasificadorEnElOtroExtremo;
		
		atributos = new ArrayList();
	}

	protected void crearGrupoDelRol(Composite padre, boolean activado, String tipo, String especificacionDeRol, String generarRol) {
		
		// Without a classifier no widgets are built. Otherwise rol must already be set, because
		// its fields fill the widgets below.
		if (this.clasificador == null) return;
		
        Composite CRol = (UI.ui.crearSeccion(padre, getEtiqueta(especificacionDeRol), 2, false, false, false))[1];
        
        crearGrupoDeVisibilidad(CRol);
        crearGrupoDeNombre(CRol);
        crearGrupoDeTipoDimValor(CRol);
        crearGrupoModificadoresAlcance(CRol);
        
        botonGenerarRol = UI.ui.crearBoton(CRol,getEtiqueta(generarRol),SWT.CHECK | SWT.FLAT | SWT.RIGHT_TO_LEFT);
        botonGenerarRol.setLayoutData(new GridData(16777224, 4, true, false, 2, 1));
        // Generating a role attribute is never offered when the other end is an Interface.
        botonGenerarRol.setEnabled(!(this.clasificadorEnElOtroExtremo instanceof Interface));
        
        // The first choice is the caller's type, which the dialog passes as the other end's name.
        String[] items = new String[] { tipo, "Collection", "Vector", "Stack", "List", "ArrayList", "Map", "Hash", "Queue" };
        
        //Cargar los datos del rol
        CVisibilidad.setText(rol.getVisibilidad());
        CVisibilidad.pack();
        TNombreDeAtributo.setText(rol.getNombre());

        CTipoDeAtributo.setItems(items);
        // Example: a role typed "List" selects index 4, while a type not in the list falls back to
        // index 0, the caller's type.
        CTipoDeAtributo.select(CTipoDeAtributo.indexOf(rol.getTipo()) != -1 ? CTipoDeAtributo.indexOf(rol.getTipo()) : 0);
        
        if (rol.getValor().length()>0)
        	TValorDeAtributo.setText(rol.getValor());
		
	}

	private void verificarGeneracionDeRol() {
		// Builds an attribute from the current widgets and looks it up in atributos, so the
		// checkbox follows every edit of the name.
		boolean existe = existeLaCaracteristica(TNombreDeAtributo,atributos,(IFirmable)armar());

        botonGenerarRol.setEnabled(!existe && !(this.clasificadorEnElOtroExtremo instanceof Interface));		
	}

	protected int[] getOpcionesDeComando() {
		return new int[]{SWT.ESC};
	}
	
	public void llenarGrupoDeLosRolesDelClasificador(Composite padre, String estruturaDelClienteOproveedor) {
		//Crear forma para la tabla de atributos
        Form FRol = UI.ui.crearFormaEncuadrada(padre, getEtiqueta(estruturaDelClienteOproveedor));
        
        cargarOpcionesDeComnado();
        
        // The list of copies must be filled before the table loads it and before the first check
        // at the end of this method.
        this.tablaDeCaracterictica = crearTabla(FRol.getBody());
        
        cargarCaracteristicas();
        
        cargarLaCaracteristicaComandable(atributos,tablaDeCaracterictica);
        
        this.TNombreDeAtributo.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				verificarGeneracionDeRol();
			}
		});
        
        this.FMensaje = this.ponerMensaje(padre,getMensaje());
        
        this.verificarGeneracionDeRol();
	}
	
	protected String getMensaje() {
		return this.getEtiqueta("Introduzca_rol"); 
	}

	protected void removerCaracteristicaAtributo(List caracteristicas, Table tabla){
		
		// Does nothing without a table or a selection. The row's data object is removed from the
		// list first, and the row at the same selection index is removed after it.
		if (tabla == null || tabla.getSelectionIndex() < 0)
			return;
				
		TableItem item = tabla.getItem(tabla.getSelectionIndex());

		Object dato = item.getData();
		
		caracteristicas.remove(dato);
		
		tabla.remove(tabla.getSelectionIndex());
	}
	
	public void recargar(Atributo a) {}
	
	public void existeLaCaracteristica(List caracteristicas,Atributo caracteristica){
		existeLaCaracteristica(TNombreDeAtributo,caracteristicas,(IFirmable)armar());
	}
		
	/**
	 * Cargar copias de los atributos del clasificador en la lista de atributos
	 */
    public void cargarCaracteristicas(){
    	
    	if (clasificador != null) {
    		
        // Copies get this classifier as their context, so edits stay in atributos until the dialog
        // stores the list. Each call appends, so calling it twice would duplicate entries.
        for(Atributo atributo : (List<Atributo>)(List)clasificador.getEstructura() ){
            // Creamos un clon
        	Atributo ac = (Atributo)atributo.getCopia();
            ac.setContexto(this.clasificador);
        	//Agregar atributo 
        	atributos.add(ac);
        }
    	}
    	
    }
	public void inicializarInterface(){
		
	}

	protected String getEtiqueta(String cad) {
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}
}
