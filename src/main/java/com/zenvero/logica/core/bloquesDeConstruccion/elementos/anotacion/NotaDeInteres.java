/*
 * A Nota that draws, sizes and stores text exactly like its parent; it only differs in opening a
 * DialogoDeNotaDeInteres instead of a DialogoDeNota when asked to edit.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.zenvero.presentacion.dialogos.elementos.anotacion.DialogoDeNotaDeInteres;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class NotaDeInteres extends Nota
{
    static final long serialVersionUID= 1705197205;
	public NotaDeInteres()
    {this(0,0);}
    
    public NotaDeInteres(int x,int y){
    		this(x,y,40,30);
    }

	public NotaDeInteres(int x,int y,int ancho,int alto){
		super(x,y,ancho,alto);        
    }    
  	/**
	 * Dialogo desplegado de la nota de interes
	 */
	@Override
	public void presentarDialogo(IPizarra panel, Object nodo, int ubicacion) {
		// As in Nota, nodo is cast to Nodo without a check.
		Dialogo dialogo=new DialogoDeNotaDeInteres(new Shell(),SWT.NONE,(Nodo)nodo,panel);
        dialogo.mostrar();
	}
}
