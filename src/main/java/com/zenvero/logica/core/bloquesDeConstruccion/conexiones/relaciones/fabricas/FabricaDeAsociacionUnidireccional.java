package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.AsociacionUnidireccional;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeAsociacion;

/**  
 *
 * Fabrica de conexiones de tipo AsociacionUnidireccional.
 * 
 */
public class FabricaDeAsociacionUnidireccional extends FabricaDeARelacion{

	static final long serialVersionUID = 1705197202L;

	/**
	 * Constructor para instancias de esta clase.
	 */
	public FabricaDeAsociacionUnidireccional(boolean ELEGIR_SYSML) {
		this(false,ELEGIR_SYSML);
	}

	/**
	 * Constructor para instancias de esta clase.
	 *
	 * @param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o no mover la relación por la pizarra.
	 */
	public FabricaDeAsociacionUnidireccional(boolean CAMBIAR_POSICION_DE_OBJETIVO, boolean ELEGIR_SYSML){
		super( new ReglaDeAsociacion(ELEGIR_SYSML), CAMBIAR_POSICION_DE_OBJETIVO);
	}

	/**
	 * Constructor para instancias de esta clase.
	 * @param tipoRecta El tipo de recta para la relación.
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o no mover la relación por la pizarra.
	 */
	public FabricaDeAsociacionUnidireccional(String tipoRecta,boolean CAMBIAR_POSICION_DE_OBJETIVO, boolean ELEGIR_SYSML){
		super( new ReglaDeAsociacion(ELEGIR_SYSML), tipoRecta, CAMBIAR_POSICION_DE_OBJETIVO);
	}

	/**
	 * Crea la relación.
	 * @return Un nuevo objeto de tipo <code>Relacion</code>.
	 */
	public Object crear(){

		String[] rutaIconos=new String[1];
		rutaIconos[0]="AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccional.png";
		AsociacionUnidireccional relacion = (tipoDeRecta!=null) ? new AsociacionUnidireccional(MarcoDeTrabajoUML.etiquetas.getString("Asociacion"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),tipoDeRecta,movimientoLibre):
					new AsociacionUnidireccional(MarcoDeTrabajoUML.etiquetas.getString("Asociacion"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),movimientoLibre);
		relacion.setRegla(reglaDeAtado);
		return relacion;
	}

	/**
	 * Obtiene la clase de la relación.
	 * @return Un objeto de tipo Class que describe esta relación.
	 */
	public Class crearClase(){
		return AsociacionUnidireccional.class;
	}
}
