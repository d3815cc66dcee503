package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.uml.ICaracteristica;
import com.patrones.gof.prototipo.ICopiable;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import fGrafico.IIcono;
import fGrafico.IModificadorDeTexto;

import java.io.Serializable;
import java.util.regex.Pattern;

import org.eclipse.swt.events.MouseListener;

public abstract class Caracteristica implements Serializable, MouseListener, ICaracteristica, ICopiable {

  static final long serialVersionUID=1705197201;


  public String remplazada ="";
  public transient boolean esDeUnSuper =false;
  private transient int linea;

  protected StringBuffer documentacion;
  protected String visibilidad,nombre,propiedades;

  /**
	 * Dice si es una caracteristica de Clasificador o instancia
   *
   */
  protected boolean alcance;

  /**
   * Flag para indicar si fue creada sin necesidad de una firma en el lineaDeTexto
   * que le corresponde
   *
   */
  protected boolean etiquetado;

  /**
   * These pair with alcance: false marks an instance feature and true a classifier feature.
   */
  public static boolean INTANCIA=false;
  public static boolean CLASIFICADOR=true;

  protected Object data;
  /*--------------------------------------------------------------*/
  /**
   * Puntero que hace referencia al padre
   */
  protected AClasificador contexto;
  /*==============================================================*/


  /** Devuelve la palabra de Acceso que corresponde a su visibilidad.<p>
   */
  public String getAcceso() {
		// Any visibilidad other than "#", "-" or "~" maps to "public", including "+" and
		// unrecognised symbols. visibilidad must be non-null, since equals is called on it.
		String acceso="public";
	    if (this.visibilidad.equals("#")) {
          acceso="protected";
        }
        else if (this.visibilidad.equals("-")) {
          acceso="private";
        }
        else if (this.visibilidad.equals("~")) {
          acceso="package";
        }
    return acceso;
  } //---------------------------- fin de getAcceso( )


  /**
   * @return si su visibilidad es publica
   */
  public boolean esPublica() {
    return this.visibilidad.equals("+");
  }//-------------------------------- fin de esPublica( )

   /**
    * @return si su visibilidad es protegida
    */
   public boolean esProtegida() {
     return this.visibilidad.equals("#");
   }//---------------------------------- fin de esProtegida( )



   /**
    * @return si su visibilidad es privada
    */
   public boolean esPrivada() {
     return this.visibilidad.equals("-");
   }//---------------------------------- fin de esPrivada( )


   /*:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    *                       MOSTRACION DEL ESTADOS
    *:::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    */

   @Override
   public String getNombre() {
     return this.nombre;
   }//---------------------------- fin de getNombre( )

   public void setNombre(String nombre) {
     this.nombre=nombre;
	 }//-------------------------------------- fin de setNombre( )


   public boolean isEtiquetado() {
     return etiquetado;
   }//-------------------------------------- fin de isEtiquetado( )

   public void setEtiquetado(boolean etiquetado) {
     this.etiquetado=etiquetado;
   }//-------------------------------------- fin de setEtiquetado( )

   public String getPropiedades() {
     return propiedades;
   }//---------------------------------------- fin de getPropiedades( )

   public void setPropiedades(String propiedades) {
     this.propiedades = propiedades;
   }//----------------------------------- fin de setPropiedades( )


   /**
    * Responde si la caracteristica es Propia del Alcance del clasificador
    */
   public boolean isAlcanceDeClasificador() {
     return alcance;
   }//-------------------------------  fin de isAlcanceDeClasificador( )


  /**
   * @return Devuelve la visibilidad
   */
  public String getVisibilidad() {
    return visibilidad;
  }//------------------------------- fin de getVisibilidad( )


  /**
   * Reemplazar la visibilidad
   * @param visibilidad La visibilidad  nueva
   */
  public void setVisibilidad(String  visibilidad) {
    this.visibilidad=visibilidad;
  }//-------------------------   fin de setVisibilidad(..)


  public StringBuffer getDocumentacion(){
		return this.documentacion;
  } //--------------------------------- fin de getDocumentacion()


	/*%%%%%%%%%%%%%%% DOCUMENTACION %%%%%%%%%%%%%*/

  public void setDocumentacion(StringBuffer buffer){
  	this.documentacion=buffer;
  }//---------------------------------- fin de setDocumentacion(..)


  /**
   * Devuelve una linea de texto para la firma.<p>
   * Si las caracteristicas son iconizables usa el modificador dado y, si es un icono,
   * le coloca la imagen de la ruta de visibilidad sin mostrar el primer caracter.
   * @return La linea de texto para la firma
   */
  protected static LineaDeTexto definirLineaDeTexto(String rutaDeVisivilidad,IModificadorDeTexto mt) {
  	LineaDeTexto lt = null;
  	IModificadorDeTexto mti=null;
  	// When features are not iconizable, mti stays null, so the line gets no modifier even if mt
  	// was given.
  	if (AClasificador.isCaracteristicaIconizable()){
  		mti=mt;
  		if (mt instanceof IIcono) {
    		((IIcono)mt).setRutaEImagen(rutaDeVisivilidad,MarcoDeTrabajoUML.albumDeUML.getImagen(rutaDeVisivilidad));
				((IIcono)mt).sinPrimerCaracter(true);
  		}
  	}
		lt=new LineaDeTexto("",null,(byte) 6,mti);
		return lt;
  }//--------------------------------- definirLineaDeTexto(...)


  /** Indica si la palabra aparece completa dentro de la cadena. */
  protected static boolean contienePalabra(String cadena, String palabra) {
    // Matches only whole words, so "int" is found in "x: int" but not in "print". palabra is
    // inserted as a regular expression.
    return Pattern.compile("\\b" + palabra + "\\b").matcher(cadena).find();
  }

  /**
   * @param cadena A procesar
   * @param caracterAEliminar La palabra a quitar en su primera aparicion
   * @return lo  que resta sin la palabra desprendida
   */
  protected static String sacarPalabraDeLaCadena(String cadena,String caracterAEliminar) {
    // If the text is absent, cadena comes back unchanged.
    if (cadena.contains(caracterAEliminar)) {
      int i = cadena.indexOf(caracterAEliminar);
      if (i == 0 ) {
        cadena = cadena.substring(caracterAEliminar.length());
      }
      else if(i+caracterAEliminar.length() == cadena.length()) {
        cadena = cadena.substring(0, i );
      }
      else {
        cadena = cadena.substring(0, i )+ cadena.substring( i + caracterAEliminar.length())  ;
      }
    }
    return cadena;
  }//------------------------------  fin de sacarPalabraDeLaCadena( , )

	/**
	 * @return Devuelve la data.
	 */
	public Object getData() {
		return data;
	}//------------------------------------ fin de getData( )

	/**
	 * @param data The data to set.
	 */
	public void setData(Object data) {
		this.data = data;
	}//--------------------------------------- fin de setData( )


	/**
	 * @return Devuelve el contexto.
	 */
	public AClasificador getContexto() {
		return contexto;
	}//------------------------------------------- fin de getContexto( )

	/**
	 * @param contexto The contexto to set.
	 */
	public void setContexto(AClasificador contexto) {
		this.contexto = contexto;
	}//----------------------------- fin de setContexto( )




   /**
    * Cuenta en cuantas ocaciones aparece la ocurrencia del caracter.<p>
    * Es posible averiguar el numero de parametros o cualquier otra ocurrencia
    * @param cad Donde se busca el numero de apariciones
    * @param c A buscar su numero de apariciones
    * @return El numero de veces que aparecio
    */
   protected static int contadorDeCaracteres(String cad,char c) {
     int numCaracteres =0;
		// A blank string counts as zero even when c is whitespace, so "   " counted for ' ' gives
		// 0. Example: "(a, b, c)" counted for ',' gives 2.
		if (cad.trim().length()>0)  {
     	for (int i = 0 ;i < cad.length() ; ++i ) {
       	if (cad.charAt(i) == c) {
         	++numCaracteres;
       	}
     	}
     	return numCaracteres;
		}
     return numCaracteres;
   }//--------------------------------- fin de contadorDeCaracteres( , )


   /**
    * Sirve para ver si una cadena tiene una visibilidad personalizada y algún nombre por
    * lo menos un char.
    */
	protected static boolean laCadenaUMLTieneVisibilidadYNombre(String cad) {
		// cad must be non-null and not blank: charAt(0) on an empty trimmed string throws
		// StringIndexOutOfBoundsException.
		cad=cad.trim();
		if ((cad.charAt(0) != '+')&&(cad.charAt(0) != '#')&&(cad.charAt(0) != '-')&&(cad.charAt(0) != '~')){
			return false;
		}
		// One visibility symbol plus at least one more character is enough. "+x" passes, a lone
		// "+" fails.
		if (cad.substring(1).length()>0 ){
			return true;
		}else{
			return false;
		}
	}//------------------------------------------- laCadenaUMLTieneVisibilidadYNombre(..)

	/**
    * Sirve para ver si una cadena tiene visibilidad publica y algún nombre por
    * lo menos un char.
    */
	protected static boolean laCadenaUMLTieneVisibilidadPublicaYNombre(String cad) {
		// Same precondition as above: a blank cad throws on charAt(0).
		cad=cad.trim();
		if (cad.charAt(0) == '+') {
			if (cad.substring(1).length()>0 ){
				return true;
			}else{
				return false;
			}
		}else{return false;}
	}//------------------------------------------- laCadenaUMLTieneVisibilidadPublicaYNombre(..)


	  protected static boolean laCadenaUMLTienePropiedades(String cad) {
		// Only the first '{' and the first '}' are compared. "a {x}" passes, "} {" fails.
		if ( (cad.contains("{") )&&(cad.contains("}") )&&(cad.indexOf("{")<cad.indexOf("}"))){
			return true;
		}else{
			return false;
		}
	}//--------------------------- fin de metodo laCadenaUMLTienePropiedades(..)


	/**
	 * Only the default fields are written. esDeUnSuper and linea are transient, so after reading
	 * they are false and 0.
	 */
	private void writeObject(java.io.ObjectOutputStream s)
		 throws java.io.IOException{
		 //invocar al mecanismo por defecto para escribir el objeto emitido.
		 s.defaultWriteObject();
	}

	public int getLinea() {
		return linea;
	}

	public void setLinea(int linea) {
		this.linea = linea;
	}

} // fin public class Caracteristica
