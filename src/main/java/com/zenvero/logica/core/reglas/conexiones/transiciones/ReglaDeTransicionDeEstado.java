package com.zenvero.logica.core.reglas.conexiones.transiciones;

import com.zenvero.logica.core.reglas.Regla;

import java.util.List;

public class ReglaDeTransicionDeEstado extends Regla{

	static final long serialVersionUID = 1705197203;

	static List<String[]> fuentesContraSusObjetivos;
	/*
	 * Inicializo mi lista de restricciones leyendola del XML
	 * si es la primera vez que se inicia esta clase.
	 */
	public ReglaDeTransicionDeEstado(){
		if(fuentesContraSusObjetivos==null)
			fuentesContraSusObjetivos = leerElArchivoXML();
	}
	/**
	 * Constructor para cada regla.
	 * @param tipoSysML true si esta regla es de SysML
	 */
	public ReglaDeTransicionDeEstado(boolean tipoSysML){
		super(tipoSysML);
		if(fuentesContraSusObjetivos==null)
			fuentesContraSusObjetivos = leerElArchivoXML();
	}

	/**
	 * @return 	Todas las restricciones
	 * 			para la conexion.
	 */
	public List<String[]> getFuentesContraSusObjetivos(){
		fuentesContraSusObjetivos = leerElArchivoXML();
		return fuentesContraSusObjetivos;
	}

	/**
	 * @param fuentesContraSusObjetivos 	El conjunto de restricciones de conexion
	 * 										el cual sera seteado para esta regla
	 */
	public void setFuentesContraSusObjetivos(List<String[]> fuentesContraSusObjetivos)
	{
		this.fuentesContraSusObjetivos = fuentesContraSusObjetivos;
		crearElArchivoXML(fuentesContraSusObjetivos);
	}
}
