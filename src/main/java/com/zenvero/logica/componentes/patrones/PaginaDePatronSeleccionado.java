package com.zenvero.logica.componentes.patrones;

import com.aia.MarcoIngenierilArtistico;
import com.componentes.central.Album;
import com.gui.MarcoDeTrabajo;
import com.librerias.UI;

import java.lang.reflect.Constructor;
import java.util.ResourceBundle;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class PaginaDePatronSeleccionado extends WizardPage //metodos utilizados para armar la pagina de patron seleccionado
{
	
	public String nombreDelPatronEscogido;
	public String caso_instancia = "";
	
	public Patron patron;
	protected Composite plantilla;

	public String rutaDeIntanciamiento;
	public MarcoDeTrabajo mt;
	public ResourceBundle[] idioma_ModeloCasos;
	public Album album;
	public String RUTA_BASE_Patrones;
	
	public Patron getPatron()
	{
		return patron;
	}
	
	public void setNombreDelPatronEscogido(String nombreDelPatronEscogido)
	{
		this.nombreDelPatronEscogido = nombreDelPatronEscogido;
	}
	
	protected String unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(String cad)
	{
		
		if (cad.contains(" "))
		{
			int i = cad.indexOf(" ");
			cad = cad.substring(0, i) + cad.substring(i+1, i+2).toUpperCase() + cad.substring(i+2);
			return unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);	
		}
		
		return cad;
		
	}
	
	protected String sacarNombre()
	{
			//AIA.CreacionClases.FuenteEditora;
		String grupo = nombreDelPatronEscogido.substring(0, nombreDelPatronEscogido.indexOf("."));
			//nombreDeLaCategoria(FuenteEditora)
		
		String cad = nombreDelPatronEscogido.substring(nombreDelPatronEscogido.indexOf(".")+1);
		cad = cad.substring(0,1).toUpperCase() + cad.substring(1);
		cad = unirCadenasSeparadasPorEspacioDandoAdemasLaMayusculaIniciando(cad);
		
		return grupo + "." + cad;
	}

	public Patron instanciarPatron()
	{ 
		String cad = patron!=null?patron.getClass().getName():"";

		//	PRIMERO vemos si no estamos en el caso de volver a ir para adela o volver a ir para atras en la propia genereacion de patrones
		//el nombre del patron escogido que llega es, por ejemplo: AIA.CreacionClases.FuenteEditora ( incluido el nombre del paquete completo )
		//    debido a eso, preguntamos si la cadena que le hemos actualizado con el nuevo patron escogido es igual al de la instancia que teniamos en el campo patron;
		//      el nombre de la clase de patron.getClass es com.aia.pcc.Java1.CreacionClases.FuenteEditora ( incluidos los nombres de los paquetes )
		
		
		if ( !(rutaDeIntanciamiento + sacarNombre()).equals(cad) )
		{
			try
			{
				
				Class clase = MarcoIngenierilArtistico.admin.getClase(rutaDeIntanciamiento + sacarNombre());
				Constructor construtctor = clase.getDeclaredConstructor(MarcoDeTrabajo.class,ResourceBundle[].class,Album.class,String.class);
				return (Patron) construtctor.newInstance(mt,idioma_ModeloCasos,album,RUTA_BASE_Patrones);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return patron;
	}
	
	public PaginaDePatronSeleccionado(MarcoDeTrabajo mt,String pageName, String mensaje, String titulo,String rutaDeIntanciamiento,
																			ResourceBundle[] idioma_ModeloCasos,Album album,String RUTA_BASE_Patrones)
	{
		super(pageName);
		setDescription("esta es la descripscion");
		setMessage(mensaje);
		setTitle(titulo);
		this.mt = mt;
		this.rutaDeIntanciamiento = rutaDeIntanciamiento;
		this.idioma_ModeloCasos = idioma_ModeloCasos;
		this.album = album;
		this.RUTA_BASE_Patrones = RUTA_BASE_Patrones;
	}

	
	public void createControl(Composite c) 
	{
		//plantilla para darle un layout unico a todas mis páginas
		
		//ScrolledComposite - para que se pueda scrollear en caso de que la pagina sea muy alta
		ScrolledComposite sc = new ScrolledComposite(c, SWT.H_SCROLL | SWT.V_SCROLL);
		UI.ui.adaptar(sc);

		plantilla = UI.ui.crearComposite(sc, SWT.FLAT);
		sc.setContent(plantilla);
		sc.setMinSize(200, 250);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		setControl(sc);
	}
	
	private void liberarAnteriorLayout()
	{
		Control [] controles = plantilla.getChildren();
		for (int i=0; i<controles.length; i++)
			controles[i].dispose();
	}
	
	
	public void desplegarPatronEscogido(String caso_instancia)
	{
		this.caso_instancia = caso_instancia;
		//Desplegar este nuevo patron (es necesario volverlo a crear para que vuelva a instanciar todo sus elementos graficos)
		Patron pat = instanciarPatron();
		patron = pat;
		
		liberarAnteriorLayout();
		patron.desplegarPatron(plantilla);
		plantilla.layout();
	}



}
