// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.plataforma.conectables.componente;

/**
 * Descriptor de un complemento tal como lo registra el anfitrion. nombre, tipo y condiciones son claves del bundle
 * de etiquetas del complemento; icono es una ruta del album; proveedor es un texto.
 */
public class Descripcion
{
	public String icono = "AIA_GaleriaGrafica_UML/logos/uml.png";
	public String condiciones = "CondicionesDelComplemento";
	public String nombre = "NombreDelComplemento";
	public Object proveedor = "Zenvero";
	public String tipo = "TipoDelComplemento";
}
