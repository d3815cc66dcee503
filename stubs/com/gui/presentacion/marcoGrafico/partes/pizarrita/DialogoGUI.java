// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.Section;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.librerias.UI;

import fGrafico.ILineaDeTexto;

/** Dialogo de los elementos graficos: hojas de nombre, copyright, perfiles, dibujo, y el mensaje al pie. */
public class DialogoGUI extends Dialogo
{
	public ADibujo tipo;
	public Perfil perfil;
	public Object alineacion;
	public Album albumDeGUI = MarcoDeTrabajo.albumDeGUI;
	public FormText FMensaje;
	public Text TNombreDelTipo, TAutor, TVersion;
	public Combo CNombreDelTipo, CEstereotipo;
	public Button BNombreSimple, BNombreEnrutado, BNombreVerificable;
	public Button BColorDeFondo, BColorDeContorno, BContorno, BSombreado, BDegradado;
	private final List<Section> alFinal = new ArrayList<Section>();

	public DialogoGUI()
	{
	}

	public DialogoGUI(Shell shell)
	{
		super(shell);
	}

	public DialogoGUI(Shell shell, int estilo)
	{
		super(shell, estilo);
	}

	// ---------------------------------------------------------------- ganchos

	protected String getTooltip(String clave)
	{
		return null;
	}

	/** getTooltip sin fallar: null si la subclase no tiene ese texto. */
	private String tooltip(String clave)
	{
		try
		{
			return getTooltip(clave);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	protected String getEtiqueta(String clave)
	{
		try
		{
			return MarcoDeTrabajo.etiquetas != null ? MarcoDeTrabajo.etiquetas.getString(clave) : texto(clave, clave);
		}
		catch (RuntimeException e)
		{
			return texto(clave, clave);
		}
	}

	protected String getMensajeDelTipo()
	{
		return "";
	}

	protected String sacarElNombreDelTipoQueDialoga()
	{
		return tipo != null ? tipo.getClass().getSimpleName() : getClass().getSimpleName();
	}

	protected String getTextoDePublicidad()
	{
		return sacarElNombreDelTipoQueDialoga();
	}

	// ---------------------------------------------------------------- hojas

	public CTabItem llenarItem(Composite hoja, String titulo, Image imagen)
	{
		CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
		item.setControl(hoja);
		item.setText(titulo == null ? "" : titulo);
		if (imagen != null)
			item.setImage(imagen);
		String tip = tooltip(titulo);
		if (tip != null)
			item.setToolTipText(tip);
		if (hojasDelDialgo.getSelectionIndex() < 0)
			hojasDelDialgo.setSelection(item);
		return item;
	}

	public void setTextoDeForma(FormText forma, String texto)
	{
		GCaracteristica.setTextoDeForma(forma, texto);
	}

	public FormText ponerEtiquetaDeMensaje(Composite padre, Object texto)
	{
		FMensaje = GCaracteristica.ponerMensaje(padre, texto != null ? texto.toString() : "");
		return FMensaje;
	}

	/** La seccion del mensaje queda como ultimo control de su padre (tambien tras llenar el resto de la hoja). */
	public void mantenerEtiquetaDeMensajeAlFinal(Section seccion)
	{
		if (seccion != null)
		{
			alFinal.add(seccion);
			seccion.moveBelow(null);
		}
	}

	protected void antesDeAbrir()
	{
		for (Section s : alFinal)
			if (!s.isDisposed())
			{
				s.moveBelow(null);
				s.getParent().layout(true);
			}
	}

	/** Datos del nombre: nombre, simple/enrutado/verificable y estereotipo. */
	public void llenarDialogoDeNombre(Composite padre, boolean creado, boolean enrutado, List estereotipoValorRotulado, LineaDeTexto estereotipo)
	{
		Group g = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Datos"), 2, false);
		UI.ui.crearLabel(g, getEtiqueta("Nombre"));
		TNombreDelTipo = UI.ui.crearTextoEstilo(g, tipo != null ? tipo.getNombreSimple() : "", SWT.FLAT | SWT.SINGLE | OPCION);
		TNombreDelTipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		TNombreDelTipo.setToolTipText(tooltip("Nombre"));
		TNombreDelTipo.addListener(SWT.Modify, e -> verificarElNombre(TNombreDelTipo.getText()));
		UI.ui.crearLabel(g, "");
		Composite c = UI.ui.crearComposite(g, SWT.NONE);
		c.setLayout(new org.eclipse.swt.layout.GridLayout(3, true));
		BNombreSimple = UI.ui.crearBoton(c, getEtiqueta("Simple"), SWT.RADIO);
		BNombreEnrutado = UI.ui.crearBoton(c, getEtiqueta("Enrutado"), SWT.RADIO);
		BNombreVerificable = UI.ui.crearBoton(c, texto("Verificable", "Verificable"), SWT.CHECK);
		BNombreEnrutado.setSelection(enrutado);
		BNombreSimple.setSelection(!enrutado);
		BNombreVerificable.setSelection(true);
		BNombreVerificable.addListener(SWT.Selection, e -> verificarElNombre(obtenerNombre()));
		UI.ui.crearLabel(g, getEtiqueta("Estereotipo"));
		CEstereotipo = UI.ui.crearCombo(g, SWT.FLAT | SWT.DROP_DOWN | OPCION);
		CEstereotipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (estereotipoValorRotulado != null && !estereotipoValorRotulado.isEmpty() && esEstereotipo(estereotipoValorRotulado.get(0)))
			CEstereotipo.setText(GCaracteristica.textoDe(estereotipoValorRotulado.get(0)));
		for (String s : estereotiposDe(estereotipo))
			CEstereotipo.add(s);
	}

	private static boolean esEstereotipo(Object linea)
	{
		String t = GCaracteristica.textoDe(linea).trim();
		return t.startsWith("\u00ab") || t.startsWith("<<");
	}

	/** Estereotipos del tipo (Estereotipo.getEstereotipos del proyecto), con sus delimitadores. */
	private List<String> estereotiposDe(Object estereotipo)
	{
		List<String> r = new ArrayList<String>();
		if (estereotipo == null)
			return r;
		try
		{
			Method m = estereotipo.getClass().getMethod("getEstereotipos", String.class);
			String ini = (String) estereotipo.getClass().getMethod("getInicio").invoke(estereotipo);
			String fin = (String) estereotipo.getClass().getMethod("getFin").invoke(estereotipo);
			Object l = m.invoke(estereotipo, sacarElNombreDelTipoQueDialoga());
			if (l instanceof List)
				for (Object s : (List) l)
					r.add(ini + s + fin);
		}
		catch (Exception e)
		{
		}
		return r;
	}

	/** Autor y version, tomados de los valores rotulados que no son el estereotipo. */
	public void ponerCopyright(Composite padre, List estereotipoValorRotulado, boolean editable)
	{
		Group g = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), texto("Copyright", "Copyright"), 2, false);
		List<String> valores = new ArrayList<String>();
		if (estereotipoValorRotulado != null)
			for (Object o : estereotipoValorRotulado)
				if (!esEstereotipo(o))
					valores.add(GCaracteristica.textoDe(o));
		UI.ui.crearLabel(g, texto("Autor", "Autor"));
		TAutor = UI.ui.crearTexto(g, valores.size() > 0 ? valores.get(0) : "", SWT.FLAT | SWT.SINGLE | OPCION);
		TAutor.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		UI.ui.crearLabel(g, texto("Version", "Version"));
		TVersion = UI.ui.crearTexto(g, valores.size() > 1 ? valores.get(1) : "", SWT.FLAT | SWT.SINGLE | OPCION);
		TVersion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		TAutor.setEditable(editable);
		TVersion.setEditable(editable);
	}

	public String obtenerNombre()
	{
		if (TNombreDelTipo != null && !TNombreDelTipo.isDisposed())
			return TNombreDelTipo.getText();
		if (CNombreDelTipo != null && !CNombreDelTipo.isDisposed())
			return CNombreDelTipo.getText();
		return "";
	}

	/** Nombre vacio, o ya usado por otro artefacto (si es verificable): aviso y OK deshabilitado. */
	protected void verificarElNombre(String nombre)
	{
		String mensaje = "";
		boolean valido = nombre != null && nombre.trim().length() > 0;
		if (!valido)
			mensaje = getMensajeDelTipo();
		else if (tipo != null && (BNombreVerificable == null || BNombreVerificable.getSelection()))
		{
			String ruta = tipo.getRutaDelNombre();
			String enrutado = (ruta != null && ruta.length() > 0 ? ruta + "." : "") + nombre.trim();
			if (MarcoDeTrabajo.isRegistradoOtroArtefactoConEsteNombre(tipo, enrutado))
			{
				valido = false;
				mensaje = texto("NombreYaExiste", "Ya existe");
			}
		}
		setTextoDeForma(FMensaje, mensaje);
		if (OK != null && !OK.isDisposed())
			OK.setEnabled(valido);
	}

	// ---------------------------------------------------------------- dibujo y perfiles

	/** Colores de relleno y contorno, contorno, sombreado y degradado del dibujo (de un ADibujo o de un contenedor). */
	public void llenarDialogoDeDibujo(Composite padre, AGrafo grafo)
	{
		if (grafo instanceof ADibujo || grafo == null)
			llenarDialogoDeDibujo(padre, (ADibujo) grafo);
		else
			llenarHojaDeDibujo(padre, grafo);
	}

	/** La hoja de dibujo de un ADibujo (un dialogo la redefine, p. ej. el del temporizador, que dibuja el suyo). */
	protected Composite llenarDialogoDeDibujo(Composite padre, ADibujo d)
	{
		return d == null ? padre : llenarHojaDeDibujo(padre, d);
	}

	private Composite llenarHojaDeDibujo(Composite padre, AGrafo d)
	{
		if (padre.getLayout() == null) // la hoja del dialogo hecha con new Composite no trae rejilla
			padre.setLayout(new org.eclipse.swt.layout.GridLayout(1, false));
		Group colores = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), texto("Colores", "Colores"), 4, false);
		BColorDeFondo = fabricarBotonDeColores(colores, d.getColorDeRelleno());
		UI.ui.crearLabel(colores, texto("Relleno", "Relleno"));
		BColorDeContorno = fabricarBotonDeColores(colores, d.colorDeContorno);
		UI.ui.crearLabel(colores, texto("Contorno", "Contorno"));
		Group efectos = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), texto("Efectos", "Efectos"), 3, true);
		BContorno = UI.ui.crearBoton(efectos, texto("Contorno", "Contorno"), SWT.CHECK);
		BSombreado = UI.ui.crearBoton(efectos, texto("Sombreado", "Sombreado"), SWT.CHECK);
		BDegradado = UI.ui.crearBoton(efectos, texto("Degradado", "Degradado"), SWT.CHECK);
		BContorno.setSelection(d.isCortoneado());
		BSombreado.setSelection(d.isSombreado());
		BDegradado.setSelection(d.isDegradado());
		return padre;
	}

	public void extraerDatosDeDibujo(AGrafo grafo)
	{
		if (grafo == null || BColorDeFondo == null || BColorDeFondo.isDisposed())
			return;
		AGrafo d = grafo;
		d.setColorDeRelleno((com.apariencia.Color) BColorDeFondo.getData("color"));
		d.setColorDeContorno((com.apariencia.Color) BColorDeContorno.getData("color"));
		d.setCortoneado(BContorno.getSelection());
		d.setSombreado(BSombreado.getSelection());
		d.degradado = BDegradado.getSelection();
	}

	/** Perfil aplicado al elemento: se aplica o se quita con una casilla. */
	public void llenarDialogoDePerfiles(Composite padre, String titulo, String nombreDelTipo, ADibujo dibujo)
	{
		Composite c = UI.ui.crearSeccion(padre, titulo, 1, false)[1];
		UI.ui.crearLabel(c, texto("Perfil", "Perfil") + ": " + nombreDelTipo);
		final Button aplicar = UI.ui.crearBoton(c, texto("AplicarPerfil", "AplicarPerfil"), SWT.CHECK);
		aplicar.setSelection(perfil != null);
		final Perfil inicial = perfil;
		aplicar.addListener(SWT.Selection, e -> perfil = aplicar.getSelection() ? (inicial != null ? inicial : new Perfil()) : null);
	}

}
