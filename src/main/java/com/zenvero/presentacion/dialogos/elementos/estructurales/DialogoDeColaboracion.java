/*
 * Edits a collaboration classifier in an SWT dialog and writes the entered values back to it.
 * llenarDialogoGeneral builds the name and occurrence fields, and extraerDatosGenerales later
 * reads them into the classifier. When the collaboration is patterned and a pattern file name is
 * set, it deserializes a saved graphic frame and places that frame's nodes and arcs on the board,
 * shifted to the collaboration's position. The dialog only accepts class diagram frames.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;

import fGrafico.IPizarra;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogoDeColaboracion extends DialogoDeClasificador {
    protected String nombreDelArchivoDelPatron;
    /**
     * Compared against Colaboracion.CON_PATRON to decide whether a pattern file is loaded on
     * extraction.
     */
    int patronizada;
    Text TOcurrencia;

    public DialogoDeColaboracion(Shell shell, int style, Nodo nodo, IPizarra pizarra, int patronizada) {
        super(shell, style, nodo, pizarra);
        this.patronizada = patronizada;
    }

    @Override
    protected void extraerDatosGenerales() {
        // Non-empty text is stored trimmed; empty text falls back to the localized "Nombre" label.
        if (TNombreDelTipo.getText().length() > 0)
            clasificador.setNombreSimple(TNombreDelTipo.getText().trim());
        else
            clasificador.setNombreSimple(getEtiqueta("Nombre"));
        // TOcurrencia stays null when llenarDialogoGeneral found no inline name, so the occurrence
        // is then left unchanged.
        if (TOcurrencia != null)
            ((Colaboracion) clasificador).setOcurrencia(TOcurrencia.getText());
        if (BAbstractoDeClasificador != null)
            clasificador.setAbstracto(BAbstractoDeClasificador.getSelection());
        // Both a pattern file name and the CON_PATRON mode are required before anything is read
        // from baseDeDatos/patrones.
        if (nombreDelArchivoDelPatron != null && patronizada == Colaboracion.CON_PATRON) {
            ObjectInputStream in = null;
            Object archivo = null;
            try {
                in = new ObjectInputStream(new FileInputStream(new File("baseDeDatos/patrones",
                        nombreDelArchivoDelPatron + ".dec")));
                archivo = in.readObject();
                // The dialog's own node is passed to borrarNodoCancelado before the pattern's
                // contents are added to the board.
                pizarra.borrarNodoCancelado(this.nodo);
                // Agrega los nodos y arcos del patron desplazados a la posicion de la colaboracion
                List<Nodo> nodos = ((TMarcoGrafico) archivo).tpizarra.nodos;
                // Pattern coordinates are treated as offsets, so a pattern node at (10, 20) with
                // the collaboration at (100, 50) ends up at (110, 70).
                int ox = clasificador.getPosicionX(), oy = clasificador.getPosicionY();
                for (Nodo nodo : nodos) {
                    pizarra.getNodos().add(nodo);
                    AGrafo grafo = nodo.getGrafo();
                    grafo.setPosicionX(grafo.getPosicionX() + ox);
                    grafo.setPosicionY(grafo.getPosicionY() + oy);
                }
                List<Arco> arcos = ((TMarcoGrafico) archivo).tpizarra.arcos;
                // Arcs are added without any position change.
                for (Arco arco : arcos)
                    pizarra.getArcos().add(arco);
                in.close();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) {
        Composite CColaboracion = UI.ui.crearSeccion(padre, getEtiqueta("Colaboracion"), 1, false)[1];
        Group GColaboracion = UI.ui.crearAgrupacion(CColaboracion, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL),
                getEtiqueta("Datos"), 2, false);
        nombre = clasificador.getNombreEnLineaDeTexto();
        // The name and occurrence fields are built only when the classifier supplies an inline
        // name.
        if (nombre != null) {
            ponerNombreConTexto(GColaboracion);
            UI.ui.crearLabel(GColaboracion, getEtiqueta("Ocurrencia"));
            TOcurrencia = UI.ui.crearTexto(GColaboracion, ((Colaboracion) clasificador).getOcurrencia(),
                    SWT.FLAT | SWT.SINGLE | Dialogo.OPCION);
            TOcurrencia.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        }
        ponerEtiquetaDeMensaje(padre);
    }

    @Override
    public boolean puedeVerEsteMarcoGrafico(MarcoGrafico mg) {
        // Any frame other than a DiagramaDeClases is rejected.
        if (mg instanceof DiagramaDeClases)
            return true;
        return false;
    }

    protected String getMensajeDelTipo() {
        return getEtiqueta("Introduzca_nombre_de_la_colaboracion");
    }
}
