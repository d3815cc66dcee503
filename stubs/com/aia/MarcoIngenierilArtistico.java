// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.aia;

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

import com.admin.AdministradorDeElementos;
import com.admin.Info;
import com.aia.logica.componentes.preferencias.DPreferencias;
import com.componentes.central.Album;
public class MarcoIngenierilArtistico
{
	public static AdministradorDeElementos admin;
	public static DPreferencias preferencias;
	public static Album album;
	public static String RUTA_BASE_AIA;
	public static void contruirUnPlugin(Info p0, String p1, Object p2)
	{
	}

	public MarcoIngenierilArtistico()
	{
	}

}
