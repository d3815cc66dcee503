/*
 * Dependency relation with two looks chosen by tipo. hacerDibujo sends NORMAL to a painter that
 * draws a dashed arc and both end terminals. Any other value goes to a painter that draws a solid
 * arc and only the central marker. Each painter sets the line color and continuity, draws the arc
 * according to whether the relation is half bound or fully bound, then restores the previous line
 * style and foreground. presentarDialogo opens a DialogoDeDependencia bound to this relation and
 * redraws the board.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnAngulo;
import com.fGrafico.presentacion.dialogosDeArco.DialogoDeArco;
import com.gui.logica.api.uml.TDependencia;
import com.zenvero.presentacion.dialogos.conexiones.relaciones.DialogoDeDependencia;

import fGrafico.IMultiIcono;
import fGrafico.IPizarra;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Shell;

public class Dependencia extends RelacionClienteProveedor implements TDependencia
{
	static final long serialVersionUID = 1705197206L;
	
	/**
	 * Tipo normal, con línea punteada
	 */
	public static final int NORMAL = 0;
	
	/**
	 * Tipo interfaz con línea sólida
	 */
	public static final int INTERFACE = 1;

	/**
	 * Tipo de dependencia. Puede ser NORMAL o INTERFACE.
	 */
	private int tipo = NORMAL;
	
	public Dependencia(String nombre, IMultiIcono iconos, boolean movimientoLibre)
	{
		this(nombre, iconos, movimientoLibre, NORMAL);
	}
	
	/**
	 * The continuity set here only holds until the first paint, because each painter forces its
	 * own value.
	 */
	public Dependencia(String nombre, IMultiIcono iconos, boolean movimientoLibre, int tipo)
	{
		super(nombre, iconos, null, null, new TerminalEnAngulo(), movimientoLibre);
		
		//La línea es sólida si es un tipo interfaz
		setTrazoContinuo(tipo == INTERFACE);
		this.tipo = tipo;
	}
	
	public Dependencia(String nombre, IMultiIcono iconos, String tipoDeRecta, boolean movimientoLibre, int tipo)
	{
		super(nombre, iconos, null, null, new TerminalEnAngulo(), tipoDeRecta, movimientoLibre);
		
		//La línea es sólida si es un tipo interfaz
		setTrazoContinuo(tipo == INTERFACE);
		this.tipo = tipo;
	}
	
	/**
	 * If aprobar returns null, nothing is shown and the board is not redrawn. Otherwise the dialog
	 * always edits this relation on a new Shell, and the board is asked to present again after
	 * mostrar.
	 */
	@Override
	public void presentarDialogo(IPizarra pizarra, Object arco, int opciones)
	{
		DialogoDeArco dialogo = new DialogoDeDependencia().aprobar(
																										      new Shell(),
																										      0,
																										      this,
																										      pizarra);
		if (dialogo != null)
		{
			dialogo.setArco(this);
			dialogo.mostrar();
			pizarra.presentar();
		}
	}
	
	/**
	 * Dibuja la dependencia de tipo normal
	 */
	private void dibujarTipoNormal(GC pintor, IPizarra pizarra, boolean aColor)
	{
		// The current foreground is saved so it can be restored at the end. cf is built from the
		// relation's RGB and disposed at the end because SWT colors hold system resources.
		Color cfa = pintor.getForeground();
		Color cf = new Color(null, color.r, color.g, color.b);
		
		// When aColor is false the pen keeps its current foreground, but cf is still created and
		// disposed.
		if (aColor)
			pintor.setForeground(cf);
		
		// The line style is saved before setContinuidadDelTrazo changes it and restored once the
		// arc is drawn, so terminals and central marker use the earlier style.
		int strokeAnterior = pintor.getLineStyle();
		// Forced false on every paint, so a NORMAL dependency is dashed whatever the constructor
		// set.
		setTrazoContinuo(false);
		
		setContinuidadDelTrazo(pintor);
		
		// These six points start empty and go to the arc drawer; the first four then go to
		// dibujarTerminales and the last two to dibujarCentral.
		Punto p1I = new Punto();
		Punto p1F = new Punto();
		Punto p2I = new Punto();
		Punto p2F = new Punto();
		Punto pII = new Punto();
		Punto pIF = new Punto();
		
		// Half-bound is tested before fully bound. If neither holds, no arc is drawn and the
		// points are passed on as created.
		if(estaMedioAtado())
			dibujarArcoPorConectar(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		else if (estaAtado())
			dibujarArcoConectado(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		
		pintor.setLineStyle(strokeAnterior);
		
		dibujarTerminales(pintor, aColor, p1I, p1F, p2I, p2F);
		dibujarCentral(pintor, aColor, pII, pIF);
		
		// Selection points are painted only for a fully bound relation.
		if (estaAtado())
			implementadorDeRecta.pintarPuntosDeEscogencia(pintor);
		
		pintor.setForeground(cfa);
		cf.dispose();
	}

	/**
	 * Dibuja la dependencia de tipo interface.
	 */
	private void dibujarTiPuntoerface(GC pintor, IPizarra pizarra, boolean aColor)
	{
		Color cfa = pintor.getForeground();
		Color cf = new Color(null, color.r, color.g, color.b);
		
		if (aColor)
			pintor.setForeground(cf);

		int strokeAnterior = pintor.getLineStyle();
		// Forced true on every paint, so any non-NORMAL dependency is drawn solid.
		setTrazoContinuo(true);
		
		setContinuidadDelTrazo(pintor);
		
		Punto p1I = new Punto();
		Punto p1F = new Punto();
		Punto p2I = new Punto();
		Punto p2F = new Punto();
		Punto pII = new Punto();
		Punto pIF = new Punto();
		
		if(estaMedioAtado())
			dibujarArcoPorConectar(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		else if (estaAtado())
			dibujarArcoConectado(pizarra, pintor, p1I, p1F, p2I, p2F, pII, pIF);
		
		pintor.setLineStyle(strokeAnterior);
		
		// dibujarTerminales is not called, so this style shows no end terminals, only the central
		// marker.
		dibujarCentral(pintor, aColor, pII, pIF);
		
		if (estaAtado())
			implementadorDeRecta.pintarPuntosDeEscogencia(pintor);
		
		pintor.setForeground(cfa);
		cf.dispose();
	}
	
	protected void hacerDibujo(GC pintor, IPizarra pizarra, boolean aColor)
	{
		// Only NORMAL is tested, so any other value, not just INTERFACE, is painted with the
		// interface style.
		if( tipo == NORMAL)
			dibujarTipoNormal(pintor, pizarra, aColor);
		else
			dibujarTiPuntoerface(pintor, pizarra, aColor);
	}

	/**
	 * Recupera el tipo de dependencia
	 */
	public int getTipo()
	{
		return tipo;
	}

	/**
	 * Actualiza el tipo de dependencia
	 */
	public void setTipo(int tipo)
	{
		// Continuity is not updated here, but the next paint sets it from the new type.
		this.tipo = tipo;
	}
}
