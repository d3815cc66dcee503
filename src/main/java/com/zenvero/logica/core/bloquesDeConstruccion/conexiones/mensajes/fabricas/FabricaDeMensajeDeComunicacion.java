/*
 * Builds communication-diagram messages. Each crear returns a MensajeTransformable with an
 * arrow-shaped central marker, no end terminals, a "RectaPolinomica" line and message type 2. This
 * factory extends FabricaDeATrazo directly rather than FabricaDeARelacion, so it stores its own
 * binding rule and free-movement flag.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.trazo.central.CentralEnFlecha;
import com.fGrafico.logica.patrones.fabricas.trazos.FabricaDeATrazo;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.reglas.conexiones.mensajes.ReglaDeMensajeDeComunicacion;

import fGrafico.IAtable;
import fGrafico.IFabricador;

public class FabricaDeMensajeDeComunicacion extends FabricaDeATrazo implements IFabricador
{
	static final long serialVersionUID = 1705197202L;
	
	/**
	 * Created once per factory and attached to every message that crear returns.
	 */
	IAtable reglaDeAtado;
	protected boolean movimientoLibre;

	public FabricaDeMensajeDeComunicacion(boolean esSysML)
	{
		this(false, esSysML);
	}
	
	public FabricaDeMensajeDeComunicacion(boolean movimientoLibre, boolean esSysML)
	{
		// No board is passed to the superclass, so SysML mode comes from the constructor argument
		// instead of from a board as in the sequence-message factories.
		super(null);
		
		reglaDeAtado = new ReglaDeMensajeDeComunicacion(esSysML);
		this.movimientoLibre = movimientoLibre;
	}

	public Object crear()
	{
		String[] rutas = {"AIA_GaleriaGrafica_UML/relaciones/mensajeDeComunicacion.png"};

		MensajeTransformable mensaje = new MensajeTransformable(MarcoDeTrabajoUML.etiquetas.getString("Mensaje"),
																													new MultiIcono(rutas, MarcoDeTrabajoUML.albumDeUML),
																													null, new CentralEnFlecha(), null,
																													"RectaPolinomica",
																													movimientoLibre);
		mensaje.setRegla(reglaDeAtado);
		// The communication factory uses type 2, the sequence factory uses 1 and the cyclic
		// sequence factory uses 4.
		mensaje.setTipoDeMensaje(2);
		
		return mensaje;
	}

	public Class crearClase()
	{
		return MensajeTransformable.class;
	}
}
