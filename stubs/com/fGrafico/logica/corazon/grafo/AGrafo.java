// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import fGrafico.IPizarra;

/**
 * Grafo: rectangulo (posicionX, posicionY, ancho, alto) en coordenadas de su contenedor,
 * con nombre, colores, estados de presentacion y la pizarra en la que se dibuja.
 */
public abstract class AGrafo extends AElementoVisual implements ICategoria
{
	public static final int TAMANO_DE_SENAL = 5;

	public int posicionX, posicionY, ancho = 40, alto = 30, posicionPerimetral;
	protected String nombreDelGrafo = "";
	public com.apariencia.Color colorDeRelleno = colorDePaleta("COLOR_DE_FONDO", 245, 245, 255);
	public com.apariencia.Color colorDeContorno = colorDePaleta("COLOR_DE_CONTORNO", 90, 90, 120);
	public com.apariencia.Color colorDeSobrepado = color(70, 130, 220);
	public com.apariencia.Color colorDeEscogencia = color(40, 90, 200);
	public com.apariencia.Color colorDeRechazo = color(210, 40, 40);
	public boolean escogido, sobrepasado, presionado, creado, trabajando, presentado, borrado, arrastrado;
	public boolean visible = true, activo = true, editable = true, movible = true;
	public boolean cortoneado = true, rellenado = true;
	public boolean sombreado = propiedadDePaleta("SOMBREADO"), degradado = propiedadDePaleta("DEGRADADO");
	protected transient IPizarra pizarraDelGrafo;
	protected IAtador[] atadoresVerticalesIzquierda, atadoresVerticalesDerecha, atadoresHorizontalesArriba, atadoresHorizontalesAbajo;
	protected IBarraDeCaracteristica barra;

	public AGrafo()
	{
	}

	// ---------- colores
	public static com.apariencia.Color color(int r, int g, int b)
	{
		com.apariencia.Color c = new com.apariencia.Color();
		c.r = r;
		c.g = g;
		c.b = b;
		return c;
	}

	/** Color de la paleta actual (una copia) o el color dado si no hay paleta. */
	public static com.apariencia.Color colorDePaleta(String clave, int r, int g, int b)
	{
		com.apariencia.Color c = LandF.paletaActual != null ? LandF.paletaActual.getColor(clave) : null;
		return c != null ? color(c.r, c.g, c.b) : color(r, g, b);
	}

	static boolean propiedadDePaleta(String clave)
	{
		return LandF.paletaActual != null && LandF.paletaActual.getPropiedad(clave);
	}

	/** Color SWT nuevo (hay que liberarlo) para el dispositivo del pintor. */
	public static Color crearColor(Device dispositivo, com.apariencia.Color c)
	{
		return c == null ? new Color(dispositivo, 0, 0, 0) : new Color(dispositivo, c.r, c.g, c.b);
	}

	public com.apariencia.Color getColorDeRelleno()
	{
		return colorDeRelleno;
	}

	public void setColorDeRelleno(com.apariencia.Color c)
	{
		colorDeRelleno = c;
	}

	public void setColorDeContorno(com.apariencia.Color c)
	{
		colorDeContorno = c;
	}

	/** Inicio del degradado: blanco. */
	public Color crearColorDeInicioDeDegradado()
	{
		return new Color(Display.getCurrent(), 255, 255, 255);
	}

	/** Fin del degradado: el color de relleno. */
	public Color crearColorDeFinDeDegradado()
	{
		return crearColor(Display.getCurrent(), colorDeRelleno);
	}

	// ---------- geometria
	public int getPosicionX()
	{
		return posicionX;
	}

	public int getPosicionY()
	{
		return posicionY;
	}

	public void setPosicionX(int x)
	{
		posicionX = x;
	}

	public void setPosicionY(int y)
	{
		posicionY = y;
	}

	public int getAncho()
	{
		return ancho;
	}

	public int getAlto()
	{
		return alto;
	}

	public void setAncho(int ancho)
	{
		this.ancho = ancho;
	}

	public void setAlto(int alto)
	{
		this.alto = alto;
	}

	/**
	 * Lo que hay que sumar a las coordenadas de lo contenido en este grafo para llevarlo a la pizarra:
	 * una Pizarrita traslada a sus contenidos a su origen; los demas grafos no trasladan.
	 */
	public int getPosicionXRelativaHastaELContenedor(Object a, Object b)
	{
		AElementoVisual c = getElementoVisualEnElQueEstaContenido();
		int base = c instanceof AGrafo && c != this ? ((AGrafo) c).getPosicionXRelativaHastaELContenedor(a, b) : 0;
		return this instanceof Pizarrita ? base + getPosicionX() : base;
	}

	public int getPosicionYRelativaHastaELContenedor(Object a, Object b)
	{
		AElementoVisual c = getElementoVisualEnElQueEstaContenido();
		int base = c instanceof AGrafo && c != this ? ((AGrafo) c).getPosicionYRelativaHastaELContenedor(a, b) : 0;
		return this instanceof Pizarrita ? base + getPosicionY() : base;
	}

	/**
	 * Deja la posicion (esquina del grafo, relativa a su portador) sobre el perimetro del rectangulo (origen,
	 * dimension), en el lado mas cercano; los llamadores corren el origen media figura para que el centro quede
	 * sobre el borde del portador, y el grafo puede correrlo para cada lado (definirPosicion, p.ej. un puerto
	 * afuera o adentro). posicionPerimetral: 1 izquierda, 2 derecha, 3 abajo, 4 arriba (como AParte).
	 */
	public void restringirMovimientoAlrededorDeUnPerimetro(Punto origen, Dimension d, int margen)
	{
		int lado = 0, x = posicionX, y = posicionY, menor = Integer.MAX_VALUE;
		for (int i = 1; i <= 4; i++)
		{
			posicionPerimetral = i;
			Punto o = new Punto(origen.x, origen.y);
			definirPosicion(o);
			int xi = i == 1 ? o.x : i == 2 ? o.x + d.width : Math.max(o.x, Math.min(o.x + d.width, posicionX));
			int yi = i == 3 ? o.y + d.height : i == 4 ? o.y : Math.max(o.y, Math.min(o.y + d.height, posicionY));
			int distancia = Math.abs(xi - posicionX) + Math.abs(yi - posicionY);
			if (distancia < menor)
			{
				lado = i;
				x = xi;
				y = yi;
				menor = distancia;
			}
		}
		posicionPerimetral = lado;
		posicionX = x;
		posicionY = y;
	}

	/** Gancho: corre el origen del perimetro para el lado posicionPerimetral; por defecto no lo corre. */
	protected void definirPosicion(Punto origen)
	{
	}

	// ---------- nombre y categoria
	public String getNombre()
	{
		return nombreDelGrafo;
	}

	public void setNombre(String nombre)
	{
		nombreDelGrafo = nombre == null ? "" : nombre;
	}

	public String getNombreEnrutado()
	{
		return getNombre();
	}

	public String getNombreSimple()
	{
		return getNombre();
	}

	public List getComportamiento()
	{
		return new ArrayList();
	}

	public void setAtadoresHorizontalesAbajo(IAtador[] atadores)
	{
		atadoresHorizontalesAbajo = atadores;
	}

	public void setAtadoresHorizontalesArriba(IAtador[] atadores)
	{
		atadoresHorizontalesArriba = atadores;
	}

	public void setAtadoresVerticalesDerecha(IAtador[] atadores)
	{
		atadoresVerticalesDerecha = atadores;
	}

	public void setAtadoresVerticalesIzquierda(IAtador[] atadores)
	{
		atadoresVerticalesIzquierda = atadores;
	}

	public void setBarra(IBarraDeCaracteristica barra)
	{
		this.barra = barra;
	}

	public IBarraDeCaracteristica getBarra()
	{
		return barra;
	}

	// ---------- pizarra
	public IPizarra getPizarra()
	{
		if (pizarraDelGrafo == null && getElementoVisualEnElQueEstaContenido() instanceof AGrafo)
			return ((AGrafo) getElementoVisualEnElQueEstaContenido()).getPizarra();
		return pizarraDelGrafo;
	}

	public void setPizarra(IPizarra pizarra)
	{
		pizarraDelGrafo = pizarra;
	}

	// ---------- estados
	public void setEscogido(boolean escogido)
	{
		this.escogido = escogido;
	}

	public boolean isEscogido()
	{
		return escogido;
	}

	public void setSobrepasado(boolean sobrepasado)
	{
		this.sobrepasado = sobrepasado;
	}

	public boolean isSobrepasado()
	{
		return sobrepasado;
	}

	public void setPresionado(boolean presionado)
	{
		this.presionado = presionado;
	}

	public boolean isPresionado()
	{
		return presionado;
	}

	public void setTrabajando(boolean trabajando)
	{
		this.trabajando = trabajando;
	}

	public boolean isTrabajando()
	{
		return trabajando;
	}

	public void setPresentado(boolean presentado)
	{
		this.presentado = presentado;
	}

	public boolean isPresentado()
	{
		return presentado;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setCreado(boolean creado)
	{
		this.creado = creado;
	}

	public boolean isCreado()
	{
		return creado;
	}

	public void setBorrado(boolean borrado)
	{
		this.borrado = borrado;
	}

	public boolean isBorrado()
	{
		return borrado;
	}

	public void setActivo(boolean activo)
	{
		this.activo = activo;
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	public boolean isEditable()
	{
		return editable;
	}

	public void setArrastrado(boolean arrastrado)
	{
		this.arrastrado = arrastrado;
	}

	public boolean isArrastrado()
	{
		return arrastrado;
	}

	public boolean isMovible()
	{
		return movible;
	}

	public void setCortoneado(boolean cortoneado)
	{
		this.cortoneado = cortoneado;
	}

	public boolean isCortoneado()
	{
		return cortoneado;
	}

	public void setSombreado(boolean sombreado)
	{
		this.sombreado = sombreado;
	}

	public boolean isSombreado()
	{
		return sombreado;
	}

	public boolean isRellenado()
	{
		return rellenado;
	}

	public void setDegradado(boolean degradado)
	{
		this.degradado = degradado;
	}

	public boolean isDegradado()
	{
		return degradado;
	}

	// ---------- escogencia
	public boolean determinarEscogencia(int x, int y)
	{
		return posicionX <= x && x <= posicionX + ancho && posicionY <= y && y <= posicionY + alto;
	}

	public boolean determinarEscogencia(MouseEvent e)
	{
		return determinarEscogencia(e.x, e.y);
	}

	public boolean determinarSobrepaso(MouseEvent e)
	{
		return determinarEscogencia(e.x, e.y);
	}

	// ---------- dibujo
	/** Dibujo por defecto: un rectangulo con el nombre. */
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (!isVisible())
			return;
		setPresentado(true);
		Color fondo = pintor.getBackground(), frente = pintor.getForeground();
		Color relleno = crearColor(pintor.getDevice(), aColor ? colorDeRelleno : color(255, 255, 255));
		Color contorno = crearColor(pintor.getDevice(), colorDeContorno);
		pintor.setBackground(relleno);
		pintor.fillRectangle(posicionX, posicionY, ancho, alto);
		pintor.setForeground(contorno);
		pintor.drawRectangle(posicionX, posicionY, ancho, alto);
		String nombre = getNombre() == null ? "" : getNombre();
		pintor.drawString(nombre, posicionX + Math.max(2, (ancho - pintor.textExtent(nombre).x) / 2), posicionY + 3, true);
		pintor.setBackground(fondo);
		pintor.setForeground(frente);
		relleno.dispose();
		contorno.dispose();
		if (isEscogido())
			presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
		else if (isSobrepasado())
			presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
	}

	/** Senales de escogencia: un cuadrito en cada esquina y en la mitad de cada lado. */
	protected void presentarEscogencia(int x, int y, int ancho, int alto, GC pintor)
	{
		Color fondo = pintor.getBackground();
		Color c = crearColor(pintor.getDevice(), colorDeEscogencia);
		pintor.setBackground(c);
		int t = TAMANO_DE_SENAL, m = t / 2;
		int[] xs = { x, x + ancho / 2, x + ancho }, ys = { y, y + alto / 2, y + alto };
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				if (i != 1 || j != 1)
					pintor.fillRectangle(xs[i] - m, ys[j] - m, t, t);
		pintor.setBackground(fondo);
		c.dispose();
	}

	/** Contorno de sobrepaso: tipo 1 se puede (azul), tipo 2 no se puede (rojo). */
	protected void presentarSobrepaso(int x, int y, int ancho, int alto, GC pintor, int tipo)
	{
		Color frente = pintor.getForeground();
		int grosor = pintor.getLineWidth(), estilo = pintor.getLineStyle();
		Color c = crearColor(pintor.getDevice(), tipo == 2 ? colorDeRechazo : colorDeSobrepado);
		pintor.setForeground(c);
		pintor.setLineWidth(2);
		pintor.setLineStyle(SWT.LINE_SOLID);
		pintor.drawRectangle(x - 2, y - 2, ancho + 4, alto + 4);
		pintor.setLineWidth(grosor);
		pintor.setLineStyle(estilo);
		pintor.setForeground(frente);
		c.dispose();
	}

	/** Repone el patron de fondo guardado (el ultimo Pattern del arreglo, o ninguno). */
	protected void reestablecerGCData(GC pintor, Object[] datosAnteriores)
	{
		Pattern patron = null;
		if (datosAnteriores != null)
			for (Object o : datosAnteriores)
				if (o instanceof Pattern && !((Pattern) o).isDisposed())
					patron = (Pattern) o;
		pintor.setBackgroundPattern(patron);
	}

	protected int centrar(String texto, GC pintor)
	{
		return (ancho - pintor.textExtent(texto == null ? "" : texto).x) >> 1;
	}

	// ---------- raton por defecto: guarda si esta presionado, se escoge si el clic le cae, marca el sobrepaso
	/** El ultimo grafo al que le cayo una presion (el mas profundo, pues los contenedores reenvian despues de si). */
	public static AGrafo ultimoPresionado;

	public void mouseDown(MouseEvent e)
	{
		presionado = determinarEscogencia(e);
		if (presionado)
		{
			setEscogido(true);
			ultimoPresionado = this;
		}
	}

	public void mouseUp(MouseEvent e)
	{
		presionado = false;
	}

	public void mouseMove(MouseEvent e)
	{
		setSobrepasado(determinarSobrepaso(e));
	}

	public void mouseDoubleClick(MouseEvent e)
	{
	}

	// ---------- ganchos que el proyecto redefine
	public void presentarDialogo(IPizarra pizarra, Object nodo, int opciones)
	{
	}

	public void presentarMenu(Object nodo, Menu menu, MouseEvent e)
	{
	}

}
