/*
 * Draws a UML system element as a folder shape, a tab polygon on top of a body polygon, with an
 * optional two-pass shadow, a solid or gradient fill and an outline. dibujar drives the work:
 * iniciarCalculos refreshes the attribute structure and slot sizes,
 * darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado sets a first height, and
 * hacerDibujo picks one of two layouts by the name's location byte. The structure and nested
 * container are then drawn below the offset kept in altoAcumulado. The fields altoAcumulado, ancho
 * and alto are shared state that these drawing steps read and overwrite in turn, so their call
 * order matters. After the edit dialog closes, the nested nodes are reordered to follow the
 * attribute order, and a double-click can start the attached tracer.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion;

import com.apariencia.LandF;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.conectores.ITrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.api.uml.IAtributo;
import com.gui.logica.api.uml.ISistema;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.presentacion.dialogos.elementos.agrupacion.DialogoDeSistema;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.menus.agrupacion.MenuDeSistema;

import fGrafico.IPizarra;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * A package-like UML part that can also hold a tracer, run by double-click.
 */
public class Sistema extends AParte implements ISistema, IContenedorDeTrazadorRastreador {

	/* Constantes */

	static final long serialVersionUID = 1705197206;

	/* Atributos */

	ITrazadorRastreador trazadorRastreador;

	/* Constructores */

	public Sistema(String nombreSimple,IReglaDeContenimiento reglaDeContenimiento) {
		// Places the element at the origin (0,0).
		this(nombreSimple,0,0,reglaDeContenimiento);
	}

	public Sistema(String nombreSimple,int x,int y,IReglaDeContenimiento reglaDeContenimiento) {
		super(nombreSimple, reglaDeContenimiento);
		synchronized (this) {
			this.posicionX = x;
			this.posicionY = y;
			this.sombreado = true;
			// The parameter is overwritten here, so the name line starts with the localized
			// "Anonimo" label; hacerDibujo replaces its text on every draw.
			nombreSimple = MarcoDeTrabajoUML.etiquetas.getString("Anonimo");
			this.nombre = new LineaDeTexto(nombreSimple,this,(byte)6);
			this.sinHerramientasAvanzadas=false;
			// Resizing is handled from the lower-right corner.
			super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null,this);
		}
	}

	/**
	 * Builds the closed tab outline as six x,y pairs: top-left, down to half the tab size, right
	 * to the tab's end, up to a quarter below the top, then a bevel back to the top edge. With
	 * x=y=0 and a tab size of 20 (divX2=10, divX4=5, sumaXporcion=20) the points are
	 * (0,0),(0,10),(20,10),(20,5),(15,0),(0,0).
	 */
	private int[] hacerPestana(int porcionDeLaPestana,int divX2,int divX4,int sumaYdiv2,int sumaXporcion) {
		int sumaYdiv4 = this.posicionY + divX4;
		int[] pestana = new int[12];
		pestana[ 0] = this.posicionX;
		pestana[ 1] = this.posicionY;
		pestana[ 2] = this.posicionX;
		pestana[ 3] = sumaYdiv2;
		pestana[ 4] = sumaXporcion;
		pestana[ 5] = sumaYdiv2;
		pestana[ 6] = sumaXporcion;
		pestana[ 7] = sumaYdiv4;
		pestana[ 8] = sumaXporcion - divX4;
		pestana[ 9] = this.posicionY;
		pestana[10] = this.posicionX;
		pestana[11] = this.posicionY;
		return pestana;
	}

	/**
	 * Builds the body outline starting at the tab's bottom edge. It runs down the left side, along
	 * the bottom, and up the right side to a bevel of divX4, then back along the top to the tab's
	 * right end. SWT closes the polygon back to the first point.
	 */
	private int[] hacerCuerpo(int porcionDeLaPestana,int divX2,int divX4,int sumaYdiv2,int sumaXporcion) {
		int[] cuerpo = new int[12];
		int anchisimo = this.posicionX + this.ancho;
		int altisimo = this.posicionY + this.alto;
		cuerpo[ 0] = this.posicionX;
		cuerpo[ 1] = sumaYdiv2;
		cuerpo[ 2] = this.posicionX;
		cuerpo[ 3] = altisimo;
		cuerpo[ 4] = anchisimo;
		cuerpo[ 5] = altisimo;
		cuerpo[ 6] = anchisimo;
		cuerpo[ 7] = sumaYdiv2 + divX4;
		cuerpo[ 8] = anchisimo - divX4;
		cuerpo[ 9] = sumaYdiv2;
		cuerpo[10] = sumaXporcion;
		cuerpo[11] = sumaYdiv2;
		return cuerpo;
	}

	/**
	 * Draws the shadow as two open polylines shifted right and down by profundidad. The first
	 * follows the body's bottom, right side and bevel; the second follows the tab's right side and
	 * bevel, shifted only along x.
	 */
	protected void sombrear(GC pintor,int profundidad,int porcionDeLaPestana,int divX2,int divX4,int sumaYdiv2,int sumaXporcion) {
		int[] xys = new int[8];
		int alto = this.alto + profundidad;
		int ancho = this.ancho + profundidad;
		int anchisimo = this.posicionX + ancho;
		int altisimo = this.posicionY + alto;
		int anchoPorcion = sumaXporcion+profundidad;
		xys[0] = this.posicionX + profundidad;
		xys[1] = altisimo;
		xys[2] = anchisimo;
		xys[3] = altisimo;
		xys[4] = anchisimo;
		xys[5] = sumaYdiv2 + divX4;
		xys[6] = anchisimo - divX4;
		xys[7] = sumaYdiv2;
		pintor.drawPolyline(xys);
		xys = new int[6];
		xys[0] = anchoPorcion;
		xys[1] = sumaYdiv2;
		xys[2] = anchoPorcion;
		xys[3] = this.posicionY + divX4;
		xys[4] = anchoPorcion - divX4;
		xys[5] = this.posicionY;
		pintor.drawPolyline(xys);
	}

	/**
	 * Filling happens only when drawing in color and the element is marked as filled. The gradient
	 * runs vertically down the centre line, from white at the top to the fill color at the bottom.
	 * The GC state is saved before setting the pattern and restored after it, and the pattern and
	 * color are disposed because SWT resources are not garbage-collected.
	 */
	protected void rellenar(GC pintor,int[] cuerpo, int[] pestana, boolean aColor) {
		if (aColor && this.isRellenado()) {
			Color cb = new Color(null, this.colorDeRelleno.r, this.colorDeRelleno.g, this.colorDeRelleno.b);
			if(isDegradado()){
				Object[] GCDataAnterior = sacarGCData(pintor);
				int mitadx = this.posicionX+(this.ancho/2);
				Pattern patron = new Pattern(Display.getCurrent(),mitadx,this.posicionY,mitadx,this.posicionY+this.alto,LandF.SWT_BLANCO,cb);
				pintor.setBackgroundPattern(patron);
				pintor.fillPolygon(cuerpo);
				pintor.fillPolygon(pestana);
				patron.dispose();
				reestablecerGCData(pintor,GCDataAnterior);
			}else{
				Color cba = pintor.getBackground();
				pintor.setBackground(cb);
				pintor.fillPolygon(cuerpo);
				pintor.fillPolygon(pestana);
				pintor.setBackground(cba);
			}
			cb.dispose();
		}
	}

	/**
	 * The previous foreground is restored after the outline so later drawing keeps its color.
	 */
	private void contornear(GC pintor, int[] cuerpo, int[] pestana) {
		if (this.isCortoneado()) {
			Color cfa = pintor.getForeground();
			Color cf = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
			pintor.setForeground(cf);
			pintor.drawPolygon(cuerpo);
			pintor.drawPolygon(pestana);
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	/**
	 * Layout used when the name sits inside the tab. The tab is sized from the name's text extent,
	 * and the bevel is a quarter of the tab height.
	 */
	private void dibujarCarpetaConNombreEnLaPestana(GC pintor) {
		int[] pestana = null;
		int[] cuerpo = null;
		Dimension dimension = calcularDimensionDeLaPestana(pintor);
		int divX4 = (dimension.height >> 2);
		int altoY = this.posicionY + dimension.height;
		int anchoX = this.posicionX + dimension.width;
		pestana = hacerPestana(pintor,dimension,divX4,altoY,anchoX);
		// This call may widen ancho, so it must run before the shadow is drawn, because sombrear
		// reads the new width.
		cuerpo = hacerCuerpo (dimension,divX4,altoY,anchoX);
		if (this.isSombreado()) {
			Color cfa = pintor.getForeground();
			pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
			// The dark shadow is drawn one pixel out and the light one two pixels out, giving a
			// soft edge.
			sombrear(pintor,1,dimension,divX4,altoY,anchoX);
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			sombrear(pintor,2,dimension,divX4,altoY,anchoX);
			pintor.setForeground(cfa);
		}
		rellenar (pintor,cuerpo,pestana,true);
		contornear (pintor,cuerpo,pestana);
	}

	/**
	 * Layout used when the name is drawn in the body; the tab is a square-ish portion whose half
	 * height marks where the body starts.
	 */
	private void dibujarCarpetaConNombreEnXYoSur(GC pintor,int porcionDeLaPestana) {
		int[] pestana = null;
		int[] cuerpo = null;
		int divX2 = porcionDeLaPestana >> 1;
		int divX4 = porcionDeLaPestana >> 2;
		int sumaYdiv2 = this.posicionY + divX2;
		int sumaXporcion = this.posicionX + porcionDeLaPestana;
		pestana = hacerPestana(porcionDeLaPestana,divX2,divX4,sumaYdiv2,sumaXporcion);
		cuerpo = hacerCuerpo (porcionDeLaPestana,divX2,divX4,sumaYdiv2,sumaXporcion);
		if (this.isSombreado()) {
			Color cfa = pintor.getForeground();
			pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
			sombrear(pintor,1,porcionDeLaPestana,divX2,divX4,sumaYdiv2,sumaXporcion);
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			sombrear(pintor,2,porcionDeLaPestana,divX2,divX4,sumaYdiv2,sumaXporcion);
			pintor.setForeground(cfa);
		}
		rellenar (pintor,cuerpo,pestana,true);
		contornear (pintor,cuerpo,pestana);
	}

	/**
	 * The tab height is the font line height plus 2, and its width is the name's pixel width plus
	 * 10.
	 */
	private Dimension calcularDimensionDeLaPestana(GC pintor) {
		Dimension dimension = new Dimension();
		dimension.height = (pintor.getFontMetrics().getHeight()+2);
		int maxLongitud=0;
		int largo;
		largo = this.nombre.getTexto().length();
		if (largo > maxLongitud) {
			maxLongitud = largo;
		}
		dimension.width = pintor.textExtent( this.nombre.getTexto() ).x + 10;
		return dimension;
	}

	/**
	 * Same point order as the other hacerPestana overload, but altoY and anchoX come from the
	 * measured name, so the tab fits the text.
	 */
	private int[] hacerPestana(GC pintor,Dimension dimension,int divX4,int altoY,int anchoX) {
		int[] pestana = new int[12];
		pestana[ 0] = this.posicionX;
		pestana[ 1] = this.posicionY;
		pestana[ 2] = this.posicionX;
		pestana[ 3] = altoY;
		pestana[ 4] = anchoX;
		pestana[ 5] = altoY;
		pestana[ 6] = anchoX;
		pestana[ 7] = this.posicionY + divX4;
		pestana[ 8] = anchoX - divX4;
		pestana[ 9] = this.posicionY;
		pestana[10] = this.posicionX;
		pestana[11] = this.posicionY;
		return pestana;
	}

	private int[] hacerCuerpo(Dimension dimension,int divX4,int altoY,int anchoX) {
		int[] cuerpo = new int[12];
		// A body narrower than the tab is widened to 1.2 times the tab width; a 60-pixel tab on a
		// 50-pixel body makes ancho 72.
		if(this.ancho<dimension.width){
			this.ancho = (int)(dimension.width * 1.2);
		}
		int anchisimo = this.posicionX + this.ancho;
		int altisimo = this.posicionY + this.alto;
		cuerpo[ 0] = this.posicionX;
		cuerpo[ 1] = altoY;
		cuerpo[ 2] = this.posicionX;
		cuerpo[ 3] = altisimo;
		cuerpo[ 4] = anchisimo;
		cuerpo[ 5] = altisimo;
		cuerpo[ 6] = anchisimo;
		cuerpo[ 7] = altoY + divX4;
		cuerpo[ 8] = anchisimo - divX4;
		cuerpo[ 9] = altoY;
		cuerpo[10] = anchoX;
		cuerpo[11] = altoY;
		return cuerpo;
	}

	/**
	 * Shadow for the named-tab layout. The body stroke matches the other overload. The tab stroke
	 * starts at the tab's lower-right corner shifted right by profundidad and ends at the top
	 * edge, one tab height further left.
	 */
	private void sombrear(GC pintor, int profundidad,Dimension d,int divX4,int altoY,int anchoX) {
		int[] xys = new int[8];
		int alto = this.alto + profundidad;
		int ancho = this.ancho + profundidad;
		int anchisimo = this.posicionX + ancho;
		int altisimo = this.posicionY + alto;
		xys[0] = this.posicionX + profundidad;
		xys[1] = altisimo;
		xys[2] = anchisimo;
		xys[3] = altisimo;
		xys[4] = anchisimo;
		xys[5] = altoY + divX4;
		xys[6] = anchisimo - d.height/4;
		xys[7] = altoY;
		pintor.drawPolyline(xys);
		xys = new int[6];
		xys[0] = anchoX+profundidad;
		xys[1] = altoY;
		xys[2] = anchoX+profundidad;
		xys[3] = altoY;
		xys[4] = anchoX-d.height+profundidad;
		xys[5] = this.posicionY;
		pintor.drawPolyline(xys);
	}

	private void dibujarConNombreEnLaPestana(GC pintor,IPizarra pizarra,boolean aColor){
		Dimension dimension = new Dimension(0,0);
		dimension.width = SlotDeEstructura.getAncho();
		dimension.height = SlotDeEstructura.getAlto();

		// The tab height becomes the vertical offset below which the body content starts.
		this.altoAcumulado = calcularDimensionDeLaPestana(pintor).height;
		this.ancho = this.ancho < dimension.width  ? dimension.width  : this.ancho;
		// The element grows to at least the structure slot's size, plus the tab height in the
		// vertical direction.
		this.alto  = this.alto  < dimension.height+this.altoAcumulado ? dimension.height + altoAcumulado : this.alto;

		dibujarCarpetaConNombreEnLaPestana(pintor);
		dibujarTextos(this.estereotipoValorRotulado,pintor,pizarra,aColor,true);
		// The offset is saved and set to 0 while the name is drawn. It is put back afterwards, so
		// any change dibujarTextos makes while drawing the name is discarded.
		int altico = this.altoAcumulado;
		this.altoAcumulado = 0;

		List<LineaDeTexto> nombreV = new ArrayList<LineaDeTexto>();
		nombreV.add(this.nombre);
		// The name is detached from this element while drawn, and the iconizable setting is
		// switched off just for it. Both are restored right after.
		this.nombre.setComponenteDecorable(null);
		boolean iconizable = isCaracteristicaIconizable();
		setCaracteristicaIconizable(false);
		dibujarTextos(nombreV,pintor,pizarra,aColor,false);
		setCaracteristicaIconizable(iconizable);
		this.nombre.setComponenteDecorable(this);

		this.altoAcumulado = altico;
	}

	private void dibujarConNombreEnXYoSur(GC pintor,IPizarra pizarra,boolean aColor) {
		// La pestana crece con el tamano de la carpeta, hasta un maximo de 25
		int porcionDeLaPestana = (int) ((this.alto+this.ancho>>1) * 0.3F);
		porcionDeLaPestana = porcionDeLaPestana > 25 ? 25 : porcionDeLaPestana;
		// The body starts at half the tab size, so content is offset by that amount.
		this.altoAcumulado = porcionDeLaPestana>>1;

		Dimension dimension = new Dimension(0,0);
		dimension.width = SlotDeEstructura.getAncho();
		dimension.height = SlotDeEstructura.getAlto();

		// Location 6 passes an offset of 1 to the text-height measurement, other locations pass 0.
		int offsetDelNombre = this.nombre.getUbicacion() == (byte)6 ? 1 : 0;
		// That call also recomputes this.alto, which the next lines then raise to at least the
		// required height.
		dimension.height += darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(pintor,offsetDelNombre);

		this.ancho = this.ancho < dimension.width  ? dimension.width  : this.ancho;
		this.alto  = this.alto  < dimension.height ? dimension.height : this.alto;

		dibujarCarpetaConNombreEnXYoSur(pintor,porcionDeLaPestana);

		dibujarTextos(this.estereotipoValorRotulado,pintor,pizarra,aColor,true);

		// Location 1 lets the name draw itself; otherwise it is drawn as a text list with this
		// element temporarily detached.
		if (this.nombre.getUbicacion() == (byte)1){
			this.nombre.dibujar(pintor,pizarra,aColor,null);
		} else{
			List<LineaDeTexto> nombreV = new ArrayList<LineaDeTexto>();
			nombreV.add(this.nombre);
			this.nombre.setComponenteDecorable(null);
			dibujarTextos(nombreV,pintor,pizarra,aColor,true);
			this.nombre.setComponenteDecorable(this);
		}
		// For location 6 a separator is drawn at the current offset, inset 10% of the width on
		// each side; with ancho 200 it runs from x+20 to x+180.
		if(sePuedeDibujarLinea(estructura) && this.nombre.getUbicacion() == (byte)6){
			Color cfa = pintor.getForeground();
			Color cf = new Color(null, this.colorDeContorno.r, this.colorDeContorno.g, this.colorDeContorno.b);
			pintor.setForeground(cf);
			pintor.drawLine(this.posicionX+(int)(this.ancho*0.10),this.posicionY + altoAcumulado,this.posicionX + this.ancho - (int)(this.ancho*0.10),this.posicionY + altoAcumulado);
			pintor.setForeground(cfa);
			cf.dispose();
		}
	}

	/**
	 * Sets alto from scratch on each call, so it can shrink as well as grow. It sums the
	 * stereotype and tagged-value text height, the structure slot height, the current offset and,
	 * only when visible, the container height. It returns only the text height.
	 */
	protected int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC pintor,int offsetDelNombre) {
		this.alto = 0;
		int altoDelNombre = calcularAlturaDelVectorDeLineasDeTexto(pintor,this.estereotipoValorRotulado,offsetDelNombre);
		this.alto = altoDelNombre + this.SlotDeEstructura.getAlto() + this.altoAcumulado + (this.contenedor.isVisible() ? this.contenedor.getAlto() : 0);
		return altoDelNombre;
	}

	/* Metodos */

	@Override
	public List<IAtributo> getEstructura() {
		// Rebuilt on every call and cached in the field, which other methods read later.
		this.estructura = getNodosContenidosComoAtributos();
		return this.estructura;
	}

	/**
	 * Reordena los nodos anidados, de acuerdo a la estructura de objetos.
	 */
	private void reordenarNodosAnidadosDeAcueroAPosiblesCambiosEnLaEstructuraDeLosAtributos() {
		// Walks the attributes from last to first, moving each matching nested node to the front.
		// Matched nodes therefore end up in attribute order, ahead of the rest. With nested
		// [A,B,C,D] and attributes [C,A], the list becomes [C,A,B,D]. Visibility and the active
		// flag follow the attribute signature's visibility.
		List<Nodo> nodosAnidados = getNodosAnidados();
		for(int i=this.estructura.size()-1;i>-1;--i){
			Atributo a = (Atributo)this.estructura.get(i);
			Nodo nodo = (Nodo)a.getData();
			if(nodosAnidados.contains(nodo)){
				nodosAnidados.remove(nodo);
				nodosAnidados.add(0,nodo);
				nodo.setVisible(((LineaDeTexto)a.getFirma()).isVisible());
				nodo.setActivo(((LineaDeTexto)a.getFirma()).isVisible());
			}
		}
		this.contenedor.setNodos(nodosAnidados);
	}
	
	private void iniciarCalculos(GC pintor){
		// Resets the offset so each draw measures from the element's top; the slots use 16 when
		// the iconizable setting is on, otherwise 10.
		this.altoAcumulado = 0;
		this.SlotDeEstructura.setGrafos(getEstructura());
		this.SlotDeEstructura.calcularDimensionDelRectangulo(pintor,this.posicionY,AClasificador.isCaracteristicaIconizable() ? 16 : 10);
		this.SlotDeComportamiento.calcularDimensionDelRectangulo(pintor,this.posicionY,AClasificador.isCaracteristicaIconizable() ? 16 : 10);
		this.contenedor.calcularDimensionDelRectangulo(this.posicionY);
	}
	
	private void dibujarConCompartimiento(GC pintor,IPizarra pizarra,boolean aColor,Object token){
		iniciarCalculos(pintor);
		// The order matters: sizes are measured before hacerDibujo enforces minimums, and the
		// structure is drawn below the offset hacerDibujo leaves behind.
		darMaximoAncho(pintor);
		darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(pintor,1);
		hacerDibujo(pintor,pizarra,aColor);
		dibujarEstructura(pintor,pizarra,aColor,this.posicionX,this.posicionY+this.altoAcumulado,false,false);
		dibujarContenedor(pintor,pizarra,aColor,token,false);
	}

	/* Metodos sobreescritos */

	@Override
	public void dibujar(GC pintor,IPizarra pizarra,boolean aColor,Object token) {
		dibujarConCompartimiento(pintor,pizarra,aColor,token);
		// The token is passed only to the container drawing; the superclass receives null.
		super.dibujar(pintor, pizarra, aColor,null);
	}

	/**
	 * The name shows either the routed or the simple name. Locations 1 and 6 use the body layout;
	 * any other location is drawn in the tab as location 6 and is left at 2 afterwards, whatever
	 * value it had.
	 */
	@Override
	protected void hacerDibujo(GC pintor,IPizarra pizarra,boolean aColor) {
		this.nombre.setTexto(isEnrutadoElNombre()? getNombreEnrutado() : this.nombreSimple );
		if(this.nombre.getUbicacion() == (byte)1 || this.nombre.getUbicacion() == (byte)6){
			dibujarConNombreEnXYoSur(pintor,pizarra,aColor);
		}else{
			// Cualquier otra ubicacion dibuja el nombre dentro de la pestana
			this.nombre.setUbicacion((byte)6);
			dibujarConNombreEnLaPestana(pintor,pizarra,aColor);
			this.nombre.setUbicacion((byte)2);
		}
	}

	public void presentarMenu(Object nodo,Menu popupmenu,MouseEvent e){
		new MenuDeSistema((Nodo)nodo,popupmenu,e);
	}

	@Override
	protected int getOpcionesPresentablesDelDialogo(){
		return 11267;
	}

	/**
	 * Reorders nested nodes after the dialog so edits to the attribute order show in the
	 * container.
	 */
	@Override
	public void presentarDialogo(IPizarra pizarra,Object nodo,int opciones){
		super.presentarDialogo(pizarra,nodo,opciones);
		reordenarNodosAnidadosDeAcueroAPosiblesCambiosEnLaEstructuraDeLosAtributos();
	}

	/**
	 * A new Shell is created for each dialog; the options argument is not passed to it.
	 */
	@Override
	protected DialogoDeClasificador crearDialogo(IPizarra pizarra,Object nodo,int opciones){
		return new DialogoDeSistema(new Shell(),SWT.NONE,(Nodo)nodo,pizarra);
	}
	
	/**
	 * Does nothing when no measurer is set.
	 */
	public void medir(Nodo nodo){
		if(this.medidor!=null){
			this.medidor.realizarMedicion(nodo);
		}
	}
	
	public void setNombreDelDiagrama(String nombreDelDiagrama){
		this.contenedor.getPizarra().setNombreDelDiagrama(nombreDelDiagrama);
	}
	
	public ITrazadorRastreador getTrazadorRastreador(){
		return this.trazadorRastreador;
	}
	
	/**
	 * @param trazadorRastreador the trazadorRastreador to set
	 */
	public void setTrazadorRastreador(ITrazadorRastreador trazadorRastreador) {
		this.trazadorRastreador = trazadorRastreador;
	}
	
	/**
	 * The tracer runs only when one is attached, this element is selected but its name is not, and
	 * the container reports no work in progress for this element.
	 */
	@Override
	public void mouseDoubleClick(MouseEvent e){
		super.mouseDoubleClick(e);
		if(this.trazadorRastreador!=null && isEscogido() && !nombre.isEscogido() && !this.contenedor.tieneTrabajoEnCurso(this)){
			this.trazadorRastreador.trazar();
		}
	}
}
