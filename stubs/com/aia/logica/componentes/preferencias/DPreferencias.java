// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.componentes.preferencias;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

import com.aia.logica.api.IPreferenciable;
import com.apariencia.LandF;
import com.apariencia.Paleta;
import com.librerias.Preferencias;

/**
 * Ventana de preferencias del anfitrion: a la izquierda la lista de paginas (IPreferenciable), a la derecha la seccion
 * SPropiedad donde la pagina escogida monta sus hojas. Los valores se guardan en mngPreferencias (seccion, clave):
 * colores como "r,g,b", booleanos como "true"/"false". Un booleano de la seccion S con clave K tambien pone la
 * propiedad K en mayusculas de la paleta S, si la tiene (p. ej. UML/Degradado -> paleta UML, DEGRADADO).
 */
public class DPreferencias
{
	public static Preferencias mngPreferencias = new Preferencias();
	/** Para pruebas: si no es null, escoge el color (recibe el actual, da el escogido o null) en vez del selector. */
	public static UnaryOperator<RGB> alEscogerColor;

	private static final Map<Object, RGB> coloresPorDefecto = new IdentityHashMap<>();
	private static final Map<String, Boolean> booleanosPorDefecto = new HashMap<>();

	private final List<IPreferenciable> preferenciables = new ArrayList<>();
	private Shell ventana;
	public Section SPropiedad;

	/** Una pagina por complemento: la de un complemento que se carga de nuevo sustituye a la anterior. */
	public void adicionarPreferenciable(IPreferenciable preferenciable)
	{
		preferenciables.removeIf(p -> p.getClass() == preferenciable.getClass());
		preferenciables.add(preferenciable);
	}

	public List<IPreferenciable> getPreferenciables()
	{
		return preferenciables;
	}

	/** Abre (o trae al frente) la ventana de preferencias, con la primera pagina escogida. */
	public Shell mostrar(Shell padre)
	{
		if (ventana != null && !ventana.isDisposed())
		{
			ventana.forceActive();
			return ventana;
		}
		ventana = new Shell(padre, SWT.DIALOG_TRIM | SWT.RESIZE);
		ventana.setText("Preferencias");
		ventana.setLayout(new FillLayout());
		FormToolkit kit = new FormToolkit(ventana.getDisplay());
		SashForm division = new SashForm(ventana, SWT.HORIZONTAL);
		Table paginas = new Table(division, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		for (IPreferenciable p : preferenciables)
		{
			TableItem item = new TableItem(paginas, SWT.NONE);
			item.setText(String.valueOf(p.getNombre()));
			item.setImage(p.getImagen());
		}
		SPropiedad = kit.createSection(division, Section.TITLE_BAR);
		Composite cliente = kit.createComposite(SPropiedad);
		cliente.setLayout(new FillLayout());
		SPropiedad.setClient(cliente);
		division.setWeights(1, 3);
		paginas.addListener(SWT.Selection, e -> mostrarPagina(paginas.getSelectionIndex()));
		ventana.addDisposeListener(e -> kit.dispose());
		ventana.setSize(760, 520);
		if (!preferenciables.isEmpty())
		{
			paginas.select(0);
			mostrarPagina(0);
		}
		ventana.open();
		return ventana;
	}

	private void mostrarPagina(int indice)
	{
		if (indice < 0)
			return;
		Composite cliente = (Composite) SPropiedad.getClient();
		for (Control hijo : cliente.getChildren())
			hijo.dispose();
		IPreferenciable pagina = preferenciables.get(indice);
		SPropiedad.setText(String.valueOf(pagina.getNombre()));
		pagina.cargarPreferencias(this);
		cliente.layout(true, true);
		SPropiedad.layout(true, true);
	}

	/** Crea en padre las hojas (CTabFolder) de una pagina; titulo va en la cabecera de la seccion. */
	public static CTabFolder montarFolder(Composite padre, String nombre, String titulo)
	{
		if (padre.getParent() instanceof Section)
			((Section) padre.getParent()).setText(titulo);
		CTabFolder hojas = new CTabFolder(padre, SWT.BORDER | SWT.FLAT);
		hojas.setToolTipText(nombre);
		return hojas;
	}

	public static void llenarItem(CTabFolder hojas, Composite hoja, String texto, Image imagen)
	{
		CTabItem item = new CTabItem(hojas, SWT.NONE);
		item.setText(texto);
		item.setImage(imagen);
		item.setControl(hoja);
	}

	// ------------------------------------------------------------------ colores

	/** Etiqueta y boton con la muestra del color; el boton abre el selector, cambia el color y lo guarda. */
	public static Button crearBotonDeColor(Object color, Composite padre, String seccion, String clave, String texto)
	{
		recordarColorPorDefecto(color);
		new Label(padre, SWT.NONE).setText(texto);
		Button boton = new Button(padre, SWT.PUSH);
		boton.addDisposeListener(e -> {
			if (boton.getImage() != null)
				boton.getImage().dispose();
		});
		pintarMuestra(boton, color);
		boton.addListener(SWT.Selection, e -> {
			RGB rgb;
			if (alEscogerColor != null)
				rgb = alEscogerColor.apply(getRGB(color));
			else
			{
				ColorDialog selector = new ColorDialog(padre.getShell());
				selector.setRGB(getRGB(color));
				rgb = selector.open();
			}
			if (rgb != null)
			{
				setRGB(color, rgb);
				mngPreferencias.crearPropiedad(seccion, clave, rgb.red + "," + rgb.green + "," + rgb.blue);
				pintarMuestra(boton, color);
			}
		});
		return boton;
	}

	public static void reiniciarBotonDeColor(Button boton, Object color, String seccion, String clave)
	{
		RGB porDefecto = coloresPorDefecto.get(color);
		if (porDefecto != null)
			setRGB(color, porDefecto);
		mngPreferencias.eliminarPropiedad(seccion, clave);
		pintarMuestra(boton, color);
	}

	/** Pone en color (un com.apariencia.Color) el valor guardado, si lo hay. */
	public static void cargarColor(String seccion, String clave, Object color)
	{
		recordarColorPorDefecto(color);
		String valor = mngPreferencias.getValorActualDeLaPropiedad(seccion, clave);
		if (valor == null)
			return;
		String[] partes = valor.split(",");
		try
		{
			setRGB(color, new RGB(Integer.parseInt(partes[0].trim()), Integer.parseInt(partes[1].trim()), Integer.parseInt(partes[2].trim())));
		}
		catch (RuntimeException e)
		{
			System.err.println("Color guardado ilegible " + seccion + "." + clave + "=" + valor);
		}
	}

	private static void recordarColorPorDefecto(Object color)
	{
		if (color != null && !coloresPorDefecto.containsKey(color))
			coloresPorDefecto.put(color, getRGB(color));
	}

	private static RGB getRGB(Object color)
	{
		if (color instanceof com.apariencia.Color)
		{
			com.apariencia.Color c = (com.apariencia.Color) color;
			return new RGB(c.r, c.g, c.b);
		}
		return color instanceof org.eclipse.swt.graphics.Color ? ((org.eclipse.swt.graphics.Color) color).getRGB() : new RGB(0, 0, 0);
	}

	private static void setRGB(Object color, RGB rgb)
	{
		if (color instanceof com.apariencia.Color)
		{
			com.apariencia.Color c = (com.apariencia.Color) color;
			c.r = rgb.red;
			c.g = rgb.green;
			c.b = rgb.blue;
		}
	}

	private static void pintarMuestra(Button boton, Object color)
	{
		Image anterior = boton.getImage();
		Image muestra = new Image(boton.getDisplay(), 32, 14);
		GC gc = new GC(muestra);
		org.eclipse.swt.graphics.Color relleno = new org.eclipse.swt.graphics.Color(getRGB(color));
		gc.setBackground(relleno);
		gc.fillRectangle(0, 0, 32, 14);
		gc.setForeground(boton.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
		gc.drawRectangle(0, 0, 31, 13);
		gc.dispose();
		boton.setImage(muestra);
		if (anterior != null)
			anterior.dispose();
	}

	// ------------------------------------------------------------------ booleanos

	/** El valor guardado, o porDefecto si no lo hay; tambien lo pone en la paleta de la seccion. */
	public static boolean sacarBoolean(String seccion, String clave, boolean porDefecto)
	{
		booleanosPorDefecto.putIfAbsent(seccion + "." + clave, porDefecto);
		String valor = mngPreferencias.getValorActualDeLaPropiedad(seccion, clave);
		boolean salida = valor != null ? Boolean.parseBoolean(valor) : porDefecto;
		aplicarALaPaleta(seccion, clave, salida);
		return salida;
	}

	/** Casilla con el valor guardado (o valor[0]); al cambiarla actualiza valor[0], lo guarda y lo pone en la paleta. */
	public static Button crearBotonDeBooleano(boolean[] valor, Composite padre, String seccion, String clave, String texto)
	{
		booleanosPorDefecto.putIfAbsent(seccion + "." + clave, valor[0]);
		String guardado = mngPreferencias.getValorActualDeLaPropiedad(seccion, clave);
		if (guardado != null)
			valor[0] = Boolean.parseBoolean(guardado);
		Button boton = new Button(padre, SWT.CHECK);
		boton.setText(texto);
		boton.setSelection(valor[0]);
		boton.addListener(SWT.Selection, e -> {
			valor[0] = boton.getSelection();
			mngPreferencias.crearPropiedad(seccion, clave, String.valueOf(valor[0]));
			aplicarALaPaleta(seccion, clave, valor[0]);
		});
		return boton;
	}

	/** Vuelve la casilla a su valor por defecto, borra el guardado y devuelve ese valor. */
	public static boolean reiniciarBoleano(Button boton, String seccion, String clave)
	{
		boolean porDefecto = booleanosPorDefecto.getOrDefault(seccion + "." + clave, false);
		mngPreferencias.eliminarPropiedad(seccion, clave);
		boton.setSelection(porDefecto);
		aplicarALaPaleta(seccion, clave, porDefecto);
		return porDefecto;
	}

	private static void aplicarALaPaleta(String seccion, String clave, boolean valor)
	{
		Paleta paleta = LandF.getPaleta(seccion);
		if (paleta != null && paleta.tienePropiedad(clave.toUpperCase()))
			paleta.setPropiedad(clave.toUpperCase(), valor);
	}

	public static void crearLinkDeValoresPorDefecto(Composite padre, Listener accion, GridData datos)
	{
		Link enlace = new Link(padre, SWT.NONE);
		enlace.setText("<a>Restaurar los valores por defecto</a>");
		enlace.setLayoutData(datos);
		enlace.addListener(SWT.Selection, accion);
	}
}
