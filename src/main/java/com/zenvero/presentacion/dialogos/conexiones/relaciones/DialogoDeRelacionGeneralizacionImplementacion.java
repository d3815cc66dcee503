/*
 * Shared base for generalization and implementation dialogs. It lists a classifier's operations
 * and attributes in check tables and copies the ticked ones onto the arc's source classifier.
 * Subclasses build the tables with llenarDialogoDeOperaciones and llenarDialogoDeAtributos, which
 * fill rows through cargarLaCaracteristica and keep each table in a field. extraerInformacion
 * reads those fields afterwards. Ticked operations go to a Clase source and ticked attributes to a
 * Sistema source, each as a copy and only when no equal entry is already there.
 */
package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;

import fGrafico.IAlcanzable;
import fGrafico.IFirmable;
import fGrafico.IPizarra;

import java.util.List;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;

public abstract class DialogoDeRelacionGeneralizacionImplementacion extends DialogoDeRelacion {

	Table tablaDeOperacion;
	Table tablaDeAtributo;
	
	public DialogoDeRelacionGeneralizacionImplementacion(){
		super();
	}

    public DialogoDeRelacionGeneralizacionImplementacion(Shell parent,int style, Arco arco, IPizarra managedDiagram) {
    	super(parent,style,arco,managedDiagram);
    }

    /**
     * Derives a font for one row from the table font. Operations gain italic when abstract and
     * lose it otherwise, while other features keep the table's style. A new Font is created for
     * every row.
     */
    private void darPropiedadesDeLaFuente(TableItem item,Table tabla, IAlcanzable caracteristica){
    Font fuente = tabla.getFont();
    FontData fd[] = fuente.getFontData();
  	
    
    if (caracteristica instanceof Operacion)
        fd[0].setStyle(((Operacion)caracteristica).isAbstracta()?fd[0].getStyle()|SWT.ITALIC:fd[0].getStyle()&~SWT.ITALIC);
    
        // FontData portable no tiene subrayado: el alcance de clasificador no se marca en la fuente
        
        fuente = new Font(null, fd);
    item.setFont(fuente);
    }
    
	
    /**
	 * Cargar las caracteristicas de la lista dentro de la tabla
	 * @param caracteristicas
	 * @param tabla
	 */
    protected void cargarLaCaracteristica(List caracteristicas, Table tabla){
    	
        // Each row shows the feature's signature and keeps the feature itself as data, which
        // extraerInformacion reads back. Example: with a Clase source and an Interface target
        // every row starts ticked, while between two classes only abstract operations start
        // ticked.
        for(int i=0;i<caracteristicas.size();i++){
            TableItem item = new TableItem(tabla, SWT.NONE);
            IFirmable caracteritica = (IFirmable)caracteristicas.get(i);
            item.setText(caracteritica.getFirma().getTexto());
            item.setData(caracteritica);
            //Obtener clasificador fuente de la operacion o atributo
        	AClasificador fuente = (AClasificador)arco.getNodoFuente().getComponentesAGrafo().get(0);
        	//Obtener clasificador objetivo de la operacion o atributo
        	AClasificador objetivo = (AClasificador)arco.getNodoObjetivo().getComponentesAGrafo().get(0);
            //Marcar si es una operacion abstracta o si el objetivo es una interface y la fuente no lo es
        	if ((caracteritica instanceof Operacion && ((Operacion)caracteritica).isAbstracta()) || (objetivo instanceof Interface && !(fuente instanceof Interface)) )
        		item.setChecked(true);
            darPropiedadesDeLaFuente(item, tabla, (IAlcanzable)caracteritica);
        }
    }

    /**
     * Builds the operations table from the classifier's behaviour list. activo enables or disables
     * the whole table, not single rows.
     */
    protected void llenarDialogoDeOperaciones(org.eclipse.swt.widgets.Composite padre, AClasificador clasificador, boolean activo) {
    	
    	padre.setLayout(new GridLayout (1, true));
    	padre.setLayoutData(new GridData (GridData.FILL_BOTH));
    	
        Form FOperacionesImpl = UI.ui.crearFormaEncuadrada(padre, getEtiqueta("OperacionDeImplementacion"));
        // SWT.CHECK gives each row the checkbox that extraerInformacion tests, and SINGLE allows
        // only one selected row.
        tablaDeOperacion = UI.ui.crearTabla(FOperacionesImpl.getBody(), SWT.CHECK | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
        
        TableColumn columnaDeOperacion = new TableColumn(tablaDeOperacion, SWT.NONE);
        
        TableLayout layout = new TableLayout();  
        // Weight 100 with a minimum width of 20 lets the single column take the full table width.
        layout.addColumnData(new ColumnWeightData(100,20,true));
        
        columnaDeOperacion.setText(getEtiqueta("Operacion"));
        	
		tablaDeOperacion.setHeaderVisible(true);
        tablaDeOperacion.setLayout(layout);
        
        List OperacionesDeImplementacionOSobrecarga = clasificador.getComportamiento();
        
        cargarLaCaracteristica(OperacionesDeImplementacionOSobrecarga,tablaDeOperacion);
        tablaDeOperacion.setLayoutData(new GridData(GridData.FILL_BOTH));
        tablaDeOperacion.setEnabled(activo);
        columnaDeOperacion.pack();
    
    }

    /**
     * Builds the attributes table from the classifier's structure list, using the same row filling
     * as the operations table.
     */
    protected void llenarDialogoDeAtributos(org.eclipse.swt.widgets.Composite padre, AClasificador clasificador, boolean activo) {
    	
    	padre.setLayout(new GridLayout (1, true));
    	padre.setLayoutData(new GridData (GridData.FILL_BOTH));
    	
        Form FOperacionesImpl = UI.ui.crearFormaEncuadrada(padre, "Atributos");
        tablaDeAtributo = UI.ui.crearTabla(FOperacionesImpl.getBody(), SWT.CHECK | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
        
        TableColumn columnaDeAtributo = new TableColumn(tablaDeAtributo, SWT.NONE);
        // The trailing spaces widen the column when pack sizes it to the header text.
        columnaDeAtributo.setText(getEtiqueta("Clases")+"                                   ");
        
        List clasesAHeredar = clasificador.getEstructura();
        
        cargarLaCaracteristica(clasesAHeredar,tablaDeAtributo);
        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // A height hint of 30 keeps this table short next to the operations table.
        data.heightHint = 30;
        tablaDeAtributo.setLayoutData(data);
        tablaDeAtributo.setEnabled(activo);
        columnaDeAtributo.pack();
    }
    
    /**
     * Linear scan using equals. It returns false for an empty list and stops at the first match.
     */
    protected boolean existeLaCaracteristica(List caracteristicas, IFirmable caracteristicaEnTramite) {
    	boolean existe = false;
		
		if (caracteristicas.size()>0){	
	        for(int i=0;i<caracteristicas.size();i++){
	        	
	            IFirmable caracteristicaExistente = (IFirmable)caracteristicas.get(i);
	            if (caracteristicaEnTramite.equals(caracteristicaExistente)){
	            	existe = true;
	            	break;
	            }
	        }
		}
		return existe;
	}
	
	protected void extraerInformacion() {
		
		super.extraerInformacion();
		
		AClasificador clasificadorFuente;
		
		// The source classifier comes from the source node's graph object. If that object is not
		// an AClasificador, nothing is copied.
		if (this.arco.getNodoFuente().getGrafo() instanceof AClasificador) {
			
			clasificadorFuente= (AClasificador)arco.getNodoFuente().getGrafo();
			
			if(clasificadorFuente instanceof Clase){
	            for(int i=0;i<tablaDeOperacion.getItemCount();i++){
	                TableItem item = tablaDeOperacion.getItem(i);
	                // Example: a ticked abstract operation from an interface that is absent from a
	                // Clase source is added to the source as a non-abstract copy, and the listed
	                // operation itself is left unchanged.
	                if (item.getChecked() && !existeLaCaracteristica(clasificadorFuente.getComportamiento(),(Operacion)item.getData())){
	                    // Creamos un clon de la Operacion
	                	//Clonar operacion para crear la copia de la original
	                    Operacion operacion =(Operacion)((Operacion)item.getData()).getCopia();
	                    //La copia agregada a la clase fuente deja de ser abstracta
	                    operacion.setAbstracta(false);
	                    //Agregar Operacion
	                    clasificadorFuente.getComportamiento().add(operacion);
	                }
	            }
			}
			
            // A subclass may never build the attributes table, hence the null check. Attributes
            // are copied only when the source is a Sistema.
            if(clasificadorFuente instanceof Sistema && tablaDeAtributo!=null){
                for(int i=0;i<tablaDeAtributo.getItemCount();i++){
                    TableItem item = tablaDeAtributo.getItem(i);
                    // As with operations, an attribute equal to one already in the structure is
                    // skipped, and only a copy is added.
                    if (item.getChecked() && !existeLaCaracteristica(clasificadorFuente.getEstructura(),(Atributo)item.getData())){
                    	// Creamos un clon del atributo
                        Atributo atributo =(Atributo)((Atributo)item.getData()).getCopia();
                        //Agregar atributo
                        clasificadorFuente.getEstructura().add(atributo);
                    }
                }
            }    	
		}
	}
}
