/*
 * Builds artifact nodes along with their drag handles and feature bar. crear wraps a new Artefacto
 * and its containment rule with crearElNodo. ponerAtadores gives every artifact a dependency
 * handle on each vertical side and a note-link handle on top. ponerBarra builds a button bar whose
 * commands all receive the node and the board. Images come from albumDeUML under the same path
 * strings that are also passed along as keys.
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
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Artefacto;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeArtefacto;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeAtributo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;

import fGrafico.IPizarra;

/**
 * Fabrica de Clase de Artefacto
 */
public class FabricaDeArtefacto extends FabricaDeAArtefacto {

    static final long serialVersionUID = 1705197203L;

    public FabricaDeArtefacto(IPizarra pizarra) {
        super(pizarra);
    }

    protected void ponerAtadores(ICategoria categoria) {
        String cursores[] = {
            "AIA_GaleriaGrafica_UML/relaciones/dependenciaAArtefacto.png",
            "AIA_GaleriaGrafica_UML/relaciones/dependenciaDeArtefacto.png",
            "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"
        };
        IAtador atadores[] = null;
        // Generic connectors are used whenever the board's artifact director is not a
        // MarcoDeTrabajoUML. The cast assumes the board given to the constructor is a Pizarra.
        boolean esConectorGenerico = !((Object) ((Pizarra) pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);

        atadores = new IAtador[1];
        // The right handle passes categoria first and null second, and the left handle does the
        // reverse. Both create another artifact joined by a dependency, so they differ only in
        // which slot holds this category and in their image.
        atadores[0] = crearAtador(categoria, null, new FabricaDeArtefacto(pizarra), new FabricaDeDependencia(esConectorGenerico), cursores[0],MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[0]));
        categoria.setAtadoresVerticalesDerecha(atadores);
        atadores = new IAtador[1];
        atadores[0] = crearAtador(null, categoria, new FabricaDeArtefacto(pizarra), new FabricaDeDependencia(esConectorGenerico), cursores[1], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[1]));
        categoria.setAtadoresVerticalesIzquierda(atadores);
        atadores = new IAtador[1];
        atadores[0] = crearAtador(categoria, null, new FabricaDeNota(pizarra), new FabricaDeEnlace(esConectorGenerico), cursores[2], MarcoDeTrabajoUML.albumDeUML.getImagen(cursores[2]));
        categoria.setAtadoresHorizontalesArriba(atadores);
    }

    protected void ponerBarra(ICategoria categoria, Nodo nodo) {
        String cursor[] = {
            "AIA_GaleriaGrafica_UML/tabs/general.png",
            "AIA_GaleriaGrafica_UML/tabs/atributo.png",
            "AIA_GaleriaGrafica_UML/tabs/enlace.png",
            "AIA_GaleriaGrafica_UML/tabs/dibujo.png"
        };
        // Buttons are added in call order: general, new attribute, the optional link, then
        // drawing. Each tooltip is looked up by key in MarcoDeTrabajoUML.tooltips.
        IBarraDeCaracteristica barra = crearBarra(1);
        barra.crearBotonDeCaracteristica(cursor[0], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[0]) , MarcoDeTrabajoUML.tooltips.getString("General"), 1, new ComandoDeGeneral(nodo, pizarra));
        barra.crearBotonDeCaracteristica(cursor[1], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[1]), MarcoDeTrabajoUML.tooltips.getString("NuevoAtributo"), 1, new ComandoDeAtributo(nodo, pizarra));
        // Only categories implementing IContenedorDeTrazadorRastreador get the link button. Those
        // bars have four buttons; all others have three and leave cursor[2] unused.
        if (categoria instanceof IContenedorDeTrazadorRastreador) {
            barra.crearBotonDeCaracteristica(cursor[2], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[2]), MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"), 1, new ComandoDeEnlazables(nodo, pizarra));
        }
        barra.crearBotonDeCaracteristica(cursor[3], MarcoDeTrabajoUML.albumDeUML.getImagen(cursor[3]), MarcoDeTrabajoUML.tooltips.getString("Dibujo"), 1, new ComandoDeDibujo(nodo, pizarra));

        categoria.setBarra(barra);
    }

    public Object crear() {
        String cursor[] = {
            "AIA_GaleriaGrafica_UML/nodos/artefacto.png"
        };
        // Unlike the actor and use-case categories, the artifact receives only a label and a
        // containment rule, with no numeric arguments.
        Artefacto categoria = new Artefacto(MarcoDeTrabajoUML.etiquetas.getString("Artefacto"),  new ReglaDeContencionDeArtefacto());
        return crearElNodo(categoria, MarcoDeTrabajoUML.etiquetas.getString("Artefacto"), cursor, MarcoDeTrabajoUML.albumDeUML);
    }

    public Class crearClase() {
        return Artefacto.class;
    }
}
