/*
 * Table editor for the attributes of a system classifier, working on its own list,
 * atributosDelSistema. cargarCaracteristicas fills that list from the classifier's structure, with
 * each entry's context set to the classifier. llenarGrupoDeAtributosDeSistema builds the framed
 * form and table and adds one row for each list entry. agregarCaracteristicaComandable keeps list
 * positions and table rows aligned. DialogoDeSistema later reads the same list back.
 */
package com.zenvero.presentacion.dialogos.elementos.agrupacion;

import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IAbstraible;
import fGrafico.IAlcanzable;
import fGrafico.IFirmable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.widgets.Form;

public class GAtributosDeSistema extends GCaracteristica {
	public AClasificador clasificador;
	public List atributosDelSistema;

	public GAtributosDeSistema(AClasificador clasificador, DialogoDeClasificador dialClas) {
		this.clasificador = clasificador;
		this.dialClas = dialClas;
		atributosDelSistema = new ArrayList();
	}

	protected int[] getOpcionesDeComando() {
		// Only one command option is offered for each row.
		return new int[] { 26 };
	}

	public void llenarGrupoDeAtributosDeSistema(Composite padre, AClasificador clasificador, String titulo) {
		Form FAtributosDelSistema = UI.ui.crearFormaEncuadrada(padre, titulo);
		cargarOpcionesDeComnado();
		tablaDeCaracterictica = crearTabla(FAtributosDelSistema.getBody());
		// The list has to be filled before the next call, which builds the table rows from it.
		cargarCaracteristicas();
		cargarLaCaracteristicaComandable(atributosDelSistema, tablaDeCaracterictica);
	}

	@Override
	public Object armar(boolean isDeExistencia) {
		return null;
	}

	public void recargar(Object caracteristica) {

	}

	public void cargarCaracteristicas() {
		if (clasificador != null)
			for (Atributo a : (List<Atributo>) (List) clasificador.getEstructura()) {
				Atributo ac = (Atributo) a.getCopia();
				ac.setContexto(clasificador);
				atributosDelSistema.add(ac);
			}

	}

	public void existeLaCaracteristica(List caracteristicas, Object caracteristica) {
	}

	public void inicializarInterface() {
	}

	protected String getMensaje() {
		return "";
	}

	protected String getEtiqueta(String cad) {
		return MarcoDeTrabajoUML.etiquetas.getString(cad);
	}

	@Override
	public TableItem agregarCaracteristicaComandable(IFirmable caracteristica, List caracteristicas, Table tabla, int indice) {
		// An index of -1 or lower appends to the end; any other index inserts at that position in
		// both the list and the table, so row n always matches element n. The cast means every
		// feature passed in must be an Atributo.
		if (caracteristicas != null) {
			if (indice > -1)
				caracteristicas.add(indice, caracteristica);
			else
				caracteristicas.add(caracteristica);
			((Atributo)caracteristica).firmarConVisibilidadYNombre();
		}
		TableItem item = null;
		// If the list is null, a row is still created, but the attribute is neither added nor
		// re-signed.
		if (caracteristica != null) {
			item = (indice > -1) ? new TableItem(tabla, SWT.NONE, indice) : new TableItem(tabla, SWT.NONE);
			item.setData(caracteristica);
			// The attribute's text goes into the last column; earlier columns are left to the
			// command widgets.
			item.setText(numColumnas - 1, caracteristica.toString());
			crearComandos(caracteristicas, tabla, item);
			if (caracteristica instanceof IAlcanzable || caracteristica instanceof IAbstraible)
				darPropiedadesDeLaFuente(item, tabla, (IAlcanzable) caracteristica);
		}
		return item;
	}

}
