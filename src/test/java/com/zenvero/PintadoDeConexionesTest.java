package com.zenvero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

import com.componentes.Punto;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;

import fGrafico.IContenedorDePartesPerifericas;

/** Donde se pintan las conexiones y los perifericos: entre los bordes que se miran; un puerto, sobre el borde. */
class PintadoDeConexionesTest
{
	/**
	 * Flattens both ends into one list so a single assertEquals checks all four coordinates and a
	 * failure shows them together.
	 */
	static List<Integer> extremos(Arco a)
	{
		Punto i = a.getPuntoInicial(), f = a.getPuntoFinal();
		return List.of(i.x, i.y, f.x, f.y);
	}

	@Test
	void unaConexionVaDeBordeABordeYUnPuertoQuedaSobreElBordeDeSuClase()
	{
		Banco b = CrearYConectarTest.abrir("Clases");
		try
		{
			Nodo padre = b.crear("Clase", 100, 100), hija = b.crear("Clase", 100, 350), otra = b.crear("Clase", 450, 100);
			b.pintar();
			// se presiona y se suelta en el centro de cada clase: la linea sale y llega por los lados que se miran
			Arco g = b.conectar("Generalizacion", hija, padre), a = b.conectar("Asociacion", padre, otra);
			b.pintar();
			int x = Banco.centroX(padre), y = Banco.centroY(padre);
			// hija lies below padre, so the generalization leaves hija's top edge and reaches
			// padre's bottom edge; both ends share padre's centre x, which holds only while both
			// classes have the same x and width.
			assertEquals(List.of(x, hija.getPosicionY(), x, padre.getPosicionY() + padre.getAlto()), extremos(g));
			// otra lies to the right at the same y, so the association runs from padre's right
			// edge to otra's left edge at padre's centre y.
			assertEquals(List.of(padre.getPosicionX() + padre.getAncho(), y, otra.getPosicionX(), y), extremos(a));
			// un puerto puesto en el borde izquierdo queda con su centro sobre ese borde (coordenadas relativas a la clase)
			b.crear("Puerto", otra.getPosicionX() + 3, otra.getPosicionY() + 20);
			b.pintar();
			AGrafo puerto = ((Nodo) ((IContenedorDePartesPerifericas) otra.getGrafo()).getPerifericos().get(0)).getGrafo();
			// Port coordinates are relative to the class: a centre x of 0 puts the port across the
			// left border, 3 px left of where it was dropped.
			assertEquals(List.of(0, 20), List.of(puerto.getPosicionX() + puerto.getAncho() / 2, puerto.getPosicionY()));
			// una linea a una clase dentro de un marco llega a donde esta se pinta, se pinta y se escoge sobre
			// el marco, y sigue a la clase que entra en el marco y al marco que se mueve
			Nodo marco = b.crear("Frame", 450, 300);
			// Selecting the frame first exposes its bottom-right corner for the drag that enlarges
			// it by 300 by 250.
			b.clic(Banco.centroX(marco), Banco.centroY(marco));
			int mx = marco.getPosicionX() + marco.getAncho(), my = marco.getPosicionY() + marco.getAlto();
			b.arrastrar(mx, my, mx + 300, my + 250);
			b.crear("Clase", marco.getPosicionX() + 150, marco.getPosicionY() + 150);
			// The class dropped inside the frame is held by the frame, and its position is
			// relative to it, hence the frame offset added in the drag below.
			Nodo interna = ((Frame) marco.getGrafo()).getNodos().get(0);
			b.pulsar("Asociacion");
			b.arrastrar(x, y, marco.getPosicionX() + Banco.centroX(interna), marco.getPosicionY() + Banco.centroY(interna));
			// Index 2 because g and a were created before this line.
			Arco dentro = b.pizarra.getArcos().get(2);
			b.arrastrar(Banco.centroX(hija), Banco.centroY(hija), marco.getPosicionX() + 300, marco.getPosicionY() + 260);
			// my + 245 is 5 px above the enlarged frame's new bottom (my + 250), so the grab lands
			// inside the frame near its bottom-left corner.
			b.arrastrar(marco.getPosicionX() + 5, my + 245, marco.getPosicionX() + 45, my + 275); // el marco, 40 y 30 mas alla
			b.pintar();
			assertTrue(sobreElBorde(dentro.getPuntoFinal(), marco, interna) && sobreElBorde(g.getPuntoInicial(), marco, hija));
			Punto fin = dentro.getPuntoFinal();
			// Steps 10 px back up the line from its end, moving x by the line's slope: with dx 100
			// and dy 200 that is 5 px. The point lies over the frame but outside the class; fin.y
			// must differ from y.
			b.clic(fin.x - 10 * (fin.x - x) / (fin.y - y), fin.y - 10);
			assertTrue(dentro.isEscogido() && !marco.isEscogido());
		}
		finally
		{
			b.cerrar();
		}
	}

	/** Si el punto esta en el borde del nodo n, que esta dentro de marco. */
	static boolean sobreElBorde(Punto p, Nodo marco, Nodo n)
	{
		int x = marco.getPosicionX() + n.getPosicionX(), y = marco.getPosicionY() + n.getPosicionY(), w = n.getAncho(), h = n.getAlto();
		// The point must be inside the box, edges included, and lie on one of its four sides; an
		// interior point fails.
		return p.x >= x && p.x <= x + w && p.y >= y && p.y <= y + h && (p.x == x || p.y == y || p.x == x + w || p.y == y + h);
	}

	/** Pinta los nodos en orden, como la pizarra, en una imagen blanca. */
	static ImageData imagen(Banco b, List<Nodo> nodos)
	{
		// 1000 by 700 covers every node these tests create; pixels outside stay white.
		Image img = new Image(null, 1000, 700);
		GC gc = new GC(img);
		gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_WHITE));
		gc.fillRectangle(0, 0, 1000, 700);
		for (Nodo n : nodos)
			n.dibujar(gc, b.pizarra, true, null);
		gc.dispose();
		// The GC is disposed before reading, and ImageData is kept after the Image is disposed.
		ImageData d = img.getImageData();
		img.dispose();
		return d;
	}

	@Test
	void unContenedorNoDejaRecortadoLoQueSePintaDespues()
	{
		Banco b = CrearYConectarTest.abrir("Componentes");
		try
		{
			b.crear("Sistema", 300, 300);
			Nodo comp = b.crear("Componente", 700, 300);
			b.pintar();
			// pintado despues del sistema, el componente sale entero: igual que pintado solo
			ImageData todos = imagen(b, b.pizarra.getNodos()), solo = imagen(b, List.of(comp));
			// The window reaches 8 px left of the component and 2 px beyond its other sides, so
			// anything an earlier container clipped near the edges shows up as a differing pixel.
			for (int x = comp.getPosicionX() - 8; x <= comp.getPosicionX() + comp.getAncho() + 2; x++)
				for (int y = comp.getPosicionY() - 2; y <= comp.getPosicionY() + comp.getAlto() + 2; y++)
					assertEquals(solo.getPixel(x, y), todos.getPixel(x, y), "pixel " + x + "," + y);
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void elFrameSePintaConElRellenoDeSuDibujo()
	{
		Banco b = CrearYConectarTest.abrir("Clases");
		try
		{
			Nodo frame = b.crear("Frame", 100, 100);
			frame.getGrafo().setColorDeRelleno(new com.apariencia.Color(0, 200, 0));
			frame.getGrafo().setDegradado(false);
			// Clicking far from the frame leaves it unselected while it is painted.
			b.clic(800, 600);
			ImageData d = imagen(b, List.of(frame));
			// Sampled 3 px inside the bottom-right corner, away from the outline; the palette
			// turns the raw pixel into RGB whatever the image depth.
			assertEquals(new org.eclipse.swt.graphics.RGB(0, 200, 0), d.palette.getRGB(d.getPixel(frame.getPosicionX() + frame.getAncho() - 3, frame.getPosicionY() + frame.getAlto() - 3)));
		}
		finally
		{
			b.cerrar();
		}
	}

	@Test
	void unaInterfazProveidaSePintaComoUnCirculoConSuContorno()
	{
		Banco b = CrearYConectarTest.abrir("Clases");
		try
		{
			Nodo clase = b.crear("Clase", 100, 100);
			b.pulsar("InterfaceProveida");
			b.arrastrar(Banco.centroX(clase), Banco.centroY(clase), 400, 120);
			b.pintar();
			// The interface just drawn is the last node on the board.
			AGrafo interfaz = b.pizarra.getNodos().get(b.pizarra.getNodos().size() - 1).getGrafo();
			// el circulo (la interfaz proveida, de diametro 10) toma el relleno y el contorno de la interfaz que lo contiene
			Image img = new Image(null, 600, 400);
			GC gc = new GC(img);
			gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_WHITE));
			gc.fillRectangle(0, 0, 600, 400);
			interfaz.dibujar(gc, b.pizarra, true, null);
			gc.dispose();
			ImageData d = img.getImageData();
			img.dispose();
			// Scans the 11 by 11 box around a circle of diameter 10, centred horizontally on the
			// interface's top; a filled circle covers about 78 pixels, so more than 40 differing
			// from the corner background means it was filled, not only outlined.
			int x0 = interfaz.getPosicionX() + (interfaz.getAncho() - 10) / 2, y0 = interfaz.getPosicionY(), pintados = 0;
			for (int x = x0; x <= x0 + 10; x++)
				for (int y = y0; y <= y0 + 10; y++)
					if (d.getPixel(x, y) != d.getPixel(0, 0))
						pintados++;
			assertTrue(pintados > 40, "pixeles del circulo: " + pintados);
		}
		finally
		{
			b.cerrar();
		}
	}
}
