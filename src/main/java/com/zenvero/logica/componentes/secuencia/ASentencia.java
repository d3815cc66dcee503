/*
 * Abstract base for drawable statements that sit inside a chain of containers
 * (adicionadorContenedor) leading up to a FocoObjetivo. It paints itself with an SWT GC through
 * the fill, shadow and outline helpers, and keeps the container's height large enough while it is
 * dragged. Debugging goes through two marks: inicial is refreshed whenever the debug choice
 * changes, and marcaDeDepuracion whenever a line is checked or debugging stops. actualizarCodigo
 * climbs the container chain to the root FocoObjetivo and has it generate code for the target
 * object's class.
 */
package com.zenvero.logica.componentes.secuencia;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.api.uml.IMensaje;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.api.uml_e.ISentencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.componentes.secuencia.api.IGeneradorDeCodigo;
import com.zenvero.logica.componentes.secuencia.api.IMarca;
import com.zenvero.logica.componentes.secuencia.marca.Marca;
import com.zenvero.logica.componentes.secuencia.menus.MenuDeSentencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInputStream;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.GCData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;

public abstract class ASentencia 
extends ADibujo
implements ISentencia,IGeneradorDeCodigo
{
	static final long serialVersionUID = 1705197204;
	public static final int ALTO = 16;
	public static final int ESPACIO_Y = 2;
	/**
	 * Derived sizes: ALTO_ACUMULADO_INICIAL is 16 + 2 = 18, ANCHOTE is 8 + 4 = 12, and
	 * MITAD_DE_ANCHOTE is 6.
	 */
	public static final int ALTOTE = 36;
	public static final int ALTO_ACUMULADO_INICIAL = ALTO + ESPACIO_Y;	
	public static final int ANCHO = 8;
	public static final int ANCHOTE = ANCHO + 4;
	public static final int MITAD_DE_ANCHOTE = ANCHOTE/2;
	/**
	 * Null until the statement is added to a container; seAdiciono tests only this field.
	 */
	public IAdicionadorDeSentencia adicionadorContenedor;
	String nombre;
	public LineaDeTexto firma;
	protected boolean escogidoParaDepuracion = false;
	public boolean esDepurable()
	{
		return true;
	}
	
	/**
	 * The flag can only become true when esDepurable allows it. inicial must be non-null here,
	 * because it is refreshed with all-false flags after the change.
	 */
	public void setEscogidoParaDepuracion(boolean escogidoParaDepuracion)
	{
		 this.escogidoParaDepuracion = escogidoParaDepuracion && esDepurable();
		 inicial.verificar(false,null, false, false, false, false, false);
	}
	
	public boolean estaEscogidoParaDepuracion()
	{
		return this.escogidoParaDepuracion;
	}
	
	public int lineaDeUbicacion;
	public int acumuladoDeLineas;
	public final int UNO_DEL_ENTER = 1;
	public final String ENTER = "\n";
	public final String CORCHETE_ABRIENDO  = "{";
	public final String CORCHETE_CERRANDO = "}";
	public final String FINAL_DE_INSTRUCCION = ";";
	public final String OPERADOR_DE_INVOCACION = ".";
	public final String TAB = "\t";
	public IMarca inicial;
	public IMarca marcaDeDepuracion;
	/**
	 * Transient, so it reads back as false after deserialization until
	 * escogerSentenciaSiCorrespondeAlaLinea runs again.
	 */
	public transient boolean estaDepurandoEnEstaLinea;
	public boolean estaDepurando()
	{
		return estaDepurandoEnEstaLinea;
	}
	public ASentencia(int x, int y, int ancho, int alto) 
	{
		super(); 
		synchronized(this)
		{
			this.posicionX = x;
			this.posicionY = y;
			this.ancho = ancho;
			this.alto = alto;
			this.colorDeContorno = LandF.COLOR_DE_LINEA;
			this.colorDeRelleno = LandF.COLOR_DE_FONDO;
			nombre = "sentencia";
		}
	}
	/**
	 * Captures the GC state and background pattern before a gradient fill, so that
	 * reestablecerGCData can put them back afterwards.
	 */
	protected Object  [] sacarGCData(GC pintor)
	{
		final GCData gcd=	pintor.getGCData();
		return new Object[]{ gcd.state,				gcd.backgroundPattern	};
	}
	protected void  rellenar(GC pintor, boolean aColor)
	{

		this.rellenar(pintor, aColor, posicionX, posicionY, ancho, alto);
	}
	/**
	 * Strips the parameter list, so "calcular(int)" becomes "calcular", and a null name becomes
	 * "". The result is compared with the first operation of the owning message.
	 */
	protected boolean estaEnEsteMetodo(String metodo) 
	{
		metodo = metodo == null?"": metodo.substring(0, metodo.indexOf("("));

		Operacion operacion = (Operacion) getMensajePropietario().getOperaciones().get(0);
		return operacion.getNombre().equals(metodo);
	}

	/**
	 * This line is being debugged only if the class or the object matches, the method matches and
	 * linea equals lineaDeUbicacion. All of these flags are still passed to the debug mark so it
	 * can choose its image.
	 */
	public boolean escogerSentenciaSiCorrespondeAlaLinea(int linea,boolean esLaClase, boolean esElObjeto, String metodo, boolean errorEnLaEjecucionDelMarco, boolean sigueEnElmismoSitio, Pizarra pizarra) 
	{
		boolean esElMetodo = estaEnEsteMetodo(metodo);//esto depende del metodo escogido
		boolean esLaLinea = (linea == lineaDeUbicacion);

		estaDepurandoEnEstaLinea = ((esLaClase||esElObjeto) && esElMetodo && esLaLinea);//actualizamos la linea q estamos depurando. DepurandoEnEstaLinea
		marcaDeDepuracion.verificar(true, pizarra, esLaClase, esElObjeto, esElMetodo, esLaLinea, sigueEnElmismoSitio);

		return estaDepurandoEnEstaLinea;	
	}
	public IIcono getIIcono() 
	{
		return firma !=null ?(IIcono)firma.getModificadorDeTexto():null;
	}
	public Image getIconoActual()
	{
		return ((Marca)marcaDeDepuracion).getImagenActual();
	}
	/**
	 * Draws nothing when aColor is false. The gradient runs vertically through the horizontal
	 * middle: with pX=10 and ancho=40 it goes from (30,pY) in white to (30,pY+alto) in the fill
	 * color. The color is created and disposed on every call.
	 */
	protected void  rellenar(GC pintor, boolean aColor, int pX, int pY, int ancho, int alto)
	{

		if(aColor)
		{
			final Color cb=new Color(null, colorDeRelleno.r , colorDeRelleno.g, colorDeRelleno.b);

			if(isDegradado())
			{
				final Object [] GCDataAnterior = sacarGCData(pintor);

				final int mitad = pX + ancho / 2;//el tunel gdi+ termina en mitad de la clase

				final Pattern  patron = new  Pattern(Display.getCurrent(),mitad,pY, mitad,pY + alto, LandF.SWT_BLANCO, cb);//de este color degradado hasta cb
				pintor.setBackgroundPattern(patron);

				pintor.fillRoundRectangle(pX, pY, ancho, alto,3,3);			
				patron.dispose();
				reestablecerGCData(pintor, GCDataAnterior);
			}
			else
			{
				final Color cba=pintor.getBackground();
				pintor.setBackground(cb);
				pintor.fillRoundRectangle(pX,pY,ancho,alto,3,3);			
				pintor.setBackground(cba);
			}
			cb.dispose();
		}
	}
	protected void  sombrear(GC pintor, int profundidad)
	{
		this.sombrear(pintor, posicionX, posicionY, ancho, alto, profundidad);
	}
	/**
	 * Draws an L along the bottom and right edges, offset by profundidad. For pX=0, pY=0,
	 * ancho=10, alto=5 and depth 1 the points are (1,6), (11,6), (11,1).
	 */
	protected  void sombrear(GC pintor, int pX, int pY, int ancho, int alto,int profundidad)
	{
		final int [ ] xys = new int []
		                              {
			pX+profundidad, pY+alto+profundidad, //esquina inferior izquierda
			pX+ancho+profundidad,pY+alto+profundidad,//esquina inferior derecha
			pX+ancho+profundidad, pY+profundidad//esquina superior derecha					
		                              };
		pintor.drawPolyline(xys);
	}
	/**
	 * Two passes, a dark one at depth 1 and a light one at depth 2. The GC's foreground is then
	 * restored.
	 */
	protected void  sombrear(GC pintor,int pX,int pY, int ancho, int alto)
	{
		final Color cfa = pintor.getForeground();
		pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);	
		this.sombrear(pintor,pX,pY,ancho,alto,1);
		pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
		this.sombrear(pintor,pX,pY,ancho,alto,2);
		pintor.setForeground(cfa);
	}
	protected void  sombrear(GC pintor)
	{
		final Color cfa = pintor.getForeground();
		pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
		this.sombrear(pintor, 1);
		pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
		this.sombrear(pintor,2);
		pintor.setForeground(cfa);
	}
	protected void  contornear(GC pintor)
	{
		this.contornear(pintor, posicionX, posicionY, ancho, alto);
	}
	/**
	 * The outline color is rebuilt from the RGB of colorDeContorno on each call and disposed once
	 * the rectangle is drawn.
	 */
	protected void  contornear(GC pintor,int pX,int pY, int ancho, int alto)
	{

		final Color cfa=pintor.getForeground();
		final Color cf =new Color(null, colorDeContorno.r,colorDeContorno.g, colorDeContorno.b);
		pintor.setForeground(cf);
		pintor.drawRectangle(pX,pY,ancho,alto);
		pintor.setForeground(cfa);	
		cf.dispose();	
	}
	@Override
	public String getNombre() 
	{
		return nombre;
	}
	@Override
	public void setNombre(String nombre) 
	{
		this.nombre = nombre;
	}	
	public void presentarMenu(Object nodo, Menu menu, MouseEvent e) 
	{
		new MenuDeSentencia((Nodo)nodo, menu, e);
	}
	public void    presentarDialogo(IPizarra pizarra, Object nodo , int opciones)
	{
		//por defecto nada
	}
	public Color crearColorDeFinDeDegradado() 
	{
		//por defecto nada
		return null;

	}
	public Color crearColorDeInicioDeDegradado() 
	{
		//por defecto nada
		return null;
	}
	public IAdicionadorDeSentencia getAdicionadorContenedor() 
	{
		return adicionadorContenedor;
	}
	@Override
	public void setAdicionadorContenedor(IAdicionadorDeSentencia sentenciaContenedora) 
	{
		this.adicionadorContenedor = sentenciaContenedora;
	}
	public IMensaje getMensajePropietario() 
	{
		return adicionadorContenedor.getMensajePropietario();
	}
	/**
	 * Clears the selection on each ancestor in turn. The recursion stops at a container whose
	 * override does nothing, such as FocoDeVida, or where a container is null.
	 */
	public void  desescogerConetenedores() 
	{
		if(adicionadorContenedor != null)
		{
			((AGrafo)adicionadorContenedor).setEscogido(false);
			adicionadorContenedor.desescogerConetenedores();
		}
	}	
	/**
	 * Once this statement is selected, its containers are deselected, so only the innermost
	 * pressed item stays selected.
	 */
	@Override
	public void mouseDown(MouseEvent e)
	{
		super.mouseDown(e);
		if(isEscogido())
		{
			desescogerConetenedores();
		}

	}

	/**
	 * Assumes a non-null container. If the direct container is not selected, the question goes on
	 * up the chain.
	 */
	public boolean hayAlgunContenedorEscogido()
	{
		if(((AGrafo)adicionadorContenedor).isEscogido())
		{
			return true;
		}
		return adicionadorContenedor.hayAlgunContenedorEscogido();
	}

	/**
	 * Keeps the statement at least 5 pixels from the top. The container is grown whenever its
	 * height minus 5 does not exceed this height: a container 20 high around a 16-high statement
	 * (15 <= 16) becomes 21.
	 */
	@Override
	public void mouseMove(MouseEvent e)
	{
		super.mouseMove(e);
		verficarSobrepasoEnY(e);

		if(posicionY < 5)
		{
			posicionY = 5;
		}
		if(adicionadorContenedor != null && ((ADibujo)adicionadorContenedor).getAlto()-5 <= this.alto)
		{
			((ADibujo)adicionadorContenedor).setAlto( this.alto + 5);//esto es temporal
		}
	}
	private boolean haySobrepasoEnY;
	private void verficarSobrepasoEnY(MouseEvent e)
	{
		// True when the mouse's y lies within the vertical span, both ends included.
		haySobrepasoEnY=(posicionY<=e.y && e.y <= posicionY+alto);
	}

	public boolean haySobrepasoEnY()
	{
		return haySobrepasoEnY;
	}
	/**
	 * Counts as working if the superclass says so or if the statement is both selected and
	 * pressed.
	 */
	@Override
	public boolean isTrabajando()
	{
		if(!super.isTrabajando() && !(isEscogido() && isPresionado() ) )
		{
			return false;
		}
		return true;
	}


	public Dimension determinarDimensionesDelRectanguloVerticalmente(Grupo grupo)
	{
		return new Dimension(ancho,alto);
	}

	/**
	 * Adds the newlines found in the first hasta characters to LineaBase. For "a\nb\nc" with base
	 * 3 and hasta 3 this gives 4. A null string returns 0, ignoring the base.
	 */
	public  int contarLineasOcupadasPorLaCadena(String cadena, int LineaBase, int hasta) 
	{
		int numeroDeLineas = cadena==null?0:LineaBase;
		for(int i=0;cadena!=null && i<cadena.length() && i<hasta; i++)
		{
			if(cadena.charAt(i) == '\n')
			{
				numeroDeLineas++;
			}
		}
		return numeroDeLineas;		
	}
	public  int contarLineasOcupadasPorLaCadena(String cadena, int LineaBase) 
	{
		return contarLineasOcupadasPorLaCadena(cadena,LineaBase,cadena==null?0:cadena.length());
	}
	/**
	 * Returns this object if it is itself a FocoObjetivo. Otherwise it walks up through the
	 * containers and returns null if it reaches the top without finding one.
	 */
	private FocoObjetivo getFocoObjetivoRaizQueLaContiene() 
	{
		if(this instanceof FocoObjetivo)
		{
			return (FocoObjetivo) this;
		}
		for(IAdicionadorDeSentencia sentenciaPadre = getAdicionadorContenedor(); ;)
		{
			if(sentenciaPadre instanceof FocoObjetivo)
			{
				return (FocoObjetivo)sentenciaPadre;
			}
			if(sentenciaPadre==null)
			{
				return null;
			}
			sentenciaPadre = sentenciaPadre.getAdicionadorContenedor();			
		}
	}
	private int sacarLaLineaDeCodigoDeLaOperacion(String [] codigo) 
	{
		return 0;
	}
	/**
	 * Clears the per-line flag and refreshes the debug mark with every match flag false.
	 */
	public void pararDepuracion()
	{
		estaDepurandoEnEstaLinea = false;
		marcaDeDepuracion.verificar(false,null, false, false, false, false, false);
	}
	/**
	 * Does nothing without a root FocoObjetivo or a target node. The node's graph must be an
	 * Objeto, and the generated code is printed to standard output.
	 */
	public void actualizarCodigo()
	{
		final FocoObjetivo fo = getFocoObjetivoRaizQueLaContiene();

		if(fo!=null )
		{
			final INodo nodo = fo.getMensajePropietario().getNodoObjetivo();
			if(nodo != null)
			{
				Objeto objeto = (Objeto)nodo.getGrafo();
				final Clase clase = (Clase)objeto.getClase();
				if(clase != null)
				{
					final String  codigo = fo.generarCodigo("", sacarLaLineaDeCodigoDeLaOperacion(clase.getCodigo ())   );  
					System.out.println(codigo);	
				}
				else
				{
					final String  codigo = fo.generarCodigo("", 0);
					System.out.println(codigo);						
				}
			}
		}
	}

	
	public boolean estaEscogidoParaPrueba()
	{
		return false;
	}
	public boolean seAdiciono() 
	{
		if(adicionadorContenedor !=  null)
		{
			return true;
			
			//se alcanc;o a poner dentro de un objeto
		}
		return false;
	}
	/**
	 * Re-applies the saved debug choice after default deserialization so that the inicial mark is
	 * refreshed. This is guarded because setEscogidoParaDepuracion dereferences inicial.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException 
	{
		s.defaultReadObject();
	    if(inicial !=null)
	    {
	    	setEscogidoParaDepuracion(escogidoParaDepuracion);
	    }
	}
	/**
	 * Measures the width of the signature text with a temporary GC on the board's canvas, which is
	 * disposed before returning. firma must be non-null.
	 */
	public int getMaximoAncho(Pizarra pizarra)
	{
		final GC gc = new GC(pizarra.canvas);
		final int lon=firma.getDimension("esElMismoTexto" , gc).x;
		gc.dispose();
		return lon;
	}
}
