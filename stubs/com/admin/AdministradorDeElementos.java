// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.admin;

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

public class AdministradorDeElementos
{
	public Object getElemento(String p0)
	{
		return null;
	}

	public boolean existeElElemento(String p0)
	{
		return false;
	}

	public boolean existeAlgunElementoQueInicieCon(String p0)
	{
		return false;
	}

	public List<Info> getInfosDeElementosQueInicienCon(String p0)
	{
		return null;
	}

	public Info getInfoDeElemento(String p0)
	{
		return null;
	}

	public Class getClase(String p0)
	{
		return null;
	}

	public AdministradorDeElementos()
	{
	}

}
