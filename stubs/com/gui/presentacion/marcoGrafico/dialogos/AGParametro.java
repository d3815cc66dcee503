// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.dialogos;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;

import com.fGrafico.presentacion.dialogos.Dialogo;
import com.librerias.UI;

/** Grupo de los parametros de una operacion: tabla (direccion, nombre, tipo) con Agregar... y Borrar. */
public class AGParametro
{
	public AGParametro()
	{
	}

	/** Gancho: se llama al terminar de construir el grupo. */
	protected void cargue()
	{
	}

	public Control llenarGrupoDeParametrosDeLaOperacion(Object padre, Object argumentable)
	{
		final IArgumentable arg = (IArgumentable) argumentable;
		Composite c = UI.ui.crearComposite(padre, SWT.NONE);
		c.setLayout(new GridLayout(2, false));
		final Table tabla = UI.ui.crearTabla(c, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL);
		GridData gd = (GridData) tabla.getLayoutData();
		gd.heightHint = 70;
		gd.verticalSpan = 2;
		tabla.setHeaderVisible(true);
		for (String t : new String[] { "Direccion", "Nombre", "Tipo" })
		{
			TableColumn col = new TableColumn(tabla, SWT.LEFT);
			col.setText(Dialogo.texto(t, t));
			col.setWidth(t.equals("Nombre") ? 130 : 80);
		}
		arg.setTablaDeArgumentos(tabla);
		Button agregar = UI.ui.crearBoton(c, Dialogo.texto("Agregar", "Agregar") + "...", SWT.PUSH);
		agregar.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		agregar.addListener(SWT.Selection, e -> abrirDialogo(arg));
		Button borrar = UI.ui.crearBoton(c, Dialogo.texto("Borrar", "Borrar"), SWT.PUSH);
		borrar.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		borrar.addListener(SWT.Selection, e ->
		{
			int i = tabla.getSelectionIndex();
			if (i < 0)
				return;
			if (arg.getArgumentos() != null)
				arg.getArgumentos().remove(tabla.getItem(i).getData());
			tabla.remove(i);
		});
		if (arg.getArgumentos() != null)
			for (Object p : arg.getArgumentos())
				if (p instanceof Parametro)
					fila((Parametro) p, tabla, -1);
		cargue();
		return c;
	}

	/** Abre el dialogo de parametro del argumentable (su montarDialogoDeArgumento), o uno simple. */
	private void abrirDialogo(IArgumentable arg)
	{
		try
		{
			Method m = arg.getClass().getMethod("montarDialogoDeArgumento");
			m.invoke(arg);
			return;
		}
		catch (NoSuchMethodException e)
		{
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
		new ADialogoDeParametro(null, arg).mostrar();
	}

	private static void fila(Parametro p, Table tabla, int indice)
	{
		TableItem item = indice > -1 && indice <= tabla.getItemCount() ? new TableItem(tabla, SWT.NONE, indice) : new TableItem(tabla, SWT.NONE);
		item.setData(p);
		item.setText(new String[] { p.direccion, p.nombre, p.tipo });
	}

	public void borrarItems(Table tabla)
	{
		if (tabla != null && !tabla.isDisposed())
			tabla.removeAll();
	}

	@SuppressWarnings("unchecked")
	public void agregarCaracteristicaComandable(Parametro parametro, List parametros, Table tabla, int indice)
	{
		if (parametro == null)
			return;
		parametro.firmar();
		if (parametros != null)
		{
			if (indice > -1 && indice <= parametros.size())
				parametros.add(indice, parametro);
			else
				parametros.add(parametro);
		}
		if (tabla != null && !tabla.isDisposed())
			fila(parametro, tabla, indice);
	}

}
