/*
 * Draws a part as a plain rectangle sized by its text: the height is a fixed 16 pixels plus the
 * stereotype and tagged-value lines. The name is shown either routed or simple. dibujar lays out
 * and paints the box, then the stereotype lines, then the name, and then runs the superclass
 * drawing with a null token. The container and both compartment slots stay hidden, and the popup
 * menu gets no entries.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeParte;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;



 public class Parte 
 extends AParte
 {

	
	static final long serialVersionUID = 1705197206;
	
	/**
	 * Base height in pixels, before the stereotype lines are added.
	 */
	private static final int ALTO_DE_PARTE = 16;



    /**
     * Hides the container and both slots, and installs a lower-right corner resizer.
     */
    public Parte (final String nombre, final IReglaDeContenimiento reglaDeContenimiento)
    {
		super(nombre, reglaDeContenimiento);
		
		contenedor.setVisible(false);
	      
    	SlotDeEstructura.setVisible(false);
    	SlotDeComportamiento.setVisible(false);

    			super.redimensionador = 
    					new RedimensionadorEsquineroDerechoInferiror(null,this);

    }

  

	@Override
	protected DialogoDeClasificador crearDialogo(IPizarra pizarra, Object nodo, int opciones)
	{
		return new  DialogoDeParte (new Shell(), 0, (Nodo)nodo, pizarra); 
	}
			
	@Override
	protected int getOpcionesPresentablesDelDialogo() {
		
		return 8193;
		
	}
	
	
    /**
     * Adds no entries to the popup menu.
     */
    public void presentarMenu (final Object ev, Menu menu, final MouseEvent e) {
	}



	/**
	 * Shadow, fill, then outline in that order; the outline is a single rectangle with no 3D
	 * faces, drawn in the contour colour only in colour mode.
	 */
	protected void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor)
   {
	      if (isSombreado()) {
	         final Color cfa = pintor.getForeground();
	         pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
	         sombrear(pintor, 1);
	         pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
	         sombrear(pintor, 2);
	         pintor.setForeground(cfa);
	      }
	
	      rellenar(pintor, aColor);
	
	      if (isCortoneado()) {
	          final Color cfa = pintor.getForeground();
	          final Color cf = new Color (null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
	          if (aColor) {
	             pintor.setForeground(cf);
	          }
	          pintor.drawRectangle(this.posicionX, this.posicionY, this.ancho, this.alto);
	          pintor.setForeground(cfa);
	          cf.dispose();
	      }
   }
	
   /**
    * Sets both heights to 16, measures the stereotype and tagged-value lines, and stores and
    * returns their height plus 16; lines measuring 14 pixels give alto 30, while altoAcumulado
    * stays 16.
    */
   protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado (GC pintor, int lineaDelTexto) {
	  
	   this.altoAcumulado = Parte.ALTO_DE_PARTE;
	   this.alto = Parte.ALTO_DE_PARTE;
	   final int altoDelNombre = calcularAlturaDelVectorDeLineasDeTexto (pintor, this.estereotipoValorRotulado, 1 ) + this.altoAcumulado;
      this.alto = altoDelNombre;
      return altoDelNombre;
   }

	
	
	
    private void iniciarCalculos(GC pintor)
    {
    	altoAcumulado = 0;
    	
    	contenedor.calcularDimensionDelRectangulo(this.posicionY);
    }
    
    
    private void dibujarConCompartimiento (final GC pintor, final IPizarra pizarra, final boolean aColor, Object token)
    {
    	iniciarCalculos(pintor);

	    	// The displayed name is the routed one when routing is on, otherwise the simple name.
	    	this.nombre.setTexto (
	    			this.isEnrutadoElNombre() ? 
	 						this.getNombreEnrutado() : this.nombreSimple);
	      
	      this.darMaximoAncho(pintor);
	      
	      // The height must be known before hacerDibujo paints the box.
	      darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(pintor, 1);
	
	      // The box is painted before the texts so the fill does not cover them.
	      this.hacerDibujo(pintor, pizarra, aColor);
	
	      darMaximoAncho(pintor);
	     // Leaves the running height at 8, since the height step above set it to 16.
	     this.altoAcumulado -= 8;
	      
	      dibujarTextos(this.estereotipoValorRotulado, pintor, pizarra, aColor, true);

	      // dibujarTextos takes a list, so the single name line is wrapped in one.
	      final java.util.List<LineaDeTexto> nombreL = new ArrayList<LineaDeTexto>();
			nombreL.add(nombre);
	      
			dibujarTextos(nombreL, pintor, pizarra, aColor, true);
    }
    
    
	/**
	 * Lays out and paints the part, then runs the superclass drawing with a null token.
	 */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
    {
    	dibujarConCompartimiento (pintor, pizarra, aColor, token);
    	
    	super.dibujar(pintor, pizarra, aColor, null);
    }

}
