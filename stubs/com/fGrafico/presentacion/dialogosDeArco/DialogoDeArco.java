// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.presentacion.dialogosDeArco;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.patrones.puente.*;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.librerias.UI;

import fGrafico.IPizarra;

/** Dialogo de un arco: hoja "Recta" con el color, el tipo de recta (implementador) y la conexion libre. */
public class DialogoDeArco extends Dialogo
{
	public Arco arco;
	public IPizarra pizarra;
	private Button BColor, BSegmentada, BPolinomica, BSimple, BLibre, BAmbos, BInicial, BFinal, BVertical, BHorizontal;

	public DialogoDeArco()
	{
	}

	public DialogoDeArco(Shell shell, int estilo, Arco arco, IPizarra pizarra)
	{
		super(shell, estilo);
		this.arco = arco;
		this.pizarra = pizarra;
	}

	public void setArco(Arco arco)
	{
		this.arco = arco;
	}

	protected String getTextoDePublicidad()
	{
		return arco != null ? arco.getClass().getSimpleName() : "";
	}

	protected void cargarHojasDelDialogo()
	{
		Composite hoja = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		llenarDialogoDeRecta(hoja);
		CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
		item.setControl(hoja);
		item.setText(texto("Recta", "Recta"));
	}

	private Button radio(Group g, String clave)
	{
		return UI.ui.crearBoton(g, texto(clave, clave), SWT.RADIO);
	}

	public void llenarDialogoDeRecta(Composite padre)
	{
		GridData lleno = new GridData(GridData.FILL_HORIZONTAL);
		Group color = UI.ui.crearAgrupacion(padre, SWT.FLAT, lleno, texto("Color", "Color"), 2, false);
		BColor = fabricarBotonDeColores(color, arco.color);
		UI.ui.crearLabel(color, texto("Recta", "Recta"));
		Group implementador = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL),
			texto("Implementador", "Implementador"), 3, true);
		BSegmentada = radio(implementador, "Segmentada");
		BPolinomica = radio(implementador, "Polinomico");
		BSimple = radio(implementador, "Simple");
		ARecta recta = arco.getImplementadorDeRecta();
		BSegmentada.setSelection(recta instanceof RectaSegmentada);
		BPolinomica.setSelection(recta instanceof RectaPolinomica);
		BSimple.setSelection(recta == null || recta instanceof RectaSimple);
		boolean fija = recta instanceof RectaSimpleCiclica || recta instanceof RectaSimpleHorizontalConOffset
			|| recta instanceof RectaSimpleHorizontalConOffsetCiclica;
		for (Button b : new Button[] { BSegmentada, BPolinomica, BSimple })
			b.setEnabled(!fija);

		Group conexion = UI.ui.crearAgrupacion(padre, SWT.FLAT, new GridData(GridData.FILL_HORIZONTAL),
			texto("Conexion", "Conexion"), 1, false);
		BLibre = UI.ui.crearBoton(conexion, texto("Libre", "Libre"), SWT.CHECK);
		Composite opciones = UI.ui.crearComposite(conexion, SWT.NONE);
		opciones.setLayout(new org.eclipse.swt.layout.GridLayout(5, false));
		BAmbos = UI.ui.crearBoton(opciones, texto("enAmbosPuntos", "enAmbosPuntos"), SWT.RADIO);
		BInicial = UI.ui.crearBoton(opciones, texto("enElPuntoInicial", "enElPuntoInicial"), SWT.RADIO);
		BFinal = UI.ui.crearBoton(opciones, texto("enElPuntoFinal", "enElPuntoFinal"), SWT.RADIO);
		BVertical = UI.ui.crearBoton(opciones, texto("vertical", "vertical"), SWT.RADIO);
		BHorizontal = UI.ui.crearBoton(opciones, texto("horizontal", "horizontal"), SWT.RADIO);
		boolean libre = recta != null && recta.isMovimientoLibre();
		BLibre.setSelection(libre);
		int tipo = recta != null ? recta.getTipoDeConexionLibre() : 48;
		BAmbos.setSelection(tipo == 48);
		BInicial.setSelection(tipo == 32);
		BFinal.setSelection(tipo == 16);
		BVertical.setSelection(tipo == 1);
		BHorizontal.setSelection(tipo == 2);
		habilitarConexion();
		BLibre.addListener(SWT.Selection, e -> habilitarConexion());
	}

	private void habilitarConexion()
	{
		for (Button b : new Button[] { BAmbos, BInicial, BFinal, BVertical, BHorizontal })
			b.setEnabled(BLibre.getSelection());
	}

	/** Aplica el color, el tipo de recta y la conexion libre escogidos en la hoja "Recta". */
	protected void extraerInformacion()
	{
		if (arco == null || BSimple == null || BSimple.isDisposed())
			return;
		arco.setColor((com.apariencia.Color) BColor.getData("color"));
		ARecta anterior = arco.getImplementadorDeRecta(), recta = anterior;
		if (BSegmentada.isEnabled())
		{
			if (BSegmentada.getSelection() && !(recta instanceof RectaSegmentada))
				recta = new RectaSegmentada(arco);
			else if (BPolinomica.getSelection() && !(recta instanceof RectaPolinomica))
				recta = new RectaPolinomica(arco);
			else if (BSimple.getSelection() && !(recta instanceof RectaSimple))
				recta = new RectaSimple(arco);
		}
		if (recta == null)
			return;
		if (recta != anterior && anterior != null)
		{
			recta.setNodoFuente(anterior.getNodoFuente());
			recta.setNodoObjetivo(anterior.getNodoObjetivo());
			recta.setOffsetPuntoInicial(anterior.getOffsetPuntoInicial());
			recta.setOffsetPuntoFinal(anterior.getOffsetPuntoFinal());
		}
		recta.setMovimientoLibre(BLibre.getSelection());
		if (BLibre.getSelection())
		{
			int conexion = BAmbos.getSelection() ? 48 : BInicial.getSelection() ? 32 : BFinal.getSelection() ? 16 : 0;
			if (conexion != 0)
			{
				recta.setTipoDeMovimientoLibre(4);
				recta.setTipoDeConexionLibre(conexion);
			}
			else
				recta.setTipoDeMovimientoLibre(BVertical.getSelection() ? 1 : 2);
		}
		arco.setImplemetadorDeRecta(recta);
		if (pizarra instanceof org.eclipse.swt.widgets.Control && !((org.eclipse.swt.widgets.Control) pizarra).isDisposed())
			((org.eclipse.swt.widgets.Control) pizarra).redraw();
	}

}
