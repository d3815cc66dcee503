/*
 * Builds the node for a communication-interface object: crear makes an Objeto named with the
 * localized "Interface" text and passes it, with one icon path and the UML album, to crearElNodo
 * inherited from FabricaDeClase, while crearClase reports Objeto as the product type.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeObjeto;

public class FabricaDeObjetoDeComunicacionDeInterface extends FabricaDeClase {
	static final long serialVersionUID = 1705197204;

	public FabricaDeObjetoDeComunicacionDeInterface(Pizarra lienzo) {
		super(lienzo);

	}

	/**
	 * Empty overrides of the inherited hooks, so this factory does nothing in ponerAtadores or
	 * ponerBarra.
	 */
	protected void ponerAtadores(ICategoria objeto) {}

	protected void ponerBarra(ICategoria objeto, Nodo armador) {}

	public Object crear() {
		String[] locacion = { "AIA_GaleriaGrafica_UML/nodos/limiteDeComunicacion.png" };
		// The same localized "Interface" text labels both the Objeto and its node, and the object
		// gets an object containment rule.
		Objeto entidad = new Objeto(MarcoDeTrabajoUML.etiquetas.getString("Interface"), 0, 0,
				32, new ReglaDeContencionDeObjeto());
		return crearElNodo(
				entidad,
				MarcoDeTrabajoUML.etiquetas.getString("Interface"),
				locacion,
				MarcoDeTrabajoUML.albumDeUML);
	}

	public Class crearClase() {
		return Objeto.class;
	}

}
