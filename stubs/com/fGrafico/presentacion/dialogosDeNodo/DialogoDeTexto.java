// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.presentacion.dialogosDeNodo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.librerias.UI;

import fGrafico.IVerificadorDeSintaxis;

/** Edita el texto de un nodo de texto; OK aplica el texto pasando por el verificador de la linea (si tiene). */
public class DialogoDeTexto extends Dialogo
{
	public Nodo nodo;
	public LineaDeTexto lineaDeTexto;
	public Text campoDeTexto;

	public DialogoDeTexto(Shell shell, int estilo, Nodo nodo)
	{
		super(shell, estilo);
		this.nodo = nodo;
		if (nodo != null && nodo.getGrafo() instanceof LineaDeTexto)
			lineaDeTexto = (LineaDeTexto) nodo.getGrafo();
	}

	protected String getTextoDePublicidad()
	{
		return texto("Texto", "Texto");
	}

	protected void cargarHojasDelDialogo()
	{
		Composite hoja = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
		Composite c = UI.ui.crearSeccion(hoja, texto("Texto", "Texto"), 1, true)[1];
		campoDeTexto = UI.ui.crearTexto(c, lineaDeTexto != null ? lineaDeTexto.getTexto() : "",
			SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		campoDeTexto.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
		item.setControl(hoja);
		item.setText(texto("Texto", "Texto"));
	}

	/** OK solo queda habilitado mientras el verificador acepta el texto. */
	protected void antesDeAbrir()
	{
		if (campoDeTexto != null && !campoDeTexto.isDisposed())
		{
			campoDeTexto.addListener(SWT.Modify, e -> OK.setEnabled(esValido(campoDeTexto.getText())));
			OK.setEnabled(esValido(campoDeTexto.getText()));
		}
	}

	private IVerificadorDeSintaxis verificador()
	{
		return lineaDeTexto != null ? lineaDeTexto.getVerificador() : null;
	}

	private boolean esValido(String texto)
	{
		IVerificadorDeSintaxis v = verificador();
		return v == null || v.isValidaLaSintaxis(texto, lineaDeTexto.getPizarra());
	}

	protected void extraerInformacion()
	{
		if (lineaDeTexto == null || campoDeTexto == null)
			return;
		if (lineaDeTexto.confirmarTexto(campoDeTexto.getText(), lineaDeTexto.getPizarra()))
			lineaDeTexto.setCreado(true);
	}

}
