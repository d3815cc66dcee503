/*
 * One-way association: a continuous line with no first terminal and no central marker, and an
 * angle terminal in the last slot. An optional constructor accepts an explicit line type.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnAngulo;

import fGrafico.IMultiIcono;

public class AsociacionUnidireccional extends RelacionClienteProveedor
{
	static final long serialVersionUID = 1705197206L;

	public AsociacionUnidireccional(String nombre, IMultiIcono iconos, boolean movimientoLibre)
	{
		super(nombre, iconos, null, null, new TerminalEnAngulo(), movimientoLibre);
		setTrazoContinuo(true);
	}
	
	public AsociacionUnidireccional(String nombre, IMultiIcono iconos, String tipoDeRecta, boolean movimientoLibre)
	{
		// Same terminal layout as the first constructor, plus the given line type.
		super(nombre, iconos, null, null, new TerminalEnAngulo(), tipoDeRecta, movimientoLibre);
		setTrazoContinuo(true);
	}
}
