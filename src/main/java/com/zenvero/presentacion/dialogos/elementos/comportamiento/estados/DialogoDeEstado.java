/*
 * Builds the edit dialog for a state, with up to five tabs (general, activities, transitions,
 * divisions, drawing), each gated by one bit of caracteristicasVisibles. Three helper editors hold
 * the edited lists in their parametrosComodin. Those lists are filled while the tabs are built and
 * later read by the extraction methods. extraerInformacion tests the same bits as
 * cargarHojasDelDialogo, so data is read back only from tabs that were actually created. It
 * finishes by marking the state classifier as created.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.estados;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.Division;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.FirmaDeDivision;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GDivision;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeEstado extends DialogoDeClasificador{
	/**
	 * Field initializers run after the superclass constructor returns, so each helper receives
	 * whatever clasificador holds at that moment.
	 */
	GActividadDeEstado gc_actividades = new GActividadDeEstado(clasificador, this);
	GTransicionDeEstado gc_transiciones = new GTransicionDeEstado(clasificador, this);
	GDivision gc_divisiones = new GDivision(clasificador, this);
	public DialogoDeEstado(Shell shell, int style, Nodo nodo, IPizarra pizarra){
		super(shell, style, nodo, pizarra);
	}
	/**
	 * The inherited attribute tab is reused to edit activities. On the one-column grid, the
	 * specification group, the replace/add buttons and the list stack vertically in call order.
	 */
	protected void llenarDialogoDeAtributo(Composite padre, AClasificador clasificador) {
		padre.setLayout(new GridLayout(1, true));
		padre.setLayoutData(new GridData(GridData.FILL_BOTH));
		gc_actividades.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Actividad"));
		gc_actividades.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_actividades.llenarGrupoDeTextoComodin(padre, getEtiqueta( "Actividades"));
	}
	/**
	 * The inherited operation tab is reused for transitions, laid out the same way as the activity
	 * tab.
	 */
	protected void llenarDialogoDeOperacion( Composite padre, AClasificador clasificador ){
		padre.setLayout(new GridLayout(1, true));
		padre.setLayoutData(new GridData(GridData.FILL_BOTH));
		gc_transiciones.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Transicion"));
		gc_transiciones.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_transiciones.llenarGrupoDeTextoComodin( padre, getEtiqueta( "Transiciones"));
	}
	private void llenarDialogoDeDivisiones(Composite padre){
		padre.setLayout(new GridLayout(1, true));
		padre.setLayoutData(new GridData(GridData.FILL_BOTH));
		gc_divisiones.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Division"));
		gc_divisiones.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_divisiones.llenarGrupoDeTextoComodin(padre, getEtiqueta("Divisiones"));
	}
	/**
	 * Tabs are added in this fixed order, each only when its bit is set. For example,
	 * caracteristicasVisibles = 0x2101 sets 0x1, 0x100 and 0x2000, giving General, Actividades and
	 * Dibujo, with no transitions or divisions.
	 */
	protected void cargarHojasDelDialogo(){
		Composite hojaGeneral;
		if((caracteristicasVisibles & 0x1) == 0x1){
			hojaGeneral = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
			llenarDialogoGeneral(hojaGeneral,CON_TEXTO);
			llenarItem(hojaGeneral, getEtiqueta("General"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/general.png"));
		}
		Composite hojaDeAtributos;
		if((caracteristicasVisibles & 0x100) == 0x100){
			hojaDeAtributos  = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
			llenarDialogoDeAtributo(hojaDeAtributos, clasificador);
			llenarItem(hojaDeAtributos, getEtiqueta("Actividades"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/nodos/entrada.png"));
		}
		Composite hojaDeOperaciones;
		if((caracteristicasVisibles & 0x200)== 0x200){
			hojaDeOperaciones  = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
			llenarDialogoDeOperacion(hojaDeOperaciones, clasificador);
			llenarItem(hojaDeOperaciones, getEtiqueta("Transiciones"),
					MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relaciones/transicionInterna.png"));
		}
		Composite hojaDeDivisiones;
		if((caracteristicasVisibles & 0x1000)== 0x1000){
			hojaDeDivisiones  = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
			llenarDialogoDeDivisiones(hojaDeDivisiones);
			llenarItem(hojaDeDivisiones, getEtiqueta("Divisiones"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/nodos/division.png"));
		}
		Composite hojaDeDibujo;
		if((caracteristicasVisibles & 0x2000)== 0x2000){
	    	hojaDeDibujo = UI.ui.crearComposite(this.hojasDelDialgo, SWT.NONE);
	    	llenarDialogoDeDibujo(hojaDeDibujo, clasificador);
	    	llenarItem(hojaDeDibujo, getEtiqueta("Dibujo"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
		}
	}
	/**
	 * Wraps a division in a new graph node that carries the division label and icon, with the
	 * division added as its graph component.
	 */
	private Nodo crearNodoDeDivision(Division division){
		Nodo nodoDeDivision = new Nodo(getEtiqueta("Division"), new MultiIcono(new String[]{"AIA_GaleriaGrafica_UML/nodos/division.png"}, MarcoDeTrabajoUML.albumDeUML));
		nodoDeDivision.adicionarComponentesAGrafo(division);
		return nodoDeDivision;
	}
	/**
	 * The loop walks a copy of the signature map's values. The resulting list replaces the
	 * container's division nodes even when it is empty, for instance when every signature already
	 * has a division.
	 */
	private void extrareDiviciones(){
		List<Nodo> nodosDeDivisiones = new ArrayList<Nodo>();
		// Solo se crean nodos para las firmas que aun no tienen division asociada
		for(FirmaDeDivision firma:new ArrayList<FirmaDeDivision>(gc_divisiones.parametrosComodin.values())){
			if(firma.division == null){
				Division division = new Division(firma);
				division.setPosicion(firma.getPosicion());
				nodosDeDivisiones.add(crearNodoDeDivision(division));
			}
		}
		clasificador.getContenedor().setNodosDeDivisiones(nodosDeDivisiones);
	}
	/**
	 * The same activity collection is handed both to the state and to the structure slot's graphs.
	 */
	protected void extraerAtributos() {
		((Estado)clasificador).setActividades(gc_actividades.parametrosComodin);
		((Estado)clasificador).getSlotDeEstructura().setGrafos(gc_actividades.parametrosComodin);
	}
	/**
	 * The transition collection is handed both to the state and to the behaviour slot's graphs,
	 * mirroring extraerAtributos.
	 */
	protected void extraerOperaciones() {
		((Estado)clasificador).setTransiones(gc_transiciones.parametrosComodin);
		((Estado)clasificador).getSlotDeComportamiento().setGrafos(gc_transiciones.parametrosComodin);
	}
	/**
	 * Order of extraction: general, drawing, activities, transitions, divisions. The state is
	 * marked created even when no bit is set.
	 */
	protected void extraerInformacion(){
		if((caracteristicasVisibles & 0x1) == 0x1) extraerDatosGenerales();
		if((caracteristicasVisibles & 0x2000)== 0x2000) extraerDatosDeDibujo(clasificador);
		if((caracteristicasVisibles & 0x100) == 0x100) extraerAtributos();
		if((caracteristicasVisibles & 0x200)== 0x200) extraerOperaciones();
		if((caracteristicasVisibles & 0x1000)== 0x1000) extrareDiviciones();
		clasificador.setCreado(true);
	}
	protected String getMensajeDelTipo() {
		return getEtiqueta("Introduzca_nombre_del_estado");
	}
}
