// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.librerias;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.*;

/**
 * Fabrica de widgets de los dialogos (SWT y org.eclipse.ui.forms). La instancia estatica {@link #ui}
 * existe desde que se carga la clase; el FormToolkit se crea al primer uso sobre el Display actual.
 */
public class UI
{
	public static UI ui = new UI();
	public static int TEXTO_DE_SEPARADOR_AL_INICIO = 1;
	public static int TEXTO_DE_SEPARADOR_AL_CENTRO = 2;

	private FormToolkit toolkit;

	public FormToolkit getToolkit()
	{
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		if (toolkit == null || toolkit.getColors().getDisplay() != display || display.isDisposed())
			toolkit = new FormToolkit(display);
		return toolkit;
	}

	private static GridLayout rejilla(int columnas, boolean igual)
	{
		GridLayout gl = new GridLayout(Math.max(1, columnas), igual);
		gl.marginWidth = 4;
		gl.marginHeight = 4;
		return gl;
	}

	/** Re-acomoda la ventana cuando un composite expandible cambia de tamano. */
	private static void relayout(Control c)
	{
		if (!c.isDisposed())
			c.getShell().layout(true, true);
	}

	public Composite crearComposite(Object padre, int estilo)
	{
		Composite c = getToolkit().createComposite((Composite) padre, estilo);
		c.setLayout(rejilla(1, false));
		return c;
	}

	public Composite[] crearSeccion(Composite padre, String titulo, int columnas, boolean llenarVertical)
	{
		return crearSeccion(padre, titulo, columnas, llenarVertical, false, true);
	}

	public Composite[] crearSeccion(Composite padre, String titulo, int columnas, boolean llenarVertical, boolean expandible)
	{
		return crearSeccion(padre, titulo, columnas, llenarVertical, expandible, true);
	}

	public Composite[] crearSeccion(Composite padre, String titulo, int columnas, boolean llenarVertical, boolean expandible, boolean expandida)
	{
		int estilo = ExpandableComposite.TITLE_BAR | (expandible ? ExpandableComposite.TWISTIE : 0)
			| (expandida || !expandible ? ExpandableComposite.EXPANDED : 0);
		Section seccion = getToolkit().createSection(padre, estilo);
		seccion.setText(titulo == null ? "" : titulo);
		seccion.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, llenarVertical));
		Composite cliente = getToolkit().createComposite(seccion, SWT.NONE);
		cliente.setLayout(rejilla(columnas, false));
		seccion.setClient(cliente);
		seccion.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				relayout(seccion);
			}
		});
		return new Composite[] { seccion, cliente };
	}

	public Section crearSubSeccion(Composite padre, String titulo, int estilo, boolean expandible, boolean expandida)
	{
		Section seccion = getToolkit().createSection(padre, estilo | (expandible ? ExpandableComposite.TWISTIE : 0)
			| (expandida || !expandible ? ExpandableComposite.EXPANDED : 0));
		seccion.setText(titulo == null ? "" : titulo);
		seccion.setSeparatorControl(getToolkit().createCompositeSeparator(seccion));
		seccion.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				relayout(seccion);
			}
		});
		return seccion;
	}

	public ToolBar crearBarraDeSeccion(Section seccion)
	{
		ToolBar barra = new ToolBar(seccion, SWT.FLAT);
		getToolkit().adapt(barra);
		seccion.setTextClient(barra);
		return barra;
	}

	public ExpandableComposite crearExpandibleComposite(Composite padre, String titulo, int estilo, boolean expandido)
	{
		ExpandableComposite xc = getToolkit().createExpandableComposite(padre,
			estilo | (expandido ? ExpandableComposite.EXPANDED : 0));
		xc.setText(titulo == null ? "" : titulo);
		xc.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				relayout(xc);
			}
		});
		return xc;
	}

	public Button crearBoton(Object padre, String texto, int estilo)
	{
		return getToolkit().createButton((Composite) padre, texto == null ? "" : texto, estilo);
	}

	public Label crearLabel(Object padre, String texto)
	{
		return getToolkit().createLabel((Composite) padre, texto == null ? "" : texto);
	}

	public Label crearSeparador(Composite padre, int estilo)
	{
		Label l = new Label(padre, estilo);
		getToolkit().adapt(l, false, false);
		return l;
	}

	/** Linea separadora con un texto al inicio o al centro. */
	public Composite crearSeparadorConTexto(Composite padre, Object texto, int alineacion)
	{
		Composite c = getToolkit().createComposite(padre, SWT.NONE);
		GridLayout gl = new GridLayout(alineacion == TEXTO_DE_SEPARADOR_AL_CENTRO ? 3 : 2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		c.setLayout(gl);
		c.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 10, 1));
		if (alineacion == TEXTO_DE_SEPARADOR_AL_CENTRO)
			crearSeparador(c, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		crearLabel(c, texto == null ? "" : texto.toString());
		crearSeparador(c, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return c;
	}

	public Hyperlink crearLink(Object padre, String texto, int estilo)
	{
		return getToolkit().createHyperlink((Composite) padre, texto == null ? "" : texto, estilo | SWT.WRAP);
	}

	public Text crearTexto(Object padre, String texto)
	{
		return crearTexto(padre, texto, SWT.SINGLE);
	}

	public Text crearTexto(Object padre, String texto, int estilo)
	{
		return getToolkit().createText((Composite) padre, texto == null ? "" : texto, estilo | SWT.BORDER);
	}

	public Text crearTextoEstilo(Object padre, String texto, int estilo)
	{
		Text t = new Text((Composite) padre, estilo | SWT.BORDER);
		t.setText(texto == null ? "" : texto);
		getToolkit().adapt(t, true, false);
		return t;
	}

	public Combo crearCombo(Object padre, int estilo)
	{
		Combo c = new Combo((Composite) padre, estilo);
		getToolkit().adapt(c, true, false);
		return c;
	}

	public Table crearTabla(Object padre, int estilo)
	{
		Table t = getToolkit().createTable((Composite) padre, estilo | SWT.BORDER);
		t.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return t;
	}

	public Group crearAgrupacion(Object padre, int estilo, GridData datos, String titulo, int columnas, boolean igualAncho)
	{
		Group g = new Group((Composite) padre, estilo);
		g.setText(titulo == null ? "" : titulo);
		g.setLayout(rejilla(columnas, igualAncho));
		if (datos != null)
			g.setLayoutData(datos);
		getToolkit().adapt(g);
		return g;
	}

	public Group crearAgrupacionDeCampo(Composite padre, int estilo, GridData datos, String titulo, int columnas, boolean igualAncho)
	{
		return crearAgrupacion(padre, estilo, datos, titulo, columnas, igualAncho);
	}

	public Combo crearComboAgrupado(Composite padre, int estilo, GridData datos, String titulo, int estiloDelCombo)
	{
		return crearComboAgrupado(padre, estilo, datos, titulo, estiloDelCombo, new String[0]);
	}

	public Combo crearComboAgrupado(Composite padre, int estilo, GridData datos, String titulo, int estiloDelCombo, String[] items)
	{
		Group g = crearAgrupacion(padre, estilo, datos, titulo, 1, false);
		Combo c = crearCombo(g, estiloDelCombo | SWT.DROP_DOWN);
		c.setItems(items == null ? new String[0] : items);
		c.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return c;
	}

	public Button crearBotonAgrupado(Composite padre, int estilo, GridData datos, String titulo, String texto, int estiloDelBoton)
	{
		Group g = crearAgrupacion(padre, estilo, datos, titulo, 1, false);
		Button b = crearBoton(g, texto, estiloDelBoton);
		b.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return b;
	}

	public Text crearTextoAgrupado(Composite padre, int estilo, GridData datos, String titulo, String texto)
	{
		Group g = crearAgrupacion(padre, estilo, datos, titulo, 1, false);
		Text t = crearTextoEstilo(g, texto, SWT.SINGLE);
		t.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return t;
	}

	private Form forma(Composite padre, String titulo, boolean decorada)
	{
		Form f = getToolkit().createForm(padre);
		f.setText(titulo == null ? "" : titulo);
		if (decorada)
			getToolkit().decorateFormHeading(f);
		f.getBody().setLayout(rejilla(1, false));
		if (padre.getLayout() instanceof GridLayout)
			f.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return f;
	}

	public Form crearForma(Shell padre, String titulo)
	{
		padre.setLayout(new org.eclipse.swt.layout.FillLayout());
		return forma(padre, titulo, true);
	}

	/** Forma con cabecera decorada (p.ej. el marco de una tabla de caracteristicas). */
	public Form crearFormaEncuadrada(Composite padre, String titulo)
	{
		Form f = forma(padre, titulo, true);
		getToolkit().paintBordersFor(f.getBody());
		return f;
	}

	public Form crearSubForma(Composite padre, String titulo)
	{
		return forma(padre, titulo, false);
	}

	public void adaptar(Object control)
	{
		if (control instanceof Composite)
			getToolkit().adapt((Composite) control);
		else if (control instanceof Control)
			getToolkit().adapt((Control) control, true, false);
	}

}
