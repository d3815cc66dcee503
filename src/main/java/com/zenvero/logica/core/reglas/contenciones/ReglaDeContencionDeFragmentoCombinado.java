package com.zenvero.logica.core.reglas.contenciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.reglas.Regla;

public class ReglaDeContencionDeFragmentoCombinado implements IReglaDeContenimiento
{
	/**
	 * ID poara la serializacion
	 */
	static final long serialVersionUID = 1705197201;

	/**
	 * Un fragmento combinado puede contener notas, fragmentos combinados,
	 * condiciones de guarda y textos.
	 */
	public boolean puedeContenerElGrafo(AGrafo grafo)
	{
		if(Regla.isNota(grafo) || Regla.isFragmentoCombinado(grafo)
				|| Regla.isCondicionDeGuarda(grafo) 
				|| Regla.isTexto(grafo)
				)
			return true;
		return false;
	}
}
