// Stand-in for the maker's host framework, which cannot be had: a plain replacement written from this plug-in's callers.
package com.fGrafico.logica.patrones.adaptador;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import fGrafico.IAtable;
import fGrafico.INodo;

/**
 * Regla de atado de un arco: decide con las filas {claseFuente, tipoFuente, claseObjetivo, tipoObjetivo}
 * de getFuentesContraSusObjetivos() (tipo "-1" = cualquiera, si no el getTipo() del grafo). Las filas se
 * guardan en getRuta()/NombreSimpleDeLaClase.xml como <regla><par fuente=".." tipoFuente=".." objetivo=".."
 * tipoObjetivo=".."/></regla>.
 */
public class AdaptadorAtable implements IAtable, Serializable
{
	static final long serialVersionUID = 1705197202;

	public INodo nodoFuente;
	public INodo nodoObjetivo;
	protected List<String[]> fuentesContraSusObjetivos;

	public AdaptadorAtable()
	{
	}

	public void setNodoFuente(Nodo nodo)
	{
		nodoFuente = nodo;
	}

	public void setNodoObjetivo(INodo nodo)
	{
		nodoObjetivo = nodo;
	}

	public List<String[]> getFuentesContraSusObjetivos()
	{
		if (fuentesContraSusObjetivos == null)
			fuentesContraSusObjetivos = leerElArchivoXML();
		return fuentesContraSusObjetivos;
	}

	public void setFuentesContraSusObjetivos(List<String[]> filas)
	{
		fuentesContraSusObjetivos = filas;
	}

	/** Si alguna fila admite al grafo del nodo como fuente; si es asi, el nodo queda como fuente de la regla. */
	public boolean isAtableAlNodoFuente(INodo nodo)
	{
		AGrafo g = grafo(nodo);
		for (String[] fila : filas())
			if (coincide(fila[0], fila[1], g))
			{
				nodoFuente = nodo;
				return true;
			}
		return false;
	}

	/** Si alguna fila admite el par (grafo de la fuente de la regla, grafo del nodo). */
	public boolean isAtableAlNodoObjetivo(INodo nodo)
	{
		AGrafo f = grafo(nodoFuente), g = grafo(nodo);
		for (String[] fila : filas())
			if (coincide(fila[0], fila[1], f) && coincide(fila[2], fila[3], g))
				return true;
		return false;
	}

	private List<String[]> filas()
	{
		List<String[]> filas = getFuentesContraSusObjetivos();
		List<String[]> validas = new ArrayList<String[]>();
		if (filas != null)
			for (String[] fila : filas)
				if (fila != null && fila.length >= 4)
					validas.add(fila);
		return validas;
	}

	private static AGrafo grafo(INodo nodo)
	{
		return nodo == null ? null : nodo.getGrafo();
	}

	/**
	 * Las clases de nodo que la regla distingue (columna 0 de getNodos()): una fila que nombra una clase no vale
	 * para un grafo de otra clase de la lista que la extiende (una fila de Estado no vale para un EstadoInicial).
	 */
	public List<String[]> getNodos()
	{
		return new ArrayList<String[]>();
	}

	private List<Class<?>> clasesDeNodos()
	{
		if (clasesDeNodos == null)
		{
			List<Class<?>> clases = new ArrayList<Class<?>>();
			for (String[] n : getNodos())
				try
				{
					clases.add(Class.forName(n[0].trim()));
				}
				catch (ClassNotFoundException | LinkageError | RuntimeException e)
				{
				}
			clasesDeNodos = clases;
		}
		return clasesDeNodos;
	}

	private transient List<Class<?>> clasesDeNodos;

	/**
	 * La clase (nombre completo) es la del grafo o una superclase suya sin otra clase de getNodos() en medio, y el
	 * tipo es "-1" o su getTipo().
	 */
	protected boolean coincide(String clase, String tipo, AGrafo grafo)
	{
		if (grafo == null || clase == null)
			return false;
		try
		{
			Class<?> c = Class.forName(clase.trim());
			if (!c.isInstance(grafo))
				return false;
			for (Class<?> k : clasesDeNodos())
				if (k != c && c.isAssignableFrom(k) && k.isInstance(grafo))
					return false;
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			return false;
		}
		if (tipo == null || tipo.trim().isEmpty() || tipo.trim().equals("-1"))
			return true;
		try
		{
			Method getTipo = grafo.getClass().getMethod("getTipo");
			return tipo.trim().equals(String.valueOf(getTipo.invoke(grafo)));
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			return false;
		}
	}

	/** Carpeta de los archivos de reglas, relativa al directorio de trabajo; Regla la redefine. */
	public String getRuta()
	{
		return "complementos/baseDeDatos/reglas";
	}

	public File getArchivo()
	{
		return new File(getRuta(), getClass().getSimpleName() + ".xml");
	}

	/** Las filas del archivo de la regla (vacia si no existe o no se puede leer). */
	public List<String[]> leerElArchivoXML()
	{
		List<String[]> filas = new ArrayList<String[]>();
		File archivo = getArchivo();
		if (!archivo.isFile())
			return filas;
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(archivo);
			NodeList pares = doc.getElementsByTagName("par");
			for (int i = 0; i < pares.getLength(); i++)
			{
				Element par = (Element) pares.item(i);
				filas.add(new String[] { par.getAttribute("fuente"), valor(par, "tipoFuente"), par.getAttribute("objetivo"),
					valor(par, "tipoObjetivo") });
			}
		}
		catch (Exception e)
		{
			System.err.println("No se pudo leer " + archivo + ": " + e);
		}
		return filas;
	}

	private static String valor(Element e, String atributo)
	{
		return e.hasAttribute(atributo) ? e.getAttribute(atributo) : "-1";
	}

	/** Escribe las filas en el archivo de la regla (crea la carpeta si falta). */
	public void crearElArchivoXML(List<String[]> filas)
	{
		File archivo = getArchivo();
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element regla = doc.createElement("regla");
			doc.appendChild(regla);
			if (filas != null)
				for (String[] fila : filas)
				{
					if (fila == null || fila.length < 4)
						continue;
					Element par = doc.createElement("par");
					par.setAttribute("fuente", fila[0]);
					par.setAttribute("tipoFuente", fila[1] == null ? "-1" : fila[1]);
					par.setAttribute("objetivo", fila[2]);
					par.setAttribute("tipoObjetivo", fila[3] == null ? "-1" : fila[3]);
					regla.appendChild(par);
				}
			if (archivo.getParentFile() != null)
				archivo.getParentFile().mkdirs();
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "1");
			t.transform(new DOMSource(doc), new StreamResult(archivo));
		}
		catch (Exception e)
		{
			System.err.println("No se pudo escribir " + archivo + ": " + e);
		}
	}

}
