/*
 * Edits a class and then pushes the edited class to every other open workspace board. It first
 * runs the inherited extraction. Then, on each other board, every node holding a different class
 * object with the same routed name gets a fresh copy of the original. The copy keeps that node's
 * selection state and position and takes the original's extension and implementation lists.
 * Operation links are moved from the replaced class to equal operations of the copy, and links for
 * operations with no equal are queued and removed once the board is scanned. Finally, messages
 * related to the class are rechecked.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeClase extends DialogoDeClasificador {

    public DialogoDeClase(Shell shell, int style, Nodo nodo, IPizarra pizarra) {
        super(shell, style, nodo, pizarra);
    }

    @Override
    protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) {
        // The name style the caller passes is ignored; a class dialog always asks for the combo
        // style.
        super.llenarDialogoGeneral(padre, CON_COMBO);
    }

    /**
     * Linear search using isIgual; returns the first equal operation in list order, or null when
     * none matches or the list is empty.
     */
    private static Operacion getOperacionIgual(List<Operacion> operaciones, Operacion operacion_i) {
        for (Operacion operacion_j : operaciones)
            if (operacion_i.isIgual(operacion_j))
                return operacion_j;

        return null;
    }

    /**
     * Runs after the copy's links are cleared, so the only links the copy ends up with come from
     * here. A link moves only when both of its end nodes are set. If an equal operation exists but
     * an end node is missing, the link is neither moved nor queued for removal.
     */
    private static void actualizarOperacionesConPosiblesEnlacesQueLaCopiaDebeTenerEnLaClaseQueRemplaza(Clase claseCopia, Clase claseQueSeRemplaza, List posiblesOperacionesRemovidas) {
        for (Operacion operacion_i : (List<Operacion>) (List) claseQueSeRemplaza.getComportamiento()) {
            Enlace enlace = operacion_i.getEnlace();
            if (enlace != null) {
                Operacion operacion_de_copia = getOperacionIgual((List) claseCopia.getComportamiento(), operacion_i);
                if (operacion_de_copia != null) {
                    if (enlace.getNodoFuente() != null && enlace.getNodoObjetivo() != null) {
                        operacion_de_copia.setContexto(operacion_i.getContexto());
                        operacion_de_copia.setEnlace(enlace);
                        enlace.setOperacionAlaQueApunta(operacion_de_copia);
                        operacion_de_copia.refrescarCodigoEnLaNota();
                    }
                } else
                    posiblesOperacionesRemovidas.add(operacion_i);
            }
        }
    }

    /**
     * Passing a null pizarra skips every board, so nothing is replaced. The queue of operations
     * that lost their match is rebuilt for each board, and is processed only after all of that
     * board's nodes have been visited.
     */
    public static void actualizarCopias(Pizarra pizarra, Nodo nodo, Clase claseOriginal) {
        if (claseOriginal == null) return;
        boolean huboCopia = false;
        // Reemplaza en las demas pizarras las clases con el mismo nombre por copias de la original
        for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
            Pizarra pizarra_i = mt.getMarcoGrafico().getPizarra();
            if (pizarra == null || pizarra == pizarra_i) continue;
            List<Operacion> posiblesOperacionesRemovidas = new ArrayList<Operacion>();
            for (Nodo n_i : pizarra_i.getNodos()) {
                if (n_i.getGrafo() instanceof Clase) {
                    Clase clase_i = (Clase) n_i.getGrafo();
                    // When no node was given, the first node found holding the original object
                    // becomes nodo. Matches met after it can then have their subclasses'
                    // extensions redirected.
                    if (nodo == null && clase_i == claseOriginal)
                        nodo = n_i;
                    // The identity test keeps the original from being replaced by its own copy;
                    // matching is by routed name only.
                    if (clase_i.getNombreEnrutado().equals(claseOriginal.getNombreEnrutado()) && clase_i != claseOriginal) {
                        List extensiones = claseOriginal.getExtensiones();
                        List implementaciones = claseOriginal.getImplementaciones();
                        Clase copia = (Clase) claseOriginal.getCopia();
                        copia.setEscogido(clase_i.isEscogido());
                        copia.setPosicionX(clase_i.getPosicionX());
                        copia.setPosicionY(clase_i.getPosicionY());
                        copia.setExtensiones(extensiones);
                        copia.setImplementaciones(implementaciones);
                        // Component slot 0 holds the node's graph object, so setting it swaps the
                        // class the node shows.
                        n_i.getComponentesAGrafo().set(0, copia);
                        if (nodo != null)
                            actualizarExtensionesDeLosHiosDeEstaClase(nodo, n_i);
                        // Must run before the next step, which depends on the copy having no links
                        // of its own.
                        quitarEnlacesDeLaCapiaParaQueNoQuedenInconsistentesOseaAtados(copia);
                        actualizarOperacionesConPosiblesEnlacesQueLaCopiaDebeTenerEnLaClaseQueRemplaza(copia, clase_i, posiblesOperacionesRemovidas);
                        huboCopia = true;
                    }
                }
            }

            for (Operacion o_i : posiblesOperacionesRemovidas)
                Operacion.borrarPosibleEnlaceANota(pizarra_i, o_i);
        }
        // The static refresh of objects that point at classes runs once, and only if at least one
        // node was replaced.
        if (huboCopia)
            Pizarra.actualizazarPosiblesObjetosAClases();

    }

    private static void quitarEnlacesDeLaCapiaParaQueNoQuedenInconsistentesOseaAtados(Clase copia) {
        for (Operacion o_i : (List<Operacion>) (List) copia.getComportamiento())
            o_i.setEnlace(null);
    }

    /**
     * For each generalization arc observing the replaced node n_i, the source class's extensions
     * whose classifier has the same routed name as n_o's class are re-pointed at n_o's class. For
     * example, if B extends A and A on another board is swapped for a copy, B's extension then
     * refers to the edited A.
     */
    private static void actualizarExtensionesDeLosHiosDeEstaClase(Nodo n_o, Nodo n_i) {
        Clase c_o = (Clase) n_o.getGrafo();
        for (Arco a_i : n_i.getObservadores()) {
            if (a_i instanceof Generalizacion) {
                Clase c_f = (Clase) a_i.getNodoFuente().getGrafo();
                List<Extension> extensiones = (List<Extension>) (List) c_f.getExtensiones();
                for (int i = 0; i < extensiones.size(); i++) {
                    Extension ext = extensiones.get(i);
                    if (ext.getClasificador().getNombreEnrutado().equals(c_o.getNombreEnrutado())) {
                        ext.setClasificador(c_o);
                    }
                }
            }
        }
    }

    @Override
    protected void extraerInformacion() {
        super.extraerInformacion();
        // Order matters: super must fill clasificador with the edited values before they are
        // copied to other boards and messages are rechecked.
        actualizarCopias(pizarra, nodo, (Clase) clasificador);
        Mensaje.buscarPosiblesMensajesModificadosRelacionadosConLaClaseDada((Clase) clasificador);
    }

    protected String getMensajeDelTipo() {
        return getEtiqueta("Introduzca_nombre_de_la_clase");
    }
}
