package com.zenvero.presentacion.dialogos.elementos.comportamiento.actividades;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.FirmaDeDivision;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes.FirmaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.componentes.FirmaDeActividad;
import com.zenvero.logica.core.mecanismosComunes.mecanismoDeExtensibilidad.Estereotipo;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class DialogoDeActividad extends DialogoDeClasificador{
	
  protected List<FirmaDeActividad> actividades;
  protected List<FirmaDeTransicion> transiciones;
  
  CCombo CEtiqueta;
  
	Text TExpresion;
    
  Text TTrigger;
  
  Text TGuarda;
  
  Text TEfecto;
  
  Text TDivision;
  
  Table tablaDeDivision;
  
  Button BHorizontal;
  
  Button BVertical;
	
  List<FirmaDeDivision> firmasDeDivisiones = new ArrayList<FirmaDeDivision>();
     
  
	public DialogoDeActividad(Shell shell, int opcion, Nodo nodo, IPizarra pizarra) {
		super(shell, opcion, nodo, pizarra);
    // clasificador is already set by the superclass constructor, so the name can be read from its
    // name text line here.
    this.nombre = clasificador.getNombreEnLineaDeTexto();
	}
	
	protected String getMensajeDelTipo(){
		return getEtiqueta("Introduzca_nombre_de_la_actividad");
  }	
  
	protected void cargarHojasDelDialogo(){
		Composite c;
    
    // Bit 0 of caracteristicasVisibles controls the General tab. For example, 0x2001 builds both
    // tabs, and 0x0001 builds only General.
    if ((caracteristicasVisibles & 1) == 1) {
    	c = (Composite)UI.ui.crearComposite(hojasDelDialgo,SWT.NONE);
    	llenarDialogoGeneral(c, CON_TEXTO);          				
    	llenarItem(c, getEtiqueta("General"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/general.png"));
		} 
    
    // Bit 13 controls the drawing tab, and 0x2000 equals 8192, so the test holds only when that
    // bit is set. With 0x2000 alone, the drawing tab is the only tab and sits at index 0.
    if ((caracteristicasVisibles & 0x2000) == 8192){
      c = (Composite)UI.ui.crearComposite(hojasDelDialgo,SWT.NONE);
      llenarDialogoDeDibujo(c, clasificador);
      llenarItem(c, getEtiqueta("Dibujo"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
		}      
		    
		// Selects whichever tab was built first. Focus goes to OK only when it is enabled,
		// otherwise to Cancel.
		hojasDelDialgo.setSelection(0);
		if (OK.isEnabled())
		  OK.setFocus();
		else
		  Cancel.setFocus();    
		}
	
	protected void extraerDatosGenerales(){
	  // A new list is built on each extraction, replacing the earlier lines. Only non-empty fields
	  // add a line, in the order stereotype, author, version, so the list holds zero to three
	  // lines.
	  estereotipoValorRotulado = new Vector<LineaDeTexto>();
    
    /*DIBUJAR ESTEREOTIPO*/
    if (CEstereotipo.getText().length() > 0)
      estereotipoValorRotulado.add( 
          new LineaDeTexto(CEstereotipo.getText(),null,(byte) 6)
          );
    
    /*DIBUJAR AUTOR*/
    if (TAutor.getText().length() > 0)
      estereotipoValorRotulado.add( 
          new LineaDeTexto(TAutor.getText(),null,(byte) 6)
          );
    
    /*DIBUJAR VERSION*/
    if (TVersion.getText().length() > 0)
      estereotipoValorRotulado.add( 
          new LineaDeTexto(TVersion.getText(),null,(byte) 6)
          );
        
    clasificador.setEstereotipoValorRotulado(estereotipoValorRotulado);    
    
	  // A non-empty name is trimmed and set both as the simple name and as the text of the name
	  // line. An empty or missing field sets the simple name to "Nombre" and leaves the name
	  // line's text as it was.
	  if (TNombreDelTipo != null && TNombreDelTipo.getText().length()>0){
      if (TNombreDelTipo != null && TNombreDelTipo.getText().length()>0){
        clasificador.setNombreSimple(TNombreDelTipo.getText().trim());
        clasificador.getNombreEnLineaDeTexto().setTexto(TNombreDelTipo.getText().trim());
      }     
    }
    else{
      clasificador.setNombreSimple("Nombre");
    }
    
    // Each optional control is read only when it was built. BNombreEnrutado is read without a
    // check, so it must exist when this runs.
    if (BAbstractoDeClasificador != null)
		  clasificador.setAbstracto(BAbstractoDeClasificador.getSelection());
    if (BHojaDeClasificador != null)
      clasificador.setHoja(BHojaDeClasificador.getSelection());
	  
    if (BVisibilidadDeContenedor != null)
		  clasificador.getContenedor().setVisible(BVisibilidadDeContenedor.getSelection());
    if (BEditabilidadDeContenedor != null)
      clasificador.getContenedor().setEditable(BEditabilidadDeContenedor.getSelection());
		
    clasificador.setEnrutadoElNombre(BNombreEnrutado.getSelection());
   
    clasificador.getNombreEnLineaDeTexto().setAlineacion(alineacion);
  }
  
  protected void llenarDialogoGeneral(Composite parent, int opcion){
    Composite CActividad = UI.ui.crearSeccion(parent,getEtiqueta("Actividad"),1,true)[1];
    llenarDialogoDeNombre(CActividad, clasificador.isCreado(), clasificador.isEnrutadoElNombre(), clasificador.getEstereotipoValorRotulado(), new Estereotipo(null,(byte) 0));
    ponerCopyright(CActividad, clasificador.getEstereotipoValorRotulado(),true);
    ponerEtiquetaDeMensaje(parent);
   }  	  
}
