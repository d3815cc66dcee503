// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fGrafico;

import java.util.*;
import java.util.List;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.events.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.graphics.Color;
import java.awt.Dimension;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.*;

public interface IAlcanzable
{
	boolean isAlcanceDeClasificador();

	String getAnotacion();

	void setAnotacion(String p0);

	boolean esDeUnSuper();

}
