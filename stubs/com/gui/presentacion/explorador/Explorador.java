// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.explorador;

import org.eclipse.swt.widgets.Shell;

import com.gui.presentacion.marcoGrafico.MarcoGrafico;

/** Explorador del marco de trabajo: muestra el nombre y paquete del diagrama en el titulo de su ventana. */
public class Explorador
{
	public void actualizarArbol(MarcoGrafico marco)
	{
		if (marco == null || marco.pizarra == null || marco.pizarra.canvas == null || marco.pizarra.canvas.isDisposed())
			return;
		Shell shell = marco.pizarra.canvas.getShell();
		String ruta = marco.getRutaDelPaquete();
		shell.setText(marco.getNombre() + (ruta == null || ruta.isEmpty() ? "" : " - " + ruta));
	}

	public Explorador()
	{
	}

}
