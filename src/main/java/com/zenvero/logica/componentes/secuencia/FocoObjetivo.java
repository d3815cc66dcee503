/*
 * Models the receiving activation of a sequence message as a Grupo that holds the called method's
 * statements. On each paint, dibujar first adds the activation to the receiving Objeto's
 * focosObjetivo list, then recomputes its height, draws its own frame only when visible, and draws
 * its statements whenever it is expanded. getDeclaraciones walks the statements recursively toward
 * a target statement, pushing each declaration it meets onto a shared list and trimming the list
 * again on leaving a block. The list that is left when the target is reached holds the
 * declarations visible at that point.
 */
package com.zenvero.logica.componentes.secuencia;

import com.fGrafico.logica.corazon.grafo.AGrafo;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.zenvero.logica.componentes.secuencia.api.ICiclable;
import com.zenvero.logica.componentes.secuencia.api.IDeclaracion;
import com.zenvero.logica.componentes.secuencia.api.IInstruccionable;
import com.zenvero.logica.componentes.secuencia.menus.MenuDeFocoObjetivo;
import com.zenvero.logica.componentes.secuencia.reglas.ReglaParaTodos;
import com.zenvero.logica.core.bloquesDeConstruccion.conexiones.mensajes.Mensaje;
import com.zenvero.logica.core.bloquesDeConstruccion.elementos.comportamiento.interacciones.Objeto;

import fGrafico.IModificadorDeTexto;
import fGrafico.IPizarra;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Menu;

/**
 * La activacion en el receptor de un mensaje de secuencia: el cuerpo del metodo llamado,
 * que recibe sus sentencias (los llamados a otros objetos, las estructuras ...).
 */
public class FocoObjetivo extends Grupo
{
	static final long serialVersionUID = 1705197208L;
	Mensaje mensajePropietario;

	public FocoObjetivo(int x, int y, int ancho, int alto, IModificadorDeTexto modificador)
	{
		super(x, y, ancho, alto, modificador, new ReglaParaTodos(), null);
	}

	public void setMensajePropietario(Mensaje mensajePropietario)
	{
		this.mensajePropietario = mensajePropietario;
	}

	@Override
	public Mensaje getMensajePropietario()
	{
		return mensajePropietario;
	}

	public void setDegradado(boolean degradado)
	{
		this.degradado = degradado;
	}

	@Override
	public boolean hayAlgunContenedorEscogido()
	{
		return false;
	}

	@Override
	public void presentarMenu(Object nodo, Menu menu, MouseEvent e)
	{
		new MenuDeFocoObjetivo((Nodo) nodo, menu, e);
	}

	@Override
	public void dibujar(GC pintor, IPizarra pizarra, boolean aColor, Object token)
	{
		// Registration runs before sizing on every paint, so a message whose receiver is an Objeto
		// gets registered the first time it is drawn.
		registrarseEnElObjetoReceptor();
		determinarDimensionesDelRectanguloVerticalmente(null);
		if (isVisible())
		{
			if (isSombreado()) sombrear(pintor);
			if (isRellenado()) rellenar(pintor, aColor);
			if (isCortoneado()) contornear(pintor);
			if (isEscogido())
			{
				presentarEscogencia(posicionX, posicionY, ancho, alto, pintor);
			}
			else if (isSobrepasado())
			{
				presentarSobrepaso(posicionX, posicionY, ancho, alto, pintor, 1);
			}
		}
		// Statements are drawn whenever the body is expanded, even if the frame itself is not
		// visible.
		if (expandido)
		{
			dibujarSentencias(pintor, pizarra, aColor);
		}
	}

	/** El objeto receptor guarda los cuerpos de sus metodos para depurarlos (Objeto.focosObjetivo). */
	private void registrarseEnElObjetoReceptor()
	{
		if (mensajePropietario != null && mensajePropietario.getNodoObjetivo() != null && mensajePropietario.getNodoObjetivo().getGrafo() instanceof Objeto)
		{
			final Objeto objeto = (Objeto) mensajePropietario.getNodoObjetivo().getGrafo();
			if (objeto.focosObjetivo == null)
			{
				objeto.focosObjetivo = new ArrayList<FocoObjetivo>();
			}
			// dibujar calls this on every repaint, and without this check the list would gain a
			// duplicate entry each time.
			if (!objeto.focosObjetivo.contains(this))
			{
				objeto.focosObjetivo.add(this);
			}
		}
	}

	/** Las declaraciones a la vista de la sentencia: las previas de su bloque y de los bloques que la encierran. */
	public void getDeclaraciones(ADibujo sentencia, List<IDeclaracion> declaraciones)
	{
		recogerDeclaraciones(this, sentencia, declaraciones);
	}

	/**
	 * Returns true as soon as sentencia is found, with the list left as it stands. Returns false
	 * if it is not found in this group, after removing what its nested blocks added. Example: for
	 * [decl a, loop(i){decl b; X}, Y], the search for X yields [a, i, b], and the search for Y
	 * yields [a].
	 */
	private static boolean recogerDeclaraciones(Grupo grupo, ADibujo sentencia, List<IDeclaracion> declaraciones)
	{
		for (Nodo nodo : grupo.getNodosSentencias())
		{
			final AGrafo s_i = nodo.getGrafo();
			// Size before this statement's own additions, so that the trimming at the end can drop
			// them all.
			final int alcance = declaraciones.size();
			if (s_i instanceof ICiclable && ((ICiclable) s_i).getCiclo() != null && ((ICiclable) s_i).getCiclo().getDeclaracion() != null)
			{
				declaraciones.add(((ICiclable) s_i).getCiclo().getDeclaracion());//la variable del ciclo
			}
			// This check runs after the loop-variable step, so a loop's own variable is included
			// when the target is the loop itself.
			if (s_i == sentencia)
			{
				return true;
			}
			if (s_i instanceof FocoFuente)
			{
				if (((FocoFuente) s_i).getDeclaracion() != null) declaraciones.add(((FocoFuente) s_i).getDeclaracion());
				// The call's declaration stays for the later siblings because continue skips the
				// trimming below.
				continue;
			}
			if (s_i instanceof IInstruccionable && ((IInstruccionable) s_i).getInstruccion() instanceof IDeclaracion)
			{
				declaraciones.add((IDeclaracion) ((IInstruccionable) s_i).getInstruccion());
				continue;
			}
			// A structure contributes each of its bodies, a plain Grupo is its own single body,
			// and any other statement contributes none.
			final Grupo[] cuerpos = s_i instanceof AEstructura ? ((AEstructura) s_i).cuerpos : s_i instanceof Grupo ? new Grupo[] { (Grupo) s_i } : new Grupo[0];
			final int alcanceDeLosCuerpos = declaraciones.size();
			for (Grupo cuerpo : cuerpos)
			{
				if (recogerDeclaraciones(cuerpo, sentencia, declaraciones)) return true;
				// subList().clear() removes the entries from the caller's list itself, so each
				// body starts from the same scope as the one before it.
				declaraciones.subList(alcanceDeLosCuerpos, declaraciones.size()).clear();//lo de un cuerpo no se ve en el siguiente
			}
			declaraciones.subList(alcance, declaraciones.size()).clear();//fuera de su bloque ya no se ven
		}
		return false;
	}
}
