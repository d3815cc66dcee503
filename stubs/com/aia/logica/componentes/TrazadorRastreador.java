// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.componentes;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import com.aia.MarcoIngenierilArtistico;
import com.conectores.ITrazadorRastreador;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;

/** Recuerda un diagrama destino (nombre de archivo y carpeta del paquete); trazar() trae al frente su ventana. */
public class TrazadorRastreador implements ITrazadorRastreador
{
	private Object nombreDestino;
	private Object directorioDestino;

	public void setNombreDestino(Object nombre)
	{
		this.nombreDestino = nombre;
	}

	public void setDirectorioDestino(Object directorio)
	{
		this.directorioDestino = directorio;
	}

	public Object getNombreDestino()
	{
		return nombreDestino;
	}

	public Object getDirectorioDestino()
	{
		return directorioDestino;
	}

	/** Trae al frente la ventana del diagrama destino si esta abierta; false si no lo esta. */
	public boolean trazarSiEstaAbierto()
	{
		Display display = Display.getCurrent();
		for (Shell shell : display == null ? new Shell[0] : display.getShells())
		{
			MarcoDeTrabajo marco = MarcoIngenierilArtistico.getMarcoDeTrabajo(shell);
			MarcoGrafico mg = marco == null ? null : marco.getMarcoGrafico();
			if (mg != null && String.valueOf(nombreDestino).equals(mg.getNombreDeArchivo())
					&& String.valueOf(directorioDestino).equals(mg.getRutaDelPaquete()))
			{
				shell.setMinimized(false);
				shell.setVisible(true);
				shell.forceActive();
				return true;
			}
		}
		return false;
	}

	public void trazar()
	{
		if (!trazarSiEstaAbierto())
			System.err.println("El diagrama " + directorioDestino + "/" + nombreDestino + " no esta abierto.");
	}
}
