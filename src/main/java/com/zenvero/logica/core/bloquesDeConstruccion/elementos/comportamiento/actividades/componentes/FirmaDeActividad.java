package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.componentes;

import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.patrones.gof.prototipo.ICopiable;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;

import java.io.Serializable;

/**
 * Define una clase para representar la firma de una actividad en su componente visual.
 */
public class FirmaDeActividad
       implements IFirmable, ICopiable, Serializable {
  static final long serialVersionUID = 1705197201L;  // Para la serialización.

  private Cadena firma;
  private String etiqueta, expresion;

  public FirmaDeActividad() {
    this(new LineaDeTexto("", null, (byte) 6, null));
  } // FirmaDeActividad.

  public FirmaDeActividad( LineaDeTexto lineaDeTexto ) {
    firma = new Cadena(lineaDeTexto);
    etiqueta = "etiqueta";
    expresion = "/";
  } // FirmaDeActividad.

  public FirmaDeActividad( String etiqueta, String expresion ) {
    this(new LineaDeTexto("", null, (byte) 6, null));
    this.etiqueta = etiqueta;
    this.expresion = expresion;
    firmar();
  } // FirmaDeActividad.

  /**
   * Verifica para una firma otra, si es igual a un nombre de otra firma.
   */
  public boolean isIgual( FirmaDeActividad otra ) {
    return (otra.getEtiqueta().equals(this.etiqueta));
  } // isIgual.

  /**
   * Devuelve la cadena o firma de la actividad como elemento de componente de texto gráfico.
   */
  public Cadena getFirmaComoCadena() {
    return firma;
  }

  // Métodos de la interfaz.

  @Override
  public ILineaDeTexto getFirma() {
    return (ILineaDeTexto)firma.getLineaDeTexto();
  } // getFirma.
  public void setFirma( LineaDeTexto firma ) {
    this.firma.setLineaDeTexto(firma);
  } // setFirma.

  public String getEtiqueta() {
    return etiqueta;
  } // getEtiqueta.
  public void setEtiquete( String etiqueta ) {
    this.etiqueta = etiqueta;
  } // setEtiquete.

  public String getExpresion() {
    return expresion;
  } // getExpresion.
  public void setExpresion( String expresion ) {
    this.expresion = expresion;
  } // setExpresion.

  /**
   * Al atributo 'firma' se le asigna una cadena de texto que forma la estructura de la firma validad por
   * la teoría del UML, <etiqueta>/<expresion>.
   */
  @Override
  public void firmar() {
    String firmaDeActividad = "";

    if (etiqueta.length() > 0) {
      firmaDeActividad += etiqueta;
      firmaDeActividad += "/";
      firmaDeActividad += expresion;
    }
    ((LineaDeTexto)firma.getLineaDeTexto()).setTexto(firmaDeActividad);
  } // firmar.

  /**
   * Asigna a la etiqueta de la acción.
   */
  public void firmarConEtiqueta() {
    String firmaDeActividad = "";
    if (etiqueta.length() > 0) {
      firmaDeActividad += etiqueta;
    }
    ((LineaDeTexto)firma.getLineaDeTexto()).setTexto(firmaDeActividad);
  } // firmarConEtiqueta.

  /**
   * Devuelve la firma como una cadena sin ningún tipo de formato.
   */
  @Override
  public String toString() {
    return firma.toString();
  } // toString.

  @Override
  public boolean equals( Object otro ) {
    return ((FirmaDeActividad)otro).getEtiqueta().equals(getEtiqueta());
  } // equals.

  public void setModificadorDeTexto( IModificadorDeTexto modificadorDeTexto ) {
    ((LineaDeTexto)firma.getLineaDeTexto()).setModificadorDeTexto(modificadorDeTexto);
  } // setModificadorDeTexto.
} // FirmaDeActividad.
