/*
 * Wraps a diagram node and the classifier behind it, plus an optional combo, operations,
 * attributes and glosas, for building a pattern. Position, size and import calls go straight to
 * that classifier. setNodo must run first because it is the only place clasificador is set, and
 * esNulo reports whether that has happened.
 */
package com.zenvero.logica.componentes.patrones;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import org.eclipse.swt.widgets.Combo;

public class Paca1 
{
	public Combo combo;
	
	public Nodo nodo;
	
	public AClasificador clasificador;
	
	public Operacion[] operaciones;
	
	public Atributo[] atributos;
	
	public Glosa1[] glosas;
	
	String nombre;
	
	public Paca1(){}
	
	public Paca1(String nombre)
	{
		this.nombre = nombre;
	}


	public void crearGlosas(int n)
	{
		// Creates the array with n empty slots; the caller fills each Glosa1.
		glosas = new Glosa1[n];
	}
	
	public void setNodo(Nodo nodo)
	{
		this.nodo = nodo;
		// The node's graph is cast to AClasificador, so only nodes backed by a classifier fit.
		this.clasificador = (AClasificador) nodo.getGrafo();
	}
	
	public int getPosX()
	{
		return clasificador.getPosicionX();
	}
	public void setPosX(int x)
	{
		clasificador.setPosicionX(x);
	}
	public int getPosY()
	{
		return clasificador.getPosicionY();
	}
	public void setPosY(int y)
	{
		clasificador.setPosicionY(y);
	}
	
	public int getAncho()
	{
		return clasificador.getAncho();
	}
	public int getAlto()
	{
		return clasificador.getAlto();
	}

	public String getTexto()
	{
		// Prefers the combo's current text; with no combo it falls back to nombre, which stays
		// null after the no-argument constructor.
		return combo != null ? combo.getText() : nombre;
	}

	public boolean esNulo()
	{
		if (clasificador == null)
			return true;
		return false;
	}

	public void setImportacion(String importacion)
	{
		clasificador.setImportacion(importacion);
	}
	/**
	 * Calls setImportacion once per string, in the given order; called with no arguments, it does
	 * nothing.
	 */
	public void setImportaciones(String ... importacione)
	{
		for (String cad : importacione)
			clasificador.setImportacion(cad);
	}

	
	
	

}
