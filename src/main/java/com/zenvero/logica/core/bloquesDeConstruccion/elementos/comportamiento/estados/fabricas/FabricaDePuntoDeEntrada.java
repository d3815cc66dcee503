/*
 * Builds the palette node for an entry point: crear makes a PuntoDeEntrada named from the
 * "Entrada" label resource and governed by the special-states containment rule, then wraps it with
 * its icon through the inherited crearElNodo.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IFabricadorDeArtefactoParaNodo;
import com.gui.logica.api.uml.TFabricaDePeriferico;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.puntosES.PuntoDeEntrada;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeEstadosEspeciales;

import fGrafico.IPizarra;

/**
 * Besides the artifact factory base, this class also implements TFabricaDePeriferico and
 * IFabricadorDeArtefactoParaNodo, so it can be handled through either of those types.
 */
public class FabricaDePuntoDeEntrada
	extends FabricaDeAArtefacto
	implements TFabricaDePeriferico,
	IFabricadorDeArtefactoParaNodo
{
	static final long serialVersionUID = 1705197203L;
	/**
	* Constructor 
	* 
	* @param  pizarra		Pizarra	 
	*/
	public FabricaDePuntoDeEntrada(IPizarra pizarra)
	{
		super(pizarra);
	}
	/**
	 * Both hooks have empty bodies, so an entry point gets no binders and no feature bar.
	 */
	protected void ponerAtadores(ICategoria categoria)
	{
		
	}
	protected void ponerBarra(ICategoria categoria,Nodo control)
	{
	
		
	}
	
	 public Object crear()
	{
		final String[] rutas={"AIA_GaleriaGrafica_UML/nodos/puntoDeEntrada.png"};

		PuntoDeEntrada estado=
			new PuntoDeEntrada(MarcoDeTrabajoUML.etiquetas.getString("Entrada"),
			new ReglaDeContencionDeEstadosEspeciales());

		return crearElNodo(estado,MarcoDeTrabajoUML.etiquetas.getString("Entrada"),
			rutas, MarcoDeTrabajoUML.albumDeUML);
	}
	/**
	 * Reports the model class this factory produces, matching the object built in crear.
	 */
	public Class crearClase()
	{
		return PuntoDeEntrada.class;
	}

}
