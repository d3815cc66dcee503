/*
 * Cycle contract built from graph nodes, with a signature line, a modifier, an icon set and a
 * name.
 */
package com.zenvero.logica.componentes.secuencia.api;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.zenvero.logica.componentes.secuencia.Grupo;

import fGrafico.IModificadorDeTexto;

import java.util.List;

public interface ICiclo {
	LineaDeTexto getFirma();
	void adicionarGrafo(Grupo grafo);
	List<Nodo> getNodos();
	/**
	 * Unless overridden, the defaults describe no closing part: tieneFirmaFinal is false, and
	 * getFirmaFinal, getModificadorFinal and getDeclaracion return null.
	 */
	default boolean tieneFirmaFinal(){
		return false;
	}
	default LineaDeTexto getFirmaFinal(){
		return null;
	}
	IModificadorDeTexto getModificador();
	default IModificadorDeTexto getModificadorFinal(){
		return null;
	}
	MultiIcono getMultiIcono();
	String getNombre();
    default IDeclaracion getDeclaracion(){
    	return null;
    }
}
