/*
 * Opens each diagram the way the program does through Banco. It checks that the tool buttons
 * match, in order, the tooltips named by the ponerBotonEnLaBarra calls in the diagram's source
 * file, and that the board starts empty. Other tests check the plugin's palette and license, and
 * that each framework side-bar button can be scrolled fully into view and the Secuencia button
 * opens a sequence diagram.
 */
package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.jupiter.api.Test;

import com.apariencia.LandF;
import com.gui.MarcoDeTrabajo;

/** Cada diagrama se abre como lo hace main, con la barra que pone su codigo y la pizarra vacia. */
class AbrirDiagramasTest
{
	static final String[] DIAGRAMAS = { "Clases", "ClasesDeAnalisis", "Objetos", "CasosDeUso", "Componentes", "Artefactos",
			"Emplazamiento", "EstructuraCompuesta", "Patrones", "Sistemas", "Interes", "Actividades", "Workflow", "Estados",
			"Secuencia", "Comunicacion", "Temporizacion", "VistaConjuntaDeInteraccion" };

	/** Las claves de tooltip de los botones que llenarBarraDeArtefactos pone, en orden, leidas de su fuente. */
	static List<String> tooltipsDelCodigo(String diagrama) throws Exception
	{
		// The path is relative to the working directory, so the test must run from the project
		// root.
		Path base = Path.of("src/main/java/com/zenvero/logica/core/bloquesDeConstruccion/diagramas");
		Path fuente = base.resolve("DiagramaDe" + diagrama + ".java");
		if (!Files.exists(fuente))
			fuente = base.resolve("interaccion/DiagramaDe" + diagrama + ".java");
		// DOTALL lets a call span several lines, and the lazy match stops at the first getString
		// key or the first empty literal. Group 1 is null for a "" tooltip. Example:
		// ponerBotonEnLaBarra(x, tooltips.getString("Clase")); yields "Clase".
		Matcher m = Pattern.compile("ponerBotonEnLaBarra\\s*\\(.*?(?:tooltips\\s*\\.getString\\(\"([^\"]*)\"\\)|\"\")\\s*\\);", Pattern.DOTALL)
				.matcher(Files.readString(fuente));
		List<String> claves = new ArrayList<>();
		while (m.find())
			claves.add(m.group(1));
		return claves;
	}

	@Test
	void cadaDiagramaAbreConSuBarraYLaPizarraVacia() throws Exception
	{
		for (String d : DIAGRAMAS)
		{
			Banco banco = new Banco("DiagramaDe" + d + "DeUML");
			try
			{
				List<String> esperados = new ArrayList<>();
				for (String clave : tooltipsDelCodigo(d))
					esperados.add(clave == null ? "" : MarcoDeTrabajoUML.tooltips.getString(clave));
				List<String> puestos = new ArrayList<>();
				for (ToolItem i : banco.botones())
					puestos.add(i.getToolTipText() == null ? "" : i.getToolTipText());
				// An empty list would mean the regex found no calls, and without this check the
				// comparison could then pass against an empty bar.
				assertFalse(esperados.isEmpty(), d);
				assertEquals(esperados, puestos, d);
				assertTrue(banco.pizarra.getNodos().isEmpty() && banco.pizarra.getArcos().isEmpty(), d);
				assertTrue(MarcoDeTrabajo.getListaMarcoDeTrabajos().contains(banco.marco), d);
			}
			finally
			{
				banco.cerrar();
			}
		}
	}

	@Test
	void elComplementoCargaSuPaletaYSuLicencia()
	{
		Banco banco = new Banco("DiagramaDeClasesDeUML");
		try
		{
			assertEquals("UML", LandF.paletaActual.getNombre());
			assertEquals(MarcoDeTrabajoUML.etiquetas.getString("NombreDelComplemento"), ((MarcoDeTrabajoUML) banco.marco).getLicencia().getNombre());
		}
		finally
		{
			banco.cerrar();
		}
	}

	@Test
	void losBotonesDelFrameworkAbrenElDiagramaQueNombran()
	{
		Banco banco = new Banco("DiagramaDeFrameworkDeUML");
		List<MarcoDeTrabajo> marcos = MarcoDeTrabajo.getListaMarcoDeTrabajos();
		try
		{
			// cada boton de la barra lateral se ve entero una vez corrida la barra hasta el
			Display d = Display.getDefault();
			for (ToolItem i : banco.botones())
			{
				// Shifts every enclosing ScrolledComposite by the button's x offset inside it, so
				// the button is brought into view.
				for (Composite a = i.getParent(); a != null; a = a.getParent())
					if (a instanceof ScrolledComposite sc)
						sc.setOrigin(sc.getOrigin().x + d.map(i.getParent(), sc, i.getBounds()).x, sc.getOrigin().y);
				Rectangle r = d.map(i.getParent(), null, i.getBounds());
				for (Composite a = i.getParent(); a != null; a = a.getParent())
				{
					Rectangle visible = d.map(a, null, a.getClientArea());
					// The union equals the visible area only when the button lies completely
					// inside that ancestor's client area.
					assertEquals(visible, visible.union(r), i.getToolTipText());
				}
			}
			banco.pulsar("Secuencia");
			// Takes the last entry as the frame that the button press just opened.
			MarcoDeTrabajo abierto = marcos.get(marcos.size() - 1);
			assertEquals("DiagramaDeSecuenciaDeUML", abierto.getDiagrama());
			// banco.cerrar disposes only the test's own window, so the opened diagram's shell is
			// disposed here.
			abierto.getMarcoGrafico().pizarra.canvas.getShell().dispose();
		}
		finally
		{
			banco.cerrar();
		}
	}
}
