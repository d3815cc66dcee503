package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeComponentes;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeEmplazamiento;

import fGrafico.IPizarra;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class DialodoDeNodoDeEmplazamiento extends DialogoDeClasificador {

    public DialodoDeNodoDeEmplazamiento(Shell padre, int opciones, Nodo clasificador, IPizarra pizarra) {
        super(padre, opciones, clasificador, pizarra);
    }

    /**
     * Llena el grupo general del dialogo de nodo
     *
     * @param padre Composite
     * @param tipoDeNombre int
     */
    protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) {
        // tipoDeNombre is not read; ponerNombreConTexto is called whatever its value.
        Composite CNodo = UI.ui.crearSeccion(padre, getEtiqueta("Nodo"), 1, true)[1];
        Group GNombre = UI.ui.crearAgrupacion(CNodo, 8388608, new GridData(GridData.FILL_HORIZONTAL), 
                getEtiqueta("Datos"), 2, false);
        ponerNombreConTexto(GNombre);

        ponerPropiedadesDelNombre3(GNombre);
        ponerEstereotipo(GNombre);
        ponerGrupoDeContenedor(CNodo);
        ponerCopyright(CNodo, clasificador.getEstereotipoValorRotulado(), true);
        ponerEtiquetaDeMensaje(padre);
    }

    /**
     * Especializado.
     *
     * @param padre Composite
     */
    protected void ponerGrupoDeContenedor(Composite padre) {
        Group Contenedor = UI.ui.crearAgrupacion(padre, 8388608, new GridData(GridData.FILL_HORIZONTAL), 
                getEtiqueta("Contenedor"), 2, true);
        // Both check boxes go into inherited fields and start from the node's container state, so
        // getContenedor must return a container when the page is built.
        BVisibilidadDeContenedor = UI.ui.crearBoton(Contenedor, getEtiqueta("Visible"), 8388640);
        BVisibilidadDeContenedor.setSelection(clasificador.getContenedor().isVisible());
        BEditabilidadDeContenedor = UI.ui.crearBoton(Contenedor, getEtiqueta("Editable"), 8388640);
        BEditabilidadDeContenedor.setSelection(clasificador.getContenedor().isEditable());
    }

    /**
     * Se redefine ya que depende exclusivamente del marco gráfico.
     *
     * @param mg MarcoGrafico
     * @return boolean
     */
    public boolean puedeVerEsteMarcoGrafico(MarcoGrafico mg) {
        // Any other frame, including null, gives false.
        if((mg instanceof DiagramaDeEmplazamiento) || (mg instanceof DiagramaDeComponentes)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Retorna el mensaje que pide el nombre del nodo.
     *
     * @return String
     */
    protected String getMensajeDelTipo() {
        return getEtiqueta("Introduzca_nombre_del_nodo");
    }
}
