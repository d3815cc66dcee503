package com.zenvero.logica.componentes.secuencia;

/**
 * Marca de depuracion que se desvanece dejando su residuo sobre la sentencia
 * (marca/BugDesvaneciendo) antes de ceder el sitio a la marca siguiente.
 */
public interface IMarcaResidual
{
	/** Avanza el desvanecimiento (lo llama la sentencia al pintarse); al final deja la marca siguiente. */
	void residuar();
}
