/*
 * Stereotype extension mechanism: overrides the file-name and delimiter hooks with an XML file and
 * the "<<"/">>" pair, and adds a lookup by classifier type.
 */
package com.zenvero.logica.core.mecanismosComunes.mecanismoDeExtensibilidad;

import com.gui.logica.api.IEstereotipo;
import com.zenvero.logica.core.mecanismosComunes.MecanismoDeExtensibilidad;

import java.util.List;

public class Estereotipo extends MecanismoDeExtensibilidad implements IEstereotipo
{
	static final long serialVersionUID = 1705197206L;
	

	
	public Estereotipo(String texto, byte tipo) {
		super(texto, tipo);
	}

	@Override
	public String getNombreDeArchivo() {
		return "estereotiposUML.xml";
	}
	/**
	 * Returns whatever the inherited lookup yields for the given classifier type, with no
	 * filtering here.
	 */
	public List getEstereotipos(String tipoDeClasificador){
		return getMecanismoDeExtension(tipoDeClasificador);
	}
	@Override
	public String getFin() {
		return ">>";
	}

	@Override
	public String getInicio() {
		return "<<";
	}
}
