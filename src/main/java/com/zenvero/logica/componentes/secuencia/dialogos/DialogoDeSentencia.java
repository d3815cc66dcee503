/*
 * Base for the dialogs that edit one sentence of a sequence diagram; subclasses build the concrete
 * content. Static tables of values and operators become drop-down menus on a toolbar, and picking
 * an entry writes its text into a StyledText through a shared observer. Each instance binds a
 * graph node, the sentence behind it and the board, and at construction collects the declarations
 * visible to that sentence. Those declarations feed both the variables menu and the check that
 * rejects a new variable name already in use. Subclasses call montarSimbolos,
 * crearLosMarcosDeReferencia and ponerEtiquetaDeMensaje while laying out, and supply the target
 * editor through getTextoEnfocado.
 */
package com.zenvero.logica.componentes.secuencia.dialogos;

import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.componentes.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.componentes.diseno.lmc.marcosDeReferencia.IObservador;
import com.componentes.diseno.lmc.marcosDeReferencia.Paquete;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.DialogoGUI;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.Preferencias;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;
import com.zenvero.logica.componentes.secuencia.api.ICiclable;
import com.zenvero.logica.componentes.secuencia.api.IDeclaracion;

import fGrafico.IPizarra;

import fTextual.IEditor;
import fTextual.IEscaner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Esta clase caracteriza los diálogos de las sentencias del diagrama de
 * secuencia.
 * 
 */
public abstract class DialogoDeSentencia extends DialogoGUI {

	/**
	 * These paths prefix every image in the static tables below, so they must stay declared above
	 * them; static fields initialize in textual order.
	 */
	static String rutaV = "AIA_GaleriaGrafica_UML/sentencias/valores/";
	static String rutaO = "AIA_GaleriaGrafica_UML/sentencias/operandos/";

	/**
	 * The argument is an Object[] with the Paquete in slot 0 and the target StyledText in slot 1,
	 * the layout crearMenu builds. A null editor changes nothing. A selection is replaced by the
	 * operator; otherwise the operator goes in at the caret. Either way the caret ends right after
	 * the inserted text.
	 */
	public static void meterOperadorRemplazando(Object paqueteYeditor) {
		StyledText criterio = (StyledText) ((Object[]) paqueteYeditor)[1];

		if (criterio != null) {
			Paquete p = (Paquete) ((Object[]) paqueteYeditor)[0];

			Point selecion = criterio.getSelection();
			StringBuffer str = new StringBuffer(criterio.getText());
			// Example: text "x 0" with "0" selected (2,3) and operator "null" gives "x null", and
			// the caret moves to 2 + 4 = 6.
			if (selecion.x != selecion.y) {
				// si hay algo que eliminar;
				str.replace(selecion.x, selecion.y, p.operador);
				criterio.setText(str.toString());
				criterio.setSelection(selecion.x + p.operador.toString().length(), selecion.x + p.operador.toString().length());
			} else// fin de eliminar
			{
				// With no selection, text "ab", caret 1 and operator "<" give "a<b" with the caret
				// at 2.
				int offset = criterio.getCaretOffset();
				str.insert(offset, p.operador);
				criterio.setText(str.toString());
				criterio.setSelection(offset + p.operador.length(), offset + p.operador.length());
			}
			return;
		}
	}

	/**
	 * Declared before VALORES and the operator tables because they capture it while the class
	 * initializes; placed below them it would still be null when they are built.
	 */
	static IObservador observador = new IObservador() {
		public void actualizar(Object paqueteYeditor) {
			meterOperadorRemplazando(paqueteYeditor);
		}
	};

	// valores

	public static final Paquete VALORES[] = { //
	new Paquete("true", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaV + "true.png"), "true", observador),//
			new Paquete("false", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaV + "falso.png"), "false", observador),//
			new Paquete("0", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaV + "cero.png"), "0", observador),//
			new Paquete("null", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaV + "nulo.png"), "null", observador),//
	};

	// operadores

	public static final Paquete OPERADORES_DE_RELACION[] = { //
	new Paquete("<", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "menor.png"), "menor", observador),//
			new Paquete("<=", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "menorIgual.png"), "menorigual", observador),//
			// los arcos
			new Paquete(">", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "mayor.png"), "menor", observador),//
			new Paquete(">=", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "mayorIgual.png"), "menorigual", observador),//
			// las igualaciones
			new Paquete("==", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "igual.png"), "igual", observador),//
			new Paquete("!=", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "diferente.png"), "diferente", observador),//
	};

	/**
	 * These tables are static and shared by every dialog. Their images load when the class is
	 * first used, so MarcoDeTrabajoUML.albumDeUML must already be set by then.
	 */
	public static final Paquete OPERADORES_DE_LOGICA[] = { //
	// la logica booleana
	new Paquete("&&", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "ylogico.png"), "y_logico", observador),//
			new Paquete("&", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "ybinario.png"), "y_binario", observador),//
			new Paquete("||", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "ologico.png"), "o_logico", observador),//
			new Paquete("|", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "obinario.png"), "o_binario", observador),//
			// el corrimiento
			new Paquete("<<", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "corrimientoIzquierdo.png"), "corrimientoizquierdo", observador),//
			new Paquete(">>", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "corrimientoDerecho.png"), "corrimientoderecho", observador),//
	};

	public static final Paquete OPERADORES_DE_ARITMETICA[] = { //
	new Paquete("+", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "mas.png"), "mas", observador),//
			new Paquete("-", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "menos.png"), "menos", observador),//
			new Paquete("*", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "multiplicacion.png"), "por", observador),//
			new Paquete("/", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "division.png"), "dividido", observador),//
			new Paquete("%", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "modulo.png"), "modulo", observador),//
	};

	/**
	 * Used for the grouping operators, whose text is opening char, placeholder and closing char. A
	 * selection is wrapped in the first and third chars; with no selection the whole text,
	 * placeholder included, goes in at the caret. The caret offset is read before the text is
	 * changed.
	 */
	private static void meterOperadorAgrupando(Object paqueteYeditor) {

		StyledText criterio = (StyledText) ((Object[]) paqueteYeditor)[1];
		if (criterio != null) {
			Paquete p = (Paquete) ((Object[]) paqueteYeditor)[0];

			Point selecion = criterio.getSelection();
			StringBuffer str = new StringBuffer(criterio.getText());
			int offset = criterio.getCaretOffset();
			// Example: text "a+b" fully selected (0,3) with "(?)": '(' at 0 gives "(a+b", ')' at 4
			// gives "(a+b)", and the caret lands at 5, after the closing char.
			if (selecion.x != selecion.y) {
				// se rodea la selección con el primer y el tercer carácter del operador
				str.insert(selecion.x, p.operador.charAt(0));
				// The +1 makes up for the char just inserted at selecion.x, which moved the
				// selection end one place right.
				str.insert(selecion.y + 1, p.operador.charAt(2));
				criterio.setText(str.toString());
				criterio.setSelection(selecion.y + 2, selecion.y + 2);
			} else
			{
				str.insert(offset, p.operador);
				criterio.setText(str.toString());
				criterio.setSelection(offset + p.operador.length(), offset + p.operador.length());
			}
			return;
		}
	}

	/**
	 * Must precede OPERADORES_DE_AGRUPACION for the same initialization-order reason as
	 * observador.
	 */
	static IObservador observadorDeAgrupacion = new IObservador() {
		public void actualizar(Object paqueteYeditor) {
			meterOperadorAgrupando(paqueteYeditor);
		}
	};

	/**
	 * Each operator here must have at least three chars, because meterOperadorAgrupando reads
	 * chars 0 and 2 when a selection exists.
	 */
	public static final Paquete OPERADORES_DE_AGRUPACION[] = { //
	new Paquete("(?)", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "parentesis.png"), "parentesis", observadorDeAgrupacion),//
			new Paquete("{?}", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "corchetes.png"), "corchetes", observadorDeAgrupacion),//
			new Paquete("\"?\"", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaO + "comillas.png"), "comillas", observadorDeAgrupacion),//
	};

	protected Pizarra pizarra;

	protected Nodo nodo;

	protected ASentencia sentencia;

	/**
	 * Assigned only by montarSimbolos.
	 */
	protected ToolBar barraDeSimbolos;

	/**
	 * Assigned by ponerEtiquetaDeMensaje and written by verificarDeclaracion; until then it is
	 * null.
	 */
	protected FormText FMensaje;

	/**
	 * Computed once in the constructor, so declarations added later do not show up in this dialog.
	 */
	protected List<IDeclaracion> declaraciones;

	/**
	 * Created by crearGrupoParaLosMarcosDeReferencia and used as the parent of
	 * barraDeMarcosDeReferencia.
	 */
	protected Composite CMarcosDeReferencia;

	protected ToolBar barraDeMarcosDeReferencia;

	/**
	 * Loads the editor class by name through reflection and calls its constructor taking
	 * (Composite, IEscaner, int, StringBuffer, Color[]). It passes the shared editor's scanner and
	 * colours and the starting text, then returns the editor's StyledText. Any failure in loading,
	 * lookup or construction ends in the catch, so callers must handle a null result.
	 */
	public static StyledText crearEditor(Composite padre, String criterio, int estilo) {
		try {
			Class cl = Class.forName("com.fTextual.logica.editor.Editor");
			Constructor ct = cl.getConstructor(new Class[] { Composite.class, IEscaner.class, int.class, StringBuffer.class, Color[].class });
			IEditor editorS = (IEditor) ct.newInstance(new Object[] { padre, MarcoDeTrabajoUML.editor.getEscaner(), estilo, new StringBuffer(criterio), MarcoDeTrabajoUML.editor.getColores() });
			return editorS.getPizarra();
		} catch (Exception e) {
			// si el editor no está disponible no se crea ninguno
		}
		return null;
	}

	/**
	 * The Nodo's graph must be an ASentencia and the board a Pizarra, or the casts throw
	 * ClassCastException.
	 */
	public DialogoDeSentencia(Shell padre, Nodo nodo, IPizarra pizarra) {
		super(padre);

		this.nodo = nodo;
		this.sentencia = (ASentencia) nodo.getGrafo();
		this.pizarra = (Pizarra) pizarra;
		// Must run after sentencia is set, because getVars reads it.
		this.declaraciones = this.getVars();
	}

	/**
	 * Returns an empty list when the sentence has no owning message. Otherwise the owner's target
	 * focus fills the list with the declarations it exposes to this sentence.
	 */
	private List<IDeclaracion> getVars() {
		List<IDeclaracion> declaraciones = new ArrayList<IDeclaracion>();

		if (this.sentencia.getMensajePropietario() != null)
			((FocoObjetivo) this.sentencia.getMensajePropietario().getFocoObjetivo().getGrafo()).getDeclaraciones(this.sentencia, declaraciones);

		return declaraciones;

	}

	/**
	 * Keeps the dialog's OK button in step with the variable name typed. Empty input disables it
	 * with a prompt, and a name equal to any visible declaration's name (element 1) disables it
	 * with a warning. Otherwise it is enabled and the message is cleared.
	 */
	protected void verificarDeclaracion(String criterio) {

		if (criterio.isEmpty()) {
			this.OK.setEnabled(false);
			GCaracteristica.setTextoDeForma(FMensaje, "entre nombre de variable");
			return;
		}

		for (IDeclaracion d_i : declaraciones) {

			// Only the name element is compared, so the same name with another type or dimension
			// still counts as taken.
			if (criterio.equals(d_i.getTipoNombreDimension()[1])) {
				if (sentencia instanceof ICiclable) {
					// In a loop sentence its own loop variable is skipped, so re-editing a loop
					// does not flag the loop variable's own name as a duplicate.
					if (((ICiclable) sentencia).getCiclo().getDeclaracion() == d_i)
						continue;
				}

				this.OK.setEnabled(false);
				GCaracteristica.setTextoDeForma(FMensaje, "varaible ya existe");
				return;
			}

		}

		this.OK.setEnabled(true);
		GCaracteristica.setTextoDeForma(FMensaje, "");
	}

	/**
	 * Este método se encarga de recuperar el logo de UML y pintarlo en la
	 * esquina superior derecha de la publicidad
	 */
	@Override
	protected void dibujarImagenDeFondo(GC gc) {
		super.dibujarImagenDeFondo(gc);

		Image logo = MarcoDeTrabajo.albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/logoUML_E.png");
		// The logo sits flush with the right edge at the top: for a 400-pixel-wide area and a
		// 64-pixel logo, x = 336.
		gc.drawImage(logo, this.publicidad.getSize().x - logo.getBounds().width, 0);
	}

	protected String getTextoDePublicidad() {
		return this.sentencia.getClass().getSimpleName();
	}

	/**
	 * A sentence not yet marked as created was only placed for this dialog, so cancelling removes
	 * its node from the board rather than leaving it behind.
	 */
	protected void cancelar() {
		if (!this.sentencia.isCreado())
			this.pizarra.borrarNodo(nodo, this.pizarra);
	}

	protected FormText ponerMensaje(Composite p, String msj) {
		return GCaracteristica.ponerMensaje(p, msj);
	}

	protected String getEtiqueta(String str) {
		return MarcoDeTrabajoUML.etiquetas.getString(str);
	}

	protected String getTooltip(String str) {
		return MarcoDeTrabajoUML.tooltips.getString(str);
	}

	protected String[] getTipos() {
		return new String[] { "Object", "boolean", "int", "long", "float", "double", "char", "String", "Object" };
	}

	/**
	 * Unlike the shared static tables, these packages are built with no observer.
	 */
	protected Paquete[] crearPaquetesDeOperadoresAsignacion() {
		String rutas = "AIA_GaleriaGrafica_UML/sentencias/";
		Paquete ops[] = { new Paquete("=", MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "asignacion.png"), "asignacion", null) };
		return ops;
	}

	/**
	 * Same pattern as the assignment package, one entry each for "+=" and "-=", also with no
	 * observer.
	 */
	protected Paquete[] crearPaquetesDeOperadoresIncrementales() {
		String rutas = "AIA_GaleriaGrafica_UML/sentencias/";
		Paquete ops[] = { new Paquete("+=", MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "incremento.png"), "incremento", null),//
				new Paquete("-=", MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "decremento.png"), "decremento", null)//
		};
		return ops;
	}

	protected Image definirImagenDelOperador(String operador) {
		String rutas = "AIA_GaleriaGrafica_UML/sentencias/";

		// Images come from the sentencias folder, not the operandos folder the static tables use.
		// Any operator not listed, "=" included, falls to the default: "+=" gives incremento.png,
		// while "*=" gives asignacion.png.
		switch (operador) {
		case ">":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "mayor.png");
		case ">=":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "mayorIgual.png");
		case "<":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "menor.png");
		case "<=":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "menorIgual.png");
		case "==":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "igual.png");
		case "!=":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "diferente.png");
		case "+=":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "incremento.png");
		case "-=":
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "decremento.png");
		default:
			return MarcoDeTrabajoUML.albumDeUML.getImagen(rutas + "asignacion.png");

		}

	}

	/**
	 * Builds one Paquete per declaration, keeping list order. The label is the name plus one "[?]"
	 * per dimension. The icon and the third constructor argument depend on the declared type.
	 */
	protected Paquete[] cargarPaquetesDeOperadoresDeVariables(StyledText editores[], List<IDeclaracion> variables_entradas) {

		String rutas = "AIA_GaleriaGrafica_UML/sentencias/tipos/";
		java.util.List<Paquete> paquetesNums = new ArrayList<Paquete>();
		java.util.List<Paquete> paquetesStrgs = new ArrayList<Paquete>();
		// With no declarations the result is null, not an empty array; montarSimbolos checks for
		// that.
		if (variables_entradas.size() > 0) {

			Paquete paquetes[] = new Paquete[variables_entradas.size()];

			for (int i = 0; i < paquetes.length; i++) {
				String rutaTotal = null;

				IDeclaracion var_ent = variables_entradas.get(i);
				String dim = "";

				String tipo = var_ent.getTipoNombreDimension()[0];
				String nombre = var_ent.getTipoNombreDimension()[1];

				// Only "1", "2" and "3" add a suffix; any other dimension value leaves the name
				// bare. Example: an int matriz with dimension "2" is labelled "matriz[?][?]".
				switch (var_ent.getTipoNombreDimension()[2]) {
				case "1":
					dim = "[?]";
					break;
				case "2":
					dim = "[?][?]";
					break;
				case "3":
					dim = "[?][?][?]";
					break;
				default:
					break;
				}

				// boolean and text types pass the bare name as the third argument, numeric and
				// other types pass name plus suffix.
				switch (tipo) {
				case "boolean":
					rutaTotal = rutas + "logico.png";
					paquetes[i] = new Paquete(var_ent.getTipoNombreDimension()[1] + dim, MarcoDeTrabajoUML.albumDeUML.getImagen(rutaTotal), var_ent.getTipoNombreDimension()[1], observador);
					break;
				case "int":
				case "long":
				case "float":
				case "double":
					rutaTotal = rutas + "numero.png";
					paquetes[i] = new Paquete(nombre + dim, MarcoDeTrabajoUML.albumDeUML.getImagen(rutaTotal), nombre + dim, observador);
					paquetesNums.add(paquetes[i]);
					break;
				case "char":
				case "String":
					rutaTotal = rutas + "texto.png";
					paquetes[i] = new Paquete(nombre + dim, MarcoDeTrabajoUML.albumDeUML.getImagen(rutaTotal), nombre, observador);
					paquetesStrgs.add(paquetes[i]);
					break;
				default:
					// Types other than the primitives and String listed above share an icon whose
					// file depends on the language preference.
					rutaTotal = rutas + ((Preferencias.isEspanol()) ? "TAD.png" : "ADT.png");
					paquetes[i] = new Paquete(nombre + dim, MarcoDeTrabajoUML.albumDeUML.getImagen(rutaTotal), nombre + dim, observador);
					break;
				}
			}

			return paquetes;
		}

		return null;
	}

	/**
	 * On selection the menu opens under the pressed control. The control's bottom-left corner is
	 * turned into screen coordinates through contenedor, so contenedor must be the control's
	 * parent. Example: an item at (40,2) with height 24 opens the menu at toolbar point (40,26).
	 */
	private void crearEscucha(final Menu menu, final Composite contenedor, final Widget widget) {
		widget.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				Rectangle rect = null;
				if (widget instanceof Button) {
					rect = ((Button) widget).getBounds();
				} else if (widget instanceof ToolItem) {
					rect = ((ToolItem) widget).getBounds();
				}
				Point pt = new Point(rect.x, rect.y + rect.height);
				pt = contenedor.toDisplay(pt);
				menu.setLocation(pt.x, pt.y);
				menu.setVisible(true);
			}
		});

	}

	/**
	 * Returns the first editor that is neither null nor disposed, or null when the array is empty
	 * or none qualifies.
	 */
	protected StyledText escogerTexto(StyledText editores[]) {
		if (editores.length > 0) {
			for (int i = 0; i < editores.length; i++)
				if (editores[i] != null && !editores[i].isDisposed())// evitando
																		// null
																		// y
																		// editores
																		// desechados
					return editores[i];

			return null;
		}
		return null;
	}

	/**
	 * Supplies the editor that menu picks write into. This base returns null, and with a null
	 * editor both insert routines change nothing, so subclasses override it.
	 */
	protected StyledText getTextoEnfocado() {
		// @TODO autoconfigurarce
		return null;
	}

	/**
	 * boton must be a ToolItem, since the menu is created on that item's toolbar. Each MenuItem
	 * stores its Paquete as data so the listener can get it back.
	 */
	private Menu crearMenu(final Paquete paquetes[], final Widget boton) {
		final Menu menu = new Menu(((ToolItem) boton).getParent());

		for (final Paquete paq_i : paquetes) {
			MenuItem menuItem = new MenuItem(menu, SWT.NONE);
			menuItem.setText(paq_i.operador);
			menuItem.setImage(paq_i.imagen);
			menuItem.setData(paq_i);

			menuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					menu.setVisible(false);
					// The array passed to ejecutar holds the package, the editor from
					// getTextoEnfocado and the button, in that order; the observers in this class
					// read slots 0 and 1.
					MenuItem mi = (MenuItem) e.widget;
					((Paquete) mi.getData()).ejecutar(new Object[] { (Paquete) mi.getData(), getTextoEnfocado(), boton });
				}
			});
		}
		return menu;
	}

	/**
	 * Builds a toolbar item with an image and tooltip, plus a drop-down menu of the given packages
	 * that opens below the item when it is selected.
	 */
	private void crearItemDeBarra(ToolBar barra_de_comandos, Image imagen, String tooltip, Paquete paquetes[]) {
		final ToolItem botonItem = new ToolItem(barra_de_comandos, 2097156);
		botonItem.setImage(imagen);
		botonItem.setToolTipText(tooltip);

		Menu menu = crearMenu(paquetes, botonItem);
		crearEscucha(menu, barra_de_comandos, botonItem);

	}

	/**
	 * Loads the image by path from the UML album before delegating.
	 */
	private void crearItemDeBarra(ToolBar barra_de_comandos, String rutaImg, String tooltip, Paquete paquetes[]) {
		crearItemDeBarra(barra_de_comandos, MarcoDeTrabajoUML.albumDeUML.getImagen(rutaImg), tooltip, paquetes);
	}

	/**
	 * The GridData applies only if the parent uses a GridLayout; the bar takes any spare
	 * horizontal space and is aligned as the caller asks.
	 */
	private ToolBar crearLaBarra(Composite Criterio, int aliniamiento) {
		ToolBar barra_de_comandos = new ToolBar(Criterio, SWT.FLAT);
		UI.ui.adaptar(barra_de_comandos);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = aliniamiento;
		barra_de_comandos.setLayoutData(gd);

		return barra_de_comandos;
	}

	/**
	 * Items go in this order: defined variables (only when there are any), values, a separator,
	 * then the grouping, relational, logical and arithmetic menus.
	 */
	protected void montarSimbolos(Composite padre) {

		barraDeSimbolos = this.crearLaBarra(padre, 3);

		// ** metiendo las variables disponibles

		Paquete paquetes[] = this.cargarPaquetesDeOperadoresDeVariables(null, this.declaraciones);
		if (paquetes != null)
			crearItemDeBarra(barraDeSimbolos, rutaO + "variables.png", getTooltip("VariablesDefinidas"), paquetes);

		// ** metiendo los operadores

		crearItemDeBarra(barraDeSimbolos, rutaV + "valores.png", getTooltip("ValoresDefinidos"), VALORES);

		new ToolItem(barraDeSimbolos, SWT.SEPARATOR);

		crearItemDeBarra(barraDeSimbolos, rutaO + "agrupadores.png", getTooltip("OperadoresDeAgrupacion"), OPERADORES_DE_AGRUPACION);
		crearItemDeBarra(barraDeSimbolos, rutaO + "relacionales.png", getTooltip("OperadoresRelacionales"), OPERADORES_DE_RELACION);
		crearItemDeBarra(barraDeSimbolos, rutaO + "logicos.png", getTooltip("OperadoresLogicos"), OPERADORES_DE_LOGICA);
		crearItemDeBarra(barraDeSimbolos, rutaO + "aritmeticos.png", getTooltip("OperadoresAritmeticos"), OPERADORES_DE_ARITMETICA);
	}

	/**
	 * Creates the section and the composite that crearLaBarraDeLosMarcosDeReferencia fills, so it
	 * must run first.
	 */
	protected void crearGrupoParaLosMarcosDeReferencia(Composite padre) {
		Section seccion = UI.ui.crearSubSeccion(padre, MarcoDeTrabajoUML.etiquetas.getString("MarcosDeReferencia"), 32, true, false);
		CMarcosDeReferencia = UI.ui.crearComposite(seccion, SWT.FLAT);
		seccion.setClient(CMarcosDeReferencia);

		GridLayout gl = new GridLayout();
		gl.marginWidth =0;
		CMarcosDeReferencia.setLayout(gl);
	}

	/**
	 * Registered elements whose names start with "Marco de Referencia" each add one toolbar item,
	 * using the frame's icon, name and packages. Packages are built for the given editors. With no
	 * such element the bar stays empty.
	 */
	protected void crearLaBarraDeLosMarcosDeReferencia(StyledText[] criterios) {
		this.barraDeMarcosDeReferencia = this.crearLaBarra(CMarcosDeReferencia, 768);

		if (MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon("Marco de Referencia")) {

			List<Info> componentes = MarcoIngenierilArtistico.admin.getInfosDeElementosQueInicienCon("Marco de Referencia");

			for (Info infoComponente : componentes) {
				// Each matching element must implement IProductorDeMarcoDeReferencia or the cast
				// fails.
				IMarcoDeReferecia imr = ((IProductorDeMarcoDeReferencia) MarcoIngenierilArtistico.admin.getElemento(infoComponente.nombre)).getMarcoDeReferencia();
				crearItemDeBarra(barraDeMarcosDeReferencia, imr.getIcono(), imr.getNombre(), imr.getPaquetes(criterios));
			}

		}
	}

	protected void crearLosMarcosDeReferencia(Composite padre, StyledText[] criterios) {
		this.crearGrupoParaLosMarcosDeReferencia(padre);
		this.crearLaBarraDeLosMarcosDeReferencia(criterios);
		// The layout is redone after the toolbar is added so the new bar gets a size inside the
		// composite.
		this.CMarcosDeReferencia.layout();
	}

	protected String sacarElNombreDelTipoQueDialoga() {
		return this.sentencia.getClass().getSimpleName();
	}

	/**
	 * The message's parent must be a Section, which is passed to the inherited
	 * mantenerEtiquetaDeMensajeAlFinal; this call must precede any verificarDeclaracion call.
	 */
	protected void ponerEtiquetaDeMensaje(Composite p) {
		FMensaje = GCaracteristica.ponerMensaje(p, "mensaje");
		mantenerEtiquetaDeMensajeAlFinal((Section) FMensaje.getParent());
	}
}
