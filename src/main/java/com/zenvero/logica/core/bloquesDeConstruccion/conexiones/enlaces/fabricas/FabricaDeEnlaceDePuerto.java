/*
 * Builds EnlaceDePuerto connections with the "Enlace" label, a port-link icon and a
 * ReglaDeEnlaceDePuerto rule chosen by the SysML flag. There is no line-type constructor here.
 * crear passes neither a line type nor the free-movement flag to the new link, although the flag
 * still reaches the superclass.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.EnlaceDePuerto;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.zenvero.logica.core.reglas.conexiones.enlaces.ReglaDeEnlaceDePuerto;

public class FabricaDeEnlaceDePuerto extends FabricaDeARelacion 
{
	static final long serialVersionUID = 1705197202L;

	public FabricaDeEnlaceDePuerto(boolean esSysMl)
	{
		this(false, esSysMl);
	}

	public FabricaDeEnlaceDePuerto(boolean movimientoLibre, boolean esSysMl)
	{
		super(new ReglaDeEnlaceDePuerto(esSysMl), movimientoLibre);
	}
	
	@Override
	public Object crear()
	{
		String[] rutas = {"AIA_GaleriaGrafica_UML/enlaces/enlaceDePuerto.png"};
		
		EnlaceDePuerto enlacenDePuerto =
												new EnlaceDePuerto(MarcoDeTrabajoUML.etiquetas.getString("Enlace"), 
																						new MultiIcono(rutas, MarcoDeTrabajoUML.albumDeUML));		
		// All links built by one factory share the single rule created in its constructor.
		enlacenDePuerto.setRegla(reglaDeAtado);
		
		return enlacenDePuerto;
	}

	public Class crearClase()
	{
		return EnlaceDePuerto.class;
	}
}
