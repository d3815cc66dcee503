package com.zenvero.logica.core.mecanismosComunes;

/**
 * Marker type with no members, shared by all common mechanisms.
 */
public interface MecanismoComun{
}
