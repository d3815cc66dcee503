// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

import com.admin.AdministradorDeElementos;
import com.admin.Info;
import com.aia.logica.componentes.preferencias.DPreferencias;
import com.componentes.central.Album;
import com.conectores.ICargadorDePluginComoExpresion;
import com.conectores.IGeneradorDePaqueteDelSistema;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.librerias.Preferencias;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeInteraccion;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.interaccion.DiagramaDeSecuencia;


/**
 * El programa anfitrion ("AIA"): su estado global (administrador, preferencias, album), el arranque (main) y la
 * carga del complemento UML en una ventana por diagrama. Uso: MarcoIngenierilArtistico [DiagramaDeXDeUML].
 */
public class MarcoIngenierilArtistico implements IGeneradorDePaqueteDelSistema, ICargadorDePluginComoExpresion
{
	public static final String DIAGRAMA_POR_DEFECTO = "DiagramaDeClasesDeUML";
	public static String RUTA_BASE_AIA = "AIA_GaleriaGrafica_AIA/";
	public static AdministradorDeElementos admin = new AdministradorDeElementos();
	public static DPreferencias preferencias = new DPreferencias();
	public static Album album = Album.situarseEnElUltimoPadre(new String[] {"AIA", "GaleriaGrafica", "AIA"});

	/** Carpeta de trabajo donde se crean los paquetes (propiedad zenvero.espacio, o ~/.zenvero/espacio). */
	public static File espacioDeTrabajo = new File(System.getProperty("zenvero.espacio",
			System.getProperty("user.home") + File.separator + ".zenvero" + File.separator + "espacio"));

	public static void main(String[] args)
	{
		String diagrama = args.length > 0 ? args[0] : DIAGRAMA_POR_DEFECTO;
		if (admin.getClaseDelDiagrama(diagrama) == null)
		{
			System.err.println("Diagrama desconocido: " + diagrama + " (se espera un nombre como " + DIAGRAMA_POR_DEFECTO + ")");
			System.exit(2);
		}
		Display display = Display.getDefault();
		Shell principal = abrirVentana(diagrama);
		while (!principal.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
		display.dispose();
	}

	/** Prepara el estado global del anfitrion que el complemento lee (idempotente; crea el Display si falta). */
	public static void iniciar()
	{
		Display.getDefault();
		String idioma = DPreferencias.mngPreferencias.getValorActualDeLaPropiedad("AIA", "Idioma");
		if (idioma != null)
			Preferencias.idioma = idioma;
	}

	/**
	 * Carga el complemento UML para ese diagrama en padre, como el anfitrion: crea MarcoDeTrabajoUML, la primera vez
	 * carga su licencia y preferencias, y pone su paleta. Sin bucle de eventos (para pruebas). Un nombre de diagrama
	 * desconocido da IllegalArgumentException.
	 */
	public static MarcoDeTrabajo cargarPlugin(Composite padre, String diagrama)
	{
		if (admin.getClaseDelDiagrama(diagrama) == null)
			throw new IllegalArgumentException("Diagrama desconocido: " + diagrama);
		iniciar();
		String simple = admin.getClaseDelDiagrama(diagrama).replaceAll(".*\\.", "");
		String icono = "AIA_GaleriaGrafica_UML/diagramas/" + Character.toLowerCase(simple.charAt(0)) + simple.substring(1) + ".png";
		Album albumUML = Album.situarseEnElUltimoPadre(new String[] {"AIA", "GaleriaGrafica", "UML"});
		MarcoDeTrabajo marco = new MarcoDeTrabajoUML(null, padre, diagrama, new MultiIcono(new String[] {icono}, albumUML));
		marco.cargar();
		padre.layout(true, true);
		return marco;
	}

	public static MarcoDeTrabajo getMarcoDeTrabajo(Shell ventana)
	{
		return (MarcoDeTrabajo) ventana.getData("marcoDeTrabajo");
	}

	/** Abre una ventana nueva (Shell con menu) con el complemento cargado para ese diagrama (ver getMarcoDeTrabajo). */
	public static Shell abrirVentana(String diagrama)
	{
		Shell ventana = new Shell(Display.getDefault());
		ventana.setText("Zenvero UML - " + diagrama);
		ventana.setLayout(new FillLayout());
		ponerMenu(ventana, diagrama);
		ventana.setData("marcoDeTrabajo", cargarPlugin(ventana, diagrama));
		ventana.setSize(1100, 760);
		ventana.open();
		return ventana;
	}

	private static void ponerMenu(Shell ventana, String diagrama)
	{
		Menu barra = new Menu(ventana, SWT.BAR);
		MenuItem herramientas = new MenuItem(barra, SWT.CASCADE);
		herramientas.setText("&Herramientas");
		Menu menu = new Menu(ventana, SWT.DROP_DOWN);
		herramientas.setMenu(menu);
		MenuItem item = new MenuItem(menu, SWT.PUSH);
		item.setText("&Preferencias...");
		item.addListener(SWT.Selection, e -> preferencias.mostrar(ventana));
		if (DiagramaDeInteraccion.class.isAssignableFrom(MarcoDeTrabajo.claseDelDiagrama(diagrama)))
		{
			MenuItem convertir = new MenuItem(menu, SWT.PUSH);
			convertir.setText("&Convertir en su equivalente");
			convertir.addListener(SWT.Selection, e -> convertirEnSuEquivalente(ventana));
		}
		ventana.setMenuBar(barra);
	}

	/** Convierte el diagrama de interaccion de la ventana (secuencia <-> comunicacion) y abre el momento devuelto en otra ventana. */
	private static void convertirEnSuEquivalente(Shell ventana)
	{
		MarcoGrafico mg = getMarcoDeTrabajo(ventana).getMarcoGrafico();
		MomentoDePizarra momento = ((DiagramaDeInteraccion) mg).convertirEnSuEquivalenteIsomorfo();
		MarcoDeTrabajo otro = getMarcoDeTrabajo(abrirVentana(mg instanceof DiagramaDeSecuencia ? "DiagramaDeComunicacionDeUML" : "DiagramaDeSecuenciaDeUML"));
		nombrarSinRepetir(otro);
		otro.getMarcoGrafico().getPizarra().carguePatronesYLibretos(momento.getNodos(), momento.getArcos());
		otro.getMarcoGrafico().getPizarra().actualizarEnBuffer(); // los objetos se ubican al dibujarse, antes que sus mensajes
	}

	/** Abre otro marco de trabajo (otra ventana) para el complemento de info; ruta es la del paquete, si la hay. */
	public static void contruirUnPlugin(Info info, String ruta, Object opciones)
	{
		if (info == null)
			throw new IllegalArgumentException("No hay complemento que construir");
		MarcoDeTrabajo marco = getMarcoDeTrabajo(abrirVentana(info.nombre));
		if (ruta != null && !ruta.isEmpty() && marco.getMarcoGrafico() != null)
			marco.getMarcoGrafico().setRutaDelPaquete(ruta);
		if (marco.getMarcoGrafico() != null)
			nombrarSinRepetir(marco);
	}

	/** Un diagrama nuevo toma un nombre que no tenga otro diagrama abierto (DiagramaDeClases, DiagramaDeClases2, ...). */
	private static void nombrarSinRepetir(MarcoDeTrabajo marco)
	{
		String base = marco.getMarcoGrafico().getNombre(), nombre = base;
		for (int i = 2; usado(marco, nombre); i++)
			nombre = base + i;
		marco.getMarcoGrafico().setNombre(nombre);
	}

	private static boolean usado(MarcoDeTrabajo marco, String nombre)
	{
		for (MarcoDeTrabajo otro : MarcoDeTrabajo.getListaMarcoDeTrabajos())
			if (otro != marco && otro.getMarcoGrafico() != null && nombre.equals(otro.getMarcoGrafico().getNombre()))
				return true;
		return false;
	}

	public String contruirUnPaqueteConElSistema(String nombreEnrutado, String diagrama, Object opciones)
	{
		File carpeta = new File(espacioDeTrabajo, nombreEnrutado);
		if (!carpeta.isDirectory() && !carpeta.mkdirs())
			throw new IllegalStateException("No se pudo crear la carpeta del paquete " + carpeta);
		MarcoGrafico mg = getMarcoDeTrabajo(abrirVentana(diagrama)).getMarcoGrafico();
		mg.setRutaDelPaquete(nombreEnrutado);
		mg.setNombre(carpeta.getName());
		String enrutado = mg.getPizarra() == null ? null : mg.getPizarra().getNombreEnrutadoConExtrension();
		String prefijo = nombreEnrutado + File.separator;
		return enrutado != null && enrutado.startsWith(prefijo) ? enrutado.substring(prefijo.length()) : mg.getNombreDeArchivo();
	}

	public MarcoDeTrabajo cargarPluginSinUbicacionEnElMarcoDeExposicion(String ruta, String complemento, String nombre)
	{
		if (admin.getClaseDelDiagrama(complemento) == null)
			return null;
		MarcoDeTrabajo marco = getMarcoDeTrabajo(abrirVentana(complemento));
		marco.getMarcoGrafico().setRutaDelPaquete(ruta);
		marco.getMarcoGrafico().setNombre(nombre);
		return marco;
	}
}
