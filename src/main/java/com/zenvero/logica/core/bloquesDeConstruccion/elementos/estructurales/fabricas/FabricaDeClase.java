/*
 * Builds class nodes for the diagram board and equips them with connectors on four sides and a
 * feature bar. crear makes a Clase model from the stored tipo and its containment rule, then hands
 * it to the inherited crearElNodo with one image path chosen by that tipo. ponerAtadores and
 * ponerBarra both work on a category. Each connector carries two fresh factories: one for the
 * element at the far end and one for the relation that joins them. The board given at construction
 * is the shared state, passed on to every nested factory and command.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.TFabricaDeClase;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeClase;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeAtributo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeOperacion;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeParametroPlantilla;

import fGrafico.IPizarra;

/** 
  * Clase que fabrica burbujas con clase.
  */
public class FabricaDeClase extends FabricaDeAArtefacto implements TFabricaDeClase
{
   /**
    * Fixed serialization id; the control class factory declares the same value.
    */
   static final long serialVersionUID = 1705197203L;
   /**
     * Atributo que especifica quien sera la clase que se pedira
     */
   int tipo = 1;
  
   /**
     * Constructor de la clase.
     */
   public FabricaDeClase()
    {
        // With no board, ponerAtadores returns at once and adds no connector.
        super(null);
    }
   /**
     * Constructor de la clase
     */
   public FabricaDeClase(IPizarra pizarra)
    {
       super(pizarra);
    }
   /**
     * Constructor
     * @param pizarra Pizarra
     * @param tipo Tipo de clase que se fabrica.
     */
   public FabricaDeClase(IPizarra pizarra, int tipo)
    {
       super(pizarra);
       // Overrides the default 1 after the base constructor has stored the board.
       this.tipo = tipo;
    }
   /**
     * Metodo que pone los atadores.
     * @param categoria Categoria
     */
   protected void ponerAtadores(ICategoria categoria)
    {
       //si la pizarra no esta inicializada salir.
       if(pizarra==null)return;
       
       // The connectors below use these paths by index. Each path is passed twice, once as text
       // and once to fetch its picture from the UML album, so any reordering must keep indices and
       // connectors in step.
       String[] rutasImagenes={
       "AIA_GaleriaGrafica_UML/relaciones/agregacionDeClase.png",
       "AIA_GaleriaGrafica_UML/relaciones/composicionDeClase.png",//1
       "AIA_GaleriaGrafica_UML/relaciones/agregacionAClase.png",
       "AIA_GaleriaGrafica_UML/relaciones/composicionAClase.png",//3
       "AIA_GaleriaGrafica_UML/relacionesNodos/realizacionInterfaceProveida.png",
       "AIA_GaleriaGrafica_UML/relacionesNodos/dependenciaInterfaceRequerida.png",//5
       "AIA_GaleriaGrafica_UML/relaciones/generalizacionDeClase.png",
       "AIA_GaleriaGrafica_UML/relaciones/generalizacionAClase.png",//7
       "AIA_GaleriaGrafica_UML/relaciones/realizacionAInterface.png",
       "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"//9
       };
       //hago preguntas simples sobre el tipo de diagrama actual.
       boolean esSysML=!(((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
      //crear y poner los atadores en las cuatro orientaciones!
      IAtador[]atadores=null;
      // Vertical / Izquierda.
      atadores =new IAtador[2];
      {
        // Left side holds class-to-class aggregation and composition, with this category in the
        // second argument slot; the right side puts it first. Every relation factory gets esSysML,
        // which is true whenever the board's artefact director is not a MarcoDeTrabajoUML. The
        // cast above assumes the board is a Pizarra.
        atadores[0]=crearAtador(null, categoria,
        new FabricaDeClase(pizarra),
        new FabricaDeAgregacion(esSysML) ,
        rutasImagenes[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[0]));
        
        atadores[1]=crearAtador(null,categoria,
        new FabricaDeClase(pizarra),
        new FabricaDeComposicion(esSysML),
        rutasImagenes[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[1]));
      }
      // Each side gets a new array because the local variable is reassigned after every setter
      // call; refilling one array would change sides already handed to the category.
      categoria.setAtadoresVerticalesIzquierda(atadores);
      //Vertical / Derecha.
      atadores =new IAtador[4];
      {
        // Right side has four connectors: the same two class relations as on the left, then two
        // interface ends.
        atadores[0]=crearAtador(categoria,null, 
        new FabricaDeClase(pizarra),
        new FabricaDeAgregacion(esSysML),
        rutasImagenes[2],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[2]));

         atadores[1]=crearAtador(categoria,null, 
        new FabricaDeClase(pizarra),
        new FabricaDeComposicion(esSysML),
        rutasImagenes[3],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[3]));

        // The two interface ends differ in the value given to FabricaDeInterface: 4 goes with a
        // realization here and 8 with a dependency next. Both relations are built with false and 1
        // besides the SysML flag.
        atadores[2]=crearAtador(categoria,null,
        new FabricaDeInterface(pizarra,4),
        new FabricaDeRealizacion(false,1,esSysML),
        rutasImagenes[4],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[4]));

        atadores[3]=crearAtador(categoria,null,
        new FabricaDeInterface(pizarra,8),
        new FabricaDeDependencia(false,1,esSysML),
        rutasImagenes[5],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[5]));
      }

      categoria.setAtadoresVerticalesDerecha(atadores);
      // Horizontal / Abajo.
      atadores =new IAtador[1];
      {
        // Bottom side holds a single generalization to another class, with the category in the
        // second slot.
        atadores[0]=crearAtador(null,categoria, 
        new FabricaDeClase(pizarra),
        new FabricaDeGeneralizacion(esSysML),
        rutasImagenes[6],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[6]));
      }
      categoria.setAtadoresHorizontalesAbajo(atadores);
      // Horizontal / Arriba.
      atadores =new IAtador[3];
      {
        // Top side holds a generalization with the category first, a realization to an interface
        // from the default interface constructor, and a link to a note.
        atadores[0]=crearAtador(categoria,null, 
        new FabricaDeClase(pizarra),
        new FabricaDeGeneralizacion(esSysML),
        rutasImagenes[7],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[7]));

        atadores[1]=crearAtador(categoria,null, 
        new FabricaDeInterface(pizarra),
        new FabricaDeRealizacion(esSysML),
        rutasImagenes[8],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[8]));

        atadores[2]=crearAtador(categoria,null, 
        new FabricaDeNota(pizarra),
        new FabricaDeEnlace(esSysML),
        rutasImagenes[9],MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[9]));
      }
      categoria.setAtadoresHorizontalesArriba(atadores);
    }
   /**
     * Metodo que pone la barra.
     * @param categoria Categoria del nodo.
     * @param nodo Nodo modelo.
     */

   protected void ponerBarra(ICategoria categoria, Nodo nodo)
    {
        // Index 4 is in the GUI gallery, so its picture comes from MarcoDeTrabajo.albumDeGUI; the
        // other pictures come from the UML album.
        String[] rutasImagenes={
        "AIA_GaleriaGrafica_UML/tabs/general.png", //0
        "AIA_GaleriaGrafica_UML/tabs/atributo.png", //1
        "AIA_GaleriaGrafica_UML/tabs/operacion.png", //2
        "AIA_GaleriaGrafica_UML/tabs/parametro.png", //3
        "AIA_GaleriaGrafica_GUI/comandos/enlazable.png", //4
        "AIA_GaleriaGrafica_UML/tabs/dibujo.png" //5
       };

      //(4) creo una nueva barra.
      IBarraDeCaracteristica barra= crearBarra(1);
      // seteo los listeners con cada correspondiente familia
      barra.crearBotonDeCaracteristica(
      rutasImagenes[0], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[0]),
      MarcoDeTrabajoUML.tooltips.getString("General"),
      1, new ComandoDeGeneral(nodo,pizarra));
      // Buttons appear in call order: general, attribute, operation, template parameter, the
      // optional link, then drawing. Each command is bound to the same node and board, and every
      // call passes 1 as the fourth argument.
      barra.crearBotonDeCaracteristica(
      rutasImagenes[1], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[1]),
      MarcoDeTrabajoUML.tooltips.getString("NuevoAtributo"),
      1 ,new ComandoDeAtributo(nodo,pizarra));
      barra.crearBotonDeCaracteristica(
      rutasImagenes[2], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[2]),
      MarcoDeTrabajoUML.tooltips.getString("NuevaOperacion"),
      1 ,new ComandoDeOperacion(nodo,pizarra));
      barra.crearBotonDeCaracteristica(
      rutasImagenes[3], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[3]),
      MarcoDeTrabajoUML.tooltips.getString("NuevoTipo"),
      1,new ComandoDeParametroPlantilla(nodo,pizarra));
      // la nueva accion solo se activa si el nodo en cuestion
      //  es un contenedor de trazadores y/o puede rastrear.
      if(categoria instanceof IContenedorDeTrazadorRastreador)
      {
        // Added only when the category is an IContenedorDeTrazadorRastreador, so other categories
        // get five buttons instead of six.
        barra.crearBotonDeCaracteristica(
        rutasImagenes[4], MarcoDeTrabajo.albumDeGUI.getImagen(rutasImagenes[4]),
        MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"),
        1, new ComandoDeEnlazables(nodo,pizarra));
      }
      barra.crearBotonDeCaracteristica(
      rutasImagenes[5], MarcoDeTrabajoUML.albumDeUML.getImagen(rutasImagenes[5]),
      MarcoDeTrabajoUML.tooltips.getString("Dibujo"),
      1 ,new ComandoDeDibujo(nodo,pizarra));
      categoria.setBarra(barra);       
    }
   /**
     * Metodo que devuelve un objeto.
     * @return Object 
     */
   @Override
   public Object crear()
    {
       // 0.- Rutas de imagenes.
       String[] rutasImagenes={
       "AIA_GaleriaGrafica_UML/nodos/clase.png",//0
       "AIA_GaleriaGrafica_UML/nodos/control.png",//1
       "AIA_GaleriaGrafica_UML/nodos/entidad.png",//2
       "AIA_GaleriaGrafica_UML/nodos/limite.png"//3
       };
       //1 - Le pongo el metodo de validacion!!
       Clase categoria=new Clase(
       MarcoDeTrabajoUML.etiquetas.getString("Clase"),
       tipo, new ReglaDeContencionDeClase());
       // The default picture is the plain class image; the switch below replaces it for three tipo
       // values.
       String nombre=rutasImagenes[0];
       // Example: tipo 4 picks control.png, 8 picks entidad.png and 2 picks limite.png, while tipo
       // 1 or 3 keeps clase.png. The label stays Clase in every case.
       switch(tipo)
       {
         //3.- Recursos de imagen para la tarjeta.
         case 2: nombre=rutasImagenes[3];break;
         case 4: nombre=rutasImagenes[1];break;
         case 8: nombre=rutasImagenes[2];break;
         default:break;
       } 
      // A one-element array is built because crearElNodo takes a list of image paths, resolved
      // against the UML album passed with it.
      return crearElNodo( categoria, MarcoDeTrabajoUML.etiquetas.getString("Clase"),
      new String[]{nombre},MarcoDeTrabajoUML.albumDeUML); 
    }
   public Class crearClase() 
   {
     // Returns the same type for every tipo, since the variants differ only in picture and not in
     // Java class.
     return Clase.class;
   }
}
