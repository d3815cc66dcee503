/*
 * Graph element drawn as a rectangle with a small sheet-with-folded-corner icon in its top-right
 * corner. The constructors make the content container and the structure slot visible and hide the
 * behaviour slot. dibujar first computes slot and container sizes, then draws texts, the structure
 * slot and the container, then delegates to the superclass. The body itself (shadow, fill, border,
 * icon) is painted through hacerDibujo. Context menus and dialogs are built with artefact-specific
 * classes.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorEsquineroDerechoInferiror;
import com.gui.logica.api.IReglaDeContenimiento;
import com.gui.logica.componentes.compartimiento.Compartimiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AParte;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeArtefacto;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.menus.estructurales.MenuDeArtefacto;

import fGrafico.IPizarra;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Artefacto extends AParte
{
	static final long serialVersionUID = 1705197206;	//constante para persistencia

	public Artefacto(String nombre,IReglaDeContenimiento reglaDeContenimiento)
	{
		super(nombre, reglaDeContenimiento);
		super.contenedor.setVisible(true);
		
		// The resizer is created with a null first argument and bound to this element.
		super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null,this);

		SlotDeEstructura.setVisible(true);
		SlotDeComportamiento.setVisible(false);
	}

	public Artefacto(String nombre,int x,int y,IReglaDeContenimiento reglaDeContenimiento)
	{
		super(nombre,x,y, reglaDeContenimiento);
		super.contenedor.setVisible(true);
		super.redimensionador = new RedimensionadorEsquineroDerechoInferiror(null,this);
		
		SlotDeEstructura.setVisible(true);
		// Unlike the other constructor, this one also turns off the structure slot's contour.
		SlotDeEstructura.setContornoDibujable(false);
		SlotDeComportamiento.setVisible(false);
	}
	
	private void dibujarHojita(GC pintor)
	{
		// The icon is drawn only when no perfil is set.
		if(perfil==null)
		{
			// Seven points close the outline, starting and ending at (ancho-11, 3) from the
			// element's corner. That gives an 8-pixel-wide by 10-pixel-tall sheet with its
			// top-right corner cut off; the next drawLine adds the fold's diagonal.
			int[] pol= new int[14];
			pol[0]=posicionX + ancho - 11;
			pol[1]=posicionY + 3;
			pol[2]=posicionX + ancho - 6;
			pol[3]=posicionY + 3;
			pol[4]=posicionX + ancho - 6;
			pol[5]=posicionY + 6;
			pol[6]=posicionX + ancho - 3;
			pol[7]=posicionY + 6;
			pol[8]=posicionX + ancho - 3;
			pol[9]=posicionY + 13;
			pol[10]=posicionX + ancho - 11;
			pol[11]=posicionY + 13;
			pol[12]=posicionX + ancho - 11;
			pol[13]=posicionY + 3;
			pintor.drawPolyline(pol);
			pintor.drawLine(posicionX + ancho - 6,posicionY + 3,posicionX + ancho - 3,posicionY + 6);
		}
	}
	
	private void dibujarArtefacto(GC pintor,IPizarra pizarra,boolean aColor)
	{
		// The shadow is drawn in two passes, dark at depth 1 and then light at depth 2, and the
		// previous foreground is restored afterwards.
		if(isSombreado())
		{
			Color cfa = pintor.getForeground();
			pintor.setForeground(LandF.SWT_SOMBRA_OSCURA);
			sombrear(pintor, 1);
			pintor.setForeground(LandF.SWT_SOMBRA_CLARA);
			sombrear(pintor, 2);
			pintor.setForeground(cfa);
		}
		
		super.rellenar(pintor,aColor);
		Color cfa = pintor.getForeground();
		// The colour is created even when no border is drawn and is always disposed at the end.
		// The icon is drawn in the border colour only when outlining and colour drawing are both
		// on; otherwise it uses the current foreground.
		Color cf = new Color(null, colorDeContorno.r, colorDeContorno.g, colorDeContorno.b);
		if(isCortoneado())
		{
			//borde de color
			if(aColor)
				pintor.setForeground(cf);
			
			pintor.drawRectangle(posicionX, posicionY, ancho, alto);
			
		}
		
		dibujarHojita(pintor);
		pintor.setForeground(cfa);
		cf.dispose();
	}
	
	/**
	 * Dibuja el diagrama del clasificador sobre el gráfico.
	 * @param pintor objeto para pintar sobre el Componente
	 */
	protected void hacerDibujo(GC pintor,IPizarra pizarra,boolean aColor)
	{
		this.dibujarArtefacto(pintor,pizarra,aColor);
	}
	
	protected  int darAltoTotalObteniendoAltoDelNombreEstereotipoYValorRotulado(GC pintor,int offsetDelNombre)
	{
		// Resets alto so the name measurement starts fresh. The returned value is only the
		// name-and-stereotype block, while alto becomes the full height. Example: a block of 20
		// (including the 3 offset), a slot of 30 and a visible container of 40 give alto 90 and
		// return 20.
		altoAcumulado = 3;
		alto = 3;
		int altoDelNombre = 
			calcularAlturaDelVectorDeLineasDeTexto(pintor,estereotipoValorRotulado,calcularNumeroDeLineasDeTexto(pintor,nombre)) +
			altoAcumulado;
		
		alto = altoDelNombre +
			SlotDeEstructura.getAlto() +
			(contenedor.isVisible()?contenedor.getAlto() :0);
		
		return altoDelNombre;
	}
	
	private void iniciarCalculos(GC pintor)
	{
		altoAcumulado = 3;
		// Passes 16 when AClasificador.isCaracteristicaIconizable() holds, otherwise 10.
		SlotDeEstructura.calcularDimensionDelRectangulo(pintor,posicionY,AClasificador.isCaracteristicaIconizable()?16:10);	//lo hace todo incluyendo las lineas divisorias
		contenedor.calcularDimensionDelRectangulo(posicionY);											//lo hace todo incluyendo las lineas divisorias
	}
	
	private void dibujarConCompartimiento(GC pintor,IPizarra pizarra,boolean aColor,Object token)
	{
		//iniciando calculos
		iniciarCalculos(pintor);
		// Sizes must be calculated before the texts are drawn. dibujarTextos returns the height
		// where the structure slot starts.
		altoAcumulado = dibujarTextos(pintor, pizarra, aColor);
		//activando metodo dibujar de estructura
		dibujarEstructura(pintor, pizarra, aColor, posicionX ,posicionY + altoAcumulado,false,SlotDeEstructura.tieneGrafos() && SlotDeEstructura.isDesplegado());
		//presentando contenedor de clasificadores
		dibujarContenedor(pintor, pizarra, aColor, token, contenedor.tieneGrafosContenidos());
	}
	/**
	 * Dibuja el objeto.*/
	public void dibujar(GC pintor,IPizarra pizarra,boolean aColor,Object token)
	{
		dibujarConCompartimiento(pintor,pizarra,aColor,token);
		// The superclass is called with a null token, after this element's own compartments are
		// drawn.
		super.dibujar(pintor, pizarra, aColor, null);
	}
			
	public Compartimiento getCompartimientoDeOperaciones()
	{
		// Returns the behaviour slot, which the constructors hide.
		return SlotDeComportamiento;
	}
	
	/************************************************************
	 * 		Metodos de Persistencia
	 ***********************************************************/
	
	private void readObject(ObjectInputStream s)throws IOException,ClassNotFoundException
	{
	    // Only default deserialization runs; nothing is rebuilt after reading.
	    s.defaultReadObject();
	}
	
	/***********************************************************
	 *     Metodos para Opciones emergentes
	 ***********************************************************/
	
	public void presentarMenu(Object nodo,Menu popupmenu,MouseEvent e)
	{
		new MenuDeArtefacto((Nodo)nodo,popupmenu,e);
	}


	protected int getOpcionesPresentablesDelDialogo()
	{
		return 11267;
	}

	protected DialogoDeClasificador crearDialogo(IPizarra pizarra,Object nodo,int opciones)
	{
		// The requested opciones are not passed on, and a new Shell is created for each dialog.
		return new DialogoDeArtefacto(new Shell(),0,(Nodo)nodo ,pizarra);
	}
}
