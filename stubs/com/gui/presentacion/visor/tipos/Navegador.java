// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.visor.tipos;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/** Navegador de la documentacion: una ventana con un Browser de SWT; sin Browser, el programa del sistema. */
public class Navegador
{
	private Browser browser;

	public Navegador()
	{
	}

	/** El Browser de la ventana del visor, o null si aun no se ha abierto. */
	public Object getBrowser()
	{
		return browser != null && !browser.isDisposed() ? browser : null;
	}

	/** Muestra la ruta (archivo o URL). */
	public void navegar(String ruta)
	{
		if (ruta == null || ruta.isEmpty())
			return;
		String url = ruta.contains("://") ? ruta : new File(ruta).toURI().toString();
		try
		{
			if (getBrowser() == null)
			{
				Shell shell = new Shell(Display.getDefault(), SWT.SHELL_TRIM);
				shell.setText("Documentaci\u00f3n");
				shell.setLayout(new FillLayout());
				browser = new Browser(shell, SWT.NONE);
				shell.setSize(800, 600);
				shell.open();
			}
			browser.setUrl(url);
			browser.getShell().setActive();
		}
		catch (SWTError e)
		{
			Program.launch(ruta);
		}
	}

}
