/*
 * createGraphics wraps the SVGGraphics2D of the supplied GraphicsSVG in an ExportGraphics and also
 * passes it the GraphicsSVG itself, while createRenderer returns an SvgGraphicsFactory whose
 * painters leave colors unmapped. A static initialized flag is shared by all instances and read by
 * BufferedImageExporter to decide whether to change dialog suppression. canInitialize reports the
 * negation of that flag.
 */
package app.export;

import app.export.diagram.graphics.ExportGraphics;
import app.export.diagram.graphics.RenderContext;
import app.export.diagram.graphics.DiagramRenderer;

import app.export.render.FigureRenderer;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;

/**
 * A figure renderer which draws onto an SVGGraphics2D.
 */
public class SvgExportGraphics
  extends FigureRenderer
{
   /**
    * Starts false, and only setInitialized changes it.
    */
   private static boolean initialized;

   static
   {
      if(isInitialized())
      {
         setInitialized(true);
      }
   }

   private final GraphicsSVG svgGraphics;

   final SvgExporter owner;

   public SvgExportGraphics(SvgExporter svgExporter, GraphicsSVG gSVG) {
      owner = svgExporter;
      svgGraphics = gSVG;
   }

   @Override
   protected DiagramRenderer createRenderer(final RenderContext renderSettings)
   {
      return new SvgGraphicsFactory(this, renderSettings);
   }
   
   @Override
   protected ExportGraphics createGraphics(final Rectangle clipArea) {
      final ExportGraphics g2= new ExportGraphics(svgGraphics.getSVGGraphics2D(), clipArea);
      
      // Gives the ExportGraphics the GraphicsSVG as well as its SVGGraphics2D.
      g2.setSvgGraphics(svgGraphics);
      
      return g2;
   }

   /**
    * @see #initialized
    */
   public static void setInitialized(boolean isInitialized)
   {
      initialized= isInitialized;
   }

   /**
    * @see #initialized
    */
   public static boolean isInitialized()
   {
      return initialized;
   }
   
   private static RuntimeException ex(RuntimeException ex)
   {
      return ex;
   }
   
   public static boolean canInitialize() 
   {
      boolean b= false;
      
      try
      {
         // True only while the flag is unset.
         b= !isInitialized();
      }
      catch (RuntimeException e)
      {
         // ex returns its argument unchanged, so the same exception propagates.
         throw ex(e);
      }
      
      return b;
   }
}
