package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnTriangulo;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.gui.logica.api.uml.TGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.presentacion.dialogos.conexiones.relaciones.DialogoDeGeneralizacion;

import fGrafico.IMultiIcono;
import fGrafico.IPizarra;

import org.eclipse.swt.widgets.Shell;

public class Generalizacion extends RelacionGeneralizacionImplementacion implements TGeneralizacion
{
	static final long serialVersionUID = 1705197206L;

	/*
	 * Generalizacion a un nodo.
	 * 
	 * @param nombre String Etiqueta. 
	 * @param iconos Iconos.
	 * @param movimientoLibre boolean para indicar si es de movimiento libre.
	 */
	public Generalizacion(String nombre, IMultiIcono iconos, boolean movimientoLibre)
	{
		super(nombre, iconos, null, null, new TerminalEnTriangulo(), movimientoLibre);
		setTrazoContinuo(true);
	}
	
	/*
	 * Generalizacion a un nodo.
	 * 
	 * @param nombre String Etiqueta. 
	 * @param iconos Iconos.
	 * @param tipoDeRecta String tipo de recta.
	 * @param movimientoLibre boolean para indicar si es de movimiento libre.
	 */
	public Generalizacion(String nombre, IMultiIcono iconos, String tipoDeRecta, boolean movimientoLibre)
	{
		super(nombre, iconos, null, null, new TerminalEnTriangulo(), tipoDeRecta, movimientoLibre);
		setTrazoContinuo(true);
	}

	@Override
	public void liberar()
	{
		//Quítase al nodo fuente la referencia al nodo objetivo.
		AGrafo gf = (AGrafo) nodoFuente.getGrafo();
		AGrafo go = (AGrafo) nodoObjetivo.getGrafo();
		
		if ((gf instanceof Clase && go instanceof Clase) ||
		    (gf instanceof Interface && go instanceof Interface))
			((AClasificador) gf).quitarExtension(go);
		
		super.liberar();
	}
	
	public void presentarDialogo(IPizarra pizarra, Object arco, int opciones)
	{
		DialogoDeArco dialogo = new DialogoDeGeneralizacion().aprobar(
																											new Shell(),
																											0,
																											this,
																											pizarra);
		if (dialogo != null)
		{
			dialogo.setArco(this);
			dialogo.mostrar();
			pizarra.presentar();
		}
	}
}
