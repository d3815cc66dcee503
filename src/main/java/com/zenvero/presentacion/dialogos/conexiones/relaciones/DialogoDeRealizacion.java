package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Implementacion;

import fGrafico.IPizarra;

import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Clase que implementa la lógica necesaria para las relacion de tipo Realizacion.
 */
public class DialogoDeRealizacion extends DialogoDeRelacionGeneralizacionImplementacion{


	/**
	 * Constructor basico o sin parámetros de la clase
	 * @see DialogoDeRealizacion(Shell, int, Arco, IPizarra)
	 */
	public DialogoDeRealizacion() {
		super();
	}

	/**
	 * Constructor parametrizado de la clase
	 * @param arco Arco de UML a especificar.
	 * @param pizarra Pizarra que contendra el arco a especificar.
	 */
	public DialogoDeRealizacion(Shell shellPadre, int style, Arco arco, IPizarra pizarra) {
		super(shellPadre, style, arco, pizarra);
	}

	/**
	 * @see DialogoDeRelacion.sacarElNombreDeLaConexionQueDialoga()
	 */
	@Override
	protected String sacarElNombreDeLaConexionQueDialoga() {
		return "Realizacion";
	}

	public DialogoDeRealizacion aprobar(Shell shellPadre, int style,Arco arco, IPizarra pizarra) {
		if(arco.getNodoFuente().getGrafo() instanceof AClasificador && arco.getNodoObjetivo().getGrafo() instanceof AClasificador)
			return new DialogoDeRealizacion(shellPadre, style, arco, pizarra);
		else return null;
	}

	@Override
	protected void cargarHojasDelDialogo() {
		
		Composite texto  = UI.ui.crearComposite(hojasDelDialgo, 0);
		llenarDialogoDeTexto(texto);
		CTabItem item = new CTabItem(hojasDelDialgo,0);
		item.setControl(texto);
		item.setText(getEtiqueta("Texto"));

		/**
		 * Se crea la hoja que contendra las operaciones de implementación.
		 */
		Composite operaciones  = UI.ui.crearComposite(hojasDelDialgo, 0);
		AGrafo grafo = ((AGrafo)arco.getNodoObjetivo().getGrafo());
		if(grafo instanceof AClasificador)
			llenarDialogoDeOperaciones(operaciones,(AClasificador)grafo , ((AClasificador)grafo).isAbstracto());
		
		
		item = new CTabItem(hojasDelDialgo,0);
		item.setControl(operaciones);
		item.setText(getEtiqueta("OperacionesDeImplementacion"));
		
		super.cargarHojasDelDialogo();
	}

	@Override
	protected void extraerInformacion() {
		super.extraerInformacion();
		
		AClasificador fuente = null;
		if(arco.getNodoFuente().getGrafo() instanceof AClasificador)
			fuente = (AClasificador)arco.getNodoFuente().getGrafo();
		AClasificador objetivo = (AClasificador)arco.getNodoObjetivo().getComponentesAGrafo().get(0);
		if(fuente instanceof Clase && objetivo instanceof Interface)
			((Clase)fuente).ponerImplementacion(new Implementacion(objetivo));
	}
}
