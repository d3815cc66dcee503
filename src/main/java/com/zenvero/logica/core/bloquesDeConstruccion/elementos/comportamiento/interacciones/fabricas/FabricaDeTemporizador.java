/*
 * Builds the node for a timer element: crear makes a Temporizador, and this class's own
 * crearElNodo wraps it in a Nodo with a localized label and an icon from the UML album. crearClase
 * reports Temporizador so callers know the product type.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Temporizador;

public class FabricaDeTemporizador extends FabricaDeAArtefacto
{
   static final long serialVersionUID = 1705197204;
  
	public FabricaDeTemporizador(Pizarra lienzo)
	{
		super(lienzo);

	}
  /**
   * Empty overrides, so this factory does nothing in ponerAtadores or ponerBarra.
   */
  protected void ponerAtadores(ICategoria objeto) {}

  protected void ponerBarra(ICategoria objeto, Nodo armador)
  {}

	/**
	 * Creates the Nodo from the label and a MultiIcono built from the icon paths and album. It
	 * then calls adicionarComponentesAGrafo with plano before returning the node.
	 */
	protected Nodo crearElNodo(AGrafo plano,String packete,String[] locaciones,Album album) 
	{
		Nodo fabrica=new Nodo(packete,new MultiIcono(locaciones,album));
    fabrica.adicionarComponentesAGrafo(plano);
		return fabrica;
	}
  
	public Object crear() 
	{
     // Only one image path is given, so the MultiIcono gets a single location.
     String[] locacion={"AIA_GaleriaGrafica_UML/nodos/temporizador.png"};
     Temporizador entidad=new Temporizador(0,0,40,40);
     return crearElNodo(entidad,MarcoDeTrabajoUML.etiquetas.getString("Temporizador"),locacion,MarcoDeTrabajoUML.albumDeUML);
	}
   
  public Class crearClase()
  {
      return Temporizador.class;
  }

}
