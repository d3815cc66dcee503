// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.ARedimensionador;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.fGrafico.logica.patrones.fabricas.menus.FabricaDeMenuDeArco;
import com.fGrafico.logica.patrones.momento.MomentoDePizarra;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.uml.IMensaje;
import com.gui.logica.api.uml.IObjeto;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.api.uml.TFabricaDePeriferico;
import com.gui.logica.api.uml.TFragmentoCombinado;
import com.gui.logica.componentes.gestorDeSatelites.GestorDeSatelites;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.repositorio.entidades.TPizarra;
import com.patrones.gof.mediador.IColega;
import com.patrones.gof.prototipo.ICopiable;

import fGrafico.IAnidador;
import fGrafico.IArrastrable;
import fGrafico.IContenedorDePartesPerifericas;
import fGrafico.IFabricador;
import fGrafico.INodo;
import fGrafico.IPizarra;

/**
 * La pizarra de un diagrama: guarda sus nodos y arcos (los de primer nivel; los anidados estan en la
 * Pizarrita de su contenedor, con coordenadas relativas a ella), los pinta en su Canvas y atiende el raton
 * (escogencia, arrastre, creacion con el comando armado, dialogo, menu, borrado).
 * Una Pizarrita tiene tambien una Pizarra sin Canvas para sus nodos: esa usa el Canvas de la principal.
 */
public class Pizarra implements IPizarra, IColega
{
	public Canvas canvas;
	/** El ultimo menu contextual que la pizarra lleno (para quien lo quiera ver sin abrirlo). */
	public Menu ultimoMenu;
	public int alto_de_fuente = 14;
	private TPizarra tpizarra;
	private List<Nodo> nodos;
	private List<Arco> arcos;
	private MarcoGrafico marco;
	private Object director;
	private Pizarra principal;
	private Pizarrita pizarritaContenedora;
	private String nombreDelDiagrama = "", rutaDelPaquete = "";
	private IOperacion operacion;
	private boolean presentable = true, shift;
	// comando armado y trabajo del raton en curso
	private ComandoDeCreacion comando;
	private Runnable alDesarmar;
	private Nodo nodoPresionado, fuenteDelArco;
	private Arco arcoEnCurso;
	private MouseEvent eventoDePresion;
	private AdaptadorAtable reglaEnCurso;
	private ARedimensionador redimensionando;
	private int ultimoX, ultimoY, actualX, actualY;
	private boolean arrastrando;

	/** Pizarra sin Canvas (la de una Pizarrita, o una leida de un archivo). */
	public Pizarra(Object propietario, TPizarra tpizarra)
	{
		this.tpizarra = tpizarra == null ? new TPizarra() : tpizarra;
		nodos = this.tpizarra.nodos;
		arcos = this.tpizarra.arcos;
		if (propietario instanceof Pizarrita)
			pizarritaContenedora = (Pizarrita) propietario;
	}

	public Pizarra()
	{
		this(null, null);
	}

	/** La pizarra principal de un diagrama, con su Canvas en el padre dado. */
	public Pizarra(MarcoGrafico marco, Object director, Composite padre, TPizarra tpizarra)
	{
		this(null, tpizarra);
		this.marco = marco;
		this.director = director;
		canvas = new Canvas(padre, SWT.DOUBLE_BUFFERED | SWT.BORDER);
		canvas.setBackground(padre.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		canvas.setData("pizarra", this);
		canvas.addPaintListener(e -> pintar(e.gc));
		canvas.addMouseListener(new MouseListener()
		{
			public void mouseDown(MouseEvent e)
			{
				presionar(e);
			}

			public void mouseUp(MouseEvent e)
			{
				soltar(e);
			}

			public void mouseDoubleClick(MouseEvent e)
			{
				dobleClic(e);
			}
		});
		canvas.addMouseMoveListener(this::mover);
		canvas.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				shift = e.keyCode == SWT.SHIFT || (e.stateMask & SWT.SHIFT) != 0;
				if (e.keyCode == SWT.DEL || e.keyCode == SWT.BS)
					borrarEscogidos();
				else if (e.keyCode == SWT.ESC)
					desarmar();
			}

			public void keyReleased(KeyEvent e)
			{
				if (e.keyCode == SWT.SHIFT)
					shift = false;
			}
		});
	}

	// ------------------------------------------------------------------ enlaces entre pizarras
	/** La pizarra con Canvas en la que se presenta esta (ella misma si es la principal). */
	public Pizarra getPrincipal()
	{
		return principal == null || principal == this ? this : principal.getPrincipal();
	}

	/** Liga esta pizarra (la de una Pizarrita) a la principal en la que se pinta; la de un diagrama se queda con su Canvas. */
	public void setPrincipal(Pizarra p)
	{
		if (p == null || p == this || marco != null)
			return;
		principal = p.getPrincipal();
		if (principal == this)
			principal = null;
		else
			canvas = principal.canvas;
	}

	public MarcoGrafico getMarcoGrafico()
	{
		return getPrincipal().marco;
	}

	public Object getDirectorDeArtefactos()
	{
		return getPrincipal().director;
	}

	public Composite getComposite()
	{
		return getPrincipal().canvas;
	}

	public void setPizarritaContenedora(Pizarrita p)
	{
		pizarritaContenedora = p;
	}

	// ------------------------------------------------------------------ contenido
	public List<Nodo> getNodos()
	{
		return nodos;
	}

	public List<Arco> getArcos()
	{
		return arcos;
	}

	@SuppressWarnings("unchecked")
	public void setNodos(List nodos)
	{
		this.nodos = nodos == null ? new ArrayList<Nodo>() : nodos;
		tpizarra.nodos = this.nodos;
	}

	@SuppressWarnings("unchecked")
	public void setArcos(Object arcos)
	{
		this.arcos = arcos == null ? new ArrayList<Arco>() : (List<Arco>) arcos;
		tpizarra.arcos = this.arcos;
	}

	public Object obtenerTPizarra()
	{
		return tpizarra;
	}

	/** Carga nodos y arcos hechos por codigo (patrones, libretos) en esta pizarra. */
	public void carguePatronesYLibretos(List<Nodo> nuevosNodos, List<Arco> nuevosArcos)
	{
		if (nuevosNodos != null)
			for (Nodo n : nuevosNodos)
				adicionarNodo(n, null);
		if (nuevosArcos != null)
			for (Arco a : nuevosArcos)
				if (!tieneElArco(a))
					arcos.add(a);
		cambiado();
	}

	/** Una foto de la pizarra: copia de sus nodos (y arcos) en una sola pasada, que guarda sus referencias entre si; comparte lo no serializable. */
	@SuppressWarnings("unchecked")
	public MomentoDePizarra crearMomento(boolean conArcos)
	{
		List<?> copia = (List<?>) ICopiable.copiar(List.of(new ArrayList<Nodo>(nodos), new ArrayList<Arco>(conArcos ? arcos : List.of())), objeto -> false);
		return new MomentoDePizarra((List<Nodo>) copia.get(0), (List<Arco>) copia.get(1));
	}

	public MomentoDePizarra crearMomento()
	{
		return crearMomento(true);
	}

	/** El contenedor (Pizarrita) visible de un grafo, o null si no anida nada. */
	public static Pizarrita contenedorDe(AGrafo g)
	{
		Pizarrita p = g instanceof Pizarrita ? (Pizarrita) g : g instanceof IAnidador ? ((IAnidador) g).getContenedor() : null;
		return p != null && p.isVisible() ? p : null;
	}

	private static Pizarrita contenedorDe(Nodo n)
	{
		return contenedorDe(n.getGrafo());
	}

	/** Pone un nodo en esta pizarra (contenedor null) o dentro del contenedor dado, ligandolo a el. */
	public void adicionarNodo(Nodo nodo, Pizarrita contenedor)
	{
		Pizarra destino = contenedor == null ? this : contenedor.getPizarra();
		AElementoVisual ev = contenedor == null ? destino.pizarritaContenedora : contenedor;
		nodo.setElementoVisualEnElQueEstaContenido(ev);
		nodo.getGrafo().setElementoVisualEnElQueEstaContenido(ev);
		nodo.getGrafo().setPizarra(getPrincipal());
		Pizarrita propio = contenedorDe(nodo);
		if (propio == null && nodo.getGrafo() instanceof IAnidador)
			propio = ((IAnidador) nodo.getGrafo()).getContenedor();
		if (propio != null)
			propio.getPizarra().setPrincipal(this);
		if (!destino.nodos.contains(nodo))
			destino.nodos.add(nodo);
	}

	public boolean tieneElGrafo(AGrafo grafo)
	{
		return getNodoDelElementoVisualDado(grafo, null) != null;
	}

	private boolean tieneElArco(Arco a)
	{
		return listaDeArcosCon(a, nodos, arcos) != null;
	}

	/** La lista de arcos (de esta pizarra o de un contenedor anidado) que tiene el arco, o null. */
	private static List<Arco> listaDeArcosCon(Arco a, List<Nodo> lNodos, List<Arco> lArcos)
	{
		if (lArcos.contains(a))
			return lArcos;
		for (Nodo n : lNodos)
		{
			Pizarrita p = contenedorDe(n);
			List<Arco> l = p == null ? null : listaDeArcosCon(a, p.getNodos(), p.getArcos());
			if (l != null)
				return l;
		}
		return null;
	}

	/** El nodo (de cualquier nivel) cuyo grafo es el dado. */
	public Nodo getNodoDelElementoVisualDado(ADibujo grafo, Object ignorado)
	{
		return buscarNodo(nodos, (AGrafo) grafo);
	}

	public Nodo getNodoDelElementoVisualDado(AGrafo grafo, Object ignorado)
	{
		return buscarNodo(nodos, grafo);
	}

	private static Nodo buscarNodo(List<Nodo> lista, AGrafo grafo)
	{
		for (Nodo n : lista)
		{
			if (n == grafo || n.getGrafo() == grafo)
				return n;
			Pizarrita p = contenedorDe(n);
			Nodo encontrado = p == null ? null : buscarNodo(p.getNodos(), grafo);
			if (encontrado != null)
				return encontrado;
		}
		return null;
	}

	/** La lista de nodos (de esta pizarra o de un contenedor) que tiene el nodo, o null. */
	private static List<Nodo> listaCon(Nodo nodo, List<Nodo> lista)
	{
		if (lista.contains(nodo))
			return lista;
		for (Nodo n : lista)
		{
			Pizarrita p = contenedorDe(n);
			List<Nodo> l = p == null ? null : listaCon(nodo, p.getNodos());
			if (l != null)
				return l;
		}
		return null;
	}

	public List<Nodo> getNodosEscogidosPorAdelantado()
	{
		List<Nodo> escogidos = new ArrayList<Nodo>();
		for (Nodo n : nodos)
			if (n.isEscogido())
				escogidos.add(n);
		return escogidos;
	}

	public List<Arco> getArcosEscogidosPorAdelantado()
	{
		List<Arco> escogidos = new ArrayList<Arco>();
		for (Arco a : arcos)
			if (a.isEscogido())
				escogidos.add(a);
		return escogidos;
	}

	/** Los grafos escogidos que son focos (de un diagrama de secuencia). */
	public List getFocosEscogidosPorAdelantado()
	{
		List<AGrafo> focos = new ArrayList<AGrafo>();
		for (Nodo n : nodos)
			if (n.isEscogido() && n.getGrafo().getClass().getSimpleName().startsWith("Foco"))
				focos.add(n.getGrafo());
		return focos;
	}

	/** Si hay un adicionador de sentencias (IAdicionadorDeSentencia) escogido bajo el raton. */
	public boolean tieneAdiciondoresDeSenteniasEscogidos(MouseEvent e)
	{
		for (Nodo n : nodos)
			if (n.getGrafo() instanceof com.gui.logica.api.uml_e.IAdicionadorDeSentencia && n.isEscogido() && n.determinarEscogencia(e))
				return true;
		return false;
	}

	// ------------------------------------------------------------------ borrado
	public void borrarNodo(Nodo nodo)
	{
		List<Nodo> lista = listaCon(nodo, nodos);
		if (lista == null)
			return;
		lista.remove(nodo);
		for (Arco a : new ArrayList<Arco>(nodo.getObservadores()))
			borrarArco(a);
		if (nodo.getGrafo() instanceof IContenedorDePartesPerifericas) // y sus perifericos, con sus arcos
			((IContenedorDePartesPerifericas) nodo.getGrafo()).borrarNodosContenidos(this);
		nodo.setBorrado(true);
		nodo.notificar(this);
		cambiado();
	}

	public void borrarNodo(INodo nodo, Object ignorado)
	{
		if (nodo instanceof Nodo)
			borrarNodo((Nodo) nodo);
	}

	/** Quita un nodo cuya creacion se cancelo (en su dialogo). */
	public void borrarNodoCancelado(Nodo nodo)
	{
		if (nodo != null)
			borrarNodo(nodo);
	}

	public void borrarArco(Arco arco)
	{
		List<Arco> lista = listaDeArcosCon(arco, nodos, arcos);
		if (lista != null)
			lista.remove(arco);
		for (INodo n : new INodo[] { arco.getNodoFuente(), arco.getNodoObjetivo() })
			if (n instanceof Nodo)
				((Nodo) n).desatar(arco);
		arco.liberar();
		cambiado();
	}

	private void borrarEscogidos()
	{
		borrarEscogidos(nodos, arcos);
		actualizar();
	}

	private void borrarEscogidos(List<Nodo> lNodos, List<Arco> lArcos)
	{
		for (Arco a : new ArrayList<Arco>(lArcos))
			if (a.isEscogido())
				borrarArco(a);
		for (Nodo n : new ArrayList<Nodo>(lNodos))
		{
			if (n.isEscogido())
				borrarNodo(n);
			else
			{
				if (n.getGrafo() instanceof IContenedorDePartesPerifericas) // los perifericos escogidos de una parte
					((IContenedorDePartesPerifericas) n.getGrafo()).borrar(this);
				if (contenedorDe(n) != null)
					borrarEscogidos(contenedorDe(n).getNodos(), contenedorDe(n).getArcos());
			}
		}
	}

	// ------------------------------------------------------------------ presentacion
	public void actualizar()
	{
		Composite c = getComposite();
		if (c != null && !c.isDisposed())
			c.redraw();
	}

	public void presentar()
	{
		presentable = true;
		actualizar();
	}

	/** Pinta ya en una imagen fuera de pantalla (asi los grafos calculan su tamano al dibujarse) y luego repinta. */
	public void actualizarEnBuffer()
	{
		Composite c = getComposite();
		if (c != null && !c.isDisposed() && getPrincipal() == this)
		{
			org.eclipse.swt.graphics.Image imagen = new org.eclipse.swt.graphics.Image(c.getDisplay(), 1, 1);
			GC gc = new GC(imagen);
			try
			{
				pintar(gc);
			}
			finally
			{
				gc.dispose();
				imagen.dispose();
			}
		}
		actualizar();
	}

	public void setearANoPresentable()
	{
		presentable = false;
	}

	public boolean isPresentable()
	{
		return presentable;
	}

	public void cambiado()
	{
		actualizar();
	}

	/** Los objetos de los diagramas de interaccion se repintan cuando cambia una clase. */
	public static void actualizazarPosiblesObjetosAClases()
	{
		for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos())
			if (mt.getMarcoGrafico() != null && mt.getMarcoGrafico().pizarra != null)
				mt.getMarcoGrafico().pizarra.actualizar();
	}

	private void pintar(GC gc)
	{
		presentable = true;
		gc.setAntialias(SWT.ON);
		gc.setTextAntialias(SWT.ON);
		for (Nodo n : new ArrayList<Nodo>(nodos)) // los fragmentos van debajo de lo que enmarcan
			if (enmarca(n))
				n.dibujar(gc, this, true, null);
		for (Arco a : new ArrayList<Arco>(arcos))
			if (!llegaAdentro(a))
				a.dibujar(gc, this, true, null);
		for (Nodo n : new ArrayList<Nodo>(nodos))
			if (!enmarca(n))
				n.dibujar(gc, this, true, null);
		for (Arco a : new ArrayList<Arco>(arcos)) // los que llegan a un nodo anidado, sobre su contenedor
			if (llegaAdentro(a))
				a.dibujar(gc, this, true, null);
		if (arcoEnCurso != null)
		{
			gc.setLineStyle(SWT.LINE_DASH);
			gc.drawLine(ultimoX, ultimoY, actualX, actualY);
			gc.setLineStyle(SWT.LINE_SOLID);
		}
	}

	// ------------------------------------------------------------------ comando de creacion
	/** Arma el comando: el proximo clic en la pizarra crea con el. alDesarmar se corre al soltarlo. */
	public void armar(ComandoDeCreacion comando, Runnable alDesarmar)
	{
		desarmar();
		this.comando = comando;
		this.alDesarmar = alDesarmar;
		if (canvas != null && !canvas.isDisposed())
			canvas.setCursor(canvas.getDisplay().getSystemCursor(SWT.CURSOR_CROSS));
	}

	public void desarmar()
	{
		comando = null;
		if (alDesarmar != null)
			alDesarmar.run();
		alDesarmar = null;
		if (canvas != null && !canvas.isDisposed())
			canvas.setCursor(null);
	}

	public ComandoDeCreacion getComando()
	{
		return comando;
	}

	public boolean estaCreando()
	{
		return comando != null;
	}

	public IFabricador getFabrica()
	{
		return comando == null ? null : comando.getFabricador();
	}

	public boolean estaLaTeclaSHIFTpresionada()
	{
		return getPrincipal().shift;
	}

	public boolean estaAtandoseUnArco()
	{
		return getPrincipal().arcoEnCurso != null;
	}

	public boolean isAtandoUnArco()
	{
		return estaAtandoseUnArco();
	}

	public boolean elArcoQueEstaAtandoEsUnMensje()
	{
		Arco a = getPrincipal().arcoEnCurso;
		return a != null && a.getClass().getSimpleName().startsWith("Mensaje");
	}

	/** Si el arco que se esta atando podria llegar a este grafo, segun su regla. */
	public boolean puedeElArcoAtarseAEsteGrafo(AGrafo grafo)
	{
		Pizarra p = getPrincipal();
		if (p.arcoEnCurso == null)
			return false;
		if (p.reglaEnCurso == null)
			return true;
		Nodo n = getNodoDelElementoVisualDado(grafo, null);
		return p.reglaEnCurso.isAtableAlNodoObjetivo(n != null ? n : (INodo) (grafo instanceof INodo ? grafo : null));
	}

	/**
	 * El nodo de arriba bajo el punto (una parte tambien sobre lo que de sus perifericos queda fuera de ella); un
	 * fragmento combinado, que enmarca lo que cubre, solo si no hay otro nodo.
	 */
	private static Nodo nodoEn(List<Nodo> lista, MouseEvent e)
	{
		Nodo marco = null;
		for (int i = lista.size() - 1; i >= 0; i--)
		{
			Nodo n = lista.get(i);
			if (n.isVisible() && (n.determinarEscogencia(e) || perifericoBajo(Collections.singletonList(n), e) != null))
				if (!enmarca(n))
					return n;
				else if (marco == null)
					marco = n;
		}
		return marco;
	}

	/**
	 * El nodo de esta pizarra bajo el punto; no, si bajo el punto esta un arco (o su etiqueta) que se pinta sobre el:
	 * cualquiera sobre un fragmento, uno que llega adentro sobre su contenedor.
	 */
	private Nodo nodoEn(MouseEvent e)
	{
		Nodo n = nodoEn(nodos, e);
		Arco a = n == null ? null : arcoEn(e);
		return a != null && (enmarca(n) || llegaAdentro(a)) ? null : n;
	}

	private static boolean enmarca(Nodo n)
	{
		return n.getGrafo() instanceof TFragmentoCombinado;
	}

	/** Si el arco llega a un nodo que esta dentro de un contenedor: se pinta despues de los nodos. */
	private static boolean llegaAdentro(Arco a)
	{
		for (INodo n : new INodo[] { a.getNodoFuente(), a.getNodoObjetivo() })
			if (n != null && n.getGrafo() != null && n.getGrafo().getElementoVisualEnElQueEstaContenido() instanceof Pizarrita)
				return true;
		return false;
	}

	private Arco arcoEn(MouseEvent e)
	{
		for (int i = arcos.size() - 1; i >= 0; i--)
			if (arcos.get(i).determinarEscogencia(e))
				return arcos.get(i);
		return null;
	}

	/** El nodo mas profundo (dentro de contenedores) bajo el punto, o null. */
	private Nodo nodoBajo(MouseEvent e)
	{
		return nodoBajo(nodos, e);
	}

	private static Nodo nodoBajo(List<Nodo> lista, MouseEvent e)
	{
		Nodo n = nodoEn(lista, e);
		Pizarrita p = n == null ? null : contenedorDe(n);
		if (p == null)
			return n;
		int x = e.x, y = e.y;
		e.x -= p.getPosicionX();
		e.y -= p.getPosicionY();
		Nodo dentro = nodoBajo(p.getNodos(), e);
		e.x = x;
		e.y = y;
		return dentro != null ? dentro : n;
	}

	/**
	 * El contenedor mas profundo, bajo el punto, cuya regla acepta el grafo (se apunta al grafo que lo tiene, no
	 * solo a su area); deja en xy el punto en las coordenadas del contenedor (no negativas).
	 */
	private Pizarrita contenedorQueAcepta(List<Nodo> lista, AGrafo grafo, int x, int y, int[] xy)
	{
		for (int i = lista.size() - 1; i >= 0; i--)
		{
			Nodo n = lista.get(i);
			Pizarrita p = contenedorDe(n);
			if (p == null || n.getGrafo() == grafo || !n.isVisible() || !n.determinarEscogencia(x, y))
				continue;
			int lx = x - p.getPosicionX(), ly = y - p.getPosicionY();
			Pizarrita masAdentro = contenedorQueAcepta(p.getNodos(), grafo, lx, ly, xy);
			if (masAdentro != null)
				return masAdentro;
			if (p.puedeContener(grafo))
			{
				xy[0] = Math.max(0, lx);
				xy[1] = Math.max(0, ly);
				return p;
			}
		}
		return null;
	}

	private void deseleccionar(List<Nodo> lNodos, List<Arco> lArcos)
	{
		for (Arco a : lArcos)
			a.setEscogido(false);
		for (Nodo n : lNodos)
		{
			n.setEscogido(false);
			if (n.getGrafo() instanceof IContenedorDePartesPerifericas) // y los perifericos (puertos, pines) de una parte
				for (Nodo periferico : ((IContenedorDePartesPerifericas) n.getGrafo()).getPerifericos())
					periferico.setEscogido(false);
			Pizarrita p = contenedorDe(n);
			if (p != null)
				deseleccionar(p.getNodos(), p.getArcos());
		}
	}

	// ------------------------------------------------------------------ raton
	private void presionar(MouseEvent e)
	{
		canvas.setFocus();
		shift = (e.stateMask & SWT.SHIFT) != 0;
		if (e.button == 3)
		{
			presentarMenuContextual(e);
			return;
		}
		if (e.button != 1)
			return;
		redimensionando = null;
		for (int i = nodos.size() - 1; comando == null && redimensionando == null && i >= 0; i--)
			if ((redimensionando = senalBajo(nodos.get(i), e)) != null)
				nodoPresionado = nodos.get(i);
		if (redimensionando != null)
		{
			ultimoX = e.x;
			ultimoY = e.y;
			return;
		}
		if (GestorDeSatelites.atenderMouseDown(e, this) || FabricaDeAArtefacto.Barra.atenderMouseDown(e, getPrincipal()))
		{
			actualizar();
			return;
		}
		if (comando != null)
		{
			crearConElComando(e);
			actualizar();
			return;
		}
		deseleccionar(nodos, arcos);
		Nodo n = nodoEn(e);
		nodoPresionado = n;
		ultimoX = e.x;
		ultimoY = e.y;
		arrastrando = false;
		if (n != null)
		{
			n.setEscogido(true);
			n.mouseDown(e);
		}
		else
		{
			Arco a = arcoEn(e);
			if (a != null)
			{
				a.setEscogido(true);
				a.mouseDown(e);
			}
		}
		actualizar();
	}

	/** Mueve el nodo escogido por (dx, dy) si es movible y dice si lo movio (lo usa tambien Pizarrita). */
	static boolean arrastrarNodo(Nodo nodo, int dx, int dy)
	{
		AGrafo g = nodo.getGrafo();
		if (!nodo.isEscogido() || dx == 0 && dy == 0 || !g.isMovible())
			return false;
		// arrastrar(x, y, pizarra) de un IArrastrable solo avisa (Actividad y Estado no hacen nada): se mueve aqui
		nodo.setPosicionX(nodo.getPosicionX() + dx);
		nodo.setPosicionY(nodo.getPosicionY() + dy);
		if (g instanceof IArrastrable && g instanceof ADibujo)
			((ADibujo) g).setArrastrado(true);
		return true;
	}

	/** La senal de redimensionamiento del nodo, si esta escogido, bajo el punto, o null. */
	private static ARedimensionador senalBajo(Nodo n, MouseEvent e)
	{
		AGrafo g = n.getGrafo();
		ARedimensionador r = g instanceof ADibujo ? ((ADibujo) g).redimensionador : g instanceof Pizarrita ? ((Pizarrita) g).redimensionador : null;
		return r == null || !n.isEscogido() ? null : r.escoger(e.x, e.y, g.getPosicionX(), g.getPosicionY(), g.getAncho(), g.getAlto());
	}

	private void mover(MouseEvent e)
	{
		actualX = e.x;
		actualY = e.y;
		GestorDeSatelites.atenderMouseMove(e, this);
		if (redimensionando != null && (e.stateMask & SWT.BUTTON1) != 0)
		{
			redimensionando.redimensionar(nodoPresionado.getGrafo(), e.x - ultimoX, e.y - ultimoY);
			ultimoX = e.x;
			ultimoY = e.y;
		}
		else if (nodoPresionado != null && (e.stateMask & SWT.BUTTON1) != 0)
		{
			arrastrando |= arrastrarNodo(nodoPresionado, e.x - ultimoX, e.y - ultimoY);
			if (nodoPresionado.getGrafo() instanceof IContenedorDePartesPerifericas // y el periferico escogido, que su parte pinta sobre su borde
				&& ((IContenedorDePartesPerifericas) nodoPresionado.getGrafo()).tieneNodoEscogido())
				arrastrarNodo((Nodo) ((IContenedorDePartesPerifericas) nodoPresionado.getGrafo()).getNodoEscogido(), e.x - ultimoX, e.y - ultimoY);
			ultimoX = e.x;
			ultimoY = e.y;
			nodoPresionado.mouseMove(e);
		}
		else if (arcoEnCurso != null)
		{
			// atando un arco: los posibles objetivos se iluminan al pasar; la fuente (y las activaciones de los
			// mensajes, que van en las lineas de vida) guardan lo que se escogio al presionar, p.ej. el marco de adicion
			for (Nodo n : new ArrayList<Nodo>(nodos))
				if (n != fuenteDelArco)
					n.mouseMove(e);
		}
		else
		{
			for (Nodo n : new ArrayList<Nodo>(nodos))
				n.mouseMove(e);
			for (Arco a : new ArrayList<Arco>(arcos))
				a.mouseMove(e);
		}
		actualizar();
	}

	private void soltar(MouseEvent e)
	{
		if (e.button != 1)
			return;
		GestorDeSatelites.atenderMouseUp(e, this);
		FabricaDeAArtefacto.Barra.atenderMouseUp(e);
		if (arcoEnCurso != null)
		{
			terminarArco(e);
			actualizar();
			return;
		}
		if (nodoPresionado != null)
		{
			nodoPresionado.mouseUp(e);
			if (nodoPresionado.getGrafo() instanceof IArrastrable && nodoPresionado.getGrafo() instanceof ADibujo)
				((ADibujo) nodoPresionado.getGrafo()).setArrastrado(false);
			if (arrastrando && nodoPresionado.isEscogido())
				anidarAlSoltar(nodoPresionado);
		}
		for (Arco a : new ArrayList<Arco>(arcos))
			if (a.isEscogido())
				a.mouseUp(e);
		nodoPresionado = null;
		redimensionando = null;
		arrastrando = false;
		actualizar();
	}

	/** Un nodo de primer nivel soltado sobre un contenedor que lo acepta pasa a estar dentro de el. */
	private void anidarAlSoltar(Nodo nodo)
	{
		AGrafo g = nodo.getGrafo();
		int[] xy = new int[2];
		int cx = g.getPosicionX() + g.getAncho() / 2, cy = g.getPosicionY() + g.getAlto() / 2;
		Pizarrita p = contenedorQueAcepta(nodos, g, cx, cy, xy);
		if (p == null || !nodos.contains(nodo))
			return;
		nodos.remove(nodo);
		nodo.setPosicionX(Math.max(0, xy[0] - g.getAncho() / 2));
		nodo.setPosicionY(Math.max(0, xy[1] - g.getAlto() / 2));
		adicionarNodo(nodo, p);
		cambiado();
	}

	/** Saca un nodo de su contenedor y lo deja en esta pizarra, en las mismas coordenadas de pantalla. */
	public void desanidar(Nodo nodo, Pizarrita de)
	{
		int ox = de.getPosicionXRelativaHastaELContenedor(null, null), oy = de.getPosicionYRelativaHastaELContenedor(null, null);
		de.getNodos().remove(nodo);
		nodo.setPosicionX(nodo.getPosicionX() + ox);
		nodo.setPosicionY(nodo.getPosicionY() + oy);
		getPrincipal().adicionarNodo(nodo, null);
		cambiado();
	}

	private static boolean tieneTrazador(AGrafo g)
	{
		return g instanceof IContenedorDeTrazadorRastreador && ((IContenedorDeTrazadorRastreador) g).getTrazadorRastreador() != null;
	}

	private void dobleClic(MouseEvent e)
	{
		Nodo n = nodoEn(e);
		if (n != null)
		{
			n.mouseDoubleClick(e);
			Nodo profundo = nodoBajo(e);
			AGrafo activacion = null; // una activacion de la linea de vida atiende su doble clic (expande o retrae)
			for (IAdicionadorDeSentencia a : activacionesDe(profundo))
				if (activacion == null && ((AGrafo) a).determinarEscogencia(e))
					activacion = (AGrafo) a;
			if (activacion != null)
				activacion.mouseDoubleClick(e);
			// un doble clic sobre una linea editable la edita en su lugar; sobre un elemento con trazador, este abre
			// su diagrama (en su mouseDoubleClick); sobre un periferico escogido de una parte, el dialogo de este;
			// si no, el del elemento
			else if (!LineaDeTexto.hayEdicionEnCurso() && !tieneTrazador(profundo.getGrafo()))
			{
				Nodo dialogable = profundo.getGrafo() instanceof IContenedorDePartesPerifericas
					&& ((IContenedorDePartesPerifericas) profundo.getGrafo()).tieneNodoEscogido()
						? (Nodo) ((IContenedorDePartesPerifericas) profundo.getGrafo()).getNodoEscogido() : profundo;
				dialogable.getGrafo().presentarDialogo(this, dialogable, -1);
			}
			n.mouseUp(e); // la liberacion que sigue no le llega (la toma el dialogo o el editor, y no queda nodo presionado)
		}
		else
		{
			Arco a = arcoEn(e);
			if (a != null)
			{
				a.mouseDoubleClick(e);
				if (!LineaDeTexto.hayEdicionEnCurso())
				{
					a.presentarDialogo(this, a, -1);
					a.mouseUp(e); // el dialogo se llevo la liberacion del boton: sin ella el arco seguiria presionado
				}
			}
		}
		nodoPresionado = null;
		actualizar();
	}

	private void presentarMenuContextual(MouseEvent e)
	{
		Menu menu = new Menu(canvas);
		ultimoMenu = null;
		Nodo n = nodoEn(e);
		deseleccionar(nodos, arcos);
		if (n != null)
		{
			Nodo profundo = nodoBajo(e);
			profundo.setEscogido(true);
			AGrafo.ultimoPresionado = null;
			profundo.mouseDown(e);
			for (Arco a : arcos) // los cuerpos de los mensajes que recibe un objeto van en su linea de vida
				if (a instanceof IMensaje && a.getNodoObjetivo() == profundo && ((IMensaje) a).getFocoObjetivo() != null)
					((IMensaje) a).getFocoObjetivo().getGrafo().mouseDown(e);
			AGrafo parte = AGrafo.ultimoPresionado;
			if (parte instanceof Nodo && parte != profundo.getGrafo() && parte.isEscogido())
				profundo = (Nodo) parte; // una parte interna que el elemento escogio (p.ej. una sentencia de su linea de vida)
			profundo.getGrafo().presentarMenu(profundo, menu, e);
		}
		else
		{
			Arco a = arcoEn(e);
			if (a == null)
			{
				menu.dispose();
				return;
			}
			a.setEscogido(true);
			a.presentarMenu(a, menu, e);
			if (menu.getItemCount() == 0 && !redefineElMenu(a))
			{
				menu.dispose();
				menu = FabricaDeMenuDeArco.crearMenu(a, e);
			}
		}
		actualizar();
		if (ultimoMenu == null || menu != null && !menu.isDisposed() && menu.getItemCount() > 0)
			ultimoMenu = menu;
		if (menu != null && !menu.isDisposed() && menu.getItemCount() > 0)
		{
			menu.setLocation(canvas.toDisplay(e.x, e.y));
			menu.setVisible(true);
		}
	}

	private static boolean redefineElMenu(Arco a)
	{
		try
		{
			return a.getClass().getMethod("presentarMenu", Object.class, Menu.class, MouseEvent.class).getDeclaringClass() != AGrafo.class;
		}
		catch (NoSuchMethodException ex)
		{
			return false;
		}
	}

	// ------------------------------------------------------------------ creacion
	private void crearConElComando(MouseEvent e)
	{
		if (comando.getFabricador() instanceof TFabricaDePeriferico)
		{
			crearPeriferico(e);
			return;
		}
		Object hecho = comando.ejecutar();
		if (hecho instanceof Arco)
		{
			if (hecho instanceof IMensaje) // la presion llega a las activaciones: escoge su marco de adicion
				for (IAdicionadorDeSentencia activacion : activacionesDe(nodoBajo(e)))
					((AGrafo) activacion).mouseDown(e);
			empezarArco((Arco) hecho, e);
		}
		else if (hecho instanceof Nodo)
		{
			Nodo nodo = (Nodo) hecho;
			AGrafo g = nodo.getGrafo();
			int[] xy = { e.x, e.y };
			Pizarrita p = contenedorQueAcepta(nodos, g, e.x, e.y, xy);
			nodo.setPosicionX(xy[0]);
			nodo.setPosicionY(xy[1]);
			adicionarNodo(nodo, p);
			deseleccionar(nodos, arcos);
			nodo.setEscogido(true);
			cambiado();
			if (!shift)
				desarmar();
			g.presentarDialogo(this, nodo, -1); // el dialogo de creacion: su Cancel quita el nodo nuevo
		}
	}

	/** Un periferico (puerto, pin, punto de entrada o salida) solo se crea en una parte que lo lleve, bajo el clic. */
	private void crearPeriferico(MouseEvent e)
	{
		int[] xy = new int[2];
		IContenedorDePartesPerifericas portador = portadorBajo(nodos, e.x, e.y, xy);
		Object hecho = portador == null ? null : comando.ejecutar();
		if (!(hecho instanceof Nodo))
			return;
		int x = e.x, y = e.y;
		e.x = xy[0];
		e.y = xy[1];
		try
		{
			portador.adicionarPeriferico((Nodo) hecho, e);
		}
		catch (ClassCastException ex)
		{
			return; // el portador solo lleva perifericos de otra clase (una RegionDeExpansion, arreglos)
		}
		finally
		{
			e.x = x;
			e.y = y;
		}
		((Nodo) hecho).getGrafo().setPizarra(getPrincipal());
		cambiado();
		if (!shift)
			desarmar();
		((Nodo) hecho).getGrafo().presentarDialogo(this, hecho, -1);
	}

	/** La parte mas profunda bajo el punto, si lleva perifericos; deja en xy el punto en sus coordenadas. */
	private static IContenedorDePartesPerifericas portadorBajo(List<Nodo> lista, int x, int y, int[] xy)
	{
		for (int i = lista.size() - 1; i >= 0; i--)
		{
			Nodo n = lista.get(i);
			if (!n.isVisible() || !n.determinarEscogencia(x, y))
				continue;
			Pizarrita p = contenedorDe(n);
			IContenedorDePartesPerifericas dentro = p == null ? null : portadorBajo(p.getNodos(), x - p.getPosicionX(), y - p.getPosicionY(), xy);
			if (dentro == null && n.getGrafo() instanceof IContenedorDePartesPerifericas)
			{
				xy[0] = x;
				xy[1] = y;
				dentro = (IContenedorDePartesPerifericas) n.getGrafo();
			}
			return dentro;
		}
		return null;
	}

	/** Las activaciones de un objeto con linea de vida: sus focos de vida y los cuerpos de los mensajes que recibe. */
	private List<IAdicionadorDeSentencia> activacionesDe(Nodo n)
	{
		List<IAdicionadorDeSentencia> lista = new ArrayList<IAdicionadorDeSentencia>();
		if (n == null || !(n.getGrafo() instanceof IObjeto))
			return lista;
		lista.addAll(((IObjeto) n.getGrafo()).getFocosDeVida());
		for (Arco a : arcos)
			if (a instanceof IMensaje && a.getNodoObjetivo() == n && ((IMensaje) a).getFocoObjetivo() != null
					&& ((IMensaje) a).getFocoObjetivo().getGrafo() instanceof IAdicionadorDeSentencia)
				lista.add((IAdicionadorDeSentencia) ((IMensaje) a).getFocoObjetivo().getGrafo());
		return lista;
	}

	/**
	 * El llamado (foco fuente) de un mensaje que sale de un objeto va a la activacion cuyo marco de adicion se escogio
	 * al presionar, o a una activacion nueva de la linea de vida a esa altura.
	 */
	private void ponerElLlamado(IMensaje mensaje, Nodo fuente, MouseEvent e)
	{
		INodo llamado = mensaje.getFocoFuente();
		if (llamado == null || !(fuente.getGrafo() instanceof IObjeto) || !(llamado.getGrafo() instanceof IAdicionadorDeSentencia)
				|| ((IAdicionadorDeSentencia) llamado.getGrafo()).getAdicionadorContenedor() != null)
			return;
		for (IAdicionadorDeSentencia activacion : activacionesDe(fuente))
			if (activacion.adicionarSentencia((Nodo) llamado, e))
				return;
		((IObjeto) fuente.getGrafo()).adicionarSentenciaEnUnaNuevoFocoDeVida((Nodo) llamado, e);
	}

	private AdaptadorAtable reglaDe(Arco arco)
	{
		if (arco.getRegla() != null)
			return arco.getRegla();
		MarcoGrafico m = getMarcoGrafico();
		return m == null ? null : m.getReglaDelDiagrama();
	}

	/** El nodo bajo el punto para un extremo de arco: el periferico (puerto, pin) de una parte, si lo hay alli. */
	private Nodo extremoBajo(MouseEvent e)
	{
		Nodo periferico = perifericoBajo(nodos, e);
		return periferico != null ? periferico : nodoBajo(e);
	}

	/** Un periferico bajo el punto (coordenadas de la lista) de las partes de la lista o de sus contenedores. */
	private static Nodo perifericoBajo(List<Nodo> lista, MouseEvent e)
	{
		for (Nodo n : lista)
		{
			AGrafo g = n.getGrafo();
			Pizarrita c = contenedorDe(n);
			int x = e.x, y = e.y;
			e.x -= g.getPosicionX();
			e.y -= g.getPosicionY();
			Nodo p = g instanceof IContenedorDePartesPerifericas ? nodoEn(((IContenedorDePartesPerifericas) g).getPerifericos(), e) : null;
			if (p == null && c != null)
			{
				e.x = x - c.getPosicionX();
				e.y = y - c.getPosicionY();
				p = perifericoBajo(c.getNodos(), e);
			}
			e.x = x;
			e.y = y;
			if (p != null)
				return p;
		}
		return null;
	}

	private void empezarArco(Arco arco, MouseEvent e)
	{
		Nodo fuente = extremoBajo(e);
		if (fuente == null)
			return;
		AdaptadorAtable regla = reglaDe(arco);
		if (regla != null)
		{
			regla.setNodoFuente(fuente);
			if (!regla.isAtableAlNodoFuente(fuente))
				return;
		}
		arcoEnCurso = arco;
		fuenteDelArco = fuente;
		eventoDePresion = e;
		reglaEnCurso = regla;
		ultimoX = actualX = e.x;
		ultimoY = actualY = e.y;
	}

	private void terminarArco(MouseEvent e)
	{
		Arco arco = arcoEnCurso;
		Nodo fuente = fuenteDelArco;
		AdaptadorAtable regla = reglaEnCurso;
		MouseEvent presion = eventoDePresion;
		arcoEnCurso = null;
		fuenteDelArco = null;
		reglaEnCurso = null;
		eventoDePresion = null;
		Nodo objetivo = null;
		if (arco.getNodoObjetivo() instanceof Nodo)
		{
			// el arco trae su nodo objetivo (p. ej. una interfaz requerida): va donde se solto
			Nodo traido = (Nodo) arco.getNodoObjetivo();
			traido.setPosicionX(e.x);
			traido.setPosicionY(e.y);
			adicionarNodo(traido, null);
		}
		else
		{
			objetivo = extremoBajo(e);
			if (objetivo == null || (regla != null && !regla.isAtableAlNodoObjetivo(objetivo)))
				return;
			if (regla != null)
				regla.setNodoObjetivo(objetivo);
		}
		if (arco instanceof IMensaje)
			ponerElLlamado((IMensaje) arco, fuente, presion);
		if (atar(arco, fuente, presion, objetivo, e))
		{
			deseleccionar(nodos, arcos);
			arco.setEscogido(true);
			if (!shift)
				desarmar();
		}
		cambiado();
	}

	/**
	 * Ata un arco suelto a sus nodos (Arco.conectar: atarElNodo con la fuente y luego con el objetivo; el
	 * objetivo null si el arco ya lo trae) y lo deja en la pizarra si no quedo en un contenedor. Dice si se ato.
	 */
	public boolean atar(Arco arco, Nodo fuente, MouseEvent eFuente, Nodo objetivo, MouseEvent eObjetivo)
	{
		if (!arco.conectar(fuente, eFuente, objetivo, eObjetivo, this))
			return false;
		if (!tieneElArco(arco))
			arcos.add(arco);
		arco.setCreado(true);
		return true;
	}

	// ------------------------------------------------------------------ especificar (dialogos)
	/** Abre el dialogo del nodo con las hojas dadas; si el nodo no estaba en la pizarra, lo pone. */
	public void especificarNodo(Nodo nodo, int opciones)
	{
		if (nodo == null)
			return;
		if (getNodoDelElementoVisualDado(nodo.getGrafo(), null) == null)
			adicionarNodo(nodo, null);
		nodo.getGrafo().presentarDialogo(this, nodo, opciones);
		actualizar();
	}

	/** Deja el arco en la pizarra (si no estaba) y, si se pide, abre su dialogo. */
	public void especificarArco(IPizarra pizarra, Arco arco, boolean conDialogo, int opciones)
	{
		if (arco == null)
			return;
		if (!tieneElArco(arco))
			arcos.add(arco);
		if (conDialogo)
			arco.presentarDialogo(pizarra == null ? this : pizarra, arco, opciones);
		actualizar();
	}

	/** Si hay trabajo del raton en curso en la pizarra o en los contenedores dados. */
	public boolean tieneTrabajoEnCurso(Pizarrita uno, Pizarrita otro)
	{
		Pizarra p = getPrincipal();
		return p.arcoEnCurso != null || p.arrastrando || (uno != null && uno.tieneTrabajoEnCurso(null))
				|| (otro != null && otro != uno && otro.tieneTrabajoEnCurso(null));
	}

	// ------------------------------------------------------------------ nombres
	public void setNombreDelDiagrama(String nombre)
	{
		nombreDelDiagrama = nombre == null ? "" : nombre;
	}

	public String getNombreDelDiagrama()
	{
		return nombreDelDiagrama;
	}

	public void setRutaDelPaquete(String ruta)
	{
		rutaDelPaquete = ruta == null ? "" : ruta;
	}

	public String getRutaDelPaquete()
	{
		return rutaDelPaquete;
	}

	/** Ruta del paquete + separador + nombre del diagrama (el nombre lleva su extension). */
	public String getNombreEnrutadoConExtrension()
	{
		return rutaDelPaquete.isEmpty() ? nombreDelDiagrama : rutaDelPaquete + File.separator + nombreDelDiagrama;
	}

	public void setOperacion(IOperacion operacion)
	{
		this.operacion = operacion;
	}

	public IOperacion getOperacion()
	{
		return operacion;
	}

}
