/*
 * Port link arc with no end nodes at construction, drawn in the palette's line colour. It is
 * edited through the same link dialog as Enlace and has no name.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.zenvero.presentacion.dialogos.conexiones.enlaces.DialogoDeEnlace;

import fGrafico.IMultiIcono;
import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class EnlaceDePuerto extends Arco{

	static final long serialVersionUID = 1705197204L;
	
	public EnlaceDePuerto(String KEY, IMultiIcono multiIcono) {
		super(KEY, multiIcono, null, null, null, false);
		color = LandF.paletaActual.getColor("COLOR_DE_LINEA");
	}

	
	public void presentarDialogo(IPizarra pizarra,Object arco,int opciones){
		// Opens the link dialog in a new Shell and repaints the board after mostrar returns.
		DialogoDeArco unDialogoDeArco = new DialogoDeEnlace(new Shell(),SWT.NULL,this,pizarra);
		unDialogoDeArco.setArco(this);
		unDialogoDeArco.mostrar();
		pizarra.presentar();
		
	}
	
	/**
	 * Always returns an empty string, and setNombre discards its argument.
	 */
	public String getNombre(){
		return "";
	}
	
	public void setNombre(String string) {
	}

}
