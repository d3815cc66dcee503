/*
 * Dependency rule whose fuentesContraSusObjetivos table lives in one static list shared by every
 * instance. The first constructor call loads it through the inherited XML reader, and later
 * instances reuse it.
 */
package com.zenvero.logica.core.reglas.conexiones.relaciones;

import com.zenvero.logica.core.reglas.Regla;

import java.util.List;

public class ReglaDeDependencia extends Regla {
	static final long serialVersionUID = 1705197203L;
	static List<String[]> fuentesContraSusObjetivos;

	public ReglaDeDependencia() {
		if (fuentesContraSusObjetivos==null)
			fuentesContraSusObjetivos = leerElArchivoXML();
	}

	public ReglaDeDependencia(boolean esSysML) {
		super(esSysML);
		if (fuentesContraSusObjetivos==null)
			fuentesContraSusObjetivos = leerElArchivoXML();
	}

	public List<String[]> getFuentesContraSusObjetivos() {
		 // Rereads on every call and overwrites the shared cache, so callers never get the list
		 // cached at construction.
		 return fuentesContraSusObjetivos = leerElArchivoXML();
	}

	public void setFuentesContraSusObjetivos(
			List<String[]> fuentesContraSusObjetivos) {
		ReglaDeDependencia.fuentesContraSusObjetivos = fuentesContraSusObjetivos;
		// The cache is assigned before the write, so it already holds the new list if the write
		// throws.
		crearElArchivoXML(fuentesContraSusObjetivos);
	}
}
