/*
 * Plain association: a continuous line with no terminals and no central marker, built with the
 * default line type.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import fGrafico.IMultiIcono;

public class Asociacion extends RelacionClienteProveedor
{
	static final long serialVersionUID = 1705197206L;

	public Asociacion(String nombre, IMultiIcono iconos, boolean movimientoLibre)
	{
		super(nombre, iconos, null, null, null, movimientoLibre);
		setTrazoContinuo(true);
	}
}
