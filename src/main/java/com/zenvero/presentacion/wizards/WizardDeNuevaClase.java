/*
 * Builds a dialog, opened on an object node, where the user names a class, picks a target class
 * diagram from a table, and on confirmation attaches the resulting class to that object. Selecting
 * a table row sets the shared pizarra and mt fields, and the Edit button may build a class node
 * into nodoCreado ahead of time. extraerInformacion either reuses nodoCreado or builds a class
 * from the typed name, adds it to the chosen board and stamps it with that board's package path.
 * cancelar removes the node only when a class exists that was never marked created.
 */
package com.zenvero.presentacion.wizards;

import com.admin.Info;
import com.aia.MarcoIngenierilArtistico;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.MarcoDeTrabajo;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class WizardDeNuevaClase extends Dialogo {

	/**
	 * Node the dialog was opened on; its graph must be an Objeto, because the constructor casts
	 * it.
	 */
	Nodo nodo;

	Objeto objeto;

	/**
	 * Class node built ahead of time by the Edit button; when present, extraerInformacion adds it
	 * instead of building another.
	 */
	Nodo nodoCreado;

	Text campoDeTextoDeNombreDeClasificador;

	Table tabla;

	/**
	 * Set only by selecting a table row, together with mt; while null, extraerInformacion adds
	 * nothing to any board.
	 */
	Pizarra pizarra;

	MarcoDeTrabajo mt;

	/**
	 * Class finally attached to the object; its created flag is what cancelar checks to tell a
	 * confirmed class from an abandoned one.
	 */
	Clase clase;

	public WizardDeNuevaClase(final Shell shell, final int estilo, final Nodo nodo) {
		super(shell);
		this.nodo = nodo;
		// Throws ClassCastException if the node's graph is not an Objeto.
		objeto = (Objeto) nodo.getGrafo();
	}

	@Override
	protected void cancelar() {
		// Removal requires a class that was obtained but never flagged as created.
		if (clase != null && clase.isCreado() == false && pizarra != null) {
			pizarra.borrarNodoCancelado(nodo);
		}
	}

	@Override
	protected void extraerInformacion() {
		if (pizarra != null) {
			// The Edit path already built and positioned the node, so it only needs to be added to
			// the board.
			if (nodoCreado != null) {
				pizarra.getNodos().add(nodoCreado);
				clase = (Clase) nodoCreado.getGrafo();

				if (objeto != null) {
					objeto.setClase(clase);
				}
			}
			else {
				// An empty name creates nothing, so clase stays null and the block below is
				// skipped.
				if (campoDeTextoDeNombreDeClasificador.getText().length() > 0) {
                    mt.posicionarPaleta();

                    FabricaDeClase f = new FabricaDeClase(pizarra);
                    nodoCreado = (Nodo) f.crear();
                    clase = (Clase) nodoCreado.getGrafo();
                    clase.setNombreSimple(campoDeTextoDeNombreDeClasificador.getText());
                    // The class takes the object's coordinates: an object at (120, 40) yields a
                    // class at (120, 40).
                    clase.setPosicionX(objeto.getPosicionX());
                    clase.setPosicionY(objeto.getPosicionY());
                    pizarra.getNodos().add(nodoCreado);
                    // Marks the board as changed before redrawing it, so the new node shows up.
                    pizarra.cambiado();
                    pizarra.actualizar();

                    if (objeto != null) {
                        objeto.setClase((Clase) nodoCreado.getGrafo());
                    }
				}
			}
		}

		// Runs for both paths and takes the package path from the selected board.
		if (clase != null) {
			clase.setRutaDelNombre(pizarra.getRutaDelPaquete());
			clase.setCreado(true);
		}
	}

	@Override
	protected void cargarHojasDelDialogo() {
		final Composite hojaGeneral = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		llenarDialogoGeneral(hojaGeneral);

		final CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
		item.setControl(hojaGeneral);

		item.setText(MarcoDeTrabajoUML.etiquetas.getString("NuevaClase"));
		item.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/comandos/crearClase.png"));
	}

	private void llenarDialogoGeneral(final Composite padre) {
		final GridLayout gridLayout = new GridLayout(1,true);
		padre.setLayout(gridLayout);

		final Group GNombre = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.HORIZONTAL_ALIGN_FILL),
		    MarcoDeTrabajoUML.etiquetas.getString("Datos"), 3, false);

		// The name field starts with the literal text "nombre".
		final String nombre = "nombre";
		if (nombre != null) {
			UI.ui.crearLabel(GNombre, MarcoDeTrabajoUML.etiquetas.getString("Nombre"));

			campoDeTextoDeNombreDeClasificador = UI.ui.crearTexto(GNombre, nombre, SWT.FLAT | SWT.SINGLE);
			campoDeTextoDeNombreDeClasificador.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		}

		final Button link = UI.ui.crearBoton(GNombre, MarcoDeTrabajoUML.etiquetas.getString("Editar"), SWT.FLAT | SWT.PUSH);
		link.addListener(SWT.MouseDown, new Listener() {

			@Override
	        public void handleEvent(final Event event) {

				// Each press builds a fresh class node on whichever board is selected at that
				// moment and replaces any earlier nodoCreado.
				FabricaDeClase f = new FabricaDeClase(pizarra);
		        nodoCreado = (Nodo) f.crear();
		        // This local shadows the field, so the field stays unset until extraerInformacion
		        // assigns it.
		        Clase clase = (Clase) nodoCreado.getGrafo();
		        clase.setNombreSimple(campoDeTextoDeNombreDeClasificador.getText());

		        if (objeto != null) {
		            clase.setPosicionX(objeto.getPosicionX());
		            clase.setPosicionY(objeto.getPosicionY());
		        }
		        clase.presentarDialogo(pizarra, nodoCreado, -1);
		        // Copies back the name the class has after its own dialog closes.
		        campoDeTextoDeNombreDeClasificador.setText(clase.getNombreSimple());

			}

		});
		link.setImage(MarcoDeTrabajoUML.albumDeUML.getImagen("AIA_GaleriaGrafica_UML/comandos/editar.png"));

		crearTabla(padre);
		tabla.setEnabled(true);
	}

	/**
	 * Linear match on row text; it keeps refills of the table free of duplicate rows.
	 */
	private boolean estaElItem(String cad) {
		TableItem[] tis = tabla.getItems();
		for(TableItem ti : tis)
			if(ti.getText().equals(cad))
				return true;
		return false;
	}

	/**
	 * Adds one row for each open workspace whose graphic frame is a DiagramaDeClases not already
	 * listed, storing its board and workspace under the keys "pizarra" and "mt" for the selection
	 * listener; the duplicate check makes repeated calls safe.
	 */
	private void llenarLaTabla() {

        for (final MarcoDeTrabajo mt : MarcoDeTrabajo.getListaMarcoDeTrabajos()) {
            final Pizarra pizarra = mt.getMarcoGrafico().getPizarra();
            if (mt.getMarcoGrafico() instanceof DiagramaDeClases && !estaElItem(mt.getMarcoGrafico().getNombre())) {
            	final TableItem ti = new TableItem(tabla, SWT.FLAT);
            	ti.setText(mt.getMarcoGrafico().getNombre());
            	ti.setData("pizarra", pizarra);
            	ti.setData("mt", mt);
            	ti.setImage(mt.getMarcoGrafico().getIcono());
            }
        }
	}

	public Table crearTabla(final Composite padre) {
		final Group GPizarras = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_BOTH),
		    MarcoDeTrabajoUML.etiquetas.getString("DiagramasDestino"), 1, false);

		tabla = UI.ui.crearTabla(GPizarras, 8389168);
		tabla.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		llenarLaTabla();

		tabla.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Each selection overwrites the target, so the last row chosen wins.
				pizarra = (Pizarra) ((TableItem) e.item).getData("pizarra");
				mt = (MarcoDeTrabajo) ((TableItem) e.item).getData("mt");

			}
		});

		final Hyperlink boton = UI.ui.crearLink(GPizarras, MarcoDeTrabajoUML.etiquetas.getString("CrearDiagramaDeClases"), SWT.NONE);
		boton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_END));
		boton.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent arg0) {
				// Builds a new class-diagram plugin, then refills the table so the new diagram
				// appears without repeating existing rows.
				final Info info = MarcoIngenierilArtistico.admin.getInfoDeElemento("DiagramaDeClasesDeUML");
				MarcoIngenierilArtistico.contruirUnPlugin(info, "", null);
				llenarLaTabla();
			}
		});

		return tabla;
	}

	/**
	 * Null until extraerInformacion has obtained a class.
	 */
	public Clase getClase() {
		return clase;
	}

}
