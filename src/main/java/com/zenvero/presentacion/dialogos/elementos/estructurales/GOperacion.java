/*
 * Builds and runs the SWT editor for a classifier's operations: one part edits a single operation
 * (visibility, name, return type, arguments, modifiers, scope, abstract flag, code and
 * documentation) and another lists the classifier's operations with add and replace buttons. On
 * construction the editor only creates empty lists and buffers; cargarCaracteristicas fills the
 * operation list with copies of the classifier's own operations and of public or protected ones
 * inherited through Clase extensions. armar turns the widget state into an Operacion, and cargar
 * pushes an Operacion back into the widgets. Renaming reruns a duplicate check, and removing an
 * operation unchecks any matching getter or setter box on the attribute table.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IExtension;
import com.gui.presentacion.marcoGrafico.dialogos.IArgumentable;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.ManejadorDeOperacion;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IAlcanzable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;

public class GOperacion extends GCaracteristica<Operacion> implements
											  IArgumentable {

  /**
   * Classifier being edited; it may be null, and then predefined operations and inherited ones are
   * not loaded.
   */
  public AClasificador clasificador;
  /**
   * Working copies of the classifier's operations plus inherited ones; the table and the
   * add/replace listener change this list, not the classifier.
   */
  public List          operaciones;
  /**
   * Parameters of the operation being edited; armar passes this list itself to the new operation,
   * so a fresh list is created after each add or replace.
   */
  public List          argumentos;
  
  public Combo		      CVisibilidad;
  public Combo         CNombreDeOperacion;
  public Combo		      CTipoDeRetorno;
  /**
   * True when the first return-type entry or a loaded constructor turned the form into constructor
   * mode; armar copies it into the operation.
   */
  public boolean	      esConstructor;

  public Table         TblArgumento;
  protected DialogoDeParametro dialogoDeArgumento;
  public Combo		      CModificadores;
  public Button     BAlcanceDeClasificadorParaOperacion;
  public Button		      BAbstractoDeOperacion;
  /**
   * Code and documentation buffers for the operation being edited, filled through the code dialog
   * or by cargar.
   */
  protected StringBuffer	codigo;
  protected StringBuffer	documentacion;

  public GParametro    gPars;

  public GOperacion(AClasificador clasificador,DialogoDeClasificador dialClas) {
    super();
    this.clasificador = clasificador;
    this.dialClas     = dialClas;
    this.gPars        = new GParametro ();
    this.operaciones  = new ArrayList ();
    this.argumentos   = new ArrayList ();
    this.codigo       = new StringBuffer ();
    this.documentacion= new StringBuffer ();
  }

  /**
   * The section call returns an array of composites, and index 1 is used as the content area.
   * Visibility, name and return go first, then an expandable argument block spanning three
   * columns, then the properties block.
   */
  public void crearGrupoDeEspecificacionDeOperacion (Composite padre,String titulo) {
   Composite [] CNombre = UI.ui.crearSeccion (padre,titulo,3,false,false,false);
   crearGrupoDeVisibilidadNombreYRetorno(CNombre[1]);
   
   ExpandableComposite xc = UI.ui.crearExpandibleComposite(CNombre[1],this.getEtiqueta ("Argumentos"),2,false);
   xc.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,true,3,1));

   GridLayout gl = new GridLayout();
   gl.marginBottom = 0;

   xc.setLayout(gl);
   xc.setClient(this.gPars.llenarGrupoDeParametrosDeLaOperacion(xc,this));

   this.crearGrupoDeModificadoresAlcanceYCodigo(CNombre[1],true);
  }
 
  protected void crearGrupoDeVisibilidadNombreYRetorno(Composite GNombre) {
   this.crearGrupoDeVisibilidad(GNombre);
   this.crearGrupoDeNombreDeOperacionConComboDeOperacionesPredefinidas (GNombre);
   this.crearGrupoDeRetorno(GNombre);
  }

  private void crearGrupoDeVisibilidad(Composite Nombre) {
    // Offers the four UML visibility symbols and starts on public.
    CVisibilidad = UI.ui.crearComboAgrupado (Nombre,SWT.FLAT,new GridData(),this.getEtiqueta ("Visibilidad"),SWT.FLAT,new String [] {"+","#","-","~"});
    CVisibilidad.setText ("+");
  }
  
  /**
   * Picking index 0 of the return combo puts the form into constructor mode. The name is forced to
   * the classifier's simple name and locked. Any other index unlocks the name, but it keeps
   * whatever text it had.
   */
  protected void ponerContructor (Event e) {
	  if (CTipoDeRetorno.getSelectionIndex () == 0) {
		  CNombreDeOperacion.setText (this.clasificador.getNombreSimple ());
		  CNombreDeOperacion.setEnabled  (false);
		  esConstructor   = true;
	  } else {
		  CNombreDeOperacion.setEnabled  (true);
		  esConstructor   = false;
	  }
  }
  
  private void crearGrupoDeRetorno(Composite Nombre) {
    CTipoDeRetorno = UI.ui.crearComboAgrupado (Nombre,SWT.FLAT,new GridData(),this.getEtiqueta ("Retorno"),SWT.FLAT);
    CTipoDeRetorno.setText ("void");
    // Template wildcard parameters are offered as types only when a classifier dialog exists.
    this.llenarComboConTipoDeDato (CTipoDeRetorno,dialClas!=null?((DialogoDeClasificador)dialClas).gc_parametros_platilla.parametrosComodin:null,true);
    CTipoDeRetorno.setLayoutData (new GridData(GridData.FILL_BOTH));
    CTipoDeRetorno.addListener (SWT.Selection,e-> {ponerContructor (e);});
  }
  
  /**
   * Removes the row's data from the list. An Operacion that still carries an Enlace is also
   * recorded in the dialog's operacionesRemovidasConEnlaceABordo list, so the dialog can deal with
   * the link later.
   */
  protected Object removerCaracteristicaBorrable (List caracteristicas,Table tabla,TableItem item) {
	  Object    dato  = item.getData   ();
	  caracteristicas.remove (dato);	  
	  if (dato instanceof Operacion) {
		  if (((Operacion)dato).getEnlace () != null) {
			  ((DialogoDeClasificador)dialClas).operacionesRemovidasConEnlaceABordo.add ((Operacion) dato);
		  }
	  }	  
	  return dato;
  }
  
  public void llenarGrupoDeParametrosDeLaOperacion (Composite padre,IArgumentable arg) {
	  this.gPars.llenarGrupoDeParametrosDeLaOperacion (padre,arg);
  }
  
  protected int [] getOpcionesDeComando () {
    return new int [] {1,2,4,8,16};
  }
  
  /**
   * Order matters here: command options are loaded, the table is created, operations are copied
   * in, and only then does the table show gArgumentable's list. The add and replace buttons share
   * one listener, which tells them apart by the event widget.
   */
  public void llenarGrupoDeOperacionesDelClasificador (Composite padre,final AClasificador clasificador,final IArgumentable gArgumentable,final Pizarra pizarra) {
    Form FComportamiento = UI.ui.crearFormaEncuadrada (padre,this.getEtiqueta ("Comportamiento"));
    this.cargarOpcionesDeComnado ();
    this.tablaDeCaracterictica = crearTabla (FComportamiento.getBody ());
    this.cargarCaracteristicas   ();
    this.cargarLaCaracteristicaComandable (gArgumentable.getOperaciones (),this.tablaDeCaracterictica);
    if (this.BAgregar != null) {
      Listener listenerOperacion = new Listener () {
	
	// Adds the built operation, then resets the form and replaces the argument list. Without that,
	// the next operation would share its parameter list with the one just stored.
	private void agregando () {
	      Operacion operacion = (Operacion) armar ();
          agregarCaracteristicaComandable (operacion,gArgumentable.getOperaciones (),tablaDeCaracterictica,-1);
          inicializarInterface    ();
          borrarItems             (gArgumentable.getTablaDeArgumentos ());
          gArgumentable.inicializarArgumentos ();
	}
	
	// The new operation records the old signature text in remplazada. It takes over the old
	// Enlace, whose note code is set to a copy of the new code. For an Objeto, the matching
	// operations in incoming messages are updated as well.
	private void remplazando () {
		Operacion  operacion = (Operacion) armar ();
        Operacion operacionAnterior = (Operacion)itemACambiar.getData();
        operacion.remplazada = operacionAnterior.getFirma().getTexto();
        Enlace   en    = operacionAnterior.getEnlace ();
        if (en != null) {
          en.setOperacionAlaQueApunta(operacion);
          en.setCodigoAlaNota(new StringBuffer(operacion.getCodigo ()));
          operacion.setEnlace (en);
        }
        if (clasificador instanceof Objeto) { 
          cambiarOperacionEnLosMensajesQueLaPosean (operacion);
        }
        remplazarCaracteristicaComandable     (operacion,gArgumentable.getOperaciones (),tablaDeCaracterictica);
        inicializarInterface     ();
        borrarItems              (gArgumentable.getTablaDeArgumentos ());
        gArgumentable.inicializarArgumentos ();
	}
	
	@Override
	public void handleEvent (Event e) {
		if (e.widget == BAgregar) {
			agregando ();
		} else {
			remplazando ();
		}		
	}
	
    // Looks only at observer arcs that are MensajeTransformable and target this node, and gathers
    // their operations that isIgual reports equal to the given one.
    private List<Operacion> sacarLasMismasOperaciones (Nodo nodo,Operacion operacion) {
      List <Operacion> operaciones = new ArrayList <Operacion> ();
      for (Arco arco_i:nodo.getObservadores ()) {
	    if ((arco_i instanceof MensajeTransformable) && (((MensajeTransformable)arco_i).getNodoObjetivo () == nodo)) { 
	      for (Operacion operacion_i: (List<Operacion>)((MensajeTransformable)arco_i).getOperaciones ()) {
	        if (operacion_i.isIgual (operacion)) { 
	          operaciones.add (operacion_i);		
	        }
	      }
	    }
      }
      return operaciones;
    }
      
    // The changed operation is signed first, so its signature is current before it is compared and
    // copied. If the classifier has no node on the board, nothing is done. Labelled operations
    // only take the new name and are signed again; the others are parsed again from the changed
    // operation's UML text and documentation.
    private void cambiarOperacionEnLosMensajesQueLaPosean (Operacion operacionCambiada) {
	  operacionCambiada.firmar ();
      Nodo nodo  = (Nodo)pizarra.getNodoDelElementoVisualDado (clasificador,null); 
      if (nodo == null) { 
    	return; 
      }
      List <Operacion> operaciones = sacarLasMismasOperaciones (nodo,operacionCambiada);
      for (Operacion operacion:operaciones) { 
    	if (operacion.isEtiquetado ()) {
    	   operacion.setNombre (operacionCambiada.getNombre ());
    	   operacion.firmar ();
    	} else {
    	   operacion.cargarLaOperacionConsiderandoElStringConSintaxisDeUML(operacionCambiada.toString(),operacionCambiada.getDocumentacion());
    	}
      }
	}
    };
    
      this.BAgregar.addListener(SWT.Selection,listenerOperacion);
      this.BRemplazar.addListener(SWT.Selection,listenerOperacion);
    }
    // The name-change listener is installed only after the table is filled, so the duplicate check
    // sees the loaded operations.
    gArgumentable.crearEscuchaDeLaOperacion ();
    FMensaje = ponerMensaje (padre,this.getMensaje ());
  }

  protected String getMensaje () {
   return this.getEtiqueta ("Introduzca_operacion");
  }

  /**
   * Uses the simple class name of the classifier, for example ...estructurales.Clase gives Clase.
   * This name selects its entries in the operations file.
   */
  protected String sacarElNombreDelClasificadorQueDialoga () {
	 String nombre = this.clasificador.getClass ().getName ();
     return nombre.substring (nombre.lastIndexOf (".")+1);
  }
  
  /**
   * The path is relative to the working directory. External entities are turned off where the
   * parser allows it. If parsing fails, the error is printed and the handler is still asked for
   * its operations, so the caller gets whatever it gathered.
   */
  protected List getOperacionesDisponibles (String archivo) {
	 File file          = new File ("complementos/baseDeDatos/caracteristicasDisponibles",archivo);
	 SAXParserFactory  factory       = SAXParserFactory.newInstance();
	 try {
	  factory.setFeature ("http://xml.org/sax/features/external-general-entities",false);
	  factory.setFeature ("http://xml.org/sax/features/external-parameter-entities",false);
	 } catch (Exception e) {
	  // the parser may not support these features
	 }
	 ManejadorDeOperacion handler   = new ManejadorDeOperacion();
     SAXParser saxParser;
	 try {
	  saxParser = factory.newSAXParser();
	  saxParser.parse (file,handler);
     } catch (Exception e) {
      e.printStackTrace ();
      System.out.println ("no esta el archivo xml de estereotipos");
    }
    return handler.getOperaciones(this.sacarElNombreDelClasificadorQueDialoga());
  }    

  protected void cargarOperacionesPredefinidas () {
   // Each entry is a list whose element 0 is the shown name and element 1 a UML signature string.
   // Elements 2 and 3 are optional.
   final List operacionesDipsonibles = this.getOperacionesDisponibles ("operaciones.xml");
   int k = 0;
   for (Iterator i = operacionesDipsonibles.iterator();i.hasNext ();) {
     this.CNombreDeOperacion.add (((String)((List)i.next ()).get (0)),k++);
   }
   // The classifier's simple name goes last, as the constructor choice.
   if (this.clasificador != null) {
    this.CNombreDeOperacion.add (clasificador.getNombreSimple (),k);
   }
   this.CNombreDeOperacion.addSelectionListener (new SelectionAdapter ( ) {

     // Returns the first entry whose name matches, with missing elements as empty buffers, or
     // null. So choosing the appended classifier name loads nothing unless a predefined entry
     // shares that name.
     private StringBuffer [] obtenerDatosDeLaOperacionSolicitada (String nombre) {
       for (Iterator i = operacionesDipsonibles.iterator();i.hasNext ();) {
         List dato = (List)i.next ();
         if (dato.get (0).toString ().equals (nombre)) {
           StringBuffer cad2 = dato.size () > 2 ? new StringBuffer ((String)dato.get (2)):new StringBuffer ();
           StringBuffer cad3 = dato.size () > 3 ? new StringBuffer ((String)dato.get (3)):new StringBuffer ();
           return new StringBuffer [] {new StringBuffer ((String)dato.get (1)),cad2,cad3};
         }
       }
       return null;
     }

     private void cargarOperacion (StringBuffer [] cad) {
       if (cad != null) {
         Operacion operacion = Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeUML  (cad[0].toString(),cad[1],cad[2],null);
         cargar (operacion);
       }
     }

     // Choosing a predefined name builds an Operacion from its strings and loads it through
     // cargar, which replaces every field of the form.
     public void widgetSelected (SelectionEvent arg0) {
       cargarOperacion (obtenerDatosDeLaOperacionSolicitada (CNombreDeOperacion.getText ()));
     }

    });
  }

  private void crearGrupoDeNombreDeOperacionConComboDeOperacionesPredefinidas (Composite Nombre) {
   this.CNombreDeOperacion = UI.ui.crearComboAgrupado (Nombre,SWT.FLAT,new GridData(GridData.FILL_HORIZONTAL),this.getEtiqueta ("Nombre"),SWT.FLAT);
   if (this.clasificador != null) {
     this.cargarOperacionesPredefinidas ();
   }
  }
  
  /**
   * With an empty name it returns an operation that has only its classifier set. Passing true
   * keeps the code and documentation buffers, and the duplicate checks rely on this; false hands
   * the buffers to the operation and starts fresh ones for the next edit.
   */
  @Override
  public Operacion armar (boolean isDeExistencia) {
	Operacion operacion = new Operacion (this.clasificador);
	String textoVisibilidad = new String ();
    if (this.CNombreDeOperacion.getText ().length () > 0) {
      String text;
      // A one-character string hashes to its character value, so each case catches one symbol, and
      // equals guards against other text with the same hash. Unknown text leaves visibility unset
      // and the icon path empty.
      switch ((text = CVisibilidad.getText ()).hashCode ()) {
      case 35:
    	  if (!text.equals ("#")) break;
    	  operacion.setVisibilidad ("#");
    	  textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/protected.png";
    	  break;
      case 43:
          if (!text.equals ("+")) break;
        operacion.setVisibilidad ("+");
        textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/public.png";
        break;
      case 45:
          if (!text.equals ("-")) break;
    	operacion.setVisibilidad ("-");
    	textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/private.png";
    	break;
      case 126:
          if (!text.equals ("~")) break;
    	  operacion.setVisibilidad ("~");
    	  textoVisibilidad="AIA_GaleriaGrafica_UML/visibilidad/package.png";
      }
      operacion.setNombre (this.CNombreDeOperacion.getText ());
      operacion.setFirma (this.definirLineaDeTexto (textoVisibilidad,MarcoDeTrabajoUML.albumDeUML,null));
      operacion.setParametros  (this.argumentos);
      // An empty return type falls back to void.
      operacion.setRetorno (this.CTipoDeRetorno.getText ().length () > 0 ? this.CTipoDeRetorno.getText ():"void");
      operacion.setConstructor (this.esConstructor);
      operacion.setAlcanceDeClasificador (BAlcanceDeClasificadorParaOperacion.getSelection ());
      // For interfaces the checkbox is labelled Concreta, so its meaning is inverted: checked
      // gives a non-abstract operation.
      operacion.setAbstracta (!(clasificador instanceof Interface)?BAbstractoDeOperacion.getSelection():!BAbstractoDeOperacion.getSelection ());
      operacion.setPropiedades (this.CModificadores.getText ());
      operacion.setCodigo (codigo==null?new StringBuffer ():codigo);
      operacion.setDocumentacion (documentacion==null?new StringBuffer ():documentacion);
      if (!isDeExistencia) {
        this.codigo          = new StringBuffer ();
        this.documentacion   = new StringBuffer ();
      }
    }
    return operacion;
  }
  
  protected void crearGrupoDeModificadoresAlcanceYCodigo (Composite padre,boolean expandible) {
	  
 	// Properties block: modifiers, classifier scope and implementation, side by side in three
 	// equal columns.
 	ExpandableComposite xc           = UI.ui.crearExpandibleComposite(padre,this.getEtiqueta ("Propiedades"),2,expandible);
    Composite           AlcanceCodigo   = UI.ui.crearComposite(xc,SWT.FLAT);
    xc.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,false,3,1));
    
    GridLayout gl = new GridLayout ();
    gl.marginBottom = 0;
    
    xc.setLayout (gl);
    xc.setClient(AlcanceCodigo);
    AlcanceCodigo.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,true,3,1));
    
    gl = new GridLayout(3,true);
    gl.marginTop = 2;
    gl.marginHeight = 0;
    gl.marginBottom = 0;
    AlcanceCodigo.setLayout(gl);
    
	CModificadores                      = UI.ui.crearComboAgrupado (AlcanceCodigo, SWT.FLAT,new GridData(GridData.FILL_BOTH),this.getEtiqueta ("Modificadores"),SWT.FLAT,new String [] {"synchronized","guaranted","query","final"});
	// For interfaces the modifier and scope groups are disabled through their parent composite.
	CModificadores.getParent ().setEnabled (!(clasificador instanceof Interface));
	BAlcanceDeClasificadorParaOperacion = UI.ui.crearBotonAgrupado (AlcanceCodigo,SWT.FLAT,new GridData(GridData.FILL_BOTH),this.getEtiqueta ("Alcance"),this.getEtiqueta ("Clasificador"),SWT.CHECK);
	BAlcanceDeClasificadorParaOperacion.getParent ().setEnabled (!(clasificador instanceof Interface));
	
	Group GImplementacion               = UI.ui.crearAgrupacionDeCampo (AlcanceCodigo, SWT.FLAT,new GridData(GridData.FILL_BOTH),this.getEtiqueta ("Implementacion"),2,false);			
	BAbstractoDeOperacion = UI.ui.crearBoton (GImplementacion,this.getEtiqueta (!(clasificador instanceof Interface)?"Abstracta":"Concreta"),SWT.CHECK);
	BAbstractoDeOperacion.setLayoutData (new GridData(GridData.FILL_BOTH));
	BAbstractoDeOperacion.addListener (SWT.Selection,new Listener () {
	@Override
	public void handleEvent (Event event) {
      // The prompt appears only when the box is ticked and code already exists. For a class, OK
      // discards the code and Cancel unticks the box. For an interface, OK keeps the code and
      // Cancel leaves it ticked.
      if (BAbstractoDeOperacion.getSelection () && codigo.length () > 0) {
	    MessageBox mb    = new MessageBox (new Shell (),SWT.OK|SWT.CANCEL);
		mb.setMessage (!(clasificador instanceof Interface)?"no desea implementar":"desea Implementar");
		if (mb.open () == SWT.OK) {
		  codigo = !(clasificador instanceof Interface)?new StringBuffer ():codigo;
        } else {
		  BAbstractoDeOperacion.setSelection (clasificador instanceof Interface);
		}		
	  }
	}
	});
	
	ToolBar    barra = new ToolBar (GImplementacion,SWT.FLAT);
	UI.ui.adaptar (barra);
    GridData gd = new GridData ();
	gd.grabExcessHorizontalSpace=false;
	gd.horizontalAlignment = 16777224;
	barra.setLayoutData(gd);
    final ToolItem tl      = new ToolItem (barra,SWT.PUSH);
    tl.setImage (MarcoDeTrabajoUML.albumDeUML.getImagen ("AIA_GaleriaGrafica_UML/comandos/codigo.png"));
    // The code dialog starts from the current buffers, and its results replace them after mostrar.
    tl.addListener(SWT.Selection,Event-> {
		  DialogoDeCodigoYDocumentacionDeOperacion dcdo = new DialogoDeCodigoYDocumentacionDeOperacion(new Shell ());
		  dcdo.setCodigo (codigo);
		  dcdo.setDocumentacion (documentacion);
		  dcdo.mostrar ();
		  codigo        = dcdo.getCodigo       ();
		  documentacion = dcdo.getDocumentacion();
    });
	AlcanceCodigo.layout ();

  }

  /**
   * The argument table and list are rebuilt from scratch, and every parameter is added again
   * through gPars, so the table rows and argumentos stay matched.
   */
  protected void recargarParametros (List<Parametro> parametros) {
   this.gPars.borrarItems(this.TblArgumento);
   this.TblArgumento.removeAll ();
   this.argumentos = new ArrayList ();
   for (int i=0;i<parametros.size ();i++) {
	this.gPars.agregarCaracteristicaComandable (parametros.get (i),argumentos,this.TblArgumento,-1);
   }	
  }

  /**
   * Constructors show "new " when is_new holds and otherwise their name. Name and return type are
   * locked, and the return text is left untouched. The abstract box uses the same inversion for
   * interfaces as armar.
   */
  public void cargar (Operacion operacion) {
    this.recargarParametros (operacion.getParametros ());
    this.esConstructor = operacion.isConstructor ();
    if (this.esConstructor) {
     this.CNombreDeOperacion.setText (operacion.is_new ()?"new ":operacion.getNombre ());
     this.CNombreDeOperacion.setEnabled (false);
     this.CTipoDeRetorno.setEnabled (false);
    } else {
     this.CNombreDeOperacion.setText (operacion.getNombre ());
     this.CNombreDeOperacion.setEnabled (true);
     this.CTipoDeRetorno.setEnabled (true);
     this.CTipoDeRetorno.setText (operacion.getRetorno ());
    }
    CVisibilidad.setText             (operacion.getVisibilidad ());
    CModificadores.setText           (operacion.getPropiedades ());
    BAlcanceDeClasificadorParaOperacion.setSelection(operacion.isAlcanceDeClasificador ());
    this.BAbstractoDeOperacion.setSelection                 (!(clasificador instanceof Interface)?operacion.isAbstracta ():!operacion.isAbstracta ());
    // The form takes the operation's buffers, and the next armar(false) hands them on to the built
    // operation.
    this.codigo          = operacion.getCodigo ();
    this.documentacion   = operacion.getDocumentacion ();
  }
  
  @Override
  public void recargar (Operacion operacion) {
	  this.cargar (operacion);
  }

  @Override
  protected void darPropiedadesDeLaFuente(TableItem item, Table tabla,IAlcanzable caracteristica) {
   Font fuente = tabla.getFont();
   FontData[] fd = fuente.getFontData();
   if (caracteristica instanceof Operacion) {
    fd[0].setStyle(((Operacion)caracteristica).isAbstracta ()?fd[0].getStyle()|SWT.ITALIC:fd[0].getStyle()&~SWT.ITALIC);
   }
   // FontData portable no tiene subrayado: el alcance de clasificador no se marca en la fuente
   final Font fuenteNueva = new Font(null,fd);
   item.setFont(fuenteNueva);
   item.addDisposeListener(new DisposeListener () {
    public void widgetDisposed(DisposeEvent e) {
      (fuenteNueva).dispose();
    }
   });
  }
  
  /**
   * Returns null when no row is selected; otherwise it removes the selected row's data from the
   * list and the row from the table.
   */
  protected Object removerCaracteristicaArgumento (List caracteristicas,Table tabla) {
	  if (tabla.getSelectionIndex () < 0) { 
		 return null;
	  }
	  TableItem item    = tabla.getItem (tabla.getSelectionIndex ());
	  Object    dato    = item.getData   ();
	  caracteristicas.remove (dato);
	  tabla.remove (tabla.getSelectionIndex ());
	  return dato;
  }
  
  /**
   * For each attribute row, it builds the getter and setter that attribute would produce. If one
   * equals the removed operation, it unticks the matching box stored under botonget or botonset.
   * It does nothing when the attribute table was never created.
   */
  private void desseleccionarEnLosAtributosPosiblesOperacionesGetSet (Operacion operacionBorrada) {
	if (((DialogoDeClasificador)this.dialClas).ga.tablaDeCaracterictica != null) { 
	  for (int i=0;i<((DialogoDeClasificador)this.dialClas).ga.tablaDeCaracterictica.getItemCount ();i++) {
        TableItem item  = ((DialogoDeClasificador)this.dialClas).ga.tablaDeCaracterictica.getItem (i);
        Atributo  atributo =(Atributo)item.getData ();
        Operacion operacionSet = Operacion.construirSet (atributo);
        if (operacionSet.isIgual (operacionBorrada)) {
	      ((Button)item.getData ("botonset")).setSelection (false);
		}
		Operacion operacionGet = Operacion.construirGet (atributo);
		if (operacionGet.isIgual (operacionBorrada)) {
	      ((Button)item.getData ("botonget")).setSelection (false);
		}
	  }
	  return;
	}
  }

  @Override
  public void existeLaCaracteristica (List caracteristicas,Operacion caracteristica) {
    if (caracteristica != null) {
      this.desseleccionarEnLosAtributosPosiblesOperacionesGetSet (caracteristica);
    }
    this.existeLaCaracteristica (this.FMensaje,this.CNombreDeOperacion,caracteristicas,this.armar (true));
  }

  /**
   * Recurses through Clase extensions and adds copies of public and protected operations. Each
   * copy has the ancestor as context and is flagged esDeUnSuper.
   */
  protected void cargarSuper (Clase cls) {
    for (Operacion o:(List<Operacion>)(List)cls.getComportamiento ()) {
     if (o.esPublica () || o.esProtegida ()) {
      Operacion oc = (Operacion)o.getCopia ();
      oc.setContexto (cls);
      oc.esDeUnSuper= true;
      this.operaciones.add (oc);
     }
    }
    for (IExtension iex: cls.getExtensiones ()) {
     ICategoria clas = iex.getClasificador ();
     if (clas instanceof Clase) {
       this.cargarSuper ((Clase)clas);        
     }
    }
  }

  /**
   * Own operations are copied with their original Enlace, so link handling on replace still sees
   * it. Inherited ones follow. Each call appends, and it starts from an empty list only on the
   * first load.
   */
  public void cargarCaracteristicas () {
    if (this.clasificador != null) {
      for (Operacion o:(List<Operacion>)(List)this.clasificador.getComportamiento ()) {
        Operacion oc= (Operacion)o.getCopia  ();
        oc.setContexto (this.clasificador);
        oc.setEnlace   (o.getEnlace ());
        this.operaciones.add (oc);
      }
      for (IExtension iex: this.clasificador.getExtensiones ()) {
       ICategoria cls = iex.getClasificador ();
       if (cls instanceof Clase) {
         this.cargarSuper ((Clase)cls);
       }
      }
    }
  }

  /**
   * Resets the form for a new entry, removes the highlight from the row being replaced and forgets
   * it, so the next button press adds instead of replacing. Visibility and return text are not
   * reset.
   */
  public void inicializarInterface () {
	this.CNombreDeOperacion.setText ("");
	this.CTipoDeRetorno.setEnabled (true);
	this.BAbstractoDeOperacion.setSelection (false);
    this.BAlcanceDeClasificadorParaOperacion.setSelection (false);
    this.CModificadores.setText ("");
    if (this.itemACambiar != null && !this.itemACambiar.isDisposed ()) {
       this.itemACambiar.setBackground (LandF.SWT_BLANCO_REAL);
    }
    this.itemACambiar      = null;
  }

  public void setTablaDeArgumentos (Table tabla) {
    this.TblArgumento = tabla;
  }

  @Override
  public Table getTablaDeArgumentos () {
    return this.TblArgumento;
  }

  /**
   * Checks the current form against the operation list, with the message area and name combo as
   * feedback targets.
   */
  public boolean existeLaCaracteristica () {
   return this.existeLaCaracteristica (this.FMensaje,this.CNombreDeOperacion,operaciones,this.armar (true));
  }

  public void montarDialogoDeArgumento () {
   dialogoDeArgumento = new DialogoDeParametro (new Shell (),this);
   dialogoDeArgumento.mostrar ();
  }

  @Override
  public List getArgumentos () {
    return this.argumentos;
  }
  
  @Override
  public GParametro getgPars () {
	return this.gPars;  
  }

  @Override
  public List getOperaciones () {
    return this.operaciones;
  }
  
  @Override
  public void inicializarArgumentos () {
	this.argumentos = new ArrayList ();
  }
  
  @Override
  public void crearEscuchaDeLaOperacion () {
    // Runs on every edit of the name. It uses armar(true) so typing does not throw away the code
    // and documentation buffers.
    ModifyListener listenerDeOperacion = new ModifyListener () {
      public void modifyText(ModifyEvent e) {
      existeLaCaracteristica (FMensaje,CNombreDeOperacion,operaciones,armar (true));
    }
    };
    this.CNombreDeOperacion.addModifyListener (listenerDeOperacion);    
  }

  /**
   * Labels come from the framework's resource bundle, keyed by the given text.
   */
  protected String getEtiqueta (String cad) {
    return MarcoDeTrabajoUML.etiquetas.getString (cad);
  }

}
