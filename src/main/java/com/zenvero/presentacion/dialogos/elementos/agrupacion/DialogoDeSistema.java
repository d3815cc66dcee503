package com.zenvero.presentacion.dialogos.elementos.agrupacion;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;

import java.util.List;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

public class DialogoDeSistema extends DialogoDeClasificador {
	 protected Button botonArriba;
	 protected Button botonAbajo;
	 protected Button botonPestana;

	/**
	 * Field initializers run right after the superclass constructor returns, so gs receives the
	 * clasificador that constructor assigned.
	 */
	GAtributosDeSistema gs = new GAtributosDeSistema(clasificador, this);

	public DialogoDeSistema(Shell shell, int estilo, Nodo nodo, IPizarra pizarra) {
		super(shell, estilo, nodo, pizarra);
	}

	@Override
	protected void extraerAtributos() {
		// Each attribute is re-signed from scratch. If classifier features are iconizable, the
		// signature also gets a visibility icon whose path is built from the attribute's access
		// value.
		for (Atributo atributo : (List<Atributo>) gs.atributosDelSistema) {
			IModificadorDeTexto mt = null;
			if (AClasificador.isCaracteristicaIconizable()) {
				String rutaDeVisivilidad = "AIA_GaleriaGrafica_UML/visibilidad/" + atributo.getAcceso() + ".png";
				// The third argument is false only when the classifier is a Sistema.
				mt = new ModificadorConImagenYColor(rutaDeVisivilidad, MarcoDeTrabajoUML.albumDeUML, !(clasificador instanceof Sistema),
						MarcoDeTrabajoUML.portaColoreador);
			}
			LineaDeTexto lt = new LineaDeTexto("", null, (byte) 6, mt);
			// Reads the visibility from the old signature before setFirma replaces it, so the
			// show/hide state survives re-signing.
			lt.setVisible(atributo.getFirma().isVisible());
			atributo.setFirma(lt);
			atributo.firmar();
		}
		// The classifier's structure becomes the dialog's working list, so edits take effect only
		// at this point.
		clasificador.setEstructura(gs.atributosDelSistema);
	}

	@Override
	protected void extraerDatosGenerales() {
		// Only non-empty fields are added, in the order stereotype, author, version, so an empty
		// author moves the version to the second position.
		estereotipoValorRotulado = new Vector<LineaDeTexto>();
		if (CEstereotipo.getText().length() > 0)
			estereotipoValorRotulado.add(new LineaDeTexto(CEstereotipo.getText(), null, (byte) 6));
		if (TAutor.getText().length() > 0)
			estereotipoValorRotulado.add(new LineaDeTexto(TAutor.getText(), null, (byte) 6));
		if (TVersion.getText().length() > 0)
			estereotipoValorRotulado.add(new LineaDeTexto(TVersion.getText(), null, (byte) 6));
		clasificador.setEstereotipoValorRotulado(estereotipoValorRotulado);
		// A non-empty name is trimmed and also copied into the name's text line; an empty name
		// sets the simple name to "Nombre" but leaves the text line unchanged.
		if (TNombreDelTipo.getText().length() > 0) {
			clasificador.setNombreSimple(TNombreDelTipo.getText().trim());
			clasificador.getNombreEnLineaDeTexto().setTexto(TNombreDelTipo.getText().trim());
		} else
			clasificador.setNombreSimple("Nombre");
		if (BAbstractoDeClasificador != null)
			clasificador.setAbstracto(BAbstractoDeClasificador.getSelection());

		// If no radio button is selected, the placement falls back to 2, the tab position.
		if (botonAbajo.getSelection())
			clasificador.getNombreEnLineaDeTexto().setUbicacion((byte) 1);
		else if (botonArriba.getSelection())
			clasificador.getNombreEnLineaDeTexto().setUbicacion((byte) 6);
		else
			clasificador.getNombreEnLineaDeTexto().setUbicacion((byte) 2);

		// The container buttons may not exist, so each setting is applied only if its button was
		// created.
		if (BVisibilidadDeContenedor != null)
			clasificador.getContenedor().setVisible(BVisibilidadDeContenedor.getSelection());
		if (BEditabilidadDeContenedor != null)
			clasificador.getContenedor().setEditable(BEditabilidadDeContenedor.getSelection());
		clasificador.setEnrutadoElNombre(BNombreEnrutado.getSelection());
	}

	private void ponerGrupoDeUbicacion(Composite c) {
		Group ubicacion = UI.ui.crearAgrupacion(c, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Ubicacion"), 3, true);
		botonArriba = UI.ui.crearBoton(ubicacion, getEtiqueta("Arriba"), SWT.RADIO);
		botonAbajo = UI.ui.crearBoton(ubicacion, getEtiqueta("Abajo"), SWT.RADIO);
		botonPestana = UI.ui.crearBoton(ubicacion, getEtiqueta("Tab"), SWT.RADIO);
		botonPestana.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// 1: bottom, 2: tab, 6: top
		switch(nombre.getUbicacion()){
			case 1: botonAbajo.setSelection(true); break;
			case 2: botonPestana.setSelection(true); break;
			case 6: botonArriba.setSelection(true); break;
		}
	}

	@Override
	protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) {
		Composite CSistema = UI.ui.crearSeccion(padre, getEtiqueta("Sistema"), 1, true)[1];
		Group GNombre = UI.ui.crearAgrupacion(CSistema, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL), getEtiqueta("Datos"), 2, false);
		ponerNombreConTexto(GNombre);
		ponerPropiedadesDelNombre2(GNombre);
		ponerEstereotipo(GNombre);
		Composite c = UI.ui.crearComposite(CSistema, SWT.FLAT);
		// Two equal columns with no side margin put the placement and container groups side by
		// side across the section.
		GridLayout gl = new GridLayout(2, true);		
		gl.marginWidth=0;
		c.setLayout(gl);
		c.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		ponerGrupoDeUbicacion(c);
		ponerGrupoDeContenedor(c);
		ponerCopyright(CSistema, clasificador.getEstereotipoValorRotulado(), true);
		ponerEtiquetaDeMensaje(padre);
	}

	@Override
	protected void llenarDialogoDeAtributo(Composite padre, AClasificador clasificador) {

		GridLayout gridLayout = new GridLayout(1, true);

		padre.setLayout(gridLayout);
		padre.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

		// The whole attributes tab, including its table and commands, is built by gs from its
		// list.
		gs.llenarGrupoDeAtributosDeSistema(padre, clasificador, getEtiqueta("AtributosDelSistema"));

	}

	protected String getMensajeDelTipo() {
		return getEtiqueta("Introduzca_nombre_del_sistema");
	}
}
