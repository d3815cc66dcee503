package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeComponentes;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeParte extends DialogoDeClasificador
{
	
	public DialogoDeParte(Shell shell, int estilo, Nodo unNodo, IPizarra unaPizarra)
	{
		super(shell, estilo, unNodo, unaPizarra);	
	}

	/**
	 * The message label goes on the outer parent, not inside the section, so it stays below the
	 * part's data.
	 */
	@Override
	protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre)
	{
		Composite CParte = UI.ui.crearSeccion(padre,getEtiqueta("Parte"),1, true)[1];
		Group Nombre = UI.ui.crearAgrupacion(CParte,SWT.FLAT,new GridData(GridData.FILL_HORIZONTAL),getEtiqueta("Datos"),2,false);
		ponerNombreConTexto(Nombre);
		ponerPropiedadesDelNombre3(Nombre);
		ponerEstereotipo(Nombre);
		ponerCopyright(CParte,(clasificador).getEstereotipoValorRotulado(),true);
		ponerEtiquetaDeMensaje(padre);
	}
	
	/**
	 * Only class and component diagrams accept this dialog. Any other graphic frame gets false.
	 */
	@Override
	public boolean puedeVerEsteMarcoGrafico(MarcoGrafico mg)
	{
		if(mg instanceof DiagramaDeClases || mg instanceof DiagramaDeComponentes)
			return true;
		return false;
	}
	
	protected String getMensajeDelTipo()
	{
		return getEtiqueta("Introduzca_nombre_de_la_parte");	
	}
	
}
