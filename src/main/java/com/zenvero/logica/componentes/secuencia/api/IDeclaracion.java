/*
 * Declaration holding type, name and dimension strings, plus a signature awaiting a value.
 */
package com.zenvero.logica.componentes.secuencia.api;

public interface IDeclaracion {

	public void setTipoNombreDimension(String ...tipoParaValor);
	public String[] getTipoNombreDimension();
	public String getFirmaEsperandoElValor();

}
