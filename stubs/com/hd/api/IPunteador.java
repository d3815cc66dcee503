// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.hd.api;

/** Marca de un elemento al que el depurador puede ponerle puntos de parada. */
public interface IPunteador
{
}
