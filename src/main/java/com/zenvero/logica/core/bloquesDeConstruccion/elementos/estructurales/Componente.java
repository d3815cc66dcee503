/*
 * Draws a diagram element with SWT and keeps its implementations, tracer and organizer. A paint
 * pass runs dibujar: it resets the accumulated height, sizes the container from the top edge,
 * draws the texts and container, then adds a small top-right icon in classifier format or two
 * small rectangles on the left edge otherwise, and finally calls the base drawing. The box itself
 * (shadow, fill, outline) comes through hacerDibujo. Double-clicks can start the tracer, and
 * organizar hands the element to an organizer that must be set beforehand.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizable;
import com.fGrafico.logica.patrones.proximity.separador.IOrganizador;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeComponente;
import com.zenvero.presentacion.menus.estructurales.MenuDeComponente;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Componente extends AParte implements IOrganizable, IContenedorDeTrazadorRastreador
{

	static final long		serialVersionUID	= 1705197206;
	private boolean			formatoClaificador	= false;
	/**
	 * Raw list that the getter hands out and the setter replaces by reference.
	 */
	List implementaciones;
	ITrazadorRastreador		trazadorRastreador;
	/**
	 * Transient, so it is not serialized; after deserialization setOrganizador must run again
	 * before organizar is called.
	 */
	transient IOrganizador	organizador;

	// constructor
	public Componente(String nombreSimple, IReglaDeContenimiento rdc)
	{
		super(nombreSimple, rdc);
		// The container starts visible and both slots hidden, so the height calculation counts the
		// container but not SlotDeEstructura.
		this.contenedor.setVisible(true);
		this.implementaciones = new Vector();

		this.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null, this);

		this.SlotDeEstructura.setVisible(false);
		this.SlotDeComportamiento.setVisible(false);
	}

	public Componente(String nombreSimple, int x, int y, IReglaDeContenimiento rdc)
	{
		super(nombreSimple, x, y, rdc);
		this.contenedor.setVisible(true);
		this.implementaciones = new ArrayList();

		this.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null, this);

		this.SlotDeEstructura.setVisible(false);
		this.SlotDeComportamiento.setVisible(false);
	}

	// icono de componente en la esquina superior derecha
	private void dibujarComponentico(GC pintor)
	{
		if (this.perfil == null) {
			// An 8x10 box 11 px left of the right edge, with two 6 px bars starting 2 px further
			// left; with posicionX 0 and ancho 100 the box spans x 89 to 97 and the bars x 87 to
			// 93.
			pintor.drawRectangle(posicionX + ancho - 11, posicionY + 3, 8, 10);
			pintor.drawLine(posicionX + ancho - 13, posicionY + 6, posicionX + ancho - 7, posicionY + 6);
			pintor.drawLine(posicionX + ancho - 13, posicionY + 9, posicionX + ancho - 7, posicionY + 9);
		}

	}

	private void dibujarComponente(GC pintor, IPizarra lienzo, boolean aColor)
	{
		// Sombreado
		if (isSombreado()) {
			// The dark shadow is drawn with argument 1 and the light one with 2, and the saved
			// foreground is restored so later strokes keep their colour.
			Color cfa = pintor.getForeground();
			pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
			this.sombrear(pintor, 1);
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			this.sombrear(pintor, 2);
			pintor.setForeground(cfa);
		}
		// relleno
		this.rellenar(pintor, aColor);

		// conturneo
		if (isCortoneado())
		{
			Color cfa = pintor.getForeground();
			// A fresh Color is built from the outline RGB on each paint and disposed at the end,
			// since an SWT Color holds a native resource.
			Color cf = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
			// Without colour the outline uses whatever foreground the GC already has.
			if (aColor) pintor.setForeground(cf);
			pintor.drawRectangle(posicionX, posicionY, ancho, alto);
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	// overriden de AParte
	protected void hacerDibujo(GC pintor, IPizarra lienzo, boolean aColor)
	{
		this.dibujarComponente(pintor, lienzo, aColor);
	}

	// procero de dibujo con compartimiento
	private void iniciarCalculos(GC pintor)
	{

		// The accumulated height is cleared before the container computes its rectangle from
		// posicionY, so each paint starts from zero.
		this.altoAcumulado = 0;
		this.contenedor.calcularDimensionDelRectangulo(posicionY);

	}

	// recursos para compartimiento
	private void dibujarConCompartimiento(GC pintor, IPizarra lienzo, boolean aColor, Object token)
	{
		this.iniciarCalculos(pintor);
		// The height returned by the text drawing becomes the offset that the container drawing
		// continues from.
		this.altoAcumulado = this.dibujarTextos(pintor, lienzo, aColor);
		this.dibujarContenedor(pintor, lienzo, aColor, token, false);

	}

	// overrides de AParte
	public void dibujar(GC pintor, IPizarra lienzo, boolean aColor, Object token)
	{
		this.dibujarConCompartimiento(pintor, lienzo, aColor, token);
		if (this.isFormatoClasificador())
		{
			if (this.perfil == null) this.dibujarComponentico(pintor);
		} else
			this.rellenarYDibujarRectangulosIncrustados(pintor, aColor);

		// The base drawing runs last, over the element, and receives null rather than the caller's
		// token.
		super.dibujar(pintor, lienzo, aColor, null);

	}

	// implentacion de ICOmponente
	public List getImplementaciones()
	{
		return this.implementaciones;
	}

	public void setImplementaciones(List implementaciones)
	{
		this.implementaciones = implementaciones;
	}

	public Compartimiento getCompartimientoDeOperaciones()
	{

		return SlotDeComportamiento;
	}

	// implementacion de IPresntable
	public void presentarMenu(Object nodo, Menu popupmenu, MouseEvent e)
	{
		// The node is cast to Nodo, so any other type throws ClassCastException.
		new MenuDeComponente((Nodo) nodo, popupmenu, e);
	}

	protected int getOpcionesPresentablesDelDialogo()
	{
		return 11265;
	}

	protected DialogoDeClasificador crearDialogo(IPizarra lienzo, Object nodo, int opciones)
	{
		return new DialogoDeComponente(new Shell(), 0, (Nodo) nodo, lienzo);
	}

	public void organizar()
	{

		// Needs setOrganizador to have run first, since the organizer field is otherwise null.
		this.organizador.realizarOrganizacion(this);

	}

	public List getOrganizacion()
	{
		return null;
	}

	public void setOrganizacion(List organizacion)
	{
	}

	public void setOrganizador(IOrganizador organizador)
	{
		this.organizador = organizador;
	}

	@Override public void setRutaDelNombre(String rutaDelNombre)
	{
		this.rutaDelNombre = rutaDelNombre;

	}

	public ITrazadorRastreador getTrazadorRastreador()
	{
		return this.trazadorRastreador;
	}

	public void setTrazadorRastreador(ITrazadorRastreador tr)
	{
		this.trazadorRastreador = tr;

	}

	public void mouseDoubleClick(MouseEvent e) {

		super.mouseDoubleClick(e);

		// Tracing runs only after the base handler, and only when the element is selected, its
		// name label is not selected and the container reports no work in progress for this
		// element.
		if (this.trazadorRastreador != null && this.isEscogido() && !nombre.isEscogido() && !contenedor.tieneTrabajoEnCurso(this))
			this.trazadorRastreador.trazar();

	}

	protected void rellenarYDibujarRectangulosIncrustados(GC pintor, boolean aColor)
	{
		if (aColor && this.isRellenado())
		{
			Color cb = new Color(null, this.colorDeRelleno.r, this.colorDeRelleno.g, this.colorDeRelleno.b);
			if (this.isDegradado())
			{

				// Setting a background pattern changes the GC, so its prior data is saved here and
				// restored after filling.
				Object[] GCDataAnterior = this.sacarGCData(pintor);
				// The gradient runs vertically from white at the top edge to the fill colour at
				// the bottom, anchored at the horizontal middle.
				int mitad = posicionX + ancho / 2;
				Pattern patron = new Pattern(Display.getCurrent(), mitad, posicionY, mitad, posicionY + alto, LandF.SWT_BLANCO, cb);
				pintor.setBackgroundPattern(patron);
				// Each 12x7 rectangle is centred on the left edge; with posicionX 50 and posicionY
				// 20 they start at (44,29) and (44,43).
				pintor.fillRectangle(posicionX - 6, posicionY + 9, 12, 7);
				pintor.fillRectangle(posicionX - 6, posicionY + 23, 12, 7);
				patron.dispose();
				this.reestablecerGCData(pintor, GCDataAnterior);
			} else
			{
				Color cba = pintor.getBackground();
				pintor.setBackground(cb);
				pintor.fillRectangle(posicionX - 6, posicionY + 9, 12, 7);
				pintor.fillRectangle(posicionX - 6, posicionY + 23, 12, 7);
				pintor.setBackground(cba);

			}
			cb.dispose();

			if (isCortoneado())
			{
				Color cfa = pintor.getForeground();
				Color cf = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
				if (aColor) pintor.setForeground(cf);
				pintor.drawRectangle(posicionX - 6, posicionY + 9, 12, 7);
				pintor.drawRectangle(posicionX - 6, posicionY + 23, 12, 7);
				pintor.setForeground(cfa);
				cf.dispose();
			}
		}

	}
	 
	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC pintor)
	{
		// Both heights start at 3 px of top padding before the name lines are measured.
		this.alto = 3;
		this.altoAcumulado = 3;

		int altoDelNombre = calcularAlturaDelVectorDeLineasDeTexto(pintor, this.estereotipoValorRotulado, calcularNumeroDeLineasDeTexto(pintor, this.nombre)) + this.altoAcumulado;

		final int MINIMO_ALTO = 40;
		
		// The 40 px minimum applies only outside classifier format with the container hidden; a 25
		// px name becomes 40.
		altoDelNombre = altoDelNombre < MINIMO_ALTO && !this.isFormatoClasificador() && !this.contenedor.isVisible() ? MINIMO_ALTO : altoDelNombre;
		// Total height adds only visible parts: a 30 px name with a visible 50 px container gives
		// alto 80 and returns 30, the minimum not applying.
		this.alto = altoDelNombre + (this.SlotDeEstructura.isVisible() ? this.SlotDeEstructura.getAlto() : 0) + (this.contenedor.isVisible() ? this.contenedor.getAlto() : 0);
		return altoDelNombre;
	}

	
	/**
	 * Chooses between the top-right icon and the left-edge rectangles in dibujar, and turns off
	 * the minimum name height.
	 */
	public void setFormatoClasificador(boolean formato) 
	{
		formatoClaificador = formato;
	}

	public boolean isFormatoClasificador() 
	{
		return formatoClaificador;
	}
		

}
