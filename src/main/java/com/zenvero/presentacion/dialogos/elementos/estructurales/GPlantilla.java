/*
 * Edits a classifier's template parameters as single lines of text inside a classifier dialog,
 * building on GTextoComodinSimple, whose fields clasificador, parametrosComodin and the text
 * control CParametroComodin it reads and writes. cargarCaracteristicas copies the classifier's
 * existing template lines into parametrosComodin, and recargar puts a chosen line back into the
 * control. armar turns the control's text into a new LineaDeTexto, which existeLaCaracteristica
 * checks against a list.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinSimple;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IFirmable;

import java.util.List;

public class GPlantilla extends GTextoComodinSimple{

  /*******************************************************************************************************************/
  /****************************************************CONSTRUCTORES**************************************************/
  /*******************************************************************************************************************/

         public GPlantilla( AClasificador clasificador, DialogoDeClasificador dia){
    super(clasificador, dia);
  }

  /*******************************************************************************************************************/
  /******************************************************METODOS******************************************************/
  /*******************************************************************************************************************/

  public void cargarCaracteristicas() {
    // With no classifier nothing is loaded, and parametrosComodin keeps whatever it already held.
    if(clasificador!=null){
      // The raw double cast lets the template list be read as LineaDeTexto with no compile-time
      // check, and each line is added as its getCopia copy rather than as the classifier's own
      // object.
      for(LineaDeTexto lt : (List<LineaDeTexto>)(List)((AClasificador)clasificador).getPlantilla())
        parametrosComodin.add((LineaDeTexto)lt.getCopia());
    }}

  @Override
  public LineaDeTexto armar(boolean isDeExistencia) {
    // The line is built only from the control's current text, which may be empty, with null and
    // the byte 6 as its other arguments.
    return new LineaDeTexto(CParametroComodin.getText(),null, (byte) 6); }

  public void existeLaCaracteristica(List caracteristicas, Object caracteristica) {
    // Checks the line built from the control's current text against the given list, through the
    // inherited three-argument overload.
    existeLaCaracteristica(CParametroComodin, caracteristicas, (IFirmable)armar());
  }

  public void recargar(Object caracteristica) {
    // The argument must be a LineaDeTexto, otherwise the cast throws ClassCastException.
    CParametroComodin.setText( ((LineaDeTexto)caracteristica).getTexto() );
  }

  public void inicializarInterface() {
    CParametroComodin.setText("");
  }

  protected String getMensaje(){ return getEtiqueta("Introduzca_parametro_plantilla"); }
  protected String getEtiqueta(String cad){ return MarcoDeTrabajoUML.etiquetas.getString(cad); }

}
