/*
 * Classifier dialog specialized for artifacts, changing only the type-specific prompt it returns
 * and otherwise relying on DialogoDeClasificador.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;

import fGrafico.IPizarra;

import org.eclipse.swt.widgets.Shell;

public class DialogoDeArtefacto extends DialogoDeClasificador {

    /**
     * Passes every argument unchanged to the parent, adding no state.
     */
    public DialogoDeArtefacto(Shell padre, int opciones, Nodo clasificador, IPizarra pizarra) {
        super(padre, opciones, clasificador, pizarra);
    }

    /**
     * Retorna el mensaje que pide el nombre del artefacto.
     *
     * @return String
     */
    protected String getMensajeDelTipo() {
        // The prompt text is resolved from this key through the inherited getEtiqueta.
        return getEtiqueta("Introduzca_nombre_del_artefacto");
    }
}
