/*
 * Supplies a patterns page with one category, Comportamiento, whose entries are read from
 * patrones.txt, and a built-in text bundle for its labels. abrirAsistente builds a
 * WizardDePatrones with that bundle, the UML album and a new page, then opens it modally. The
 * pattern classes are found from the package prefix passed to the wizard, combined with the
 * category and the pattern name.
 */
package com.zenvero.patrones;

import java.net.MalformedURLException;
import java.nio.file.Path;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.gui.MarcoDeTrabajo;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.patrones.PaginaDePatronesDisponibles;
import com.zenvero.logica.componentes.patrones.WizardDePatrones;

/**
 * Ejemplo de la parte de un complemento de patrones: su pagina de categorias (leida de patrones.txt), su
 * recurso de textos y la apertura del asistente sobre un diagrama de clases. Sus patrones estan en
 * com.zenvero.patrones.<Categoria>.<NombreDelPatron>.
 */
public class PaginaDeEjemplo extends PaginaDePatronesDisponibles
{
	/**
	 * Pattern texts are looked up by pattern name, for example "Metodo Plantilla", and by
	 * "descripcion" plus that name; the role keys match the ones MetodoPlantilla requests.
	 */
	public static final ResourceBundle TEXTOS = new ListResourceBundle()
	{
		protected Object[][] getContents()
		{
			return new Object[][] { { "Patrones", "Patrones de diseño" }, { "Nombre", "Nombre" }, { "Descripcion", "Descripción" },
					{ "SeleccioneElPatron", "Seleccione el patrón" }, { "Roles", "Roles" }, { "ClasesDisponibles", "Clases disponibles" },
					{ "Comportamiento", "Comportamiento" }, { "Metodo Plantilla", "Método plantilla" },
					{ "descripcionMetodo Plantilla", "Un algoritmo con pasos que definen las subclases" },
					{ "ClaseAbstracta", "Clase abstracta" }, { "ClaseConcreta", "Clase concreta" } };
		}
	};

	public PaginaDeEjemplo()
	{
		super("patrones", new ResourceBundle[] { TEXTOS }, MarcoDeTrabajoUML.albumDeUML, "AIA_GaleriaGrafica_Patrones/", "Patrones");
	}

	/**
	 * Ignores the tree passed in and builds its own, then adds one expanded category node tagged
	 * with the key "Comportamiento".
	 */
	protected Tree cargarArbolDePatrones(Composite padre, Tree arbolQueUsara)
	{
		armarArbol(padre);
		TreeItem categoria = new TreeItem(arbol, SWT.NONE);
		categoria.setText(TEXTOS.getString("Comportamiento"));
		categoria.setData("categoria", "Comportamiento");
		try
		{
			// The path is resolved against the working directory, so the file is found only when
			// running from the project root; only the [Comportamiento] section is read.
			poblarElArbol(categoria, cargarCategoriaDePatronesIndicada("[Comportamiento]",
					Path.of("src/test/java/com/zenvero/patrones/patrones.txt").toUri().toURL()));
		}
		catch (MalformedURLException e)
		{
			// A malformed file URL is turned into an unchecked exception, because this method
			// cannot throw checked ones.
			throw new IllegalStateException(e);
		}
		categoria.setExpanded(true);
		return arbol;
	}

	/** Abre el asistente de patrones sobre el marco dado (un diagrama de clases); devuelve el codigo de WizardDialog. */
	public static int abrirAsistente(Shell padre, MarcoDeTrabajo mt)
	{
		// The diagram image is used for both wizard images.
		ImageDescriptor imagen = ImageDescriptor.createFromImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/diagramas/diagramaDeClases.png"));
		WizardDePatrones asistente = new WizardDePatrones(mt, new ResourceBundle[] { TEXTOS }, MarcoDeTrabajoUML.albumDeUML,
				"AIA_GaleriaGrafica_Patrones/", new ImageDescriptor[] { imagen, imagen }, "Asigne cada rol a una clase",
				"Patrón escogido", "com.zenvero.patrones.", new PaginaDeEjemplo());
		// Blocks until the dialog closes and returns its return code.
		return new WizardDialog(padre, asistente).open();
	}
}
