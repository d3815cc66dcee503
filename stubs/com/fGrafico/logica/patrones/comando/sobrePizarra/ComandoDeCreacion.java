// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.comando.sobrePizarra;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.FabricaDeAArtefacto;
import fGrafico.IFabricador;
import fGrafico.IPizarra;

/**
 * Comando que arma un boton de la barra de artefactos: ejecutar() corre la fabrica y da el elemento
 * nuevo (un Nodo, o un Arco suelto que la pizarra ata a sus nodos); la pizarra que lo pone es la que pulsa.
 */
public class ComandoDeCreacion
{
	protected IFabricador fabricador;
	protected Object ultimoCreado;

	public ComandoDeCreacion(IPizarra pizarra, IFabricador fabricador)
	{
		this.fabricador = fabricador;
	}

	public Object ejecutar()
	{
		ultimoCreado = fabricador instanceof FabricaDeAArtefacto ? ((FabricaDeAArtefacto) fabricador).fabricar()
			: fabricador == null ? null : fabricador.crear();
		return ultimoCreado;
	}

	/** Si la fabrica hace arcos (segun crearClase(), o lo ultimo creado si no la da). */
	public boolean isCreadorDeArcos()
	{
		Class clase = fabricador == null ? null : fabricador.crearClase();
		if (clase != null)
			return Arco.class.isAssignableFrom(clase);
		return ultimoCreado instanceof Arco;
	}

	public IFabricador getFabricador()
	{
		return fabricador;
	}

}
