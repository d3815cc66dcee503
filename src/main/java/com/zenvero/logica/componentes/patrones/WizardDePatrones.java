/*
 * A two-page JFace wizard that lets the user pick a pattern and then builds it on the working
 * frame. The available-patterns page comes from the caller and is added first. The
 * selected-pattern page is created in addPages and shares the frame, language bundles, album and
 * base path. When navigation reaches the second page, getNextPage passes the chosen name into it
 * and has it show the pattern. Finish builds the pattern, refreshes the board and puts back the
 * palette that was current before.
 */
package com.zenvero.logica.componentes.patrones;

import com.apariencia.LandF;
import com.apariencia.Paleta;
import com.componentes.central.Album;
import com.gui.MarcoDeTrabajo;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class WizardDePatrones extends Wizard
{

	public PaginaDePatronSeleccionado	    patronEscogido;
	public PaginaDePatronesDisponibles	    patrones;

	protected String						mensaje;
	protected String						titulo;
	public String							rutaDeIntanciamiento;
	public MarcoDeTrabajo						mt;
	public ResourceBundle					idioma_ModeloCasos[];
	public Album							album;
	public String							RUTA_BASE_Patrones;
	protected IWizardPage					pagActual;
	protected ImageDescriptor	            imgDescriptor[];

	public WizardDePatrones( MarcoDeTrabajo mt, ResourceBundle idioma_ModeloCasos[], Album album, String RUTA_BASE_Patrones, ImageDescriptor imgDescriptor[], String mensaje, String titulo, String rutaDeIntanciamiento, PaginaDePatronesDisponibles ppd )
	{
		this.mt = mt;
		this.idioma_ModeloCasos = idioma_ModeloCasos;
		this.album = album;
		this.RUTA_BASE_Patrones = RUTA_BASE_Patrones;
		// The first language bundle supplies the window title, so the array needs at least one
		// element.
		setWindowTitle( idioma_ModeloCasos[ 0 ].getString( "Patrones" ) );
		this.imgDescriptor = imgDescriptor;
		// Index 0 is the default image and the first page's image; addPages also reads index 1, so
		// at least two descriptors are needed.
		setDefaultPageImageDescriptor( imgDescriptor[ 0 ] );
		this.mensaje = mensaje;
		this.titulo = titulo;
		this.rutaDeIntanciamiento = rutaDeIntanciamiento;
		patrones = ppd;

	}

	public boolean performFinish()
	{
		// The current palette is saved here and restored below, so any change to
		// LandF.paletaActual made while positioning and building does not persist.
		Paleta pal = LandF.paletaActual;
		mt.posicionarPaleta();
		// patronEscogido is only assigned in addPages, so finishing relies on the pages having
		// been added.
		patronEscogido.getPatron().construirPatron();
		mt.getMarcoGrafico().getPizarra().actualizar();
		LandF.paletaActual = pal;
		return true;
	}

	public void addPages()
	{
		addPage( patrones );
		patrones.setImageDescriptor( imgDescriptor[ 0 ] );

		patronEscogido = new PaginaDePatronSeleccionado( mt, "patron", mensaje, titulo, rutaDeIntanciamiento, idioma_ModeloCasos, album, RUTA_BASE_Patrones );
		addPage( patronEscogido );
		patronEscogido.setImageDescriptor( imgDescriptor[ 1 ] );

	}

	public boolean canFinish()
	{
		// Finish is enabled only while the available-patterns page reports it is not active.
		return !patrones.estaActiva();
	}

	protected void sgtePagina( IWizardPage page )
	{

		// Only the selected-pattern page is prepared: it gets the name with its category, shows
		// the plain name as its message and displays the pattern.
		if( page instanceof PaginaDePatronSeleccionado )
		{
			patronEscogido.setNombreDelPatronEscogido( patrones.getNombreDelPatronEscogidoConSuCategoria() );
			patronEscogido.setMessage( patrones.getNombreDelPatronEscogido() );
			patronEscogido.desplegarPatronEscogido( "" );
		}

	}

	/**
	 * Whenever the superclass returns a following page, it is recorded in pagActual and prepared.
	 * A null result on the last page is returned unchanged and leaves pagActual as it was.
	 */
	protected IWizardPage getSgtePagina( IWizardPage page, IWizardPage pagAcual )
	{
		if( pagAcual != null )
		{
			pagActual = pagAcual;
			sgtePagina( pagAcual );
		}
		return pagAcual;
	}

	@Override
	public IWizardPage getNextPage( IWizardPage page )
	{
		IWizardPage pagAcual = super.getNextPage( page );
		return getSgtePagina( page, pagAcual );
	}
}
