package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Asociacion;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeAsociacion;

/**  
 *
 * Fabrica de conexiones de tipo Asociacion.
 * 
 */
public class FabricaDeAsociacion extends FabricaDeARelacion{

	static final long serialVersionUID = 1705197202L;

	/**
	 * Constructor para instancias de esta clase.
	 */
	public FabricaDeAsociacion(){
		this(false);
	}

	/**
	 * Constructor para instancias de esta clase.
	 */
	public FabricaDeAsociacion(boolean ELEGIR_SYSML){
		this(false,ELEGIR_SYSML);
	}
	
	public FabricaDeAsociacion(boolean CAMBIAR_POSICION_DE_OBJETIVO,boolean ELEGIR_SYSML){
		super( new ReglaDeAsociacion(ELEGIR_SYSML), CAMBIAR_POSICION_DE_OBJETIVO);
	}

	/**
	 * Crea la relación.
	 * @return Un nuevo objeto de tipo <code>Relacion</code>.
	 */
	public Object crear(){

		String[] rutaIconos=new String[1];
		rutaIconos[0]="AIA_GaleriaGrafica_UML/relaciones/asociacion.png";
		Asociacion relacion =  new Asociacion(MarcoDeTrabajoUML.etiquetas.getString("Asociacion"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),movimientoLibre);
		relacion.setRegla(reglaDeAtado);
		return relacion;
	}

	/**
	 * Obtiene la clase de la relación.
	 * @return Un objeto de tipo Class que describe esta relación.
	 */
	public Class crearClase(){
		return Asociacion.class;
	}


}
