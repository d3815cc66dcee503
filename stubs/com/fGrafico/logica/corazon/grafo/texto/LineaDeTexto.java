// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.texto;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.patrones.decorador.ComponenteVisual;
import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;
import fGrafico.IVerificadorDeSintaxis;

/**
 * Una linea de texto: se dibuja en (posicionX, posicionY) con su modificador (imagen/color),
 * y se edita en su lugar con doble clic cuando tiene verificador: el texto nuevo se aplica solo si
 * el verificador lo acepta (isValidaLaSintaxis) y entonces se le notifica (notificarAlContexto).
 */
public class LineaDeTexto extends ATexto implements ILineaDeTexto, IFirmable, Cloneable
{
	private static LineaDeTexto lineaEnEdicion;

	public String texto = "";
	protected Object componenteDecorable, alineacion;
	protected byte ubicacion;
	protected IModificadorDeTexto modificador;
	protected IVerificadorDeSintaxis verificador;
	protected boolean subrayado, italico, ajustableEnAncho;
	protected int anchoDeAjuste, posicionXRelativa, posicionYRelativa;
	protected float giro;
	protected transient Text campoDeTexto;
	private transient IPizarra pizarraDeEdicion;
	private transient boolean cerrando;

	public LineaDeTexto(String texto, byte ubicacion)
	{
		this(texto, null, ubicacion, null);
	}

	public LineaDeTexto(String texto, Object componenteDecorable, byte ubicacion)
	{
		this(texto, componenteDecorable, ubicacion, null);
	}

	public LineaDeTexto(String texto, ComponenteVisual componenteDecorable)
	{
		this(texto, componenteDecorable, (byte) 6, null);
	}

	public LineaDeTexto(String texto, Object componenteDecorable, byte ubicacion, Object modificador)
	{
		setTexto(texto);
		this.componenteDecorable = componenteDecorable;
		this.ubicacion = ubicacion;
		this.modificador = (IModificadorDeTexto) modificador;
	}

	// ---------- texto
	public String getTexto()
	{
		return texto;
	}

	public void setTexto(String texto)
	{
		this.texto = texto == null ? "" : texto;
	}

	public String getNombre()
	{
		return texto;
	}

	public void setNombre(String nombre)
	{
		setTexto(nombre);
	}

	/** Una linea es su propia firma. */
	public ILineaDeTexto getFirma()
	{
		return this;
	}

	public void firmar()
	{
	}

	public LineaDeTexto getCopia()
	{
		try
		{
			LineaDeTexto copia = (LineaDeTexto) clone();
			copia.campoDeTexto = null;
			copia.pizarraDeEdicion = null;
			return copia;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	// ---------- propiedades
	public void setAlineacion(Object alineacion)
	{
		this.alineacion = alineacion;
	}

	public Object getAlineacion()
	{
		return alineacion;
	}

	public void setUbicacion(byte ubicacion)
	{
		this.ubicacion = ubicacion;
	}

	public int getUbicacion()
	{
		return ubicacion;
	}

	public void setComponenteDecorable(Object componente)
	{
		componenteDecorable = componente;
	}

	public void setVerificador(IVerificadorDeSintaxis verificador)
	{
		this.verificador = verificador;
	}

	public IVerificadorDeSintaxis getVerificador()
	{
		return verificador;
	}

	public void setModificadorDeTexto(IModificadorDeTexto modificador)
	{
		this.modificador = modificador;
	}

	public IModificadorDeTexto getModificadorDeTexto()
	{
		return modificador;
	}

	public void setTextoSubrayado(boolean subrayado)
	{
		this.subrayado = subrayado;
	}

	public void setTextoItalico(boolean italico)
	{
		this.italico = italico;
	}

	public void setPosicionXRelativa(int x)
	{
		posicionXRelativa = x;
	}

	public void setPosicionYRelativa(int y)
	{
		posicionYRelativa = y;
	}

	public void setAnchoDeAjuste(int ancho)
	{
		anchoDeAjuste = ancho;
	}

	public void setAjustableEnAncho(boolean ajustable)
	{
		ajustableEnAncho = ajustable;
	}

	/** El texto recortado con "..." para que quepa en el ancho de ajuste (si es ajustable). */
	public String sacarTextoAjustadoAlAncho(GC pintor)
	{
		if (!ajustableEnAncho || pintor.textExtent(texto).x <= anchoDeAjuste)
			return texto;
		String t = texto;
		while (t.length() > 0 && pintor.textExtent(t + "...").x > anchoDeAjuste)
			t = t.substring(0, t.length() - 1);
		return t + "...";
	}

	// ---------- giro
	public void setGiro(Punto inicio, Punto fin)
	{
		darVectorDeGiro(inicio, fin);
	}

	/** Giro en grados (p. ej. -90 para texto vertical). */
	public void setGiro(float grados)
	{
		giro = grados;
		double r = Math.toRadians(grados);
		darGiro(Math.cos(r), Math.sin(r));
	}

	// ---------- medida y dibujo
	/** Dimension del texto dado dibujado con el modificador de esta linea. */
	public Point getDimension(String texto, GC pintor)
	{
		Font anterior = pintor.getFont(), fuente = crearFuente(pintor);
		if (fuente != null)
			pintor.setFont(fuente);
		Point d = modificador != null ? modificador.getDimension(texto, pintor) : pintor.textExtent(texto);
		pintor.setFont(anterior);
		if (fuente != null)
			fuente.dispose();
		return d;
	}

	protected void obtenerDimensionesDelTexto(GC pintor)
	{
		Point d = getDimension(texto, pintor);
		ancho = d.x;
		alto = d.y;
	}

	private Font crearFuente(GC pintor)
	{
		if (!italico)
			return null;
		FontData[] datos = pintor.getFont().getFontData();
		for (FontData d : datos)
			d.setStyle(d.getStyle() | SWT.ITALIC);
		return new Font(pintor.getDevice(), datos);
	}

	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		if (!isVisible())
			return;
		if (pizarra != null && getPizarra() == null)
			setPizarra(pizarra);
		obtenerDimensionesDelTexto(pintor);
		ubicarJuntoAlComponente();
		Font anterior = pintor.getFont(), fuente = crearFuente(pintor);
		if (fuente != null)
			pintor.setFont(fuente);
		Transform tAnterior = null, tGiro = null;
		if (giro != 0)
		{
			tAnterior = new Transform(pintor.getDevice());
			pintor.getTransform(tAnterior);
			tGiro = new Transform(pintor.getDevice());
			pintor.getTransform(tGiro);
			tGiro.translate(posicionX, posicionY);
			tGiro.rotate(giro);
			tGiro.translate(-posicionX, -posicionY);
			pintor.setTransform(tGiro);
		}
		presentarTexto(ajustableEnAncho ? sacarTextoAjustadoAlAncho(pintor) : texto, posicionX, posicionY, pintor, pizarra, aColor);
		if (isEscogido())
			presentarEscogencia(posicionX - 1, posicionY - 1, ancho + 2, alto + 2, pintor);
		if (tGiro != null)
		{
			pintor.setTransform(tAnterior);
			tGiro.dispose();
			tAnterior.dispose();
		}
		pintor.setFont(anterior);
		if (fuente != null)
			fuente.dispose();
	}

	/** Ubicacion 1 (abajo): centrada bajo el componente que decora; en las demas queda donde la puso su dueno. */
	private void ubicarJuntoAlComponente()
	{
		if (ubicacion != 1 || !(componenteDecorable instanceof AGrafo))
			return;
		AGrafo c = (AGrafo) componenteDecorable;
		posicionX = c.getPosicionX() + (c.getAncho() - ancho) / 2;
		posicionY = c.getPosicionY() + c.getAlto() + 3;
	}

	/** Dibuja el texto (con el modificador si hay) y lo subraya si corresponde. */
	protected void presentarTexto(String texto, int x, int y, GC pintor, IPizarra pizarra, boolean aColor)
	{
		int ocupado = modificador != null ? modificador.dibujar(pintor, texto, x, y, aColor) : dibujarTexto(pintor, texto, x, y);
		if (subrayado)
		{
			int base = y + pintor.getFontMetrics().getHeight() - 1;
			pintor.drawLine(x + ocupado - pintor.textExtent(texto).x, base, x + ocupado, base);
		}
	}

	private static int dibujarTexto(GC pintor, String texto, int x, int y)
	{
		pintor.drawString(texto, x, y, true);
		return pintor.textExtent(texto).x;
	}

	/** Marco fino alrededor del texto escogido. */
	protected void presentarEscogencia(int x, int y, int ancho, int alto, GC pintor)
	{
		Color frente = pintor.getForeground(), c = crearColor(pintor.getDevice(), colorDeEscogencia);
		pintor.setForeground(c);
		pintor.drawRectangle(x, y, ancho, alto);
		pintor.setForeground(frente);
		c.dispose();
	}

	// ---------- raton
	public void mouseDown(MouseEvent e)
	{
		// el campo se cierra cuando la pulsacion ya se repartio: su dueno la ve aun en edicion (p.ej. un mensaje que
		// liga el texto tecleado a una operacion existente de la clase antes de que se aplique)
		if (isEditando() && !determinarEscogencia(e))
		{
			Text campo = campoDeTexto;
			campo.getDisplay().asyncExec(() -> { if (campoDeTexto == campo) terminarEdicion(true); });
		}
		presionado = isVisible() && determinarEscogencia(e);
		setEscogido(presionado);
	}

	public void mouseUp(MouseEvent e)
	{
		presionado = false;
	}

	/** Doble clic sobre la linea: la edita en su lugar si tiene verificador y es editable. */
	public void mouseDoubleClick(MouseEvent e)
	{
		if (isVisible() && isEditable() && verificador != null && determinarEscogencia(e) && e.getSource() instanceof Canvas)
		{
			Canvas lienzo = (Canvas) e.getSource();
			Object p = lienzo.getData("pizarra");
			editar(lienzo, p instanceof IPizarra ? (IPizarra) p : getPizarra());
		}
	}

	public static boolean hayEdicionEnCurso()
	{
		return lineaEnEdicion != null;
	}

	public boolean isEditando()
	{
		return campoDeTexto != null && !campoDeTexto.isDisposed();
	}

	public Text getCampoDeTexto()
	{
		return campoDeTexto;
	}

	/**
	 * Abre un campo de texto sobre la linea en el lienzo dado (Enter confirma, Esc cancela, perder el foco confirma).
	 */
	public void editar(Composite lienzo, IPizarra pizarra)
	{
		if (lineaEnEdicion != null && lineaEnEdicion != this)
			lineaEnEdicion.terminarEdicion(true);
		if (isEditando())
			return;
		pizarraDeEdicion = pizarra;
		campoDeTexto = new Text(lienzo, SWT.BORDER | SWT.SINGLE);
		campoDeTexto.setText(verificador != null ? verificador.getTextoADesplegarAdaptado(texto) : texto);
		Point d = campoDeTexto.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		campoDeTexto.setBounds(posicionX + posicionXRelativa - 3, posicionY + posicionYRelativa - 3, Math.max(ancho + 40, Math.max(d.x, 80)), d.y);
		campoDeTexto.addListener(SWT.DefaultSelection, ev -> terminarEdicion(true));
		campoDeTexto.addListener(SWT.Traverse, ev ->
		{
			if (ev.detail == SWT.TRAVERSE_ESCAPE)
			{
				ev.doit = false;
				terminarEdicion(false);
			}
		});
		campoDeTexto.addListener(SWT.FocusOut, ev -> terminarEdicion(true));
		campoDeTexto.selectAll();
		campoDeTexto.setFocus();
		lineaEnEdicion = this;
	}

	/**
	 * Aplica un texto editado: solo si el verificador lo acepta (isValidaLaSintaxis) se pone y se
	 * notifica al contexto (notificarAlContexto). Devuelve si se aplico.
	 */
	public boolean confirmarTexto(String textoEditado, IPizarra pizarra)
	{
		String t = verificador != null ? verificador.getTextoRecuperadoAdaptado(textoEditado) : textoEditado;
		if (verificador != null && !verificador.isValidaLaSintaxis(t, pizarra))
			return false;
		setTexto(t);
		if (verificador != null)
			verificador.notificarAlContexto(t, pizarra);
		return true;
	}

	/** Cierra el campo de edicion, aplicando su texto (si confirmar) a traves del verificador. */
	public boolean terminarEdicion(boolean confirmar)
	{
		if (!isEditando() || cerrando)
			return false;
		cerrando = true;
		boolean aplicado = false;
		try
		{
			Composite lienzo = campoDeTexto.getParent();
			if (confirmar)
			{
				aplicado = confirmarTexto(campoDeTexto.getText(), pizarraDeEdicion);
				if (!aplicado)
					campoDeTexto.getDisplay().beep();
			}
			campoDeTexto.dispose();
			lienzo.redraw();
		}
		finally
		{
			campoDeTexto = null;
			cerrando = false;
			if (lineaEnEdicion == this)
				lineaEnEdicion = null;
		}
		return aplicado;
	}

}
