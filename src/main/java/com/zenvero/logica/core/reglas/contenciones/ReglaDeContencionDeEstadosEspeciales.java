package com.zenvero.logica.core.reglas.contenciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;

/**
 * Para contencion de estados especiales (instancia UML).
 */
public class ReglaDeContencionDeEstadosEspeciales implements IReglaDeContenimiento
{
	/**
	 * ID poara la serializacion
	 */
	static final long serialVersionUID = 1705197201;
	
	/**
	 * Esto es siempre false porq no puede tener nada.
	 */
	public boolean puedeContenerElGrafo(AGrafo clasficador)
	{
		return false;
	}
}
