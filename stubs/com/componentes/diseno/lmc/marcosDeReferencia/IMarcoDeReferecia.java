// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.componentes.diseno.lmc.marcosDeReferencia;

import java.util.List;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;

public interface IMarcoDeReferecia
{
	List<String> getPalabrasClaves();

	Image getIcono();

	String getNombre();

	Paquete[] getPaquetes(StyledText[] criterios);
}
