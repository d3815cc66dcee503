/*
 * Contract for displaying a pattern inside the given SWT composite.
 */
package com.zenvero.logica.componentes.patrones;

import org.eclipse.swt.widgets.Composite;

public interface IDesplegador1 
{
	public void desplegarPatron(Composite composite);
}
