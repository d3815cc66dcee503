/*
 * Edits a timer element on a diagram: the object it is bound to, its name, its form, its timed
 * states and how it is drawn and resized. The constructor resolves the bound object's node on the
 * board into clasificador and builds the helper panels (operations, template, timing, resources)
 * that the fill methods later place in the dialog. Picking an object in the combo rebinds the
 * timer, reloads that object's operations and has the timing panel drop its states. On accept,
 * extraerInformacion copies the widgets back into the timer and marks it created; cancelar removes
 * the node only while that mark is still unset.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion;

import com.apariencia.Color;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorDiagonal;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLateral;
import com.fGrafico.logica.patrones.cadenaDeResponsabilidadesCompuesta.RedimensionadorLibre;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarrita;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GRecurso;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Temporizador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.componentes.temporizador.EstadoTemporizado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GAtributo;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GOperacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GPlantilla;

import fGrafico.IFirmable;
import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class DialogoDeTemporizador extends DialogoDeClasificador {

	LineaDeTexto nombreDeObjeto;
	Text campoDeTextoDeNombreDeObjeto;
	Combo comboDeTipoDeObjeto;
	Label etiquetaDeObjeto;
	Temporizador temporizador;
	Table tablaDeTemporizacion;
	Button BBotonDeCartesiana;
	Button BBotonDeLineal;
	GTemporizacion gt;

	/**
	 * clasificador and ga are set only when the timer already has an object with a node on this
	 * board; otherwise clasificador keeps whatever the superclass left there. go, the template
	 * panel, gt and gr are always built, even when clasificador is null.
	 */
	public DialogoDeTemporizador(Shell s, int estilo, Nodo n, IPizarra pizarra) {
		super(s, estilo, pizarra);
		if ( ((Temporizador) n.getGrafo()).getObjeto() != null && pizarra.getNodoDelElementoVisualDado(((Temporizador) n.getGrafo()).getObjeto(), null) != null) {
			this.clasificador = (AClasificador) ((Nodo)pizarra.getNodoDelElementoVisualDado(((Temporizador) n.getGrafo()).getObjeto(), null)).getGrafo();
			ga = new GAtributo(clasificador, this);
		}
		nodo = n;
		go = new GOperacion(clasificador, this);
		gc_parametros_platilla = new GPlantilla(clasificador, this);
		temporizador = (Temporizador) n.getGrafo();
		gt = new GTemporizacion((Temporizador)n.getGrafo(), this);
		gr = new GRecurso(nodo , this);
	}

	/**
	 * Rebuilds the table with one checkable row per element of caracteristicas, each of which must
	 * be an Operacion. Each one is wrapped in an EstadoTemporizado whose time is 1.0 and whose
	 * event is "evento", and the wrapper is stored as the row data. The row shows its signature,
	 * "1" and "evento".
	 */
	protected void cargarLaCaracteristicaDeTemporizacion(List caracteristicas, Table tabla) {
		tabla.removeAll();
		for (int i = 0; i < caracteristicas.size(); i++) {
			TableItem item = new TableItem(tabla, SWT.NONE);
			String tiempo = "1";
			String evento = "evento";

			IFirmable caracteritica = (IFirmable) caracteristicas.get(i);

			// The state name comes from column 0 of row i of tablaDeTemporizacion, so that table
			// must already hold a row at that index.
			LineaDeTexto estado = new LineaDeTexto(tablaDeTemporizacion
					.getItem(i).getText(0), (byte) 6);
			caracteritica = new EstadoTemporizado((Operacion) caracteritica, estado, evento, 1.0);
			
			caracteritica.firmar();

			item.setText(new String[] { caracteritica.getFirma().getTexto(), tiempo, evento });

			item.setData(caracteritica);

			item.setChecked(caracteritica.getFirma().isVisible());

			tabla.getItem(i).setData(caracteritica);
		}
	}

	private void cargarLasCaracteristicas(Objeto objeto) {
		go.borrarItems(go.tablaDeCaracterictica);
		// The operations come from the object's class when it has one, and otherwise from the
		// object's own behaviour.
		go.operaciones = ( objeto.getClase() != null ) ? ((ICategoria)objeto.getClase()).getComportamiento() : objeto.getComportamiento();
		go.cargarLaCaracteristicaComandable(go.operaciones, go.tablaDeCaracterictica);
	}

	/**
	 * Registers the selection handler first and then fills the combo. Each entry's Objeto is
	 * stored as widget data under its index as a string, and the handler looks it up under the
	 * same key.
	 */
	private void llenarComboConObjetos(final Combo comboDeObjetos) {
		if ( comboDeObjetos != null ) {
			comboDeObjetos.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetDefaultSelected(SelectionEvent evento) {}

				@Override
				public void widgetSelected(SelectionEvent evento) {
					Combo combo = (Combo) evento.getSource();
					Objeto objeto = (Objeto)combo.getData(String.valueOf(combo.getSelectionIndex()));
					
					// Rebinding runs in this order: the timer gets the new object, the label shows
					// its routed name, its operations are reloaded, and then gt discards the
					// current states.
					temporizador.setObjeto(objeto);
					etiquetaDeObjeto.setText(objeto.getNombreEnrutado());
					cargarLasCaracteristicas(objeto);
					gt.sacarEstados();
				}
			});
			// Scans every node of every work frame's board, not only the current one. An object is
			// listed under its class's routed name, or under its own name when it has no class.
			// Two entries may show the same text, but they stay distinct because the data is keyed
			// by index: the fourth entry added is stored under "3".
			for (MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
				List<Nodo> nodos = mt.getMarcoGrafico().getPizarra().getNodos();
				for (int j = 0; j < nodos.size(); j++) {
					AGrafo grafo = nodos.get(j).getGrafo();
					if (grafo instanceof Objeto) {
						Clase clase = (Clase) ((Objeto) grafo).getClase();
						comboDeObjetos.add(clase != null ? clase .getNombreEnrutado() : ((Objeto) grafo).getNombre());
						comboDeObjetos.setData(String.valueOf(comboDeObjetos.getItemCount() - 1),	grafo);
					}
				}
			}
		}
	}
	 /**
	  * The name, class, form and validation widgets are built only when a name line exists. The
	  * timing-states group is added in every case.
	  */
	 protected void llenarDialogoGeneral(Composite padre , int tipoDeNombre){
		Composite CTemporizador = UI.ui.crearSeccion(padre,getEtiqueta("Temporizador"), 1, true)[1];

		Group GNombre = UI.ui.crearAgrupacion(CTemporizador, SWT.FLAT, new GridData(
				GridData.FILL_HORIZONTAL), getEtiqueta("Datos"), 3, false);

		nombre = (clasificador != null) ? clasificador.getNombreEnLineaDeTexto() : temporizador.getNombreDeTemporizadorEnLineaDeTexto();

		if (nombre != null) {
			UI.ui.crearLabel(GNombre, getEtiqueta("Nombre")	);
			campoDeTextoDeNombreDeObjeto = UI.ui.crearTexto(GNombre, nombre.getTexto(), SWT.FLAT | SWT.SINGLE);
			// Shows ": " followed by the class's routed name when the bound object has a class,
			// and ": anonimo" otherwise.
			etiquetaDeObjeto = UI.ui.crearLabel(GNombre,": " + (( clasificador != null && ((Objeto) clasificador).getClase() != null ) ? ((Clase) ((Objeto) clasificador).getClase()).getNombreEnrutado() : "anonimo" ));

			UI.ui.crearLabel(GNombre, getEtiqueta("Clase") );
			comboDeTipoDeObjeto = UI.ui.crearCombo(GNombre, SWT.FLAT);
			comboDeTipoDeObjeto.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			llenarComboConObjetos(comboDeTipoDeObjeto);

			UI.ui.crearLabel(GNombre, "");

			UI.ui.crearLabel(GNombre, getEtiqueta("Forma") );

			Composite ccl = UI.ui.crearComposite(GNombre, SWT.FLAT);
			ccl.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 1, 1));
			ccl.setLayout(new GridLayout(2, true));

			// The button held in BBotonDeCartesiana carries the "Lineal" label and stands for form
			// 1. The other button stands for any other form value, and extraerDatosGenerales
			// writes 2 for it.
			BBotonDeCartesiana = UI.ui.crearBoton(ccl, getEtiqueta("Lineal"), SWT.RADIO);
			BBotonDeLineal = UI.ui.crearBoton(ccl, getEtiqueta("Cartesiana"), SWT.RADIO);
			if (temporizador.getForma() == 1)
				BBotonDeCartesiana.setSelection(true);
			else
				BBotonDeLineal.setSelection(true);

			UI.ui.crearLabel(GNombre, "");

			// Hasta que no se escriba algo, no se activa el boton
			OK.setEnabled(campoDeTextoDeNombreDeObjeto.getText().length() > 0 );
			// Builds the full candidate name by putting the object's name path and a dot in front
			// of the typed text. For example, path "pkg" and text "T1" give "pkg.T1"; with no path
			// it is just "T1".
			String s = ((clasificador != null && clasificador.getRutaDelNombre().length() > 0) ? clasificador.getRutaDelNombre()
					+ "." : "")	+ campoDeTextoDeNombreDeObjeto.getText();
			// OK starts enabled when the candidate equals the current full name, or when no frame
			// has that name registered.
			OK.setEnabled(	s.equals(clasificador != null ? clasificador.getNombreEnrutado() : temporizador.getNombre()) || !MarcoDeTrabajo.isRegistrado(s));
			campoDeTextoDeNombreDeObjeto.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			campoDeTextoDeNombreDeObjeto.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {

					// Runs on every edit. Empty text disables OK. Otherwise the typed name and the
					// original name get the same prefix, and OK is enabled when the new name is
					// unchanged or unregistered.
					if (campoDeTextoDeNombreDeObjeto.getText().length() == 0)
						OK.setEnabled(false);

					else {
						String r = (clasificador != null && clasificador.getRutaDelNombre().length() > 0) ? clasificador.getRutaDelNombre()	+ "." : "";
						String s = r + campoDeTextoDeNombreDeObjeto.getText();
						String nombreOriginal = r + nombre.getTexto();
						boolean b = s.equals(nombreOriginal);
						OK.setEnabled(!MarcoDeTrabajo.isRegistrado(s) || b);
					}
				}
			});
		}
		gt.llenarGrupoDeEstadosDeTemporizacion(padre, clasificador, getEtiqueta("EstadosDeTemporizacion"));
	  } 

	/**
	 * With no resolved object, falls back to the timer's own object. When one is found, the
	 * superclass does the extraction. Otherwise bits of caracteristicasVisibles decide which parts
	 * are copied: mask 1 for general data, 0x2000 for drawing, 4 for operations. The timer is
	 * marked created in every case.
	 */
	protected void extraerInformacion() {
		if ( clasificador == null)
			clasificador = temporizador.getObjeto();
		if ( clasificador != null ) 
			super.extraerInformacion();
		else {
			if ((caracteristicasVisibles & 1) == 1) 	extraerDatosGenerales();
			if ((caracteristicasVisibles & 0x2000) == 0x2000)   	extraerDatosDeDibujo();
			if ((caracteristicasVisibles & 4) == 4)    	extraerOperaciones();
		}
		temporizador.setCreado(true);
	}

	protected void extraerDatosGenerales() {

		// An empty field becomes "Nombre", and any other text is trimmed. The timer's own name is
		// always updated; the object's name is updated only when an object is bound.
		String s = (campoDeTextoDeNombreDeObjeto.getText().length() > 0 ) ? campoDeTextoDeNombreDeObjeto.getText().trim() : "Nombre";
		if (clasificador != null) {
			((Objeto) clasificador).getNombreEnLineaDeTexto().setTexto(s);
			if ( BNombreEnrutado != null )
				clasificador.setEnrutadoElNombre(BNombreEnrutado.getSelection() );
		}
		temporizador.setNombreDeTemporizador(new LineaDeTexto(s, (byte) 6));
		temporizador.setForma((BBotonDeCartesiana.getSelection()) ? 1 : 2);
	}

	/**
	 * Rebuilds the state list from each row's stored EstadoTemporizado. The time comes from column
	 * 4 and the event from column 5. Double.parseDouble throws NumberFormatException when the time
	 * text is not numeric.
	 */
	protected void extraerOperaciones() {
		List<EstadoTemporizado> estadosTemporizados = new ArrayList<EstadoTemporizado>();
		for (int i = 0; i < tablaDeTemporizacion.getItemCount(); i++ ) {
			EstadoTemporizado car = (EstadoTemporizado)tablaDeTemporizacion.getItem(i).getData();
			car.setTiempo(Double.parseDouble(tablaDeTemporizacion.getItem(i).getText(4)));
			car.setEvento(tablaDeTemporizacion.getItem(i).getText(5));
			estadosTemporizados.add(car);
		}
		temporizador.setEstadosTemporizados(estadosTemporizados);
	}

	protected void extraerDatosDeDibujo() {
		temporizador.setCortoneado(BContorno.getSelection());
		temporizador.setSombreado(BSombreado.getSelection());

		// Checks the radio buttons in a fixed order. "Libre" wraps a lateral resizer inside a free
		// one, and "Nulo" removes the resizer. When no button is selected, the current resizer is
		// kept.
		if (BDiagonal.getSelection())
			temporizador.setRedimensionador(new RedimensionadorDiagonal(null, temporizador));
		else if (BLateral.getSelection())
			temporizador.setRedimensionador(new RedimensionadorLateral(null, temporizador));
		else if (BDiagonalLateral.getSelection())
			temporizador.setRedimensionador(new RedimensionadorLibre(
					new RedimensionadorLateral(null, temporizador), temporizador));
		else if (BNulo.getSelection())
			temporizador.setRedimensionador(null);
		// Colours are copied only when the matching contour or fill flag is on, so a disabled
		// colour keeps its old value.
		if (temporizador.isCortoneado())
			temporizador.setColorDeContorno((Color) BColorDeContorno
					.getData("color"));
		if (temporizador.isRellenado())
			temporizador.setColorDeRelleno((Color) BColorDeFondo
					.getData("color"));
	}
	
	/**
	 * Shows the operations of the bound object's class when c is non-null and that class exists,
	 * and falls back to c otherwise.
	 */
	protected void llenarDialogoDeOperacion(Composite padre, AClasificador c) {
		Clase clase = (c != null) ? (Clase) ((Objeto) clasificador).getClase() : null  ;
		super.llenarDialogoDeOperacion(padre, ( clase != null ) ? clase : c);
	}

	protected void cancelar() {

		// After an accepted dialog the timer is marked created, so cancelling leaves the node in
		// place. A new timer is removed from the board that contains it, or from the dialog's
		// board when it has no container.
		if ( ! temporizador.isCreado() ) {
			Pizarrita pizarrita = (Pizarrita)temporizador.getElementoVisualEnElQueEstaContenido();
			
			if ( pizarrita != null )
				pizarrita.getPizarra().borrarNodoCancelado(nodo);
			
			else if ( pizarra != null)
				pizarra.borrarNodoCancelado(nodo);
		}
	}

	 protected Composite llenarDialogoDeDibujo(Composite padre , ADibujo dibujo){
		super.llenarDialogoDeDibujo(padre,  temporizador);

		Group redimensionador = UI.ui.crearAgrupacion(padre,
				SWT.FLAT, new GridData(
						GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL),
				getEtiqueta("Redimensionador"), 4, false);

		BDiagonal = UI.ui.crearBoton(redimensionador,
				getEtiqueta("Diagonal"), SWT.RADIO);
		BLateral = UI.ui.crearBoton(redimensionador,
				getEtiqueta("Lateral"), SWT.RADIO);
		BDiagonalLateral = UI.ui.crearBoton(redimensionador,
				getEtiqueta("Libre"), SWT.RADIO);
		BNulo = UI.ui.crearBoton(redimensionador,
				getEtiqueta("Nulo"), SWT.RADIO);

		// Preselects the radio button that matches the current resizer type; a null resizer
		// selects "Nulo".
		if (temporizador.getRedimensionador() instanceof RedimensionadorDiagonal)
			BDiagonal.setSelection(true);
		else if (temporizador.getRedimensionador() instanceof RedimensionadorLateral)
			BLateral.setSelection(true);
		else if (temporizador.getRedimensionador() instanceof RedimensionadorLibre)
			BDiagonalLateral.setSelection(true);
		else if (temporizador.getRedimensionador() == null)
			BNulo.setSelection(true);
		return null;
	}

	protected String getMensajeDelTipo() {
		return getEtiqueta("Introduzca_nombre_del_temporizador");
	}
	
	protected String sacarElNombreDelTipoQueDialoga() {
		// Keeps the simple class name, so "a.b.Temporizador" gives "Temporizador". When the name
		// has no dot, lastIndexOf returns -1 and the whole name is kept.
		String nombre = ((Object)temporizador).getClass().getName();
		return nombre.substring(nombre.lastIndexOf(".")+1);
	}
}
