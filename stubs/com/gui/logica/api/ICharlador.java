// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import org.eclipse.swt.graphics.GC;

import fGrafico.IPizarra;

public interface ICharlador
{
	void setMensaje(String mensaje);

	void setPosicionX(int x);

	void setPosicionY(int y);

	void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token, String mensaje);

}
