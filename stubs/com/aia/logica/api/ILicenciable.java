// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.api;

/** Marca de un complemento que se describe con una licencia. */
public interface ILicenciable
{
}
