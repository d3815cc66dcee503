// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.gui.presentacion.marcoGrafico.partes.pizarrita;

import java.util.*;
import java.util.List;
import org.eclipse.swt.*;
import org.eclipse.swt.custom.*;
import org.eclipse.swt.events.*;
import org.eclipse.swt.graphics.*;
import org.eclipse.swt.graphics.Color;
import java.awt.Dimension;
import org.eclipse.swt.layout.*;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.forms.widgets.*;

import com.componentes.central.Album;
import com.fGrafico.logica.componentes.cargadorDePerfiles.Perfil;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
public class DialogoGUI extends Dialogo
{
	public Button fabricarBotonDeColores(Object p0, Object p1)
	{
		return null;
	}

	public Button BColorDeFondo;
	public Button BSombreado;
	public Button BDegradado;
	public CTabItem llenarItem(Composite p0, String p1, Image p2)
	{
		return null;
	}

	public static Button OK;
	public Button BNombreEnrutado;
	public void llenarDialogoDeDibujo(Composite p0, AGrafo p1)
	{
	}

	public void setTextoDeForma(FormText p0, String p1)
	{
	}

	public FormText FMensaje;
	public ADibujo tipo;
	public Button BNombreVerificable;
	public Text TNombreDelTipo;
	public Object alineacion;
	public void llenarDialogoDeNombre(Composite p0, boolean p1, boolean p2, List p3, LineaDeTexto p4)
	{
	}

	public void ponerCopyright(Composite p0, List p1, boolean p2)
	{
	}

	public DialogoGUI(Shell p0)
	{
	}

	public void extraerDatosDeDibujo(AGrafo p0)
	{
	}

	public void mantenerEtiquetaDeMensajeAlFinal(Section p0)
	{
	}

	public void llenarDialogoDePerfiles(Composite p0, String p1, String p2, ADibujo p3)
	{
	}

	public Album albumDeGUI;
	public DialogoGUI(Shell p0, int p1)
	{
	}

	public Perfil perfil;
	public Combo CNombreDelTipo;
	protected void verificarElNombre(String p0)
	{
	}

	public Combo CEstereotipo;
	public Button BNombreSimple;
	public String obtenerNombre()
	{
		return null;
	}

	public FormText ponerEtiquetaDeMensaje(Composite p0, Object p1)
	{
		return null;
	}

	public Button BContorno;
	public Button BColorDeContorno;
	public Button Cancel;
	public Text TAutor;
	public Text TVersion;
	protected String getTooltip(String p0)
	{
		return null;
	}

	public DialogoGUI()
	{
	}

}
