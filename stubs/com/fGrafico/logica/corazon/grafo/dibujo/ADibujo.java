// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.corazon.grafo.dibujo;

import java.util.*;
import java.util.List;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.events.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.graphics.Color;
import java.awt.Dimension;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.*;

import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.ARedimensionador;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.uml.IAtributo;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import fGrafico.ILineaDeTexto;
import fGrafico.IPizarra;
public abstract class ADibujo extends Nodo
{
	public void setCreado(boolean p0)
	{
	}

	public void setCortoneado(boolean p0)
	{
	}

	public void setSombreado(boolean p0)
	{
	}

	public void setRedimensionador(Object p0)
	{
	}

	public boolean isCortoneado()
	{
		return false;
	}

	public void setColorDeContorno(com.apariencia.Color p0)
	{
	}

	public boolean isRellenado()
	{
		return false;
	}

	public void setColorDeRelleno(com.apariencia.Color p0)
	{
	}

	public boolean isCreado()
	{
		return false;
	}

	public ARedimensionador getRedimensionador()
	{
		return null;
	}

	public void setEstructura(List<IAtributo> p0)
	{
	}

	public ADibujo getCopia()
	{
		return null;
	}

	public ARedimensionador redimensionador;
	public com.apariencia.Color colorDeContorno;
	public boolean isSombreado()
	{
		return false;
	}

	public int ancho;
	public int alto;
	public void setSobrepasado(boolean p0)
	{
	}

	public boolean determinarEscogencia(int p0, int p1)
	{
		return false;
	}

	public boolean sobrepasado;
	public boolean determinarSobrepaso(MouseEvent p0)
	{
		return false;
	}

	public boolean isMovible()
	{
		return false;
	}

	public boolean isPresionado()
	{
		return false;
	}

	public int posicionX;
	public int posicionY;
	protected void presentarEscogencia(int p0, int p1, int p2, int p3, GC p4)
	{
	}

	protected void presentarSobrepaso(int p0, int p1, int p2, int p3, GC p4, int p5)
	{
	}

	public int getPosicionYconOffset()
	{
		return 0;
	}

	public boolean sombreado;
	public com.apariencia.Color colorDeRelleno;
	public boolean isDegradado()
	{
		return false;
	}

	protected void reestablecerGCData(GC p0, Object[] p1)
	{
	}

	public int calcularAlturaDelVectorDeLineasDeTexto(GC p0, List p1, int p2)
	{
		return 0;
	}

	public int calcularNumeroDeLineasDeTexto(GC p0, LineaDeTexto p1)
	{
		return 0;
	}

	public boolean arrastrado;
	public int posicionPerimetral;
	public void setTrabajando(boolean p0)
	{
	}

	public void setAncho(int p0)
	{
	}

	public com.apariencia.Color colorDeSobrepado;
	public com.apariencia.Color colorDeEscogencia;
	public AElementoVisual elementoVisualEnElQueEstaContenido;
	public boolean trabajando;
	public com.apariencia.Color getColorDeRelleno()
	{
		return null;
	}

	public Nodo getNodo()
	{
		return null;
	}

	public void setPresionado(boolean p0)
	{
	}

	public boolean degradado;
	public int calcularAlturaVisble(GC p0, List<ILineaDeTexto> p1)
	{
		return 0;
	}

	public boolean isRecortado()
	{
		return false;
	}

	public boolean escogido;
	public String getRutaDelNombre()
	{
		return null;
	}

	protected int centrar(String p0, GC p1)
	{
		return 0;
	}

	public void setNombre(String p0)
	{
	}

	public void setAdicionadorContenedor(IAdicionadorDeSentencia p0)
	{
	}

	public void arrastrar(int p0, int p1, IPizarra p2)
	{
	}

	public boolean isArrastrado()
	{
		return false;
	}

	public void setArrastrado(boolean p0)
	{
	}

	public Perfil getPerfil()
	{
		return null;
	}

	public void setElementoVisualEnElQueEstaContenido(AElementoVisual p0)
	{
	}

	public Compartimiento getCompartimientoDeOperaciones()
	{
		return null;
	}

	public String getRutaDeUbicacion()
	{
		return null;
	}

	public int getAltoNuevo()
	{
		return 0;
	}

	public int getAnchoNuevo()
	{
		return 0;
	}

	public int getPosicionXconOffset()
	{
		return 0;
	}

	public List getComportamiento()
	{
		return null;
	}

	public String getNombreEnrutado()
	{
		return null;
	}

	public String getNombreSimple()
	{
		return null;
	}

	public void setAtadoresHorizontalesAbajo(IAtador[] p0)
	{
	}

	public void setAtadoresHorizontalesArriba(IAtador[] p0)
	{
	}

	public void setAtadoresVerticalesDerecha(IAtador[] p0)
	{
	}

	public void setAtadoresVerticalesIzquierda(IAtador[] p0)
	{
	}

	public void setBarra(IBarraDeCaracteristica p0)
	{
	}

	public ADibujo()
	{
	}

}
