/*
 * Pairs a note's code ID with code and documentation buffers and later binds them to an operation;
 * the label, note and node fields are public slots filled by other code.
 */
package com.zenvero.logica.componentes.patrones;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Label;

public class Glosa1 
{

	public Label LOPeracion;
	
	public Operacion operacion;
	
	public String ID_CodigoDeLaNota;
	public StringBuffer codigo;
	public StringBuffer docmto;
	
	public Nota nota;
	public Nodo nodoDeNota;

	public Glosa1(String ID_Codigo, StringBuffer codigo,StringBuffer docmto)
	{
		this.ID_CodigoDeLaNota = ID_Codigo;
		this.codigo = codigo;
		this.docmto = docmto;
	}
	
	/**
	 * Keeps o_i as operacion and gives it the buffers received by the constructor.
	 */
	public void motarOperacionCodigoYDocumentacion(Operacion o_i) 
	{
		operacion = o_i;
		operacion.setCodigo(codigo);
		operacion.setDocumentacion(docmto);
	}
	
	
	
	
	
	
}
