/*
 * Models one operation of a UML class or object diagram and keeps its visibility, name,
 * parameters, return type, properties, code body and documentation, shown as the text of the
 * single line held in `firma`. Static builders parse either UML text such as "+f(x:int):void" or
 * Java-like source text, set the fields, and finish with `firmar` so the drawn text matches them.
 * The `laCadena…` helpers check the shape of UML text before it is parsed. Mouse, position and
 * drawing calls are passed on to `firma`. Code set on the operation is also pushed to its linked
 * note. `activarOperacionesSimilares` marks operations with the same name and parameter types in
 * the context's class, object and incoming messages; `actualizarOperacionesSimilares` then
 * replaces each marked one with a copy of this operation.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.ICaracteristica;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConColor;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeOperacion;

import fGrafico.IAlcanzable;
import fGrafico.IDibujante;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;

/**
 * Besides its own fields, the class reads and writes `nombre`, `visibilidad`, `propiedades`,
 * `alcance`, `contexto` and `esDeUnSuper` from `Caracteristica`. The string-building methods
 * assume `nombre`, `parametros`, `retorno` and `propiedades` are non-null, and the constructor
 * sets each of them.
 */
public class Operacion extends Caracteristica implements IOperacion, IFirmable, IAlcanzable, IDibujante {

	static final long serialVersionUID = 1705197202;
	/**
	 * Holds the text line that the diagram draws for this operation. Each `firmar…` method
	 * rewrites that line's text, and `setFirma` swaps the line held inside it.
	 */
	protected Cadena firma;

	/** Lista de parametros de la operacion */
	protected List<Parametro> parametros;
	/**
	 * Prefix written before the name by `getEnFormatoInvocacion`. It is not used by
	 * `firmarComoInvocacion`.
	 */
	protected String nombreDeInvocacion;
	/**
	 * Free text placed between the parentheses in the invocation forms. It is independent of
	 * `parametros`.
	 */
	protected String parametrosDeInvocacion;
	/** Tipo de dato devuelto válido */
	protected String retorno;
	/* Caracteristicas opcionales */
	protected boolean abstracta;
	/**
	 * When true, `firmar` leaves out the ":retorno" suffix.
	 */
	protected boolean constructor;
	/**
	 * Set by `firmarConNew`. While it is true, creation-mode drawing rewrites the text as "new".
	 */
	protected boolean _new;
	/**
	 * Method body text. `setCodigo` and `setCodigoDesdeMarco` also push it to the note link when
	 * there is one.
	 */
	protected StringBuffer codigo;
	protected String anotacion;
	protected StringBuffer documentacion;
	/**
	 * Link between this operation and a `Nota`, or null when there is none.
	 */
	private Enlace enlaceAlaNota;

	public static final int PRESENTACION_DE_LLAMADO = 1;
	public static final int PRESENTACION_DE_CREACION = 2;
	/**
	 * Indica si se muestra la imagen cuando la operacion se firma con new.
	 */
	public boolean PRESENTACION_DE_DEPURACION;
	/**
	 * Read by `dibujarSegunModoDefinicionOInvocacion`. Any value other than
	 * `PRESENTACION_DE_LLAMADO` is drawn the same way as creation mode.
	 */
	public int modoDePresentacionDeLaOperacion;

	{
		// The instance initializer runs before every constructor body, so each new operation
		// starts in creation mode.
		modoDePresentacionDeLaOperacion = PRESENTACION_DE_CREACION;
	}

	public boolean esPresentacionDeLlamado() {
		if (modoDePresentacionDeLaOperacion == PRESENTACION_DE_LLAMADO)
			return true;
		else
			return false;
	}

	public boolean esPresentacionDeCreacion() {
		if (modoDePresentacionDeLaOperacion == PRESENTACION_DE_CREACION)
			return true;
		else
			return false;
	}

	/** Servicio provisto por una clase */
	public Operacion(final AClasificador contexto) {
		// Sets the defaults the rest of the class relies on: public "+", empty name, return
		// "void", empty properties, and non-abstract, non-static, non-constructor flags.
		// `contexto` may be null, as `esMain`, `construirSet` and `construirGet` pass null.
		super();

		LineaDeTexto lt = new LineaDeTexto("", (byte) 6);
		// The verifier is bound to this operation, so edits of the line are checked against it.
		// `setFirma` binds a new verifier whenever the line is replaced.
		lt.setVerificador(new VerificadorDeOperacion(this));

		anotacion = "";
		firma = new Cadena(lt);
		this.visibilidad = new String("+");
		this.nombre = new String();
		nombreDeInvocacion = "";
		parametros = new ArrayList<Parametro>();
		parametrosDeInvocacion = "";
		retorno = new String("void");
		propiedades = new String();
		alcance = false;
		abstracta = false;
		constructor = false;
		codigo = new StringBuffer();
		documentacion = new StringBuffer();
		enlaceAlaNota = null;
		this.contexto = contexto;
	}

	public String getNombreDeInvocacion() {
		return nombreDeInvocacion;
	}

	public void setNombreDeInvocacion(final String nombreDeInvocacion) {
		this.nombreDeInvocacion = nombreDeInvocacion;
	}

	/**
	 * Builds a key from the name and the parameter types only, which are the parts `isIgual`
	 * compares. For example, name "sumar" with parameters of types int and int gives
	 * "sumar(int,int)". An empty name gives "". Visibility, return type and parameter names are
	 * ignored.
	 */
	public String getFirmaUnicaParaLaOperacion() {
		String firmaDeOperacion = "";
		if (nombre.length() > 0) {
			firmaDeOperacion += nombre + "(";
			for (int i = 0; i < parametros.size(); i++) {
				firmaDeOperacion += parametros.get(i).tipo;
				if (i < (parametros.size() - 1))
					firmaDeOperacion += ",";
			}
			firmaDeOperacion += ")";
			return firmaDeOperacion;
		} else
			return firmaDeOperacion;
	}

	public boolean esMain() {
		// Builds a reference "main" operation. Because `isIgual` compares only the name and the
		// parameter types, the result is true for any operation named main with exactly one
		// String[] parameter. Visibility, static scope and return type do not affect it.
		final Operacion operacion = new Operacion(null);
		operacion.setVisibilidad("+");
		operacion.setNombre("main");
		final Parametro parametro = new Parametro();
		parametro.setDireccion("inOut");
		parametro.setNombre("arg");
		parametro.setTipo("String[]");
		parametro.firmar();
		final List<Parametro> parametros = new ArrayList<Parametro>();
		parametros.add(parametro);
		operacion.setParametros(parametros);
		operacion.setRetorno("void");
		operacion.setAlcanceDeClasificador(true);
		operacion.setAbstracta(false);
		return isIgual(operacion);

	}

	/* IFirmable */
	public boolean isIgual(final ICaracteristica o) {
		// Two operations match when they have the same name, the same number of parameters and
		// equal `tipo` at each position. For example, f(a:int) matches f(b:int), but f(int) does
		// not match f(long). The argument is cast to `Operacion`, so only operations should be
		// passed. The name test runs first, so the cast happens only when the names are equal.
		boolean igual = false;
		if (o.getNombre().equals(this.nombre) && (parametros.size() == ((Operacion)o).getParametros().size())) {
			igual = true;
			// solo en el caso de tener la misma cantidad de parametros recorro
			// la lista de parametros.
			Parametro parametroExterno,parametroInterno;
			for (int i = 0; i < parametros.size(); i++) {
				parametroExterno = (Parametro) ((Operacion)o).getParametros().get(i);
				parametroInterno = (Parametro) parametros.get(i);
				if (!(parametroExterno.tipo.equals(parametroInterno.tipo))) {
					igual = false;
					break;
				}
			}
		}
		return igual;
	}

	/**
	 * Si la operacion esta etiquetada o se llama new sera firmada solo con su
	 * nombre. Sino se firma con visibilidad, parametros, retorno y propiedades.
	 */
	public void firmar() {
		// Labelled operations and those named "new" show only their name. Otherwise the text is
		// built as visibility + name + "(" + parameter texts joined by "," + ")". ":retorno"
		// follows unless the return is empty or this is a constructor, then "{propiedades}" when
		// there are properties. For example, "+", "f", parameter texts p1 and p2, return "int" and
		// no properties give "+f(p1,p2):int".
		if (isEtiquetado() || nombre.equals("new"))
			firmarConNombre();
		else {
			String firmaDeOperacion = "";
			if (nombre.length() > 0) {
				firmaDeOperacion += visibilidad;
				firmaDeOperacion += nombre + "(";
				for (int i = 0; i < parametros.size(); i++) {
					firmaDeOperacion += parametros.get(i).toString();
					if (i < (parametros.size() - 1))
						firmaDeOperacion += ",";
				}
				firmaDeOperacion += ")";
				if ((retorno.length() > 0) && (!constructor))
					firmaDeOperacion += ":" + retorno;
				if (propiedades.length() > 0) {
					firmaDeOperacion += "{" + propiedades + "}";
					// Only a properties string ending exactly in "static", with no trailing space,
					// turns on classifier scope here. This step never turns it off.
					if (propiedades.endsWith("static"))
						alcance = true;
				}
			}// if(nombre.length() > 0)
			((LineaDeTexto) firma.getLineaDeTexto()).setTextoSubrayado(isAlcanceDeClasificador());
			firma.getLineaDeTexto().setTexto(firmaDeOperacion);
		}
	}

	/**
	 * Gives the visibility and name without parentheses, for example "+f". An empty name clears
	 * the text.
	 */
	public void firmarConVisibilidadYNombre() {
		String firmaDeOperacion = "";
		if (nombre.length() > 0) {
			firmaDeOperacion += visibilidad;
			firmaDeOperacion += nombre;
		}
		firma.getLineaDeTexto().setTexto(firmaDeOperacion);
	}

	public void firmarConNombre() {
		String firmaDeOperacion = "";
		if (nombre.length() > 0) 
			firmaDeOperacion += nombre;
		firma.getLineaDeTexto().setTexto(firmaDeOperacion);
	}

	/**
	 * La firma de la operacion sera "new" en vez de la presentacion habitual.
	 */
	public void firmarConNew() {
		// `_new` stays set, so later creation-mode draws keep showing "new". The line must carry a
		// `ModificadorConImagenYColor`, because the cast that follows requires it.
		_new = true;
		final String firmaDeOperacion = "new";
		final LineaDeTexto lt = (LineaDeTexto) firma.getLineaDeTexto();
		final ModificadorConImagenYColor mic = (ModificadorConImagenYColor) lt.getModificadorDeTexto();
		mic.setImagenPresentable(PRESENTACION_DE_DEPURACION);
		mic.sinPrimerCaracter(false);
		firma.getLineaDeTexto().setTexto(firmaDeOperacion);
	}

	/**
	 * Returns a string and leaves `firma` untouched. For example, prefix "a.", name "f" and
	 * invocation arguments "1,2" give "a.f(1,2)". An empty name gives "".
	 */
	public String getEnFormatoInvocacion() {
		String firmaDeOperacion = "";
		if (nombre.length() > 0) {
			firmaDeOperacion += nombreDeInvocacion;
			firmaDeOperacion += nombre;
			firmaDeOperacion += "(" + parametrosDeInvocacion+ ")";
		}
		return firmaDeOperacion;
	}

	/**
	 * Writes visibility, name, the invocation arguments and the «inv» marker into `firma`, for
	 * example "+f(1,2)«inv»". An empty name clears the text.
	 */
	public void firmarComoInvocacion() {
		final ILineaDeTexto lt = firma.getLineaDeTexto();
		String firmaDeOperacion = "";
		if (nombre.length() > 0) {
			firmaDeOperacion += visibilidad;
			firmaDeOperacion += nombre;
			firmaDeOperacion += "(" + parametrosDeInvocacion+ ")";
			firmaDeOperacion += "«inv»";
		}
		lt.setTexto(firmaDeOperacion);
	}

	/* IOperacion */
	public ILineaDeTexto getFirma() {
		return (ILineaDeTexto) firma.getLineaDeTexto();
	}

	public Cadena getFirmaComoCadena() {
		return firma;
	}

	/**
	 * Replaces the line inside the `Cadena` and binds a new verifier to the incoming line, so its
	 * edits are checked against this operation.
	 */
	public void setFirma(final LineaDeTexto firma) {
		this.firma.setLineaDeTexto(firma);
		firma.setVerificador(new VerificadorDeOperacion(this));
	}

	/**
	 * Returns the live list. Changes to it reach the drawn text only after the next `firmar`.
	 */
	public List getParametros() {
		return parametros;
	}

	/**
	 * Stores the given list itself, so later changes by the caller affect this operation.
	 */
	public void setParametros(final List<Parametro> parametros) {
		this.parametros = parametros;
	}

	public String getParametrosDeInvocacion() {
		return parametrosDeInvocacion;
	}

	public void setParametrosDeInvocacion(final String parametrosDeInvocacion) {
		this.parametrosDeInvocacion = parametrosDeInvocacion;
	}

	public String getRetorno() {
		return retorno;
	}

	public void setRetorno(final String retorno) {
		this.retorno = retorno;
	}

	/**
	 * Builds Java-style modifiers in the fixed order static, synchronized, final, whatever order
	 * `propiedades` uses. For example, static scope with `propiedades` "final synchronized " gives
	 * "static synchronized final ". "transient" is dropped, and `contains` matches a word anywhere
	 * in the string.
	 */
	public String getAlcanceyPropiedades() {
		String alcanceypropiedades = new String((isAlcanceDeClasificador() == true) ? "static " : "");
		alcanceypropiedades += propiedades.contains("synchronized") ? "synchronized " : "";
		alcanceypropiedades += propiedades.contains("final") ? "final " : "";
		return alcanceypropiedades;
	}

	/**
	 * Keeps the underline of the shown text in step with classifier scope.
	 */
	public void setAlcanceDeClasificador(final boolean alcanceDeClasificador) {
		this.alcance = alcanceDeClasificador;
		((LineaDeTexto) firma.getLineaDeTexto()).setTextoSubrayado(alcanceDeClasificador);
	}

	public StringBuffer getCodigo() {
		return codigo;
	}

	/**
	 * Pushes the code to the note link before storing it. It behaves the same as `setCodigo`.
	 */
	public void setCodigoDesdeMarco(final StringBuffer codigo) {
		if (enlaceAlaNota != null)
			enlaceAlaNota.setCodigoAlaNota(codigo);
		this.codigo = codigo;
	}

	/**
	 * Re-sends the current buffer, which is useful after `codigo` was changed in place.
	 */
	public void refrescarCodigoEnLaNota() {
		if (enlaceAlaNota != null)
			enlaceAlaNota.setCodigoAlaNota(codigo);
	}

	public void setCodigo(final StringBuffer codigo) {
		if (enlaceAlaNota != null)
			enlaceAlaNota.setCodigoAlaNota(codigo);
		this.codigo = codigo;
	}

	/* ICaracteristica */
	@Override
	public String toString() {
		// Reflects whatever the last `firmar…` call wrote, plus «super» when `esDeUnSuper` is set.
		return firma.getLineaDeTexto().getTexto() + (esDeUnSuper ? "«super»" : "");
	}

	@Override
	public boolean equals(final Object o) {
		// The same reference is always equal. Any other object is cast to `Operacion` and compared
		// by name and parameter types through `isIgual`.
		if (this != o) {
			if (!isIgual((Operacion) o))
				return false;
		}
		return true;
	}

	public boolean isAbstracta() {
		return abstracta;
	}

	/**
	 * Keeps the italic style of the shown text in step with the abstract flag.
	 */
	public void setAbstracta(final boolean abstracta) {
		this.abstracta = abstracta;
		((LineaDeTexto) firma.getLineaDeTexto()).setTextoItalico(abstracta);
	}

	public boolean isConstructor() {
		return constructor;
	}

	/**
	 * Takes effect in the shown text only at the next `firmar`.
	 */
	public void setConstructor(final boolean constructor) {
		this.constructor = constructor;
	}

	public boolean is_new() {
		return _new;
	}

	public void set_new(final boolean _new) {
		this._new = _new;
	}

	public StringBuffer getDocumentacion() {
		return documentacion;
	}

	public StringBuffer getDocumentacionEnFormatoComentario() {
		return new StringBuffer(((documentacion != null && documentacion.length() > 0) ? new StringBuilder("/*").append(documentacion).append("*/").toString() : ""));
	}

	public void setDocumentacion(final StringBuffer documentacion) {
		this.documentacion = documentacion;
	}

	/**
	 * @return el enlace alaNota.
	 */
	public Enlace getEnlace() {
		return this.enlaceAlaNota;
	}

	/**
	 * Borra el enlace hacia la nota de osea mata la nota y por consiguiente el
	 * enlace. Porque sino el enlaceALaNota existira igual.
	 * 
	 * @param pizarra
	 * @param operacion
	 */
	public static void borrarPosibleEnlaceANota(final Pizarra pizarra, final Operacion operacion) {
		// Deletes, through the given board, whichever end of the link belongs to a `Nota`,
		// checking the source end first. Deleting that node removes the link as well. Nothing
		// happens when the operation or its link is null, or when neither end is a note.
		if (operacion != null && operacion.getEnlace() != null) {
			if (operacion.getEnlace().getNodoFuente() != null && operacion.getEnlace().getNodoFuente().getGrafo() instanceof Nota)
				pizarra.borrarNodo(operacion.getEnlace().getNodoFuente(), null);
			else if (operacion.getEnlace().getNodoObjetivo() != null && operacion.getEnlace().getNodoObjetivo().getGrafo() instanceof Nota)
				pizarra.borrarNodo(operacion.getEnlace().getNodoObjetivo(), null);
		}
	}

	/**
	 * Borra el link enlaceALaNota anterior de existir el link de esta
	 * instancia.
	 * 
	 */
	@SuppressWarnings("unchecked")
	private void borrarEnlaceAnterior() {
		// Searches the board of every work frame, because the link may sit in another frame's
		// diagram. Each `Clase` node whose behaviour list holds this exact instance, compared by
		// reference, triggers deletion of the note on that board. `enlaceAlaNota` itself is not
		// cleared here; `setEnlace` overwrites it afterwards.
		if (enlaceAlaNota != null) {
			// recorro las pizarras de todos los marcos de trabajo por las
			// dudas
			// el enlace este puesto en otro diagrama de otro marco. Y no en el
			// actual
			for (final MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
				final Pizarra pizarra = ((MarcoDeTrabajo) mt).getMarcoGrafico().getPizarra();
				final List<Nodo> nodos = pizarra.getNodos();
				Nodo nodo_I;
				for (int j = 0; j < nodos.size(); j++) {
					nodo_I = (Nodo) nodos.get(j);
					final AGrafo grafo = nodo_I.getGrafo();
					if (grafo instanceof Clase) {
						final List<IOperacion> operacionesDeLaClase = ((Clase) grafo).getComportamiento();
						for (int k = 0; k < operacionesDeLaClase.size(); k++)
							if (operacionesDeLaClase.get(k) == this)
								borrarPosibleEnlaceANota(pizarra, this);
					}
				}
			}
		}
	}

	/**
	 * Se necesita una forma de quitar el enlace de una nota y no matar la nota.
	 */
	public void setEnlaceNulo() {
		// Drops the reference without deleting the note or the link from any board.
		enlaceAlaNota = null;
	}

	public void setEnlace(final Arco enlace) {
		// Clears the old note first. Once the field is overwritten, the old link could no longer
		// be reached from this operation.
		borrarEnlaceAnterior();
		enlaceAlaNota = (Enlace) enlace;
	}

	/** Despues de clonar, asigno un enlace original anterior. */
	public void setEnlaceDespuesDeClonar(final Enlace enlace) {
		// Assigns the link without deleting anything, so the copy keeps pointing at the existing
		// note.
		enlaceAlaNota = enlace;
	}

	/**
	 * These mouse, position and drawing methods forward to `firma` unchanged, so the operation
	 * reacts exactly as its text line does.
	 */
	public void mouseDoubleClick(final MouseEvent e) {
		firma.mouseDoubleClick(e);
	}

	public void mouseDown(final MouseEvent e) {
		firma.mouseDown(e);
	}

	public void mouseMove(final MouseEvent e) {
		firma.mouseMove(e);
	}

	public void mouseUp(final MouseEvent e) {
		firma.mouseUp(e);
	}

	public void setPosicion(final Punto posicion) {
		firma.setPosicion(posicion);
	}

	public void dibujar(final GC pintor, final IPizarra pizarra, final boolean aColor, final Object token) {
		firma.dibujar(pintor, pizarra, aColor, token);
	}

	ModificadorConColor mdificador = new ModificadorConColor();
	/**
	 * Match mark written by `activarOperacionesSimilares` and read by
	 * `actualizarOperacionesSimilares`. Being transient, it is not written by serialization.
	 */
	transient boolean igual;

	/**
	 * In invocation mode, the text is rewritten as an invocation on every draw. In creation mode
	 * it is rewritten as "new" only when `_new` is set; otherwise the line shows whatever the last
	 * `firmar…` call left. Only the text line is drawn, whereas `dibujar` draws the whole
	 * `Cadena`.
	 */
	public void dibujarSegunModoDefinicionOInvocacion(final GC pintor, final IPizarra pizarra, final boolean aColor,
			final Object token) {
		
		if(modoDePresentacionDeLaOperacion == PRESENTACION_DE_LLAMADO) {
			firmarComoInvocacion();
			firma.getLineaDeTexto().dibujar(pintor, pizarra, aColor, token);
		} else {
			if (is_new()) {
				firmarConNew();
				firma.getLineaDeTexto().dibujar(pintor, pizarra, aColor, token);
			} else {
				 firma.getLineaDeTexto().dibujar(pintor, pizarra, aColor,token);
			}
		}
	}
	
	// += Metodos estaticos para crear Operacion apartir de los String(UML o de codigo fuente) ===

	/** Arma un argumento equivalente al String uml. En este caso que es uml armo un argumento, asi como esta. */
	private static Parametro armarArgumentoDeUnStringUML(String cad) {
		// Quita la palabra final si existe
		Parametro parametro = new Parametro();
		// After `sacarPalabraDeLaCadena` runs with "final", the text is split on whitespace,
		// commas and colons. With three or more tokens the first is the direction, followed by
		// name and type. For example, "inOut x:int" gives direction inOut, name x, type int.
		// "x:int" sets only name and type, and "x" sets only the name. Tokens after the third are
		// ignored.
		cad = sacarPalabraDeLaCadena(cad, "final");
		StringTokenizer st = new StringTokenizer(cad, "\n\t\r ,:");

		// The order is important: direction, name: name: type.
		if (st.countTokens() > 2)
			parametro.setDireccion(st.nextToken());
		if (st.hasMoreTokens()) 
			parametro.setNombre(st.nextToken());
		if (st.hasMoreTokens()) 
			parametro.setTipo(st.nextToken());
		
		parametro.firmar();
		return parametro;
	}

	/** Arma un argumento equivalente al String de tipo codigo. */
	private static Parametro armarArgumentoDeUnStringDeCodigo(String cad) {
		// Para codigo fuente la forma es tipo y nombre: String x; char y; int z;
		// Quita la palabra final si existe
		Parametro parametro = new Parametro();
		// Source form is type then name, so "int x" gives type int and name x. The text needs at
		// least two tokens; with fewer, `nextToken` throws `NoSuchElementException`.
		cad = sacarPalabraDeLaCadena(cad, "final");
		StringTokenizer st = new StringTokenizer(cad, "\n\t\r ,");

		// The order is important: type, name.
		parametro.setTipo(st.nextToken());
		parametro.setNombre(st.nextToken());

		parametro.firmar();
		return parametro;
	}

	/**
	 * Recibe un String en formato UML y lo tranforma en una lista de Argumentos
	 * validados.
	 */
	@SuppressWarnings("unused")
	private static List<Parametro> armarArgumentosConsiderandoElStringComoUML(String cad) {

		// `numPar` is one more than what `contadorDeCaracteres` returns for ',', or 0 for empty
		// text, which yields an empty list. Each pass cuts the text at its first comma and keeps
		// the rest; the final piece is used whole. For example, "a:int, b:long" becomes "a:int"
		// and " b:long".
		final List<Parametro> parametros = new ArrayList<Parametro>();

		int numPar,i,j;
    	numPar = cad.length() > 0? Operacion.contadorDeCaracteres(cad, ',')+1: 0;
		String cadIzq = null;

		if (numPar > 0) {
			for (i = 0; i < numPar; i++) {
				j = cad.indexOf(',');
				if (j > -1) {
					cadIzq = cad.substring(0, j);
					parametros.add(armarArgumentoDeUnStringUML(cadIzq));
					cad = cad.substring(j + 1);
				} else {
					parametros.add(armarArgumentoDeUnStringUML(cad));
				}
			}
			return parametros;
		} else {
			return parametros;
		}
	}

	/**
	 * Recibe un String en formato de codigo fuente y lo tranforma en una lista
	 * de Parametros validados.
	 */
	private static List<Parametro> armarArgumentosConsiderandoElStringComoCodigo(String cad) {

		// Same splitting as the UML variant, but each piece is read in type-then-name order. For
		// example, "int a, long b" gives two parameters.
		final List<Parametro> parametros = new ArrayList<Parametro>();

		int numPar, i, j;
		numPar = cad.length() > 0 ? Operacion.contadorDeCaracteres(cad, ',') + 1: 0;

		String cadIzq = null;

		if (numPar > 0) {
			for (i = 0; i < numPar; i++) {
				j = cad.indexOf(',');
				if (j > -1) {
					cadIzq = cad.substring(0, j);
					parametros.add(armarArgumentoDeUnStringDeCodigo(cadIzq));
					cad = cad.substring(j + 1);
				} else {
					parametros.add(armarArgumentoDeUnStringDeCodigo(cad));
				}
			}
			return parametros;
		} else {
			return parametros;
		}
	}

	/** Determina si la cadena equivale un Parametro. */
	@SuppressWarnings("unused")
	public static boolean esUnParamtero(final String par) {
		// True only with exactly one ':' and, if there is an '=', exactly one '=' placed after the
		// colon. "x:int" and "x:int=0" pass; "x=0:int", "x" and "a:b:c" fail.
		if (par.contains(":")) {
			if (par.lastIndexOf(":") == par.indexOf(":")) {
				if (par.contains("=")) {
					if (par.lastIndexOf("=") == par.indexOf("=")) {
						if (par.indexOf(":") < par.indexOf("="))
							return true;
						else
							return false;
					} else
						return false;
				} else
					return true;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Checks the text recursively. Empty text is true, meaning no parameters. Otherwise the piece
	 * before the first comma must be a parameter and the rest must pass again. A trailing comma is
	 * rejected. "a:int,b:long" passes, while "a:int," and "a:int,,b:long" fail.
	 */
	@SuppressWarnings("unused")
	public static boolean laCadenaCorrespondeAArgumentos(final String cad) {
		if (cad.length() > 0) {
			if (cad.contains(",")) {
				final String subcadIzq = cad.substring(0, cad.indexOf(","));
				if (!cad.endsWith(",")) {
					final String subcadDer = cad.substring(cad.indexOf(",") + 1);
					if (esUnParamtero(subcadIzq) && laCadenaCorrespondeAArgumentos(subcadDer))
						return true;
					else
						return false;
				} else
					return false;
			} else
				return esUnParamtero(cad);
		}// if principal
		else
			return true;
	}

	/** Verifica que la cadena tenga la forma :retorno con propiedades opcionales entre llaves. */
	@SuppressWarnings("unused")
	private static boolean laCadenaUMLTieneRetornoYPropiedades(String cad) {
		// After trimming, the text must start with ':' and have something after it. ":int" passes;
		// ":", "" and "int" fail.
		cad = cad.trim();
		if (cad.length() > 0 && cad.charAt(0) == ':') {
			if (cad.substring(1).length() > 0) {
				if (laCadenaUMLTienePropiedades(cad)) {
					if (cad.substring(cad.indexOf(":"), cad.indexOf("{")).length() > 0)
						return true;
					else
						return false;
				} else
					return true;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Requires '(' before ')', and the argument text between the first '(' and the first ')' must
	 * pass the parameter check. The part before '(' must pass the visibility-and-name check, and a
	 * non-empty part after ')' must pass the return check. Text ending in ')', such as
	 * "+f(x:int)", is rejected, so this form always needs a return type.
	 */
	@SuppressWarnings("unused")
	public static boolean laCadenaEnUMLEsUnaOperacion(final String cad) {
		if (cad.contains("(") && cad.contains(")") && (cad.indexOf("(") < cad.indexOf(")"))) {
			if (laCadenaCorrespondeAArgumentos(cad.substring(cad.indexOf("(") + 1, cad.indexOf(")")))) {
				final String subcadIzq = cad.substring(0, cad.indexOf("("));
				String subcadDer = "";
				if (!cad.endsWith(")")) {
					subcadDer = cad.substring(cad.indexOf(")") + 1);
					if (laCadenaUMLTieneVisibilidadYNombre(subcadIzq) && laCadenaUMLTieneRetornoYPropiedades(subcadDer))
						return true;
					else
						return false;
				} else
					return false;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Same checks as `laCadenaEnUMLEsUnaOperacion`, except the part before '(' goes through the
	 * public-visibility check.
	 */
	public static boolean laCadenaEnUMLEsUnaOperacionDeInterface(final String cad) {
		if (cad.contains("(") && cad.contains(")") && cad.indexOf("(") < cad.indexOf(")")) {
			if (laCadenaCorrespondeAArgumentos(cad.substring(cad.indexOf("(") + 1, cad.indexOf(")")))) {
				final String subcadIzq = cad.substring(0, cad.indexOf("("));
				String subcadDer = "";
				if (!cad.endsWith(")")) {
					subcadDer = cad.substring(cad.indexOf(")") + 1);
					if (laCadenaUMLTieneVisibilidadPublicaYNombre(subcadIzq) && laCadenaUMLTieneRetornoYPropiedades(subcadDer))
						return true;
					else
						return false;
				} else
					return false;
			} else
				return false;
		} else
			return false;
	}

	/** Cargo los atributos a esta instancia. */
	public void cargarLaOperacionConsiderandoElStringConSintaxisDeUML(final String cadUML, final StringBuffer documentacion) {

		// Fields are not reset first. Flags such as abstract or static, and the visibility, keep
		// their current values when the text does not mention them, because parsing only sets what
		// it finds.
		armarOperacionDesdeUML(cadUML, documentacion, this);
	}

	/** Creo una instancia con los atributos cargados. */
	public static Operacion armarUnaOperacionConsiderandoElStringConSintaxisDeUML(final String cadUML,
			final StringBuffer documentacion, final AClasificador contexto) {

		// A new instance starts from the constructor defaults, so anything the text leaves out
		// keeps those values.
		final Operacion operacion = new Operacion(contexto);
		armarOperacionDesdeUML(cadUML, documentacion, operacion);
		return operacion;
	}

	public static Operacion armarUnaOperacionConsiderandoElStringConSintaxisDeUML(final String cadUML,
			final StringBuffer codigo, final StringBuffer documentacion, final AClasificador contexto) {

		// The code is set after parsing. A new instance has no note link yet, so `setCodigo` only
		// stores it.
		final Operacion operacion = new Operacion(contexto);
		armarOperacionDesdeUML(cadUML, documentacion, operacion);
		operacion.setCodigo(codigo);
		return operacion;
	}

	/**
	 * Interpreta la firma verificada en sintaxis UML y carga con esos datos la
	 * operacion: visibilidad, modificadores, nombre, retorno y parametros.
	 */
	private static void armarOperacionDesdeUML(final String cad, final StringBuffer documentacion, final Operacion operacion){

		// Arma una firma sin argumentos.
		String firmaSinArgumentos = cad.substring(0, cad.indexOf("(")) + cad.substring(cad.indexOf(")") + 1).trim();
		// `firmaSinArgumentos` is the text before '(' joined to the trimmed text after ')'. For
		// example, "+f(x:int):void{static }" becomes "+f:void{static }". The visibility path joins
		// a fixed folder, a value looked up by key, and the visibility word.
		String ruta = "AIA_GaleriaGrafica_UML/"+ MarcoDeTrabajoUML.nombres.getString("rutaDeVisibilidad");
		String textoVisibilidad = ruta + "public";
		String simboloDeVisibilidad = "+";

		// Seteo visibilidad:
		if (firmaSinArgumentos.contains("-")) {
			// Each symbol is searched anywhere in the text, and a later check overrides an earlier
			// one, in the order -, #, +, ~. "+" stays the default when none is found.
			operacion.setVisibilidad("-");
			simboloDeVisibilidad = "-";
			textoVisibilidad = ruta + "private";
		}
		if (firmaSinArgumentos.contains("#")) {
			operacion.setVisibilidad("#");
			simboloDeVisibilidad = "#";
			textoVisibilidad = ruta + "protected";
		}
		if (firmaSinArgumentos.contains("+")) {
			operacion.setVisibilidad("+");
			simboloDeVisibilidad = "+";
			textoVisibilidad = ruta + "public";
		}
		if (firmaSinArgumentos.contains("~")) {
			operacion.setVisibilidad("~");
			simboloDeVisibilidad = "~";
			textoVisibilidad = ruta + "package";
		}

		// The chosen symbol is passed to `sacarPalabraDeLaCadena` before the modifier words are
		// checked.
		firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, simboloDeVisibilidad);

		/** Validamos los modificadores de la operacion. **/

		// La operacion puede ser: Abstracta?
		if (contienePalabra(firmaSinArgumentos, "abstract")) {
			// Abstract and static map to flags on the operation, which also set italic and
			// underline on the current line.
			operacion.setAbstracta(true);
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "abstract");
		}
		// por clase o por ambito?
		if (contienePalabra(firmaSinArgumentos, "static")) {
			operacion.setAlcanceDeClasificador(true);
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "static");
		}
		// Es transitoria?
		String propiedades = new String();
		// Transient, final and synchronized are collected into `propiedades` in that fixed order,
		// each with a trailing space, for example "final synchronized ".
		if (contienePalabra(firmaSinArgumentos, "transient")) {
			propiedades += "transient ";
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos,"transient");
		}
		// Es final?
		if (contienePalabra(firmaSinArgumentos, "final")) {
			propiedades += "final ";
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "final");
		}
		// Thread safe?
		if (contienePalabra(firmaSinArgumentos, "synchronized")) {
			propiedades += "synchronized ";
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "synchronized");
		}
		// Replaces any earlier properties. An empty string is stored when none of the three words
		// is present.
		operacion.setPropiedades(propiedades);

		/** Obtengo el retorno y el nombre */
		StringTokenizer st = new StringTokenizer(firmaSinArgumentos, ": {");
		// Con dos o mas tokens el primero es el nombre y el segundo el retorno
		if (st.countTokens() >= 2) {
			// The text is split on ':', space and '{'. With two or more tokens, the first is the
			// name and the second the return. For example, "f:int" gives name f and return int. A
			// single token sets only the name, so the return keeps its previous value ("void" on a
			// new instance).
			if (st.hasMoreTokens()) 
				operacion.setNombre(st.nextToken().trim());
			if (st.hasMoreTokens()) 
				operacion.setRetorno(st.nextToken());
		} else if (st.hasMoreTokens()) 
			operacion.setNombre(st.nextToken().trim());

		// Seteo firma (es el texto con su visibilidad asociada, esto se muestra en el diagrama.)
		IModificadorDeTexto mt = ((LineaDeTexto) operacion.getFirma()).getModificadorDeTexto();
		// Builds a new line from the visibility path plus the extension looked up by key, keeping
		// the current text modifier. `setFirma` binds a verifier to it, and this must happen
		// before `firmar` writes the text into it.
		operacion.setFirma(definirLineaDeTexto(	new StringBuilder(String.valueOf(textoVisibilidad)).append(MarcoDeTrabajoUML.nombres.getString("extensionPreferida")).toString(), mt));
		
		// Parameters are taken from the text between the first '(' and the first ')'.
		operacion.setParametros(armarArgumentosConsiderandoElStringComoUML(cad.substring( 
															cad.indexOf("(")+1,cad.indexOf(")"))));
		operacion.setDocumentacion(documentacion);

		// Runs last so the shown text reflects every field set above.
		operacion.firmar();
	}

	/** Cargo los atributos a esta instancia. */
	public void cargarLaOperacionConsiderandoElStringConSintaxisDeCodigo(final String cad, final String comentarios) {
		armarOperacionDesdeElCodigo(cad, comentarios, this);
	}

	/** Creo una instancia con los atributos cargados. */
	public static Operacion armarUnaOperacionConsiderandoElStringConSintaxisDeCodigo(final String cad, final String comentarios,
			final AClasificador contexto) {
		final Operacion operacion = new Operacion(contexto);
		armarOperacionDesdeElCodigo(cad, comentarios, operacion);
		return operacion;
	}

	/**
	 * Interpreta la firma verificada en sintaxis de codigo fuente y carga con
	 * esos datos la operacion. Si no es abstracta, el texto entre la primera
	 * llave y la ultima queda como codigo de la operacion.
	 */
	private static void armarOperacionDesdeElCodigo(final String cad, final String comentarios,
			final Operacion operacion) {

		// Arma una firma sin argumentos.
		String firmaSinArgumentos = cad.substring(0, cad.indexOf("("));
		// In source form the return type and name come before '(', so only that part is examined.
		// For example, "public static int suma(int a, int b) { return a+b; }" gives visibility "+"
		// and classifier scope. The leftover "int suma" gives return int and name suma, with
		// parameters "int a" and " int b", and the code " return a+b; ".
		String textoVisibilidad;
		String ruta = MarcoDeTrabajoUML.nombres.getString("rutaDeVisibilidad");

		// Seteo visibilidad:
		textoVisibilidad = "package";
		// Package visibility is the default when no keyword is found. Later checks override
		// earlier ones, in the order private, protected, public.
		operacion.setVisibilidad("~");
		if (contienePalabra(firmaSinArgumentos, "private")) {
			operacion.setVisibilidad("-");
			textoVisibilidad = "private";
		}
		if (contienePalabra(firmaSinArgumentos, "protected")) {
			operacion.setVisibilidad("#");
			textoVisibilidad = "protected";
		}
		if (contienePalabra(firmaSinArgumentos, "public")) {
			operacion.setVisibilidad("+");
			textoVisibilidad = "public";
		}

		// The plain keyword is passed to `sacarPalabraDeLaCadena` before the path prefix is added
		// to it.
		firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, textoVisibilidad);
		textoVisibilidad = ruta + textoVisibilidad;

		/** Validamos los modificadores de la operacion. **/

		// La operacion puede ser: Abstracta?
		if (contienePalabra(firmaSinArgumentos, "abstract")) {
			// The same modifier handling as the UML parser: flags for abstract and static, and
			// `propiedades` for the other three words.
			operacion.setAbstracta(true);
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "abstract");
		}
		// Tiene alcance de clasificador?
		if (contienePalabra(firmaSinArgumentos, "static")) {
			operacion.setAlcanceDeClasificador(true);
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "static");
		}
		// Es transitoria?
		String propiedades = new String();
		if (contienePalabra(firmaSinArgumentos, "transient")) {
			propiedades += "transient ";
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos,"transient");
		}
		// Es final?
		if (contienePalabra(firmaSinArgumentos, "final")) {
			propiedades += "final ";
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "final");
		}
		// Tiene sincronizada?
		if (contienePalabra(firmaSinArgumentos, "synchronized")) {
			propiedades += "synchronized ";
			firmaSinArgumentos = sacarPalabraDeLaCadena(firmaSinArgumentos, "synchronized");
		}
		operacion.setPropiedades(propiedades);

		/** Obtengo el retorno y el nombre */
		StringTokenizer st = new StringTokenizer(firmaSinArgumentos);
		// Con dos o mas tokens el primero es el retorno y el segundo el nombre
		if (st.countTokens() >= 2) {
			// Whitespace splitting in source order means the first token is the return type and
			// the second the name, the reverse of the UML form. A single token sets only the name.
			if (st.hasMoreTokens()) 
				operacion.setRetorno(st.nextToken());
			if (st.hasMoreTokens()) 
				operacion.setNombre(st.nextToken().trim());
		} else if (st.hasMoreTokens()) 
			operacion.setNombre(st.nextToken().trim());

		// Seteo firma (es el texto con su visibilidad asociada, esto se muestra en el diagrama.)
		IModificadorDeTexto mt = ((LineaDeTexto) operacion.getFirma()).getModificadorDeTexto();
		// As in the UML parser, the line is replaced before `firmar` writes into it.
		operacion.setFirma(definirLineaDeTexto(	
				new StringBuilder(String.valueOf(textoVisibilidad)).append(MarcoDeTrabajoUML.nombres.getString("extensionPreferida")).toString(), mt));

		// Seteo argumentos:
		operacion.setParametros(armarArgumentosConsiderandoElStringComoCodigo(cad.substring(cad.indexOf("(") + 1,cad.indexOf(")"))));
		
		// Seteo codigo
		if (!operacion.isAbstracta() && cad.indexOf('{') > -1 && cad.lastIndexOf('}') > -1) {
			// The slice starts at the first '{' and ends before the last '}'. The leading '{' is
			// then dropped, so "{}" yields empty code. Abstract operations get no code.
			String sb = cad.substring(cad.indexOf('{'), cad.lastIndexOf('}'));
			operacion.setCodigo(new StringBuffer(sb.length() > 1? sb.substring(1) : ""));
		}

		// Seteo comentario:
		operacion.setDocumentacion(new StringBuffer(comentarios));

		// Runs last so the shown text matches the parsed fields.
		operacion.firmar();
	}

	public static Operacion construirSet(final Atributo atributo) {
		return construirSet(atributo.getNombre(), atributo.getTipo(), atributo.isAlcanceDeClasificador(), atributo.contexto);
	}

	/**
	 * For name "x", type "int" and non-static scope, this builds "+setX(inOut x:int):void{ }" with
	 * code "\nthis.x = x;\n". When `alcance` equals `CLASIFICADOR`, the braces hold "static ",
	 * which the UML parser turns into classifier scope. The name needs at least one character,
	 * because its first letter is upper-cased.
	 */
	public static Operacion construirSet(final String nombre, final String tipo, final boolean alcance,
			final AClasificador clasificador) {
		final String nuevoNombre = new StringBuilder("set").append(nombre.substring(0, 1).toUpperCase()).append(nombre.substring(1)).toString();
										 
		final String cadAlcance = (alcance == CLASIFICADOR? "static " : " ");
		final String cad = new StringBuilder("+").append(nuevoNombre).append("(").append("inOut ").append(nombre).append(":").append(tipo).append("):void").append("{")
				.append(cadAlcance).append("}").toString();
		final StringBuffer codigo = new StringBuffer(new StringBuilder("\nthis.").append(nombre).append(" = ").append(nombre).append(";\n").toString());
		// Parsed with a null context, and the real classifier is assigned just after.
		final Operacion operacion = Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeUML(cad, codigo,new StringBuffer(), null);
		operacion.contexto = clasificador;
		return operacion;
	}

	public static Operacion construirGet(final Atributo atributo) {
		return construirGet(atributo.getNombre(), atributo.getTipo(), atributo.isAlcanceDeClasificador(), atributo.contexto);
	}

	/**
	 * For name "x" and type "int", this builds "+getX():int{ }" with code "\nreturn this.x;\n".
	 * Static scope works the same way as in `construirSet`.
	 */
	public static Operacion construirGet(final String nombre, final String tipo, final boolean alcance,
			final AClasificador clasificador) {
		final String nuevoNombre = new StringBuilder("get").append(nombre.substring(0, 1).toUpperCase()).append(nombre.substring(1)).toString();
		final String cadAlcance = (alcance == CLASIFICADOR? "static " : " ");
		final String cad = new StringBuilder("+").append(nuevoNombre).append("():").append(tipo).append("{").append(cadAlcance).append("}").toString();
		final StringBuffer codigo = new StringBuffer(new StringBuilder("\nreturn this.").append(nombre).append(";\n").toString());
		final Operacion operacion = Operacion.armarUnaOperacionConsiderandoElStringConSintaxisDeUML(cad, codigo,new StringBuffer(), null);
		operacion.contexto = clasificador;
		return operacion;
	}

	/**
	 * Uses default serialization, so the transient `igual` mark is not written.
	 */
	private void writeObject(final ObjectOutputStream s) throws IOException {
		s.defaultWriteObject();
	}

	@SuppressWarnings("unchecked")
	private void activarOperacionesSimilares(final List<IOperacion> operaciones) {
		// Every element is written, true or false, so marks from earlier calls are overwritten. If
		// this operation is in the list, it is marked true.
		Operacion operacion_i;
		// Marca cada operacion de la lista como igual o no a esta segun su
		// firma.
		for (final Iterator iter = operaciones.iterator(); iter.hasNext();) {
			operacion_i = (Operacion) iter.next();
			operacion_i.igual = (this.isIgual(operacion_i));
		}
	}

	@SuppressWarnings("unchecked")
	private void activarOperacionesSimilaresEnMensajes() {
		Object objeto_i;
		// Se recorren los observadores del nodo del contexto. Si un mensaje
		// tiene ese nodo como objetivo, se marcan sus operaciones.
		final Nodo nodo = contexto.getNodo();
		// Only observers that are `MensajeTransformable` and target the context's own node are
		// visited. A null node does nothing. `contexto` must be non-null.
		if (nodo != null) {
			for (final Iterator it = nodo.getObservadores().iterator(); it.hasNext();) {
				if (((objeto_i = it.next()) instanceof MensajeTransformable)) {
					final MensajeTransformable mt = (MensajeTransformable) objeto_i;
					if (mt.getNodoObjetivo() == nodo)
						activarOperacionesSimilares(mt.getOperaciones());
				}// if instance of MensajeTransformable
			} // for it
		}
	}

	/**
	 * Marca como iguales las operaciones de los mensajes, del objeto y de su
	 * clase que tienen la misma firma que esta, y como distintas las demas.
	 */
	public void activarOperacionesSimilares() {
		// For an `Objeto` context, the marks cover incoming messages, the object's own behaviour
		// and its class's behaviour, if it has a class. For a `Clase` context, they cover only
		// that class. Any other context leaves every mark as it was.
		if (contexto instanceof Objeto) {
			this.activarOperacionesSimilaresEnMensajes();
			activarOperacionesSimilares(((Objeto) contexto).getComportamiento());
			final Clase clase = (Clase) ((Objeto) contexto).getClase();
			if (clase != null)
				activarOperacionesSimilares(clase.getComportamiento());
		} else if (contexto instanceof Clase)
			activarOperacionesSimilares(((Clase) contexto).getComportamiento());
	}

	/**
	 * Each marked element is replaced in place by a new copy of this operation. The copy takes
	 * this operation's context but keeps the display mode of the element it replaces. The marks
	 * must be set by `activarOperacionesSimilares` first, and the list must allow `set`.
	 */
	private void actualizarOperacionesSimilares(final List<Operacion> operaciones) {
		Operacion opercionCopiada;
		for (int i = 0; i < operaciones.size(); i++) {
			if (((Operacion) operaciones.get(i)).igual) {
				opercionCopiada = (Operacion) this.getCopia();
				opercionCopiada.contexto = this.contexto;
				opercionCopiada.modoDePresentacionDeLaOperacion = ((Operacion) operaciones.get(i)).modoDePresentacionDeLaOperacion;
				operaciones.set(i, opercionCopiada);
			}
		}
	}

	private void actualizarOperacionesSimilaresEnMensajes() {
		Object objeto_i;
		// Se recorren los observadores del nodo del contexto. Si un mensaje
		// tiene ese nodo como objetivo, se actualizan sus operaciones.
		final Nodo nodo = contexto.getNodo();
		// Visits the same messages as the marking pass, those whose target is the context's node,
		// so the marks and replacements line up.
		if (nodo != null) {
			for (final Iterator it = nodo.getObservadores().iterator(); it.hasNext();) {
				if ((objeto_i = it.next()) instanceof MensajeTransformable) {
					final MensajeTransformable mt = (MensajeTransformable) objeto_i;
					if (mt.getNodoObjetivo() == nodo)
						actualizarOperacionesSimilares(mt.getOperaciones());
				}// if instance of MensajeTransformable
			}// for it
		}
	}

	/**
	 * Covers the same lists as `activarOperacionesSimilares`, in the same order, and should follow
	 * it.
	 */
	public void actualizarOperacionesSimilares() {
		if (contexto instanceof Objeto) {
			this.actualizarOperacionesSimilaresEnMensajes();
			actualizarOperacionesSimilares((List) ((Objeto) contexto).getComportamiento());
			final Clase clase = (Clase) ((Objeto) contexto).getClase();
			if (clase != null)
				actualizarOperacionesSimilares((List) clase.getComportamiento());
		} else if (contexto instanceof Clase)
			actualizarOperacionesSimilares((List) ((Clase) contexto).getComportamiento());
	}

	public String getAnotacion() {
		return anotacion;
	}

	public void setAnotacion(final String anotacion) {
		this.anotacion = anotacion;
	}

	/**
	 * The given category is cast to `AClasificador`, so it must be one.
	 */
	public void setContexto(final ICategoria contexto) {
		this.contexto = (AClasificador) contexto;
	}

	/**
	 * Read by `toString`, which appends «super» when it is true.
	 */
	public boolean esDeUnSuper() {
		return esDeUnSuper;
	}

}// eoc
