/*
 * Dialog for editing a use case. It builds tabbed pages chosen by bits of caracteristicasVisibles:
 * 1 General, 0x80 extension points, 0x400 profiles, 0x800 resources, 0x2000 drawing, plus an
 * optional linking page. On extraction it writes the name, ID, description, pre- and
 * postconditions, extension points, drawing data and documentation back into the CasoDeUso.
 * General, drawing and extension data are read only when their bits are set, matching the pages
 * built. The extension point editor is created in the constructor and used both when building
 * pages and when extracting.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.componentes.central.Album;
import com.conectores.IContenedorDeTrazadorRastreador;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.MirableLLamable;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.casoDeUso.FirmaDePuntoDeExtension;
import com.zenvero.logica.core.mecanismosComunes.mecanismoDeExtensibilidad.Estereotipo;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

public class DialogoDeCasoDeUso extends DialogoDeClasificador 
{
    /**
     * Specification fields; they are created only when the use case has a name line, and
     * extraerDatosGenerales reads them back.
     */
    Text campoDeTextoDeID;
    
    Text campoDeTextoDeDescripcion;
    
    Text campoDeTextoDePrecondicion;
    
    Text campoDeTextoDePoscondicion;
    
    Text TPuntoDeExtension;
    
    protected List<FirmaDePuntoDeExtension> puntosDeExtension;
    
    public DialogoDeCasoDeUso(Shell padre, int opciones, 
    Nodo nodo, IPizarra pizarra) 
    {
        super(padre, opciones, nodo, pizarra);
        
        // Created after super returns, so it is not available to anything the superclass
        // constructor runs.
        gc_puntos_de_extension = new GPuntoDeExtension(clasificador, this);
    }
    
    /**
     * Toma los datos generales y los utiliza de acuerdo al clasificador del
     * dialogo
     */
    protected void extraerInformacion() 
    {
        // The bits mirror cargarHojasDelDialogo: 1 for General, 0x2000 for Dibujo, 0x80 for
        // Extensiones; documentation is extracted in every case.
        if ((caracteristicasVisibles & 1) 
        == 1) 
        {
            extraerDatosGenerales();
        }
        
        if ((caracteristicasVisibles & 0x2000) 
        == 0x2000) 
        {
            extraerDatosDeDibujo(clasificador);
        }
        
        if ((caracteristicasVisibles & 0x80) 
        == 0x80) 
        {
            extraerPuntosDeExtension();
        }
        
        extraerDocumentacion();
        clasificador.setCreado(true);
    } // extraerInformacion
    
    /**
     * Toma los datos de los puntos de extensión y los utiliza de acuerdo al
     * clasificador del dialogo. Se supone que se llama a este método cuando
     * en el dialogo se encuentra cargado un clasificador.
     */
    protected void extraerPuntosDeExtension() 
    {
        // The use case's list is replaced wholesale by new signatures built from each editor
        // entry's getPuntoDeExtension value, so an empty editor leaves it with an empty list.
        List nuevosPuntosDeExtension = new ArrayList();
        
        for (int i = 0; i < gc_puntos_de_extension.parametrosComodin.size(); i++) 
        {
            nuevosPuntosDeExtension.add(new FirmaDePuntoDeExtension(((FirmaDePuntoDeExtension) gc_puntos_de_extension.parametrosComodin.get(i)).getPuntoDeExtension()));
        }
        
        ((CasoDeUso) clasificador).setPuntosDeExtension(nuevosPuntosDeExtension);
        
    } // extraerPuntosDeExtension
    
    /**
     * Toma los datos generales y los utiliza de acuerdo al clasificador del
     * dialogo
     */
    protected void extraerDatosGenerales() 
    {
        // Any non-empty text is accepted, even spaces only. The simple name keeps it untrimmed
        // while the name line gets it trimmed, so "  Login " puts "Login" on the line. An empty
        // field falls back to the Nombre label and leaves the name line's text unchanged.
        if (TNombreDelTipo.getText().length() > 0) 
        {
            clasificador.setNombreSimple(TNombreDelTipo.getText());
            clasificador.getNombreEnLineaDeTexto().setTexto(TNombreDelTipo.
                    getText().trim());
        } 
        else 
        {
            clasificador.setNombreSimple(getEtiqueta("Nombre"));
        }
        
        ((CasoDeUso) clasificador).
        setID(campoDeTextoDeID.getText());
        
        ((CasoDeUso) clasificador).
        setDescripcion(campoDeTextoDeDescripcion.getText());
        
        ((CasoDeUso) clasificador).
        setPrecondicion(campoDeTextoDePrecondicion.getText());
        
        ((CasoDeUso) clasificador).
        setPoscondicion(campoDeTextoDePoscondicion.getText());
        
        // The specification fields set above are assumed to exist, meaning the use case had a name
        // line when the page was built; the abstract check box may be absent and is read only if
        // present.
        if (BAbstractoDeClasificador != null) 
        {
            clasificador.setAbstracto(BAbstractoDeClasificador. getSelection());
        }
        
        // The dialog's alignment is applied to the name line in both branches, including the
        // fallback name.
        clasificador.getNombreEnLineaDeTexto().setAlineacion(alineacion);
        
    } // extraerDatosGenerales
    
    private Text ponerCampo(Composite CEspecificacion, String etiqueta, String id) 
    {
        // Adds a label and a text field as one row of the two-column grid; the id argument is the
        // field's initial text, and the field is returned so it can be read later.
        UI.ui.crearLabel(CEspecificacion, getEtiqueta(etiqueta));
        Text campoDeTexto = UI.ui.crearTexto(CEspecificacion, id, 0x800004| Dialogo.OPCION);
        campoDeTexto.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        return campoDeTexto;
    }
    
    /**
     * Llena el grupo general del dialogo de caso de uso
     *
     * @param padre Composite
     * @param tipoDeNombre int
     */
    protected void llenarDialogoGeneral(Composite padre, int tipoDeNombre) 
    {
        Composite CCaso = UI.ui.crearSeccion(padre, 
        getEtiqueta("Caso"), 1, true)[1];
        
        llenarDialogoDeNombre(CCaso, clasificador.isCreado(), 
        clasificador.isEnrutadoElNombre(), 
        clasificador.getEstereotipoValorRotulado(), new Estereotipo(null,(byte) 0));
        
        // The specification fields sit in an expandable section whose client uses a two-column
        // grid, with the label on the left and the field on the right.
        ExpandableComposite xce = UI.ui.crearExpandibleComposite(CCaso, getEtiqueta("Especificacion"), 2,
        true);
        xce.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        
        Composite CEspecificacion = UI.ui.crearComposite(xce,0x800000);
        xce.setClient(CEspecificacion);
        CEspecificacion.setLayout(new GridLayout(2, false));
        CEspecificacion.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        // nombre is inherited; the specification fields are built only when the use case has a
        // name line.
        nombre = clasificador.getNombreEnLineaDeTexto();
        
        if (nombre != null) 
        {
            campoDeTextoDeID = 
            ponerCampo(CEspecificacion, "Id", ((CasoDeUso) clasificador).getID());
            
            campoDeTextoDeDescripcion = 
            ponerCampo(CEspecificacion, "Descripcion", 
            ((CasoDeUso) clasificador).getDescripcion());
            
            campoDeTextoDePrecondicion = 
            ponerCampo(CEspecificacion, "Precondicion", 
            ((CasoDeUso) clasificador).getPrecondicion());
            
            campoDeTextoDePoscondicion = 
            ponerCampo(CEspecificacion, "Poscondicion", 
            ((CasoDeUso) clasificador).getPoscondicion());
            
        }
        
        ponerCopyright(CCaso, clasificador.getEstereotipoValorRotulado(), true);
        
        ponerEtiquetaDeMensaje(padre);
    }
    
    protected void cargarHojasDelDialogo() 
    {
        Composite hojaGeneral;
        Composite hojaDeAtributos;
        Composite hojaDePerfiles;
        Composite hojaDeRecursos;
        Composite hojaDeLLamablesYVisores;
        Composite hojaDeDibujo;
        
        // testigo counts the pages built plus the drawing flag and decides whether the linking
        // page appears.
        int testigo = 0;
        
        if ((caracteristicasVisibles & 1) 
        == 1) 
        {
            hojaGeneral = UI.ui.crearComposite(hojasDelDialgo, 0);
            llenarDialogoGeneral(hojaGeneral, DialogoDeClasificador.CON_TEXTO);
            llenarItem(hojaGeneral, getEtiqueta("General"), 
            MarcoDeTrabajoUML.albumDeUML.getImagen(
            "AIA_GaleriaGrafica_UML/tabs/general.png"));
            testigo++;
        }
        
        if ((caracteristicasVisibles & 0x80) ==
        0x80) 
        {
            hojaDeAtributos = UI.ui.crearComposite(hojasDelDialgo, 0);
            llenarDialogoDePuntosDeExtension(hojaDeAtributos);
            llenarItem(hojaDeAtributos, getEtiqueta("Extensiones"), 
            MarcoDeTrabajoUML.albumDeUML.getImagen(
            "AIA_GaleriaGrafica_UML/tabs/puntosDeExtension.png"));
            testigo++;
        }
        
        if ((caracteristicasVisibles & 0x400) ==
        0x400) 
        {
            hojaDePerfiles = UI.ui.crearComposite(hojasDelDialgo, 0);
            llenarDialogoDePerfiles(hojaDePerfiles, "Perfil sobre UML", 
            sacarElNombreDelTipoQueDialoga(), clasificador);
            llenarItem(hojaDePerfiles, getEtiqueta("Perfiles"), Album.rastrearImagen(
            "AIA_GaleriaGrafica_GUI/comandos/perfiles.png"));
            testigo++;
        }
        
        if ((caracteristicasVisibles & 0x800) ==
        0x800) 
        {
            hojaDeRecursos = UI.ui.crearComposite(hojasDelDialgo, 0);
            llenarDialogoDeRecursos(hojaDeRecursos, sacarElNombreDelTipoQueDialoga());
            llenarItem(hojaDeRecursos, getEtiqueta("Recursos"), 
            albumDeGUI.getImagen(
            "AIA_GaleriaGrafica_GUI/recursos/recursos.png"));
            testigo++;
        }
        
        // The drawing page is counted here even though it is built after the linking page.
        testigo += (caracteristicasVisibles & 0x2000)
        == 0x2000 ? 1 : 0;
        
        // The Enlazable page is added only for use cases that implement
        // IContenedorDeTrazadorRastreador and only when the count is not exactly 1. With only
        // General set, testigo is 1 and the page is skipped; with General and Dibujo it is 2 and
        // the page is added, placed before Dibujo.
        if (clasificador instanceof IContenedorDeTrazadorRastreador && testigo != 1) 
        {
            hojaDeLLamablesYVisores = UI.ui.crearComposite(hojasDelDialgo, 0);
            llenarDialogoDeLLamablesYVisores(hojaDeLLamablesYVisores);
            llenarItem(hojaDeLLamablesYVisores, getEtiqueta("Enlazable"), 
            Album.rastrearImagen("AIA_GaleriaGrafica_GUI/comandos/enlazable.png"));
        }
        
        if ((caracteristicasVisibles & 0x2000) ==
        0x2000) 
        {
            hojaDeDibujo = UI.ui.crearComposite(hojasDelDialgo, 0);
            llenarDialogoDeDibujo(hojaDeDibujo, clasificador);
            llenarItem(hojaDeDibujo, getEtiqueta("Dibujo"), 
            MarcoDeTrabajoUML.albumDeUML.getImagen(
            "AIA_GaleriaGrafica_UML/tabs/dibujo.png"));
        }
        
    } // cargarHojasDelDialogo
    
    /**
     * Retorna el mensaje que pide el nombre del caso de uso.
     *
     * @return String
     */
    protected String getMensajeDelTipo() 
    {
        return getEtiqueta("Introduzca_nombre_del_caso_de_uso");
    }
    
    protected Table llenarDialogoDeLLamablesYVisores(Composite padre) 
    {
        // Delegates to a new MirableLLamable built for this board, this use case and this dialog,
        // and returns the table it produces.
        return new MirableLLamable(pizarra, clasificador, this).llenarDialogoDeLLamablesYVisores(padre, 1);
    }
}
