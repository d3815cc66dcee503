// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fTextual;

import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;

public interface IEditor
{
	Object getColorLandF(int indice);

	void setColorLandF(Object color, int indice);

	void setColores(Color[] colores);

	IEscaner getEscaner();

	Color[] getColores();

	StyledText getPizarra();
}
