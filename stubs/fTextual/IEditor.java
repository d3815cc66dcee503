// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package fTextual;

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

public interface IEditor
{
	Object getColorLandF(int p0);

	void setColorLandF(Object p0, int p1);

	void setColores(org.eclipse.swt.graphics.Color[] p0);

	IEscaner getEscaner();

	org.eclipse.swt.graphics.Color[] getColores();

	StyledText getPizarra();

}
