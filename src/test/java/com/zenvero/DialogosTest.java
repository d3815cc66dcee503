package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.Test;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.RelacionClienteProveedor;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GAtributo;

import fGrafico.IFirmable;

/** J34–J55, J72, J80–J82: cada elemento y conexion se edita con su dialogo (doble clic) y sus lineas en su lugar. */
class DialogosTest
{
	static void pulsar(Widget w)
	{
		w.notifyListeners(SWT.Selection, new Event());
	}

	static Object campo(Object o, String nombre) throws Exception
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(nombre);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (NoSuchFieldException e)
			{
			}
		throw new NoSuchFieldException(nombre);
	}

	/** Doble clic en el cuerpo del nodo (bajo el nombre) y la accion dada con el dialogo que abre. */
	static Object dobleClic(Banco b, int x, int y, java.util.function.Consumer<Dialogo> accion)
	{
		Object[] abierto = new Object[1];
		b.pizarra.canvas.redraw();
		b.pizarra.canvas.update();
		Banco.procesar();
		Banco.alAbrirDialogo(d -> { abierto[0] = d; accion.accept((Dialogo) d); });
		b.raton(SWT.MouseDoubleClick, x, y, 1, 0);
		Dialogo.alMostrar = null;
		return abierto[0];
	}

	static void atributo(GAtributo g, String vis, String nombre, String tipo)
	{
		g.CVisibilidad.setText(vis);
		g.TNombreDeAtributo.setText(nombre);
		g.CTipoDeAtributo.setText(tipo);
	}

	/** Edita una linea en su lugar con doble clic, escribe el texto y pulsa Enter; devuelve el texto que queda. */
	static String enSuLugar(Banco b, java.util.function.Supplier<LineaDeTexto> dueno, String texto)
	{
		LineaDeTexto linea = dueno.get();
		b.pizarra.canvas.redraw();
		b.pizarra.canvas.update();
		Banco.procesar();
		b.raton(SWT.MouseDoubleClick, linea.getPosicionX() + 4, linea.getPosicionY() + 4, 1, 0);
		assertTrue(linea.isEditando(), "no se edita en su lugar: " + linea.getTexto());
		linea.getCampoDeTexto().setText(texto);
		linea.getCampoDeTexto().notifyListeners(SWT.DefaultSelection, new Event());
		Banco.procesar();
		assertFalse(linea.isEditando());
		return dueno.get().getTexto();
	}

	static LineaDeTexto linea(Object caracteristica)
	{
		return (LineaDeTexto) ((IFirmable) caracteristica).getFirma();
	}

	@Test
	void claseSeEditaConSuDialogoYCancelarBorraLaNueva()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo n = b.crear("Clase", 100, 100);
			Clase c = (Clase) n.getGrafo();
			Object d = dobleClic(b, Banco.centroX(n), Banco.centroY(n) + 10, x ->
			{
				DialogoDeClase dc = (DialogoDeClase) x;
				atributo(dc.ga, "+", "edad", "int");
				pulsar(dc.ga.BAgregar);
				dc.go.CNombreDeOperacion.setText("sumar");
				dc.go.CTipoDeRetorno.setText("int");
				pulsar(dc.go.BAgregar);
				x.aceptar();
			});
			assertTrue(d instanceof DialogoDeClase);
			assertEquals(List.of("+edad:int"), c.getEstructura().stream().map(a -> linea(a).getTexto()).toList());
			assertEquals("sumar", ((Operacion) c.getComportamiento().get(0)).getNombre());
			assertEquals("int", ((Operacion) c.getComportamiento().get(0)).getRetorno());
			assertTrue(c.isCreado());
			// Cancel sobre una clase ya aceptada la deja; sobre una nueva la quita
			dobleClic(b, Banco.centroX(n), Banco.centroY(n) + 10, Dialogo::cancelarDialogo);
			assertTrue(b.pizarra.getNodos().contains(n));
			Nodo nueva = b.crear("Clase", 400, 100);
			dobleClic(b, Banco.centroX(nueva), Banco.centroY(nueva) + 10, Dialogo::cancelarDialogo);
			assertFalse(b.pizarra.getNodos().contains(nueva));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void lineasDeLaClaseSeEditanEnSuLugarPorSusVerificadores()
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo n = b.crear("Clase", 100, 100);
			Clase c = (Clase) n.getGrafo();
			dobleClic(b, Banco.centroX(n), Banco.centroY(n) + 10, x ->
			{
				DialogoDeClase dc = (DialogoDeClase) x;
				atributo(dc.ga, "-", "edad", "int");
				pulsar(dc.ga.BAgregar);
				dc.go.CNombreDeOperacion.setText("abrir");
				dc.go.CTipoDeRetorno.setText("void");
				pulsar(dc.go.BAgregar);
				x.aceptar();
			});
			Atributo a = (Atributo) c.getEstructura().get(0);
			assertEquals("-edad:int", enSuLugar(b, () -> linea(a), "nombre:int"));
			assertEquals("+nombre : int", enSuLugar(b, () -> linea(a), "+ nombre : int"));
			assertEquals("+", a.getVisibilidad());
			Operacion o = (Operacion) c.getComportamiento().get(0);
			String antes = linea(o).getTexto();
			assertEquals(antes, enSuLugar(b, () -> linea(o), "+abrir()"));
			enSuLugar(b, () -> linea(o), "+suma(in a:int, in b:int):int");
			assertEquals("suma", o.getNombre());
			assertEquals("int", o.getRetorno());
			assertEquals(2, o.getParametros().size());
			// J80: el nombre
			assertEquals("Persona", enSuLugar(b, c::getNombreEnLineaDeTexto, "Persona"));
			assertEquals("Persona", c.getNombreSimple());
			assertEquals("Persona", enSuLugar(b, c::getNombreEnLineaDeTexto, ""));
			assertEquals("Persona", enSuLugar(b, c::getNombreEnLineaDeTexto, "pkg.Foo"));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void asociacionEditaSusRolesConSuDialogo() throws Exception
	{
		Banco b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo c1 = b.crear("Clase", 80, 100), c2 = b.crear("Clase", 480, 100);
			Arco a = b.conectar("Asociacion", c1, c2);
			assertNotNull(a);
			b.pizarra.canvas.redraw();
			b.pizarra.canvas.update();
			Banco.procesar();
			int mx = (a.getPuntoInicial().x + a.getPuntoFinal().x) / 2, my = (a.getPuntoInicial().y + a.getPuntoFinal().y) / 2;
			Object d = dobleClic(b, mx, my, x ->
			{
				try
				{
					GAtributo cliente = (GAtributo) campo(x, "gRolCliente"), proveedor = (GAtributo) campo(x, "gRolProveedor");
					atributo(cliente, "-", "dueno", cliente.CTipoDeAtributo.getText());
					atributo(proveedor, "+", "mascotas", proveedor.CTipoDeAtributo.getText());
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				x.aceptar();
			});
			assertNotNull(d);
			RelacionClienteProveedor r = (RelacionClienteProveedor) a;
			assertEquals("dueno", r.getRolDelCliente().getNombre());
			assertEquals("mascotas", r.getRolDelProveedor().getNombre());
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void cadaElementoAbreSuDialogoConSusHojasYCancelarBorraElNuevo()
	{
		String[][] casos = { { "Clases", "Interface", "DialogoDeInterface", "General|Operaciones|Extensiones|Perfiles|Recursos|Dibujo" },
				{ "Clases", "Sistema", "DialogoDeSistema", "General|Atributos|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "Clases", "Frame", "DialogoDeFrame", "General|Niveles|Enlazable|Dibujo" },
				{ "Clases", "Nota", "DialogoDeNota", "Código|Documentación" }, { "Clases", "Texto", "DialogoDeTexto", "Texto" },
				{ "Artefactos", "Artefacto", "DialogoDeArtefacto", "General|Atributos|Perfiles|Recursos|Dibujo" },
				{ "Componentes", "Componente", "DialogoDeComponente", "General|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "Emplazamiento", "Nodo", "DialodoDeNodoDeEmplazamiento", "General|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "EstructuraCompuesta", "Colaboracion", "DialogoDeColaboracion", "General|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "EstructuraCompuesta", "Parte", "DialogoDeParte", "General|Dibujo" },
				{ "CasosDeUso", "CasoDeUso", "DialogoDeCasoDeUso", "General|Extensiones|Perfiles|Recursos|Enlazable|Dibujo" },
				{ "CasosDeUso", "Actor", "DialogoDeObjeto", "General|Atributos|Operaciones|Recursos|Dibujo" },
				{ "Interes", "NotaDeInteres", "DialogoDeNotaDeInteres", "Interés" },
				{ "Actividades", "Actividad", "DialogoDeActividad", "General|Dibujo" },
				{ "Actividades", "RegionDeExpansion", "DialogoDeRegionDeExpansion", "General|Dibujo" },
				{ "Workflow", "Particion", "DialogoDeParticion", "General|Dibujo" },
				{ "Estados", "Estado", "DialogoDeEstado", "General|Actividades|Transiciones|Divisiones|Dibujo" },
				{ "Estados", "EstadoInicial", "DialogoDeEstado", "Dibujo" },
				{ "Secuencia", "FragmentoCombinado", "DialogoDeFragmentoCombinado", "General|Divisiones|Dibujo" },
				{ "Secuencia", "CondicionDeGuarda", "DialogoDeCondicionDeGuarda", "Condición de guarda" },
				{ "Temporizacion", "Temporizador", "DialogoDeTemporizador", "General|Operaciones|Recursos|Dibujo" } };
		for (String[] caso : casos)
		{
			Banco b = new Banco("DiagramaDe" + caso[0] + "DeUML");
			try
			{
				Nodo n = b.crear(caso[1], 300, 250);
				String[] hojas = { "" };
				Object d = dobleClic(b, Banco.centroX(n), Banco.centroY(n) + 8, x ->
				{
					for (org.eclipse.swt.custom.CTabItem i : x.hojasDelDialgo.getItems())
						hojas[0] += (hojas[0].isEmpty() ? "" : "|") + i.getText();
					x.cancelarDialogo();
				});
				assertEquals(caso[2], d == null ? null : d.getClass().getSimpleName(), caso[1]);
				assertEquals(caso[3], hojas[0], caso[1]);
				assertFalse(b.pizarra.getNodos().contains(n), caso[1]);
			}
			finally
			{
				b.cerrar();
			}
		}
	}

	@Test
	void claseImportadaDeOtroDiagramaSigueSusCambios() throws Exception
	{
		Banco a = new Banco("DiagramaDeClasesDeUML"), b = new Banco("DiagramaDeClasesDeUML");
		try
		{
			Nodo na = a.crear("Clase", 100, 100);
			dobleClic(a, Banco.centroX(na), Banco.centroY(na) + 10, x ->
			{
				((DialogoDeClase) x).go.CNombreDeOperacion.setText("x");
				x.aceptar();
			});
			Clase original = (Clase) na.getGrafo();
			assertTrue(original.isCreado());
			// J75: el combo del nombre ofrece la clase del otro diagrama y escogerla trae una copia
			Nodo nb = b.crear("Clase", 100, 100);
			dobleClic(b, Banco.centroX(nb), Banco.centroY(nb) + 10, x ->
			{
				try
				{
					org.eclipse.swt.widgets.Combo combo = (org.eclipse.swt.widgets.Combo) campo(x, "CNombreDelTipo");
					combo.select(combo.indexOf(original.getNombreSimple()));
					pulsar(combo);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				x.aceptar();
			});
			assertTrue(nb.getGrafo() instanceof Clase && nb.getGrafo() != original);
			assertEquals(original.getNombreEnrutado(), ((Clase) nb.getGrafo()).getNombreEnrutado());
			// J72: un atributo agregado en un diagrama aparece en la copia del otro
			dobleClic(a, Banco.centroX(na), Banco.centroY(na) + 10, x ->
			{
				atributo(((DialogoDeClase) x).ga, "+", "edad", "int");
				pulsar(((DialogoDeClase) x).ga.BAgregar);
				x.aceptar();
			});
			Clase copia = (Clase) nb.getGrafo();
			assertTrue(copia != original);
			assertEquals(List.of("+edad:int"), copia.getEstructura().stream().map(t -> linea(t).getTexto()).toList());
		}
		finally
		{
			b.cerrar();
			a.cerrar();
		}
	}
}
