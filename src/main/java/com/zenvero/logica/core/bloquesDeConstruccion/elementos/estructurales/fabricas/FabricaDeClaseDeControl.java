/*
 * Builds control-class nodes: a Clase fixed to tipo 4, using the containment rule for special
 * classes and shown with the control picture and label. Its connectors are fewer than a plain
 * class's: aggregation toward an interface class on the left, aggregation toward an entity class
 * on the right, and a link to a note on top; this factory sets no bottom side. Its bar offers only
 * attribute, operation and template parameter commands, each tied to the node and to the board
 * given at construction.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeClasesEspeciales;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeAtributo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeOperacion;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeParametroPlantilla;

import fGrafico.IPizarra;

/** 
  * Clase de la fabrica de clase de control.
  */
public class FabricaDeClaseDeControl extends FabricaDeAArtefacto
{
   static final long serialVersionUID = 1705197203L;
   /**
     * Constructor
     */
   public FabricaDeClaseDeControl(IPizarra pizarra)
    {
      // The board is required. ponerAtadores casts it and reads from it with no null check, so a
      // null board ends in a NullPointerException there.
      super(pizarra);
    }
   /**
     * Metodo que pone los atadores
     * @param categoria Categoria
     */
    protected void ponerAtadores( ICategoria categoria)
    {
       // Each path is used by index, once as the connector's text argument and once to fetch its
       // picture from the UML album.
       String[] rutasImagenes={
       "AIA_GaleriaGrafica_UML/relaciones/agregacionDeClaseDeAnalisisDeInterface.png",//0
       "AIA_GaleriaGrafica_UML/relaciones/agregacionAClaseDeAnalisisDeEntidad.png",//1
       "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"//2
       };
       //hago preguntas simples sobre el tipo de diagrama actual.
       boolean esSysML=!(((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
      // esSysML above is true whenever the board's artefact director is not a MarcoDeTrabajoUML,
      // and every relation factory below is built with it.
      IAtador[]atadores=null;
      // Vertical/izquierda
      atadores =new IAtador[1];
      {
        // Left side puts this category in the second slot: an aggregation whose other end is a new
        // interface class.
        atadores[0]=crearAtador(null, categoria,
        new FabricaDeClaseDeInterfaz(pizarra),
        new FabricaDeAgregacion(esSysML) ,
        rutasImagenes[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[0]));
      }
      categoria.setAtadoresVerticalesIzquierda(atadores);
      // Vertical / Derecha.
      atadores =new IAtador[1];
      {
        // Right side puts this category in the first slot: an aggregation toward a new entity
        // class.
        atadores[0]=crearAtador(categoria,null,
        new FabricaDeClaseDeEntidad(pizarra),
        new FabricaDeAgregacion(esSysML),
        rutasImagenes[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[1]));
      }
      categoria.setAtadoresVerticalesDerecha(atadores);
      // Horizontal / Arriba.
      atadores =new IAtador[1];
      {
        // Top side holds a link to a note. setAtadoresHorizontalesAbajo is never called here, so
        // this method sets nothing for the bottom side.
        atadores[0]=crearAtador(categoria,null,
        new FabricaDeNota(pizarra),
        new FabricaDeEnlace(esSysML),
        rutasImagenes[2],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[2]));
      }
      categoria.setAtadoresHorizontalesArriba(atadores);
    }
   /**
     * Metodo que pone la barra.
     * @param categoria Categoria.
     * @param nodo Nodo.
     */
   protected void ponerBarra(ICategoria categoria, Nodo nodo)
    {
        // Three tabs only: unlike the plain class factory, there are no general, link or drawing
        // buttons.
        String[] rutasImagenes={
        "AIA_GaleriaGrafica_UML/tabs/atributo.png", //0
        "AIA_GaleriaGrafica_UML/tabs/operacion.png", //1
        "AIA_GaleriaGrafica_UML/tabs/parametro.png", //2
       };
      //(4) creo una nueva barra.
      IBarraDeCaracteristica barra= crearBarra(1);
      // seteo los listeners con cada correspondiente familia
      barra.crearBotonDeCaracteristica(
      rutasImagenes[0], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[0]),
      MarcoDeTrabajoUML.tooltips.getString("NuevoAtributo"),
      1 ,new ComandoDeAtributo(nodo,pizarra));
      // Buttons appear in call order and every call passes 1 as the fourth argument, with each
      // command sharing the same node and board.
      barra.crearBotonDeCaracteristica(
      rutasImagenes[1], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[1]),
      MarcoDeTrabajoUML.tooltips.getString("NuevaOperacion"),
      1 ,new ComandoDeOperacion(nodo,pizarra));
      barra.crearBotonDeCaracteristica(
      rutasImagenes[2], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[2]),
      MarcoDeTrabajoUML.tooltips.getString("NuevoTipo"),
      1,new ComandoDeParametroPlantilla(nodo,pizarra));
      categoria.setBarra(barra);     
    }
   /**
     * Metodo que crea un objeto.
     * @return Object 
     */
   @Override
   public Object crear()
    {
       // Single-entry array, passed whole to crearElNodo as the node's image list.
       String[] rutasImagenes={
       "AIA_GaleriaGrafica_UML/nodos/control.png",//0
       };
       //1 - Le pongo el metodo de validacion!!
       Clase categoria=new Clase(MarcoDeTrabajoUML.etiquetas.getString("Control"),
       4, new ReglaDeContencionDeClasesEspeciales());
      // pido el nodo desde elemento estructural
      return crearElNodo( categoria, MarcoDeTrabajoUML.etiquetas.getString("Control"),
      rutasImagenes,MarcoDeTrabajoUML.albumDeUML); 
    }
   /**
    * Returns the same Java type that FabricaDeClase creates; the control variant differs only by
    * tipo 4, its label and its containment rule.
    */
   public Class crearClase() 
   {
     return Clase.class;
   }
}
