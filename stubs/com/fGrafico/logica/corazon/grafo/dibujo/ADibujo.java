// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.dibujo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.GC;

import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.ARedimensionador;
import com.gui.logica.api.uml.IAtributo;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.patrones.gof.prototipo.ICopiable;
import fGrafico.ILineaDeTexto;
import fGrafico.IPizarra;

/** Dibujo de la pizarra (superclase de los elementos del proyecto): redimensionador, medidas de texto y copia. */
public abstract class ADibujo extends Nodo implements Cloneable
{
	public ARedimensionador redimensionador;
	/**
	 * Lo pedido arrastrando la senal de su redimensionador, para un dibujo que recalcula su tamano desde sus partes:
	 * cada parte toma al menos el ancho pedido; la de abajo suma el alto agrandado.
	 */
	public int anchoPedido, altoExtra;
	protected List<IAtributo> estructuraDelDibujo = new ArrayList<IAtributo>();
	protected IAdicionadorDeSentencia adicionadorContenedor;
	protected transient Nodo nodo;

	public ADibujo()
	{
	}

	public void setRedimensionador(Object redimensionador)
	{
		this.redimensionador = (ARedimensionador) redimensionador;
	}

	public ARedimensionador getRedimensionador()
	{
		return redimensionador;
	}

	public void setEstructura(List<IAtributo> estructura)
	{
		estructuraDelDibujo = estructura;
	}

	public void setAdicionadorContenedor(IAdicionadorDeSentencia adicionador)
	{
		adicionadorContenedor = adicionador;
	}

	public void setNodo(Nodo nodo)
	{
		this.nodo = nodo;
	}

	/** El nodo de la pizarra que envuelve a este dibujo. */
	public Nodo getNodo()
	{
		if (nodo != null && nodo.getGrafo() == this)
			return nodo;
		IPizarra p = getPizarra();
		if (p != null && p.getNodos() != null)
			for (Nodo n : p.getNodos())
				if (n.getGrafo() == this)
					return nodo = n;
		return nodo;
	}

	/**
	 * Copia profunda por serializacion: lo que no es serializable (la pizarra, los widgets) se comparte con el original,
	 * asi las caracteristicas de la copia son suyas; si aun asi no se puede, copia superficial.
	 */
	public ADibujo getCopia()
	{
		ADibujo copia;
		try
		{
			copia = (ADibujo) ICopiable.copiar(this, objeto -> false);
		}
		catch (Exception e)
		{
			try
			{
				copia = (ADibujo) clone();
			}
			catch (CloneNotSupportedException c)
			{
				throw new IllegalStateException(c);
			}
			copia.observadores = new ArrayList<Arco>();
			copia.componentesAGrafo = new ArrayList<>(componentesAGrafo);
		}
		copia.setElementoVisualEnElQueEstaContenido(getElementoVisualEnElQueEstaContenido());
		copia.setPizarra(pizarraDelGrafo);
		copia.nodo = null;
		copia.iconos = iconos;
		return copia;
	}

	// ---------- medidas de texto
	/** Alto de las lineas visibles de la lista mas las lineas extra dadas. */
	public int calcularAlturaDelVectorDeLineasDeTexto(GC pintor, List lineas, int lineasExtra)
	{
		return (calcularAlturaVisble(pintor, lineas) + lineasExtra) * (pintor.getFontMetrics().getHeight() + 2);
	}

	/** Numero de renglones de la linea (0 si no es visible). */
	public int calcularNumeroDeLineasDeTexto(GC pintor, LineaDeTexto linea)
	{
		if (linea == null || !linea.isVisible())
			return 0;
		String t = linea.getTexto() == null ? "" : linea.getTexto();
		return t.split("\n", -1).length;
	}

	/** Numero de lineas visibles de la lista (lineas de texto o firmables). */
	public int calcularAlturaVisble(GC pintor, List lineas)
	{
		int n = 0;
		if (lineas != null)
			for (Object o : lineas)
			{
				ILineaDeTexto l = o instanceof fGrafico.IFirmable ? ((fGrafico.IFirmable) o).getFirma() : o instanceof ILineaDeTexto ? (ILineaDeTexto) o : null;
				if (l != null && l.isVisible())
					n++;
			}
		return n;
	}

	/** Ningun dibujo queda recortado fuera de la vista: un contenedor solo le pasa los clics que caen dentro de el. */
	public boolean isRecortado()
	{
		return false;
	}

	// ---------- ganchos con valor por defecto
	public String getRutaDelNombre()
	{
		return "";
	}

	public String getRutaDeUbicacion()
	{
		return getRutaDelNombre();
	}

	/** Arrastre por defecto: se desplaza lo dado. */
	public void arrastrar(int dx, int dy, IPizarra pizarra)
	{
		setPosicionX(getPosicionX() + dx);
		setPosicionY(getPosicionY() + dy);
		setArrastrado(true);
	}

	public Perfil getPerfil()
	{
		return null;
	}

	public Compartimiento getCompartimientoDeOperaciones()
	{
		return null;
	}

	public int getAltoNuevo()
	{
		return alto;
	}

	public int getAnchoNuevo()
	{
		return ancho;
	}

	public int getPosicionXconOffset()
	{
		return posicionX;
	}

	public int getPosicionYconOffset()
	{
		return posicionY;
	}

}
