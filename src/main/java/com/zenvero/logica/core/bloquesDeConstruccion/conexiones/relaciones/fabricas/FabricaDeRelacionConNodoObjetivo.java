/*
 * Builds a relation through a wrapped relation factory, sets its free connection type, then
 * creates a target node with a graph factory and links node and relation to each other.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.fabricas.AFabrica;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;

import fGrafico.IPizarra;

public class FabricaDeRelacionConNodoObjetivo extends FabricaDeARelacion{

	static final long serialVersionUID = 1705197202L;

	/**
	 * Transient, so the board and the wrapped factories are left out when this factory is
	 * serialized.
	 */
	transient IPizarra pizarra;

	protected transient FabricaDeARelacion fabricaDeRelacion;

	protected transient AFabrica fabricaDeGrafo;

	int tipo;

	public FabricaDeRelacionConNodoObjetivo(IPizarra pizarra,FabricaDeARelacion fabRelacion,AFabrica fabricaDeGrafo, int TIPO_DE_CONEXION){
		super(null,false);
		this.pizarra = pizarra;
		this.fabricaDeRelacion = fabRelacion;
		this.fabricaDeGrafo = fabricaDeGrafo;
		tipo = TIPO_DE_CONEXION;

	}

	public Object crear(){
		// The casts require the wrapped factories to produce a Relacion and a Nodo, else a
		// ClassCastException is thrown.
		Relacion relacion =  (Relacion)fabricaDeRelacion.crear();
		relacion.getImplementadorDeRecta().setTipoDeConexionLibre(tipo);
		Nodo nodo = (Nodo)fabricaDeGrafo.crear();
		relacion.setNodoObjetivo(nodo);
		nodo.atar(relacion);
		relacion.getImplementadorDeRecta().setNodoObjetivo(nodo);
		return relacion;
	}

	/**
	 * Reports Relacion as the product type, matching what crear returns.
	 */
	public Class crearClase(){
		return Relacion.class;
	}
}
