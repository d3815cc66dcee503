/*
 * Extension mechanism with its own .mec file name and brace delimiters; it shares those delimiters
 * with Restriccion, so only the file name sets the two apart.
 */
package com.zenvero.logica.core.mecanismosComunes.mecanismoDeExtensibilidad;

import com.zenvero.logica.core.mecanismosComunes.MecanismoDeExtensibilidad;

public class ValorRotulado extends MecanismoDeExtensibilidad
{
	static final long serialVersionUID = 1705197206L;
	

	public ValorRotulado(String texto, byte tipo) {
		super(texto, tipo);
	}

	public String getNombreDeArchivo() {
		return "valorRotulado.mec";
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
