/*
 * Edits the extension points of a use case inside a classifier dialog, reusing
 * GTextoComodinSimple's single text control CParametroComodin and its list parametrosComodin.
 * cargarCaracteristicas fills the list with copies of the use case's FirmaDePuntoDeExtension
 * entries, and recargar shows one entry's point name in the control. armar builds a new
 * FirmaDePuntoDeExtension from the control's text, and existeLaCaracteristica compares that
 * signature against a given list.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinSimple;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.casoDeUso.FirmaDePuntoDeExtension;

import fGrafico.IFirmable;

import java.util.List;

public class GPuntoDeExtension extends GTextoComodinSimple{

  /*******************************************************************************************************************/
  /****************************************************CONSTRUCTORES**************************************************/
  /*******************************************************************************************************************/

  public GPuntoDeExtension( AClasificador nodo, DialogoDeClasificador dia){
    super(nodo, dia);
  }

  /*******************************************************************************************************************/
  /******************************************************METODOS******************************************************/
  /*******************************************************************************************************************/

  public void recargar(Object caracteristica) {
    // The argument must be a FirmaDePuntoDeExtension, otherwise the cast throws
    // ClassCastException.
    CParametroComodin.setText( ((FirmaDePuntoDeExtension)caracteristica).getPuntoDeExtension() );
  }

  @Override
  public FirmaDePuntoDeExtension armar(boolean isDeExistencia) {
    // Only the control's text goes into the new signature, so an empty control gives a signature
    // built from an empty string.
    return new FirmaDePuntoDeExtension(CParametroComodin.getText()); }

  public void cargarCaracteristicas() {
    if(clasificador!=null){
      // The stored classifier must be a CasoDeUso or this cast throws. Copies are added, so the
      // dialog list holds objects separate from the use case's own entries.
      for(FirmaDePuntoDeExtension lt : ((CasoDeUso)clasificador).getPuntosDeExtension())
        parametrosComodin.add(lt.getCopia());
    }}

  public void existeLaCaracteristica(List caracteristicas, Object caracteristica) {
    existeLaCaracteristica(CParametroComodin, caracteristicas, (IFirmable)armar());
  }

  public void inicializarInterface() {
    // Clears the control so that a new extension point starts from an empty field.
    CParametroComodin.setText("");
  }

  protected String getMensaje(){ return getEtiqueta("Introduzca_punto_de_extension"); }
  protected String getEtiqueta(String cad){ return MarcoDeTrabajoUML.etiquetas.getString(cad); }

}
