package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.zenvero.logica.core.mecanismosComunes.mecanismoDeExtensibilidad.Estereotipo;
import com.zenvero.presentacion.dialogos.conexiones.enlaces.DialogoDeEnlace;

import fGrafico.IPizarra;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Clase padre de los dialogos de relaciones.
 */
public class DialogoDeRelacion extends DialogoDeEnlace{

	/**
	 * Campo de texto donde se especifica el estereotipo del arco.
	 * @see DialogoDeRelacion#llenarDialogoDeTexto(Composite)
	 */
	private Combo campoDeTextoDelEstereotipo = null;

	/**
	 * Linea de texto para especificar el estereotipo del Arco UML
	 */
	protected LineaDeTexto lineaDeTextoDelEstereotipo;
	
	/**
	 * Constructor básico del dialogo sin parámetros.
	 */
	public DialogoDeRelacion() {
		
	}
	
	/**
	 * Constructor del dialogo con los datos principales.
	 * @param shellPadre shell padre del dialogo
	 * @param style Estilo de la ventana
	 * @param arco Arco de UML a especificar
	 * @param pizarra Pizarra que contendra el arco a especificar
	 */
	public DialogoDeRelacion(Shell shellPadre, int style, Arco arco, IPizarra pizarra) {
		super(shellPadre, style, arco, pizarra);
	}
	
	@Override
	protected void extraerInformacion() {
		super.extraerInformacion();
		// Both fields are set only when llenarDialogoDeTexto ran and the relation had a text line.
		// Otherwise the stereotype text is left untouched.
		if(lineaDeTextoDelEstereotipo != null && campoDeTextoDelEstereotipo != null)
			lineaDeTextoDelEstereotipo.setTexto(campoDeTextoDelEstereotipo.getText());
	}
	
	/**
	 * Crea en la hoja la seccion del estereotipo, con un combo de los estereotipos
	 * disponibles para el tipo de conexion.
	 */
	protected void llenarDialogoDeTexto(Composite hoja){
		
		GridLayout gridLayout = new GridLayout(1,true);
		
		hoja.setLayout(gridLayout);
		
		hoja.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
		
		// This assumes the arc is a Relacion. Any other arc type fails on this cast.
		lineaDeTextoDelEstereotipo = (LineaDeTexto)((Relacion)arco).getEstereotipo().getLineaDeTexto();
		
		if(lineaDeTextoDelEstereotipo != null){
			
			Composite CEstereotipo = UI.ui.crearSeccion(hoja, getEtiqueta("Estereotipo"), 3, false)[1];
			
			UI.ui.crearLabel(CEstereotipo, getEtiqueta("Nombre"));
			
			campoDeTextoDelEstereotipo = UI.ui.crearCombo(CEstereotipo, SWT.DROP_DOWN | SWT.FLAT);
			// The combo starts with the current stereotype text. Accepting without changes writes
			// the same value back.
			campoDeTextoDelEstereotipo.setText(lineaDeTextoDelEstereotipo.getTexto());
			campoDeTextoDelEstereotipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			
			// This instance is used only to query the stereotypes available for this connection.
			Estereotipo estereotipo = new Estereotipo(null, (byte)0x00);
			
			List<String> lista = estereotipo.getEstereotipos(sacarElNombreDeLaConexionQueDialoga());
			for(String estereotipo_i : lista)
				campoDeTextoDelEstereotipo.add(new StringBuilder("<<").append(estereotipo_i).append(">>").toString());
		}
	}
}
