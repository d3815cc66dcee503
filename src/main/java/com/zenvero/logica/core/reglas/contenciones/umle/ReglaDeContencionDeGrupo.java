package com.zenvero.logica.core.reglas.contenciones.umle;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.IReglaDeContenimiento;

/**
 * realiza la restriccion de contencion para los clasificadores. 
 * 
 * Todos los clasificadores pueden contener todos los
 * items de la ventana de items.
 */
public class ReglaDeContencionDeGrupo implements IReglaDeContenimiento {

	static final long serialVersionUID = 1705197201L;
	
    public boolean puedeContenerElGrafo(final AGrafo container) {
	    return true;
	}	
}
