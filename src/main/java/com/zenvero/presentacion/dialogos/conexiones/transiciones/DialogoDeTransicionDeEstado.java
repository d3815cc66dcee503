/*
 * Edits a state-machine transition in a dialog with three tabs: trigger, guard and effect. On
 * construction it scans every arc on the board, collects each transition's signature and builds
 * one operation list that the trigger and effect helpers share. Transitions whose operations have
 * the same unique signature are made to point to a single instance. On extraction, a copy of the
 * edited signature gets the built trigger, the guard text and the built effect, is signed, and is
 * set back on the arc.
 */
package com.zenvero.presentacion.dialogos.conexiones.transiciones;

import com.fGrafico.logica.corazon.trazo.Arco;
import com.gui.presentacion.marcoGrafico.partes.pizarrita.GCaracteristica;
import com.librerias.UI;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.Transicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.componentes.FirmaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.componentes.clase.Operacion;
import com.zenvero.presentacion.dialogos.conexiones.enlaces.DialogoDeEnlace;

import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Section;

public class DialogoDeTransicionDeEstado extends DialogoDeEnlace {

   /**
    * Signatures of every transition on the board, filled by cargarTransiciones.
    */
   List<FirmaDeTransicion> firmasDeTransiciones;
   FirmaDeTransicion       firmaDeTransicion;
   GTransicion             gTrig;
   Text                    TGuarda;
   GTransicion             gEfec;

   public DialogoDeTransicionDeEstado(Shell shell, int estilo, Arco arco, IPizarra pizarra) {
      super(shell, estilo, arco, pizarra);
      firmaDeTransicion = ((Transicion) arco).getTransicion();
      // The trigger helper gets null and the effect helper gets "#". Both must exist before
      // cargarTransiciones runs, because it assigns their operation list.
      gTrig = new GTransicion(this, null);
      gEfec = new GTransicion(this, "#");

      cargarTransiciones();
      // These are read after cargarTransiciones. If the edited arc is on the board, they are the
      // shared instances that deduplication may have swapped in.
      gTrig.operacion = firmaDeTransicion.getTrigger();
      gEfec.operacion = firmaDeTransicion.getEfecto();
   } //constructor

   /**
    * Linear search by unique operation signature. Returns the first listed operation whose
    * signature equals that of operacion, or null when none matches or the list is empty.
    */
   private Operacion existeLaOperacion(List<Operacion> operaciones, Operacion operacion) {
      for (Operacion operacion_i : operaciones)
         if (operacion_i.getFirmaUnicaParaLaOperacion().equals(operacion.getFirmaUnicaParaLaOperacion()))
            return operacion_i;
      return null;
   }

   /**
    * Deduplicates one transition against the shared list, where position 0 is the trigger and
    * position 1 the effect. A match with a nonblank name replaces that slot in the signature. An
    * unmatched operation with a nonblank name is appended, so blank-named operations are never
    * shared. Example: if an earlier transition added an effect with the same unique signature as
    * this trigger, this trigger now points to that object.
    */
   private void ponerALasFirmasDeTransicionesAApuntarAlasMismasOperacionesQueTenganIdenticaFirma(Transicion t,
            List<Operacion> operaciones) {
      FirmaDeTransicion ft = t.getTransicion();
      int indice = 0;
      Operacion o;
      for (Operacion ope_i : new Operacion[] { ft.getTrigger(), ft.getEfecto() }) {
         if ((o = existeLaOperacion(operaciones, ope_i)) != null) {
            if (!o.getNombre().trim().isEmpty()) {
               // indice is 0 for the trigger and 1 for the effect, so it picks which setter
               // receives the shared instance.
               if (indice != 0) {
                  ft.setEfecto(o);
                  break;
               }
               ft.setTrigger(o);
            }
         } //if
         else if (!ope_i.getNombre().trim().isEmpty()) operaciones.add(ope_i);
         ++indice;
      } //for
   } //ponerALasFirmasDeTransicionesAApuntarAlasMismasOperacionesQueTenganIdenticaFirma

   private void cargarTransiciones() {
      firmasDeTransiciones = new ArrayList<FirmaDeTransicion>();
      // One list object is assigned to both helpers, so they see the same operations, gathered
      // from every trigger and effect on the board.
      gTrig.operaciones = gEfec.operaciones = new ArrayList<Operacion>();
      List<Operacion> operaciones = gTrig.operaciones;

      for (Arco arco_i : pizarra.getArcos())
         if (arco_i instanceof Transicion) {
            firmasDeTransiciones.add(((Transicion) arco_i).getTransicion());
            ponerALasFirmasDeTransicionesAApuntarAlasMismasOperacionesQueTenganIdenticaFirma((Transicion) arco_i,
                     operaciones);
         } //if
   } //cargarTransiciones

   @Override
   protected void extraerInformacion() {
      // The parent extracts its own data first. Then the arc's signature is replaced by a freshly
      // built copy.
      super.extraerInformacion();
      ((Transicion) arco).setTransicion(armarTransicion());
   } //extraerInformacion

   @Override
   protected void cargarHojasDelDialogo() {
      Composite texto = null;
      CTabItem item = null;
      //----> Disparo
      texto = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
      llenarDialogoDeTransicion1(texto);

      item = new CTabItem(hojasDelDialgo, SWT.NONE);
      item.setControl(texto);
      item.setText(getEtiqueta("Disparo"));

      //----> Condicion
      texto = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
      llenarDialogoDeTransicion2(texto);
      item = new CTabItem(hojasDelDialgo, SWT.NONE);
      item.setControl(texto);
      item.setText(getEtiqueta("Condicion"));

      //----> Efecto
      texto = UI.ui.crearComposite(hojasDelDialgo, SWT.NONE);
      llenarDialogoDeTransicion3(texto);
      item = new CTabItem(hojasDelDialgo, SWT.NONE);
      item.setControl(texto);
      item.setText(getEtiqueta("Efecto"));
      // The helpers are linked to each other only after both tabs have been built.
      gTrig.gTransicionColega = gEfec;
      gEfec.gTransicionColega = gTrig;

      // The parent's own pages are added after the three transition tabs.
      super.cargarHojasDelDialogo();
   }

   /**
    * Every sibling Section except the message gets one shared listener. An expanded section takes
    * the spare vertical space, and a collapsed one hands it to the message, which keeps the
    * message at the bottom. The layout data of both must be GridData, or the casts fail.
    */
   protected void mantenerEtiquetaDeMensajeAlFinal(Section mensaje) {
      Composite padre = mensaje.getParent();
      /** Todo esto para mantener el mensaje al final */
      ExpansionAdapter exp = new ExpansionAdapter() {
         @Override
         public void expansionStateChanged(ExpansionEvent e) {
            Section seccion = (Section) e.getSource();
            ((GridData) seccion.getLayoutData()).grabExcessVerticalSpace = seccion.isExpanded();
            ((GridData) mensaje.getLayoutData()).grabExcessVerticalSpace = !seccion.isExpanded();
            padre.layout();
         } //expansionStateChanged
      };
      for (Control c_i : padre.getChildren())
         if (c_i instanceof Section && c_i != mensaje) ((Section) c_i).addExpansionListener(exp);
   } //mantenerEtiquetaDeMensajeAlFinal

   //######################## Transicion 1 ##################################

   protected void llenarDialogoDeTransicion1(Composite padre) {
      gTrig.crearGrupoDeEspecificacionDeOperacion(padre, getEtiqueta("Disparo"));
      gTrig.FMensaje = GCaracteristica.ponerMensaje(padre, getEtiqueta("Introduzca_operacion"));
      // The cast expects the message to sit inside a Section.
      mantenerEtiquetaDeMensajeAlFinal((Section) gTrig.FMensaje.getParent());

   } //llenarDialogoDeTransicion1

   //######################## Transicion 2 ##################################

   protected void llenarDialogoDeTransicion2(Composite padre) {
      Composite CTransicion = UI.ui.crearSeccion(padre, getEtiqueta("Guarda"), 1, false, false, false)[1];
      // Single-line field preloaded with the arc's current guard; armarTransicion reads it back.
      TGuarda = UI.ui.crearTexto(CTransicion, ((Transicion) arco).getTransicion().getGurda(), SWT.FLAT | SWT.SINGLE);
      TGuarda.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
   } //llenarDialogoDeTransicion2

   //######################## Transicion 3 ##################################

   protected void llenarDialogoDeTransicion3(Composite padre) {
      gEfec.crearGrupoDeEspecificacionDeOperacion(padre, getEtiqueta("Efecto"));
      gEfec.FMensaje = GCaracteristica.ponerMensaje(padre, getEtiqueta("Introduzca_operacion"));
      mantenerEtiquetaDeMensajeAlFinal((Section) gEfec.FMensaje.getParent());
   } //llenarDialogoDeTransicion3

   //################################################# Armar Transicion ##################

   private FirmaDeTransicion armarTransicion() {
      FirmaDeTransicion transicion = null;
      // Works on a copy, so the signature held by the arc is replaced only when extraerInformacion
      // sets the result.
      transicion = (FirmaDeTransicion) firmaDeTransicion.getCopia();
      //----> Disparo
      Operacion ope = null;
      transicion.setTrigger(ope = gTrig.armar());
      // The built trigger is also handed to the helper so it can update the originally loaded
      // operation, which other transitions may share after deduplication.
      gTrig.actualizarLaOperacionOriginalCargadaParaAfectarLasTrnasicionesQueLaCompartan(ope);

      //----> Guarda
      transicion.setGurda(TGuarda.getText());

      //----> Efecto
      transicion.setEfecto(ope = gEfec.armar());
      gEfec.actualizarLaOperacionOriginalCargadaParaAfectarLasTrnasicionesQueLaCompartan(ope);

      // firmar runs only after the trigger, guard and effect are all set.
      transicion.firmar();
      return transicion;
   } //armarTransicion
}
