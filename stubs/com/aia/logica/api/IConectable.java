// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia.logica.api;

import org.eclipse.swt.widgets.Menu;

public interface IConectable
{
	void montarItem(Menu menu);
}
