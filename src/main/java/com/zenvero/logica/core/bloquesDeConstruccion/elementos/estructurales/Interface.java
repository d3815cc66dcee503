package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.fGrafico.logica.corazon.AElementoGirable;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.IInterface;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.patrones.gof.mediador.IColega;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Dependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeInterface;
import com.zenvero.presentacion.menus.estructurales.MenuDeInterface;

import fGrafico.IDibujante;
import fGrafico.IPizarra;

import java.io.Serializable;
import java.util.Vector;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/** 
 * En UML, una interfaz es una especificación de características que complementan a una clase
 * nos permiten acceder desdde el exterior a ciertas operaciones de la clase
 * 
 */
public class Interface extends AClasificador implements IInterface {
	static final long serialVersionUID = 1705197205L;
	int diametro;
	/**
	 * Bit flags: 8 marks a required interface, 4 a provided one. The exact value 2 means a plain
	 * circle.
	 */
	private int tipo;
	InterfaceRequerida interfaceRequerida = new InterfaceRequerida(this);
	InterfaceProveida interfaceProveida = new InterfaceProveida(this);
/**
 * método constructor
 */
	public Interface(String nombreSimple){
		// tipo 0 sets neither flag and is not 2. The first draw therefore takes the arc check path
		// and becomes 2 once the node is found.
		this(nombreSimple, 0, null);
	}
	/**
	 * método constructor
	 */
	public Interface(String nombreSimple, int tipo, IReglaDeContenimiento reglaDeContenimiento){
		super(nombreSimple, reglaDeContenimiento);
		diametro = 20;
		// Compartments draw their separator line but no contour around themselves.
		SlotDeEstructura.setSeparacionDibujable(true);
		SlotDeEstructura.setContornoDibujable(false);
		SlotDeComportamiento.setSeparacionDibujable(true);
		SlotDeComportamiento.setContornoDibujable(false);
		this.tipo = tipo;
	}

	/** 
	 * Grafica la interface requerida de esta clase
	 * 
	 */
	class InterfaceRequerida extends AElementoGirable implements ProveedorDeArco, IDibujante, Serializable {
		static final long serialVersionUID = 1705197202L;
		/**
		 * Transient, because hacerDibujo rebuilds the arcs from the node on every draw unless tipo
		 * is 2.
		 */
		transient Arco arcos[];
		Interface interface_;

		public InterfaceRequerida(Interface valor0) {
			interface_ = valor0;
		}

		public Object clonar() throws CloneNotSupportedException {
			return clonar(null);
		}// _____________________________________________________

		public Object clonar(Object contexto) throws CloneNotSupportedException {
			return null;
		}// _____________________________________________________

		@Override
		public Arco[] getArcos() {
			return arcos;
		}// _____________________________________________________

		@Override
		public void setArcos(Arco[] arcos) {
			this.arcos = arcos;
		}

		/**
		 * Este metodo arma un sistma coordenado donde luego se dibuja la
		 * interface requerida. La idea de armar un sistema coordenado en
		 * relacion al arco que se conecta con la interface requerida, es poder
		 * dibujar un pedazo de arco, luego rotarlo y dibujar luego en el mismo
		 * sistema coordenado el semiarco que representa la interface requerida.
		 * 
		 */
		private void armarSistemaCorrdenado(IPizarra pizarra, Arco arco, GC pintor) {
			/*
			 * el origen de este semiarco coincide con el origen del sistema global
			 */
			setPosicion(new Punto(0, 0));
			/*
			 * Me creo un punto sin inicializar para usarlos mas adelante como
			 * el inicio y el final de donde parte y donde finaliza el vector
			 * que genero el pedazo de arco
			 */
			Punto p2I = new Punto();
			Punto p2F = new Punto();
			/*
			 * Si el arco todavia no tiene su punto previo al final, se dibuja
			 * para que quede calculado
			 */
			if (arco.getImplementadorDeRecta().getPuntoPreFinal() == null) {
				// Drawing the line computes its pre-final point. Without this step, the reads
				// below would dereference null.
				arco.getImplementadorDeRecta().dibujar(pizarra, pintor);
			}
			/*
			 * Obtengo dos puntos (inicio y final) del pedazo de arco dibujado
			 */
			p2I.x = arco.getImplementadorDeRecta().getPuntoPreFinal().x;
			p2I.y = arco.getImplementadorDeRecta().getPuntoPreFinal().y;
			p2F.x = arco.getPuntoFinal().x;
			p2F.y = arco.getPuntoFinal().y;
			/*
			 * Fijo el vector de giro usando los puntos p2I y p2F
			 */
			darVectorDeGiro(p2I, p2F);
		}// _____________________________________________________

		/**
		 * Este metodo grafica una media circunferencia girada en relacion al arco que
		 * se conecta con este objeto
		 * 
		 */
		private void dibujarMitadDeCircunferenciaGirada(GC pintor, IPizarra pizarra, boolean aColor) {
			/* doy un desplazamiento a lo largo del eje x */
			Punto cero = new Punto(10, 0);
			/* exportamos el punto origen a sistema coordenado actual */
			cero = pasarPuntoPorElSistemaCoordenado(cero);
			// y is negated before the quadrant test below, because SWT screen y grows downward.
			cero.y = -cero.y;
			/*
			 * ACA YA TENEMOS EL VECTOR QUE GIRA, LLAMADO 0P, EN EL SISTEMA
			 * COORDENADO LOCAL
			 */
			/*
			 * estamos en un sistema coordenado cuyo origen es el extremo del
			 * arco que se conecta con esta interface y el eje x e y son una
			 * linea que se superpone al pedazo de arco que se conecta con ella.
			 */
			/*
			 * lo que quiero ahora, es dibujar una media circunferencia sobre
			 * el eje x, girada segun la matriz de giro
			 */
			double dato = matrizDeGiro[0][1];
			/* tengo el sin */
			dato = Math.asin(dato);
			/* Lo paso a grados */
			dato = dato * 180 / Math.PI;
			/* Segun el cuadrante del vector se ajusta el angulo de inicio */
			if (cero.x >= 0) {
				if (cero.y >= 0) {
					dato = 180 - dato;
				} else {
					dato = 540 - dato;
				}
			} else {
				if (cero.y >= 0) {
					dato = 360 + dato;
				} else {
					dato = 360 + dato;
				}
			}
			// This changes the shared diametro, which later height and offset calculations read.
			// When both flags are set, the required side draws last, so diametro is left at 16.
			interface_.diametro = 16;
			// Shift binds looser than minus, so this is (ancho - diametro) / 2. For example, ancho
			// 60 and diametro 16 give 22, which centres the circle horizontally.
			int anchito = interface_.posicionX + (interface_.ancho - interface_.diametro >> 1);
			Color cfa = pintor.getForeground();
			// An SWT Color holds an OS resource, so one is made per call and disposed at the end.
			Color cf = new Color(null, interface_.colorDeContorno.r, interface_.colorDeContorno.g, interface_.colorDeContorno.b);
			if (aColor) {
				pintor.setForeground(cf);
			}
			// Starting at the same angle, the first arc sweeps 100 degrees clockwise and the
			// second 103 counterclockwise, which makes a 203 degree arc.
			pintor.drawArc(anchito, interface_.posicionY, interface_.diametro, interface_.diametro, (int) dato, -100);
			pintor.drawArc(anchito, interface_.posicionY, interface_.diametro, interface_.diametro, (int) dato, 103);
			pintor.setForeground(cfa);
			cf.dispose();
		}// ______________________________________________________

		/**
		 * En el método: <code>dibujar()</code> dibujo cada interface siempre y
		 * cuando la interface tenga algun arco vinculado a ella
		 */
		public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
			// Nothing is drawn while no arcs are linked.
			if (arcos != null) {
				for (int i = 0 ; i < arcos.length; i++) {
					armarSistemaCorrdenado(pizarra, arcos[i], pintor);
					dibujarMitadDeCircunferenciaGirada(pintor, pizarra, aColor);
				}
			}
		}
	}// _____________________________________________________

	/** 
	 * Dibuja la interface proveida de esta clase
	 * 
	 */
	class InterfaceProveida implements ProveedorDeArco, IDibujante, Serializable {
		static final long serialVersionUID = 1705197202L;
		Interface interface_;
		transient Arco arcos[];

		InterfaceProveida(Interface valor0) {
			interface_ = valor0;
		}// _____________________________________________________

		public Object clonar() throws CloneNotSupportedException {
			return clonar(null);
		}// _____________________________________________________

		public Object clonar(Object contexto) throws CloneNotSupportedException {
			return null;
		}// _____________________________________________________

		public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
			if(arcos !=null) {
				interface_.diametro = 10;
				// When bit 8 is also set, the provided circle is moved 3 pixels down.
				int altoAg = (interface_.tipo & 8) == 8 ? 3 : 0;
				int anchito = interface_.posicionX + (interface_.ancho - interface_.diametro >> 1);
				int altote = interface_.posicionY + interface_.altoAcumulado + altoAg;
				/* se rellena la superficie */
				if (aColor && isRellenado()) {
					Color cba = null;
					Color cb = new Color(null, interface_.colorDeRelleno.r, interface_.colorDeRelleno.g, interface_.colorDeRelleno.b);

					if (isDegradado()) {
						// The GC state is saved and restored around the pattern, so the pattern
						// does not stay on the GC.
						Object objINF[] = sacarGCData(pintor);
						int mitad = anchito + (interface_.diametro / 2);
						// Vertical gradient from white at the top to the fill colour at the
						// bottom. Interface.this is the same instance as interface_, which is set
						// at construction.
						Pattern patron = new org.eclipse.swt.graphics.Pattern(null, mitad, altote, mitad, altote + Interface.this.diametro, LandF.SWT_BLANCO, cb);
						pintor.setBackgroundPattern(patron);
						pintor.fillOval(anchito, altote, interface_.diametro, interface_.diametro);
						patron.dispose();
						reestablecerGCData(pintor, objINF);
					} else {
						cba = pintor.getBackground();
						pintor.setBackground(cb);
						pintor.fillOval(anchito, altote, interface_.diametro, interface_.diametro);
						pintor.setBackground(cba);
					}
					cb.dispose();
				}
				/* Se contornea el circulo */
				if (isCortoneado()) {
					Color cf = null, cfa = pintor.getForeground();
					cf = new Color(null, interface_.colorDeContorno.r, interface_.colorDeContorno.g, interface_.colorDeContorno.b);
					if (aColor) {
						pintor.setForeground(cf);
					}
					pintor.drawOval(anchito, altote, interface_.diametro, interface_.diametro);
					pintor.setForeground(cfa);
					cf.dispose();
				}
			}
		}

		@Override
		public Arco[] getArcos() {
			return arcos;
		}

		@Override
		public void setArcos(Arco[] arco) {
			this.arcos = arco;

		}
	}

	@Override
	protected void rellenar(GC pintor, boolean aColor) {
		Color cba = null;
		if (aColor && isRellenado()) {
			int anchito = posicionX + (ancho - diametro >> 1);
			int altico = getPosicionYconOffset() + altoAcumulado;
			Color cb = new Color(null, colorDeRelleno.r, colorDeRelleno.g, colorDeRelleno.b);
			if (isDegradado()) {
				Object objINF[] = sacarGCData(pintor);
				org.eclipse.swt.graphics.Pattern patron = new org.eclipse.swt.graphics.Pattern(null, anchito, altico, anchito, altico + diametro, LandF.SWT_BLANCO, cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillOval(anchito, altico, diametro, diametro);
				patron.dispose();
				reestablecerGCData(pintor, objINF);
			} else {
				cba = pintor.getBackground();
				pintor.setBackground(cb);
				pintor.fillOval(anchito, altico, diametro, diametro);
				pintor.setBackground(cba);
			}
			cb.dispose();
		}
	}// _____________________________________________________

	private void hacerDibujoDeTipoInterface(GC pintor, IPizarra pizarra, boolean aColor) {
		int anchito = posicionX + (ancho - diametro >> 1);
		int altico = getPosicionYconOffset() + altoAcumulado;
		/* se establece la sombra */
		if (isSombreado()) {
			/*
			 * La sombra se hace manualmente, antes que cualquier otro
			 * dibujado, con dos colores: uno claro y uno oscuro
			 */
			Color cba = pintor.getBackground();
			pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
			// The shadow is painted before the fill so that the circle covers it. The light ring
			// is offset 3 pixels and the dark one 2.
			pintor.fillOval(anchito + 3, altico + 3, diametro, diametro);
			pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
			pintor.fillOval(anchito + 2, altico + 2, diametro, diametro);
			pintor.setBackground(cba);
		}
		/* se rellena la superficie */
		rellenar(pintor, aColor);
		/* Se contornea el circulo */
		if (isCortoneado()) {
			Color cf = null, cfa = pintor.getForeground();
			cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
			if (aColor) {
				pintor.setForeground(cf);
			}
			pintor.drawOval(anchito, altico, diametro, diametro);
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	private int cuantasDependenciasHay(Nodo nodo) {
		int can = 0;
		for (int i = 0; i < nodo.getObservadores().size(); i++) {
			if (nodo.getObservadores().get(i) instanceof Dependencia) {
				can++;
			}
		}
		return can;
	}// _____________________________________________________

	private int cuantasRealizacionesHay(Nodo nodo) {
		int can = 0;
		for (int i = 0; i < nodo.getObservadores().size(); i++) {
			if (nodo.getObservadores().get(i) instanceof Realizacion) {
				can++;
			}
		}
		return can;
	}// _____________________________________________________

	/**
	 * Crea los arcos conectados con la interface
	 * 
	 */
	private void conectarArcosDeInterface(Nodo nodo, ProveedorDeArco interfaceRoP) {
		/*
		 * antes de todo hay que limpiar los arcos de esta interfaz, por las dudas
		 * hay unos viejos.
		 */
		interfaceRoP.setArcos(null);

		if (nodo != null) {
			int can = 0;
			Arco arcos[] = null;
			/*
			 * Se copian en el array de arcos los arcos del nodo que
			 * corresponden al tipo de interface
			 * */
			if (nodo.getObservadores().size() > 0) {
				int acum = 0;
				/* Si la interface es requerida */
				if (interfaceRoP instanceof InterfaceRequerida && (can = cuantasDependenciasHay(nodo)) > 0) {
					// The array is sized exactly by the count, and only Dependencia objects are
					// stored, so the typed array never rejects an element.
					arcos = new Dependencia[can];
					for (int i = 0; i < nodo.getObservadores().size(); i++) {
						if (nodo.getObservadores().get(i) instanceof Dependencia) {
							arcos[acum++] = (Dependencia) nodo.getObservadores().get(i);
						}
					}
				}
				/* Si la interface es proveida */
				if (interfaceRoP instanceof InterfaceProveida && (can = cuantasRealizacionesHay(nodo)) > 0) {
					arcos = new Realizacion[can];
					for (int i = 0; i < nodo.getObservadores().size(); i++) {
						if (nodo.getObservadores().get(i) instanceof Realizacion) {
							arcos[acum++] = (Realizacion) nodo.getObservadores().get(i);
						}
					}
				}
				interfaceRoP.setArcos(arcos);
			}
		}
	}// _____________________________________________________

	/**
	 * @return true si se cambio de tipo
	 */
	private boolean establecerAInterfaceNormal(IPizarra pizarra) {
		boolean cambio = false;
		Nodo nodo = (Nodo) pizarra.getNodoDelElementoVisualDado(this, null);
		// tipo becomes 2 when the node has no observers or neither flag remains. The pizarra is
		// then notified as a mediator colleague.
		if (nodo != null && (nodo.getObservadores().size() == 0 || (!isRequerida() && !isProveida()))) {
			tipo = 2;
			((IColega) pizarra).cambiado();
			cambio = true;
		}
		return cambio;
	}// _____________________________________________________

	public boolean isRequerida() {
		if ((tipo & 8) == 8) {
			return true;
		}
		return false;
	}// _____________________________________________________

	public boolean isProveida() {
		if ((tipo & 4) == 4) {
			return true;
		}
		return false;
	}// _____________________________________________________
	
	private boolean continuanLosArcoDeLasInterfaces(ProveedorDeArco interfaceRoP) {
		boolean continuan = true;
		if (interfaceRoP.getArcos() == null) {
			continuan = false;
			if (isRequerida() && interfaceRoP instanceof InterfaceRequerida) {
				// XOR only clears bit 8 because isRequerida() was checked first; on a clear bit it
				// would set it instead.
				tipo ^= 8;
			}
			if (isProveida() && interfaceRoP instanceof InterfaceProveida) {
				// As with bit 8, bit 4 is toggled off only after isProveida() confirmed it was
				// set.
				tipo ^= 4;
			}
		}
		return continuan;
	}// _____________________________________________________
	
	/**Esté metodo se encarga de conectar a las interfaces para generar el dibujo.
	 * @return false si la interface paso a ser normal.
	 */
	private boolean continuaVigenteElConceptoDeLaInterfaceProveidaOReuqerida(IPizarra pizarra, ProveedorDeArco interfaceRoP) {
		boolean continua = true;
		Nodo nodo = (Nodo) pizarra.getNodoDelElementoVisualDado(this, null);
		conectarArcosDeInterface(nodo, interfaceRoP);
		// Short-circuit: the switch to a normal interface is tried only when the arcs are gone.
		if (!continuanLosArcoDeLasInterfaces(interfaceRoP) && establecerAInterfaceNormal(pizarra)) {
			continua = false;
		}
		return continua;
	}// _____________________________________________________
	
	private void hacerDibujoDeTipoProveida(GC pintor, IPizarra pizarra, boolean aColor) {
		/* Lo que quiero decir aqui es, dibuja una interface dependiendo desde
		 * que clase (Nodo) es requerida o proveida la interfaz		 
		 */
		interfaceProveida.dibujar(pintor, pizarra, aColor, null);
	}
	
	private void hacerDibujoDeTipoRequerida(GC pintor, IPizarra pizarra, boolean aColor) {
		/* Lo que quiero decir aqui es, dibuja una interface dependiendo desde
		 * que clase (Nodo) es requerida o proveida la interfaz
		 */
		interfaceRequerida.dibujar(pintor, pizarra, aColor, null);
	}// _____________________________________________________
	
	private void dibujarPorPrimeraVezCuandoCambiaAInterfaceNormal(GC pintor, IPizarra pizarra, boolean aColor) {
		/* Cuando la interfaz vuelve a ser normal se dibuja como circulo */
		hacerDibujoDeTipoInterface(pintor, pizarra, aColor);
	}

	@Override
	protected void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor) {
		// Exactly 2 draws the plain circle at diameter 24. Any other value goes through the arc
		// checks.
		if (tipo == 2) {
			diametro = 24;
			hacerDibujoDeTipoInterface(pintor, pizarra, aColor);
		} else {
			// Both checks run before the flags are read below, because each may clear its own bit
			// or switch tipo to 2. The provided side runs first.
			boolean existeProveida = continuaVigenteElConceptoDeLaInterfaceProveidaOReuqerida(pizarra, interfaceProveida);
			
			boolean existeRequerida = continuaVigenteElConceptoDeLaInterfaceProveidaOReuqerida(pizarra, interfaceRequerida);
			
			if (isProveida()) {
				hacerDibujoDeTipoProveida(pintor, pizarra, aColor);
			}
			if (isRequerida()) {
				hacerDibujoDeTipoRequerida(pintor, pizarra, aColor);
			}
			// tipo may have become 2 during the checks above, so the plain circle is drawn at
			// diameter 20 in the same pass.
			if ((!existeProveida && !existeRequerida) || tipo == 2) {
				diametro = 20;
				dibujarPorPrimeraVezCuandoCambiaAInterfaceNormal(pintor, pizarra, aColor);
			}
		}
	}// _____________________________________________________

	/**Lo que este comando me calcula es el alto de la interface
	 */
	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC pintor, int offsetDelNombre) {
		altoAcumulado = 0;
		alto = 0;
		/* El alto de la interface es el diametro, pero este componente
		 * puede tener estereotipos y valores rotulados, para lo cual debo darme un alto
		 * para pode poner todos estos elementos
		 */
		int altoDelNombre = calcularAlturaDelVectorDeLineasDeTexto(pintor, this.estereotipoValorRotulado, offsetDelNombre);
		if(tipo == 2) {
			altoAcumulado = 0;
		}
		// diametro here is whatever the previous draw left, because hacerDibujo runs after this.
		// For example, 24 plus a 15 pixel name plus HOLGURA 0 gives 39, before any compartment
		// heights.
		alto = diametro + altoDelNombre + HOLGURA;
		/* si este clasificador tiene caracteristicas, debo sumarle para cada uno de ellos */
		if (!estructura.isEmpty()) {
			alto += SlotDeEstructura.getAlto();
		}
		if (!comportamiento.isEmpty()) {
			alto += SlotDeComportamiento.getAlto();
		}
		return altoDelNombre;
	}// _____________________________________________________

	private void iniciarCalculos(GC pintor) {
		/*
		 * Establesco la posician en X y saco los altos de datosObligatorios
		 */
		altoAcumulado = 0;
		// The compartments reserve 16 pixels per line for icons when characteristics are
		// iconizable, and 10 otherwise.
		SlotDeEstructura.calcularDimensionDelRectangulo(pintor, this.posicionY, AClasificador.isCaracteristicaIconizable() ? 16 : 10);
		SlotDeComportamiento.calcularDimensionDelRectangulo(pintor, this.posicionY, AClasificador.isCaracteristicaIconizable() ? 16 : 10);
	}// _____________________________________________________

	@Override
	protected int dibujarTextos(GC pintor, IPizarra pizarra, boolean aColor) {
		/* inicializamos el texto donde se pondra el nomre del ente UML */
		nombre.setTexto(isEnrutadoElNombre() ? getNombreEnrutado() : nombreSimple);
		/*
		 * Averiguo el maximo ancho que tiene un nodo para calcular el
		 * alto de todos sus nombres, propiedades y objetos de un nodo.
		 */
		darMaximoAncho(pintor);

		/* Obtenemos el alto de la interface */
		darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(pintor, 1);

		/* se dibuja la figura de la interface */
		hacerDibujo(pintor, pizarra, aColor);
		
		/*me fijo si la pizarra tiene visible la clase en cuestion, si no lo
		 * tiene me termino si hacer esto */
		if(pizarra.getNodoDelElementoVisualDado(this, null) == null) return 0;
				
		/* Dibujamos todos los textos que un tiene clase UML */
		altoAcumulado = diametro + 3;		
		dibujarTextos(estereotipoValorRotulado, pintor, pizarra, aColor, true);

		Vector<LineaDeTexto> nombreV = new Vector<LineaDeTexto>();
		nombreV.add(nombre);
		dibujarTextos(nombreV, pintor, pizarra, aColor, true);

		return altoAcumulado;
	}// _____________________________________________________

	private void dibujarPropiedades(GC pintor, IPizarra pizarra, boolean aColor, Compartimiento compartimiento, boolean isDibujable) {
		if (isDibujable) {
			compartimiento.setPosicionX(posicionX);
			compartimiento.setPosicionY(posicionY + altoAcumulado);
			compartimiento.setColorDeContorno(colorDeContorno);
			compartimiento.dibujar(pintor, pizarra, aColor, null);
			// Each compartment stacks below the previous one, so estructura must be drawn before
			// comportamiento.
			altoAcumulado += compartimiento.getAlto();
		}
	}// _____________________________________________________

	/** Este metodo dibuja el compartimento de estructuras de la interface.
	 * 
	 */
	@Override
	protected void dibujarEstructura(GC pintor, IPizarra pizarra, boolean aColor, int posX, int posY, boolean isCotornoDibujable, boolean isDivisionDibujable) {
		dibujarPropiedades(pintor, pizarra, aColor, SlotDeEstructura, !estructura.isEmpty());
	}// _____________________________________________________

	@Override
	protected void dibujarComportamiento(GC pintor, IPizarra pizarra, boolean aColor, int posX, int posY, boolean isCotornoDibujable, boolean isDivisionDibujable) {
		dibujarPropiedades(pintor, pizarra, aColor, SlotDeComportamiento, !comportamiento.isEmpty());
	}// _____________________________________________________

	/** dibuja los compartimentos de los datos de la interface.
	 * 
	 */
	private void dibujarConCompartimiento(GC pintor, IPizarra pizarra, boolean aColor) {
		/* iniciamos los calculos de los compartimientos */
		iniciarCalculos(pintor);
		/* dibujamos el nombre de la interface */
		dibujarTextos(pintor, pizarra, aColor);
		/* dibujamos las propiedades */
		dibujarEstructura(pintor, pizarra, aColor, this.posicionX, this.posicionY + altoAcumulado, false, false);
		/* dibujamos los comportamientos */
		dibujarComportamiento(pintor, pizarra, aColor, this.posicionX, this.posicionY + altoAcumulado, false, false);
	}// _____________________________________________________

	@Override
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token) {
		// The compartments and texts are drawn before the superclass drawing.
		dibujarConCompartimiento(pintor, pizarra, aColor);
		super.dibujar(pintor, pizarra, aColor, null);
	}// _____________________________________________________

	public void presentarMenu(Object nodo, Menu popupmenu, MouseEvent e) {
		new MenuDeInterface((Nodo) nodo, popupmenu, e);
	}

	@Override
	protected int getOpcionesPresentablesDelDialogo() {
		return 11301;
	}// _____________________________________________________

	@Override
	protected DialogoDeClasificador crearDialogo(IPizarra pizarra, Object nodo, int opciones) {
		// Each dialog gets its own new Shell.
		return new DialogoDeInterface(new Shell(), 0, (Nodo) nodo, pizarra);
	}// _____________________________________________________

	
	public int getAltoNuevo() {
		// With either flag set, the bounds shrink to the circle.
		return !isRequerida() && !isProveida() ? alto : diametro;
	}// _____________________________________________________

	public int getAnchoNuevo() {
		return !isRequerida() && !isProveida() ? ancho : diametro;
	}// _____________________________________________________

	public int getPosicionXconOffset() {
		// The x offset matches the centring used when the circle is drawn.
		return (!isRequerida() && !isProveida()) ? posicionX : posicionX + (ancho - diametro >> 1);
	}// _____________________________________________________

	final int HOLGURA = 0;
	@Override
	public int getPosicionYconOffset() {		
		// Both branches add HOLGURA, which is 0, so the result is posicionY.
		return posicionY + (!isRequerida() && !isProveida() ? HOLGURA : HOLGURA);
	}// _____________________________________________________

	public int getTipo() {
		return tipo;
	}
	
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	/**
	 * Common access to the arcs of both the required and the provided drawing.
	 */
	interface ProveedorDeArco extends Serializable {
		Arco[] getArcos();

		void setArcos(Arco[] arcos);
	}
}
