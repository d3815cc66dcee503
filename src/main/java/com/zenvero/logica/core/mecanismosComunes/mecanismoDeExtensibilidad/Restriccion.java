/*
 * Constraint extension mechanism: overrides the file-name hook with a .mec file and uses braces as
 * opening and closing delimiters, the same pair that ValorRotulado uses.
 */
package com.zenvero.logica.core.mecanismosComunes.mecanismoDeExtensibilidad;

import com.zenvero.logica.core.mecanismosComunes.MecanismoDeExtensibilidad;

public class Restriccion extends MecanismoDeExtensibilidad
{
	static final long serialVersionUID = 1705197206L;


	
	public Restriccion(String texto, byte tipo) {
		super(texto, tipo);
	}
	public String getNombreDeArchivo() {
		return "restriccion.mec";
	}

	@Override
	public String getFin() {
		return "}";
	}
	@Override
	public String getInicio() {
		return "{";
	}

}
