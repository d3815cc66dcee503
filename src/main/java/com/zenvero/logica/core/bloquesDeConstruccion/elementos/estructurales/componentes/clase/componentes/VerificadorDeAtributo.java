/*
 * Checks and applies text typed for an attribute whose owner is a Clase or Artefacto.
 * isValidaLaSintaxis accepts the string only if it parses as a UML attribute and no other
 * attribute of the owner equals the one built from the signature field's text. notificarAlContexto
 * then reloads the attribute from the accepted string. Text passes through the adapters unchanged.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.uml.IAtributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Artefacto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;

import fGrafico.IPizarra;
import fGrafico.IVerificadorDeSintaxis;

import java.util.Iterator;

public class VerificadorDeAtributo implements IVerificadorDeSintaxis{

  static final long serialVersionUID=1705197201;

  Atributo atributo;


  public VerificadorDeAtributo(Atributo atributo) {
    this.atributo=atributo;
  }//------------------  VerificadorDeAtributo( )

  /**
   * Builds a candidate attribute from the text now in the signature's field, not from the string
   * given to the validator. It then scans the owning classifier's structure.
   */
  private boolean existeElAtributoQueSeEstaEditando(){
  	LineaDeTexto lt=(LineaDeTexto)atributo.getFirma();
		AClasificador clasificador=atributo.getContexto();
    Iterator<IAtributo> atributos= clasificador.getEstructura().iterator();
    String cad=lt.getCampoDeTexto().getText();
    Atributo atributoEnTramite=
        Atributo.armarElAtributoConsiderandoElStringConSintaxisDeUML(cad,"",clasificador );
    IAtributo atributoExistente;
    while(atributos.hasNext()) {
    	atributoExistente=atributos.next();
      // The identity test skips the attribute being edited, so saving it unchanged is not a clash.
      // Only equality with a different attribute counts as a duplicate.
      if(atributo != atributoExistente && atributoExistente.equals(atributoEnTramite)) {
        return true;
      }
    }
    return false;
  }//--------------------------------- existeElAtributoQueSeEstaEditando( )

  public boolean isValidaLaSintaxis(String cadena,IPizarra planoDeLaEditura) {
    boolean b=false;

    // For any other kind of owner, b stays false and every string is rejected.
    if ((atributo.getContexto() instanceof Clase) ||
           (atributo.getContexto() instanceof Artefacto) ) {

      // The duplicate scan runs only when the string already parses as an attribute.
      b = Atributo.laCadenaEnUMLEsUnAtributo(cadena) &&
      ! existeElAtributoQueSeEstaEditando();
    }

    return b;
  }//---------------------------------------  isValidaLaSintaxis(..)


  public void notificarAlContexto(String cadena, IPizarra planoDeLaEditura) {
    if ((atributo.getContexto() instanceof Clase) ||
           (atributo.getContexto() instanceof Artefacto) ) {
      // Passes the string form of the current documentation, so reloading from the new text keeps
      // it.
      atributo.cargarElAtributoConsiderandoElStringConSintaxisDeUML(cadena,
          atributo.getDocumentacion().toString());
    }
  }///------------------------------------  notificarAlContexto(..)


   /**
    * Later checks and notifications act on the new attribute.
    */
   public void setAtributo(Atributo atributo) {
   	this.atributo = atributo;
   }//----------------------------------- setAtributo(..)






 	/* (sin Javadoc)
    * @see fGrafico.IVerificadorDeSintaxis#getTextoADesplegarAdaptado(java.lang.String)*/
   public String getTextoADesplegarAdaptado(String textoDelCasillero) {
     // The text is shown exactly as stored.
     return textoDelCasillero;
   }

   /* (sin Javadoc)
    * @see fGrafico.IVerificadorDeSintaxis#getTextoRecuperadoAdaptado(java.lang.String)*/
   public String getTextoRecuperadoAdaptado(String textoDelUsuario) {
     // The user's text is returned unchanged.
     return textoDelUsuario;
   }
}//fin  class VerificadorDeAtributo
