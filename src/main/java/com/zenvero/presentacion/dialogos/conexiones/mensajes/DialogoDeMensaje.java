/*
 * Edits one message arc between two diagram nodes, together with the operation it carries, and
 * writes the edits back when the dialog is accepted. The constructor builds a GMensaje helper and
 * decides between creation and call mode (isCreacion). cargarHojasDelDialogo then builds the tabs:
 * operations, invocation, test and line appearance. The invocation tab is rebuilt from the
 * operation whenever it is selected. extraerInformacion copies widget state back to the arc, its
 * source and target foci and the target object, in a fixed order. cancelar removes an arc that was
 * never accepted. Most methods share the widget fields and the declaracion/enunciados state, so
 * the tab builders must run before any extraction.
 */
package com.zenvero.presentacion.dialogos.conexiones.mensajes;

import com.apariencia.Color;
import com.componentes.Punto;
import com.componentes.diseno.lmc.marcosDeReferencia.IObservador;
import com.componentes.diseno.lmc.marcosDeReferencia.Paquete;
import com.fGrafico.LicenciafGrafico;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaPolinomica;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimple;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.librerias.Preferencias;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;
import com.zenvero.logica.componentes.secuencia.api.IDeclaracion;
import com.zenvero.logica.componentes.secuencia.api.IEnunciado;
import com.zenvero.logica.componentes.secuencia.api.IFabricaDeDeclaracion;
import com.zenvero.logica.componentes.secuencia.api.IFabricaDeEnunciado;
import com.zenvero.logica.componentes.secuencia.dialogos.DialogoDeSentencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IContenedorDeGrafos;
import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Inherits the classifier dialog, whose classifier is the arc's target node. It is null when that
 * node sits in a Frame. Most methods here then treat the classifier as an Objeto and the arc as
 * both a Mensaje and a MensajeTransformable.
 */
public class DialogoDeMensaje extends DialogoDeClasificador {
	/**
	 * Bit 5 (value 32) of the caracteristicasVisibles mask. It gates the "Recta" tab and
	 * extraerInformacionDeArco. With the value 4 that the constructor passes to
	 * setCaracteristicasVisibles, 4 & 32 is 0, so both stay off unless the mask changes later.
	 */
	public final static int VER_ARCO = 1 << 5;
	/**
	 * The message being edited. Every read and write in the dialog goes through it, cast to
	 * Mensaje or MensajeTransformable as each call needs.
	 */
	Arco arco;
	/**
	 * The line-type and free-connection buttons exist only after the non-sequence branch of
	 * llenarDialogoDeRecta has run. extraerInformacionDeArco reads them only for communication
	 * messages.
	 */
	protected Button BColorDeRecta,
	// tipo de recta
	BRectaSegementada, BRectaPolinomica, BRectaSimple,
	// conexion libre
	BMovimientoLibre, BConexionLibreEnAmbosPuntos, BConexionLibreEnElPuntoFinal,
			BConexionLibreEnElPuntoInicial, BVertical, BHorizontal;
	Form FEstructura; // estructura de la instruccion
	Section SEstructura;
	Composite CEstructura; // contenedor estructura
	Section SSEnunciadoODeclaracion; // subseccion enunciado o declaracion
	Composite CEnunciadoODeclaracion; // contenedor de EnunciadoODeclaracion
	// Enunciado
	Composite CEnunciado;
	// Declaracion
	Composite CDeclaracion;
	Section SSParametros;
	Composite CParametros; // contenedor de llamada y parametros
	Combo CTipo;
	Text TNombre;
	Text TEnunciadoPre, TEnunciadoPos;
	Combo CDimension;
	Hyperlink LEnunciadoDeclaracion; // link
	ToolBar barraDeEnunciadoODeclaracion; // barra de la sub seccion
	ToolItem TIEnunciado;
	ToolItem TIDeclaracion;

	/**
	 * Both are loaded from the source focus when the invocation tab is built and rebuilt from the
	 * widgets in extraerInvocacion. Index 0 of enunciados holds the "Pre" statement and index 1
	 * the "Pos" statement.
	 */
	IDeclaracion declaracion;
	IEnunciado[] enunciados;

	/**
	 * An operation counts as labelled only if its flag is set and its name is not exactly "new". A
	 * constructor-named operation is therefore always handled as unlabelled, even when flagged.
	 */
	private boolean isEtiquetada(Operacion operacion) {
		if (operacion.isEtiquetado() && !operacion.getNombre().equals("new"))
			return true;
		return false;
	}

	@Override
	protected void extraerOperaciones() {
		List<Operacion> operacionesSinLasDelSuper = new ArrayList<Operacion>();
		for (Operacion operacion_i : (List<Operacion>) gm.operaciones) {
			if (!operacion_i.esDeUnSuper) {
				operacionesSinLasDelSuper.add(operacion_i);
			}
		}
		for (Operacion o_i : operacionesRemovidasConEnlaceABordo)
			Operacion.borrarPosibleEnlaceANota(pizarra, o_i);
		if (clasificador != null) {
			clasificador.setComportamiento(operacionesSinLasDelSuper);
			((Objeto) clasificador).copiarOperacionesDiferentesDelObjetoAlaClase();
			DialogoDeClase.actualizarCopias(pizarra, null, (Clase) ((Objeto) clasificador).getClase());
		}
	}

	/**
	 * Starts as the stored invocation parameters; extraerInvocacion recomputes it before saving it
	 * on the operation.
	 */
	String parametrosDeInvocacion = "";
	Text TParametrosDeInvocacion;
	Combo CLlamado;
	IFabricaDeDeclaracion fabricaDeDeclaracion;
	IFabricaDeEnunciado fabricaDeEnunciado;
	Composite COpciones;
	Button botonCreacion, botonLlamado;
	/**
	 * Creation mode is the default. Only the constructor and the two radio buttons change it, and
	 * extraerInvocacion turns it into the arc's call mode and the target focus's expansion.
	 */
	boolean isCreacion = true;
	/**
	 * Set only when the arc opens in creation mode. extraerInformacion compares it with the
	 * operation after editing to decide whether similar operations must be updated.
	 */
	Operacion operacionAnterior;
	Form FPrueba;
	Composite CPrueba;
	StyledText TPrueba;
	Button BPrueba;

	public DialogoDeMensaje(Shell shell, int estilo, Arco arco, IPizarra pizarra) {
		// Passes null instead of the target node when that node's graph is a Frame, so the
		// inherited dialog runs without a classifier in that case.
		super(shell, estilo,
				arco.getNodoObjetivo().getGrafo() instanceof Frame ? null : (Nodo) arco.getNodoObjetivo(), pizarra);
		this.arco = arco;
		// The value 4 turns on the operations tab, the bit tested in cargarHojasDelDialogo and
		// extraerInformacion.
		setCaracteristicasVisibles(4);
		// Built after super so it receives the classifier the superclass resolved. The helper owns
		// the operation widgets read later: return type, argument table and scope and creation
		// buttons.
		gm = new GMensaje(arco, clasificador, this);
		// In creation mode the chosen operation activates its similar operations, and the first
		// operation is remembered for the change test in extraerInformacion.
		if (((MensajeTransformable) arco).esMensajeModoCreacion()) {
			((GMensaje) gm).escogerOperacion().activarOperacionesSimilares();
			operacionAnterior = ((MensajeTransformable) arco).getOperacion(0);
			isCreacion = true;
		} else {
			// Outside creation mode, call mode applies only when a first operation exists and
			// presents itself as a call. Otherwise isCreacion keeps its default of true.
			if (((MensajeTransformable) arco).getOperacion(0) != null
					&& ((MensajeTransformable) arco).getOperacion(0).esPresentacionDeLlamado()) {
				isCreacion = false;
			}
		}

		// Both factories are found by class name at run time. If loading fails the exception is
		// only printed and the field stays null.
		try {
			fabricaDeDeclaracion = (IFabricaDeDeclaracion) Class
					.forName("com.zenvero_ee.logica.core.sentencias.instruccion.fabricas.FabricaDeDeclaracion")
					.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			fabricaDeEnunciado = (IFabricaDeEnunciado) Class
					.forName("com.zenvero_ee.logica.core.sentencias.instruccion.fabricas.FabricaDeEnunciado").newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the text after the last dot of the arc's runtime class name, e.g.
	 * "a.b.MensajeSimple" gives "MensajeSimple". With no dot, lastIndexOf gives -1, so the whole
	 * name is returned.
	 */
	protected String sacarElNombreDeLaConexionQueDialoga() {
		String nombre = arco.getClass().getName();
		return nombre.substring(nombre.lastIndexOf(".") + 1);
	}

	@Override
	protected String getTextoDePublicidad() {
		return getEtiqueta("Mensaje");
	}

	@Override
	protected void llenarDialogoDeOperacion(Composite padre, AClasificador clasificador) {
		padre.setLayout(new GridLayout(1, true));
		padre.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
		gm.crearGrupoDeEspecificacionDeOperacion(padre, getEtiqueta("Operacion"));
		gm.llenarGrupoDeOperacionesDelClasificador(padre, clasificador, gm, pizarra);
		crearGrupoOperacionesDisponibles(padre, clasificador);
		gm.cargar(gm.escogerOperacion());
	}

	/**
	 * Sequence messages get a line colour plus the fill colour, shadow and gradient of the source
	 * focus. Other messages get a colour group, radios for the line implementer and the
	 * free-connection options.
	 */
	protected void llenarDialogoDeRecta(Composite padre) {
		if (((Mensaje) arco).isDeSecuencia()) {
			// Element 1 of the returned array is the body that receives the section's controls;
			// element 0 is used elsewhere as the Section itself.
			Composite[] compos = UI.ui.crearSeccion(padre, LicenciafGrafico.dialogos.getString("Apariencia"), 1, false,
					true, true);
			Composite c = UI.ui.crearComposite(compos[1], SWT.FLAT);
			c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			GridLayout gl = new GridLayout(2, false);
			gl.marginHeight = 0;
			gl.marginWidth = 0;
			gl.marginTop = 5;
			c.setLayout(gl);
			BColorDeRecta = fabricarBotonDeColores(c, arco.getColor());
			UI.ui.crearLabel(c, LicenciafGrafico.dialogos.getString("Recta"));

			UI.ui.crearSeparadorConTexto(compos[1], getEtiqueta("Foco"), UI.TEXTO_DE_SEPARADOR_AL_CENTRO);
			Composite chequeoDeApariencia = UI.ui.crearComposite(compos[1], SWT.FLAT);
			gl = new GridLayout(3, true);
			gl.marginWidth = 0;
			gl.marginHeight = 0;
			chequeoDeApariencia.setLayout(gl);
			chequeoDeApariencia.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			c = UI.ui.crearComposite(chequeoDeApariencia, SWT.FLAT);
			c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			gl = new GridLayout(2, true);
			gl.marginHeight = 0;
			gl.marginWidth = 0;
			c.setLayout(gl);
			// The focus options start from the current state of the source focus.
			// extraerInformacionDeArco later writes the same values to both the source and target
			// foci.
			BColorDeFondo = fabricarBotonDeColores(c, ((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo())
					.getColorDeRelleno());
			UI.ui.crearLabel(c, LicenciafGrafico.dialogos.getString("Color"));
			BSombreado = UI
					.ui.crearBoton(chequeoDeApariencia, LicenciafGrafico.dialogos.getString("Sombreado"), SWT.FLAT | SWT.CHECK);
			BDegradado = UI
					.ui.crearBoton(chequeoDeApariencia, LicenciafGrafico.dialogos.getString("Degradado"), SWT.FLAT | SWT.CHECK);
			BSombreado.setSelection(((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo()).isSombreado());
			BDegradado.setSelection(((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo()).isDegradado());
		} else {
			Group GColor = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL),
					LicenciafGrafico.dialogos.getString("Color"), 4, false);
			BColorDeRecta = fabricarBotonDeColores(GColor, arco.getColor());
			Group implementador = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL),
					LicenciafGrafico.dialogos.getString("Implementador"), 3, true);
			BRectaSegementada = UI.ui.crearBoton(implementador, LicenciafGrafico.dialogos.getString("Segmentada"),
					SWT.RADIO);
			BRectaPolinomica = UI.ui.crearBoton(implementador, LicenciafGrafico.dialogos.getString("Polinomico"),
					SWT.RADIO);
			BRectaSimple = UI.ui.crearBoton(implementador, LicenciafGrafico.dialogos.getString("Simple"), SWT.RADIO);
			BRectaSimple.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			Group Conexion = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL),
					LicenciafGrafico.dialogos.getString("Conexion"), 1, false);
			BMovimientoLibre = UI.ui.crearBoton(Conexion, LicenciafGrafico.dialogos.getString("Libre"), SWT.CHECK);
			BMovimientoLibre.setSelection(arco.getImplementadorDeRecta().isMovimientoLibre());
			BMovimientoLibre.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// The listener refers to option buttons that are assigned a few lines below. That
			// works because it runs only on a later user click, after all of them exist.
			BMovimientoLibre.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {
					if (e.widget == BMovimientoLibre) {
						BConexionLibreEnAmbosPuntos.setEnabled(BMovimientoLibre.getSelection());
						BConexionLibreEnElPuntoInicial.setEnabled(BMovimientoLibre.getSelection());
						BConexionLibreEnElPuntoFinal.setEnabled(BMovimientoLibre.getSelection());
						BVertical.setEnabled(BMovimientoLibre.getSelection());
						BHorizontal.setEnabled(BMovimientoLibre.getSelection());
					}
				}
			});
			BConexionLibreEnAmbosPuntos = UI.ui.crearBoton(Conexion,
					LicenciafGrafico.dialogos.getString("enAmbosPuntos"), SWT.RADIO);
			BConexionLibreEnElPuntoInicial = UI.ui.crearBoton(Conexion,
					LicenciafGrafico.dialogos.getString("enElPuntoInicial"), SWT.RADIO);
			BConexionLibreEnElPuntoFinal = UI.ui.crearBoton(Conexion,
					LicenciafGrafico.dialogos.getString("enElPuntoFinal"), SWT.RADIO);
			new Label(Conexion, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true,
					false));
			BVertical = UI.ui.crearBoton(Conexion, LicenciafGrafico.dialogos.getString("vertical"), SWT.RADIO);
			BHorizontal = UI.ui.crearBoton(Conexion, LicenciafGrafico.dialogos.getString("horizontal"), SWT.RADIO);

			// The stored connection code is read once to preselect the matching radio in the
			// switch below.
			int conexion = arco.getImplementadorDeRecta().getTipoDeConexionLibre();
			// The initial enablement mirrors what the free-movement listener does, so the options
			// start greyed out unless free movement is already on.
			BConexionLibreEnAmbosPuntos.setEnabled(BMovimientoLibre.getSelection());
			BConexionLibreEnElPuntoInicial.setEnabled(BMovimientoLibre.getSelection());
			BConexionLibreEnElPuntoFinal.setEnabled(BMovimientoLibre.getSelection());
			BVertical.setEnabled(BMovimientoLibre.getSelection());
			BHorizontal.setEnabled(BMovimientoLibre.getSelection());
			// Maps the stored code to one radio: 48 both points, 32 start point, 16 end point, 1
			// vertical, 2 horizontal. Any other code leaves all five unselected.
			// extraerInformacionDeArco writes the same codes back.
			switch (conexion) {
			case 48: {
				BConexionLibreEnAmbosPuntos.setSelection(true);
				break;
			}
			case 32: {
				BConexionLibreEnElPuntoInicial.setSelection(true);
				break;
			}
			case 16: {
				BConexionLibreEnElPuntoFinal.setSelection(true);
				break;
			}
			case 1: {
				BVertical.setSelection(true);
				break;
			}
			case 2: {
				BHorizontal.setSelection(true);
				break;
			}
			}

			// Each radio reflects the implementer's runtime type through instanceof. A cyclic
			// simple line locks all three, so its type cannot be changed here.
			BRectaSegementada.setSelection(arco.getImplementadorDeRecta() instanceof RectaSegmentada);
			BRectaPolinomica.setSelection(arco.getImplementadorDeRecta() instanceof RectaPolinomica);
			BRectaSimple.setSelection(arco.getImplementadorDeRecta() instanceof RectaSimple);
			if (arco.getImplementadorDeRecta() instanceof RectaSimpleCiclica) {
				BRectaSegementada.setEnabled(false);
				BRectaPolinomica.setEnabled(false);
				BRectaSimple.setEnabled(false);
			}
		}
	}

	@Override
	protected void cargarHojasDelDialogo() {
		CTabItem item = null;
		if ((caracteristicasVisibles & 4) == 4) {
			Composite hojaDeOperaciones = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
			llenarDialogoDeOperacion(hojaDeOperaciones, clasificador);
			item = new CTabItem(hojasDelDialgo, SWT.NONE);
			item.setControl(hojaDeOperaciones);
			item.setText(getEtiqueta("Operaciones"));
			item.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/nodos/operacion.png"));
		}
		Composite hojaDeInvocacion = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		llenarDialogoDeInvocacion(hojaDeInvocacion, clasificador);
		final CTabItem cti = llenarItem(hojaDeInvocacion, getEtiqueta("Invocacion"),
				MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/nodos/operacion.png"));
		// Selecting the invocation tab reloads it, so changes made on the operations tab to return
		// type, arguments or creation choice show up in the call fields.
		hojasDelDialgo.addListener(SWT.Selection, (e) -> {
			if (e.item == cti) {
				recargarInvocacion();
			}
		});
		Composite hojaDePrueba = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		llenarDialogoDePrueba(hojaDePrueba, clasificador);
		llenarItem(hojaDePrueba, getEtiqueta("Prueba"),
				MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/nodos/operacion.png"));

		if ((caracteristicasVisibles & VER_ARCO) == VER_ARCO) {
			Composite tipoDeRecta = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
			llenarDialogoDeRecta(tipoDeRecta);
			item = new CTabItem(hojasDelDialgo, SWT.NONE);
			item.setControl(tipoDeRecta);
			item.setText(getEtiqueta("Recta"));
		}
	}

	/**
	 * Builds a section whose sub-form body holds the test controls. desplegarPrueba fills the body
	 * before it is laid out.
	 */
	private void llenarDialogoDePrueba(Composite padre, AClasificador clasificador) {
		Composite[] compos = UI.ui.crearSeccion(padre, getEtiqueta("Prueba"), 3, false, true, true);
		FPrueba = UI.ui.crearSubForma(compos[1], getEtiqueta("CodigoDePrueba"));
		FPrueba.setLayoutData(new GridData(GridData.FILL_BOTH));
		CPrueba = FPrueba.getBody();
		CPrueba.setLayoutData(new GridData(GridData.FILL_BOTH));
		CPrueba.setLayout(new GridLayout());
		desplegarPrueba();
		CPrueba.layout();
	}

	/**
	 * The toolbar spans three grid columns and grabs extra width with END alignment, so it sits at
	 * the right edge of its parent.
	 */
	private ToolBar crearLaBarra(Composite Criterio) {
		ToolBar barra = new ToolBar(Criterio, SWT.FLAT);
		UI.ui.adaptar(barra);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.END;
		barra.setLayoutData(gd);
		return barra;
	}

	/**
	 * Folder prefix shared by all assertion icons, both the toolbar buttons and the menu entries.
	 */
	static String rutaA = "AIA_GaleriaGrafica_UML/asersiones/";

	/**
	 * One shared observer for every assertion entry. It forwards whatever object it receives to
	 * DialogoDeSentencia.meterOperadorRemplazando.
	 */
	static IObservador observador = new IObservador() {
		@Override
		public void actualizar(Object obj) {
			DialogoDeSentencia.meterOperadorRemplazando(obj);
		}
	};
	/**
	 * Filled once, when the class loads. The language check and the icon lookups happen at that
	 * moment, so a later language change does not alter these signatures, and the image album must
	 * be ready by then.
	 */
	public final static Paquete[] BOOLEANO, IGUAL, NULO, MISMO;
	static {
		if (Preferencias.isEspanol()) {
			// Each entry pairs an assertion signature shown as menu text with its icon, a string
			// flag and the shared observer; the Spanish and English blocks use the same icons in
			// the same order.
			BOOLEANO = new Paquete[] {
					new Paquete(
							"aserteVerdadero(boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteV.png"),
							"true", observador),
					new Paquete(
							"aserteVerdadero(String,boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteSV.png"),
							"false", observador),
					new Paquete(
							"aserteFalso(boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteF.png"),
							"false", observador),
					new Paquete(
							"aserteFalso(String,boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteSF.png"),
							"false", observador), };

			IGUAL = new Paquete[] {
					new Paquete(
							"aserteIgual(byte,byte)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIBB.png"),
							"true", observador),
					new Paquete(
							"aserteIgual(String,byte,byte)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISBB.png"),
							"false", observador),
					new Paquete(
							"aserteIgual(char,char)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteICC.png"),
							"true", observador),
					new Paquete(
							"aserteIgual(String,char,char)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISCC.png"),
							"false", observador),
					new Paquete(
							"aserteIgual(short,short)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISS.png"),
							"true", observador),
					new Paquete(
							"aserteIgual(String,short,short)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISSS.png"),
							"false", observador),
					new Paquete(
							"aserteIgual(int,int)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIII.png"),
							"true", observador),
					new Paquete(
							"aserteIgual(String,int,int)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISII.png"),
							"false", observador),
					new Paquete(
							"aserteIgual(long,long)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteILL.png"),
							"true", observador),
					new Paquete(
							"aserteIgual(String,long,long)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISLL.png"),
							"false", observador),
					new Paquete(
							"aserteIgual(float,float)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIFF.png"),
							"true", observador),
					new Paquete(
							"aserteIgual(String,float,float)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISFF.png"),
							"false", observador),
					new Paquete(
							"aserteIgual(double,double)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIDD.png"),
							"true", observador),
					new Paquete(
							"aserteIgual(String,double,double)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISDD.png"),
							"false", observador) };

			NULO = new Paquete[] { new Paquete("aserteNulo(Object)", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA
					+ "aserteNO.png"), "true", observador),
					new Paquete("aserteNulo(String,Object)", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA
							+ "aserteNSO.png"), "false", observador),
					new Paquete("aserteNoNulo(Object)", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteNoO.png"),
							"true", observador),
					new Paquete("aserteNoNulo(String,Object)", MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA
							+ "aserteNoSO.png"), "false", observador), };

			MISMO = new Paquete[] {
					new Paquete(
							"aserteMismo(Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMOO.png"),
							"true", observador),
					new Paquete(
							"aserteMismo(String,Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMSOO.png"),
							"false", observador),
					new Paquete(
							"aserteNoMismo(Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMoOO.png"),
							"true", observador),
					new Paquete(
							"aserteNoMismo(String,Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMoSOO.png"),
							"false", observador) };
		} else {
			// English signatures for the same four groups, chosen when Preferencias.isEspanol() is
			// false at class load.
			BOOLEANO = new Paquete[] {
					new Paquete(
							"assertTrue(boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteV.png"),
							"true", observador),
					new Paquete(
							"assertTrue(String,boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteSV.png"),
							"false", observador),
					new Paquete(
							"assertFalse(boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteF.png"),
							"false", observador),
					new Paquete(
							"assertFalse(String,boolean)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteSF.png"),
							"false", observador), };

			IGUAL = new Paquete[] {
					new Paquete(
							"assertEquals(byte,byte)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIBB.png"),
							"true", observador),
					new Paquete(
							"assertEquals(String,byte,byte)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISBB.png"),
							"false", observador),
					new Paquete(
							"assertEquals(char,char)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteICC.png"),
							"true", observador),
					new Paquete(
							"assertEquals(String,char,char)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISCC.png"),
							"false", observador),
					new Paquete(
							"assertEquals(short,short)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISS.png"),
							"true", observador),
					new Paquete(
							"assertEquals(String,short,short)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISSS.png"),
							"false", observador),
					new Paquete(
							"assertEquals(int,int)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIII.png"),
							"true", observador),
					new Paquete(
							"assertEquals(String,int,int)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISII.png"),
							"false", observador),
					new Paquete(
							"assertEquals(long,long)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteILL.png"),
							"true", observador),
					new Paquete(
							"assertEquals(String,long,long)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISLL.png"),
							"false", observador),
					new Paquete(
							"assertEquals(float,float)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIFF.png"),
							"true", observador),
					new Paquete(
							"assertEquals(String,float,float)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISFF.png"),
							"false", observador),
					new Paquete(
							"assertEquals(double,double)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteIDD.png"),
							"true", observador),
					new Paquete(
							"assertEquals(String,double,double)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteISDD.png"),
							"false", observador) };

			NULO = new Paquete[] {
					new Paquete(
							"assertNull(Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteNO.png"),
							"true", observador),
					new Paquete(
							"assertNull(String,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteNSO.png"),
							"false", observador),
					new Paquete(
							"assertNotNull(Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteNoO.png"),
							"true", observador),
					new Paquete(
							"assertNotNull(String,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteNoSO.png"),
							"false", observador), };

			MISMO = new Paquete[] {
					new Paquete(
							"assertSame(Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMOO.png"),
							"true", observador),
					new Paquete(
							"assertSame(String,Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMSOO.png"),
							"false", observador),
					new Paquete(
							"assertSame(Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMoOO.png"),
							"true", observador),
					new Paquete(
							"assertSame(String,Object,Object)",
							MarcoDeTrabajoUML.albumDeUML.getImagen(rutaA + "aserteMoSOO.png"),
							"false", observador) };
		}

	}


	/**
	 * The editor that assertion entries act on: crearMenu passes it to Paquete.ejecutar as the
	 * second element of the argument array.
	 */
	protected StyledText getTextoEnfocado() {
		return TPrueba;
	}

	/**
	 * The menu is parented on the ToolItem's toolbar, so boton must be a ToolItem. Each entry
	 * stores its Paquete as data. Choosing one hides the menu and calls ejecutar with {paquete,
	 * test editor, button}.
	 */
	private Menu crearMenu(Paquete[] paquetes, final Widget boton) {
		Menu menu = new Menu(((ToolItem) boton).getParent());
		for (final Paquete paq_i : paquetes) {
			MenuItem menuItem = new MenuItem(menu, SWT.NONE);
			menuItem.setText(paq_i.operador);
			menuItem.setImage(paq_i.imagen);
			menuItem.setData(paq_i);
			menuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					menu.setVisible(false);
					MenuItem mi = (MenuItem) e.widget;
					((Paquete) mi.getData()).ejecutar(new Object[] { (Paquete) mi.getData(), getTextoEnfocado(), boton });
				}
			});
		}
		return menu;
	}

	/**
	 * Opens the menu just below the widget. For bounds x=10, y=4, height=22 the point (10, 26) in
	 * c's coordinates is converted to display coordinates. The widget must be a Button or
	 * ToolItem, because otherwise rect stays null.
	 */
	private void crearEscucha(final Menu menu, final Composite c, final Widget widget) {
		widget.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				Rectangle rect = null;
				if (widget instanceof Button) {
					rect = ((Button) widget).getBounds();
				} else if (widget instanceof ToolItem) {
					rect = ((ToolItem) widget).getBounds();
				}
				Point pt = new Point(rect.x, rect.y + rect.height);
				pt = c.toDisplay(pt);
				menu.setLocation(pt.x, pt.y);
				menu.setVisible(true);
			}
		});

	}

	/**
	 * The toolbar itself is the coordinate reference handed to crearEscucha, matching the fact
	 * that ToolItem bounds are relative to their toolbar.
	 */
	private void crearItemDeBarra(ToolBar barra, Image imagen, String tooltip, Paquete[] paquetes) {
		ToolItem botonItem = new ToolItem(barra, 2097156);
		botonItem.setImage(imagen);
		botonItem.setToolTipText(tooltip);
		// menu desplegable del boton
		crearEscucha(crearMenu(paquetes, botonItem), barra, botonItem);
	}

	/**
	 * Convenience overload that resolves an album path to its image before building the item.
	 */
	private void crearItemDeBarra(ToolBar barra, String ruta, String tooltip, final Paquete[] paquetes) {
		crearItemDeBarra(barra, MarcoDeTrabajoUML.albumDeUML.getImagen(ruta), tooltip, paquetes);
	}

	/**
	 * Adds one drop-down button per assertion group in fixed order: boolean, equality, null and
	 * same. The bar is kept in barraDeSimbolos.
	 */
	protected void montarAsertos(Composite padre) {
		barraDeSimbolos = crearLaBarra(padre);
		crearItemDeBarra(barraDeSimbolos, rutaA + "aserteVerdaderoFalso.png", getEtiqueta("AserteBooleano"), BOOLEANO);
		crearItemDeBarra(barraDeSimbolos, rutaA + "aserteIgual.png", getEtiqueta("AserteIgual"), IGUAL);
		crearItemDeBarra(barraDeSimbolos, rutaA + "aserteNulo.png", getEtiqueta("AserteNulo"), NULO);
		crearItemDeBarra(barraDeSimbolos, rutaA + "aserteMismo.png", getEtiqueta("AserteMismo"), MISMO);
	}

	/**
	 * The check button controls the test editor. Unchecking it clears the text and disables the
	 * editor, so extraerInformacion then saves an empty test. The listener uses TPrueba, which is
	 * created further down, before any click can occur.
	 */
	private void desplegarPrueba() {
		BPrueba = UI
			.ui.crearBoton(CPrueba, getEtiqueta("Habilitar_prueba"), 67108896);
		BPrueba.addListener(SWT.Selection, (e) -> {
			if (BPrueba.getSelection())
				TPrueba.setEnabled(true);
			else {
				TPrueba.setText("");
				TPrueba.setEnabled(false);
			}
		});
		BPrueba.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		// The check starts from the arc's stored choice, and the editor below starts with the
		// arc's stored test code.
		BPrueba.setSelection(((Mensaje)arco).estaEscogidoParaPrueba());
		Group GValor = UI.ui
			.crearAgrupacion(CPrueba, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("ObjetoAserto"), 1, false);
		TPrueba = DialogoDeSentencia.crearEditor(GValor, ((Mensaje)arco).getPrueba(), SWT.FLAT | SWT.MULTI | Dialogo.OPCION);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// A fixed height hint of 50 keeps the multi-line editor compact while it still fills the
		// width.
		gd.heightHint = 50;
		TPrueba.setLayoutData(gd);
		montarAsertos(CPrueba);

	}

	protected ToolBar barraDeSimbolos;
	/**
	 * Types offered in the declaration's type combo; cargarDeclaracion may still set text outside
	 * this list, such as «Object».
	 */
	protected String[] getTipos() {
		return new String[] { "Object", "boolean", "int", "long", "float", "double", "char", "String" };
	}

	/**
	 * Disposing and then nulling the composite matters. Several methods treat null as "no
	 * statement editor", including crearEnunciado's guard, the toolbar radio state and
	 * extraerInvocacion.
	 */
	private void liberarEnunciado() {
		if (CEnunciado != null) {
			CEnunciado.dispose();
			CEnunciado = null;
		}
	}

	/**
	 * True when at least one of the Pre and Pos statements exists.
	 */
	private boolean hayEnunciado() {
		if (enunciados[0] == null && enunciados[1] == null)
			return false;
		return true;
	}

	/**
	 * Fills the Pre field from statement 0, or empty text when it is absent.
	 */
	private void cargarEnunciadoPre() {
		TEnunciadoPre.setText(enunciados[0] != null ? enunciados[0].getValor() : "");
	}

	/**
	 * Fills the Pos field from statement 1, or empty text when it is absent.
	 */
	private void cargarEnunciadoPos() {
		TEnunciadoPos.setText(enunciados[1] != null ? enunciados[1].getValor() : "");
	}

	/**
	 * Does nothing if the editor already exists. The four-column group puts the "Pre" and "Pos"
	 * label and text pairs on one row.
	 */
	private void crearEnunciado(Composite c) {
		if (CEnunciado != null)
			return;
		CEnunciado = UI.ui.crearComposite(c, SWT.FLAT);
		CEnunciado.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		GridLayout gl = new GridLayout(1, true);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		CEnunciado.setLayout(gl);

		Group GEnunciado = UI.ui
			.crearAgrupacion(CEnunciado, SWT.FLAT, new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1),
				getEtiqueta("Enunciado"), 4, false);

		UI.ui.crearLabel(GEnunciado, "Pre");
		TEnunciadoPre = UI.ui.crearTexto(GEnunciado, "");
		TEnunciadoPre.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		cargarEnunciadoPre();

		UI.ui.crearLabel(GEnunciado, "Pos");
		TEnunciadoPos = UI.ui.crearTexto(GEnunciado, "");
		TEnunciadoPos.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		cargarEnunciadoPos();
	}

	private void liberarDeclaracion() {
		if (CDeclaracion != null) {
			CDeclaracion.dispose();
			CDeclaracion = null;
		}
	}

	/**
	 * Index 0 of the return-type combo is shown as «Object». Any other choice uses the combo's
	 * text, e.g. "int" stays "int".
	 */
	private String getTipo() {
		return gm.CTipoDeRetorno.getSelectionIndex() == 0 ? "«Object»" : gm.CTipoDeRetorno.getText();
	}

	/**
	 * getTipoNombreDimension supplies type, name and array suffix at indexes 0, 1 and 2. Without a
	 * declaration the type follows the operation's return type, and the name and dimension are
	 * empty.
	 */
	private void cargarDeclaracion() {
		CTipo.setText(declaracion != null ? declaracion.getTipoNombreDimension()[0] : getTipo());
		TNombre.setText(declaracion != null ? declaracion.getTipoNombreDimension()[1] : "");
		CDimension.setItems(new String[] { "", "[]", "[][]", "[][][]" });
		CDimension.setText(declaracion != null ? declaracion.getTipoNombreDimension()[2] : "");
	}

	/**
	 * The form title follows isCreacion, then the body is laid out again so the new title fits.
	 */
	private void recargarTipoDeInstruccion() {
		if (isCreacion)
			FEstructura.setText(getEtiqueta("Creacion"));
		else
			FEstructura.setText(getEtiqueta("LLamado"));
		CEstructura.layout();
	}

	/**
	 * A non-empty call target is kept. An empty one is filled with the first candidate in
	 * creation, or with the class prefix (index 1) when classifier scope is selected. Example:
	 * object "obj" of class "Cuenta" gives "obj." or "Cuenta.".
	 */
	private void recargarLLamado() {
		String[] llamados = getLLamados();
		if (CLlamado.getText().length() > 0) {
			CLlamado.setText(CLlamado.getText());
		} else {
			if (((GMensaje) gm).BCreacion.getSelection())
				CLlamado.setText(llamados[0]);
			else {
				CLlamado.setText(((GMensaje) gm).BAlcanceDeClasificadorParaOperacion.getSelection() ? llamados[1]
						: llamados[0]);
			}
		}
		recargarTipoDeInstruccion();
	}

	/**
	 * The eleven equal columns split as type 3, name 6 and array 2.
	 */
	private void crearDeclaracion(Composite c) {
		CDeclaracion = UI.ui.crearComposite(c, SWT.FLAT);
		CDeclaracion.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		GridLayout gl = new GridLayout(11, true);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		CDeclaracion.setLayout(gl);

		Group GTipo = UI.ui
			.crearAgrupacion(CDeclaracion, SWT.FLAT, new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1),
				getEtiqueta("Tipo"), 1, false);

		CTipo = UI.ui.crearCombo(GTipo, SWT.FLAT);
		CTipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		CTipo.setItems(getTipos());

		Group GNombre = UI.ui.crearAgrupacion(CDeclaracion, SWT.FLAT, new GridData(SWT.FILL, SWT.FILL, true, false, 6,
			1), getEtiqueta("Nombre"), 1, false);

		TNombre = UI.ui
			.crearTexto(GNombre, declaracion != null ? declaracion.getTipoNombreDimension()[1] : "",
				SWT.FLAT | SWT.MULTI | Dialogo.OPCION);
		TNombre.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Type and array are editable only while the name is not blank, since extraerInvocacion
		// ignores a declaration with a blank name.
		TNombre.addListener(SWT.Modify, (e) -> {
			if (TNombre.getText().trim().length() > 0) {
				CTipo.setEnabled(true);
				CDimension.setEnabled(true);
			} else {
				CTipo.setEnabled(false);
				CDimension.setEnabled(false);
			}
		});
		Group GDimension = UI.ui.crearAgrupacion(CDeclaracion, SWT.FLAT, new GridData(SWT.FILL, SWT.FILL, true,
			false, 2, 1), getEtiqueta("Arreglo"), 1, false);
		CDimension = UI.ui.crearCombo(GDimension, SWT.FLAT | Dialogo.OPCION);
		CDimension.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// This runs last because setting TNombre's text can fire the Modify listener above, which
		// touches CDimension.
		cargarDeclaracion();
	}

	/**
	 * Each toolbar radio shows selected only while the subsection is enabled and its editor
	 * composite exists.
	 */
	protected void habilitarBotonesDeEnunciadoODeclaracion() {
		TIEnunciado.setSelection(SSEnunciadoODeclaracion.getEnabled() && CEnunciado != null);
		TIDeclaracion.setSelection(SSEnunciadoODeclaracion.getEnabled() && CDeclaracion != null);

	}

	/**
	 * false disposes both editors. true rebuilds the one matching the statement radio, defaulting
	 * to the declaration, then resyncs the radios and the layout.
	 */
	private void habilitarODesabilitarCEnunciadoODeclaracion(boolean b) {
		TIDeclaracion.setEnabled(b);
		TIEnunciado.setEnabled(b);
		if (!b) {
			liberarDeclaracion();
			liberarEnunciado();
		} else {
			if (TIEnunciado.getSelection())
				crearEnunciado(CEnunciadoODeclaracion);
			else
				crearDeclaracion(CEnunciadoODeclaracion);
			habilitarBotonesDeEnunciadoODeclaracion();
		}
		layout();
	}

	/**
	 * Disabling marks the subsection title " (Vacio)" and collapses it. When enabling with nothing
	 * stored, the link is reset to "crear" and habilitarODesabilitarCEnunciadoODeclaracion(false)
	 * disposes any open editor.
	 */
	private void habilitarXCEnunciadoODeclaracion(boolean b) {
		SSEnunciadoODeclaracion.setEnabled(b);
		SSEnunciadoODeclaracion.setExpanded(b);
		SSEnunciadoODeclaracion.getSeparatorControl().setVisible(b);
		habilitarBotonesDeEnunciadoODeclaracion();
		SSEnunciadoODeclaracion.setText(getEtiqueta("RecepcionDelRetorno") + (b ? "" : " (Vacio)"));
		if (b && (enunciados[0] == null || enunciados[0] == null) && declaracion == null) {
			LEnunciadoDeclaracion.setText(ponerBlancos(getEtiqueta("crear"), getEtiqueta("borrar")));
			LEnunciadoDeclaracion.setData(b);
			habilitarODesabilitarCEnunciadoODeclaracion(!b);
		}
	}

	/**
	 * Pads cad1 with one more space than the length difference. "crear" (5) against "borrar" (6)
	 * gives l=1 and two spaces, "crear  ". If cad1 is not shorter it is returned unchanged.
	 */
	private String ponerBlancos(String cad1, String cad2) {
		int l = cad2.length() - cad1.length();
		if (l > 0) {
			for (int i = 0; i <= l; i++) {
				cad1 += " ";
			}
			return cad1;
		}
		return cad1;
	}

	/**
	 * The link's data holds a boolean where true means nothing exists and the link offers "crear".
	 * A click flips it: data true leads to b false, the text "borrar" and creation of an editor,
	 * while data false disposes both editors.
	 */
	private void desplegarEnunciadoODeclaracion() {
		crearEnucniadoODeclaracion();
		TIEnunciado = new ToolItem(barraDeEnunciadoODeclaracion, SWT.RADIO);
		TIEnunciado.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/enunciado16.png"));
		TIEnunciado.setToolTipText(getEtiqueta("Enunciado"));
		TIEnunciado.addListener(SWT.Selection, (e) -> {
			liberarDeclaracion();
			if (CEnunciado == null)
				crearEnunciado(CEnunciadoODeclaracion);
			else {
				cargarEnunciadoPre();
				cargarEnunciadoPos();
			}
			layout();
		});
		TIDeclaracion = new ToolItem(barraDeEnunciadoODeclaracion, SWT.RADIO);
		TIDeclaracion.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/sentencias/declaracion16.png"));
		TIDeclaracion.setToolTipText(getEtiqueta("Declaracion"));
		TIDeclaracion.addListener(SWT.Selection, (e) -> {
			liberarEnunciado();
			if (CDeclaracion == null)
				crearDeclaracion(CEnunciadoODeclaracion);
			else {
				cargarDeclaracion();
			}
			layout();
		});

		Composite c = UI.ui.crearComposite(CEnunciadoODeclaracion, SWT.FLAT);
		GridLayout gl = new GridLayout(3, false);
		gl.marginWidth = 0;
		c.setLayout(gl);
		c.setLayoutData(new GridData(GridData.END, SWT.FILL, true, true, 3, 1));
		LEnunciadoDeclaracion = UI.ui.crearLink(c, "", 32);
		LEnunciadoDeclaracion.addListener(SWT.MouseDown, (e) -> {
			boolean b = !(boolean) LEnunciadoDeclaracion.getData();
			LEnunciadoDeclaracion
				.setText(b ? ponerBlancos(getEtiqueta("crear"), getEtiqueta("borrar")) : ponerBlancos(
					getEtiqueta("borrar"), getEtiqueta("crear")));
			LEnunciadoDeclaracion.setData(b);
			habilitarODesabilitarCEnunciadoODeclaracion(!b);
		});

		LEnunciadoDeclaracion.setLayoutData(new GridData(GridData.END, SWT.FILL, true, true));
		LEnunciadoDeclaracion.setText(ponerBlancos(getEtiqueta("crear"), getEtiqueta("borrar")));
		LEnunciadoDeclaracion.setData(true);
		// Initial state: an existing declaration wins, then existing statements, and otherwise
		// both radios start disabled and unselected until the link creates something.
		if (declaracion != null) {
			crearDeclaracion(CEnunciadoODeclaracion);
			CDeclaracion.setEnabled(true);
			TIDeclaracion.setSelection(true);
			LEnunciadoDeclaracion
				.setText(ponerBlancos(getEtiqueta("borrar"), getEtiqueta("crear")));
			LEnunciadoDeclaracion.setData(false);
		} else if (hayEnunciado()) {
			crearEnunciado(CEnunciadoODeclaracion);
			CEnunciado.setEnabled(true);
			TIEnunciado.setSelection(true);
			LEnunciadoDeclaracion
				.setText(ponerBlancos(getEtiqueta("borrar"), getEtiqueta("crear")));
			LEnunciadoDeclaracion.setData(false);
		} else {
			TIDeclaracion.setEnabled(false);
			TIDeclaracion.setSelection(false);
			TIEnunciado.setEnabled(false);
			TIEnunciado.setSelection(false);
		}

	}

	/**
	 * Runs on each selection of the invocation tab. A constructor also enables return reception,
	 * and both the call target and the parameters are reloaded from the arc's first operation.
	 */
	private void recargarInvocacion() {
		habilitarXCEnunciadoODeclaracion(hayRetorno() || ((GMensaje) gm).esConstructor);
		habilitarParametros(hayParametros());
		cargarLlamadoParametros();
	}

	/**
	 * The parameters subsection always expands. When disabled, its text is cleared so no stale
	 * parameters are saved.
	 */
	private void habilitarParametros(boolean b) {
		SSParametros.setExpanded(true);
		TParametrosDeInvocacion.setEnabled(b); // invocacion
		if (!b)
			TParametrosDeInvocacion.setText("");
	}

	/**
	 * Parameters count as present whenever the helper's argument table has at least one row.
	 */
	private boolean hayParametros() {
		if (gm.TblArgumento.getItemCount() > 0)// esto puede mejorarse
			return true;
		return false;
	}

	/**
	 * Any return-type text other than exactly "void" counts as a return.
	 */
	private boolean hayRetorno() {
		String tipoDeRetorno = gm.CTipoDeRetorno.getText();
		return !(tipoDeRetorno.equals("void"));
	}

	/**
	 * In creation the call target is fixed to "new " and locked. Otherwise the operation's stored
	 * invocation name is shown, with "new " replaced by an empty string so recargarLLamado can
	 * choose a prefix later.
	 */
	private void cargarLlamadoParametros() {
		String[] llamados = getLLamados();
		CLlamado.setItems(llamados);
		if (((GMensaje) gm).BCreacion.getSelection()) {
			CLlamado.setText("new ");
			CLlamado.setEnabled(false);
		} else {
			String cad = (((Mensaje) arco).getOperacion(0) != null ? ((Mensaje) arco).getOperacion(0)
					.getNombreDeInvocacion() : "");
			CLlamado.setText(cad.equals("new ") ? "" : cad);
			CLlamado.setEnabled(true);
		}
		TParametrosDeInvocacion.setText(((Mensaje) arco).getOperacion(0) != null ? ((Mensaje) arco).getOperacion(0)
				.getParametrosDeInvocacion() : "");
	}

	private void desplegarLlamadoParametros() {
		CParametros = UI.ui.crearComposite(CEstructura, SWT.FLAT);
		crearLLamadoYParametros();
		cargarLlamadoParametros();
	}

	/**
	 * A constructor offers only "new ". Otherwise there are four prefixes: object name, class name
	 * (or the object's plain type when it has no class), "super." and "this.". Example: "obj.",
	 * "Cuenta.", "super.", "this.".
	 */
	private String[] getLLamados() {
		String nombreClasificador = clasificador.getNombreSimple();
		Clase clase = (Clase) ((Objeto) clasificador).getClase();
		String nombreClase = clase != null ? clase.getNombreSimple() : ((Objeto) clasificador).getTipoPlano();
		return ((GMensaje) gm).esConstructor ? new String[] { "new " } : new String[] { nombreClasificador + ".",
				nombreClase + ".", "super.", "this." };
	}

	/**
	 * Selects the radio matching isCreacion and sets the form title to the same label.
	 */
	private void cargarTipoDeInstruccionSeteandoBotones() {
		if (isCreacion) {
			botonCreacion.setSelection(true);
			FEstructura.setText(getEtiqueta("Creacion"));
		} else {
			botonLlamado.setSelection(true);
			FEstructura.setText(getEtiqueta("LLamado"));
		}
	}

	/**
	 * Two equal columns aligned to the end hold the creation and call radios.
	 */
	private void crearOpciones(Composite grupo) {
		COpciones = UI.ui.crearComposite(grupo, SWT.FLAT);
		COpciones.setLayout(new GridLayout(2, true));
		COpciones.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
	}

	/**
	 * Each radio updates the title and isCreacion right away. The starting selection is applied
	 * only after both radios exist.
	 */
	private void cargarDetallarResumirOpcionesDeInvocacion() {
		botonCreacion = UI.ui.crearBoton(COpciones, getEtiqueta("Creacion"), SWT.RADIO);
		botonCreacion.addListener(SWT.Selection, (e) -> {
			FEstructura.setText(getEtiqueta("Creacion"));
			isCreacion = true;
		});
		botonCreacion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		botonLlamado = UI.ui.crearBoton(COpciones, getEtiqueta("LLamado"), SWT.RADIO);
		botonLlamado.addListener(SWT.Selection, (e) -> {
			FEstructura.setText(getEtiqueta("LLamado"));
			isCreacion = false;
		});
		botonLlamado.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		cargarTipoDeInstruccionSeteandoBotones();
	}

	/**
	 * State is read before any widget is built, because the builders read declaracion, enunciados
	 * and parametrosDeInvocacion. The first enablement uses only the return type, while later
	 * reloads also count constructors.
	 */
	private void llenarDialogoDeInvocacion(Composite padre, AClasificador clasificador) {
		enunciados = ((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo()).getEnunciados();
		declaracion = ((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo()).getDeclaracion();

		parametrosDeInvocacion = (((Mensaje) arco).getOperacion(0) != null ? ((Mensaje) arco).getOperacion(0)
				.getParametrosDeInvocacion() : "");
		Composite[] compos = UI.ui.crearSeccion(padre, getEtiqueta("Tipos"), 1, false, true, true);
		// Kept so layout() can tell whether this tab has been built.
		SEstructura = (Section) compos[0];

		Composite CTipos = compos[1];

		FEstructura = UI.ui.crearSubForma(CTipos, getEtiqueta(isCreacion ? "Creacion" : "LLamado"));
		FEstructura.setLayoutData(new GridData(GridData.FILL_BOTH));
		CEstructura = FEstructura.getBody();
		CEstructura.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl = new GridLayout();
		gl.marginHeight = 0;
		CEstructura.setLayout(gl);

		crearOpciones(CEstructura);
		cargarDetallarResumirOpcionesDeInvocacion();

		desplegarEnunciadoODeclaracion();

		desplegarLlamadoParametros();
		habilitarParametros(hayParametros());
		habilitarXCEnunciadoODeclaracion(hayRetorno());
		layout();
	}

	/**
	 * Does nothing until the invocation tab exists. Relaying out the section's parent lets editors
	 * created or disposed later resize the whole tab.
	 */
	private void layout() {
		if (SEstructura != null) {
			CEstructura.layout();
			SEstructura.getParent().layout();
		}
	}

	/**
	 * The subsection's header toolbar, from crearBarraDeSeccion, later receives the statement and
	 * declaration radios. Its three-column client holds the editors and the link.
	 */
	private void crearEnucniadoODeclaracion() {
		SSEnunciadoODeclaracion = UI.ui
			.crearSubSeccion(CEstructura, "RecepcionDelRetorno", GridData.FILL_HORIZONTAL, true, true);
		SSEnunciadoODeclaracion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		SSEnunciadoODeclaracion.setLayout(new GridLayout());
		CEnunciadoODeclaracion = UI.ui.crearComposite(SSEnunciadoODeclaracion, SWT.FLAT);
		CEnunciadoODeclaracion.setLayoutData(new GridData(GridData.FILL_BOTH));
		SSEnunciadoODeclaracion.setClient(CEnunciadoODeclaracion);
		GridLayout gl = new GridLayout(3, false);
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		CEnunciadoODeclaracion.setLayout(gl);
		barraDeEnunciadoODeclaracion = UI.ui.crearBarraDeSeccion(SSEnunciadoODeclaracion);
	}

	/**
	 * A two-column grid pairs each label with its field: call target combo, then the parameters
	 * text seeded from parametrosDeInvocacion.
	 */
	private void crearLLamadoYParametros() {
		CParametros.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;

		CParametros.setLayout(gridLayout);
		SSParametros = UI.ui
			.crearSubSeccion(CParametros, getEtiqueta("FirmaDeInvocacion"), GridData.FILL_HORIZONTAL, true, true);
		SSParametros.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		SSParametros.setLayout(new GridLayout());
		Composite FirmaDeInvocacion = UI.ui.crearComposite(SSParametros, SWT.FLAT);
		SSParametros.setClient(FirmaDeInvocacion);
		FirmaDeInvocacion.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		FirmaDeInvocacion.setLayout(gl);

		UI.ui.crearLabel(FirmaDeInvocacion, getEtiqueta("LLamado"));
		CLlamado = UI.ui.crearCombo(FirmaDeInvocacion, SWT.FLAT);
		CLlamado.setLayoutData(new GridData(GridData.FILL_BOTH));
		UI.ui.crearLabel(FirmaDeInvocacion, getEtiqueta("Parametros"));
		TParametrosDeInvocacion = UI.ui.crearTexto(FirmaDeInvocacion, parametrosDeInvocacion, SWT.FLAT);
		TParametrosDeInvocacion.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	/**
	 * For communication messages the current implementer is kept unless a different type is
	 * selected, in which case a new one is built on the arc.
	 */
	protected void extraerInformacionDeArco() {
		if (((Mensaje) arco).isDeComunicacion()) {
			Object implementadorDeRecta = arco.getImplementadorDeRecta();
			if (!(implementadorDeRecta instanceof RectaSimpleCiclica)) {
				if (BRectaPolinomica.getSelection() && !(implementadorDeRecta instanceof RectaPolinomica))
					implementadorDeRecta = new RectaPolinomica(arco);
				if (BRectaSegementada.getSelection() && !(implementadorDeRecta instanceof RectaSegmentada))
					implementadorDeRecta = new RectaSegmentada(arco);
				if (BRectaSimple.getSelection() && !(arco.getImplementadorDeRecta() instanceof RectaSimple))
					implementadorDeRecta = new RectaSimple(arco);
			} else
				new RectaSimpleCiclica(arco);
			// Free before and still free means the old offsets are copied to the new implementer.
			// Free before but not now switches it off. Newly free means offsets are measured from
			// each node's graph position: point (120,80) and source graph at (100,50) give
			// (20,30).
			if (arco.getImplementadorDeRecta().isMovimientoLibre()) {
				if (BMovimientoLibre.getSelection()) {
					((ARecta) implementadorDeRecta).setOffsetPuntoInicial(arco.getImplementadorDeRecta()
							.getOffsetPuntoInicial());
					((ARecta) implementadorDeRecta).setOffsetPuntoFinal(arco.getImplementadorDeRecta()
							.getOffsetPuntoFinal());
				} else
					((ARecta) implementadorDeRecta).setMovimientoLibre(false);
			} else if (BMovimientoLibre.getSelection()) {
				Punto p1 = ((ARecta) implementadorDeRecta).getPuntoInicial();
				Punto p2 = ((ARecta) implementadorDeRecta).getPuntoFinal();
				AGrafo gf = ((AGrafo) ((ARecta) implementadorDeRecta).getNodoFuente().getGrafo());
				AGrafo go = ((AGrafo) ((ARecta) implementadorDeRecta).getNodoObjetivo().getGrafo());
				((ARecta) implementadorDeRecta).setOffsetPuntoInicial(new Punto(p1.x - gf.getPosicionX(), p1.y
						- gf.getPosicionY()));
				((ARecta) implementadorDeRecta).setOffsetPuntoFinal(new Punto(p2.x - go.getPosicionX(), p2.y
						- go.getPosicionY()));
			}
			// Writes back the same codes that the switch in llenarDialogoDeRecta reads. The three
			// free-connection radios set movement 4 with connection 48, 32 or 16. Vertical sets
			// movement 1; otherwise movement is 2.
			if (BMovimientoLibre.getSelection()) {
				((ARecta) implementadorDeRecta).setMovimientoLibre(true);
				if (BConexionLibreEnAmbosPuntos.getSelection()) {
					((ARecta) implementadorDeRecta).setTipoDeMovimientoLibre(4);
					((ARecta) implementadorDeRecta).setTipoDeConexionLibre(48);
				} else if (BConexionLibreEnElPuntoInicial.getSelection()) {
					((ARecta) implementadorDeRecta).setTipoDeMovimientoLibre(4);
					((ARecta) implementadorDeRecta).setTipoDeConexionLibre(32);
				} else if (BConexionLibreEnElPuntoFinal.getSelection()) {
					((ARecta) implementadorDeRecta).setTipoDeMovimientoLibre(4);
					((ARecta) implementadorDeRecta).setTipoDeConexionLibre(16);
				} else if (BVertical.getSelection())
					((ARecta) implementadorDeRecta).setTipoDeMovimientoLibre(1);
				else
					((ARecta) implementadorDeRecta).setTipoDeMovimientoLibre(2);
			}
			((ARecta) implementadorDeRecta).setEscogido(true);
			// The implementer is marked chosen before the arc adopts it.
			arco.setImplemetadorDeRecta((ARecta) implementadorDeRecta);
		}
		// Colours travel as the "color" data of their buttons. For sequence messages both foci
		// receive the same outline, fill, gradient and shadow, using buttons built only in the
		// sequence branch of llenarDialogoDeRecta.
		arco.setColor((Color) BColorDeRecta.getData("color"));
		if (((Mensaje) arco).isDeSecuencia()) {
			((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo())
				.setColorDeContorno((Color) BColorDeRecta.getData("color"));
			((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo())
				.setColorDeRelleno((Color) BColorDeFondo.getData("color"));
			((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo()).setDegradado(BDegradado.getSelection());
			((FocoFuente) ((Mensaje) arco).getFocoFuente().getGrafo()).setSombreado(BSombreado.getSelection());
			((FocoObjetivo) ((Mensaje) arco).getFocoObjetivo().getGrafo())
				.setColorDeContorno((Color) BColorDeRecta.getData("color"));
			((FocoObjetivo) ((Mensaje) arco).getFocoObjetivo().getGrafo())
				.setColorDeRelleno((Color) BColorDeFondo.getData("color"));
			((FocoObjetivo) ((Mensaje) arco).getFocoObjetivo().getGrafo()).setDegradado(BDegradado.getSelection());
			((FocoObjetivo) ((Mensaje) arco).getFocoObjetivo().getGrafo()).setSombreado(BSombreado.getSelection());
		}
	}

	/**
	 * Only targets that are an Objeto with one of the listed type codes are affected. Creation
	 * marks them creatable and drops the lifeline point 25 below the source focus; a focus at
	 * y=200 with height 40 gives 265. Otherwise they are marked not creatable.
	 */
	private void verifiarObjetoDeCreacion() {
		AGrafo grafoObjetivo = ((AGrafo) arco.getNodoObjetivo().getGrafo());
		boolean b = false;
		if (grafoObjetivo instanceof Objeto) {
			int tipo = ((Objeto) grafoObjetivo).getTipo();
			b = tipo == 1 || tipo == 4 || tipo == 8 || tipo == 2 || tipo == 512;

		}
		if (b) {
			if (((GMensaje) gm).BCreacion.getSelection()) {
				((Objeto) grafoObjetivo).setCreable(true);
				if (arco.getNodoFuente().getGrafo() instanceof Objeto) {
					FocoFuente ff = (FocoFuente) ((MensajeTransformable) arco).getFocoFuente().getGrafo();
						((Objeto) grafoObjetivo).getPuntoDeAlargueDeLaLineaDeVida().y = ff.getPosicionY()
								+ ff.getAlto() + 25;

				}

			} else
				((Objeto) grafoObjetivo).setCreable(false);
		}
	}

	@Override
	protected void extraerInformacion() {
		if ((caracteristicasVisibles & 4) == 4) {
			extraerOperaciones();
		}
		extraerInvocacion();
		Operacion operacionNueva = ((MensajeTransformable) arco).getOperacion(0);
		if (operacionAnterior != null && !operacionNueva.isIgual(operacionAnterior)) {
			if (operacionNueva.modoDePresentacionDeLaOperacion == 2)
				operacionNueva.actualizarOperacionesSimilares();
		}

		if ((caracteristicasVisibles & VER_ARCO) == VER_ARCO) {
			extraerInformacionDeArco();
		}
		// Marking the arc created means a later cancelar will no longer delete it.
		if (clasificador != null)
			clasificador.setCreado(true);
		verifiarObjetoDeCreacion();
		arco.setCreado(true);
		// The source focus refreshes its mark and code only after the invocation data is set on
		// it. The test flag is saved only when the focus's inicial is set, while the test text is
		// always saved.
		FocoFuente ff = (FocoFuente) ((MensajeTransformable) arco).getFocoFuente().getGrafo();
		ff.actualizarMarca();
		ff.actualizarCodigo();
		if(ff.inicial!=null){
			((Mensaje) arco).setEscogidoParaPrueba(BPrueba.getSelection());
		}
		((Mensaje) arco).setPrueba(TPrueba.getText());
	}

	/**
	 * Starts from nothing. With a non-void return, a non-blank declaration name wins; failing
	 * that, a non-blank Pre creates both statements, even when Pos is empty. The result, including
	 * null, is stored on the source focus, which clears earlier values.
	 */
	private void extraerInvocacion() {
		FocoFuente ff = (FocoFuente) ((MensajeTransformable) arco).getFocoFuente().getGrafo();
		declaracion = null;
		enunciados[0] = null;
		enunciados[1] = null;
		if (hayRetorno()) {
			if (TIDeclaracion.getSelection() && CDeclaracion != null && TNombre.getText().trim().length() > 0) {
				declaracion = fabricaDeDeclaracion.getInstruccion();
				declaracion.setTipoNombreDimension(CTipo.getText(), TNombre.getText(), CDimension.getText());
				enunciados[0] = null;
				enunciados[1] = null;
			} else {
				if (TIEnunciado.getSelection() && CEnunciado != null
						&& TEnunciadoPre.getText().trim().length() > 0) {

					enunciados[0] = fabricaDeEnunciado.getInstruccion();
					enunciados[0].setValor(TEnunciadoPre.getText());
					enunciados[1] = fabricaDeEnunciado.getInstruccion();
					enunciados[1].setValor(TEnunciadoPos.getText());
					declaracion = null;
				}
			}
		}
		ff.setDeclaracion(declaracion);
		ff.setEnunciados(enunciados);
		// Parameters come from the text field only when arguments exist; otherwise they are empty.
		// "indefinidos_x" is used when arguments exist but the parameters composite was never
		// built.
		if (hayParametros()) {
			if (CParametros != null)
				parametrosDeInvocacion = TParametrosDeInvocacion.getText();
			else
				parametrosDeInvocacion = "indefinidos_x";
		} else
			parametrosDeInvocacion = "";
		((Mensaje) arco).getOperacion(0).setParametrosDeInvocacion(parametrosDeInvocacion);
		// Fills an empty call target before it is saved. Call mode and the target focus's
		// expansion are both derived from isCreacion.
		recargarLLamado();
		((Mensaje) arco).getOperacion(0).setNombreDeInvocacion(CLlamado.getText());
		((MensajeTransformable) arco).setModoLLamado(!isCreacion);
		((FocoObjetivo) ((MensajeTransformable) arco).getFocoObjetivo().getGrafo()).setExpandido(isCreacion);

	}

	@Override
	protected void cancelar() {
		if (!arco.isCreado()) {
			IContenedorDeGrafos pizarrita = (IContenedorDeGrafos) arco.getElementoVisualEnElQueEstaContenido();
			if (pizarrita != null)
				((IPizarra) pizarrita.getPizarra()).borrarArco(arco);
			else
				pizarra.borrarArco(arco);
		}
	}

	protected String getMensajeDelTipo() {
		return MarcoDeTrabajoUML.etiquetas.getString("Introduzca_nombre_del_mensaje");
	}

	/**
	 * On OK the helper builds an operation that keeps the chosen operation's presentation mode and
	 * takes its label flag from BMensaje. It is then registered and placed first on the arc.
	 */
	public void crearGrupoOperacionesDisponibles(Composite padre, AClasificador clasificador) {
		Listener listenerOperacion = new Listener() {
			public void handleEvent(Event e) {
				if (e.widget == OK) {
					Operacion operacion = (Operacion) gm.armar();
					operacion.modoDePresentacionDeLaOperacion = ((GMensaje) gm).escogerOperacion().modoDePresentacionDeLaOperacion;
					operacion.setEtiquetado(((GMensaje) gm).BMensaje.getSelection());
					gestionarOperacion(operacion, isEtiquetada(operacion), false);
					((Mensaje) arco)
							.setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(operacion);
					// An unlabelled operation joins the helper's list if missing. Its mode becomes
					// 2 in creation and 1 in call mode, and 2 is the value extraerInformacion
					// tests before updating similar operations.
					if (!isEtiquetada(operacion)) {
						if (!gm.existeLaCaracteristica(OK, gm.FMensaje, ((GMensaje) gm).CNombreDeOperacion,
								gm.operaciones, operacion))
							gm.operaciones.add(operacion);
						operacion.modoDePresentacionDeLaOperacion = ((isCreacion) ? 2 : 1);
					}
				}
			}
		};
		OK.addListener(SWT.Selection, listenerOperacion);
	}

}
