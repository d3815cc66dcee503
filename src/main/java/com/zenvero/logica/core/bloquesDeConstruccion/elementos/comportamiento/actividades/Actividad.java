/*
 * Draws an activity as a pill-shaped rounded rectangle on an SWT GC and sizes it to fit its name.
 * The constructors hide the structure slot, the behavior slot and the container, which the AParte
 * base would otherwise show, and they install a bottom-right corner resizer. dibujar first resets
 * the accumulated height and draws the texts, then hands over to the base drawing. hacerDibujo
 * paints, in order, the shadow, the fill from rellenar and the outline. Activities open their own
 * dialog, show no popup menu and ignore drag requests, though they still keep the dragged flag.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.TActividad;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.actividades.DialogoDeActividad;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IArrastrable;
import fGrafico.IPizarra;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Actividad extends AParte implements TActividad, IArrastrable
{
	static final long serialVersionUID = 1705197206;

	/**
	 * Vertical padding in pixels, applied once above the text and once more by
	 * asegurarUnMinimoAlto.
	 */
	private static final int ESPACIO_ARRIBA_ABAJO = 6;
	
	/**
	 * Constructor de actividades.
	 * 
	 * @param elNombre Nombre de la actividad.
	 * @param reglaDeContenimiento Regla de contenimiento.
	 */
	public Actividad(String elNombre, IReglaDeContenimiento reglaDeContenimiento)
	{
		super(elNombre, reglaDeContenimiento);
		SlotDeEstructura.setVisible(false);
		SlotDeComportamiento.setVisible(false);
		contenedor.setVisible(false);
		super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null, this);
	}
	
	/**
	 * Constructor de actividades.
	 * 
	 * @param elNombre Nombre de la actividad.
	 * @param x Coordenada X
	 * @param y Coordenada Y
	 * @param reglaDeContenimiento Regla de contenimiento.
	 */
	public Actividad(String elNombre, int x, int y, IReglaDeContenimiento reglaDeContenimiento)
	{
		super(elNombre, x, y, reglaDeContenimiento);
		SlotDeEstructura.setVisible(false);
		SlotDeComportamiento.setVisible(false);
		contenedor.setVisible(false);
		super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null, this);
	}
	
	/**
	 * Fills only when drawing in color and the element is marked as filled. Arc width and height
	 * both equal alto, so the ends come out as full half-circles. Each Color and Pattern created
	 * here is disposed before returning.
	 */
	protected void rellenar(GC g, boolean color)
	{
		if ((color) && (isRellenado()))
		{
			Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
			
			if (isDegradado())
			{
				// The GC state is saved before the background pattern is set and restored
				// afterwards, so the gradient does not carry over into later drawing.
				Object[] GCDataAnterior = this.sacarGCData(g);
				int mitad = posicionX + (ancho / 2);
				// Vertical gradient along the center column, from white at the top edge to the
				// fill color at the bottom edge.
				Pattern patron = new Pattern(null, mitad, posicionY, mitad, posicionY + alto, LandF.SWT_BLANCO, cb);
				g.setBackgroundPattern(patron);
				g.fillRoundRectangle(posicionX, posicionY, ancho, alto, alto, alto);
				patron.dispose();
				this.reestablecerGCData(g, GCDataAnterior);
			}
			else
			{
				Color cba = g.getBackground();
				g.setBackground(cb);
				g.fillRoundRectangle(posicionX, posicionY, ancho, alto, alto, alto);
				g.setBackground(cba);
			}
			
			cb.dispose();
		}
	}
	
	protected void hacerDibujo(GC g, IPizarra p, boolean color)
	{
		// Two offset fills, light at +3 and dark at +2, are painted before the body so the body
		// covers all but their lower-right edges.
		if (isSombreado())
		{
			Color cba = g.getBackground();
			g.setBackground(LandF.SWT_SOMBRA_CLARA);
			g.fillRoundRectangle(posicionX + 3, posicionY + 3, ancho, alto, alto, alto);
			g.setBackground(LandF.SWT_SOMBRA_OSCURA);
			g.fillRoundRectangle(posicionX + 2, posicionY + 2, ancho, alto, alto, alto);
			g.setBackground(cba);
		}
		
		rellenar(g, color);
		
		if (isCortoneado())
		{
			Color cfa = g.getForeground();
			Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
			// In monochrome mode the outline keeps the GC's current foreground instead of the
			// contour color.
			if (color) g.setForeground(cf);
			g.drawRoundRectangle(posicionX, posicionY, ancho, alto, alto, alto);
			g.setForeground(cfa);
			cf.dispose();
		}
	}
	
	private void asegurarUnMinimoAlto()
	{
		alto += ESPACIO_ARRIBA_ABAJO;
	}
	
	/**
	 * Height is text height plus one padding, and asegurarUnMinimoAlto then adds a second padding
	 * to alto only. For example, with 30 px of text the method returns 36 while alto becomes 42.
	 */
	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC g, int offsetDelNombre)
	{
		altoAcumulado = ESPACIO_ARRIBA_ABAJO;
		alto = ESPACIO_ARRIBA_ABAJO;
		int altoDelNombre = this.calcularAlturaDelVectorDeLineasDeTexto(g, estereotipoValorRotulado, this.calcularNumeroDeLineasDeTexto(g, nombre)) + altoAcumulado;
		alto = altoDelNombre;
		this.asegurarUnMinimoAlto();
		return altoDelNombre;
	}
	
	private void iniciarCalculos(GC g)
	{
		altoAcumulado = 0;
	}
	
	/**
	 * altoAcumulado has to be reset before the texts are drawn, because text layout accumulates
	 * into it.
	 */
	private void dibujarConCompartimiento(GC g, IPizarra p, boolean color, Object token)
	{
		this.iniciarCalculos(g);
		this.dibujarTextos(g, p, color);
	}
	
	public void dibujar(GC g, IPizarra p, boolean color, Object token)
	{
		this.dibujarConCompartimiento(g, p, color, token);
		super.dibujar(g, p, color, null);
	}

	/**
	 * Returns the behavior slot even though the constructors hide it.
	 */
	public Compartimiento getCompartimientoDeOperaciones()
	{
		return SlotDeComportamiento;
	}
	
	public void presentarMenu(Object nodo, Menu popupmenu, MouseEvent e)
	{
	}
	
	/*
	 * <overriding>
	 */
	protected int getOpcionesPresentablesDelDialogo()
	{
		// Fixed set of option flags passed to the shared dialog logic.
		return 11265;
	}

	/*
	 * <overriding>
	 */
	protected DialogoDeClasificador crearDialogo(IPizarra p, Object nodo, int opciones)
	{
		// Opens the activity dialog on a fresh Shell and casts nodo to Nodo, so callers must pass
		// a Nodo.
		return new DialogoDeActividad(new Shell(), 0, (Nodo)nodo, p);
	}
	
	public String getRutaDeUbicacion()
	{
		return this.getRutaDelNombre();
	}
	
	public void arrastrar(int px, int py, IPizarra p)
	{
		// Las actividades no se arrastran.
	}
	
	public boolean isArrastrado()
	{
		return arrastrado;
	}
	
	public void setArrastrado(boolean arrastrado)
	{
		this.arrastrado = arrastrado;
	}
}
