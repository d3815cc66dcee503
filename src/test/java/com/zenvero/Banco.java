package com.zenvero;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;

/**
 * Banco de pruebas: abre un diagrama como lo hace el programa (MarcoIngenierilArtistico.cargarPlugin) en una
 * ventana, y lo usa como una persona: pulsa botones de la barra y manda eventos del raton a la pizarra.
 */
public class Banco
{
	public final Shell ventana;
	public final MarcoDeTrabajo marco;
	public final Pizarra pizarra;

	public Banco(String diagrama)
	{
		ventana = new Shell(Display.getDefault());
		ventana.setLayout(new FillLayout());
		// A fixed size keeps the tests' pizarra coordinates inside the window.
		ventana.setSize(1000, 700);
		marco = MarcoIngenierilArtistico.cargarPlugin(ventana, diagrama);
		ventana.open();
		pizarra = marco.getMarcoGrafico().pizarra;
		// Drains pending events so the window is laid out before any button or click is used.
		procesar();
	}

	/** Un banco sobre una ventana que abrio el programa (MarcoIngenierilArtistico.abrirVentana), con su menu. */
	public Banco(Shell ventana)
	{
		this.ventana = ventana;
		marco = MarcoIngenierilArtistico.getMarcoDeTrabajo(ventana);
		pizarra = marco.getMarcoGrafico().pizarra;
		procesar();
	}

	public void cerrar()
	{
		// Clears the dialog handler so it cannot act on dialogs in a later test.
		Dialogo.alMostrar = null;
		ventana.dispose();
		procesar();
	}

	public static void procesar()
	{
		Display d = Display.getDefault();
		// readAndDispatch returns false once the queue is empty, so this never blocks waiting for
		// events.
		while (d.readAndDispatch())
		{
		}
	}

	/** Los botones de las barras del diagrama, en orden. */
	public List<ToolItem> botones()
	{
		List<ToolItem> lista = new ArrayList<>();
		botones(marco.getMarcoGrafico().barras, lista);
		return lista;
	}

	private static void botones(Composite c, List<ToolItem> lista)
	{
		for (Control h : c.getChildren())
			if (h instanceof ToolBar)
			{
				for (ToolItem i : ((ToolBar) h).getItems())
					if ((i.getStyle() & SWT.SEPARATOR) == 0)
						lista.add(i);
			}
			else if (h instanceof ExpandBar)
			{
				for (ExpandItem i : ((ExpandBar) h).getItems())
					botones((Composite) i.getControl(), lista);
			}
			else if (h instanceof Composite)
				botones((Composite) h, lista);
	}

	public ToolItem boton(String tooltip)
	{
		String texto = MarcoDeTrabajoUML.tooltips.getString(tooltip);
		for (ToolItem i : botones())
			if (texto.equals(i.getToolTipText()))
				return i;
		throw new AssertionError("No hay boton " + tooltip + " en " + botones().stream().map(ToolItem::getToolTipText).toList());
	}

	public void pulsar(String tooltip)
	{
		ToolItem i = boton(tooltip);
		// Selected before the listeners run, as a real press would leave it.
		i.setSelection(true);
		i.notifyListeners(SWT.Selection, new Event());
	}

	public void raton(int tipo, int x, int y, int boton, int estado)
	{
		Canvas c = pizarra.canvas;
		Event e = new Event();
		e.x = x;
		e.y = y;
		e.button = boton;
		e.stateMask = estado;
		// A double click carries count 2; every other event carries 1.
		e.count = tipo == SWT.MouseDoubleClick ? 2 : 1;
		c.notifyListeners(tipo, e);
		procesar();
	}

	public void clic(int x, int y)
	{
		raton(SWT.MouseDown, x, y, 1, 0);
		// Only the release carries BUTTON1 in stateMask, because the button is held while it is
		// released.
		raton(SWT.MouseUp, x, y, 1, SWT.BUTTON1);
	}

	public void arrastrar(int x1, int y1, int x2, int y2)
	{
		raton(SWT.MouseDown, x1, y1, 1, 0);
		// A midway move lets drag handlers see motion before the release.
		raton(SWT.MouseMove, (x1 + x2) / 2, (y1 + y2) / 2, 0, SWT.BUTTON1);
		raton(SWT.MouseMove, x2, y2, 0, SWT.BUTTON1);
		raton(SWT.MouseUp, x2, y2, 1, SWT.BUTTON1);
	}

	/** Pulsa el boton de un elemento, hace clic en la pizarra y acepta el dialogo de creacion; devuelve el nodo nuevo del primer nivel o null. */
	public Nodo crear(String tooltip, int x, int y)
	{
		return crear(tooltip, x, y, Banco::aceptar);
	}

	/**
	 * Lo que una persona hace con el dialogo de un elemento nuevo: lo acepta; si OK espera que escriba el nombre (o que
	 * no repita el de otro elemento), lo escribe: el mismo, o con un numero.
	 */
	public static void aceptar(Dialogo d)
	{
		List<org.eclipse.swt.widgets.Text> textos = buscar(d.getShell(), org.eclipse.swt.widgets.Text.class);
		// An empty or missing first field is filled with "Nuevo".
		String dado = textos.isEmpty() || textos.get(0).getText().isEmpty() ? "Nuevo" : textos.get(0).getText();
		// Tries the name, then name2 through name99, until OK is enabled. Without text fields it
		// accepts at once.
		for (int i = 1; !Dialogo.OK.isEnabled() && !textos.isEmpty() && i < 100; i++)
			textos.get(0).setText(i == 1 ? dado : dado + i);
		d.aceptar();
	}

	/** Como crear, haciendo con el dialogo de creacion (si se abre) lo que se da: aceptarlo, cancelarlo. */
	public Nodo crear(String tooltip, int x, int y, Consumer<Dialogo> alCrear)
	{
		List<Nodo> antes = new ArrayList<>(pizarra.getNodos());
		// The previous handler is saved and restored so only this creation uses alCrear.
		Consumer<Object> otro = Dialogo.alMostrar;
		alAbrirDialogo(d -> alCrear.accept((Dialogo) d));
		pulsar(tooltip);
		clic(x, y);
		Dialogo.alMostrar = otro;
		// Returns the first top-level node that is new. A node nested inside another is not on
		// this list, so the result is null.
		for (Nodo n : pizarra.getNodos())
			if (!antes.contains(n))
				return n;
		return null;
	}

	/** Pulsa el boton de una conexion y arrastra del centro de un nodo al de otro; devuelve el arco nuevo o null. */
	public Arco conectar(String tooltip, Nodo fuente, Nodo objetivo)
	{
		List<Arco> antes = new ArrayList<>(pizarra.getArcos());
		pulsar(tooltip);
		arrastrar(centroX(fuente), centroY(fuente), centroX(objetivo), centroY(objetivo));
		for (Arco a : pizarra.getArcos())
			if (!antes.contains(a))
				return a;
		return null;
	}

	public static int centroX(Nodo n)
	{
		// For example, x 100 and width 50 give 125.
		return n.getPosicionX() + n.getAncho() / 2;
	}

	public static int centroY(Nodo n)
	{
		return n.getPosicionY() + n.getAlto() / 2;
	}

	/** Lo que hara la persona con el proximo dialogo que se abra (rellenar y aceptar o cancelar). */
	public static void alAbrirDialogo(Consumer<Object> accion)
	{
		Dialogo.alMostrar = accion;
	}

	/** Un mensaje de secuencia como lo dibuja una persona: pasa el raton por la partida (y ve la activacion) y arrastra. */
	public Arco mensaje(String tooltip, int x1, int y1, int x2, int y2)
	{
		List<Arco> antes = new ArrayList<>(pizarra.getArcos());
		pulsar(tooltip);
		raton(SWT.MouseMove, x1, y1, 0, 0);
		pintar();
		arrastrar(x1, y1, x2, y2);
		raton(SWT.MouseMove, x2, y2, 0, 0); // el raton sigue alli: lo que se ilumino al partir se apaga
		pintar();
		for (Arco a : pizarra.getArcos())
			if (!antes.contains(a))
				return a;
		return null;
	}
	/**
	 * Espera a que la pizarra se pinte de veras (canvas.update no pinta en el momento con GTK3): como una persona, que
	 * ve lo que el raton ilumina (el marco de adicion de una activacion) antes de presionar.
	 */
	public void pintar()
	{
		boolean[] pintada = { false };
		org.eclipse.swt.widgets.Listener l = e -> pintada[0] = true;
		pizarra.canvas.addListener(SWT.Paint, l);
		pizarra.canvas.redraw();
		// Up to 200 rounds of 5 ms, about one second, then continues without a paint.
		for (int k = 0; k < 200 && !pintada[0]; k++)
		{
			procesar();
			if (!pintada[0])
				try
				{
					Thread.sleep(5);
				}
				catch (InterruptedException e)
				{
				}
		}
		pizarra.canvas.removeListener(SWT.Paint, l);
		procesar();
	}

	/** Clic derecho en (x, y): el menu contextual que la pizarra lleno (o null si no hubo), ya cerrado. */
	public org.eclipse.swt.widgets.Menu menu(int x, int y)
	{
		raton(SWT.MouseDown, x, y, 3, 0);
		org.eclipse.swt.widgets.Menu m = pizarra.ultimoMenu;
		if (m != null && !m.isDisposed())
			m.setVisible(false);
		return m;
	}

	/** Escoge el item de ese texto (en el menu o en sus submenus) como lo hace una persona. */
	public static void escoger(org.eclipse.swt.widgets.Menu m, String texto)
	{
		for (org.eclipse.swt.widgets.MenuItem i : m.getItems())
			if (texto.equals(i.getText()))
			{
				i.notifyListeners(SWT.Selection, new Event());
				procesar();
				return;
			}
			else if (i.getMenu() != null)
				for (org.eclipse.swt.widgets.MenuItem j : i.getMenu().getItems())
					if (texto.equals(j.getText()))
					{
						// Recurses into the submenu that holds the text; only one level is looked
						// ahead.
						escoger(i.getMenu(), texto);
						return;
					}
		throw new AssertionError("No hay item " + texto);
	}

	/** Escoge el nodo, lo pinta (sale su barra de caracteristicas) y pulsa el boton de la barra de ese tooltip. */
	public void pulsarCaracteristica(Nodo n, String tooltip)
	{
		clic(centroX(n), n.getPosicionY() + 3);
		// la barra la guarda el elemento (un frame, en su campo barra; un clasificador, en su presentador)
		Object barra = n.getGrafo().getBarra();
		// Falls back to a field named "barra", or to the "presentador"'s barra, searching up the
		// class chain.
		for (Class<?> c = n.getGrafo().getClass(); barra == null && c != Object.class; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				try
				{
					f.setAccessible(true);
					if (f.getName().equals("barra"))
						barra = f.get(n.getGrafo());
					else if (f.getName().equals("presentador"))
						barra = ((com.gui.logica.componentes.gestorDeSatelites.GestorDeSatelites) f.get(n.getGrafo())).barra;
				}
				catch (ReflectiveOperationException e)
				{
					throw new AssertionError(e);
				}
		com.gui.logica.api.FabricaDeAArtefacto.Barra b = (com.gui.logica.api.FabricaDeAArtefacto.Barra) barra;
		String texto = MarcoDeTrabajoUML.tooltips.getString(tooltip);
		// la barra se pone junto al nodo cuando este se pinta escogido: se espera a que la ventana se pinte
		for (int k = 0; k < 100 && b.getPosicionY() != n.getPosicionY(); k++)
		{
			pizarra.canvas.redraw();
			pizarra.canvas.update();
			procesar();
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
			}
		}
		for (int i = 0; i < b.getBotones().size(); i++)
			if (texto.equals(b.getBotones().get(i).tooltip))
			{
				// Buttons sit 20 px apart from 2 px inside the bar, and +9 hits the centre. For
				// example, index 2 with the bar at x 300 clicks at 351.
				clic(b.getPosicionX() + 2 + i * 20 + 9, b.getPosicionY() + 2 + 9);
				return;
			}
		throw new AssertionError("No hay boton " + tooltip + " en la barra");
	}

	/** Lo que una persona hace con un control: lo pulsa (o lo escoge) y deja que la ventana responda. */
	public static void pulsar(org.eclipse.swt.widgets.Widget w)
	{
		w.notifyListeners(SWT.Selection, new Event());
		procesar();
	}

	/** Los controles de ese tipo dentro de c (c incluido), en orden. */
	public static <T> List<T> buscar(Control c, Class<T> tipo)
	{
		List<T> lista = new ArrayList<>();
		if (tipo.isInstance(c))
			lista.add(tipo.cast(c));
		if (c instanceof Composite)
			for (Control h : ((Composite) c).getChildren())
				lista.addAll(buscar(h, tipo));
		return lista;
	}

	/** El campo de ese nombre del objeto (o de sus superclases): los controles de un dialogo que no se publican. */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object o, String nombre)
	{
		// Each superclass is tried in turn; a missing field moves on to the parent class.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try
			{
				java.lang.reflect.Field f = c.getDeclaredField(nombre);
				f.setAccessible(true);
				return (T) f.get(o);
			}
			catch (NoSuchFieldException e)
			{
			}
			catch (IllegalAccessException e)
			{
				throw new AssertionError(e);
			}
		throw new AssertionError("No hay campo " + nombre);
	}

	/** La linea de texto en la que se muestra un atributo, una operacion u otra caracteristica firmable. */
	public static com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto linea(Object caracteristica)
	{
		return (com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto) ((fGrafico.IFirmable) caracteristica).getFirma();
	}

	/** Los titulos de las hojas de un dialogo, en orden. */
	public static List<String> hojas(Dialogo d)
	{
		List<String> l = new ArrayList<>();
		for (org.eclipse.swt.custom.CTabItem i : d.hojasDelDialgo.getItems())
			l.add(i.getText());
		return l;
	}

	/** Doble clic en (x, y) de la pizarra ya pintada y la accion dada con el dialogo que abre; devuelve ese dialogo o null. */
	public Object dobleClic(int x, int y, Consumer<Dialogo> accion)
	{
		Object[] abierto = new Object[1];
		// The pizarra is painted first so the double click lands on drawn areas.
		pizarra.canvas.redraw();
		pizarra.canvas.update();
		procesar();
		alAbrirDialogo(d -> { abierto[0] = d; accion.accept((Dialogo) d); });
		raton(SWT.MouseDoubleClick, x, y, 1, 0);
		// Cleared so later dialogs are not handled by this action.
		Dialogo.alMostrar = null;
		return abierto[0];
	}

	/** Agrega con el dialogo del clasificador (doble clic en su cuerpo, a la altura y) una operacion sin parametros. */
	public void operacion(Nodo n, int y, String nombre, String retorno)
	{
		dobleClic(centroX(n), y, x ->
		{
			com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador dc = (com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador) x;
			dc.go.CNombreDeOperacion.setText(nombre);
			dc.go.CTipoDeRetorno.setText(retorno);
			pulsar(dc.go.BAgregar);
			x.aceptar();
		});
	}

	/** Agrega con el dialogo de la clase (doble clic en su cuerpo) un atributo de esa visibilidad, nombre y tipo. */
	public void atributo(Nodo n, String visibilidad, String nombre, String tipo)
	{
		// Clicks 3 px above the node's bottom edge.
		dobleClic(centroX(n), n.getPosicionY() + n.getAlto() - 3, x ->
		{
			com.zenvero.presentacion.dialogos.elementos.estructurales.GAtributo g = ((com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase) x).ga;
			g.CVisibilidad.setText(visibilidad);
			g.TNombreDeAtributo.setText(nombre);
			g.CTipoDeAtributo.setText(tipo);
			pulsar(g.BAgregar);
			x.aceptar();
		});
	}
}
