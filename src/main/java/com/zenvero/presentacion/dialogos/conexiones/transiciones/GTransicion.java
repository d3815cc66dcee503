/*
 * Edits the operation that a state transition triggers, within a section whose StackLayout
 * switches between a summary panel (a combo of existing operation signatures) and a detailed panel
 * (visibility, name, return type, arguments, modifiers). The resumida flag selects which panel is
 * showing and which of the two name combos getCNombre returns, so every read of the name follows
 * the visible panel. The operacion field must be set before the section is built, because both
 * panels read it while being created. Switching panels goes through armar or a reload so the held
 * operation and the widgets stay in step.
 */
package com.zenvero.presentacion.dialogos.conexiones.transiciones;

import com.fGrafico.logica.corazon.grafo.texto.LineaDeTexto;
import com.gui.logica.componentes.modificadoresDeTexto.ModificadorConImagenYColor;
import com.librerias.UI;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.AClasificador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.elementos.estructurales.GOperacion;

import fGrafico.IModificadorDeTexto;
import fGrafico.IVerificadorDeSintaxis;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

public class GTransicion extends GOperacion {

   Section                          seccion;
   /**
    * Shadows the inherited combo of the same name; the inherited one belongs to the detailed
    * panel.
    */
   public Combo                     CNombreDeOperacion; //----> operacion resumida
   Composite                        CTransicion;
   Composite                        CTransicionR;
   Composite                        CTransicionD;
   /**
    * Holds CTransicionR and CTransicionD; its topControl decides which panel is visible.
    */
   StackLayout                      sl;
   GTransicion                      gTransicionColega;
   /**
    * True while the summary panel is on top; getCNombre, armar and recargarTodoMenosElNombre all
    * branch on it.
    */
   boolean                          resumida;
   DialogoDeTransicionDeEstado         dialEnla;
   /**
    * The operation being edited; it must be non-null before crearGrupoDeEspecificacionDeOperacion
    * runs.
    */
   Operacion                        operacion;
   /**
    * Visibility symbol waiting to be applied; armar copies it into CVisibilidad once and then
    * clears it.
    */
   public String                    visibilidad;

   /**
    * Both super arguments are null; the widgets come later from
    * crearGrupoDeEspecificacionDeOperacion.
    */
   public GTransicion(DialogoDeTransicionDeEstado dialEnla, String cad) {
      super(null, null);
      this.dialEnla = dialEnla;
      this.visibilidad = cad;
   }

   private Composite crearCompo() {
      Composite compo = UI.ui.crearComposite(CTransicion, SWT.FLAT);
      compo.setLayoutData(new GridData());
      GridLayout gl = new GridLayout(3, false);
      gl.marginHeight = 0;
      gl.verticalSpacing = 2;
      gl.marginBottom = 4;
      compo.setLayout(gl);
      return compo;
   }

   private Hyperlink crearBoton(Composite c, String nombre) {
      Hyperlink BLink = UI.ui.crearLink(c, nombre, SWT.NONE);
      BLink.setLayoutData(new GridData(GridData.END, GridData.BEGINNING, false, false, 3, 1));
      return BLink;
   }

   /**
    * Captures the detailed panel into a new operation before switching, so the summary combo lists
    * it under its current signature.
    */
   void resumir() {
      operacion = armar();
      montarOperacionResumida();
   }

   Combo getCNombre() {
      return resumida ? CNombreDeOperacion : super.CNombreDeOperacion;
   }

   /**
    * Carries the name typed in the summary combo into the held operation before the detailed
    * fields are filled from it.
    */
   void detallar() {
      operacion.setNombre(getCNombre().getText());
      montarOperacionDetallada();
   }

   private void crearOperacionResumida() {
      resumida = true;
      CTransicionR = crearCompo();
      Hyperlink BLink = crearBoton(CTransicionR, getEtiqueta("Detallar"));
      BLink.addListener(SWT.MouseDown, event -> detallar());
      CNombreDeOperacion = UI.ui.crearCombo(CTransicionR, SWT.FLAT | SWT.SINGLE);
      CNombreDeOperacion.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false, 3, 1));
      cargarComboConOperacionesDeFirmas();
   }

   private void craerOperacionDetallada() {
      resumida = false;
      CTransicionD = crearCompo();
      Hyperlink BLink = crearBoton(CTransicionD, getEtiqueta("Resumir"));
      BLink.addListener(SWT.MouseDown, event -> resumir());
      crearGrupoDeVisibilidadNombreYRetorno(CTransicionD);
      ExpandableComposite xc = UI.ui
               .crearExpandibleComposite(CTransicionD, getEtiqueta("Argumentos"), ExpandableComposite.TWISTIE, true);
      xc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
      GridLayout gl = new GridLayout();
      gl.verticalSpacing = 0;
      gl.marginHeight = 0;
      gl.marginBottom = 4;
      xc.setLayout(gl);
      xc.setClient(gPars.llenarGrupoDeParametrosDeLaOperacion(xc, this));
      crearGrupoDeModificadoresAlcanceYCodigo(CTransicionD, true);
      recargar(operacion);
   } //craerOperacionDetallada

   @Override
   public void crearGrupoDeEspecificacionDeOperacion(Composite padre, String titulo) {
      Composite[] compos = UI.ui.crearSeccion(padre, titulo, 1, true);
      seccion = (Section) compos[0];
      CTransicion = compos[1];
      // One child is on top at a time; layout() changes which.
      CTransicion.setLayout(sl = new StackLayout());

      //------> Grupo Resumido
      crearOperacionResumida();
      CNombreDeOperacion.addModifyListener(getListenerDeRecargarOperacionExistenteCuandoSeEscogeODigita());

      //------> Grupo Detallado
      craerOperacionDetallada();
      super.CNombreDeOperacion.addModifyListener(getListenerDeRecargarOperacionExistenteCuandoSeEscogeODigita());
      // Restores the summary state after building the detailed panel, which left the flag false.
      resumida = true;
      sl.topControl = CTransicionR;
      layout(CTransicionR);
   } //crearGrupoDeEspecificacionDeOperacion

   /**
    * Sets the visible panel, then lays out every ancestor up to the Shell so the change in size
    * spreads up to the dialog; the composite must sit inside a Shell.
    */
   void layout(Composite padre) {
      sl.topControl = padre;
      while (!(padre instanceof Shell)) {
         padre.layout(true);
         padre = padre.getParent();
      } //while
   } //layout

   private void montarOperacionResumida() {
      resumida = true;
      layout(CTransicionR);
      cargarComboConOperacionesDeFirmas();
   }

   private void montarOperacionDetallada() {
      resumida = false;
      layout(CTransicionD);
      recargar(operacion);
   }

   private ModifyListener getListenerDeRecargarOperacionExistenteCuandoSeEscogeODigita() {
      return new ModifyListener() {

         @Override
         public void modifyText(ModifyEvent e) {
            Operacion op = null;
            // Without a message target no existence check is done, so typing changes nothing.
            if (FMensaje != null) {
               // armar deja en blanco el codigo y la documentacion pendientes, que siguen hasta aceptar
               StringBuffer codigoPendiente = codigo, documentacionPendiente = documentacion;
               op = armar();
               codigo = codigoPendiente;
               documentacion = documentacionPendiente;
               // Only when the typed or chosen name matches an existing operation is that
               // operation's data pulled in.
               if (existeLaCaracteristica(null, FMensaje, getCNombre(), operaciones, op))
                  recargarOperacionExistenteCuandoSeEscogeODigita(op);
            } //if
         } //modifyText

      };
   } //getListenerDeRecargarOperacionExistenteCuandoSeEscogeODigita

   private void recargarOperacionExistenteCuandoSeEscogeODigita(Operacion op) {
      // The combo stores each operation as data under its signature text; a signature not in the
      // combo leaves the fields as they are.
      if ((op = (Operacion) getCNombre().getData(op.getFirma().getTexto())) != null)
         recargarTodoMenosElNombre(op);
   }

   @Override
   public void crearEscuchaDeLaOperacion() {
      //No se usa para nada en esta caracteristica
   } //crearEscuchaDeLaOperacion

   @Override
   public boolean existeLaCaracteristica() {
      Operacion op = null;
      boolean b;
      // Builds a candidate from the current widgets, checks it with the inherited test and, on a
      // match, loads the matching operation into the fields.
      if (b = existeLaCaracteristica(null, FMensaje, getCNombre(), operaciones, op = armar()))
         recargarOperacionExistenteCuandoSeEscogeODigita(op);
      return b;
   }

   /**
    * Linear search comparing unique signatures; an empty list gives false.
    */
   protected boolean existeLaOperacion(List<Operacion> operaciones, Operacion operacion) {
      for (Operacion operacion_i : operaciones)
         if (operacion_i.getFirmaUnicaParaLaOperacion().equals(operacion.getFirmaUnicaParaLaOperacion())) return true;
      return false;
   }

   private void cargarComboConOperacionesDeFirmas() {
      // Seeded with the current operation so it is never offered in the combo; for example, with
      // operations A, a second A with the same unique signature, a B with a blank name, and the
      // current one, only one A entry is added.
      List<Operacion> operacionesCargadas = new ArrayList<Operacion>();
      operacionesCargadas.add(operacion);
      for (Operacion operacion_i : (List<Operacion>) operaciones)
         if (!existeLaOperacion(operacionesCargadas, operacion_i)) {
            if (!operacion_i.getFirmaUnicaParaLaOperacion().equals(operacion.getFirmaUnicaParaLaOperacion())
                     && !operacion_i.getNombre().trim().isEmpty()) {
               operacionesCargadas.add(operacion_i);
               // Guards against listing the same signature text twice when the combo is refilled
               // on each return to the summary panel.
               if (!estaEnElCombo(getCNombre(), operacion_i.getFirma().getTexto())) {
                  getCNombre().add(operacion_i.getFirma().getTexto());
                  getCNombre().setData(operacion_i.getFirma().getTexto(), operacion_i);
               } //if
            }
         }//if
      // Shows the current operation's name rather than a signature, so the text differs from the
      // listed items until one is chosen.
      getCNombre().setText(operacion.getNombre());
      getCNombre().addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            // An index of -1 means nothing was picked from the list, for example the text was
            // typed.
            int i = getCNombre().getSelectionIndex();
            if (i > -1) {
               Operacion op = (Operacion) getCNombre().getData(getCNombre().getItem(i));
               // Selecting an entry makes that operation the one being edited, not a copy.
               recargar(operacion = op);
            } //if
         } //widgetSelected
      });
   } //cargarComboConOperacionesDeFirmas

   private boolean estaEnElCombo(Combo CNombre, String nombreDeOperacion) {
      for (String n_i : CNombre.getItems())
         if (nombreDeOperacion.equals(n_i)) return true;
      return false;
   } //estaEnelCombo

   private void recargarTodoMenosElNombre(Operacion operacion) {
      // In summary mode only the name is shown, so nothing else is reloaded.
      if (!resumida) {
         //Nota se supone que la clase no ha cambiado
         recargarParametros(operacion.getParametros());
         CVisibilidad.setText(operacion.getVisibilidad());
         CTipoDeRetorno.setText(operacion.getRetorno());
         CModificadores.setText(operacion.getPropiedades());
         BAlcanceDeClasificadorParaOperacion.setSelection(operacion.isAlcanceDeClasificador());
         // For an interface the checkbox means the reverse of abstract, matching the inversion in
         // armar.
         BAbstractoDeOperacion.setSelection(clasificador instanceof Interface ? !operacion
                  .isAbstracta() : operacion.isAbstracta());
         codigo = operacion.getCodigo();
         documentacion = operacion.getDocumentacion();
      } //if
   } //recargarTodoMenosElNombre

   //Recargara la operacion que se desea tanto para Transiciones como Operacion simple
   @Override
   public void recargar(Operacion operacion) {
      getCNombre().setText(operacion.getNombre());
      recargarTodoMenosElNombre(operacion);
   } //recargar

   @Override
   public Operacion armar() {
      Operacion operacion = new Operacion(clasificador);
      String textoVisibilidad = new String();
      // An empty name skips building and yields an operation that carries only a visibility.
      if (getCNombre().getText().length() > 0) {
         operacion.setNombre(getCNombre().getText());
         if (visibilidad != null) {
            CVisibilidad.setText(visibilidad);
            visibilidad = null;
         } //if
         // Detailed mode: the operation is built from every field; for example "#" gives
         // visibility "#" with the protected icon, an empty return type becomes "void", and for an
         // interface a checked box gives abstract false.
         if (!resumida)       //Detallada
         {
            switch (CVisibilidad.getText()) {
               case "-":
                  operacion.setVisibilidad("-");
                  textoVisibilidad = "visibilidad/private.png";
                  break;
               case "+":
                  operacion.setVisibilidad("+");
                  textoVisibilidad = "visibilidad/public.png";
                  break;
               case "#":
                  operacion.setVisibilidad("#");
                  textoVisibilidad = "visibilidad/protected.png";
                  break;
               case "~":
                  operacion.setVisibilidad("~");
                  textoVisibilidad = "visibilidad/package.png";
                  break;
            }//switch
            IVerificadorDeSintaxis verificador = null;
            operacion.setFirma(definirLineaDeTexto(textoVisibilidad, MarcoDeTrabajoUML.albumDeUML, verificador));
            operacion.setParametros(argumentos);
            operacion.setRetorno(CTipoDeRetorno.getText().length() > 0 ? CTipoDeRetorno.getText() : "void");
            operacion.setAlcanceDeClasificador(BAlcanceDeClasificadorParaOperacion.getSelection());
            operacion.setAbstracta(clasificador instanceof Interface ? !BAbstractoDeOperacion
                     .getSelection() : BAbstractoDeOperacion.getSelection());
            operacion.setPropiedades(CModificadores.getText());
            operacion.setCodigo(codigo != null ? codigo : new StringBuffer());
            operacion.setDocumentacion(documentacion != null ? documentacion : new StringBuffer());
            // The pending code and documentation are handed to the new operation and then replaced
            // with fresh buffers, which is why the modify listener saves and restores them around
            // armar.
            codigo = new StringBuffer();
            documentacion = new StringBuffer();
         } //if
         else if (getCNombre().getText().equals(this.operacion.getNombre())) operacion = (Operacion) this.operacion
                  .getCopia();         //Tambien resumida
      }//if
      else operacion.setVisibilidad(visibilidad == null ? CVisibilidad.getText() : visibilidad);
      IModificadorDeTexto mt = null;
      // The icon path comes from getAcceso(); for example, an access value of public gives
      // AIA_GaleriaGrafica_UML/visibilidad/public.png.
      if (AClasificador.isCaracteristicaIconizable() && !operacion.isEtiquetado()) {
         String rutaDeVisivilidad = new StringBuilder("AIA_GaleriaGrafica_UML/visibilidad/")
                  .append(operacion.getAcceso()).append(".png").toString();
         mt = new ModificadorConImagenYColor(rutaDeVisivilidad, MarcoDeTrabajoUML.albumDeUML, true,
                  MarcoDeTrabajoUML.portaColoreador);
      }
      // Replaces whatever signature line was set above and keeps only the visibility flag of the
      // old one.
      LineaDeTexto lt = new LineaDeTexto("", null, (byte) 6, mt);
      lt.setVisible(operacion.getFirma().isVisible());
      operacion.setFirma(lt);
      operacion.firmar();
      return operacion;
   } //armar

   /**
    * Copies every field except the name and signature into the held operation in place, only when
    * the unique signatures match, so anything else holding the same object sees the update.
    */
   public void actualizarLaOperacionOriginalCargadaParaAfectarLasTrnasicionesQueLaCompartan(Operacion ope) {
      if (ope.getFirmaUnicaParaLaOperacion().equals(operacion.getFirmaUnicaParaLaOperacion())) {
         operacion.setVisibilidad(ope.getVisibilidad());
         operacion.setParametros(ope.getParametros());
         operacion.setRetorno(ope.getRetorno());
         operacion.setPropiedades(ope.getPropiedades());
         operacion.setAlcanceDeClasificador(ope.isAlcanceDeClasificador());
         operacion.setAbstracta(ope.isAbstracta());
         operacion.setCodigo(ope.getCodigo());
         operacion.setDocumentacion(ope.getDocumentacion());
      } //if
   } //actualizarLaOperacionOriginalCargadaParaAfectarLasTrnasicionesQueLaCompartan
}
