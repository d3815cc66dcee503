/*
 * Addition rule for sequence sentences. A sentence may go only into a FocoFuente target, and only
 * factories for plain or cyclic sequence messages count as candidates.
 */
package com.zenvero.logica.componentes.secuencia.reglas;

import com.zenvero.logica.componentes.secuencia.ASentencia;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.componentes.secuencia.api.IReglaDeAdicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuenciaCiclica;

import fGrafico.IFabricador;

public class ReglaParaNinguno implements IReglaDeAdicion{


	static final long serialVersionUID = 1705197201L;

	@Override
	public boolean  puedeAdicionarse(ASentencia sentenciaDestino, Object nada){
		// The second argument plays no part in the decision.
		return sentenciaDestino instanceof FocoFuente;
	}
	
	@Override
	public boolean esCandidatoParaAdicionarse(IFabricador fabrica,Object objetoNoUsadoID){
		// A null factory, or any other factory type, yields false.
		if (fabrica!=null &&( (fabrica instanceof FabricaDeMensajeDeSecuencia)  ||  (fabrica instanceof FabricaDeMensajeDeSecuenciaCiclica) ) ){
			return true;
		}
		return false;
	}	
	
}
