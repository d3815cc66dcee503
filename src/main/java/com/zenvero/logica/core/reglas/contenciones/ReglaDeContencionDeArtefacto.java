package com.zenvero.logica.core.reglas.contenciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.reglas.Regla;

/**
 * <p><b>Papel :</b> Clase modelo del patron MVC para las reglas de contencion para UML.
 * Se utiliza para conocer que graficos puede tener contenidos un Artefacto</p>
 */
public class ReglaDeContencionDeArtefacto implements IReglaDeContenimiento
{
	/**
	 * ID poara la serializacion
	 */
	static final long serialVersionUID = 1705197201;

	/**
	 * Un artefacto solo puede contener otros artefactos.
	 */
	public boolean puedeContenerElGrafo(AGrafo clasficador)
	{
		if(Regla.isArtefacto(clasficador))
			return true;
		return false;
	}
}
