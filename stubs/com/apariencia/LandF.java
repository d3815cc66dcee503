// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.apariencia;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Look and feel del anfitrion: las paletas por nombre, la paleta actual y los colores fijos.
 * Los colores SWT se crean sin dispositivo (SWT 3.132), asi valen antes y despues de crear el Display.
 */
public class LandF
{
	public static final Color COLOR_TEXTO = new Color(30, 30, 40);
	public static final Color COLOR_DE_LINEA = new Color(80, 80, 100);
	public static final Color COLOR_DE_FONDO = new Color(235, 238, 250);
	public static final Color COLOR_DE_FONDO_CLARO = new Color(252, 252, 230);
	public static final Color COLOR_DE_CONTORNO = new Color(150, 155, 190);

	public static final org.eclipse.swt.graphics.Color SWT_BLANCO = new org.eclipse.swt.graphics.Color(250, 250, 252);
	public static final org.eclipse.swt.graphics.Color SWT_BLANCO_REAL = new org.eclipse.swt.graphics.Color(255, 255, 255);
	public static final org.eclipse.swt.graphics.Color SWT_SOMBRA_OSCURA = new org.eclipse.swt.graphics.Color(120, 120, 130);
	public static final org.eclipse.swt.graphics.Color SWT_SOMBRA_CLARA = new org.eclipse.swt.graphics.Color(200, 200, 210);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_BARRA = new org.eclipse.swt.graphics.Color(236, 238, 244);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_CUERPO_DE_DIALOGO = new org.eclipse.swt.graphics.Color(246, 247, 251);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_CABEZA_DE_DIALOGO = new org.eclipse.swt.graphics.Color(221, 226, 240);
	public static final org.eclipse.swt.graphics.Color SWT_COLOR_DE_FUENTE_DE_FORMA = new org.eclipse.swt.graphics.Color(40, 70, 130);

	private static final Map<String, Paleta> paletas = new LinkedHashMap<>();

	public static Paleta paletaActual = crearPaletaBase();

	private static Paleta crearPaletaBase()
	{
		Paleta base = new Paleta("AIA");
		base.setColor("COLOR_DE_FONDO", COLOR_DE_FONDO);
		base.setColor("COLOR_DE_CONTORNO", COLOR_DE_CONTORNO);
		base.setColor("COLOR_DE_LINEA", COLOR_DE_LINEA);
		base.setPropiedad("SOMBREADO", false);
		base.setPropiedad("DEGRADADO", true);
		adicionarPaleta(base);
		return base;
	}

	public static void adicionarPaleta(Paleta paleta)
	{
		paletas.put(paleta.getNombre(), paleta);
	}

	public static Paleta getPaleta(String nombre)
	{
		return paletas.get(nombre);
	}

	/** Hace actual la paleta dada, o la registrada con ese nombre. */
	public static void posicionarPaleta(Object paletaONombre)
	{
		Paleta paleta = paletaONombre instanceof Paleta ? (Paleta) paletaONombre : paletas.get(String.valueOf(paletaONombre));
		if (paleta == null)
			throw new IllegalArgumentException("Paleta desconocida: " + paletaONombre);
		paletas.putIfAbsent(paleta.getNombre(), paleta);
		paletaActual = paleta;
	}
}
