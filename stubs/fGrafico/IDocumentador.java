// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import org.eclipse.swt.widgets.Menu;

public interface IDocumentador
{
	void montarItem(Menu menu);

}
