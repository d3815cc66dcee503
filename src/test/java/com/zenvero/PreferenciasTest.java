package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.componentes.preferencias.DPreferencias;
import com.apariencia.Color;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import fGrafico.IIcono;
import com.librerias.Preferencias;
import com.zenvero.logica.componentes.secuencia.dialogos.DialogoDeSentencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeCodigoYDocumentacionDeOperacion;
import com.zenvero.presentacion.dialogos.preferencias.CPreferencias;

/** J4, J88: la pagina UML de preferencias aplica, guarda y recarga sus valores; J6: los caminos del editor de codigo. */
class PreferenciasTest
{
	static File archivo;
	static Preferencias anteriores;

	@BeforeAll
	static void archivoTemporal() throws Exception
	{
		archivo = Files.createTempFile("preferencias", ".properties").toFile();
		archivo.deleteOnExit();
		System.setProperty("zenvero.preferencias", archivo.getPath());
		anteriores = DPreferencias.mngPreferencias;
		DPreferencias.mngPreferencias = new Preferencias(archivo);
	}

	@AfterAll
	static void restaurar()
	{
		DPreferencias.mngPreferencias = anteriores;
		DPreferencias.alEscogerColor = null;
	}

	static <T> List<T> buscar(Control c, Class<T> tipo, List<T> lista)
	{
		if (tipo.isInstance(c))
			lista.add(tipo.cast(c));
		if (c instanceof Composite)
			for (Control h : ((Composite) c).getChildren())
				buscar(h, tipo, lista);
		return lista;
	}

	/** El boton que sigue a la etiqueta o el boton con ese texto, en la ventana. */
	static Button boton(Shell ventana, String texto)
	{
		for (Label l : buscar(ventana, Label.class, new ArrayList<>()))
			if (texto.equals(l.getText()))
			{
				Control[] hermanos = l.getParent().getChildren();
				return (Button) hermanos[List.of(hermanos).indexOf(l) + 1];
			}
		for (Button b : buscar(ventana, Button.class, new ArrayList<>()))
			if (texto.equals(b.getText()))
				return b;
		throw new AssertionError("No hay " + texto);
	}

	static void pulsar(Widget w)
	{
		w.notifyListeners(SWT.Selection, new Event());
		Banco.procesar();
	}

	static void assertColor(int r, int g, int b, Color c)
	{
		assertEquals(List.of(r, g, b), List.of(c.r, c.g, c.b));
	}

	/** Clase nueva con un atributo "+edad:int" puesto por su dialogo; devuelve la linea del atributo. */
	static LineaDeTexto claseConAtributo(Banco b, int x, int y)
	{
		Banco.alAbrirDialogo(d -> ((Dialogo) d).aceptar());
		Nodo n = b.crear("Clase", x, y);
		Banco.alAbrirDialogo(d ->
		{
			DialogoDeClase dc = (DialogoDeClase) d;
			dc.ga.CVisibilidad.setText("+");
			dc.ga.TNombreDeAtributo.setText("edad");
			dc.ga.CTipoDeAtributo.setText("int");
			pulsar(dc.ga.BAgregar);
			dc.aceptar();
		});
		b.raton(SWT.MouseDoubleClick, Banco.centroX(n), n.getPosicionY() + n.getAlto() - 3, 1, 0);
		return (LineaDeTexto) ((fGrafico.IFirmable) ((Clase) n.getGrafo()).getEstructura().get(0)).getFirma();
	}

	@Test
	void unCambioSeAplicaSeGuardaYSeRecargaAlArrancar() throws Exception
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		Shell ventana = MarcoIngenierilArtistico.preferencias.mostrar(b.ventana);
		try
		{
			Banco.procesar();
			// color de fondo escogido: lo usa la clase nueva y queda guardado
			DPreferencias.alEscogerColor = actual -> new RGB(250, 200, 0);
			pulsar(boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("ColorDeFondo")));
			assertColor(250, 200, 0, b.crear("Clase", 100, 100).getGrafo().colorDeRelleno);
			// sin iconos de visibilidad: el atributo lleva su simbolo escrito
			Button iconos = boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("VisibilidadConIconos"));
			iconos.setSelection(false);
			pulsar(iconos);
			LineaDeTexto sinIcono = claseConAtributo(b, 450, 100);
			assertEquals("+edad:int", sinIcono.getTexto());
			assertFalse(sinIcono.getModificadorDeTexto() instanceof IIcono);
			String guardado = Files.readString(archivo.toPath());
			assertTrue(guardado.contains("UML.ColorDeFondo=250,200,0") && guardado.contains("UML.CaracteristicaIconizable=false"), guardado);

			// siguiente arranque: estado en memoria por defecto, preferencias leidas del archivo
			PaletaUML.COLOR_DE_FONDO.r = 245;
			PaletaUML.COLOR_DE_FONDO.g = 245;
			PaletaUML.COLOR_DE_FONDO.b = 255;
			AClasificador.setCaracteristicaIconizable(true);
			DPreferencias.mngPreferencias = new Preferencias(archivo);
			CPreferencias pagina = (CPreferencias) MarcoIngenierilArtistico.preferencias.getPreferenciables().stream()
					.filter(p -> p instanceof CPreferencias).findFirst().orElseThrow();
			pagina.inicializarPreferencias();
			assertFalse(AClasificador.isCaracteristicaIconizable());
			assertColor(250, 200, 0, b.crear("Clase", 100, 350).getGrafo().colorDeRelleno);

			// con iconos otra vez: el icono reemplaza al simbolo; valores por defecto: el color vuelve y se borra
			iconos.setSelection(true);
			pulsar(iconos);
			assertTrue(claseConAtributo(b, 450, 350).getModificadorDeTexto() instanceof IIcono);
			Link porDefecto = buscar(boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("ColorDeFondo")).getParent(), Link.class, new ArrayList<>()).get(0);
			pulsar(porDefecto);
			assertColor(245, 245, 255, b.crear("Clase", 750, 350).getGrafo().colorDeRelleno);
			assertFalse(Files.readString(archivo.toPath()).contains("ColorDeFondo"));
		}
		finally
		{
			DPreferencias.alEscogerColor = null;
			AClasificador.setCaracteristicaIconizable(true);
			ventana.dispose();
			b.cerrar();
		}
	}

	@Test
	void losCaminosDelEditorDeCodigoFuncionan() throws Exception
	{
		// colores del editor: la hoja Codigo cambia el color del editor del complemento
		Banco b = new Banco("DiagramaDeClasesDeUML");
		Shell ventana = MarcoIngenierilArtistico.preferencias.mostrar(b.ventana);
		try
		{
			Banco.procesar();
			DPreferencias.alEscogerColor = actual -> new RGB(1, 2, 3);
			pulsar(boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("PalabraClave")));
			assertEquals(new RGB(1, 2, 3), MarcoDeTrabajoUML.editor.getColores()[2].getRGB());
			assertTrue(Files.readString(archivo.toPath()).contains("UML.Clave=1,2,3"));
			DPreferencias.alEscogerColor = null;
			pulsar(buscar(boton(ventana, MarcoDeTrabajoUML.etiquetas.getString("PalabraClave")).getParent(), Link.class, new ArrayList<>()).get(0));
			assertEquals(new RGB(0, 100, 200), MarcoDeTrabajoUML.editor.getColores()[2].getRGB());
			ventana.dispose();

			// editor de sentencias
			StyledText sentencia = DialogoDeSentencia.crearEditor(new Shell(b.ventana), "i < 10", SWT.BORDER);
			assertEquals("i < 10", sentencia.getText());

			// codigo de una operacion: se edita en el editor y se devuelve
			DialogoDeCodigoYDocumentacionDeOperacion dcdo = new DialogoDeCodigoYDocumentacionDeOperacion(new Shell());
			dcdo.setCodigo(new StringBuffer("return 1;"));
			dcdo.setDocumentacion(new StringBuffer());
			Banco.alAbrirDialogo(d ->
			{
				StyledText editor = buscar(((Dialogo) d).getShell(), StyledText.class, new ArrayList<>()).get(0);
				assertEquals("return 1;", editor.getText());
				editor.setText("return 2;");
				((Dialogo) d).aceptar();
			});
			dcdo.mostrar();
			assertEquals("return 2;", dcdo.getCodigo().toString());

			// nota enlazada a una operacion: el dialogo del enlace pasa el codigo a la nota, que se dibuja y crece
			Nodo clase = b.crear("Clase", 100, 100), nota = b.crear("Nota", 500, 100);
			Banco.alAbrirDialogo(d ->
			{
				if (d instanceof DialogoDeClase dc)
				{
					dc.go.CNombreDeOperacion.setText("sumar");
					dc.go.CTipoDeRetorno.setText("int");
					pulsar(dc.go.BAgregar);
				}
				((Dialogo) d).aceptar();
			});
			b.raton(SWT.MouseDoubleClick, Banco.centroX(clase), clase.getPosicionY() + clase.getAlto() - 3, 1, 0);
			LineaDeTexto operacion = (LineaDeTexto) ((fGrafico.IFirmable) ((Clase) clase.getGrafo()).getComportamiento().get(0)).getFirma();
			b.pulsar("Enlace");
			b.arrastrar(operacion.getPosicionX() + 10, operacion.getPosicionY() + operacion.getAlto() / 2, Banco.centroX(nota), Banco.centroY(nota));
			Enlace enlace = (Enlace) b.pizarra.getArcos().get(0);
			assertNotNull(enlace.getOperacionAlaQueApunta());
			int anchoAntes = nota.getAncho();
			Banco.alAbrirDialogo(d ->
			{
				List<StyledText> editores = buscar(((Dialogo) d).getShell(), StyledText.class, new ArrayList<>());
				assertEquals(2, editores.size());
				editores.get(1).setText("int s = 0; // una linea bastante mas ancha que la nota");
				((Dialogo) d).aceptar();
			});
			enlace.presentarDialogo(b.pizarra, enlace, -1);
			assertEquals("int s = 0; // una linea bastante mas ancha que la nota", ((Nota) nota.getGrafo()).getCodigo().toString());
			Image lienzo = new Image(null, 800, 600);
			GC gc = new GC(lienzo);
			nota.getGrafo().dibujar(gc, b.pizarra, true, null);
			gc.dispose();
			lienzo.dispose();
			assertTrue(nota.getAncho() > anchoAntes, nota.getAncho() + " <= " + anchoAntes);
		}
		finally
		{
			Banco.alAbrirDialogo(null);
			DPreferencias.alEscogerColor = null;
			if (!ventana.isDisposed())
				ventana.dispose();
			b.cerrar();
		}
	}
}
