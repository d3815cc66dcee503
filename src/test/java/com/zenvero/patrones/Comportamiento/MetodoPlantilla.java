/*
 * Builds the template-method pattern in a class diagram: an abstract class whose public operation
 * calls a protected step, and a subclass that supplies that step. Patron calls the overridden
 * hooks to fill the role combos, create the classes and operations, lay them out, add the note and
 * draw the generalization. The field plantilla is set while the classes are built and is read when
 * the note is built, so the classes must be built before the notes.
 */
package com.zenvero.patrones.Comportamiento;

import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Composite;

import com.componentes.Punto;
import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.MarcoDeTrabajo;
import com.zenvero.logica.componentes.patrones.Paca1;
import com.zenvero.logica.componentes.patrones.Patron;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

/** Ejemplo de patron: una clase abstracta con un metodo plantilla (con su nota de codigo) y una subclase que da el paso. */
public class MetodoPlantilla extends Patron
{
	/**
	 * The template operation, whose code text becomes the content of the note.
	 */
	Operacion plantilla;

	public MetodoPlantilla(MarcoDeTrabajo mt, ResourceBundle[] textos, Album album, String ruta)
	{
		super(mt, textos, album, ruta);
		// There are two roles: index 0 is the abstract class and index 1 is the concrete subclass.
		pacas = new Paca1[] { new Paca1(), new Paca1() };
	}

	public void desplegarPatron(Composite plantilla)
	{
		super.desplegarPatron(plantilla);
		// The role labels come from the text keys ClaseAbstracta and ClaseConcreta in the
		// pattern's resource bundle.
		pacas[0].combo = diligenciarRolyComboConClases(plantilla, getClave("ClaseAbstracta"), "Algoritmo");
		pacas[1].combo = diligenciarRolyComboConClases(plantilla, getClave("ClaseConcreta"), "AlgoritmoConcreto");
	}

	protected void construirClasificador()
	{
		// The boolean is true only for the first role, and the coordinates place the subclass 200
		// units below the abstract class.
		pacas[0].setNodo(crearClaseUbicandola(pacas[0], true, 200, 60));
		pacas[1].setNodo(crearClaseUbicandola(pacas[1], false, 200, 260));
		// The body "paso();" makes the template call the step that both classes declare as
		// protected; only the subclass's step gets a body, which is empty.
		plantilla = crearOperacionParaLaClaseDada(pacas[0].clasificador, "+", "ejecutar", "void", false, false,
				new StringBuffer("paso();"));
		crearOperacionParaLaClaseDada(pacas[0].clasificador, "#", "paso", "void", false, true, null);
		crearOperacionParaLaClaseDada(pacas[1].clasificador, "#", "paso", "void", false, false, new StringBuffer());
	}

	protected void alinear()
	{
		// The abstract class is the root of the hierarchy, and the subclass goes beneath it.
		organizarComoJerarquia(pacas[0].clasificador, new AGrafo[] { pacas[1].clasificador });
	}

	protected void construirNotas()
	{
		Nodo nota = crearNota(plantilla.getCodigo());
		crearEnlaceConNotaADerecha(pacas[0].nodo, plantilla, nota);
	}

	protected void construirRelaciones()
	{
		// The generalization runs from the subclass (the source) to the abstract class (the
		// target), with zero offsets at both ends.
		crearRelacion(new FabricaDeGeneralizacion(true, false), pacas[1].nodo, pacas[0].nodo, null, new Punto(0, 0),
				new Punto(0, 0), ARRIBA, ABAJO);
	}
}
