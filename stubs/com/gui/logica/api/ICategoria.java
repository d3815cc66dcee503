// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.logica.api;

import java.util.List;

public interface ICategoria
{
	List getComportamiento();

	String getNombreEnrutado();

	void setAtadoresVerticalesIzquierda(IAtador[] atadores);

	void setAtadoresVerticalesDerecha(IAtador[] atadores);

	void setAtadoresHorizontalesArriba(IAtador[] atadores);

	void setBarra(IBarraDeCaracteristica barra);

	String getNombreSimple();

	void setAtadoresHorizontalesAbajo(IAtador[] atadores);

}
