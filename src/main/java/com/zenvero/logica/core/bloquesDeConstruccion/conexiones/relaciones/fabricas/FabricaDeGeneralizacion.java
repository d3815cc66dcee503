package com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas;

import com.fGrafico.logica.componentes.MultiIcono;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeGeneralizacion;

public class FabricaDeGeneralizacion extends FabricaDeARelacion{

	static final long serialVersionUID = 1705197202L;

	
	public FabricaDeGeneralizacion(boolean ELEGIR_SYSML){
		this(false,ELEGIR_SYSML);
	}

	/**
	 * Constructor para instancias de esta clase.
	 * Aqui especificamos si las relaciones hechas por esta fabrica se moveran o no por la pizarra.
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 */
	public FabricaDeGeneralizacion(boolean CAMBIAR_POSICION_DE_OBJETIVO,boolean ELEGIR_SYSML){
		super( new ReglaDeGeneralizacion(ELEGIR_SYSML), CAMBIAR_POSICION_DE_OBJETIVO);
	}

	/**
	 * Constructor para instancias de esta clase.
	 * Aqui especificamos si las relaciones hechas por esta fabrica se moveran o no por la pizarra.
	 *@param tipoRecta El tipo de recta para la relación.
	 *@param CAMBIAR_POSICION_DE_OBJETIVO Indica si se permite o ne mover la relación libremente por la pizarra.
	 */
	public FabricaDeGeneralizacion(String tipoRecta,boolean CAMBIAR_POSICION_DE_OBJETIVO,boolean ELEGIR_SYSML){
		super( new ReglaDeGeneralizacion(ELEGIR_SYSML), tipoRecta, CAMBIAR_POSICION_DE_OBJETIVO);
	}

	/**
	 * Crea la relación.
	 * 
	 * @return Un nuevo objeto de tipo <code>Relacion</code>.
	 */
	public Object crear(){

		String[] rutaIconos=new String[1];
		rutaIconos[0]="AIA_GaleriaGrafica_UML/relaciones/generalizacion.png";

		Generalizacion relacion = (tipoDeRecta!=null) ? 
				new Generalizacion(MarcoDeTrabajoUML.etiquetas.getString("Generalizacion"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),tipoDeRecta,movimientoLibre): 
						new Generalizacion(MarcoDeTrabajoUML.etiquetas.getString("Generalizacion"),new MultiIcono(rutaIconos,MarcoDeTrabajoUML.albumDeUML),movimientoLibre);
		relacion.setRegla(reglaDeAtado);
		return relacion;
	}
	/**
	 * Obtiene la clase que define a esta relación.
	 * @return Objeto de tipo <code>Class</code> que define a esta clase.
	 */
	public Class crearClase(){
		return Generalizacion.class;
	}
}
