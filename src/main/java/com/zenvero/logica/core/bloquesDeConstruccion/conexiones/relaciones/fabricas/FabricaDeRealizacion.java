package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeGeneralizacion;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeRealizacion;

/**
 *
 * Fabrica de conexiones de tipo Realizacion.
 * 
 */
public class FabricaDeRealizacion extends FabricaDeARelacion{

	static final long serialVersionUID = 1705197202L;

	/**
	 * Tipo de conexión para la relación.
	 */
	int tipo;

	/**
	 * Constructor para instancias de esta clase.
	 */
	public FabricaDeRealizacion(boolean ELEGIR_SYSML){
		this(false,ELEGIR_SYSML);
	}

	/**
	 * Constructor para instancias de esta clase.
	 * Aqui especificamos si las relaciones hechas por esta fabrica se moveran o no por la pizarra.
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 */
	public FabricaDeRealizacion(boolean CAMBIAR_POSICION_DE_OBJETIVO,boolean ELEGIR_SYSML){

		// Delegates with connection type 0, which also sets the line type to "RectaSimple".
		this(CAMBIAR_POSICION_DE_OBJETIVO,0,ELEGIR_SYSML);
		tipoDeRecta="RectaSimple";
	}

	/**
	 * Constructor para instancias de esta clase.
	 * Aqui especificamos si las relaciones hechas por esta fabrica se moveran o no por la pizarra.
	 *@param tipoRecta El tipo de recta para la relación.
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 */
	public FabricaDeRealizacion(String tipoRecta,boolean CAMBIAR_POSICION_DE_OBJETIVO,boolean ELEGIR_SYSML){
		// This path keeps tipo at its default 0 and uses tipoRecta as given. crear passes it on
		// without a null check.
		super( new ReglaDeRealizacion(ELEGIR_SYSML), tipoRecta, CAMBIAR_POSICION_DE_OBJETIVO);
	}

	/**
	 * Constructor para instancias de esta clase. 
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 *@param TIPO_DE_CONEXION Tipo de conexión para la relación.
	 */
	public FabricaDeRealizacion(boolean CAMBIAR_POSICION_DE_OBJETIVO,int TIPO_DE_CONEXION,boolean ELEGIR_SYSML){
		// Realization uses its own ReglaDeRealizacion rather than the association rule.
		super( new ReglaDeRealizacion(ELEGIR_SYSML), CAMBIAR_POSICION_DE_OBJETIVO);
		tipo = TIPO_DE_CONEXION;
		// Forces a simple line, so crear gets a non-null line type on the boolean-only paths.
		tipoDeRecta="RectaSimple";
	}

	/**
	 * Crea la relación.
	 * 
	 * @return Un nuevo objeto de tipo <code>Relacion</code>.
	 */
	public Object crear(){

		String[] rutaIconos=new String[1];
		rutaIconos[0]="AIA_GaleriaGrafica_UML/relaciones/realizacion.png";
		// There is a single constructor call here, unlike the other factories. Both tipoDeRecta
		// and the connection type tipo are passed as they stand.
		Realizacion relacion = new Realizacion(MarcoDeTrabajoUML.etiquetas.getString("Realizacion"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),tipoDeRecta,movimientoLibre,tipo);
		relacion.setRegla(reglaDeAtado);

		return relacion;
	}

	/**
	 * Obtiene la clase que define a esta relación.
	 * @return Objeto de tipo <code>Class</code> que define a esta clase.
	 */
	public Class crearClase(){
		return Realizacion.class;
	}
}
