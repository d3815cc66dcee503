/*
 * Builds Activity nodes for the diagram board and equips each Activity category with three
 * connectors and a feature bar. ponerAtadores works out once whether the board runs under the UML
 * framework. It then pairs, for each connector, a factory for the element at the other end with a
 * factory for the connection. The same icon path serves both as the connector's key and as the
 * lookup into the UML image album. crear supplies the entity and the localized label, and
 * crearClase reports the entity's class.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.Actividad;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeActividad;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;

import fGrafico.IPizarra;

public class FabricaDeActividad extends FabricaDeAArtefacto
{

	static final long serialVersionUID = 1705197203;

	public FabricaDeActividad(IPizarra a_pizarra)
	{
		super(a_pizarra);
	}

	protected void ponerAtadores(ICategoria a_categoria)
	{
		String[] rutaIconos = {
			"AIA_GaleriaGrafica_UML/relaciones/transicionDeActividad.png",
			"AIA_GaleriaGrafica_UML/relaciones/transicionAActividad.png",
			"AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
		};

		// True whenever the board's artifact director is not a MarcoDeTrabajoUML, including when
		// it is null, since instanceof fails on null. The flag goes to both transition factories
		// and the link factory. The cast requires the board to be a Pizarra, otherwise a
		// ClassCastException is thrown here.
		boolean esSysML =
			!(((Pizarra) pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
		
		IAtador[] atador = null;

		// A new one-element array is built for each setter, so a later assignment never changes an
		// array already handed to an earlier setter.
		atador = new IAtador[1];
		atador[0] =
			crearAtador(
				null,
				a_categoria,
				new FabricaDeActividad(pizarra),
				new FabricaDeTransicion(false, esSysML),
				rutaIconos[0],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutaIconos[0]));
		a_categoria.setAtadoresVerticalesIzquierda(atador);

		atador = new IAtador[1];
		// Same factories as the left connector, but the null and the category trade places in the
		// first two arguments, and the icon differs.
		atador[0] =
			crearAtador(
				a_categoria,
				null,
				new FabricaDeActividad(pizarra),
				new FabricaDeTransicion(false, esSysML),
				rutaIconos[1],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutaIconos[1]));
		a_categoria.setAtadoresVerticalesDerecha(atador);

		// The top connector pairs a note factory with a link factory instead of an activity and a
		// transition.
		atador = new IAtador[1];
		atador[0] =
			crearAtador(
				a_categoria,
				null,
				new FabricaDeNota(pizarra),
				new FabricaDeEnlace(false, esSysML),
				rutaIconos[2],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutaIconos[2]));
		a_categoria.setAtadoresHorizontalesArriba(atador);

	}

	protected void ponerBarra(ICategoria a_categoria, Nodo a_nodo)
	{

		String[] rutaIcono =
			{
				"AIA_GaleriaGrafica_UML/tabs/general.png",
				"AIA_GaleriaGrafica_UML/tabs/enlace.png",
				"AIA_GaleriaGrafica_UML/tabs/dibujo.png"
				};
		IBarraDeCaracteristica barra = crearBarra(1);
		barra.crearBotonDeCaracteristica(
			rutaIcono[0],
			MarcoDeTrabajoUML.albumDeUML.getImagen(rutaIcono[0]),
			MarcoDeTrabajoUML.tooltips.getString("General"),
			1,
			new ComandoDeGeneral(a_nodo, pizarra));
		// The link button is added only for categories that implement
		// IContenedorDeTrazadorRastreador. Otherwise the bar holds just the general and drawing
		// buttons.
		if (a_categoria instanceof IContenedorDeTrazadorRastreador)
			barra.crearBotonDeCaracteristica(
				rutaIcono[1],
				MarcoDeTrabajoUML.albumDeUML.getImagen(rutaIcono[1]),
				MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"),
				1,
				new ComandoDeEnlazables(a_nodo, pizarra));
		barra.crearBotonDeCaracteristica(
			rutaIcono[2],
			MarcoDeTrabajoUML.albumDeUML.getImagen(rutaIcono[2]),
			MarcoDeTrabajoUML.tooltips.getString("Dibujo"),
			1,
			new ComandoDeDibujo(a_nodo, pizarra));
		a_categoria.setBarra(barra);

	}

	public Object crear()
	{
		String[] rutaIcono = { "AIA_GaleriaGrafica_UML/nodos/actividad.png" };

		// The localized "Actividad" label names the entity here and names the node below, so both
		// show the same text.
		Actividad actividad =
			new Actividad(
				MarcoDeTrabajoUML.etiquetas.getString("Actividad"),
				new ReglaDeContencionDeActividad());

		return crearElNodo(
			actividad,
			MarcoDeTrabajoUML.etiquetas.getString("Actividad"),
			rutaIcono,
			MarcoDeTrabajoUML.albumDeUML);
	}

	/**
	 * Reports the class of the entity that crear wraps, Actividad, not the Nodo it returns.
	 */
	public Class crearClase()
	{
		return Actividad.class;
	}


}
