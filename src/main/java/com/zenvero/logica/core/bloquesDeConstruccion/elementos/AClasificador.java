/*
 * Models a diagram classifier that is painted with SWT and reacts to mouse input. It holds a name
 * line, stereotype and tagged-value lines, attribute and operation lists (each shown through a
 * Compartimiento over the same list), template lines, extensions, imports and a nested board
 * (Pizarrita). Satellite handles, the feature bar and decorators go through a GestorDeSatelites.
 * Drawing runs on a vertical cursor, altoAcumulado, which each section reads and then advances.
 * The three-argument dibujarTextos first sets the name, the width and the height, then calls the
 * subclass's hacerDibujo, then paints the stereotypes and the name. Each mouse handler passes the
 * event through the satellites, the nested board, the base class, the compartments, the features
 * and the name, in a fixed order.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos;

import com.apariencia.LandF;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;
import com.fGrafico.logica.patrones.proximity.separador.IMedible;
import com.fGrafico.logica.patrones.proximity.separador.IMedidor;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.ICharlador;
import com.gui.logica.api.INominable;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.IAtributo;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IImplementacion;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.gui.logica.componentes.gestorDeSatelites.GestorDeSatelites;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagen;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.patrones.gof.prototipo.ICopiable;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeNombre;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IAnidador;
import fGrafico.IContenedorDeGrafos;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;
import fGrafico.IPlantillable;

import java.awt.Dimension;
import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;

/**
 * Subclasses must supply hacerDibujo for the body, plus getOpcionesPresentablesDelDialogo and
 * crearDialogo for the property dialog that presentarDialogo opens.
 */
public abstract class AClasificador extends ADibujo implements IPlantillable, 
ComponenteVisual,ICategoria,IAnidador, IMedible, INominable, ICopiable{    
	
	 static final long serialVersionUID = 1705197204;
	 
	
	//Esta propiedad es para identificarlo como un UML-Clasificador, pero en forma de otra cosa.
	private boolean formatoClasificador = false;
		
    /**
     * Raw list. Every element must implement IFirmable, because elTextoMasLargo and dibujarTextos
     * cast each entry to get its signature line.
     */
    protected List estereotipoValorRotulado;
    protected LineaDeTexto nombre;
    protected String rutaDelNombre;
    protected String nombreSimple;
    /**
     * Vertical drawing cursor, relative to posicionY. dibujarPlantilla resets it to 0 and
     * darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado resets it to 3. dibujarTextos
     * adds font height plus 2 per visible line, and dibujarPropiedades adds each compartment's
     * height. Being transient, it is not serialized.
     */
    protected transient int altoAcumulado;
    protected String visibilidad;
    //Esto no se incluira como propiedad del UMLclasificador base
    //pero sera util para algunos de los UMLclasificador derivados.
    protected  boolean abstracto;
    protected boolean hoja;
    
    /**
     * When true, the three-argument dibujarTextos writes getNombreEnrutado into the name line
     * instead of nombreSimple.
     */
    boolean enrutadoElNombre;

    /**
     * Static, so it applies to every classifier at once. It picks the text x-offset (18 or 6), the
     * icon width allowance in darMaximoAncho (16 or 4), and whether attributes built for nested
     * nodes get an image modifier.
     */
    static boolean caracteristicaIconizable = true;

    List<IExtension> extensiones;


    /**
     * Template lines, painted in a separate box that sits over the upper-right corner (see
     * dibujarSlot).
     */
    protected List<ILineaDeTexto> plantilla;
    protected List<String> importaciones;
    protected List<IAtributo> estructura;

    protected List<IOperacion> comportamiento;
    /**
     * Built in the constructor over the estructura list itself, so adding to estructura shows up
     * in this compartment without any further call.
     */
    protected Compartimiento SlotDeEstructura;
    protected Compartimiento SlotDeComportamiento;
    /**
     * Nested board. Mouse events are forwarded to it while it is visible, and its width and height
     * count in the classifier's size only while it is visible.
     */
    protected Pizarrita contenedor;
    protected ICharlador charlador;
    /**
     * Owns the satellite binders, the feature bar and the decorators, and is the first to receive
     * each mouse event.
     */
    protected GestorDeSatelites presentador;

    protected boolean sinHerramientasAvanzadas = false;
    protected Perfil perfil;
    
    //Puntos de la polilinea de la sombra.
    private int[] xys=new int[6]; 
    
    /**
     * Two strings, both empty at construction. getCodigo and setCodigo hand out and replace the
     * array itself.
     */
    private transient String codigo[]={"",""};
    
    transient List mediciones;
    
    /**
     * Must be set through setMedidor before medir is called, because medir calls it directly.
     */
    protected transient IMedidor medidor;

    /**
     * Places the classifier at the origin (0,0).
     */
    public AClasificador(String nombreSimple,IReglaDeContenimiento reglasContenimiento) {
        this (nombreSimple,0,0,reglasContenimiento);
    }

    public AClasificador (String nombreSimple,int x,int y,IReglaDeContenimiento reglasContenimiento){
        // Default size is 45 by 35 pixels.
        this(nombreSimple,x,y,45,35,reglasContenimiento);
    }
    
   
    public AClasificador(String nombreSimple,int x,int y,int ancho,int alto, IReglaDeContenimiento reglasContenimiento) {
       
        // Geometry and colours are assigned while holding this object's monitor. The outline and
        // fill colours are cloned from the current palette, so later changes to either side do not
        // affect the other.
        synchronized(this){
	        posicionX=x;
	        posicionY=y;
	        this.ancho=ancho;
	        this.alto=alto;
	        this.colorDeContorno=LandF.paletaActual.getColor("COLOR_DE_CONTORNO").clonar();
	        this.colorDeRelleno=LandF.paletaActual.getColor("COLOR_DE_FONDO").clonar();
	      
	        degradado = LandF.paletaActual.getPropiedad("DEGRADADO");
	        sombreado = LandF.paletaActual.getPropiedad("SOMBREADO");
            
        }
      
        estereotipoValorRotulado = new ArrayList();
        this.visibilidad=new String("public");
        this.abstracto=false;
        this.hoja=false;
        // A null name falls back to the localized "Anonimo" label, so nombreSimple is never null
        // after construction.
        this.nombreSimple = (nombreSimple != null) ? nombreSimple :MarcoDeTrabajo.etiquetas.getString("Anonimo");
        this.nombre= new LineaDeTexto(this.nombreSimple,null,(byte) 6);
        // The verifier is bound to this classifier, so edits to the name line are checked in the
        // context of this classifier.
        this.nombre.setVerificador (new VerificadorDeNombre(this) );
        this.rutaDelNombre=new String();
        this.estructura= new ArrayList<IAtributo>();
        this.comportamiento= new ArrayList<IOperacion>();//Metodo
        this.plantilla=new ArrayList<ILineaDeTexto>();
        this.extensiones=new ArrayList<IExtension>();
        this.importaciones=new ArrayList<String>();
        // Each compartment wraps the very list the field points to, and is told that this
        // classifier contains it.
        this.SlotDeEstructura=new Compartimiento(this.estructura);
        this.SlotDeEstructura.setElementoVisualEnElQueEstaContenido(this);
        this.SlotDeComportamiento=new Compartimiento(this.comportamiento);
        this.SlotDeComportamiento.setElementoVisualEnElQueEstaContenido(this);
        // The nested board receives the containment rules given to the constructor and is then
        // linked back to this classifier as its container.
        this.contenedor=new Pizarrita(this,null,reglasContenimiento);
        this.contenedor.setElementoVisualEnElQueEstaContenido(this);
        this.presentador=new GestorDeSatelites(this);
        
    }
  
	public void setFormatoClasificador(boolean formato){
		this.formatoClasificador=formato;
	}

	public boolean isFormatoClasificador(){return this.formatoClasificador;}
	
    @Override
    public String getNombreSimple() {
        return this.nombreSimple;
    }

    /**
     * @param nombreSimple-The nombreSimple to set.
     */
    public void setNombreSimple(String nombreSimple) {
        this.nombreSimple = nombreSimple;
    }

    /**
     * Returns the pixel width of the widest visible signature line. Hidden lines are measured but
     * never win, and an empty list gives 0. Example: visible widths 40 and 75 plus a hidden one of
     * 90 give 75. Every element must be IFirmable.
     */
    public static int elTextoMasLargo(GC pintor,List texto) {
        int longitud;
        int maxLongitud=0;
        ILineaDeTexto linea;

      for (int i = 0; i < texto.size(); i++) {
             linea = ((IFirmable)texto.get(i)).getFirma();;
             if ((longitud = pintor.textExtent(linea.getTexto()).x) > maxLongitud && linea.isVisible())
                maxLongitud = longitud;
      }
      return maxLongitud;
    }

    protected int centrar(final String texto,GC pintor){
       // Left offset that centres the text inside ancho. Shifting right by 1 halves the spare
       // space: ancho 100 and text 40 give 30. Text wider than ancho gives a negative offset.
       return (this.ancho - pintor.textExtent(texto).x) >> 1;
    }

    protected int centrar(final LineaDeTexto l,GC pintor){return centrar(l.getTexto(),pintor);}

    //Muy probablemente este metodo se use solo para los nombre tales como los estereotpos y nombres de Clases, paquetes y otros.
    protected void dibujarTextos(final List lis, GC pintor, final IPizarra pizarra,final boolean aColor,boolean centrar,int posX,int posY){

            // Each visible line is drawn at posX plus the offset and posY plus altoAcumulado, and
            // the cursor then moves down one line. When centrar is true the offset is recomputed
            // for each line. Otherwise the fixed icon offset of 18 or 6 is used.
            int alto = pintor.getFontMetrics().getHeight();
            int offsetEnX=isCaracteristicaIconizable()? 18 : 6;
            for (int i = 0; i < lis.size(); i++) {
                final LineaDeTexto linea = (LineaDeTexto)((IFirmable)lis.get(i)).getFirma();
                if(linea.isVisible()){
                    if (centrar)
                        offsetEnX=centrar(linea,pintor);
                    
                    // Feature lines are restyled on every paint. An abstract operation is drawn in
                    // italics and a classifier-scoped feature is underlined, so these flags always
                    // match the model.
                    if(lis.get(i) instanceof Caracteristica){
                        final Caracteristica caracteristica  =(Caracteristica)lis.get(i);
                        if(caracteristica instanceof Operacion){
                        linea.setTextoItalico(((Operacion)caracteristica).isAbstracta());
                        }
                        linea.setTextoSubrayado(caracteristica.isAlcanceDeClasificador());
                    }

                    // When this classifier sits inside another element, that element's relative
                    // position up to its container is handed to each line before the line is
                    // placed.
                    final AGrafo ev_pizarrita =(AGrafo)this.elementoVisualEnElQueEstaContenido;
                    if ( ev_pizarrita  != null ) {
                        int posXRelativa = ev_pizarrita.getPosicionXRelativaHastaELContenedor(null,null);
                        int posYRelativa = ev_pizarrita.getPosicionYRelativaHastaELContenedor(null,null);
                        linea.setPosicionXRelativa(posXRelativa);
                        linea.setPosicionYRelativa(posYRelativa);
                    }

                    linea.setPosicionX(posX+offsetEnX);
                    linea.setPosicionY(posY+this.altoAcumulado);
                    linea.dibujar(pintor,pizarra,aColor,null);
                    // Advance per line is font height plus 2. With a 13-pixel font, three visible
                    // lines move the cursor down 45 pixels, which is the same step
                    // dibujarPlantilla uses to size the template box.
                    this.altoAcumulado+=alto+2;
                }
            }
    }
    protected void dibujarTextos(final List lis, GC pintor, final IPizarra pizarra,final boolean aColor,boolean centrar){
        // Uses the classifier's own top-left corner as the base point.
        this.dibujarTextos(lis, pintor, pizarra, aColor, centrar, this.posicionX, this.posicionY);
    }

    protected boolean sePuedeDibujarLinea(final List lis){
        // True as soon as any element's signature is visible. An empty list, or one where every
        // line is hidden, gives false.
        boolean dibujable=false;
        if(lis.size()>0){
            for(int i=0;i<lis.size();i++){
                 if(((IFirmable)lis.get(i)).getFirma().isVisible()){
                     dibujable=true;
                 }
            }
            return dibujable;
        }
        return dibujable;
    }
    
    public void interrumpirDecoradoresYBarra(Thread hilo){
        this.presentador.interrumpirDecoradoresYBarra(hilo);
    }

    
    private void dibujarSlot(GC pintor,Dimension d,Point posicion){
        // Nothing is drawn for a zero-height box. x starts at 80% of the width, and when the box
        // is narrower than the classifier it is instead centred on the right edge. Example:
        // posicionX 100, ancho 80, width 40 gives 164, then 180 - 20 = 160.
        if(d.height > 0){
            int offsetEnX=isCaracteristicaIconizable()? 18 : 6;
            //Para que sobresalga el slot a d, osease al contenido
            int offsetPropio = 4;


            posicion.x = this.posicionX + (int)(this.ancho*0.8);

            if (posicion.x + d.width < posicion.x + this.ancho)
                posicion.x = ((this.posicionX + this.ancho) - (d.width / 2)) ;

            // The box is raised so that its bottom lies 20% of the height below the top. Example:
            // posicionY 200, alto 50, box height 30 gives 200 + 10 - 30 = 180.
            posicion.y = this.posicionY + (int)(this.alto*0.2) - d.height;

            // The GC's previous background and foreground are restored and the temporary colours
            // are disposed straight away, so each paint leaves the GC as it found it and no native
            // colour is leaked.
            final Color cba=pintor.getBackground();
            final Color cb = new Color (null,this.colorDeRelleno.r,this.colorDeRelleno.g,this.colorDeRelleno.b);
            pintor.setBackground(cb);
            pintor.fillRectangle(posicion.x, posicion.y, d.width+2*offsetPropio,d.height);
            pintor.setBackground(cba);
            cb.dispose();
            final Color cfa=pintor.getForeground();
            final Color cf = new Color (null,this.colorDeContorno.r,this.colorDeContorno.g,this.colorDeContorno.b);
            pintor.setForeground(cf);
            pintor.drawRectangle(posicion.x,posicion.y,d.width+2*offsetPropio,d.height);
            pintor.setForeground(cfa);
            cf.dispose();
            // Shifts x back by the offset that dibujarTextos will add again, so the template text
            // starts 4 pixels (offsetPropio) inside the box.
            posicion.x = posicion.x - offsetEnX +offsetPropio;
        }
    }

    protected void dibujarPlantilla(GC pintor,IPizarra pizarra,boolean aColor) {

        if (!this.plantilla.isEmpty()) {
            // The template box has its own coordinates, so the cursor restarts at 0. Its height is
            // (font height + 2) per visible line, matching the step dibujarTextos takes.
            this.altoAcumulado=0;
            final Dimension d= new Dimension();
            final Point posicion=new Point();
            final int alturaVisible=calcularAlturaVisble(pintor,this.plantilla);
            d.height=(pintor.getFontMetrics().getHeight()+2) * alturaVisible;
            d.width=elTextoMasLargo(pintor,this.plantilla);
            this.dibujarSlot(pintor, d, posicion );
            this.dibujarTextos(this.plantilla, pintor, pizarra, aColor,false,posicion.x,posicion.y);
        }
    }

    protected void dibujarImagenDeEstereotipo( GC pintor, IPizarra pizarra, boolean aColor, Object token){
        // Drawn only when a profile is set. The image comes from the profile for this classifier.
        if (this.perfil != null)
            this.perfil.getImagenDeEstereotipo(this).dibujar(pintor, pizarra, aColor, null);
    }

     /**
      * Puts back the background pattern that sacarGCData captured. The two must be used as a pair
      * around any code that changes the pattern.
      */
     @Override
     protected void reestablecerGCData(GC pintor,Object[] GCDataAnterior){
        Pattern patron = (Pattern)GCDataAnterior[0]; // otro grafo pudo dejar en el GC un patron ya liberado
        pintor.setBackgroundPattern(patron != null && patron.isDisposed() ? null : patron);
     }

     protected Object[] sacarGCData(GC pintor){
         // Captures only the background pattern, at index 0, which is the only slot
         // reestablecerGCData reads.
         Object[] GCDataAnterior={pintor.getBackgroundPattern()};
         return  GCDataAnterior;
     }

     protected void rellenar(GC pintor,boolean aColor){
         // Fills only when drawing in colour and filling is on. The gradient runs vertically along
         // the centre line, from white at the top to the fill colour at the bottom. The pattern is
         // disposed right after the fill, and the earlier pattern is then restored.
         if (aColor && isRellenado()){
             final Color cb = new Color(null, this.colorDeRelleno.r, this.colorDeRelleno.g, this.colorDeRelleno.b);
             if (isDegradado()){
                 final Object[] GCDataAnterior=sacarGCData(pintor);
                 final int mitad=this.posicionX+ this.ancho/2;
                 final Pattern patron = new Pattern(Display.getCurrent(),mitad, this.posicionY,mitad ,this.posicionY+this.alto,LandF.SWT_BLANCO,cb); 
                 pintor.setBackgroundPattern(patron);
                 pintor.fillRectangle(this.posicionX, this.posicionY, this.ancho, this.alto);
                 patron.dispose();
                 this.reestablecerGCData(pintor, GCDataAnterior);
             }else {
                 final Color cba=pintor.getBackground();
                 pintor.setBackground(cb);
                 pintor.fillRectangle(this.posicionX, this.posicionY, this.ancho, this.alto);
                 pintor.setBackground(cba);
             }
             // The fill colour is disposed on both paths, gradient or plain.
             cb.dispose();
         }
     }

    protected void dibujarCharlador(final GC pintor,final IPizarra pizarra,final boolean aColor,final Object token,final String mensaje,final String rutaConNombre){

        // The tooltip bubble appears only when one is set and the pointer is over the classifier.
        // It is placed 10 pixels to the right of the box, aligned with its top.
        if(this.charlador != null && isSobrepasado()){
            this.charlador.setMensaje(mensaje);
            this.charlador.setPosicionX(this.posicionX + this.ancho +10);
            this.charlador.setPosicionY(this.posicionY);
            this.charlador.dibujar(pintor, pizarra, aColor, token, rutaConNombre);
        }
    }

    protected void presentarEscogenciaYSobrepaso(GC pintor,IPizarra pizarra,boolean aColor,Object token){
        // Selection takes precedence over hover. While an arc is being bound, hover shows style 1
        // with the "can bind" tooltip when the board accepts this graph, and style 2 with the
        // "cannot bind" tooltip otherwise. Plain hover shows style 1 and turns on the decorators.
        if(this.isEscogido()) {
            this.presentarEscogencia(this.posicionX, this.posicionY, this.ancho, this.alto, pintor);
        }else  if(this.isSobrepasado()){
            if (((Pizarra)pizarra).estaAtandoseUnArco()) {
                if( ((Pizarra)pizarra).puedeElArcoAtarseAEsteGrafo(this) ){
                    this.presentarSobrepaso(this.posicionX, this.posicionY, this.ancho, this.alto, pintor,1);
                    String mensaje=MarcoDeTrabajoUML.tooltips.getString("PuedeAtar");
                    String rutaPNG=MarcoDeTrabajoUML.tooltips.getString("PuedeAtarPNG");
                    this.dibujarCharlador(pintor, pizarra, aColor, token, mensaje,rutaPNG);
                }else  {
                    this.presentarSobrepaso(this.posicionX, this.posicionY, this.ancho, this.alto, pintor,2);
                    String mensaje=MarcoDeTrabajoUML.tooltips.getString("NoPuedeAtar");
                    String rutaPNG=MarcoDeTrabajoUML.tooltips.getString("NoPuedeAtarPNG");
                     this.dibujarCharlador(pintor, pizarra, aColor, token,mensaje,rutaPNG);
                }
            }else{
                this.presentarSobrepaso(this.posicionX, this.posicionY, this.ancho, this.alto, pintor,1);
                this.presentador.prenderDecoradores(pintor, pizarra, aColor);
            }
        }
    }

    @Override
    public void dibujar(GC pintor,IPizarra pizarra,boolean aColor,Object token){
        // Paint order: mark as presented, selection or hover frame, stereotype image, binders and
        // bar, then the template box. Because the template box is painted last, it appears on top
        // of the others.
        this.setPresentado(true);
        this.presentarEscogenciaYSobrepaso(pintor, pizarra, aColor, token);
        this.dibujarImagenDeEstereotipo(pintor, pizarra, aColor, token); 
        this.presentador.dibujarTodosLosAtadoresYBarra(pintor, pizarra, aColor);
        this.dibujarPlantilla(pintor,pizarra,aColor);
    }

    protected void sombrear(GC pintor, int profundidad) {
        // Draws an L-shaped shadow along the bottom and right edges, offset by profundidad.
        // Example: posicionX 10, posicionY 20, ancho 50, alto 30, depth 3 gives the points
        // (13,53), (63,53), (63,23).
        final int anchisimo = this.posicionX + this.ancho;
        final int altisimo = this.posicionY + this.alto;
        this.xys[0]=this.posicionX + profundidad; 
        this.xys[1]=altisimo + profundidad;
        this.xys[2]=anchisimo + profundidad;
        this.xys[3]=altisimo + profundidad;
        this.xys[4]=anchisimo + profundidad;
        this.xys[5]=this.posicionY + profundidad;
        pintor.drawPolyline(this.xys);
    }

     /**
     * @ return Returns the estructura.
     */
    public List<IAtributo> getEstructura() {
        return estructura;
    }

    /**
     * @param atributos-The lista de atributos to set.
     */
    public void setEstructura(List<IAtributo> atributos ) {
        // The field and the compartment both get the new list, so the compartment keeps showing
        // what estructura holds.
        this.estructura = atributos;
        this.SlotDeEstructura.setGrafos(atributos);
    }

    /**
     * @param operaciones-The lista de operaciones to set.
     */
    public void setComportamiento(List operaciones) {
        // Same coupling as setEstructura. The raw list is expected to hold IOperacion entries.
        this.comportamiento = operaciones;
        this.SlotDeComportamiento.setGrafos(operaciones);
    }

    /**
     * @ return Returns the estereotipoValorRotulado.
     */
    public List getEstereotipoValorRotulado() {
        return estereotipoValorRotulado;
    }

    /**
     * @param estereotipoValorRotulado-The estereotipoValorRotulado to set.
     */
    public void setEstereotipoValorRotulado(List estereotipoValorRotulado) {
        this.estereotipoValorRotulado = estereotipoValorRotulado;
    }

    @Override
    public String getNombreEnrutado(){
        // Prefixes the route with a dot when it is non-empty: route "pkg" and name "A" give
        // "pkg.A". An empty route gives just "A".
        return (this.rutaDelNombre.length() > 0) ? this.rutaDelNombre + "." + this.nombreSimple : this.nombreSimple;
    }

    @Override
    public String getNombre(){
        // Reads the name line, which can differ from nombreSimple, because dibujarTextos may have
        // written the routed name into it.
        return this.nombre.getTexto();
    }

    @Override
    public void setNombre(final String nombre){
        // Changes only the name line, not nombreSimple. The next three-argument dibujarTextos
        // overwrites this text with nombreSimple or the routed name.
        this.nombre.setTexto(nombre);
    }

    public LineaDeTexto getNombreEnLineaDeTexto(){
        return this.nombre;
    }

    public void setNombreEnLineaDeTexto(final LineaDeTexto nombre){
        // The incoming line gets a fresh verifier bound to this classifier before it replaces the
        // current one.
        nombre.setVerificador (new VerificadorDeNombre(this));
        this.nombre=nombre;
    }

    public void setCharlador(final ICharlador charlador){
        this.charlador=charlador;
    }

    @Override
    public List<IOperacion> getComportamiento(){
       return this.comportamiento;
    }

    public boolean isAbstracto() {
        return abstracto;
    }
    /**
     * @param abstracto-The abstracto to set.
     */
    public void setAbstracto(boolean abstracto) {
        this.abstracto = abstracto;
        // Being abstract is shown by drawing the name in italics.
        this.nombre.setTextoItalico(abstracto);
    }
    /**
     * @ return Returns the hoja.
     */
    public boolean isHoja() {
        return hoja;
    }
    /**
     * @param hoja-The hoja to set.
     */
    public void setHoja(boolean hoja) {
        this.hoja = hoja;
    }
    /**
     * @ return Returns the enrutadoElNombre.
     */
    public boolean isEnrutadoElNombre() {
        return enrutadoElNombre;
    }
    /**
     * @param enrutadoElNombre-The enrutadoElNombre to set.
     */
    public void setEnrutadoElNombre(boolean enrutadoElNombre) {
        this.enrutadoElNombre = enrutadoElNombre;
    }
    
    /**
     * @ return Returns the rutaDelNombre.
     */
    @Override
    public String getRutaDelNombre() {
        return this.rutaDelNombre;
    }
	/**
	 * @param rutaDelNombre-The rutaDelNombre to set.
	 */
	public void setRutaDelNombre(String rutaDelNombre) {
		this.rutaDelNombre = rutaDelNombre;
		// The route is also pushed to the nested board as its package route. setPaquete updates
		// only the field.
		this.contenedor.getPizarra().setRutaDelPaquete(rutaDelNombre);
	}
	 
    public List<IImplementacion> getImplementaciones() {
        return null;
    }
    public List<IExtension> getExtensiones() {
        return this.extensiones;
    }
    public void setExtensiones(final List extensiones) {
        this.extensiones=extensiones;
    }
    public void ponerPlantilla(ILineaDeTexto plantilla) {
       // Appends with no duplicate check.
       this.plantilla.add(plantilla);  
    }
    public void ponerExtension(final Object extension) {
        // The argument must be an IExtension. It is skipped when an existing extension isIgual its
        // name. If its name is null, no comparison is made and it is always added.
        boolean existe=false;
        for(int i=0;i <this.extensiones.size();i++){
            if(((IExtension)extension).getNombre()!=null){
                if(extensiones.get(i).isIgual(((IExtension)extension).getNombre())){
                    existe=true;
                    break;
                }
            }
        }
        if(!existe)
            extensiones.add((IExtension)extension);
    }
    
    public void quitarExtension(final AGrafo g){
        // Removes only the first extension whose classifier is g, compared by identity.
        for(int i=0;i<this.extensiones.size();i++){
            if(this.extensiones.get(i).getClasificador()==g){
               this.extensiones.remove(i);
               break;
            }
        }
       
    }
    
    public void ponerImplementacion(final Object implementacion) {
    }
    public void inicializarExtensiones() {
        // Replaces the list with a new empty one. Lists obtained earlier from getExtensiones keep
        // their old contents.
        extensiones = new ArrayList<IExtension>();
    }
    /**
     * @ return Returns the importaciones.
     */
    public List getImportaciones() {
        return importaciones;
    }
    /**
     * @param importaciones-The importaciones to set.
     */
    public void setImportaciones(List importaciones) {
        this.importaciones = importaciones;
    }
    /**
     * @ return Returns the visibilidad.
     */
    public String getVisibilidad() {
        return visibilidad;
    }
    /**
     * @param visibilidad-The visibilidad to set.
     */
    public void setVisibilidad(String visibilidad) {
        this.visibilidad = visibilidad;
    }
    /**
     * @ return Returns the caracteristicaIconizable.
     */
    public static boolean isCaracteristicaIconizable() {
        return caracteristicaIconizable;
    }
    /**
     * @param caracteristicaIconizable-The caracteristicaIconizable to set.
     */
    public static void setCaracteristicaIconizable(boolean caracteristicaIconizable) {
        AClasificador.caracteristicaIconizable = caracteristicaIconizable;
    }

     /**
    * Se acaba de presionar un boton en la clase; segun el estado de escogencia
    * se propaga a los compartimientos o se oculta su boton de despliegue.
    */
    private void verificarCompartimiento(final MouseEvent e,final boolean estabaEscogido){
        // After the press, a selected classifier forwards it to both compartments and repaints the
        // board stored under "pizarra" on the source Canvas. A classifier that has just lost
        // selection hides both collapse buttons and repaints. Otherwise nothing happens. The event
        // source must be that Canvas.
        if(this.isEscogido())
        {
            this.SlotDeEstructura.mouseDown(e);
            this.SlotDeComportamiento.mouseDown(e);
            ((IPizarra)((Canvas)e.getSource()).getData("pizarra")).presentar();
        }
        else if(estabaEscogido) //Se desabilitara el boton de contracion
        {
            this.SlotDeEstructura.setVisibleBotonDespliegueContraccion(false);
            this.SlotDeComportamiento.setVisibleBotonDespliegueContraccion(false);
            ((IPizarra)((Canvas)e.getSource()).getData("pizarra")).presentar();
        }
    }
    private void propagarEventoHaciaCarcteristicas(final MouseEvent e, final List<MouseListener> caracteristicas,final int tipo){
        // A null list is a no-op. The type codes match SWT.MouseDown (3), SWT.MouseUp (4) and
        // SWT.MouseDoubleClick (8), and any other type is ignored. Every element must be a
        // MouseListener.
        if(caracteristicas == null)
            return;
       
        for(int i=0;i<caracteristicas.size();i++) {   
            switch (tipo){
            case 3: caracteristicas.get(i).mouseDown(e); break;
            case 4: caracteristicas.get(i).mouseUp(e); break;
            case 8: caracteristicas.get(i).mouseDoubleClick(e); break;
            }
        }
    }
    
    //Evento
    @Override
    public void mouseDown(MouseEvent e)
    {
        // A clipped classifier ignores the press and drops its selection.
        if(isRecortado()){
            this.setEscogido(false);
            return;
        }
        this.presentador.mouseDown(e);
        //Si el contenedorDeFiguras es visible y se perciben movimientos sobre el
        if (((AGrafo)this.contenedor).isVisible())
        {
           ((MouseListener)this.contenedor).mouseDown(e);
           // Elements already chosen inside the nested board own this press, so the classifier
           // deselects itself and stops.
           if(this.contenedor.tieneElementosVisualesEscogidosPorAdelantado())
           {
              this.setEscogido(false);
              return;
           }
        }
        // Selection is recorded before super.mouseDown can change it, which lets
        // verificarCompartimiento tell that the classifier has just been deselected.
        boolean estabaEscodigo = this.escogido;
        this.presentador.propagarEventoHaciaTodosLosAtadores(e,SWT.MouseDown);
        super.mouseDown(e);
        this.verificarCompartimiento(e,estabaEscodigo);
        // Operations get the press before attributes, and the name line is last.
        this.propagarEventoHaciaCarcteristicas(e, (List)this.comportamiento, SWT.MouseDown);
        this.propagarEventoHaciaCarcteristicas(e, (List)this.estructura, SWT.MouseDown);
        this.nombre.mouseDown(e);
    }
    
    @Override
    public void mouseMove(MouseEvent e)
    {
    	if (isRecortado()) {
    		return;
    	}

    	// A move consumed by the satellites goes no further.
    	if ( this.presentador.mouseMove(e) )
            return;

        if (((AGrafo)this.contenedor).isVisible()){
           ((MouseMoveListener)this.contenedor).mouseMove(e);
           // While the nested board has work in progress or pre-chosen elements, the classifier
           // clears its own hover and selection so that only the board reacts.
           if(this.contenedor.tieneTrabajoEnCurso(null) || this.contenedor.tieneElementosVisualesEscogidosPorAdelantado()){
              this.setSobrepasado(false);
              this.setEscogido(false);
              return;
           }
        }
        
        // The base class handles the move before the binders see it.
        super.mouseMove(e);
        this.presentador.propagarEventoHaciaTodosLosAtadores(e,SWT.MouseMove);
    }
    @Override
    public void mouseDoubleClick(MouseEvent e)
    {
        // Passes through the base class, operations, attributes and name, in that order.
        super.mouseDoubleClick(e);
        this.propagarEventoHaciaCarcteristicas(e,(List)this.comportamiento, SWT.MouseDoubleClick);
        this.propagarEventoHaciaCarcteristicas(e,(List)this.estructura, SWT.MouseDoubleClick);
        this.nombre.mouseDoubleClick(e);
    }

    @Override
    public void mouseUp(MouseEvent e)
    {
        if(isRecortado()){
            return;
        }
        // Satellites first, then the visible nested board, the base class, binders, operations,
        // attributes and the name.
        this.presentador.mouseUp(e);

        if (((AGrafo)this.contenedor).isVisible()){
           ((MouseListener)this.contenedor).mouseUp(e);
        }
        super.mouseUp(e);
        this.presentador.propagarEventoHaciaTodosLosAtadores(e,SWT.MouseUp);
        this.propagarEventoHaciaCarcteristicas(e, (List)this.comportamiento, SWT.MouseUp);
        this.propagarEventoHaciaCarcteristicas(e, (List)this.estructura, SWT.MouseUp);
        this.nombre.mouseUp(e);
    }
    
    @Override
    public void setSobrepasado(final boolean sobrepasado){
        
        // The presentation is activated only on the change from not hovered to hovered. Further
        // true calls while already hovered leave activo alone.
        if (sobrepasado && !this.sobrepasado)
            this.presentador.activo=true;
        super.setSobrepasado(sobrepasado);
    }

    @Override
    public void setAtadoresHorizontalesAbajo(final IAtador atadoresHorizontalesAbajo[]){
        // Each binder setter stores the given array straight in the satellite manager.
        this.presentador.atadoresHorizontalesAbajo=atadoresHorizontalesAbajo;
    }

    @Override
    public void setAtadoresHorizontalesArriba(final IAtador atadoresHorizontalesArriba[]){
        this.presentador.atadoresHorizontalesArriba=atadoresHorizontalesArriba;
    }

    @Override
    public void setAtadoresVerticalesDerecha(final IAtador atadoresVerticalesDerecha[]){
        this.presentador.atadoresVerticalesDerecha=atadoresVerticalesDerecha;
    }

    @Override
    public void setAtadoresVerticalesIzquierda(final IAtador atadoresVerticalesIzquierda[]){
        this.presentador.atadoresVerticalesIzquierda=atadoresVerticalesIzquierda;
    }

    @Override
    public void setBarra(final IBarraDeCaracteristica barra){
        this.presentador.barra=barra;
    }
    
    
    //Ajusta el ancho del clasificador y de sus partes al mayor de ellos
    protected void darMaximoAncho(GC pintor) {
        // The header width is the larger of (widest stereotype + icon allowance) and (name + icon
        // allowance + 20), with a minimum of 60. It is then raised to the width of any visible,
        // expanded compartment and of a visible nested board. Example with icons: stereotype 40
        // gives 56, name 70 gives 106, structure 120 gives 120.
        int maximoAncho=0;
        final int offsetIconoDeEstereotipo = 20;
        final int offsetIcono = isCaracteristicaIconizable()? 16 : 4;
        this.ancho=elTextoMasLargo(pintor,this.estereotipoValorRotulado)+offsetIcono;
        Vector<LineaDeTexto> v=new Vector<LineaDeTexto>();
        v.add(this.nombre);
        int nuevoancho=elTextoMasLargo(pintor,v)+offsetIcono+offsetIconoDeEstereotipo;
        this.ancho = (this.ancho<(nuevoancho))?nuevoancho:this.ancho;
        this.ancho=(this.ancho<60)?60:this.ancho;
        int a1= this.ancho;
        int a2= (this.SlotDeEstructura.isVisible() && this.SlotDeEstructura.isDesplegado()) ? this.SlotDeEstructura.getAncho() : 0;
        int a3= (this.SlotDeComportamiento.isVisible() && this.SlotDeComportamiento.isDesplegado()) ? this.SlotDeComportamiento.getAncho() : 0 ;
        int a4= (this.contenedor.isVisible()) ? this.contenedor.getAncho() : 0;
        maximoAncho= (a1 > a2) ? a1 : a2;
        maximoAncho= (maximoAncho > a3 ) ? maximoAncho : a3;
        maximoAncho= (maximoAncho > a4 ) ? maximoAncho : a4;
        this.ancho=maximoAncho;
        // Every part gets the common width, except a hidden nested board, which keeps its own
        // width.
        this.SlotDeEstructura.setAncho(maximoAncho);
        this.SlotDeComportamiento.setAncho(maximoAncho);
        this.contenedor.setAncho((this.contenedor.isVisible()) ? maximoAncho : this.contenedor.getAncho());
    }

    //Metodo abstracto
    protected abstract void hacerDibujo(GC pintor,IPizarra pizarra,boolean aColor);

    public List <ILineaDeTexto>getPlantilla(){
        return this.plantilla;
    }
    
    public void setPlantilla(final Vector<ILineaDeTexto> plantilla){
        this.plantilla=plantilla;
    }
    
    public boolean isPlantilla(){
        // True once at least one template line has been added.
        return !this.plantilla.isEmpty();
    }

    public Thread getPresentacion(){
        // Returns the thread held statically by GestorDeSatelites, which every classifier shares.
        return GestorDeSatelites.presentacion;
    }

    public boolean isPresentacionActivada(){
        return (presentador.activo);
    }
    public void cargarAtributo(final String cad,final String comentarios){
        // Parses a code-syntax attribute string, attaches the comments and this classifier as
        // owner, and appends it to estructura, which the structure compartment also shows.
        this.estructura.add(Atributo.armarUnAtrinbutoConsiderandoElStringConSintaxisDeCodigo(cad, comentarios, this));
    }

    public void cargarOperacion(final String cad,final String comentarios){
        this.comportamiento.add(Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeCodigo(cad,comentarios, this));
    }

    /**
     * @ return Returns the paquete.
     */
    public String getPaquete() {
        // Alias of rutaDelNombre. setPaquete writes the same field but, unlike setRutaDelNombre,
        // does not update the nested board.
        return rutaDelNombre;
    }

    /**
     * @param importacion-The importacion to add.
     */
    public void setImportacion(final String importacion) {
        this.importaciones.add(importacion);
    }

     /**
     * @param paquete-The paquete to set.
     */
    public void setPaquete(final String paquete) {
        this.rutaDelNombre=paquete;
    }

    public void setPlantilla(final List<ILineaDeTexto> plantilla){
        this.plantilla=plantilla;
    }

    @Override
    public Perfil getPerfil() {
        return perfil;
    }
    /**
     * @param perfil
     */
    public void setPerfil(final Object perfil) {
        // Anything other than a Perfil raises ClassCastException.
        this.perfil = (Perfil)perfil;
    }
    /**
     * @ return Returns the contenedor.
     */
    @Override
    public Pizarrita getContenedor() {
        return contenedor;
    }    
    
	/**
	 * @param contenedor-The contenedor to set.
	 */
	public void setContenedor(Pizarrita contenedor) {
		this.contenedor = contenedor;
	}
    @Override
    public boolean isTrabajando(){
        // Busy when the base class is busy or any binder or the bar is busy.
        if(super.isTrabajando())
            return true;
        else if (this.presentador.hayAlgunAtadorOBarraTrabajando())
            return true;
           
        return false;
   }
    
    private boolean buscarVisibilidad(final String nombre){
        
        // estructura must be an ArrayList of Atributo. Returns true when any attribute with this
        // name has a visible signature, and false when none matches.
        Iterator iterator=((ArrayList)this.estructura).iterator();
        Atributo a_i;
        while(iterator.hasNext())
        {
            a_i=(Atributo)iterator.next();
            if(a_i.getNombre().equals(nombre)){
                if(a_i.getFirma().isVisible())
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Crea un atributo por cada nodo anidado que tenga grafo.
     */
    protected List getNodosContenidosComoAtributos(){
        // Builds a new list and leaves estructura unchanged. Nodes without a graph are skipped.
        // Each attribute is public ("+"), takes the graph's name, carries the node as its data,
        // and copies the visibility of any same-named existing attribute, so a name with no match
        // starts hidden.
        List<Atributo> atributos=new ArrayList<Atributo>();
        List nodosAnidados=this.getNodosAnidados();
        for(int i=0;i<nodosAnidados.size();i++) {
            final Nodo nodo=(Nodo)nodosAnidados.get(i);
            final AGrafo grafo=nodo.getGrafo();
            if(grafo!=null){
                // With icons on, the node's image path becomes the line's image modifier. With
                // icons off, no modifier is used.
                final ModificadorConImagen imagen = (isCaracteristicaIconizable()) ? new ModificadorConImagen(nodo.getImagen().getRuta(),null,true) : null;
                final Atributo atributo= new Atributo (new LineaDeTexto("",null,(byte) 6, (IModificadorDeTexto) imagen),null);
                atributo.setNombre(grafo.getNombre());
                atributo.setVisibilidad("+");
                atributo.firmarConVisibilidadYNombre();
                atributo.setData(nodo);
                atributo.getFirma().setVisible(buscarVisibilidad(grafo.getNombre()));
                atributos.add(atributo);
            }
        }
        return atributos;
    }
	/**
	 * Lineas mas finas
	 * @param x
	 * @param y
	 * @param ancho
	 * @param alto
	 * @param pintor
	 */
	@Override
	protected void presentarEscogencia(int x,int y,int ancho,int alto,GC pintor){
        // Draws a rounded frame 2 pixels outside each edge in the selection colour, then restores
        // the foreground and disposes the colour. Example: x 10 and width 50 give a frame starting
        // at 8 that is 54 wide.
        org.eclipse.swt.graphics.Color cfa= pintor.getForeground();
        org.eclipse.swt.graphics.Color cf= new org.eclipse.swt.graphics.Color(null,this.colorDeEscogencia.r,this.colorDeEscogencia.g,this.colorDeEscogencia.b);
        pintor.setForeground(cf);
        pintor.drawRoundRectangle(x-2,y-2,ancho+4,alto+4,7,7); 
        pintor.setForeground(cfa);
        cf.dispose();
	}
	
    public void abrirOperacion(final IPizarra pizarra, final Object nodo){
        // Each abrir method forwards the node, which must be a Nodo, to the board's
        // especificarNodo with its own fixed code.
        pizarra.especificarNodo((Nodo)nodo,4);
    }

    public void abrirAtributo(final IPizarra pizarra, final Object nodo){
        pizarra.especificarNodo((Nodo)nodo,2);
    }

    public void abrirParametroPlantilla(final IPizarra pizarra, final Object nodo){
        pizarra.especificarNodo((Nodo)nodo,8);
    }

    public void abrirTransicion(IPizarra pizarra,final Object nodo){

       pizarra.especificarNodo((Nodo)nodo,0x200);
    }

    public void abrirActividad(IPizarra pizarra,final Object nodo){
       pizarra.especificarNodo((Nodo)nodo,0x100);
    }

    public void abrirDivision(IPizarra pizarra,final Object nodo){
       pizarra.especificarNodo((Nodo)nodo,0x1000);
    }

    public void abrirPuntosDeExtension(final IPizarra pizarra,final Object nodo){
        pizarra.especificarNodo((Nodo)nodo,128);
    }
    
    public void abrirGeneral(final IPizarra pizarra,final Object nodo){
        pizarra.especificarNodo((Nodo)nodo,1);
    }

    public void abrirEnlazables(final IPizarra pizarra,final Object nodo){
        pizarra.especificarNodo((Nodo)nodo,0);
    }

    public void abrirDibujo(IPizarra pizarra,final Object nodo){
        pizarra.especificarNodo((Nodo)nodo,8192);
    }

    public void  cortarLosEnlaceAOperaciones() {
        // Clears the link on every operation. Every entry of comportamiento must be an Operacion.
        for(int i=0 ;i < this.comportamiento.size(); i++)
                ((Operacion)this.comportamiento.get(i)).setEnlace(null);
    }
    protected abstract int getOpcionesPresentablesDelDialogo();
    protected abstract DialogoDeClasificador crearDialogo(final IPizarra pizarra,final Object nodo,final int opcionesPresentables);

    public void presentarDialogo(final IPizarra pizarra, final Object nodo, final int opcion){
        // An option of 0 or more is used as the set of visible features. Any negative value, such
        // as -1, falls back to the subclass default from getOpcionesPresentablesDelDialogo.
        DialogoDeClasificador dialogo=  crearDialogo(pizarra, nodo, opcion);
        dialogo.setCaracteristicasVisibles(( (opcion) > -1) ? opcion : getOpcionesPresentablesDelDialogo());
        dialogo.mostrar();
    }
    
	public String[] getCodigo() {
		return codigo;
	}
	public void setCodigo(String[] codigo) {
		this.codigo = codigo;
	}
	
	@Override
	public void setElementoVisualEnElQueEstaContenido(AElementoVisual elementoVisualEnElQuerEstaContenido){
		// Only stores the reference. Nothing else is updated.
		this.elementoVisualEnElQueEstaContenido=elementoVisualEnElQuerEstaContenido;
	}
    
    public List getNodosAnidados()
    {
    	// The nested board must implement IContenedorDeGrafos. Its node list is returned.
    	return (List)((IContenedorDeGrafos)this.contenedor).getNodos();
    }
	/**
	 * @return-The slotDeEstructura.
	 */
	public Compartimiento getSlotDeEstructura() {
		return SlotDeEstructura;
	}
	
	/**
	 * @return-The slotDeComportamiento.
	 */
	public Compartimiento getSlotDeComportamiento() {
		return SlotDeComportamiento;
	}
	
	public void medir() {
		// Delegates to the measurer, which must already be set.
		this.medidor.realizarMedicion(this);
	}
	
	public List getMedidicones() {
		return this.mediciones;
	}
	public void setMediciones(List medicion) {
		this.mediciones = medicion;
	}
	/**
	 * @param medidor-The medidor to set.
	 */
	public void setMedidor(IMedidor medidor) {
		this.medidor = medidor;
	}
	
	/**
	 * @return-The medidor.
	 */
	public IMedidor getMedidor() {
		return this.medidor;
	}
	
	
    /**
     * Dibujo metodo herramienta
     */
    public Color crearColorDeFinDeDegradado() {
        // Ends the gradient at the fill colour. The caller owns the new Color and must dispose it.
        return new Color(null,this.colorDeRelleno.r,this.colorDeRelleno.g,this.colorDeRelleno.b);
    }

    /**
     * Dibujo metodo herramienta
     */
    public Color crearColorDeInicioDeDegradado() {
        // Blends white toward the fill colour by the share of the height not taken by the nested
        // board. Example: alto 100 and board 40 give 0.6. With a white red of 255 and a fill red
        // of 55, the red channel becomes 255 - (int)(200 * 0.6) = 135. The caller must dispose the
        // Color.
        final float porcion = (float)(this.getAlto() - this.contenedor.getAlto()) / this.getAlto();
        final com.apariencia.Color c = this.getColorDeRelleno();
        final int r = LandF.SWT_BLANCO.getRed(), g = LandF.SWT_BLANCO.getGreen(), b = LandF.SWT_BLANCO.getBlue();
        final int pr = r - (int)((r - c.r) * (porcion));
        final int pg = g - (int)((g - c.g) * (porcion));
        final int pb = b - (int)((b - c.b) * (porcion));

        return new Color(null,pr,pg,pb);
    }
    
    
    /**
     * @param pintor
     * @return int
     */
    protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(final GC pintor){
        // The cursor and alto both restart at 3 pixels of top padding. The name block height comes
        // from the stereotype lines, with the name's line count passed in, plus that padding.
        this.altoAcumulado=3;
        alto=3;
        final int altoDelNombre= this.calcularAlturaDelVectorDeLineasDeTexto(pintor, estereotipoValorRotulado,calcularNumeroDeLineasDeTexto(pintor, nombre))+altoAcumulado;
        // The total height adds both compartments, plus the nested board only when it is visible.
        // The method returns only the name block height.
        alto= altoDelNombre +
        			  this.SlotDeEstructura.getAlto() +
        			  this.SlotDeComportamiento.getAlto() +
        			  ((this.contenedor.isVisible()) ? this.contenedor.getAlto() : 0) ;
       
        return altoDelNombre;
    }
    
    /**
     * @param pintor
     */
    protected void dibujarDivision(final GC pintor){
    		// Draws a full-width rule one pixel above the current cursor, so it separates the
    		// section just drawn from the next.
    		pintor.drawLine(this.posicionX, this.posicionY +this.altoAcumulado -1, this.posicionX + this.ancho, this.posicionY +this.altoAcumulado -1);
   	}

    /**
     * Dibuja los estereotipos y el nombre.
     * @param pintor
     * @param pizarra
     * @param aColor
     * @return el alto del nombre
     */
    protected int dibujarTextos(final GC pintor, final IPizarra pizarra,final boolean aColor){
        // Order matters: the name text must be set before the width is measured, and the size must
        // be known before hacerDibujo paints the body. The stereotypes and the name are then
        // painted centred on top, starting at the cursor left by the height step unless
        // hacerDibujo moved it.
        this.nombre.setTexto((isEnrutadoElNombre())? this.getNombreEnrutado() : this.nombreSimple);
        this.darMaximoAncho(pintor);
        final int altoDelNombre=darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(pintor);
        this.hacerDibujo(pintor, pizarra, aColor);
        this.dibujarTextos(this.estereotipoValorRotulado,pintor, pizarra, aColor,true);
        // The name is wrapped in a one-element list so the list-based drawing routine can render
        // it.
        List<LineaDeTexto> nombreL=new ArrayList<LineaDeTexto>();
        nombreL.add(this.nombre);
        this.dibujarTextos(nombreL, pintor,pizarra,aColor, true);
        return altoDelNombre;
    }
    
    private void dibujarPropiedades(final GC pintor,
    								final IPizarra pizarra,final boolean aColor,int posX,
    								final int posY,
    								final boolean isCotornoDibujable,
    								final boolean isDivisionDibujable,
    									final Compartimiento compartimiento){
    		// Places the compartment at the given point, draws the optional separator at the
    		// current cursor, and gives the compartment the same outline colour object. The cursor
    		// then moves past the compartment's height so the next section starts below it.
    		compartimiento.setPosicionX(posX);
      	 	compartimiento.setPosicionY(posY);
    	 	compartimiento.setContornoDibujable(isCotornoDibujable);
            if (isDivisionDibujable)
                this.dibujarDivision(pintor);
            compartimiento.setColorDeContorno(this.colorDeContorno);
            compartimiento.dibujar(pintor, pizarra,aColor,null);
            this.altoAcumulado+=compartimiento.getAlto();
   	}
    
    /**
     * @param pintor
     * @param pizarra
     * @param aColor
     * @param posX
     * @param posY
     * @param isCotornoDibujable
     * @param isDivisionDibujable
     */
    protected void dibujarEstructura(final GC pintor,
    									   final IPizarra pizarra,final boolean aColor,int posX,
										   final int posY,
										   final boolean isCotornoDibujable,
										   final boolean isDivisionDibujable){
    		// Structure variant of dibujarPropiedades.
    		this.dibujarPropiedades(pintor, pizarra,aColor, posX, posY,isCotornoDibujable, isDivisionDibujable,this.SlotDeEstructura);
    }
    
    
    /**
     * @param pintor
     * @param pizarra
     * @param aColor
     * @param posX
     * @param posY
     * @param isCotornoDibujable
     * @param isDivisionDibujable
     */
    protected void dibujarComportamiento(final GC pintor,
				          						final IPizarra pizarra,final boolean aColor,int posX,
				              					final int posY,
				              					final boolean isCotornoDibujable,
				              					final boolean isDivisionDibujable){
	   		// Operation variant of dibujarPropiedades.
	   		this.dibujarPropiedades(pintor, pizarra,aColor, posX, posY,isCotornoDibujable, isDivisionDibujable,this.SlotDeComportamiento);
    }
    
    protected void dibujarContenedor(final GC pintor,
										   final IPizarra pizarra,final boolean aColor,
										   Object token,
										   final boolean  isDivisionDibujable){

        // The nested board is placed and drawn only when visible, at the current cursor. It does
        // not advance altoAcumulado.
        if (this.contenedor.isVisible()){
            this.contenedor.setPosicionX(this.posicionX);
            this.contenedor.setPosicionY(this.posicionY+this.altoAcumulado);
            if (isDivisionDibujable)
            this.dibujarDivision(pintor);
            this.contenedor.dibujar(pintor, pizarra, aColor,token);
        }
    }
    /**
     * Default serialization. The transient fields (altoAcumulado, codigo, mediciones, medidor) are
     * not written.
     */
    private void writeObject(ObjectOutputStream s) throws IOException{s.defaultWriteObject();}
	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException{s.defaultReadObject();}
	
	/**
	 * The base version adds the same object, not a copy. Subclasses can override this to copy in
	 * another way.
	 */
	protected void copiarCracteristcia(List caracteristicasADondeSeCopia,Caracteristica car_i){
		//Dependiendo del sub tipo no lo copiara igual
		caracteristicasADondeSeCopia.add(car_i);
	}
	/**
	 * For each source feature, scans the target and adds the feature only when no existing entry
	 * isIgual it. Features added earlier in the loop are checked too, because the inner iterator
	 * is recreated over the growing target. Example: target [a], source [a', b, b'] where a'
	 * equals a and b' equals b adds only b. Both lists must hold Caracteristica.
	 */
	public void copiarCaracteristicasDiferentes(List caracteristicasADondeSeCopia,List caracteristicasDesdeDondeSeCopia){

		final Iterator iterador_i=caracteristicasDesdeDondeSeCopia.iterator();
		Caracteristica car_i,car_j;
		Iterator iterador_j;
		boolean esta;
		while(iterador_i.hasNext())
		{
			car_i=(Caracteristica)(iterador_i.next());
			esta=false;
			iterador_j=caracteristicasADondeSeCopia.iterator();
			while(iterador_j.hasNext())
			{
				car_j=(Caracteristica)iterador_j.next();
				if (car_j.isIgual(car_i))
				{
					esta=true;
					break;
				}
			}
			if(!esta)
				this.copiarCracteristcia(caracteristicasADondeSeCopia,car_i);
		}
	}
}
