// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import java.util.List;

public interface ICategoria
{
	List getComportamiento();

	String getNombreEnrutado();

	void setAtadoresVerticalesIzquierda(IAtador[] p0);

	void setAtadoresVerticalesDerecha(IAtador[] p0);

	void setAtadoresHorizontalesArriba(IAtador[] p0);

	void setBarra(IBarraDeCaracteristica p0);

	String getNombreSimple();

	void setAtadoresHorizontalesAbajo(IAtador[] p0);

}
