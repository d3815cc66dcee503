package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.uml.IExtension;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Clase que implementa la lógica necesaria para las relacion de tipo Generalizacion.
 */
public class DialogoDeGeneralizacion extends DialogoDeRelacionGeneralizacionImplementacion{


	/**
	 * Constructor basico o sin parámetros de la clase
	 * @see DialogoDeGeneralizacion(Shell, int, Arco, IPizarra)
	 */
	public DialogoDeGeneralizacion() {
		super();
	}

	/**
	 * Constructor parametrizado de la clase
	 * @param shellPadre shell padre del dialogo.
	 * @param style Estilo de presentación del dialogo.
	 * @param arco Arco de UML al cual se le asociará el dialogo.
	 * @param pizarra Pizarra en la cual se desplegara el dialogo.
	 */
	public DialogoDeGeneralizacion(Shell shellPadre, int style, Arco arco, IPizarra pizarra) {
		super(shellPadre, style, arco, pizarra);
	}

	/**
	 * @see DialogoDeRelacionGeneralizacionImplementacion#sacarElNombreDeLaConexionQueDialoga()
	 */
	@Override
	protected String sacarElNombreDeLaConexionQueDialoga() {
		return "Generalizacion";
	}

	/**
	 * Devuelve un nuevo dialogo si fuente y objetivo del arco son clasificadores, o null en otro caso.
	 */
	public DialogoDeGeneralizacion aprobar(Shell shellPadre, int style,Arco arco, IPizarra pizarra) {
		if(arco.getNodoFuente().getGrafo() instanceof AClasificador && arco.getNodoObjetivo().getGrafo() instanceof AClasificador)
			return new DialogoDeGeneralizacion(shellPadre, style, arco, pizarra);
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
		 * (Presentacion del objetivo del enlace)
		 */
		AClasificador fuente = (AClasificador)arco.getNodoFuente().getComponentesAGrafo().get(0);
		AClasificador objetivo = (AClasificador)arco.getNodoObjetivo().getComponentesAGrafo().get(0);
		
		if(fuente instanceof Clase){
			Composite operaciones  = UI.ui.crearComposite(hojasDelDialgo, 0);
			llenarDialogoDeOperaciones(operaciones, objetivo, fuente instanceof Clase && objetivo instanceof Clase);
			item = new CTabItem(hojasDelDialgo,0);
			item.setControl(operaciones);
			item.setText(getEtiqueta("OperacionesDeImplementacion"));
		}
		
		if(fuente instanceof Sistema){
			Composite CAtributos  = UI.ui.crearComposite(hojasDelDialgo, 0);
			llenarDialogoDeAtributos(CAtributos, objetivo, true);
			item = new CTabItem(hojasDelDialgo,0);
			item.setControl(CAtributos);
			item.setText(getEtiqueta("Clases"));
		}
		
		super.cargarHojasDelDialogo();
	}

	@Override
	protected void extraerInformacion() {
		super.extraerInformacion();
		
		AClasificador fuente = (AClasificador)arco.getNodoFuente().getComponentesAGrafo().get(0);
		AClasificador objetivo = (AClasificador)arco.getNodoObjetivo().getComponentesAGrafo().get(0);
		if(fuente instanceof Clase && objetivo instanceof Clase){
			/**
			 * Caso de extension de clase a clase
			 */
			List<IExtension> extensiones = new ArrayList<IExtension>();
			extensiones.add(new Extension(objetivo));
			((Clase)fuente).setExtensiones(extensiones);
		}else{
			/**
			 * Caso que fuente y objetivo sean interfaces
			 */
			if(fuente instanceof Interface && objetivo instanceof Interface)
				((Interface)fuente).ponerExtension(new Extension(objetivo));
		}
	}
}
