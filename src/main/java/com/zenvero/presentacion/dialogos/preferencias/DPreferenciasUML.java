/*
 * Builds the UML section of the preferences dialog as a tab folder with three pages: general
 * options, diagram appearance and code syntax colors. The constructor takes the client area of the
 * shared preference dialog and mounts the folder. It fills each page's composite and then
 * registers it as a tab, so the tabs appear in the order General, Apariencia, Codigo. Each page
 * reads and writes values under the "UML" section of DPreferencias with the same keys
 * CPreferencias loads at start. Changes reach PaletaUML, AClasificador or the editor's color
 * table.
 */
package com.zenvero.presentacion.dialogos.preferencias;

import com.aia.MarcoIngenierilArtistico;
import com.aia.logica.componentes.Licencia;
import com.aia.logica.componentes.preferencias.DPreferencias;
import com.fGrafico.LicenciafGrafico;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.PaletaUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class DPreferenciasUML{

  /**
   * Holds the three pages; the constructor creates it, adds the tabs to it and selects the first
   * one.
   */
  CTabFolder hojasDePreferencia;

  public DPreferenciasUML( DPreferencias preferencia, Licencia licencia ){
    // The client of MarcoIngenierilArtistico.preferencias.SPropiedad is cast to Composite and
    // becomes the folder's parent.
    Composite padre= (Composite)MarcoIngenierilArtistico.preferencias.SPropiedad.getClient(); //halando el padre
    hojasDePreferencia = DPreferencias.montarFolder(padre, licencia.getNombre(), MarcoDeTrabajoUML.etiquetas.getString("Preferencias_de_UML") );

    // Each page composite is filled before llenarItem adds it as a tab with its label and icon.
    Composite hojaGeneral= UI.ui.crearComposite(hojasDePreferencia,SWT.NONE);
    llenarDialogoGeneral(hojaGeneral);
    DPreferencias.llenarItem( hojasDePreferencia, hojaGeneral,MarcoDeTrabajoUML.etiquetas.getString("General"),MarcoIngenierilArtistico.album.getImagen(MarcoIngenierilArtistico.RUTA_BASE_AIA+"comandos/general.png"));

    Composite hojaLook=UI.ui.crearComposite(hojasDePreferencia,SWT.NONE);
    llenarDialogoLook(hojaLook);
    DPreferencias.llenarItem( hojasDePreferencia, hojaLook,MarcoDeTrabajoUML.etiquetas.getString("Apariencia"),MarcoIngenierilArtistico.album.getImagen(MarcoIngenierilArtistico.RUTA_BASE_AIA+"comandos/apariencia.png"));

    Composite hojaFuente=UI.ui.crearComposite(hojasDePreferencia,SWT.NONE);
    llenarDialogoFuente(hojaFuente);
    // The code page reuses the appearance icon.
    DPreferencias.llenarItem( hojasDePreferencia, hojaFuente,MarcoDeTrabajoUML.etiquetas.getString("Codigo"),MarcoIngenierilArtistico.album.getImagen(MarcoIngenierilArtistico.RUTA_BASE_AIA+"comandos/apariencia.png"));

    // Index 0 is the General page, the first tab added.
    hojasDePreferencia.setSelection(0);
  }

  /**
   * Single-column page with one checkbox for showing classifier features with icons; the box
   * reflects and updates both the stored preference and the static AClasificador flag.
   */
  private void llenarDialogoGeneral( Composite padre) {
    padre.setLayout(new GridLayout());
    padre.setLayoutData(new GridData( GridData.FILL_BOTH ));

    Button botoConIcono = new Button( padre, SWT.CHECK);
    botoConIcono.setText( MarcoDeTrabajoUML.etiquetas.getString("VisibilidadConIconos") );
    // The stored value is read as a string, and null means no value has been saved yet.
    String cadCaracteristicaIconizable= DPreferencias.mngPreferencias.getValorActualDeLaPropiedad("UML", "CaracteristicaIconizable");
    // When a stored string exists, parseBoolean decides: "true" in any letter case checks the box
    // and anything else leaves it unchecked. Without a stored string the live static flag is used.
    boolean activado=  cadCaracteristicaIconizable != null ? (Boolean.parseBoolean(cadCaracteristicaIconizable)) : AClasificador.isCaracteristicaIconizable() ;
    botoConIcono.setSelection( activado );
    botoConIcono.addListener(SWT.Selection,e->{
        // The static flag is set first and the stored property is then written from it, so both
        // hold the same value after every click.
        AClasificador.setCaracteristicaIconizable(botoConIcono.getSelection());
        DPreferencias.mngPreferencias.crearPropiedad("UML", "CaracteristicaIconizable",String.valueOf(AClasificador.isCaracteristicaIconizable()));
    });

    // Lays out the children now that the checkbox has been added.
    padre.layout();
  }

  /**
   * Two-column page with a Colores heading followed by line, outline and fill color buttons for
   * PaletaUML, then an Efectos heading with shadow and gradient checkboxes, and a link that
   * restores the defaults.
   */
  private void llenarDialogoLook( Composite padre) {
    padre.setLayoutData(new GridData( GridData.FILL_BOTH ));
    padre.setLayout(new GridLayout(2, false));
    // Separators span both columns so that each heading runs across the page.
    UI.ui.crearSeparadorConTexto(padre,LicenciafGrafico.dialogos.getString("Colores"),UI.TEXTO_DE_SEPARADOR_AL_INICIO)
        .setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
    Button BColorDeLinea= DPreferencias.crearBotonDeColor(PaletaUML.COLOR_DE_LINEA, padre,"UML", "ColorDeLinea",MarcoDeTrabajoUML.etiquetas.getString("ColorDeLinea"));
    Button BColorDeContorno= DPreferencias.crearBotonDeColor(PaletaUML.COLOR_DE_CONTORNO, padre,"UML", "ColorDeContorno",MarcoDeTrabajoUML.etiquetas.getString("ColorDeContorno"));
    Button BColorDeFondo= DPreferencias.crearBotonDeColor(PaletaUML.COLOR_DE_FONDO, padre,"UML", "ColorDeFondo",MarcoDeTrabajoUML.etiquetas.getString("ColorDeFondo"));

    UI.ui.crearSeparadorConTexto(padre,LicenciafGrafico.dialogos.getString("Efectos"),UI.TEXTO_DE_SEPARADOR_AL_INICIO)
    .setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
    // A nested one-column composite spanning both columns stacks the two effect checkboxes.
    Composite c= UI.ui.crearComposite(padre,SWT.FLAT);
    c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
    c.setLayout(new GridLayout());
    // The current PaletaUML.SOMBREADO value is passed in a one-element array that holds a copy, so
    // writing to the array does not change the static field.
    Button BSombra= DPreferencias.crearBotonDeBooleano(new boolean[]{PaletaUML.SOMBREADO}, c,"UML", "Sombreado",LicenciafGrafico.dialogos.getString("Sombreado"));
    BSombra.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
    Button BDegrade= DPreferencias.crearBotonDeBooleano(new boolean[]{PaletaUML.DEGRADADO}, c,"UML", "Degradado",LicenciafGrafico.dialogos.getString("Degradado"));

    // The reset handler restores the three color buttons and the two checkboxes. The GridData
    // spans two columns and grabs spare space, which places the link at the bottom right of the
    // page.
    DPreferencias.crearLinkDeValoresPorDefecto(padre,e->{
        DPreferencias.reiniciarBotonDeColor(BColorDeLinea, PaletaUML.COLOR_DE_LINEA,"UML", "ColorDeLinea");
        DPreferencias.reiniciarBotonDeColor(BColorDeContorno,PaletaUML.COLOR_DE_CONTORNO,"UML", "ColorDeContorno");
        DPreferencias.reiniciarBotonDeColor(BColorDeFondo, PaletaUML.COLOR_DE_FONDO,"UML", "ColorDeFondo");
        // The result of reiniciarBoleano becomes the live flag, which keeps PaletaUML in step with
        // the reset checkbox.
        PaletaUML.SOMBREADO=DPreferencias.reiniciarBoleano(BSombra, "UML", "Sombreado");
        PaletaUML.DEGRADADO= DPreferencias.reiniciarBoleano(BDegrade, "UML", "Degradado");
    },new GridData(GridData.END, GridData.END, true, true, 2, 1));
  }

  /**
   * Two-column page with one syntax color button per editor color index. Each button writes under
   * the UML key that CPreferencias reads, and its listener passes the color at that index back to
   * the editor.
   */
  private void llenarDialogoFuente( Composite padre) {
    padre.setLayout(new GridLayout(2, false));
    padre.setLayoutData(new GridData( GridData.FILL_BOTH ));

    UI.ui.crearSeparadorConTexto(padre,LicenciafGrafico.dialogos.getString("Colores"),UI.TEXTO_DE_SEPARADOR_AL_INICIO)
        .setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));

    // The button starts with the editor's current color at index 0; the buttons below follow the
    // same pattern with indices 2, 4, 15, 5, 6, 13 and 14.
    Button BPalabra= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(0), padre,"UML", "Palabra", MarcoDeTrabajoUML.etiquetas.getString("PalabraNormal"));
    // On selection, the color now at index 0 is passed back to setColorLandF for the same index.
    // SWT notifies listeners in the order they were added, so any listener that crearBotonDeColor
    // attached runs first.
    BPalabra.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(0),0);   });

    Button BClave= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(2),padre,"UML", "Clave", MarcoDeTrabajoUML.etiquetas.getString("PalabraClave"));
    BClave.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(2),2);   });

    Button BTipo= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(4),padre,"UML", "Tipo", MarcoDeTrabajoUML.etiquetas.getString("TipoNativo"));
    BTipo.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(4),4);   });

    Button BValor= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(15),padre,"UML", "Valor", MarcoDeTrabajoUML.etiquetas.getString("ValorDato"));
    BValor.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(15),15);   });

    Button BComentario= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(5),padre,"UML", "Comentario", MarcoDeTrabajoUML.etiquetas.getString("Comentario"));
    BComentario.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(5),5);   });

    Button BCadena= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(6),padre,"UML", "Cadena", MarcoDeTrabajoUML.etiquetas.getString("Cadena"));
    BCadena.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(6),6);   });

    Button BElaboracion= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(13),padre,"UML", "Elaboracion", MarcoDeTrabajoUML.etiquetas.getString("Elaboracion"));
    BElaboracion.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(13),13);   });

    Button BConstante= DPreferencias.crearBotonDeColor(MarcoDeTrabajoUML.editor.getColorLandF(14),padre,"UML", "Constante", MarcoDeTrabajoUML.etiquetas.getString("Constante"));
    BConstante.addListener(SWT.Selection,e->{  MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(14),14);   });

    // For each button the reset first restores it with the editor's color at its index, then
    // passes that color back to setColorLandF, using the same index pairs as the selection
    // listeners.
    DPreferencias.crearLinkDeValoresPorDefecto(padre,e->{
        DPreferencias.reiniciarBotonDeColor(BPalabra,  MarcoDeTrabajoUML.editor.getColorLandF(0),"UML", "Palabra");   MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(0),0);
        DPreferencias.reiniciarBotonDeColor(BClave,    MarcoDeTrabajoUML.editor.getColorLandF(2),"UML", "Clave");      MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(2),2);
        DPreferencias.reiniciarBotonDeColor(BTipo,     MarcoDeTrabajoUML.editor.getColorLandF(4),"UML", "Tipo");       MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(4),4);
        DPreferencias.reiniciarBotonDeColor(BValor,    MarcoDeTrabajoUML.editor.getColorLandF(15),"UML", "Valor");      MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(15),15);
        DPreferencias.reiniciarBotonDeColor(BComentario, MarcoDeTrabajoUML.editor.getColorLandF(5),"UML", "Comentario"); MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(5),5);
        DPreferencias.reiniciarBotonDeColor(BCadena,   MarcoDeTrabajoUML.editor.getColorLandF(6),"UML", "Cadena");    MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(6),6);
        DPreferencias.reiniciarBotonDeColor(BElaboracion,  MarcoDeTrabajoUML.editor.getColorLandF(13),"UML", "Elaboracion"); MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(13),13);
        DPreferencias.reiniciarBotonDeColor(BConstante,    MarcoDeTrabajoUML.editor.getColorLandF(14),"UML", "Constante"); MarcoDeTrabajoUML.editor.setColorLandF(MarcoDeTrabajoUML.editor.getColorLandF(14),14);
    },new GridData(GridData.END, GridData.END, true, true, 2, 1));
  }

}
