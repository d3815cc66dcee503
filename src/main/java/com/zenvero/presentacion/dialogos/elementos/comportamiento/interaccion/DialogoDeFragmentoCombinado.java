/*
 * Property dialog for a combined fragment, reusing the frame dialog with a General tab where the
 * operator name is typed or chosen from a list of interaction operators. The combo controls the OK
 * button: an empty name disables it and shows a prompt, and extraerDatosGenerales copies the combo
 * text into the frame's name. cargarHojasDelDialogo builds the tabs in the order General,
 * Divisiones, Dibujo.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.presentacion.dialogos.elementos.agrupacion.DialogoDeFrame;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeFragmentoCombinado extends DialogoDeFrame
{
   /**
    * The combo is created only in llenarDialogoGeneral, and extraerDatosGenerales reads it, so the
    * General tab must be built before data is extracted.
    */
   CCombo CNombreDeOperador;
  
  
  public DialogoDeFragmentoCombinado (Shell shell, int estilo, Nodo nodo, IPizarra pizarra)
  {
    super (shell, estilo, nodo, pizarra);
  }
  
  private void llenarDialogoGeneral (Composite padre)
  {
    GridLayout gridLayout = new GridLayout (1, true);
    padre.setLayout (gridLayout);
    Group GNombre = new Group (padre,SWT.FLAT);
    GNombre.setLayoutData (new GridData (SWT.FILL, SWT.CENTER, true, false));
    String nombre = frame.getNombre ();
      
    GNombre.setLayout (new GridLayout(2,false));
    GNombre.setText (getEtiqueta("Datos"));
    new Label (GNombre, SWT.FLAT).setText (getEtiqueta ("Nombre"));
    CNombreDeOperador  = new CCombo (GNombre, SWT.FLAT | SWT.SINGLE | Dialogo.OPCION);
    CNombreDeOperador.setText (nombre);
    CNombreDeOperador.setLayoutData (new GridData (SWT.FILL, SWT.CENTER, true, false));
    CNombreDeOperador.setItems (new String[] {"alt", "opt", "par", "break", "ref", "loop", "assert", "consider"});
    // FMensaje is assigned before the listener is attached, because the listener writes its prompt
    // into it.
    FMensaje = GCaracteristica.ponerMensaje (padre, getMensajeDelTipo ());
    // OK starts enabled only when the frame already has a name, so a frame whose name is "" opens
    // with OK disabled.
    OK.setEnabled (frame.getNombre ().length () >0);
    CNombreDeOperador.addModifyListener (new ModifyListener ()
    {
      public void modifyText (ModifyEvent e)
      {
        // Every edit re-checks the text: typing "alt" clears the message and enables OK, while
        // deleting every character shows the prompt and disables OK.
        if ( CNombreDeOperador.getText ().length () ==0)
        {
          setTextoDeForma (FMensaje, getEtiqueta ("Introduzca_nombre_del_frame"));
          OK.setEnabled (false);
        }
        else
        {
      	  setTextoDeForma (FMensaje, "");
          OK.setEnabled (true);
        }       
      }
    });
  }

  @Override
  protected void extraerDatosGenerales ()
  {
    // The text is copied unchanged and without trimming, so a name made only of spaces passes the
    // emptiness check and is stored.
    frame.setNombre (CNombreDeOperador.getText ());
  }
  
  @Override
  protected void cargarHojasDelDialogo()
  {
    Composite  hojaGeneral =  new Composite (hojasDelDialgo, SWT.NONE);
    llenarDialogoGeneral (hojaGeneral);
    llenarItem (hojaGeneral, getEtiqueta ("General"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/general.png"));

    // The divisions and drawing tabs are filled by inherited builders, and the drawing tab
    // receives the same frame that the General tab edits.
    Composite  hojaDeDivisiones =  new Composite (hojasDelDialgo,SWT.NONE);
    llenarDialogoDeDivisiones (hojaDeDivisiones);
    llenarItem (hojaDeDivisiones, getEtiqueta ("Divisiones"),
                MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/nodos/nivel.png"));
    
    Composite  hojaDeDibujo =  new Composite (hojasDelDialgo,SWT.NONE);
    llenarDialogoDeDibujo (hojaDeDibujo, frame);
    llenarItem (hojaDeDibujo, getEtiqueta ("Dibujo"),
              MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
  }
}
