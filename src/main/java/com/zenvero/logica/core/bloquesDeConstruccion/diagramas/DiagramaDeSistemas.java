package com.zenvero.logica.core.bloquesDeConstruccion.diagramas;

import com.apariencia.LandF;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.comando.sobrePizarra.ComandoDeCreacion;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.gui.presentacion.marcoGrafico.reglasDeBotonesAsociadosAComandos.ReglaDeCreacion;
import com.gui.repositorio.entidades.TMarcoGrafico;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeTexto;
import com.zenvero.logica.core.reglas.Regla;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * 
 * Diagrama de sistemas: proporciona el contenedor para insertar sus
 * artefactos.
 * 
 */

public class DiagramaDeSistemas extends MarcoGrafico {

	/**
	 * Constructor sin argumento
	 */
	public DiagramaDeSistemas() {
		super();
	}

	/**
	 * Constructor con argumento del padre
	 * 
	 * @param directorDeArtefactos
	 *            Controlador del marco.
	 * @param procedenciaGrafica
	 *            Origen de los elementos gráficos del marco si viene de la data
	 *            no estará en nulo.
	 * @param padre
	 *            Componente gráfico contenedor de este marco.
	 */
	public DiagramaDeSistemas(IMediador directorDeArtefactos,
			TMarcoGrafico procedenciaGrafica, Composite padre) {
		super(directorDeArtefactos, procedenciaGrafica, padre);

	}


	/**
	 * Permite el llenado de la barra de artefactos capaces de ser insertados en
	 * el marco.
	 * 
	 * @param marcoGrafico
	 *            Referencia al contenedor.
	 * @return La barra de artefactos.
	 */
	protected ToolBar llenarBarraDeArtefactos(
			final MarcoGrafico marcoGrafico) {
		
		Pizarra pizarra = marcoGrafico.pizarra;
		ToolBar barraActual = new ToolBar(marcoGrafico.barras, SWT.FLAT);
		barraActual.setBackground(LandF.SWT_COLOR_DE_BARRA);

		String ruta = "AIA_GaleriaGrafica_UML/nodos/";
		this.ponerBotonEnLaBarra(marcoGrafico, barraActual,
				new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML
						.getImagen(ruta + "sistema.png"),
				new ComandoDeCreacion(pizarra, new FabricaDeSistema(
						pizarra)), 32,
				MarcoDeTrabajoUML.tooltips.getString("Sistema"));

		

		this.ponerBotonEnLaBarra(marcoGrafico, barraActual,
				new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML
						.getImagen(ruta + "nota.png"),
				new ComandoDeCreacion(pizarra, new FabricaDeNota(
						pizarra)), 32,
				MarcoDeTrabajoUML.tooltips.getString("Nota"));
				
		
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
			     new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML
				.getImagen(ruta + "texto.png"),
		     new ComandoDeCreacion(pizarra, new FabricaDeTexto(
				pizarra)), 32,
		  MarcoDeTrabajoUML.tooltips.getString("Texto"));

				
		new ToolItem(barraActual, SWT.SEPARATOR);
		
		boolean esSysMLpuro = !(pizarra.getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
				
		ruta= "AIA_GaleriaGrafica_UML/relaciones/";
		this.ponerBotonEnLaBarra(marcoGrafico,barraActual,
				new ReglaDeCreacion(), MarcoDeTrabajoUML.albumDeUML
						.getImagen(ruta + "dependencia.png"),
				new ComandoDeCreacion(pizarra,new FabricaDeDependencia(true, esSysMLpuro)),
				32,
				MarcoDeTrabajoUML.tooltips.getString("Dependencia"));
				
		return barraActual;
	}

	
	
	@Override
	protected AdaptadorAtable getRegla() {
		return new Regla();
	}

}
