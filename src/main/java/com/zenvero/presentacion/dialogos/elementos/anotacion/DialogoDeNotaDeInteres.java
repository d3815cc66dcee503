/*
 * Edits the documentation text of a note node, held in the field interes, through a single tab
 * with a documentation editor. The four-argument constructor takes the note from the node's graph
 * and keeps the board; the methods that read nota, nodo or pizarra need that constructor, since
 * the shorter ones leave those fields null. cargarHojasDelDialogo builds the tab,
 * extraerInformacion writes the edited text back and marks the note as created, and cancelar
 * removes a node whose note was never created.
 */
package com.zenvero.presentacion.dialogos.elementos.anotacion;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.componentes.minieditor.EditorDeDocumentacion;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeNotaDeInteres extends Dialogo {

	protected EditorDeDocumentacion editorDeDocumentacion;
	protected StringBuffer interes;
	Nodo nodo;
	Nota nota;
  Pizarra pizarra;
  
  /**
   * The width is the 440-pixel content plus a margin on each side and 6 extra pixels. The height
   * stacks the banner, the 335-pixel folder and the OK/Cancel row, with half a margin above and
   * below that row.
   */
  protected void inicializacion(){
		ANCHO = 440;
		ALTO_DE_FOLDER = 335;
		ancho = MARGEN + ANCHO + MARGEN + 6;
		alto  = MARGEN + ALTO_DE_PUBLICIDAD + 0 +
	          ALTO_DE_FOLDER +
	          MARGEN / 2
	          + ALTO_DE_OK_CANCEL
	          + MARGEN / 2;
		altoDeFuenteDePublicidad = 20;
		yTextoDeVisibilidad =  10;
		xTextoDeVisibilidad = 5;
	}
	
	public DialogoDeNotaDeInteres(Shell shell, int estilo, Nodo nodo, IPizarra pizarra) {
		super(shell);
    this.pizarra = (Pizarra)pizarra;
		this.nodo = nodo;
		this.nota = (Nota)nodo.getGrafo();
		this.interes = nota.getDocumentacion();
	}
  
  public DialogoDeNotaDeInteres(Shell shell){
    super(shell);
  }
  
  public DialogoDeNotaDeInteres(Shell shell,int opcion){
    super(shell,opcion);
  }
	
	/**
	 * Keeps only the text after the last dot of the note's runtime class name, so com.a.Nota gives
	 * Nota. With no dot, lastIndexOf returns -1 and substring(0) keeps the whole name. The result
	 * is the label key for the banner text.
	 */
	protected String sacarElNombreDelFrameQueDialoga(){
		String nombreDelFrame = nota.getClass().getName();
		int z = nombreDelFrame.lastIndexOf(".");
		return nombreDelFrame.substring(z + 1);
	}
  
  protected void dibujarImagenDeFondo(GC gc) {
    super.dibujarImagenDeFondo(gc);
    // Dibuja el logo del marco de trabajo en la esquina derecha de la publicidad.
    String ruta =  "AIA_GaleriaGrafica_GUI/"+((pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)?"comandos/logoUML.png":"comandos/logoSysML.png");
    Image imagen = Album.rastrearImagen(ruta);
    // Drawing at x = banner width minus image width puts the logo flush with the right edge. For
    // example, a 500-pixel banner and a 60-pixel logo give x = 440.
    gc.drawImage(imagen,publicidad.getSize().x - imagen.getBounds().width,0);
  }
  
  protected String getEtiqueta(String cad) {
    return MarcoDeTrabajoUML.etiquetas.getString(cad);
  }
	
	protected String getTextoDePublicidad(){
		return getEtiqueta(sacarElNombreDelFrameQueDialoga());
	}
	
	private void llenarDialogoDeDocumentacion(Composite parent){
		Composite CNota = UI.ui.crearSeccion(parent,getEtiqueta("Nota"),1,true)[1];
  
    editorDeDocumentacion = new EditorDeDocumentacion(CNota, SWT.MULTI | SWT.HORIZONTAL | SWT.VERTICAL|Dialogo.OPCION,this.interes);    
	}
	
	protected void cargarHojasDelDialogo(){
		// Reads the documentation from the note again before the editor is built, so the tab shows
		// the note's current text and not the value taken in the constructor.
		this.interes = nota.getDocumentacion();
		Composite c = UI.ui.crearComposite(hojasDelDialgo,SWT.NONE);
		llenarDialogoDeDocumentacion(c);
		CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
		item.setControl(c);
		item.setText(MarcoDeTrabajoUML.etiquetas.getString("Interes"));
	}
  
  public StringBuffer getInteres() {
    return interes;
  }
  
  public synchronized void setInteres(StringBuffer interes) {
    this.interes = interes;
  }
  
  /**
   * Only a note that has not yet been marked as created loses its node. Cancelling an edit of an
   * existing note changes nothing.
   */
  protected void cancelar(){
    if (!nota.isCreado())
      pizarra.borrarNodoCancelado(nodo);    
  }
	
  protected void extraerInformacion(){
  	// Copies the editor text into a new buffer before storing it on the note. Marking the note as
  	// created afterwards stops a later cancel from deleting the node.
  	interes = new StringBuffer(editorDeDocumentacion.getText());
  	nota.setDocumentacion( interes );
  	nota.setCreado(true);
  }

}
