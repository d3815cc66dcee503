/*
 * Provides a JFace wizard page that lists patterns in a two-column tree of name and description,
 * with categories as parent items and patterns as their children. Subclasses supply
 * cargarArbolDePatrones, which createControl calls. To do so they can use armarArbol to build the
 * tree, cargarCategoriaDePatronesIndicada to read a category's pattern names from a text resource,
 * and poblarElArbol to add them under a category item. A selection counts only when it is a child
 * item, which decides both whether Next is enabled and what the name getters return.
 */
package com.zenvero.logica.componentes.patrones;

import com.componentes.central.Album;
import com.librerias.UI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public abstract class PaginaDePatronesDisponibles extends WizardPage
{

	public Tree arbol;
	protected ResourceBundle[] idioma_ModeloCasos;
	
	protected Album album;
	protected String RUTA_BASE_Patrones;
	
	/**
	 * The tree sits in its own composite because TreeColumnLayout sizes the columns of the tree
	 * inside the composite it is set on; the two columns share the width in the ratio 40 to 60,
	 * each with a 40 pixel minimum.
	 */
	protected Tree armarArbol(Composite padre)
	{
		Composite c = UI.ui.crearComposite(padre,SWT.FLAT);
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		arbol = new Tree(c,SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL);
		arbol.setHeaderVisible(true);
		arbol.setLinesVisible(true);
		arbol.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		TreeColumnLayout treeLayout = new TreeColumnLayout();
		
		TreeColumn c1 = new TreeColumn(arbol,SWT.LEFT);
		c1.setText(idioma_ModeloCasos[0].getString("Nombre"));
		treeLayout.setColumnData(c1,new ColumnWeightData(40,40,true));
		
		TreeColumn c2 = new TreeColumn(arbol,SWT.LEFT);
		c2.setText(idioma_ModeloCasos[0].getString("Descripcion"));
		treeLayout.setColumnData(c2,new ColumnWeightData(60,40,true));
		
		c.setLayout(treeLayout);
		return arbol;
	}
	
	/**
	 * Labels are looked up in idioma_ModeloCasos[0] with the pattern name and with descripcion
	 * plus the name as keys. The image path lowercases the first letter, so Singleton gives
	 * RUTA_BASE_Patrones plus singleton.png. The page is marked complete at once and again on
	 * every tree selection.
	 */
	protected void poblarElArbol(TreeItem categoria,String []patrones)
	{
		for (int i=0;i<patrones.length;i++)
		{
			TreeItem item = new TreeItem(categoria,SWT.NULL);
			String nombre = patrones[i];
			item.setText(new String[]{idioma_ModeloCasos[0].getString(nombre),idioma_ModeloCasos[0].getString("descripcion"+nombre)});
			item.setData("patron",nombre);
			String ruta = RUTA_BASE_Patrones + nombre.substring(0,1).toLowerCase() + nombre.substring(1) + ".png";
			item.setImage(album.getImagen(ruta));
		}
		setPageComplete(true);
		arbol.addListener(SWT.Selection, e -> setPageComplete(true));
	}
	
	/**
	 * Collects the lines that follow a line exactly equal to propiedad, up to the next line
	 * starting with [ or the end of the input. For example, lines [A], x, y, [B], z with propiedad
	 * [A] give x, y. A null url gives an empty array, and on an IOException the lines read so far
	 * are returned.
	 */
	protected String[] cargarCategoriaDePatronesIndicada(String propiedad, URL url)
	{
		List listaDePatrones = new ArrayList();
		if (url!=null)
		{
			try
			{
				BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
				String cad;
				while ((cad=br.readLine()) != null)
				{
					if (cad.equals(propiedad))
					{
						while((cad = br.readLine())!=null && !cad.startsWith("["))
						{
							listaDePatrones.add(cad);
						}
					}
				}
			}
			catch (IOException e) {}
		}
		
			String[] patrones = new String[listaDePatrones.size()];
			listaDePatrones.toArray(patrones);
			return patrones;
	}

	protected abstract Tree cargarArbolDePatrones(Composite padre,Tree arbolQueUsara);
	
	/**
	 * Only an item that has a parent item, that is a pattern under a category, counts as a valid
	 * selection.
	 */
	private boolean seleccionValida()
	{
		TreeItem[] items = arbol.getSelection();
		if (items!=null && items.length>0 && items[0].getParentItem()!=null)
			return true;
		return false;
	}
	
	/**
	 * This class reads only element 0 of idioma_ModeloCasos.
	 */
	public PaginaDePatronesDisponibles(String pageName,ResourceBundle[] idioma_ModeloCasos,Album album,String RUTA_BASE_Patrones,String titulo)
	{
		super(pageName);
		this.idioma_ModeloCasos = idioma_ModeloCasos;
		this.album = album;
		this.RUTA_BASE_Patrones = RUTA_BASE_Patrones;
		setMessage(idioma_ModeloCasos[0].getString("SeleccioneElPatron"));
		setTitle(titulo);
	}

	public void createControl(Composite c) 
	{
		Composite co = UI.ui.crearComposite(c,SWT.BORDER);
		GridLayout gl = new GridLayout(); gl.marginWidth = 0; gl.marginHeight = 0;
		co.setLayout(gl);
		
		// Passes null as the tree to use, which leaves creating the tree to the subclass.
		cargarArbolDePatrones( co,null);
		setControl(co);
	}
	
	/**
	 * Joins the parent item's categoria data and the item's patron data with a dot, so category C
	 * and pattern P give C.P; returns an empty string without a valid selection.
	 */
	public String getNombreDelPatronEscogidoConSuCategoria()
	{
		if (seleccionValida())
		{
			String categoria = (String) arbol.getSelection()[0].getParentItem().getData("categoria");
			return categoria + "." + (String) arbol.getSelection()[0].getData("patron");
		}
		return "";
	}
	
	/**
	 * Returns the localized name found with the patron data as the key, or an empty string without
	 * a valid selection.
	 */
	public String getNombreDelPatronEscogido()
	{
		if (seleccionValida())
			return idioma_ModeloCasos[0].getString((String) arbol.getSelection()[0].getData("patron"));
		return "";
	}
	
	public boolean canFlipToNextPage()
	{
		//comprobar primero que se handa escogido uno u otro patron, si no devolver false
		return seleccionValida();
	}
	
	public boolean estaActiva()
	{
		return isCurrentPage();
	}
}
