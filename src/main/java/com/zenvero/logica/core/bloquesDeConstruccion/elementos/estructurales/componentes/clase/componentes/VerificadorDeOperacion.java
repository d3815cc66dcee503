/*
 * Checks text typed as an operation signature against the operation's owning classifier and, once
 * the text is accepted, spreads the change to every operation considered equal to it.
 * isValidaLaSintaxis picks a rule set by the type of the context (class, object or interface), and
 * notificarAlContexto then reloads and re-signs each matching operation found by
 * sacarLasMismasOperaciones.
 * normalizarOperacionesIgualesDelPropietarioCoincidentesConLaOperacionDelVerificador follows the
 * same search but copies return type, visibility and signature visibility from the verifier's own
 * operation. Every path reads the single operacion field, which setOperacion can swap.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConColor;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;
import fGrafico.IVerificadorDeSintaxis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VerificadorDeOperacion implements IVerificadorDeSintaxis {
  static final long serialVersionUID=1705197201;

  /**
   * Operation being edited; its context decides which validation and propagation branches run.
   */
  Operacion operacion;


  /** Constructor */
  public VerificadorDeOperacion(Operacion operacion) {
  	this.operacion=operacion;

  }///----------------------------- constructor  VerificadorDeOperacion(Operacion



  /**
   * Reune las operaciones iguales a la que se verifica: las del contexto y, si es un objeto,
   * tambien las de su clase y las de los mensajes transformables dirigidos al nodo.
 * @param nodo  del que fue seleccionado
   */
  private List<Operacion> sacarLasMismasOperaciones (Nodo nodo) {
  	List<Operacion> laMismaOperacion=new ArrayList<Operacion>();
  	List<Operacion> operaciones=new ArrayList<Operacion>();
  	if (operacion.getContexto() instanceof Objeto) {
      operaciones.addAll((List)operacion.getContexto().getComportamiento());

      if ((( Objeto) operacion.getContexto()).getClase() != null) {
        Clase clase=(Clase)((Objeto)operacion.getContexto()).getClase();
        if(clase != null) {
         	operaciones.addAll((List)clase.getComportamiento());
        }
      }

    	// Only arcs whose target is this exact node (compared by reference) add their operations.
    	for (Arco arco_i:nodo.getObservadores()){//un mensaje para este objeto también puede presentar esta;
    		if (arco_i instanceof MensajeTransformable &&
    				((MensajeTransformable)arco_i).getNodoObjetivo()==nodo) {
					operaciones.addAll(((MensajeTransformable)arco_i).getOperaciones());
    		}
    	}



  	}else if (operacion.getContexto() instanceof Clase){
  		operaciones.addAll((List)operacion.getContexto().getComportamiento());
  	}


  	// Matching uses isIgual, not equals, so the result depends on that comparison rather than on
  	// object identity.
  	for (Operacion operacion_i:operaciones) {
  		if(operacion_i.isIgual(operacion)) {
  			laMismaOperacion.add(operacion_i);
  		}
  	}
  	return laMismaOperacion;
  }//------------------------ sacarLasMismasOperaciones( , )


  /**Si existe en el clasificador otra operación igual que la que se esta editando ahora
   */
  private boolean existeLaOperacionQueSeEstaEditando(String cadena){
    // The iterator is created once and used by whichever branch below runs.
    AClasificador clasificador=operacion.getContexto();
    Iterator<IOperacion> operaciones= clasificador.getComportamiento().iterator();
    // A tagged operation is compared by plain name only; an untagged one is first parsed from the
    // text into a temporary operation and compared with equals.
    if (operacion.isEtiquetado()) {
      Operacion operacionExistente;
      while(operaciones.hasNext()) {
        operacionExistente=(Operacion)operaciones.next();
        // The reference check skips the operation under edit, so keeping its own current text is
        // not reported as a duplicate.
        if(operacion != operacionExistente &&
          operacionExistente.getNombre().equals(cadena) ) {
          return true;
        }
      }
      return false;
    }
    String cad=cadena;
    Operacion operacionEnTramite=Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeUML(
                                cad,new StringBuffer(),
                                 clasificador
                                                                                                );
    IOperacion operacionExistente;
    while(operaciones.hasNext()) {
    	operacionExistente=operaciones.next();
      if(operacion != operacionExistente && operacionExistente.equals(operacionEnTramite) ) {
        return true;
      }
    }
    return false;
  }//------------------------------------ existeLaOperacionQueSeEstaEditando( )



  boolean validarSiEsClase(String cadena, IPizarra pizarra) {
    boolean b=false;
    if (operacion.isEtiquetado()) {
      b = ! existeLaOperacionQueSeEstaEditando(cadena);
    }else{
      // An untagged operation must also parse as UML operation syntax; the && skips the duplicate
      // search when it does not.
      b = Operacion.laCadenaEnUMLEsUnaOperacion(cadena)  &&
                 ! existeLaOperacionQueSeEstaEditando(cadena);
    }
    return b;
  }//-------------------------------------  validarSiEsClase( , )

  boolean validarSiEsObjeto(String cadena, IPizarra pizarra) {
  	boolean b=true;
    // Objects get no duplicate check; a tagged operation on an object always passes.
    if (!operacion.isEtiquetado()) {
      b=Operacion.laCadenaEnUMLEsUnaOperacion(cadena);
    }
    return b;
  }//-----------------------------------  validarSiEsObjeto( , )


  public boolean isValidaLaSintaxis(String cadena, IPizarra pizarra) {
  	boolean b = false;
    if (operacion.getContexto() instanceof Clase) {
      b=validarSiEsClase(cadena, pizarra);
    }else if (operacion.getContexto() instanceof Objeto) {
      b=validarSiEsObjeto(cadena, pizarra);
    }else if (operacion.getContexto() instanceof Interface) {
      b=Operacion.laCadenaEnUMLEsUnaOperacionDeInterface(cadena) &&
      !existeLaOperacionQueSeEstaEditando(cadena);
    }
    return b;
  }//----------------------------------------------- isValidaLaSintaxis( , )


  /**
   * @param cadena que se ingresó
   */
  private void notificacion(String cadena, IPizarra pizarra) {
  	Nodo nodo=operacion.getContexto().getNodo();
  	// Without a node there is nothing to search, so no operation is updated.
  	if (nodo==null)
			return;
  	List<Operacion> operaciones= sacarLasMismasOperaciones(nodo);
    // The loop variable hides the operacion field, so calls inside this loop act on each match,
    // not on the verifier's operation.
    for (Operacion operacion:operaciones){
    	if (operacion.isEtiquetado()) {
        operacion.setNombre(cadena);
        operacion.firmar();
      }
      else{
        operacion.cargarLaOperacionConsiderandoElStringConSintaxisDeUML(cadena,
                                             operacion.getDocumentacion());
        // In this branch isEtiquetado() is false, so gestionarOperacion may build a visibility
        // icon.
        this.gestionarOperacion(operacion,operacion.isEtiquetado());
      }
    }
  }//--------------------------------- notificacion( , )

  /**
   * @param operacion que vamos a considerar un enlace
   * @param etiquetado es una operacion nueva etiquetdado
   */
  protected void gestionarOperacion(Operacion operacion,boolean etiquetado) {

    // Points the operation's link back at this operation object so the link follows the reloaded
    // operation.
    if(operacion.getEnlace() != null) {
    	operacion.getEnlace().setOperacionAlaQueApunta(operacion);
    }

    IModificadorDeTexto modificador=null;
  	if (AClasificador.isCaracteristicaIconizable() && ! etiquetado) {
      // An operation named "new" gets only colour; any other gets an image chosen by access, e.g.
      // visibility "-" gives getAcceso() "private" and the path ending in visibilidad/private.png.
      if (operacion.getNombre().equals("new")) {
        modificador=new ModificadorConColor();
      }else{
        String rutaDeVisivilidad="AIA_GaleriaGrafica_UML/visibilidad/"+operacion.getAcceso()+".png";
        modificador=new ModificadorConImagenYColor(rutaDeVisivilidad,
        				MarcoDeTrabajoUML.albumDeUML,true,MarcoDeTrabajoUML.portaColoreador);
      }
  	}
    LineaDeTexto lt=new LineaDeTexto("",null,(byte) 6,modificador);
    // Reads the old signature's visibility before setFirma replaces it; reversing these lines
    // would copy the new line's state instead.
    lt.setVisible(operacion.getFirma().isVisible());
    operacion.setFirma(lt);
    operacion.firmar();
  }//----------------------------- gestionarOperacion( , )


  /**Iguala la operacion dada a la del verificador: retorno, visibilidad y firma.
   * @param operacion que vamos a considerar un enlace
   * @param etiquetado es una operacion nueva etiquetdado
   */
  protected void normalizarOperacionAlaDelVerificador(Operacion operacion,boolean etiquetado) {
    if(operacion.getEnlace() != null) {
    	operacion.getEnlace().setOperacionAlaQueApunta(operacion);
    }
    IModificadorDeTexto modificador=null;
  	if (AClasificador.isCaracteristicaIconizable() && ! etiquetado) {
      if (operacion.getNombre().equals("new")) {
        modificador=new ModificadorConColor();
      }else{
        // Unlike gestionarOperacion, the icon follows the verifier's operation access, while the
        // "new" test above still uses the matched operation's name.
        String rutaDeVisivilidad="AIA_GaleriaGrafica_UML/visibilidad/"+this.operacion.getAcceso()+".png";
        modificador=new ModificadorConImagenYColor(rutaDeVisivilidad,
            MarcoDeTrabajoUML.albumDeUML,true,MarcoDeTrabajoUML.portaColoreador);
      }
  	}
    LineaDeTexto lt=new LineaDeTexto("",null,(byte) 6,modificador);
    lt.setVisible(this.operacion.getFirma().isVisible());
    // Return type and visibility are copied before firmar so the rebuilt signature text reflects
    // them.
    operacion.setRetorno(this.operacion.getRetorno());
    operacion.setVisibilidad(this.operacion.getVisibilidad());
    operacion.setFirma(lt);
    operacion.firmar();
  }//----------------------------- normalizarOperacionAlaDelVerificador( , )



  public void notificarAlContexto(String cadena, IPizarra pizarra) {
    if (operacion.getContexto() instanceof Clase) {
      notificacion(cadena, pizarra);
    }else if (operacion.getContexto() instanceof Objeto) {
      notificacion(cadena, pizarra);
    }
  }//-------------------------------------------- notificarAlContexto(..)




  private void notificacion(Nodo nodo) {
  	if (nodo==null)
			return;
  	List<Operacion> operaciones= sacarLasMismasOperaciones(nodo);
  	// A tagged match only takes the verifier's name; an untagged one is fully aligned with the
  	// verifier's operation.
  	for (int i = 0; i < operaciones.size(); ++i) {
  		Operacion operacion=operaciones.get(i);
      if (operacion.isEtiquetado()) {
        operacion.setNombre(this.operacion.getNombre());
        operacion.firmar();
      }
      else{
        normalizarOperacionAlaDelVerificador(operacion,operacion.isEtiquetado());
       }
    }
  }

  /**
   * Compromete a las operaciones con el mismo nombre coincidentes con esta
   */
  public void normalizarOperacionesIgualesDelPropietarioCoincidentesConLaOperacionDelVerificador() {
    if (operacion.getContexto() instanceof Clase) {
      // The context is cast to ADibujo to reach its node; interface contexts are not handled here.
      notificacion(((ADibujo)operacion.getContexto()).getNodo());
    }else if (operacion.getContexto() instanceof Objeto) {
      notificacion(((ADibujo)operacion.getContexto()).getNodo());
    }
  }

  public void setOperacion(Operacion operacion) {
  	this.operacion = operacion;
  }





	/* (sin Javadoc)
    * @see fGrafico.IVerificadorDeSintaxis#getTextoADesplegarAdaptado(java.lang.String)*/
  public String getTextoADesplegarAdaptado(String textoDelCasillero) {
    // Text passes through unchanged in both directions.
    return textoDelCasillero;
  }

  /* (sin Javadoc)
   * @see fGrafico.IVerificadorDeSintaxis#getTextoRecuperadoAdaptado(java.lang.String)*/
  public String getTextoRecuperadoAdaptado(String textoDelUsuario) {
    return textoDelUsuario;
  }

}//-------------------------------------------------  fin de class VerificadorDeOperacion
