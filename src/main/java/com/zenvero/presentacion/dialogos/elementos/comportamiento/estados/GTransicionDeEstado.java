package com.zenvero.presentacion.dialogos.elementos.comportamiento.estados;

import com.gui.presentacion.marcoGrafico.partes.pizarrita.GTextoComodinSimple;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes.FirmaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IFirmable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class GTransicionDeEstado extends GTextoComodinSimple
{
   
   /**
	 * Cosntructor
	 */
   public GTransicionDeEstado (AClasificador clasificador, DialogoDeClasificador dialClas)
   {
      super (clasificador, dialClas);
   }
   
   
   /**
    * Obtiene la calve para un label determinado
    * @param key La llave que identifica al label
    * @return La calve para un label determinado
    */
  protected String getEtiqueta (String key)
  {
    return MarcoDeTrabajoUML.etiquetas.getString (key);
  }
   
	
	/**
    * Mensaje de advertencia
    */
   protected String getMensaje ()
   {
     return getEtiqueta ("Introduzca_transicion_de_estado");
   }
   
	Text TDisparo;
	Text TGuarda;
	Text TEfecto;
	private Text getTexto (Group Transicion, String cad)
	{
		UI.ui.crearLabel (Transicion, cad);
		Text Texto = UI.ui.crearTexto (Transicion, "", SWT.FLAT | SWT.SINGLE);
		Texto.setLayoutData (new GridData (GridData.FILL_HORIZONTAL));
		return Texto;
	}
	
	@Override
	public void craerGrupoDeEspecificacionDeTextoComodin (Composite padre, String titulo)
	{	
		Composite []  Composites = UI.ui.crearSeccion (padre, getEtiqueta("Transicion"),  1, false, false); 
		Composite CTransicion = Composites [1];
		
		Group Transicion = UI.ui.crearAgrupacion (CTransicion, SWT.FLAT, (new GridData (GridData.FILL_HORIZONTAL)),  
											getEtiqueta("Datos"), 2, false);
		TDisparo = getTexto (Transicion, getEtiqueta ("Disparo"));
		TGuarda  = getTexto (Transicion, getEtiqueta ("Guarda"));
		TEfecto  = getTexto (Transicion, getEtiqueta ("Efecto"));
	}
	
	/**
	 * Carga las caracteristicas necesarias
	 */
	public void cargarCaracteristicas ()
	{
		if ( clasificador != null)
    {
    	Iterator iterator = ((Estado)clasificador).getTransiones().iterator ();
    	while (iterator.hasNext())
    	{
    	  FirmaDeTransicion fa = (FirmaDeTransicion) iterator.next ();
    		parametrosComodin.add (fa.getCopia ());
    	}
    }
	}
	
	/**
	 * Se encarga de adicional los listener de los controles de la clase
	 */
	public void adicionarListener ()
	{
		ModifyListener listenerDeDisparo = new ModifyListener()
		{
			public void modifyText (ModifyEvent e)
			{
				existeLaCaracteristica (TDisparo, parametrosComodin,  (IFirmable)armar () );
			}
		};
		TDisparo.addModifyListener (listenerDeDisparo);
		
		
		ModifyListener listenerDeGuarda = new ModifyListener()
		{
			public void modifyText (ModifyEvent e)
			{
				existeLaCaracteristica (TGuarda, parametrosComodin, (IFirmable)armar () );
			}
		};
		TGuarda.addModifyListener (listenerDeGuarda);
		
		ModifyListener listenerDeEfecto = new ModifyListener()
		{
			public void modifyText (ModifyEvent e)
			{
				existeLaCaracteristica (TEfecto, parametrosComodin, (IFirmable)armar () );
			}
		};
		TEfecto.addModifyListener (listenerDeEfecto);
	}
	
	/**
	 * Arma el parametro comodin
	 */
 	@Override
 	public Object armar (boolean isDeExistencia)
 	{
 		FirmaDeTransicion transicion = new FirmaDeTransicion ();
 		if (TDisparo.getText ().length() > 0)
 		{
 			transicion.getTrigger().setNombre (TDisparo.getText());
 			transicion.setGurda (TGuarda.getText());
 			transicion.getEfecto().setNombre (TEfecto.getText());
      transicion.firmar ();
 		}
		return transicion;
 	}

	/**
 	 * Recarga los datos de un item determinado
 	 * @param param Parametros con la informacion para cargar un item
 	 */
 	public void recargar (Object param)
 	{
 		TDisparo.setText ( ((FirmaDeTransicion)param ).getTrigger().getNombre());
 		TGuarda.setText ( ((FirmaDeTransicion) param).getGurda());
 		TEfecto.setText ( ((FirmaDeTransicion) param).getEfecto().getNombre());
 	}
 	
 	/**
 	 * Identifica si existe la caracteristica en la lista de caracteristicas para evurar q se dupliquen
 	 * @param caracteristicas Lista con las caracteristicas
 	 * @param caracteristica Caracteristica que se verificara si esta en la lista caracteristicas
 	 */	
 	public void existeLaCaracteristica (List caracteristicas, Object caracteristica)
 	{
 		
 	}

 	/**
 	 * Inicializa la interface grafica
 	 */
 	public void inicializarInterface ()
 	{
 		TDisparo.setText ("");
 		TGuarda.setText ("");
 		TEfecto.setText ("");
 	}
}
