/*
 * Dialog for editing a parameter. It checks the entered name against the existing arguments and
 * reads its labels from the UML label bundle.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.gui.presentacion.marcoGrafico.dialogos.ADialogoDeParametro;
import com.gui.presentacion.marcoGrafico.dialogos.IArgumentable;
import com.zenvero.MarcoDeTrabajoUML;

import org.eclipse.swt.widgets.Shell;

public class DialogoDeParametro extends ADialogoDeParametro
{

	public DialogoDeParametro(Shell shell, IArgumentable gArgumentable)
	{
		super(shell, gArgumentable);	
	}

	protected void revizarAdicion()
	{
		// The shared check decides about the OK button and the form message first. A blank name
		// then replaces that message with the prompt to enter an argument.
		gArgumentable.existeLaCaracteristica(OK, FMArgumento, TNombre, gArgumentable.getArgumentos(), armarParametro());
		if(TNombre.getText().trim().length() == 0)
			setTextoDeForma(FMArgumento, getEtiqueta("Introduzca_argumento"));
	}

	protected String getEtiqueta(String cad)
	{
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}

	protected void definirElVerificador(String tipo){	}

}
