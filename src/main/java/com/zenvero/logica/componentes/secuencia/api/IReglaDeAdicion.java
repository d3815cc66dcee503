/*
 * Serializable rule that decides whether a sentence can join a recipient and whether a fabricator
 * qualifies as a candidate.
 */
package com.zenvero.logica.componentes.secuencia.api;

import com.zenvero.logica.componentes.secuencia.ASentencia;

import fGrafico.IFabricador;

import java.io.Serializable;

public interface IReglaDeAdicion extends Serializable {
	boolean puedeAdicionarse(ASentencia recipiente,Object token);
	boolean esCandidatoParaAdicionarse(IFabricador fabricador,Object token);
}
