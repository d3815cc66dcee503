/*
 * Aggregation relation drawn as a continuous line, with an unfilled diamond in the first terminal
 * slot, no central marker and an angle terminal in the last slot. The second constructor also
 * passes an explicit line type to the superclass.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnAngulo;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnDiamante;

import fGrafico.IMultiIcono;

public class Agregacion extends RelacionClienteProveedor
{
	static final long serialVersionUID = 1705197206L;

	public Agregacion(String nombre, IMultiIcono iconos, boolean movimientoLibre)
	{
		super(nombre, iconos, new TerminalEnDiamante().setRelleno(false), null, new TerminalEnAngulo(),
					movimientoLibre);
		
		setTrazoContinuo(true);
	}
	
	/**
	 * Same terminals as the first constructor; only the line type is added.
	 */
	public Agregacion(String nombre, IMultiIcono iconos, String tipoDeRecta, boolean movimientoLibre)
	{
		super(nombre, iconos, new TerminalEnDiamante().setRelleno(false), null, new TerminalEnAngulo(), 
					tipoDeRecta, 
					movimientoLibre);
		
		setTrazoContinuo(true);
	}
}
