/*
 * Parameter dialog group whose loading step, cargue, does nothing.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.gui.presentacion.marcoGrafico.dialogos.AGParametro;

public class GParametro extends AGParametro{

	protected void cargue() {
	}

}
