/*
 * Models a state drawn as a rounded rectangle: a name area, a compartment over the activity list,
 * one over the transition list, and a nested sub-board that starts hidden. dibujar runs
 * dibujarConCompartimiento, which reaches dibujarEstado, then the superclass drawing.
 * dibujarEstado first resets measurements in iniciarCalculos, then draws the texts, both
 * compartments, and either the sub-board or a small marker, and redraws the outline last. Heights
 * and offsets are passed between these steps through the shared fields altoAcumulado, alto and the
 * position fields.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.api.uml.TEstado;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes.FirmaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.componentes.FirmaDeActividad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.estados.DialogoDeEstado;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IArrastrable;
import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Estado extends AParte implements TEstado, IArrastrable 
{
	static final long serialVersionUID = 1705197206;

	/**
	 * This list object is handed to the behavior compartment in the constructor; setTransiones
	 * only swaps this field.
	 */
	protected List<FirmaDeTransicion> transiciones = new ArrayList<FirmaDeTransicion>();
	protected List<FirmaDeActividad> actividades = new ArrayList<FirmaDeActividad>();
	/**
	 * Arc width and height shared by fill, shadow, outline and the sub-board's border.
	 */
	private static final int TAMANO_DE_REDONDEO_DEL_BORDE = 24;

	public Estado(String nombreSimple, IReglaDeContenimiento reglaDeContenimiento)
	{
		super(nombreSimple, reglaDeContenimiento);

		SlotDeEstructura = new Compartimiento(actividades);
		
		SlotDeEstructura.setContornoDibujable(false);
		SlotDeEstructura.setElementoVisualEnElQueEstaContenido(this);
		
		SlotDeComportamiento = new Compartimiento(transiciones);

		SlotDeComportamiento.setContornoDibujable(false);
		SlotDeComportamiento.setElementoVisualEnElQueEstaContenido(this);

		// The sub-board's visibility decides both whether its height counts in alto and whether it
		// is drawn.
		contenedor = new Pizarrita(this, null, reglaDeContenimiento);
		contenedor.setElementoVisualEnElQueEstaContenido(this);
		contenedor.setVisible(false);

		contenedor.setRedondeoDelBorde(TAMANO_DE_REDONDEO_DEL_BORDE); 
		
		super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null, this);

	}

	/**
	 * x and y are not used; position comes only from inherited fields.
	 */
	public Estado(
			String nombreSimple,
			int x,
			int y,
			IReglaDeContenimiento reglaDeContenimiento)
	{
		this(nombreSimple, reglaDeContenimiento);
	}

	protected void rellenar(GC a_pintor, boolean a_aColor)
	{
		// Fills only when drawing in color and filling is enabled; the Color made here is disposed
		// at the end of this block.
		if(a_aColor && this.isRellenado())
		{
			Color cb = new Color(null, this.colorDeRelleno.r, this.colorDeRelleno.g, this.colorDeRelleno.b);
			if(isDegradado())
			{
				// Vertical gradient along the center line, white at the top edge to the fill color
				// at the bottom edge.
				Pattern patron = new Pattern(Display.getCurrent(), posicionX+ancho/2, posicionY, posicionX+ancho/2, posicionY+alto, LandF.SWT_BLANCO, cb);
	
			    a_pintor.setBackgroundPattern(patron);
			    a_pintor.fillRoundRectangle(posicionX,posicionY, ancho, alto, TAMANO_DE_REDONDEO_DEL_BORDE, TAMANO_DE_REDONDEO_DEL_BORDE);
			    // The pattern is unset on the GC before it is disposed.
			    a_pintor.setBackgroundPattern(null);
			    patron.dispose();
			}
			else
			{
				Color cba = a_pintor.getBackground();
				a_pintor.setBackground(cb);
				a_pintor.fillRoundRectangle(posicionX,posicionY, ancho, alto, TAMANO_DE_REDONDEO_DEL_BORDE, TAMANO_DE_REDONDEO_DEL_BORDE);
				a_pintor.setBackground(cba);
			}

			cb.dispose();	
		}
	}

	protected void sombrear(GC a_pintor, int a_repr)
	{
		a_pintor.fillRoundRectangle(posicionX + a_repr, posicionY + a_repr, ancho, alto, TAMANO_DE_REDONDEO_DEL_BORDE, TAMANO_DE_REDONDEO_DEL_BORDE);
	}

	protected void hacerDibujo(GC a_pintor, IPizarra a_pizarra, boolean a_aColor)
	{
		// Two passes: light shadow offset by 3, then dark shadow offset by 2 over it, leaving a
		// one-pixel light rim; the previous background is restored afterwards.
		if (this.isSombreado())
		{
			Color cba = a_pintor.getBackground();
			a_pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
			sombrear(a_pintor, 3);
			a_pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
			sombrear(a_pintor, 2);
			a_pintor.setBackground(cba);
		}

		rellenar(a_pintor, a_aColor);
		
		
		if (this.isCortoneado())
		{
			Color cfa = a_pintor.getForeground();
		    Color cf  = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
			// In monochrome the outline uses the GC's current foreground.
			if(a_aColor) 
				a_pintor.setForeground(cf);
			a_pintor.drawRoundRectangle(posicionX,posicionY, ancho, alto, TAMANO_DE_REDONDEO_DEL_BORDE, TAMANO_DE_REDONDEO_DEL_BORDE);
			a_pintor.setForeground(cfa);
			cf.dispose();	
		}
	}


	/**
	 * altoAcumulado is set to 3 and the name height is the text height plus 3; alto then adds both
	 * compartments and, if visible, the sub-board. Example: text 15 gives 18; compartments 20 and
	 * 30 with a hidden sub-board give alto 68.
	 */
	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC a_pintor, int a_AnchoDelOffiset)
	{
		altoAcumulado = 3;

		alto = 3;

		int altoDelNombre =
			calcularAlturaDelVectorDeLineasDeTexto(
				a_pintor,
				estereotipoValorRotulado,
				1)
				+ altoAcumulado;

		alto =
			altoDelNombre
				+ SlotDeEstructura.getAlto()
				+ SlotDeComportamiento.getAlto()				
				+ (contenedor.isVisible() ? contenedor.getAlto() : 0);

		return altoDelNombre;
	}

	protected void iniciarCalculos(GC a_pintor)
	{
		altoAcumulado = 0;
		// Compartment inset is 16 when characteristics show icons, otherwise 10.
		SlotDeEstructura.calcularDimensionDelRectangulo(a_pintor, posicionY, AClasificador.isCaracteristicaIconizable() ? 16  : 10);
		SlotDeComportamiento.calcularDimensionDelRectangulo(a_pintor, posicionY, AClasificador.isCaracteristicaIconizable() ? 16  : 10);
		contenedor.calcularDimensionDelRectangulo(posicionY);
	}

	protected void dibujarDivision(GC a_pintor)
	{
		// Separator sits one pixel above the current accumulated offset.
		a_pintor.drawLine(
				posicionX,
				posicionY + altoAcumulado - 1,
				posicionX + ancho,
				posicionY + altoAcumulado - 1);

	}

	protected void dibujarConCompartimiento(
			GC a_pintor,
			IPizarra a_pizarra,
			boolean a_aColor,
			Object a_info)
	{

		dibujarEstado(a_pintor,	a_pizarra,a_aColor,a_info);
	}

	private void redibujarRectanguloConBordesRedondos(GC a_pintor,IPizarra a_pizarra,boolean a_aColor,Object a_info)
	{
		// Only when the sub-board is shown and outlining is on, the outline is drawn again after
		// everything else so it lies on top.
		if (contenedor.isVisible() && isCortoneado())
		{
			Color cfa = a_pintor.getForeground();
		    Color cf  = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
			if(a_aColor) 
				a_pintor.setForeground(cf);
			
			a_pintor.drawRoundRectangle(posicionX,posicionY, ancho, alto, TAMANO_DE_REDONDEO_DEL_BORDE, TAMANO_DE_REDONDEO_DEL_BORDE);
			a_pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	protected void dibujarEstado(GC a_pintor, IPizarra a_pizarra,boolean a_aColor,Object a_info)
	{

		// Must run first: it zeroes altoAcumulado and sizes the compartments before the texts use
		// them.
		iniciarCalculos(a_pintor);
		
		
		// The text drawing's return value becomes the vertical offset for the compartments; each
		// compartment is expanded only when unfolded and holding graphs.
		altoAcumulado = dibujarTextos(a_pintor, a_pizarra, a_aColor);

		dibujarEstructura(a_pintor,
			a_pizarra,a_aColor,
			posicionX,
			posicionY + altoAcumulado,
			false,
			SlotDeEstructura.isDesplegado() && SlotDeEstructura.tieneGrafos());

		dibujarComportamiento(a_pintor,	a_pizarra, a_aColor,
			posicionX,
			posicionY + altoAcumulado,
			false,
			SlotDeComportamiento.isDesplegado() && SlotDeComportamiento.tieneGrafos());

		if (contenedor.isVisible())
		{
			dibujarContenedor(a_pintor,	a_pizarra, a_aColor, a_info,true);
		}
		else
		{
			// Hidden but non-empty sub-board: two 7x4 rounded links joined by a short line, placed
			// from ancho-23 to ancho-4 and 6 pixels above the bottom edge.
			if (contenedor.tieneGrafosContenidos())
			{
				a_pintor.drawRoundRectangle(posicionX + ancho - 23, posicionY + alto - 6, 7, 4,2,2);
				a_pintor.drawLine(posicionX + ancho - 16,posicionY + alto - 4, posicionX + ancho - 12, posicionY + alto - 4);
				a_pintor.drawRoundRectangle(posicionX + ancho - 11, posicionY + alto - 6, 7, 4,2,2);
			}
		}	
		
		redibujarRectanguloConBordesRedondos(a_pintor,a_pizarra, a_aColor, a_info);
		
	}

	
	
	public void dibujar(GC a_pintor, IPizarra a_pizarra, boolean a_aColor,Object a_info)
	{
		dibujarConCompartimiento(a_pintor, a_pizarra,a_aColor, a_info);
		// The superclass drawing always gets null as info.
		super.dibujar(a_pintor, a_pizarra,a_aColor,null);
	}
	
	public Compartimiento getCompartimientoDeOperaciones()
	{
		return SlotDeComportamiento;
	}


    public void presentarMenu(Object a_nodo, Menu popupmenu, MouseEvent e) {
    }

	protected int getOpcionesPresentablesDelDialogo() {
		return 16129;
	}
	
	protected DialogoDeClasificador crearDialogo(IPizarra a_pizarra, Object a_nodo, int opciones)
	{
		// A new Shell is created for each dialog; the options argument is not passed on.
		return new DialogoDeEstado(new Shell(), 0, (Nodo)a_nodo, a_pizarra);
	}

	/**
	 * Scans the behavior list and returns the last entry whose signature is marked chosen, or null
	 * if none or the list is empty; every entry is cast to IOperacion, LineaDeTexto and Operacion.
	 */
	public Operacion getOperacionEscogida()
	{
		Operacion operacion = null;
		for (int i = 0; i < getComportamiento().size(); i++)
		{
			if (((LineaDeTexto)((IOperacion)getComportamiento().get(i)).getFirma()).isEscogido())
				operacion = (Operacion)getComportamiento().get(i);
		}
		return operacion;
	}

	public String getRutaDeUbicacion()
	{
		return getRutaDelNombre();
	}

	public List<FirmaDeActividad> getActividades() {
		return actividades;
	}

	public void setActividades(List<FirmaDeActividad> actividades) {
		this.actividades = actividades;
	}

	public List<FirmaDeTransicion> getTransiones() {
		return transiciones;
	}

	public void setTransiones(List<FirmaDeTransicion> transiones) {
		this.transiciones = transiones;
	}

	/**
	 * Dragging changes nothing here; only the dragged flag below is tracked.
	 */
	@Override
	public void arrastrar(int universoPosX, int universoPosY,IPizarra pizarra) 
	{
		

	}

	@Override
	public boolean isArrastrado() 
	{
		return arrastrado;
	}

	@Override
	public void setArrastrado(boolean a_bool) 
	{
		arrastrado = a_bool;
	}

	
	
	
}
