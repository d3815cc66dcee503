/*
 * Builds sequence-diagram messages for one board. Each crear returns a MensajeTransformable with a
 * filled triangle as its final terminal, a "RectaSimpleHorizontalConOffset" line, free movement on
 * and message type 1. The board fixes SysML mode once, in the constructor.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.trazo.terminal.ATerminal;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnTriangulo;
import com.fGrafico.logica.patrones.fabricas.trazos.FabricaDeATrazo;
import com.gui.logica.api.uml.TFabricaDeMensajeDeSecuencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.reglas.conexiones.mensajes.ReglaDeMensajeDeSecuencia;

import fGrafico.IAtable;

public class FabricaDeMensajeDeSecuencia extends FabricaDeATrazo implements TFabricaDeMensajeDeSecuencia
{
	static final long serialVersionUID = 1705197202L;
	
	IAtable reglaDeAtado;

	public FabricaDeMensajeDeSecuencia(Pizarra pizarra)
	{
		super(pizarra);
		
		// SysML mode is on whenever the board's artifact director is not a MarcoDeTrabajoUML; a
		// null pizarra throws NullPointerException here.
		reglaDeAtado = new ReglaDeMensajeDeSecuencia(!(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML));
	}

	public Object crear()
	{
		String[] rutas = {"AIA_GaleriaGrafica_UML/relaciones/mensajeDeSecuencia.png"};

		// The variable is declared as ATerminal, so the cast is needed to call setRelleno(true)
		// and fill the triangle.
		ATerminal terminal = new TerminalEnTriangulo();
		((TerminalEnTriangulo)terminal).setRelleno(true);
		
		MensajeTransformable mensaje = new MensajeTransformable(MarcoDeTrabajoUML.etiquetas.getString("Mensaje"),
																													new MultiIcono(rutas, MarcoDeTrabajoUML.albumDeUML),
																													null, null, terminal,
																													"RectaSimpleHorizontalConOffset", true);
		mensaje.setRegla(reglaDeAtado);
		mensaje.setTipoDeMensaje(1);
		// This runs after construction because the line implementer is reached only through the
		// finished message; it sets the free-movement type to 1.
		mensaje.getImplementadorDeRecta().setTipoDeMovimientoLibre(1);
		
		return mensaje;
	}

	public Class crearClase()
	{
		return MensajeTransformable.class;
	}
}
