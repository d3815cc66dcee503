// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

/**
 * Marca de lo que dibuja una parte de un elemento (la interfaz proveida o requerida, una operacion). No declara
 * isRellenado/isDegradado/isCortoneado: las clases internas que la implementan los llaman sin calificar y deben
 * llegar a los del elemento que las contiene (su relleno, degradado y contorno).
 */
public interface IDibujante
{
}
