/*
 * Shows a small SWT dialog with three radio buttons and an OK button, then runs its own event loop
 * until the shell is disposed and returns the chosen option code. A shell-close listener copies
 * the radio selection into estado before the widgets go away, so getEstado still reports the last
 * choice after desplegar has returned.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion;

import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeCombinacionObjetoClase {
  /**
   * These are the codes returned by desplegar and getEstado; MANTEGA_CLASE is also the default,
   * since estado starts with it and botonClase is preselected.
   */
  public static final int MANTEGA_CLASE =1;
  public static final int MANTEGA_OBJETO = 2;
  public static final int COMBINE_AMBOS = 3;
  private int estado = MANTEGA_CLASE;
  
  public int getEstado () { return estado;}
  
  public int desplegar () {
    final Shell s = new Shell ( Display.getCurrent (), 131172);
    GridLayout gl = new GridLayout ();
    gl.marginWidth = 10;
    gl.marginHeight = 5;
    s.setLayout (gl);
    Group Grupo = UI.ui.crearAgrupacion (s, SWT.FLAT,
                                         new GridData (SWT.CENTER, SWT.CENTER, true, false),
                                         MarcoDeTrabajoUML.etiquetas.getString ("FuenteDeLasCaracteristicas"),
                                         1, false);
    FillLayout fl = new FillLayout (SWT.HORIZONTAL);
    fl.marginHeight = 5;
    Grupo.setLayout (fl);
    Grupo.setLayoutData (new GridData (SWT.CENTER, SWT.CENTER, true, false));
    final Button botonClase = UI.ui.crearBoton (Grupo, MarcoDeTrabajoUML.etiquetas.getString ("Clase"), SWT.RADIO);
    final Button botonObjeto = UI.ui.crearBoton (Grupo, MarcoDeTrabajoUML.etiquetas.getString ("Objeto"), SWT.RADIO);
    final Button botonCombinacion = UI.ui.crearBoton (Grupo, MarcoDeTrabajoUML.etiquetas.getString("Combinado"), SWT.RADIO);
    // Preselecting the class radio keeps the group in step with estado's initial value, so closing
    // without touching the radios yields MANTEGA_CLASE (1).
    botonClase.setSelection( true );
    Composite c = UI.ui.crearComposite (s, SWT.FLAT);
    c.setLayoutData (new GridData (SWT.CENTER, SWT.CENTER, true, false));
    gl = new GridLayout ();
    gl.marginHeight = 0;
    c.setLayout (gl);
    Button botonOK = UI.ui.crearBoton (c, "Ok", SWT.PUSH);
    botonOK.setLayoutData (new GridData (SWT.CENTER, SWT.CENTER, true, false));
    // OK only closes the shell and does not read the radios itself, so closing by any other means
    // goes through the same listener below.
    botonOK.addSelectionListener (new SelectionAdapter () {
      public void widgetSelected (SelectionEvent evento) {
        s.close();
      }
    });
    // shellClosed runs before the shell and its buttons are disposed, so their selections can
    // still be read here but not after the loop below. If no radio is selected, estado keeps its
    // previous value.
    s.addShellListener (new ShellAdapter (){
      public void shellClosed (ShellEvent evento) {
        if ( botonClase.getSelection()) estado= MANTEGA_CLASE;
        if ( botonObjeto.getSelection()) estado = MANTEGA_OBJETO;
        if ( botonCombinacion.getSelection() ) estado = COMBINE_AMBOS;
      }
    });
    s.pack();
    s.open();
    // desplegar blocks here, dispatching events and sleeping when none are queued, until the shell
    // is disposed.
    while (!s.isDisposed()) {
      if ( !s.getDisplay().readAndDispatch() ) s.getDisplay().sleep();
    }
    return estado;
  }
}
