/*
 * Builds an 8 by 16 FocoFuente at the origin named FocoFuente and wraps it in a graph Nodo whose
 * icon comes from the UML album. crear returns that node, and crearClase reports FocoFuente as the
 * type produced.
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
import com.zenvero.logica.componentes.secuencia.FocoFuente;

import java.io.IOException;
import java.io.ObjectOutputStream;

public class FabricaDeFocoFuente extends FabricaDeAArtefacto implements TFabricaDeSentencia,IFabricadorDeArtefactoParaNodo{
	static final long serialVersionUID=1705197203;
	public FabricaDeFocoFuente(Pizarra pizarra){
		super(pizarra);
	}

	/**
	 * Both hooks are empty, so this factory adds nothing for them.
	 */
	protected void ponerAtadores(ICategoria factoresVariables){
	}

	protected void ponerBarra(ICategoria factoresVariables,Nodo sentenciaGrafica){
	}



	/**
	 * The node's icon uses the first path. The FocoFuente is attached to the node before the node
	 * is returned.
	 */
	public Object crear(){
		String[] rutas={"AIA_GaleriaGrafica_UML/sentencias/instruccion.png",
							"AIA_GaleriaGrafica_UML/sentencias/expandido.png"};
		FocoFuente grupo=new FocoFuente(0,0,8,16);
		grupo.setNombre("FocoFuente");
		 Nodo ndf=new Nodo("FocoFuente",new MultiIcono(new String[]{rutas[0]},MarcoDeTrabajoUML.albumDeUML));
		 ndf.adicionarComponentesAGrafo(grupo);
		return ndf;
	}
	/**
	 * Serializes with the default field-by-field mechanism only.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
	s.defaultWriteObject();
	}
	public Class crearClase(){
		return FocoFuente.class;
	}
}
