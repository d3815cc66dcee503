/*
 * Builds a ready-made group of UML elements on the current board and hands them over as one unit.
 * Subclasses fill in construirClasificador, construirNotas and construirRelaciones;
 * construirPatron runs them in that order, refreshing the board between steps so later steps read
 * current positions and sizes. The protected helpers create classifiers, attributes, operations,
 * notes, links and relations; each one records what it creates in the shared nodos and arcos
 * lists, which are finally passed to the board. Selector combos list every Clase and Interface in
 * all open frameworks; picking one stores its node in the combo, and the creation helpers then
 * reuse that node instead of building a new one.
 */
package com.zenvero.logica.componentes.patrones;

import com.apariencia.LandF;
import com.componentes.Punto;
import com.componentes.central.Album;
import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.logica.corazon.trazo.Arco;
import com.fGrafico.logica.corazon.trazo.terminal.TerminalEnCirculo;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.fGrafico.logica.patrones.puente.ARecta;
import com.fGrafico.logica.patrones.puente.RectaSegmentada;
import com.fGrafico.logica.patrones.puente.RectaSimpleCiclica;
import com.gui.MarcoDeTrabajo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.uml.IExtension;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.gui.presentacion.marcoGrafico.MarcoGrafico;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Relacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.RelacionClienteProveedor;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeARelacion;
import com.zenvero.logica.core.bloquesDeConstruccion.diagramas.DiagramaDeClases;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.fabricas.FabricaDeSistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Atributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeAtributo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.componentes.VerificadorDeOperacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Extension;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clasificador.Implementacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeClase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.fabricas.FabricaDeInterface;

import fGrafico.IAnidador;
import fGrafico.IModificadorDeTexto;
import fGrafico.INodo;
import fGrafico.IVerificadorDeSintaxis;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Base for pattern builders: keeps the target board, the created nodes and arcs, and the layout
 * helpers that subclasses call while building.
 */
public abstract class Patron implements IConstructor1, IDesplegador1{
	/**
	 * Board of the framework given to the constructor; most new nodes and arcs go onto it.
	 */
	protected Pizarra pizarra;

    /**
     * Side flags that can be combined with |, for example ABAJO | IZQUIERDA = 10. UBICACION is a
     * mask that tests only the IZQUIERDA bit, so any value without that bit counts as the right
     * side.
     */
    public static final int
    DEREHCA = 1,
    IZQUIERDA = 2,
    ARRIBA = 4,
    ABAJO = 8,
    UBICACION = 2;

	
	/**
	 * Every node and arc this pattern creates, including those kept off the board when the diagram
	 * is not a class diagram; construirPatron passes both lists to the board.
	 */
	protected List<Nodo> nodos;
	protected List<Arco> arcos;
	
	/**
	 * X_PARA_NOTA is the gap between a classifier and its note, used both sideways and below.
	 */
	public static final int
        X_PARA_NOTA = 20,
        Y_PARA_NOTA = 20;


    /**
     * Public, static and not final, so a change here affects every pattern and the static
     * organizarComoJerarquia.
     */
    public static int 
        ESPACIO_X_DE_JERARQUIA = 10,
        ESPACIO_Y_DE_JERARQUIA = 40;

	protected int
    	ESPACIO_Y_DE_ASOCIACION = 40,
    	ESPACIO_X_DE_ASOCIACION = 40,
    	DELTA = 10;


	/**
	 * Only index 0 is read, for header texts and getClave.
	 */
	protected ResourceBundle [] idioma_ModeloCasos;
	protected Album album;
	protected String RUTA_BASE_Patrones;
	
	public MarcoDeTrabajo mt;
	

    public Paca1 [] pacas;



	/**
	 * Resolves the board once from the framework's graphic frame, so the framework must already
	 * have one.
	 */
	public Patron(MarcoDeTrabajo mt, ResourceBundle [] idioma_ModeloCasos, Album album,String RUTA_BASE_Patrones) {
		this.idioma_ModeloCasos = idioma_ModeloCasos;
		this.album = album;
		this.RUTA_BASE_Patrones = RUTA_BASE_Patrones;
		this.mt = mt;
        this.pizarra = mt.getMarcoGrafico().getPizarra();
		
		nodos = new ArrayList<Nodo>();
		arcos = new ArrayList<Arco>();
		
	}
	

	/**
	 * Gives a member's signature line its syntax checker and, only while the global iconizable
	 * flag is set, a modifier that draws the visibility icon from rutaDeVisivilidad. The
	 * modifier's flag argument is false only when the owner is a Sistema. When the flag is off the
	 * line gets a null modifier.
	 */
	private LineaDeTexto definirLineaDeTexto(String rutaDeVisivilidad, IVerificadorDeSintaxis verificador, AClasificador clasificador)
	{
		LineaDeTexto lt = null;
		IModificadorDeTexto mt = null;
		
		if(AClasificador.isCaracteristicaIconizable())
		{
			mt = new ModificadorConImagenYColor(rutaDeVisivilidad, album, !(clasificador instanceof Sistema),MarcoDeTrabajoUML.portaColoreador);				
		}
		lt = new LineaDeTexto("", null, (byte) 6,  mt  );
		lt.setVerificador(verificador);

		return lt;
	}
	

	
	/**
	 * Adds the routed name of every node whose graph is exactly Clase or Interface (subclasses do
	 * not match), then descends into the board of any nesting graph. A name found on several
	 * boards is added once per occurrence.
	 */
	private void cargarLosTiposDisponiblesRecursivamente(Pizarra pizarra, final Combo combo)
	{
		List<Nodo> nodos = pizarra.getNodos();
		for(int j=0;j<nodos.size();j++)
		{
			AGrafo grafo = nodos.get(j).getGrafo();
			
			if(grafo.getClass() == Clase.class || grafo.getClass() == Interface.class)
				combo.add(((AClasificador)grafo).getNombreEnrutado());

			if(grafo instanceof IAnidador )
			{
				cargarLosTiposDisponiblesRecursivamente(((Pizarra)( (IAnidador) grafo).getContenedor().getPizarra()) ,combo);		
			}
		}	
		
	}

	/**
	 * Walks every open framework, not only this one, so types from other diagrams can be chosen.
	 */
	private void cargarTiposDisponibles(final Combo combo)
	{
		
		for(MarcoDeTrabajo mt_i: MarcoDeTrabajo.getListaMarcoDeTrabajos())
		{
			Pizarra pizarra = mt_i.getMarcoGrafico().getPizarra();
			
			cargarLosTiposDisponiblesRecursivamente(pizarra,combo);
		}
	}
	
	/**
	 * Ties the combo's data to the selected type: default data holds the chosen node and the key
	 * "pizarra" holds the board it lives on. Both are null whenever the text does not name an
	 * existing type.
	 */
	private void crearElEscuchaDelTipoConElQueSeCrearaUnElemento(final Combo combo)
	{
		combo.addSelectionListener(new SelectionAdapter() 
		{

			// Depth-first search for a Clase or Interface whose routed name equals the combo text;
			// descends into the container board of any classifier and stops at the first match.
			private boolean cargarRecursivamenteElElementoEscogido(Pizarra pizarra, SelectionEvent e)
			{
				List<Nodo> nodos = pizarra.getNodos();
				for(int j=0;j<nodos.size();j++)
				{
					AGrafo grafo = nodos.get(j).getGrafo();
					
					if(grafo instanceof AClasificador)
					{
						if( ((AClasificador)grafo).getNombreEnrutado().equals(combo.getText()) && (grafo.getClass() == Clase.class || grafo.getClass() == Interface.class))
						{
							combo.setData( nodos.get(j) );
							combo.setData("pizarra",pizarra);
							return true;
						}
						if(cargarRecursivamenteElElementoEscogido(((AClasificador)grafo).getContenedor().getPizarra(),e))
							return true;
					}
				}
				return false;
			}
		
			public void widgetSelected(SelectionEvent e) 
			{
				// Clearing first means a failed search leaves no stale node from an earlier
				// choice.
				combo.setData(null);
				combo.setData("pizarra", null);
				
				//El nombre por defecto del rol siempre estara en la posicion 0
				if( combo.getSelectionIndex() > 0 )
				{
					Pizarra pizarra;
                    for(MarcoDeTrabajo mt_i: MarcoDeTrabajo.getListaMarcoDeTrabajos())
					{
						pizarra = mt_i.getMarcoGrafico().getPizarra();
						
						if(cargarRecursivamenteElElementoEscogido(pizarra,e))
							return;
							
					}
				}
			}
		
		
		});
		
		// Any edit of the text, typed or set, clears the stored node, so a name that is typed by
		// hand leads to a new classifier rather than a reused one.
		combo.addModifyListener(new ModifyListener()
		{

			@Override
			public void modifyText(ModifyEvent e) 
			{
				combo.setData(null);
				combo.setData("pizarra",null);
			}
			
		});	
	}

	private void cargarElComboConLasTiposDisponibles(Combo combo)
	{
		cargarTiposDisponibles(combo);
		crearElEscuchaDelTipoConElQueSeCrearaUnElemento(combo);

	}



	/**
	 * Public static main(String[] args) returning void, with its signature hidden on the diagram.
	 */
	protected Operacion crearMain(Clase clase, StringBuffer codigo)
	{
		Operacion main = crearOperacionParaLaClaseDada(clase,"+","main", new String [][]{ {"args","String[]"}} ,"void",true,false,codigo);
		main.getFirma().setVisible(false);
		return main;
	}
	
	/**
	 * Adds a label and a combo: the first entry is the role's default name, followed by all
	 * available types. The text is set to that default, so by default nothing is stored in the
	 * combo data.
	 */
	protected Combo diligenciarRolyComboConClases(Composite plantilla, String etiqueta, String nombre)
	{
		new Label(plantilla,SWT.NONE).setText(etiqueta);

		Combo combo =new Combo(plantilla,SWT.FLAT);
		combo.add(nombre);
		
		cargarElComboConLasTiposDisponibles(combo);
		
		combo.setText(nombre);
		
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		combo.setLayoutData(data);
		
		return combo;
	}
	
    protected Nodo crearSistemaUbicandolo(Combo combo, boolean isAbstracta, int px, int py)
    {
        return crearClasificadorUbicandolo(new FabricaDeSistema(pizarra),combo,isAbstracta,px,py);
    }

    protected Nodo crearClaseUbicandola(Combo combo,boolean isAbstracta, int px, int py)
    {
        return crearClasificadorUbicandolo(new FabricaDeClase(pizarra),combo,isAbstracta,px,py);
    }

    protected Nodo crearInterfaceUbicandola(Combo combo,boolean isAbstracta, int px, int py)
    {
        return crearClasificadorUbicandolo(new FabricaDeInterface(pizarra),combo,isAbstracta,px,py);
    }


    /**
     * Returns the node stored in the combo when the user picked an existing type; in that case the
     * freshly created node is dropped without being added anywhere. Otherwise the new node joins
     * the board and nodos, takes the combo text without its package prefix as its simple name,
     * gets the board's package path, and is placed at (px, py).
     */
    private Nodo crearClasificadorUbicandolo(FabricaDeAArtefacto f,Combo combo,boolean isAbstracta,int px, int py)
    {
        Nodo nodo = (Nodo) f.crear();

        if( combo.getData() != null)
        {
            Nodo nodoExistente = (Nodo)combo.getData();
            return nodoExistente;
        }

        // By this point the combo data is null, because a stored node returns earlier.
        if( combo.getData("pizarra") == pizarra )
        {
            pizarra.borrarNodo((Nodo)combo.getData());
        }

        // Added before naming and placing, so the board already lists the node while it is being
        // set up.
        pizarra.getNodos().add(nodo);
        nodos.add(nodo);

        String nombre =  combo.getText();
        // Keeps only the part after the last dot: "modelo.Cliente" becomes "Cliente".
        if( nombre.contains(".") )
        {
            nombre = nombre.substring(nombre.lastIndexOf(".")+1);
        }

        AClasificador clasificador =((AClasificador) nodo.getGrafo());
        clasificador.setNombreSimple(nombre);

        if(combo.getData() == null)
        {
            clasificador.setPaquete(pizarra.getRutaDelPaquete());
        }
        else
        {
            clasificador.setPaquete( ( (Pizarra)combo.getData("pizarra") ).getRutaDelPaquete() );
        }

        // The flag is OR-ed in, so a classifier that is already abstract stays abstract even when
        // isAbstracta is false.
        clasificador.setAbstracto( clasificador.isAbstracto() || isAbstracta);
        clasificador.setCreado(true);
        // Turns the global flag on, so signature lines built afterwards get visibility icons.
        AClasificador.setCaracteristicaIconizable(true);
        ubicarElGrafoDado(clasificador, px, py);
        return nodo;
    }

   

	
	
    protected Nodo crearSistemaUbicandolo(Paca1 paca, boolean isAbstracta, int px, int py)
    {
        return crearClasificadorUbicandolo(new FabricaDeSistema(pizarra),paca,isAbstracta,px,py);
    }

    protected Nodo crearClaseUbicandola(Paca1 paca,boolean isAbstracta, int px, int py)
    {
        return crearClasificadorUbicandolo(new FabricaDeClase(pizarra),paca,isAbstracta,px,py);
    }

    protected Nodo crearInterfaceUbicandola(Paca1 paca,boolean isAbstracta, int px, int py)
    {
        return crearClasificadorUbicandolo(new FabricaDeInterface(pizarra),paca,isAbstracta,px,py);
    }


    /**
     * Same flow as the combo version, driven by paca: its combo is optional and its text supplies
     * the name. When paca.combo is null the node is never reused and no package is assigned; with
     * a null board the node is not added to any list. The name is also written into the
     * classifier's name text line so the drawing shows it.
     */
    protected Nodo crearClasificadorUbicandolo(FabricaDeAArtefacto f,Paca1 paca,boolean isAbstracta,int px, int py)
    {

        Nodo nodo = (Nodo) f.crear();

        if( paca.combo != null && paca.combo.getData() != null)
        {
            Nodo nodoExistente = (Nodo)paca.combo.getData();
            return nodoExistente;
        }


        if( paca.combo != null && paca.combo.getData("pizarra") == pizarra )
        {
            pizarra.borrarNodo((Nodo)paca.combo.getData());
        }



        if(pizarra != null)
        {
            pizarra.getNodos().add(nodo);
            nodos.add(nodo);
        }

        String nombre =  paca.getTexto();
        if( nombre.contains(".") )
        {
            nombre = nombre.substring(nombre.lastIndexOf(".")+1);
        }

        AClasificador clasificador =((AClasificador) nodo.getGrafo());
        clasificador.setNombreSimple(nombre);
        clasificador.getNombreEnLineaDeTexto().setTexto(nombre);


        if(paca.combo != null)
        {
            if(paca.combo.getData() == null)
            {
                clasificador.setPaquete(pizarra.getRutaDelPaquete());
            }
            else
            {
                clasificador.setPaquete( ( (Pizarra)paca.combo.getData("pizarra") ).getRutaDelPaquete() );
            }
        }

        clasificador.setAbstracto( clasificador.isAbstracto() || isAbstracta);
        clasificador.setCreado(true);
        AClasificador.setCaracteristicaIconizable(true);
        ubicarElGrafoDado(clasificador, px, py);

        return nodo;
    }
    
    /**
     * Maps "-" to private, "#" to protected and "+" to public; any other value, "~" included,
     * gives "package". The result names the icon file under RUTA_BASE_Patrones.
     */
    protected String obtenerTextoDeVisibilidad(String visibilidad)
    {
		String textoVisibilidad = "package";
		if(visibilidad.equals("-"))
		{
			textoVisibilidad = "private";
		}
		if(visibilidad.equals("#"))
		{
			textoVisibilidad = "protected";
		}
		if(visibilidad.equals("+"))
		{
			textoVisibilidad = "public";
		}
		return textoVisibilidad;
    }

    protected void ubicarElGrafoDado(AGrafo grafo, int px, int py)
    {
        grafo.setPosicionX(px);
        grafo.setPosicionY(py);
    }



	/**
	 * Shorthand for the full overload with an empty initial value.
	 */
	protected void crearAtributoParaLaClaseDada(Clase clase,String visibilidad,String nombre,String tipo,
			boolean alcance,boolean visible)
	{
		crearAtributoParaLaClaseDada(clase,visibilidad,nombre,tipo,"",alcance,visible);
	}

	/**
	 * All fields are set before the signature is built, because firmar builds the signature from
	 * them; the attribute is then shown or hidden and appended to the class structure.
	 */
	protected void crearAtributoParaLaClaseDada(Clase clase,String visibilidad,String nombre,String tipo,String valor,
			boolean alcance,boolean visible)
	{
		Atributo atributo = new Atributo(clase);
		
		atributo.setVisibilidad(visibilidad);
		atributo.setNombre(nombre);
		atributo.setAlcanceDeClasificador(alcance);
		atributo.setTipo(tipo);
		atributo.setValor(valor);

		
		IVerificadorDeSintaxis verificador = new VerificadorDeAtributo(atributo);

		atributo.setFirma(definirLineaDeTexto(RUTA_BASE_Patrones+obtenerTextoDeVisibilidad( visibilidad )+".png", verificador, clase));
					
		atributo.firmar();

		atributo.getFirma().setVisible(visible);
		 
		clase.getEstructura().add(atributo);
		
	}
	
	/**
	 * Reads datos in order as visibility, name, type, value and properties; missing items default
	 * to "-", "", "int", "", "". For example, datos {"+", "x"} yields a public attribute x of type
	 * int. With a null clase the attribute is built and returned but attached to nothing.
	 */
	protected Atributo crearAtributoParaLaClaseDada(AClasificador clase, Punto offset, boolean visible, boolean alcance,String ...datos )
	{

		Atributo atributo = new Atributo(clase);

		atributo.setVisibilidad(datos.length > 0 ?  datos[0] : "-");
		atributo.setNombre(datos.length>1 ? datos[1] : "");
		atributo.setAlcanceDeClasificador(alcance);
		atributo.setTipo(datos.length>2 ? datos[2] : "int");
		atributo.setValor(datos.length>3 ? datos[3] : "");
		atributo.setPropiedades(datos.length>4 ? datos[4] : "");


		IVerificadorDeSintaxis verificador = new VerificadorDeAtributo(atributo);

		atributo.setFirma(
		definirLineaDeTexto(RUTA_BASE_Patrones+obtenerTextoDeVisibilidad( datos.length > 0 ? datos[0] : "-" )+".png", verificador, clase));
					
		atributo.firmar();
				
		if(offset != null)
		    atributo.getFirmaComoCadena().setOffset(offset);

		atributo.getFirma().setVisible(visible);
		
		if(clase != null)
		    clase.getEstructura().add(atributo);
		
		return atributo;
	}

    /**
     * These overloads differ only in whether parameters and properties are supplied; missing ones
     * are passed as null parameters and empty properties.
     */
    protected Operacion crearOperacionParaLaClaseDada(AClasificador clase,
                                                      String visibilidad,String nombre,String retorno,
                                                      boolean alcance, boolean abstracta, StringBuffer codigo)
	{
		return crearOperacionParaElClasificadorDado(clase, visibilidad,nombre, null, retorno, alcance, abstracta,codigo,"");
	}

	protected Operacion crearOperacionParaLaClaseDada(AClasificador clase,
                                                      String visibilidad,String nombre,String retorno,
                                                      boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades)
	{
		return crearOperacionParaElClasificadorDado(clase, visibilidad,nombre, null, retorno, alcance, abstracta,codigo,propiedades);
	}
	

	protected Operacion crearOperacionParaLaClaseDada(AClasificador clase,
                                                      String visibilidad,String nombre,String [][] parametros,String retorno,
                                                      boolean alcance, boolean abstracta, StringBuffer codigo)
	{
		return crearOperacionParaElClasificadorDado(clase, visibilidad, nombre, parametros, retorno, alcance, abstracta,codigo,"");
	}

    protected Operacion crearOperacionParaLaClaseDada(AClasificador clase,
                                                      String visibilidad,String nombre,String [][] parametros,String retorno,
                                                      boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades)
	{
		return crearOperacionParaElClasificadorDado(clase, visibilidad, nombre, parametros, retorno, alcance, abstracta,codigo,propiedades);
	}

	protected Operacion crearOperacionParaLaInterfaceDada(AClasificador interface_,
					String visibilidad,String nombre,String retorno,
					boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades)
	{
		return crearOperacionParaElClasificadorDado(interface_, visibilidad,nombre, null, retorno, alcance, abstracta,codigo,propiedades);
	}

    protected Operacion crearOperacionParaLaInterfaceDada(AClasificador interface_, String visibilidad, String nombre, String[][] parametros, String retorno, boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades)
    {
        return crearOperacionParaElClasificadorDado(interface_, visibilidad, nombre, parametros, retorno, alcance, abstracta,codigo,propiedades);
    }


    /**
     * Builds an operation owned by no classifier, for callers that attach it themselves.
     */
    protected Operacion crearOperacion(String visibilidad,String nombre,String[][] parametros,String retorno,
                               boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades)
    {
        return crearOperacionParaElClasificadorDado(null, visibilidad, nombre, parametros, retorno, alcance, abstracta,codigo,propiedades);
    }


	/**
	 * Each row of parametros is {name, type}; a null array leaves the parameters unset, and a null
	 * codigo leaves the code unset. The signature is built last, after every field, and the
	 * operation is added to the classifier's behaviour only when clase is not null.
	 */
	protected Operacion crearOperacionParaElClasificadorDado(AClasificador clase, String visibilidad,String nombre,String [][] parametros,String retorno,
					boolean alcance, boolean abstracta, StringBuffer codigo, String propiedades)
	{
		Operacion operacion = new Operacion(clase);
		
		operacion.setVisibilidad(visibilidad);
		operacion.setNombre(nombre);

		if(parametros != null)
		{
			List<Parametro> pars = new ArrayList<Parametro>();
			for(int i=0;i<parametros.length;i++)
			{
				pars.add(crearParametro(parametros[i][0],parametros[i][1]));
			}
			operacion.setParametros(pars);
		}
	
		operacion.setRetorno(retorno);
		operacion.setAlcanceDeClasificador(alcance);
		operacion.setAbstracta(abstracta);
	
		if(codigo != null)
			operacion.setCodigo(codigo);		
		
		operacion.setPropiedades(propiedades);
		
		IVerificadorDeSintaxis verificador = new VerificadorDeOperacion(operacion);
		operacion.setFirma(definirLineaDeTexto(RUTA_BASE_Patrones+obtenerTextoDeVisibilidad( visibilidad )+".png", verificador, clase));
		operacion.firmar();
		
		if(clase != null)
			clase.getComportamiento().add(operacion);	
		
		return operacion;
	}
	
	/**
	 * Sets name and type before firmar, which builds the parameter's signature from them.
	 */
	protected Parametro crearParametro(String nombre,String tipo)
	{
		Parametro parametro = new Parametro();
		parametro.setNombre(nombre);
		parametro.setTipo(tipo);
		parametro.firmar();
		
		return parametro;
	}
	
	/**
	 * True only when this framework's graphic frame is a class diagram; the creators below put
	 * nodes and arcs on the board only in that case.
	 */
	protected boolean esValidoElDiagrama()
	{
		MarcoGrafico mg = mt.getMarcoGrafico();
		return mg instanceof DiagramaDeClases;
	}


    /**
     * Same as crearNota, plus placement at (px, py).
     */
    protected Nodo crearNotaUbicandola(StringBuffer codigo, int px, int py)
    {
        boolean val = esValidoElDiagrama();
        FabricaDeNota f = new FabricaDeNota(pizarra);
        Nodo nodo = (Nodo)f.crear();
        Nota nota = (Nota)nodo.getGrafo();
        nota.setCreado(true);
        nota.setCodigo(codigo);
        if(val)
            pizarra.getNodos().add(nodo);
        nodos.add(nodo);
        ubicarElGrafoDado(nota,px,py);
        return nodo;
    }
    
	/**
	 * On a diagram that is not a class diagram the note is still created and kept in nodos, but it
	 * is not put on the board.
	 */
	protected Nodo crearNota(StringBuffer codigo)
	{
		boolean val = esValidoElDiagrama();
		FabricaDeNota f = new FabricaDeNota(pizarra);
		Nodo nodo = (Nodo)f.crear();
		Nota nota = (Nota)nodo.getGrafo();
		nota.setCreado(true);
		nota.setCodigo(codigo);

        if(val)
		    pizarra.getNodos().add(nodo);
		
		nodos.add(nodo);
		
		return nodo;
	}


    /**
     * Links an operation to a note. The operation is set before the source is bound, because
     * atarNodoFuente adds the circle terminal only to links that already point to an operation. A
     * null tipoDeRecta uses the factory's default line. Offsets depend on the start side: with the
     * IZQUIERDA bit the start offset is (0,0) and the end offset is (5,0); otherwise the start
     * sits at the source's width and the end at half the target's height.
     */
    protected Arco crearEnlace(Operacion operacion, Nodo nodoFuente, Nodo nodoObjetivo, int ubicacionInicial, int ubicacionFinal,String tipoDeRecta)
    {
        boolean val = esValidoElDiagrama();
        FabricaDeEnlace fe = null;
        if(tipoDeRecta != null)
        {
            fe = new FabricaDeEnlace(tipoDeRecta,true,false);
        }
        else
        {
            fe = new FabricaDeEnlace(true,false);
        }

        Enlace enlace = (Enlace) fe.crear();
        enlace.setCreado(true);

        enlace.setOperacionAlaQueApunta(operacion);
        operacion.setEnlace(enlace);
        
        atarNodoFuente(enlace,nodoFuente,ubicacionInicial);
        atarNodoObjetivo(enlace,nodoObjetivo,ubicacionFinal);

        if( ( ubicacionInicial & UBICACION) == IZQUIERDA )
        {
            enlace.getImplementadorDeRecta().setOffsetPuntoInicial(new Punto(0,0));
            enlace.getImplementadorDeRecta().setOffsetPuntoFinal(new Punto(5,0));
        }
        else
        {
            enlace.getImplementadorDeRecta().setOffsetPuntoInicial(new Punto(nodoFuente.getGrafo().getAncho(),0));
            enlace.getImplementadorDeRecta().setOffsetPuntoFinal(new Punto(0, nodoObjetivo.getGrafo().getAlto() / 2));
        }

        // A segmented line computes its segments from the start and end points, so this must run
        // after both ends are bound and the offsets set.
        if(enlace.getImplementadorDeRecta() instanceof RectaSegmentada)
        {
            ( (RectaSegmentada)enlace.getImplementadorDeRecta() ).inicializarCalculosConLosPuntosInicialYFinal();
        }


        if(val)
            pizarra.getArcos().add(enlace);
        
        arcos.add(enlace);
        return enlace;
    }

    /**
     * The note's top sits DY above the link's start point, and its right edge sits X_PARA_NOTA to
     * the left of the classifier. The board is refreshed first, before the start point and the
     * widths are read.
     */
    private void ubicarNotaAIzquierda(AGrafo clase, Arco arco, AGrafo nota, int DY)
    {
        pizarra.actualizarEnBuffer();
        nota.setPosicionY( arco.getPuntoInicial().y - DY );
        nota.setPosicionX( clase.getPosicionX() - nota.getAncho() - X_PARA_NOTA );
    }

    private void ubicarNotaADerecha(AGrafo clase, Arco arco, AGrafo nota, int DY)
    {
        pizarra.actualizarEnBuffer();
        nota.setPosicionY( arco.getPuntoInicial().y - DY );
        nota.setPosicionX( clase.getPosicionX() + clase.getAncho() + X_PARA_NOTA );
    }

    /**
     * Puts the note X_PARA_NOTA below the classifier, left-aligned with it.
     */
    private void ubicarNota_AbajoIzquierda_A_Derecha(AGrafo clase, Arco arco, AGrafo nota)
    {
        pizarra.actualizarEnBuffer();
        nota.setPosicionY(clase.getPosicionY() + clase.getAlto() + X_PARA_NOTA);
        nota.setPosicionX( clase.getPosicionX());
    }

    /**
     * Below the classifier, with the note's right edge DX right of the classifier's left edge: for
     * x = 100, a note width of 80 and DX = 10, the note's x is 30.
     */
    private void ubicarNota_AbajoIzquierda_A_Izquierda(AGrafo clase, Arco arco, AGrafo nota, int DX)
    {
        pizarra.actualizarEnBuffer();
        nota.setPosicionY( clase.getPosicionY() + clase.getAlto() + X_PARA_NOTA );
        nota.setPosicionX( clase.getPosicionX() - nota.getAncho()  + DX);
    }

    /**
     * Below the classifier, starting DX left of its right edge.
     */
    private void ubicarNota_AbajoDerecha_A_Derecha(AGrafo clase, Arco arco, AGrafo nota, int DX)
    {
        pizarra.actualizarEnBuffer();
        nota.setPosicionY( clase.getPosicionY() + clase.getAlto() + X_PARA_NOTA );
        nota.setPosicionX( clase.getPosicionX() + clase.getAncho()  - DX);
    }

    /**
     * Below the classifier, with the note's right edge aligned to the classifier's right edge.
     */
    private void ubicarNota_AbajoDerecha_A_Izquierda(AGrafo clase, Arco arco, AGrafo nota)
    {
        pizarra.actualizarEnBuffer();
        nota.setPosicionY( clase.getPosicionY() + clase.getAlto() + X_PARA_NOTA );
        nota.setPosicionX( clase.getPosicionX() + clase.getAncho() - nota.getAncho());
    }



    /**
     * Creates the link from the lower left corner of the graph node, places the note to the left,
     * then makes the link horizontal by copying the start y to the end point.
     */
    protected void crearEnlaceConNotaAIzquierda(Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota)
    {
        int DY = 10;
        // ABAJO | IZQUIERDA = 10 starts the link at the left-hand bottom corner; ARRIBA | DEREHCA
        // = 5 places its end at the target's upper right.
        Arco arco = crearEnlace(operacion, nodoDeGrafo, nodoDeNota, ABAJO | IZQUIERDA, ARRIBA | DEREHCA, null);
        ubicarNotaAIzquierda(nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(), DY);
        arco.getPuntoFinal().y = arco.getPuntoInicial().y;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = nodoDeGrafo.getGrafo().getAncho();
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = DY;
    }

    protected void crearEnlaceConNotaADerecha(Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota)
    {
        int DY = 10;
        Arco arco = crearEnlace(operacion, nodoDeGrafo, nodoDeNota, ABAJO | DEREHCA, ARRIBA | IZQUIERDA, null);
        ubicarNotaADerecha(nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(), DY);
        arco.getPuntoFinal().y = arco.getPuntoInicial().y;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = DY;
    }


    /**
     * The link leaves the upper left of the node and drops straight to a note placed below;
     * setting the end x to the start x makes it vertical. DX >> 1 = 5 puts the end 5 pixels into
     * the note.
     */
    protected void crearEnlaceConNota_AbajoAIzquierda_A_Derecha(Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota)
    {
        int DX = 10;
        Arco arco = crearEnlace(operacion, nodoDeGrafo, nodoDeNota, ARRIBA | IZQUIERDA, ABAJO | IZQUIERDA, null);
        ubicarNota_AbajoIzquierda_A_Derecha(nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo());
        arco.getPuntoFinal().x = arco.getPuntoInicial().x;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = DX >> 1 ;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
    }

    /**
     * The end offset is the note's width minus 5, which puts the link near the note's right edge;
     * the note itself sticks out to the left by its width minus DX.
     */
    protected void crearEnlaceConNota_AbajoAIzquierda_A_Izquierda(Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota)
    {
        int DX = 10;
        Arco arco = crearEnlace(operacion, nodoDeGrafo, nodoDeNota, ARRIBA | IZQUIERDA, ABAJO | DEREHCA, null);
        ubicarNota_AbajoIzquierda_A_Izquierda(nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(), DX);
        arco.getPuntoFinal().x = arco.getPuntoInicial().x;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = nodoDeNota.getGrafo().getAncho() - (DX >> 1) ;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
    }


    /**
     * Same as the left variants, starting at the upper right; the end offset is (DX >> 1) - 1 = 4.
     */
    protected void crearEnlaceConNota_AbajoADerecha_A_Derecha(Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota)
    {
        int DX = 10;
        Arco arco = crearEnlace(operacion, nodoDeGrafo, nodoDeNota, ARRIBA | DEREHCA, ABAJO | IZQUIERDA, null);
        ubicarNota_AbajoDerecha_A_Derecha(nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo(),DX);
        arco.getPuntoFinal().x = arco.getPuntoInicial().x;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = (DX >> 1) - 1 ;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
    }

    /**
     * The end offset is the note's width minus 6, near the note's right edge, which lines up with
     * the classifier's right edge.
     */
    protected void crearEnlaceConNota_AbajoADerecha_A_Izquierda(Nodo nodoDeGrafo, Operacion operacion, Nodo nodoDeNota)
    {
        int DX = 10;
        Arco arco = crearEnlace(operacion, nodoDeGrafo, nodoDeNota, ARRIBA | DEREHCA, ABAJO | IZQUIERDA, null);
        ubicarNota_AbajoDerecha_A_Izquierda(nodoDeGrafo.getGrafo(), arco, nodoDeNota.getGrafo());
        arco.getPuntoFinal().x = arco.getPuntoInicial().x;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().x = nodoDeNota.getGrafo().getAncho() - (DX >> 1) - 1;
        arco.getImplementadorDeRecta().getOffsetPuntoFinal().y = 0;
    }


	/**
	 * With the IZQUIERDA bit the point is 1 pixel inside the left edge, otherwise 1 pixel inside
	 * the right edge. For a node at x = 50 with width 100, ABAJO | IZQUIERDA = 10 gives 10 & 2 =
	 * 2, so x = 51.
	 */
	private int getXinicial(INodo nodo, int ubicacion)
	{
		if( ( ubicacion & UBICACION) ==  IZQUIERDA)
		{
			return ((AGrafo)nodo.getGrafo()).getPosicionX() + 1;
		}
		else
		{
			return ( ( (AGrafo)nodo.getGrafo() ).getPosicionX() + ((AGrafo)nodo.getGrafo()).getAncho() ) - 1 ;
		} 		
	}
	
	/**
	 * With the ARRIBA bit the point is 1 pixel below the top, otherwise 1 pixel above the bottom.
	 * For y = 20 and height 60, location 10 has no ARRIBA bit, so y = 79.
	 */
	private int getYinicial(INodo nodo, int ubicacion)
	{
		if( ( ubicacion & ARRIBA) ==  ARRIBA)
		{	
			return (  ( (AGrafo)nodo.getGrafo() ).getPosicionY() + 1);
		}
		else
		{
			return ( (AGrafo)nodo.getGrafo() ).getPosicionY() + ((AGrafo)nodo.getGrafo()).getAlto() - 1; 
		} 		
	}	
	
	/**
	 * Binds the source everywhere the arc keeps it: the rule adapter, the line's start point
	 * computed from the side flags, the arc, the node's list of bound arcs, and the line
	 * implementer. The arc's rule must be an AdaptadorAtable or the cast fails.
	 */
	protected void atarNodoFuente(Arco arco, Nodo nodoFuente, int ubicacion)
	{	
		((AdaptadorAtable)arco.getRegla()).setNodoFuente(nodoFuente);
		
		arco.getImplementadorDeRecta().getPuntoInicial().x = this.getXinicial(nodoFuente, ubicacion);
		arco.getImplementadorDeRecta().getPuntoInicial().y = this.getYinicial(nodoFuente, ubicacion);
		
		
		arco.setNodoFuente(nodoFuente);
		nodoFuente.atar(arco);
		
		arco.getImplementadorDeRecta().setNodoFuente(nodoFuente);

		// A link pointing to an operation and leaving a Clase or Interface gets a circle of size 5
		// at its start.
		if( (nodoFuente.getGrafo() instanceof Clase || nodoFuente.getGrafo() instanceof Interface) && arco instanceof Enlace)
		{
			if(((Enlace) arco).getOperacionAlaQueApunta() != null)
				((Enlace) arco).setTerminalInicial(new TerminalEnCirculo(false, 5) );
		}
	}
	
	/**
	 * Binds the target without touching the end point; used when the end point comes from joining
	 * lines.
	 */
	protected void atarNodoObjetivo(Arco arco, INodo nodoObjetivo)
	{
		((AdaptadorAtable)arco.getRegla()).setNodoObjetivo(nodoObjetivo);

		arco.setNodoObjetivo(nodoObjetivo);
		nodoObjetivo.atar(arco);
		
		arco.getImplementadorDeRecta().setNodoObjetivo(nodoObjetivo);	
	}	

	/**
	 * Same binding as the source side, with the end point taken from the side flags.
	 */
	protected void atarNodoObjetivo(Arco arco, INodo nodoObjetivo, int ubicacion)
	{
		((AdaptadorAtable)arco.getRegla()).setNodoObjetivo(nodoObjetivo);

		arco.getImplementadorDeRecta().getPuntoFinal().x = this.getXinicial(nodoObjetivo, ubicacion);
		arco.getImplementadorDeRecta().getPuntoFinal().y = this.getYinicial(nodoObjetivo, ubicacion);
		
		arco.setNodoObjetivo(nodoObjetivo);
		nodoObjetivo.atar(arco);
		
		arco.getImplementadorDeRecta().setNodoObjetivo(nodoObjetivo);	
	}	
	
	
	/**
	 * "~" maps to the package icon, unlike obtenerTextoDeVisibilidad; any other symbol keeps the
	 * initial path. The modifier's flag argument is always true here.
	 */
	protected IModificadorDeTexto definirModificador(String visivilidad, Album album, String RUTA_BASE_Patrones)
	{
		String rutaDeVisivilidad = "";
		switch (visivilidad) 
		{
		case "+":
			rutaDeVisivilidad =RUTA_BASE_Patrones+"public.png";
			break;
		case "#":
			rutaDeVisivilidad =RUTA_BASE_Patrones+"protected.png";
			break;
		case "-":
			rutaDeVisivilidad =RUTA_BASE_Patrones+"private.png";
			break;			
		case "~":
			rutaDeVisivilidad =RUTA_BASE_Patrones+"package.png";
			break;			
		default:
			break;
		}			
		
		IModificadorDeTexto mt = new ModificadorConImagenYColor(rutaDeVisivilidad, album, true,MarcoDeTrabajoUML.portaColoreador);
		return  mt;		
	}
	

	/**
	 * A relation from a node to itself gets a cyclic line with free movement. That replacement
	 * must happen before binding, because binding writes points into the current line implementer.
	 * A non-null atr becomes the supplier role, so the factory must then build a
	 * RelacionClienteProveedor or the cast fails. Generalizations and realizations also record an
	 * extension or an implementation on the source model.
	 */
	protected Arco crearRelacion(FabricaDeARelacion f, Nodo nodoFuente, Nodo nodoObjetivo, Atributo atr, Punto offsetInicial, Punto offsetFinal, int ubicacionInicial, int ubicacionFinal)
	{
		boolean val = esValidoElDiagrama();
		Relacion relacion = (Relacion)f.crear();
		relacion.setCreado(true);

		if( nodoFuente == nodoObjetivo )
        {
            /* Relacion reflexiva: se dibuja con una recta ciclica */
            ARecta implementadorDeRecta = new RectaSimpleCiclica(relacion);
            implementadorDeRecta.setMovimientoLibre(true);
            relacion.setImplemetadorDeRecta(implementadorDeRecta);
        }
		
		atarNodoFuente(relacion,nodoFuente, ubicacionInicial);
		atarNodoObjetivo(relacion,nodoObjetivo, ubicacionFinal);

		relacion.getImplementadorDeRecta().setOffsetPuntoInicial(offsetInicial);
		relacion.getImplementadorDeRecta().setOffsetPuntoFinal(offsetFinal);

        if(relacion.getImplementadorDeRecta() instanceof  RectaSegmentada)
        {
            ((RectaSegmentada)relacion.getImplementadorDeRecta()).hallaPuntosDeLosSegmentos();
        }

		if(atr != null)
			((RelacionClienteProveedor)relacion).setRolDelProveedor(atr);
		
		if(relacion instanceof Generalizacion)
		{
			ponerExtension(relacion);
		}
		else if(relacion instanceof Realizacion)
		{
			ponerImplementacion(relacion);
		}


        if(val)
		    pizarra.getArcos().add(relacion);
		arcos.add(relacion);
		
		return relacion;
	}

	

	/**
	 * Creates a relation that joins an existing segmented relation; the join returns the target
	 * node, which is then bound without location flags. Unlike crearRelacion, the result always
	 * goes onto the board, and rolProveedor only renames the existing supplier role.
	 */
	protected void unirRelaciones(Arco relacionExistente, FabricaDeARelacion f, Nodo nodoFuente, String rolProveedor, Punto offsetInicial,int ubicacionInicial)
	{
		Relacion relacion = (Relacion)f.crear();
		relacion.setCreado(true);

		atarNodoFuente(relacion,nodoFuente, ubicacionInicial);
		
		INodo nodoObjetivo = relacion.unirRectasSegementadas(relacionExistente, null);

		atarNodoObjetivo(relacion, nodoObjetivo);

        relacion.getImplementadorDeRecta().setOffsetPuntoInicial(offsetInicial);
 		
 		if(rolProveedor != null)
 		    ( (RelacionClienteProveedor)relacion ).getRolDelProveedor().setNombre(rolProveedor);
		
		if(relacion instanceof Generalizacion)
		{
			ponerExtension(relacion);
		}
		else if(relacion instanceof Realizacion)
		{
			ponerImplementacion(relacion);
		}
		
		pizarra.getArcos().add(relacion);		
		arcos.add(relacion);
	}	
	
	
	/**
	 * Reads the first graph component of each end. An extension is recorded only when both ends
	 * are classes or both are interfaces; a missing list is created first.
	 */
	private void ponerExtension(Relacion relacion )
	{
		AClasificador fuente  = (AClasificador) relacion.getNodoFuente().getComponentesAGrafo().get(0);
		AClasificador objetivo  = (AClasificador) relacion.getNodoObjetivo().getComponentesAGrafo().get(0);
		if(fuente instanceof Clase && objetivo instanceof Clase)
		{
			List<IExtension> extensiones = fuente.getExtensiones() != null ? fuente.getExtensiones() : new ArrayList<IExtension>(); 
			extensiones.add(new Extension(objetivo));
			fuente.setExtensiones( extensiones );
		}
		else if(fuente instanceof Interface && objetivo instanceof Interface)
		{
			List<IExtension> extensiones = fuente.getExtensiones() != null ? fuente.getExtensiones() : new ArrayList<IExtension>(); 
			extensiones.add(new Extension(objetivo));
			fuente.setExtensiones( extensiones );		
		}
	}

	/**
	 * Records an implementation only when a Clase points to an Interface; other pairs are left
	 * unchanged.
	 */
	private void ponerImplementacion(Relacion relacion )
	{
		AClasificador fuente  = (AClasificador) relacion.getNodoFuente().getComponentesAGrafo().get(0);
		AClasificador objetivo  = (AClasificador) relacion.getNodoObjetivo().getComponentesAGrafo().get(0);
		if(fuente instanceof  Clase && objetivo instanceof Interface)
		{
			( (Clase) fuente).ponerImplementacion(new Implementacion(objetivo));
		}			
	}
	
	
	/**
	 * Returns the largest horizontal center among the graphs; an empty array gives -1.
	 */
	private int hallarCentroDeAlineadoX( AGrafo[] grafos )
	{
		int centro = -1;
	    for(AGrafo g_i :  grafos)
	    {
	        int c = g_i.getPosicionX() + (g_i.getAncho() >> 1);
	        if( c > centro)
	        {
	            centro = c;
	        }
	    }
	    return centro;
	}
	
	private static int hallarCentroDeAlineadoY( AGrafo[] grafos )
	{
		int centro = -1;
	    for(AGrafo g_i :  grafos)
	    {
	        int c = g_i.getPosicionY() + (g_i.getAlto() >> 1);
	        if( c > centro)
	        {
	            centro = c;
	        }
	    }
	    return centro;
	}	

	
	/**
	 * Moves each graph so its horizontal center equals centro: with centro 100, x = 40 and width
	 * 60, the center is 70, so x becomes 70. When espacio_y > 0, each graph after the first is
	 * stacked espacio_y below the previous one, in array order.
	 */
	private static void alinearCentrosEnX(AGrafo[] grafos, int espacio_y, int centro)
	{
		for(int i=0;i<grafos.length;i++)
		{
			AGrafo g_i = grafos[i];
			
	        int c = g_i.getPosicionX() + (g_i.getAncho() >> 1);
			
			g_i.setPosicionX(  g_i.getPosicionX() + (centro - c));
			
			if(i>0 && espacio_y  > 0)
			{
				g_i.setPosicionY( grafos[i-1].getPosicionY() + grafos[i-1].getAlto() + espacio_y);
			}
		}
	}	

	/**
	 * Vertical counterpart: centers are aligned on y, and with espacio_x > 0 the graphs are laid
	 * out left to right with that gap.
	 */
	private static void alinearCentrosEnY(AGrafo[] grafos, int espacio_x,int centro )
	{
		for(int i=0;i<grafos.length;i++)
		{
			AGrafo g_i = grafos[i];
			
	        int c = g_i.getPosicionY() + (g_i.getAlto() >> 1);
			
			g_i.setPosicionY(  g_i.getPosicionY() + (centro - c) ) ;
			
			if(i>0 && espacio_x > 0)
			{
				g_i.setPosicionX( grafos[i-1].getPosicionX() + grafos[i-1].getAncho() + espacio_x);
			}
		}
	}		
	
	protected void alinearGrafosAlMayorCentroEnX(AGrafo[] grafos, int espacio_y)
	{		
		alinearCentrosEnX(grafos, espacio_y ,hallarCentroDeAlineadoX(grafos));
	}
	
	public static void alinearGrafosAlMayorCentroEnY(AGrafo[] grafos, int espacio_x)
	{
		alinearCentrosEnY(grafos, espacio_x, hallarCentroDeAlineadoY(grafos));
	}
		
	/**
	 * Puts every graph on the largest y. The array must not be empty, because grafos[0] is read
	 * first.
	 */
	public static void alinearGrafosAlMayorY(AGrafo[] grafos)
	{
		alinearEnY(grafos, hallarMayorY(grafos));
	}
	
	private static void alinearEnY(AGrafo[] grafos, int max_y)	
	{
		for(AGrafo g_i :  grafos)
	    {
			g_i.setPosicionY(max_y);
	    }		
	}
	
	private static int hallarMayorY(AGrafo[] grafos)
	{
		int max_y = grafos[0].getPosicionY();
		for(int i=1;i<grafos.length;i++)
		{
			if(grafos[i].getPosicionY() > max_y)
			{
				max_y = grafos[i].getPosicionY();
			}
		}
		return max_y;
	}

	
	
	/**
	 * Puts every graph on the smallest x; the array must not be empty either.
	 */
	protected void alinearGrafosAlMenorX(AGrafo[] grafos)
	{	
		alinearEnX(grafos, hallarMenorX(grafos));
	}
	
	private void alinearEnX(AGrafo[] grafos, int min_x)	
	{
		for(AGrafo g_i :  grafos)
	    {
			g_i.setPosicionX(min_x);
	    }		
	}
	
	private int hallarMenorX(AGrafo[] grafos)
	{
		int min_x = grafos[0].getPosicionX();
		for(int i=1;i<grafos.length;i++)
		{
			if(grafos[i].getPosicionX() < min_x)
			{
				min_x = grafos[i].getPosicionX();
			}
		}
		return min_x;
	}		

	/**
	 * Places the children in one row ESPACIO_Y_DE_JERARQUIA below the parent, split around the
	 * parent's center: the first half grows leftwards and the rest rightwards. With an odd count,
	 * the middle child is centered under the parent and the others start ESPACIO_X_DE_JERARQUIA
	 * from its edges. Example: parent at x 100, width 80, y 0, height 50, and three children of
	 * width 30: row y = 90, the middle child at x 125, the first at x 85 and the last at x 165.
	 */
	public static void organizarComoJerarquia(AGrafo padre, AGrafo[] hijos)
	{
		boolean impar = (hijos.length %2) == 1;
		
		int posX = padre.getPosicionX();
		int posY =padre.getPosicionY() + padre.getAlto()  + ESPACIO_Y_DE_JERARQUIA;
		int ancho = padre.getAncho();
		int centro = ancho >> 1 ;
		int posXIzq = posX + centro - (ESPACIO_X_DE_JERARQUIA << 1);
		int posXDer = posX + centro  + (ESPACIO_X_DE_JERARQUIA << 1);	
		AGrafo g_central = null;
		if(impar)
		{
			g_central = hijos[hijos.length >> 1];
			int g_centro = g_central.getAncho() >> 1;
			g_central.setPosicionX( posX + (centro - g_centro) );
			g_central.setPosicionY(posY);

			posXIzq = g_central.getPosicionX() - ESPACIO_X_DE_JERARQUIA ;
			posXDer = g_central.getPosicionX() + g_central.getAncho() + ESPACIO_X_DE_JERARQUIA;

		}
		
		boolean izd_der = true;
		for(int i=0;i<hijos.length;i++)
		{
			// With an odd count the middle index also tests false here, but it is skipped below
			// because it is already placed.
			izd_der = i < (hijos.length / 2);
			if(g_central != hijos[i])
			{
				if(izd_der)
				{
					posXIzq = posXIzq - hijos[i].getAncho();
					hijos[i].setPosicionX( posXIzq);
					posXIzq =  posXIzq - ESPACIO_X_DE_JERARQUIA ;
				}
				else
				{
					hijos[i].setPosicionX( posXDer);
					posXDer += hijos[i].getAncho() + ESPACIO_X_DE_JERARQUIA;
				}
				hijos[i].setPosicionY(posY);
			}			
		}		
	}

    /**
     * Lays out the header row of the two-column form: roles on the left, available classes on the
     * right, both bold on a light grey background. Subclasses add their rows below it.
     */
    @Override
    public void desplegarPatron(Composite plantilla) {
        GridLayout gridLayout = new GridLayout(2,false);
        plantilla.setLayout(gridLayout);

        final Color gris = new Color(null,250,250,250);

        Label LRoles = new Label(plantilla,SWT.NONE);
        LRoles.setText(idioma_ModeloCasos[0].getString("Roles"));
        LRoles.setLayoutData(new GridData(SWT.FILL,SWT.FILL,false,false,1,1));

        LRoles.setBackground(gris);
        LRoles.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);
        LRoles.setAlignment(SWT.CENTER);

        Label LClases = new Label(plantilla,SWT.FLAT);
        LClases.setText(idioma_ModeloCasos[0].getString("ClasesDisponibles"));
        LClases.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false,1,1));

        LClases.setBackground(gris);
        LClases.setForeground(LandF.SWT_COLOR_DE_FUENTE_DE_FORMA);
        LClases.setAlignment(SWT.CENTER);

        FontData[] fD = LRoles.getFont().getFontData();
        fD[0].setStyle(SWT.BOLD);
        final Font fontBold = new Font(null, fD[0]);
        LRoles.setFont(fontBold);
        LClases.setFont(fontBold);
        // The SWT font and color made here are freed when the form is disposed.
        plantilla.addDisposeListener(new DisposeListener()
        {
            @Override
            public void widgetDisposed(DisposeEvent e)
            {
                fontBold.dispose();
                gris.dispose();
            }
        });
    }

    /**
     * The order matters: classifiers first, then alignment, then notes and relations, which read
     * classifier positions and sizes; the refreshes between steps update the board before those
     * reads. Finally, all created nodes and arcs are handed to the board. The return value is
     * always null.
     */
    @Override
    public Object [] construirPatron() {
        construirClasificador();


        pizarra.actualizarEnBuffer();

        alinear();
        construirNotas();

        pizarra.actualizarEnBuffer();
        construirRelaciones();

        pizarra.actualizarEnBuffer();

        pizarra.carguePatronesYLibretos(nodos, arcos);

        return null;
    }

    /**
     * Looks up a text in the first bundle; ResourceBundle throws MissingResourceException for an
     * unknown key.
     */
    public String getClave(String clave)
    {
        return idioma_ModeloCasos[0].getString(clave);
    }

    protected abstract void construirClasificador();

    /**
     * Optional hook, run after classifiers exist and before notes; does nothing by default.
     */
    protected void alinear() {

    }

    protected abstract void construirNotas();
    protected abstract void construirRelaciones();

}
