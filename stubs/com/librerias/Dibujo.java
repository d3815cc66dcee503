// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.librerias;

import org.eclipse.swt.graphics.GC;

/** Elipse externa: la que pasa por las cuatro esquinas del rectangulo (x, y, ancho, alto). */
public class Dibujo
{
	/** Cuanto sobresale la elipse externa a cada lado del rectangulo, en x y en y. */
	public static int[] calcularDiferenciasEnXYDeElepiseExterna(int ancho, int alto)
	{
		double factor = (Math.sqrt(2) - 1) / 2;
		return new int[] {(int) Math.round(ancho * factor), (int) Math.round(alto * factor)};
	}

	public static void rellenarElipse(GC pintor, int x, int y, int ancho, int alto)
	{
		int[] d = calcularDiferenciasEnXYDeElepiseExterna(ancho, alto);
		pintor.fillOval(x - d[0], y - d[1], ancho + 2 * d[0], alto + 2 * d[1]);
	}

	public static void dibujarElipse(GC pintor, int x, int y, int ancho, int alto)
	{
		int[] d = calcularDiferenciasEnXYDeElepiseExterna(ancho, alto);
		pintor.drawOval(x - d[0], y - d[1], ancho + 2 * d[0], alto + 2 * d[1]);
	}
}
