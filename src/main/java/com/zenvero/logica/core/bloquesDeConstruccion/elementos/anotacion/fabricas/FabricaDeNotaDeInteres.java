/*
 * Builds palette entries for interest notes: crear makes a NotaDeInteres placed at (50, 50) and
 * wraps it in a Nodo through crearElNodo, with the localized "Nota" label and an icon from the UML
 * album. crearClase reports the model type this factory produces, and the two hooks inherited from
 * FabricaDeAArtefacto add nothing for this element.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.NotaDeInteres;

import fGrafico.IPizarra;

public class FabricaDeNotaDeInteres extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203;

	public FabricaDeNotaDeInteres(IPizarra c)
	{
		super(c);
	}
	
	/**
	 * Left empty, so no binders are registered in the category for this node.
	 */
	protected void ponerAtadores(ICategoria Alexstrasza)
	{
	}
	
	protected void ponerBarra(ICategoria Alexstrasza, Nodo n)
	{
		/*
		 * No hay nada de barra para un nodo que represente una nota de interes.
		 */
	}
	
	/**
	 * The node carries its name and a MultiIcono built from the given paths and album, and the
	 * graph g is attached to it as its component before it is returned.
	 */
	protected Nodo crearElNodo(AGrafo g, final String nombre, final String[] rutaDelIcono, final Album album)
	{
		Nodo n = new Nodo(nombre, new MultiIcono(rutaDelIcono, album));
		n.adicionarComponentesAGrafo(g);
		return n;
	}

	public Object crear()
	{
		final String[] rutaDelIcono = new String[]{"AIA_GaleriaGrafica_UML/nodos/notaDeInteres.png"};
		Nota nota = new NotaDeInteres(50, 50);
		// The label comes from the shared resource bundle, so a missing "Nota" key fails here when
		// the entry is created.
		return this.crearElNodo(nota, MarcoDeTrabajoUML.etiquetas.getString("Nota"), rutaDelIcono, MarcoDeTrabajoUML.albumDeUML);
	}
	
	public Class crearClase()
	{
		return NotaDeInteres.class;
	}
}
