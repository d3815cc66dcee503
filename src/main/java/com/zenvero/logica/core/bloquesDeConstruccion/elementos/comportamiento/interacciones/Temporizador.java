/*
 * Draws a timing diagram for a list of EstadoTemporizado entries as a canvas figure, in either a
 * stepped cartesian layout or a linear band layout chosen by forma. dibujar marks the figure as
 * shown and picks the layout. Each layout highlights selection or hover, resets the shared
 * anchoAcumulado/altoAcumulado cursors, then walks the list, placing each visible state's texts
 * and drawing an interval whose width follows its time. The walk writes the accumulated extent
 * back into ancho (and, in cartesian form, alto), so highlight bounds and the next draw's baseline
 * come from the previous draw. Dialogs and popup menus for the figure's node are opened through
 * presentarDialogo and presentarMenu.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.componentes.temporizador.EstadoTemporizado;
import com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion.DialogoDeTemporizador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.menus.comportamiento.MenuDeTemporizador;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Temporizador extends ADibujo
{
    static final long serialVersionUID = 1705197204;


    // CARACTERISTICAS /////////////////////////////////////////////////////////

    public static final int FORMA_CARTESIANA           = 1;
    public static final int FORMA_LINEAL               = 2;

    /**
     * Any value other than FORMA_CARTESIANA makes dibujar use the linear layout, since the choice
     * is a single equality test.
     */
    private int forma = FORMA_CARTESIANA;

    /**
     * Vertical gap added between cartesian rows and to the row connectors; three times it (15) is
     * the starting margin each layout gives the cursors.
     */
    private int OFFSET_DE_ALTURA = 5;

    protected LineaDeTexto nombreDeTemporizador;


    /**
     * States are drawn in list order; invisible entries are skipped and advance no cursor. Must
     * not be null, since both layouts call size() on it.
     */
    List<EstadoTemporizado> estadosTemporizados;

    /**
     * Only tested for null: a non-null objeto lets drawing proceed even when the list is empty.
     */
    Objeto objeto;

    /**
     * Layout cursors shared by the dibujarEnForma methods and the interval walkers; they must be
     * reset before each walk, because the walkers only add to them.
     */
    int altoAcumulado = 0;
    int anchoAcumulado = 0;


    // METODOS /////////////////////////////////////////////////////////////////

    public Temporizador( int x, int y, int ancho, int alto )
    {
	this.posicionX =  x;
        this.posicionY = y;
        this.ancho    =  ancho;
        this.alto     =  alto;

        this.colorDeContorno = LandF.COLOR_DE_LINEA;
        this.colorDeRelleno  = LandF.COLOR_DE_FONDO;

	// Default label text; the figure's name is this text, read and written through getNombre and
	// setNombre.
	nombreDeTemporizador = new LineaDeTexto( "nombre", null, (byte)6 );
        nombreDeTemporizador.setTextoSubrayado( true );

	estadosTemporizados = new ArrayList<EstadoTemporizado>();
    }



    /**
     * No shadow is drawn for this figure.
     */
    protected void sombrear( GC pintor, int profundidad )
    {
    }


    public LineaDeTexto getNombreDeTemporizadorEnLineaDeTexto()
    {
        return nombreDeTemporizador;
    }


    public void setNombreDeTemporizador( LineaDeTexto nombre )
    {
        this.nombreDeTemporizador = nombre;
    }


    /**
     * Each visible state becomes one row; rows climb upward because y is posY + alto -
     * altoAcumulado and altoAcumulado grows by font height plus 5 per row. Intervals run left to
     * right from posX, each starting where the previous ended, so the figure reads as a staircase
     * over a shared time axis.
     */
    protected void dibujarIntervalosCartesianos( GC pintor, IPizarra pizarra, boolean aColor, boolean centrar, int posX, int posY )
    {
        int alto = pintor.getFontMetrics().getHeight();

	int offsetEnX = 5;
        // Widest state-name width plus the 5 px gap, used to push the rotated timer name clear of
        // every row label.
        int loMasAncho  = 0; // nombre


	for( int i = 0 ; i < estadosTemporizados.size() ; i++ )
	{
	    EstadoTemporizado estado = (EstadoTemporizado)estadosTemporizados.get( i );

	    if ( estado.isVisible() )
	    {
		int offset = offsetEnX + (pintor.textExtent(estado.getNombre())).x;

		if ( offset > loMasAncho )
		{
		    loMasAncho = offset;
		}

		// The name is right-aligned so it ends 5 px left of posX, on the row's level.
		estado.setPosicionAlEstado( posX - offset, posY + this.alto - altoAcumulado );

		double t = estado.getT();
		// Interval width is ten pixels per time unit, with a 10 px floor for zero or negative
		// times; e.g. t = 2.5 gives 25, t = 0 gives 10.
		int anchito = (int)( (t>0) ? t*10 : 10 ); // scalar de tiempo

		estado.firmarConNombre();

		estado.getEvento().setAnchoDeAjuste( anchito );
		estado.getEvento().setAjustableEnAncho( true );
		// The event text is cut to fit the interval width, and the fitted string is what gets
		// centred.
		String s = estado.getEvento().sacarTextoAjustadoAlAncho( pintor );

		estado.setPosicionAlEvento( posX + this.anchoAcumulado + centrar(pintor, s, anchito), posY + this.alto - altoAcumulado );

                estado.getTiempo().setAnchoDeAjuste( anchito );
		estado.getTiempo().setAjustableEnAncho( true );
                s = estado.getTiempo().sacarTextoAjustadoAlAncho( pintor );

		// Passing width 0 to centrar yields minus half the text width, so the time label is
		// centred on the interval's end, 5 px below the axis.
		estado.setPosicionAlTiempot( posX + this.anchoAcumulado + anchito + centrar(pintor, s, 0), posY + this.alto +5 ); // offset de 5

                estado.dibujar( pintor, pizarra, aColor );
                estado.firmar();

		// Vertical step from this row down to the level of the row below, marking the transition;
		// the first list entry has nothing to connect to.
		if ( i > 0 )
		{
		    pintor.drawLine( posicionX + this.anchoAcumulado, posY + this.alto - this.altoAcumulado, posicionX + this.anchoAcumulado, posY + this.alto - this.altoAcumulado + alto + this.OFFSET_DE_ALTURA );
		}

		// linea horizontal
		pintor.drawLine( posicionX + this.anchoAcumulado, posY + this.alto - this.altoAcumulado, posicionX + this.anchoAcumulado + anchito, posY + this.alto - this.altoAcumulado );

		// The advance comes after the horizontal line so the tick below marks the interval's end.
		this.anchoAcumulado = this.anchoAcumulado + anchito;

		// base del eje
		pintor.drawLine( posicionX + this.anchoAcumulado, posY -2 + this.alto, posicionX + this.anchoAcumulado, posY + 2 + this.alto );

		// fin del eje
		pintor.drawLine( posicionX + this.ancho +20, posY -2 + this.alto, posicionX + this.ancho +20, posY +2 + this.alto );
		// The axis line and its t label are redrawn for every visible row at the same place, using
		// the ancho from before this walk.
		pintor.drawLine( posicionX, posicionY + this.alto, posicionX + this.ancho +20, posicionY + this.alto );

		pintor.drawString("t", posicionX + this.ancho +20, posicionY + this.alto+5); // offset de 5

		altoAcumulado = altoAcumulado + alto + this.OFFSET_DE_ALTURA;
	    }
	}

	// The timer name is rotated to read bottom-to-top; for rotated text the height sets the
	// horizontal clearance and half the width centres it vertically on the figure.
	this.nombreDeTemporizador.setPosicionX( posicionX - loMasAncho - 2*(  pintor.textExtent(nombreDeTemporizador.getTexto())).y );
	this.nombreDeTemporizador.setPosicionY( posicionY + this.alto/2 + (pintor.textExtent(nombreDeTemporizador.getTexto())).x/2 );
	this.nombreDeTemporizador.setGiro( -90.0f );
	this.nombreDeTemporizador.dibujar(pintor, pizarra, aColor, null);

	this.ancho = this.anchoAcumulado;

	// base del eje
	pintor.drawLine( posicionX + this.anchoAcumulado, posY + this.alto - this.altoAcumulado +(alto + this.OFFSET_DE_ALTURA), posicionX + this.anchoAcumulado, posY + this.alto - (alto + this.OFFSET_DE_ALTURA) );

	// The figure's bounds become the accumulated extent; because rows are placed from this.alto,
	// the next draw starts from this new height.
	this.ancho = this.anchoAcumulado;

	this.alto  = this.altoAcumulado;
    }


    /**
     * Returns the left offset that centres cadena within ancho: (ancho - textWidth)/2 with integer
     * truncation, e.g. 30 and 20 give 5; it is negative when the text is wider.
     */
    private int centrar( GC pintor, String cadena, int ancho )
    {
        int tam = pintor.textExtent( cadena ).x;
	int inicio = (int)( (ancho -tam)/2 );

	return inicio;
    }



    /**
     * Lays all visible states end to end on one band one font-height tall, bounded by two
     * horizontal lines, with each state's signature centred inside its interval.
     */
    protected void dibujarIntervalosLineales( GC pintor, IPizarra pizarra, boolean aColor, boolean centrar, int posX, int posY )
    {
        int alto = pintor.getFontMetrics().getHeight();

	for( int i = 0 ; i < estadosTemporizados.size() ; i++ )
	{
	    EstadoTemporizado estado = (EstadoTemporizado)estadosTemporizados.get( i );

	    if ( estado.isVisible() )
	    {
		double t = estado.getT();
		int anchito = (int)( (t>0) ? t*10 : 10 ); // scalar de tiempo

		estado.firmarConNombre();

		((LineaDeTexto)estado.getFirma()).setAnchoDeAjuste( anchito );
		((LineaDeTexto)estado.getFirma()).setAjustableEnAncho( true );
		// The signature text is cut to the interval width before centring, so long names are
		// shortened rather than spilling into the neighbour.
		String s = ((LineaDeTexto)estado.getFirma()).sacarTextoAjustadoAlAncho( pintor );

		estado.setPosicionAlEstado( posX + this.anchoAcumulado + centrar( pintor, s, anchito ), posY + this.alto - alto );

                estado.dibujarEstado( pintor, pizarra, aColor );
                estado.firmar();

		pintor.drawLine( posicionX + this.anchoAcumulado, posY + this.alto, posicionX + this.anchoAcumulado + anchito, posY + this.alto );
		pintor.drawLine( posicionX + this.anchoAcumulado, posY + this.alto - alto, posicionX + this.anchoAcumulado + anchito, posY + this.alto - alto );

		// Right-hand chevron closing this interval toward the band's middle; the entry at the
		// final list index gets none.
		if ( i < estadosTemporizados.size()-1 )
		{
		    pintor.drawLine( posicionX + this.anchoAcumulado + anchito, posY + this.alto, posicionX + this.anchoAcumulado + anchito + ( alto/2 ), posY + this.alto - ( alto/2 ) );
		    pintor.drawLine( posicionX + this.anchoAcumulado + anchito, posY + this.alto - alto, posicionX + this.anchoAcumulado + anchito + ( alto/2 ) + 1, posY + this.alto - ( alto/2 ) );
		}

		// Left-hand chevron opening this interval; together with the previous entry's right
		// chevron it forms a crossing.
		if ( i > 0 )
		{
		    pintor.drawLine( posicionX + this.anchoAcumulado, posY + this.alto, posicionX + this.anchoAcumulado - ( alto/2 ), posY + this.alto - ( alto/2 ) );
		    pintor.drawLine( posicionX + this.anchoAcumulado, posY + this.alto - alto, posicionX + this.anchoAcumulado - ( alto/2 ) - 1, posY + this.alto - ( alto/2 ) );
		}

		// Each step adds one font height after the interval, the room both chevrons use: with
		// height 14 and width 25, the next interval starts 39 px on, and the two chevrons meet 7
		// px past this one's end at mid-height.
		this.anchoAcumulado = this.anchoAcumulado + anchito + alto;
	    }
	}

	this.nombreDeTemporizador.setPosicionX( posicionX - (pintor.textExtent(nombreDeTemporizador.getTexto())).y*2 );
	this.nombreDeTemporizador.setPosicionY( posicionY + this.alto/2 + (pintor.textExtent(nombreDeTemporizador.getTexto())).x/2 );
	this.nombreDeTemporizador.setGiro( -90.0f );
	this.nombreDeTemporizador.dibujar(pintor, pizarra, aColor, null);

	// Only the width is updated here; alto keeps its value, so the band always sits at the bottom
	// of the existing bounds.
	this.ancho = this.anchoAcumulado;
    }


    /**
     * Marks the figure as presented before drawing; token is passed on but neither layout reads
     * it.
     */
    public void dibujar( GC pintor, IPizarra pizarra, boolean aColor, Object token )
    {
	setPresentado( true );

	if ( this.forma == FORMA_CARTESIANA )
	{
	    dibujarEnFormaCartesiana( pintor, pizarra, aColor, token );
	}
	else
	{
	    dibujarEnFormaLineal( pintor, pizarra, aColor, token );
	}
    }


    private void dibujarEnFormaLineal( GC pintor, IPizarra pizarra, boolean aColor, Object token )
    {
        // The colour is created on each draw and disposed at the end of this method.
        Color cf = new Color(null,colorDeContorno.r,colorDeContorno.g,colorDeContorno.b);

        if ( isCortoneado() )
        {
            pintor.setForeground( cf );
        }

        // verificamos si esta escogido o sobrepasado
        if ( isEscogido() )
        {
	    presentarEscogencia( posicionX, posicionY, ancho, alto, pintor );
        }
        else if( isSobrepasado() )
        {
	    presentarSobrepaso( posicionX, posicionY, ancho, alto, pintor, 1 );
	}

	// Nothing but the highlight is drawn when there is no objeto and no state.
	if ( ( this.objeto != null ) || ( this.estadosTemporizados.size() > 0 ) )
	{
	    // Both cursors start at 15, so the first interval begins 15 px right of the left edge.
	    this.anchoAcumulado = this.altoAcumulado = 3 * this.OFFSET_DE_ALTURA;
	    // posX,posY es la esquina superior izquierda
	    dibujarIntervalosLineales( pintor, pizarra, aColor, true, posicionX, posicionY );
	}

	cf.dispose();
    }



    private void dibujarEnFormaCartesiana( GC pintor, IPizarra pizarra, boolean aColor, Object token )
    {
        if ( isCortoneado() )
        {
            Color cfa = pintor.getForeground();
	    Color cf = new Color(null,colorDeContorno.r,colorDeContorno.g,colorDeContorno.b);
            pintor.setForeground( cf );

            {
		pintor.setForeground( cfa );
            }

            cf.dispose();
        }

        if ( isEscogido() )
        {
	    presentarEscogencia( posicionX, posicionY, ancho, alto, pintor );
        }
        else if( isSobrepasado() )
        {
	    presentarSobrepaso( posicionX, posicionY, ancho, alto, pintor, 1 );
	}

	if ( ( this.objeto != null ) || ( this.estadosTemporizados.size() > 0 ) )
	{
	    // Cartesian rows start 15 px above the bottom edge while intervals start at the left edge.
	    this.altoAcumulado = 3 * this.OFFSET_DE_ALTURA;
	    this.anchoAcumulado = 0;
	    // posX,posY es la esquina superior izquierda
	    dibujarIntervalosCartesianos( pintor, pizarra, aColor, true, posicionX, posicionY );
	}
    }


    /***
     * <p>Presenta el dialogo respectivo de la cajita. </p>
     *
     * @param pizarra  : Una referencia a la pizarra que contiene la cajita.
     * @param nodo     : Una referencia al nodo que contiene a la cajita.
     * @param opciones : Una serie de opciones de presentación.
     */
    public void presentarDialogo( IPizarra pizarra, Object nodo, int opciones )
    { Dialogo dialogo;

	// nodo must be a Nodo or the cast throws ClassCastException; the dialog gets its own new
	// Shell.
	dialogo = new DialogoDeTemporizador(new Shell(),0,(Nodo)nodo,pizarra);
        ( (DialogoDeClasificador)dialogo ).setCaracteristicasVisibles( 15109 );

	dialogo.mostrar();
    }


    public Objeto getObjeto()
    {
	return objeto;
    }


    public void setObjeto( Objeto objeto )
    {
	this.objeto = objeto;
    }

    /**
     * The menu object is not kept, so everything it does happens in its constructor.
     */
    public void presentarMenu( Object nodo, Menu popupmenu, MouseEvent e )
    {  new MenuDeTemporizador((Nodo)nodo, popupmenu, e);
    }


    public String getNombre()
    {
	return nombreDeTemporizador.getTexto();
    }


    public void setNombre( String nombre )
    {
	nombreDeTemporizador.setTexto( nombre );
    }


    /**
     * Neither gradient colour is supplied; both creators return null.
     */
    public Color crearColorDeInicioDeDegradado()
    {
        return null;
    }


    public Color crearColorDeFinDeDegradado()
    {
        return null;
    }


    public int getForma()
    {
        return forma;
    }

    public void setForma( int forma )
    {
        this.forma = forma;
    }

    /**
     * Returns the live list, so changes made through it affect the next draw.
     */
    public List<EstadoTemporizado> getEstadosTemporizados()
    {
        return estadosTemporizados;
    }

    public void setEstadosTemporizados( List<EstadoTemporizado> estadosTemporizados )
    {
        this.estadosTemporizados = estadosTemporizados;
    }

}
