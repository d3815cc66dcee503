package com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IOperacion;
import com.gui.logica.api.uml_e.IAdicionadorDeSentencia;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.componentes.secuencia.FocoDeVida;
import com.zenvero.logica.componentes.secuencia.FocoFuente;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GAtributo;
import com.zenvero.presentacion.wizards.WizardDeNuevaClase;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class DialogoDeObjeto extends DialogoDeClasificador {

	Combo comboDeTipoDeObjeto;

	Text etiquetaDeClase;

	Table tablaDeFocosDeVida;

	Clase claseInicial;

	String nombreSimpleEnrutado;

	public DialogoDeObjeto( Shell padre, int estilo, Nodo nodo, IPizarra pizarra) {
		super(padre, estilo, nodo, pizarra);
		
	}

	private void copiarDeLaClaseAlObjeto(Clase clase) {
			// Quitamos los atributos del dialogo:
			ga.tablaDeCaracterictica.removeAll();
			// Los copiamos de la clase:
			ga.cargarCaracteristicas();
			ga.cargarLaCaracteristicaComandable(((GAtributo)ga).atributos, ga.tablaDeCaracterictica);

			// Quitamos las operaciones del dialogo:
			go.tablaDeCaracterictica.removeAll();
			// Las copiamos de la clase:
			go.cargarCaracteristicas();
			go.cargarLaCaracteristicaComandable(go.operaciones, go.tablaDeCaracterictica);
	}
	private void borrarLosPosiblesEnlacesANotasParaQueNoQuedenVolando( Clase clase){
		//Se borran las posibles relaciones que podia tener la clase:
		for(MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()){
			Pizarra pizarra = mt.getMarcoGrafico().getPizarra();
			List<Nodo> nodos = pizarra.getNodos();
			for(int j=0; j<nodos.size(); j++){
				//Si es de tipo clase:
				AGrafo grafo = nodos.get(j).getGrafo();
				if( grafo instanceof Clase){
					if( grafo == clase ){
						//Vemos las operaciones:
						List<IOperacion> operacionesDeLaClase =  clase.getComportamiento();
						for(int k=0; k<operacionesDeLaClase.size(); k++){
							//Localizamos los posibles enlaces y los borramos:
							Operacion.borrarPosibleEnlaceANota(pizarra, (Operacion) operacionesDeLaClase.get(k));
						}
					}	
				}
			}
		}//Del for para las pizarras
	}
	private void cargarLasCaracteristicas(Clase clase, List atributos,
			List operaciones) {
		//Siempre se usa el estado 3: se intercambian las caracteristicas diferentes entre objeto y clase.
		int estado=3;
		if( estado == 1 ){
			copiarDeLaClaseAlObjeto(clase);
		}else if( estado == 2 ){
			clase.setEstructura(atributos);
			
			//antes de copiar las operaciones borramos las relaciones que poseia la clase:
			borrarLosPosiblesEnlacesANotasParaQueNoQuedenVolando(clase);
			
			clase.setComportamiento(operaciones);
		}else{
			Objeto obj =  (Objeto) clasificador;
			obj.copiarAtributosDiferentesDelObjetoAlaClase();
			obj.copiarAtributosDiferentesDeLaClaseAlObjeto();

			obj.copiarOperacionesDiferentesDelObjetoAlaClase();
			obj.copiarOperaionesDiferentesDeLaClaseAlObjeto();

		}
	}
	protected void cargarLasCaracteristicas(AClasificador claseOinterface) {
		//Caracteristicas de la clase que se elijio:

		if( claseOinterface instanceof Clase ){
			// Quitamos los atributos del dialogo:
			ga.tablaDeCaracterictica.removeAll();
			// Creamos un contenedor de atributos:
			(  (GAtributo)ga ).atributos = new ArrayList<>();
			// Los copiamos de la clase:
			ga.cargarCaracteristicas();
			ga.cargarLaCaracteristicaComandable(((GAtributo)ga).atributos, ga.tablaDeCaracterictica);
		}

		// Quitamos las operaciones del dialogo:
		go.tablaDeCaracterictica.removeAll();
		//Creamos el contenedor de operaciones:
		go.operaciones = new ArrayList<>();
		// Las copiamos de la clase:
		go.cargarCaracteristicas();
		go.cargarLaCaracteristicaComandable(go.operaciones, go.tablaDeCaracterictica);

	}	

	private void llenarComboConTipoDeObjeto(final Combo comboDeTipoDeObjeto) {
		if( comboDeTipoDeObjeto == null )
			return;
		comboDeTipoDeObjeto.addSelectionListener( new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent evento) {		
			}
			public void widgetSelected(SelectionEvent evento) {
				Combo combo = (Combo)evento.getSource();
				Clase clase = (Clase) combo.getData( combo.getText() );
				//Colocamos la clase:
				((Objeto)clasificador).setClase(clase);
				if( clase != null ){
					etiquetaDeClase.setText( clase.getNombreEnrutado() );
					etiquetaDeClase.setEnabled(false);
					//Colocamos sus caracteristicas:
					cargarLasCaracteristicas(clase);	
				}
				else{
					etiquetaDeClase.setText("");
					etiquetaDeClase.setEnabled(true);
				}
				OK.setEnabled( TNombreDelTipo.getText().length() > 0 || clase!=null );
			}});

		//Colocamos el indicador para Clase Nula
		comboDeTipoDeObjeto.add( "<<null>>" );
		comboDeTipoDeObjeto.setData( "<<null>>", null );
		//Hacemos un barrido de todas la clases que hay en las pizarras:
		for(MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()){
			Pizarra pizarra = mt.getMarcoGrafico().getPizarra();
			List<Nodo> nodos = pizarra.getNodos();
			for(int j=0; j<nodos.size(); j++){
				//Si es de tipo clase:
				AGrafo grafo = nodos.get(j).getGrafo();
				if( grafo instanceof Clase ){
					comboDeTipoDeObjeto.add( ((Clase)grafo).getNombreEnrutado());
					comboDeTipoDeObjeto.setData ( ((Clase)grafo).getNombreEnrutado(),  grafo );
				}
			}
		}


	}
	
	@Override
	protected void verificarElNombre(String texto) {
		if( texto.length()==0 ){
			super.setTextoDeForma(FMensaje, getMensajeDelTipo());
		}else{
			//Solo agregamos la ruta si tiene algo el nombre:
			String nr = (tipo.getRutaDelNombre().length() > 0 ? tipo.getRutaDelNombre()+"." : "" ) + texto;
			boolean existe_ya = MarcoDeTrabajo.isRegistradoOtroArtefactoConEsteNombre(tipo, nr);
			if( this.nombreSimpleEnrutado.equals( nr )  && clasificador.isCreado() )
				existe_ya=false;
			OK.setEnabled(!existe_ya);
			super.setTextoDeForma(FMensaje, (existe_ya ? getEtiqueta("Tipo_ya_existe") : ""));
			//Si el nombre no es verificable se permite aceptar:
			if( BNombreVerificable!=null && !BNombreVerificable.getSelection())
				OK.setEnabled(true);
		}
		FMensaje.pack();		
	}
	

	@Override
	protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre){
		//Seccion para el objeto:
		Composite CObjeto = UI.ui.crearSeccion(padre,
				getEtiqueta("Objeto"), 3, false)[1];
		//Agrupacion para los datos:
		Group GNombre = UI.ui.crearAgrupacion(CObjeto,
				SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL),
				getEtiqueta("Datos"), 4,false);


		nombre = clasificador.getNombreEnLineaDeTexto();

		//Asignamos el nombre enrutado inicial para verificar si se cambio y descartar mensajes de
		//nombre existente en la pizarra
		nombreSimpleEnrutado = clasificador.getNombreEnrutado();

		if (nombre != null) {
			UI.ui.crearLabel(GNombre, getEtiqueta("Nombre"));

			TNombreDelTipo = UI.ui.crearTextoEstilo(GNombre,
					clasificador.getNombreSimple(),
					SWT.FLAT | SWT.SINGLE | Dialogo.OPCION);

			if ( !clasificador.isCreado() && TNombreDelTipo.getText().equals(getEtiqueta("Anonimo"))  ) {
			}

			UI.ui.crearLabel(GNombre, ":");

			//Texto para el tipo del objeto:
			Objeto obj = (Objeto) clasificador;
			etiquetaDeClase = UI.ui.crearTexto(GNombre, "",
					SWT.FLAT | Dialogo.OPCION);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.widthHint = 100;
			etiquetaDeClase.setLayoutData(gd);
			if (obj.getClase() != null) {
				claseInicial = (Clase) obj.getClase();
				//Colocamos su nombre en la etiqueta:
				if (obj.getClase() != null) {
					etiquetaDeClase.setText(((ICategoria) obj.getClase()).getNombreEnrutado());

					//Colocamos sus caracteristicas:
					cargarLasCaracteristicas((Clase) obj.getClase(),
							obj.getEstructura(), obj.getComportamiento());
				}
				//Deshabilitamos el editor de la clase para que no se pueda editar:
				etiquetaDeClase.setEnabled(false);
			} else{
				etiquetaDeClase.setText(obj.getTipoPlano());
			}

			//Si se modifica la clase:
			etiquetaDeClase.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					Clase clase = null;
					if ((clase = (Clase) comboDeTipoDeObjeto.getData( etiquetaDeClase.getText() )) != null) {
						etiquetaDeClase.setEnabled(false);	
						cargarLasCaracteristicas(clase, ((GAtributo)ga).atributos, go.operaciones);

						comboDeTipoDeObjeto.setText(etiquetaDeClase.getText());
					}
					String s = (clasificador.getRutaDelNombre().length() > 0 ? clasificador.getRutaDelNombre()+"." : "" )+ TNombreDelTipo.getText();
					OK.setEnabled(s.equals(clasificador.getNombreEnrutado()) || !MarcoDeTrabajo.isRegistrado(s));
					if( etiquetaDeClase.getText().length() == 0 && TNombreDelTipo.getText().length() == 0 )
						OK.setEnabled(false);
				}});

			ponerPropiedadesDelNombre3(GNombre);
			UI.ui.crearLabel(GNombre, " ");
			UI.ui.crearLabel(GNombre, " ");



			UI.ui.crearLabel(GNombre, getEtiqueta("Clase"));

			//Seleccionador de clases:
			comboDeTipoDeObjeto = UI.ui.crearCombo(GNombre,SWT.FLAT | SWT.READ_ONLY | Dialogo.OPCION);
			comboDeTipoDeObjeto.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true, false, 3, 1));
			//Se llena el combo con las clase dibujadas:
			llenarComboConTipoDeObjeto(comboDeTipoDeObjeto);

			//Hipervinculo para nueva clase:
			Hyperlink link = UI.ui.crearLink(GNombre,getEtiqueta("NuevaClase"), SWT.NONE);
			link.setLayoutData(new GridData(GridData.END, SWT.FILL,true, false, 4,1));
			link.addListener(SWT.MouseDown, event -> {
				WizardDeNuevaClase wc = new WizardDeNuevaClase( new Shell(), SWT.FLAT, nodo);
				wc.mostrar();
				Clase clase = wc.getClase();
				if( clase != null ){
					etiquetaDeClase.setText( clase.getNombreEnrutado() );
					etiquetaDeClase.setEnabled(false);

					//Colocamos sus caracteristicas:
					cargarLasCaracteristicas( clase, ((GAtributo)ga).atributos, go.operaciones);

					//agregamos al combo:
					comboDeTipoDeObjeto.add( clase.getNombreEnrutado());
					comboDeTipoDeObjeto.setData ( clase.getNombreEnrutado(),  clase );
					comboDeTipoDeObjeto.setText( clase.getNombreEnrutado() );
				}
			});

			if( clasificador.getRutaDelNombre() == null )
				clasificador.setRutaDelNombre("");
			TNombreDelTipo.setLayoutData(new GridData(
					GridData.FILL_HORIZONTAL));
			TNombreDelTipo.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					if( TNombreDelTipo.getText().length() == 0 ){
						if( etiquetaDeClase.getText().length() == 0 )
							OK.setEnabled(false);
						else
							OK.setEnabled(true);
					}else{
						String s = (clasificador.getRutaDelNombre().length() > 0 ? clasificador.getRutaDelNombre()+"." : "" )+ TNombreDelTipo.getText();
						String nr = clasificador.getNombreEnrutado();
						OK.setEnabled( s.equals(nr) || !MarcoDeTrabajo.isRegistrado(s) );
					}
					verificarElNombre(TNombreDelTipo.getText());
				}});

		}

		ponerEtiquetaDeMensaje(padre);
		if( !clasificador.isCreado() )
			verificarElNombre(clasificador.getNombreSimple());
		else
			OK.setEnabled(true);		
	}	

	private Table crearTablaDeFocosDeVida( Group grupo ){

		Table tabla = UI.ui.crearTabla(grupo, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | Dialogo.OPCION);
		//Configuramos la forma de la tabla:
		TableLayout tl = new TableLayout();

		tabla.setHeaderVisible(true);
		tabla.setLinesVisible(true);
		TableColumn columna = null;
		//Foco de vida
		columna = new TableColumn(tabla, SWT.CENTER);
		columna.setText( getEtiqueta("FocoDeVida") );
		tl.addColumnData(new ColumnWeightData(80, 10, true));
		//Secuencia
		columna = new TableColumn(tabla, SWT.CENTER);
		columna.setText( getEtiqueta("Secuencia") );
		tl.addColumnData(new ColumnWeightData(20, 10, true));
		//Se agrega el control de las columnas:
		tabla.setLayout(tl);
		return tabla;		
	}
	
	protected void cargarLosFocosDeVida( Objeto objeto, Table tabla)
	{
		for(IAdicionadorDeSentencia fv : objeto.getFocosDeVida())
		{
			TableItem item = new TableItem(tabla, SWT.NULL);
			//Sacamos la primera sentencia y de esta el nombre de la operacion:
			FocoFuente ff = (FocoFuente) ((Nodo) ((FocoDeVida)fv).getNodosSentencias().get(0)).getGrafo();
			//un mensaje aun sin operacion (como el que viene de un enlace de comunicacion sin ella) no da nombre:
			Operacion operacion = ff.getMensajePropietario().getOperacion(0);
			item.setText( new String[]{operacion != null ? operacion.getNombre() : "", Integer.toString(((FocoDeVida)fv).getSecuencia())} );
			item.setData( "focoDeVida", fv);
		}		
	}
	
	
	/**
	 * LLena la hoja donde se coloca los focos de vida del objeto.
	 * @param padre
	 */
	protected void llenarDialogoDeFocosDeVida(Composite padre)
	{
		if( clasificador == null )
			return;

		//Grid layout para el composite
		GridLayout gridLayout = new GridLayout(1, true);
		padre.setLayout(gridLayout);
		padre.setLayoutData(new GridData(GridData.FILL_BOTH ) );

		//Agrupacion para la tabla de foco de vida
		Group FVida = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_BOTH), getEtiqueta("Focos"), 1, false);
		tablaDeFocosDeVida = crearTablaDeFocosDeVida( FVida );
		tablaDeFocosDeVida.setLayoutData( new GridData(GridData.FILL_BOTH) );

		//Editor para la celda:
		final TableEditor editor = new TableEditor( tablaDeFocosDeVida );
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		editor.minimumWidth = 50;
		
		//Si hay algun clic en la tabla:
		tablaDeFocosDeVida.addListener(SWT.MouseDown, new Listener(){
			final int COLUMNAEDITABLE = 1;
			@Override
			public void handleEvent(Event event) {
				Rectangle clientArea = tablaDeFocosDeVida.getClientArea();
				Point pt = new Point(event.x, event.y);
				int index = tablaDeFocosDeVida.getTopIndex();
				while (index <  tablaDeFocosDeVida.getItemCount()) {
					boolean visible = false;
					final TableItem item =  tablaDeFocosDeVida.getItem(index);
					Rectangle rect = item.getBounds(COLUMNAEDITABLE);
					if (rect.contains(pt)) {
						final  Text texto = new Text( tablaDeFocosDeVida, SWT.NONE);
						Listener textListener = new Listener() {
							public void handleEvent( Event e) {
								switch (e.type) {
								case SWT.FocusOut:
									ponerSecuencia();
									texto.dispose();
									break;
								case SWT.Traverse:
									switch (e.detail) {
									case SWT.TRAVERSE_RETURN:
										ponerSecuencia();
										//FALL THROUGH
									case SWT.TRAVERSE_ESCAPE:
										texto.dispose();
										e.doit = false;
									}
									break;
								}
							}
							//Un valor que no es un numero deja la celda y el foco de vida como estaban:
							void ponerSecuencia() {
								try {
									((FocoDeVida)item.getData("focoDeVida")).setSecuencia( Integer.parseInt( texto.getText() ));
									item.setText(COLUMNAEDITABLE, texto.getText());
								} catch (NumberFormatException ex) {
								}
							}
						};
						texto.addListener (SWT.FocusOut, textListener);
						texto.addListener (SWT.Traverse, textListener);
						editor.setEditor(texto, item, COLUMNAEDITABLE);
						texto.setText(item.getText(COLUMNAEDITABLE));
						texto.selectAll();
						texto.setFocus();
						return;
					}
					if (!visible && rect.intersects(clientArea)) {
						visible = true;
					}
					if (!visible) return;
					index++;
				}
			}
		});
		
		cargarLosFocosDeVida( (Objeto)clasificador, tablaDeFocosDeVida );

	}	


	@Override
	protected void cargarHojasDelDialogo() {

		super.cargarHojasDelDialogo();

		if(! ((Objeto) clasificador).getFocosDeVida().isEmpty() ){
			Composite hojaGeneral = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
			llenarDialogoDeFocosDeVida( hojaGeneral );			
			super.llenarItem(hojaGeneral, getEtiqueta("FocosDeVida"), MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/tabs/focosDeVida.png"));
		}
	}	
	

	@Override
	protected void extraerDatosGenerales(){
		clasificador.setNombreSimple(TNombreDelTipo.getText().trim());
		clasificador.getNombreEnLineaDeTexto().setTexto( TNombreDelTipo.getText().trim() );
		//Verificamos si se reescribira la ruta enrutada:
		clasificador.setEnrutadoElNombre(BNombreEnrutado.getSelection());
		//Tipo de objeto, el cual puede ser null e estar definido por una clase:
		if( ((Objeto) clasificador).getClase() == null )
			((Objeto) clasificador).setTipoPlano( this.etiquetaDeClase.getText() );
		else
			( (Clase)((Objeto) clasificador).getClase()).setEnrutadoElNombre(BNombreEnrutado.getSelection());
	}

	@Override
	protected void extraerAtributos(){
		super.extraerAtributos();
		if( ((Objeto) clasificador).getClase() != null )
			( (Objeto) clasificador).copiarAtributosDiferentesDelObjetoAlaClase();
	}
	
	@Override
	protected void extraerOperaciones(){
		super.extraerOperaciones();
		for( IOperacion o_i : clasificador.getComportamiento()  ){
			((Operacion)o_i).setEnlaceNulo();
		}
	}	
		
	
	@Override
	protected void llenarDialogoDeAtributo(Composite padre, AClasificador clasificador){
		Clase clase = (Clase) ((Objeto) this.clasificador).getClase(); 
		super.llenarDialogoDeAtributo( padre,  clase!=null ? clase : clasificador );
	}
	
	@Override
	protected void llenarDialogoDeOperacion(Composite padre, AClasificador clasificador){
		Clase clase = (Clase) ((Objeto) this.clasificador).getClase(); 
		super.llenarDialogoDeOperacion(padre, clase!=null ? clase : clasificador);
	}
	
	protected String getMensajeDelTipo(){
		return getEtiqueta("Introduzca_nombre_del_objeto");
	}
	
	protected String sacarElNombreDelClasificadorQueDialoga(){
		Objeto obj = (Objeto) clasificador;
		return obj.getTipoDeObjeto();
	}
	
	@Override
	protected void cancelar(){
		super.cancelar();
		//Regresamos al objeto a la clase que poseia originalmente:
		((Objeto)clasificador).setClase(this.claseInicial);
	}
		
}
