/*
 * Checks the static UML-line checkers and builders of Atributo and Operacion, and how
 * FirmaDeTransicion signs itself. Each test first feeds accepted and rejected lines to a checker,
 * then builds an object from one valid line and reads back its parts, its signature text or the
 * code it generated. Accessor building depends on a parsed Atributo, so those tests build one from
 * a UML line first. The helper firma reads the signature that a built characteristic shows.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes.FirmaDeTransicion;

/** Los analizadores de lineas UML y los constructores de firmas, con lineas validas y malformadas. */
class VerificadoresTest
{
	/**
	 * Reads the displayed signature text of a built characteristic by casting it to IFirmable;
	 * anything that does not implement it fails with ClassCastException.
	 */
	static String firma(Object caracteristica)
	{
		return ((fGrafico.IFirmable) caracteristica).getFirma().getTexto();
	}

	@Test
	void verificadorDeAtributoAceptaSoloLineasConVisibilidadNombreYTipo()
	{
		// The accepted forms show that spaces around the colon are optional and that a default
		// value, bracket multiplicity and a properties block may follow the type.
		for (String bueno : new String[] { "+ nombre : int", "-edad:int=0", "#lista:String[][]", "+contador:int=0{static final}" })
			assertTrue(Atributo.laCadenaEnUMLEsUnAtributo(bueno), bueno);
		// The rejected forms are missing visibility, a second colon, a missing type, a properties
		// block in place of the type, a missing name, and the empty line.
		for (String malo : new String[] { "nombre:int", "+a:b:c", "+ n :", "+ v : {final}", ":int", "" })
			assertFalse(Atributo.laCadenaEnUMLEsUnAtributo(malo), malo);

		// The brackets are split off the type into the multiplicity, so "String[][]" gives type
		// "String" and multiplicity "[][]".
		Atributo a = Atributo.armarElAtributoConsiderandoElStringConSintaxisDeUML("#lista:String[][]", "", null);
		assertEquals("#", a.getVisibilidad());
		assertEquals("lista", a.getNombre());
		assertEquals("String", a.getTipo());
		assertEquals("[][]", a.getMultiplicidad());
		Atributo s = Atributo.armarElAtributoConsiderandoElStringConSintaxisDeUML("+contador:int=0{static final}", "", null);
		assertTrue(s.isAlcanceDeClasificador());
		// Worked case: "{static final}" sets classifier scope, and the rebuilt signature keeps
		// only "{final }" after a space, so static is carried by the flag and not by the text.
		assertEquals("+contador:int=0 {final }", firma(s));
	}

	@Test
	void verificadorDeOperacionExigeRetornoYParametrosConTipo()
	{
		// A valid operation has visibility and a return type, and every parameter has a type; a
		// direction such as in or inOut may precede it.
		for (String bueno : new String[] { "+suma(in a:int, in b:int):int", "+ main(inOut arg:String[]):void{static}", "+getNombre():String{final}" })
			assertTrue(Operacion.laCadenaEnUMLEsUnaOperacion(bueno), bueno);
		// The rejected forms are no return type, no visibility, and parameters without types.
		for (String malo : new String[] { "+abrir()", "foo():int", "+foo(a,b):int" })
			assertFalse(Operacion.laCadenaEnUMLEsUnaOperacion(malo), malo);
		// An interface operation is accepted only with public visibility, so "-" is refused here.
		assertTrue(Operacion.laCadenaEnUMLEsUnaOperacionDeInterface("+ver():int"));
		assertFalse(Operacion.laCadenaEnUMLEsUnaOperacionDeInterface("-ver():int"));

		Operacion o = Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeUML("+suma(in a:int, in b:int):int", new StringBuffer(), new StringBuffer(), null);
		// The unique signature keeps only the name and the parameter types, for example
		// "suma(int,int)", dropping visibility, directions, parameter names and return type.
		assertEquals("suma(int,int)", o.getFirmaUnicaParaLaOperacion());
		Operacion m = Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeUML("+ main(inOut arg:String[]):void{static}", new StringBuffer(), new StringBuffer(), null);
		assertTrue(m.isAlcanceDeClasificador());
	}

	@Test
	void getYSetSeConstruyenDesdeElAtributo()
	{
		// The accessor names capitalise the attribute name ("edad" gives getEdad and setEdad), the
		// setter returns void and takes one parameter named like the attribute, and each generated
		// body starts and ends with a newline.
		Atributo edad = Atributo.armarElAtributoConsiderandoElStringConSintaxisDeUML("-edad:int", "", null);
		Operacion get = Operacion.construirGet(edad), set = Operacion.construirSet(edad);
		assertEquals("getEdad", get.getNombre());
		assertEquals("int", get.getRetorno());
		assertEquals("\nreturn this.edad;\n", get.getCodigo().toString());
		assertEquals("setEdad", set.getNombre());
		assertEquals("void", set.getRetorno());
		assertEquals(List.of("edad"), ((List<?>) set.getParametros()).stream().map(p -> ((com.gui.presentacion.marcoGrafico.dialogos.Parametro) p).getNombre()).toList());
		assertEquals("\nthis.edad = edad;\n", set.getCodigo().toString());
		assertFalse(get.isAlcanceDeClasificador());
		Atributo total = Atributo.armarElAtributoConsiderandoElStringConSintaxisDeUML("-total:int{static}", "", null);
		// A static attribute yields static accessors, and a non-static one yields instance
		// accessors.
		assertTrue(Operacion.construirGet(total).isAlcanceDeClasificador());
		assertTrue(Operacion.construirSet(total).isAlcanceDeClasificador());
	}

	@Test
	void firmaDeTransicionJuntaEventoGuardaYEfecto()
	{
		// evento, guarda y efecto juntos los firma el dialogo de la transicion (DialogosTest); sin evento ni guarda queda el efecto
		FirmaDeTransicion f = new FirmaDeTransicion();
		f.getEfecto().setNombre("hacer");
		f.firmar();
		// With no event and no guard, the signature is just "/" followed by the effect name.
		assertEquals("/hacer", f.getFirma().getTexto());
	}
}
