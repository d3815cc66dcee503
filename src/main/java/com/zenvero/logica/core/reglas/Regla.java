/*
 * Builds the catalogue of diagram elements for two modes and gives static tests that sort a graph
 * node into those kinds. The catalogue has two tables. The connection table gives each connection
 * class with its rule class, icon, tooltip and factory. The node table gives each node class with
 * a variant number, icon and tooltip. The static is* predicates test a node's runtime class and,
 * for Objeto, the exact value of getTipo(); these are the same variant numbers the node table
 * keeps in its second column. The esSysML flag, set by the constructor, picks which pair of table
 * builders getArcosYReglas and getNodos call, and also picks the path from getRuta and the name
 * and logo from getInfoDelLenguaje. Each table call rebuilds every row and reads each tooltip from
 * the shared static MarcoDeTrabajoUML.tooltips, so that object must be ready before the first
 * call.
 */
package com.zenvero.logica.core.reglas;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.patrones.adaptador.AdaptadorAtable;
import com.zenvero.MarcoDeTrabajoUML;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.Enlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.EnlaceDePuerto;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlace;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.enlaces.fabricas.FabricaDeEnlaceDePuerto;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.MensajeTransformable;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeComunicacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.fabricas.FabricaDeMensajeDeSecuenciaCiclica;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Agregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Asociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.AsociacionUnidireccional;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Composicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Dependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Generalizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.Realizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAgregacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeAsociacionUnidireccional;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeComposicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeDependencia;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeGeneralizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.relaciones.fabricas.FabricaDeRealizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.Transicion;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.transiciones.fabricas.FabricaDeTransicion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Frame;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.agrupacion.Sistema;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Nota;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.NotaDeInteres;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion.Texto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.Actividad;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.Arreglo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.Particion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.actividades.RegionDeExpansion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.Estado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.senales.SenalDeEntrada;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.senales.SenalDeSalida;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.BarraDeSincronizacion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoDeDecision;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoFinal;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoHistorico;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoHistoricoProfundo;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.EstadoInicial;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.puntosES.PuntoDeES;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.estados.subestados.puntosES.PuntoDeSalida;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Corregion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.FragmentoCombinado;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Temporizador;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.componentes.fragmentoCombinado.CondicionDeGuarda;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.APartePeriferica;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Artefacto;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.CasoDeUso;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Clase;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Colaboracion;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Componente;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Interface;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.NodoDeEmplazamiento;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.estructurales.Parte;
import com.zenvero.logica.core.reglas.conexiones.enlaces.ReglaDeEnlace;
import com.zenvero.logica.core.reglas.conexiones.enlaces.ReglaDeEnlaceDePuerto;
import com.zenvero.logica.core.reglas.conexiones.mensajes.ReglaDeMensajeCiclico;
import com.zenvero.logica.core.reglas.conexiones.mensajes.ReglaDeMensajeDeComunicacion;
import com.zenvero.logica.core.reglas.conexiones.mensajes.ReglaDeMensajeDeSecuencia;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeAsociacion;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeDependencia;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeGeneralizacion;
import com.zenvero.logica.core.reglas.conexiones.relaciones.ReglaDeRealizacion;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeActividad;
import com.zenvero.logica.core.reglas.conexiones.transiciones.ReglaDeTransicionDeEstado;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state this class adds to AdaptadorAtable is the mode flag, and nothing is cached, so
 * two instances with the same flag return equal tables.
 */
public class Regla extends AdaptadorAtable{
    
    /**
     * Java serialization reads this field by name to check that a stream matches the class, and
     * the field works with any access modifier. Changing the number stops objects written under
     * the old number from reading back.
     */
    static final long serialVersionUID = 1705197202L;
    
    /**
     * True selects the SysML builders, path and logo; false selects UML. Only the constructors set
     * it here. Because it is protected and nothing is cached, a subclass that changes it affects
     * the very next call to any getter.
     */
    protected boolean esSysML;
    
    /**
     * Like every class test below, instanceof gives false for null and true for any subclass, so
     * these predicates never throw on a null node.
     */
    public static boolean isArtefacto(AGrafo nodo){
        return nodo instanceof Artefacto;
    }

    /**
     * Accepts any CasoDeUso or subclass; the node tables list this class once, with variant "-1".
     */
    public static boolean isCasoDeUso(AGrafo nodo){
        return nodo instanceof CasoDeUso;
    }

    /**
     * Accepts a Clase of any variant: the tables give Clase four variants (1, 2, 4, 8), but this
     * test never reads a type number.
     */
    public static boolean isClase(AGrafo nodo){
        return nodo instanceof Clase;
    }

    /**
     * Plain class test, with no type number involved.
     */
    public static boolean isInterface(AGrafo nodo){
        return nodo instanceof Interface;
    }

    /**
     * Plain class test, with no type number involved.
     */
    public static boolean isComponente(AGrafo nodo){
        return nodo instanceof Componente;
    }

    /**
     * Plain class test; the tables list Parte once, with variant "-1".
     */
    public static boolean isParte(AGrafo nodo){
        return nodo instanceof Parte;
    }
    
    /**
     * Plain class test; the Sistema row is the second entry in both node tables.
     */
    public static boolean isSistema(AGrafo nodo){
        return nodo instanceof Sistema;
    }

    /**
     * Tests against APartePeriferica, so any subclass counts; in the node tables that class has
     * the puerto icon and the "Puerto" tooltip key.
     */
    public static boolean isPeriferico(AGrafo nodo){
    	return nodo instanceof APartePeriferica;
    }
    
    /**
     * Tests NodoDeEmplazamiento, whose table row uses the shorter tooltip key "Nodo".
     */
    public static boolean isNodoDeEmplazamiento(AGrafo nodo){
    	return nodo instanceof NodoDeEmplazamiento;
    }
    
    /**
     * Plain class test for Colaboracion, whose row has variant "-1".
     */
    public static boolean isColaboracion(AGrafo nodo){
    	return nodo instanceof Colaboracion;
    }
    
    /**
     * Matches only an Objeto whose getTipo() equals 1024 exactly. The check is plain equality, so
     * a value such as 1025 fails. The node tables pair the same number with actor.png.
     */
    public static boolean isActor(AGrafo nodo){
        if(nodo instanceof Objeto){
            // tipo 1024: actor
            if( ((Objeto)nodo).getTipo() == 1024 ){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    
    /**
     * True for every Objeto whatever its type, so it also holds for actors and for sequence and
     * communication objects. No narrower predicate here recognizes types 256 and 2048, so only
     * this one covers them.
     */
    public static boolean isObjeto(AGrafo nodo){
        return nodo instanceof Objeto;    
    }
    
    /**
     * Accepts exactly the four values 1, 2, 4 and 8, the ones the node tables pair with the
     * sequence icons. For example, an Objeto of type 16 fails here and passes
     * isObjetoDeComunicacion, so the two predicates never both hold for one node.
     */
    public static boolean isObjetoDeSecuencia(AGrafo nodo){
    	if(nodo instanceof Objeto){
            // tipos 1, 2, 4 y 8: objetos de secuencia (basico, limite, control, entidad)
            if(((Objeto)nodo).getTipo() == 1 || ((Objeto)nodo).getTipo() == 4 || ((Objeto)nodo).getTipo() == 8 || ((Objeto)nodo).getTipo() == 2){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    
    /**
     * Accepts exactly 16, 32, 64 and 128. Each is 16 times a sequence value (1→16, 2→32, 4→64,
     * 8→128), matching the communication icons in the node tables.
     */
    public static boolean isObjetoDeComunicacion(AGrafo nodo){
    	if(nodo instanceof Objeto){
            // tipos 16, 32, 64 y 128: objetos de comunicacion (basico, limite, control, entidad)
            if(((Objeto)nodo).getTipo() == 16 || ((Objeto)nodo).getTipo() == 64 || ((Objeto)nodo).getTipo() == 128 || ((Objeto)nodo).getTipo() == 32){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
    
    /**
     * Only type 512 passes. An Objeto of type 1024 gets false here and true from isActor, so the
     * two actor checks never overlap.
     */
    public static boolean isActorDeSecuencia(AGrafo nodo){
    	if(nodo instanceof Objeto){
            // tipo 512: actor de secuencia
            if( ((Objeto)nodo).getTipo() == 512 ){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Tests Nota only. NotaDeInteres has its own table row, and whether it passes here depends on
     * its class hierarchy.
     */
    public static boolean isNota(AGrafo nodo){
        return nodo instanceof Nota;
    }

    /**
     * Plain class test for Texto.
     */
    public static boolean isTexto(AGrafo nodo){
        return nodo instanceof Texto;
    }

    /**
     * Plain class test for Actividad.
     */
    public static boolean isActividad(AGrafo nodo){
        return nodo instanceof Actividad;
    }
    
    /**
     * Tests Estado and its subclasses; which state rows that includes depends on how those classes
     * extend Estado.
     */
    public static boolean isEstado(AGrafo nodo){
        return nodo instanceof Estado;
    }
    
    /**
     * Plain class test for Arreglo.
     */
    public static boolean isArreglo(AGrafo nodo){
        return nodo instanceof Arreglo;
    }
    
    /**
     * A Frame counts only if it is not also a FragmentoCombinado, so a node that passes both
     * instanceof tests gets false here.
     */
    public static boolean isFrame(AGrafo nodo){
    	if(nodo instanceof Frame){
            // This exclusion keeps isFrame and isFragmentoCombinado from both being true for the
            // same node; callers that want both kinds must call isFragmentoCombinado themselves.
            if(isFragmentoCombinado(nodo)){
                return false;
            }
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Unlike isFrame, this applies no exclusion, so any FragmentoCombinado or subclass passes.
     */
    public static boolean isFragmentoCombinado(AGrafo nodo){
        return nodo instanceof FragmentoCombinado;
    }
    
    /**
     * Plain class test for CondicionDeGuarda, which has no row in the node tables.
     */
    public static boolean isCondicionDeGuarda(AGrafo nodo){
    	return nodo instanceof CondicionDeGuarda;
    }

    /**
     * Looks up display text by key in the shared static tooltips held by MarcoDeTrabajoUML. Every
     * table row calls this, so each key below is looked up again on every table build. Keys do not
     * always match class names: EnlaceDePuerto uses "EnlaceAPuerto", EstadoDeDecision uses
     * "Decision" and APartePeriferica uses "Puerto".
     */
    String getTooltip(String id){
        return (MarcoDeTrabajoUML.tooltips.getString(id));
    }
    
    /**
     * Builds the SysML connection table. Each row is a five-element array: [0] connection class
     * name, [1] rule class name, [2] icon path, [3] tooltip text, [4] factory class name. A new
     * list and new arrays are made on every call, so a caller can change what it gets without
     * affecting later calls. Names come from Class.getName(), so renaming or moving a class
     * updates the string at compile time.
     */
    private List<String[]> getArcosYReglasDeSysML(){
        // ArrayList keeps insertion order, so rows come back in the order they are added below.
        List<String[]> arcosYReglas = new ArrayList<>();

        // A fresh array is made for every row, so no two rows share storage; reusing one array
        // would make every list entry show the last row's values.
        String[] arregloAux = new String[5];
        arregloAux[0] = Enlace.class.getName();
        arregloAux[1] = ReglaDeEnlace.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/enlaces/enlace.png";
        arregloAux[3] = getTooltip("Enlace");
        arregloAux[4] = FabricaDeEnlace.class.getName();
        arcosYReglas.add(arregloAux);

        // Port link row; its tooltip key "EnlaceAPuerto" differs from the class name
        // EnlaceDePuerto.
        arregloAux = new String[5];
        arregloAux[0] = EnlaceDePuerto.class.getName();
        arregloAux[1] = ReglaDeEnlaceDePuerto.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/enlaces/enlaceDePuerto.png";
        arregloAux[3] = getTooltip("EnlaceAPuerto");
        arregloAux[4] = FabricaDeEnlaceDePuerto.class.getName();
        arcosYReglas.add(arregloAux);
        
        // First of three rows with MensajeTransformable in column 0. They differ in rule, icon,
        // tooltip and factory, so a lookup on column 0 alone would find three matches.
        arregloAux = new String[5];
        arregloAux[0] = MensajeTransformable.class.getName();
        arregloAux[1] = ReglaDeMensajeDeSecuencia.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/mensajeDeSecuencia.png";
        arregloAux[3] = getTooltip("MensajeDeSecuencia");
        arregloAux[4] = FabricaDeMensajeDeSecuencia.class.getName();
        arcosYReglas.add(arregloAux);

        // Second MensajeTransformable row; the cyclic rule and factory set it apart from the plain
        // sequence row above.
        arregloAux = new String[5];
        arregloAux[0] = MensajeTransformable.class.getName();
        arregloAux[1] = ReglaDeMensajeCiclico.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/mensajeDeSecuenciaCiclica.png";
        arregloAux[3] = getTooltip("MensajeDeSecuenciaCiclico");
        arregloAux[4] = FabricaDeMensajeDeSecuenciaCiclica.class.getName();
        arcosYReglas.add(arregloAux);
        
        // Third MensajeTransformable row, for communication messages; it is the only one of the
        // three whose icon name lacks "Secuencia".
        arregloAux = new String[5];
        arregloAux[0] = MensajeTransformable.class.getName();
        arregloAux[1] = ReglaDeMensajeDeComunicacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/mensajeDeComunicacion.png";
        arregloAux[3] = getTooltip("MensajeDeComunicacion");
        arregloAux[4] = FabricaDeMensajeDeComunicacion.class.getName();
        arcosYReglas.add(arregloAux);

        // Agregacion, Asociacion, AsociacionUnidireccional and Composicion all use
        // ReglaDeAsociacion in column 1. One rule class checks four kinds of connection, while
        // each kind keeps its own factory.
        arregloAux = new String[5];
        arregloAux[0] = Agregacion.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/agregacion.png";
        arregloAux[3] = getTooltip("Agregacion");
        arregloAux[4] = FabricaDeAgregacion.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Asociacion.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/asociacion.png";
        arregloAux[3] = getTooltip("Asociacion");
        arregloAux[4] = FabricaDeAsociacion.class.getName();
        arcosYReglas.add(arregloAux);
        
        arregloAux = new String[5];
        arregloAux[0] = AsociacionUnidireccional.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccional.png";
        arregloAux[3] = getTooltip("AsociacionUnidireccional");
        arregloAux[4] = FabricaDeAsociacionUnidireccional.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Composicion.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/composicion.png";
        arregloAux[3] = getTooltip("Composicion");
        arregloAux[4] = FabricaDeComposicion.class.getName();
        arcosYReglas.add(arregloAux);

        // Dependencia has its own rule class, unlike the four association kinds above.
        arregloAux = new String[5];
        arregloAux[0] = Dependencia.class.getName();
        arregloAux[1] = ReglaDeDependencia.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/dependencia.png";
        arregloAux[3] = getTooltip("Dependencia");
        arregloAux[4] = FabricaDeDependencia.class.getName();
        arcosYReglas.add(arregloAux);

        // Generalizacion has its own rule and factory.
        arregloAux = new String[5];
        arregloAux[0] = Generalizacion.class.getName();
        arregloAux[1] = ReglaDeGeneralizacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/generalizacion.png";
        arregloAux[3] = getTooltip("Generalizacion");
        arregloAux[4] = FabricaDeGeneralizacion.class.getName();
        arcosYReglas.add(arregloAux);

        // Realizacion also has its own rule and factory.
        arregloAux = new String[5];
        arregloAux[0] = Realizacion.class.getName();
        arregloAux[1] = ReglaDeRealizacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/realizacion.png";
        arregloAux[3] = getTooltip("Realizacion");
        arregloAux[4] = FabricaDeRealizacion.class.getName();
        arcosYReglas.add(arregloAux);
        
        // First of two Transicion rows. Both use FabricaDeTransicion, so only the rule, icon and
        // tooltip tell the state transition apart from the activity one.
        arregloAux = new String[5];
        arregloAux[0] = Transicion.class.getName();
        arregloAux[1] = ReglaDeTransicionDeEstado.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/transicionDeEstado.png";
        arregloAux[3] = getTooltip("TransicionDeEstado");
        arregloAux[4] = FabricaDeTransicion.class.getName();
        arcosYReglas.add(arregloAux);

        // Activity transition row: same class and factory as the row above, but
        // ReglaDeTransicionDeActividad as the rule.
        arregloAux = new String[5];
        arregloAux[0] = Transicion.class.getName();
        arregloAux[1] = ReglaDeTransicionDeActividad.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/transicionDeActividad.png";
        arregloAux[3] = getTooltip("TransicionDeActividad");
        arregloAux[4] = FabricaDeTransicion.class.getName();
        arcosYReglas.add(arregloAux);  
        
        // Fourteen rows in all. Every icon path here is under the UML gallery folder, even in
        // SysML mode.
        return arcosYReglas;
    }
    
    /**
     * UML-mode twin of getArcosYReglasDeSysML with the same five-column layout. It lists the same
     * fourteen rows in the same order with the same values, so a change meant for both modes must
     * be made in both builders.
     */
    private List<String[]> getArcosYReglasDeUML(){
        List<String[]> arcosYReglas = new ArrayList<>();

        String[] arregloAux = new String[5];
        arregloAux[0] = Enlace.class.getName();
        arregloAux[1] = ReglaDeEnlace.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/enlaces/enlace.png";
        arregloAux[3] = getTooltip("Enlace");
        arregloAux[4] = FabricaDeEnlace.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = EnlaceDePuerto.class.getName();
        arregloAux[1] = ReglaDeEnlaceDePuerto.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/enlaces/enlaceDePuerto.png";
        arregloAux[3] = getTooltip("EnlaceAPuerto");
        arregloAux[4] = FabricaDeEnlaceDePuerto.class.getName();
        arcosYReglas.add(arregloAux);
        
        // As in the SysML builder, MensajeTransformable opens a run of three rows that only
        // columns 1 to 4 tell apart.
        arregloAux = new String[5];
        arregloAux[0] = MensajeTransformable.class.getName();
        arregloAux[1] = ReglaDeMensajeDeSecuencia.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/mensajeDeSecuencia.png";
        arregloAux[3] = getTooltip("MensajeDeSecuencia");
        arregloAux[4] = FabricaDeMensajeDeSecuencia.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = MensajeTransformable.class.getName();
        arregloAux[1] = ReglaDeMensajeCiclico.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/mensajeDeSecuenciaCiclica.png";
        arregloAux[3] = getTooltip("MensajeDeSecuenciaCiclico");
        arregloAux[4] = FabricaDeMensajeDeSecuenciaCiclica.class.getName();
        arcosYReglas.add(arregloAux);
        
        arregloAux = new String[5];
        arregloAux[0] = MensajeTransformable.class.getName();
        arregloAux[1] = ReglaDeMensajeDeComunicacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/mensajeDeComunicacion.png";
        arregloAux[3] = getTooltip("MensajeDeComunicacion");
        arregloAux[4] = FabricaDeMensajeDeComunicacion.class.getName();
        arcosYReglas.add(arregloAux);

        // Rows that share ReglaDeAsociacion start here; only the class, icon, tooltip and factory
        // change among them.
        arregloAux = new String[5];
        arregloAux[0] = Agregacion.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/agregacion.png";
        arregloAux[3] = getTooltip("Agregacion");
        arregloAux[4] = FabricaDeAgregacion.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Asociacion.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/asociacion.png";
        arregloAux[3] = getTooltip("Asociacion");
        arregloAux[4] = FabricaDeAsociacion.class.getName();
        arcosYReglas.add(arregloAux);
        
        arregloAux = new String[5];
        arregloAux[0] = AsociacionUnidireccional.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/asociacionUnidireccional.png";
        arregloAux[3] = getTooltip("AsociacionUnidireccional");
        arregloAux[4] = FabricaDeAsociacionUnidireccional.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Composicion.class.getName();
        arregloAux[1] = ReglaDeAsociacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/composicion.png";
        arregloAux[3] = getTooltip("Composicion");
        arregloAux[4] = FabricaDeComposicion.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Dependencia.class.getName();
        arregloAux[1] = ReglaDeDependencia.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/dependencia.png";
        arregloAux[3] = getTooltip("Dependencia");
        arregloAux[4] = FabricaDeDependencia.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Generalizacion.class.getName();
        arregloAux[1] = ReglaDeGeneralizacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/generalizacion.png";
        arregloAux[3] = getTooltip("Generalizacion");
        arregloAux[4] = FabricaDeGeneralizacion.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Realizacion.class.getName();
        arregloAux[1] = ReglaDeRealizacion.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/realizacion.png";
        arregloAux[3] = getTooltip("Realizacion");
        arregloAux[4] = FabricaDeRealizacion.class.getName();
        arcosYReglas.add(arregloAux);
        
        // The two Transicion rows close the list in this builder too.
        arregloAux = new String[5];
        arregloAux[0] = Transicion.class.getName();
        arregloAux[1] = ReglaDeTransicionDeEstado.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/transicionDeEstado.png";
        arregloAux[3] = getTooltip("TransicionDeEstado");
        arregloAux[4] = FabricaDeTransicion.class.getName();
        arcosYReglas.add(arregloAux);

        arregloAux = new String[5];
        arregloAux[0] = Transicion.class.getName();
        arregloAux[1] = ReglaDeTransicionDeActividad.class.getName();
        arregloAux[2] = "AIA_GaleriaGrafica_UML/relaciones/transicionDeActividad.png";
        arregloAux[3] = getTooltip("TransicionDeActividad");
        arregloAux[4] = FabricaDeTransicion.class.getName();
        arcosYReglas.add(arregloAux);
        
        return arcosYReglas;
    }
    
    /**
     * Picks the builder at call time. For example, new Regla(true).getArcosYReglas() runs the
     * SysML builder, and new Regla().getArcosYReglas() runs the UML one.
     */
    public List<String[]> getArcosYReglas(){
        return (esSysML) ? getArcosYReglasDeSysML() : getArcosYReglasDeUML();
    }
    
    /**
     * Builds the SysML node table. Each row is a four-element array: [0] node class name, [1]
     * variant number as a decimal string, or "-1" when the class has one form, [2] icon path, [3]
     * tooltip text. Unlike connection rows, node rows have no rule or factory column.
     */
    private List<String[]> getNodosDeSysML(){
    	List<String[]> nodos = new ArrayList<>();
        // Starts as null and gets a fresh array before each row, so every list entry is a separate
        // array.
        String[] aux = null;

        aux = new String[4];
        aux[0] = Frame.class.getName();
        // "-1" marks a class listed once with no variant; a caller reading column 1 as a number
        // gets -1 for these rows.
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/frame.png";
        aux[3] = getTooltip("Frame");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Sistema.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/sistema.png";
        aux[3] = getTooltip("Sistema");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Nota.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/nota.png";
        aux[3] = getTooltip("Nota");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = NotaDeInteres.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/notaDeInteres.png";
        aux[3] = getTooltip("NotaDeInteres");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Texto.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/texto.png";
        aux[3] = getTooltip("Texto");
        nodos.add(aux);

        // Activity-related rows follow: Actividad, Arreglo, Particion, RegionDeExpansion and
        // BarraDeSincronizacion.
        aux = new String[4];
        aux[0] = Actividad.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/actividad.png";
        aux[3] = getTooltip("Actividad");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Arreglo.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/arreglo.png";
        aux[3] = getTooltip("Arreglo");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Particion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/particion.png";
        aux[3] = getTooltip("Particion");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = RegionDeExpansion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/regionDeExpansion.png";
        aux[3] = getTooltip("RegionDeExpansion");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = BarraDeSincronizacion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/barraDeSincronizacion.png";
        aux[3] = getTooltip("BarraDeSincronizacion");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Estado.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estado.png";
        aux[3] = getTooltip("Estado");
        nodos.add(aux);

        aux = new String[4];
        // EstadoDeDecision uses the decision icon and the shorter key "Decision", not its class
        // name.
        aux[0] = EstadoDeDecision.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/decision.png";
        aux[3] = getTooltip("Decision");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoFinal.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoFinal.png";
        aux[3] = getTooltip("EstadoFinal");
        nodos.add(aux);

        // Both history rows use keys without the "Estado" prefix: "Historico" and
        // "HistoricoProfundo".
        aux = new String[4];
        aux[0] = EstadoHistorico.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoHistorico.png";
        aux[3] = getTooltip("Historico");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoHistoricoProfundo.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoHistoricoProfundo.png";
        aux[3] = getTooltip("HistoricoProfundo");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoInicial.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoInicial.png";
        aux[3] = getTooltip("EstadoInicial");
        nodos.add(aux);

        // PuntoDeES has the entry icon and the "PuntoDeEntrada" key, and PuntoDeSalida has a row
        // of its own.
        aux = new String[4];
        aux[0] = PuntoDeES.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/puntoDeEntrada.png";
        aux[3] = getTooltip("PuntoDeEntrada");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = PuntoDeSalida.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/puntoDeSalida.png";
        aux[3] = getTooltip("PuntoDeSalida");
        nodos.add(aux);

        // The tooltip key is spelled with ñ, while the class name and icon use "Senal"; the key
        // must match that spelling exactly to find the text.
        aux = new String[4];
        aux[0] = SenalDeEntrada.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/senalDeEntrada.png";
        aux[3] = getTooltip("SeñalDeEntrada");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = SenalDeSalida.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/senalDeSalida.png";
        aux[3] = getTooltip("SeñalDeSalida");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Corregion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/corregion.png";
        aux[3] = getTooltip("Corregion");
        nodos.add(aux);
        
        // FragmentoCombinado has its own row next to Frame's; isFrame keeps the two apart when
        // classifying nodes.
        aux = new String[4];
        aux[0] = FragmentoCombinado.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/fragmentoCombinado.png";
        aux[3] = getTooltip("FragmentoCombinado");
        nodos.add(aux);

        // Twelve Objeto rows follow, one per variant. Values 1, 2, 4 and 8 get the sequence icons
        // tested by isObjetoDeSecuencia, and 16 to 128 the communication icons tested by
        // isObjetoDeComunicacion. Values 512 and 1024 match isActorDeSecuencia and isActor, while
        // 256 and 2048 match only isObjeto.
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/objetoDeSecuencia.png";
        aux[3] = getTooltip("Objeto");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "2";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/limiteDeSecuencia.png";
        aux[3] = getTooltip("ObjetoDeInterface");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "4";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/controlDeSecuencia.png";
        aux[3] = getTooltip("ObjetoDeControl");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "8";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/entidadDeSecuencia.png";
        aux[3] = getTooltip("ObjetoDeEntidad");
        nodos.add(aux);
        
        // Communication variants start here. Each value is 16 times its sequence partner (2→32,
        // 4→64, 8→128) and reuses that partner's tooltip key.
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "16";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/objetoDeComunicacion.png";
        aux[3] = getTooltip("Objeto");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "32";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/limiteDeComunicacion.png";
        aux[3] = getTooltip("ObjetoDeInterface");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "64";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/controlDeComunicacion.png";
        aux[3] = getTooltip("ObjetoDeControl");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "128";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/entidadDeComunicacion.png";
        aux[3] = getTooltip("ObjetoDeEntidad");
        nodos.add(aux);
        
        // Variant 256 shares the "Objeto" tooltip with variants 1 and 16 but has its own icon.
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "256";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/objeto.png";
        aux[3] = getTooltip("Objeto");
        nodos.add(aux);

        // Variants 512 and 1024 share the "Actor" tooltip; only the icon tells them apart, so
        // tooltip text alone cannot identify a variant.
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "512";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/actorDeSecuencia.png";
        aux[3] = getTooltip("Actor");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "1024";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/actor.png";
        aux[3] = getTooltip("Actor");
        nodos.add(aux);

        // Variant 2048 is the largest number in the table; no narrower predicate here tests for
        // it.
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "2048";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/interesado.png";
        aux[3] = getTooltip("Interesado");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Temporizador.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/temporizador.png";
        aux[3] = getTooltip("Temporizador");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Artefacto.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/artefacto.png";
        aux[3] = getTooltip("Artefacto");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = CasoDeUso.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/casoDeUso.png";
        aux[3] = getTooltip("CasoDeUso");
        nodos.add(aux);

        // Clase also has variants 1, 2, 4 and 8, the same numbers Objeto uses for sequence kinds.
        // Column 1 only identifies a variant together with column 0, and isClase ignores the
        // number.
        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/clase.png";
        aux[3] = getTooltip("Clase");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "2";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/limite.png";
        aux[3] = getTooltip("ClaseLimite");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "4";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/control.png";
        aux[3] = getTooltip("ClaseDeControl");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "8";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/entidad.png";
        aux[3] = getTooltip("ClaseDeEntidad");
        nodos.add(aux);
        
        
        aux = new String[4];
        aux[0] = Colaboracion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/colaboracion.png";
        aux[3] = getTooltip("Colaboracion");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Componente.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/componente.png";
        aux[3] = getTooltip("Componente");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Interface.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/interface.png";
        aux[3] = getTooltip("Interface");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = NodoDeEmplazamiento.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/nodo.png";
        aux[3] = getTooltip("Nodo");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Parte.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/parte.png";
        aux[3] = getTooltip("Parte");
        nodos.add(aux);
        
        // Last row: APartePeriferica with the puerto icon and "Puerto" key; isPeriferico accepts
        // any subclass of it.
        aux = new String[4];
        aux[0] = APartePeriferica.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/puerto.png";
        aux[3] = getTooltip("Puerto");
        nodos.add(aux);
        
        return nodos;
    }
    
    /**
     * UML-mode twin of getNodosDeSysML with the same four-column layout. It lists the same rows in
     * the same order with the same values, so edits meant for both modes go in both builders.
     */
    private List<String[]> getNodosDeUML(){
    	List<String[]> nodos = new ArrayList<>();
    	// As in the SysML builder, every row below gets its own new array.
    	String[] aux = null;

        aux = new String[4];
        aux[0] = Frame.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/frame.png";
        aux[3] = getTooltip("Frame");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Sistema.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/sistema.png";
        aux[3] = getTooltip("Sistema");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Nota.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/nota.png";
        aux[3] = getTooltip("Nota");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = NotaDeInteres.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/notaDeInteres.png";
        aux[3] = getTooltip("NotaDeInteres");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Texto.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/texto.png";
        aux[3] = getTooltip("Texto");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Actividad.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/actividad.png";
        aux[3] = getTooltip("Actividad");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Arreglo.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/arreglo.png";
        aux[3] = getTooltip("Arreglo");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Particion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/particion.png";
        aux[3] = getTooltip("Particion");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = RegionDeExpansion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/regionDeExpansion.png";
        aux[3] = getTooltip("RegionDeExpansion");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = BarraDeSincronizacion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/barraDeSincronizacion.png";
        aux[3] = getTooltip("BarraDeSincronizacion");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Estado.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estado.png";
        aux[3] = getTooltip("Estado");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoDeDecision.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/decision.png";
        aux[3] = getTooltip("Decision");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoFinal.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoFinal.png";
        aux[3] = getTooltip("EstadoFinal");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoHistorico.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoHistorico.png";
        aux[3] = getTooltip("Historico");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoHistoricoProfundo.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoHistoricoProfundo.png";
        aux[3] = getTooltip("HistoricoProfundo");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = EstadoInicial.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/estadoInicial.png";
        aux[3] = getTooltip("EstadoInicial");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = PuntoDeES.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/puntoDeEntrada.png";
        aux[3] = getTooltip("PuntoDeEntrada");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = PuntoDeSalida.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/puntoDeSalida.png";
        aux[3] = getTooltip("PuntoDeSalida");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = SenalDeEntrada.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/senalDeEntrada.png";
        aux[3] = getTooltip("SeñalDeEntrada");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = SenalDeSalida.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/senalDeSalida.png";
        aux[3] = getTooltip("SeñalDeSalida");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Corregion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/corregion.png";
        aux[3] = getTooltip("Corregion");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = FragmentoCombinado.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/fragmentoCombinado.png";
        aux[3] = getTooltip("FragmentoCombinado");
        nodos.add(aux);

        // The twelve Objeto variant rows repeat here unchanged, 1 through 2048.
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/objetoDeSecuencia.png";
        aux[3] = getTooltip("Objeto");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "2";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/limiteDeSecuencia.png";
        aux[3] = getTooltip("ObjetoDeInterface");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "4";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/controlDeSecuencia.png";
        aux[3] = getTooltip("ObjetoDeControl");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "8";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/entidadDeSecuencia.png";
        aux[3] = getTooltip("ObjetoDeEntidad");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "16";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/objetoDeComunicacion.png";
        aux[3] = getTooltip("Objeto");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "32";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/limiteDeComunicacion.png";
        aux[3] = getTooltip("ObjetoDeInterface");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "64";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/controlDeComunicacion.png";
        aux[3] = getTooltip("ObjetoDeControl");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "128";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/entidadDeComunicacion.png";
        aux[3] = getTooltip("ObjetoDeEntidad");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "256";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/objeto.png";
        aux[3] = getTooltip("Objeto");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "512";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/actorDeSecuencia.png";
        aux[3] = getTooltip("Actor");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "1024";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/actor.png";
        aux[3] = getTooltip("Actor");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Objeto.class.getName();
        aux[1] = "2048";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/interesado.png";
        aux[3] = getTooltip("Interesado");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Temporizador.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/temporizador.png";
        aux[3] = getTooltip("Temporizador");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Artefacto.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/artefacto.png";
        aux[3] = getTooltip("Artefacto");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = CasoDeUso.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/casoDeUso.png";
        aux[3] = getTooltip("CasoDeUso");
        nodos.add(aux);

        // The four Clase variants repeat here with the same numbers and keys as in SysML mode.
        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/clase.png";
        aux[3] = getTooltip("Clase");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "2";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/limite.png";
        aux[3] = getTooltip("ClaseLimite");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "4";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/control.png";
        aux[3] = getTooltip("ClaseDeControl");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = Clase.class.getName();
        aux[1] = "8";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/entidad.png";
        aux[3] = getTooltip("ClaseDeEntidad");
        nodos.add(aux);
        
        
        aux = new String[4];
        aux[0] = Colaboracion.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/colaboracion.png";
        aux[3] = getTooltip("Colaboracion");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Componente.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/componente.png";
        aux[3] = getTooltip("Componente");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Interface.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/interface.png";
        aux[3] = getTooltip("Interface");
        nodos.add(aux);

        aux = new String[4];
        aux[0] = NodoDeEmplazamiento.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/nodo.png";
        aux[3] = getTooltip("Nodo");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = Parte.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/parte.png";
        aux[3] = getTooltip("Parte");
        nodos.add(aux);
        
        aux = new String[4];
        aux[0] = APartePeriferica.class.getName();
        aux[1] = "-1";
        aux[2] = "AIA_GaleriaGrafica_UML/nodos/puerto.png";
        aux[3] = getTooltip("Puerto");
        nodos.add(aux);
        
        return nodos;
    }
    
    /**
     * Picks the node builder from esSysML at call time, in the same way as getArcosYReglas.
     */
    public List<String[]> getNodos(){
        return (esSysML) ? getNodosDeSysML() : getNodosDeUML();
    }
    
    /**
     * Passes false to the other constructor, so a Regla built with no argument works in UML mode.
     */
    public Regla(){
        this(false);
    }
    
    /**
     * Only stores the flag. Tooltips are not read until a table getter runs, so building a Regla
     * does not need MarcoDeTrabajoUML.tooltips to be ready.
     */
    public Regla(boolean esSysML){
        this.esSysML = esSysML;
    }

    /**
     * Returns a relative path string that differs between modes only in the "sysml" or "uml"
     * folder. This method neither resolves nor checks it.
     */
    public String getRuta(){
        return (esSysML) ? 
                "complementos/baseDeDatos/reglas/sysml/relaciones" :
                "complementos/baseDeDatos/reglas/uml/relaciones";
    }
    
    /**
     * Returns a two-element list: index 0 is the language name ("sysml" or "uml"), index 1 the
     * logo path. Only the SysML logo comes from the SysML gallery folder; every table icon uses
     * the UML folder in both modes.
     */
    public List<String> getInfoDelLenguaje(){
        List<String> info = new ArrayList<>();
        info.add((esSysML) ? "sysml" : "uml");
        info.add((esSysML) ? 
                "AIA_GaleriaGrafica_SysML/logos/sysml.png" :
                "AIA_GaleriaGrafica_UML/logos/uml.png"
        );
        return info;
    }

}
