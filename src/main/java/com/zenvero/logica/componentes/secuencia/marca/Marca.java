/*
 * Base of the debug marks: keeps the statement a mark decorates and that statement's icon, fetched
 * once when the mark is built.
 */
package com.zenvero.logica.componentes.secuencia.marca;

import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.api.IMarca;

import fGrafico.IIcono;

public abstract class Marca implements IMarca
{
	static final long serialVersionUID = 1705197201L;
	protected IIcono icono;
	protected ASentencia sentencia;
	public Marca(ASentencia sentencia)
	{
		this.sentencia=sentencia;
		this.icono=sentencia.getIIcono();
	}
}
