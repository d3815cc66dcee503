/*
 * Edits an activity partition node through two tabs: General, with a name field, and a drawing
 * tab. OK stays enabled only while the name is non-empty, first from the name loaded into the
 * field and then through a listener on each edit. extraerInformacion stores the name and the
 * drawing settings, then marks the partition as created. cancelar deletes the node only if the
 * partition was never created. The banner text is the label keyed by the partition class's simple
 * name.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.actividades;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.DialogoGUI;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.Particion;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class DialogoDeParticion extends DialogoGUI{

  Nodo nodo;
  Particion particion;

  /**
   * Texto que contiene el nombre de la partición.
   */
  Text TNombreDeParticion;
  Table tabla;
  protected Button botonVisor;
  protected Button botonAgrupador;
  
  /**
   * Pizarra que ha invocado al diálogo.
   */
  Pizarra pizarra;  
  
  public DialogoDeParticion(Shell shell, int opcion, Nodo nodo, IPizarra pizarra){
    super(shell);
    this.nodo = nodo;
    // The node's graph must be a Particion, because every later method reads this.particion.
    this.particion = (Particion)nodo.getGrafo();
    this.pizarra = (Pizarra)pizarra;
  }
  
  protected String getEtiqueta(String cad) {
    return MarcoDeTrabajoUML.etiquetas.getString(cad);
  }
  
  protected String sacarElNombreDelFrameQueDialoga(){
    String nombreDelFrame = this.particion.getClass().getName();
    int z = nombreDelFrame.lastIndexOf(".");
    return nombreDelFrame.substring(z + 1);
  }
  
  protected void dibujarImagenDeFondo(GC gc) {
    super.dibujarImagenDeFondo(gc);
    // Dibuja el logo del marco de trabajo en la esquina derecha de la publicidad.
    String ruta =  "AIA_GaleriaGrafica_GUI/"+((pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML)?"comandos/logoUML.png":"comandos/logoSysML.png");
    Image imagen = Album.rastrearImagen(ruta);
    // The logo's x position is the banner width minus the image width, so its right edge meets the
    // banner's right edge at the top.
    gc.drawImage(imagen,publicidad.getSize().x - imagen.getBounds().width,0);
  }
  
  protected String getTextoDePublicidad(){
    return getEtiqueta(sacarElNombreDelFrameQueDialoga());
  }
  
  /**
   * After extraerInformacion has run once, isCreado is true and cancelling no longer removes the
   * node.
   */
  protected void cancelar(){
    if (!particion.isCreado())
      this.pizarra.borrarNodoCancelado(this.nodo);    
  }
  
  protected void extraerDatosGenerales(){
    // The name is stored exactly as typed, without trimming.
    this.particion.setNombre(TNombreDeParticion.getText());
  }
  
  protected void extraerInformacion() {
    //Parte general
    extraerDatosGenerales();
    
    //Parte de dibujo
    extraerDatosDeDibujo(this.particion);
    
    // Set only after both the general and the drawing data are stored, so a partition counts as
    // created only once the dialog has been confirmed.
    particion.setCreado(true);
  }
  
  /**
   * Both tabs are always built, General first, so General is at index 0.
   */
  protected void cargarHojasDelDialogo(){
    Composite c = (Composite)UI.ui.crearComposite(this.hojasDelDialgo,SWT.NONE);
    llenarDialogoGeneral(c);
    llenarItem(c, getEtiqueta("General"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/general.png"));
    c = (Composite)UI.ui.crearComposite(this.hojasDelDialgo,SWT.NONE);
    llenarDialogoDeDibujo(c,this.particion);
    llenarItem(c, getEtiqueta("Dibujo"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
  }
  
  private void llenarDialogoGeneral(Composite hoja){
    Composite interior = UI.ui.crearSeccion(hoja,getEtiqueta("Particion"),2,false)[1];
    
    UI.ui.crearLabel(interior,getEtiqueta("Nombre"));
    TNombreDeParticion = UI.ui.crearTexto(interior, this.particion.getNombre());
    TNombreDeParticion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    
    // A partition that already has a name starts with an empty message and OK enabled. A new,
    // unnamed one starts with the prompt shown and OK disabled.
    FMensaje = GCaracteristica.ponerMensaje(hoja,(particion.getNombre().length()>0 ? "" :MarcoDeTrabajoUML.etiquetas.getString("Introduzca_nombre_del_frame")));
    OK.setEnabled(particion.getNombre().length()>0);
    
    // Re-checks on every edit. Deleting the last character, for example from "A" to "", shows the
    // prompt and disables OK, and typing again clears the prompt and re-enables OK.
    this.TNombreDeParticion.addModifyListener(new ModifyListener(){
      public void modifyText(ModifyEvent e){
        if (TNombreDeParticion.getText().length() == 0) {
          setTextoDeForma(FMensaje,getMensajeDelTipo());
          OK.setEnabled(false);
          }
        else{
          setTextoDeForma(FMensaje,"");
          OK.setEnabled(true);
          }            
        }
    });    
  }
  
  protected String getTooltip(String cad) {
    return MarcoDeTrabajoUML.tooltips.getString(cad);
  }

	/**
	 * Retorna el mensaje que se muestra en "Introduzca nombre del frame". 
	 */
	protected String getMensajeDelTipo(){
		return MarcoDeTrabajoUML.etiquetas.getString("Introduzca_nombre_del_frame");
	}
	
	/**
	 * Derives the name the same way as sacarElNombreDelFrameQueDialoga: the class name after its
	 * last dot.
	 */
	protected String sacarElNombreDelTipoQueDialoga(){
	  String nombreDelTipo = this.particion.getClass().getName();
	  int z = nombreDelTipo.lastIndexOf(".");
	  return nombreDelTipo.substring(z + 1);
	}
}
