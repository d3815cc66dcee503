/*
 * Builds the attribute part of a classifier dialog: it creates the visibility, name, type,
 * dimension, value, modifier and scope widgets, turns their contents into an Atributo with armar,
 * and fills them back from one with recargar. llenarGrupoDeAtributosDelClasificador copies the
 * classifier's attributes into the working list atributos, builds the table, and wires the add and
 * replace buttons so each click builds an Atributo, stores it, then clears the form with
 * inicializarInterface. The widget fields stay null until crearGrupoDeEspecificacionDeAtributos
 * has run, so armar, recargar and inicializarInterface need it first.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;

import fGrafico.IFirmable;
import fGrafico.IModificadorDeTexto;
import fGrafico.IVerificadorDeSintaxis;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;

public class GAtributo extends GCaracteristica<Atributo>{
	public AClasificador clasificador;

	/**
	 * Working list of attribute copies edited in the dialog; filled by cargarCaracteristicas and
	 * changed by the add and replace handlers, so the classifier's own structure list is not
	 * changed here.
	 */
	public List<Atributo> atributos;
	public Combo CVisibilidad;
	public Text TNombreDeAtributo;

	public Combo CTipoDeAtributo;
	public Combo CDimensionDeAtributo;
	public Text TValorDeAtributo;

	public Combo CModificadores;
	public Button BAlcanceDeClasificadorParaAtributo;

	/**
	 * dialClas is inherited; it is stored so the listeners can reach the dialog's other groups.
	 */
	public GAtributo(AClasificador clasificador, DialogoDeClasificador dialClas){
		this.clasificador=clasificador;
		this.dialClas=dialClas;
		atributos = new ArrayList<Atributo>();
	}

	@Override
	protected LineaDeTexto definirLineaDeTexto(String rutaDeVisivilidad, Album album, IVerificadorDeSintaxis verificador){
		LineaDeTexto lt=null;
		IModificadorDeTexto mt=new ModificadorConImagenYColor(rutaDeVisivilidad, album,true,MarcoDeTrabajoUML.portaColoreador);
		lt=new LineaDeTexto("",null,(byte) 6,mt);
		lt.setVerificador(verificador);
		return  lt;
	}
	@Override
	public Atributo armar(boolean isDeExistencia) {
		Atributo atributo=new Atributo(clasificador);
		String textoVisibilidad=new String();

		if(TNombreDeAtributo.getText().length()>0){
			// The visibility text picks both the stored symbol and its icon path; any other text
			// leaves visibility unset and the icon path empty.
			switch (CVisibilidad.getText()) {
			case "-":
				atributo.setVisibilidad("-");
				textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/private.png";
				break;
			case "#":
				atributo.setVisibilidad("#");
				textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/protected.png";
				break;
			case "+":
				atributo.setVisibilidad("+");
				textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/public.png";
				break;
			case "~":
				atributo.setVisibilidad("~");
				textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/package.png";
				break;
			}
			atributo.setNombre(TNombreDeAtributo.getText().trim());
			atributo.setFirma(definirLineaDeTexto(textoVisibilidad,MarcoDeTrabajoUML.albumDeUML,null));
			// An empty type combo falls back to int.
			atributo.setTipo(CTipoDeAtributo.getText().length()>0?CTipoDeAtributo.getText():"int");
			// The selected index, not the text, becomes bracket pairs: index 2 gives "[][]"; index
			// 0, or -1 when nothing is selected, leaves multiplicity unset.
			switch (CDimensionDeAtributo.getSelectionIndex()) {
			case 0:
				break;
			case 1:
				atributo.setMultiplicidad("[]");
				break;
			case 2:
				atributo.setMultiplicidad("[][]");
				break;
			case 3:
				atributo.setMultiplicidad("[][][]");
				break;
			}
			// An empty value field leaves the value unset instead of storing an empty string.
			if(TValorDeAtributo.getText().length()>0){
				atributo.setValor(TValorDeAtributo.getText());
			}
			atributo.setAlcanceDeClasificador(BAlcanceDeClasificadorParaAtributo.getSelection());
			atributo.setPropiedades(CModificadores.getText());
		}
		return atributo;
	}
	@Override
	public void recargar(Atributo atributo) {
		TNombreDeAtributo.setText(atributo.getNombre());
		CVisibilidad.setText(atributo.getVisibilidad());
		CTipoDeAtributo.setText(atributo.getTipo());
		// Half the multiplicity length gives the dimension index: "[][]" has length 4, so index 2
		// is selected, and an empty multiplicity selects 0.
		CDimensionDeAtributo.select(atributo.getMultiplicidad().length()/2);
		TValorDeAtributo.setText(atributo.getValor());
		CModificadores.setText(atributo.getPropiedades());
		BAlcanceDeClasificadorParaAtributo.setSelection(atributo.isAlcanceDeClasificador());
	}

	protected void crearGrupoDeVisibilidad(Composite Nombre){
		// Offers the four symbols armar understands and starts at private.
		CVisibilidad=UI.ui.crearComboAgrupado(Nombre, SWT.FLAT,new GridData(GridData.FILL_VERTICAL),this.getEtiqueta("Visibilidad"), SWT.FLAT,new String[]{"-","#","+","~"});
		CVisibilidad.setText("-");
	}

	protected void crearGrupoDeNombre(Composite Nombre){
		TNombreDeAtributo=UI.ui.crearTextoAgrupado(Nombre, SWT.FLAT, new GridData(GridData.FILL_BOTH), this.getEtiqueta("Nombre"), "");
	}

	protected void crearGrupoDeTipoDimValor(Composite Nombre){
		Composite c =UI.ui.crearComposite(Nombre, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,false,2,1));
		GridLayout gl=new GridLayout(5, false);
		gl.marginWidth=0;gl.marginHeight=0;
		c.setLayout(gl);
		
		//tipo
		CTipoDeAtributo=UI.ui.crearComboAgrupado(c,SWT.FLAT, new GridData(GridData.FILL_BOTH), this.getEtiqueta("Tipo"), SWT.FLAT);
		UI.ui.crearLabel(c, ":");
		llenarComboConTipoDeDato(CTipoDeAtributo, null,false);
		
		//dimension
		CDimensionDeAtributo=UI.ui.crearComboAgrupado(c,SWT.FLAT, new GridData(), "Dim", SWT.FLAT|SWT.READ_ONLY,new String[]{"0","1","2"});
		CDimensionDeAtributo.select(0);
		
		//valor
		UI.ui.crearLabel(c, "=");
		crearGrupoDeValor(c);
	}
	protected void crearGrupoDeValor(Composite Nombre){
		TValorDeAtributo=UI.ui.crearTextoAgrupado(Nombre, SWT.FLAT, new GridData(GridData.FILL_BOTH), this.getEtiqueta("Valor"), "");
	}
	/**
	 * Suggestions for the modifier combo; subclasses can override them. armar stores whatever text
	 * is in that combo, so typed values are kept too.
	 */
	protected String[] getModificadores(){
		return new String[]{"transient","voltile","mutable","final"};
	}
	protected void crearGrupoModificadoresAlcance(Composite padre){
		// Twistie section spanning both parent columns; its inner composite must be registered
		// with setClient for the section to show it.
		ExpandableComposite xc=UI.ui.crearExpandibleComposite(padre, this.getEtiqueta("Propiedades"), ExpandableComposite.TWISTIE, false);
		xc.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,false,2,1));
		
		Composite AlcanceCodigo=UI.ui.crearComposite(xc, SWT.FLAT);
		xc.setClient(AlcanceCodigo);
		AlcanceCodigo.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl = new GridLayout(2, true);
		gl.marginWidth = 0;
		AlcanceCodigo.setLayout(gl);
		
		//Modificadores
		CModificadores=UI.ui.crearComboAgrupado(AlcanceCodigo, SWT.FLAT, new GridData(GridData.FILL_BOTH), this.getEtiqueta("Modificadores"), SWT.FLAT, this.getModificadores());

		//Alcance
		BAlcanceDeClasificadorParaAtributo=UI.ui.crearBotonAgrupado(AlcanceCodigo, SWT.FLAT,new GridData(GridData.FILL_BOTH), this.getEtiqueta("Alcance"),this.getEtiqueta("Clasificador"),SWT.CHECK );

	}
	
	/**
	 * Returns without building anything when clasificador is null, leaving every widget field
	 * null.
	 */
	public  void crearGrupoDeEspecificacionDeAtributos(Composite padre,String titulo){
		if(clasificador==null)
			return;
		// Element 1 of the array from crearSeccion is the composite that every group below is
		// added to.
		Composite CNombre=UI.ui.crearSeccion(padre, titulo, 2, false,false,false)[1];

		//Visibilidad
		this.crearGrupoDeVisibilidad(CNombre);

		//Nombre
		this.crearGrupoDeNombre(CNombre);

		//Tipo, Dim , Valor
		this.crearGrupoDeTipoDimValor(CNombre);

		//modificadores, alcance
		this.crearGrupoModificadoresAlcance(CNombre);
	}
	
	protected int[] getOpcionesDeComando(){
		return new int[]{1,2,4,8,16};
	}
	
	/**
	 * Order matters: command options are loaded before the table is created, and the table exists
	 * before cargarCaracteristicas and the load into it. FMensaje is set last, but the modify
	 * listener reads it only when it fires.
	 */
	public void llenarGrupoDeAtributosDelClasificador(Composite padre,AClasificador clasificador){
		Form FEstructura=UI.ui.crearFormaEncuadrada(padre,getEtiqueta("Estructura"));
		//tabla
		this.cargarOpcionesDeComnado();
		tablaDeCaracterictica=this.crearTabla(FEstructura.getBody());
		this.cargarCaracteristicas();		
		
		this.cargarLaCaracteristicaComandable(((GAtributo)((DialogoDeClasificador)dialClas).ga).atributos, tablaDeCaracterictica);
		//listenerAtributo para los botones
		Listener listenerAtributo =new Listener() {
			@Override
			public void handleEvent(Event e) {
				if(e.widget==BAgregar){
					agregarCaracteristicaComandable((IFirmable) armar(),atributos, tablaDeCaracterictica,-1);
				}
				else{
					remplazarCaracteristicaComandable((IFirmable) armar(),atributos, tablaDeCaracterictica);
				}
				inicializarInterface();
			}
		};
		BAgregar.addListener(SWT.Selection, listenerAtributo);
		BRemplazar.addListener(SWT.Selection, listenerAtributo);
		
		((DialogoDeClasificador)dialClas).ga.TNombreDeAtributo.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				((GCaracteristica<Atributo>)GAtributo.this).existeLaCaracteristica(FMensaje,TNombreDeAtributo, atributos, (IFirmable) armar());
			}
		});
		
		//mensaje para estructura
		FMensaje=ponerMensaje(padre,getMensaje());
	}
	protected String getMensaje(){
		return getEtiqueta("Introduzca_atributo");
	}
	/**
	 * Does nothing without a table or a selection; otherwise drops the selected row's data object
	 * from the list and then the row itself, so both lose the same entry.
	 */
	protected void removerCaracteristicaAtributo(List<Atributo>caracteristicas,Table tabla){
		if(tabla==null || tabla.getSelectionIndex()<0)
			return;
		TableItem item=tabla.getItem(tabla.getSelectionIndex());
		Object dato=item.getData();
		caracteristicas.remove(dato);
		tabla.remove(tabla.getSelectionIndex());
	}
	@Override
	public void existeLaCaracteristica(List<Atributo> caracteristicas,Atributo caracteristica){
		((GCaracteristica<Atributo>) this).existeLaCaracteristica(FMensaje,TNombreDeAtributo,caracteristicas,(IFirmable) armar());
	}

	/**
	 * Copies each structure element and points the copy's context at clasificador, so dialog edits
	 * act on copies. Every element must be an Atributo for the cast, and each call appends, so a
	 * second call duplicates entries.
	 */
	public void cargarCaracteristicas(){
		if(clasificador!=null){
			for (Atributo atributo : (List<Atributo>) (List) clasificador.getEstructura()) {
				Atributo ac=(Atributo) atributo.getCopia();
				ac.setContexto(clasificador);
				atributos.add(ac);
			}
		}
	}
	/**
	 * Resets the form to the values armar falls back to: private visibility, int type, no value,
	 * scope unchecked, no modifiers.
	 */
	public void inicializarInterface(){
		TNombreDeAtributo.setText("");
		CVisibilidad.setText("-");
		CTipoDeAtributo.setText("int");
		CDimensionDeAtributo.setText("");
		TValorDeAtributo.setText("");
		BAlcanceDeClasificadorParaAtributo.setSelection(false);
		CModificadores.setText("");
	}
	/**
	 * Looks up the display label for cad in the shared UML label set.
	 */
	protected String getEtiqueta(String cad){
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}
}
