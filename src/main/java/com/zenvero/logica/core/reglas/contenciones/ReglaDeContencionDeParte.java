package com.zenvero.logica.core.reglas.contenciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.reglas.Regla;

public class ReglaDeContencionDeParte implements IReglaDeContenimiento
{
	/**
	 * ID poara la serializacion
	 */
	static final long serialVersionUID = 1705197201;

	/**
	 * Una parte solo puede contener otras partes.
	 */
	public boolean puedeContenerElGrafo(AGrafo clasficador)
	{
		if(Regla.isParte(clasficador))
			return true;
		return false;
	}
}
