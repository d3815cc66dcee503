// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;

import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;

import fGrafico.IFirmable;

/**
 * Editor de una lista de textos (plantillas, importaciones, actividades...): la especificacion es el combo
 * CParametroComodin (o los campos que ponga la subclase) y la lista es parametrosComodin.
 */
public class GTextoComodinSimple<T> extends GTextoComodin
{
	public List parametrosComodin = new ArrayList();

	public GTextoComodinSimple()
	{
	}

	public GTextoComodinSimple(ADibujo clasificador, DialogoGUI dialogo)
	{
		super(clasificador, dialogo);
	}

	protected List lista()
	{
		return parametrosComodin;
	}

	public void llenarGrupoDeTextoComodin(Composite padre, String titulo)
	{
		cargarCaracteristicas();
		montarLista(padre, titulo, parametrosComodin);
		adicionarListener();
	}

	/** Por defecto revisa la existencia cada vez que cambia el combo. */
	public void adicionarListener()
	{
		if (CParametroComodin != null)
			CParametroComodin.addListener(SWT.Modify, e -> existeLaCaracteristica(parametrosComodin, armar(true)));
	}

	public Object armar(boolean isDeExistencia)
	{
		return new LineaDeTexto(CParametroComodin != null ? CParametroComodin.getText() : "", (byte) 6);
	}

	public void existeLaCaracteristica(Object campo, List caracteristicas, IFirmable caracteristica)
	{
		existeLaCaracteristica(FMensaje, campo, caracteristicas, (Object) caracteristica);
	}

	public void existeLaCaracteristica(Button boton, FormText mensaje, Text campo, List caracteristicas, IFirmable caracteristica)
	{
		existeLaCaracteristica(mensaje, (Object) campo, caracteristicas, (Object) caracteristica);
	}

	public void inicializarInterface()
	{
		if (CParametroComodin != null)
			CParametroComodin.setText("");
	}

}
