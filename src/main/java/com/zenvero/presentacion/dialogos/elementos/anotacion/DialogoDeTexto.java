/*
 * Extends the graphics library's text dialog with the board that opened it. It draws the framework
 * logo, UML or SysML, at the right of the banner. On cancel it deletes a text node that was never
 * created.
 */
package com.zenvero.presentacion.dialogos.elementos.anotacion;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.zenvero.MarcoDeTrabajoUML;

import fGrafico.IPizarra;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeTexto extends com.fGrafico.presentacion.dialogosDeNodo.DialogoDeTexto{
  
  Pizarra pizarra;

	public DialogoDeTexto(Shell shell, int estilo, Nodo nodo, IPizarra pizarra) {
		super(shell, estilo, nodo);
    this.pizarra = (Pizarra)pizarra;
	}

  
  protected void dibujarImagenDeFondo(GC gc) {
    super.dibujarImagenDeFondo(gc);
    // Dibuja el logo del marco de trabajo en la esquina derecha de la publicidad.
    String ruta =  "AIA_GaleriaGrafica_GUI/"+((pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)?"comandos/logoUML.png":"comandos/logoSysML.png");
    Image imagen = Album.rastrearImagen(ruta);
    gc.drawImage(imagen,publicidad.getSize().x - imagen.getBounds().width,0);
  }
  
	protected void cancelar(){
    // The node is removed from the board of the small board that holds the text line when there is
    // one. Otherwise it is removed from the main board kept by this dialog.
    if (!lineaDeTexto.isCreado()){
      Pizarrita p = (Pizarrita)lineaDeTexto.getElementoVisualEnElQueEstaContenido();
      if (p!=null)
        p.getPizarra().borrarNodoCancelado(nodo);
      else	
        pizarra.borrarNodoCancelado(nodo);
      }  
  }	

}
