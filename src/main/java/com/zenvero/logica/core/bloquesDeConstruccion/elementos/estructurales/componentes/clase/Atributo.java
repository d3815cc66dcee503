/*
 * Models one attribute of a UML classifier and keeps its displayed text line in step with its
 * parts. The static builders parse two kinds of text into visibility, classifier scope,
 * properties, multiplicity, type and value: UML form (symbol, name, colon, type, brackets, =value,
 * {properties}) and Java declaration form. Each builder then installs a new text line that carries
 * a VerificadorDeAtributo and calls firmar to render the parts back into that line. Mouse,
 * position, rotation and drawing calls are all forwarded to the Cadena that wraps the line, so the
 * line's state is what the diagram shows and selects.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.uml.IAtributo;
import com.gui.logica.api.uml.ICaracteristica;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeAtributo;

import fGrafico.IAlcanzable;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;

import java.util.StringTokenizer;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;

/**
 * visibilidad, nombre, propiedades, alcance, documentacion, contexto and esDeUnSuper are used but
 * not declared here, so they come from the superclass chain; this class adds type, multiplicity,
 * value and the rendered line.
 */
public class Atributo
	extends
		Caracteristica
		implements
			IAtributo,
			IFirmable,
			IAlcanzable
{
  static final long serialVersionUID = 1705197202;

  /**
   * Free text that starts empty; it changes only through setAnotacion and nothing else here reads
   * it.
   */
  private String             anotacion   = "";

  /**
   * The Cadena stays the same object for the attribute's life: setFirma swaps the line inside it,
   * and the firmar methods rewrite that line's text.
   */
  private Cadena             firma;

  /**
   * Holds one "[]" per array dimension, as built by sacarMultiplicidad, and is empty for a scalar.
   */
  private String             multiplicidad;
  private String             tipo;
  private String             valor;

  public Atributo (AClasificador contexto)
  {
    // Starts from an empty line, so nothing shows until one of the firmar methods writes text into
    // it.
    this( new LineaDeTexto( "", null, (byte) 6, null ), contexto );
  }

  public Atributo (LineaDeTexto linea, AClasificador contexto)
  {
    // Defaults give a private attribute of type int with no name, value, properties or
    // multiplicity, at instance scope.
    this.firma = new Cadena( linea );
    this.visibilidad = new String( "-" );
    this.nombre = new String();
    this.multiplicidad = new String();
    this.tipo = new String( "int" );
    this.valor = new String();
    this.propiedades = new String();
    this.alcance = false;
    this.documentacion = new StringBuffer();
    this.contexto = contexto;
  }

  @Override
  public boolean isIgual (ICaracteristica caracteristica)
  {
    // Only names are compared; type, visibility and multiplicity play no part.
    return caracteristica.getNombre().equals( this.nombre );
  }

  public void setAlcanceDeClasificador (boolean alcanceDeClasificador)
  {
    // The underline keeps the drawn text matched to the flag, following the UML convention of
    // underlining static members.
    this.alcance = alcanceDeClasificador;
    ((LineaDeTexto) this.firma.getLineaDeTexto()).setTextoSubrayado( alcanceDeClasificador );
  }

  // para hacerle firma como Rol
  public Cadena getFirmaComoRol ()
  {
    // Builds a separate Cadena and leaves this.firma alone; type and properties are left out. For
    // example, visibility "-", name "peso", multiplicity "[]" and empty value give "-peso[]",
    // while an unnamed attribute shows only its multiplicity.
    Cadena firmaTemporal = new Cadena( new LineaDeTexto( "", (byte) 6 ) );

    String nombreLetreroDesplegado = "";

    if(nombre.length() > 0)
    {
      nombreLetreroDesplegado += visibilidad;
      nombreLetreroDesplegado += nombre;
      nombreLetreroDesplegado += multiplicidad;
      if(valor.length() > 0)
      {
        nombreLetreroDesplegado += "=";
        nombreLetreroDesplegado += valor;
      }
    }
    else
    {
      nombreLetreroDesplegado += multiplicidad;
    }

    ((LineaDeTexto) firmaTemporal.getLineaDeTexto()).setTextoSubrayado( this.isAlcanceDeClasificador() );
    ((LineaDeTexto) firmaTemporal.getLineaDeTexto()).setTexto( nombreLetreroDesplegado );
    return firmaTemporal;
  }

  public Cadena getFirmaComoCadena ()
  {
    return this.firma;
  }

  @Override
  public ILineaDeTexto getFirma ()
  {
    return (ILineaDeTexto) this.firma.getLineaDeTexto();
  }

  public void setFirma (LineaDeTexto lineaDeTexto)
  {
    this.firma.setLineaDeTexto( lineaDeTexto );
    // Every line installed through here gets a verifier bound to this attribute, so the builders
    // rely on this method rather than on setting the line directly.
    lineaDeTexto.setVerificador( new VerificadorDeAtributo( this ) );
  }

  public String getMultiplicidad ()
  {
    return this.multiplicidad;
  }

  public void setMultiplicidad (String multiplicidad)
  {
    this.multiplicidad = multiplicidad;
  }

  public String getTipo ()
  {
    return this.tipo;
  }

  public void setTipo (String tipo)
  {
    this.tipo = tipo;
  }

  public String getValor ()
  {
    return this.valor;
  }

  public void setValor (String valor)
  {
    this.valor = valor;
  }

  public String getAlcanceyPropiedades ()
  {
    // Reports only static, transient and final, in that order, each followed by a space, so other
    // words in propiedades such as synchronized never appear; static scope with properties "final
    // " gives "static final ".
    String alcanceypropiedades = new String( this.isAlcanceDeClasificador() ? "static " : "" );
    alcanceypropiedades += (this.propiedades.contains( "transient" ) ? "transient " : "");
    alcanceypropiedades += (this.propiedades.contains( "final" ) ? "final " : "");
    return alcanceypropiedades;
  }

  @Override
  public void firmar ()
  {
    // Writes the full UML form. Visibility "+", name "edad", type "int", multiplicity "[]", value
    // "0" and properties "final " give "+edad:int[]=0{final }", with the trailing space kept
    // inside the braces.
    String firmaComoCadena = "";

    if(this.nombre.length() > 0)
    {
      firmaComoCadena += this.visibilidad;
      firmaComoCadena += this.nombre;
      firmaComoCadena += ":" + this.tipo;
      firmaComoCadena += this.multiplicidad;
      if(this.valor.length() > 0)
      {
        firmaComoCadena += "=" + this.valor;
      }
      if(this.propiedades.length() > 0)
      {
        firmaComoCadena += "{" + this.propiedades + "}";
      }
    }
    else
    {
      firmaComoCadena += this.multiplicidad;
    }

    ((LineaDeTexto) this.firma.getLineaDeTexto()).setTextoSubrayado( this.isAlcanceDeClasificador() );
    ((LineaDeTexto) this.firma.getLineaDeTexto()).setTexto( firmaComoCadena );
  }

  public void firmarConNombre ()
  {
    String firmaComoCadena = "";

    // Unlike firmar, this leaves the underline as it was and shows only the name, or empty text
    // when there is none.
    if(this.nombre.length() > 0) firmaComoCadena += this.nombre;

    ((LineaDeTexto) this.firma.getLineaDeTexto()).setTexto( firmaComoCadena );
  }

  public void firmarConVisibilidadYNombre ()
  {
    String firmaComoCadena = "";

    if(this.nombre.length() > 0)
    {
      firmaComoCadena += this.visibilidad;
      firmaComoCadena += this.nombre;

    }

    ((LineaDeTexto) this.firma.getLineaDeTexto()).setTexto( firmaComoCadena );
  }

  @Override
  public String toString ()
  {
    return this.firma.toString();
  }

  @Override
  public boolean equals (Object objeto)
  {
    // Equal when the superclass says so or when the other object is an Atributo with the same
    // name.
    if(!super.equals( objeto ) && !(objeto instanceof Atributo && ((Atributo) objeto).getNombre().equals( this.nombre ))) return false;
    return true;
  }

  public void setModificadorDeTexto (IModificadorDeTexto modificadorDeTexto)
  {
    ((LineaDeTexto) (this.firma.getLineaDeTexto())).setModificadorDeTexto( modificadorDeTexto );
  }

  // Quita cada par de corchetes de cadena[ 0 ] y devuelve un "[]" por cada dimension encontrada
  private static String sacarMultiplicidad (String[] cadena)
  {

    // Recursion: each call cuts out the first bracket pair and everything between it, then adds
    // one "[]". "int[][]" becomes "int[]" and then "int", returning "[][]". "int[5]" gives "[]",
    // so the size is dropped.
    String multiplicidad1 = "";
    String subcadena1 = "[";

    if(cadena[ 0 ].contains( subcadena1 ))
    {
      int i = cadena[ 0 ].indexOf( "[" );
      int j = cadena[ 0 ].indexOf( "]", i );
      // A "[" with no later "]" ends the recursion and stays in the text.
      if(j < 0) return multiplicidad1;
      cadena[ 0 ] = cadena[ 0 ].substring( 0, i ) + (j == cadena.length - 1 ? "" : cadena[ 0 ].substring( j + 1 ));

      multiplicidad1 += "[]" + sacarMultiplicidad( cadena );

    }

    return multiplicidad1;
  }

  private static boolean laCadenaUMLTieneTipoYOpcionalmenteDimensionValorInicialYPropiedades (String cad)
  {
    cad = cad.trim();
    // Anything from the first "{" on is cut, so only the type, brackets and value part must be
    // non-blank.
    if(laCadenaUMLTienePropiedades( cad )) cad = cad.substring( 0, cad.indexOf( "{" ) );
    if(cad.length() == 0) return false;
    return true;
  }

  public static boolean laCadenaEnUMLEsUnAtributo (String cad)
  {

    // Needs exactly one colon that is neither the first nor the last character; the left side must
    // pass the visibility and name check, and the right side must be non-blank before any "{".
    if(cad.contains( ":" ) && cad.indexOf( ":" ) != 0 && cad.indexOf( ":" ) != cad.length() - 1
      && contadorDeCaracteres( cad, ':' ) == 1)
    {
      String subcadIzq = cad.substring( 0, cad.indexOf( ":" ) );
      String subcadDer = cad.substring( cad.indexOf( ":" ) + 1 );
      if(Atributo.laCadenaUMLTieneVisibilidadYNombre( subcadIzq )
        && Atributo.laCadenaUMLTieneTipoYOpcionalmenteDimensionValorInicialYPropiedades( subcadDer ))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  public void cargarElAtributoConsiderandoElStringConSintaxisDeUML (String cad, String comentarios)
  {
    armarAtributoDesdeUML( cad, comentarios, this );
  }

  public static Atributo armarElAtributoConsiderandoElStringConSintaxisDeUML (String cad, String comentarios,
                                                                              AClasificador contexto)
  {
    Atributo atr = new Atributo( contexto );
    armarAtributoDesdeUML( cad, comentarios, atr );
    return atr;
  }

  private static void armarAtributoDesdeUML (String cad, String comentarios, Atributo atr)
  {
    String firma = cad;
    firma = firma.trim();
    // Collects a string from a fixed prefix, the bundle's rutaDeVisibilidad value and a visibility
    // word; extensionPreferida is added later and the result goes to definirLineaDeTexto.
    String ruta = "AIA_GaleriaGrafica_UML/" + MarcoDeTrabajoUML.nombres.getString( "rutaDeVisibilidad" );
    String firmaComoCadena = ruta;
    firmaComoCadena += "public";
    String simboloDeVisibilidad = "";
    // The symbols are tested in the order -, #, +, ~ and the last one found wins. If none is
    // found, the word stays "public" and the attribute keeps the visibility it already had.
    if(firma.contains( "-" ))
    {
      atr.setVisibilidad( "-" );
      simboloDeVisibilidad = "-";
      firmaComoCadena = ruta;
      firmaComoCadena += "private";
    }
    if(firma.contains( "#" ))
    {
      atr.setVisibilidad( "#" );
      simboloDeVisibilidad = "#";
      firmaComoCadena = ruta;
      firmaComoCadena += "protected";
    }
    if(firma.contains( "+" ))
    {
      atr.setVisibilidad( "+" );
      simboloDeVisibilidad = "+";
      firmaComoCadena = ruta;
      firmaComoCadena += "public";
    }
    if(firma.contains( "~" ))
    {
      atr.setVisibilidad( "~" );
      simboloDeVisibilidad = "~";
      firmaComoCadena = ruta;
      firmaComoCadena += "package";
    }
    firma = sacarPalabraDeLaCadena( firma, simboloDeVisibilidad );
    firma = firma.trim();

    // The check runs on the raw input, not on the trimmed and stripped text. Each keyword found
    // inside the braces is removed, and static sets classifier scope instead of joining
    // propiedades.
    if((Atributo.laCadenaUMLTienePropiedades( cad )))
    {
      firma = sacarPalabraDeLaCadena( firma, "{" );
      if(firma.contains( "static" ))
      {
        atr.setAlcanceDeClasificador( true );
        firma = sacarPalabraDeLaCadena( firma, "static" );
      }
      String propiedades = new String();
      if(firma.contains( "transient" ))
      {
        propiedades += "transient ";
        firma = sacarPalabraDeLaCadena( firma, "transient" );
      }
      if(firma.contains( "final" ))
      {
        propiedades += "final ";
        firma = sacarPalabraDeLaCadena( firma, "final" );
      }
      if(firma.contains( "synchronized" ))
      {
        propiedades += "synchronized ";
        firma = sacarPalabraDeLaCadena( firma, "synchronized" );
      }
      firma = sacarPalabraDeLaCadena( firma, "}" );

      atr.setPropiedades( propiedades );

    }

    // Precondition: a colon must remain, as laCadenaEnUMLEsUnAtributo requires; otherwise indexOf
    // returns -1 and substring throws. Name and type are not trimmed around the colon.
    atr.setNombre( firma.substring( 0, firma.indexOf( ":" ) ) );

    String tmpLocal = firma.substring( firma.indexOf( ":" ) + 1 );

    String valor = "";
    // Only the first "=" splits the value, so the value may itself hold "=". For remaining text
    // "edad:int[]=0", the name is "edad", the value "0", the multiplicity "[]" and the type "int".
    if(tmpLocal.contains( "=" ))
    {
      valor = tmpLocal.substring( tmpLocal.indexOf( "=" ) + 1, tmpLocal.length() );
      atr.setValor( valor );
      tmpLocal = tmpLocal.substring( 0, tmpLocal.indexOf( "=" ) );
    }
    else
    {
      atr.setValor( "" );
    }

    String[] tmp = new String[]
    { tmpLocal };
    atr.setMultiplicidad( sacarMultiplicidad( tmp ) );
    tmpLocal = tmp[ 0 ];

    atr.setTipo( tmpLocal );

    // The text modifier is read from the current line before it is replaced, so the new line keeps
    // it.
    IModificadorDeTexto iModificadorDeTexto = ((LineaDeTexto) atr.getFirma()).getModificadorDeTexto();
    String firmaComoCadena1 = firmaComoCadena;

    atr.setFirma(
      definirLineaDeTexto(
        firmaComoCadena1
          + MarcoDeTrabajoUML.nombres.getString(
            "extensionPreferida" ),
        iModificadorDeTexto ) );
    atr.setDocumentacion( new StringBuffer( comentarios ) );
    // Must come after setFirma, because it writes the text into the newly installed line rather
    // than the old one.
    atr.firmar();

  }

  public void cargarElAtributoConsiderandoElStringConSintaxisDeCodigo (String cad, String comentarios)
  {
    armarAtributoDesdeElCodigo( cad, comentarios, this );
  }

  public static Atributo armarUnAtrinbutoConsiderandoElStringConSintaxisDeCodigo (String cad,
                                                                                 String comentarios,
                                                                                 AClasificador contexto)
  {
    Atributo atr = new Atributo( contexto );
    return armarAtributoDesdeElCodigo( cad, comentarios, atr );
  }

  private static Atributo armarAtributoDesdeElCodigo (String cad, String comentarios, Atributo atr)
  {
    // Java form starts at package visibility "~"; private, protected and public are tested in that
    // order, and the last one present wins.
    String firmaComoCadena = MarcoDeTrabajoUML.nombres.getString( "rutaDeVisibilidad" );

    atr.setVisibilidad( "~" );
    firmaComoCadena += "package";

    if(contienePalabra( cad, "private" ))
    {
      atr.setVisibilidad( "-" );
      firmaComoCadena = MarcoDeTrabajoUML.nombres.getString( "rutaDeVisibilidad" );
      firmaComoCadena += "private";

    }
    if(contienePalabra( cad, "protected" ))
    {
      atr.setVisibilidad( "#" );
      firmaComoCadena = MarcoDeTrabajoUML.nombres.getString( "rutaDeVisibilidad" );
      firmaComoCadena += "protected";

    }
    if(contienePalabra( cad, "public" ))
    {
      atr.setVisibilidad( "+" );
      firmaComoCadena = MarcoDeTrabajoUML.nombres.getString( "rutaDeVisibilidad" );
      firmaComoCadena += "public";

    }

    // Recovers the bare visibility word by dropping the bundle prefix, and removes it only if it
    // actually occurs, since "package" is usually absent.
    String palabraDeVisibilidad = firmaComoCadena.substring( MarcoDeTrabajoUML.nombres.getString( "rutaDeVisibilidad" ).length() );
    if(contienePalabra( cad, palabraDeVisibilidad ))
    {
      cad = sacarPalabraDeLaCadena( cad, palabraDeVisibilidad );
    }

    if(contienePalabra( cad, "static" ))
    {
      atr.setAlcanceDeClasificador( true );
      cad = sacarPalabraDeLaCadena( cad, "static" );
    }

    String propiedades = new String();
    if(contienePalabra( cad, "transient" ))
    {
      propiedades += "transient ";
      cad = sacarPalabraDeLaCadena( cad, "transient" );
    }

    if(contienePalabra( cad, "final" ))
    {
      propiedades += "final ";
      cad = sacarPalabraDeLaCadena( cad, "final" );
    }

    atr.setPropiedades( propiedades );

    String[] tmp = new String[]
    { cad };
    // Brackets are taken from the whole remaining declaration, so "int[] a" and "int a[]" both
    // give "[]".
    atr.setMultiplicidad( sacarMultiplicidad( tmp ) );
    cad = tmp[ 0 ];

    // Precondition: at least two tokens must remain, type then name; otherwise nextToken throws
    // NoSuchElementException. A name written as "a=5" is cut at the "=".
    StringTokenizer atributo2 = new StringTokenizer( cad, "\n\t\r" + " " );

    atr.setTipo( atributo2.nextToken() );
    String nombre1 = atributo2.nextToken();
    if(nombre1.contains( "=" ))
      atr.setNombre( nombre1.substring( 0, nombre1.indexOf( "=" ) ).trim() );
    else
      atr.setNombre( nombre1 );

    String valor = "";
    // The value is everything after the first "=" in the declaration and is not trimmed, so it
    // keeps leading spaces and anything that follows, such as a semicolon.
    if(cad.contains( "=" ))
    {
      valor = cad.substring( cad.indexOf( "=" ) + 1, cad.length() );
      atr.setValor( valor );
    }
    else
    {
      atr.setValor( "" );
    }

    atr.setDocumentacion( new StringBuffer( comentarios ) );

    IModificadorDeTexto iModificadorDeTexto = ((LineaDeTexto) atr.getFirma()).getModificadorDeTexto();
    atr.setFirma(
      definirLineaDeTexto(
        firmaComoCadena
          + MarcoDeTrabajoUML.nombres.getString(
            "extensionPreferida" ),
        iModificadorDeTexto ) );

    atr.firmar();

    return atr;
  }

  @Override
  public void mouseDoubleClick (MouseEvent e)
  {
    // The mouse handlers here pass each event to the wrapped Cadena and change no attribute
    // fields.
    this.firma.mouseDoubleClick( e );
  }

  @Override
  public void mouseDown (MouseEvent e)
  {
    this.firma.mouseDown( e );
  }

  @Override
  public void mouseUp (MouseEvent e)
  {
    this.firma.mouseUp( e );
  }

  public void mouseMove (MouseEvent e)
  {
    this.firma.mouseMove( e );
  }

  public void setPosicion (Punto posicion)
  {
    // Position and rotation belong to the Cadena, so moving the attribute moves its drawn text.
    this.firma.setPosicion( posicion );
  }

  public void darVectorDeGiro (Punto puntoIncial, Punto puntoFinal)
  {
    this.firma.darVectorDeGiro( puntoIncial, puntoFinal );
  }

  public void dibujar (GC pintor, IPizarra pantalla, boolean casoEspecial, Object token)
  {
    this.firma.dibujar( pintor, pantalla, casoEspecial, token );
  }

  public boolean isEscogido ()
  {
    // Selection state is read from the text line.
    return this.firma.getLineaDeTexto().isEscogido();
  }

  public String getAnotacion ()
  {
    return anotacion;
  }

  public void setAnotacion (String anotacion)
  {
    this.anotacion = anotacion;
  }

  public boolean esDeUnSuper ()
  {
    // Reads the inherited flag; nothing in this class sets it.
    return esDeUnSuper;
  }
}
