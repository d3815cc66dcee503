package com.zenvero.presentacion.dialogos.elementos.anotacion;

import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.uml.IClase;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClase;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeCodigoYDocumentacionDeOperacion;

import fGrafico.IPizarra;

import java.util.List;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * Clase que presenta la noción Nota en el ambiente visual.
 * Permite cambiar el código y la documentación de la nota.
 */
public class DialogoDeNota extends DialogoDeCodigoYDocumentacionDeOperacion{

	Nodo nodo;
	Nota nota;
  Pizarra pizarra;
  
	
	public DialogoDeNota(Shell shell, int estilo, Nodo nodo, IPizarra pizarra) {
		super(shell);
    this.pizarra = (Pizarra)pizarra;
		this.nodo = nodo;
		this.nota = (Nota)nodo.getGrafo();
		this.codigo = nota.getCodigo();
		this.documentacion = nota.getDocumentacion();
	}
	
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
    gc.drawImage(imagen,publicidad.getSize().x - imagen.getBounds().width,0);
  }
  
  protected String getEtiqueta(String cad) {
    return MarcoDeTrabajoUML.etiquetas.getString(cad);
  }
	
  protected String getTextoDePublicidad(){
		return getEtiqueta(sacarElNombreDelFrameQueDialoga());
	}
	
  protected void cancelar(){
    if (!nota.isCreado()){
      Pizarrita p = (Pizarrita)nota.getElementoVisualEnElQueEstaContenido();
      if (p!=null)
        p.getPizarra().borrarNodoCancelado(nodo);
      else	
        pizarra.borrarNodoCancelado(nodo);
      }  
  }
  
  /**
   * Busca el enlace que interconecta a la Nota con una IClase, en cualquier sentido.
   * Retorna el enlace en Object[0] y la clase en Object[1], o null si no lo hay.
   */
  private Object[] getArcoAsociadaAlaNotaYClase(AGrafo nota){
    Object[] resultado = null;
    for (Arco arcoActual : this.pizarra.getArcos()){
      if (arcoActual instanceof Enlace){
        if (arcoActual.getNodoFuente().getGrafo() == nota && arcoActual.getNodoObjetivo().getGrafo() instanceof IClase)//proviene de la Nota y se dirige a una clase
          return new Object [] {(Enlace)arcoActual, arcoActual.getNodoObjetivo().getGrafo()};
        else 
        if (arcoActual.getNodoObjetivo().getGrafo() == nota && arcoActual.getNodoFuente().getGrafo() instanceof IClase)//proviene de la clase y se dirige a una nota
          return new Object [] {(Enlace)arcoActual, arcoActual.getNodoFuente().getGrafo()};   
      }
    }
    return resultado;
  }
  
  private void actualizarLaOperacionAlaQueApuntaSiLaHay(Enlace enlace, Clase clase){
    for (Operacion operacionActual : (List<Operacion>)(List)clase.getComportamiento())
      if (operacionActual.getEnlace()==enlace)
        operacionActual.setCodigo(this.nota.getCodigo());
  }
	
  protected void extraerInformacion(){
 	  codigo = 
 		  sinEditor?new StringBuffer(codigoSinEditor.getText()):
 		            new StringBuffer(editor.getText());
 	  nota.setCodigo(codigo);

		documentacion = new StringBuffer(editorDeDocumentacion.getText());
		nota.setDocumentacion( documentacion );

		nota.setCreado(true);
  
    Object[] enlaceYClase = getArcoAsociadaAlaNotaYClase(nota);
    //verificación para actualizar los campos de la operacion asociada a una clase y su copia por el
    //hecho de invocar un diálogo.
    if (enlaceYClase!=null){
      actualizarLaOperacionAlaQueApuntaSiLaHay((Enlace)enlaceYClase[0], (Clase)enlaceYClase[1]);
      DialogoDeClase.actualizarCopias(this.pizarra, null, (Clase)enlaceYClase[1]);    
    }
  }

  protected void cargarHojasDelDialogo(){
		codigo = nota.getCodigo();
		documentacion = nota.getDocumentacion();
		super.cargarHojasDelDialogo();
	}  
}
