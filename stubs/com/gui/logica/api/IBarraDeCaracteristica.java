// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;

import com.patrones.gof.comando.IComandoSobreEntidad;
import fGrafico.IPizarra;

public interface IBarraDeCaracteristica
{
	void crearBotonDeCaracteristica(String ruta, Image imagen, String tooltip, int tipo, IComandoSobreEntidad comando);

	void setArrastrado(boolean arrastrado);

	void mouseMove(MouseEvent e);

	boolean isPresionado();

	boolean isEscogido();

	boolean isSobrepasado();

	void mouseDown(MouseEvent e);

	void mouseUp(MouseEvent e);

	void setVisible(boolean visible);

	int getPosicionX();

	int getAncho();

	void setPosicionX(int x);

	int getPosicionY();

	int getAlto();

	void setPosicionY(int y);

	boolean isVisible();

	boolean isPermaneceVisible();

	void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token);

	boolean isTrabajando();

}
