/*
 * Builds use-case nodes together with their drag handles and feature bar. crear makes a CasoDeUso
 * with its containment rule and passes it to crearElNodo. ponerAtadores fills all four handle
 * groups with pairs of node and connector factories. ponerBarra builds a button bar whose commands
 * receive the node and the board. The vertical association handles repeat the use-case actor
 * layout in FabricaDeActor, so both node kinds offer the same association drags.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeCasoDeUso;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDePuntoDeExtension;

import fGrafico.IPizarra;

/**
 * Fabrica de Clase de Caso De Uso
 */
public class FabricaDeCasoDeUso extends FabricaDeAArtefacto {

    static final long serialVersionUID = 1705197203L;

    public FabricaDeCasoDeUso(IPizarra pizarra) {
        super(pizarra);
    }

    protected void ponerAtadores(ICategoria categoria) {
        // Each path is used twice: as the key passed to crearAtador and to fetch its image from
        // albumDeUML. Index 5 belongs to the collaboration realization and index 7 to the note
        // link, so the array order must stay aligned with the calls below.
        String cursores[] = {
            "AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccionalDeCasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/asociacionDeCasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccionalACasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/asociacionACasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/generalizacionDeCasoDeUso.png",
            "AIA_GaleriaGrafica_UML/relaciones/realizacionDeColaboracion.png",
            "AIA_GaleriaGrafica_UML/relaciones/generalizacionACasoDeUso.png",
            "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
        };
        IAtador atadores[] = null;
        // True when the board's artifact director is not a MarcoDeTrabajoUML, and every connector
        // factory below receives it. The cast throws ClassCastException unless the board is a
        // Pizarra.
        boolean esConectorGenerico = !((Object) ((Pizarra) pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);

        // Left side: one-way and two-way association handles to a new use case, with null in the
        // first argument slot and categoria in the second.
        atadores = new IAtador[2];
        atadores[0] = crearAtador(null, categoria, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacionUnidireccional(esConectorGenerico), cursores[0], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[0]));
        atadores[1] = crearAtador(null, categoria, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacion(esConectorGenerico), cursores[1], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[1]));
        categoria.setAtadoresVerticalesIzquierda(atadores);
        // Right side: the same two associations, but with categoria first and null second.
        atadores = new IAtador[2];
        atadores[0] = crearAtador(categoria, null, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacionUnidireccional(esConectorGenerico), cursores[2], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[2]));
        atadores[1] = crearAtador(categoria, null, new FabricaDeCasoDeUso(pizarra), new FabricaDeAsociacion(esConectorGenerico), cursores[3], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[3]));
        categoria.setAtadoresVerticalesDerecha(atadores);
        // Bottom: a generalization to another use case, plus a realization whose node factory is
        // FabricaDeColaboracion. Apart from the note, this is the only handle here that creates a
        // node that is not a use case.
        atadores = new IAtador[2];
        atadores[0] = crearAtador(null, categoria, new FabricaDeCasoDeUso(pizarra), new FabricaDeGeneralizacion(esConectorGenerico), cursores[4], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[4]));
        atadores[1] = crearAtador(null, categoria, new FabricaDeColaboracion(pizarra), new FabricaDeRealizacion(esConectorGenerico), cursores[5], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[5]));
        categoria.setAtadoresHorizontalesAbajo(atadores);
        // Top: a generalization with categoria in the first slot, and a note joined through
        // FabricaDeEnlace.
        atadores = new IAtador[2];
        atadores[0] = crearAtador(categoria, null, new FabricaDeCasoDeUso(pizarra), new FabricaDeGeneralizacion(esConectorGenerico), cursores[6], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[6]));
        atadores[1] = crearAtador(categoria, null, new FabricaDeNota(pizarra), new FabricaDeEnlace(esConectorGenerico), cursores[7], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[7]));
        categoria.setAtadoresHorizontalesArriba(atadores);
    }

    protected void ponerBarra(ICategoria categoria, Nodo nodo) {
        String cursor[] = {
            "AIA_GaleriaGrafica_UML/tabs/general.png",
            "AIA_GaleriaGrafica_UML/tabs/puntosDeExtension.png",
            "AIA_GaleriaGrafica_UML/tabs/enlace.png",
            "AIA_GaleriaGrafica_UML/tabs/dibujo.png"
        };

        // Buttons are added in call order: general, new extension point, the optional link, then
        // drawing. Each tooltip is looked up by key in MarcoDeTrabajoUML.tooltips.
        IBarraDeCaracteristica barra = crearBarra(1);
        barra.crearBotonDeCaracteristica(cursor[0], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[0]), MarcoDeTrabajoUML.tooltips.getString("General"), 1, new ComandoDeGeneral(nodo, pizarra));
        barra.crearBotonDeCaracteristica(cursor[1], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[1]), MarcoDeTrabajoUML.tooltips.getString("NuevoPuntoDeExtension"), 1, new ComandoDePuntoDeExtension(nodo, pizarra));
        // Only categories implementing IContenedorDeTrazadorRastreador get the link button, giving
        // them four buttons against three for all others. The drawing button always uses
        // cursor[3], whether or not this branch runs.
        if (categoria instanceof IContenedorDeTrazadorRastreador) {
            barra.crearBotonDeCaracteristica(cursor[2], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[2]), MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"), 1, new ComandoDeEnlazables(nodo, pizarra));
        }
        barra.crearBotonDeCaracteristica(cursor[3], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[3]), MarcoDeTrabajoUML.tooltips.getString("Dibujo"), 1, new ComandoDeDibujo(nodo, pizarra));
        categoria.setBarra(barra);
    }

    public Object crear() {
        String cursor[] = {
            "AIA_GaleriaGrafica_UML/nodos/casoDeUso.png"
        };
        // The localized Caso label goes both to the CasoDeUso and to crearElNodo. The category
        // also carries a ReglaDeContencionDeCasoDeUso as its containment rule.
        CasoDeUso categoria = new CasoDeUso(MarcoDeTrabajoUML.etiquetas.getString("Caso"), 50, 50, new ReglaDeContencionDeCasoDeUso());
        return crearElNodo(categoria, MarcoDeTrabajoUML.etiquetas.getString("Caso"), cursor, MarcoDeTrabajoUML.albumDeUML);
    }

    public Class crearClase() {
        // Must stay consistent with the type that crear instantiates.
        return CasoDeUso.class;
    }
}
