/*
 * Composition relation: a continuous line with a filled diamond in the first terminal slot, no
 * central marker and an angle terminal in the last slot. The second constructor also takes a line
 * type.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnAngulo;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnDiamante;

import fGrafico.IMultiIcono;

public class Composicion extends RelacionClienteProveedor
{
	static final long serialVersionUID = 1705197206L;

	public Composicion(String nombre, IMultiIcono iconos, boolean movimientoLibre)
	{
		// setRelleno(true) is the only difference from Agregacion, which leaves the diamond
		// unfilled.
		super(nombre, iconos, new TerminalEnDiamante().setRelleno(true), null, new TerminalEnAngulo(),
					movimientoLibre);
		setTrazoContinuo(true);
	}
		
	public Composicion(String nombre, IMultiIcono iconos, String tipoDeRecta, boolean movimientoLibre)
	{
		super(nombre, iconos, new TerminalEnDiamante().setRelleno(true), null, new TerminalEnAngulo(),
							tipoDeRecta, movimientoLibre);
		setTrazoContinuo(true);
	}
}
