package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes;

import com.gui.MarcoDeTrabajo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IPizarra;
import fGrafico.IVerificadorDeSintaxis;

public class VerificadorDeNombre implements IVerificadorDeSintaxis {

	static final long serialVersionUID=1705197201;

  AClasificador clasificador;
  private transient String nombreSimple;

  public VerificadorDeNombre(AClasificador clasificador) {
    this.clasificador=clasificador;
  }//--------------------------- fin de constructor VerificadorDeNombre( )

  private boolean existeElNombreQueSeEstaEditandoONoEsPermitido(String cad) {

    if (cad.contains(".") ) {


      if (clasificador.getRutaDelNombre().length()>0) {

        if (cad.substring(0,cad.lastIndexOf(".")).equals(clasificador.getRutaDelNombre()) ) {


          if(cad.lastIndexOf(".")<cad.length()-1) {
            nombreSimple =cad.substring(cad.lastIndexOf(".")+1);

          }
          else {
            return true;//no permite punto,en el ultimo elemento
          }
        }
        else {
          return true; //no permite cambios de paquete de raiz para la ruta
        }
      }
      else {
        return true;  //no deja ponerle un paquete al clasificador que no
                      //lo porta
      }
    }
    else { //no contiene punto
    	if (cad.length() >0) {
        if (clasificador.getRutaDelNombre().length()>0) {
          //sin punto: la cadena se toma como nombre simple dentro de su ruta
          nombreSimple=cad;
        }
        else {
          //el nombre simple y nombre completo son el mismo
        	nombreSimple=cad;
          return MarcoDeTrabajo.isRegistrado(cad);
        }
      }
      else  { // ingresó blanco totalmente
        return true;
      }
    }

    String r = "";


    if (clasificador.getRutaDelNombre().length()>0) {
      r=clasificador.getRutaDelNombre() + ".";
    }

    return MarcoDeTrabajo.isRegistrado( r+
                              nombreSimple);
         //si el nombre completo ya esta registrado devuelve true,
         //lo que indica que no se acepta la cadena.


  }//----------------------------------------  existeElNombreQueSeEstaEditandoONoEsPermitido( )

  public boolean isValidaLaSintaxis(String cadena,IPizarra pizarra) {
    return  !existeElNombreQueSeEstaEditandoONoEsPermitido(cadena);
  }//------------------------------ isValidaLaSintaxis( , )


  public void notificarAlContexto(String cadena,IPizarra pizarra) {
  	clasificador.setNombreSimple(nombreSimple);
  }//-------------------------  notificarAlContexto( , )




 public void setClaificador(AClasificador clasificador) {
	this.clasificador = clasificador;
 }






	/* (sin Javadoc)
    * @see fGrafico.IVerificadorDeSintaxis#getTextoADesplegarAdaptado(java.lang.String)*/
  public String getTextoADesplegarAdaptado(String textoDelCasillero) {
    return textoDelCasillero;
  }

  /* (sin Javadoc)
   * @see fGrafico.IVerificadorDeSintaxis#getTextoRecuperadoAdaptado(java.lang.String)*/
  public String getTextoRecuperadoAdaptado(String textoDelUsuario) {
    return textoDelUsuario;
  }

}//fin  class VerificadorDeNombre
