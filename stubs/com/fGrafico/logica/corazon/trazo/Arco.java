// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.trazo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

import com.componentes.Punto;
import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.central.ACentral;
import com.fGrafico.logica.corazon.trazo.central.CentralEnFlecha;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.fabricas.menus.FabricaDeMenuDeArco;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaPolinomica;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimple;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.fGrafico.logica.patrones.puente.RectaSimpleHorizontalConOffset;
import com.fGrafico.logica.patrones.puente.RectaSimpleHorizontalConOffsetCiclica;
import fGrafico.IAtable;
import fGrafico.IContenedorDeGrafos;
import fGrafico.IMultiIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;

/**
 * Arco entre dos nodos: guarda sus nodos, su regla de atado, su recta (patron puente), sus
 * terminales y su central. Se crea suelto (crear() de una fabrica de trazos), se ata a la fuente y
 * luego al objetivo con atarElNodo (o conectar), y se dibuja a traves de su recta.
 */
public class Arco extends AGrafo implements Cloneable
{
	static final long serialVersionUID = 1705197204;

	public INodo nodoFuente;
	public INodo nodoObjetivo;
	public ARecta implementadorDeRecta;
	public IAtable regla;
	public ATerminal terminalInicial;
	public ATerminal terminalFinal;
	public CentralEnFlecha central;
	public Punto puntoInicial;
	public Punto puntoFinal;
	public com.apariencia.Color color = colorDePaleta("COLOR_DE_LINEA", 40, 40, 70);
	public Object contenido;
	protected boolean trazoContinuo = true, liberado;
	protected transient IMultiIcono iconos;

	public Arco(String nombre, IMultiIcono iconos, ATerminal terminalInicial, ACentral central, ATerminal terminalFinal,
		boolean movimientoLibre)
	{
		this(nombre, iconos, terminalInicial, central, terminalFinal, null, movimientoLibre);
	}

	/** tipoDeRecta: nombre simple de la recta (RectaSimple, RectaPolinomica, RectaSegmentada, ...). */
	public Arco(String nombre, IMultiIcono iconos, ATerminal terminalInicial, ACentral central, ATerminal terminalFinal,
		String tipoDeRecta, boolean movimientoLibre)
	{
		nombreDelGrafo = nombre == null ? "" : nombre;
		this.iconos = iconos;
		this.terminalInicial = terminalInicial;
		this.central = central instanceof CentralEnFlecha ? (CentralEnFlecha) central : null;
		this.terminalFinal = terminalFinal;
		puntoInicial = ARecta.punto(0, 0);
		puntoFinal = ARecta.punto(0, 0);
		implementadorDeRecta = crearRecta(tipoDeRecta);
		implementadorDeRecta.setMovimientoLibre(movimientoLibre);
	}

	protected ARecta crearRecta(String tipo)
	{
		switch (tipo == null ? "" : tipo)
		{
			case "RectaPolinomica":
				return new RectaPolinomica(this);
			case "RectaSegmentada":
				return new RectaSegmentada(this);
			case "RectaSimpleCiclica":
				return new RectaSimpleCiclica(this);
			case "RectaSimpleHorizontalConOffset":
				return new RectaSimpleHorizontalConOffset(this);
			case "RectaSimpleHorizontalConOffsetCiclica":
				return new RectaSimpleHorizontalConOffsetCiclica(this);
			default:
				return new RectaSimple(this);
		}
	}

	// ---------- nodos, regla y recta
	public INodo getNodoFuente()
	{
		return nodoFuente;
	}

	public INodo getNodoObjetivo()
	{
		return nodoObjetivo;
	}

	/** Pone el nodo fuente (sin atarse a el: para eso nodo.atar(arco) o atarElNodo). */
	public void setNodoFuente(INodo nodo)
	{
		nodoFuente = nodo;
		if (implementadorDeRecta != null)
			implementadorDeRecta.asignarNodos(nodo, implementadorDeRecta.getNodoObjetivo());
	}

	public void setNodoObjetivo(INodo nodo)
	{
		nodoObjetivo = nodo;
		if (implementadorDeRecta != null)
			implementadorDeRecta.asignarNodos(implementadorDeRecta.getNodoFuente(), nodo);
		verificarLazo();
	}

	public AdaptadorAtable getRegla()
	{
		return regla instanceof AdaptadorAtable ? (AdaptadorAtable) regla : null;
	}

	public void setRegla(IAtable regla)
	{
		this.regla = regla;
	}

	public ARecta getImplementadorDeRecta()
	{
		return implementadorDeRecta;
	}

	public void setImplemetadorDeRecta(ARecta recta)
	{
		implementadorDeRecta = recta;
		sincronizarPuntos();
	}

	/** El arco comparte los puntos inicial y final con su recta (los proyectos los leen de los dos). */
	protected void sincronizarPuntos()
	{
		if (implementadorDeRecta == null)
			return;
		if (implementadorDeRecta.getNodoFuente() == null || implementadorDeRecta.getNodoObjetivo() == null)
			implementadorDeRecta.asignarNodos(
				implementadorDeRecta.getNodoFuente() != null ? implementadorDeRecta.getNodoFuente() : nodoFuente,
				implementadorDeRecta.getNodoObjetivo() != null ? implementadorDeRecta.getNodoObjetivo() : nodoObjetivo);
		puntoInicial = implementadorDeRecta.getPuntoInicial();
		puntoFinal = implementadorDeRecta.getPuntoFinal();
	}

	/** Un arco de un nodo a si mismo con recta de tramos se dibuja como lazo. */
	protected void verificarLazo()
	{
		Class<?> c = implementadorDeRecta == null ? null : implementadorDeRecta.getClass();
		if (nodoFuente != null && nodoFuente == nodoObjetivo
			&& (c == RectaSimple.class || c == RectaSegmentada.class || c == RectaPolinomica.class))
		{
			ARecta lazo = new RectaSimpleCiclica(this);
			lazo.asignarNodos(nodoFuente, nodoObjetivo);
			setImplemetadorDeRecta(lazo);
		}
	}

	public Punto getPuntoInicial()
	{
		return implementadorDeRecta != null ? implementadorDeRecta.getPuntoInicial() : puntoInicial;
	}

	public Punto getPuntoFinal()
	{
		return implementadorDeRecta != null ? implementadorDeRecta.getPuntoFinal() : puntoFinal;
	}

	public void setTerminalInicial(ATerminal terminal)
	{
		terminalInicial = terminal;
	}

	public Object getColor()
	{
		return color;
	}

	public void setColor(com.apariencia.Color color)
	{
		this.color = color;
	}

	public void setTrazoContinuo(boolean continuo)
	{
		trazoContinuo = continuo;
	}

	public void setContinuidadDelTrazo(GC pintor)
	{
		pintor.setLineStyle(trazoContinuo ? SWT.LINE_SOLID : SWT.LINE_DASH);
	}

	public void setIconos(MultiIcono iconos)
	{
		this.iconos = iconos;
	}

	// ---------- atado
	public boolean estaMedioAtado()
	{
		return nodoFuente != null && nodoObjetivo == null;
	}

	public boolean estaAtado()
	{
		return nodoFuente != null && nodoObjetivo != null;
	}

	public boolean isLiberado()
	{
		return liberado;
	}

	/**
	 * Ata el nodo como fuente (si aun no la hay) o como objetivo, si la regla lo permite; el nodo
	 * observa al arco y la recta fija el offset del extremo en el punto del evento.
	 */
	public boolean atarElNodo(INodo nodo, MouseEvent e, IPizarra pizarra, Arco arcoEscogido)
	{
		if (nodo == null || liberado)
			return false;
		if (nodoFuente == null)
		{
			if (regla != null && !regla.isAtableAlNodoFuente(nodo))
				return false;
			nodoFuente = nodo;
			nodo.atar(this);
			implementadorDeRecta.setNodoFuente(nodo);
			if (e != null)
				implementadorDeRecta.mouseUp(e);
			return true;
		}
		if (nodoObjetivo != null || (regla != null && !regla.isAtableAlNodoObjetivo(nodo)))
			return false;
		nodoObjetivo = nodo;
		nodo.atar(this);
		implementadorDeRecta.setNodoObjetivo(nodo);
		if (e != null)
			implementadorDeRecta.mouseUp(e);
		verificarLazo();
		determinarContenedorDelArco(pizarra, contenedor(nodoFuente), contenedor(nodoObjetivo));
		return true;
	}

	private static IContenedorDeGrafos contenedor(INodo nodo)
	{
		AElementoVisual c = nodo == null || nodo.getGrafo() == null ? null : nodo.getGrafo().getElementoVisualEnElQueEstaContenido();
		return c instanceof IContenedorDeGrafos ? (IContenedorDeGrafos) c : null;
	}

	/**
	 * Lo que la pizarra llama para crear un arco: ata la fuente con el evento de la presion y el
	 * objetivo con el de la liberacion (cada grafo queda escogido mientras se ata, como piden los
	 * mensajes). Si el objetivo no se puede atar el arco se libera. Devuelve si quedo atado.
	 */
	public boolean conectar(INodo fuente, MouseEvent eFuente, INodo objetivo, MouseEvent eObjetivo, IPizarra pizarra)
	{
		if (nodoFuente == null && (!atarEscogido(fuente, eFuente, pizarra) || nodoFuente == null))
			return false;
		if (nodoObjetivo == null && (!atarEscogido(objetivo, eObjetivo, pizarra) || nodoObjetivo == null))
		{
			liberar();
			return false;
		}
		return estaAtado();
	}

	private boolean atarEscogido(INodo nodo, MouseEvent e, IPizarra pizarra)
	{
		AGrafo g = nodo == null ? null : nodo.getGrafo();
		boolean estaba = g != null && g.isEscogido();
		if (g != null)
			g.setEscogido(true);
		boolean ato = atarElNodo(nodo, e, pizarra, null);
		if (g != null)
			g.setEscogido(estaba);
		return ato;
	}

	/** Busca, entre los nodos del contenedor dado (o de la pizarra del evento), el escogido y lo ata. */
	public void atar(MouseEvent e, AElementoVisual contenedor)
	{
		IPizarra pizarra = pizarraDe(e);
		List<Nodo> nodos = contenedor instanceof IContenedorDeGrafos ? ((IContenedorDeGrafos) contenedor).getNodos()
			: pizarra != null ? pizarra.getNodos() : null;
		if (nodos == null)
			return;
		for (Nodo nodo : new ArrayList<Nodo>(nodos))
			if (nodo.getGrafo() != null && nodo.getGrafo().isEscogido() && atarElNodo(nodo, e, pizarra, null))
				break;
		if (nodoFuente == null && pizarra != null)
			pizarra.getArcos().remove(this);
	}

	public static IPizarra pizarraDe(MouseEvent e)
	{
		Object dato = e != null && e.getSource() instanceof Control ? ((Control) e.getSource()).getData("pizarra") : null;
		return dato instanceof IPizarra ? (IPizarra) dato : null;
	}

	/** Se desata de sus nodos (al borrarse el arco o uno de sus nodos). */
	public void liberar()
	{
		if (nodoFuente instanceof Nodo)
			((Nodo) nodoFuente).desatar(this);
		if (nodoObjetivo instanceof Nodo)
			((Nodo) nodoObjetivo).desatar(this);
		liberado = true;
	}

	/**
	 * En esta pizarra todo arco queda en la pizarra y en sus coordenadas, aun si sus nodos estan en un mismo contenedor:
	 * la recta lleva a ellas la posicion de cada nodo, asi los extremos siguen a un nodo que entra, sale o se mueve con
	 * su contenedor, y la pizarra escoge el arco donde se pinta.
	 */
	public void determinarContenedorDelArco(IPizarra pizarra, IContenedorDeGrafos contenedorFuente,
		IContenedorDeGrafos contenedorObjetivo)
	{
		elementoVisualEnElQueEstaContenido = null;
	}

	public void reubicarArco(IPizarra pizarra, IContenedorDeGrafos contenedor)
	{
		elementoVisualEnElQueEstaContenido = null;
	}

	public AGrafo getContenedorDelActualNodo(AGrafo grafo)
	{
		AElementoVisual c = grafo == null ? null : grafo.getElementoVisualEnElQueEstaContenido();
		return c instanceof AGrafo ? (AGrafo) c : null;
	}

	public Arco getArcoEscogido(List arcos)
	{
		if (arcos != null)
			for (Object o : arcos)
				if (o instanceof Arco && ((Arco) o).isEscogido())
					return (Arco) o;
		return null;
	}

	/** Hace que el objetivo de este arco sea el del arco dado y que ambos lleguen al mismo punto. */
	public INodo unirRectasSegementadas(Arco existente, Object dato)
	{
		INodo objetivo = existente.getNodoObjetivo();
		AGrafo go = objetivo == null ? null : objetivo.getGrafo();
		if (go != null && existente.getImplementadorDeRecta() != null)
		{
			existente.getImplementadorDeRecta().calcular();
			Punto fin = existente.getPuntoFinal();
			implementadorDeRecta.setMovimientoLibre(true);
			implementadorDeRecta.setOffsetPuntoFinal(ARecta.punto(fin.x - ARecta.x(go), fin.y - ARecta.y(go)));
		}
		return objetivo;
	}

	// ---------- dibujo
	protected boolean isPresentable()
	{
		return (nodoFuente == null || nodoFuente.getGrafo() == null || nodoFuente.getGrafo().isVisible())
			&& (nodoObjetivo == null || nodoObjetivo.getGrafo() == null || nodoObjetivo.getGrafo().isVisible());
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (!isVisible() || implementadorDeRecta == null || nodoFuente == null || !isPresentable())
			return;
		setPresentado(true);
		hacerDibujo(pintor, pizarra, aColor);
	}

	/** Dibujo de la linea, sus terminales, su central y, si esta escogida, sus puntos. */
	protected void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor)
	{
		Color frente = pintor.getForeground();
		Color c = crearColor(pintor.getDevice(), aColor ? color : null);
		int estilo = pintor.getLineStyle(), grosor = pintor.getLineWidth();
		pintor.setForeground(c);
		if (isSobrepasado() && !isEscogido())
			pintor.setLineWidth(2);
		setContinuidadDelTrazo(pintor);
		Punto p1I = new Punto(), p1F = new Punto(), p2I = new Punto(), p2F = new Punto(), pII = new Punto(), pIF = new Punto();
		if (estaMedioAtado())
			dibujarArcoPorConectar(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		else if (estaAtado())
			dibujarArcoConectado(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		pintor.setLineStyle(estilo);
		pintor.setLineWidth(grosor);
		dibujarTerminales(pintor, aColor, p1I, p1F, p2I, p2F);
		dibujarCentral(pintor, aColor, pII, pIF);
		if (estaAtado())
			implementadorDeRecta.pintarPuntosDeEscogencia(pintor);
		pintor.setForeground(frente);
		c.dispose();
	}

	/** Dibuja la recta mientras el final sigue al raton y devuelve sus tramos extremos y central. */
	public void dibujarArcoPorConectar(IPizarra pizarra, GC pintor, Punto p1I, Punto p1F, Punto p2I, Punto p2F, Punto pII,
		Punto pIF)
	{
		dibujarRecta(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
	}

	public void dibujarArcoConectado(IPizarra pizarra, GC pintor, Punto p1I, Punto p1F, Punto p2I, Punto p2F, Punto pII,
		Punto pIF)
	{
		dibujarRecta(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
	}

	/** p1I->p1F: tramo que llega al punto inicial; p2I->p2F: al final; pII->pIF: el tramo central. */
	private void dibujarRecta(IPizarra pizarra, GC pintor, Punto p1I, Punto p1F, Punto p2I, Punto p2F, Punto pII, Punto pIF)
	{
		sincronizarPuntos();
		implementadorDeRecta.dibujar(pizarra, pintor);
		Punto pre = implementadorDeRecta.getPuntoPreInicial(), preF = implementadorDeRecta.getPuntoPreFinal();
		copiar(p1I, pre != null ? pre : puntoFinal);
		copiar(p1F, puntoInicial);
		copiar(p2I, preF != null ? preF : puntoInicial);
		copiar(p2F, puntoFinal);
		implementadorDeRecta.getPuntosIntermedios(pII, pIF);
	}

	private static void copiar(Punto a, Punto b)
	{
		a.x = b.x;
		a.y = b.y;
	}

	protected void dibujarTerminales(GC pintor, boolean aColor, Punto p1I, Punto p1F, Punto p2I, Punto p2F)
	{
		if (nodoFuente == null)
			return;
		if (terminalInicial != null && nodoObjetivo != null)
		{
			terminalInicial.setPosicion(puntoInicial);
			terminalInicial.darVectorDeGiro(p1I, p1F);
			terminalInicial.dibujar(pintor, null, aColor, null);
		}
		if (terminalFinal != null)
		{
			terminalFinal.setPosicion(puntoFinal);
			terminalFinal.darVectorDeGiro(p2I, p2F);
			terminalFinal.dibujar(pintor, null, aColor, null);
		}
	}

	protected void dibujarCentral(GC pintor, boolean aColor, Punto pII, Punto pIF)
	{
		if (central == null || !estaAtado())
			return;
		Punto medio = new Punto();
		implementadorDeRecta.hallarPuntoIntermedio(pII, pIF, medio, 0.5f);
		central.setPosicion(medio);
		central.darVectorDeGiro(pII, pIF);
		central.dibujar(pintor, null, aColor, null);
	}

	// ---------- escogencia y raton
	/** Cerca de la linea o sobre alguno de sus textos. */
	public boolean determinarEscogencia(int x, int y)
	{
		if (implementadorDeRecta != null && implementadorDeRecta.estaCerca(x, y))
			return true;
		Vector textos = getLineasDeTextos();
		if (textos != null)
			for (Object t : textos)
				if (t instanceof AGrafo && ((AGrafo) t).isVisible() && ((AGrafo) t).determinarEscogencia(x, y))
					return true;
		return false;
	}

	public void setEscogido(boolean escogido)
	{
		super.setEscogido(escogido);
		if (implementadorDeRecta != null)
			implementadorDeRecta.setEscogido(escogido);
	}

	public void mouseDown(MouseEvent e)
	{
		presionado = true;
		if (implementadorDeRecta == null || !estaAtado())
			return;
		implementadorDeRecta.setContenido(contenido);
		implementadorDeRecta.mouseDown(e);
		setEscogido(determinarEscogencia(e.x, e.y));
	}

	/** Mientras falta el objetivo el final sigue al raton; si esta presionado arrastra el extremo tomado. */
	public void mouseMove(MouseEvent e)
	{
		if (implementadorDeRecta == null)
			return;
		if (estaMedioAtado())
		{
			implementadorDeRecta.getPuntoFinal().x = e.x;
			implementadorDeRecta.getPuntoFinal().y = e.y;
		}
		else if (presionado)
			implementadorDeRecta.mouseMove(e);
		setSobrepasado(estaAtado() && determinarEscogencia(e.x, e.y));
	}

	public void mouseUp(MouseEvent e)
	{
		presionado = false;
		if (implementadorDeRecta != null && estaAtado())
			implementadorDeRecta.mouseUp(e);
	}

	public void mouseDoubleClick(MouseEvent e)
	{
	}

	/** Menu por defecto de un arco (propiedades, borrar). */
	public void presentarMenu(Object arco, Menu menu, MouseEvent e)
	{
		FabricaDeMenuDeArco.llenarMenu(this, menu, e);
	}

	/** Los textos (ATexto) que el arco dibuja; las subclases los dan. */
	public Vector getLineasDeTextos()
	{
		return new Vector();
	}

	public Arco getMensajeContenedor()
	{
		return null;
	}

	/** Copia suelta del arco (sin sus nodos): copia profunda por serializacion o, si no se puede, superficial. */
	public Arco getCopia()
	{
		final INodo f = nodoFuente, o = nodoObjetivo;
		Arco copia;
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream salida = new ObjectOutputStream(bytes)
			{
				{
					enableReplaceObject(true);
				}

				protected Object replaceObject(Object obj)
				{
					return obj == f || obj == o ? null : obj;
				}
			};
			salida.writeObject(this);
			salida.close();
			copia = (Arco) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		}
		catch (IOException | ClassNotFoundException | RuntimeException ex)
		{
			try
			{
				copia = (Arco) clone();
			}
			catch (CloneNotSupportedException imposible)
			{
				throw new IllegalStateException(imposible);
			}
			copia.puntoInicial = ARecta.punto(puntoInicial.x, puntoInicial.y);
			copia.puntoFinal = ARecta.punto(puntoFinal.x, puntoFinal.y);
			copia.implementadorDeRecta = null;
			copia.implementadorDeRecta = copia.crearRecta(implementadorDeRecta.getClass().getSimpleName());
			copia.implementadorDeRecta.setMovimientoLibre(implementadorDeRecta.isMovimientoLibre());
			copia.implementadorDeRecta.setTipoDeMovimientoLibre(implementadorDeRecta.getTipoDeMovimientoLibre());
			copia.implementadorDeRecta.setTipoDeConexionLibre(implementadorDeRecta.getTipoDeConexionLibre());
			copia.implementadorDeRecta.setOffsetPuntoInicial(copiaDe(implementadorDeRecta.getOffsetPuntoInicial()));
			copia.implementadorDeRecta.setOffsetPuntoFinal(copiaDe(implementadorDeRecta.getOffsetPuntoFinal()));
		}
		copia.iconos = iconos;
		copia.nodoFuente = copia.nodoObjetivo = null;
		copia.implementadorDeRecta.asignarNodos(null, null);
		copia.sincronizarPuntos();
		copia.liberado = false;
		copia.setEscogido(false);
		return copia;
	}

	private static Punto copiaDe(Punto p)
	{
		return p == null ? null : ARecta.punto(p.x, p.y);
	}

}
