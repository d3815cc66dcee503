package com.zenvero.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.gui.logica.api.uml.IMensaje;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.api.IDeclaracion;
import com.zenvero.logica.componentes.secuencia.api.IEnunciado;
import com.zenvero.logica.componentes.secuencia.marca.Inicial;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IFabricador;
import fGrafico.IIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

import java.awt.Dimension;

import org.eclipse.swt.graphics.GC;

/**
 * La sentencia de llamado en el emisor de un mensaje de secuencia: el foco del que sale el mensaje.
 * No contiene sentencias; el cuerpo del metodo llamado es el FocoObjetivo del mismo mensaje.
 */
public class FocoFuente extends Grupo
{
	static final long serialVersionUID = 1705197207L;
	Mensaje mensajePropietario;
	int numeroDeSecuencia = 1;
	IDeclaracion declaracion;
	/**
	 * Slot 0 holds what goes before the invocation and slot 1 what goes after. generarCodigo reads
	 * both, and a null slot or a null value becomes "".
	 */
	IEnunciado[] enunciados = new IEnunciado[2];//lo que va antes y despues del llamado

	public FocoFuente(int x, int y, int ancho, int alto)
	{
		super(x, y, ancho, alto, new ModificadorConImagenYColor("AIA_GaleriaGrafica_UML/sentencias/instruccion.png", MarcoDeTrabajoUML.albumDeUML, false, null), null, null);
		// The initial mark is built only if the firma already shows an icon; otherwise the call
		// starts with no mark.
		actualizarMarca();
	}

	public void setMensajePropietario(Mensaje mensajePropietario)
	{
		this.mensajePropietario = mensajePropietario;
	}

	@Override
	public Mensaje getMensajePropietario()
	{
		return mensajePropietario;
	}

	public boolean isMensajeLinealDeSecuencia()
	{
		return mensajePropietario != null && mensajePropietario.getTipoDeMensaje() == Mensaje.MENSAJE_LINEAL_DE_SECUENCIA;
	}

	public boolean estaEnUnaLineaDeVida()
	{
		return adicionadorContenedor != null;
	}

	public void setNumeroDeSecuencia(int numeroDeSecuencia)
	{
		this.numeroDeSecuencia = numeroDeSecuencia;
	}

	/**
	 * El numero del mensaje: el de su foco de vida, o el del mensaje cuyo cuerpo lo contiene
	 * seguido del de cada cuerpo de estructura que lo encierra y el suyo (1.2, 1.3.1 ...).
	 */
	public String sacarLaSecuencia()
	{
		if (adicionadorContenedor instanceof FocoDeVida)
		{
			// Inside a life focus the numbers count on from the focus's own number. For example,
			// focus 3 and numeroDeSecuencia 2 give "4".
			return String.valueOf(((FocoDeVida) adicionadorContenedor).getSecuencia() + numeroDeSecuencia - 1);
		}
		String secuencia = String.valueOf(numeroDeSecuencia);
		// Walks outward. Each structure body adds a level, and the first method body ends the walk
		// by prefixing the number of the call that opened it. For example, call 2 in a body
		// numbered 3, inside the body of message 1, gives "1.3.2".
		for (IAdicionadorDeSentencia contenedor = adicionadorContenedor; contenedor != null; contenedor = contenedor.getAdicionadorContenedor())
		{
			if (contenedor instanceof FocoObjetivo)
			{
				final Mensaje mensaje = ((FocoObjetivo) contenedor).getMensajePropietario();
				// With no owning message, the number is returned without the caller's prefix. The
				// source focus's grafo is cast to FocoFuente and numbered recursively.
				return mensaje == null ? secuencia : ((FocoFuente) mensaje.getFocoFuente().getGrafo()).sacarLaSecuencia() + "." + secuencia;
			}
			// Only groups with a propietario add a level; an ownerless group is passed through
			// unnumbered.
			if (contenedor instanceof Grupo && ((Grupo) contenedor).propietario != null)
			{
				secuencia = ((Grupo) contenedor).getSecuencia() + "." + secuencia;
			}
		}
		return secuencia;
	}

	/** Distancia en x de la linea de vida del emisor al borde del foco por el que sale el mensaje. */
	public int getOffsetEnX()
	{
		if (adicionadorContenedor == null || mensajePropietario == null || mensajePropietario.getNodoFuente() == null)
		{
			return 0;
		}
		final AGrafo emisor = mensajePropietario.getNodoFuente().getGrafo();
		final INodo receptor = mensajePropietario.getNodoObjetivo();
		// A missing receiver counts as lying to the right.
		final boolean haciaLaIzquierda = receptor != null && receptor.getGrafo().getPosicionX() < emisor.getPosicionX();
		// To the left the message leaves from the left edge, otherwise from the right edge. For
		// example, emisor at 100 and foco at 110 with ancho 10 pointing right gives 20.
		return posicionX + (haciaLaIzquierda ? 0 : ancho) - emisor.getPosicionX();
	}

	/** El llamado dura lo que el cuerpo del metodo en el receptor, hasta el retorno. */
	@Override
	public Dimension determinarDimensionesDelRectanguloVerticalmente(Grupo grupo)
	{
		// Reset on every call so the call shrinks again when the callee's body shrinks.
		alto = ALTO;
		// Without a focus or a target, or with a Frame as target, the height stays at ALTO.
		if (mensajePropietario != null && mensajePropietario.isConFoco() && mensajePropietario.getNodoObjetivo() != null && !(mensajePropietario.getNodoObjetivo().getGrafo() instanceof Frame))
		{
			// Never shorter than ALTO, even if the body reports less.
			alto = Math.max(ALTO, ((Grupo) mensajePropietario.getFocoObjetivo().getGrafo()).determinarDimensionesDelRectanguloVerticalmente(grupo).height);
		}
		return new Dimension(ancho, alto);
	}

	@Override
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		// Runs before the visibility check so a hidden call still keeps its height matched to the
		// callee's body.
		determinarDimensionesDelRectanguloVerticalmente(null);
		if (!isVisible())
		{
			return;
		}
		if (isSombreado()) sombrear(pintor);
		if (isRellenado()) rellenar(pintor, aColor);
		if (isCortoneado()) contornear(pintor);
		// Each paint advances the fading of a residual mark.
		if (marcaDeDepuracion instanceof IMarcaResidual)
		{
			((IMarcaResidual) marcaDeDepuracion).residuar();
		}
		// The firma is drawn 16 px to the left only while the mark is not the initial one or the
		// message is chosen for testing.
		if (marcaDeDepuracion != inicial || estaEscogidoParaPrueba())//el icono de la marca de depuracion o de prueba
		{
			firma.setPosicionX(posicionX - 16);
			firma.setPosicionY(posicionY);
			firma.dibujar(pintor, pizarra, aColor, token);
		}
		if (isEscogido())
		{
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
		}
		else if (isSobrepasado())
		{
			presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
		}
	}

	/** Presentar el llamado presenta el cuerpo del metodo llamado, y con el los llamados anidados en el. */
	@Override
	public void setPresentado(boolean presentado)
	{
		super.setPresentado(presentado);
		// Visibility propagates to the callee's body, and through it to nested calls.
		if (mensajePropietario != null && mensajePropietario.getFocoObjetivo() != null)
		{
			mensajePropietario.getFocoObjetivo().getGrafo().setPresentado(presentado);
		}
	}

	/** Un llamado no contiene sentencias: las del metodo llamado van en el FocoObjetivo del mensaje. */
	@Override
	public boolean puedeAdicionarseLaSentencia(ASentencia sentencia)
	{
		return false;
	}

	@Override
	public boolean puedeAdicionarseLaSentencia(IFabricador fabrica)
	{
		return false;
	}

	public void setDegradado(boolean degradado)
	{
		this.degradado = degradado;
	}

	public IEnunciado[] getEnunciados()
	{
		return enunciados;
	}

	public void setEnunciados(IEnunciado[] enunciados)
	{
		this.enunciados = enunciados;
	}

	public IDeclaracion getDeclaracion()
	{
		return declaracion;
	}

	public void setDeclaracion(IDeclaracion declaracion)
	{
		this.declaracion = declaracion;
	}

	/** Crea la marca inicial (el icono de la instruccion) si falta y la pone acorde a la depuracion y la prueba. */
	public void actualizarMarca()
	{
		// The initial mark is created once, becomes the current debug mark as well, and only
		// exists when the firma's modifier is an IIcono.
		if (inicial == null && firma.getModificadorDeTexto() instanceof IIcono)
		{
			inicial = marcaDeDepuracion = new Inicial(this);
		}
		if (inicial != null)
		{
			// All-false arguments put the mark back into its non-debugging state.
			inicial.verificar(false, null, false, false, false, false, false);
		}
	}

	@Override
	public boolean estaEscogidoParaPrueba()
	{
		return mensajePropietario != null && mensajePropietario.estaEscogidoParaPrueba();
	}

	/** El llamado pertenece al metodo del mensaje cuyo cuerpo lo contiene, no al suyo. */
	@Override
	protected boolean estaEnEsteMetodo(String metodo)
	{
		final IMensaje mensaje = adicionadorContenedor != null ? adicionadorContenedor.getMensajePropietario() : null;
		// The name must be followed by "(" so that "foo" does not match "foobar(". Only the first
		// operation of the enclosing body's message is compared. A null metodo, no container or no
		// operations all give false.
		return metodo != null && mensaje != null && !mensaje.getOperaciones().isEmpty() && metodo.startsWith(((Operacion) mensaje.getOperaciones().get(0)).getNombre() + "(");
	}

	@Override
	public boolean escogerSentenciaSiCorrespondeAlaLinea(int linea, boolean esLaClase, boolean esElObjeto, String metodo, boolean errorEnLaEjecucionDelMarco, boolean sigueEnElmismoSitio, Pizarra pizarra)
	{
		final boolean esElMetodo = estaEnEsteMetodo(metodo), esLaLinea = linea == lineaDeUbicacion;
		// True only when class or object, method and line all match at once.
		estaDepurandoEnEstaLinea = (esLaClase || esElObjeto) && esElMetodo && esLaLinea;
		if (marcaDeDepuracion != null)
		{
			marcaDeDepuracion.verificar(true, pizarra, esLaClase, esElObjeto, esElMetodo, esLaLinea, sigueEnElmismoSitio);
		}
		return estaDepurandoEnEstaLinea;
	}

	@Override
	public void pararDepuracion()
	{
		estaDepurandoEnEstaLinea = false;
		if (marcaDeDepuracion != null)
		{
			marcaDeDepuracion.verificar(false, null, false, false, false, false, false);
		}
	}

	/** La instruccion del llamado: la declaracion, o los enunciados, alrededor de la invocacion. */
	@Override
	public String generarCodigo(String tabulacion, int lineaDeUbicacion)
	{
		// Stored so escogerSentenciaSiCorrespondeAlaLinea can compare the debugger's line against
		// it.
		this.lineaDeUbicacion = lineaDeUbicacion;
		acumuladoDeLineas = 0;
		// With no message or operation the invocation is "", and the line still ends with
		// FINAL_DE_INSTRUCCION.
		final Operacion operacion = mensajePropietario != null ? mensajePropietario.getOperacion(0) : null;
		final String llamado = operacion != null ? operacion.getEnFormatoInvocacion() : "";
		if (declaracion != null)
		{
			// A declaration takes precedence and the enunciados are ignored.
			return tabulacion + declaracion.getFirmaEsperandoElValor() + llamado + FINAL_DE_INSTRUCCION;
		}
		// For example, with "x = " before and nothing after, this gives tabulacion + "x = " +
		// invocation + FINAL_DE_INSTRUCCION.
		return tabulacion + valor(enunciados[0]) + llamado + valor(enunciados[1]) + FINAL_DE_INSTRUCCION;
	}

	private static String valor(IEnunciado enunciado)
	{
		return enunciado != null && enunciado.getValor() != null ? enunciado.getValor() : "";
	}
}
