package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.librerias.UI;

import fGrafico.IPizarra;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeInterface extends DialogoDeClasificador {

    public DialogoDeInterface(Shell shell, int style, Nodo nodo, IPizarra pizarra) {
        super(shell, style, nodo, pizarra);
    }

    @Override
    protected void extraerDatosGenerales() {
        // A fresh list is built on every extraction. Only non-empty fields are added, always in
        // the order stereotype, author, version, each as a line with the same type code.
        estereotipoValorRotulado = new Vector<LineaDeTexto>();

        if (CEstereotipo.getText().length() > 0)
            estereotipoValorRotulado.add(new LineaDeTexto(CEstereotipo.getText(), null, (byte) 6));
        if (TAutor.getText().length() > 0)
            estereotipoValorRotulado.add(new LineaDeTexto(TAutor.getText(), null, (byte) 6));
        if (TVersion.getText().length() > 0)
            estereotipoValorRotulado.add(new LineaDeTexto(TVersion.getText(), null, (byte) 6));
        clasificador.setEstereotipoValorRotulado(estereotipoValorRotulado);

        // Emptiness is checked before trimming, so an input of two spaces passes the check and
        // sets the name to an empty string. A truly empty field sets the name to "Nombre" and
        // leaves the name's text line unchanged.
        if (TNombreDelTipo.getText().length() > 0) {
            clasificador.setNombreSimple(TNombreDelTipo.getText().trim());
            clasificador.getNombreEnLineaDeTexto().setTexto(TNombreDelTipo.getText().trim());
        } else
            clasificador.setNombreSimple("Nombre");

        // These checkboxes may not exist on this page, so each one is applied only when it was
        // created.
        if (BAbstractoDeClasificador != null)
            clasificador.setAbstracto(BAbstractoDeClasificador.getSelection());
        if (BHojaDeClasificador != null)
            clasificador.setHoja(BHojaDeClasificador.getSelection());
        if (BVisibilidadDeContenedor != null)
            clasificador.getContenedor().setVisible(BVisibilidadDeContenedor.getSelection());
        if (BEditabilidadDeContenedor != null)
            clasificador.getContenedor().setEditable(BEditabilidadDeContenedor.getSelection());
        // Unlike the optional checkboxes above, BNombreEnrutado is read without a null check.
        clasificador.setEnrutadoElNombre(BNombreEnrutado.getSelection());
        clasificador.setCreado(true);
    }

    @Override
    protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) {
        Composite CInterface = UI.ui.crearSeccion(padre, getEtiqueta("Interface"), 1, true)[1];
        Group GNombre = UI.ui.crearAgrupacion(CInterface, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Datos"), 2, false);
        ponerNombreConTexto(GNombre);
        ponerPropiedadesDelNombre2(GNombre);
        ponerEstereotipo(GNombre);
        ponerCopyright(CInterface, clasificador.getEstereotipoValorRotulado(), true);
        ponerEtiquetaDeMensaje(padre);
    }

    protected String getMensajeDelTipo() {
        return getEtiqueta("Introduzca_nombre_de_la_interface");
    }
}
