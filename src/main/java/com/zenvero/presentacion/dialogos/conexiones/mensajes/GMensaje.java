package com.zenvero.presentacion.dialogos.conexiones.mensajes;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.logica.api.ICategoria;
import com.gui.logica.api.uml.IExtension;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GOperacion;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Clase que especifica el grupo de interfaz grafica para nombrar un Mensaje
 */
public class GMensaje extends GOperacion{

	/**
	 * Arco de UML al cual se le especificara el mensaje
	 */
	public Arco arco;
	/**
	 * Boton en el que especifica si la conexion es de tipo mensaje
	 */
	Button BMensaje;
	/**
	 * Boton en el que especifica si la conexion es de tipo creacion
	 */
	public Button BCreacion;
	
	/**
	 * Boton en el que especifica si el mensaje es sincronico
	 */
	Button BSincronico;
	
	/**
	 * Constructor del Grupo del Mensaje
	 * @param arco de UML al cual se le especificara el mensaje.
	 * @param clasificador de UML 
	 * @param dialClas DialogoDeClasificador concreto para el cual se esta construyendo el panel <br> <br>
	 */
	public GMensaje(Arco arco, AClasificador clasificador,DialogoDeClasificador dialClas){
		super(clasificador, dialClas);
		this.arco = arco;
	}
	
	@Override
	protected int[] getOpcionesDeComando() {
		return new int[]{4,8,16};
	}
	
	/**
	 * Verifica si dentro de una lista de Operaciones se encuentra una operacion igual a esta.
	 * @param operaciones Lista de operacion con la cual se pretende comparar esta operacion.
	 * @param operacion operacion a verificar si existe en la lista.
	 * @return retorna true si la operacion existe en la lista.
	 */
	private boolean existeLaOperacion(List<Operacion> operaciones,Operacion operacion) {
		for(Object operacion_i : operaciones){
			Operacion operacion_step = (Operacion)operacion_i;
			if(operacion_step.getFirmaUnicaParaLaOperacion().equals(operacion.getFirmaUnicaParaLaOperacion())) return true;
		}
		return false;
	}
	
	/**
	 * @see DialogoDeClasificador
	 */
	@Override
	public Operacion armar(boolean isDeExistencia){
		Operacion ope = super.armar(isDeExistencia);
		
		/**
		 * Si el mensaje es de creacion y este mensaje es un constructor entonces el  nombre de la operacion 
		 * se colocar el nombre de la clase del objeto y se setea que la operacion es un new, por ultimo, 
		 * se setea el tipo de retorno en ""
		 */
		if(BCreacion.getSelection() && esConstructor){
			ope.setNombre(((Objeto)clasificador).getNombreDeClase());
			ope.set_new(true);
			ope.setRetorno("");
		}
		return ope;
	}
	
	
	/**
	 * Verifica que la operacio no exista.
	 * si ya existe la renombra con un numero al final.
	 * @param operacion Operacion a verficar si ya existe en el contexto
	 */
	private void verificarNombreAOperacion(Operacion operacion) {
		if(clasificador != null){
			if(existeLaOperacion((List)clasificador.getComportamiento(), operacion)){
				String nombre = operacion.getNombre();
				int i = Integer.valueOf(nombre.substring(nombre.length()-1));
				operacion.setNombre(nombre.substring(0, nombre.length()-1)+ ++i);
				operacion.firmar();
				verificarNombreAOperacion(operacion);
			}
		}
	}
	
	/**
	 * 
	 * @return selecciona la operacion a ser cargada en la interfaz grafica. 
	 */
	public Operacion escogerOperacion() {
		Operacion operacion = null;
		// si no hay operaciones se crea un operacion con un nombre por defecto y se
		// verifica si esta ya existe.
		
		if(((Mensaje)arco).getOperaciones().isEmpty()){
			operacion = new Operacion(clasificador);
			operacion.setNombre("mensaje1");
			operacion.firmar();
			verificarNombreAOperacion(operacion);
		}else operacion = (Operacion)((Mensaje)arco).getOperaciones().get(0);
		
		return operacion;
	}
	
	/**
	 * Crea el grupo en que se especifica el nombre de un mensaje o operacion.
	 * En dicho grupo se crean los siguientes sub-grupos:<br><br>
	 * - Grupo de Visibilidad Nombre y Tipo de retorno.(visibilidad nombre ( listaDeParametros ) : retorno);<br>
	 * - Grupo de Propiedades. en el cual se encuentran los "check box" que especifican el tipo del mensaje.<br>
	 * - Grupo de Parametros. En este grupo de colocan los parametros necesarios para invocar este mensaje.<br>
	 * - Grupo de Modificadores. En donde se especifican los modificadores y el alcance de la operacion.<br>
	 * - Grupo de Codigo. donde se coloca explicaciones del funcionamiento del mensaje.<br>
	 * @param padre. tabItem donde se colocara el grupo del comportamiento.
	 * @param nombreDelTabItem. nombre del tabItem donde se colocara el grupo.
	 */
	@Override
	public void crearGrupoDeEspecificacionDeOperacion(Composite padre, String nombreDelTabItem){
		Composite CNombre = UI.ui.crearSeccion(padre, nombreDelTabItem,3,false, false, false)[1];
		
		crearGrupoDeVisibilidadNombreYRetorno(CNombre);
		
		crearGrupoDePropiedades(CNombre, escogerOperacion());
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		UI.ui.crearSeparador(CNombre, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(gd);
		
		ExpandableComposite xc = UI.ui.crearExpandibleComposite(CNombre, getEtiqueta("Argumentos"), 2, true);
		xc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,3,1));
		GridLayout gl = new GridLayout();
		gl.marginBottom = 0;
		xc.setLayout(gl);
		xc.setClient(gPars.llenarGrupoDeParametrosDeLaOperacion(xc, this));
		
		crearGrupoDeModificadoresAlcanceYCodigo(CNombre, false);
		
	}
	
	/**
	 * - Agrega los tipos de dato al Combo de tipo de datos.<br>
	 * - primero los tipos de datos de UML.<br>
	 * - segundo los tipos de datos de las Operaciones.
	 * @param camboDeTipoDeDato Combo al cual se le agregaran los tipos de datos.
	 * @param parametrosPlantilla operaciones de la clase con todos los parametros que tiene la clase.
	 */
	@Override
	public void llenarComboConTipoDeDato(Combo camboDeTipoDeDato, List parametrosPlantilla, boolean conVoid) {
		if(camboDeTipoDeDato != null){
			String[] items;
			if(conVoid)
				if(((Objeto)clasificador).getClase() != null)
					items = new String[]{"«constructor»", "void","boolean" , "String" , "byte" , "short" , "int" , "long" , "char" , "float" , "double"};
				else
					items = new String[]{"void","boolean" , "String" , "byte" , "short" , "int" , "long" , "char" , "float" , "double"};
			else
				items = new String[]{"boolean" , "String" , "byte" , "short" , "int" , "long" , "char" , "float" , "double"};
			
			camboDeTipoDeDato.setItems(items);
				
				
			if(parametrosPlantilla != null){
				for(Object parametroPlantilla_i : parametrosPlantilla){
					LineaDeTexto parametro = (LineaDeTexto)parametroPlantilla_i;
					camboDeTipoDeDato.add(parametro.getTexto());
				}
			}
		}
	}
	
	/**
	 * Cambia el estado de la operacion para que sea constructor o no dependiendo si el operacion esta igual 
	 * al nombre de la clase de supuesto Objeto. 
	 * @param e evento del widget que invoco este metodo.
	 */
	@Override
	protected void ponerContructor(Event e) {
		if(((Objeto)clasificador).getClase() != null && CTipoDeRetorno.getSelectionIndex() == 0){
			esConstructor = true;
			if(((Objeto)clasificador).getClase() != null){
				CNombreDeOperacion.setText(((Objeto)clasificador).getNombreDeClase());
				CNombreDeOperacion.setEnabled(false);
			}
		}else{
			esConstructor = false;
			if(CNombreDeOperacion.getText().equals("new ") || CNombreDeOperacion.getText().equals("new") || CNombreDeOperacion.getText().equals(((Objeto)clasificador).getNombreDeClase()))
				CNombreDeOperacion.setText("");
			CNombreDeOperacion.setEnabled(true);
			CTipoDeRetorno.setEnabled(true);
		}
		existeLaCaracteristica(FMensaje, CNombreDeOperacion, operaciones,armar(true));
	}
	
	/**
	 * Crea el grupo en que se especifica las propiedades de un mensaje o operacion.<br><br>
	 * Se crean los siguientes Check box (cajas con check):<br>
	 * - Mensaje - Activada si la operacion esta etiquetada.<br>
	 * - Creacion - Activada si el objeto objetivo del mensaje es creable; habilitada solo si el objeto tiene clase.<br>
	 * - Sincronico - Activada si el mensaje es sincronico.<br>
	 * Ademas se crea un enlace para especificar el mensaje de retorno.
	 * @see crearGrupoDeEspecificacionDeOperacion(Composite, String)
	 * @param GNombre Grupo en el cual se encuentra la especificacion del mensaje 
	 * @param operacion Operacion que fue visitada para especificar el mensaje 
	 */
	private void crearGrupoDePropiedades(Composite GNombre, Operacion operacion) {
		Composite agrupador = UI.ui.crearComposite(GNombre, SWT.FLAT);
		GridData data1 = new GridData(GridData.FILL_HORIZONTAL);
		data1.horizontalSpan = 3;
		agrupador.setLayoutData(data1);
		GridLayout gl1 = new GridLayout(4,true);
		gl1.marginHeight = 2;
		gl1.marginBottom = 3;
		agrupador.setLayout(gl1);
		
		
		BMensaje = UI.ui.crearBoton(agrupador, MarcoDeTrabajoUML.etiquetas.getString("Mensaje"), SWT.CHECK);
		BMensaje.setSelection(operacion.isEtiquetado());
		
		BCreacion = UI.ui.crearBoton(agrupador, MarcoDeTrabajoUML.etiquetas.getString("Creacion"), SWT.CHECK);
		BCreacion.setSelection( ((Objeto)arco.getNodoObjetivo().getGrafo()).isCreable());
		BCreacion.setEnabled(((Objeto)arco.getNodoObjetivo().getGrafo()).getClase()!= null);
		/**
		 * listener en el que se cambia el texto del campo en el que se especifica el nombre de la operacion 
		 * para un new o un mensaje comun.
		 */
		BCreacion.addListener(SWT.Selection, e -> {
			if(BCreacion.getSelection()){
				CTipoDeRetorno.select(0);
				ponerContructor(e);
				CNombreDeOperacion.setText("new");
				CTipoDeRetorno.setText("");
				CTipoDeRetorno.setEnabled(false);
			}else{
				CTipoDeRetorno.select(1);
				ponerContructor(e);
			}
		});
		
		BSincronico = UI.ui.crearBoton(agrupador, MarcoDeTrabajoUML.etiquetas.getString("Sincronico"), SWT.CHECK);
		BSincronico.setSelection( ((MensajeTransformable)arco).isSincronico());

		Hyperlink HLmsgret = UI.ui.crearLink(agrupador, MarcoDeTrabajoUML.etiquetas.getString("msjret"), 0);
		
		HLmsgret.addListener(SWT.MouseDown, evento ->{
			
			String mensaje = new DialogoDeMensajeDeRetorno().desplegar(((Mensaje)arco).getMensajeDeRetorno(), HLmsgret);
			((Mensaje)arco).setMensajeDeRetorno(mensaje);
		});
		HLmsgret.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	}

	
	/**
	 * Carga los campos para mostrar el mensaje a ser colocado.
	 * @param operacion operacion con todos los datos necesarios para para colocar un mensaje o crearlo.
	 */
	@Override
	public void recargar(Operacion operacion) {
		super.recargar(operacion);
		
		((DialogoDeMensaje)dialClas).isCreacion = false;
	}
	
	/**
	 * Si el objeto tiene clase, copia en ambos sentidos los atributos y operaciones diferentes
	 * entre el objeto y su clase.
	 */
	private void copiarEntreClaseYObjeto() {
		Objeto obj = (Objeto)clasificador;
		if(obj.getClase() != null){
			obj.copiarAtributosDiferentesDelObjetoAlaClase();
			obj.copiarAtributosDiferentesDeLaClaseAlObjeto();
			obj.copiarOperacionesDiferentesDelObjetoAlaClase();
			obj.copiarOperaionesDiferentesDeLaClaseAlObjeto();
		}
	}
	
	/**
	 * Copia las Operaciones del contexto del nodo Objetivo del mensaje, salvo la operacion
	 * del mensaje, y carga las operaciones de las superclases de la clase del objeto.
	 */
	@Override
	public void cargarCaracteristicas(){
		if(clasificador != null){
			copiarEntreClaseYObjeto();
			Operacion operacionDelMesaje = escogerOperacion();
			for(Operacion o : (List<Operacion>)(List)clasificador.getComportamiento()){
				if(!operacionDelMesaje.isIgual(o)){
					Operacion oc  = (Operacion)o.getCopia();
					oc.setContexto(clasificador);
					operaciones.add(oc);
				}
			}
			
			if(clasificador instanceof Objeto){
				Clase cls = (Clase)((Objeto) clasificador).getClase();
				if(cls != null){
					for(IExtension iex : cls.getExtensiones()){
						ICategoria clasuper = iex.getClasificador();
						if(clasuper != null)
							cargarSuper((Clase)clasuper);
					}
				}
			}
		}
	}
	
}
