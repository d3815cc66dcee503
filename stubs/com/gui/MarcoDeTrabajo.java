// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.gui.presentacion.explorador.Explorador;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;

import fGT.ILogueable;
import fGrafico.IMultiIcono;

/**
 * El marco de trabajo de un complemento de diagramas: convierte el nombre del complemento
 * (DiagramaDeXDeUML) en la clase del diagrama, lo construye en el Composite dado con su barra
 * de herramientas y lleva la lista de marcos abiertos en el programa. Es el director de artefactos
 * (IMediador) de su diagrama, y da su logo (ILogueable) a los dialogos.
 */
public class MarcoDeTrabajo implements IMediador, ILogueable
{
	public static Album albumDeGUI = new Album();
	public static ResourceBundle etiquetas = ResourceBundle.getBundle("com.gui.etiquetas");
	private static final List<MarcoDeTrabajo> marcos = new ArrayList<MarcoDeTrabajo>();
	private static final String PAQUETE_DE_DIAGRAMAS = "com.zenvero.logica.core.bloquesDeConstruccion.diagramas.";
	private static final String[] PAQUETES = { PAQUETE_DE_DIAGRAMAS, PAQUETE_DE_DIAGRAMAS + "interaccion." };
	private static final String SUFIJO = "DeUML";

	protected MarcoGrafico marcoGrafico;
	protected TMarcoGrafico tMarcoGrafico;
	protected String diagrama;
	private final Explorador explorador = new Explorador();

	public MarcoDeTrabajo(TMarcoGrafico marco, Composite c, String diagrama, IMultiIcono iconos)
	{
		this.diagrama = diagrama;
		this.tMarcoGrafico = marco != null ? marco : new TMarcoGrafico();
		Class<?> clase = claseDelDiagrama(diagrama);
		if (c.getLayout() == null)
			c.setLayout(new FillLayout());
		try
		{
			marcoGrafico = (MarcoGrafico) clase.getConstructor(IMediador.class, TMarcoGrafico.class, Composite.class)
					.newInstance(this, tMarcoGrafico, c);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("El diagrama " + clase.getName() + " no se puede construir con (IMediador, TMarcoGrafico, Composite)", e);
		}
		marcoGrafico.construirBarraDeHerramientas(marcoGrafico);
		marcos.add(this);
		c.addDisposeListener(e -> marcos.remove(this));
		c.layout(true, true);
	}

	public MarcoDeTrabajo()
	{
	}

	/** DiagramaDeXDeUML -> ...diagramas.DiagramaDeX o ...diagramas.interaccion.DiagramaDeX. */
	public static Class<?> claseDelDiagrama(String diagrama)
	{
		if (diagrama == null || !diagrama.startsWith("DiagramaDe") || !diagrama.endsWith(SUFIJO) || diagrama.length() <= SUFIJO.length() + 10)
			throw new IllegalArgumentException("Nombre de diagrama desconocido: '" + diagrama + "' (se espera DiagramaDeXDeUML, p. ej. DiagramaDeClasesDeUML)");
		String simple = diagrama.substring(0, diagrama.length() - SUFIJO.length());
		for (String paquete : PAQUETES)
		{
			try
			{
				Class<?> c = Class.forName(paquete + simple);
				if (MarcoGrafico.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()))
					return c;
			}
			catch (ClassNotFoundException e)
			{
				// se prueba el siguiente paquete
			}
		}
		throw new IllegalArgumentException("Nombre de diagrama desconocido: '" + diagrama + "' (no hay clase " + simple + " en "
				+ PAQUETE_DE_DIAGRAMAS + " ni en su paquete interaccion)");
	}

	public static List<MarcoDeTrabajo> getListaMarcoDeTrabajos()
	{
		return marcos;
	}

	public MarcoGrafico getMarcoGrafico()
	{
		return marcoGrafico;
	}

	public Explorador getExplorador()
	{
		return explorador;
	}

	public String getDiagrama()
	{
		return diagrama;
	}

	/** Si algun elemento de los diagramas abiertos tiene ese nombre (enrutado). */
	public static boolean isRegistrado(String nombre)
	{
		return isRegistradoOtroArtefactoConEsteNombre(null, nombre);
	}

	/** Si otro elemento (distinto del dado) de los diagramas abiertos tiene ese nombre (enrutado). */
	public static boolean isRegistradoOtroArtefactoConEsteNombre(ADibujo artefacto, String nombre)
	{
		if (nombre == null)
			return false;
		for (MarcoDeTrabajo mt : marcos)
			if (mt.marcoGrafico != null && mt.marcoGrafico.pizarra != null && tieneElNombre(mt.marcoGrafico.pizarra.getNodos(), artefacto, nombre))
				return true;
		return false;
	}

	private static boolean tieneElNombre(List<Nodo> nodos, ADibujo excepto, String nombre)
	{
		for (Nodo n : nodos)
		{
			AGrafo g = n.getGrafo();
			if (g != excepto && n != excepto && (nombre.equals(g.getNombreEnrutado()) || nombre.equals(g.getNombre())))
				return true;
			Pizarrita p = Pizarra.contenedorDe(g);
			if (p != null && tieneElNombre(p.getNodos(), excepto, nombre))
				return true;
		}
		return false;
	}

	/** El logo del complemento (los complementos lo redefinen). */
	public Image getLogo(int tipo)
	{
		return albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/logo.png");
	}

	/** Lo que el anfitrion hace al cargar el complemento: su licencia y preferencias, y su paleta. */
	public void cargar()
	{
		cargarLicenciaYPreferencias();
		posicionarPaleta();
	}

	/** Gancho: el complemento pone aqui su paleta de colores. */
	public void posicionarPaleta()
	{
	}

	/** Gancho: el complemento registra aqui su licencia y sus preferencias. */
	protected void cargarLicenciaYPreferencias()
	{
	}

}
