/*
 * Defines the palette named UML and registers its three colours and two flags in it under their
 * field names.
 */
package com.zenvero;

import com.apariencia.Color;
import com.apariencia.Paleta;

public class PaletaUML extends Paleta
{
	public static final Color COLOR_DE_FONDO = new Color(245,245,255);
	public static final Color COLOR_DE_CONTORNO = new Color(170,170,220);
	public static final Color COLOR_DE_LINEA = new Color(90,90,120);
	
	/**
	 * These flags are read only in the PaletaUML constructor, so changing them later does not
	 * affect a palette that already exists.
	 */
	public static boolean SOMBREADO = false;
	public static boolean DEGRADADO = true;

	public PaletaUML() 
	{
		super("UML");
		setColor("COLOR_DE_FONDO",COLOR_DE_FONDO);
		setColor("COLOR_DE_CONTORNO",COLOR_DE_CONTORNO);
		setColor("COLOR_DE_LINEA",COLOR_DE_LINEA);
		setPropiedad("SOMBREADO",SOMBREADO);
		setPropiedad("DEGRADADO",DEGRADADO);
	}

}
