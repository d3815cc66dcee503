/*
 * Shows a small system-modal dialog, anchored to a hyperlink, for editing a return message with a
 * Visible check box and Ok and Cancel buttons. desplegar runs its own event loop until the shell
 * is disposed, then returns the value stored in mensaje. That value is set either by the close
 * handler or by Cancel.
 */
package com.zenvero.presentacion.dialogos.conexiones.mensajes;

import com.apariencia.LandF;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class DialogoDeMensajeDeRetorno {
    
	/**
	 * The return value of desplegar; it is assigned only by Cancel or by a close with Visible
	 * checked, so otherwise it keeps its previous value, which is null on a new instance.
	 */
	private String mensaje;
    
	/**
	 * Lines up the shell's right edge with the link's right edge: for a link at x = 500 that is 80
	 * px wide and a shell 300 px wide, the shell goes to x = 280.
	 */
	private void setPosicionYAncho(Shell shell, Hyperlink link) { //pre: shell ya fue creado
		Point p = new Point(0,0);
		p = link.toDisplay(p);
		p.x = p.x - shell.getSize().x + link.getSize().x;
		shell.setLocation(p);
	}
	
	public String desplegar (String texto, Hyperlink link) {
		Shell s = new Shell(Display.getCurrent(),SWT.SYSTEM_MODAL);
		GridLayout gl = new GridLayout();
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		s.setLayout(gl);
		Form FArgumento = UI.ui.crearForma(s,MarcoDeTrabajoUML.etiquetas.getString("MensajeDeRetorno"));
		FArgumento.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite cuerpo = (Composite)FArgumento.getBody();
	    cuerpo.setBackground(LandF.SWT_COLOR_DE_CUERPO_DE_DIALOGO);
	    FArgumento.getHead().setBackground(LandF.SWT_COLOR_DE_CABEZA_DE_DIALOGO);
	    cuerpo.setLayout(new GridLayout());		

		Composite compo = UI.ui.crearComposite(cuerpo, SWT.FLAT);
		compo.setLayoutData(new GridData(GridData.FILL_BOTH));
		gl = new GridLayout(2, false);
		gl.horizontalSpacing = 3;
		gl.marginRight = 3;
		gl.marginLeft = 3;
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.marginTop = 0;
		gl.marginBottom = 0;
		compo.setLayout(gl);		
		
		final Text TMensaje = UI.ui.crearTexto(compo,texto!=null?texto:"",SWT.FLAT);
		GridData gd = new GridData();
		gd.widthHint = 240;
		TMensaje.setLayoutData(gd);
		final Button BVisibilidadDeMensaje = UI.ui.crearBoton(compo,MarcoDeTrabajoUML.etiquetas.getString("Visible"), SWT.CHECK);
	    // The box starts checked only when an initial text was given, so a null message opens as
	    // not visible.
	    BVisibilidadDeMensaje.setSelection(texto!=null);
	    BVisibilidadDeMensaje.setBackground(LandF.SWT_COLOR_DE_CUERPO_DE_DIALOGO);
	    
	    
		Composite OK_Cancel = UI.ui.crearComposite(cuerpo, SWT.NONE);
		OK_Cancel.setLayoutData(new GridData(SWT.END,SWT.FILL,true,true));
		OK_Cancel.setBackground(LandF.SWT_COLOR_DE_CUERPO_DE_DIALOGO);
		gl = new GridLayout(2,true);
		gl.marginHeight = 0;
		OK_Cancel.setLayout(gl);
		
		Button OK = UI.ui.crearBoton(OK_Cancel, "Ok", SWT.PUSH | SWT.FLAT);
		GridData gd_ok = new GridData(GridData.FILL_BOTH);
		gd_ok.heightHint = 20;
		OK.setLayoutData(gd_ok);
		
		Button Cancel = UI.ui.crearBoton(OK_Cancel, "Cancel", SWT.PUSH | SWT.FLAT);
		GridData gd_cancel = new GridData(GridData.FILL_BOTH);
		gd_cancel.heightHint = 20;
		Cancel.setLayoutData(gd_cancel);
		
		// Ok uses close(), which fires shellClosed below.
		Listener l = Event->s.close();
		
		
		OK.addListener(SWT.Selection,l);
		// Cancel restores the original text and disposes the shell directly, so shellClosed does
		// not run.
		Cancel.addListener(SWT.Selection, evento -> { mensaje = texto; s.dispose(); });
		
		// Also runs when the window is closed from the title bar; with Visible unchecked it leaves
		// mensaje unchanged.
		s.addShellListener(new ShellAdapter() {
			
			public void shellClosed(ShellEvent evento) {
				    if (BVisibilidadDeMensaje.getSelection()) {
				    	mensaje=TMensaje.getText().length()>0?TMensaje.getText():"";
				    }
			}
	    });

		s.pack();
		s.open();
		// Runs after pack and open, so the shell's size is already known.
		setPosicionYAncho(s,link);
		Display display = s.getDisplay();
		while (!s.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return mensaje;
	}
	
}
