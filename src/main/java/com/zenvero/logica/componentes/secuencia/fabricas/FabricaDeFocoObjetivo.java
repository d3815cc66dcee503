/*
 * Builds a 12 by 36 FocoObjetivo at the origin with a null last argument, names it FocoObjetivo,
 * and wraps it in a graph Nodo whose icon comes from the UML album. crear returns that node, and
 * crearClase reports FocoObjetivo as the type produced.
 */
package com.zenvero.logica.componentes.secuencia.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IFabricadorDeArtefactoParaNodo;
import com.gui.logica.api.uml.TFabricaDeSentencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;

import java.io.IOException;
import java.io.ObjectOutputStream;

public class FabricaDeFocoObjetivo extends FabricaDeAArtefacto implements TFabricaDeSentencia,IFabricadorDeArtefactoParaNodo{
	static final long serialVersionUID=1705197203;
	public FabricaDeFocoObjetivo(Pizarra pizarra){
		super(pizarra);
	}
	/**
	 * Empty hook, so this factory adds nothing here.
	 */
	protected void ponerAtadores(ICategoria factoresVariables){
	}
	protected void ponerBarra(ICategoria factoresVariables,Nodo sentenciaGrafica){
	}
	/**
	 * The node's icon uses the first path. The FocoObjetivo is attached to the node before the
	 * node is returned.
	 */
	public Object crear(){
		String[] rutas={"AIA_GaleriaGrafica_UML/sentencias/grupo.png",
							"AIA_GaleriaGrafica_UML/sentencias/expandido.png"		};
		FocoObjetivo grupo=new FocoObjetivo(0,0,12,36,null);
		grupo.setNombre("FocoObjetivo");
		    Nodo ndfo=new Nodo("FocoObjetivo",
		                          new MultiIcono(new String[]{rutas[0]},
		                                            MarcoDeTrabajoUML.albumDeUML));
		 ndfo.adicionarComponentesAGrafo(grupo);
		return ndfo;
	}
	/**
	 * Serializes with the default field-by-field mechanism only.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
	s.defaultWriteObject();
	}
	public Class crearClase(){
		return FocoObjetivo.class;
	}
}
