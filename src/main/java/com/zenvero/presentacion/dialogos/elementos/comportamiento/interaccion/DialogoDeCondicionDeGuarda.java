/*
 * Edits a node's guard condition in a one-tab text dialog. The tab holds a single-line field
 * filled from lineaDeTexto. extraerInformacion writes the text back and marks the line created,
 * and cancelar deletes the node when that line was never marked created.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.fGrafico.presentacion.dialogosDeNodo.DialogoDeTexto;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeCondicionDeGuarda extends DialogoDeTexto
{
	Pizarra pizarra;
  public DialogoDeCondicionDeGuarda (Shell shell, int estilo, Nodo nodo, IPizarra pizarra)
	{
	  super(shell, estilo, nodo);
	  // The board passed in must actually be a Pizarra, otherwise this cast throws
	  // ClassCastException.
	  this.pizarra = (Pizarra)pizarra;
	}

	protected void cargarHojasDelDialogo()
  {
    Composite  texto =  UI.ui.crearComposite (hojasDelDialgo,SWT.NONE);
    llenarDialogoDeTexto (texto);
    
    CTabItem item = new CTabItem (hojasDelDialgo,SWT.NONE);
    item.setControl (texto);
    item.setText (MarcoDeTrabajoUML.etiquetas.getString("CondicionDeGuarda"));
  }
  
  protected void extraerInformacion ()
  {
    if ( lineaDeTexto !=null) lineaDeTexto.setTexto (campoDeTexto.getText());
    // Setting the created flag is what later stops cancelar from deleting the node.
    lineaDeTexto.setCreado (true);
  }
  
  protected void cancelar()
  {
  	// Only a node whose text was never accepted is removed. The removal goes through the board
  	// holding the text line, falling back to the board given at construction when the line is not
  	// inside a Pizarrita.
  	if (! lineaDeTexto.isCreado() ) 
		{
			Pizarrita pizarrita = (Pizarrita) lineaDeTexto.getElementoVisualEnElQueEstaContenido ();
			if ( pizarrita != null) pizarrita.getPizarra().borrarNodoCancelado (nodo);
			else pizarra.borrarNodoCancelado (nodo);
		}
  }
  
  protected void llenarDialogoDeTexto (Composite padre)
  { 
    Composite [] compositesDeSaccion = UI.ui.crearSeccion (padre, MarcoDeTrabajoUML.etiquetas.getString("Guarda"),3, false);
    Composite CGuarda  = compositesDeSaccion [1]; 
    // Without a lineaDeTexto the section stays empty and campoDeTexto is not created here.
    if (lineaDeTexto != null)
    {
      UI.ui.crearLabel (CGuarda , MarcoDeTrabajoUML.etiquetas.getString("Condicion"));
      campoDeTexto  = UI.ui.crearTexto (CGuarda, lineaDeTexto.getTexto(), SWT.FLAT | SWT.SINGLE | Dialogo.OPCION);   
      campoDeTexto.setLayoutData (new GridData (GridData.FILL_HORIZONTAL));
    }
  }
}
