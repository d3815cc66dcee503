/*
 * An APartePeriferica that also carries the TPuerto type, built from a name alone, with no
 * behaviour of its own.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales;

import com.gui.logica.api.uml.TPuerto;


 

 public class Puerto 
 extends APartePeriferica
 implements TPuerto
 {

	static final long serialVersionUID = 1705197205;
	
	

    public Puerto (final String nombre)
    {
        super (nombre);
    }

  

   

 }
