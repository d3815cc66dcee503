/*
 * Abstract base for a small box that sits on, inside or straddling the border of a containing
 * graph element, paired with a text signature (firma) built from visibility, name, type,
 * multiplicity, default value and properties. Its stored position is an offset from the container,
 * so drawing, signature placement and mouse forwarding all add the container's origin read from
 * parteContenedora cast to AGrafo. setParteContenedora must therefore run before drawing, dragging
 * or mouse handling. The firmar methods rewrite the shared firma text from the string fields, and
 * dibujar paints fill, border, signature and selection in that order.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDePuerto;

import fGrafico.IContenedorDePartesPerifericas;
import fGrafico.IPeriferico;
import fGrafico.IPizarra;

import java.awt.Dimension;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.GCData;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public abstract class APartePeriferica extends ADibujo implements IPeriferico
{
	static final long serialVersionUID = 1705197204;	//constante para persistencia

	/**
	 * Placement kinds stored in tipoDePartePeriferico; definirPosicion reads them to choose the
	 * part's anchor offset.
	 */
	public static final int  PARTE_PERIFERICA_EXTERNA = 1 ;
	public static final int  PARTE_PERIFERICA_ENTRE = 2 ;
	public static final int  PARTE_PERIFERICA_INTERNA = 3 ;
	
	

//atributos
	/**
	 * Indica el tipo, pues dependiendo de su valor,
	 * si es PARTE_PERIFERICA_ENTRE, entonces es
	 * tratado como cualquier forma bidimensional, pero si es
	 * PARTE_PERIFERICA_EXTERNA o PARTE_PERIFERICA_INTERNA entonces
	 * se supone que debe estar en la frontera del contenedor.
	 */
	public int tipoDePartePeriferico=2;	
	/**
	 * Text drawn with the part; each firmar variant overwrites its line, and mouse events are
	 * forwarded to it in container-shifted coordinates.
	 */
	protected Cadena firma;
	private String visibilidad;
	private String nombre;
	private String propiedades;
	private String multiplicidad;
	private String tipo;
	private String valor;
	private boolean alcanceDeClasificador;
	/**
	 * Must implement both AGrafo and AElementoVisual, since code in this class casts it to each.
	 */
	protected IContenedorDePartesPerifericas parteContenedora;	//es el portador directo de la parte
	

	/**
	 * Sets default signature fields: visibility "-", multiplicity "0", type "int", empty value and
	 * properties. Both colours come from the current palette through clonar.
	 */
	private void iniciar(String nombreSimple,LineaDeTexto lineaDeTexto)
	{
		firma = new Cadena(lineaDeTexto);
		visibilidad= new String("-");
		nombre=nombreSimple;
		multiplicidad= new String("0");;
		tipo= new String("int");;
		valor= new String();;
		propiedades= new String();;
		alcanceDeClasificador=false;
		colorDeContorno = LandF.paletaActual.getColor("COLOR_DE_CONTORNO").clonar();
		colorDeRelleno = LandF.paletaActual.getColor("COLOR_DE_FONDO").clonar();
	}
		
	/**
	 * Starts with a placeholder text line at size 6 and a 10x10 box, the same minimum that dibujar
	 * enforces.
	 */
	public APartePeriferica(String nombreSimple)
	{
		iniciar(nombreSimple,new LineaDeTexto("puerto puerto",null,(byte)6));
		ancho = 10;
		alto = 10;
	}
	
	protected APartePeriferica(String nombreSimple,LineaDeTexto lineaDeTexto)
	{
		iniciar(nombreSimple,lineaDeTexto);
		ancho = 10;
		alto = 10;
	}
	
	/**
	 * Si todos los nombres, son iguales, entonces las partes son iguales*/
	public boolean isIgual(APartePeriferica p)
	{
		// Only names are compared; a null p or a null name on p throws NullPointerException.
		return(p.getNombre().equals(nombre));
	}

	/**
	 * Sirve para presentar los alcances de clasificador.
	 */
	public void setAlcanceDeClasificador(boolean alcanceDeClasificador) 
	{
		this.alcanceDeClasificador = alcanceDeClasificador;
		((LineaDeTexto)firma.getLineaDeTexto()).setTextoSubrayado(alcanceDeClasificador);
	}
	
	public Cadena getFirmaComoRol()
	{
		// Builds a new Cadena on each call and never stores it in firma, so the part's own
		// signature is left unchanged.
		Cadena firmaComoRol= new Cadena(new LineaDeTexto("",(byte)6));
		String firmaDeAtributoComoRol = new String();
		
		// With defaults, name "p" and empty value this yields "-p[0]"; with value "3" it yields
		// "-p[0]=3". An empty name leaves the text empty.
		if(nombre.length() > 0)
		{
			firmaDeAtributoComoRol+= visibilidad;
			firmaDeAtributoComoRol+=nombre;
			firmaDeAtributoComoRol+="[";
			firmaDeAtributoComoRol+=multiplicidad;
			firmaDeAtributoComoRol+="]";
			if(valor.length() > 0)
				firmaDeAtributoComoRol += "=" + valor ;
		}
		
		((LineaDeTexto)firmaComoRol.getLineaDeTexto()).setTexto(firmaDeAtributoComoRol);
		return firmaComoRol;
	}
	
	
	public LineaDeTexto getFirma(){return (LineaDeTexto)firma.getLineaDeTexto();}
	public void setFirma(LineaDeTexto firma){this.firma.setLineaDeTexto(firma);}
	/**
	 * substring over the full length returns the same characters as the field.
	 */
	public String getMultiplicidad(){ return multiplicidad.substring(0,multiplicidad.length());}
	public void setMultiplicidad(String multiplicidad){this.multiplicidad=multiplicidad;}
	public String getTipo(){return tipo;}
	public void setTipo(String tipo){this.tipo = tipo;}
	public String getValor(){return valor;}
	public void setValor(String valor){this.valor = valor;}

	/**alcance, propiedades*/
	public String getAlcanceyPropiedades()
	{
		// Each keyword is found by substring search and emitted in this fixed order, whatever
		// order propiedades uses. Properties "derived union" match both the "derived" and "derived
		// union" checks, giving "derived derived union ".
		String alcanceypropiedades= new String((isAlcanceDeClasificador())?"static ":"");
		alcanceypropiedades+=(propiedades.contains("leaf"))?"leaf ":"";
		alcanceypropiedades+=(propiedades.contains("ordered"))?"ordered ":"";
		alcanceypropiedades+=(propiedades.contains("unique"))?"unique ":"";
		alcanceypropiedades+=(propiedades.contains("derived"))?"derived ":"";
		alcanceypropiedades+=(propiedades.contains("derived union"))?"derived union ":"";
		alcanceypropiedades+=(propiedades.contains("read only"))?"read only ":"";
		return alcanceypropiedades;
	}

	public String getVisibilidad(){return visibilidad;}
	
	public void setVisibilidad(String visibilidad){this.visibilidad = visibilidad;}

	/**hace la firma del puerto y la pone en firma.*/
	public void firmar(){
		String firmaDePuerto = new String();
		// Example: name "p", type "int", multiplicity "0", value "5", properties "ordered" gives
		// "-p:int[0]=5{ordered}". An empty name clears the signature.
		if(nombre.length() > 0)
		{
			firmaDePuerto+= visibilidad;
			firmaDePuerto+=nombre;
			firmaDePuerto+=":";
			firmaDePuerto+=tipo;
			firmaDePuerto+="[";
			firmaDePuerto+=multiplicidad;
			firmaDePuerto+="]";
			if(valor.length() > 0)
				firmaDePuerto += "=" + valor ;
			if(propiedades.length() > 0)
				firmaDePuerto += "{" + propiedades + "}"; 
		}
		firma.getLineaDeTexto().setTexto(firmaDePuerto);
	}
	/**hace la firma con nombre, y la pone en firma.*/
	public void firmarConNombre()
	{
		String firmaDePuerto = new String();
		if(nombre.length() > 0)
			firmaDePuerto+=nombre;
		firma.getLineaDeTexto().setTexto(firmaDePuerto);
	}
	/**hace la firma con visibilidad y nombre, y la pone en firma.*/
	public void firmarConVisibilidadYNombre()
	{
		String firmaDePuerto = new String();
		if(nombre.length() > 0)
		{
			firmaDePuerto+=visibilidad;
			firmaDePuerto+=nombre;
		}
		firma.getLineaDeTexto().setTexto(firmaDePuerto);
	}

	public String toString()
	{
		return firma.toString();
	}
	
	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String string)
	{
		nombre = string;
	}

	public String getPropiedades()
	{
		return propiedades;
	}

	public void setPropiedades(String string)
	{
		propiedades = string;
	}
		
	public boolean isAlcanceDeClasificador()
	{
		return alcanceDeClasificador;
	}
	/**
	 * Las partes periféricas no dibujan sombra.
	 */
	protected void sombrear(GC pintor,int profundidad)
	{
	}
	
	/**
	 * Captures the GC's state and background pattern. Only the pattern at index 1 is used by
	 * reestablecerGCData.
	 */
	protected Object[] sacarGCData(GC pintor)
	{
		GCData gcd = pintor.getGCData();
		return new Object[]{gcd.state,gcd.backgroundPattern};
	}

	protected void reestablecerGCData(GC pintor,Object[] GCDataAnterior)
	{
		Pattern patron = (Pattern) GCDataAnterior[1]; // otro grafo pudo dejar en el GC un patron ya liberado
		pintor.setBackgroundPattern(patron != null && patron.isDisposed() ? null : patron);
	}

	/**
	 * Does nothing in monochrome drawing or when filling is off. A fresh SWT Color is created for
	 * each call and disposed at the end.
	 */
	protected void rellenar(GC pintor,boolean aColor)
	{
		if(!aColor || !isRellenado())
			return;
		// Absolute position is the container origin plus the part's own offset.
		int posX = ((AGrafo)parteContenedora).getPosicionX() + posicionX;
		int posY = ((AGrafo)parteContenedora).getPosicionY() + posicionY;
		Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
		if(isDegradado())
		{
			//creando degradado
			Object[] GCDataAnterior = sacarGCData(pintor);
			int mitad =  posX + (ancho/2);
			// Vertical gradient along the box's horizontal midpoint, white at the top edge to the
			// fill colour at the bottom edge. The pattern is disposed right after filling, before
			// the previous pattern is restored.
			Pattern patron = new Pattern(Display.getCurrent(),mitad,posY,mitad,posY + alto,LandF.SWT_BLANCO,cb);
			pintor.setBackgroundPattern(patron);
			pintor.fillRectangle(posX, posY, ancho, alto);
			patron.dispose();
			reestablecerGCData(pintor,GCDataAnterior);
		}
		else{
			//rellenar caja
			Color cba = pintor.getBackground();
			pintor.setBackground(cb);
			pintor.fillRectangle(posX, posY, ancho, alto);
			pintor.setBackground(cba);
		}
		cb.dispose();
	}
	
	/**
	 * Writes the anchor offset into posicion. INTERNAL uses (-ancho,-alto) when posicionPerimetral
	 * is 2 or 3 and (0,0) otherwise. EXTERNAL uses the reverse. Any other kind centres the box:
	 * for a 10x10 box it gives (-5,-5). The arithmetic shift rounds odd sizes down, so 11 gives
	 * -6.
	 */
	protected void definirPosicion(Punto posicion)
	{
		if(tipoDePartePeriferico == PARTE_PERIFERICA_INTERNA)
		{
			if(posicionPerimetral == 3  || posicionPerimetral == 2)
			{
				posicion.x = -ancho;
				posicion.y = -alto;
			}else
				posicion.x = posicion.y = 0;
		}else if(tipoDePartePeriferico == PARTE_PERIFERICA_EXTERNA)
		{
			if(posicionPerimetral == 3  || posicionPerimetral == 2)
				posicion.x = posicion.y = 0;
			else
			{
				posicion.x = -ancho;
				posicion.y = -alto;
			}
		}else
		{
			posicion.x = -ancho >> 1;	//esto indica que el objeto debe quedar en el centro del puerto
			posicion.y = -alto >> 1;
		}
	}

	public void restringirMovimientoAlrededorDeUnPerimetro(Punto posicion,Dimension dimension,int offset)
	{
		super.restringirMovimientoAlrededorDeUnPerimetro(posicion,dimension,offset);
		// Places the signature at the box centre in absolute coordinates. Example: container at
		// (100,50), offset (20,0) and a 10x10 box give (125,55).
		Punto p = new Punto(
				((AGrafo)parteContenedora).getPosicionX() + posicionX  + ( ancho >> 1 ),
				((AGrafo)parteContenedora).getPosicionY() + posicionY  + ( alto >> 1 ));
		firma.setPosicion(p);
	}

	/**
	 * Dibuja el objeto.*/
	public void dibujar(GC pintor,IPizarra pizarra,boolean aColor,Object token)
	{
		// Sizes below 10 are raised here and stored back into the fields, so a shrunken part grows
		// again on its next paint.
		ancho = ((ancho<10)? 10:ancho);
		alto = ((alto<10)? 10 : alto );
		int posX = ((AGrafo)parteContenedora).getPosicionX() + posicionX;
		int posY = ((AGrafo)parteContenedora).getPosicionY() + posicionY;
		rellenar(pintor, aColor);
		if(isCortoneado())
		{
			//borde de color
			Color cfa = pintor.getForeground();
			// The border colour is restored before cf is disposed, so the GC is never left holding
			// a disposed colour.
			Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
			pintor.setForeground(cf);
			
			pintor.drawRectangle(posX, posY, ancho, alto);
			pintor.setForeground(cfa);
			cf.dispose();
		}
		
		// The signature is drawn after fill and border so it stays on top. Selection marks are
		// painted last.
		firma.dibujar(pintor,pizarra,aColor,null);
		
		if(isEscogido())
			presentarEscogencia(posX, posY, ancho, alto, pintor);
	}
	
		public void arrastrar(int x,int y,IPizarra pizarra)
		{
		}

	public boolean isArrastrado()
	{
		return arrastrado;
	}

	public void setArrastrado(boolean b)
	{
		arrastrado = b;
	}

	public void presentarMenu(Object nodo,Menu menu,MouseEvent e){
	}

	public void presentarDialogo(IPizarra pizarra,Object nodo,int opciones){
		// Without a container no dialog opens. A new Shell is created for each dialog.
		if(parteContenedora !=null)
		{
			Dialogo dialogo =  new DialogoDePuerto(new Shell(),(Pizarra)pizarra,0,(APartePeriferica)this);
			dialogo.mostrar();
		}
	}
	
	/**
	 * This class has no gradient colours of its own, so both creators return null.
	 */
	public Color crearColorDeFinDeDegradado()
	{
		return null;
	}
	
	public Color crearColorDeInicioDeDegradado()
	{
		return null;
	}
	
	/***********************************************************
	 *     Metodos TV: Jerarquia 
	 ************************************************************/
	
	
	public void setParteContenedora(IContenedorDePartesPerifericas parteContenedora)
	{
		// Also copies the container's enclosing visual element, so a null container or one that is
		// not an AElementoVisual fails here. The setter below that would change that element is
		// empty, so this is the only place it is assigned.
		this.parteContenedora = parteContenedora;
		elementoVisualEnElQueEstaContenido = ((AElementoVisual)parteContenedora).getElementoVisualEnElQueEstaContenido();
	}
	
	/**A los puertos les es negado cambiar su contenido.
	 */
	public void setElementoVisualEnElQueEstaContenido(AElementoVisual elementoVisualEnElQueEstaContenido)
	{
	}

	public int getOrigenEnXDelContenedor()
	{
		return ((AGrafo)parteContenedora).getPosicionX();
	}

	public IContenedorDePartesPerifericas getParteContenedora(){return parteContenedora;}
	
	public int getOrigenEnYDelContenedor()
	{
		return ((AGrafo)parteContenedora).getPosicionY();
	}
	
/*************************************************************
 * 		Metodos para Entrada/Salida
 **************************************************************/
	
	protected Punto corregirCoordenadaXY(MouseEvent e)
	{
		// Shifts the event into absolute coordinates by adding the container origin and returns
		// the original point. restablecerCoordenadaXY must follow so later listeners see the event
		// unchanged. Example: a click at (5,5) in a container at (100,50) becomes (105,55).
		Punto ant = new Punto(e.x,e.y);
		e.x+=((AGrafo)parteContenedora).getPosicionX();
		e.y+=((AGrafo)parteContenedora).getPosicionY();
		return ant;
	}
	
	protected void restablecerCoordenadaXY(MouseEvent e,Punto ae)
	{
		e.x = ae.x;
		e.y = ae.y;
	}
	
	public void mouseDown(MouseEvent e)
	{
		// The superclass receives the unshifted event, while the signature, positioned in absolute
		// coordinates, receives the shifted one.
		super.mouseDown(e);
		Punto ant = corregirCoordenadaXY(e);
		firma.mouseDown(e);
		restablecerCoordenadaXY(e,ant);
	}

	public void mouseMove(MouseEvent e)
	{
		super.mouseMove(e);
		Punto ant = corregirCoordenadaXY(e);
		firma.mouseMove(e);
		restablecerCoordenadaXY(e,ant);
	}
	public void mouseUp(MouseEvent e)
	{
		super.mouseUp(e);
		Punto ant = corregirCoordenadaXY(e);
		firma.mouseUp(e);
		restablecerCoordenadaXY(e,ant);
	}
	
	
	

	public boolean isTrabajando()
	{
		// The part counts as busy when its own flag is set or when its signature line is selected.
		if(!trabajando && !firma.getLineaDeTexto().isEscogido()){
			return false;
		}else{
			return true;
		}
	}

}
