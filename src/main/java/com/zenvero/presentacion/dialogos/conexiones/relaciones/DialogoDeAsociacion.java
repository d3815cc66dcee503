package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IPizarra;

import org.eclipse.swt.widgets.Shell;

/**
 * Clase que implementa la lógica necesaria para las relacion de tipos Asociacion, Agregacion y Composicion.
 */
public class DialogoDeAsociacion extends DialogoDeRelacionClienteProveedor {

	/**
	 * Constructor basico o sin parametros de la clase
	 * @see DialogoDeAsociacion(Shell, int, Arco, IPizarra)
	 */
	public DialogoDeAsociacion() {
		super();
	}
	
	/**
	 * Constructor parametrizado de la clase
	 * @param shellPadre shell padre del dialogo a desplegar
	 * @param style Estilo de la ventana
	 * @param arco Arco de UML a especificar
	 * @param pizarra Pizarra que contendra el arco a especificar
	 */
	public DialogoDeAsociacion(Shell shellPadre, int style, Arco arco, IPizarra pizarra) {
		super(shellPadre, style, arco, pizarra);
		
	}

	/**
	 * @see DialogoDeRelacion.sacarElNombreDeLaConexionQueDialoga()
	 */
	@Override
	protected String sacarElNombreDeLaConexionQueDialoga(){
		
			switch (arco.getClass().getSimpleName()){
			case "Agregacion" : 
				return "Agregacion";
			case "Composicion" : 
				return "Composicion";
			default:
				return "Asociacion";
			}
	}

	public DialogoDeAsociacion aprobar(Shell shellPadre, int style, Arco arco, IPizarra pizarra){
		if(arco.getNodoFuente().getGrafo() instanceof AClasificador && arco.getNodoObjetivo().getGrafo() instanceof AClasificador)
			return new DialogoDeAsociacion(shellPadre, style, arco, pizarra);
		else return null;
	}
	
}
