package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.componentes.preferencias.DPreferencias;
import com.apariencia.Color;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import fGrafico.IIcono;
import com.librerias.Preferencias;
import com.zenvero.logica.componentes.secuencia.dialogos.DialogoDeSentencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.presentacion.dialogos.preferencias.CPreferencias;

/** La pagina UML de preferencias aplica, guarda y recarga sus valores, y los caminos del editor de codigo. */
class PreferenciasTest
{
	static File archivo;
	static Preferencias anteriores;
	Banco b;
	Shell ventana;

	@BeforeAll
	static void archivoTemporal() throws Exception
	{
		archivo = Files.createTempFile("preferencias", ".properties").toFile();
		archivo.deleteOnExit();
		// Points saved preferences at the temporary file, so the test reads back exactly what it
		// wrote.
		System.setProperty("zenvero.preferencias", archivo.getPath());
		// Kept and put back after all tests so other test classes see the original manager.
		anteriores = DPreferencias.mngPreferencias;
		DPreferencias.mngPreferencias = new Preferencias(archivo);
	}

	@AfterAll
	static void restaurar()
	{
		DPreferencias.mngPreferencias = anteriores;
	}

	/** Un diagrama de clases con la ventana de preferencias abierta sobre el. */
	@BeforeEach
	void abrirPreferencias()
	{
		b = new Banco("DiagramaDeClasesDeUML");
		ventana = MarcoIngenierilArtistico.preferencias.mostrar(b.ventana);
		Banco.procesar();
	}

	@AfterEach
	void cerrar()
	{
		// Reset after each test so a scripted colour choice or the icon setting does not reach the
		// next test.
		DPreferencias.alEscogerColor = null;
		AClasificador.setCaracteristicaIconizable(true);
		// A test may already have closed the window.
		if (!ventana.isDisposed())
			ventana.dispose();
		b.cerrar();
	}

	/** El boton que sigue a la etiqueta o el boton con ese texto, en la ventana. */
	static Button boton(Shell ventana, String texto)
	{
		for (Label l : Banco.buscar(ventana, Label.class))
			if (texto.equals(l.getText()))
			{
				Control[] hermanos = l.getParent().getChildren();
				// Assumes each label is directly followed by its button among the parent's
				// children.
				return (Button) hermanos[List.of(hermanos).indexOf(l) + 1];
			}
		for (Button b : Banco.buscar(ventana, Button.class))
			if (texto.equals(b.getText()))
				return b;
		throw new AssertionError("No hay " + texto);
	}

	/** El enlace "valores por defecto" junto al boton de ese color. */
	static Link porDefecto(Shell ventana, String color)
	{
		// The default link is the first Link in the same composite as the colour button.
		return Banco.buscar(boton(ventana, MarcoDeTrabajoUML.etiquetas.getString(color)).getParent(), Link.class).get(0);
	}

	static void assertColor(int r, int g, int b, Color c)
	{
		assertEquals(List.of(r, g, b), List.of(c.r, c.g, c.b));
	}

	/** Clase nueva con un atributo "+edad:int" puesto por su dialogo; devuelve la linea del atributo. */
	LineaDeTexto claseConAtributo(int x, int y)
	{
		Nodo n = b.crear("Clase", x, y);
		b.atributo(n, "+", "edad", "int");
		return Banco.linea(((Clase) n.getGrafo()).getEstructura().get(0));
	}

	@Test
	void unCambioSeAplicaSeGuardaYSeRecargaAlArrancar() throws Exception
	{
		// color de fondo escogido: lo usa la clase nueva y queda guardado
		DPreferencias.alEscogerColor = actual -> new RGB(250, 200, 0);
		Banco.pulsar(boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("ColorDeFondo")));
		assertColor(250, 200, 0, b.crear("Clase", 100, 100).getGrafo().colorDeRelleno);
		// sin iconos de visibilidad: el atributo lleva su simbolo escrito
		Button iconos = boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("VisibilidadConIconos"));
		// setSelection fires no event, so the button is then pressed to run its listener.
		iconos.setSelection(false);
		Banco.pulsar(iconos);
		LineaDeTexto sinIcono = claseConAtributo(450, 100);
		assertEquals("+edad:int", sinIcono.getTexto());
		assertFalse(sinIcono.getModificadorDeTexto() instanceof IIcono);
		String guardado = Files.readString(archivo.toPath());
		assertTrue(guardado.contains("UML.ColorDeFondo=250,200,0") && guardado.contains("UML.CaracteristicaIconizable=false"), guardado);

		// siguiente arranque: estado en memoria por defecto, preferencias leidas del archivo
		PaletaUML.COLOR_DE_FONDO.r = 245;
		PaletaUML.COLOR_DE_FONDO.g = 245;
		PaletaUML.COLOR_DE_FONDO.b = 255;
		AClasificador.setCaracteristicaIconizable(true);
		// A new manager re-reads the file, as on a fresh start.
		DPreferencias.mngPreferencias = new Preferencias(archivo);
		CPreferencias pagina = (CPreferencias) MarcoIngenierilArtistico.preferencias.getPreferenciables().stream()
				.filter(p -> p instanceof CPreferencias).findFirst().orElseThrow();
		pagina.inicializarPreferencias();
		assertFalse(AClasificador.isCaracteristicaIconizable());
		assertColor(250, 200, 0, b.crear("Clase", 100, 350).getGrafo().colorDeRelleno);

		// con iconos otra vez: el icono reemplaza al simbolo; valores por defecto: el color vuelve y se borra
		iconos.setSelection(true);
		Banco.pulsar(iconos);
		assertTrue(claseConAtributo(450, 350).getModificadorDeTexto() instanceof IIcono);
		Banco.pulsar(porDefecto(ventana, "ColorDeFondo"));
		assertColor(245, 245, 255, b.crear("Clase", 750, 350).getGrafo().colorDeRelleno);
		// Restoring the default deletes the key from the file instead of writing the default
		// value.
		assertFalse(Files.readString(archivo.toPath()).contains("ColorDeFondo"));
	}

	@Test
	void losCaminosDelEditorDeCodigoFuncionan() throws Exception
	{
		// colores del editor: la hoja Codigo cambia el color del editor del complemento
		DPreferencias.alEscogerColor = actual -> new RGB(1, 2, 3);
		Banco.pulsar(boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("PalabraClave")));
		// Entry 2 of the editor colours is the keyword colour; its default is 0,100,200.
		assertEquals(new RGB(1, 2, 3), MarcoDeTrabajoUML.editor.getColores()[2].getRGB());
		assertTrue(Files.readString(archivo.toPath()).contains("UML.Clave=1,2,3"));
		DPreferencias.alEscogerColor = null;
		Banco.pulsar(porDefecto(ventana, "PalabraClave"));
		assertEquals(new RGB(0, 100, 200), MarcoDeTrabajoUML.editor.getColores()[2].getRGB());

		// editor de sentencias; el de codigo de una operacion y el de la nota enlazada se usan en DialogosTest
		StyledText sentencia = DialogoDeSentencia.crearEditor(new Shell(b.ventana), "i < 10", SWT.BORDER);
		assertEquals("i < 10", sentencia.getText());
	}
}
