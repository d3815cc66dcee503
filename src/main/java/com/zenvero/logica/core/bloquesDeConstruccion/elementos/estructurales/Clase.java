/*
 * Draws a UML class node either as a framed rectangle with compartments (tipoDeClase 1) or as a
 * 40-pixel analysis icon (2 interface, 4 control, 8 entity), and keeps its list of
 * implementations. dibujar goes through dibujarConCompartimiento: iniciarCalculos sizes the
 * structure slot, the behaviour slot and the container from the current posicionY. Then
 * dibujarTextos returns the header offset, the two slots are drawn below that offset, and the
 * inner container nodes are drawn. isClaseDeAnalisis reads tipoDeClase as bit flags. When it is
 * true, empty compartments are neither measured nor drawn and 35 pixels are reserved for the icon.
 * A double click can start the attached trazadorRastreador.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.IClase;
import com.gui.logica.api.uml.IImplementacion;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.menus.estructurales.MenuDeClase;

import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * Clase = AParte IClase
 */
public class Clase  extends AParte implements IClase, IContenedorDeTrazadorRastreador
{
	/**
	 * Fixed stream identifier; Java serialization refuses to load previously written objects if
	 * this value changes.
	 */
	static final long serialVersionUID = 1705197206L;
	//implementaciones de las clases: sirve para saber de que componentes
	//avanzadas del modelamiento esta implementada la clase
	List<IImplementacion> implementaciones;
	/**
	 * Drawing kind: 1 ordinary, 2 interface, 4 control, 8 entity; hacerDibujo switches on it and
	 * isClaseDeAnalisis tests its lowest bit.
	 */
	int tipoDeClase=1;
	/**
	 * Side in pixels of the square box the analysis icons are laid out in; a narrower node is
	 * widened to this size while drawing.
	 */
	static final int ANCHO_ALTO_SUGERIDO = 40;
	/**
	 * Optional; while null, a double click only does the superclass handling.
	 */
	ITrazadorRastreador trazadorRastreador;
	
	
	public Clase(String nombreSimple)
	{
		// Defaults to an ordinary class with no containment rule.
		this(nombreSimple,  1,null);
	}
	
	public Clase(String nombreSimple, int tipo,IReglaDeContenimiento reglaDeContenimiento)
	{
		super(nombreSimple,reglaDeContenimiento);
		// The container starts hidden, so the height calculation adds nothing for it until it is
		// shown.
		contenedor.setVisible(false);
		
		implementaciones = new ArrayList<IImplementacion>();
		
		//instalar 'otros' redimensionador
		redimensionador = new RedimensionadorEsquineroDerechoInferiror(null,this);
		
		tipoDeClase = tipo;
		// Only the ordinary class gets framed compartments; analysis kinds instead get a division
		// line (see the flags passed in dibujarConCompartimiento).
		SlotDeEstructura.setContornoDibujable(tipoDeClase==1);
		SlotDeComportamiento.setContornoDibujable(tipoDeClase==1);
	}

	/**
	 * Order matters: shadow first, then fill, then outline, so each layer paints over the previous
	 * one.
	 */
	private void dibujarClase(GC pintor,IPizarra pizarra, boolean aColor) {//dibuja la clase normalito
		
		if (isSombreado())
		{
			//color viejo
			Color cfa=pintor.getForeground();
			
			pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
			// Two passes, dark then light, each restoring nothing themselves, which is why the old
			// foreground is saved around them.
			sombrear(pintor,1);

			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			sombrear(pintor,2);
			
			//dejar como cuando llego
			pintor.setForeground(cfa);
			
		}
		rellenar(pintor, aColor);
		if (isCortoneado()) {
			Color cfa=pintor.getForeground();
			// SWT colours hold native resources, so the outline colour is built per call and
			// disposed at the end.
			Color cf = new Color(null,colorDeContorno.r,colorDeContorno.g,colorDeContorno.b);
			// With aColor false the outline keeps the GC's current foreground colour.
			if (aColor)pintor.setForeground(cf);
			pintor.drawRectangle((int)posicionX,(int)posicionY,(int)ancho,(int)alto);
			pintor.setForeground(cfa);
			
			cf.dispose();
		}
	}
	/**
	 * The light oval at +3 is drawn first and the dark one at +2 over it, so only a light rim
	 * shows at the lower-right edge of the shadow.
	 */
	private void sombrearElCirculo(GC pintor,int px1,int py1,int ancho,int alto)
	{
		Color cba=pintor.getBackground();
		pintor.setBackground(LandF.SWT_SOMBRA_CLARA);
		pintor.fillOval(px1+3,py1+3,ancho,alto);
		
		pintor.setBackground(LandF.SWT_SOMBRA_OSCURA);
		pintor.fillOval(px1+2,py1+2,ancho,alto);
		
		pintor.setBackground(cba);
		
	}
	/**
	 * py2 is where the vertical gradient ends: it runs from white at py1 to the fill colour at
	 * py2. Nothing is filled when aColor is false or the node is not set to be filled.
	 */
	private void rellenarElCirculo(GC pintor,boolean aColor,int px1,int py1,int py2,int ancho,int alto)
	{
		//solo lo rellena si esta activo el parametro
		if (aColor && isRellenado())
		{
			Color cb = new Color(null,colorDeRelleno.r,colorDeRelleno.g,colorDeRelleno.b);

			if (isDegradado())
			{
				// setBackgroundPattern changes the GC state, so the previous state is saved here
				// and restored after the oval to keep the pattern out of later drawing.
				Object[] GCDataAnterior = sacarGCData(pintor);

				Pattern patron = new Pattern(null, (int)px1, (int)py1,(int)px1,(int)py2,LandF.SWT_BLANCO,cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillOval(px1,py1,ancho,alto);
				patron.dispose();

				reestablecerGCData(pintor, GCDataAnterior);
			}
			else
			{
				Color cba=pintor.getBackground();
				pintor.setBackground(cb);
				
				pintor.fillOval(px1,py1,ancho,alto);
				
				pintor.setBackground(cba);
			}
			cb.dispose();

		}
	}
	/**
	 * Circle with a horizontal stroke and a vertical hook on its left. Example with a node 100
	 * wide at posicionX 10: mitadEnX = 10+(100-40)/2 = 40, px1 = 56, py1 = posicionY+4, circle
	 * 24x24, py2 = posicionY+28. The stroke runs at posicionY+16 back to x 40, and the hook spans
	 * posicionY+10 to +24.
	 */
	private void dibujarClaseDeInterfaz(GC pintor,IPizarra pizarra, boolean aColor) {
		//esferita
		//			linea
		//			ganchito
		
		int alto = ANCHO_ALTO_SUGERIDO;
		int ancho = ANCHO_ALTO_SUGERIDO;
		// This writes the node's own width, so drawing can enlarge the model.
		if (this.ancho < ancho)this.ancho=(int)ancho;
		
		// Left edge of the 40-pixel box centred horizontally in the node.
		int mitadEnX = (int) (posicionX + (this.ancho - ancho)/2);
		//posicion del circulo
		int px1 = mitadEnX + (int)(ancho*0.4);
		int py1 = posicionY + (int)(alto*0.1);
		
		int py2 = posicionY + (int)(alto*0.10)+(int)(alto*0.60);
			
		// el ancho y alto de la esferita
		int anchito = (int) (ancho*0.60);
		int altico = (int) (alto*0.60);
		

		if (isSombreado())
		{

			sombrearElCirculo(pintor,px1,py1,anchito,altico);
			
			Color cfa=pintor.getForeground();
			
			//lineilla
			pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
			pintor.drawLine((int)px1,posicionY + (int)(alto*0.4)+1,(int)mitadEnX,posicionY + (int)(alto*0.4)+1);
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			pintor.drawLine((int)px1,posicionY + (int)(alto*0.4)+2,(int)mitadEnX,posicionY + (int)(alto*0.4)+2);

			pintor.setForeground(cfa);

		}
		rellenarElCirculo(pintor,aColor,px1,py1,py2,anchito,altico);
		
		//contorno:
		if (isCortoneado()) {
			Color cfa=pintor.getForeground();
			Color cf = new Color(null,colorDeContorno.r,colorDeContorno.g,colorDeContorno.b);
			if (aColor)pintor.setForeground(cf);//dibuja con color solo si aColor==true
			
			//esferita
			pintor.drawOval((int)px1,(int)py1,(int)(ancho*0.60),(int)(alto*0.60));
			//lineilla
			pintor.drawLine((int)px1,posicionY + (int)(alto*0.4),(int)mitadEnX,posicionY + (int)(alto*0.4));
			//ganchito
			pintor.drawLine((int)mitadEnX,posicionY + (int)(alto*0.25),(int)mitadEnX,posicionY + (int)(alto*0.6));
			
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	/**
	 * Circle with a chevron on its top edge. The circle spans mitadEnX+8 to +32, and both strokes
	 * start at (mitadEnX+18, py1) and end at x mitadEnX+24, 6 pixels above and below py1 (40*0.16
	 * = 6.4 truncated).
	 */
	private void dibujarClaseDeControl(GC pintor,IPizarra pizarra, boolean aColor) {
		//circulito con una flechita
		int alto = ANCHO_ALTO_SUGERIDO;
		int ancho = ANCHO_ALTO_SUGERIDO;
		
		if (this.ancho < ancho)this.ancho=(int)ancho;

		int anchito = (int) (ancho*0.60);
		int altico = (int) (alto*0.60);

		int mitadEnX = (int) (posicionX + (this.ancho - ancho)/2);
		
		//posicion del circulo
		int px1 = mitadEnX + (int)(ancho*0.2);
		int py1 = posicionY + (int)(alto*0.1);

		if (isSombreado())
		{
			sombrearElCirculo(pintor,px1,py1,anchito,altico);
		}
		rellenarElCirculo(pintor,aColor,px1,py1,py1+altico,anchito,altico);		
		
		if (isCortoneado()) {
			Color cfa=pintor.getForeground();
			Color cf = new Color(null,colorDeContorno.r,colorDeContorno.g,colorDeContorno.b);
			if (aColor)pintor.setForeground(cf);

			//circulito
			pintor.drawOval((int)px1,(int)py1,(int)anchito,(int)altico);
			//flecha
			//    linea
			pintor.drawLine(mitadEnX + (int)(ancho*0.45),(int)py1,mitadEnX + (int)(ancho*0.6),py1 - (int)(alto*0.16));
			//    otra
			pintor.drawLine(mitadEnX + (int)(ancho*0.45),(int)py1,mitadEnX + (int)(ancho*0.6),py1 + (int)(alto*0.16));
			

			pintor.setForeground(cfa);
			cf.dispose();
		}
	}
	
	/**
	 * Circle resting on a horizontal line. The circle occupies py1 = posicionY+4 to posicionY+28,
	 * and the line is drawn at posicionY+28 (40*0.7), so it touches the circle's bottom from px1
	 * to mitadEnX+32.
	 */
	private void dibujarClaseDeEntidad(GC pintor,IPizarra pizarra, boolean aColor) {
		//circulito con una lineita abajo

		int alto = ANCHO_ALTO_SUGERIDO;
		int ancho = ANCHO_ALTO_SUGERIDO;
		
		if (this.ancho < ancho)this.ancho=(int)ancho;
		
		int anchito = (int) (ancho*0.60);
		int altico = (int) (alto*0.60);

		int mitadEnX = (int) (posicionX + (this.ancho - ancho)/2);

		//posicion del circulo
		int px1 = mitadEnX + (int)(ancho*0.2);
		int py1 = posicionY + (int)(alto*0.1);

		if (isSombreado())
		{
			sombrearElCirculo(pintor,px1,py1,anchito,altico);
			
			Color cfa=pintor.getForeground();
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			// Shadow strokes one and two pixels below the line, in light shadow and then white.
			pintor.drawLine((int)(px1),posicionY + (int)(alto*0.7)+1,
					mitadEnX + (int)(ancho*0.8),posicionY + (int)(alto*0.7)+1
			);
			pintor.setForeground(LandF.SWT_BLANCO);
			pintor.drawLine((int)(px1),posicionY + (int)(alto*0.7)+2,
					mitadEnX + (int)(ancho*0.8),posicionY + (int)(alto*0.7)+2
			);

			pintor.setForeground(cfa);

		}
		rellenarElCirculo(pintor,aColor,px1,py1,py1+altico,anchito,altico);		
		
		if (isCortoneado()) {
			Color cfa=pintor.getForeground();
			Color cf = new Color(null,colorDeContorno.r,colorDeContorno.g,colorDeContorno.b);
			if (aColor)pintor.setForeground(cf);
		
			//circulito
			pintor.drawOval((int)px1,(int)py1,anchito,altico);

			pintor.drawLine((int)(px1),posicionY + (int)(alto*0.7),
							mitadEnX + (int)(ancho*0.8),posicionY + (int)(alto*0.7)
			);
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}
	@Override
	protected void hacerDibujo(GC pintor, IPizarra pizarra,boolean aColor)
	{
		// Any value other than 1, 2, 4 or 8 draws no shape at all.
		switch (tipoDeClase) {
			case 1://clase normalita
				dibujarClase(pintor,pizarra,aColor);
				break; 
			case 2: //clase de interfaz
				dibujarClaseDeInterfaz(pintor,pizarra,aColor);
				break; 
			case 4://clase de control
				dibujarClaseDeControl(pintor,pizarra,aColor);
				break;
			case 8://clase de entidad
				dibujarClaseDeEntidad(pintor,pizarra,aColor);
				break;
		}
	}

	public boolean isClaseDeAnalisis() {
		
		// True whenever bit 1 is clear: 2, 4 and 8 give true, 1 gives false, and an odd value such
		// as 3 would also give false.
		if ((tipoDeClase & 1) != 1)
			return true;
		return false;
	}
	@Override
	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC pintor)
	{
		// Resets the shared height fields before rebuilding them, so repeated calls do not
		// accumulate.
		altoAcumulado = 0; //variables comunes
		alto = 0;
		
		// Returns only the header height dif, while alto receives the full total. Example with a
		// 14-pixel stereotype block: ordinary class dif = 17, analysis class dif = 49, and an
		// analysis class with both slots empty gets alto = 49.
		int dif = calcularAlturaDelVectorDeLineasDeTexto(pintor, estereotipoValorRotulado,1);
		if (!isClaseDeAnalisis())
		{
			altoAcumulado = 3;
			dif += altoAcumulado;
		}
		else
		{
			dif += 35;
			altoAcumulado = 35;
		}
		alto += dif;
		// An analysis class adds a slot's height only when the slot has graphs; an ordinary class
		// always adds it.
		alto += (isClaseDeAnalisis() && !SlotDeEstructura.tieneGrafos())?0:SlotDeEstructura.getAlto();
		alto += (isClaseDeAnalisis() && !SlotDeComportamiento.tieneGrafos())?0:SlotDeComportamiento.getAlto();
		alto += (contenedor.isVisible())?contenedor.getAlto():0;
		
		return dif;
	}
	private void iniciarCalculos(GC pintor)
	{
		// Must run before the texts and slots are drawn, because the slot rectangles are computed
		// from the current posicionY.
		altoAcumulado = 0; // seguro
		// Passes 16 when features are iconizable, otherwise 10, to both slots alike.
		SlotDeEstructura.calcularDimensionDelRectangulo(pintor,posicionY,AClasificador.isCaracteristicaIconizable()?16:10);
		SlotDeComportamiento.calcularDimensionDelRectangulo(pintor,posicionY,AClasificador.isCaracteristicaIconizable()?16:10);
		contenedor.calcularDimensionDelRectangulo(posicionY);
	}
	@Override
	protected void dibujarEstructura(GC pintor, IPizarra pizarra, boolean aColor, int posX, int posY, boolean isCotornoDibujable, boolean isDivisionDibujable) {
		// Mirrors the height rule in darAltoTotal...: an empty structure slot of an analysis class
		// is skipped so it takes no space.
		if (isClaseDeAnalisis())
		{
			if (SlotDeEstructura.tieneGrafos())
				super.dibujarEstructura(pintor,pizarra, aColor, posX, posY, isCotornoDibujable, isDivisionDibujable);
		}
		else
			super.dibujarEstructura(pintor,pizarra, aColor, posX, posY, isCotornoDibujable, isDivisionDibujable);
	}
	@Override
	protected void dibujarComportamiento(GC pintor, IPizarra pizarra, boolean aColor, int posX, int posY, boolean isCotornoDibujable, boolean isDivisionDibujable) {
		// Same rule as dibujarEstructura, applied to the behaviour slot.
		if (isClaseDeAnalisis())
		{
			if (SlotDeComportamiento.tieneGrafos())
				super.dibujarComportamiento(pintor,pizarra, aColor, posX, posY, isCotornoDibujable, isDivisionDibujable);
		}
		else
			super.dibujarComportamiento(pintor,pizarra, aColor, posX, posY, isCotornoDibujable, isDivisionDibujable);
	}
	
	private void dibujarConCompartimiento(GC pintor,IPizarra pizarra, boolean aColor,Object token)
	{
		iniciarCalculos(pintor);
		// The offset returned by dibujarTextos becomes the vertical start of both slots below the
		// header.
		altoAcumulado = dibujarTextos(pintor,pizarra,aColor);
		
		dibujarEstructura(pintor,pizarra,aColor,posicionX,posicionY+altoAcumulado,tipoDeClase == 1,tipoDeClase != 1);
		dibujarComportamiento(pintor,pizarra,aColor,posicionX,posicionY+altoAcumulado,tipoDeClase == 1,tipoDeClase != 1);
		
		//dibuja a los nodos internos del contenedor
		dibujarContenedor(pintor,pizarra,aColor,token,false);
	}
	
	@Override
	public void dibujar(GC pintor,IPizarra pizarra, boolean aColor,Object token)
	{
		// The token goes only to the container drawing; the superclass call gets null.
		dibujarConCompartimiento(pintor,pizarra,aColor,token);
		super.dibujar(pintor,pizarra,aColor,null);
	}
	
	@Override
	public List<IImplementacion> getImplementaciones() {
		return implementaciones;
	}
	
	public void setImplementaciones(List<IImplementacion> implementaciones) {
		this.implementaciones = implementaciones;
	}

	public void ponerImplementacion(IImplementacion implementacion) {
		boolean existe = false;
		// Duplicates are detected by name through isIgual. An implementation whose name is null
		// skips the check and is always appended.
		for (IImplementacion i_i:implementaciones)
		{
			if (implementacion.getNombre() != null)
				if (i_i.isIgual(implementacion.getNombre()))
				{
					existe = true; //no pasa nada pero ya existia
					break;
				}
		}
		if (!existe)
			implementaciones.add(implementacion);
	}

	/**
	 * Matches by object identity of the classifier. The break right after remove is required,
	 * because continuing the for-each over a modified list would throw
	 * ConcurrentModificationException.
	 */
	public void quitarImplementacion(AGrafo g) {
		for (IImplementacion i_i:implementaciones)
		{
			if (i_i.getClasificador()==g)
			{
				implementaciones.remove(i_i);
				break;
			}
		}
	}
	
	public boolean tieneMain(){
		// Assumes every operation is an Operacion; any other IOperacion would fail the cast.
		for (IOperacion o_i:comportamiento){
			if (((Operacion)o_i).esMain())return true;
		}
		return false;
	}

	public void inicializarImplementaciones(){
		// Replaces the list rather than clearing it, so a reference obtained earlier from
		// getImplementaciones keeps the old contents.
		implementaciones = new ArrayList<IImplementacion>();
	}
	
	public void inicializarPlantilla(){
		plantilla = new ArrayList<>();
	}
	
	public Compartimiento getCompartimientoDeOperaciones()
	{
		return SlotDeComportamiento;
	}

	public void presentarMenu(Object nodo,Menu popupmenu,MouseEvent e)
	{
		new MenuDeClase((Nodo)nodo,popupmenu,e);
	}
	
	@Override
	protected int getOpcionesPresentablesDelDialogo()
	{
		return 11391;
	}
	
	@Override
	protected DialogoDeClasificador crearDialogo(IPizarra pizarra,Object nodo,int opciones)
	{
		return new DialogoDeClase(new Shell(),0,(Nodo)nodo,pizarra);
	}

	/**
	 * Scans every operation and keeps the last one whose signature is selected; returns null if
	 * none is.
	 */
	public Operacion getOperacionEscogida() {
		
		Operacion operacion = null;
		
		for (int i=0;i<getComportamiento().size();i++) {
			
			if (((LineaDeTexto)((IOperacion)getComportamiento().get(i)).getFirma()).isEscogido())
					operacion=(Operacion)getComportamiento().get(i);
		}
		
		return operacion;
	}

	public int getTipo() {return tipoDeClase;}

	/**
	 * Only changes the value read by hacerDibujo and the height and slot logic; the slot outline
	 * flags set in the constructor stay as they were.
	 */
	public void setTipo(int tipo) {this.tipoDeClase = tipo;}
	
	@Override
	public void mouseDoubleClick(MouseEvent e)
	{
		//si tiene acciones "prendidas" hacer que las disparen. 
		//Para hacerlo, estas deben estar a traves del trazador-rastreador
		super.mouseDoubleClick(e);
		
		// Traces only when a tracer is attached and the node is selected but its name text is not.
		// This keeps a double click used for editing the name from starting the tracer.
		if (trazadorRastreador != null && isEscogido() && !nombre.isEscogido())
		{
			// Skipped while the container reports work in progress for this node, so a new trace
			// does not overlap a running one.
			if(!contenedor.tieneTrabajoEnCurso(this)) //para que no jueguen conflictos
				trazadorRastreador.trazar();	
		}
	}
	public ITrazadorRastreador getTrazadorRastreador() {
		return trazadorRastreador;
	}
	public void setTrazadorRastreador(ITrazadorRastreador trazadorRastreador) {
		this.trazadorRastreador = trazadorRastreador;
	}
	/**
	 * Private hook called by Java deserialization; restores the non-transient fields with the
	 * default mechanism.
	 */
	private void readObject(java.io.ObjectInputStream s)
    throws ClassNotFoundException, IOException {
       
		s.defaultReadObject();
		
	}
	/**
	 * Private hook called by Java serialization; writes the non-transient fields with the default
	 * mechanism.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.defaultWriteObject();
	}
}
