package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IPizarra;

import org.eclipse.swt.widgets.Shell;

/**
 * Clase que implementa la lógica necesaria para las relacion de tipo Dependencia.
 */
public class DialogoDeDependencia extends DialogoDeRelacionClienteProveedor {

	/**
	 * Constructor basico o sin parametros de la clase
	 * @see DialogoDeDependencia(Shell, int, Arco, IPizarra)
	 */
	public DialogoDeDependencia() {
		super();
	}

	/**
	 * Constructor parametrizado de la clase
	 * @param shellPadre de la pantalla de dialogo a desplegar. 
	 * @param style Estilo de la ventana emergente.
	 * @param arco Arco de UML a especificar.
	 * @param pizarra Pizarra que contendra el arco a especificar.
	 */

	public DialogoDeDependencia(Shell shellPadre, int style, Arco arco, IPizarra pizarra) {
		super(shellPadre, style, arco, pizarra);
	}

	/**
	 * @see DialogoDeRelacion.sacarElNombreDeLaConexionQueDialoga()
	 */
	@Override
	protected String sacarElNombreDeLaConexionQueDialoga() {
		return "Dependencia";
	}

	/**
	 * Devuelve un nuevo dialogo si fuente y objetivo del arco son clasificadores, o null en otro caso.
	 */
	public DialogoDeDependencia aprobar(Shell shellPadre, int style,Arco arco, IPizarra pizarra) {
		if(arco.getNodoFuente().getGrafo() instanceof AClasificador && arco.getNodoObjetivo().getGrafo() instanceof AClasificador)
			return new DialogoDeDependencia(shellPadre, style, arco, pizarra);
		else return null;
	}
	
}
