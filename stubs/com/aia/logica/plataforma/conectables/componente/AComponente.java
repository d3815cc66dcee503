// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.plataforma.conectables.componente;

import com.aia.logica.componentes.Licencia;

/** Un componente conectable al anfitrion, con su descriptor; getLicencia lo describe (el complemento la redefine). */
public class AComponente
{
	public Descripcion descripcion = new Descripcion();

	public Licencia getLicencia()
	{
		Licencia licencia = new Licencia();
		licencia.setIcono(descripcion.icono);
		licencia.setNombre(descripcion.nombre);
		licencia.setTipo(descripcion.tipo);
		licencia.setProveedor(descripcion.proveedor);
		licencia.setCondiciones(descripcion.condiciones);
		return licencia;
	}
}
