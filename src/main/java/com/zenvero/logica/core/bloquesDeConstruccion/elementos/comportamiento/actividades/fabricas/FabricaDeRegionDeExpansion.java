/*
 * Creates expansion-region nodes with no connectors or feature bar. It overrides node construction
 * so the node is built directly from a name and a MultiIcono made from the icon paths and album.
 * crear builds the region with the localized "Region" label, the board and its containment rule,
 * then wraps it through that override.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.RegionDeExpansion;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeRegionDeExpansion;

public class FabricaDeRegionDeExpansion
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203;

	public FabricaDeRegionDeExpansion(Pizarra a_pizarra)
	{
		super(a_pizarra);
	}

	protected void ponerAtadores(ICategoria a_categoria)
	{
	}

	protected void ponerBarra(ICategoria a_categoria, Nodo a_nodo)
	{
	}

	/**
	 * Replaces the inherited builder: the node gets the name and a MultiIcono over every path in
	 * a_rutaIcono, resolved through a_album. The entity is added to the node afterwards.
	 */
	protected Nodo crearElNodo(
		AGrafo a_entidad,
		String a_nombre,
		String[] a_rutaIcono,
		Album a_album)
	{
		Nodo estado = new Nodo(a_nombre, new MultiIcono(a_rutaIcono, a_album));
		estado.adicionarComponentesAGrafo(a_entidad);
		return estado;
	}

	public Object crear()
	{
		String[] rutaIcono =
			{ "AIA_GaleriaGrafica_UML/nodos/regionDeExpansion.png" };

		// The region, unlike the other elements here, keeps a reference to the board. The cast
		// requires the board to be a Pizarra, or a ClassCastException results.
		RegionDeExpansion region =
			new RegionDeExpansion(
				MarcoDeTrabajoUML.etiquetas.getString("Region"),
				(Pizarra) pizarra,
				new ReglaDeContencionDeRegionDeExpansion());

		return crearElNodo(
			region,
			MarcoDeTrabajoUML.etiquetas.getString("Region"),
			rutaIcono,
			MarcoDeTrabajoUML.albumDeUML);
	}

	/**
	 * Returns the entity's class, RegionDeExpansion, not the Nodo that crear produces.
	 */
	public Class crearClase()
	{
		return RegionDeExpansion.class;
	}
	
}
