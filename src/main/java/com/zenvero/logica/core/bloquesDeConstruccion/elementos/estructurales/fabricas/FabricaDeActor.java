/*
 * Builds actor nodes for the UML board and sets up the drag handles ("atadores") around them. A
 * FabricaDeActor is made with a board and an optional kind. crear wraps a new Objeto category with
 * crearElNodo. ponerAtadores branches on that kind to fill the handle groups on each side of a
 * category. Each handle pairs a node factory with a connector factory and a cursor image looked up
 * by path in the shared UML album.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeActor;

import fGrafico.IPizarra;

/**
 * Fabrica de Clase de Actor
 */
public class FabricaDeActor extends FabricaDeClase {

    static final long serialVersionUID = 1705197204L;
    /**
     * Kind values that ponerAtadores compares tipo against. Any other value passed to the
     * two-argument constructor leaves the category with no handles set by this factory.
     */
    public static int ACTOR_DE_CASO_DE_USO = 1;
    public static int ACTOR_DE_CLASE_DE_ANALISIS = 2;
    /**
     * Defaults to the use-case kind. The one-argument constructor, which the generalization
     * handles below also use, therefore always yields a use-case actor factory.
     */
    private int tipo = ACTOR_DE_CASO_DE_USO;

    public FabricaDeActor(IPizarra pizarra) {
        super(pizarra);
    }

    public FabricaDeActor(IPizarra pizarra, int tipo_) {
        super(pizarra);
        tipo = tipo_;
    }

    protected void ponerAtadores(ICategoria categoria) {
        // Each path serves both as the key given to crearAtador and as the lookup in albumDeUML.
        // Only the use-case branch reads indices 0 to 6, and only the analysis-class branch reads
        // 7 and 8, so reordering the array changes which image each handle shows.
        String cursores[] = {
            "AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccionalDeCasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/asociacionDeCasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccionalACasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/asociacionACasoDeUso.png",          
             "AIA_GaleriaGrafica_UML/relaciones/generalizacionDeActor.png",
            "AIA_GaleriaGrafica_UML/relaciones/generalizacionAActor.png",
            "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png",
            "AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccionalAClaseDeAnalisisDeInterface.png",
            "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
        };
        IAtador atadores[] = null;
        // True when the board's artifact director is not a MarcoDeTrabajoUML, and every connector
        // factory below receives it. The cast throws ClassCastException unless the board given to
        // the constructor is a Pizarra. Widening to Object lets the instanceof test compile
        // whatever the getter's declared type.
        boolean esConectorGenerico = !((Object) ((Pizarra) pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);

        // Use-case actors get handles on all four sides: two association handles on each vertical
        // side, one generalization handle below, and a generalization and a note link above.
        if (tipo == ACTOR_DE_CASO_DE_USO) {
            atadores = new IAtador[2];
            // Left-side handles pass null first and categoria second, the reverse of the
            // right-side handles. Each pairs a new use case with a one-way or two-way association.
            atadores[0] = crearAtador(null, categoria, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacionUnidireccional(esConectorGenerico), cursores[0], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[0]));
            atadores[1] = crearAtador(null, categoria, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacion(esConectorGenerico), cursores[1], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[1]));
            categoria.setAtadoresVerticalesIzquierda(atadores);
            atadores = new IAtador[2];
            atadores[0] = crearAtador(categoria, null, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacionUnidireccional(esConectorGenerico), cursores[2], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[2]));
            atadores[1] = crearAtador(categoria, null, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacion(esConectorGenerico), cursores[3], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[3]));
            categoria.setAtadoresVerticalesDerecha(atadores);
            atadores = new IAtador[1];
            // The new actor built through a generalization handle uses the one-argument
            // constructor, so it is again a use-case actor.
            atadores[0] = crearAtador(null, categoria, new FabricaDeActor(pizarra), new FabricaDeGeneralizacion(esConectorGenerico), cursores[4], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[4]));
            categoria.setAtadoresHorizontalesAbajo(atadores);
            atadores = new IAtador[2];
            atadores[0] = crearAtador(categoria, null, new FabricaDeActor(pizarra), new FabricaDeGeneralizacion(esConectorGenerico), cursores[5], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[5]));
            atadores[1] = crearAtador(categoria, null, new FabricaDeNota(pizarra), new FabricaDeEnlace(esConectorGenerico), cursores[6], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[6]));
            categoria.setAtadoresHorizontalesArriba(atadores);
        } else if (tipo == ACTOR_DE_CLASE_DE_ANALISIS) {
            atadores = new IAtador[1];
            atadores[0] = crearAtador(categoria, null, new FabricaDeClaseDeInterfaz(pizarra), new FabricaDeAsociacionUnidireccional(esConectorGenerico), cursores[7], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[7]));
            categoria.setAtadoresVerticalesDerecha(atadores);
            atadores = new IAtador[1];
            atadores[0] = crearAtador(categoria, null, new FabricaDeNota(pizarra), new FabricaDeEnlace(esConectorGenerico), cursores[8], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[8]));
            categoria.setAtadoresHorizontalesArriba(atadores);
        }
    }

    /**
     * Left empty, so this factory attaches no feature bar to actor categories, unlike the artifact
     * and use-case factories.
     */
    protected void ponerBarra(ICategoria categoria, Nodo nodo) {
    }

    public Object crear() {
        String cursor[] = {
            "AIA_GaleriaGrafica_UML/nodos/actor.png"
        };
        // The actor is modeled as an interaction Objeto that carries the localized Actor label and
        // a ReglaDeContencionDeActor. The same label is passed again to crearElNodo.
        Objeto categoria = new Objeto(MarcoDeTrabajoUML.etiquetas.getString("Actor"), 0,0, 1024, new ReglaDeContencionDeActor());
        return crearElNodo(categoria, MarcoDeTrabajoUML.etiquetas.getString("Actor"), cursor, MarcoDeTrabajoUML.albumDeUML);
    }

    public Class crearClase() {
        // Matches the Objeto type that crear instantiates, since no separate actor class is built.
        return com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto.class;
    }
}
