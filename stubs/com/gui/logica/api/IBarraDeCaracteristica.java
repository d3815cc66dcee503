// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;

import com.patrones.gof.comando.IComandoSobreEntidad;
import fGrafico.IPizarra;

public interface IBarraDeCaracteristica
{
	void crearBotonDeCaracteristica(String p0, Image p1, String p2, int p3, IComandoSobreEntidad p4);

	void setArrastrado(boolean p0);

	void mouseMove(MouseEvent p0);

	boolean isPresionado();

	boolean isEscogido();

	boolean isSobrepasado();

	void mouseDown(MouseEvent p0);

	void mouseUp(MouseEvent p0);

	void setVisible(boolean p0);

	int getPosicionX();

	int getAncho();

	void setPosicionX(int p0);

	int getPosicionY();

	int getAlto();

	void setPosicionY(int p0);

	boolean isVisible();

	boolean isPermaneceVisible();

	void dibujar(GC p0, IPizarra p1, boolean p2, Object p3);

	boolean isTrabajando();

}
