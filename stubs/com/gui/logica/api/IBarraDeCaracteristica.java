// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import java.util.*;
import java.util.List;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.events.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.graphics.Color;
import java.awt.Dimension;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.*;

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
