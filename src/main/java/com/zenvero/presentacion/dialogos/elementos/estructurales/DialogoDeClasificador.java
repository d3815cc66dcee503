/*
 * Provides the shared base dialog for editing a diagram node's classifier. The constructor that
 * takes a Nodo binds the node's AClasificador and creates one helper per feature tab.
 * cargarHojasDelDialogo then builds a tab for each bit set in caracteristicasVisibles.
 * extraerInformacion later copies the widgets back into the classifier under the same bit tests
 * and marks it created, so a tab's extraction relies on its widgets already existing. Cancelling
 * removes the node only if the classifier was new when the dialog opened, and removed operations
 * hand their note links to equal operations added again.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.componentes.central.Album;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IPuedeVerElMarcoGrafico;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConColor;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.DialogoGUI;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GRecurso;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinDoble;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinSimple;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.MirableLLamable;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeAtributo;
import com.zenvero.logica.core.mecanismosComunes.mecanismoDeExtensibilidad.Estereotipo;
import com.zenvero.presentacion.dialogos.conexiones.mensajes.GMensaje;

import fGT.ILogueable;

import fGrafico.IFirmable;
import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.Section;

/**
 * DialogoDeClasificador = abstracto 
 * 
 *  Esta clase representa el dialogo de las clases e interfaces 
 */
public  abstract class DialogoDeClasificador extends DialogoGUI implements IPuedeVerElMarcoGrafico {

	/** La clase o interface que representa el nodo dado en el grafo*/
	protected Nodo nodo;
	/** La clase o interface que edita el dialogo */
	protected AClasificador clasificador;
	/** indica si el clasificador ya estaba creado al abrir el dialogo*/
	protected boolean creado;

	/** Variables que se usan para acceder a las propiedades de la clase o interface */
	public Pizarra pizarra ;
	/**
	 * Rebuilt on each extraerDatosGenerales call as a Vector of text lines taken from
	 * CEstereotipo, TAutor and TVersion, in that order, and then given to the classifier.
	 */
	protected List estereotipoValorRotulado;
	/**
	 * Set by ponerNombreConTexto or ponerNombreConCombo from the classifier's name line;
	 * ponerGrupoDeModificadores reads its text, so one of those must run first.
	 */
	protected LineaDeTexto nombre;
	
	/**
	 * Bit flags for caracteristicasVisibles. Each value is a distinct power of two, so a set of
	 * tabs is the OR of its flags and membership is tested with (caracteristicasVisibles & FLAG)
	 * == FLAG.
	 */
	public static final int VER_NADA = 0; 
	public static final int VER_GENERAL = 1; 
	public static final int VER_ATRIBUTO =  2; 
	public static final int VER_OPERACION =  4; 
	public static final int VER_PARAMETRO_PLANTILLA =  8; 
	public static final int VER_IMPORTACIONES =  16; 
	public static final int VER_EXTENSIONES =  32;		
	public static final int VER_IMPLEMENTACIONES =  64;		
	public static final int VER_PUNTO_DE_EXTENSION =  128;		
	public static final int VER_ACTIVIDAD_DE_ESTADO =  256;		
	public static final int VER_TRANSICION_DE_ESTADO =  512;
	public static final int VER_PERFILES =  1024;
	public static final int VER_RECURSOS =  2048;
	public static final int VER_DIVISION  =  4096; 
	public static final int VER_DIBUJO  =  8192;
	/**
	 * Sum of the fourteen flags above (1 + 2 + ... + 8192 = 16383, fourteen one bits), so every
	 * flag test in this class succeeds.
	 */
	public static final int VER_TODO  =  16383; 
	
	/**
	 * Defaults to VER_TODO. It should be set before cargarHojasDelDialogo and left unchanged
	 * through extraerInformacion, because both read it to decide which tabs exist and which are
	 * copied back.
	 */
	protected int caracteristicasVisibles  = VER_TODO;  
	
	/**
	 * These check boxes stay null unless ponerGrupoDeContenedor or ponerGrupoDeModificadores ran;
	 * extraerDatosGenerales checks each one for null before reading it.
	 */
	protected Button BVisibilidadDeContenedor;
	protected Button BEditabilidadDeContenedor;
	protected Button BAbstractoDeClasificador;
	protected Button BHojaDeClasificador;
	/**
	 * The GAtributo, GOperacion, resource and text-wildcard helpers are created only by the
	 * constructor that takes a Nodo; the other constructor leaves them null.
	 */
	public GAtributo ga;
	public GOperacion go;
	public GMensaje gm;
	public GTextoComodinSimple gc_parametros_platilla;
	public GTextoComodinSimple gc_importaciones;
	public GTextoComodinDoble gc_extensiones;
	public GTextoComodinDoble gc_implementasiones;
	public GTextoComodinSimple gc_puntos_de_extension;
	
	protected Button BDiagonal;
	protected Button BLateral;
	protected Button BDiagonalLateral;
	protected Button BNulo;
	protected GRecurso gr;

	/**
	 * Assigns neither nodo nor clasificador, so the classifier and its helpers must be supplied
	 * elsewhere before any tab is built, and perfil normally comes out null.
	 */
	public DialogoDeClasificador(Shell shell, int style, IPizarra piza) {
		super(shell, style); 
		// The board is cast to Pizarra, so any other IPizarra implementation fails here with a
		// ClassCastException.
		this.pizarra = (Pizarra)piza;
		this.perfil = clasificador != null ? clasificador.getPerfil():null;
	}

	public DialogoDeClasificador(Shell shell, int style, Nodo nodo, IPizarra piza) {
		super(shell, style);
		this.nodo = nodo;		
		// The node's graph object must be an AClasificador; it becomes both the edited classifier
		// and the inherited tipo field.
		this.tipo = this.clasificador = (AClasificador)this.nodo.getGrafo();
		// Keeps the current name alignment so extraerDatosGenerales can write it back onto the
		// name line.
		this.alineacion = this.clasificador.getNombreEnLineaDeTexto().getAlineacion();
		// Records whether the classifier existed before this dialog opened; cancelar deletes the
		// node only when this is false.
		creado = clasificador.isCreado();
		// Each helper receives the classifier and this dialog, except the GRecurso, which gets the
		// node because extraerDocumentacion stores resources on the node.
		ga = new GAtributo(clasificador, this);
		go = new GOperacion(clasificador, this);
		gr = new GRecurso(nodo, this);
		gc_parametros_platilla = new GPlantilla(clasificador, this);
		gc_importaciones =new GImportaciones(clasificador, this);
		gc_extensiones = new GExtension(clasificador, this);
		gc_implementasiones = new GImplementacion(clasificador, this);
		gc_puntos_de_extension = new GPuntoDeExtension(clasificador, this);
		
		this.pizarra = (Pizarra)piza;
		this.perfil = clasificador.getPerfil();
	}
	
	/**
	 * Operations whose note links are still held. gestionarOperacion moves such a link to an equal
	 * operation that is added back, and extraerOperaciones deletes the links of those still left
	 * here.
	 */
	protected List<Operacion> operacionesRemovidasConEnlaceABordo = new ArrayList<Operacion>();

	
	
	/**
	 * Resolves a tooltip key through the shared tooltips table, in the same way getEtiqueta
	 * resolves labels.
	 */
	protected String getTooltip(String cad){return MarcoDeTrabajoUML.tooltips.getString(cad);}
	
	@Override
	protected void dibujarImagenDeFondo(GC gc) {
		super.dibujarImagenDeFondo(gc);
		
		// Requires the board's artifact director to implement ILogueable; logo index 2 is
		// requested.
		Image imagen = ((ILogueable)pizarra.getDirectorDeArtefactos()).getLogo(2);
		gc.drawImage(imagen, publicidad.getSize().x - imagen.getBounds().width,
										0);		
	}
	
	/**
	 * The banner text is the label whose key is the edited classifier's simple class name, for
	 * example Clase for a Clase instance.
	 */
	protected String getTextoDePublicidad(){
		return getEtiqueta(sacarElNombreDelTipoQueDialoga());
	}
	
	/** Carga las hojas segun las caracteristicas a visualizar en esta instancia de dialogo*/
	protected void cargarHojasDelDialogo() {
			// Counts the tabs created so far, plus one for the drawing tab, to decide whether the
			// link tab is added.
			int testigo = 0;
			if ((this.caracteristicasVisibles & VER_GENERAL) == VER_GENERAL) { 
				// Every tab follows one pattern: create a composite in hojasDelDialgo, fill it
				// with the matching llenar method, then pass it to llenarItem with a localized
				// label and an icon. Tabs appear in the order of these blocks.
				Composite hojaGeneral = UI.ui.crearComposite(hojasDelDialgo, SWT.FLAT);
				this.llenarDialogoGeneral(hojaGeneral, CON_TEXTO);
				this.llenarItem(hojaGeneral,
						getEtiqueta("General"),
						MarcoDeTrabajoUML.albumDeUML.getImagen(
								"AIA_GaleriaGrafica_UML/tabs/general.png"));
				testigo++;
			}
			
			if ((this.caracteristicasVisibles & VER_ATRIBUTO) == VER_ATRIBUTO) { 
				Composite hojaDeAtributos = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeAtributo(hojaDeAtributos, clasificador);
				this.llenarItem(hojaDeAtributos, 
								getEtiqueta("Atributos"), 
							MarcoDeTrabajoUML.albumDeUML.getImagen(
									"AIA_GaleriaGrafica_UML/tabs/atributo.png"));
				testigo++;
			}
			
			if ((this.caracteristicasVisibles & VER_OPERACION) == VER_OPERACION) { 
				Composite hojaDeOperaciones = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeOperacion(hojaDeOperaciones, clasificador);				
				this.llenarItem(hojaDeOperaciones, 
								getEtiqueta("Operaciones"),
								MarcoDeTrabajoUML.albumDeUML.getImagen(
										"AIA_GaleriaGrafica_UML/tabs/operacion.png"));
				testigo++;
			}	
			
			if ((this.caracteristicasVisibles & VER_PARAMETRO_PLANTILLA) == VER_PARAMETRO_PLANTILLA) { 
				Composite hojaDeParametrosPlantilla = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeParametrosPlantilla(hojaDeParametrosPlantilla);
				this.llenarItem(hojaDeParametrosPlantilla, 
								getEtiqueta("ParametrosPlantilla"),
								MarcoDeTrabajoUML.albumDeUML.getImagen(
								"AIA_GaleriaGrafica_UML/tabs/parametro.png"));
				testigo++;
			}
			
			// Extensions and implementations are placed before imports although their flags are
			// larger, so tab order follows this code, not the bit values.
			if ((this.caracteristicasVisibles & VER_EXTENSIONES) == VER_EXTENSIONES) { 
				Composite hojaDeImportaciones = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeExtensiones(hojaDeImportaciones);
				this.llenarItem(hojaDeImportaciones,
								getEtiqueta("Extensiones"), 
								MarcoDeTrabajoUML.albumDeUML.getImagen(
								"AIA_GaleriaGrafica_UML/tabs/extensiones.png"));
				testigo++;
			}
			
			if ((this.caracteristicasVisibles & VER_IMPLEMENTACIONES) == VER_IMPLEMENTACIONES) { 
				Composite hojaDeImportaciones = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeImplementasiones(hojaDeImportaciones);
				this.llenarItem(hojaDeImportaciones, 
								getEtiqueta("Implementaciones"), 
								MarcoDeTrabajoUML.albumDeUML.getImagen(
								"AIA_GaleriaGrafica_UML/tabs/implementaciones.png"));
				testigo++;
			}
			
			if ((this.caracteristicasVisibles & VER_IMPORTACIONES) == VER_IMPORTACIONES) {
				Composite hojaDeImportaciones = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeImportaciones(hojaDeImportaciones);
				this.llenarItem(hojaDeImportaciones, 
								getEtiqueta("Importaciones"), 
								MarcoDeTrabajoUML.albumDeUML.getImagen(
								"AIA_GaleriaGrafica_UML/tabs/importaciones.png"));
				testigo++;
			}
		
			if ((this.caracteristicasVisibles & VER_PUNTO_DE_EXTENSION) == VER_PUNTO_DE_EXTENSION) {
				Composite hojaDePuntosDeExtension = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDePuntosDeExtension(hojaDePuntosDeExtension);
				this.llenarItem(hojaDePuntosDeExtension, 
								getEtiqueta("PuntosDeExtension"), 
								MarcoDeTrabajoUML.albumDeUML.getImagen(
								"AIA_GaleriaGrafica_UML/tabs/parametro.png"));
				testigo++;
			}
			
			if ((this.caracteristicasVisibles & VER_PERFILES) == VER_PERFILES) {
				Composite hojaDePerfiles = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				// The profile tab receives a fixed caption, the classifier's simple class name and
				// the classifier itself.
				this.llenarDialogoDePerfiles (hojaDePerfiles, "Perfil sobre UML", sacarElNombreDelTipoQueDialoga(), 
																		this.clasificador);
				this.llenarItem(hojaDePerfiles, 
						getEtiqueta("Perfiles"), 
						 Album.rastrearImagen("AIA_GaleriaGrafica_GUI/comandos/perfiles.png"));
				testigo++;
			}
			
			if ((this.caracteristicasVisibles & VER_RECURSOS) == VER_RECURSOS) { 
				Composite hojaDeRecursos = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeRecursos(hojaDeRecursos, sacarElNombreDelTipoQueDialoga());
				this.llenarItem(hojaDeRecursos, 
								getEtiqueta("Recursos"),
								albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/recursos/recursos.png"));
				testigo++;
			}
					
			// The drawing tab is counted now but built last, after the link tab. With only
			// VER_DIBUJO set, testigo is 1 and no link tab is made; with VER_GENERAL and
			// VER_DIBUJO, testigo is 2 and the link tab is added.
			testigo += ((this.caracteristicasVisibles & VER_DIBUJO) == VER_DIBUJO)?1:0;
			
			// La hoja de enlazables se omite cuando hay exactamente una hoja
			if (clasificador instanceof IContenedorDeTrazadorRastreador && testigo != 1){
				Composite hojaDeLLamablesYVisores = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				llenarDialogoDeLLamablesYVisores(hojaDeLLamablesYVisores);
				this.llenarItem(hojaDeLLamablesYVisores, 
						getEtiqueta("Enlazable"),
						Album.rastrearImagen("AIA_GaleriaGrafica_GUI/comandos/enlazable.png"));					
			}
			
			
			// Built after the link tab so the drawing tab is always last.
			if ((this.caracteristicasVisibles & VER_DIBUJO) == VER_DIBUJO) { 
				Composite hojaDeDibujo = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
				this.llenarDialogoDeDibujo(hojaDeDibujo, clasificador);				
				this.llenarItem(hojaDeDibujo, 
								getEtiqueta("Dibujo"),
								MarcoDeTrabajoUML.albumDeUML.getImagen(
										"AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
			}
	}
	
 	/**
 	 * Copies the General tab's widgets into the classifier. CEstereotipo, TAutor, TVersion and
 	 * BNombreEnrutado are read without null checks, so the General tab must have been built.
 	 */
 	protected void extraerDatosGenerales(){
		
		// The stereotype line is added whenever any of the three fields has text, even when the
		// stereotype itself is empty, so it always sits at index 0 where ponerEstereotipo reads
		// it. For example, an empty stereotype with author text A gives ['', A].
		estereotipoValorRotulado = new Vector();
		if(CEstereotipo.getText().length() > 0 || TAutor.getText().length() > 0 || TVersion.getText().length() > 0)
			estereotipoValorRotulado.add(new LineaDeTexto(CEstereotipo.getText(), null, (byte)6));
		
		if(TAutor.getText().length() >0)
			estereotipoValorRotulado.add(new LineaDeTexto (TAutor.getText(), null, (byte)6));
		if(TVersion.getText().length() > 0)
			estereotipoValorRotulado .add(new LineaDeTexto (TVersion.getText(), null, (byte)6));
		clasificador.setEstereotipoValorRotulado(estereotipoValorRotulado);
		
		// The combo wins when both fields are filled, because its branch runs second and
		// overwrites the name. The emptiness check uses the untrimmed text, so a name of only
		// spaces is stored as an empty string.
		if ((TNombreDelTipo!=null && TNombreDelTipo.getText().length() > 0) ||
				(	 CNombreDelTipo!=null && CNombreDelTipo.getText().length() > 0)) {
			
			if(TNombreDelTipo!=null && TNombreDelTipo.getText().length() > 0){
				clasificador.setNombreSimple(TNombreDelTipo.getText().trim());
				clasificador.getNombreEnLineaDeTexto().setTexto(TNombreDelTipo.getText().trim());
			}
			if (CNombreDelTipo!=null && CNombreDelTipo.getText().length() > 0){
				clasificador.setNombreSimple(CNombreDelTipo.getText().trim());
				clasificador.getNombreEnLineaDeTexto().setTexto(CNombreDelTipo.getText().trim());
			}
		}
		else
			clasificador.setNombreSimple("Nombre");
		
		if(BAbstractoDeClasificador != null)
			clasificador.setAbstracto(BAbstractoDeClasificador.getSelection());
		
		if(BHojaDeClasificador != null)
			clasificador.setHoja(BHojaDeClasificador.getSelection());
		
		if(BVisibilidadDeContenedor != null)
			clasificador.getContenedor().setVisible(BVisibilidadDeContenedor.getSelection());
		
		if(BEditabilidadDeContenedor != null)
			clasificador.getContenedor().setEditable(BEditabilidadDeContenedor.getSelection());
				
			// Runs whatever the checks above found, so BNombreEnrutado must exist; the alignment
			// saved by the constructor is written back here.
			clasificador.setEnrutadoElNombre(BNombreEnrutado.getSelection());
			clasificador.getNombreEnLineaDeTexto().setAlineacion(this.alineacion);
		
	}
	
	@SuppressWarnings("unchecked")
	protected void extraerAtributos(){ 
		
		// Rebuilds each attribute's signature line: a new empty line gets an attribute verifier
		// and the old line's visibility, and is then filled by firmar(). Afterwards the
		// classifier's structure is replaced by the helper's list.
		for(int i = 0; i < ((GAtributo)ga).atributos.size(); i++){
			Atributo atributo = (Atributo)((GAtributo)ga).atributos.get(i);
			IModificadorDeTexto mt = null;
			// For iconizable features the modifier uses the visibility image named after the
			// access value, so an access value X gives AIA_GaleriaGrafica_UML/visibilidad/X.png;
			// otherwise no modifier is attached.
			if(AClasificador.isCaracteristicaIconizable()){
				String rutaDeVisivilidad = "AIA_GaleriaGrafica_UML/visibilidad/" +
				atributo.getAcceso() + ".png";
				mt = new ModificadorConImagenYColor(
					rutaDeVisivilidad,
					MarcoDeTrabajoUML.albumDeUML,
					!(clasificador instanceof Sistema),
					MarcoDeTrabajoUML.portaColoreador);
			}
			
			LineaDeTexto lt = new LineaDeTexto("", null,
				(byte)6, mt);
			lt.setVerificador(new VerificadorDeAtributo(atributo));
			// Visibility is read from the old signature before setFirma replaces it, so these two
			// calls cannot swap places.
			lt.setVisible(atributo.getFirma().isVisible());
			atributo.setFirma(lt);
			atributo.firmar();
		}
		clasificador.setEstructura((List)((GAtributo)ga).atributos);
	}
	
	@SuppressWarnings("unchecked")
	protected void reubicarEnlaceDeUnaOpeacionRecargada(Operacion operacion) {
		
		// For each stored operation equal to the given one, finds the note at either end of its
		// link, copies the new operation's code into it and moves the link over. Matches are
		// collected here and removed after the loop, because removing inside the for-each would
		// throw ConcurrentModificationException.
		List removidas = new ArrayList();
		
		for(Operacion o_i : operacionesRemovidasConEnlaceABordo)
			if(o_i.isIgual(operacion)){

				Nota nota = null;
				
				// The link's source end is checked before its target end.
				if(o_i.getEnlace().getNodoFuente().getGrafo() instanceof Nota)
					nota = (Nota)o_i.getEnlace().getNodoFuente().getGrafo();
				else  if(o_i.getEnlace().getNodoObjetivo().getGrafo() instanceof Nota)
					nota = (Nota)o_i.getEnlace().getNodoObjetivo().getGrafo();
			
				nota.setCodigo(operacion.getCodigo());
				
				operacion.setEnlace(o_i.getEnlace());
				removidas.add(o_i);
			}
		
		operacionesRemovidasConEnlaceABordo.removeAll(removidas);
	}
	
	protected void gestionarOperacion(Operacion operacion, boolean isEtiquetado, boolean _new){
		
		// Points the link back at this operation object, then lets a stored removed operation with
		// an equal signature hand over its link. After that the signature line is rebuilt as in
		// extraerAtributos.
		if(operacion.getEnlace() != null)
			// Si se ha removido y reinsertado la operacion entonces es necesario recalular el operacion que el enlace visual aputa
			operacion.getEnlace().setOperacionAlaQueApunta(operacion);
		
		if(this.operacionesRemovidasConEnlaceABordo != null)
			this.reubicarEnlaceDeUnaOpeacionRecargada(operacion);
		
		IModificadorDeTexto mt = null;
		// Labeled operations get no modifier. For iconizable features a new operation gets only a
		// colour modifier, and an existing one gets the visibility image plus colour.
		if(AClasificador.isCaracteristicaIconizable() && !isEtiquetado){
			if(_new)
				mt = new ModificadorConColor();
			else {
				String rutaDeVisivilidad = "AIA_GaleriaGrafica_UML/visibilidad/"+ operacion.getAcceso() + ".png";
				mt = new ModificadorConImagenYColor(
						rutaDeVisivilidad,
						MarcoDeTrabajoUML.albumDeUML,
						!(clasificador instanceof Sistema),
						MarcoDeTrabajoUML.portaColoreador);
			}
		}
			
		LineaDeTexto lt = new LineaDeTexto("", null, (byte)6, mt);
		lt.setVisible(operacion.getFirma().isVisible());
		operacion.setFirma(lt);
		operacion.firmar();
	}
	
	@SuppressWarnings("unchecked")
	protected void extraerOperaciones(){ 
		
		// Operations flagged esDeUnSuper are skipped, so inherited ones listed in the table are
		// not written into the classifier's behaviour.
		List operacionesSinLasDelSuper = new ArrayList();
		
		for(Operacion operacion_i : (List<Operacion>)go.operaciones) 
			if(!operacion_i.esDeUnSuper){	
				
				// _new is false here, so every kept operation takes the image modifier when
				// features are iconizable and it is not labeled.
				gestionarOperacion(operacion_i, operacion_i.isEtiquetado(), false);
				operacionesSinLasDelSuper.add(operacion_i);
			}
		
		// Runs after all kept operations were processed, so only removed operations that found no
		// equal replacement have their note links deleted.
		for(Operacion o_i : this.operacionesRemovidasConEnlaceABordo)
			Operacion.borrarPosibleEnlaceANota(this.pizarra, o_i);
		
		if(this.clasificador != null)
			this.clasificador.setComportamiento(operacionesSinLasDelSuper);
	}
	
	@SuppressWarnings("unchecked")
	protected void extraerParametrosPlantilla(){
			
		List nuevosParametrosPlantilla = new ArrayList();
		// Only each entry's text is copied into a new line, so the classifier receives its own
		// LineaDeTexto objects rather than the dialog's.
		for(int i = 0; i < gc_parametros_platilla.parametrosComodin.size(); i++)
			nuevosParametrosPlantilla.add(new LineaDeTexto(
						((LineaDeTexto)gc_parametros_platilla.parametrosComodin.get(i)).getTexto(),
						null, (byte)6));
		
		this.clasificador.setPlantilla(nuevosParametrosPlantilla);
	}
	
	@SuppressWarnings("unchecked")
	protected void extraerImportaciones(){
		
		List<String> nuevosParametrosPlantilla = new ArrayList<String>();
		
		// Each import entry is stored as its signature text, giving a list of plain strings.
		for(int i = 0; i < gc_importaciones.parametrosComodin.size(); i++)
			nuevosParametrosPlantilla.add(((IFirmable)gc_importaciones.parametrosComodin.get(i)).getFirma().getTexto());

		this.clasificador.setImportaciones(nuevosParametrosPlantilla);
	}
	
	@SuppressWarnings("unchecked")
	protected void extraerExtensiones() {
		// The values of the helper's parametrosComodin are copied into a new list, which then
		// replaces the classifier's extensions.
		clasificador.setExtensiones(new ArrayList( gc_extensiones.parametrosComodin.values()));
	}
	
	/**
	 * Casts the classifier to Clase, so VER_IMPLEMENTACIONES should only be set when a Clase is
	 * edited.
	 */
	@SuppressWarnings("unchecked")
	protected void extraerImplementaciones() {
		((Clase)clasificador).setImplementaciones(new ArrayList( gc_implementasiones.parametrosComodin.values()));
	}
	
	protected void extraerPuntosDeExtension() {
	}
	
	protected void cancelar(){
		
		// Only a classifier that was new when the dialog opened is removed; an existing one is
		// left as it was. The board holding the classifier's visual container is preferred, and
		// the dialog's own board is the fallback.
		if(!creado){
			Pizarrita pizarrita = (Pizarrita)clasificador.getElementoVisualEnElQueEstaContenido();
			
			if(pizarrita != null)
				pizarrita.getPizarra().borrarNodoCancelado(nodo);
			else if(pizarra != null) 
				pizarra.borrarNodoCancelado(nodo);			

		}
			
	}
	
	protected void extraerInformacion() {
		// Runs the extraction steps in a fixed order, each only when its flag is set, then always
		// the documentation step. Last it marks the classifier created, so a later dialog treats
		// it as existing and cancelling no longer deletes it.
		if ((this.caracteristicasVisibles & VER_GENERAL) == VER_GENERAL)  this.extraerDatosGenerales();
			if ((this.caracteristicasVisibles & VER_DIBUJO) == VER_DIBUJO)  this.extraerDatosDeDibujo(clasificador);
		if ((this.caracteristicasVisibles & VER_ATRIBUTO) == VER_ATRIBUTO)   this.extraerAtributos();
		if ((this.caracteristicasVisibles & VER_OPERACION) == VER_OPERACION)  this.extraerOperaciones();
		if ((this.caracteristicasVisibles & VER_PARAMETRO_PLANTILLA) == VER_PARAMETRO_PLANTILLA)  
			this.extraerParametrosPlantilla();
		if ((this.caracteristicasVisibles & VER_IMPORTACIONES) == VER_IMPORTACIONES)
			this.extraerImportaciones();
		if ((this.caracteristicasVisibles & VER_EXTENSIONES) == VER_EXTENSIONES)
			this.extraerExtensiones();
		if ((this.caracteristicasVisibles & VER_IMPLEMENTACIONES) == VER_IMPLEMENTACIONES)
			this.extraerImplementaciones();
		if ((this.caracteristicasVisibles & VER_PUNTO_DE_EXTENSION) == VER_PUNTO_DE_EXTENSION)
			this.extraerPuntosDeExtension();
			
		this.extraerDocumentacion();
		clasificador.setCreado(true);
	}
	
	protected void extraerDocumentacion() {
		// Applies the dialog's profile only when one is set and it is a different object from the
		// classifier's current profile. The resource list is then stored on the node, which needs
		// the GRecurso built by the Nodo constructor.
		if(perfil!= null && (this.clasificador.getPerfil() != this.perfil))
			clasificador.setPerfil(perfil);
		
		nodo.setDocumentadores(gr.recursos);
	}
	
	protected void ponerNombreConTexto(Composite Nombre){
		// Default style for the name field: flat, multi-line, plus the dialog's OPCION flag.
		ponerNombreConTexto(Nombre, SWT.FLAT | SWT.MULTI | Dialogo.OPCION);
	}
	
	protected void ponerNombreConTexto(Composite Nombre, int opciones) {
		// Does nothing when the classifier has no name line. Otherwise it adds a label and a text
		// field pre-filled with the simple name, and verificarElNombre runs on every edit.
		nombre = clasificador.getNombreEnLineaDeTexto();
	
		if(nombre != null){
			UI.ui.crearLabel(Nombre, getEtiqueta("Nombre")).setLayoutData(new GridData());
			TNombreDelTipo = UI.ui.crearTextoEstilo(Nombre, clasificador.getNombreSimple(), opciones);
			TNombreDelTipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			TNombreDelTipo.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					verificarElNombre(TNombreDelTipo.getText());
				}
			});
		}
	}
	
	protected void ponerNombreConCombo(Group Nombre) {
		// Combo form of the name field. For a classifier not yet created, the combo is filled with
		// same-type classifiers from other boards so one of them can be taken over.
		nombre = clasificador.getNombreEnLineaDeTexto();
	    
		if (nombre != null) {
			UI.ui.crearLabel(Nombre, getEtiqueta("Nombre"));
			CNombreDelTipo = UI.ui.crearCombo(Nombre, SWT.FLAT | Dialogo.OPCION);
			CNombreDelTipo.setText(clasificador.getNombreSimple());
			CNombreDelTipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			if(!clasificador.isCreado()) llenarComboConTipoDeObjeto(CNombreDelTipo);
			
			CNombreDelTipo.addListener(SWT.Selection, e ->  OK.setEnabled(true));
			
			CNombreDelTipo.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					verificarElNombre(CNombreDelTipo.getText());
				}
			});
		}
	}
	
	@SuppressWarnings("unchecked")
	private void cargarLasCaracteristicas(AClasificador claseOinterface) {
		// Points the attribute and operation helpers at the newly chosen classifier and reloads
		// their tables from it; attributes are reloaded only for a Clase, operations always.
		if(claseOinterface instanceof Clase){
			((GAtributo)ga).clasificador = claseOinterface;
			tipo = (AClasificador)claseOinterface;
			
			// Each table is cleared before reloading so no rows from the previous classifier
			// remain.
			ga.tablaDeCaracterictica.removeAll();
			((GAtributo)ga).atributos = (List)claseOinterface.getEstructura();
			ga.cargarLaCaracteristicaComandable(((GAtributo)ga).atributos, ga.tablaDeCaracterictica);
		}
		
		go.clasificador = claseOinterface;
		tipo = (AClasificador)claseOinterface;
		go.tablaDeCaracterictica.removeAll();
		
		go.operaciones= claseOinterface.getComportamiento();
		go.cargarLaCaracteristicaComandable(go.operaciones, go.tablaDeCaracterictica);
	}
	
	private void llenarComboConTipoDeObjeto(Combo comboDeLasClases) {
		
		if (comboDeLasClases != null) {
			
		comboDeLasClases.addSelectionListener(new SelectionAdapter() {
			// Looked up once, while clasificador is still the classifier the dialog opened with,
			// and reused on later selections.
			Nodo nodoInterno = null; 
			public void widgetSelected(SelectionEvent arg) {	
								
				Combo combo = (Combo)arg.getSource();
				// An entry's routed name is the key under which its source Nodo was stored by
				// setData below.
				Nodo nodo = (Nodo)combo.getData(combo.getText());
				
				AClasificador clasificadorExterno = (AClasificador)nodo.getGrafo();
				int posX = clasificador.getPosicionX();
				int posY = clasificador.getPosicionY();
				// The chosen classifier's getCopia() result takes over the current classifier's
				// coordinates.
				AClasificador copia = (AClasificador)clasificadorExterno.getCopia();
				copia.setPosicionX(posX);
				copia.setPosicionY(posY);
				
				if(nodoInterno == null)
					nodoInterno = (Nodo) pizarra.getNodoDelElementoVisualDado(clasificador, null);
				
				List componentesAGrafo = nodoInterno.getComponentesAGrafo(); 
				clasificador = copia;
				// Index 0 of the node's component list is replaced by the copy and clasificador is
				// switched to it, so all later extraction writes into the copy.
				componentesAGrafo.set(0, copia);
	
				// setEnrutadoElNombre(true) is applied to the external classifier, not to the
				// copy.
				clasificadorExterno.setEnrutadoElNombre(true);
				cargarLasCaracteristicas(clasificador);
			}
		});
		
		 // Scans the board of every work frame other than this dialog's. Each AClasificador that
		 // is an instance of the edited classifier's class (subclasses included) and is not
		 // already on this board is offered under its routed name; entries sharing a routed name
		 // share one data key, so the later node wins.
		 for(MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
				 Pizarra pizarra_i = mt.getMarcoGrafico().getPizarra();
				 
			 if(pizarra != null && pizarra != pizarra_i){
					List<Nodo> nodos = pizarra_i.getNodos();
					
					for(int j = 0; j < nodos.size(); j++)						
						if(nodos.get(j).getGrafo() instanceof AClasificador){ 
							AClasificador grafo = (AClasificador)nodos.get(j).getGrafo();
							if(clasificador.getClass().isInstance(grafo)
									&& pizarra.getNodoDelElementoVisualDado(grafo, null) == null){
								comboDeLasClases.add( grafo.getNombreEnrutado());
								comboDeLasClases.setData(grafo.getNombreEnrutado(), nodos.get(j));
							}
						}
				}
		 }
		}
	}

	/**
	 * Pre-fills the combo from index 0 of the stored list, which extraerDatosGenerales keeps as
	 * the stereotype line. It then offers each stereotype known for this classifier's simple class
	 * name, wrapped in the Estereotipo's start and end markers.
	 */
	protected void ponerEstereotipo(Composite Nombre) {
		UI.ui.crearLabel(Nombre, getEtiqueta("Estereotipo"));
		CEstereotipo = UI.ui.crearCombo(Nombre, SWT.FLAT | SWT.DROP_DOWN | Dialogo.OPCION);
		if(clasificador.getEstereotipoValorRotulado().size() > 0){
			LineaDeTexto estereotipo = (LineaDeTexto)clasificador.getEstereotipoValorRotulado().get(0);
			CEstereotipo.setText(estereotipo.getTexto());
		}
		
		// A throwaway Estereotipo is built only to query the name list and the delimiters.
		Estereotipo estereotipo = new Estereotipo(null, (byte)0);
		List<String> lista = estereotipo.getEstereotipos(sacarElNombreDelTipoQueDialoga());
		

		for(int i = 0;  i < lista.size(); i++)
			CEstereotipo.add(estereotipo.getInicio() + lista.get(i) + estereotipo.getFin());
		
		CEstereotipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}
	
	/**
	 * Values for llenarDialogoGeneral's tipoDeNombre; any other value creates neither name widget.
	 */
	public static int  CON_COMBO = 1;
	public static int  CON_TEXTO = 2;
	
	/**
	 * Adds an empty label so the new composite lands in the next cell, then a three-column
	 * composite holding the Simple and Enrutado radios. The composite is returned so
	 * ponerPropiedadesDelNombre3 can fill its free third column.
	 */
	protected Composite ponerPropiedadesDelNombre2(Composite Nombre){
		UI.ui.crearLabel(Nombre, "");
		Composite c = UI.ui.crearComposite(Nombre, SWT.FLAT);
		GridLayout gl = new GridLayout(3, true);
		gl.marginLeft = 0;
		gl.marginLeft = 0;
		gl.marginWidth = 0;
		c.setLayout(gl);
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		BNombreSimple = UI.ui.crearBoton(c, getEtiqueta("Simple"), SWT.RADIO);
		BNombreEnrutado =  UI.ui.crearBoton(c,getEtiqueta("Enrutado"), SWT.RADIO);
		BNombreEnrutado.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	
		// Exactly one radio starts selected, based on the classifier's routed-name flag;
		// extraerDatosGenerales reads only BNombreEnrutado.
		if (clasificador.isEnrutadoElNombre())
			BNombreEnrutado.setSelection(true);
		else
			BNombreSimple.setSelection(true);			
		
		return c;
	}
	
	protected void ponerPropiedadesDelNombre3(Composite Nombre){
		Composite c = ponerPropiedadesDelNombre2(Nombre);
		// The check box starts selected and runs verificarElNombre on the current name each time
		// it is toggled.
		BNombreVerificable = UI.ui.crearBoton(c, "Verifcable", SWT.CHECK );
		BNombreVerificable.setSelection(true);	
		BNombreVerificable.addListener(SWT.Selection, e -> verificarElNombre(obtenerNombre()));
	}
	
	protected void ponerGrupoDeModificadores(Composite c)	{
		Group GModificadores = UI.ui.crearAgrupacion(c, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta(
																					"Modificadores"), 2, true);
		
		BAbstractoDeClasificador = UI.ui.crearBoton(GModificadores, getEtiqueta("Abstracta"), SWT.CHECK);
		// The stored abstract and leaf flags are shown only when the name line has text; for an
		// unnamed classifier both boxes start unchecked.
		if(nombre.getTexto().length() > 0)
			BAbstractoDeClasificador.setSelection(clasificador.isAbstracto());
		BAbstractoDeClasificador.setLayoutData(new GridData(GridData.FILL_BOTH));
	 
		BHojaDeClasificador = UI.ui.crearBoton(GModificadores, getEtiqueta("Hoja"), SWT.CHECK);
		if(nombre.getTexto().length() > 0)
			BHojaDeClasificador.setSelection(clasificador.isHoja());
		BHojaDeClasificador.setLayoutData(new GridData(GridData.FILL_BOTH));
	}
	
	protected void ponerGrupoDeContenedor(Composite c){
		Group GContenedor = UI.ui.crearAgrupacion(c, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Contenedor"), 2, true);
		
		// Both boxes start from the classifier container's visible and editable flags, and
		// extraerDatosGenerales writes them back.
		BVisibilidadDeContenedor = UI.ui.crearBoton(GContenedor, getEtiqueta("Visible"), SWT.CHECK | SWT.FLAT);
		BVisibilidadDeContenedor.setSelection(clasificador.getContenedor().isVisible());
		BVisibilidadDeContenedor.setLayoutData(new GridData(GridData.FILL_BOTH));
	
		BEditabilidadDeContenedor = UI.ui.crearBoton(GContenedor, getEtiqueta("Editable"), SWT.CHECK | SWT.FLAT);
		BEditabilidadDeContenedor.setSelection(clasificador.getContenedor().isEditable());		
		BEditabilidadDeContenedor.setLayoutData(new GridData(GridData.FILL_BOTH));
	}
	
	protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) {
		
		Composite CClase = UI.ui.crearSeccion(padre, getEtiqueta("Clase"),
				1, true)[1];
		
		Group GNombre = UI.ui.crearAgrupacion(CClase, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Datos"), 2, false);
		
		if(tipoDeNombre == CON_COMBO)
			ponerNombreConCombo(GNombre);
		
		if(tipoDeNombre == CON_TEXTO)
			ponerNombreConTexto(GNombre);
		
	
		ponerPropiedadesDelNombre3(GNombre);
		ponerEstereotipo(GNombre);
	
		Composite c = UI.ui.crearComposite(CClase, SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout gl = new GridLayout(2, true); 
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		c.setLayout(gl);
		
		ponerGrupoDeModificadores(c);
		ponerGrupoDeContenedor(c);
		
		ponerCopyright(CClase, clasificador.getEstereotipoValorRotulado(), true);
		ponerEtiquetaDeMensaje(padre);
	  }

	protected void llenarDialogoDeOperacion(Composite padre, AClasificador clasificador) {
		// Each feature tab makes the same three helper calls in order: the specification group,
		// the replace and add buttons, then the list filled from the classifier.
		go.crearGrupoDeEspecificacionDeOperacion(padre, getEtiqueta("Operacion"));
		go.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		go.llenarGrupoDeOperacionesDelClasificador(padre, clasificador, go, pizarra);
	}

	protected void llenarDialogoDeAtributo(Composite padre, AClasificador clasificador) {
		ga.crearGrupoDeEspecificacionDeAtributos(padre, getEtiqueta("Atributo"));
		ga.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		ga.llenarGrupoDeAtributosDelClasificador(padre, clasificador);
	}

	protected void llenarDialogoDeParametrosPlantilla(Composite padre) {
		gc_parametros_platilla.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Plantilla"));
		gc_parametros_platilla.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_parametros_platilla.llenarGrupoDeTextoComodin(padre, getEtiqueta("Plantillas"));
	}
	
	protected void llenarDialogoDeImportaciones(Composite padre) {
		gc_importaciones.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Importacion"));
		gc_importaciones.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_importaciones.llenarGrupoDeTextoComodin(padre, getEtiqueta("Importaciones"));
	}
	
	private void llenarDialogoDeExtensiones(Composite padre) {
		gc_extensiones.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Extension"));
		gc_extensiones.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_extensiones.llenarGrupoDeTextoComodin(padre, getEtiqueta("Extensiones"));		
	}
	
	private void llenarDialogoDeImplementasiones(Composite padre) {
		gc_implementasiones.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("Implementacion"));
		gc_implementasiones.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_implementasiones.llenarGrupoDeTextoComodin(padre, getEtiqueta("Implementaciones"));		
	}
	
	protected void llenarDialogoDePuntosDeExtension(Composite padre) {
		gc_puntos_de_extension.craerGrupoDeEspecificacionDeTextoComodin(padre, getEtiqueta("PuntoDeExtension"));
		gc_puntos_de_extension.crearBotonesDeRemplazarAdicionarCaracteristica(padre, null);
		gc_puntos_de_extension.llenarGrupoDeTextoComodin(padre, getEtiqueta("PuntosDeExtension"));		
	}

	protected void llenarDialogoDeRecursos(Composite hojaDeRecursos, String sacarElNombreDelElementoQueDialoga) {
		// Resources are loaded from the node rather than the classifier, matching
		// extraerDocumentacion, which stores them back on the node.
		gr.crearGrupoDeEspecificacionDeRecursos(hojaDeRecursos, "recurso");
		gr.crearBotonesDeRemplazarAdicionarCaracteristica(hojaDeRecursos, null);
		gr.llenarGrupoDeRecursosDelClasificador(hojaDeRecursos, nodo);
	}
	
	protected String getEtiqueta(String cad){return MarcoDeTrabajoUML.etiquetas.getString(cad);}

	public void setCaracteristicasVisibles(int caracteristicasVisibles) {
 		// Call before the tabs are built; changing it afterwards makes extraerInformacion test
 		// flags for tabs that may not exist.
 		this.caracteristicasVisibles = caracteristicasVisibles;
	}
	
	/**
	 * Used as the key for labels, stereotypes and profiles, so each classifier subclass looks up
	 * its own entries.
	 */
	protected String sacarElNombreDelTipoQueDialoga(){return clasificador.getClass().getSimpleName();}
	
	/**
	 * Every graphic frame is accepted, and each is shown with its own icon.
	 */
	public boolean puedeVerEsteMarcoGrafico(MarcoGrafico mg){return true;}
	public Image getImagen(MarcoGrafico mg){return mg.getIcono();}
	protected Table llenarDialogoDeLLamablesYVisores(Composite padre) {
		// Builds the link tab through a MirableLLamable bound to the board, the classifier and
		// this dialog, passing 3 through unchanged.
		return new MirableLLamable(
				pizarra, 
				clasificador, 
				this
				).llenarDialogoDeLLamablesYVisores(padre, 3);
	}
	
	protected void ponerEtiquetaDeMensaje(Composite padre){ 
		// Adds the message label through the parent class, then keeps its enclosing Section at the
		// bottom; FMensaje's parent must be a Section or the cast fails.
		super.ponerEtiquetaDeMensaje(padre, null);
		mantenerEtiquetaDeMensajeAlFinal((Section)FMensaje.getParent());
	}
}
