// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.componentes;

import org.eclipse.swt.graphics.Image;

/** Describe un complemento: nombre, tipo, proveedor, condiciones e icono. No hay comprobacion que pasar. */
public class Licencia
{
	private String icono;
	private Image imagen;
	private String condiciones;
	private String nombre;
	private Object proveedor;
	private String tipo;

	public String getIcono()
	{
		return icono;
	}

	public void setIcono(String icono)
	{
		this.icono = icono;
	}

	public Image getImagen()
	{
		return imagen;
	}

	public void setImagen(Image imagen)
	{
		this.imagen = imagen;
	}

	public void setCondiciones(String condiciones)
	{
		this.condiciones = condiciones;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public void setProveedor(Object proveedor)
	{
		this.proveedor = proveedor;
	}

	public String getTipo()
	{
		return tipo;
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

	public String toString()
	{
		return nombre + " (" + tipo + "), " + proveedor + ": " + condiciones;
	}
}
