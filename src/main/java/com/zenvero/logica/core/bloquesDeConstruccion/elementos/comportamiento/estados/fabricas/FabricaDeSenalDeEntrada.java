/*
 * Supplies the palette entry for an incoming-signal state and the tools shown around it on the
 * drawing board. crear builds a SenalDeEntrada named with the localized "Senal" label and a state
 * containment rule, then hands it to the inherited crearElNodo together with its icon path.
 * ponerAtadores fills a category with three connector handles: two state transitions and one link
 * to a note. ponerBarra adds a feature bar whose buttons each run a command bound to the given
 * node and this factory's board.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.fabricas;

import com.fGrafico.logica.corazon.grafo.Nodo;
import com.gui.logica.api.FabricaDeAArtefacto;
import com.gui.logica.api.IAtador;
import com.gui.logica.api.IBarraDeCaracteristica;
import com.gui.logica.api.ICategoria;
import com.gui.presentacion.marcoGrafico.partes.Pizarra;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.fabricas.FabricaDeNota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.senales.SenalDeEntrada;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeEstado;
import com.zenvero.logica.core.reglas.contenciones.ReglaDeContencionDeEstado;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeActividad;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeDivision;
import com.zenvero.logica.patrones.comando.sobreClasificador.ComandoDeTransicion;

import fGrafico.IPizarra;

public class FabricaDeSenalDeEntrada
    extends FabricaDeAArtefacto
{
    final static long serialVersionUID = 1705197203;
    public FabricaDeSenalDeEntrada(IPizarra _pizarra)
    {
        super(_pizarra);
    }
        
    protected void ponerAtadores(ICategoria _categoria)
    {
        String []rutas =
            { "AIA_GaleriaGrafica_UML/relaciones/transicionDeEstado.png",
              "AIA_GaleriaGrafica_UML/relaciones/transicionAEstado.png",
              "AIA_GaleriaGrafica_UML/enlaces/enlaceANota.png"};
        // The note link is built differently when the board's artifact director is not a
        // MarcoDeTrabajoUML. The cast requires the board to be a Pizarra, otherwise a
        // ClassCastException is thrown here.
        boolean esSysML = !(((Pizarra)pizarra).getDirectorDeArtefactos() instanceof MarcoDeTrabajoUML);
        IAtador atadores[] = null;
        
        // Each setter gets its own one-element array, so the array is rebuilt before every handle.
        atadores = new IAtador[1];
        // Left and right handles use the same state factory and transition rule; they differ only
        // in the order of the first two arguments (null then category here, category then null on
        // the right) and in their icon.
        atadores[0] = crearAtador(null, _categoria, new FabricaDeEstado(pizarra),
                                  new FabricaDeTransicion(new ReglaDeTransicionDeEstado(), false), rutas[0],
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]));
        _categoria.setAtadoresVerticalesIzquierda(atadores);
        
        atadores = new IAtador[1];
        atadores[0] = crearAtador(_categoria, null, new FabricaDeEstado(pizarra),
                                  new FabricaDeTransicion(new ReglaDeTransicionDeEstado(), false), rutas[1],
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]));
        _categoria.setAtadoresVerticalesDerecha(atadores);
        
        atadores = new IAtador[1];
        // The top handle pairs a note factory with a link factory, and it is the only place
        // esSysML is used.
        atadores[0] = crearAtador(_categoria, null, new FabricaDeNota(pizarra),
                                  new FabricaDeEnlace(false, esSysML), rutas[2],
                                  MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]));
        _categoria.setAtadoresHorizontalesArriba(atadores);; 
    }
        
    protected void ponerBarra(ICategoria _categoria, Nodo _nodo)
    {
        String []rutas = {
          "AIA_GaleriaGrafica_UML/nodos/entrada.png",
          "AIA_GaleriaGrafica_UML/relaciones/transicionInterna.png",
          "AIA_GaleriaGrafica_UML/nodos/division.png"};
        // The bar is created with argument 1, and each button below is also given 1, along with
        // its icon path, image and localized tooltip.
        IBarraDeCaracteristica barra = crearBarra(1);
        // Each command receives the node the bar belongs to, so activity, transition and division
        // actions apply to that node on this board.
        barra.crearBotonDeCaracteristica(rutas[0],
                                         MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[0]),
                                         MarcoDeTrabajoUML.tooltips.getString("NuevaActividad"),
                                         1,
                                         new ComandoDeActividad(_nodo, pizarra));
        barra.crearBotonDeCaracteristica(rutas[1],
                                         MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[1]),
                                         MarcoDeTrabajoUML.tooltips.getString("NuevaTransicion"),
                                         1,
                                         new ComandoDeTransicion(_nodo, pizarra));
        barra.crearBotonDeCaracteristica(rutas[2],
                                         MarcoDeTrabajoUML.albumDeUML.getImagen(rutas[2]),
                                         MarcoDeTrabajoUML.tooltips.getString("NuevaDivision"),
                                         1,
                                         new ComandoDeDivision(_nodo, pizarra));
        _categoria.setBarra(barra);
    }
        
    @Override
    public Object crear()
    {
        // The icon list has one entry, the node image passed to crearElNodo with the UML image
        // album.
        String []rutas = { "AIA_GaleriaGrafica_UML/nodos/senalDeEntrada.png" };
        SenalDeEntrada estado = new SenalDeEntrada(MarcoDeTrabajoUML.etiquetas.getString("Senal"),
                                                   new ReglaDeContencionDeEstado());
        return crearElNodo(estado, MarcoDeTrabajoUML.etiquetas.getString("Senal"),
                           rutas, MarcoDeTrabajoUML.albumDeUML);
    }
    /**
     * Reports the element class this factory produces, matching the object built in crear.
     */
    public Class crearClase()
    {
        return SenalDeEntrada.class;
    }
}
