// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Licencia del marco grafico; dialogos = textos de los dialogos de la plataforma (com/fGrafico/dialogos.properties). */
public class LicenciafGrafico
{
	public static ResourceBundle dialogos = cargar();

	private static ResourceBundle cargar()
	{
		try
		{
			return ResourceBundle.getBundle("com.fGrafico.dialogos");
		}
		catch (MissingResourceException e)
		{
			return new ListResourceBundle()
			{
				protected Object[][] getContents()
				{
					return new Object[0][];
				}
			};
		}
	}

}
