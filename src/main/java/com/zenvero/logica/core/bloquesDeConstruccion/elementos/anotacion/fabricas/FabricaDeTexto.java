/*
 * Builds the palette entry for free text: crear makes a Texto labelled with the localized "Texto"
 * string and wraps it in a Nodo that has the same label and a texto.png icon from the UML album;
 * crearClase names Texto as the produced type.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.ATexto;
import com.fGrafico.logica.patrones.fabricas.AFabrica;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Texto;

import fGrafico.IPizarra;

public class FabricaDeTexto extends AFabrica
{
	static final long serialVersionUID = 1705197203;
	
	public FabricaDeTexto(IPizarra c)
	{
		super(c);
	}
	
	public Object crear()
	{
		final String[] rutaDelIcono = new String[]{"AIA_GaleriaGrafica_UML/nodos/texto.png"};
		// The same bundle lookup supplies both the text content and the node label, so the two
		// always match.
		ATexto t = new Texto(MarcoDeTrabajoUML.etiquetas.getString("Texto"), null);
		Nodo n = new Nodo(MarcoDeTrabajoUML.etiquetas.getString("Texto"), new MultiIcono(rutaDelIcono, MarcoDeTrabajoUML.albumDeUML));
		n.adicionarComponentesAGrafo(t);
		return n;
	}
	
	public Class crearClase()
	{
		return Texto.class;
	}
}
