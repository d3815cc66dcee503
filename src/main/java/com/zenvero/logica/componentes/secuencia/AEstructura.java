/*
 * An abstract compound sentence for sequence diagrams, made of an ordered array of Grupo bodies
 * stacked vertically. Almost every operation delegates to the bodies. Boolean queries stop at the
 * first body that answers true, setters and mouse events go to every body, and position, sequence,
 * container and owner are read from cuerpos[0]. Drawing stacks the bodies downward from the first
 * body's position, and the total height is the sum of their heights. cuerpos must hold at least
 * one body before these methods run, since many of them index element 0.
 */
package com.zenvero.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.uml.IEstructura;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;

import fGrafico.IPizarra;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

public abstract class AEstructura extends ASentencia implements IEstructura, IAdicionadorDeSentencia
{

	static final long serialVersionUID = 1705197205L;

	protected String pregunta;
	public Grupo[] cuerpos;
	/**
	 * Returned by getNodosDeGrupos. It is never assigned here, and getNodosSentencias builds a
	 * separate local list.
	 */
	public List<Nodo> nodos;

	public AEstructura( int x, int y, int ancho, int alto )
	{
		super( x, y, ancho, alto );
		// The structure keeps no resizer of its own; its size is derived from its bodies in
		// determinarDimensionesDelRectanguloVerticalmente.
		redimensionador = null;

	}

	@Override
	protected void contornear( GC pintor, int pX, int pY, int ancho, int alto )
	{
		Color cfa = pintor.getForeground();
		// The Color built from the outline RGB fields is a native resource, so it is disposed once
		// the previous foreground has been restored.
		Color cf = new Color( null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b );
		pintor.setForeground( cf );
		pintor.drawRoundRectangle( pX, pY, ancho, alto, 3, 3 );
		pintor.setForeground( cfa );
		cf.dispose();
	}

	@Override
	public void dibujar( GC pintor, IPizarra pizarra, boolean aColor, Object token )
	{
		// The frame is drawn at the first body's corner using the structure's own ancho and alto.
		// Those come from the last call to determinarDimensionesDelRectanguloVerticalmente.
		int pX = cuerpos[ 0 ].getPosicionX(), pY = cuerpos[ 0 ].getPosicionY(), offsetY = 0;

		if( isSombreado() ) sombrear( pintor, pX, pY, ancho, alto );

		if( isRellenado() ) rellenar( pintor, aColor, pX, pY, ancho, alto );

		if( isCortoneado() ) contornear( pintor, pX, pY, ancho, alto );

		// Every body's Y is reset on each draw, so the bodies stay stacked after any height
		// change. For example, if the first body is at y=100 and 40 high, the second is placed at
		// 140.
		for( Grupo cuerpo_i : cuerpos )
		{
			cuerpo_i.setPosicionY( pY + offsetY );
			cuerpo_i.dibujar( pintor, pizarra, aColor, token );
			offsetY += cuerpo_i.getAlto();
		}
	}

	@Override
	public Dimension determinarDimensionesDelRectanguloVerticalmente( Grupo grupo )
	{
		int altoAcumulado = 0;
		for( Grupo cuerpo_i : cuerpos )
		{
			// Each body is measured before its height is added. With body heights 30 and 50, alto
			// becomes 80; the width is taken from the first body only.
			cuerpo_i.determinarDimensionesDelRectanguloVerticalmente( grupo );
			altoAcumulado += cuerpo_i.getAlto();
		}
		alto = altoAcumulado;
		return new Dimension( cuerpos[ 0 ].getAncho(), altoAcumulado );
	}

	@Override
	public void mouseDown( MouseEvent e )
	{
		// Every body receives each event; nothing is filtered at this level.
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.mouseDown( e );
	}

	@Override
	public void mouseDoubleClick( MouseEvent e )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.mouseDoubleClick( e );
	}

	@Override
	public void mouseUp( MouseEvent e )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.mouseUp( e );
	}

	@Override
	public void mouseMove( MouseEvent e )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.mouseMove( e );
	}

	@Override
	public boolean isTrabajando()
	{

		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.isTrabajando() ) return true;

		return false;
	}

	public boolean tieneSentenciaEscogidas()
	{

		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.tieneSentenciaEscogidas() ) return true;

		return false;
	}

	public boolean borrarSentenciaEscogidas( List<Nodo> nodosBorrados )
	{

		// Only the first body that reports a selection to delete is processed; later bodies are
		// not asked.
		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.escogerSentenciasABorrar( nodosBorrados ) ) return true;

		return false;
	}

	public boolean adicionarSentencia( Nodo nodoAdicional, int indice, Point offsetDelMensaje )
	{

		// The node goes into at most one body: the first one that accepts it.
		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.adicionarSentencia( nodoAdicional, indice, offsetDelMensaje ) ) return true;

		return false;
	}

	@Override
	public boolean adicionarSentencia( Nodo nodoAdicional, MouseEvent e )
	{

		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.adicionarSentencia( nodoAdicional, e ) ) return true;

		return false;
	}

	public int enumerar( int indice )
	{
		// Every body numbers its own sentences from 1, and every body is given the same incoming
		// sequence number.
		int baseDeEnumeracionDelCuerpo = indice;
		int NumeroDeCuerposSecuenciales = 1, k = 0;
		for( Grupo cuerpo_i : cuerpos )
		{
			cuerpo_i.enumerar( 1, cuerpo_i );
			cuerpo_i.setSecuencia( baseDeEnumeracionDelCuerpo );

			// The k check limits the increase to one step. Because of &&, k advances only for
			// bodies that have a message. Example: indice 5 with bodies [no message, message,
			// message] gives every body 5 and returns 6.
			if( cuerpo_i.tieneAlgunMensaje() && k++ < NumeroDeCuerposSecuenciales ) indice++;

		}
		return indice;
	}

	/**
	 * Any frame is accepted, with no checks.
	 */
	public boolean puedeAdicionarseElMarco( ASentencia marco, Object objeto )
	{

		return true;
	}

	@Override
	public Mensaje getMensajePropietario()
	{

		return cuerpos[ 0 ].getMensajePropietario();
	}

	@Override
	public List<Nodo> getNodosSentencias()
	{
		List<Nodo> nodos = new ArrayList<Nodo>();
		for( Grupo cuerpo_i : cuerpos )
			nodos.addAll( cuerpo_i.getNodosSentencias() );

		return nodos;
	}

	public List<Nodo> getNodosDeGrupos()
	{
		return nodos;
	}

	public boolean removerSentencia( Nodo sentencia )
	{
		boolean b = false;

		// The non-short-circuit |= removes the sentence from every body that holds it, unlike the
		// first-match searches elsewhere.
		for( Grupo cuerpo_i : cuerpos )
			b |= cuerpo_i.removerSentencia( sentencia );

		return b;
	}

	public void dibujarSentencias( GC pintor, IPizarra pizarra, boolean aColor )
	{

		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.dibujarSentencias( pintor, pizarra, aColor );
	}

	protected boolean hayIndiceDeInsersion()
	{

		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.hayIndiceDeInsersion() ) return true;

		return false;
	}

	public boolean verificarSiHayAlgunaSentenciaAnidadoSobrepasada()
	{

		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.verificarSiHayAlgunaSentenciaAnidadaSobrepasada() ) return true;

		return false;
	}

	@Override
	public boolean escogerSentenciaSiCorrespondeAlaLinea( int linea, boolean esLaClase, boolean esElObjeto, String metodo, boolean errorEnLaEjecucionDelMarco, boolean sigueEnElmismoSitio, Pizarra pizarra )
	{

		boolean seEscogioAlguna = false;
		// The structure's own line is checked only when it is debuggable. A matching body returns
		// true right away; otherwise the result of that own check is returned.
		if( esDepurable() ) seEscogioAlguna = super.escogerSentenciaSiCorrespondeAlaLinea( linea, esLaClase, esElObjeto, metodo, errorEnLaEjecucionDelMarco, sigueEnElmismoSitio, pizarra );

		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.escogerSentenciaSiCorrespondeAlaLinea( linea, esLaClase, esElObjeto, metodo, errorEnLaEjecucionDelMarco, sigueEnElmismoSitio, pizarra ) ) return true;

		return seEscogioAlguna;
	}

	public List<Arco> getArcos()
	{
		List<Arco> arcos = new ArrayList<Arco>();
		for( Grupo cuerpo_i : cuerpos )
			arcos.addAll( cuerpo_i.getArcos() );
		return arcos;
	}

	@Override
	public void setPresentado( boolean presentado )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.setPresentado( presentado );
	}

	public void setSecuencia( int secuencia )
	{
		// Only the first body is renumbered here, unlike enumerar, which numbers every body.
		cuerpos[ 0 ].setSecuencia( secuencia );
	}

	public int getSecuencia()
	{
		return cuerpos[ 0 ].getSecuencia();
	}

	@Override
	public void setAdicionadorContenedor( IAdicionadorDeSentencia sentenciaContenedora )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.setAdicionadorContenedor( sentenciaContenedora );
	}

	@Override
	public IAdicionadorDeSentencia getAdicionadorContenedor()
	{

		return cuerpos[ 0 ].getAdicionadorContenedor();
	}

	@Override
	public void desescogerConetenedores()
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.desescogerConetenedores();
	}

	@Override
	public boolean hayAlgunContenedorEscogido()
	{

		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.hayAlgunContenedorEscogido() ) return true;

		return false;
	}

	@Override
	public int getPosicionX()
	{
		return cuerpos[ 0 ].getPosicionX();
	}

	@Override
	public void setPosicionX( int posicionX )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.setPosicionX( posicionX );
	}

	@Override
	public int getPosicionY()
	{
		return cuerpos[ 0 ].getPosicionY();
	}

	@Override
	public void setPosicionY( int posicionY )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.setPosicionY( posicionY );
	}

	@Override
	public int getAlto()
	{
		// The height is the live sum of the body heights, not the cached alto field.
		int altos = 0;

		for( Grupo cuerpo_i : cuerpos )
			altos += cuerpo_i.getAlto();

		return altos;
	}

	@Override
	public boolean isSobrepasado()
	{
		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.isSobrepasado() ) return true;

		return false;
	}

	@Override
	public void setSobrepasado( boolean sobrepasado )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.setSobrepasado( sobrepasado );
	}

	@Override
	public boolean isEscogido()
	{
		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.isEscogido() ) return true;

		return false;
	}

	@Override
	public void setEscogido( boolean escogido )
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.setEscogido( escogido );
	}

	@Override
	public void pararDepuracion()
	{
		for( Grupo cuerpo_i : cuerpos )
			cuerpo_i.pararDepuracion();
	}

	public IEstructura getEstructuraPropietario()
	{
		return cuerpos[ 0 ].getEstructuraPropietario();
	}

	@Override
	public boolean determinarEscogencia( int x, int y )
	{
		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.determinarEscogencia( x, y ) ) return true;

		return false;
	}

	@Override
	public boolean haySobrepasoEnY()
	{
		for( Grupo cuerpo_i : cuerpos )
			if( cuerpo_i.haySobrepasoEnY() ) return true;

		return false;
	}

	@Override
	public boolean seAdiciono()
	{
		// The structure counts as added when the first body has a container;
		// setAdicionadorContenedor gives every body the same one.
		if( cuerpos[ 0 ].getAdicionadorContenedor() != null ) return true;
		return false;
	}

	@Override
	public String generarCodigo( String tabulacion, int lineaDeUbicacion )
	{
		// Each body is written as its signature text, "{", its code, the tabulation and "}". The
		// tabulation is prepended only once, before the first body.
		this.lineaDeUbicacion = lineaDeUbicacion;
		acumuladoDeLineas = 0;
		String codigo = tabulacion;
		for( Grupo cuerpo_i : cuerpos )
		{
			codigo += cuerpo_i.firma.getTexto() + "{";
			// Each body's starting line is the structure's line plus the lines already emitted.
			// For example, a start of 10 and a first body of 4 lines makes the second body start
			// at 14.
			codigo += cuerpo_i.generarCodigo( tabulacion, this.lineaDeUbicacion + acumuladoDeLineas );
			codigo += tabulacion + "}";
			acumuladoDeLineas += cuerpo_i.acumuladoDeLineas;

			System.out.println( "linea->" + this.lineaDeUbicacion + " acumulado->" + acumuladoDeLineas + " " + codigo );
		}
		return codigo;
	}

	@Override
	public int getMaximoAncho( Pizarra pizarra )
	{
		int lon = super.getMaximoAncho( pizarra );
		GC gc = new GC( pizarra.canvas );
		int ancho_t;
		// Keeps the largest of the inherited width and every body's maximum width.
		for( Grupo c_i : cuerpos )
			lon = ( ( ancho_t = c_i.getMaximoAncho( pizarra ) ) > lon ) ? ancho_t : lon;
		gc.dispose();
		return lon;

	}
}
