/*
 * Builds and runs the timing page of the dialog passed in at construction: a framed form with a
 * button and a table whose last three columns show state, time and event. Each row is backed by an
 * EstadoTemporizado held in estadosTemporizados. llenarGrupoDeEstadosDeTemporizacion must run
 * first, because it creates the table, copies the timer's existing states into the list and
 * renders them. Pressing the button calls sacarEstados, which reads the Operacion objects stored
 * in the owning dialog's operation table and rebuilds both the list and the table from them with
 * default values. Clicking a cell opens an inline text editor that changes only the text shown in
 * that cell.
 */
package com.zenvero.presentacion.dialogos.elementos.comportamiento.interaccion;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.presentacion.marcoGrafico.dialogos.Parametro;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.FirmaDeDivision;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes.FirmaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.componentes.FirmaDeActividad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Temporizador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.componentes.temporizador.EstadoTemporizado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.casoDeUso.FirmaDePuntoDeExtension;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Caracteristica;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.DialogoDeClasificador;

import fGrafico.IAlcanzable;
import fGrafico.IFirmable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;

public class GTemporizacion extends GCaracteristica 
{
    /**
     * Timer whose states seed the list; it may be null, and then cargarCaracteristicas adds
     * nothing.
     */
    Temporizador temporizador;
    /**
     * Raw list of EstadoTemporizado objects in table-row order;
     * cargarLaCaracteristicaDeTemporizacion replaces it wholesale, so an older reference stops
     * tracking the table.
     */
    List estadosTemporizados;
    
    public GTemporizacion(Temporizador t, DialogoDeTemporizador dial) 
    {
        this.temporizador = t;
        estadosTemporizados = new ArrayList();
        // dialClas is inherited; the dialog kept here is later cast both to DialogoDeTemporizador
        // and to DialogoDeClasificador.
        dialClas = dial;
    }
    
    public void sacarEstados() 
    {
        List copia = new ArrayList();
        // Collects, in row order, the Operacion stored as data on every row of the owning dialog's
        // feature table, reached through its go field; data of any other type fails the cast.
        for (int i = 0; i < ((DialogoDeClasificador) dialClas).go.tablaDeCaracterictica.getItemCount(); i++) 
        {
            Operacion operacion = 
            (Operacion) ((DialogoDeClasificador) dialClas).go.tablaDeCaracterictica.getItem(i).
            getData();
            copia.add(operacion);
        }
        cargarLaCaracteristicaDeTemporizacion(copia);
    }
    
    protected int[] getOpcionesDeComando() 
    {
        // A fresh array is built on each call, so a caller that changes it cannot affect later
        // calls.
        int[] opciones = new int[3];
        opciones[0] = 2;
        opciones[1] = 8;
        opciones[2] = 16;
        return opciones;
    }
    
    /**
     * Llena el grupo correspondiente a los estados de temporización.
     *
     * @param padre Composite
     * @param clasificador AClasificador
     * @param titulo String
     */
    public void llenarGrupoDeEstadosDeTemporizacion(Composite padre, 
    AClasificador clasificador, String titulo) 
    {
        Form FComportamiento = UI.ui.crearFormaEncuadrada(padre, titulo);
        Button cargadorDeEstados = UI.ui.crearBoton(FComportamiento.getBody(), 
        getEtiqueta("CargarEstados"), SWT.PUSH);
        // The button rebuilds the rows from the owning dialog's operations; the table it clears is
        // created further down in this same method, before the user can click.
        cargadorDeEstados.addSelectionListener(new SelectionAdapter() 
        {
            public void widgetSelected(SelectionEvent evento) 
            {
                sacarEstados();
            }
        });
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
        gd.heightHint = 22;
        cargadorDeEstados.setLayoutData(gd);
        // Inherited option loading runs before any row is added, and crearComandos is called for
        // each row as it is added.
        cargarOpcionesDeComnado();
        ((DialogoDeTemporizador) dialClas).tablaDeTemporizacion = this.tablaDeCaracterictica = crearTablaDeEventos(FComportamiento.getBody());
        // Order matters: the timer's states are first copied into estadosTemporizados and then
        // rendered into the newly created, empty table.
        cargarCaracteristicas();
        cargarLaCaracteristicaComandable(estadosTemporizados, tablaDeCaracterictica);
        FMensaje = ponerMensaje(padre, getMensaje());
    }
    
    private Table crearTablaDeEventos(Composite grupo) 
    {
        final Table tabla = UI.ui.crearTabla(grupo, 0x214 | Dialogo.OPCION);
        tabla.setLinesVisible(true);
        TableLayout layout = new TableLayout();
        
        // Three unlabeled narrow columns come first (weight 1, at least 24 pixels each), so the
        // labeled columns sit at indices 3, 4 and 5, which are the indices every row writes its
        // texts into.
        for (int i = 0; i < 3; i++) 
        {
            new TableColumn(tabla, SWT.NULL);
            layout.addColumnData(new ColumnWeightData(1, 24, true));
        }
        
        tabla.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        tabla.setHeaderVisible(true);
        
        // Estado and Evento get weight 30 each and Tiempo gets 25; together with the three
        // weight-1 columns, the total weight is 88.
        new TableColumn(tabla, SWT.NULL).setText(getEtiqueta("Estado"));
        layout.addColumnData(new ColumnWeightData(30, 40, true));
        
        new TableColumn(tabla, SWT.NULL).setText(getEtiqueta("Tiempo"));
        layout.addColumnData(new ColumnWeightData(25, 30, true));

        new TableColumn(tabla, SWT.NULL).setText(getEtiqueta("Evento"));
        layout.addColumnData(new ColumnWeightData(30, 40, true));
        
        // The layout is set after all column data has been added, so each column matches its entry
        // in order.
        tabla.setLayout(layout);
        crearEditorDeTabla(tabla);
        
        return tabla;
    }
    
    private void crearEditorDeTabla(final Table tablaDeTemporizacion) 
    {
        // One editor serves the whole table; each qualifying click attaches a new Text control to
        // it.
        final TableEditor editor = new TableEditor(tablaDeTemporizacion);
        // The editor must have the same size as the cell.
        editor.horizontalAlignment = SWT.LEFT;
        editor.grabHorizontal = true;
        
        tablaDeTemporizacion.addListener(SWT.MouseDown, new Listener() 
        {
            public void handleEvent(Event e) 
            {
                // Identify the selected row
                Rectangle area = tablaDeTemporizacion.getClientArea();
                
                Point coordenada = new Point(e.x, e.y);
                // Scanning starts at the first visible row, because rows above it are scrolled out
                // and cannot be under the pointer.
                int i = tablaDeTemporizacion.getTopIndex();
                while (i < tablaDeTemporizacion.getItemCount()) 
                {
                    boolean visible = false;
                    TableItem item = tablaDeTemporizacion.getItem(i);
                    // Column 0 never opens an editor because the scan starts at index 1.
                    for(int j = 1; j < tablaDeTemporizacion.getColumnCount(); j++) 
                    {
                        Rectangle limites = item.getBounds(j);
                        if (limites.contains(coordenada)) 
                        {
                            // item is the clicked table item,
                            // j is the column of the clicked cell.
                            final TableItem item1 = item;
                            final int j1 = j;
                            
                            final Text text = new Text(tablaDeTemporizacion, SWT.NONE);
                            Listener textListener = new Listener() 
                            {
                                public void handleEvent(final Event e) 
                                {
                                    switch (e.type) 
                                    {
                                        // Losing focus writes the typed text into the cell and
                                        // disposes the editor; the EstadoTemporizado stored as the
                                        // row's data is not touched here.
                                        case SWT.FocusOut:
                                            item1.setText(j1, text.getText());
                                            text.dispose();
                                            break;
                                        // Return commits and then falls into the Escape case,
                                        // while Escape alone discards the text; in both cases doit
                                        // is cleared so the key does not also perform its normal
                                        // traversal.
                                        case SWT.Traverse:
                                            switch (e.detail) 
                                            {
                                                case SWT.TRAVERSE_RETURN:
                                                    item1.setText(j1, text.getText());
                                                    //sin break: tras guardar el texto también se cierra el editor
                                                case SWT.TRAVERSE_ESCAPE:
                                                    text.dispose();
                                                    e.doit = false;
                                            }
                                            
                                            break;
                                    }
                                }
                            }; // end listener
                            
                            text.addListener(SWT.FocusOut, textListener);
                            text.addListener(SWT.Traverse, textListener);
                            // The editor is placed over the clicked cell before the text is
                            // filled, selected and focused, so typing replaces the old value.
                            editor.setEditor(text, item, j);
                            text.setText(item.getText(j));
                            text.selectAll();
                            text.setFocus();
                            // Returning at once means a single click opens at most one editor.
                            return;
                        }
                        
                        // if not in this item, determine if any part is visible
                        if (!visible && limites.intersects(area)) 
                        {
                            visible = true;
                        }
                    }
                    
                    // If no cell of a row meets the client area, every later row is off-screen
                    // too, so the scan stops; a click below the last row ends when i reaches the
                    // item count.
                    if (!visible) 
                    {
                        return;
                    }
                    
                    i++;
                }
            }
        });
    }
    
    public void inicializarInterface() 
    {
        // no hacer nada.
    }
    
    /**
     * No arma ningún objeto; siempre retorna null.
     *
     * @param isDeExistencia boolean
     * @return Object
     */
    public Object armar(boolean isDeExistencia) 
    {
        return null;
    } // armar
    
    /**
     * No recarga nada.
     *
     * @param caracteristica Object
     */
    public void recargar(Object caracteristica) 
    {
        // no hacer nada
    } // recargar
    
    /**
     * Crea un estado temporizado por cada operación dada y los carga en la
     * tabla, reemplazando los anteriores.
     */
    public void cargarLaCaracteristicaDeTemporizacion(List caracteristicas) 
    {
        
        // Existing rows are removed and a new list is created, so previous states, including those
        // copied from the timer, are dropped rather than merged.
        borrarItems(tablaDeCaracterictica);
        estadosTemporizados = new ArrayList();
        for (int i = 0; i < caracteristicas.size(); i++) 
        {
            // Every new state gets the same defaults: a label line built from the Estado etiqueta,
            // the event text evento and a time of 1.0. Two operations therefore give two rows
            // carrying these values.
            final String evento = "evento";
            IFirmable caracteristica = (IFirmable) caracteristicas.get(i);
            LineaDeTexto estado = new LineaDeTexto(getEtiqueta("Estado"), (byte) 6);
            // Each element must be an Operacion; the cast fails for anything else.
            caracteristica = new EstadoTemporizado((Operacion) caracteristica, 
            estado, evento, Double.valueOf(1.0));
            // Each state is signed before it is listed, the same firmar step used in
            // agregarCaracteristicaComandable.
            caracteristica.firmar();
            estadosTemporizados.add(caracteristica);
        }
        // Rendering happens in one pass after the list is complete, appending to the table that
        // was just emptied.
        cargarLaCaracteristicaComandable(estadosTemporizados, tablaDeCaracterictica);
    }
    
    public TableItem agregarCaracteristicaComandable(IFirmable caracteristica, 
    List caracteristicas, Table tabla, int indice) 
    {
        
        // With a null list, the state is only rendered and not recorded; otherwise an index above
        // -1 inserts at that position, and -1 or lower appends.
        if (caracteristicas != null) 
        {
            if (indice > -1) 
            {
                caracteristicas.add(indice, caracteristica);
            } 
            else 
            {
                caracteristicas.add(caracteristica);
            }
            caracteristica.firmar();
        }
        
        if (caracteristica == null) 
        {
            return null;
        }
        
        // The table row follows the same index rule, so list order and row order stay aligned when
        // both get the same indice.
        TableItem item = indice > -1 ? 
        new TableItem(tabla, SWT.NULL, indice) : 
        new TableItem(tabla, SWT.NULL);
        item.setData(caracteristica);
        // Texts go to columns 3 to 5 because the first three columns are unlabeled; these casts
        // assume an EstadoTemporizado.
        item.setText(3, ((EstadoTemporizado) caracteristica).toString());
        item.setText(4, ((EstadoTemporizado) caracteristica).getTiempo().getTexto());
        item.setText(5, ((EstadoTemporizado) caracteristica).getEvento().getTexto());
        
        crearComandos(caracteristicas, tabla, item);
        
        // Font properties are applied unless the item is one of the listed signature or text
        // types, and in that case it must also be an IAlcanzable for the cast.
        if (!(caracteristica instanceof Parametro) && !(caracteristica instanceof LineaDeTexto)
        && !(caracteristica instanceof FirmaDeActividad)
        && !(caracteristica instanceof FirmaDeTransicion)
        && !(caracteristica instanceof FirmaDePuntoDeExtension)
        && !(caracteristica instanceof FirmaDeDivision)) 
        {
            darPropiedadesDeLaFuente(item, tabla, (IAlcanzable) caracteristica);
        }
        
        return item;
    } /// agregarCaracteristicaComandable
    
    public void cargarLaCaracteristicaComandable(List caracteristicas, Table tabla) 
    {
        
        // Appends one row per element without clearing, so calling it on a filled table duplicates
        // rows; both callers here pass a new table or one just passed to borrarItems.
        for (int i = 0; i < caracteristicas.size(); i++) 
        {
            TableItem item = new TableItem(tabla, SWT.NULL);
            EstadoTemporizado caracteristica = 
            (EstadoTemporizado) caracteristicas.get(i);
            
            item.setData(caracteristica);
            
            item.setText(3, caracteristica.toString());
            item.setText(4, caracteristica.getTiempo().getTexto());
            item.setText(5, caracteristica.getEvento().getTexto());
            
            crearComandos(caracteristicas, tabla, item);
            
            // Only states that are also a Caracteristica get font properties.
            if (caracteristica instanceof Caracteristica) 
            {
                darPropiedadesDeLaFuente(item, tabla, caracteristica);
            }
        }
        
    }
    
    /**
     * Agrega copias de los estados temporizados del temporizador a la lista
     * de estados temporizados.
     */
    public void cargarCaracteristicas() 
    {
        if (temporizador == null) 
        {
            return;
        }
        
        
        // Each copy is appended, so calling this twice adds the timer's states twice.
        for (EstadoTemporizado estado :(List<EstadoTemporizado>) 
        temporizador.getEstadosTemporizados()) 
        {
            EstadoTemporizado copia = 
            (EstadoTemporizado) estado.getCopia();
            estadosTemporizados.add(copia);
        }
    }
    
    /**
     * No realiza ninguna verificación.
     *
     * @param caracteristicas List
     * @param caracteristica Object
     */
    public void existeLaCaracteristica(List caracteristicas, 
    Object caracteristica) 
    {
    }
    
    /**
     * @return mensaje vacío
     */
    protected String getMensaje() 
    {
        return "";
    }
    
    protected String getEtiqueta(String cad) 
    {
        // Labels are looked up by key in the shared MarcoDeTrabajoUML.etiquetas table.
        return MarcoDeTrabajoUML.etiquetas.getString(cad);
    }
}
