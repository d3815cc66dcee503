package com.zenvero.logica.core.mecanismosComunes;

/**
 * Marker implementation of MecanismoComun with no state or behavior.
 */
public class DivisionComun
	implements MecanismoComun{
}
