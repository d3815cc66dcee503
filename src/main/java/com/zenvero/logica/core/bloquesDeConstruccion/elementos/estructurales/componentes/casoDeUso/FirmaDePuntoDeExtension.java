/*
 * Keeps an extension point's name as the text of one LineaDeTexto held inside a Cadena, and every
 * getter, setter and comparison goes through that line's text. Two signatures match when their
 * texts are equal strings. getFirmaComoCadena hands out the held Cadena itself, so changes made
 * through it show up here too.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.casoDeUso;

import com.fGrafico.logica.corazon.grafo.texto.Cadena;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.patrones.gof.prototipo.ICopiable;

import fGrafico.IFirmable;
import fGrafico.ILineaDeTexto;
import fGrafico.IModificadorDeTexto;

import java.io.Serializable;

public class FirmaDePuntoDeExtension implements IFirmable, Serializable, ICopiable
{

	static final long serialVersionUID = 1705197201;

	private Cadena firma;

	public FirmaDePuntoDeExtension (String nombre)
	{

		this(new LineaDeTexto(nombre, null, (byte) 6, null));
	}

	public FirmaDePuntoDeExtension (LineaDeTexto linea)
	{
		this.firma = new Cadena(linea);

	}

	public boolean isIgual (FirmaDePuntoDeExtension firmaDeLaCaracteristica)
	{
		// Compares text only, so two signatures built from different lines that both read
		// "imprimir" count as equal.
		return firmaDeLaCaracteristica.getPuntoDeExtension().equals(this.firma.getLineaDeTexto().getTexto());
	}

	public Cadena getFirmaComoCadena ()
	{
		return this.firma;
	}

	@Override
	public ILineaDeTexto getFirma ()
	{
		return (ILineaDeTexto) this.firma.getLineaDeTexto();
	}

	public void setFirma (LineaDeTexto lineaDeTexto)
	{
		// Replaces the line inside the same Cadena, so later reads of the extension point return
		// the new line's text.
		this.firma.setLineaDeTexto(lineaDeTexto);

	}

	@Override
	public void firmar ()
	{
	}

	@Override
	public String toString ()
	{
		return this.firma.toString();
	}

	@Override
	public boolean equals (Object objeto)
	{
		return ((FirmaDePuntoDeExtension) objeto).getPuntoDeExtension().equals(this.firma.getLineaDeTexto().getTexto());
	}

	public void setModificadorDeTexto (IModificadorDeTexto modificadorDeTexto)
	{

		((LineaDeTexto) (this.firma.getLineaDeTexto())).setModificadorDeTexto(modificadorDeTexto);
	}

	public String getPuntoDeExtension ()
	{

		return this.firma.getLineaDeTexto().getTexto();

	}

	public void setPuntoDeExtension (String puntoDeExtension)
	{
		// Writes the current line's text, which equals and isIgual then compare against.
		this.firma.getLineaDeTexto().setTexto(puntoDeExtension);

	}
}
