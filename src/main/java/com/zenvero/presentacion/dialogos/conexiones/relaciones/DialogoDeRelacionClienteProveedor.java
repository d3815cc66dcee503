/*
 * Builds the edit dialog for a client–supplier relationship. It has a text tab and one tab per
 * role, and a GRol drives each role tab by editing the role attribute and a working list of
 * attributes. The constructor creates both GRol objects from the arc's end classifiers.
 * cargarHojasDelDialogo then points each GRol at its classifier, sets its role and builds its tab.
 * extraerInformacion later reads the widgets back, hands each classifier its list and stores both
 * roles on the arc.
 */
package com.zenvero.presentacion.dialogos.conexiones.relaciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Asociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.RelacionClienteProveedor;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeRelacionClienteProveedor extends DialogoDeRelacion {

	GRol gRolCliente;
	GRol gRolProveedor;
		
    public DialogoDeRelacionClienteProveedor(){
    	super();
    }
    
    public DialogoDeRelacionClienteProveedor(Shell parent,int style, Arco arco, IPizarra managedDiagram) {
    	
		super(parent,style,arco,managedDiagram);
		
    	// Each end classifier is the first component of its node. The client role starts on the
    	// source and the supplier role on the target, and each also records the opposite end.
    	AClasificador cc =  (AClasificador)arco.getNodoFuente().getComponentesAGrafo().get(0);
    	AClasificador cp =  (AClasificador)arco.getNodoObjetivo().getComponentesAGrafo().get(0);
    	gRolCliente = new GRol(cc,cp);
		gRolProveedor = new GRol(cp,cc);
    }

	protected void cargarHojasDelDialogo() {
		org.eclipse.swt.widgets.Composite texto = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		
		llenarDialogoDeTexto(texto);
		
		CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE); 
		item.setControl(texto); 
	    item.setText(getEtiqueta("Texto"));
	    
	    // The role must be set before llenarDialogoDeAtributos, because crearGrupoDelRol reads the
	    // role's visibility, name, type and value. The classifiers are swapped here: the client
	    // role now edits the target classifier and the supplier role edits the source.
	    gRolCliente.rol = ((RelacionClienteProveedor)this.arco).getRolDelCliente();
	    gRolCliente.clasificador = (AClasificador)this.arco.getNodoObjetivo().getComponentesAGrafo().get(0);
	    gRolProveedor.rol = ((RelacionClienteProveedor)this.arco).getRolDelProveedor();
	    gRolProveedor.clasificador = (AClasificador)this.arco.getNodoFuente().getComponentesAGrafo().get(0);
	    
	    org.eclipse.swt.widgets.Composite hojaDelRolCliente = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
	    // The first type offered is the source classifier's name. The activado flag is true only
	    // for an Asociacion whose target is not an Interface, while the supplier tab always passes
	    // true.
	    llenarDialogoDeAtributos(hojaDelRolCliente,gRolCliente,gRolProveedor.clasificador.getNombre(),(this.arco instanceof Asociacion) && !(gRolCliente.clasificador instanceof Interface),"EspecificacionDelRolDelCliente","GenerarAtributoParaElProveedor","EstructuraDelProveedor");
	    
	    item = new CTabItem(hojasDelDialgo, SWT.NONE); 
		item.setControl(hojaDelRolCliente); 
	    item.setText(getEtiqueta("RolCliente"));
	    
	    org.eclipse.swt.widgets.Composite hojaDelRolProveedor = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);

	    llenarDialogoDeAtributos(hojaDelRolProveedor,gRolProveedor,gRolCliente.clasificador.getNombre(),true,"EspecificacionDelRolDelProveedor","GenerarAtributoParaElCliente","EstructuraDelCliente");
	    
	    item = new CTabItem(hojasDelDialgo, SWT.NONE); 
		item.setControl(hojaDelRolProveedor); 
	    item.setText(getEtiqueta("RolProveedor"));
	    
	    super.cargarHojasDelDialogo();
	}
	
	protected void llenarDialogoDeTexto(org.eclipse.swt.widgets.Composite padre){
		super.llenarDialogoDeTexto(padre);
	}
	
	protected void extraerInformacion() {
		super.extraerInformacion();
		
		// Each role is rebuilt from its widgets and signed. It joins its attribute list only when
		// its generate checkbox exists and is ticked, so a role whose group was never built is
		// left out.
		gRolCliente.rol = (Atributo)gRolCliente.armar();
		gRolCliente.rol.firmar();
		if (gRolCliente.botonGenerarRol != null && gRolCliente.botonGenerarRol.getSelection())
			gRolCliente.atributos.add(gRolCliente.rol);

		gRolProveedor.rol = (Atributo)gRolProveedor.armar();
		gRolProveedor.rol.firmar();
		if (gRolProveedor.botonGenerarRol != null && gRolProveedor.botonGenerarRol.getSelection())
			gRolProveedor.atributos.add(gRolProveedor.rol);
		
		// Each classifier receives its list of edited copies, including the generated role when
		// that was ticked.
		gRolCliente.clasificador.setEstructura(gRolCliente.atributos);
		gRolProveedor.clasificador.setEstructura(gRolProveedor.atributos);
		
		((RelacionClienteProveedor)this.arco).setRolDelCliente(gRolCliente.rol);
		((RelacionClienteProveedor)this.arco).setRolDelProveedor(gRolProveedor.rol);
	}
	
	protected void llenarDialogoDeAtributos(org.eclipse.swt.widgets.Composite padre, GRol gRol, String tipo, boolean activado, String  especificacionDeRol, String generacionDeRol,String estructuraDeRol) {

		// The role group creates TNombreDeAtributo, and the table step then attaches a listener to
		// it, so this order must stay.
		gRol.crearGrupoDelRol(padre,activado,tipo,especificacionDeRol,generacionDeRol);
		
		gRol.llenarGrupoDeLosRolesDelClasificador(padre,estructuraDeRol);
		
	}
}
