/*
 * Contract for building a pattern and returning its resulting objects as an array.
 */
package com.zenvero.logica.componentes.patrones;

public interface IConstructor1
{
	public Object[] construirPatron();
}
