/*
 * Builds Enlace connections that carry the localized "Enlace" label, a fixed icon and a
 * ReglaDeEnlace binding rule. The SysML flag given at construction picks that rule. The superclass
 * keeps the rule (reglaDeAtado), the optional line type (tipoDeRecta) and the free-movement flag,
 * and crear passes them to each new Enlace. crearClase reports the type that crear returns.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.zenvero.logica.core.reglas.conexiones.enlaces.ReglaDeEnlace;

public class FabricaDeEnlace extends FabricaDeARelacion
{
	static final long serialVersionUID = 1705197202L;

	public FabricaDeEnlace(boolean esSysMl)
	{
		this(false, esSysMl);
	}

	public FabricaDeEnlace(boolean movimientoLibre, boolean esSysMl)
	{
		super(new ReglaDeEnlace(esSysMl), movimientoLibre);
	}
	
	public FabricaDeEnlace(String tipoDeRecta, boolean movimientoLibre, boolean esSysMl)
	{
		super(new ReglaDeEnlace(esSysMl), tipoDeRecta, movimientoLibre);
	}

	@Override
	public Object crear()
	{
		String[] rutas = {"AIA_GaleriaGrafica_UML/enlaces/enlace.png"};
		
		// tipoDeRecta stays null when one of the first two constructors built the factory, and
		// then the Enlace constructor without a line type is used.
		Enlace enlace =
				tipoDeRecta == null ? new Enlace(MarcoDeTrabajoUML.etiquetas.getString("Enlace"),
															new MultiIcono(rutas, MarcoDeTrabajoUML.albumDeUML),
															movimientoLibre)
												: new Enlace(MarcoDeTrabajoUML.etiquetas.getString("Enlace"),
													 		 		 new MultiIcono(rutas, MarcoDeTrabajoUML.albumDeUML),
													 		 		 tipoDeRecta, 
													 		 		 movimientoLibre);		
		// Every Enlace from this factory gets the same rule instance, which is built once in the
		// constructor.
		enlace.setRegla(reglaDeAtado);
		
		return enlace;
	}

	public Class crearClase()
	{
		return Enlace.class;
	}
}
