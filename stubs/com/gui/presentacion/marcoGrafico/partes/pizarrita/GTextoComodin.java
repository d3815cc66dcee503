// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormText;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.librerias.UI;

import fGrafico.IFirmable;

/** Lo comun de GTextoComodinSimple y GTextoComodinDoble: el combo CParametroComodin de la especificacion y su revision. */
public abstract class GTextoComodin extends GCaracteristica<Object>
{
	public ADibujo clasificador;
	public Combo CParametroComodin;

	protected GTextoComodin()
	{
	}

	protected GTextoComodin(ADibujo clasificador, DialogoGUI dialogo)
	{
		this.clasificador = clasificador;
		this.dialClas = dialogo;
	}

	/** La lista de caracteristicas que se edita. */
	protected abstract List lista();

	protected int estiloDelCombo()
	{
		return SWT.FLAT | SWT.DROP_DOWN;
	}

	public void craerGrupoDeEspecificacionDeTextoComodin(Composite padre, String titulo)
	{
		Composite c = UI.ui.crearSeccion(padre, titulo, 2, false)[1];
		UI.ui.crearLabel(c, titulo);
		CParametroComodin = UI.ui.crearCombo(c, estiloDelCombo());
		CParametroComodin.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	public void recargar(Object caracteristica)
	{
		if (CParametroComodin != null)
			CParametroComodin.setText(textoDe(caracteristica));
	}

	public void existeLaCaracteristica(List caracteristicas, Object caracteristica)
	{
		if (CParametroComodin != null)
			existeLaCaracteristica(FMensaje, (Object) CParametroComodin, caracteristicas, caracteristica);
	}

	public void existeLaCaracteristica(FormText mensaje, Combo campo, List caracteristicas, IFirmable caracteristica)
	{
		existeLaCaracteristica(mensaje, (Object) campo, caracteristicas != null ? caracteristicas : lista(), (Object) caracteristica);
	}
}
