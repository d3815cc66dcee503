/*
 * Builds cyclic sequence-diagram messages. It follows FabricaDeMensajeDeSecuencia step for step,
 * but uses a ReglaDeMensajeCiclico rule, the "RectaSimpleHorizontalConOffsetCiclica" line, its own
 * icon and message type 4. The board passed to the constructor fixes SysML mode once for every
 * message this factory creates.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnTriangulo;
import com.fGrafico.logica.patrones.fabricas.trazos.FabricaDeATrazo;
import com.gui.logica.api.uml.TFabricaDeMensajeDeSecuenciaCiclica;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.reglas.conexiones.mensajes.ReglaDeMensajeCiclico;

import fGrafico.IAtable;

public class FabricaDeMensajeDeSecuenciaCiclica extends FabricaDeATrazo implements TFabricaDeMensajeDeSecuenciaCiclica
{
	static final long serialVersionUID = 1705197202L;
	
	IAtable reglaDeAtado;

	public FabricaDeMensajeDeSecuenciaCiclica(Pizarra pizarra)
	{
		super(pizarra);
		
		// SysML mode is true unless the board's artifact director is a MarcoDeTrabajoUML; the
		// board must not be null because it is dereferenced here.
		reglaDeAtado = new ReglaDeMensajeCiclico(!(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML));
	}

	public Object crear()
	{
		String[] rutas = {"AIA_GaleriaGrafica_UML/relaciones/mensajeDeSecuenciaCiclica.png"};

		// The triangle terminal is filled through the cast, giving the same solid arrowhead as
		// ordinary sequence messages.
		ATerminal terminal = new TerminalEnTriangulo();
		((TerminalEnTriangulo)terminal).setRelleno(true);
		
		MensajeTransformable mensajeCiclico = new MensajeTransformable(MarcoDeTrabajoUML.etiquetas.getString("Mensaje"),
																													 				new MultiIcono(rutas, MarcoDeTrabajoUML.albumDeUML),
																													 				null, null, terminal,
																													 				"RectaSimpleHorizontalConOffsetCiclica", true);
		mensajeCiclico.setRegla(reglaDeAtado);
		// Type 4 sets cyclic messages apart from the sequence (1) and communication (2) types used
		// by the other message factories.
		mensajeCiclico.setTipoDeMensaje(4);
		// Set after construction because the line implementer is only reachable from the built
		// message; free-movement type 1 matches the non-cyclic sequence factory.
		mensajeCiclico.getImplementadorDeRecta().setTipoDeMovimientoLibre(1);
		
		return mensajeCiclico;
	}

	public Class crearClase()
	{
		return MensajeTransformable.class;
	}
}
