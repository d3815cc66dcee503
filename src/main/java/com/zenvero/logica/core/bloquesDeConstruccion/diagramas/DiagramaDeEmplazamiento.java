/*
 * Fills the button bar of a deployment diagram editor and supplies a fresh rule object for the
 * view. llenarBarraDeArtefactos creates a flat SWT tool bar under the given frame's bar area. It
 * adds five element buttons (node, system, frame, note, text), a separator, then six connector
 * buttons: five relations whose images come from the relaciones folder and one link from enlaces.
 * Each button joins an image from MarcoDeTrabajoUML.albumDeUML and a tooltip from
 * MarcoDeTrabajoUML.tooltips with a ComandoDeCreacion around a factory. Element factories are
 * bound to the frame's Pizarra, while connector factories receive a flag and esSysML.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.diagramas;

import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeFrame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeNodoDeEmplazamiento;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class DiagramaDeEmplazamiento extends MarcoGrafico
 {
    /**
     * Static, so a single value is shared by every DiagramaDeEmplazamiento; it starts as null.
     */
    public static transient com.gui.logica.api.IMotor motor = null;

    /**
     * Runs only the superclass's no-argument constructor, so no mediator, frame record or parent
     * composite is set here.
     */
    public DiagramaDeEmplazamiento () {}

    public DiagramaDeEmplazamiento ( com.patrones.gof.mediador.IMediador directorDeArtefactos,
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
        // The board is taken from the frame passed in, not from this object, so the element
        // factories and every command below act on that frame's Pizarra.
        Pizarra pizarra = marcoGrafico.pizarra;
        // The bar is a child of the frame's barras composite. SWT appends items created without an
        // index, so call order below is button order.
        ToolBar barra = new ToolBar (marcoGrafico.barras, SWT.FLAT );
        barra.setBackground (com.apariencia.LandF.SWT_COLOR_DE_BARRA);
        /*  Añadiendo componentes a la barra de herramientas.
         */
        String ruta = "AIA_GaleriaGrafica_UML/nodos/";
        // Image names are joined to ruta, so this one resolves to
        // AIA_GaleriaGrafica_UML/nodos/nodo.png. FabricaDeNodoDeEmplazamiento builds the node on
        // the board, and the button also gets a new ReglaDeCreacion, the value 32 and the tooltip
        // under the key Nodo.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"nodo.png"                ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeNodoDeEmplazamiento (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Nodo")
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
        // Of the two diagram bars, only this one offers a note button; its image is also taken
        // from the nodos folder.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"nota.png"          ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeNota (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Nota")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"texto.png"         ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeTexto (pizarra)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Texto")
                                 );
        // The separator must stay after the text button and before the dependency button to keep
        // elements and connectors grouped apart.
        new ToolItem (barra, SWT.SEPARATOR);
        // esSysML is computed only here because only the connector factories below take it. It is
        // true whenever the board's director of artifacts is not a MarcoDeTrabajoUML, including
        // when that director is null, since instanceof yields false for null.
        boolean esSysML = !( pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML );
        // From here on, images come from relaciones; a button moved above this line would load its
        // image from nodos instead.
        ruta = "AIA_GaleriaGrafica_UML/relaciones/";
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"dependencia.png"       ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeDependencia                (true, esSysML )), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Dependencia")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"asociacion.png"        ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeAsociacion                (true, esSysML )), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Asociacion")
                                 );
        // Every connector factory in this bar gets true as its first argument, together with the
        // same esSysML.
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"asociacionUnidireccional.png"),
                                  new ComandoDeCreacion (pizarra, new FabricaDeAsociacionUnidireccional (true, esSysML)), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("AsociacionUnidireccional")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"agregacion.png"        ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeAgregacion                (true, esSysML )), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Agregacion")
                                 );
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"composicion.png"       ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeComposicion               (true, esSysML )), 32,
                                  MarcoDeTrabajoUML.tooltips.getString("Composicion")
                                 );
        // The prefix switches to enlaces only for the last button; it must stay after the five
        // relation buttons.
        ruta = "AIA_GaleriaGrafica_UML/enlaces/";
        this.ponerBotonEnLaBarra (marcoGrafico, barra, new com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion (),
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(""+ruta+"enlace.png"       ),
                                  new ComandoDeCreacion (pizarra, new FabricaDeEnlace                   (true, esSysML)), 32,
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
