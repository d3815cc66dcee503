/*
 * Models a diagram message as an arc between nodes on an SWT canvas. It keeps two index-aligned
 * lists, one of operations and one of their sequence-number labels. It also owns two focus nodes,
 * source and target, which the constructor creates and links back to this message. Layout helpers
 * measure label text with the GC and place it around or after a point, and the draw overrides
 * position the central and terminal shapes on the line. atar binds the message to a node picked by
 * a mouse event, walking nested containers recursively until both ends are bound. The message type
 * code decides whether operations replace slot 0 (sequence) or pile up at the front
 * (communication).
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.fGrafico.logica.corazon.AElementoVisual;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.trazo.central.ACentral;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;
import com.fGrafico.logica.patrones.fabricas.menus.FabricaDeMenuDeArco;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.uml.IMensaje;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.patrones.gof.mediador.IColega;
import com.patrones.gof.prototipo.ICopiable;
import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.componentes.secuencia.FocoObjetivo;
import com.zenvero.logica.componentes.secuencia.Grupo;
import com.zenvero.logica.componentes.secuencia.fabricas.FabricaDeFocoFuente;
import com.zenvero.logica.componentes.secuencia.fabricas.FabricaDeFocoObjetivo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.conexiones.mensajes.DialogoDeMensaje;
import com.zenvero.presentacion.menus.conexiones.MenuDeMensaje;

import fGrafico.IAnidador;
import fGrafico.IContenedorDeGrafos;
import fGrafico.IContenedorDePartesPerifericas;
import fGrafico.IFirmable;
import fGrafico.IIcono;
import fGrafico.IMultiIcono;
import fGrafico.INodo;
import fGrafico.IPizarra;
import fGrafico.IPoseedorDeTexto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * Abstract message arc; subclasses supply the conversion between the sequence and communication
 * forms.
 */
public abstract class Mensaje extends Arco implements IMensaje, IPoseedorDeTexto,ICopiable
{
	static final long serialVersionUID = 1705197204;

    protected Punto delta		= new Punto(0,0);

    /**
     * Added to label and central positions during layout; getOffsetDelMensaje returns this same
     * object, so changing it moves the labels at the next layout.
     */
    protected Punto offsetDelMensaje;


    /**
     * Element i of numeros is the sequence label of element i here; getLineasDeTextos and the
     * reordering in the long setter rely on that alignment.
     */
    protected List<Operacion> operaciones;

    protected List<LineaDeTexto> numeros;

    /**
     * Created in the constructor; its graph is a FocoFuente whose owner is this message, which is
     * how sequence numbers and the enclosing message are found.
     */
    protected Nodo focoFuente;

    /**
     * Created in the constructor as a FocoObjetivo owned by this message; liberar removes its
     * graph from the target object's focus list.
     */
    protected Nodo focoObjetivo;

    protected boolean conFoco;

    protected int offsetDelFoco;

    protected boolean conexionMoviendose=true;

    /**
     * Each constant is a distinct power of two, so the mask tests in isDeSecuencia and
     * isDeComunicacion and the equality tests in isMensajeDeSecuencia and isMensajeDeComunicacion
     * agree for these four values; a combined value such as 5 (1|4) passes the mask test for
     * sequence but neither equality test.
     */
    public static final int
    MENSAJE_LINEAL_DE_SECUENCIA=1,
    MENSAJE_LINEAL_DE_COMUNICACION=2,
    MENSAJE_CICLICO_DE_SECUENCIA=4,
    MENSAJE_CICLICO_DE_COMUNICACION=8;
    /**
     * Starts as a linear sequence message, so the layout multipliers and the replace-slot-0 rule
     * for sequence messages apply until setTipoDeMensaje changes it.
     */
    protected int tipoDeMensaje=MENSAJE_LINEAL_DE_SECUENCIA;
    protected String mensajeDeRetorno;
    protected boolean sincronico;

    /**
     * Each focus is built by its factory and then given this message as owner; the owner link must
     * be set before anything asks a focus for its sequence or container message. The line colour
     * comes from the current palette.
     */
    public Mensaje(String nombre,IMultiIcono iconos,ATerminal terminalInicial,ACentral central,ATerminal terminalFinal,String tipo,boolean tipoDeConexion)
    {
        super(nombre,iconos,terminalInicial,central,terminalFinal,tipo,tipoDeConexion);
        this.offsetDelMensaje=new Punto(0,0);
        this.numeros=new ArrayList<LineaDeTexto>();
        this.operaciones=new ArrayList<Operacion>();
        this.focoFuente=(Nodo)new FabricaDeFocoFuente(null).crear();
        ((FocoFuente)this.focoFuente.getGrafo()).setMensajePropietario(this);
        this.focoObjetivo=(Nodo)new FabricaDeFocoObjetivo(null).crear();
        ((FocoObjetivo)this.focoObjetivo.getGrafo()).setMensajePropietario(this);
        this.offsetDelFoco=4;
        this.conFoco=true;
        this.color=LandF.paletaActual.getColor("COLOR_DE_LINEA");
    }

    public int getOffsetDelFoco()
    {
        return this.offsetDelFoco;
    }

    public boolean isConFoco()
    {
        return this.conFoco;
    }

    public void setConFoco(boolean conFoco)
    {
        this.conFoco=conFoco;
    }

    /**
     * TEXTO_AL_NORTE and TEXTO_AL_SUR select the vertical shift used by the two-label
     * distribuirAlrededorDelPunto.
     */
    public static final int ALTO_DEL_MENSAJE_CICLICO=13,TEXTO_AL_NORTE=0,TEXTO_AL_SUR=1;

    /**
     * Public and mutable; with TEXTO_AL_SUR the two-label layout moves both labels down by one
     * scaled text height.
     */
    public int ubicacion_del_texto_del_mensaje=TEXTO_AL_NORTE;


    /**
     * Copies the containing graph's offset relative to its container onto both labels (the second
     * through its text line); when the message has no containing element nothing changes. The
     * container is cast to AGrafo.
     */
    protected void darPosicionesRelativas(LineaDeTexto cadUno,Cadena cadDos)
    {
        AElementoVisual ev_pizarrita=this.getElementoVisualEnElQueEstaContenido();
        if (ev_pizarrita!=null)
        {
            int posXRelativa=((AGrafo)ev_pizarrita).getPosicionXRelativaHastaELContenedor(null,null);
            int posYRelativa=((AGrafo)ev_pizarrita).getPosicionYRelativaHastaELContenedor(null,null);
            cadUno.setPosicionXRelativa(posXRelativa);
            cadUno.setPosicionYRelativa(posYRelativa);
            cadDos.getLineaDeTexto().setPosicionXRelativa(posXRelativa);
            cadDos.getLineaDeTexto().setPosicionYRelativa(posYRelativa);
        }
    }

    /**
     * Same as the Cadena overload but both arguments are text lines set directly.
     */
    protected void darPosicionesRelativas(LineaDeTexto cadUno,LineaDeTexto cadDos)
    {
        AElementoVisual ev_pizarrita=this.getElementoVisualEnElQueEstaContenido();
        if (ev_pizarrita!=null)
        {
            int posXRelativa=((AGrafo)ev_pizarrita).getPosicionXRelativaHastaELContenedor(null,null);
            int posYRelativa=((AGrafo)ev_pizarrita).getPosicionYRelativaHastaELContenedor(null,null);
            cadUno.setPosicionXRelativa(posXRelativa);
            cadUno.setPosicionYRelativa(posYRelativa);
            cadDos.setPosicionXRelativa(posXRelativa);
            cadDos.setPosicionYRelativa(posYRelativa);
        }
    }

    /**
     * Single-label form of the same relative-offset copy; a no-op when the message is not
     * contained.
     */
    protected void darPosicionesRelativas(LineaDeTexto cadUno)
    {
        AElementoVisual ev_pizarrita=this.getElementoVisualEnElQueEstaContenido();
        if (ev_pizarrita!=null)
        {
            int posXRelativa=((AGrafo)ev_pizarrita).getPosicionXRelativaHastaELContenedor(null,null);
            int posYRelativa=((AGrafo)ev_pizarrita).getPosicionYRelativaHastaELContenedor(null,null);
            cadUno.setPosicionXRelativa(posXRelativa);
            cadUno.setPosicionYRelativa(posYRelativa);
        }
    }

    /**
     * Exact comparison with the two sequence constants, unlike the bit-mask isDeSecuencia.
     */
    public boolean isMensajeDeSecuencia()
    {
        return (tipoDeMensaje==Mensaje.MENSAJE_CICLICO_DE_SECUENCIA ||
            tipoDeMensaje==Mensaje.MENSAJE_LINEAL_DE_SECUENCIA
        );
    }

    public boolean isMensajeDeComunicacion()
    {
        return (tipoDeMensaje==Mensaje.MENSAJE_CICLICO_DE_COMUNICACION ||
            tipoDeMensaje==Mensaje.MENSAJE_LINEAL_DE_COMUNICACION
        );
    }

    /**
     * Centres the pair on the point: with widths 30 and 50 and a gap of 6 the half-width is
     * (30+50+6)>>1 = 43, so for point x 100 and zero offset cadUno starts at 57 and cadDos at
     * 57+30+6 = 93, spanning 57 to 143.
     */
    protected void distribuirAlrededorDelPunto(LineaDeTexto cadUno,LineaDeTexto cadDos,Punto punto,GC pintor)
    {
        Point dimUno=pintor.textExtent(cadUno.getTexto());
        // Sequence messages scale the text height by 1.2, so a 10-pixel text gives 12 and lifts
        // the labels further above the point.
        int altoDeCad=(int)((isMensajeDeSecuencia()?1.2f:1)*dimUno.y);
        // At TEXTO_AL_NORTE nothing is added; at TEXTO_AL_SUR the full scaled height is added
        // back, putting the top of cadDos at the point's y plus offset.
        int norte_sur=(ubicacion_del_texto_del_mensaje==TEXTO_AL_NORTE ? 0:altoDeCad);

        int anchoDeCadUno=dimUno.x;
        int anchoDeCadDos=pintor.textExtent(cadDos.getTexto()).x;

        // The gap is 4+16 = 20 when characteristics are iconizable and cadDos has an icon
        // modifier, otherwise 4+2 = 6, leaving room for the icon.
        int espacioEntreCadUnoyCadDos= 4+
        (
            AClasificador.isCaracteristicaIconizable() && cadDos.getModificadorDeTexto() instanceof IIcono ? 16:2
        );

        // Halving by shift truncates, so an odd total of 87 gives 43.
        int anchoPromediado=(anchoDeCadUno+anchoDeCadDos+espacioEntreCadUnoyCadDos)>>1;

        cadUno.setPosicionX(punto.x-anchoPromediado+this.offsetDelMensaje.x);
        // cadUno sits one pixel lower than cadDos.
        cadUno.setPosicionY(punto.y-altoDeCad+norte_sur+this.offsetDelMensaje.y+1);
        cadDos.setPosicionX(punto.x-anchoPromediado+anchoDeCadUno+espacioEntreCadUnoyCadDos+this.offsetDelMensaje.x);
        cadDos.setPosicionY(punto.y-altoDeCad+norte_sur+this.offsetDelMensaje.y);
        // Relative offsets are applied after the absolute positions so both labels carry the
        // container's displacement.
        this.darPosicionesRelativas(cadUno,cadDos);
    }

    /**
     * Single-label centring: a 40-pixel text at point x 100 starts at x 80; this form ignores
     * offsetDelMensaje and the north/south choice, and scales height by 1.1 for sequence messages.
     */
    protected void distribuirAlrededorDelPunto(LineaDeTexto cadUno,Punto punto,GC pintor)
    {
        int altoDeCad=(int)((isMensajeDeSecuencia()?1.1f:1)*pintor.textExtent(cadUno.getTexto()).y);
        int anchoDeCadUno=pintor.textExtent(cadUno.getTexto()).x;
        int anchoPromediado=anchoDeCadUno>>1;
        cadUno.setPosicionX(punto.x-anchoPromediado);
        cadUno.setPosicionY(punto.y-altoDeCad);

        this.darPosicionesRelativas(cadUno);
    }

    /**
     * Left-aligns the pair starting at the point instead of centring it; sequence messages raise
     * the labels by 1.6 times the text height, and the north/south setting is not applied.
     */
    protected void distribuirAPartirDelPunto(LineaDeTexto cadUno,LineaDeTexto cadDos,Punto punto,GC pintor)
    {
        int altoDeCad=(int)((isMensajeDeSecuencia()?1.6f:1)*pintor.textExtent(cadUno.getTexto()).y);
        int anchoDeCadUno=pintor.textExtent(cadUno.getTexto()).x;

        int espacioEntreCadUnoyCadDos= 4+
        (
            AClasificador.isCaracteristicaIconizable() && cadDos.getModificadorDeTexto() instanceof IIcono ? 16:2
        );

        cadUno.setPosicionX(punto.x+this.offsetDelMensaje.x);
        cadUno.setPosicionY(punto.y-altoDeCad+this.offsetDelMensaje.y+1);
        cadDos.setPosicionX(punto.x+anchoDeCadUno+espacioEntreCadUnoyCadDos+this.offsetDelMensaje.x);
        cadDos.setPosicionY(punto.y-altoDeCad+this.offsetDelMensaje.y);
        this.darPosicionesRelativas(cadUno,cadDos);
    }

    /**
     * Skipped when there is no source node or no central shape.
     */
    @Override
    protected void dibujarCentral(GC pintor,boolean aColor,Punto pII,Punto pIF)
    {
        if (this.nodoFuente!=null && central!=null)
        {
            Punto puntoIntermedio=new Punto();
            // Places the central at the midpoint (factor 0.5) of the given segment before the
            // rotation is taken from that segment.
            implementadorDeRecta.hallarPuntoIntermedio(pII,pIF,puntoIntermedio,0.5f);
            central.setPosicion(puntoIntermedio);

            central.darVectorDeGiro(pII,pIF);

            // When the first entry of the rotation matrix is positive the local y offset grows by
            // 14 per operation plus 4, so 2 operations give -32; otherwise it is a fixed -10.
            int y=central.getMatrizDeGiro()[0][0]>0d? -14*operaciones.size()-4:-10;
            // The local point (10, y) is converted through the central's rotated coordinate
            // system, and the message offset is then added in screen space.
            Punto pc=central.pasarPuntoPorElSistemaCoordenado(new Punto(10,y));
            pc.x+=this.offsetDelMensaje.x;
            pc.y+=this.offsetDelMensaje.y;
            central.setPosicion(pc);
            central.dibujar(pintor,null,aColor,null);
        }
    }

    /**
     * Drawn only once a source node exists; the start terminal uses puntoInicial and is rotated
     * along p1I to p1F.
     */
    @Override
    protected void dibujarTerminales(GC pintor,boolean aColor,Punto p1I,Punto p1F,Punto p2I,Punto p2F)
    {
        if (this.nodoFuente!=null)
        {
            if (this.terminalInicial!=null)
            {
                this.terminalInicial.setPosicion(this.puntoInicial);
                this.terminalInicial.darVectorDeGiro(p1I,p1F);
                this.terminalInicial.dibujar(pintor,null,aColor,null);
            }

            if (this.terminalFinal!=null)
            {
                // With a target node, puntoFinal.x is moved 5 pixels toward puntoInicial just for
                // drawing the end terminal.
                if (this.nodoObjetivo!=null)
                    this.puntoFinal.x+=this.puntoInicial.x<this.puntoFinal.x?-5:5;
                this.terminalFinal.setPosicion(this.puntoFinal);
                this.terminalFinal.darVectorDeGiro(p2I,p2F);
                this.terminalFinal.dibujar(pintor,null,aColor,null);
                // A second 5-pixel shift follows after drawing, its direction chosen by comparing
                // again against the already moved point.
                if (this.nodoObjetivo!=null)
                    this.puntoFinal.x+=this.puntoInicial.x<this.puntoFinal.x?5:-5;
            }
        }
    }

    /**
     * Interleaves number and signature for each operation, so 2 operations give 4 entries; numeros
     * must hold at least as many entries as operaciones or get(i) throws.
     */
    @Override
    public Vector getLineasDeTextos()
    {
        Vector lineasDeTexto=new Vector();
        for (int i=0;i<operaciones.size();i++)
        {
            lineasDeTexto.add(numeros.get(i));
            lineasDeTexto.add(operaciones.get(i).getFirma());
        }
        return lineasDeTexto;
    }

    public List<LineaDeTexto> getNumeros()
    {
        return numeros;
    }

    public void setNumeros(List<LineaDeTexto> numeros)
    {
        this.numeros=numeros;
    }

    @Override
    public Nodo getFocoFuente()
    {
        return focoFuente;
    }

    public void setFocoFuente(Nodo focoFuente)
    {
        this.focoFuente=focoFuente;
    }

    @Override
    public Nodo getFocoObjetivo()
    {
        return focoObjetivo;
    }

    public void setFocoObjetivo(Nodo focoObjetivo)
    {
        this.focoObjetivo=focoObjetivo;
    }

    /**
     * Removes this arc from the board's list, then notifies the change before repainting so the
     * repaint sees the new list.
     */
    protected void removerme(Pizarra pizarra)
    {
        pizarra.getArcos().remove(this);
        pizarra.cambiado();
        pizarra.presentar();
    }

    /**
     * True when a preselected focus on the board is the source focus of another message whose
     * source node's first component graph is grafo, excluding transformable messages of the cyclic
     * sequence type. The break leaves only the inner loop, but once set pico stays true. The focus
     * list must be non-null.
     */
    protected boolean picoEnFocoFuente(Pizarra pizarra,AGrafo grafo,Arco arcoEnCreacion)
    {
        boolean pico=false;
        List focos=pizarra.getFocosEscogidosPorAdelantado();
        List<Arco> arcos=pizarra.getArcos();

        for (int i=0;i<focos.size();i++)
        {
            ADibujo foco=(ADibujo)focos.get(i);
            for (Arco arco:arcos)
            {
                if (arco instanceof Mensaje)
                {
                    if (arco!=arcoEnCreacion)
                    {
                        Mensaje conexion=(Mensaje)arco;
                        if (conexion.getFocoFuente().getGrafo()==foco)
                        {
                        	if(conexion.getNodoFuente().getComponentesAGrafo().get(0)==grafo)
                        	{
                        	 	if(!(conexion instanceof MensajeTransformable) || ((MensajeTransformable) conexion).getTipoDeMensaje()!=Mensaje.MENSAJE_CICLICO_DE_SECUENCIA)
                        	 	{
                        	 		pico=true;
                        	 		break;
                        	 	}
                        	 	
                        }
                       }
                    }
                }
            }
        }
        return pico;
    }

    /**
     * Grows the container by the focus height, then climbs through each enclosing adder, adding
     * there the height of the source focus of the message that owns that adder; it stops at a null
     * container or a null enclosing adder.
     */
    protected void redimensionarFoco(ADibujo contenedor,ADibujo focoFuente)
    {
        if (contenedor==null)
            return;
        else
        {
            contenedor.setAlto(contenedor.getAlto()+focoFuente.getAlto() );
            ADibujo adi=(ADibujo)((IAdicionadorDeSentencia)contenedor).getAdicionadorContenedor();
            if (adi!=null)
            {
                redimensionarFoco(adi,
                        (FocoFuente)((IAdicionadorDeSentencia)adi).getMensajePropietario().getFocoFuente().getGrafo());
            }
        }
    }

    public boolean isConexionMoviendose()
    {
        return this.conexionMoviendose;
    }

    /**
     * Opens the message dialog for this message on a new Shell.
     */
    public void presentarDialogo(IPizarra pizarra,Object arco,int opciones)
    {
        Dialogo dialogo=new DialogoDeMensaje(new Shell(),SWT.NONE,this,pizarra);
        dialogo.mostrar();
    }

    @Override
    public List getOperaciones()
    {
        return operaciones;
    }

    /**
     * Returns null only when the list is empty; with one operation, i = 1 still throws.
     */
    public Operacion getOperacion(int i)
    {
        return operaciones.size()>0?operaciones.get(i):null;
    }

    /**
     * No bounds check; an index past the end throws.
     */
    public LineaDeTexto getNumero(int i)
    {
        return numeros.get(i);
    }

    public void setOperaciones(List<Operacion> operaciones)
    {
        this.operaciones=operaciones;
    }



    /**
     * True when either end's graph is a Frame; nodoFuente must be set, while a null target counts
     * as not a Frame.
     */
    public boolean isMensajeDePuerta()
    {
	  return ( !(this.nodoFuente.getGrafo() instanceof Frame) &&
	                   (this.nodoObjetivo==null || !(this.nodoObjetivo.getGrafo() instanceof Frame))
	                 )? false:true;
    }

    /**
     * True when an end is a Frame that reports isVisor.
     */
    public boolean isMensajeDePuertaAVisor()
    {
	  return ((this.nodoFuente.getGrafo() instanceof Frame && ((Frame)this.nodoFuente.getGrafo()).isVisor()) ||
	          (this.nodoObjetivo!=null && this.nodoObjetivo.getGrafo() instanceof Frame && ((Frame)this.nodoObjetivo.getGrafo()).isVisor())
	        )?true:false;
    }

    /**
     * Entry gate: the source is not a Frame and a bound target is one.
     */
    public boolean isMensajeDePuertaDeEntrada()
    {
	  return ((!(this.nodoFuente.getGrafo() instanceof Frame) &&
	                   (this.nodoObjetivo!=null && this.nodoObjetivo.getGrafo() instanceof Frame))
	                 )?true:false;
    }

    /**
     * Exit gate: the source is a Frame and a bound target is not.
     */
    public boolean isMensajeDePuertaDeSalida()
    {
	  return ((this.nodoFuente.getGrafo() instanceof Frame) &&
	                   (this.nodoObjetivo!=null && !(this.nodoObjetivo.getGrafo() instanceof Frame))
	                 )?true:false;
    }

    /**
     * (entry or exit) and entry reduces to entry, so this is false only for entry-gate messages;
     * exit gates still return true.
     */
    public boolean sePuedeSecuenciar()
    {
	  return ((this.isMensajeDePuertaDeEntrada() || this.isMensajeDePuertaDeSalida()) &&
	          this.isMensajeDePuertaDeEntrada()
	        )?false:true;
    }

    /**
     * Looks the operation up by equality or string form. Sequence messages keep one operation in
     * slot 0, with its number taken from the source focus's sequence when the focus sits in a
     * containing adder, and "1" otherwise. Communication messages prepend a new operation with
     * "1.0", or move an existing one and its number to the front.
     */
    public void setOperacionSinoExisteOReacomodelaDePrimeraSiExisteODejeUnaSolaOperacionEnCasoDeSecuencia(Operacion operacion)
    {
        Operacion op;

		if((op=(Operacion)getCaracteristicaExistente(operaciones,operacion))==null)
		{
	    	if(!(this.tipoDeMensaje==Mensaje.MENSAJE_LINEAL_DE_COMUNICACION || this.tipoDeMensaje==Mensaje.MENSAJE_CICLICO_DE_COMUNICACION))
	    	{
				// Replaces rather than appends, so a sequence message never holds more than the
				// first slot from this path.
				if(operaciones.size()>0) operaciones.set(0,operacion);
				else operaciones.add(0,operacion );

				LineaDeTexto numero=new LineaDeTexto("",null,(byte)6);
				String cad=((FocoFuente)this.focoFuente.getGrafo()).sacarLaSecuencia();
				numero.setTexto(((FocoFuente)this.focoFuente.getGrafo()).getAdicionadorContenedor()!=null?cad:"1");
				if(numeros.size()>0) numeros.set(0,numero);
				else numeros.add(0,numero );
	    	}
			else
			{
				operaciones.add(0, operacion);
				LineaDeTexto numero=new LineaDeTexto("",null,(byte)6);
				numero.setTexto("1.0");
				numeros.add(0,numero);
			}
		}
		else
		{
			if(!(this.tipoDeMensaje==Mensaje.MENSAJE_LINEAL_DE_COMUNICACION || this.tipoDeMensaje==Mensaje.MENSAJE_CICLICO_DE_COMUNICACION))
	    	{
				// When the lists are empty this branch sets nothing in operaciones, and numeros is
				// left unset as well.
				if(operaciones.size()>0) operaciones.set(0,operacion);
				LineaDeTexto numero=new LineaDeTexto("",null,(byte)6);
				String cad=((FocoFuente)this.focoFuente.getGrafo()).sacarLaSecuencia();
				numero.setTexto(((FocoFuente)this.focoFuente.getGrafo()).getAdicionadorContenedor()!=null?cad:"1");
				if(numeros.size()>0) numeros.set(0,numero);
	    	}
			else
			{
				// The index is taken before removal so the matching number moves with it:
				// operations [a,b,c] with numbers [n1,n2,n3], moving c, gives [c,a,b] and
				// [n3,n1,n2].
				int i=operaciones.indexOf(op);
				operaciones.remove(op);
				operaciones.add(0,op );
				LineaDeTexto lt=numeros.remove(i);
				numeros.add(0,lt);
			}
		}
    }

    /**
     * Returns the first element equal to the candidate or with the same toString, or null if none
     * matches; the candidate must be non-null.
     */
    protected IFirmable getCaracteristicaExistente(List caracteristicas,IFirmable caracteristicaEnTramite)
    {
    	IFirmable caracteristicaExistente;

    	for(int i=0;i<caracteristicas.size();i++)
    	{
    		caracteristicaExistente=(IFirmable)caracteristicas.get(i);
			if(caracteristicaEnTramite.equals(caracteristicaExistente) ||
			   caracteristicaEnTramite.toString().equals(caracteristicaExistente.toString())
		    	)
				return caracteristicaExistente;
    	}
    	return null;
    }



    /**
     * Returns this board if it contains grafoActual and has preselected foci or selected adders
     * for the event. Otherwise it searches the boards of Frame nodes depth-first in node order and
     * stops at the first hit, or returns null when none matches.
     */
    private Pizarra obtenerLaPizarraQueContengaUnFocoSeleccionadoYAdemasCorrepondaAlGrafoActualYPropietarioDelFoco(Pizarra pizarra,AGrafo grafoActual,MouseEvent e)
    {
    	List<Nodo> nodos;
    	Nodo nodo;
    	Pizarra pizarraDelFocoEscogido=null;

		if(  ((pizarra.getFocosEscogidosPorAdelantado()!=null && pizarra.getFocosEscogidosPorAdelantado().size()>0) ||
			 pizarra.tieneAdiciondoresDeSenteniasEscogidos(e)) &&
			 pizarra.tieneElGrafo(grafoActual)
		  )
		{
			 pizarraDelFocoEscogido=pizarra;
		}
		else
		{
			nodos=pizarra.getNodos();
    		for (int i=0;i<nodos.size();i++)
        	{
            	nodo=nodos.get(i);
            	AGrafo grafo=nodo.getGrafo();

            	if (grafo instanceof Frame)
            	{
                	Pizarra p=((Frame)grafo).getPizarra();
                	// se devuelve la pizarra del frame directo, no la anidada donde se hallo el foco
                	if(obtenerLaPizarraQueContengaUnFocoSeleccionadoYAdemasCorrepondaAlGrafoActualYPropietarioDelFoco(p,grafoActual,e)!=null)
                	{
                		pizarraDelFocoEscogido=p;
                		break;
                	}
            	}
           	}
		}
		return pizarraDelFocoEscogido;
    }

    /**
     * Binds an unbound end of this message to the node under the event; the board comes from the
     * canvas data key "pizarra", so the event source must be a Canvas.
     */
    public void atar(MouseEvent e,AElementoVisual ev)
    {
        List<Nodo> nodos     = null;
        List<Arco> arcos 	= null;

        Arco arcoEscogido	= null;

        IPizarra pizarra=(IPizarra)((Canvas)(e.getSource())).getData("pizarra");

        // When a container is given and an end is still unbound, that container's nodes, arcs and
        // preselected arc are searched instead of the board's.
        if(ev!=null && (this.nodoFuente==null || this.nodoObjetivo==null))
        {
        	nodos=((IContenedorDeGrafos)ev).getNodos();
        	arcos=((IContenedorDeGrafos)ev).getArcos();
        	arcoEscogido=getArcoEscogido(((IContenedorDeGrafos)ev).getArcosEscogidosPorAdelantado());
        	ev=null;
        }
        else
        {
        	nodos=pizarra.getNodos();
            arcos=pizarra.getArcos();
            arcoEscogido=getArcoEscogido(pizarra.getArcosEscogidosPorAdelantado());
        }

        AGrafo grafo;
        Nodo  nodo=null;
        // Stops at the first node that binds; containers and nesting graphs recurse into their
        // containing element and stop once estaAtado reports a bound message.
        if (!nodos.isEmpty() && (this.nodoFuente==null || this.nodoObjetivo==null))
        {
           for ( int i = 0;i<nodos.size();i++)
           {
               nodo=nodos.get(i);
               grafo=nodo.getGrafo();

               // The containing element is recorded on the message for each node tried, so it
               // reflects the node being bound when the loop breaks.
               AElementoVisual elementoVisualEnElQueEstaContenido=(AGrafo)this.getContenedorDelActualNodo(grafo);
               this.elementoVisualEnElQueEstaContenido=elementoVisualEnElQueEstaContenido;

			   Pizarra pizarraDeFocoEscogido=obtenerLaPizarraQueContengaUnFocoSeleccionadoYAdemasCorrepondaAlGrafoActualYPropietarioDelFoco((Pizarra)pizarra,grafo,e);

               if(grafo.isEscogido() || arcoEscogido!=null || pizarraDeFocoEscogido!=null)
               {
                   // A selected focus redirects binding to the source or target node of the
                   // message owning that focus.
                   if (pizarraDeFocoEscogido != null) {
                	INodo nodoDeFoco = sacarElNodoCorrespondienteAlAdicionadorContenedorSeleccionado(pizarraDeFocoEscogido, e);
                	if (nodoDeFoco != null) {
                		nodo = (Nodo) nodoDeFoco;
                	}
                   }
                   // For a container graph drawn with the cyclic line implementation, the message
                   // first tries binding inside that graph.
                   if (grafo instanceof IContenedorDeGrafos && getImplementadorDeRecta() instanceof RectaSimpleCiclica) {atar(e, grafo);}
                   if (this.atarElNodo(nodo, e, pizarra, arcoEscogido)) {break;}
               } else if (grafo instanceof IContenedorDePartesPerifericas) {
                   // Peripheral-part containers bind to their own chosen node and end the search,
                   // whether or not the binding succeeded.
                   if (((IContenedorDePartesPerifericas) nodo.getGrafo()).tieneNodoEscogido()) {
                       this.atarElNodo((Nodo) ((IContenedorDePartesPerifericas) nodo.getGrafo()).getNodoEscogido(), e, pizarra, arcoEscogido);
                       break;
                   } else if (grafo instanceof IAnidador) {
                       atar(e, elementoVisualEnElQueEstaContenido);
                       if (this.estaAtado()) {break;}
                   } else if (grafo instanceof IContenedorDeGrafos) {
                       atar(e, elementoVisualEnElQueEstaContenido);
                       if (this.estaAtado()) {break;}
                   }
               } else if (grafo instanceof IContenedorDeGrafos) {
                   atar(e, elementoVisualEnElQueEstaContenido);
                   if (this.estaAtado()) {break;}
               } else if (grafo instanceof IAnidador) {
                   atar(e, elementoVisualEnElQueEstaContenido);
                   if (this.estaAtado()) {break;}
               }
           	}

           	// With no source bound the message is dropped from the arc list; with a source but no
           	// target, a button-3 click releases and removes it and repaints.
           	if(this.nodoFuente==null) {arcos.remove(this);return;}
           	if(this.nodoObjetivo==null && e.button==3)
           	{
           		this.liberar();
           		arcos.remove(this);
				((IColega)pizarra).cambiado();
				pizarra.presentar();
           	}
		}
    }

    /**
     * Depth-first search of the adder's statement nodes; true on the first chosen statement at any
     * nesting level.
     */
    private boolean hayUnAdicionadorAnidadoEscogidoEnElFoco(IAdicionadorDeSentencia adicionador)
    {
		Iterator iterador=adicionador.getNodosSentencias().iterator();
		while(iterador.hasNext())
		{
			Nodo sen=(Nodo)iterador.next();
			if(sen.getGrafo().isEscogido())
				return true;
			else if(sen.getGrafo() instanceof IAdicionadorDeSentencia)
				if(hayUnAdicionadorAnidadoEscogidoEnElFoco((IAdicionadorDeSentencia)sen.getGrafo()))
					return true;
		}

    	return false;
    }

    /**
     * Scans messages in arc order: a chosen source focus yields that message's source node; a
     * chosen target focus, or a chosen adder nested in it, yields its target node. Otherwise it
     * returns null.
     */
    private INodo sacarElNodoCorrespondienteAlAdicionadorContenedorSeleccionado(Pizarra pizarra,MouseEvent e)
    {
    	List<Arco> arcos=pizarra.getArcos();

    	for(Arco arco:arcos)
    	{
    		if(arco instanceof Mensaje)
    		{
    				ADibujo focoFuente=(ADibujo) ((Mensaje)arco).getFocoFuente().getGrafo();
    				if(focoFuente.isEscogido())
    					return arco.getNodoFuente();
    			AGrafo focoObjetivo=((Mensaje)arco).getFocoObjetivo().getGrafo();
    			// The target focus graph is cast to IAdicionadorDeSentencia for the nested search.
    			if(focoObjetivo.isEscogido() ||
    			   hayUnAdicionadorAnidadoEscogidoEnElFoco((IAdicionadorDeSentencia)focoObjetivo)
    			  )
    				return arco.getNodoObjetivo();
    		}
    	}

    	return null;
    }



    public abstract void convertirDeMensajeDeSecuenciaAMensajeDeComunicacion();

    public abstract void convertirDeMensajeDeComunicacionAMensajeDeSecuencia();

    /**
     * Centres the pair like distribuirAlrededorDelPunto but without offset or y, and returns point
     * x minus each label's x: widths 30 and 50 with gap 6 give 43 and 7.
     */
    protected int[] sacarPosicionesXs(LineaDeTexto cadUno,LineaDeTexto cadDos,Punto punto,GC pintor)
    {
    	int anchoDeCadUno=pintor.textExtent(cadUno.getTexto()).x;
    	int anchoDeCadDos=pintor.textExtent(cadDos.getTexto()).x;


    	int espacioEntreCadUnoyCadDos= 4+
    	(
    	    AClasificador.isCaracteristicaIconizable() && cadDos.getModificadorDeTexto() instanceof IIcono ? 16:2
    	);

    	int anchoPromediado=(anchoDeCadUno+anchoDeCadDos+espacioEntreCadUnoyCadDos)>>1;

    	cadUno.setPosicionX(punto.x-anchoPromediado);
    	cadDos.setPosicionX(punto.x-anchoPromediado+anchoDeCadUno+espacioEntreCadUnoyCadDos);

    	int x1=anchoPromediado;
    	int x2=anchoPromediado-anchoDeCadUno-espacioEntreCadUnoyCadDos;

    	return new int[]{x1,x2};
    }

    /**
     * Stored without checking; the type tests expect one of the four constants.
     */
    public void setTipoDeMensaje(int tipo)
    {
    	tipoDeMensaje=tipo;
    }

    public int getTipoDeMensaje(){return tipoDeMensaje;}

    /**
     * False when there are no operations.
     */
    public boolean esModoLLamado()
    {
    	return(!operaciones.isEmpty() && operaciones.get(0).esPresentacionDeLlamado());
    }

    /**
     * Sets mode 1 for invocation and 2 otherwise on the first operation; does nothing when the
     * list is empty.
     */
    public void setModoLLamado(boolean invocacion)
    {
    	if (!operaciones.isEmpty())
		operaciones.get(0).modoDePresentacionDeLaOperacion=invocacion?1:2;
    }

    /**
     * False when there are no operations.
     */
    public boolean esMensajeModoCreacion()
    {
        return (!this.operaciones.isEmpty() && this.operaciones.get(0).esPresentacionDeCreacion())?true:false;
    }

	public String getMensajeDeRetorno()
	{
		return mensajeDeRetorno;
	}

	public void setMensajeDeRetorno(String mensajeDeRetorno)
	{
		this.mensajeDeRetorno = mensajeDeRetorno;
	}

	public boolean isSincronico()
	{
		return sincronico;
	}

	public void setSincronico(boolean sincronico)
	{
		this.sincronico = sincronico;
	}

	/**
	 * Mask test; for the four defined constants it matches isMensajeDeSecuencia.
	 */
	public boolean isDeSecuencia()
	{
		return (((tipoDeMensaje & Mensaje.MENSAJE_CICLICO_DE_SECUENCIA) == Mensaje.MENSAJE_CICLICO_DE_SECUENCIA) ||
				((tipoDeMensaje & Mensaje.MENSAJE_LINEAL_DE_SECUENCIA) == Mensaje.MENSAJE_LINEAL_DE_SECUENCIA)
			   );
	}

	public boolean isDeComunicacion()
	{
		return (((tipoDeMensaje & Mensaje.MENSAJE_CICLICO_DE_COMUNICACION) == Mensaje.MENSAJE_CICLICO_DE_COMUNICACION) ||
			((tipoDeMensaje & Mensaje.MENSAJE_LINEAL_DE_COMUNICACION) == Mensaje.MENSAJE_LINEAL_DE_COMUNICACION)
		   );
	}

	@Override
	public boolean isTrabajando()
	{
		return super.isTrabajando();
	}

	/**
	 * The enclosing message is the owner of the adder holding this message's source focus; null
	 * when there is no source focus or no adder.
	 */
	@Override
	public Mensaje getMensajeContenedor()
	{
		return((this.focoFuente!=null && ((FocoFuente)this.focoFuente.getGrafo()).getAdicionadorContenedor()!=null)?
				   (Mensaje)((FocoFuente)this.focoFuente.getGrafo()).getAdicionadorContenedor().getMensajePropietario():
					null);
	}


	/**
	 * Removes the source focus from its containing group, which is cast to Grupo. When the group
	 * is left empty and the source is an Objeto, the group is also dropped from the object's
	 * lifeline foci.
	 */
	public void liberarFocoDeVida(INodo nodoFuente)
	{
		if (((FocoFuente)this.focoFuente.getGrafo()).getAdicionadorContenedor()!=null)
		{
			Grupo g=(Grupo)((FocoFuente)this.focoFuente.getGrafo()).getAdicionadorContenedor();
				g.removerSentencia(focoFuente);
				if (g.getNodosSentencias().isEmpty() && nodoFuente.getGrafo() instanceof Objeto)
					((Objeto)nodoFuente.getGrafo()).getFocosDeVida().remove(g);
		}
	}

	/**
	 * Focus cleanup uses nodoFuente and nodoObjetivo first; the superclass release runs last.
	 */
	@Override
	public void liberar()
	{
		liberarFocoDeVida(nodoFuente);
		if (nodoObjetivo != null && nodoObjetivo.getGrafo() instanceof Objeto && ((Objeto) nodoObjetivo.getGrafo()).focosObjetivo != null)
			((Objeto) nodoObjetivo.getGrafo()).focosObjetivo.remove(focoObjetivo.getGrafo());//el cuerpo ya no es de sus metodos
		super.liberar();
	}
	
	/**
	 * Appends to both lists together so their indices stay aligned.
	 */
	public void setOperacionYNumero(Operacion operacion,LineaDeTexto numero)
	{
		operaciones.add(operacion);
		numeros.add(numero);
	}
	
	/**
	 * The first operation's unique signature, or an empty string when there are no operations.
	 */
	public String getNombre()
	{
		return getOperacion(0)!=null?getOperacion(0).getFirmaUnicaParaLaOperacion():"";
	}
	
	public void setNombre(String nombre)
	{
	}
	
	/**
	 * Builds the arc menu from the factory, fills it through MenuDeMensaje for the given arc cast
	 * to Mensaje, then shows it.
	 */
	public void presentarMenu(Object arco,Menu menu,MouseEvent e)
	{
		Menu menu1=FabricaDeMenuDeArco.crearMenu(this,e);
		new MenuDeMensaje((Mensaje)arco,menu1,e);
		menu1.setVisible(true);
	}


    /**
     * Visits every sequence transformable message on every work frame's board. When the target
     * object's class is the given class, or has the same routed name, it rebinds the object to the
     * given class. Each matching operation whose return differs then takes the class's return and
     * is signed again.
     */
    public static void buscarPosiblesMensajesModificadosRelacionadosConLaClaseDada(Clase clase)
    {
    	for(MarcoDeTrabajo mt:MarcoDeTrabajo.getListaMarcoDeTrabajos())
    	{
	    	Pizarra pizarra_i=mt.getMarcoGrafico().getPizarra();
			for(Arco arco_i:pizarra_i.getArcos())
			{
				if(arco_i instanceof MensajeTransformable)
				{
					MensajeTransformable msg=(MensajeTransformable)arco_i;
					if(msg.isMensajeDeSecuencia())
					{
						// The target node must be bound and hold an Objeto, or the cast and call
						// fail.
						Objeto objeto=(Objeto)msg.getNodoObjetivo().getGrafo();
						Clase clase_o=(Clase)objeto.getClase();
						if(clase_o!=null && (clase_o==clase || clase_o.getNombreEnrutado().equals(clase.getNombreEnrutado())))
						{
							objeto.setClase(clase);
							for(Operacion o_c_i:(List<Operacion>)(List)clase.getComportamiento())
							{
								for(Operacion o_m_i:(List<Operacion>)msg.getOperaciones())
								{
									if(o_m_i.isIgual(o_c_i) && !o_m_i.getRetorno().equals((o_c_i.getRetorno())))
									{
										o_m_i.setRetorno(o_c_i.getRetorno());
										o_m_i.firmar();
									}
								}
							}
						}
					}
				}
			}
    	}
	}
    
    
    private String prueba="";
    
    public String getPrueba()
    {
    	return prueba;
    }
    
    public void setPrueba(String prueba)
    {
    	this.prueba=prueba;
    }
    
    
    
    protected boolean escogidoParaPrueba=false;
    
    
    /**
     * True only when the first operation exists and its visibility is "+".
     */
    public boolean esProbable()
    {
    	return getOperacion(0)!=null?getOperacion(0).getVisibilidad().equals("+"):false;    	
    }
    
    
    /**
     * The flag is stored only together with esProbable, so a message whose first operation is not
     * "+" is never marked; then verificar runs on the inicial of the source focus's sentence.
     */
    public void setEscogidoParaPrueba(boolean escogidoParaPrueba)
    {
    	this.escogidoParaPrueba=escogidoParaPrueba && esProbable();
    	
    	((ASentencia)focoFuente.getGrafo()).inicial.verificar(false,null,false, false,false,false,false);
    	
    }

    
    public boolean estaEscogidoParaPrueba()
    {
    	return this.escogidoParaPrueba;
    }
    
    /**
     * Returns the live offset object, not a copy.
     */
    public Punto getOffsetDelMensaje()
    {
    	return offsetDelMensaje;
    }
    
}
