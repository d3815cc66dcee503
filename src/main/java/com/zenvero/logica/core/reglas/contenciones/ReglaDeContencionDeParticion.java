package com.zenvero.logica.core.reglas.contenciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.reglas.Regla;

public class ReglaDeContencionDeParticion implements IReglaDeContenimiento
{
	/**
	 * ID poara la serializacion
	 */
	static final long serialVersionUID = 1705197201;

	/**
	 * Una particion puede contener estados, actividades, objetos, notas y textos.
	 */
	public boolean puedeContenerElGrafo(AGrafo grafo)
	{
		if(Regla.isEstado(grafo) || Regla.isActividad(grafo)
				|| Regla.isObjeto(grafo) 
				|| Regla.isNota(grafo)
				|| Regla.isTexto(grafo)
				)
			return true;
		return false;
	}
}
