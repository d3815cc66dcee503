// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.dialogos;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.FormText;

import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;

/**
 * Dialogo modal de un parametro (direccion, nombre, tipo). OK lo agrega a los argumentos del argumentable y a su
 * tabla. Dialogo.alMostrar tambien recibe este dialogo; aceptar() / cancelarDialogo() pulsan los botones.
 */
public class ADialogoDeParametro
{
	public static Button OK;
	public IArgumentable gArgumentable;
	public Object FMArgumento;
	public Text TNombre;
	protected Combo CDireccion, CTipo;
	protected Shell padre, shell;
	private Button cancel;
	private boolean aceptado, cerrar;

	public ADialogoDeParametro()
	{
	}

	public ADialogoDeParametro(Shell padre, IArgumentable argumentable)
	{
		this.padre = padre;
		this.gArgumentable = argumentable;
	}

	protected String getEtiqueta(String clave)
	{
		return Dialogo.texto(clave, clave);
	}

	/** Gancho: revisa el nombre cada vez que cambia. */
	protected void revizarAdicion()
	{
		gArgumentable.existeLaCaracteristica(OK, FMArgumento, TNombre, gArgumentable.getArgumentos(), armarParametro());
	}

	/** Gancho: el tipo escogido cambio. */
	protected void definirElVerificador(String tipo)
	{
	}

	/** El texto de la clave en las etiquetas del dialogo (getEtiqueta), o el del marco si ellas no lo tienen. */
	private String etiqueta(String clave)
	{
		try
		{
			return getEtiqueta(clave);
		}
		catch (java.util.MissingResourceException e)
		{
			return Dialogo.texto(clave, clave);
		}
	}

	public void setTextoDeForma(Object forma, String texto)
	{
		if (forma instanceof FormText)
			GCaracteristica.setTextoDeForma((FormText) forma, texto);
	}

	public Parametro armarParametro()
	{
		Parametro p = new Parametro();
		p.setDireccion(CDireccion != null ? CDireccion.getText() : "in");
		p.setNombre(TNombre != null ? TNombre.getText() : "");
		p.setTipo(CTipo != null && CTipo.getText().trim().length() > 0 ? CTipo.getText() : "int");
		p.firmar();
		return p;
	}

	public Shell getShell()
	{
		return shell;
	}

	public void mostrar()
	{
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Button okAnterior = OK;
		shell = padre != null && !padre.isDisposed() ? new Shell(padre, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL)
			: new Shell(display, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText(etiqueta("Parametro"));
		shell.setLayout(new GridLayout(2, false));
		shell.addListener(SWT.Close, e -> { e.doit = false; cerrar = true; });
		UI.ui.crearLabel(shell, etiqueta("Direccion"));
		CDireccion = new Combo(shell, SWT.READ_ONLY);
		CDireccion.setItems(new String[] { "in", "out", "inout" });
		CDireccion.select(0);
		UI.ui.crearLabel(shell, etiqueta("Nombre"));
		TNombre = new Text(shell, SWT.SINGLE | SWT.BORDER);
		TNombre.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		UI.ui.crearLabel(shell, etiqueta("Tipo"));
		CTipo = new Combo(shell, SWT.DROP_DOWN);
		CTipo.setItems(new String[] { "int", "boolean", "String", "byte", "short", "long", "char", "float", "double" });
		CTipo.select(0);
		CTipo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		FormText mensaje = new FormText(shell, SWT.WRAP);
		mensaje.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		FMArgumento = mensaje;
		Composite botones = new Composite(shell, SWT.NONE);
		botones.setLayout(new GridLayout(2, true));
		botones.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false, 2, 1));
		OK = new Button(botones, SWT.PUSH);
		OK.setText(Dialogo.texto("Aceptar", "Aceptar"));
		cancel = new Button(botones, SWT.PUSH);
		cancel.setText(Dialogo.texto("Cancelar", "Cancelar"));
		OK.addListener(SWT.Selection, e -> { aceptado = true; cerrar = true; });
		cancel.addListener(SWT.Selection, e -> cerrar = true);
		TNombre.addListener(SWT.Modify, e -> revizarAdicion());
		CTipo.addListener(SWT.Modify, e -> definirElVerificador(CTipo.getText()));
		shell.setDefaultButton(OK);
		OK.setEnabled(false);
		shell.pack();
		shell.setSize(Math.max(320, shell.getSize().x), shell.getSize().y);
		shell.open();
		try
		{
			if (Dialogo.alMostrar != null)
				display.asyncExec(() -> { if (!shell.isDisposed()) Dialogo.alMostrar.accept(this); });
			while (!shell.isDisposed() && !cerrar)
				if (!display.readAndDispatch())
					display.sleep();
			if (aceptado && gArgumentable != null)
			{
				Parametro p = armarParametro();
				Object tabla = gArgumentable.getTablaDeArgumentos();
				AGParametro g = gArgumentable.getgPars() != null ? gArgumentable.getgPars() : new AGParametro();
				g.agregarCaracteristicaComandable(p, gArgumentable.getArgumentos(), tabla instanceof Table ? (Table) tabla : null, -1);
			}
		}
		finally
		{
			if (!shell.isDisposed())
				shell.dispose();
			OK = okAnterior;
		}
	}

	public void aceptar()
	{
		if (OK != null && !OK.isDisposed() && OK.isEnabled())
			OK.notifyListeners(SWT.Selection, new Event());
	}

	public void cancelarDialogo()
	{
		if (cancel != null && !cancel.isDisposed())
			cancel.notifyListeners(SWT.Selection, new Event());
	}

}
