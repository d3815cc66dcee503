/*
 * Models one UML object node that is drawn in one of several forms chosen by the integer code
 * tipoDeObjeto. getTipoDeObjeto names these forms as sequence objects, communication objects, a
 * plain object, actors and an interested party. Sequence forms place a header box at a fixed top
 * and a dashed lifeline below it. The lifeline ends in a draggable extension point and carries
 * coregions, state invariants and lifeline foci, which receive the mouse events and drawing calls
 * forwarded from this object. dibujar dispatches on the code, the two conversion methods swap
 * codes and geometry, and the class link and transient debug fields drive naming, feature copying
 * and breakpoint lookup.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLibre;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.IClase;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.api.uml.IObjeto;
import com.gui.logica.api.uml.TActividad;
import com.gui.logica.api.uml.TCorregion;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.hd.api.IPunteador;
import com.hd.logica.controladores.depuracion.componentes.PuntoDeParada;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.AEstructura;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.FocoDeVida;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;
import com.zenvero.logica.componentes.secuencia.Grupo;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.fabricas.FabricaDeObjetoDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion.DialogoDeObjeto;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.menus.comportamiento.MenuDeObjecto;

import fGrafico.IAnidador;
import fGrafico.IClaseable;
import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Objeto extends AParte implements IObjeto, IPunteador,
		IClaseable {

	static final long serialVersionUID = 1705197206L;

	// utilizados solo por objetos de secuencia
	private static final int LARGO_DE_LAlINEA_DE_VIDA = 500;

	/**
	 * Extra downward shift of the lifeline start and header when the object is creable, applied in
	 * realizarCalculosDeAjusteDelNombreYPosicionesDeDibujo.
	 */
	public static final int OFFSET_DE_CREACION = 25;

	/**
	 * Extra gap for the forms whose name is drawn below an icon rather than inside a box (codes 2,
	 * 4, 8 and 512), added to the lifeline offset and to the message start spacing.
	 */
	private static final int OFFSET_POR_TEXTO_EXTERIOR_AL_DIBUJO = 15;

	public static final int ESPACIO_DE_LA_LINEA_DE_VIDA = 10;

	public static final int ESPACIO_DE_INICIO_DE_MESAJES = 20;

	/**
	 * Fixed top y of every sequence header; the lifeline start is derived from it plus the header
	 * height.
	 */
	public static final int POSICION_Y = 20;

	protected static final int OFFSET_EN_Y_POR_ICONO = 12;

	public static final int ALTO_SUGERIDO = 32;

	private static final int ANCHO_SUGERIDO = 31;

	/**
	 * Reference font height; coreccion_por_tam_de_fuente stores how far the measured name height
	 * departs from it.
	 */
	public static final int ALTO_DE_FUENTE_PARA_INICIO_DE_CALCULOS = 14;

	/**
	 * Measured name height minus 14, recomputed on every ajustarRectanguloAlNombre call; for
	 * example a 15 px font gives 1.
	 */
	public int coreccion_por_tam_de_fuente;

	/**
	 * Padding in pixels around the name. The constructor sets it to 8; it is doubled vertically
	 * and added once horizontally when the header is sized.
	 */
	protected int offset;

	/**
	 * The drawing box (posicionXDeDibujo, posicionYDeDibujo, anchoDeDibujo, altoDeDibujo) is kept
	 * apart from posicionX/posicionY/ancho/alto. For sequence forms, the latter describe the
	 * lifeline, with zero width.
	 */
	protected int altoDeDibujo;

	protected int anchoDeDibujo;

	protected int posicionXDeDibujo;

	protected int posicionYDeDibujo;

	/**
	 * Form code. The sequence codes are 1, 2, 4, 8 and 512. The codes 16, 32, 64, 128, 256, 1024
	 * and 2048 are the non-sequence forms, named in getTipoDeObjeto.
	 */
	protected int tipoDeObjeto = 1;
	/**
	 * Only the non-sequence constructor branch fills these two fields.
	 * convertirDeObjetoDeComunicacionAObjetoDeSecuencia restores the lifeline from them.
	 */
	private int posicionYDeConversionASecuencia;
	private int altoDeConversionASecuencia;
	private boolean creable;
	/**
	 * True only while super.dibujar runs inside dibujar. It tells dibujarRectangulo to shift the
	 * highlight down onto the lifeline.
	 */
	private boolean estaDibujandoLaLineaDeVida;
	/**
	 * Half side, in pixels, of the square hit area and of the marker drawn at the lifeline
	 * extension point.
	 */
	private static int DIM_PUNTO_DE_ALARGUE = 5;
	private Punto puntoDeAlargueDeLaLineaDeVida;
	/**
	 * Type text shown after the name as "name:type" when no class is linked.
	 */
	String tipoPlano = "";
	IClase clase;
	IClase claseDePrueba;
	/**
	 * Transient debug identifier. After deserialization it holds 0, because Java does not run the
	 * -1 initializer for transient fields, and tieneID treats both 0 and -1 as having no id.
	 */
	transient int id = -1;

	public Objeto(final String nombreSimple) {
		super(nombreSimple, 0, 0, 0, 0, null);

	}

	/**
	 * Builds the object with the suggested 31x32 size, then enlarges some forms by the height of
	 * one measured text line. The actor form 1024 gains that height below the figure. The forms
	 * 32, 64 and 128 become square: with alto 32 and a 15 px line, alto becomes 47 and ancho is
	 * set to the same 47. A temporary GC on the current display is created for measuring and
	 * disposed right away.
	 */
	public Objeto(final String nombreSimple, final int x, final int y,
			final int tipoDeObjeto, final IReglaDeContenimiento reglaDeContenimiento) {
		this(nombreSimple, x, y, ANCHO_SUGERIDO, ALTO_SUGERIDO, tipoDeObjeto, reglaDeContenimiento);
		if (tipoDeObjeto == 1024) {
			final GC gc = new GC(Display.getCurrent());
			alto += gc.textExtent("nada").y;
			gc.dispose();
		}
		final boolean isObjetoDeComunicacionDeAnalisis = tipoDeObjeto == 64
				|| tipoDeObjeto == 128
				|| tipoDeObjeto == 32;
		if (isObjetoDeComunicacionDeAnalisis) {
			final GC gc = new GC(Display.getCurrent());
			ancho = alto += gc.textExtent("nada").y;
			gc.dispose();
		}
	}

	/**
	 * Sets up the geometry for the given form. Sequence forms are turned into a zero-width
	 * lifeline, and every form records the header box in the drawing fields. The three child lists
	 * are created here, and every mouse and drawing method expects them to exist.
	 */
	public Objeto(final String nombreSimple, final int x, final int y,
			final int ancho, final int alto, final int tipoDeObjeto,
			final IReglaDeContenimiento reglaDeContenimiento) {
		super(nombreSimple, x, y, ancho, alto, reglaDeContenimiento);
		this.tipoDeObjeto = tipoDeObjeto;
		synchronized (this) {
			// For sequence forms the position becomes the lifeline's x at the box centre. Example:
			// x 40 and ancho 31 give posicionX 55; alto 32 gives posicionY 52, the length becomes
			// 500 and the extension point lands at (55, 552). The resizer is dropped, so no resize
			// handles are drawn.
			if (tipoDeObjeto == 1
					|| tipoDeObjeto == 4
					|| tipoDeObjeto == 8
					|| tipoDeObjeto == 2
					|| tipoDeObjeto == 512) {
				super.posicionX = x + (ancho >> 1);
				super.posicionY = POSICION_Y + alto;
				super.ancho = 0;
				super.alto = LARGO_DE_LAlINEA_DE_VIDA;
				puntoDeAlargueDeLaLineaDeVida = new Punto(super.posicionX,
						super.posicionY + super.alto);
				redimensionador = null;
			} else {
				// Other forms keep their box as given but record where the lifeline would start
				// and how long it would be, in case the object is later converted to a sequence
				// form.
				posicionYDeConversionASecuencia = POSICION_Y + alto;
				altoDeConversionASecuencia = alto + LARGO_DE_LAlINEA_DE_VIDA;
				super.posicionX = x;
				super.posicionY = y;
				super.ancho = ancho;
				super.alto = alto;
			}
			posicionXDeDibujo = x;
			posicionYDeDibujo = POSICION_Y;
			anchoDeDibujo = ancho;
			altoDeDibujo = alto;
		}
		nombre.setTextoSubrayado(true);
		offset = 8;
		creable = false;

		corregiones = new ArrayList<Nodo>();
		invariantesDeEstado = new ArrayList<Nodo>();
		focosDeVida = new ArrayList<FocoDeVida>();
	}

	/**
	 * Entrega el nombre simple del objeto y el de la clase que le esta rotulada
	 */
	@Override
	public String getNombre() {
		// Builds the displayed label from the simple name plus ":" and the class name, routed or
		// simple as the class chooses. Without a class it appends tipoPlano, and when that is
		// empty the label is only the name. Example: simple name "c" with class Cuenta gives
		// "c:Cuenta".
		nombre.setTexto(nombreSimple);
		String nombreFinal = nombre.getTexto();
		if (clase != null) {
			nombreFinal += ":"
					+ (((Clase) clase).isEnrutadoElNombre() ? ((ICategoria) clase)
							.getNombreEnrutado()
							: ((ICategoria) clase).getNombreSimple());
		} else {
			if (tipoPlano.length() > 0) {
				nombreFinal += ":" + tipoPlano;
			}
		}
		return nombreFinal;
	}

	@Override
	public void mouseDown(final MouseEvent e) {
		// Apart from the base handling, only sequence forms react: the event is passed to
		// coregions, invariants and foci, and the extension point is hit-tested.
		super.mouseDown(e);

		if (!isObjetoDeSecuencia()) {
			return;
		}

		for (int i = 0; i < corregiones.size(); i++) {
			corregiones.get(i).mouseDown(e);
		}
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			invariantesDeEstado.get(i).mouseDown(e);
		}

		// When an inner node is already selected, the object itself is deselected so that the
		// inner node receives the drag, unless an arc is being attached to it.
		if (tieneArtefactosInternosEscogidos()) {
			if (!((Pizarra) e.widget.getData("pizarra"))
					.estaAtandoseUnArco()) {
				setEscogido(false);
			}
		}

		// verificando si se alargará la linea de vida
		if (puntoDeAlargueDeLaLineaDeVida != null) {
			// The extension point is picked when the click lies in an 11x11 square around it.
			// Example: lifeline x 100 and point y 600 accept 95 to 105 horizontally and 595 to 605
			// vertically.
			puntoDeAlargueDeLaLineaDeVida
					.setEscogido((posicionX - DIM_PUNTO_DE_ALARGUE <= e.x && e.x <= posicionX
							+ DIM_PUNTO_DE_ALARGUE)
							&& (puntoDeAlargueDeLaLineaDeVida.y
									- DIM_PUNTO_DE_ALARGUE <= e.y && e.y <= puntoDeAlargueDeLaLineaDeVida.y
									+ DIM_PUNTO_DE_ALARGUE));
		}

		for (final FocoDeVida focoDeVida : focosDeVida) {
			focoDeVida.mouseDown(e);
		}

		// While statements on this lifeline are selected, and the board is neither creating nor
		// attaching an arc, the object drops its own selection and is marked as working instead.
		setTrabajando(false);
		if (tieneSentenciaEscogidasQueEstanEnLaLineaDeVidaDelObjeto((Pizarra) e.widget
				.getData("pizarra"))
				&& !((Pizarra) e.widget.getData("pizarra")).estaCreando()
				&& !((Pizarra) e.widget.getData("pizarra"))
						.estaAtandoseUnArco()) {
			super.setEscogido(false);
			setTrabajando(true);
		}

	}

	// Establece si tiene las sentencias escogidas que estan sobre la linea de
	// vida del objeto
	private boolean tieneSentenciaEscogidasQueEstanEnLaLineaDeVidaDelObjeto(
			final Pizarra pizarra) {
		// Scans every attached arc on the board. It returns true when an arc leaving this object
		// has its source focus selected, or when an arc arriving here has its target focus
		// selected or a group behind it holding selected statements. Arcs are cast to Mensaje, so
		// the board's arcs are expected to be messages.
		final List<Arco> arcos = pizarra.getArcos();
		for (final Arco arco : arcos) {
			if (arco.estaAtado()) {
				if (arco.getNodoFuente().getGrafo() == this) {
					if (((Mensaje) arco).getFocoFuente().getGrafo()
							.isEscogido()) {
						return true;
					}
				}
				if (arco.getNodoObjetivo().getGrafo() == this) {
					if (((Mensaje) arco).getFocoObjetivo().isEscogido()) {
						return true;
					} else if (((Grupo) ((Mensaje) arco).getFocoObjetivo()
							.getGrafo()).tieneSentenciaEscogidas()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void mouseUp(final MouseEvent e) {
		// Releases the extension point on every mouse up, so it cannot stay picked after the drag
		// ends.
		super.mouseUp(e);

		for (int i = 0; i < corregiones.size(); i++) {
			corregiones.get(i).mouseUp(e);
		}
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			invariantesDeEstado.get(i).mouseUp(e);
		}

		if (puntoDeAlargueDeLaLineaDeVida != null) {
			puntoDeAlargueDeLaLineaDeVida.setEscogido(false);
		}

		for (final FocoDeVida focoDeVida : focosDeVida) {
			focoDeVida.mouseUp(e);
		}
	}

	@Override
	public void mouseMove(final MouseEvent e) {

		// Sequence forms keep the y they had before the base drag, so they move only sideways.
		// Their vertical place is recomputed from POSICION_Y during drawing anyway.
		final int posy = posicionY;
		super.mouseMove(e);
		posicionY = tipoDeObjeto != 1
				&& tipoDeObjeto != 4
				&& tipoDeObjeto != 8
				&& tipoDeObjeto != 2
				&& tipoDeObjeto != 512 ? posicionY
				: posy;
		for (int i = 0; i < corregiones.size(); i++) {
			corregiones.get(i).mouseMove(e);
		}
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			invariantesDeEstado.get(i).mouseMove(e);
		}
		if (puntoDeAlargueDeLaLineaDeVida != null) {
			// Hover uses the same 11x11 square as picking. The hover state switches the marker
			// drawing from a cross to a circle.
			puntoDeAlargueDeLaLineaDeVida
					.setSobrepasado((posicionX - DIM_PUNTO_DE_ALARGUE <= e.x && e.x <= posicionX
							+ DIM_PUNTO_DE_ALARGUE)
							&& (puntoDeAlargueDeLaLineaDeVida.y
									- DIM_PUNTO_DE_ALARGUE <= e.y && e.y <= puntoDeAlargueDeLaLineaDeVida.y
									+ DIM_PUNTO_DE_ALARGUE));
		}

		if (puntoDeAlargueDeLaLineaDeVida != null
				&& puntoDeAlargueDeLaLineaDeVida.isEscogido()) {
			// While picked, the extension point follows the mouse, and the lifeline length becomes
			// its y minus the lifeline start on the next draw.
			puntoDeAlargueDeLaLineaDeVida.x = e.x;
			puntoDeAlargueDeLaLineaDeVida.y = e.y;
		}

		for (final FocoDeVida focoDeVida : focosDeVida) {
			focoDeVida.mouseMove(e);
		}
	}

	public boolean isObjetoDeSecuenciaCreable() {
		if (isObjetoDeSecuencia() && isCreable()) {
			return true;
		}
		return false;
	}

	public boolean isCreable() {
		return creable;
	}

	public void setCreable(final boolean creable) {
		this.creable = creable;
	}

	/**
	 * Sizes the header box from the name. Height is the text height plus twice the offset plus the
	 * extra amount, and width is the text width plus one offset. Example: 15 px text, offset 8 and
	 * extra 12 give 15 + 16 + 12 = 43.
	 */
	private void ajustarRectanguloAlNombre(final GC pintor, final int masAlto) {
		final String s = getNombre();
		final Point dim_fuente = pintor.textExtent(s);
		altoDeDibujo = dim_fuente.y + (offset << 1) + masAlto;
		coreccion_por_tam_de_fuente = dim_fuente.y - ALTO_DE_FUENTE_PARA_INICIO_DE_CALCULOS;
		anchoDeDibujo = dim_fuente.x + offset;
	}

	@Override
	protected int centrar(final String texto, final GC pintor) {
		// Returns the left inset that centres the text. The subtraction binds before the shift, so
		// (width - textWidth) / 2 is computed. Example: width 80 and text 50 give 15. The
		// non-sequence forms listed measure against ancho, the rest against anchoDeDibujo.
		return ((tipoDeObjeto == 1024
				|| tipoDeObjeto == 2048
				|| tipoDeObjeto == 64
				|| tipoDeObjeto == 128
				|| tipoDeObjeto == 32 || tipoDeObjeto == 256)
				? ancho : anchoDeDibujo)
				- pintor.textExtent(texto).x >> 1;
	}

	private void dibujarTexto(final GC pintor, final IPizarra pizarra,
			final boolean centrar, final boolean aColor, final int posX,
			final int posY, final int offsetEnY, final boolean subrayado) {
		final String s = getNombre();
		// A fresh text line is built on each call from getNombre, so the label always reflects the
		// current class link and type text.
		final LineaDeTexto nombreCompuesto = new LineaDeTexto(s, null,
				(byte) 6);
		nombreCompuesto.setTextoSubrayado(subrayado);
		nombreCompuesto.setPosicionX(posX
				+ (centrar ? centrar(nombreCompuesto.getTexto(), pintor) : 0));
		nombreCompuesto.setPosicionY(posY + offsetEnY);
		nombreCompuesto.dibujar(pintor, pizarra, aColor, null);
	}

	private void dibunjarPuntoDeAlargueDeLaLineaDeVida(final GC pintor) {
		// An idle point is drawn as an X made of two-pixel-thick diagonals, and only when the
		// object is creable. A hovered or picked point is drawn as a circle of diameter 11 centred
		// on the lifeline.
		final int y = puntoDeAlargueDeLaLineaDeVida.y;
		if (!puntoDeAlargueDeLaLineaDeVida.isSobrepasado()
				&& !puntoDeAlargueDeLaLineaDeVida.isEscogido()) {
			if (isCreable()) {
				final int l = DIM_PUNTO_DE_ALARGUE;
				pintor.drawLine(posicionX - l - 1, y - l, posicionX + l, y + l
						+ 1);
				pintor.drawLine(posicionX - l, y - l, posicionX + l + 1, y + l
						+ 1);
				pintor.drawLine(posicionX + l + 1, y - l, posicionX - l, y + l
						+ 1);
				pintor.drawLine(posicionX + l, y - l, posicionX - l - 1, y + l
						+ 1);
			}
		} else {
			final int d = DIM_PUNTO_DE_ALARGUE;
			final int d2 = 1 + (DIM_PUNTO_DE_ALARGUE << 1);
			pintor.drawOval(posicionX - d, y - d, d2, d2);
		}
	}

	public void verficarRecorte(final int posX, final int posY,
			final int ancho, final int alto) {
	}

	private void dibujarLineaDeVida(final GC pintor, final int offset) {
		// Saves the GC line style and colours, draws the dashed line from the lifeline start plus
		// the offset down to the extension point, then restores them. The two SWT colours created
		// here are disposed at the end.
		final Color cfa = pintor.getForeground();
		final Color cba = pintor.getBackground();
		final int strokeAnterior = pintor.getLineStyle();
		pintor.setLineStyle(SWT.LINE_DASH);
		final Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g,
				colorDeRelleno.b);
		final Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g,
				colorDeContorno.b);
		pintor.setBackground(cb);
		pintor.setForeground(cf);
		pintor.drawLine(posicionX, isCreable() ? posicionY + offset : posicionY
				+ offset, posicionX, puntoDeAlargueDeLaLineaDeVida.y);
		pintor.setLineStyle(strokeAnterior);
		dibunjarPuntoDeAlargueDeLaLineaDeVida(pintor);
		pintor.setForeground(cfa);
		pintor.setBackground(cba);
		cf.dispose();
		cb.dispose();
	}

	private void dibujarGrafoSobreLineaDeVida(final GC pintor,
			final IPizarra pizarra, final boolean aColor,
			final List<Nodo> nodos) {
		// Centres each inner node on the lifeline by setting its x to the lifeline x minus half
		// its width before drawing it.
		for (int i = 0; i < nodos.size(); i++) {
			final AGrafo grafo = nodos.get(i).getGrafo();
			grafo.setPosicionX(posicionX - grafo.getAncho() / 2);
			grafo.dibujar(pintor, pizarra, aColor, null);
		}
	}

	@Override
	protected void darMaximoAncho(final GC pintor) {
		// Width is the largest of four values: stereotype text plus icon room, the name plus icon
		// room plus stereotype-icon room, 60, and the structure slot width when visible. The
		// result is written back to the slot, so the box and its compartment share one width.
		// Example: a 70 px name, no icon and no profile give 70 + 4 + 8 = 82.
		int maximoAncho = 0;
		final int offsetIconoDeEstereotipo = perfil == null ? 8 : 18;
		final int offsetIcono = isCaracteristicaIconizable() ? 16 : 4;
		ancho = elTextoMasLargo(pintor, estereotipoValorRotulado) + offsetIcono;
		final Vector<LineaDeTexto> v = new Vector<LineaDeTexto>();
		final String s = getNombre();
		final LineaDeTexto nombreCompuesto = new LineaDeTexto(s, null,
				(byte) 6);
		v.add(nombreCompuesto);
		final int nuevoancho = elTextoMasLargo(pintor, v) + offsetIcono
				+ offsetIconoDeEstereotipo;
		ancho = ancho < nuevoancho ? nuevoancho : ancho;
		ancho = ancho < 60 ? 60 : ancho;
		final int a1 = ancho;
		final int a2 = SlotDeEstructura.isVisible() ? SlotDeEstructura
				.getAncho() : 0;
		maximoAncho = a1 > a2 ? a1 : a2;
		ancho = maximoAncho;
		anchoDeDibujo = maximoAncho;
		SlotDeEstructura.setAncho(maximoAncho);
	}

	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(
			final GC pintor, final int offsetDelNombre) {

		int altoDelNombre;
		// Resets the running height to 3, so the total is 3 + stereotype lines + 3 + slot height.
		// That total is set as both the hit height and the drawn height.
		altoAcumulado = 3;
		alto = 3;
		altoDelNombre = calcularAlturaDelVectorDeLineasDeTexto(pintor,
				estereotipoValorRotulado, 1)
				+ altoAcumulado;

		altoDeDibujo = alto = altoDelNombre + SlotDeEstructura.getAlto();
		return altoDelNombre;
	}

	private void iniciarCalculos(final GC pintor) {
		// Must run before dibujarTextos, because the slot's rectangle is computed here from the
		// current y and the icon padding.
		altoAcumulado = 3;
		SlotDeEstructura.calcularDimensionDelRectangulo(pintor, posicionY,
				AClasificador.isCaracteristicaIconizable() ? 16 : 10);
	}

	protected void rellenarObjeto(final GC pintor, final boolean aColor,
			final int posX, final int posY) {
		if (aColor && isRellenado()) {
			// When the gradient option is set, the fill runs vertically from white at the top to
			// the fill colour at the bottom. The GC data is saved and restored around the pattern,
			// and the pattern is disposed.
			final Color cb = new Color(null, colorDeRelleno.r,
					colorDeRelleno.g, colorDeRelleno.b);
			if (isDegradado()) {
				final Object[] GCDataAnterior = sacarGCData(pintor);
				final int mitad = posX + anchoDeDibujo / 2;
				final Pattern patron = new Pattern(null, mitad, posY, mitad,
						posY + altoDeDibujo, LandF.SWT_BLANCO, cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillRectangle(posX, posY, anchoDeDibujo, altoDeDibujo);
				patron.dispose();
				reestablecerGCData(pintor, GCDataAnterior);
			} else {
				final Color cba = pintor.getBackground();
				pintor.setBackground(cb);
				pintor.fillRectangle(posX, posY, anchoDeDibujo, altoDeDibujo);
				pintor.setBackground(cba);
			}
			cb.dispose();
		}
	}

	protected void sombrearObjeto(final GC pintor, final int profundidad,
			final int posX, final int posY) {
		// Draws an L-shaped shadow along the bottom and right edges, shifted by the given depth.
		// hacerDibujo calls it twice, at depths 1 and 2, with a dark and a light colour.
		final int[] xys = new int[6];
		xys[0] = posX + profundidad;
		xys[1] = posY + altoDeDibujo + profundidad;
		xys[2] = posX + anchoDeDibujo + profundidad;
		xys[3] = posY + altoDeDibujo + profundidad;
		xys[4] = posX + anchoDeDibujo + profundidad;
		xys[5] = posY + profundidad;
		pintor.drawPolyline(xys);
	}

	/**
	 * Left empty: every drawing path calls the five-argument overload with an explicit position
	 * instead.
	 */
	@Override
	protected void hacerDibujo(final GC pintor, final IPizarra pizarra,
			final boolean aColor) {
	}

	public void hacerDibujo(final GC pintor, final IPizarra pizarra,
			final boolean aColor, final int posX, final int posY) {
		if (isSombreado()) {
			final Color cfa = pintor.getForeground();
			pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
			sombrearObjeto(pintor, 1, posX, posY);
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			sombrearObjeto(pintor, 2, posX, posY);
			pintor.setForeground(cfa);
		}

		rellenarObjeto(pintor, aColor, posX, posY);

		if (isCortoneado()) {
			final Color cfa = pintor.getForeground();
			final Color cf = new Color(null, colorDeContorno.r,
					colorDeContorno.g, colorDeContorno.b);
			if (aColor) {
				pintor.setForeground(cf);
			}
			pintor.drawRectangle(posX, posY, anchoDeDibujo, altoDeDibujo);
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	@Override
	protected int dibujarTextos(final GC pintor, final IPizarra pizarra,
			final boolean aColor) {
		// Order matters here. Width is fixed first, then height, so that the box and both text
		// groups use the final size. The returned name height becomes the y offset of the
		// structure compartment.
		final String s = getNombre();
		final LineaDeTexto nombreCompuesto = new LineaDeTexto(s, null,
				(byte) 6);
		darMaximoAncho(pintor);
		final int altoDelNombre = darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(
				pintor, 1);
		hacerDibujo(pintor, pizarra, aColor, posicionX, posicionY);
		dibujarTextos(estereotipoValorRotulado, pintor, pizarra, aColor, true);

		final List<LineaDeTexto> nombreL = new ArrayList<LineaDeTexto>();
		nombreL.add(nombreCompuesto);
		dibujarTextos(nombreL, pintor, pizarra, aColor, true);

		return altoDelNombre;
	}

	private void dibujarObjetoPlano(final GC pintor, final IPizarra pizarra,
			final boolean aColor, final Object token) {
		// Draws the plain object form as a class-like box, with the structure compartment below
		// the header. The compartment is expanded only when the slot has graphs and is unfolded.
		iniciarCalculos(pintor);
		altoAcumulado = dibujarTextos(pintor, pizarra, aColor);
		dibujarEstructura(
				pintor,
				pizarra,
				aColor,
				posicionX,
				posicionY + altoAcumulado,
				false,
				SlotDeEstructura.tieneGrafos()
						&& SlotDeEstructura.isDesplegado());
	}

	private void dibujarObjetoDeSecuencia(final GC pintor,
			final IPizarra pizarra, final boolean aColor) {
		// Header box, then selection or hover highlight, underlined name and lifeline. The
		// geometry must be recomputed first because the lifeline start depends on the header
		// height.
		realizarCalculosDeAjusteDelNombreYPosicionesDeDibujo(pintor);
		hacerDibujo(pintor, pizarra, aColor, posicionXDeDibujo,
				posicionYDeDibujo);
		dibujarEscogenciaSobrepasoTextoYLineaDeVidaDeObjetoDeSecuencia(pintor,
				pizarra, aColor, true);
	}

	private void dibujarObjetoDeComunicacion(final GC pintor,
			final IPizarra pizarra, final boolean aColor, final Object token) {

		int offsetDelRectanguloParaLineaDeVida;
		// Sizes the box to the name with 12 px extra, then copies the drawn size into ancho/alto
		// so that hit-testing and resizing match what is painted. The name is drawn 14 px below
		// the top, that is offset + 6.
		offsetDelRectanguloParaLineaDeVida = OFFSET_EN_Y_POR_ICONO;

		ajustarRectanguloAlNombre(pintor, offsetDelRectanguloParaLineaDeVida);
		ancho = anchoDeDibujo;
		alto = altoDeDibujo;

		hacerDibujo(pintor, pizarra, aColor, posicionX, posicionY);

		dibujarTextoEscogenciaRedimensionadorYSobrepasoDeObjetoDeComunicacion(
				pintor, pizarra, aColor, anchoDeDibujo, altoDeDibujo, offset
						+ 6, true);
	}

	private void dibujarTextoEscogenciaRedimensionadorYSobrepasoDeObjetoDeComunicacion(
			final GC pintor, final IPizarra pizarra, final boolean aColor,
			final int anchoDelDibujo, final int altoDelDibujo, final int alto,
			final boolean subrayado) {
		// The text y is posicionY plus the given height, so callers choose inside or below the
		// figure. Resize handles appear only when the object is selected and has a resizer.
		dibujarTexto(pintor, pizarra, true, aColor, posicionX, posicionY + alto,
				0, subrayado);
		// presenta la señal de redimensionamiento si esta escogido
		if (isEscogido() && redimensionador != null) {
			redimensionador.presentarSenalDeRedimencionamiento(posicionX,
					posicionY, ancho, this.alto, pintor);
		}
	}

	void presentarImagenDeComunicacion(final GC pintor,
			final IPizarra pizarra, final boolean aColor) {
		// Temporarily swaps the drawn width into ancho so that the stereotype image sizes against
		// the box, then restores the previous width.
		if (perfil != null) {
			final int ancho = this.ancho;
			setAncho(anchoDeDibujo);
			perfil.getImagenDeEstereotipo(this).dibujar(pintor, pizarra,
					aColor, null);
			this.ancho = ancho;
		}
	}

	private boolean isComunicacion() {
		// True for the communication forms and also for the plain object 256.
		// dibujarImagenDeEstereotipo uses it to decide whether the lifeline position must be
		// swapped out.
		if (tipoDeObjeto != 1024
				&& tipoDeObjeto != 16
				&& tipoDeObjeto != 256
				&& tipoDeObjeto != 32
				&& tipoDeObjeto != 64
				&& tipoDeObjeto != 128) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void dibujarImagenDeEstereotipo(final GC pintor,
			final IPizarra pizarra, final boolean aColor, final Object token) {
		// For sequence forms, posicionX/posicionY describe the lifeline. They are temporarily set
		// to the header box so the stereotype image lands on it, then restored by direct
		// assignment.
		if (perfil != null && !isComunicacion()) {
			final int posX = posicionX;
			final int posY = posicionY;
			final int ancho = this.ancho;
			setPosicionX(posicionXDeDibujo);
			setPosicionY(posicionYDeDibujo);
			setAncho(anchoDeDibujo);
			perfil.getImagenDeEstereotipo(this).dibujar(pintor, pizarra,
					aColor, null);
			posicionX = posX;
			posicionY = posY;
			this.ancho = ancho;
		}

		if (perfil != null && isComunicacion()) {
			perfil.getImagenDeEstereotipo(this).dibujar(pintor, pizarra,
					aColor, null);
		}
	}

	@Override
	public void dibujar(final GC pintor, final IPizarra pizarra,
			final boolean aColor, final Object token) {

		// Each code draws its own figure; a code outside the switch draws nothing here but still
		// gets the common steps below.
		switch (tipoDeObjeto) {
		case 1:
			dibujarObjetoDeSecuencia(pintor, pizarra, aColor);
			break;
		case 2:
		case 4:
		case 8:
			dibujarObjetoDeSecuenciaDeEntidadCotrolInterface(pintor, pizarra,
					aColor);
			break;
		case 16:
			dibujarObjetoDeComunicacion(pintor, pizarra, aColor, token);
			break;
		case 32:
		case 64:
		case 128:
			dibujarObjetoDeComunicacionDeEntidadCotrolInterface(pintor, pizarra,
					aColor, token);
			break;
		case 256:
			dibujarObjetoPlano(pintor, pizarra, aColor, token);
			break;
		case 512:
			dibujarActorDeSecuencia(pintor, pizarra, aColor);
			break;
		case 1024:
			dibujarActorDeComunicacion(pintor, pizarra, aColor);
			break;
		case 2048:
			dibujarInteresado(pintor, pizarra, aColor);
			break;
		}
		dibujarImagenDeEstereotipo(pintor, pizarra, aColor, token);
		// The flag surrounds only the base draw, so highlights drawn from it are shifted onto the
		// lifeline, while header highlights drawn earlier are not.
		estaDibujandoLaLineaDeVida = true;
		super.dibujar(pintor, pizarra, aColor, null);
		estaDibujandoLaLineaDeVida = false;
		if (tipoDeObjeto == 512
				|| tipoDeObjeto == 1
				|| tipoDeObjeto == 2
				|| tipoDeObjeto == 4
				|| tipoDeObjeto == 8) {
			// Invariants are drawn before coregions, and the foci last, so later lists paint over
			// earlier ones on the lifeline.
			dibujarGrafoSobreLineaDeVida(pintor, pizarra, aColor,
					invariantesDeEstado);
			dibujarGrafoSobreLineaDeVida(pintor, pizarra, aColor, corregiones);
			dibujarLV(pintor, pizarra, true, getOffsetDeLaLineDeVida());
		}
	}

	private void sombrearCirculo(final GC pintor, final int px, final int py,
			final int anchito, final int altico) {
		// Two offset filled ovals, light at +3 and dark at +2. The circle fill drawn afterwards
		// covers all but their lower-right rims.
		pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
		pintor.fillOval(px + 3, py + 3, anchito, altico);
		pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
		pintor.fillOval(px + 2, py + 2, anchito, altico);
	}

	private void rellenarCirculo(final GC pintor, final boolean aColor,
			final int px, final int py, final int anchito, final int altico) {
		if (aColor && isRellenado()) {
			final Color cb = new Color(null, colorDeRelleno.r,
					colorDeRelleno.g, colorDeRelleno.b);
			if (isDegradado()) {
				final Object[] GCDataAnterior = sacarGCData(pintor);
				final Pattern patron = new Pattern(null, px, py, px, py
						+ altico, LandF.SWT_BLANCO, cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillOval(px, py, anchito, altico);
				patron.dispose();
				reestablecerGCData(pintor, GCDataAnterior);
			} else {
				final Color cba = pintor.getBackground();
				pintor.setBackground(cb);
				pintor.fillOval(px, py, anchito, altico);
				pintor.setBackground(cba);
			}
			cb.dispose();
		}
	}

	private int centrarEnAlto(final int posY, final int altoTotal,
			final int altoACentrar) {
		// Returns the y that centres an inner height in a total height, using integer division.
		// Example: y 20, total 43 and inner 32 give 20 + 5 = 25.
		return posY + ((altoTotal - altoACentrar) / 2);
	}

	private void dibujarObjetoDeEntidadControlInterface(final GC pintor,
			final boolean aColor, final int posX, int posY, int ancho,
			int alto, final int anchoDeContenedor) {
		// The circle is 60% of the given width and height, with its left edge 20% in from the
		// centred slot. The interface forms 2 and 32 start 40% in, which leaves room for their
		// bar. Example: width 47 gives a 28 px circle starting 9 px in, or 18 px for interfaces.
		final int mitadEnX = posX + ((anchoDeContenedor - ancho) / 2);
		int px = mitadEnX
				+ (int) (ancho * (tipoDeObjeto != 32
						&& tipoDeObjeto != 2 ? .2
						: .4));
		int anchito = ((int) (ancho * .6));
		final int altico = (int) (alto * .6);

		// The circle plus 24 px is centred vertically, and the circle itself starts 12 px below
		// that point.
		posY = centrarEnAlto(posY, alto, altico + 24);

		final int py = posY + 12;
		centrarEnAlto(py, altico, alto);

		// Establecer los bordes de sombra
		if (isSombreado()) {
			sombrearCirculo(pintor, px, py, anchito, altico);
			final Color cfa = pintor.getForeground();
			if (tipoDeObjeto == 8
					|| tipoDeObjeto == 128) {
				pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
				pintor.drawLine(px, posY + (int) (alto * .6) + 12 + 1, mitadEnX
						+ (int) (ancho * .8), posY + (int) (alto * .6) + 12 + 1);
				pintor.setForeground(LandF.SWT_BLANCO);
				pintor.drawLine(px, posY + (int) (alto * .6) + 12 + 2, mitadEnX
						+ (int) (ancho * .8), posY + (int) (alto * .6) + 12 + 2);
			} else if (tipoDeObjeto == 32
					|| tipoDeObjeto == 2) {
				pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
				pintor.drawLine(px, posY + (int) (alto * .3) + 12 + 1, mitadEnX,
						posY + (int) (alto * .3) + 12 + 1);
				pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
				pintor.drawLine(px, posY + (int) (alto * .3) + 12 + 2, mitadEnX,
						posY + (int) (alto * .3) + 12 + 2);
			}
			pintor.setForeground(cfa);
		}

		// Rellenar el circulo si es necesario
		rellenarCirculo(pintor, aColor, px, py, anchito, altico);

		// dibujar símbolos correspondientes
		if (isCortoneado()) {
			final Color cfa = pintor.getForeground();
			final Color cf = new Color(null, colorDeContorno.r,
					colorDeContorno.g, colorDeContorno.b);
			if (aColor) {
				pintor.setForeground(cf);
			}
			pintor.drawOval(px, py, anchito, altico);
			if (tipoDeObjeto == 8
					|| tipoDeObjeto == 128) {
				// Entity forms (8 and 128) get a line under the circle, interface forms a
				// horizontal stub and vertical bar to its left, and control forms (4 and 64) two
				// strokes forming an arrowhead at the circle's top.
				pintor.drawLine(px, posY + (int) (alto * .6) + 12, mitadEnX
						+ (int) (ancho * .8), posY + (int) (alto * .6) + 12);
			} else if (tipoDeObjeto == 32
					|| tipoDeObjeto == 2) {
				pintor.drawLine(px, posY + (int) (alto * .3) + 12, mitadEnX,
						posY + (int) (alto * .3) + 12);
				pintor.drawLine(mitadEnX, posY + (int) (alto * .15) + 12,
						mitadEnX, posY + (int) (alto * .45) + 12);
			} else if (tipoDeObjeto == 64
					|| tipoDeObjeto == 4) {
				pintor.drawLine(mitadEnX + (int) (ancho * .45), py, mitadEnX
						+ (int) (ancho * .60),
						posY - (int) (alto * .16) + 12);
				pintor.drawLine(mitadEnX + (int) (ancho * .45), py, mitadEnX
						+ (int) (ancho * .60),
						posY + (int) (alto * .16) + 12);
			}
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	private void dibujarObjetoDeComunicacionDeEntidadCotrolInterface(
			final GC pintor, final IPizarra pizarra, final boolean aColor,
			final Object token) {
		// The communication icon fills the whole box, and the name is drawn at posicionY + alto,
		// that is just below the box.
		dibujarObjetoDeEntidadControlInterface(pintor, aColor, posicionX,
				posicionY, ancho, alto, ancho);
		dibujarTextoEscogenciaRedimensionadorYSobrepasoDeObjetoDeComunicacion(
				pintor, pizarra, aColor, ancho, alto, alto, false);
	}

	private void dibujarObjetoDeSecuenciaDeEntidadCotrolInterface(
			final GC pintor, final IPizarra pizarra, final boolean aColor) {
		realizarCalculosDeAjusteDelNombreYPosicionesDeDibujo(pintor);
		// The icon area is a square of the suggested height plus one text line, centred vertically
		// in the header box and horizontally within its width. The name then goes below it.
		final int alto = ALTO_SUGERIDO + pintor.textExtent("nada").y;
		final int posicionY = centrarEnAlto(posicionYDeDibujo, altoDeDibujo,
				alto);
		dibujarObjetoDeEntidadControlInterface(pintor, aColor,
				posicionXDeDibujo, posicionY, alto, alto, anchoDeDibujo);
		dibujarEscogenciaSobrepasoTextoYLineaDeVidaDeObjetoDeSecuencia(pintor,
				pizarra, aColor, false);
	}

	private void realizarCalculosDeAjusteDelNombreYPosicionesDeDibujo(
			final GC pintor) {
		// Derives the header box and lifeline from the name. The box is centred on the lifeline x,
		// and the lifeline starts below the header, 25 px lower when creable. The length runs to
		// the extension point. Example: header height 43 gives lifeline start 63 and box top 63 -
		// 43 + 4 = 24; when creable, 88 and 49.
		ajustarRectanguloAlNombre(pintor, OFFSET_EN_Y_POR_ICONO);
		posicionXDeDibujo = posicionX - (anchoDeDibujo >> 1);
		posicionY = isCreable() ? POSICION_Y + altoDeDibujo + OFFSET_DE_CREACION
				: POSICION_Y + altoDeDibujo;
		posicionYDeDibujo = posicionY - altoDeDibujo + offset / 2;
		alto = puntoDeAlargueDeLaLineaDeVida != null ? (puntoDeAlargueDeLaLineaDeVida.y - posicionY)
				: altoDeDibujo;
	}

	private void dibujarEscogenciaSobrepasoTextoYLineaDeVidaDeObjetoDeSecuencia(
			final GC pintor, final IPizarra pizarra, final boolean aColor,
			final boolean subrayado) {
		if (isEscogido()) {
			presentarEscogenciaDeSecuenciaParteDelDibujo(posicionXDeDibujo,
					posicionYDeDibujo, anchoDeDibujo, altoDeDibujo, pintor,
					pizarra);
		} else if (isSobrepasado()) {
			presentarSobrepasoDeSecuenciaParteDelDibujo(posicionXDeDibujo,
					posicionYDeDibujo, anchoDeDibujo, altoDeDibujo, pintor,
					pizarra);
		}
		// Forms drawn as icons or actors put the name below the figure, a third of a text line
		// down. The plain sequence form puts it inside the box, offset + 6 from the top. The
		// lifeline gap grows from 10 to 25 for the former.
		final boolean b = tipoDeObjeto == 4
				|| tipoDeObjeto == 8
				|| tipoDeObjeto == 2
				|| tipoDeObjeto == 512;
		dibujarTexto(pintor, pizarra, true, aColor, posicionXDeDibujo,
				b ? posicionYDeDibujo + altoDeDibujo : posicionYDeDibujo, b ? (pintor
						.textExtent("nada").y / 3) : (offset + 6), subrayado);
		dibujarLineaDeVida(pintor,
				ESPACIO_DE_LA_LINEA_DE_VIDA
						+ (b ? OFFSET_POR_TEXTO_EXTERIOR_AL_DIBUJO : 0));
	}

	public int getOffsetDeLaLineDeVida() {
		// Same rule as used when drawing: 10 px for form 1, 25 px for the icon and actor forms.
		// Callers use it to align things with where the dashed line actually starts.
		final boolean b = tipoDeObjeto == 4
				|| tipoDeObjeto == 8
				|| tipoDeObjeto == 2
				|| tipoDeObjeto == 512;
		return ESPACIO_DE_LA_LINEA_DE_VIDA
				+ (b ? OFFSET_POR_TEXTO_EXTERIOR_AL_DIBUJO : 0);
	}

	public int geteEspacionDeInicioDeMensajes() {
		// The first message may start 20 px below the lifeline start, or 35 px for the icon and
		// actor forms.
		final boolean b = tipoDeObjeto == 4
				|| tipoDeObjeto == 8
				|| tipoDeObjeto == 2
				|| tipoDeObjeto == 512;
		return ESPACIO_DE_INICIO_DE_MESAJES
				+ (b ? OFFSET_POR_TEXTO_EXTERIOR_AL_DIBUJO : 0);
	}

	@SuppressWarnings("unused")
	void dibujarLV(final GC pintor, final IPizarra pizarra, final boolean aColor,
			final int offset) {
		// Centres each lifeline focus on the lifeline x before drawing it.
		for (final FocoDeVida foco : focosDeVida) {
			foco.setPosicionX(posicionX - foco.getAncho() / 2);
			foco.dibujar(pintor, pizarra, aColor, null);
		}
	}

	public List<IAdicionadorDeSentencia> getFocosDeVida() {
		// The unchecked double cast returns the same list under another element type, so adding
		// through it changes focosDeVida directly.
		return (List<IAdicionadorDeSentencia>) (List<?>) focosDeVida;
	}

	public int getTipo() {
		return tipoDeObjeto;
	}

	public void setTipoDeObjeto(final int tipoDeObjeto) {
		this.tipoDeObjeto = tipoDeObjeto;
	}

	@Override
	protected int getOpcionesPresentablesDelDialogo() {
		return 10247;
	}

	@Override
	protected DialogoDeClasificador crearDialogo(final IPizarra pizarra,
			final Object nodo, final int opciones) {
		// A new Shell is created for every dialog request.
		return new DialogoDeObjeto(new Shell(), 0, (Nodo) nodo, pizarra);
	}

	public void setTipoPlano(final String tipoPlano) {
		this.tipoPlano = tipoPlano;
	}

	public String getTipoPlano() {
		return tipoPlano;
	}

	public IClase getClase() {
		return clase;
	}

	public void setClase(final IClase clase) {
		this.clase = clase;
	}

	public IClase getClaseDePrueba() {
		return claseDePrueba;
	}

	public void setClaseDePrueba(final IClase claseDePrueba) {
		this.claseDePrueba = claseDePrueba;
	}

	public void presentarMenu(final Object nodo, final Menu popupmenu,
			final MouseEvent e) {
		new MenuDeObjecto((Nodo) nodo, popupmenu, e);
	}

	private void dibujarLaCabeza(final GC pintor,
			int proporcionDeLaCabeza, final int centroX, int posicionY,
			final boolean aColor) {
		// An odd head size is reduced by one and moved down one pixel, so the circle stays centred
		// on the trunk. Example: 11 becomes 10, drawn one pixel lower.
		if (proporcionDeLaCabeza % 2 == 1) {
			proporcionDeLaCabeza--;
			posicionY++;
		}
		// la cabeza
		if (aColor && isRellenado()) {
			final Color cb = new Color(null, colorDeRelleno.r,
					colorDeRelleno.g, colorDeRelleno.b);
			if (isDegradado()) {
				final Object[] GCDataAnterior = sacarGCData(pintor);
				final Pattern patron = new Pattern(null, centroX, posicionY,
						centroX, posicionY + proporcionDeLaCabeza,
						LandF.SWT_BLANCO, cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillOval(centroX - proporcionDeLaCabeza / 2, posicionY,
						proporcionDeLaCabeza, proporcionDeLaCabeza);
				patron.dispose();
				reestablecerGCData(pintor, GCDataAnterior);
			} else {
				final Color cba = pintor.getBackground();
				pintor.setBackground(cb);
				pintor.fillOval(centroX - proporcionDeLaCabeza / 2, posicionY,
						proporcionDeLaCabeza, proporcionDeLaCabeza);
				pintor.setBackground(cba);
			}
			cb.dispose();
		}
		if (isCortoneado()) {
			pintor.drawOval(centroX - proporcionDeLaCabeza / 2, posicionY,
					proporcionDeLaCabeza, proporcionDeLaCabeza);
		}
	}

	private void dibujarElTronco(final GC pintor,
			final int proporcionDeLaCabeza, final int centroX,
			final int proporcionDelHombro, final int proporcionDelTronco,
			final int posicionY) {
		// el tronco
		pintor.drawLine(centroX, posicionY + proporcionDeLaCabeza + 1, centroX,
				posicionY + proporcionDeLaCabeza + proporcionDelHombro
						+ proporcionDelTronco);
		if (isSombreado()) {
			final Color cfa = pintor.getForeground();
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			pintor.drawLine(centroX + 1, posicionY + proporcionDeLaCabeza + 1,
					centroX + 1, posicionY + proporcionDeLaCabeza
							+ proporcionDelHombro + proporcionDelTronco);
			final Color c = new Color(null, 240, 240, 240);
			pintor.setForeground(c);
			pintor.drawLine(centroX + 2, posicionY + proporcionDeLaCabeza + 1,
					centroX + 2, posicionY + proporcionDeLaCabeza
							+ proporcionDelHombro + proporcionDelTronco);
			c.dispose();
			pintor.setForeground(cfa);
		}
	}

	private void dibujarLasManos(final GC pintor,
			final int proporcionDeLaCabeza, final int centroX,
			final int proporcionDelHombro, final int proporcionDeBrazos,
			final int posicionY) {
		// las manos
		pintor.drawLine(centroX - proporcionDeBrazos / 2, posicionY
				+ proporcionDeLaCabeza + proporcionDelHombro, centroX
				+ proporcionDeBrazos / 2, posicionY + proporcionDeLaCabeza
				+ proporcionDelHombro);
	}

	private void dibujarLasPiernas(final GC pintor,
			final int proporcionDeLaCabeza, final int centroX,
			final int proporcionDelHombro, final int proporcionDelTronco,
			final int proporcionDeLaParada, final int alto, final int posicionY) {
		// Each leg runs from the trunk's bottom to the figure's bottom (posY + alto), spread left
		// and right by the stance width.
		pintor.drawLine(centroX, posicionY + proporcionDeLaCabeza
				+ proporcionDelHombro + proporcionDelTronco, centroX
				- proporcionDeLaParada, posicionY + alto);
		pintor.drawLine(centroX, posicionY + proporcionDeLaCabeza
				+ proporcionDelHombro + proporcionDelTronco, centroX
				+ proporcionDeLaParada, posicionY + alto);
		// las piernas
		if (isSombreado()) {
			final Color cfa = pintor.getForeground();
			final Color c = new Color(null, 200, 200, 200);
			pintor.setForeground(c);
			pintor.drawLine(centroX + 1, posicionY + proporcionDeLaCabeza
					+ proporcionDelHombro + proporcionDelTronco, centroX
					+ proporcionDeLaParada + 1, posicionY + alto);
			c.dispose();
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			pintor.drawLine(centroX + 2, posicionY + proporcionDeLaCabeza
					+ proporcionDelHombro + proporcionDelTronco, centroX
					+ proporcionDeLaParada + 2, posicionY + alto);
			pintor.setForeground(cfa);
		}
	}

	private void dibujarRectangulo(final int x, final int y, final int ancho,
			final int alto, final com.apariencia.Color colorS, final GC pintor) {
		final Color cfa = pintor.getForeground();
		final Color cf = new Color(null, colorS.r, colorS.g, colorS.b);
		pintor.setForeground(cf);

		// Rounded highlight with a 3 px margin. During the lifeline pass it starts 10 px lower, 25
		// px for forms other than 1, and its height shrinks by the same amount, so it begins where
		// the dashed line begins.
		pintor.drawRoundRectangle(
				x - 3,
				y
						- 3
						+ (estaDibujandoLaLineaDeVida ? ESPACIO_DE_LA_LINEA_DE_VIDA
								: 0)
						+ ((tipoDeObjeto != 1) && estaDibujandoLaLineaDeVida ? OFFSET_POR_TEXTO_EXTERIOR_AL_DIBUJO
								: 0), ancho + 6, alto
						- (estaDibujandoLaLineaDeVida ? ESPACIO_DE_LA_LINEA_DE_VIDA
								: 0)
						- ((tipoDeObjeto != 1) && estaDibujandoLaLineaDeVida ? OFFSET_POR_TEXTO_EXTERIOR_AL_DIBUJO
								: 0) + 6, 7, 7);

		pintor.setForeground(cfa);
		cf.dispose();
	}

	protected void presentarSobrepasoDeSecuenciaParteDelDibujo(final int x,
			final int y, final int ancho, final int alto, final GC pintor,
			final IPizarra pizarra) {
		// Hover normally uses the hover colour and the "can attach" tooltip. While an arc is being
		// attached that cannot end on this object, both switch to red and "cannot attach". The
		// tooltip is shown only during attaching.
		com.apariencia.Color colorS = colorDeSobrepado;
		String mensaje = MarcoDeTrabajoUML.tooltips.getString("PuedeAtar");
		String rutaGif = MarcoDeTrabajoUML.tooltips.getString("PuedeAtarPNG");
		if (((Pizarra) pizarra).estaAtandoseUnArco()
				&& !((Pizarra) pizarra).puedeElArcoAtarseAEsteGrafo(this)) {
			colorS = new com.apariencia.Color(255, 0, 0);
			mensaje = MarcoDeTrabajoUML.tooltips.getString("NoPuedeAtar");
			rutaGif = MarcoDeTrabajoUML.tooltips.getString("NoPuedeAtarPNG");
		}
		dibujarRectangulo(x, y, ancho, alto, colorS, pintor);
		if (((Pizarra) pizarra).estaAtandoseUnArco()) {
			dibujarCharlador(pintor, pizarra, true, null, mensaje, rutaGif);
		}
	}

	private void presentarSobrepasoOEcogenciaDeSecuenciParteDeLaLineadeVida(
			final int x, final int y, final int ancho, final int alto,
			final GC pintor, final com.apariencia.Color color) {
		dibujarRectangulo(x, y, ancho, alto, color, pintor);
	}

	protected void presentarEscogenciaDeSecuenciaParteDelDibujo(final int x,
			final int y, final int ancho, final int alto, final GC pintor,
			final IPizarra pizarra) {
		dibujarRectangulo(x, y, ancho, alto, colorDeEscogencia, pintor);
	}

	boolean isAlgunTipoDeSecuncia() {
		if (tipoDeObjeto == 1
				|| tipoDeObjeto == 4
				|| tipoDeObjeto == 8
				|| tipoDeObjeto == 2
				|| tipoDeObjeto == 512) {
			return true;
		}
		return false;
	}

	@Override
	protected void presentarSobrepaso(final int x, final int y, final int ancho,
			final int alto, final GC pintor, final int opcionDeSobrepado) {
		// Option 2 forces red. Sequence forms highlight the lifeline through dibujarRectangulo,
		// and every other form uses the base highlight.
		final com.apariencia.Color colorS = opcionDeSobrepado == 2 ? new com.apariencia.Color(
				255, 0, 0) : colorDeSobrepado;
		if (isAlgunTipoDeSecuncia()) {
			presentarSobrepasoOEcogenciaDeSecuenciParteDeLaLineadeVida(x, y,
					ancho, alto, pintor, colorS);
		} else {
			super.presentarSobrepaso(x, y, ancho, alto, pintor,
					opcionDeSobrepado);
		}
	}

	@Override
	protected void presentarEscogencia(final int x, final int y, final int ancho,
			final int alto, final GC pintor) {
		if (isAlgunTipoDeSecuncia()) {
			presentarSobrepasoOEcogenciaDeSecuenciParteDeLaLineadeVida(x, y,
					ancho, alto, pintor, colorDeEscogencia);
		} else {
			super.presentarEscogencia(x, y, ancho, alto, pintor);
		}
	}

	@Override
	public boolean determinarEscogencia(final MouseEvent e) {
		// Sequence forms accept a click on the lifeline strip or on the header box. When already
		// selected, the bounds widen by 2 on the near side and 4 on the far side so the selection
		// holds during small moves. Example: lifeline x 100, unselected, gives x 96 to 105, and
		// selected gives 94 to 109.
		if (isAlgunTipoDeSecuncia()) {
			int dxy = 0;
			int holguradxy = 0;
			if (isEscogido()) {
				dxy = 2;
				holguradxy = 4;
			}
			boolean escogido = (posicionX - 4 - dxy <= e.x
					&& e.x <= 5 + posicionX + ancho + holguradxy
					&& posicionY - 4 - dxy <= e.y && e.y <= posicionY + alto)
					|| (posicionXDeDibujo - dxy <= e.x
							&& e.x <= posicionXDeDibujo + anchoDeDibujo
									+ holguradxy
							&& posicionYDeDibujo - dxy <= e.y && e.y <= posicionYDeDibujo
							+ altoDeDibujo + holguradxy);
			// With Shift held, a click on an already selected object reports false, which
			// deselects it.
			if (((IPizarra) ((Canvas) e.getSource())
					.getData("pizarra")).estaLaTeclaSHIFTpresionada()) {
				if (isEscogido()) {
					escogido = !escogido;
				}
			}
			return escogido;
		} else if (tipoDeObjeto == 16
				|| tipoDeObjeto == 256) {
			// The plain and communication box forms are tested against their drawn size. The hit
			// size is swapped in only for the base test and then restored.
			final int ancho = this.ancho;
			this.ancho = anchoDeDibujo;
			final int alto = this.alto;
			this.alto = altoDeDibujo;
			final boolean escogido = super.determinarEscogencia(e);
			this.ancho = ancho;
			this.alto = alto;
			return escogido;
		}
		return super.determinarEscogencia(e);
	}

	private void dibujarActor(final GC pintor, final boolean aColor,
			final int alto, final int ancho, final int posY,
			final boolean empezarEnElHombro) {

		// el ancho y alto es el de la imagen de contenimiento
		if (isCortoneado()) {
			final Color cfa = pintor.getForeground();
			final Color cf = new Color(null, colorDeContorno.r,
					colorDeContorno.g, colorDeContorno.b);
			pintor.setForeground(cf);
			// centrar el dibujo (para entender mejor arbitariamente centro el
			// dibujo del actor)
			final int centroX = posicionX + (this.ancho / 2);
			// depende del alto
			final int proporcionDeLaCabeza = (int) (alto * .35);
			final int proporcionDelHombro = (int) (alto * .2);
			final int proporcionDelTronco = (int) (alto * .17);
			// depende del ancho y el alto
			final int proporcionDeBrazos = (int) (((alto + ancho) / 2) * .5);
			final int proporcionDeLaParada = (int) (proporcionDeBrazos * .7);

			dibujarLaCabeza(pintor, proporcionDeLaCabeza, centroX, posY,
					aColor);
			// el tronco
			dibujarElTronco(
					pintor,
					proporcionDeLaCabeza,
					centroX,
					empezarEnElHombro ? 0 : proporcionDelHombro,
					proporcionDelTronco,
					posY + (empezarEnElHombro ? proporcionDelHombro : 0));
			// las manos
			dibujarLasManos(pintor, proporcionDeLaCabeza, centroX,
					proporcionDelHombro, proporcionDeBrazos, posY);
			// las piernas
			dibujarLasPiernas(pintor, proporcionDeLaCabeza, centroX,
					proporcionDelHombro, proporcionDelTronco,
					proporcionDeLaParada, alto, posY);
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	private void dibujarActorDeSecuencia(final GC pintor,
			final IPizarra pizarra, final boolean aColor) {
		// The sequence actor uses the fixed 31x32 figure, centred vertically in the header box
		// computed from the name.
		realizarCalculosDeAjusteDelNombreYPosicionesDeDibujo(pintor);
		final int alto = ALTO_SUGERIDO;
		final int ancho = ANCHO_SUGERIDO;
		final int posicionY = centrarEnAlto(posicionYDeDibujo, altoDeDibujo,
				alto);
		dibujarActor(pintor, aColor, alto, ancho, posicionY, false);
		dibujarEscogenciaSobrepasoTextoYLineaDeVidaDeObjetoDeSecuencia(pintor,
				pizarra, aColor, false);
	}

	protected void dibujarActorDeComunicacion(final GC pintor,
			final IPizarra pizarra, final boolean aColor) {
		// The figure takes the box height minus one measured text line, and the name is drawn
		// right below the figure.
		final int alto = this.alto - pintor.textExtent("nadag").y;
		dibujarActor(pintor, aColor, alto, ancho, posicionY, false);
		dibujarTextoEscogenciaRedimensionadorYSobrepasoDeObjetoDeComunicacion(
				pintor, pizarra, aColor, ancho, this.alto, alto, false);
	}

	protected void dibujarInteresado(final GC pintor, final IPizarra pizarra,
			final boolean aColor) {
		final int alto = this.alto - pintor.textExtent("nada").y;
		dibujarActor(pintor, aColor, alto, ancho, posicionY, true);
		dibujarTextoEscogenciaRedimensionadorYSobrepasoDeObjetoDeComunicacion(
				pintor, pizarra, aColor, ancho, this.alto, alto, false);
	}

	public void adicionarCorregion(final Nodo nodoAdicional, final MouseEvent e) {
		// The new node takes the click's y and the object's current shading; its x is set when it
		// is drawn on the lifeline.
		nodoAdicional.getGrafo().setPosicionY(e.y);
		corregiones.add(nodoAdicional);
		((ADibujo) nodoAdicional.getGrafo()).setSombreado(sombreado);
	}

	public void adicionarInvarianteDeEstado(final Nodo nodoAdicional,
			final MouseEvent e) {
		// Same as adicionarCorregion, but for the state invariant list.
		nodoAdicional.getGrafo().setPosicionY(e.y);
		invariantesDeEstado.add(nodoAdicional);
		((ADibujo) nodoAdicional.getGrafo()).setSombreado(sombreado);
	}

	List<Nodo> corregiones;

	List<Nodo> invariantesDeEstado;

	List<FocoDeVida> focosDeVida;

	public List<Nodo> getCorregiones() {
		return corregiones;
	}

	public List<Nodo> getInvariantesDeEstado() {
		return invariantesDeEstado;
	}

	public boolean borrarInvarianteDeEstadoEscogidas() {
		// Removes only the first selected invariant, and stops there.
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			if (invariantesDeEstado.get(i).getGrafo().isEscogido()) {
				invariantesDeEstado.remove(i);
				return true;
			}
		}
		return true;
	}

	public boolean borrarInvarianteDeEstado(final TActividad actividad) {
		// Matches by identity with the given activity and removes only the first match.
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			if (invariantesDeEstado.get(i).getGrafo() == actividad) {
				invariantesDeEstado.remove(i);
				return true;
			}
		}
		return true;
	}

	public boolean borrarCorregion(final TCorregion corregion) {
		// Matches by identity with the given coregion and removes only the first match.
		for (int i = 0; i < corregiones.size(); i++) {
			if (corregiones.get(i).getGrafo() == corregion) {
				corregiones.remove(i);
				return true;
			}
		}
		return true;
	}

	public boolean tieneArtefactosInternosEscogidos(final MouseEvent e) {
		// Does not stop at the first hit. Every invariant and coregion under the mouse is marked
		// selected on both the node and its graph, so overlapping items are selected together.
		boolean hayAlguno = false;
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			if (invariantesDeEstado.get(i).getGrafo().determinarEscogencia(e)) {
				invariantesDeEstado.get(i).setEscogido(true);
				invariantesDeEstado.get(i).getGrafo().setEscogido(true);
				hayAlguno = true;
			}
		}
		for (int i = 0; i < corregiones.size(); i++) {
			if (corregiones.get(i).getGrafo().determinarEscogencia(e)) {
				corregiones.get(i).setEscogido(true);
				corregiones.get(i).getGrafo().setEscogido(true);
				hayAlguno = true;
			}
		}
		return hayAlguno;
	}

	public boolean tieneArtefactosInternosEscogidos() {
		// Unlike the mouse-based variant, this one also reports selected lifeline foci.
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			if (invariantesDeEstado.get(i).getGrafo().isEscogido()) {
				return true;
			}
		}
		for (int i = 0; i < corregiones.size(); i++) {
			if (corregiones.get(i).getGrafo().isEscogido()) {
				return true;
			}
		}
		for (final FocoDeVida foco : focosDeVida) {
			if (foco.isEscogido()) {
				return true;
			}
		}
		return false;
	}

	public List<Nodo> escogerArtefactosInternosABorrar() {
		final List<Nodo> nodosBorrados = new ArrayList<Nodo>();
		// remove(i--) steps the index back so the element shifted into the freed slot is checked
		// too. Removed invariants and coregions are dropped; the returned list is filled only by
		// the foci through escogerSentenciasABorrar.
		for (int i = 0; i < invariantesDeEstado.size(); i++) {
			if (invariantesDeEstado.get(i).getGrafo().isEscogido()) {
				invariantesDeEstado.remove(i--);
			}
		}
		for (int i = 0; i < corregiones.size(); i++) {
			if (corregiones.get(i).getGrafo().isEscogido()) {
				corregiones.remove(i--);
			}
		}
		for (final FocoDeVida foco : focosDeVida) {
			foco.escogerSentenciasABorrar(nodosBorrados);
		}
		return nodosBorrados;
	}

	@Override
	public void setSombreado(final boolean sombreado) {
		// Passes the shading down to every invariant and coregion graph, which are cast to
		// ADibujo.
		super.setSombreado(sombreado);
		for (final Nodo nodo : invariantesDeEstado) {
			((ADibujo) nodo.getGrafo()).setSombreado(sombreado);
		}
		for (final Nodo nodo : corregiones) {
			((ADibujo) nodo.getGrafo()).setSombreado(sombreado);
		}
	}

	@Override
	public void setCortoneado(final boolean cortoneado) {
		// Outlining is passed down to the state invariants.
		super.setCortoneado(cortoneado);
		for (final Nodo nodo : invariantesDeEstado) {
			((ADibujo) nodo.getGrafo()).setCortoneado(cortoneado);
		}
	}

	@Override
	public void setColorDeContorno(final com.apariencia.Color colorDeContorno) {
		super.setColorDeContorno(colorDeContorno);
		for (final Nodo nodo : invariantesDeEstado) {
			((ADibujo) nodo.getGrafo()).setColorDeContorno(colorDeContorno);
		}
		for (final Nodo nodo : corregiones) {
			((ADibujo) nodo.getGrafo()).setColorDeContorno(colorDeContorno);
		}
	}

	@Override
	public void setColorDeRelleno(final com.apariencia.Color colorDeRelleno) {
		super.setColorDeRelleno(colorDeRelleno);
		for (final Nodo nodo : invariantesDeEstado) {
			((ADibujo) nodo.getGrafo()).setColorDeRelleno(colorDeRelleno);
		}
		for (final Nodo nodo : corregiones) {
			((ADibujo) nodo.getGrafo()).setColorDeRelleno(colorDeRelleno);
		}
	}

	private void setearPosiciones() {
		// Moves the box to where the sequence header was drawn and makes it a square of the
		// suggested height plus one text line.
		posicionX = posicionXDeDibujo;
		posicionY = posicionYDeDibujo;
		final GC gc = new GC(Display.getCurrent());
		ancho = alto = ALTO_SUGERIDO + gc.textExtent("nada").y;
		gc.dispose();
	}

	public void convertirDeObjetoDeSecuenciaAObjetoDeComunicacion(
			final IPizarra pizarra) {
		// Each sequence code maps to its communication counterpart: 1 to 16, 2 to 32, 4 to 64, 8
		// to 128 and 512 to 1024. Icon forms also take the header position and a square size. The
		// actor gets the 31 px width, a text line of extra height and a free-plus-side resizer
		// chain. Binders are replaced for every code.
		switch (tipoDeObjeto) {
		case 1:
			tipoDeObjeto = 16;
			break;
		case 2:
			tipoDeObjeto = 32;
			setearPosiciones();
			break;
		case 4:
			tipoDeObjeto = 64;
			setearPosiciones();
			break;
		case 8:
			tipoDeObjeto = 128;
			setearPosiciones();
			break;
		case 512:
			tipoDeObjeto = 1024;
			final GC gc = new GC(Display.getCurrent());
			alto = ALTO_SUGERIDO + gc.textExtent("nada").y;
			ancho = ANCHO_SUGERIDO;
			gc.dispose();
			setRedimensionador(new RedimensionadorLibre(
					new RedimensionadorLateral(null, this), this));
			break;
		}
		reponerAtadores(pizarra);
	}

	private void removerAtadores() {
		// Clears both vertical binder arrays, used when returning to a sequence form.
		IAtador[] atadores = null;
		setAtadoresVerticalesIzquierda(atadores);
		setAtadoresVerticalesDerecha(atadores);
	}

	private void reponerAtadores(final IPizarra pizarra) {
		// Builds a throwaway communication object through its factory only to borrow its binder
		// arrays. The first left binder is retargeted as this object's target and the first right
		// binder as its source.
		final Objeto objcom = (Objeto) ((Nodo) (new FabricaDeObjetoDeComunicacion(
				(Pizarra) pizarra)).crear()).getGrafo();
		objcom.presentador.atadoresVerticalesIzquierda[0]
				.setComponenteDecorableObjetivo(this);
		setAtadoresVerticalesIzquierda(objcom.presentador.atadoresVerticalesIzquierda);
		objcom.presentador.atadoresVerticalesDerecha[0]
				.setComponenteDecorableFuente(this);
		setAtadoresVerticalesDerecha(objcom.presentador.atadoresVerticalesDerecha);
	}

	public void convertirDeObjetoDeComunicacionAObjetoDeSecuencia() {
		// Reverses the code mapping and, for the actor, drops the resizer. It then restores the
		// lifeline from the values stored at construction and places a fresh extension point 500
		// px below the lifeline start.
		switch (tipoDeObjeto) {
		case 16:
			tipoDeObjeto = 1;
			break;
		case 32:
			tipoDeObjeto = 2;
			break;
		case 64:
			tipoDeObjeto = 4;
			break;
		case 128:
			tipoDeObjeto = 8;
			break;
		case 1024:
			tipoDeObjeto = 512;
			setRedimensionador(null);
			break;
		}
		removerAtadores();
		posicionY = posicionYDeConversionASecuencia;
		ancho = 0;
		alto = altoDeConversionASecuencia;
		puntoDeAlargueDeLaLineaDeVida = new Punto(super.posicionX,
				super.posicionY + LARGO_DE_LAlINEA_DE_VIDA);
	}

	public Punto getPuntoDeAlargueDeLaLineaDeVida() {
		return puntoDeAlargueDeLaLineaDeVida;
	}

	public void setPuntoDeAlargueDeLaLineaDeVida(
			final Punto puntoDeAlargueDeLaLineaDeVida) {
		this.puntoDeAlargueDeLaLineaDeVida = puntoDeAlargueDeLaLineaDeVida;
	}

	public int getAnchoDeDibujo() {
		return anchoDeDibujo;
	}

	public void setTipo(final int tipo) {
		tipoDeObjeto = tipo;
	}

	/**
	 * Retorna los nodos internos escogidos del objeto (invariantes de estado
	 * y corregiones)
	 * 
	 * @return los nodos internos escogidos
	 */
	public List<Nodo> getArtefactosInternosEscogidos() {
		// Collects selected invariants first, then selected coregions, without removing them.
		final List<Nodo> nodosinternos = new ArrayList<Nodo>();
		for (final Nodo nodo : invariantesDeEstado) {
			if (nodo.getGrafo().isEscogido()) {
				nodosinternos.add(nodo);
			}
		}
		for (final Nodo nodo : corregiones) {
			if (nodo.getGrafo().isEscogido()) {
				nodosinternos.add(nodo);
			}
		}
		return nodosinternos;
	}

	public int getY() {

		// Adds up the y offsets of nested small boards, starting from the container's container,
		// while their owner sits on the main board. The result converts a main-board y into this
		// object's local y.
		int y = 0;
		Pizarrita p = (Pizarrita) getContenedor().getContenedor();
		while (p != null && p.elPropietarioEstaEnLaPizarraPrincipal()) {
			y += p.getPosicionY();
			if (p instanceof Pizarrita) {
				p = (Pizarrita) p.getContenedor();
			} else if (p instanceof IAnidador) {

				p = (Pizarrita) ((IAnidador) p.getContenedor());
			}
		}
		return y;
	}

	/**
	 * Same walk as getY, summing the x offsets.
	 */
	public int getX() {
		int x = 0;
		Pizarrita p = (Pizarrita) getContenedor().getContenedor();
		while (p != null && p.elPropietarioEstaEnLaPizarraPrincipal()) {

			x += p.getPosicionX();
			if (p instanceof Pizarrita) {
				p = (Pizarrita) p.getContenedor();
			} else if (p instanceof IAnidador) {

				p = (Pizarrita) ((IAnidador) p.getContenedor());
			}

		}

		return x;

	}

	public void adicionarSentenciaEnUnaNuevoFocoDeVida(final Nodo focoFuente,
			final MouseEvent e) {

		final String ruta = "AIA_GaleriaGrafica_UML/sentencias/grupo.png";
		// Creates a 12x36 focus with the group image, placed at the click's y converted by getY.
		// Its first statement comes from the source node at index 0, offset by the board's font
		// height, and the focus is then appended to the lifeline.
		final FocoDeVida focoDeVida = new FocoDeVida(
				0,
				0,
				12,
				36,
				new ModificadorConImagenYColor(ruta,
						MarcoDeTrabajoUML.albumDeUML, false, null), this);

		focoDeVida.setPosicionY(e.y - getY());
		final Pizarra pizarra = (Pizarra) ((Canvas) e.getSource())
				.getData("pizarra");

		focoDeVida.adicionarSentencia(focoFuente,
				0, new Point(0,
						pizarra.alto_de_fuente));
		focosDeVida.add(focoDeVida);

	}

	@Override
	public void setPresentado(final boolean presentado) {
		// Only sequence forms pass presentation to their foci.
		super.setPresentado(presentado);
		if (!isObjetoDeSecuencia()) {
			return;
		}
		for (final FocoDeVida foco_i : focosDeVida) {
			foco_i.setPresentado(presentado);
		}
	}

	public boolean isObjetoDeSecuencia() {
		if (tipoDeObjeto == 1
				|| tipoDeObjeto == 4
				|| tipoDeObjeto == 8
				|| tipoDeObjeto == 2
				|| tipoDeObjeto == 512) {
			return true;
		}
		return false;
	}

	public boolean isObjeto() {
		// False for the actor forms 512 and 1024 and the interested-party form 2048; true for
		// every other code.
		return !(tipoDeObjeto == 512
				|| tipoDeObjeto == 1024 || tipoDeObjeto == 2048);

	}

	public String getTipoDeObjeto() {
		// Codes outside the switch fall back to "Objeto", the same as 256.
		switch (tipoDeObjeto) {
		case 1:
			return "ObjetoDeSecuencia";
		case 4:
			return "ObjetoDeSecuenciaDeControl";
		case 8:
			return "ObjetoDeSecuenciaDeEntidad";
		case 2:
			return "ObjetoDeSecuenciaDeInterface";
		case 16:
			return "ObjetoDeComunicacion";
		case 1024:
			return "ActorDeComunicacion";
		case 64:
			return "ObjetoDeComunicacionDeControl";
		case 128:
			return "ObjetoDeComunicacionDeEntidad";
		case 32:
			return "ObjetoDeComunicacionDeInterface";
		case 512:
			return "ActorDeSecuencia";
		case 2048:
			return "Interesado";
		case 256:
			return "Objeto";
		}
		return "Objeto";
	}

	@Override
	public boolean isTrabajando() {
		// A picked extension point counts as work, so the object is treated as busy while the
		// lifeline is being stretched.
		if (super.isTrabajando()
				|| (isObjetoDeSecuencia() && puntoDeAlargueDeLaLineaDeVida
						.isEscogido())) {
			return true;
		}
		return false;
	}

	public void copiarAtributosDiferentesDeLaClaseAlObjeto() {
		// Copies only features not already present, from the class structure into this object's.
		// Without a linked class it does nothing.
		if (clase != null) {
			copiarCaracteristicasDiferentes(estructura,
					((Clase) clase).getEstructura());
		}
	}

	public void copiarAtributosDiferentesDelObjetoAlaClase() {
		// Reverse direction: from this object's structure into the linked class's.
		if (clase != null) {
			copiarCaracteristicasDiferentes(((Clase) clase).getEstructura(),
					estructura);
		}
	}

	public void copiarOperacionesDiferentes(final List caracteristicasADondeSeCopia,
			final List caracteristicasDesdeDondeSeCopia, final AClasificador contexto) {
		// For each source operation, an equal target operation (by isIgual) gets the source return
		// type and is re-signed when the types differ. Otherwise a copy is added with the given
		// context, signed first if it is new. Both lists are expected to hold Operacion elements.
		for (final Caracteristica car_i : (List<Caracteristica>) caracteristicasDesdeDondeSeCopia) {
			boolean esta = false;
			for (final Caracteristica car_j : (List<Caracteristica>) caracteristicasADondeSeCopia
					) {
				if (car_j.isIgual(car_i)) {
					esta = true;
					// verificar si el retorno es diferente entonces se sobre
					// escribe
					if (!((Operacion) car_i).getRetorno().equals(
							((Operacion) car_j).getRetorno())) {
						((Operacion) car_j).setRetorno(((Operacion) car_i)
								.getRetorno());
						((Operacion) car_j).firmar();
					}
					break;
				}
			}
			if (!esta) {
				Operacion operacion = (Operacion) car_i;
				operacion = (Operacion) operacion.getCopia();
				if (operacion.is_new()) {
					operacion.firmar();
				}
				operacion.setContexto(contexto);
				caracteristicasADondeSeCopia.add(operacion);
			}
		}
	}

	public void copiarOperacionesDiferentesDelObjetoAlaClase() {
		if (clase != null) {
			copiarOperacionesDiferentes(((Clase) clase).getComportamiento(),
					comportamiento, (Clase) clase);
		}
	}

	public void copiarOperaionesDiferentesDeLaClaseAlObjeto() {
		if (clase != null) {
			copiarOperacionesDiferentes(comportamiento,
					((Clase) clase).getComportamiento(), this);
		}
	}

	/**
	 * Debug and test state is transient, so every deserialized object starts with it false, zero
	 * or null.
	 */
	transient boolean ejecutando;

	transient boolean depurando;
	transient boolean probando;

	transient int lineaDeInvocacion;

	public transient List<FocoObjetivo> focosObjetivo;

	public boolean isEjecutando() {
		return ejecutando;
	}

	public void setEjecutando(boolean ejecutando) {
		this.ejecutando = ejecutando;
	}

	public boolean isDepurando() {
		return depurando;
	}

	public void setDepurando(boolean depurando) {
		this.depurando = depurando;
	}

	public boolean isProbando() {
		return probando;
	}

	public void setProbando(boolean probando) {
		this.probando = probando;
	}

	private List<PuntoDeParada> getPuntosDeParadaEnDepuracion(List<Nodo> nodos) {
		// Walks the statements depth-first, entering each body of compound statements. Every
		// statement marked for debugging yields a breakpoint with its line, the class's routed
		// name or null, and this object's simple name.
		List<PuntoDeParada> puntos = new ArrayList<PuntoDeParada>();
		for (Nodo n_i : nodos) {
			ASentencia sentencia = (ASentencia) n_i.getGrafo();

			if (sentencia.estaEscogidoParaDepuracion()) {
				puntos.add(new PuntoDeParada(
						sentencia.lineaDeUbicacion,
						clase != null ? ((Clase) clase).getNombreEnrutado()
								: null, nombreSimple));
			}
			if (sentencia instanceof AEstructura) {
				for (Grupo g_i : ((AEstructura) sentencia).cuerpos) {
					List<PuntoDeParada> ptos = getPuntosDeParadaEnDepuracion(g_i
							.getNodosSentencias());
					if (!ptos.isEmpty()) {
						puntos.addAll(ptos);
					}
				}
			}
		}
		return puntos;
	}

	public PuntoDeParada[] getPuntosDeParadaEnDepuracion() {
		List<PuntoDeParada> puntos = new ArrayList<PuntoDeParada>();
		// With no target foci, which is the case after deserialization, the result is an empty
		// array.
		if (focosObjetivo != null) {
			for (FocoObjetivo fo_i : focosObjetivo) {
				List<PuntoDeParada> ptos = getPuntosDeParadaEnDepuracion(fo_i
						.getNodosSentencias());
				if (!ptos.isEmpty()) {
					puntos.addAll(ptos);
				}
			}
		}
		return puntos.toArray(new PuntoDeParada[0]);
	}

	public int getLineaDeInvocacion() {
		lineaDeInvocacion = 10;
		return lineaDeInvocacion;
	}

	public void pararLaDepuracion() {
		// Sets id to 0, so tieneID reports false afterwards, and tells every statement under the
		// target foci to stop debugging.
		id = 0;
		setDepurando(false);
		if (focosObjetivo != null) {
			for (FocoObjetivo fo_i : focosObjetivo) {
				for (Nodo n_i : fo_i.getNodosSentencias()) {
					((ASentencia) n_i.getGrafo()).pararDepuracion();
				}
			}
		}
	}

	private boolean escogerSentencia(List<Nodo> nodos,
			int lineaActualDeDepuracion, boolean esLaClase,
			boolean esElObjeto, String metodo, boolean errorEnLaLineaActual,
			boolean sigueEnElmismoSitio, Pizarra pizarra) {
		// Stops at the first statement that accepts the current line, so at most one statement is
		// chosen per call.
		for (Nodo n_i : nodos) {

			if (((ASentencia) n_i.getGrafo())
					.escogerSentenciaSiCorrespondeAlaLinea(
							lineaActualDeDepuracion, esLaClase, esElObjeto,
							metodo, errorEnLaLineaActual, sigueEnElmismoSitio,
							pizarra)) {
				return true;
			}
		}
		return false;
	}

	void sacarNombres(Clase clase, List<String> nombres) {

		// Depth-first over the extensions: each parent class's routed name is added before that
		// parent's own ancestors, and non-class classifiers are skipped.
		for (IExtension ext_i : clase.getExtensiones()) {
			AClasificador cls = (AClasificador) ext_i.getClasificador();
			if (cls instanceof Clase) {
				nombres.add(cls.getNombreEnrutado());
				sacarNombres((Clase) cls, nombres);
			}
		}
	}

	public String[] getNombresDeJerarquiaDeClase() {
		// Starts with the object's own class, then its ancestors; empty when no class is linked.
		List<String> nombres = new ArrayList<String>();
		if (clase != null) {
			nombres.add(((Clase) clase).getNombreEnrutado());
			sacarNombres((Clase) clase, nombres);
		}
		return nombres.toArray(new String[0]);
	}

	public boolean escogerLaSentenciaSiCorrespondeAlaLinea(
			int lineaActualDeDepuracion, boolean esLaClase,
			boolean esElObjeto, String metodo, boolean errorEnLaLineaActual,
			boolean sigueEnElmismoSitio, Object pizarra) {
		
		
		// Searches the target foci in order and returns true on the first statement that takes the
		// line; false when there are no foci. The board argument is cast to Pizarra.
		if (focosObjetivo != null) {
			for (FocoObjetivo fo_i : focosObjetivo) {
				if (escogerSentencia(fo_i.getNodosSentencias(),
						lineaActualDeDepuracion, esLaClase, esElObjeto,
						metodo, errorEnLaLineaActual, sigueEnElmismoSitio,
						(Pizarra) pizarra)) {
					return true;
				}
			}
		}
		return false;
	}

	public void desescogerSentencias() {
		// Clears the current-line mark on every statement directly under the target foci.
		for (FocoObjetivo fo_i : focosObjetivo) {
			for (Nodo n_i : fo_i.getNodosSentencias()) {
				((ASentencia) n_i.getGrafo()).estaDepurandoEnEstaLinea = false;
			}
		}
	}

	public String getNombreDeClase() {
		return clase != null ? ((Clase) clase).getNombreSimple() : null;
	}

	
	public String getRutaDeClase() {
		return clase != null ? ((Clase) clase).getRutaDelNombre() : null;
	}

	
	public String getNombreDeClaseDePrueba() {
		return claseDePrueba != null ? ((Clase) claseDePrueba)
				.getNombreSimple() : null;
	}

	
	public String getPaqueteDeClaseDePrueba() {
		return claseDePrueba != null ? ((Clase) claseDePrueba).getPaquete()
				: null;
	}

	
	public String getNombreEnrutadoDeClaseDePrueba() {
		return claseDePrueba != null ? ((Clase) claseDePrueba)
				.getNombreEnrutado() : null;
	}

	
	/**
	 * Returns the first element of the test class's code array, or null without a test class.
	 */
	public String getCodigoDeLaClaseDePrueba() {
		return claseDePrueba != null ? ((Clase) claseDePrueba)
				.getCodigo()[0] : null;
	}

	
	public String getNombreDeLaClase() {
		return clase != null ? ((Clase) clase).getNombre() : null;

	}

	
	/**
	 * Returns the first element of the linked class's code array, or null without a class.
	 */
	public String getCodigoDeLaClase() {
		return clase != null ? ((Clase) clase).getCodigo()[0] : null;

	}



	/**
	 * Default serialization only, so the transient fields are left at their Java default values.
	 */
	private void readObject(ObjectInputStream s)
			throws ClassNotFoundException, IOException {
		s.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.defaultWriteObject();
	}

	public void setID(int id) {
		this.id = id;
	}

	public int getID() {
		return id;
	}

	public boolean tieneID() {
		// Only positive ids count, so both the initial -1 and the 0 left by pararLaDepuracion or
		// deserialization mean no id.
		if (id > 0) {
			return true;
		}
		return false;
	}

	public void anularID() {

		id = -1;

	}

	
	/**
	 * Returns the inherited routed name as the instance identifier.
	 */
	public String getInstancia() {

		return getNombreEnrutado();
	}
	
}
