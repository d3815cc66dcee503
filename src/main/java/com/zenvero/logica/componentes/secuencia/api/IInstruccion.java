package com.zenvero.logica.componentes.secuencia.api;

import com.fGrafico.logica.componentes.MultiIcono;

/**
 * Una IInstruccion es un instruccionable multiIcono.
 */
public interface IInstruccion extends com.gui.logica.api.uml.IInstruccion {
    public MultiIcono getMultiIcono();
	public String getNombre();
}
