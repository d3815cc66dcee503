/*
 * Draws a classifier box with a shallow 3D look: a rectangle plus a top face and a right face
 * slanted 4 pixels up and to the right, optionally shadowed, filled flat or with a white-to-colour
 * gradient, and outlined. dibujar resets the running text height, draws the text lines and the
 * container, then runs the superclass drawing with a null token. The two face polygons are shared
 * fields that crear3D rebuilds on each box draw, before the fill and the outline read them. A
 * double-click can start the attached tracker.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialodoDeNodoDeEmplazamiento;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.menus.estructurales.MenuDeNodoDeEmplazamiento;

import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;



 public class NodoDeEmplazamiento
 extends AClasificador 	
implements IContenedorDeTrazadorRastreador
 {


	static final long serialVersionUID = 1705197205;
	
    /**
     * Corner points of the top face as x,y pairs for fillPolygon and drawPolygon; transient, so
     * they are left out of Java serialization and rebuilt by crear3D.
     */
    transient int[] arriba		= new int[8];
    /**
     * Corner points of the right face, with the same layout and lifecycle as arriba.
     */
    transient int[] derecha		= new int[8];

    

	
	/**
	 * Optional tracker started on double-click; when null, the trazar step is skipped.
	 */
	ITrazadorRastreador trazadorRastreador;
	
	

   /**
    * The superclass constructor runs first; this one then shows the container, installs a
    * lower-right corner resizer and hides both compartment slots.
    */
   public NodoDeEmplazamiento(final String nombreSimple, final IReglaDeContenimiento reglaDeContenimiento)
   {
      super(nombreSimple, reglaDeContenimiento);
      contenedor.setVisible(true);
      
      super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null,this);
   	
   	SlotDeEstructura.setVisible(false);
   	SlotDeComportamiento.setVisible(false);
      
       

   }

   /**
    * Same setup as the name-only constructor, with an initial position passed to the superclass.
    */
   public NodoDeEmplazamiento (final String nombreSimple, int x, int y, final IReglaDeContenimiento reglaDeContenimiento)
   {
      super (nombreSimple, x,y, reglaDeContenimiento);
      contenedor.setVisible(true);
      
      super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null,this);
      
      SlotDeEstructura.setVisible(false);
      SlotDeComportamiento.setVisible(false);
   }

    
  /**
   * Builds both face polygons from the current position and size with a fixed depth of 4; for
   * x=10, y=20, ancho=100, alto=50 the top face is 10,20 14,16 114,16 110,20 and the right face is
   * 114,16 110,20 110,70 114,66.
   */
  private void crear3D () {
      final int fondo = 4;

      // New arrays on every call, so the faces exist even when the transient fields were left null
      // by Java deserialization.
      arriba = new int[8];
      arriba[0] = posicionX;
      arriba[1] = posicionY;
      arriba[2] = posicionX + fondo;
      arriba[3] = posicionY - fondo;
      arriba[4] = posicionX + fondo + ancho;
      arriba[5] = posicionY - fondo;
      arriba[6] = posicionX + ancho;
      arriba[7] = posicionY;

      derecha = new int[8];
      derecha[0] = posicionX + fondo + ancho;
      derecha[1] = posicionY - fondo;
      derecha[2] = posicionX + ancho;
      derecha[3] = posicionY;
      derecha[4] = posicionX + ancho;
      derecha[5] = posicionY + alto;
      derecha[6] = posicionX + ancho + fondo;
      derecha[7] = posicionY + alto - fondo;
   }
   

    @Override
	protected void sombrear(GC pintor, int profundidad) {
	    final int anchisimo = posicionX + ancho;
	    final int altisimo = posicionY + alto;
	    
        final int [] xys = new int [6];
        final int py1 = altisimo + profundidad;

        xys [0] = posicionX + profundidad;
        xys [1] = py1;
        xys [2] = anchisimo;
        xys [3] = py1;
        xys [4] = anchisimo + 4;
        xys [5] = py1 - 4;       
        
        pintor.drawPolyline (xys);
	}

    @Override
    protected void rellenar (GC pintor, boolean aColor) {
		// Fills only when drawing in colour and the element is marked as filled; otherwise nothing
		// is painted and no colour is created.
		if (aColor && isRellenado () ) {
			final Color cPizarra = LandF.SWT_BLANCO;
            // Fill colour built from colorDeRelleno and disposed once, after whichever branch ran.
            final Color cb = new Color (null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);

            if (isDegradado())
            {
          	   // Saves the GC state that the pattern fill changes, so it can be restored before
          	   // the faces are filled with a plain background.
          	   Object [] GCDataAnterior = sacarGCData (pintor);

          	   int mitad =posicionX + (ancho / 2);
             // Both pattern points share the horizontal centre, so the gradient runs vertically
             // from white at the top edge to the fill colour at the bottom.
             Pattern patron = new Pattern (Display.getCurrent() , mitad, posicionY, mitad, posicionY + alto, cPizarra, cb);	
             
             	pintor.setBackgroundPattern(patron);
				pintor.fillRectangle (posicionX, posicionY, ancho, alto);
				patron.dispose();
				
				reestablecerGCData (pintor, GCDataAnterior);
				
				
				// The 3D faces get the flat fill colour rather than the gradient, and the previous
				// background is put back afterwards.
				final Color cba = pintor.getBackground();
	            pintor.setBackground(cb);
	
	            pintor.fillPolygon(arriba);
	            pintor.fillPolygon(derecha);
	            pintor.setBackground(cba);
            }
            else
            {
            	 final Color cba = pintor.getBackground();
                pintor.setBackground(cb);
				pintor.fillRectangle (posicionX, posicionY, ancho, alto);
                pintor.fillPolygon(arriba);
                pintor.fillPolygon(derecha);
                pintor.setBackground(cba);	
            }
         
            cb.dispose ();
         }         
    	}

    private void dibujarNodoDeEmplazamiento(GC pintor, IPizarra pizarra, boolean aColor)
    {
      // Two shadow passes, dark at depth 1 and then light at depth 2, with the foreground restored
      // afterwards.
      if (isSombreado()) {
		final Color cfa = pintor.getForeground();
		pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
		sombrear(pintor, 1);
		pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
		sombrear(pintor, 2);
		pintor.setForeground(cfa);
      }

      // Must run before rellenar and the outline, because both read arriba and derecha.
      crear3D();

      // Fill comes before the outline so the outline stays visible on top of it.
      rellenar(pintor, aColor);

      if (isCortoneado())
      {
         final Color cfa = pintor.getForeground();
         final Color cf = new Color (null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
         // In monochrome mode the outline keeps the GC's current foreground; the contour colour is
         // still created and then disposed.
         if (aColor) {
            pintor.setForeground(cf);
         }
         pintor.drawRectangle(posicionX, posicionY, ancho, alto);
         pintor.drawPolygon(arriba);
         pintor.drawPolygon(derecha);
         pintor.setForeground(cfa);
         cf.dispose();
      }
    }
       
    
    
    protected void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor)
    {    	         
      dibujarNodoDeEmplazamiento(pintor, pizarra, aColor);
    }
    
    private void iniciarCalculos (GC pintor)
    {
        // Resets the running text height to 0, and the container computes its rectangle from the
        // current top y.
        this.altoAcumulado = 0;        
        
		contenedor.calcularDimensionDelRectangulo(this.posicionY);

    }
    

    private void dibujarConCompartimiento (final GC pintor, final IPizarra pizarra, final boolean aColor, Object token)
    {
		iniciarCalculos(pintor);
		// The height used by the text lines becomes the new running height.
		altoAcumulado = dibujarTextos(pintor, pizarra, aColor);

    	dibujarContenedor(pintor, pizarra, aColor, token, true);
    }
    

	/**
	 * Draws texts and container first, then the superclass drawing with a null token, so the token
	 * given here reaches only the container.
	 */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
    {
    	dibujarConCompartimiento(pintor, pizarra, aColor, token);
    	
    	super.dibujar(pintor, pizarra, aColor, null);
    }
    
   /**
    * Returns the behaviour slot, which both constructors hide.
    */
   public Compartimiento getCompartimientoDeOperaciones()
   {
      return this.SlotDeComportamiento;
   }

	
	/**
	 * Builds the element's popup menu on the given SWT menu; nodo must be a Nodo, or the cast
	 * throws ClassCastException.
	 */
	public void presentarMenu (final Object nodo, final Menu popupmenu, final MouseEvent e)
	{
		new MenuDeNodoDeEmplazamiento ((Nodo)nodo, popupmenu, e);
	}
	

	
	@Override
	protected int getOpcionesPresentablesDelDialogo () {
			 return 11265;
		 }
		 
	@Override
	protected DialogoDeClasificador crearDialogo ( final IPizarra pizarra, final Object nodo, final int opciones) {
		 return new DialodoDeNodoDeEmplazamiento(new Shell(), 0, (Nodo)nodo, pizarra);
	 }
	
	
	/**
	 * The location path is the same as the name path.
	 */
	public String getRutaDeUbicacion ()
	{
		return getRutaDelNombre();
	}


	public ITrazadorRastreador getTrazadorRastreador()
	{
		return trazadorRastreador;
	}


	public void setTrazadorRastreador(ITrazadorRastreador trazadoRastreador) {
		this.trazadorRastreador = trazadoRastreador;
	}
	
	

	/**
	 * After the superclass handling, starts the tracker only when one is set, this element is
	 * selected, its name line is not, and the container reports no work in progress for it.
	 */
	public void mouseDoubleClick(final MouseEvent e)
	{
		super.mouseDoubleClick(e);

		if ((trazadorRastreador != null) && isEscogido() &&
				(!nombre.isEscogido())
				 && (! contenedor.tieneTrabajoEnCurso(this)) )
		{
			trazadorRastreador.trazar();
		}
	}
  
 }
