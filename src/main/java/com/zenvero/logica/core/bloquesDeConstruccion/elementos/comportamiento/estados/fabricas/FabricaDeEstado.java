/*
 * Builds UML state nodes and fits them out. crear makes an Estado under the plain state
 * containment rule and wraps it through the inherited crearElNodo. The two hooks give a category
 * binders on three sides and a feature bar of command buttons. Binders use nested factories on
 * this same whiteboard, and each command is bound to the given control node and whiteboard. Icons,
 * labels and tooltips come from the UML framework's static album and resource bundles.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeEstado;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeActividad;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDibujo;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDivision;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeEnlazables;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeGeneral;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeTransicion;

import fGrafico.IPizarra;

public class FabricaDeEstado
	extends FabricaDeAArtefacto
{
	static final long serialVersionUID = 1705197203L;
	/**
	* Constructor 
	* 
	* @param  pizarra		Pizarra	 
	*/
	public FabricaDeEstado
	(IPizarra pizarra)
	{
		super(pizarra);
	}
	protected void ponerAtadores(ICategoria categoria)
	{
		final String[] rutas={"AIA_GaleriaGrafica_UML/relaciones/transicionDeEstado.png",
							"AIA_GaleriaGrafica_UML/relaciones/transicionAEstado.png",
							"AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"};

		// True when the whiteboard's artifact director is not a MarcoDeTrabajoUML, and passed on
		// to both the transition and link factories. The cast requires pizarra to be a Pizarra,
		// otherwise a ClassCastException is thrown here.
		boolean es=!(((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
	

		IAtador[] atadores=null;
		// A fresh one-element array is made for each side, so no two sides share one array object.
		atadores= new IAtador[1];
		// Left side: the category goes in the second argument slot, a new state is the other end,
		// and the transition factory's first flag is true.
		atadores[0]=this.crearAtador(null,categoria,
													new FabricaDeEstado(pizarra),
													new FabricaDeTransicion(true,es),
													rutas[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]));
		
		categoria.setAtadoresVerticalesIzquierda(atadores);

		atadores= new IAtador[1];
		// The right side mirrors the left, with the category in the first slot instead.
		atadores[0]=this.crearAtador(categoria,null,
													new FabricaDeEstado(pizarra),
													new FabricaDeTransicion(true,es),
													rutas[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]));
		categoria.setAtadoresVerticalesDerecha(atadores);

		atadores= new IAtador[1];
		// The top side joins the category to a new note through a link factory whose first flag is
		// false.
		atadores[0]=this.crearAtador(categoria,		null,
															new FabricaDeNota(pizarra),
															new FabricaDeEnlace(false,es),
															rutas[2],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]));

		categoria.setAtadoresHorizontalesArriba(atadores);

	}
	protected void ponerBarra(ICategoria categoria,Nodo control)
	{

		final String[] rutas={
							"AIA_GaleriaGrafica_UML/tabs/general.png",
							"AIA_GaleriaGrafica_UML/nodos/entrada.png",
							"AIA_GaleriaGrafica_UML/relaciones/transicionInterna.png",
							"AIA_GaleriaGrafica_UML/nodos/division.png",
							"AIA_GaleriaGrafica_UML/tabs/enlace.png",
							"AIA_GaleriaGrafica_UML/tabs/dibujo.png"
							};
	
		// The bar gets five buttons, or six when the category implements
		// IContenedorDeTrazadorRastreador. Each button pairs an icon path, its image, a tooltip
		// and a command.
		IBarraDeCaracteristica barra=this.crearBarra(1);
		barra.crearBotonDeCaracteristica(rutas[0],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]),
			MarcoDeTrabajoUML.tooltips.getString("General"),1,
			new ComandoDeGeneral(control,this.pizarra));

		// The entry icon is paired with the activity command.
		barra.crearBotonDeCaracteristica(rutas[1],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]),
			MarcoDeTrabajoUML.tooltips.getString("NuevaActividad"),1,
			new ComandoDeActividad(control,this.pizarra));


		barra.crearBotonDeCaracteristica(rutas[2],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]),
			MarcoDeTrabajoUML.tooltips.getString("NuevaTransicion"),1,
			new ComandoDeTransicion(control,this.pizarra));

		barra.crearBotonDeCaracteristica(rutas[3],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[3]),
			MarcoDeTrabajoUML.tooltips.getString("NuevaDivision"),1,
			new ComandoDeDivision(control,this.pizarra));

		// Only categories implementing IContenedorDeTrazadorRastreador get the link button, which
		// is added before the drawing button.
		if(categoria instanceof IContenedorDeTrazadorRastreador)
		{		
			barra.crearBotonDeCaracteristica(rutas[4],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[4]),
				MarcoDeTrabajoUML.tooltips.getString("NuevoEnlace"),1,
				new ComandoDeEnlazables(control,this.pizarra));
		}
		barra.crearBotonDeCaracteristica(rutas[5],MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[5]),
			MarcoDeTrabajoUML.tooltips.getString("Dibujo"),1,
			new ComandoDeDibujo(control,this.pizarra));
		
		categoria.setBarra(barra);
	}
	
	 public Object crear()
	{
		final String[] rutas={"AIA_GaleriaGrafica_UML/nodos/estado.png"	};

		Estado estado=
			new Estado(MarcoDeTrabajoUML.etiquetas.getString("Estado"),
						new ReglaDeContencionDeEstado());

		// The "Estado" label is read twice, once for the model element and once for crearElNodo.
		return crearElNodo(estado,MarcoDeTrabajoUML.etiquetas.getString("Estado"),
			rutas, MarcoDeTrabajoUML.albumDeUML);
	}

	/**
	 * Reports the model class this factory produces, matching the object built in crear.
	 */
	public Class crearClase()
	{
		return Estado.class;
	}
}
