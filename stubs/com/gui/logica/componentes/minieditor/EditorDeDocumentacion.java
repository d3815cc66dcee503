// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.componentes.minieditor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/** Mini editor de la documentacion de un elemento: un campo de texto de varias lineas sobre el StringBuffer dado. */
public class EditorDeDocumentacion
{
	private Text texto;

	public EditorDeDocumentacion()
	{
	}

	public EditorDeDocumentacion(Composite padre, int estilo, StringBuffer documentacion)
	{
		texto = new Text(padre, estilo | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		texto.setText(documentacion == null ? "" : documentacion.toString());
		if (padre.getLayout() == null)
			padre.setLayout(new GridLayout());
		if (padre.getLayout() instanceof GridLayout)
		{
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
			gd.heightHint = 160;
			gd.widthHint = 300;
			texto.setLayoutData(gd);
		}
	}

	public String getText()
	{
		return texto == null || texto.isDisposed() ? "" : texto.getText();
	}

}
