// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.aia.MarcoIngenierilArtistico;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;

/**
 * Un diagrama: la barra de herramientas arriba (barras) y la pizarra debajo, llenando el resto.
 * Las subclases (DiagramaDeX) llenan la barra en llenarBarraDeArtefactos y dan su regla en getRegla.
 */
public class MarcoGrafico
{
	public Pizarra pizarra;
	public Composite barras;
	public Composite barraDeExpansion;
	protected IMediador directorDeArtefactos;
	protected TMarcoGrafico tMarcoGrafico;
	private Composite area;
	private AdaptadorAtable regla;
	private boolean reglaLeida;
	private String nombre, rutaDelPaquete = "";
	private Image icono;

	public MarcoGrafico(IMediador director, TMarcoGrafico marco, Composite padre)
	{
		directorDeArtefactos = director;
		tMarcoGrafico = marco != null ? marco : new TMarcoGrafico();
		nombre = getClass().getSimpleName();
		area = new Composite(padre, SWT.NONE);
		GridLayout disposicion = new GridLayout(1, false);
		disposicion.marginWidth = disposicion.marginHeight = disposicion.verticalSpacing = 0;
		area.setLayout(disposicion);
		barras = new Composite(area, SWT.NONE);
		barras.setLayout(new RowLayout(SWT.HORIZONTAL));
		barras.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		pizarra = new Pizarra(this, director, area, tMarcoGrafico.tpizarra);
		pizarra.canvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	/** Diagrama sin ventana: lo usan los botones que abren otro diagrama (DiagramaDeFramework). */
	public MarcoGrafico()
	{
		nombre = getClass().getSimpleName();
	}

	public Object getDirectorDeArtefactos()
	{
		return directorDeArtefactos;
	}

	// ------------------------------------------------------------------ barra de herramientas
	/** Llena la barra con los botones del diagrama; si el diagrama no da una barra, deja una de expansion para sus items. */
	public void construirBarraDeHerramientas(MarcoGrafico marco)
	{
		ToolBar barra = marco.llenarBarraDeArtefactos(marco);
		if (barra == null && marco.barraDeExpansion == null)
		{
			// barra de expansion a la izquierda de la pizarra, a lo alto
			((GridLayout) marco.area.getLayout()).numColumns = 2;
			GridData datos = new GridData(SWT.FILL, SWT.FILL, false, true);
			datos.widthHint = 320;
			marco.barras.setLayoutData(datos);
			marco.barras.setLayout(new FillLayout());
			// la barra se corre a lo ancho para llegar a los botones que no caben en sus 320 px
			ScrolledComposite corredera = new ScrolledComposite(marco.barras, SWT.H_SCROLL);
			corredera.setExpandHorizontal(true);
			corredera.setExpandVertical(true);
			marco.barraDeExpansion = new ExpandBar(corredera, SWT.V_SCROLL);
			corredera.setContent(marco.barraDeExpansion);
			marco.barraDeExpansion.setSize(datos.widthHint, 0); // con su ancho desde ya: sus items no se ponen en 0 px
		}
		marco.barras.getParent().layout(true, true);
	}

	protected ToolBar llenarBarraDeArtefactos(MarcoGrafico marco)
	{
		return null;
	}

	/** Un boton que, al pulsarlo, arma su comando en la pizarra del diagrama. */
	public BotonDeBarra ponerBotonEnLaBarra(MarcoGrafico marco, ToolBar barra, ReglaDeCreacion regla, Object imagen, Object comando,
			int estilo, String tooltip)
	{
		return ponerBotonEnLaBarra(marco, barra, regla, imagen, comando, estilo, tooltip, null);
	}

	/** Igual, con un texto junto a la imagen (barras de expansion). */
	public BotonDeBarra ponerBotonEnLaBarra(MarcoGrafico marco, ToolBar barra, ReglaDeCreacion regla, Object imagen, Object comando,
			int estilo, String tooltip, String texto)
	{
		final ToolItem item = new ToolItem(barra, SWT.CHECK);
		if (imagen instanceof Image)
			item.setImage((Image) imagen);
		if (texto != null)
			item.setText(texto);
		else if (!(imagen instanceof Image))
			item.setText(tooltip == null ? "?" : tooltip);
		item.setToolTipText(tooltip);
		final Pizarra p = marco.pizarra;
		item.addListener(SWT.Selection, e ->
		{
			if (item.getSelection() && comando instanceof ComandoDeCreacion)
				p.armar((ComandoDeCreacion) comando, () ->
				{
					if (!item.isDisposed())
						item.setSelection(false);
				});
			else if (p.getComando() == comando)
				p.desarmar();
		});
		return new BotonDeBarra(item, comando);
	}

	/** Un boton que abre el diagrama dado en otra ventana del programa. */
	public BotonDeBarra ponerBotonDeMarcoGraficoEnLaBarra(ToolBar barra, MarcoGrafico diagrama, String texto, Object imagen, String tooltip)
	{
		ToolItem item = new ToolItem(barra, SWT.PUSH);
		if (imagen instanceof Image)
			item.setImage((Image) imagen);
		item.setText(texto == null ? "" : texto.trim());
		item.setToolTipText(tooltip);
		String plugin = diagrama.getClass().getSimpleName() + "DeUML";
		item.addListener(SWT.Selection, e -> MarcoIngenierilArtistico.abrirVentana(plugin));
		return new BotonDeBarra(item, diagrama);
	}

	/** Al pulsar el boton se quita la marca de los botones de las barras dadas (ToolBar o ToolBar[]). */
	public void crearElRevisorDelBoton(Object barrasARevisar, Object boton)
	{
		if (!(boton instanceof ToolItem))
			return;
		final ToolItem item = (ToolItem) boton;
		final ToolBar[] lista = barrasARevisar instanceof ToolBar[] ? (ToolBar[]) barrasARevisar
				: barrasARevisar instanceof ToolBar ? new ToolBar[] { (ToolBar) barrasARevisar } : new ToolBar[0];
		item.addListener(SWT.Selection, e ->
		{
			for (ToolBar b : lista)
				for (ToolItem otro : b.getItems())
					if (otro != item && (otro.getStyle() & SWT.CHECK) != 0)
						otro.setSelection(false);
		});
	}

	/** Pone el compuesto c como un item de la barra de expansion dada. */
	public void setearItemDeExpansion(Composite barraDeExpansion, Composite c, String titulo, String rutaDeImagen)
	{
		if (!(barraDeExpansion instanceof ExpandBar))
			return;
		ExpandItem item = new ExpandItem((ExpandBar) barraDeExpansion, SWT.NONE, 0);
		item.setText(titulo == null ? "" : titulo);
		if (MarcoDeTrabajo.albumDeGUI != null && rutaDeImagen != null)
			item.setImage(MarcoDeTrabajo.albumDeGUI.getImagen(rutaDeImagen));
		item.setHeight(c.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).y);
		item.setControl(c);
		item.setExpanded(true);
		// la corredera llega hasta el item mas ancho
		if (barraDeExpansion.getParent() instanceof ScrolledComposite corredera)
			corredera.setMinWidth(Math.max(corredera.getMinWidth(), barraDeExpansion.computeTrim(0, 0, c.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 0).width));
		barraDeExpansion.getParent().layout(true, true);
	}

	// ------------------------------------------------------------------ regla de conexion del diagrama
	protected AdaptadorAtable getRegla()
	{
		return null;
	}

	/** La regla de conexion del diagrama (getRegla, pedida una vez). */
	public AdaptadorAtable getReglaDelDiagrama()
	{
		if (!reglaLeida)
		{
			regla = getRegla();
			reglaLeida = true;
		}
		return regla;
	}

	// ------------------------------------------------------------------ conversion entre diagramas de interaccion
	public void convertirEnDiagramaDeComunicacion(List<Nodo> nodos, Object arcos)
	{
		convertir("convertirEnDiagramaDeComunicacion", nodos, arcos);
	}

	public void convertirEnDiagramaDeSecuencia(List<Nodo> nodos, Object arcos)
	{
		convertir("convertirEnDiagramaDeSecuencia", nodos, arcos);
	}

	/** Corre la conversion (List, List) que declare el diagrama concreto. */
	private void convertir(String nombreDelMetodo, List<Nodo> nodos, Object arcos)
	{
		try
		{
			Method m = getClass().getDeclaredMethod(nombreDelMetodo, List.class, List.class);
			m.setAccessible(true);
			m.invoke(this, nodos, arcos);
		}
		catch (NoSuchMethodException e)
		{
			throw new UnsupportedOperationException(getClass().getSimpleName() + " no sabe " + nombreDelMetodo);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
		}
	}

	// ------------------------------------------------------------------ nombre, paquete, icono
	public Pizarra getPizarra()
	{
		return pizarra;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
		if (pizarra != null)
			pizarra.setNombreDelDiagrama(nombre);
	}

	public String getRutaDelPaquete()
	{
		return pizarra != null ? pizarra.getRutaDelPaquete() : rutaDelPaquete;
	}

	public void setRutaDelPaquete(String ruta)
	{
		rutaDelPaquete = ruta == null ? "" : ruta;
		if (pizarra != null)
			pizarra.setRutaDelPaquete(rutaDelPaquete);
	}

	/** El archivo del diagrama: el nombre de su pizarra, o el del diagrama. */
	public String getNombreDeArchivo()
	{
		String n = pizarra != null ? pizarra.getNombreDelDiagrama() : "";
		return n.isEmpty() ? nombre : n;
	}

	/** El icono del diagrama (el de la ventana que lo tiene, o el de su clase en el album de GUI). */
	public Image getIcono()
	{
		if (icono == null && pizarra != null && pizarra.canvas != null && !pizarra.canvas.isDisposed())
			icono = pizarra.canvas.getShell().getImage();
		if (icono == null && MarcoDeTrabajo.albumDeGUI != null)
			icono = MarcoDeTrabajo.albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/diagramas/" + getClass().getSimpleName() + ".png");
		return icono;
	}

	public void setIcono(Image icono)
	{
		this.icono = icono;
	}

}
