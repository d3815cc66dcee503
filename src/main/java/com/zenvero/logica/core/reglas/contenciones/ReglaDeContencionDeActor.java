package com.zenvero.logica.core.reglas.contenciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;

/**
 * <p><b>Papel :</b> Clase modelo del patron MVC para las reglas de contencion para UML.
 * Se utiliza para conocer que graficos puede tener contenidos un Actor</p>
 */
public class ReglaDeContencionDeActor implements IReglaDeContenimiento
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
