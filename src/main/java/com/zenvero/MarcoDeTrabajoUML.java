/*
 * Sets up the UML workspace frame. At class load it registers the UML palette, loads four language
 * bundles, locates the UML image album, gathers framework keywords and builds a text editor with
 * its scanner and colours, both created by reflection. Static fields are initialized in
 * declaration order, so each static field that feeds another is declared above it. Each instance
 * describes itself through an anonymous component whose licence is built from etiquetas keys and
 * albumDeUML images, and registers preferences with that licence. Other code reaches the editor
 * through portaColoreador.
 */
package com.zenvero;

import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.api.ILicenciable;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.plataforma.conectables.componente.AComponente;
import com.apariencia.LandF;
import com.componentes.central.Album;
import com.componentes.diseno.lmc.marcosDeReferencia.IMarcoDeReferecia;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.lmc.IProductorDeMarcoDeReferencia;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.librerias.Ini;
import com.zenvero.presentacion.dialogos.preferencias.CPreferencias;

import fGrafico.IMultiIcono;
import fGrafico.IPortaColoreador;

import fTextual.IEditor;
import fTextual.IEscaner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;

public class MarcoDeTrabajoUML extends MarcoDeTrabajo implements ILicenciable
{
	
	
	public static final PaletaUML paleta = new PaletaUML();//tiene que estar declarado antes de albumDeUML porque lo carga
	/**
	 * These four bundles have no initializer, so the values hacerProxy assigns during albumDeUML's
	 * initialization are not overwritten afterwards.
	 */
	public static ResourceBundle tooltips;
	public static ResourceBundle etiquetas;
	public static ResourceBundle menus;
	public static ResourceBundle nombres;
	
	public final static Album albumDeUML = hacerProxy();
	public static final String RUTA_BASE_UML="AIA_GaleriaGrafica_UML/";
	/**
	 * Runs as albumDeUML's initializer, before the later static fields. Besides returning the
	 * album, it registers the palette with LandF and fills the four bundle fields, so anything
	 * that reads them after class load sees loaded bundles.
	 */
	public static Album hacerProxy()
	{
		LandF.adicionarPaleta(paleta);
		tooltips = Ini.getRecursoDelIdioma("com.zenvero.repositorio.tooltips",MarcoDeTrabajoUML.class);
		etiquetas = Ini.getRecursoDelIdioma("com.zenvero.repositorio.etiquetas",MarcoDeTrabajoUML.class);
		menus = Ini.getRecursoDelIdioma("com.zenvero.repositorio.menus",MarcoDeTrabajoUML.class);
		nombres = Ini.getRecursoDelIdioma("com.zenvero.repositorio.nombres",MarcoDeTrabajoUML.class);
		// Walks to the album at the path AIA, GaleriaGrafica, UML; the cast assumes the node found
		// there is an Album.
		return (Album) Album.situarseEnElUltimoPadre(new String[]{"AIA","GaleriaGrafica","UML"});
	}
	
	//para particiones -----------------------------
	public static int CON_EJECUCION = 1;
	/**
	 * The three values are distinct powers of two, so they can be combined with bitwise OR and
	 * tested with AND; for example CON_EJECUCION | CON_PRUEBA gives 5.
	 */
	public static int CON_DEPURACION = 2;
	public static int CON_PRUEBA = 4;
	//----------------------------------------------
	AComponente componente;
	public MarcoDeTrabajoUML(TMarcoGrafico marco, Composite c, String diagrama,
			IMultiIcono iconos) 
	{
		super(marco, c, diagrama, iconos);
	}
	

	/**
	 * This is the only place componente is assigned, so getLicencia needs this method to have run
	 * first; it also registers a CPreferencias built from the component's licence.
	 */
	protected void cargarLicenciaYPreferencias()
	{
		componente = crearComponenteParaDescribirlo();
		MarcoIngenierilArtistico.preferencias.adicionarPreferenciable(new CPreferencias(componente.getLicencia()));
	}

	public MarcoDeTrabajoUML() 
	{
		super();
	}
	
	private AComponente crearComponenteParaDescribirlo()
	{
		// Each getLicencia call builds a new Licencia from the inherited descripcion. The icono
		// value is used both as the icon and as the image path in albumDeUML, condiciones, nombre
		// and tipo are keys looked up in etiquetas, and proveedor is set directly.
		return new AComponente()
		{
			public Licencia getLicencia()
			{
				Licencia licencia = new Licencia();
				licencia.setIcono(descripcion.icono);
				licencia.setImagen(albumDeUML.getImagen(descripcion.icono));
				licencia.setCondiciones(etiquetas.getString(descripcion.condiciones));
				licencia.setNombre(etiquetas.getString(descripcion.nombre));
				licencia.setProveedor(descripcion.proveedor);
				licencia.setTipo(etiquetas.getString(descripcion.tipo));
				
				return licencia;
			}
			
			public Class getClase()
			{
				return MarcoDeTrabajoUML.class;
			}
		};
	}

	public Licencia getLicencia() 
	{
		return componente.getLicencia();
	}

	public Image getLogo(int tipo) 
	{
		return albumDeGUI.getImagen("AIA_GaleriaGrafica_GUI/comandos/logoUML.png");
	}
	
	
	//--------------------------------------------------------------------------------
	//                             PALETA
	//--------------------------------------------------------------------------------
	
	@Override
	public void posicionarPaleta()
	{
		// Compares by reference with the current palette and switches by name only when a
		// different palette is active, so repeated calls leave LandF untouched.
		if (LandF.paletaActual != paleta)
			LandF.posicionarPaleta(paleta.getNombre());
	}
	
	//--------------------------------------------------------------------------------
	//                             PARA EL EDITOR
	//--------------------------------------------------------------------------------
	
	//las palabras claves
	public static String[] palabrasClaves = {"package", "import", "abstract","final", "class", "interface", "implements", 
													"extends", "for", "do", "while", "continue", "switch", "case", "break", "default", "throw",
													"throws", "try", "catch", "finally", "if", "else", "instanceof", "return", "synchronized",
													"static", "transient", "volatile", "native"};
	public static String[] tiposNativos = { "void", "boolean", "byte", "char", "short", "int", "long", "float", "double", "String"};
	
	//para colorear en el editor
	public static final Color[] colores =
										{new Color(null,new RGB(0,0,70)), // null
									   	 new Color(null,new RGB(LandF.COLOR_TEXTO.r,LandF.COLOR_TEXTO.g,LandF.COLOR_TEXTO.b)),// default
									   	 new Color(null,new RGB(0,100,200)), //azulito
									   	 new Color(null,new RGB(97,119,165)), // import: cafe oscuro azulito
									   	 new Color(null,new RGB(165,97,97)), // interface: salmon
									   	 new Color(null,new RGB(150,150,180)), //implements: celeste
									   	 new Color(null,new RGB(105,105,0)), //extends: verde azulado
									   	 new Color(null,new RGB(150,150,0)), // palabras claves: verde amarillo. ponerle negrita
									   	 new Color(null,new RGB(LandF.COLOR_TEXTO.r,LandF.COLOR_TEXTO.g,LandF.COLOR_TEXTO.b)),// default (valor igual)
									   	 new Color(null,new RGB(120,0,160)), // tiposNativos: morado
									   	 new Color(null,new RGB(184,72,255)), // string: morado azulado
									   	 new Color(null,new RGB(LandF.COLOR_TEXTO.r,LandF.COLOR_TEXTO.g,LandF.COLOR_TEXTO.b)),// default (elaboraciones igual)
									   	 new Color(null,new RGB(0,130,0)), //comentario: verde
									   	 new Color(null,new RGB(150,0,0)), //constates: negritaBordo
									   	 new Color(null,new RGB(100,0,100)), //comentario de documentacion: violeta
									   	 new Color(null,new RGB(96,123,139))}; //comentario de bloque: gris azulado
	
	/**
	 * Declared before editor because iniciarEditor reads it; a field initialized further down
	 * would still be null when the editor is built.
	 */
	public static final String[] elaboraciones = sacarElaboraciones();
	/**
	 * Gathers the keywords of every registered element whose name starts with Marco de Referencia,
	 * in registry order and keeping duplicates, so frameworks offering a, b and b give a, b, b.
	 * Returns null when no such element exists, and that null is what setElaboraciones then
	 * receives.
	 */
	private static String[] sacarElaboraciones()
	{
		if (MarcoIngenierilArtistico.admin.existeAlgunElementoQueInicieCon("Marco de Referencia"))
		{
			List<Info> componentes = MarcoIngenierilArtistico.admin.getInfosDeElementosQueInicienCon("Marco de Referencia");
			List<String> elaboracionesClaves = new ArrayList<String>();
			for (Info infoComponente : componentes)
			{
				// Each matching element is cast to IProductorDeMarcoDeReferencia, so any element
				// registered under that name prefix must implement it.
				IMarcoDeReferecia imr = ((IProductorDeMarcoDeReferencia) MarcoIngenierilArtistico.admin.getElemento(infoComponente.nombre)).getMarcoDeReferencia();
				for (String pal : imr.getPalabrasClaves())
					elaboracionesClaves.add(pal);
			}
			return elaboracionesClaves.toArray(new String[elaboracionesClaves.size()]);
		}
		return null;
	}
	

	//para colorear en el editor
	public static String[] constantes = {"pi","e","phi","g"};
	public static String[] valores = {"null","false","true"};
	
	//para el coloreador del piso
	public static final IEditor editor = iniciarEditor();
	/**
	 * Loads the scanner and the editor by class name and wires them together. Any exception during
	 * loading, casting or construction makes the method return null, so editor, and whatever
	 * portaColoreador hands out, can be null.
	 */
	static IEditor iniciarEditor(){
		try
		{
			IEscaner escaner = (IEscaner) Class.forName("com.fTextual.logica.editor.Escaner").newInstance();
			escaner.setPalabrasClave(palabrasClaves);
			escaner.setTipoDeDatoNativo(tiposNativos);
			escaner.setElaboraciones(elaboraciones);
			escaner.setConstantes(constantes);
			escaner.setValores(valores);
			
	         // getConstructor looks for a constructor whose parameter type is exactly the
	         // scanner's runtime class; a constructor declared with a supertype such as IEscaner
	         // would not be matched.
	         IEditor editor = (IEditor) Class.forName("com.fTextual.logica.editor.Editor"). 
	                 getConstructor(escaner.getClass()).newInstance(escaner);
	         // The whole colores array is handed over, so its order is the order the editor
	         // receives.
	         editor.setColores(colores);

			return editor;
		}
		catch (Exception e) {return null;}
	}


	
	/**
	 * The intersection cast makes the lambda serializable, and it reads the static editor field
	 * each time it is called.
	 */
	public static final IPortaColoreador portaColoreador = (IPortaColoreador & Serializable) () -> editor;


	
}
