/*
 * Addition rule for selection blocks. A target qualifies only if it is a case or a default branch,
 * and a factory qualifies only if it builds cases or defaults; a null factory is rejected.
 */
package com.zenvero.logica.componentes.secuencia.reglas;

import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.api.ICaso;
import com.zenvero.logica.componentes.secuencia.api.IDefecto;
import com.zenvero.logica.componentes.secuencia.api.IFabricaDeCaso;
import com.zenvero.logica.componentes.secuencia.api.IFabricaDeDefecto;
import com.zenvero.logica.componentes.secuencia.api.IReglaDeAdicion;

import fGrafico.IFabricador;

public class ReglaParaSeleccion implements IReglaDeAdicion{

	static final long serialVersionUID = 1705197201L;
	
	@Override
	public boolean  puedeAdicionarse(ASentencia destino, Object nada){
		// The second argument plays no part in the decision.
		if ( destino instanceof ICaso  || destino instanceof IDefecto){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean esCandidatoParaAdicionarse(IFabricador data,Object objetoNoUsadoID){
		if (data != null) {
			return data instanceof IFabricaDeCaso || data instanceof IFabricaDeDefecto; 
		}
		return false;
	}	
}
