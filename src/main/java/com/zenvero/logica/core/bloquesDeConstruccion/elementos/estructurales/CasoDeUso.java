/*
 * Represents a use case figure that stores an ID, a description, a precondition, a postcondition
 * and a list of extension points. It draws itself as an ellipse, or as a rectangle with a small
 * oval marker when isFormatoClasificador() is true. The extension-point list is the same object
 * that SlotDeEstructura displays, so replacing it must rebind the compartment as well. dibujar
 * lays out the name texts and the extension compartment, then hands off to the superclass. The
 * overridden hooks supply the shape, shadow, fill and gradient colours. In ellipse form the
 * painted shape extends past the stored box by the offsets from
 * Dibujo.calcularDiferenciasEnXYDeElepiseExterna, and the offset getters report that larger box.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.librerias.Dibujo;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.casoDeUso.FirmaDePuntoDeExtension;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeCasoDeUso;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.menus.estructurales.MenuDeCasoDeUso;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**Clase que implementa la notacion de un caso de uso con todos sus componentes visuales.*/
public class CasoDeUso extends AClasificador implements IContenedorDeTrazadorRastreador{
	static final long serialVersionUID = 1705197205L;
  /**
   * The four text fields start as empty strings in the constructor, so their getters return
   * non-null until a setter stores null.
   */
  String            ID;
  String            descripcion;
  String            precondicion;
  String            poscondicion;
  /**
   * Set only through setTrazadorRastreador; while it is null, a double click never starts a trace.
   */
  ITrazadorRastreador trazadorRastreador;
  
  
  /**
   * This list is shared with SlotDeEstructura, which displays it, so items added here appear in
   * the compartment without any further call.
   */
  protected List<FirmaDePuntoDeExtension> puntosDeExtension;

	public CasoDeUso(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento) {
		this(nombreSimple, 0, 0, reglaDeContenimiento);
	}


	public CasoDeUso(String nombreSimple, int x, int y, IReglaDeContenimiento reglaDeContenimiento) {
		this(nombreSimple, x, y, true, reglaDeContenimiento);
	}


	public CasoDeUso(String nombreSimple, int x, int y, boolean trazoContinuo, IReglaDeContenimiento reglaDeContenimiento) {
		// Supplies a default size of 45 by 25 to the full constructor.
		this(nombreSimple, x, y, 45, 25, trazoContinuo, reglaDeContenimiento);
	}


  /**Constructor del caso de uso con parametros completos.*/
  public CasoDeUso(String nombreSimple, int x, int y, int ancho, int alto, boolean trazoContinuo, IReglaDeContenimiento reglaDeContenimiento){
  	super(nombreSimple, reglaDeContenimiento);
    synchronized(this){
      ID                 = new String();
      descripcion        = new String();
      precondicion       = new String();
      poscondicion       = new String();
      // The compartment is built around this same list instance, not a copy, which ties the field
      // to what SlotDeEstructura shows.
      puntosDeExtension  = new ArrayList<FirmaDePuntoDeExtension>();
      SlotDeEstructura = new Compartimiento(puntosDeExtension);
      SlotDeEstructura.setElementoVisualEnElQueEstaContenido(this);
      SlotDeEstructura.setContornoDibujable(false);
      // A use case shows only the extension-point compartment, so the behaviour slot and the
      // container start hidden.
      SlotDeComportamiento.setVisible(false);
      contenedor.setVisible(false);
    }
  }
  
/**
* Dibuja un rectangulo.
********/
  private void dibujarRectangulo(GC pintor, IPizarra pizarra, boolean aColor){
    // The shadow is painted twice, at depth 1 in the dark shade and then at depth 2 in the light
    // shade, using the superclass sombrear because this class overrides sombrear for the
    // elliptical outline. The foreground is restored afterwards.
    if(isSombreado()){
      Color cfa = pintor.getForeground();                             
      pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
      super.sombrear(pintor, 1);
      pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
      super.sombrear(pintor, 2);
      pintor.setForeground(cfa);
    }

    super.rellenar(pintor, aColor);

		Color cs_foreground = pintor.getForeground();
		// A fresh SWT Color is created from the outline RGB and disposed at the end of the method,
		// because SWT colours hold native resources.
		Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);

		if(isCortoneado()){
			pintor.setForeground(cf);
			pintor.drawRectangle(posicionX, posicionY, ancho, alto);
		}

    // The 14 by 7 oval near the top-right corner marks the rectangular form as a use case, and it
    // is drawn only when no profile is set.
    if(isFormatoClasificador() && perfil == null){
     pintor.drawOval(posicionX + ancho - 16, posicionY + 5, 14, 7);
    }
    
    pintor.setForeground(cs_foreground);
    
    cf.dispose();
  }
  
  @Override
  public Color crearColorDeFinDeDegradado(){
  	final int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto);
  	// The gradient runs down the outer ellipse, whose height is alto + 2*dy, so porcion is the
  	// fraction of that height where the box bottom lies. Each channel is white minus (white minus
  	// fill) times porcion. With dy = 5 and alto = 25, porcion = 30/35 ≈ 0.857, and a red channel
  	// of 55 gives 255 - (int)(200*0.857) = 255 - 171 = 84.
  	final float porcion = (float)(difXY[1] + getAlto()) / (getAlto() + 2 * difXY[1]);
  	
    final com.apariencia.Color c = getColorDeRelleno();
    final int r = LandF.SWT_BLANCO.getRed() , g = LandF.SWT_BLANCO.getGreen() , b = LandF.SWT_BLANCO.getBlue(); 
    final int pr = r - ((int)((r - c.r) * porcion)), pg = g - ((int)((g - c.g) * porcion)), pb = b - ((int)((b - c.b) * porcion));
    return new Color(null, pr, pg, pb);
  }
  
  @Override
  public Color crearColorDeInicioDeDegradado(){
  	final int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto);
  	// Same interpolation as the end colour, but measured to the point contenedor.getAlto() above
  	// the box bottom rather than to the bottom itself.
  	final float porcion = (float)(difXY[1] + (alto - contenedor.getAlto())) / (getAlto() + 2 * difXY[1]);
    final com.apariencia.Color c = getColorDeRelleno();
    final int r = LandF.SWT_BLANCO.getRed() , g = LandF.SWT_BLANCO.getGreen() , b = LandF.SWT_BLANCO.getBlue(); 
    final int pr = r - ((int)((r - c.r) * porcion)), pg = g - ((int)((g - c.g) * porcion)), pb = b - ((int)((b - c.b) * porcion));
    return new Color(null, pr, pg, pb);
  }

  @Override
  protected void rellenar(GC pintor, boolean aColor){ 
    // Nothing is filled when drawing without colour or when filling is off.
    if(aColor && isRellenado()){
    	Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
						
			if(isDegradado()){
				// The GC state is saved before a background pattern is installed and restored
				// afterwards, so the pattern does not leak into later drawing on the same GC.
				Object[] GCDataAnterior = sacarGCData(pintor);
				final int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto);  				
  			final int mitadx = posicionX - difXY[0] + ancho /2, py = posicionY - difXY[1];
        // A vertical gradient runs from white at the top of the outer ellipse to the fill colour
        // at its bottom, centred horizontally on the box.
        Pattern patron = new Pattern(null, mitadx, py, mitadx, py + alto + 2 * difXY[1], LandF.SWT_BLANCO, cb);
        pintor.setBackgroundPattern(patron);  				
  			pintor.fillOval(posicionX - difXY[0], py, ancho + 2 * difXY[0], alto + 2 * difXY[1]);
        patron.dispose();
        reestablecerGCData(pintor, GCDataAnterior);
			} else {
				pintor.setBackground(cb);
				Dibujo.rellenarElipse(pintor, posicionX, posicionY, ancho, alto);
			}
			cb.dispose();
    }
  }  


	/**
	 * Dibuja la figura que representa el caso de uso.
	 ********/
	private void dibujarElipse(GC pintor, IPizarra pizarra, boolean aColor) {
		// The shadow is drawn through the background colour because sombrear uses fillOval: light
		// at depth 3 first, then dark at depth 2 on top.
		if (isSombreado()) {
			Color cba = pintor.getBackground();
			pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
			sombrear(pintor, 3);
			pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
			sombrear(pintor, 2);
			pintor.setBackground(cba);
		}

		rellenar(pintor, aColor);
		
		if(isCortoneado()){
			Color cfa = pintor.getForeground();
			Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
			pintor.setForeground(cf);
			Dibujo.dibujarElipse(pintor, posicionX, posicionY, ancho, alto);
			pintor.setForeground(cfa);
			cf.dispose();
 		}

	}


	@Override
	protected void sombrear(GC pintor, int profundidad) {
		// The shadow covers the outer ellipse, which is the box widened by dx and heightened by dy
		// on each side, shifted right and down by profundidad pixels.
		final int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto);

		pintor.fillOval(posicionX - difXY[0] + profundidad, posicionY - difXY[1] + profundidad, ancho + 2 * difXY[0], alto + 2 * difXY[1]);
	}


	@Override
	protected void darMaximoAncho(GC pintor) {
		super.darMaximoAncho(pintor);

		// When the compartment is expanded and holds extension points, the figure is widened to
		// the localised "PuntoDeExtension" label width plus 3 pixels if it is currently narrower.
		if (SlotDeEstructura.isDesplegado() && SlotDeEstructura.tieneGrafos()) {
			String puntoDeExtension = MarcoDeTrabajoUML.etiquetas.getString("PuntoDeExtension");
			ancho = ancho < pintor.textExtent(puntoDeExtension).x ? pintor.textExtent(puntoDeExtension).x + 3 : ancho;
		}
		
		SlotDeEstructura.setAncho(ancho);
		// The container's width follows the figure only while it is visible; otherwise it keeps
		// its own width.
		contenedor.setAncho(contenedor.isVisible() ? ancho : contenedor.getAncho());
	}


	/**Dibuja todos los atributos del slot de estructura.*/
	@Override
	protected void dibujarEstructura(GC pintor, IPizarra pizarra, boolean aColor, int posX, int posY, boolean isCotornoDibujable, boolean isDivisionDibujable){
		SlotDeEstructura.setPosicionX(posX);
		SlotDeEstructura.setPosicionY(posY);
		SlotDeEstructura.setContornoDibujable(isCotornoDibujable);
		
    if(isDivisionDibujable){
      dibujarDivision(pintor);
    }
    SlotDeEstructura.setColorDeContorno(colorDeContorno);
    SlotDeEstructura.dibujar(pintor, pizarra, aColor, null);
     
    // Adds the compartment height to the running vertical offset, so anything laid out after the
    // compartment starts below it.
    altoAcumulado += SlotDeEstructura.getAlto(); 
	}
	
	private void dibujarConCompartimiento(GC pintor, IPizarra pizarra, boolean aColor, Object token) { 	 
		// altoAcumulado is reset before dibujarTextos replaces it with the height taken by the
		// name texts, which then positions the compartment directly below them.
		iniciarCalculos(pintor);
		altoAcumulado = dibujarTextos(pintor, pizarra, aColor);
		
    if(SlotDeEstructura.tieneGrafos()){
      // The compartment is drawn only when it holds extension points, and its dividing line is
      // drawn only when it is also expanded.
      dibujarEstructura(
      	pintor,
      	pizarra,
      	aColor, posicionX,
      	posicionY + altoAcumulado + (SlotDeEstructura.tieneGrafos() && SlotDeEstructura.isDesplegado() ? 0 * pintor.textExtent("algo").y : 0),
      	false,
      	SlotDeEstructura.isDesplegado() && SlotDeEstructura.tieneGrafos()
      );
    }
	}
  
  @Override
  public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token){
    // The name and compartment are laid out first, so the superclass drawing runs with the
    // compartment position and altoAcumulado already updated for this frame.
    dibujarConCompartimiento(pintor, pizarra, aColor, token);
    super.dibujar(pintor, pizarra, aColor, null);
  }
  
	private void iniciarCalculos(GC pintor) {
		altoAcumulado = 0;
		// The compartment dimensions are computed for the current position, with 16 passed when
		// features are iconizable and 10 otherwise.
		SlotDeEstructura.calcularDimensionDelRectangulo(pintor, posicionY, isCaracteristicaIconizable() ? 16 : 10);
	}


	@Override
	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC pintor) {
    // se calculan las dimensiones de los compartimientos.
    altoAcumulado = 0;
    alto = 0;

    final int altoDelNombre = calcularAlturaDelVectorDeLineasDeTexto(pintor, estereotipoValorRotulado, calcularNumeroDeLineasDeTexto(pintor, nombre)) + altoAcumulado;
	  
    // Sets alto to the name height plus the compartment height when it has extension points, but
    // returns only the name height.
    alto = altoDelNombre + (SlotDeEstructura.tieneGrafos() ? SlotDeEstructura.getAlto() : 0);

    return altoDelNombre;
	}


  public boolean exists() {
    return false;
  }


  public String getName() {
    // Returns whatever toString() produces, with no separate stored name.
    return toString();
  }

  public String getToolTipText() {
    return "especificacion caso de uso";
  }

  public Object getAdapter(Class adapter) {
    return null;
  }


  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
  	this.descripcion = descripcion;
  }
  
  public String getID() {
		return ID;
	}

  public void setID(String id) {
		ID = id;
	}
  
  public String getPoscondicion() {
    return poscondicion;
  }

  public void setPoscondicion(String poscondicion) {
		this.poscondicion = poscondicion;
	}

  public String getPrecondicion() {
    return precondicion;
  }
  
  public void setPrecondicion(String precondicion) {
		this.precondicion = precondicion;
	}


	@Override
	protected void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor) {
		if(isFormatoClasificador()) {
			dibujarRectangulo(pintor, pizarra, aColor);
		} else{
			dibujarElipse(pintor, pizarra, aColor);
		}
	}

  public void presentarMenu(Object nodo, Menu popupmenu, MouseEvent e){
    // The node argument must be a Nodo, or the cast throws ClassCastException; creating the
    // MenuDeCasoDeUso is all this method does.
    new MenuDeCasoDeUso((Nodo)nodo, popupmenu, e);
  }
  
  @Override
  protected int getOpcionesPresentablesDelDialogo(){
    return 11393;
  }




  @Override
  protected DialogoDeClasificador crearDialogo(IPizarra pizarra, Object nodo, int opciones){
    // Each call opens the dialog on a new top-level Shell, with style 0, for the given node.
    return new DialogoDeCasoDeUso(new Shell(), 0, (Nodo)nodo, pizarra);
  }



	
  public List<FirmaDePuntoDeExtension> getPuntosDeExtension() {
		return puntosDeExtension;
	}


	public void setPuntosDeExtension(List<FirmaDePuntoDeExtension> puntosDeExtension) {
		// Both the field and the compartment are updated, keeping them on the same list. The
		// double cast to List<Nodo> is unchecked, so wrongly typed items fail only when the
		// compartment reads them as Nodo.
		this.puntosDeExtension = puntosDeExtension;
		this.SlotDeEstructura.setGrafos((List<Nodo>)(Object)puntosDeExtension);
	}

	
	public int getAltoNuevo(){
		// In ellipse form the outer ellipse is reported instead of the stored box. For example,
		// with a horizontal offset of 9, a width of 45 becomes 45 + 2*9 = 63.
		return isFormatoClasificador() ? alto : alto + 2 * Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto)[1];
	}
  
	public int getAnchoNuevo(){
		return isFormatoClasificador() ? ancho : ancho + 2 * Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto)[0];
	}
	
	public int getPosicionXconOffset(){
		// Moves the left edge out by the horizontal offset, so together with getAnchoNuevo it
		// spans the outer ellipse.
		return isFormatoClasificador() ? posicionX : posicionX - Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto)[0];
	}

	@Override
	public int getPosicionYconOffset(){
		return isFormatoClasificador() ? posicionY : posicionY - Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho, alto)[1];
	}


	@Override
	public void mouseDoubleClick(MouseEvent e_event){
		super.mouseDoubleClick(e_event);
		// A trace starts only after the superclass has handled the click, and only when a tracer
		// is attached, the figure is selected, the name is not selected, and the container has no
		// work in progress for this figure.
		if(trazadorRastreador != null && isEscogido() && !nombre.isEscogido() && !contenedor.tieneTrabajoEnCurso(this))
			trazadorRastreador.trazar();
	}


	public ITrazadorRastreador getTrazadorRastreador(){
		return trazadorRastreador;
	}


	public void setTrazadorRastreador(ITrazadorRastreador trazadorRastreador){
		this.trazadorRastreador = trazadorRastreador;
		
	}


	
}
