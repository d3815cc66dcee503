// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import org.eclipse.swt.graphics.GC;

import fGrafico.IPizarra;

public interface ICharlador
{
	void setMensaje(String p0);

	void setPosicionX(int p0);

	void setPosicionY(int p0);

	void dibujar(GC p0, IPizarra p1, boolean p2, Object p3, String p4);

}
