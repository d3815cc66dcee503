// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
// The host's fTextual code editor is absent. The project loads this class by reflection: MarcoDeTrabajoUML.editor
// (its colours, read and changed by the UML preferences), Nota (text size), and the code dialogs, which take the
// StyledText inside the ScrolledComposite this editor adds as its parent's second child. Plain text, no colouring.
package com.fTextual.logica.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import com.patrones.gof.mediador.IMediador;

import fTextual.IEditor;
import fTextual.IEscaner;

public class Editor implements IEditor
{
	private IEscaner escaner;
	private Color[] colores = {};
	private final List<com.apariencia.Color> coloresLandF = new ArrayList<>();
	private StyledText pizarra;

	public Editor()
	{
		this(new Escaner());
	}

	public Editor(Escaner escaner)
	{
		this.escaner = escaner;
	}

	public Editor(Composite padre, IMediador mediador, int estilo, StringBuffer texto)
	{
		this(new Escaner());
		crearPizarra(padre, estilo, texto);
	}

	public Editor(Composite padre, IEscaner escaner, int estilo, StringBuffer texto, Color[] colores)
	{
		this.escaner = escaner;
		setColores(colores);
		crearPizarra(padre, estilo, texto);
	}

	/** Hijo 0 del padre: el margen; hijo 1: un ScrolledComposite con el StyledText. */
	private void crearPizarra(Composite padre, int estilo, StringBuffer texto)
	{
		Label margen = new Label(padre, SWT.NONE);
		ScrolledComposite desplazable = new ScrolledComposite(padre, SWT.NONE);
		pizarra = new StyledText(desplazable, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | (estilo & SWT.BORDER));
		pizarra.setText(texto == null ? "" : texto.toString());
		desplazable.setContent(pizarra);
		desplazable.setExpandHorizontal(true);
		desplazable.setExpandVertical(true);
		if (padre.getLayout() instanceof GridLayout)
		{
			GridData datos = new GridData(GridData.FILL_VERTICAL);
			datos.widthHint = 4;
			margen.setLayoutData(datos);
			GridData datosDelTexto = new GridData(GridData.FILL_BOTH);
			datosDelTexto.heightHint = 120;
			desplazable.setLayoutData(datosDelTexto);
		}
	}

	/** Tamano del texto (varias lineas) con la fuente del pintor. */
	public Point getDimension(StringBuffer texto, GC pintor, boolean conMargen)
	{
		return pintor.textExtent(texto.toString());
	}

	public void setColores(Color[] colores)
	{
		this.colores = colores == null ? new Color[0] : colores.clone();
		coloresLandF.clear();
		for (Color c : this.colores)
			coloresLandF.add(c == null ? new com.apariencia.Color(0, 0, 0) : new com.apariencia.Color(c.getRed(), c.getGreen(), c.getBlue()));
	}

	/** Los colores SWT, al dia con los de look and feel (que las preferencias cambian en su sitio). */
	public Color[] getColores()
	{
		for (int i = 0; i < colores.length; i++)
		{
			com.apariencia.Color c = coloresLandF.get(i);
			if (colores[i] == null || !colores[i].getRGB().equals(new RGB(c.r, c.g, c.b)))
				colores[i] = new Color(c.r, c.g, c.b);
		}
		return colores;
	}

	/** El color de look and feel de ese indice (el mismo objeto cada vez). */
	public Object getColorLandF(int indice)
	{
		return coloresLandF.get(indice);
	}

	public void setColorLandF(Object color, int indice)
	{
		com.apariencia.Color c = (com.apariencia.Color) color;
		com.apariencia.Color actual = coloresLandF.get(indice);
		actual.r = c.r;
		actual.g = c.g;
		actual.b = c.b;
		getColores();
	}

	public IEscaner getEscaner()
	{
		return escaner;
	}

	public StyledText getPizarra()
	{
		return pizarra;
	}
}
