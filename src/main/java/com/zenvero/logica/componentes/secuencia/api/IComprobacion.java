/*
 * Check contract built from graph nodes. Unlike ICiclo, it adds groups and returns modifiers as
 * arrays.
 */
package com.zenvero.logica.componentes.secuencia.api;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.zenvero.logica.componentes.secuencia.Grupo;

import fGrafico.IModificadorDeTexto;

import java.util.List;

public interface IComprobacion {
    LineaDeTexto getFirma();
	void adicionarGrafo(Grupo[] grafo);
	List<Nodo> getNodos();
	IModificadorDeTexto[] getModificador();
	MultiIcono getMultiIcono();
	String getNombre();
	/**
	 * Reports no finally part unless an implementation overrides it.
	 */
	default boolean tieneFinally(){
		return false;
	}
}
