/*
 * Base for text-line mechanisms whose entries are read from an XML file. A subclass supplies the
 * file name and the strings returned by getInicio and getFin. getMecanismoDeExtension parses the
 * file under getRuta with a SAX handler and returns the handler's entries for one classifier type.
 */
package com.zenvero.logica.core.mecanismosComunes;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.librerias.ManejadorDeEstereotipo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public abstract class MecanismoDeExtensibilidad extends LineaDeTexto implements MecanismoComun{
	static final long serialVersionUID = 1705197205L;
	
	public abstract String getNombreDeArchivo();	
	public abstract String getInicio();	
	public abstract String getFin();	
	
	public MecanismoDeExtensibilidad( String texto, byte ubicacion ){
		super( texto, ubicacion );
	}
	/**
	 * Defaults to true and can be changed only through setConTerminales.
	 */
	boolean conTerminales = true;
	
	public List getMecanismoDeExtension(String tipoDeClasificador){
		// The path is relative, so it resolves against the process's working directory.
		File bd = new File(getRuta(),getNombreDeArchivo());
	   	 	SAXParserFactory factory = SAXParserFactory.newInstance();
	   	 	ManejadorDeEstereotipo manejador=new ManejadorDeEstereotipo();
	    	 try {
	             // No se resuelven entidades ni DTD externos
	             factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	             factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	             factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	             SAXParser saxParser = factory.newSAXParser();
	             saxParser.parse(bd, manejador);
	         } catch (ParserConfigurationException e) {
	             e.printStackTrace();
	         } catch (SAXException e) {
	             e.printStackTrace();
	         } catch (IOException e) {System.out.println("no esta el archivo xml de estereotipos");}
	   	 return manejador.getEsteoripos(tipoDeClasificador);
	}

	public boolean isConTerminales(){
		return conTerminales;
	}
	public String getRuta(){
		return	"complementos/baseDeDatos/mecanismosDeExtensibilidad";
	}
	public void setConTerminales( boolean conTerminales ){
		this.conTerminales = conTerminales;
	}

}
