package com.zenvero.logica.core.reglas.contenciones;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.reglas.Regla;

/**
 * <p><b>Papel :</b> Clase modelo del patron MVC para las reglas de contencion para UML.
 * Se utiliza para conocer que graficos puede tener contenidos una Colaboracion</p>
 */
public class ReglaDeContencionDeColaboracion implements IReglaDeContenimiento
{
	/**
	 * ID poara la serializacion
	 */
	static final long serialVersionUID = 1705197201;

	/**
	 * Una colaboracion puede contener objetos, clases y partes.
	 */
	public boolean puedeContenerElGrafo(AGrafo clasficador)
	{
		if(Regla.isObjeto(clasficador) ||
				Regla.isClase(clasficador) ||
				Regla.isParte(clasficador))
			return true;
		return false;
	}
}
