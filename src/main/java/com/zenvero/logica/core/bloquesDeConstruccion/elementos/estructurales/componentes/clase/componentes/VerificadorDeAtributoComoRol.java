/*
 * Declares an empty placeholder class with no fields or methods.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes;

public class VerificadorDeAtributoComoRol {
}
