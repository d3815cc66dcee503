// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.componentes;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Shell;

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
		for (MarcoDeTrabajo marco : new ArrayList<MarcoDeTrabajo>(MarcoDeTrabajo.getListaMarcoDeTrabajos()))
		{
			MarcoGrafico mg = marco.getMarcoGrafico();
			if (mg != null && mg.pizarra != null && mg.pizarra.canvas != null && !mg.pizarra.canvas.isDisposed()
					&& texto(nombreDestino).equals(texto(mg.getNombreDeArchivo())) && texto(directorioDestino).equals(texto(mg.getRutaDelPaquete())))
			{
				Shell shell = mg.pizarra.canvas.getShell();
				shell.setMinimized(false);
				shell.setVisible(true);
				shell.forceActive();
				return true;
			}
		}
		return false;
	}

	private static String texto(Object o)
	{
		return o == null ? "" : o.toString();
	}

	public void trazar()
	{
		if (!trazarSiEstaAbierto())
			System.err.println("El diagrama " + directorioDestino + "/" + nombreDestino + " no esta abierto.");
	}
}
