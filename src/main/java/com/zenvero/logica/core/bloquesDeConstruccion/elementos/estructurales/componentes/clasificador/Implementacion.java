/*
 * Records an implemented type by name, holding either a category object or plain source text.
 * getNombre, isIgual, toString and getFirma all resolve the name the same way: they take the
 * category's simple name when one is present and the text otherwise.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IImplementacion;
import com.patrones.gof.prototipo.ICopiable;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;

import java.io.Serializable;

public class Implementacion implements IImplementacion, Serializable,ICopiable,IFirmable {

    static final long serialVersionUID = 1705197201L;
    private ICategoria clasificador;
    private String nombreDesdeUnFuente;
    /**
     * Not serialized, so after reading back it stays null until getFirma creates it again.
     */
    private transient LineaDeTexto firma;

    public Implementacion(String texto) {
        nombreDesdeUnFuente = texto;
    }

    public Implementacion(ICategoria c) {
        clasificador = c;
    }

    public String getNombre() {
        return (clasificador != null) ? clasificador.getNombreSimple() : nombreDesdeUnFuente;
    }

    public boolean isIgual(String clasificador) {
        // Calls equals on the argument, so a null argument throws, while a null stored name just
        // gives false.
        return clasificador.equals((this.clasificador!=null)?this.clasificador.getNombreSimple():nombreDesdeUnFuente);
    }    

    public ICategoria getClasificador() {
        return clasificador;
    }

    public void setClasificador(ICategoria clasificador) {
        this.clasificador = clasificador;
    }

    public ILineaDeTexto getFirma() {
        if (firma == null) {
            firma = new LineaDeTexto("", (byte) 6);
        }
        // The cached line is reused, but its text is reset every time so it tracks
        // setClasificador.
        firma.setTexto(getNombre());
        return firma;
    }    

    public void firmar() {
    }

    public String toString() {
        return getNombre();
    }

}
