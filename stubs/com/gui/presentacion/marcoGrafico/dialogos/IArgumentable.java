// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.dialogos;

import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;

import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;

/** Lo que edita parametros (la especificacion de una operacion): sus argumentos, su tabla y su AGParametro. */
public interface IArgumentable
{
	List getOperaciones();

	Object getTablaDeArgumentos();

	/** AGParametro registra aqui la tabla de argumentos que crea. */
	void setTablaDeArgumentos(Table tabla);

	void inicializarArgumentos();

	void crearEscuchaDeLaOperacion();

	List getArgumentos();

	AGParametro getgPars();

	/** Nombre vacio o repetido entre los argumentos: aviso en el mensaje y OK deshabilitado. */
	default void existeLaCaracteristica(Button ok, Object mensaje, Text nombre, List argumentos, Parametro parametro)
	{
		String n = nombre == null || nombre.isDisposed() ? "" : nombre.getText().trim();
		boolean existe = false;
		if (argumentos != null)
			for (Object a : argumentos)
				if (a instanceof Parametro && ((Parametro) a).nombre.equals(n))
					existe = true;
		if (mensaje instanceof FormText)
			GCaracteristica.setTextoDeForma((FormText) mensaje, existe ? Dialogo.texto("YaExiste", "Ya existe") : "");
		if (ok != null && !ok.isDisposed())
			ok.setEnabled(!n.isEmpty() && !existe);
	}

}
