/*
 * Fills the button bar of a component diagram editor and supplies a fresh rule object for the
 * view. llenarBarraDeArtefactos creates a flat SWT tool bar under the given frame's bar area. It
 * adds eight element buttons (component, interface, two interface-with-relation buttons, port,
 * system, frame, text), a separator, and four connector buttons (dependency, realization, port
 * link, link). Each button pairs an image from MarcoDeTrabajoUML.albumDeUML and a tooltip from
 * MarcoDeTrabajoUML.tooltips with a ComandoDeCreacion that wraps a factory. Buttons appear in the
 * order they are added, and every factory that takes esSysML gets the same flag, derived from the
 * board's director of artifacts.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.diagramas;

import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlaceDePuerto;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRelacionConNodoObjetivo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeComponente;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDePuerto;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
    <p>Diagrama usado para modelar los elementos y componentes de una aplicación</p>
    <p>los componentes también se pueden usar para modelar cosas como frameworks, tablas, archivos, documentos, etc.</p>
    <p>Se usa en el análisis de alto nivel y el diseño.</p>
*/
public class DiagramaDeComponentes extends MarcoGrafico
 {
    /**
     * Static, so a single value is shared by every DiagramaDeComponentes; it starts as null.
     */
    public static transient com.gui.logica.api.IMotor motor = null;

    /**
     * Runs only the superclass's no-argument constructor, so no mediator, frame record or parent
     * composite is set here.
     */
    public DiagramaDeComponentes () {}

    public DiagramaDeComponentes ( com.patrones.gof.mediador.IMediador directorDeArtefactos,
                                   com.gui.repositorio.entidades.TMarcoGrafico   marco ,
                                   org.eclipse.swt.widgets.Composite  compuesto         )
     {
        // Passes the mediator, the frame record and the parent SWT composite to MarcoGrafico
        // unchanged; this class adds no setup of its own.
        super (directorDeArtefactos, marco, compuesto);
     }

    /**
        Este algoritmo agrega los bloques de construcción al panel de botones.
        @param  marcoGrafico marco gráfico cuya barra de artefactos se llena
        @return ToolBar
     */
    protected org.eclipse.swt.widgets.ToolBar llenarBarraDeArtefactos (MarcoGrafico marcoGrafico)
     {
        // The board is read from the frame passed in, not from this object, so every factory and
        // command below acts on that frame's Pizarra.
        Pizarra pizarra = marcoGrafico.pizarra;
        // The bar is a child of the frame's barras composite. SWT appends items created without an
        // index, so the order of the calls below is the order of the buttons.
        ToolBar barra = new ToolBar (marcoGrafico.barras, SWT.FLAT );
        barra.setBackground (com.apariencia.LandF.SWT_COLOR_DE_BARRA);
        /*  Añadiendo componentes a la barra de herramientas.
         */
        boolean esSysML = !( pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML );
        // esSysML, computed just above, is true whenever the board's director of artifacts is not
        // a MarcoDeTrabajoUML, including when that director is null. Image names are joined to the
        // current prefix, so the first button loads AIA_GaleriaGrafica_UML/nodos/componente.png.
        String ruta = "AIA_GaleriaGrafica_UML/nodos/";
        // Every button takes a new ReglaDeCreacion, an image, a ComandoDeCreacion around a
        // factory, the value 32 and a tooltip looked up by key; this one builds components with
        // FabricaDeComponente on the board.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"componente.png"     ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeComponente (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Componente")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"interface.png"     ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeInterface (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Interface")
                                 );
        // FabricaDeRelacionConNodoObjetivo receives both a dependency factory and an interface
        // factory built with 8. The image path is written in full because it sits under
        // relacionesNodos, outside the current ruta prefix.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relacionesNodos/dependenciaInterfaceRequerida.png"),
                                  new ComandoDeCreacion (pizarra, new FabricaDeRelacionConNodoObjetivo (pizarra, new FabricaDeDependencia (true, 1, esSysML), new FabricaDeInterface (pizarra, 8), 32)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("InterfaceRequerida")
                                 );
        // Same shape as the previous button, except that it uses a realization factory instead of
        // a dependency factory and builds its interface factory with 4 instead of 8.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/relacionesNodos/realizacionInterfaceProveida.png"),
                                  new ComandoDeCreacion (pizarra, new FabricaDeRelacionConNodoObjetivo (pizarra, new FabricaDeRealizacion (true, 1, esSysML), new FabricaDeInterface (pizarra, 4), 32)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("InterfaceProveida")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"puerto.png"        ),
                                  new ComandoDeCreacion (pizarra, new FabricaDePuerto (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Puerto")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"sistema.png"        ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeSistema (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Sistema")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"frame.png"         ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeFrame (pizarra, true)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Frame")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"texto.png"         ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeTexto (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Texto")
                                 );
        // The separator splits element buttons from connector buttons and must stay between the
        // texto button and the dependency button to keep that grouping.
        new ToolItem (barra, SWT.SEPARATOR);
        // From here on, images are looked up under relaciones; a button moved above this line
        // would load its image from nodos instead.
        ruta = "AIA_GaleriaGrafica_UML/relaciones/";
        // Connector factories get no board, only a flag and esSysML, unlike the element factories
        // above, which are built with pizarra.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"dependencia.png"       ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeDependencia (true, esSysML)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Dependencia")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"realizacion.png"      ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeRealizacion  (true, esSysML)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Realizacion")
                                 );
        ruta = "AIA_GaleriaGrafica_UML/enlaces/";
        // Of the connector factories in this bar, only the port link factory is built with false
        // as its first argument.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"enlaceDePuerto.png"),
                                  new ComandoDeCreacion (pizarra, new FabricaDeEnlaceDePuerto (false, esSysML)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("EnlaceAPuerto")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"enlace.png"        ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeEnlace (true, esSysML)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Enlace")
                                 );
        // The filled bar goes back to the caller; this method keeps no field reference to it.
        return barra;
     }

    /**
        Devuelve un nuevo adaptador aplicable a esta vista específica.
        @return com.fGrafico.logica.patrones.adaptador.AdaptadorAtable
     */
    protected com.fGrafico.logica.patrones.adaptador.AdaptadorAtable getRegla ()
     { return new Regla ();
     }
 }
