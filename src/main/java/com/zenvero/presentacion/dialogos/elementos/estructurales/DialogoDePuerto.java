/*
 * Two-tab dialog for creating or editing a port, that is, a peripheral part attached to a
 * containing part. The general tab reuses an attribute form, extended with radio buttons for where
 * the port sits, and a drawing tab. On open, cargarPuerto copies the port into the widgets, and a
 * name listener blocks OK while the name is blank or already used by a sibling port. On accept,
 * extraerInformacion writes the widgets back and marks the port as created. On cancel, a port not
 * yet created is taken out of its container's peripheral list.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagen;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.DialogoGUI;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.APartePeriferica;

import fGrafico.IContenedorDePartesPerifericas;
import fGrafico.IModificadorDeTexto;
import fGrafico.IVerificadorDeSintaxis;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.Section;

public class DialogoDePuerto extends DialogoGUI
{
	
	APartePeriferica puerto;
	GAtributo gAtr;
	protected Button botonFuera;
	protected Button botonEntre;
	protected Button botonDentro;
	Pizarra pizarra;
	
	/**
	 * pizarra and puerto are assigned before gAtr because the overridden group builder calls
	 * crearGrupoDeLocalizacion, which reads puerto's location.
	 */
	public DialogoDePuerto(Shell shell, Pizarra unaPizarra, int estilo, AGrafo unPuerto)
	{
		super(shell, estilo);
		pizarra = unaPizarra;
		puerto = (APartePeriferica)unPuerto;
		gAtr = new GAtributo(null, null)
		{
			// Replaces the inherited modifier choices with a fixed list of seven labelled
			// modifiers.
			@Override
			protected String[] getModificadores()
			{
				super.getModificadores();
				return new String[] {
					getEtiqueta("Hoja"),
					getEtiqueta("Ordenada"),
					getEtiqueta("Estatica"),
					getEtiqueta("Unica"),
					getEtiqueta("Derivada"),
					getEtiqueta("UnionDerivada"),
					getEtiqueta("SoloLectura")
				};
			}
			// Same groups as an attribute, plus the dialog's own location radio buttons appended
			// to the same group.
			@Override
			public void crearGrupoDeEspecificacionDeAtributos(Composite padre,String titulo)
			{
				Group GNombre= UI.ui.crearAgrupacion(padre,SWT.FLAT,new GridData(GridData.FILL_HORIZONTAL),titulo,2,false);
				crearGrupoDeVisibilidad(GNombre);
				crearGrupoDeNombre(GNombre);
				crearGrupoDeTipoDimValor(GNombre);
				crearGrupoModificadoresAlcance(GNombre);
				
				DialogoDePuerto.this.crearGrupoDeLocalizacion(GNombre);
		}  };
	}

	@Override
	protected void dibujarImagenDeFondo(GC gc)
	{
		// The logo is drawn flush with the right edge of the banner. It is the UML logo when the
		// artefact director is the UML framework, otherwise the SysML logo.
		super.dibujarImagenDeFondo(gc);

		String ruta = "AIA_GaleriaGrafica_GUI/" + (pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML ? "comandos/logoUML.png" : "comandos/logoSysML.png");
		Image imagen = Album.rastrearImagen(ruta);
		gc.drawImage(imagen, publicidad.getSize().x - imagen.getBounds().width, 0);
	}
	
	protected String getTextoDePublicidad(){
		return getEtiqueta(sacarElNombreDelClasificadorQueDialoga());
	}


	/**
	 * Drops the package from the port's class name, for example "a.b.Puerto" becomes "Puerto",
	 * which is then used as a label key for the banner text.
	 */
	protected String sacarElNombreDelClasificadorQueDialoga(){
		String nombre = puerto.getClass().getName();
		return nombre.substring(nombre.lastIndexOf(".")+1);
	}

	protected void cargarHojasDelDialogo() {
		Composite hojaGeneral = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		llenarDialogoDePuerto(hojaGeneral);																					llenarItem(hojaGeneral,"general",MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/general.png"));
		Composite hojaDeDibujo = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);									llenarDialogoDeDibujo(hojaDeDibujo, puerto);				llenarItem(hojaDeDibujo,"dibujo",MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
	}

	/**
	 * An icon modifier is attached only when characteristics are iconizable; otherwise the line of
	 * text has no modifier.
	 */
	protected LineaDeTexto definirLineaDeTexto(String rutaDeVisivilidad,IVerificadorDeSintaxis verificador) {
		LineaDeTexto lt = null;
		ModificadorConImagen imagen = AClasificador.isCaracteristicaIconizable() ? new ModificadorConImagen(rutaDeVisivilidad, MarcoDeTrabajoUML.albumDeUML,true) : null;
		lt = new LineaDeTexto("", null, (byte) 6, (IModificadorDeTexto) imagen);
		lt.setVerificador(verificador);
		lt.firmar();
		return lt;
	}
	
	/**
	 * Nothing is written when the name field is empty. An unrecognised visibility leaves the icon
	 * path empty. An empty type becomes "int". A dimension index of 0–3 maps to "0", "[]", "[][]"
	 * or "[][][]", and with no selection the multiplicity is left as it was.
	 */
	public void armarPuerto(APartePeriferica puerto)
	{
		String textoVisibilidad = new String();
		if(gAtr.TNombreDeAtributo.getText().length()>0)
		{
			switch(gAtr.CVisibilidad.getText())
			{
				case "+":
				{
					puerto.setVisibilidad("+");
					textoVisibilidad = "AIA_GaleriaGrafica_UML/visibilidad/public.png";
					break;
				}
				case "-":
				{
					puerto.setVisibilidad("-");
					textoVisibilidad = "AIA_GaleriaGrafica_UML/visibilidad/private.png";
					break;
				}
				case "#":
				{
					puerto.setVisibilidad("#");
					textoVisibilidad = "AIA_GaleriaGrafica_UML/visibilidad/protected.png";
					break;
				}
				case "~":
				{
					puerto.setVisibilidad("~");
					textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/package.png";
					break;
				}
			}
			puerto.setNombre(gAtr.TNombreDeAtributo.getText().trim());
			puerto.setFirma(definirLineaDeTexto(textoVisibilidad,null));
			puerto.setTipo(gAtr.CTipoDeAtributo.getText().length() > 0 ? gAtr.CTipoDeAtributo.getText() : "int");
			switch(gAtr.CDimensionDeAtributo.getSelectionIndex())
			{
				case 0:{	puerto.setMultiplicidad("0");	break;	}
				case 1:{	puerto.setMultiplicidad("[]");		break;	}
				case 2:{	puerto.setMultiplicidad("[][]");	break;	}
				case 3:{	puerto.setMultiplicidad("[][][]");	break;	}
			}
			if(gAtr.TValorDeAtributo.getText().length() > 0)
				puerto.setValor(gAtr.TValorDeAtributo.getText());
			puerto.setAlcanceDeClasificador(gAtr.BAlcanceDeClasificadorParaAtributo.getSelection());
			puerto.setPropiedades(gAtr.CModificadores.getText());
			// Location codes: 1 outside, 2 between, 3 inside. If no radio button is selected, the
			// previous code is kept.
			if(botonFuera.getSelection()){
				puerto.tipoDePartePeriferico = 1;
			}
			else if(botonEntre.getSelection()){
				puerto.tipoDePartePeriferico = 2;
			}
			else if(botonDentro.getSelection()){
				puerto.tipoDePartePeriferico = 3;
			}
		}
	}
	
	public void cargarPuerto(APartePeriferica puerto)
	{
		gAtr.TNombreDeAtributo.setText(puerto.getNombre());
		gAtr.CVisibilidad.setText(puerto.getVisibilidad());
		gAtr.CTipoDeAtributo.setText(puerto.getTipo());
		// The inverse of armarPuerto's mapping, using half the string length: "0" gives 1/2 = 0,
		// "[]" gives 1, "[][]" gives 2, "[][][]" gives 3.
		gAtr.CDimensionDeAtributo.select(puerto.getMultiplicidad().length()/2);
		gAtr.TValorDeAtributo.setText(puerto.getValor());
		gAtr.CModificadores.setText(puerto.getPropiedades());
		gAtr.BAlcanceDeClasificadorParaAtributo.setSelection(puerto.isAlcanceDeClasificador());
		if(puerto.tipoDePartePeriferico == 1){
			botonFuera.setSelection(true);
		}
		else if(puerto.tipoDePartePeriferico == 2){
			botonEntre.setSelection(true);
		}
		else if(puerto.tipoDePartePeriferico == 3){
			botonDentro.setSelection(true);
		}
	}
	
	public String getEtiqueta(String cad)
	{
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}

	/**
	 * A port that was never accepted is removed from its container so it does not stay as a
	 * peripheral.
	 */
	protected void cancelar()
	{
		if(!puerto.isCreado())
		{
			List<Nodo> nodosPerifericos = puerto.getParteContenedora().getPerifericos();
			for(Nodo nodo_i: nodosPerifericos)
			{
				if( nodo_i.getGrafo() == puerto ){
					// The loop stops right after the removal, so it does not keep iterating over
					// the list it just changed.
					nodosPerifericos.remove(nodo_i);
					break;
				}
			}
		}
	}

	/**
	 * armarPuerto must run before firmar so the signature reflects the new data. Setting creado
	 * last keeps a later cancel from removing an accepted port.
	 */
	protected void extraerInformacion()
	{
		armarPuerto(puerto);
		puerto.firmar();
		
		extraerDatosDeDibujo(puerto);

		puerto.setCreado(true);
	}

	@Override
	protected String getTooltip(String cad) {
		return null;
	}
	
	/**
	 * Five equal columns: a label and three radio buttons, each pre-selected from the port's
	 * current location code.
	 */
	protected void crearGrupoDeLocalizacion(Composite padre)
	{
		Composite LocalizacionVertical= UI.ui.crearComposite(padre,SWT.FLAT);
		LocalizacionVertical.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,2,1));
		LocalizacionVertical.setLayout(new GridLayout(5, true));
		UI.ui.crearLabel(LocalizacionVertical, MarcoDeTrabajoUML.etiquetas.getString("Localizacion")+" :");
		botonFuera = UI.ui.crearBoton(LocalizacionVertical, MarcoDeTrabajoUML.etiquetas.getString("Fuera"), SWT.FLAT | SWT.RADIO);
		botonFuera.setSelection(puerto.tipoDePartePeriferico == 1);
		botonEntre = UI.ui.crearBoton(LocalizacionVertical, MarcoDeTrabajoUML.etiquetas.getString("Entre"), SWT.FLAT | SWT.RADIO);
		botonEntre.setSelection(puerto.tipoDePartePeriferico == 2);
		botonDentro = UI.ui.crearBoton(LocalizacionVertical, MarcoDeTrabajoUML.etiquetas.getString("Dentro"), SWT.FLAT | SWT.RADIO);
		botonDentro.setSelection(puerto.tipoDePartePeriferico == 3);
	}

	protected void llenarDialogoDePuerto(Composite padre)
	{
		Composite CPuerto = UI.ui.crearSeccion(padre,getEtiqueta("Puerto"),1, true)[1];
		gAtr.crearGrupoDeEspecificacionDeAtributos(CPuerto,getEtiqueta("Datos"));
		// On each edit, OK is re-enabled and the message cleared. OK is disabled again if another
		// peripheral of the same container has the trimmed name. A blank name also disables OK,
		// and its prompt overrides the duplicate message.
		gAtr.TNombreDeAtributo.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent me)
			{
				OK.setEnabled(true);
				GCaracteristica.setTextoDeForma(gAtr.FMensaje,"");
				IContenedorDePartesPerifericas icpp = puerto.getParteContenedora();
				if(icpp != null){
					List<Nodo> nodosPerifericos = icpp.getPerifericos();
					for(Nodo nodo_i : nodosPerifericos)
						if( nodo_i.getGrafo() instanceof APartePeriferica && nodo_i.getGrafo() != puerto && ((APartePeriferica)nodo_i.getGrafo()).getNombre().equals(gAtr.TNombreDeAtributo.getText().trim()) ){
							GCaracteristica.setTextoDeForma(gAtr.FMensaje, getEtiqueta("Puerto_ya_existe"));
							OK.setEnabled(false);
						}
				}
				if(gAtr.TNombreDeAtributo.getText().trim().length() == 0){
					OK.setEnabled(false);
					GCaracteristica.setTextoDeForma(gAtr.FMensaje,getEtiqueta("Introduzca_puerto"));
				}
			}
		});
		// The listener reads FMensaje only when it runs. cargarPuerto stays after this assignment
		// because setting the name text fires the listener.
		gAtr.FMensaje = GCaracteristica.ponerMensaje(padre,"");
		mantenerEtiquetaDeMensajeAlFinal((Section)gAtr.FMensaje.getParent());
		cargarPuerto(puerto);
	}
	
	protected String getMensajeDelTipo()
	{
		return getEtiqueta("Puerto");
	}

	protected String sacarElNombreDelTipoQueDialoga()
	{
		return puerto.getClass().getSimpleName();
	}
}
