/*
 * A note element drawn as a sheet with a folded top-right corner, showing its documentation
 * (wrapped as a block comment when not empty) followed by its code. Each dibujar first grows the
 * note to fit that text, then fills and optionally outlines the sheet, draws selection or hover
 * marks, and paints the text last. Text measuring and syntax colouring are done through an editor
 * class loaded by reflection; if that class cannot be used, size falls back to zero and plain text
 * is drawn. presentarDialogo opens a DialogoDeNota on the node holding the note.
 */
package com.zenvero.logica.core.bloquesDeConstruccion.elementos.anotacion;

import com.apariencia.LandF;
import com.fGrafico.logica.corazon.grafo.Nodo;
import com.fGrafico.logica.corazon.grafo.dibujo.ADibujo;
import com.fGrafico.presentacion.dialogos.Dialogo;
import com.gui.logica.api.uml.TNota;
import com.zenvero.presentacion.dialogos.elementos.anotacion.DialogoDeNota;

import fGrafico.IPizarra;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class Nota extends  ADibujo implements TNota
{
        /**
         * Padding in pixels on each side of the text, so a note is at least text width plus 10
         * wide and text height plus 10 tall.
         */
        public static final int MARGEN_X = 5;
        public static final int MARGEN_Y = 5;
        static final long serialVersionUID= 1705197204;
        /**
         * When true, dibujarDocumentacionYCodigo never tries the reflective colouring and draws
         * plain text; it starts false.
         */
        protected boolean sinColoreador = false;
        /**
         * Both buffers are held by reference: the getters return the live buffers and the setters
         * replace them, so edits made through a returned buffer appear at the next repaint.
         */
        StringBuffer documentacion;
        StringBuffer codigo;
        

        public Nota()
        {this(0,0);}
        
        /**
         * The shorter constructors default to a 40 by 30 note at the origin; size only grows
         * afterwards, because calcularDimesionDeLaNota never shrinks it.
         */
        public Nota(int x,int y){
                this(x,y,40,30);
        }

        public Nota(int x, int y, int ancho, int alto)
        {
        	synchronized(this) {
	                posicionX = x;
	                posicionY = y;
	                this.ancho = ancho;
	                this.alto = alto;
	                // Outline and fill start from the LandF defaults and both text buffers start
	                // empty.
	                colorDeContorno = LandF.COLOR_DE_LINEA;
	                colorDeRelleno = LandF.COLOR_DE_FONDO_CLARO;
	                documentacion = new StringBuffer();
	                codigo = new StringBuffer();
	        	}
        }
        		
        private String getDocumentaion(){
        	return (this.documentacion.toString().length()>0)?"/*\r\n"+this.documentacion.toString()+"*/\r\n":"";
        }
        @Override
        public void dibujar(GC gc, IPizarra panel, boolean clip, Object memento)
        {
                this.setPresentado(true);
                // Sizing must come before dibujarHoja because the sheet polygons are computed from
                // ancho and alto; the text is drawn last so it sits above the fill and any
                // selection or hover marks.
                this.calcularDimesionDeLaNota(gc,new StringBuffer(this.getDocumentaion()+this.codigo.toString()));
                this.dibujarHoja(gc);
                // Selection takes priority: hover marks are drawn only when the note is not
                // selected.
                if (this.isEscogido())
                        this.presentarEscogencia(posicionX, posicionY, ancho, alto, gc);
                else
                        if (this.isSobrepasado())
                               this.presentarSobrepaso(posicionX, posicionY, ancho, alto, gc, 1);
                this.dibujarDocumentacionYCodigo(gc,panel);
        }

        private int[] hacerFrenteDeLaHoja(int porcionDelDoblez)
        {
                // Six x,y vertices outlining the sheet minus a porcionDelDoblez square at the
                // top-right corner. Example at (0,0), 40 by 30, fold 15: (0,0), (0,30), (40,30),
                // (40,15), (25,15), (25,0).
                int[] frenteDeLaHoja = new int[12];
                //posicion posteior izquierda.
                frenteDeLaHoja[0] = posicionX;
                frenteDeLaHoja[1] = posicionY;
                //posicion inferior izquierda
                frenteDeLaHoja[2] = posicionX;
                frenteDeLaHoja[3] = posicionY + alto;
                //posicion inferior derecha
                frenteDeLaHoja[4] = posicionX + ancho;
                frenteDeLaHoja[5] = posicionY + alto;
                //posicion anterior derecha antes de la diagonal
                frenteDeLaHoja[6] = posicionX + ancho;
                frenteDeLaHoja[7] = posicionY + porcionDelDoblez;
                //posicion anterior derecha justamente despues de la diagonal
                frenteDeLaHoja[8] = posicionX + ancho - porcionDelDoblez;
                frenteDeLaHoja[9] = posicionY + porcionDelDoblez;
                //posicion anterior derecha despues del doblez
                frenteDeLaHoja[10] = posicionX + ancho - porcionDelDoblez;
                frenteDeLaHoja[11] = posicionY;
                return frenteDeLaHoja;
        }

        private int[] hacerDoblezDeLaHoja(int porcionDelDoblez)
        {
                // Triangle covering the lower-left half of that corner square; its edge from
                // (x+ancho, y+fold) to (x+ancho-fold, y) is the fold's diagonal. With the example
                // above: (40,15), (25,15), (25,0).
                int[] doblezDeLaHoja = new int[6];
                //esquina superior derecha
                doblezDeLaHoja[0] = posicionX + ancho;
                doblezDeLaHoja[1] = posicionY + porcionDelDoblez;
                //diagonal inferior izquieda
                doblezDeLaHoja[2] = posicionX + ancho - porcionDelDoblez;
                doblezDeLaHoja[3] = posicionY + porcionDelDoblez;
                //diagonal superior derecha
                doblezDeLaHoja[4] = posicionX + ancho - porcionDelDoblez;
                doblezDeLaHoja[5] = posicionY;
                return doblezDeLaHoja;
        }
        
        Point getDimension(StringBuffer texto,GC pintor) {
        	// Calls getDimension(StringBuffer, GC, false) on a new editor instance by reflection.
        	// If the class or method is missing or the call throws, the result is (0,0), so the
        	// note keeps at least its current size.
        	Point salida=null;
        	try {
                Class claseEditor = Class.forName("com.fTextual.logica.editor.Editor");
	            Object objetoEditor = claseEditor.newInstance();            
	            java.lang.reflect.Method metodoEditor =claseEditor.getMethod("getDimension",new Class[] {StringBuffer.class,GC.class,boolean.class});
	            salida = (Point)metodoEditor.invoke(objetoEditor,new Object[] {texto,pintor,new Boolean(false)});
        	}
        	catch (Exception e) {
        		pintor.textExtent(texto.toString());
        		salida= new Point(0,0);
        	}
        	return salida;
        }
        
        private void calcularDimesionDeLaNota(GC pintor,StringBuffer cadena)
        {
            Point dimension=this.getDimension(cadena, pintor);
        	// Each dimension becomes the larger of its current value and text size plus both
        	// margins. Example: text of 100 by 20 on a 40 by 30 note gives anc 110 and alt 30, so
        	// the note becomes 110 by 30.
        	int alt = MARGEN_Y + dimension.y + MARGEN_Y;
            int anc = MARGEN_X + dimension.x + MARGEN_X;
            alto = (alto<alt)?alt:alto;
            ancho = (ancho<anc)?anc:ancho;
        }
        
        protected void dibujarDocumentacionYCodigo(GC pintor,IPizarra panel)
        {
                Color bgc=pintor.getBackground(),
                	  fgc=pintor.getForeground();
                // New Colors are built from the RGB of the note's colours; the GC's previous
                // colours are restored and the new ones disposed at the end, as SWT colours hold
                // native resources.
                Color bg= new Color(null,this.colorDeRelleno.r,this.colorDeRelleno.g,this.colorDeRelleno.b) ,
                	  fg= new Color(null,this.colorDeContorno.r,this.colorDeContorno.g,this.colorDeContorno.b);
                pintor.setBackground(bg);
                pintor.setForeground(fg);
                
                // Rebuilt from the same parts that dibujar measured, so size and drawn text agree.
                StringBuffer union= new StringBuffer(this.getDocumentaion()+this.codigo.toString());
                if (sinColoreador)
                        pintor.drawText(union.toString(),posicionX+MARGEN_Y,posicionY+MARGEN_X);
                else
                	try {
                        Class claseEditor = Class.forName("com.fTextual.logica.editor.Editor");
    	                Object objetoEditor = claseEditor.newInstance();                    
	                    // colorearCodigo receives the text, the GC, the note origin and the
	                    // margins as separate points; any exception, including a missing editor
	                    // class, falls back to plain drawText.
	                    java.lang.reflect.Method metodoEditor =claseEditor.getMethod("colorearCodigo",new Class[] {StringBuffer.class,GC.class,Point.class,Point.class,boolean.class});
	                    metodoEditor.invoke(objetoEditor,new Object[] {union,pintor,new Point(posicionX,posicionY),new Point(MARGEN_X,MARGEN_Y),new Boolean(true)});
                	}
                catch (Exception e) {
                	pintor.drawText(union.toString(),posicionX+MARGEN_Y,posicionY+MARGEN_X);
                }
                pintor.setBackground(bgc);
                bg.dispose();
                pintor.setForeground(fgc);
                fg.dispose();
        }
        
        private void dibujarHoja(GC pintor)
        {
                // The fold is a fixed 15 pixels whatever the note's size.
                int porcionDelDoblez = 15;
                int[] frenteDeLaHoja = this.hacerFrenteDeLaHoja(porcionDelDoblez);
                int[] doblezDeLaHoja = this.hacerDoblezDeLaHoja(porcionDelDoblez);
                this.isSombreado();
                Color bgc=pintor.getBackground();
                Color bg= new Color(null,this.colorDeRelleno.r,this.colorDeRelleno.g,this.colorDeRelleno.b);
                pintor.setBackground(bg);
                // Both polygons share the fill colour, so the fold is only visible as a separate
                // shape when isCortoneado draws the outlines.
                pintor.fillPolygon(frenteDeLaHoja);
                pintor.fillPolygon(doblezDeLaHoja);
                pintor.setBackground(bgc);
                bg.dispose();
                if (isCortoneado()){
                        Color fgc=pintor.getForeground();
                        Color fg= new Color(null,this.colorDeContorno.r,this.colorDeContorno.g,this.colorDeContorno.b);
                        pintor.setForeground(fg);
                        pintor.drawPolygon(frenteDeLaHoja);
                        pintor.drawPolygon(doblezDeLaHoja);
                        pintor.setForeground(fgc);
                        fg.dispose();
                }
        }
        
        protected void sombrear(GC gc, int sombra)
        {
        }
        
        public StringBuffer getCodigo()
        {
                return codigo;
        }

        public void setCodigo(StringBuffer codigo)
        {
                this.codigo = codigo;
        }

        public StringBuffer getDocumentacion()
        {
                return documentacion;
        }

        public void setDocumentacion(StringBuffer documentacion)
        {
                this.documentacion = documentacion;
        }

	@Override
	public String getNombre() {
		return "nota";
	}
	@Override
	public void setNombre(String nombre) {	}
	public void presentarMenu(Object fuente, Menu propio, MouseEvent e) {}
	/**
	 * Invoca un dialogo para editar la nota 
	 * @param fuente Nodo
	 */
	public void presentarDialogo(IPizarra panel, Object fuente, int ubicacion) {
		// fuente is cast to Nodo without a check, so callers must pass the node holding this note;
		// the dialog opens on a new Shell.
		Dialogo dialogo=new DialogoDeNota(new Shell(),SWT.NONE,(Nodo)fuente,panel);
        dialogo.mostrar();		
	}
	public Color crearColorDeFinDeDegradado() {return null;}
	public Color crearColorDeInicioDeDegradado() {return null;}
}
