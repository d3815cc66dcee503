/*
 * Models a UML collaboration drawn as a dashed-outline ellipse on an SWT canvas, extending the
 * classifier base with an optional occurrence prefix on its name and a hook to a tracer. Drawing
 * runs from dibujar to dibujarConCompartimiento, which resets the layout and calls dibujarTextos.
 * That method sizes the height, paints the ellipse through hacerDibujo and writes the stereotype
 * and name lines, after which the container and then the superclass drawing follow. The geometry
 * helpers widen the box by the offsets from Dibujo.calcularDiferenciasEnXYDeElepiseExterna so it
 * covers the outer ellipse. A double-click on a selected collaboration can hand off to an attached
 * tracer.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.TColaboracion;
import com.librerias.Dibujo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeColaboracion;
import com.zenvero.presentacion.menus.estructurales.MenuDeColaboracion;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Colaboracion extends AClasificador implements
		TColaboracion, IContenedorDeTrazadorRastreador {

	static final long serialVersionUID = 1705197205;

	/**
	 * Values kept in patronizada and passed to the collaboration dialog when it is built.
	 */
	public static int	CON_PATRON					=	1;
	public static int	SIN_PATRON					=	2;

	/**
	 * Starts as SIN_PATRON and changes only through setPatronizada.
	 */
	private int			patronizada					=	SIN_PATRON;
	/**
	 * Empty means no prefix; a non-empty value puts "ocurrencia:" before the simple name when it
	 * is shown.
	 */
	String				ocurrencia					=	"";

	/**
	 * Null until setTrazadorRastreador is called; mouseDoubleClick checks for null before using
	 * it.
	 */
	ITrazadorRastreador	trazadorRastreador;

	// constructores
	public Colaboracion(String nombreSimple, IReglaDeContenimiento rdc) {
		this(nombreSimple, 0, 0, rdc);
	}

	public Colaboracion(String nombreSimple, int x, int y,
			IReglaDeContenimiento rdc) {
		this(nombreSimple, x, y, true, rdc);
	}

	public Colaboracion(String nombreSimple, int x, int y, boolean trazoContinuo, IReglaDeContenimiento rdc) {

		// Default size is 45 by 25.
		this(nombreSimple, x, y, 45, 25, trazoContinuo, rdc);

	}

	public Colaboracion(String nombreSimple, int x, int y, int ancho, int alto, boolean trazoContinuo, IReglaDeContenimiento rdc) {

		super(nombreSimple, rdc);

		this.posicionX = x;
		this.posicionY = y;
		this.ancho = ancho;
		this.alto = alto;

		this.contenedor.setVisible(true);
		// The bottom-right corner handle resizes this element.
		this.redimensionador = new RedimensionadorEsquineroDerechoInferiror(
				null, this);

		// Only the container compartment stays visible, so the structure and behaviour slots take
		// no space in the layout.
		this.SlotDeEstructura.setVisible(false);
		this.SlotDeComportamiento.setVisible(false);

	}

	public Color crearColorDeFinDeDegradado() {
		int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho,
				this.alto);
		// The fraction runs from the outer ellipse's top to the bottom of the inner box, so the
		// gradient color at that point is found. For example, with alto 25 and a vertical offset
		// of 5 it is 30/35 ≈ 0.857, and a white channel of 255 against a fill of 55 becomes 255 -
		// 171 = 84.
		float porcion = (float) (difXY[1] + getAlto())
				/ (this.getAlto() + 2 * difXY[1]);
		com.apariencia.Color c = this.getColorDeRelleno();
		int r = LandF.SWT_BLANCO.getRed();
		int g = LandF.SWT_BLANCO.getGreen();
		int b = LandF.SWT_BLANCO.getBlue();
		int pr = r - (int) ((r - c.r) * (porcion));
		int pg = g - (int) ((g - c.g) * (porcion));
		int pb = b - (int) ((b - c.b) * (porcion));

		// The new Color has a null device; the caller owns it and must dispose it.
		return new Color(null, pr, pg, pb);
	}

	public Color crearColorDeInicioDeDegradado() {
		int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho,
				this.alto);
		// Same blend as the end color, but measured down to the top of the container, which sits
		// at the bottom of the box.
		float porcion = (float) (difXY[1] + (this.alto - this.contenedor
				.getAlto()))
				/ (this.getAlto() + 2 * difXY[1]);
		com.apariencia.Color c = this.getColorDeRelleno();
		int r = LandF.SWT_BLANCO.getRed();
		int g = LandF.SWT_BLANCO.getGreen();
		int b = LandF.SWT_BLANCO.getBlue();
		int pr = r - (int) ((r - c.r) * (porcion));
		int pg = g - (int) ((g - c.g) * (porcion));
		int pb = b - (int) ((b - c.b) * (porcion));
		return new Color(null, pr, pg, pb);
	}

	// overriden de AClasificador
	protected void rellenar(GC pintor, boolean aColor) {
		// Nothing is filled in monochrome mode or when the fill is turned off.
		if (aColor && this.isRellenado()) {
			Color cb = new Color(null, this.colorDeRelleno.r,
					this.colorDeRelleno.g, this.colorDeRelleno.b);
			if (this.isDegradado()) {

				// The GC state is saved because setBackgroundPattern changes it; it is restored
				// after the pattern is disposed.
				Object[] GCDataAnterior = this.sacarGCData(pintor);
				int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(
						this.ancho, this.alto);
				int mitadx = this.posicionX - difXY[0] + this.ancho / 2;
				int py = this.posicionY - difXY[1];
				// Vertical gradient from white at the top of the outer ellipse to the fill color
				// at its bottom, matching the enlarged oval filled next.
				Pattern patron = new Pattern(null, mitadx, py, mitadx, py
						+ this.alto + 2 * difXY[1], LandF.SWT_BLANCO, cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillOval(this.posicionX - difXY[0], py, ancho + 2
						* difXY[0], this.alto + 2 * difXY[1]);
				patron.dispose();
				this.reestablecerGCData(pintor, GCDataAnterior);

			} else {
				Color cba = pintor.getBackground();
				pintor.setBackground(cb);
				Dibujo.rellenarElipse(pintor, this.posicionX, this.posicionY,
						this.ancho, this.alto);
				pintor.setBackground(cba);
			}
			// Freed in both branches, since every call makes a new Color.
			cb.dispose();
		}
	}

	// recursos para compartimiento
	private void dibujarElipse(GC pintor, IPizarra lienzo, boolean aColor) {
		// The caller's line style is saved and restored at the end so the dashed style does not
		// leak into later drawing.
		int strokeAnterior = pintor.getLineStyle();
		// trazo discontinuo
		pintor.setLineStyle(2);

		if (this.isSombreado()) {
			Color cba = pintor.getBackground();
			pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
			// The light shadow at depth 3 is drawn first and the dark one at depth 2 over it; both
			// come before the fill so the ellipse covers their inner part.
			this.sombrear(pintor, 3);
			pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
			this.sombrear(pintor, 2);
			pintor.setBackground(cba);
		}

		this.rellenar(pintor, aColor);

		if (this.isCortoneado()) {
			Color cfa = pintor.getForeground();
			Color cf = new Color(null, this.colorDeContorno.r,
					this.colorDeContorno.g, this.colorDeContorno.b);
			pintor.setForeground(cf);
			Dibujo.dibujarElipse(pintor, this.posicionX, this.posicionY,
					this.ancho, this.alto);
			pintor.setForeground(cfa);
			cf.dispose();
		}
		pintor.setLineStyle(strokeAnterior);
	}

	protected void sombrear(GC pintor, int profundidad) {
		int difXY[] = Dibujo.calcularDiferenciasEnXYDeElepiseExterna(ancho,
				this.alto);
		// Fills the outer ellipse shifted right and down by profundidad pixels.
		pintor.fillOval(this.posicionX - difXY[0] + profundidad,
				this.posicionY - difXY[1] + profundidad, ancho + 2 * difXY[0],
				this.alto + 2 * difXY[1]);
	}

	private void iniciarCalculos(GC pintor) {

		this.altoAcumulado = 0;
		// The container works out its rectangle from the current top before the texts are
		// measured.
		this.contenedor.calcularDimensionDelRectangulo(posicionY);

	}

	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(
			GC pintor, int offsetDelNombre) {
		// The starting padding of 3 is also written to alto, so the text height is measured before
		// the real height is set. For example, text of 30 gives 33, and with a visible 40-pixel
		// container alto becomes 73.
		this.altoAcumulado = 3;
		this.alto = 3;
		int altoDelNombre = calcularAlturaDelVectorDeLineasDeTexto(pintor,
				this.estereotipoValorRotulado, 1)
				+ this.altoAcumulado;
		this.alto = altoDelNombre
				+ (this.contenedor.isVisible() ? this.contenedor.getAlto() : 0);
		return altoDelNombre;
	}

	public String getNombreEnrutado() {

		// The occurrence prefix appears only with a non-empty route, e.g. route "p", occurrence
		// "a", name "C" gives "p.a:C"; an empty route returns the bare simple name.
		return this.rutaDelNombre.length() > 0 ? this.rutaDelNombre
				+ "."
				+ (this.ocurrencia.length() > 0 ? this.ocurrencia + ":" : "")
				+ this.nombreSimple : nombreSimple;

	}

	// proceso de dibujo con compatimiento
	private void dibujarConCompartimiento(GC pintor, IPizarra lienzo,
			boolean aColor, Object token) {
		this.iniciarCalculos(pintor);
		this.altoAcumulado = this.dibujarTextos(pintor, lienzo, aColor);
		// altoAcumulado now holds the name block height, so the container is drawn below it.
		this.dibujarContenedor(pintor, lienzo, aColor, token, true);
	}

	// overrides de ACLasificador
	public void dibujar(GC pintor, IPizarra lienzo, boolean aColor, Object token) {

		this.dibujarConCompartimiento(pintor, lienzo, aColor, token);
		// The own drawing comes first, and the superclass then draws with a null token.
		super.dibujar(pintor, lienzo, aColor, null);
	}

	protected int dibujarTextos(GC pintor, IPizarra lienzo, boolean aColor) {
		// The prefixed text is set only for this paint and is replaced after the name is drawn.
		this.nombre
				.setTexto(this.isEnrutadoElNombre() ? this.getNombreEnrutado()
						: (this.ocurrencia.length() > 0 ? this.ocurrencia + ":"
								: "") + this.nombreSimple);
		// Width and height are computed before hacerDibujo, because the ellipse is painted from
		// ancho and alto.
		this.darMaximoAncho(pintor);
		int altoDelNombre = this
				.darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(
						pintor, 1);
		this.hacerDibujo(pintor, lienzo, aColor);
		this.dibujarTextos(this.estereotipoValorRotulado, pintor, lienzo,
				aColor, true);
		List nombreL = new ArrayList();
		nombreL.add(this.nombre);
		this.dibujarTextos(nombreL, pintor, lienzo, aColor, true);

		// The stored name returns to the route or the simple name without the occurrence prefix.
		this.nombre.setTexto(this.isEnrutadoElNombre() ? this
				.getNombreEnrutado() : this.nombreSimple);
		return altoDelNombre;
	}

	// inmplementacion de adaptable
	public boolean exists() {

		return false;
	}

	public String getName() {
		return this.toString();
	}

	public String getToolTipText() {
		return "colaboracion";
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	// sobreescribira clase hija con dibujo
	protected void hacerDibujo(GC pintor, IPizarra lienzo, boolean aColor) {
		this.dibujarElipse(pintor, lienzo, aColor);
	}

	public void presentarMenu(Object nodo, Menu popupmenu, MouseEvent e) {
		// The node argument is cast to Nodo, so any other type throws ClassCastException.
		new MenuDeColaboracion((Nodo) nodo, popupmenu, e);
	}

	protected int getOpcionesPresentablesDelDialogo() {
		return 11265;
	}

	protected DialogoDeClasificador crearDialogo(IPizarra lienzo, Object nodo,
			int opciones) {

		// A new Shell is created on every call, and the current pattern setting is passed to the
		// dialog.
		return new DialogoDeColaboracion(new Shell(), 0, (Nodo) nodo,
				lienzo, this.patronizada);
	}

	public int getAltoNuevo() {
		// Height of the outer ellipse's box: the base height plus twice the vertical offset.
		return this.alto
				+ 2
				* Dibujo.calcularDiferenciasEnXYDeElepiseExterna(
						this.ancho, this.alto)[1];
	}

	public int getAnchoNuevo() {
		// Width of the outer box; e.g. ancho 45 with a horizontal offset of 4 gives 53.
		return this.ancho
				+ 2
				* Dibujo.calcularDiferenciasEnXYDeElepiseExterna(
						this.ancho, this.alto)[0];
	}

	public int getPosicionXconOffset() {

		// Left edge of the outer ellipse, moved left by the horizontal offset.
		return this.posicionX
				- Dibujo.calcularDiferenciasEnXYDeElepiseExterna(
						this.ancho, this.alto)[0];
	}

	public int getPosicionYconOffset() {

		return this.posicionY
				- Dibujo.calcularDiferenciasEnXYDeElepiseExterna(
						this.ancho, this.alto)[1];
	}

	// implentacion de TColaboracion;
	public void setPatronizada(int patronizada) {

		this.patronizada = patronizada;
	}

	public String getOcurrencia() {
		return ocurrencia;
	}

	public void setOcurrencia(String ocurrencia) {
		this.ocurrencia = ocurrencia;
	}

	// implementacion de IContenedorDeTrazadorRastreador
	public ITrazadorRastreador getTrazadorRastreador() {
		return this.trazadorRastreador;
	}

	public void setTrazadorRastreador(ITrazadorRastreador tr) {
		this.trazadorRastreador = tr;

	}

	public void mouseDoubleClick(MouseEvent e) {

		super.mouseDoubleClick(e);
		// The tracer runs only when one is attached, this element is selected, its name label is
		// not the selected part, and the container has no work in progress.
		if (this.trazadorRastreador != null && this.isEscogido()
				&& !nombre.isEscogido()
				&& !contenedor.tieneTrabajoEnCurso(this))
			this.trazadorRastreador.trazar();

	}

}
