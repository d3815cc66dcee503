package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Dependencia;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeDependencia;

/**
 *
 * Fabrica de conexiones de tipo Dependencia.
 * 
 */
public class FabricaDeDependencia extends FabricaDeARelacion{

	static final long serialVersionUID = 1705197202L;

	/**
	 * Tipo de conexión para la relación.
	 */
	int tipo;
	
	String tipoDeRecta;
	
	public FabricaDeDependencia(boolean ELEGIR_SYSML){
		this(false,ELEGIR_SYSML);
	}

	/**
	 * Constructor para instancias de esta clase.
	 * Aqui especificamos si las relaciones hechas por esta fabrica se moveran o no por la pizarra.
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 */
	public FabricaDeDependencia(boolean CAMBIAR_POSICION_DE_OBJETIVO,boolean ELEGIR_SYSML){
		this(CAMBIAR_POSICION_DE_OBJETIVO,0,ELEGIR_SYSML);
	}

	/**
	 * Constructor para instancias de esta clase. 
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 *@param TIPO_DE_CONEXION Tipo de conexión para la relación.
	 */
	public FabricaDeDependencia(boolean CAMBIAR_POSICION_DE_OBJETIVO,int TIPO_DE_CONEXION,boolean ELEGIR_SYSML){
		super( new ReglaDeDependencia(ELEGIR_SYSML), CAMBIAR_POSICION_DE_OBJETIVO);
		tipo = TIPO_DE_CONEXION;
	}
	
	/**
	 * Constructor para instancias de esta clase.
	 * Aqui especificamos si las relaciones hechas por esta fabrica se moveran o no por la pizarra.
	 *@param tipoRecta El tipo de recta para la relación.
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 */
	public FabricaDeDependencia(String tipoRecta,boolean CAMBIAR_POSICION_DE_OBJETIVO,boolean ELEGIR_SYSML){
		this(CAMBIAR_POSICION_DE_OBJETIVO,0,ELEGIR_SYSML);
		tipoDeRecta = tipoRecta;
	}

	/**
	 * Crea la relación.
	 * 
	 * @return Un nuevo objeto de tipo <code>Relacion</code>.
	 */
	public Object crear(){

		String[] rutaIconos=new String[1];
		rutaIconos[0]="AIA_GaleriaGrafica_UML/relaciones/dependencia.png";
		Dependencia relacion = (tipoDeRecta!=null) ? new Dependencia(MarcoDeTrabajoUML.etiquetas.getString("Dependencia"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),tipoDeRecta,movimientoLibre,tipo):
												new Dependencia(MarcoDeTrabajoUML.etiquetas.getString("Dependencia"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),movimientoLibre,tipo);
		relacion.setRegla(reglaDeAtado);
		return relacion;
	}
	/**
	 * Obtiene la clase que define a esta relación.
	 * @return Objeto de tipo <code>Class</code> que define a esta clase.
	 */
	public Class crearClase(){
		return Dependencia.class;
	}

}
