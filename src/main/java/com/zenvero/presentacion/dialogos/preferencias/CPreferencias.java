/*
 * Plugs UML preferences into the shared preference system as an IPreferenciable. Construction
 * loads the stored UML settings into the live classifier option, the palette colors and the editor
 * syntax colors. cargarPreferencias builds the UML preference pages on demand. The name and image
 * of the preference entry come from the Licencia given to the constructor.
 */
package com.zenvero.presentacion.dialogos.preferencias;

import com.aia.logica.api.IPreferenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.componentes.preferencias.DPreferencias;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.PaletaUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import org.eclipse.swt.graphics.Image;

public class CPreferencias implements IPreferenciable{

  /**
   * Set once in the constructor; getNombre and getImagen read it, and it is handed on to
   * DPreferenciasUML.
   */
  Licencia licencia;

  public void inicializarPreferencias(){
    // The current static value is the fallback when no stored value exists, and the result is
    // written back into AClasificador.
    AClasificador.setCaracteristicaIconizable(DPreferencias.sacarBoolean("UML","CaracteristicaIconizable",AClasificador.isCaracteristicaIconizable()));
    DPreferencias.cargarColor( "UML", "ColorDeLinea", PaletaUML.COLOR_DE_LINEA);
    DPreferencias.cargarColor( "UML", "ColorDeContorno", PaletaUML.COLOR_DE_CONTORNO);
    DPreferencias.cargarColor( "UML", "ColorDeFondo", PaletaUML.COLOR_DE_FONDO);

    // Each syntax key is tied to a fixed editor color index: Palabra 0, Clave 2, Tipo 4, Valor 15,
    // Comentario 5, Cadena 6, Elaboracion 13, Constante 14. DPreferenciasUML uses the same pairs,
    // so both must change together.
    DPreferencias.cargarColor( "UML", "Palabra",MarcoDeTrabajoUML.editor.getColorLandF(0));
    DPreferencias.cargarColor( "UML", "Clave", MarcoDeTrabajoUML.editor.getColorLandF(2));
    DPreferencias.cargarColor( "UML", "Tipo",MarcoDeTrabajoUML.editor.getColorLandF(4));
    DPreferencias.cargarColor( "UML", "Valor", MarcoDeTrabajoUML.editor.getColorLandF(15));
    DPreferencias.cargarColor( "UML", "Comentario", MarcoDeTrabajoUML.editor.getColorLandF(5));
    DPreferencias.cargarColor( "UML", "Cadena", MarcoDeTrabajoUML.editor.getColorLandF(6));
    DPreferencias.cargarColor( "UML", "Elaboracion", MarcoDeTrabajoUML.editor.getColorLandF(13));
    DPreferencias.cargarColor( "UML", "Constante", MarcoDeTrabajoUML.editor.getColorLandF(14));

    // The defaults passed are true for Degradado and false for Sombreado.
    DPreferencias.sacarBoolean("UML", "Degradado",true);
    DPreferencias.sacarBoolean("UML", "Sombreado",false);
  }

   public CPreferencias(Licencia licencia){
     this.licencia=licencia;
     // Runs after licencia is set, so preferences are loaded as soon as the object exists.
     inicializarPreferencias();
   }

   public String getNombre(){ return licencia.getNombre(); }
   public Image getImagen(){ return licencia.getImagen(); }

   public void cargarPreferencias(DPreferencias preferencia) {
    // The new object's constructor builds all the pages, and no reference to it is kept.
    new DPreferenciasUML(preferencia,licencia);
  }

}
