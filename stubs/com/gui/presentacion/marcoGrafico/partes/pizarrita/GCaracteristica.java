// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.Section;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IAtributo;
import com.gui.logica.api.uml.IOperacion;
import com.gui.presentacion.marcoGrafico.dialogos.IArgumentable;
import com.librerias.UI;

import fGrafico.IAlcanzable;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IVerificadorDeSintaxis;

/**
 * Editor de una lista de caracteristicas (atributos, operaciones, textos...): una especificacion (la arma la
 * subclase con armar/recargar), los botones Agregar / Remplazar y una tabla con una columna por comando
 * (getOpcionesDeComando: BORRAR, VISIBLE, EDITAR, SUBIR, BAJAR, combinables) y la ultima con la firma. Las filas de
 * atributos de un dialogo con editor de operaciones llevan ademas las casillas get y set.
 */
public class GCaracteristica<T>
{
	public static final int BORRAR = 1, VISIBLE = 2, EDITAR = 4, SUBIR = 8, BAJAR = 16;
	private static final int[] COMANDOS = { BORRAR, VISIBLE, EDITAR, SUBIR, BAJAR };
	private static final String[] SIMBOLOS = { "\u2715", "", "\u270E", "\u25B2", "\u25BC" };
	private static final String[] CLAVES = { "Borrar", "Visible", "Editar", "Subir", "Bajar" };

	public DialogoGUI dialClas;
	public Table tablaDeCaracterictica;
	public FormText FMensaje;
	public Button BAgregar;
	public Button BRemplazar;
	public TableItem itemACambiar;
	public int numColumnas = 1;
	private int opciones;

	public GCaracteristica()
	{
	}

	// ------------------------------------------------------------------ ganchos de las subclases

	/** Comandos de cada fila (mascaras de BORRAR, VISIBLE, EDITAR, SUBIR, BAJAR). */
	protected int[] getOpcionesDeComando()
	{
		return new int[] { BORRAR, EDITAR, SUBIR, BAJAR };
	}

	/** Arma la caracteristica con lo escrito en la especificacion. */
	public T armar(boolean isDeExistencia)
	{
		return null;
	}

	public Object armar()
	{
		return armar(false);
	}

	/** Carga en la especificacion la caracteristica a editar. */
	public void recargar(T caracteristica)
	{
	}

	/** Revisa de nuevo la especificacion (p.ej. despues de borrar una caracteristica). */
	public void existeLaCaracteristica(List<T> caracteristicas, T caracteristica)
	{
	}

	public void cargarCaracteristicas()
	{
	}

	public void inicializarInterface()
	{
	}

	protected String getMensaje()
	{
		return "";
	}

	/** Quita la caracteristica de la fila de la lista y la devuelve. */
	protected Object removerCaracteristicaBorrable(List caracteristicas, Table tabla, TableItem item)
	{
		Object dato = item.getData();
		if (caracteristicas != null)
			caracteristicas.remove(dato);
		return dato;
	}

	/** Se llama despues de cada cambio de la lista (agregar, remplazar, borrar, mover). */
	protected void listaCambiada(List caracteristicas)
	{
	}

	// ------------------------------------------------------------------ textos y mensajes

	public static String textoDe(Object o)
	{
		if (o == null)
			return "";
		if (o instanceof ILineaDeTexto)
			return nn(((ILineaDeTexto) o).getTexto());
		if (o instanceof IFirmable && ((IFirmable) o).getFirma() != null)
		{
			String s = ((IFirmable) o).getFirma().getTexto();
			if (s != null && !s.isEmpty())
				return s;
		}
		return nn(String.valueOf(o));
	}

	private static String nn(String s)
	{
		return s == null ? "" : s;
	}

	/** Texto de un campo (Text, Combo, CCombo) o "". */
	public static String textoDelCampo(Object campo)
	{
		if (campo instanceof Text && !((Text) campo).isDisposed())
			return ((Text) campo).getText();
		if (campo instanceof Combo && !((Combo) campo).isDisposed())
			return ((Combo) campo).getText();
		if (campo instanceof CCombo && !((CCombo) campo).isDisposed())
			return ((CCombo) campo).getText();
		return "";
	}

	/** Seccion sin titulo con un FormText de avisos; el FormText es hijo directo de la Section. */
	public static FormText ponerMensaje(Composite padre, String mensaje)
	{
		Section seccion = UI.ui.getToolkit().createSection(padre, ExpandableComposite.NO_TITLE | ExpandableComposite.EXPANDED);
		GridData gd = new GridData(SWT.FILL, SWT.END, true, false);
		if (padre.getLayout() instanceof GridLayout)
			gd.horizontalSpan = ((GridLayout) padre.getLayout()).numColumns;
		seccion.setLayoutData(gd);
		FormText ft = UI.ui.getToolkit().createFormText(seccion, true);
		ft.setForeground(padre.getDisplay().getSystemColor(SWT.COLOR_DARK_RED));
		seccion.setClient(ft);
		setTextoDeForma(ft, mensaje);
		return ft;
	}

	public static void setTextoDeForma(FormText forma, String texto)
	{
		if (forma == null || forma.isDisposed())
			return;
		forma.setText(texto == null ? "" : texto, false, false);
		Composite p = forma.getParent();
		if (p != null && p.getParent() != null)
			p.getParent().layout(true, true);
	}

	// ------------------------------------------------------------------ existencia

	/** true si en la lista hay una caracteristica igual (isIgual del proyecto, o la misma firma). */
	protected boolean contiene(List caracteristicas, Object caracteristica, Object ignorar)
	{
		if (caracteristicas == null || caracteristica == null)
			return false;
		for (Object c : caracteristicas)
			if (c != ignorar && c != caracteristica && iguales(c, caracteristica))
				return true;
		return false;
	}

	private static boolean iguales(Object a, Object b)
	{
		for (Method m : a.getClass().getMethods())
			if (m.getName().equals("isIgual") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(b)
				&& m.getReturnType() == boolean.class)
				try
				{
					return (Boolean) m.invoke(a, b);
				}
				catch (Exception e)
				{
					break;
				}
		return textoDe(a).trim().equalsIgnoreCase(textoDe(b).trim());
	}

	/** Revisa el campo: vacio o repetido deshabilita Agregar (y Remplazar) y deja un aviso en el mensaje. */
	public boolean existeLaCaracteristica(FormText mensaje, Object campo, List caracteristicas, Object caracteristica)
	{
		boolean vacio = textoDelCampo(campo).trim().isEmpty();
		Object editada = itemACambiar != null && !itemACambiar.isDisposed() ? itemACambiar.getData() : null;
		boolean existe = !vacio && contiene(caracteristicas, caracteristica, null);
		boolean existeOtra = !vacio && contiene(caracteristicas, caracteristica, editada);
		setTextoDeForma(mensaje, vacio ? getMensaje() : existe ? Dialogo.texto("YaExiste", "Ya existe") : "");
		if (BAgregar != null && !BAgregar.isDisposed())
			BAgregar.setEnabled(!vacio && !existe);
		if (BRemplazar != null && !BRemplazar.isDisposed())
			BRemplazar.setEnabled(!vacio && editada != null && !existeOtra);
		return existe;
	}

	public boolean existeLaCaracteristica(Text campo, List caracteristicas, IFirmable caracteristica)
	{
		return existeLaCaracteristica(FMensaje, campo, caracteristicas, caracteristica);
	}

	/** Para operaciones escogidas en un combo: devuelve si ya existe; el boton dado solo se habilita con nombre. */
	public boolean existeLaCaracteristica(Object boton, FormText mensaje, Combo campo, List caracteristicas, IOperacion operacion)
	{
		boolean vacio = textoDelCampo(campo).trim().isEmpty();
		setTextoDeForma(mensaje, vacio ? getMensaje() : "");
		if (boton instanceof Button && !((Button) boton).isDisposed() && boton != Dialogo.OK)
			((Button) boton).setEnabled(!vacio);
		return !vacio && contiene(caracteristicas, operacion, null);
	}

	// ------------------------------------------------------------------ botones y tabla

	public void crearBotonesDeRemplazarAdicionarCaracteristica(Composite padre, Object opciones)
	{
		Composite c = UI.ui.crearComposite(padre, SWT.NONE);
		GridLayout gl = new GridLayout(2, true);
		gl.marginHeight = 0;
		c.setLayout(gl);
		GridData gd = new GridData(SWT.END, SWT.CENTER, true, false);
		if (padre.getLayout() instanceof GridLayout)
			gd.horizontalSpan = ((GridLayout) padre.getLayout()).numColumns;
		c.setLayoutData(gd);
		BAgregar = UI.ui.crearBoton(c, Dialogo.texto("Agregar", "Agregar"), SWT.PUSH);
		BRemplazar = UI.ui.crearBoton(c, Dialogo.texto("Remplazar", "Remplazar"), SWT.PUSH);
		for (Button b : new Button[] { BAgregar, BRemplazar })
		{
			b.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			b.setEnabled(false);
		}
	}

	public void cargarOpcionesDeComnado()
	{
		opciones = 0;
		int[] o = getOpcionesDeComando();
		if (o != null)
			for (int i : o)
				opciones |= i;
		opciones &= BORRAR | VISIBLE | EDITAR | SUBIR | BAJAR;
		numColumnas = Integer.bitCount(opciones) + 1 + (editorDeOperaciones() != null ? 2 : 0);
	}

	public Table crearTabla(Composite padre)
	{
		final Table tabla = UI.ui.crearTabla(padre, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | Dialogo.OPCION);
		GridData gd = (GridData) tabla.getLayoutData();
		gd.heightHint = 120;
		tabla.setLinesVisible(true);
		final int getSet = editorDeOperaciones() != null ? 2 : 0;
		for (int i = 0; i < numColumnas - 1; i++)
			new TableColumn(tabla, SWT.CENTER).setWidth(i < numColumnas - 1 - getSet ? 28 : 48);
		final TableColumn firma = new TableColumn(tabla, SWT.LEFT);
		firma.setWidth(260);
		tabla.addListener(SWT.Resize, e ->
		{
			int resto = tabla.getClientArea().width - 28 * (numColumnas - 1) - 20 * getSet;
			if (resto > 60)
				firma.setWidth(resto);
		});
		tabla.addListener(SWT.DefaultSelection, e ->
		{
			if (e.item instanceof TableItem && (opciones & EDITAR) != 0)
				editar((TableItem) e.item);
		});
		return tabla;
	}

	private int columnaDeTexto(Table tabla)
	{
		return Math.max(0, Math.min(numColumnas - 1, tabla.getColumnCount() - 1));
	}

	public void cargarLaCaracteristicaComandable(List caracteristicas, Table tabla)
	{
		if (caracteristicas != null)
			for (Object c : new ArrayList(caracteristicas))
				crearFila(c, caracteristicas, tabla, -1);
	}

	private TableItem crearFila(Object caracteristica, List caracteristicas, Table tabla, int indice)
	{
		TableItem item = indice > -1 && indice <= tabla.getItemCount() ? new TableItem(tabla, SWT.NONE, indice)
			: new TableItem(tabla, SWT.NONE);
		item.setData(caracteristica);
		item.setText(columnaDeTexto(tabla), textoDe(caracteristica));
		crearComandos(caracteristicas, tabla, item);
		if (caracteristica instanceof IAlcanzable)
			darPropiedadesDeLaFuente(item, tabla, (IAlcanzable) caracteristica);
		tabla.getDisplay().asyncExec(() -> reacomodar(tabla));
		return item;
	}

	public TableItem agregarCaracteristicaComandable(IFirmable caracteristica, List caracteristicas, Table tabla, int indice)
	{
		return agregar(caracteristica, caracteristicas, tabla, indice);
	}

	/** Agrega a la lista (en indice, o al final con -1) y a la tabla. */
	@SuppressWarnings("unchecked")
	protected TableItem agregar(Object caracteristica, List caracteristicas, Table tabla, int indice)
	{
		if (caracteristica == null)
			return null;
		if (caracteristicas != null)
		{
			if (indice > -1 && indice <= caracteristicas.size())
				caracteristicas.add(indice, caracteristica);
			else
				caracteristicas.add(caracteristica);
		}
		if (caracteristica instanceof IFirmable)
			((IFirmable) caracteristica).firmar();
		TableItem item = tabla != null && !tabla.isDisposed() ? crearFila(caracteristica, caracteristicas, tabla, indice) : null;
		listaCambiada(caracteristicas);
		return item;
	}

	public void remplazarCaracteristicaComandable(Object caracteristica, List caracteristicas, Table tabla)
	{
		if (caracteristica == null || itemACambiar == null || itemACambiar.isDisposed())
			return;
		Object anterior = itemACambiar.getData();
		int i = caracteristicas != null ? caracteristicas.indexOf(anterior) : -1;
		if (caracteristica instanceof IFirmable)
			((IFirmable) caracteristica).firmar();
		if (i > -1)
			caracteristicas.set(i, caracteristica);
		itemACambiar.setData(caracteristica);
		itemACambiar.setText(columnaDeTexto(tabla), textoDe(caracteristica));
		itemACambiar.setBackground(null);
		if (caracteristica instanceof IAlcanzable)
			darPropiedadesDeLaFuente(itemACambiar, tabla, (IAlcanzable) caracteristica);
		Button visible = (Button) itemACambiar.getData("visible");
		if (visible != null && !visible.isDisposed())
			visible.setSelection(esVisible(caracteristica));
		itemACambiar = null;
		if (BRemplazar != null && !BRemplazar.isDisposed())
			BRemplazar.setEnabled(false);
		listaCambiada(caracteristicas);
	}

	/** Quita todas las filas de la tabla (y sus botones de comando). */
	public void borrarItems(Object tabla)
	{
		if (!(tabla instanceof Table) || ((Table) tabla).isDisposed())
			return;
		for (TableItem item : ((Table) tabla).getItems())
			item.dispose();
		if (itemACambiar != null && itemACambiar.isDisposed())
			itemACambiar = null;
	}

	/** Un boton por comando en las primeras columnas de la fila; actuan sobre el dato actual de la fila. */
	public void crearComandos(final List caracteristicas, final Table tabla, final TableItem item)
	{
		if (opciones == 0 && numColumnas == 1)
			cargarOpcionesDeComnado();
		final List<Control> botones = new ArrayList<Control>();
		int columna = 0;
		for (int k = 0; k < COMANDOS.length && columna < tabla.getColumnCount(); k++)
		{
			final int comando = COMANDOS[k];
			if ((opciones & comando) == 0)
				continue;
			final Button b = new Button(tabla, comando == VISIBLE ? SWT.CHECK : SWT.PUSH | SWT.FLAT);
			b.setText(SIMBOLOS[k]);
			b.setToolTipText(Dialogo.texto(CLAVES[k], CLAVES[k]));
			if (comando == VISIBLE)
			{
				b.setSelection(esVisible(item.getData()));
				item.setData("visible", b);
			}
			b.addListener(SWT.Selection, e -> ejecutar(comando, b, caracteristicas, tabla, item));
			TableEditor editor = new TableEditor(tabla);
			editor.grabHorizontal = true;
			editor.grabVertical = true;
			editor.setEditor(b, item, columna++);
			botones.add(b);
		}
		final GCaracteristica operaciones = item.getData() instanceof IAtributo ? editorDeOperaciones() : null;
		for (int k = 0; operaciones != null && k < 2 && columna < tabla.getColumnCount(); k++)
		{
			final String clave = k == 0 ? "get" : "set";
			final Button b = new Button(tabla, SWT.CHECK);
			b.setText(clave);
			List lista = operaciones.tablaDeCaracterictica != null ? ((IArgumentable) operaciones).getOperaciones() : operacionesDeLaClase(item.getData());
			b.setSelection(contiene(lista, construir(clave, item.getData(), operaciones), null));
			item.setData("boton" + clave, b);
			b.addListener(SWT.Selection, e -> operaciones.ponerOQuitar(construir(clave, item.getData(), operaciones), b.getSelection()));
			TableEditor editor = new TableEditor(tabla);
			editor.grabHorizontal = true;
			editor.setEditor(b, item, columna++);
			botones.add(b);
		}
		item.addListener(SWT.Dispose, e ->
		{
			for (Control c : botones)
				c.dispose();
			if (!tabla.isDisposed())
				tabla.getDisplay().asyncExec(() -> reacomodar(tabla));
		});
	}

	private static boolean esVisible(Object c)
	{
		return !(c instanceof IFirmable) || ((IFirmable) c).getFirma() == null || ((IFirmable) c).getFirma().isVisible();
	}

	/** Vuelve a ubicar los botones de comando (TableEditor) despues de quitar filas: un evento de tamano. */
	private static void reacomodar(Table tabla)
	{
		if (tabla.isDisposed())
			return;
		org.eclipse.swt.graphics.Point s = tabla.getSize();
		tabla.setSize(s.x, s.y + 1);
		tabla.setSize(s);
	}

	@SuppressWarnings("unchecked")
	private void ejecutar(int comando, Button boton, List caracteristicas, Table tabla, TableItem item)
	{
		if (item.isDisposed())
			return;
		Object dato = item.getData();
		switch (comando)
		{
		case BORRAR:
			Object quitado = removerCaracteristicaBorrable(caracteristicas, tabla, item);
			if (itemACambiar == item)
			{
				itemACambiar = null;
				if (BRemplazar != null && !BRemplazar.isDisposed())
					BRemplazar.setEnabled(false);
			}
			item.dispose();
			listaCambiada(caracteristicas);
			existeLaCaracteristica(caracteristicas, (T) quitado);
			break;
		case VISIBLE:
			if (dato instanceof IFirmable && ((IFirmable) dato).getFirma() != null)
				((IFirmable) dato).getFirma().setVisible(boton.getSelection());
			break;
		case EDITAR:
			editar(item);
			break;
		default:
			int i = tabla.indexOf(item), j = comando == SUBIR ? i - 1 : i + 1;
			if (j < 0 || j >= tabla.getItemCount())
				return;
			TableItem otro = tabla.getItem(j);
			intercambiar(item, otro, tabla);
			if (caracteristicas != null)
			{
				int a = caracteristicas.indexOf(item.getData()), b = caracteristicas.indexOf(otro.getData());
				if (a > -1 && b > -1)
					Collections.swap(caracteristicas, a, b);
			}
			if (itemACambiar == item || itemACambiar == otro)
				itemACambiar = itemACambiar == item ? otro : item;
			tabla.setSelection(j);
			listaCambiada(caracteristicas);
		}
	}

	/** Intercambia el contenido de dos filas (dato, textos, fuente, fondo, visibilidad). */
	private void intercambiar(TableItem a, TableItem b, Table tabla)
	{
		Object d = a.getData();
		a.setData(b.getData());
		b.setData(d);
		for (int c = 0; c < Math.max(1, tabla.getColumnCount()); c++)
		{
			String t = a.getText(c);
			a.setText(c, b.getText(c));
			b.setText(c, t);
		}
		Font f = a.getFont();
		a.setFont(b.getFont());
		b.setFont(f);
		Color fondo = a.getBackground();
		a.setBackground(b.getBackground());
		b.setBackground(fondo);
		for (TableItem i : new TableItem[] { a, b })
		{
			Button v = (Button) i.getData("visible");
			if (v != null && !v.isDisposed())
				v.setSelection(esVisible(i.getData()));
		}
	}

	// ------------------------------------------------------------------ get y set de los atributos

	/** El editor de operaciones (IArgumentable) del dialogo de este editor, si este edita atributos (IAtributo). */
	private GCaracteristica editorDeOperaciones()
	{
		if (dialClas == null || !IAtributo.class.isAssignableFrom(tipoDeCaracteristica(getClass())))
			return null;
		for (Class<?> c = dialClas.getClass(); c != DialogoGUI.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (IArgumentable.class.isAssignableFrom(f.getType()) && GCaracteristica.class.isAssignableFrom(f.getType()))
					try
					{
						f.setAccessible(true);
						if (f.get(dialClas) != null)
							return (GCaracteristica) f.get(dialClas);
					}
					catch (IllegalAccessException e)
					{
					}
		return null;
	}

	/** La clase T de las caracteristicas que edita una subclase de GCaracteristica<T> (Object si no la dice). */
	private static Class<?> tipoDeCaracteristica(Class<?> c)
	{
		for (; c != GCaracteristica.class; c = c.getSuperclass())
			if (c.getGenericSuperclass() instanceof ParameterizedType
				&& ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0] instanceof Class)
				return (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
		return Object.class;
	}

	/** La operacion get o set del atributo, armada por la clase de las operaciones del editor (construirGet / construirSet). */
	private static Object construir(String clave, Object atributo, GCaracteristica operaciones)
	{
		String nombre = "construir" + Character.toUpperCase(clave.charAt(0)) + clave.substring(1);
		for (Method m : tipoDeCaracteristica(operaciones.getClass()).getMethods())
			if (m.getName().equals(nombre) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(atributo))
				try
				{
					return m.invoke(null, atributo);
				}
				catch (Exception e)
				{
					return null;
				}
		return null;
	}

	/** Las operaciones de la clase del atributo (su contexto), antes de que se llene el editor de operaciones. */
	private static List operacionesDeLaClase(Object atributo)
	{
		try
		{
			Object clase = atributo.getClass().getMethod("getContexto").invoke(atributo);
			return clase instanceof ICategoria ? ((ICategoria) clase).getComportamiento() : null;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** En este editor de operaciones: agrega la operacion (si no hay una igual) o quita las iguales. */
	private void ponerOQuitar(Object operacion, boolean poner)
	{
		List lista = ((IArgumentable) this).getOperaciones();
		if (operacion == null || tablaDeCaracterictica == null || tablaDeCaracterictica.isDisposed())
			return;
		if (poner && !contiene(lista, operacion, null))
			agregar(operacion, lista, tablaDeCaracterictica, -1);
		else if (!poner)
			for (TableItem i : tablaDeCaracterictica.getItems())
				if (iguales(i.getData(), operacion))
				{
					removerCaracteristicaBorrable(lista, tablaDeCaracterictica, i);
					i.dispose();
					listaCambiada(lista);
				}
	}

	/** Marca la fila como la que se va a remplazar y carga su caracteristica en la especificacion. */
	@SuppressWarnings("unchecked")
	protected void editar(TableItem item)
	{
		if (itemACambiar != null && !itemACambiar.isDisposed())
			itemACambiar.setBackground(null);
		itemACambiar = item;
		item.setBackground(item.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		recargar((T) item.getData());
		if (BRemplazar != null && !BRemplazar.isDisposed())
			BRemplazar.setEnabled(true);
	}

	/** Caracteristicas de alcance de clasificador (estaticas) en negrita. */
	protected void darPropiedadesDeLaFuente(TableItem item, Table tabla, IAlcanzable caracteristica)
	{
		if (!caracteristica.isAlcanceDeClasificador())
		{
			item.setFont(null);
			return;
		}
		FontData[] fd = tabla.getFont().getFontData();
		for (FontData d : fd)
			d.setStyle(d.getStyle() | SWT.BOLD);
		final Font fuente = new Font(tabla.getDisplay(), fd);
		item.setFont(fuente);
		item.addListener(SWT.Dispose, e -> fuente.dispose());
	}

	// ------------------------------------------------------------------ ayudas para las especificaciones

	protected LineaDeTexto definirLineaDeTexto(String rutaDeImagen, Album album, IVerificadorDeSintaxis verificador)
	{
		LineaDeTexto lt = new LineaDeTexto("", null, (byte) 6);
		lt.setVerificador(verificador);
		return lt;
	}

	/** Tipos de UML (con "«constructor»" y "void" si conVoid) y los parametros de plantilla de la clase. */
	public void llenarComboConTipoDeDato(Combo combo, List parametrosPlantilla, boolean conVoid)
	{
		if (combo == null)
			return;
		List<String> items = new ArrayList<String>();
		if (conVoid)
		{
			items.add("\u00abconstructor\u00bb");
			items.add("void");
		}
		for (String t : new String[] { "boolean", "String", "byte", "short", "int", "long", "char", "float", "double" })
			items.add(t);
		if (parametrosPlantilla != null)
			for (Object p : parametrosPlantilla)
				items.add(textoDe(p));
		String actual = combo.getText();
		combo.setItems(items.toArray(new String[0]));
		combo.setText(actual);
	}

	/** Monta la tabla de una lista de caracteristicas con sus botones Agregar / Remplazar y el mensaje. */
	protected void montarLista(Composite padre, String titulo, final List lista)
	{
		Form forma = UI.ui.crearFormaEncuadrada(padre, titulo);
		cargarOpcionesDeComnado();
		tablaDeCaracterictica = crearTabla(forma.getBody());
		cargarLaCaracteristicaComandable(lista, tablaDeCaracterictica);
		FMensaje = ponerMensaje(padre, getMensaje());
		if (BAgregar == null)
			return;
		Listener l = e ->
		{
			Object c = armar(false);
			if (c == null)
				return;
			if (e.widget == BAgregar && c instanceof IFirmable)
				agregarCaracteristicaComandable((IFirmable) c, lista, tablaDeCaracterictica, -1);
			else if (e.widget == BAgregar)
				agregar(c, lista, tablaDeCaracterictica, -1);
			else
				remplazarCaracteristicaComandable(c, lista, tablaDeCaracterictica);
			inicializarInterface();
		};
		BAgregar.addListener(SWT.Selection, l);
		BRemplazar.addListener(SWT.Selection, l);
	}

}
