// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import com.patrones.gof.prototipo.ICopiable;
public interface IFirmable extends ICopiable
{
	ILineaDeTexto getFirma();

	void firmar();

}
