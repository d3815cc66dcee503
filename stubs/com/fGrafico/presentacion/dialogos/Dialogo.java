// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.presentacion.dialogos;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;

import com.fGrafico.LicenciafGrafico;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.uml.IClase;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

/**
 * Dialogo modal de la plataforma: cabecera de publicidad, hojas (CTabFolder) y botones OK / Cancel.
 * mostrar() bloquea hasta que se cierra; OPCION queda en SWT.OK o SWT.CANCEL.
 * Para pruebas: {@link #alMostrar} se ejecuta con el dialogo apenas se abre, y aceptar() / cancelarDialogo()
 * pulsan los botones por programa.
 */
public class Dialogo
{
	/** SWT.NONE mientras se construye el dialogo; SWT.OK o SWT.CANCEL segun el boton que lo cerro. */
	public static int OPCION;
	/** Gancho (pruebas, automatizacion): recibe cada dialogo (Dialogo o ADialogoDeParametro) recien abierto. */
	public static Consumer<Object> alMostrar;

	public static int ANCHO;
	public static int ALTO_DE_FOLDER;
	public static int MARGEN;
	public static int ALTO_DE_PUBLICIDAD;
	public static int ALTO_DE_OK_CANCEL;
	public int ancho;
	public int alto;
	public int altoDeFuenteDePublicidad;
	public int yTextoDeVisibilidad;
	public int xTextoDeVisibilidad;

	public static Button OK;
	public Button Cancel;
	public Canvas publicidad;
	public CTabFolder hojasDelDialgo;
	protected Shell padre;
	protected Shell shell;
	protected int estilo;
	private boolean cerrar;

	public Dialogo()
	{
		this(null, SWT.NONE);
	}

	public Dialogo(Shell padre)
	{
		this(padre, SWT.NONE);
	}

	public Dialogo(Shell padre, int estilo)
	{
		this.padre = padre;
		this.estilo = estilo;
	}

	public Shell getShell()
	{
		return shell;
	}

	/** Valores por defecto de las medidas; las subclases los cambian en inicializacion(). */
	private void medidasPorDefecto()
	{
		ANCHO = 460;
		ALTO_DE_FOLDER = 380;
		MARGEN = 10;
		ALTO_DE_PUBLICIDAD = 48;
		ALTO_DE_OK_CANCEL = 30;
		ancho = MARGEN + ANCHO + MARGEN + 6;
		alto = MARGEN + ALTO_DE_PUBLICIDAD + ALTO_DE_FOLDER + MARGEN / 2 + ALTO_DE_OK_CANCEL + MARGEN / 2;
		altoDeFuenteDePublicidad = 14;
		yTextoDeVisibilidad = 12;
		xTextoDeVisibilidad = 10;
	}

	public void mostrar()
	{
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Button okAnterior = OK;
		OPCION = SWT.NONE;
		cerrar = false;
		medidasPorDefecto();
		inicializacion();
		Shell dueno = padre != null && !padre.isDisposed() ? padre : null;
		shell = dueno != null ? new Shell(dueno, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE)
			: new Shell(display, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		String titulo = getTextoDePublicidad();
		shell.setText(titulo == null ? "" : titulo);
		GridLayout gl = new GridLayout(1, false);
		gl.marginWidth = MARGEN;
		gl.marginHeight = MARGEN / 2;
		shell.setLayout(gl);
		shell.addListener(SWT.Close, e ->
		{
			e.doit = false;
			OPCION = SWT.CANCEL;
			cerrar = true;
		});
		try
		{
			construir(display);
			cargarHojasDelDialogo();
			if (hojasDelDialgo.getItemCount() > 0 && hojasDelDialgo.getSelectionIndex() < 0)
				hojasDelDialgo.setSelection(0);
			antesDeAbrir();
			dimensionar(display);
			shell.open();
			if (alMostrar != null)
				display.asyncExec(() -> { if (!shell.isDisposed()) alMostrar.accept(this); });
			while (!shell.isDisposed() && !cerrar)
				if (!display.readAndDispatch())
					display.sleep();
			if (OPCION == SWT.OK)
				extraerInformacion();
			else
			{
				OPCION = SWT.CANCEL;
				cancelar();
			}
		}
		finally
		{
			if (!shell.isDisposed())
				shell.dispose();
			OK = okAnterior;
		}
	}

	private void construir(Display display)
	{
		publicidad = new Canvas(shell, SWT.DOUBLE_BUFFERED);
		GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false);
		gd.heightHint = ALTO_DE_PUBLICIDAD;
		gd.widthHint = ANCHO;
		publicidad.setLayoutData(gd);
		publicidad.addListener(SWT.Paint, e -> pintarPublicidad(e.gc));

		hojasDelDialgo = new CTabFolder(shell, SWT.BORDER | SWT.FLAT | SWT.TOP);
		hojasDelDialgo.setSimple(false);
		hojasDelDialgo.setSelectionBackground(display.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.widthHint = ANCHO;
		gd.heightHint = ALTO_DE_FOLDER;
		hojasDelDialgo.setLayoutData(gd);

		Composite botones = new Composite(shell, SWT.NONE);
		botones.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		GridLayout gl = new GridLayout(2, true);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		botones.setLayout(gl);
		OK = new Button(botones, SWT.PUSH);
		OK.setText(texto("Aceptar", "Aceptar"));
		Cancel = new Button(botones, SWT.PUSH);
		Cancel.setText(texto("Cancelar", "Cancelar"));
		for (Button b : new Button[] { OK, Cancel })
		{
			GridData g = new GridData(SWT.FILL, SWT.CENTER, true, false);
			g.widthHint = 90;
			g.heightHint = Math.max(ALTO_DE_OK_CANCEL - 4, SWT.DEFAULT);
			b.setLayoutData(g);
		}
		final Button ok = OK;
		ok.addListener(SWT.Selection, e -> { OPCION = SWT.OK; cerrar = true; });
		Cancel.addListener(SWT.Selection, e -> { OPCION = SWT.CANCEL; cerrar = true; });
		shell.setDefaultButton(ok);
	}

	/** Ajusta el tamano al contenido de las hojas (nunca menor que ancho x alto) y centra el dialogo. */
	private void dimensionar(Display display)
	{
		Rectangle pantalla = display.getPrimaryMonitor().getClientArea();
		Point pref = hojasDelDialgo.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		GridData gd = (GridData) hojasDelDialgo.getLayoutData();
		gd.widthHint = Math.min(Math.max(ANCHO, Math.min(pref.x, ANCHO + 320)), pantalla.width - 4 * MARGEN);
		gd.heightHint = Math.min(Math.max(ALTO_DE_FOLDER, pref.y), pantalla.height - ALTO_DE_PUBLICIDAD - 8 * MARGEN - 60);
		((GridData) publicidad.getLayoutData()).widthHint = gd.widthHint;
		Point tam = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		tam.x = Math.min(Math.max(tam.x, ancho), pantalla.width);
		tam.y = Math.min(Math.max(tam.y, alto), pantalla.height);
		shell.setSize(tam);
		Rectangle ref = shell.getParent() != null && shell.getParent().isVisible() ? shell.getParent().getBounds() : pantalla;
		shell.setLocation(ref.x + Math.max(0, (ref.width - tam.x) / 2), ref.y + Math.max(0, (ref.height - tam.y) / 2));
		shell.layout(true, true);
	}

	private boolean errorDePintura;

	private void pintarPublicidad(GC gc)
	{
		try
		{
			dibujarImagenDeFondo(gc);
		}
		catch (RuntimeException e)
		{
			if (!errorDePintura)
				e.printStackTrace();
			errorDePintura = true;
		}
		String texto = getTextoDePublicidad();
		if (texto == null || texto.isEmpty())
			return;
		FontData fd = gc.getDevice().getSystemFont().getFontData()[0];
		Font fuente = new Font(gc.getDevice(), fd.getName(), Math.max(8, altoDeFuenteDePublicidad), SWT.BOLD);
		gc.setFont(fuente);
		gc.setForeground(gc.getDevice().getSystemColor(SWT.COLOR_DARK_BLUE));
		gc.drawText(texto, xTextoDeVisibilidad, yTextoDeVisibilidad, true);
		fuente.dispose();
	}

	/** Fondo de la cabecera: un degradado claro; las subclases pintan su logo encima. */
	protected void dibujarImagenDeFondo(GC gc)
	{
		Rectangle r = publicidad.getClientArea();
		org.eclipse.swt.graphics.Color claro = new org.eclipse.swt.graphics.Color(gc.getDevice(), new RGB(255, 255, 255));
		org.eclipse.swt.graphics.Color tono = new org.eclipse.swt.graphics.Color(gc.getDevice(), new RGB(215, 225, 245));
		gc.setForeground(claro);
		gc.setBackground(tono);
		gc.fillGradientRectangle(r.x, r.y, r.width, r.height, false);
		gc.setForeground(tono);
		gc.drawLine(r.x, r.y + r.height - 1, r.x + r.width, r.y + r.height - 1);
		claro.dispose();
		tono.dispose();
	}

	protected String getTextoDePublicidad()
	{
		return "";
	}

	/** Gancho: las subclases fijan aqui ANCHO, ALTO_DE_FOLDER, ancho, alto, ... antes de construir la ventana. */
	protected void inicializacion()
	{
	}

	/** Gancho: llena hojasDelDialgo con CTabItems. */
	protected void cargarHojasDelDialogo()
	{
	}

	/** Gancho: se llama despues de cargar las hojas y antes de abrir la ventana. */
	protected void antesDeAbrir()
	{
	}

	/** OK: recoge los datos de los widgets (la ventana sigue viva). */
	protected void extraerInformacion()
	{
	}

	/** Cancel o cierre de la ventana. */
	protected void cancelar()
	{
	}

	/** Pulsa OK por programa (si esta habilitado), como lo haria el usuario. */
	public void aceptar()
	{
		if (OK != null && !OK.isDisposed() && OK.isEnabled())
			OK.notifyListeners(SWT.Selection, new Event());
	}

	/** Pulsa Cancel por programa. */
	public void cancelarDialogo()
	{
		if (Cancel != null && !Cancel.isDisposed())
			Cancel.notifyListeners(SWT.Selection, new Event());
	}

	/** Busca el enlace entre la nota y una clase (en su pizarra o en cualquier marco abierto): {enlace, clase} o null. */
	public Object[] getArcoAsociadaAlaNotaYClase(ADibujo nota)
	{
		if (nota == null)
			return null;
		java.util.List<Pizarra> pizarras = new java.util.ArrayList<Pizarra>();
		if (nota.getPizarra() instanceof Pizarra)
			pizarras.add((Pizarra) nota.getPizarra());
		if (MarcoDeTrabajo.getListaMarcoDeTrabajos() != null)
			for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
				if (mt.getMarcoGrafico() != null && mt.getMarcoGrafico().getPizarra() != null)
					pizarras.add(mt.getMarcoGrafico().getPizarra());
		for (Pizarra pizarra : pizarras)
			for (Arco arco : pizarra.getArcos())
			{
				if (arco.getNodoFuente() == null || arco.getNodoObjetivo() == null)
					continue;
				Object f = arco.getNodoFuente().getGrafo(), o = arco.getNodoObjetivo().getGrafo();
				if (f == nota && o instanceof IClase)
					return new Object[] { arco, o };
				if (o == nota && f instanceof IClase)
					return new Object[] { arco, f };
			}
		return null;
	}

	/** Boton que muestra un color (com.apariencia.Color en getData("color")) y lo cambia con un ColorDialog. */
	public Button fabricarBotonDeColores(Object contenedor, Object color)
	{
		final Button boton = new Button((Composite) contenedor, SWT.PUSH | SWT.FLAT);
		com.apariencia.Color c = color instanceof com.apariencia.Color ? ((com.apariencia.Color) color).clonar() : null;
		boton.setData("color", c != null ? c : new com.apariencia.Color(0, 0, 0));
		pintarMuestra(boton);
		boton.addListener(SWT.Selection, e ->
		{
			com.apariencia.Color actual = (com.apariencia.Color) boton.getData("color");
			ColorDialog cd = new ColorDialog(boton.getShell());
			cd.setRGB(new RGB(actual.r, actual.g, actual.b));
			RGB rgb = cd.open();
			if (rgb != null)
			{
				boton.setData("color", new com.apariencia.Color(rgb.red, rgb.green, rgb.blue));
				pintarMuestra(boton);
			}
		});
		boton.addListener(SWT.Dispose, e -> { if (boton.getImage() != null) boton.getImage().dispose(); });
		return boton;
	}

	private static void pintarMuestra(Button boton)
	{
		com.apariencia.Color c = (com.apariencia.Color) boton.getData("color");
		Image vieja = boton.getImage();
		Image img = new Image(boton.getDisplay(), 24, 12);
		GC gc = new GC(img);
		org.eclipse.swt.graphics.Color swt = new org.eclipse.swt.graphics.Color(boton.getDisplay(), c.r, c.g, c.b);
		gc.setBackground(swt);
		gc.fillRectangle(0, 0, 24, 12);
		gc.setForeground(boton.getDisplay().getSystemColor(SWT.COLOR_BLACK));
		gc.drawRectangle(0, 0, 23, 11);
		gc.dispose();
		swt.dispose();
		boton.setImage(img);
		if (vieja != null)
			vieja.dispose();
	}

	/** Texto del recurso de dialogos de la plataforma, o el valor por defecto. */
	public static String texto(String clave, String porDefecto)
	{
		try
		{
			return LicenciafGrafico.dialogos.getString(clave);
		}
		catch (RuntimeException e)
		{
			return porDefecto;
		}
	}

}
