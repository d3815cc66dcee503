/*
 * A two-tab dialog for an operation's code and its documentation. The caller sets the codigo and
 * documentacion buffers before the tabs are built, because both tabs start from their contents.
 * The code tab tries to load a rich editor through reflection and falls back to a plain multi-line
 * Text. On accept, extraerInformacion replaces both fields with new buffers holding the widgets'
 * text, which the caller then reads through the getters.
 */
package com.zenvero.presentacion.dialogos.elementos.estructurales;

import com.componentes.central.Album;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.componentes.minieditor.EditorDeDocumentacion;
import com.patrones.gof.mediador.IMediador;
import com.zenvero.MarcoDeTrabajoUML;

import java.lang.reflect.Constructor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogoDeCodigoYDocumentacionDeOperacion extends Dialogo {

    /**
     * Used in place of the reflective editor whenever sinEditor is true.
     */
    protected Text codigoSinEditor;
    protected StyledText editor;

    // Los almacenos para pasar informacion hacia afuera
    protected StringBuffer codigo;
    protected EditorDeDocumentacion editorDeDocumentacion;
    protected StringBuffer documentacion;

    /**
     * Can be set before the tabs are built to force the plain Text. It is also switched on when
     * loading the editor fails, and it decides which widget extraerInformacion reads.
     */
    protected boolean sinEditor = false;

    protected void inicializacion() {
        ANCHO = 440;
        ALTO_DE_FOLDER = 335;

        // Width is the content width plus a margin on each side and 6 extra pixels.
        ancho = MARGEN + ANCHO + MARGEN + 6;
        // Height stacks the banner, the tab folder, and the OK/Cancel row with half a margin above
        // and below it.
        alto = MARGEN + ALTO_DE_PUBLICIDAD + 0 + ALTO_DE_FOLDER +
                MARGEN / 2 + ALTO_DE_OK_CANCEL + MARGEN / 2;

        altoDeFuenteDePublicidad = 20;
        yTextoDeVisibilidad = 10;
        xTextoDeVisibilidad = 5;
    }

    public DialogoDeCodigoYDocumentacionDeOperacion(Shell shell) {
        super(shell);
    }

    public DialogoDeCodigoYDocumentacionDeOperacion(Shell shell, int style) {
        super(shell, style);
    }

    @Override
    protected void dibujarImagenDeFondo(GC gc) {
        super.dibujarImagenDeFondo(gc);
        Image imagen = Album.rastrearImagen("AIA_GaleriaGrafica_GUI/comandos/logoUML.png");
        // Draws the logo flush against the right edge of the banner: x equals banner width minus
        // image width, at y 0.
        gc.drawImage(imagen, publicidad.getSize().x - imagen.getBounds().width, 0);
    }

    protected String getTextoDePublicidad() {
        return MarcoDeTrabajoUML.etiquetas.getString("Nota");
    }

    private void llenarDialogoDeCodigo(Composite padre) {
        // codigo must already be set, since its text fills the widget in both branches.
        if (sinEditor) {
            GridLayout gridLayout = new GridLayout(1, true);
            padre.setLayout(gridLayout);
            padre.setLayoutData(new GridData(GridData.FILL_BOTH));
            codigoSinEditor = new Text(padre, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
            codigoSinEditor.setLayoutData(new GridData(GridData.FILL_BOTH));
            codigoSinEditor.setText(codigo.toString());
        } else {
            try {
                // A two-column layout is set up for the editor. The code then expects the editor's
                // constructor to leave a ScrolledComposite as padre's second child, with the
                // StyledText as its first child.
                GridLayout gridLayout = new GridLayout(2, false);
                gridLayout.horizontalSpacing = 1;
                padre.setLayout(gridLayout);
                // El editor se carga por reflexion; si no esta disponible se usa un Text simple
                Class clase = Class.forName("com.fTextual.logica.editor.Editor");
                Constructor c = clase.getConstructor(Composite.class, IMediador.class, int.class, StringBuffer.class);
                c.newInstance(padre, null, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL, codigo);
                editor = (StyledText) ((ScrolledComposite) padre.getChildren()[1]).getChildren()[0];
            } catch (Exception e) {
                sinEditor = true;
                codigoSinEditor = new Text(padre, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | Dialogo.OPCION);
                codigoSinEditor.setLayoutData(new GridData(GridData.FILL_BOTH));
                codigoSinEditor.setText(codigo.toString());
            }
        }
    }

    private void llenarDialogoDeDocumentacion1(Composite padre) {
        GridLayout gridLayout = new GridLayout(1, true);
        padre.setLayout(gridLayout);
        padre.setLayoutData(new GridData(GridData.FILL_BOTH));
        // Starts from the documentacion buffer, which must be set beforehand.
        editorDeDocumentacion = new EditorDeDocumentacion(padre, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | Dialogo.OPCION,
                documentacion);
    }

    protected void cargarHojasDelDialogo() {
        // The code tab is created first, so it becomes the first tab, followed by documentation.
        Composite hojaDeCodigo = new Composite(hojasDelDialgo, SWT.NONE);
        llenarDialogoDeCodigo(hojaDeCodigo);
        CTabItem item = new CTabItem(hojasDelDialgo, SWT.NONE);
        item.setControl(hojaDeCodigo);
        item.setText(MarcoDeTrabajoUML.etiquetas.getString("Codigo"));

        Composite hojaDeDocumentacion = new Composite(hojasDelDialgo, SWT.NONE);
        llenarDialogoDeDocumentacion1(hojaDeDocumentacion);
        item = new CTabItem(hojasDelDialgo, SWT.NONE);
        item.setControl(hojaDeDocumentacion);
        item.setText(MarcoDeTrabajoUML.etiquetas.getString("Documentacion"));
    }

    /**
     * Cancelling leaves both buffers as the caller set them.
     */
    protected void cancelar() {
    }

    protected void extraerInformacion() {
        // New buffers are built, so the caller's original buffers are not modified. Results must
        // be read through getCodigo and getDocumentacion after accept.
        codigo = sinEditor ? new StringBuffer(codigoSinEditor.getText()) : new StringBuffer(editor.getText());
        documentacion = new StringBuffer(editorDeDocumentacion.getText());
    }

    public StringBuffer getCodigo() {
        return codigo;
    }

    public StringBuffer getDocumentacion() {
        return documentacion;
    }

    public void setCodigo(StringBuffer codigo) {
        this.codigo = codigo;
    }

    public void setDocumentacion(StringBuffer documentacion) {
        this.documentacion = documentacion;
    }
}
