/*
 * Edits a component using the classifier dialog's flow. The general page adds a pair of radio
 * buttons that choose between component and classifier notation, preselected from the model and
 * written back after the inherited data extraction. The dialog is allowed only on class and
 * component diagrams.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeComponentes;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeComponente extends DialogoDeClasificador {

    protected Button BFormatoComponente, BFormatoClasificador;

    public DialogoDeComponente(Shell shell, int style, Nodo nodo, IPizarra pizarra) {
        super(shell, style, nodo, pizarra);
    }

    //Difrenta por el manejo del formato clasificador
    @Override
    protected void extraerDatosGenerales() {
        // Super runs first, so the format flag is applied on top of the common classifier data.
        super.extraerDatosGenerales();
        ((Componente) clasificador).setFormatoClasificador(BFormatoClasificador.getSelection());
    }

    @Override
    protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) {
        // Element 1 of the array returned by crearSeccion serves as the parent for all of this
        // section's content.
        Composite CComponente = UI.ui.crearSeccion(padre, getEtiqueta("Componente"), 1, true)[1];
        Group GNombre = UI.ui.crearAgrupacion(CComponente, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Datos"), 2, false);
        ponerNombreConTexto(GNombre);
        ponerPropiedadesDelNombre2(GNombre);
        ponerEstereotipo(GNombre);

        // Two equal columns with no margins place the format group and the container group side by
        // side.
        Composite c = UI.ui.crearComposite(CComponente, SWT.FLAT);
        GridLayout gl = new GridLayout(2, true);
        gl.marginHeight = 0;
        gl.marginWidth = 0;
        c.setLayout(gl);
        c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        Group GRepresentacion = UI.ui.crearAgrupacion(c, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Formato"), 2, false);
        BFormatoComponente = UI.ui.crearBoton(GRepresentacion, getEtiqueta("Componente"), SWT.FLAT | SWT.RADIO);
        BFormatoClasificador = UI.ui.crearBoton(GRepresentacion, getEtiqueta("Clasificador"), SWT.FLAT | SWT.RADIO);
        // Exactly one radio starts selected, so BFormatoClasificador's selection fully records the
        // choice when extracting.
        if (((Componente) clasificador).isFormatoClasificador())
            BFormatoClasificador.setSelection(true);
        else
            BFormatoComponente.setSelection(true);

        ponerGrupoDeContenedor(c);
        ponerCopyright(CComponente, clasificador.getEstereotipoValorRotulado(), true);
        ponerEtiquetaDeMensaje(padre);
    }

    @Override
    public boolean puedeVerEsteMarcoGrafico(MarcoGrafico mg) {
        // Any other diagram type gets false.
        if (mg instanceof DiagramaDeClases || mg instanceof DiagramaDeComponentes)
            return true;
        return false;
    }

    protected String getMensajeDelTipo() {
        return getEtiqueta("Introduzca_nombre_del_componente");
    }
}
