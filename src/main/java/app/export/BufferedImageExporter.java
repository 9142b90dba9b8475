/*
 * Paints a collection of figures into a caller-supplied BufferedImage at a fixed scale.
 * exportFigures hands TaskRunner.run a task that builds graphics with createGraphics, fills the
 * bounds, then calls paintAll. createGraphics stores the Graphics2D and painter in fields that
 * paintFigure and dispose use, so it must run before either of them. ClipBoundsAdapter reads the
 * same scale through getScale.
 */
package app.export;

import app.export.diagram.graphics.ExportGraphics;
import app.export.diagram.graphics.RenderContext;
import app.export.diagram.graphics.DiagramRenderer;
import app.core.editor.viewer.DiagramViewer;

import app.export.render.ExportOperation;
import app.export.render.FigureRenderer;
import app.core.util.TaskRunner;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

class BufferedImageExporter
   extends FigureRenderer
{
   private Graphics2D graphics2;
   private final DiagramViewer settings;
   private final BufferedImage image;
   /**
    * Applied to the raw Graphics2D and read by ClipBoundsAdapter through getScale.
    */
   private final double scale;
   /**
    * Replaced on every createGraphics call, and paintFigure draws with the latest one.
    */
   private ExportGraphics painter;
   
  public BufferedImageExporter(final BufferedImage img, final DiagramViewer exportSettings,
     final double aScale)
  {
    image= img;
    settings= exportSettings;
    scale= aScale;
  }

  @Override
  public void exportFigures(final Collection figuresToExport,
     final Rectangle bounds, final RenderContext renderSettings)
  {
    Runnable runnable= () -> {
      final ExportGraphics graphics= createGraphics(bounds);
    
      // Fills the area before any figure is painted, so figures draw over it; after the
      // translation below, bounds at (50,30) map to the image origin.
      graphics.fillRectangle(bounds);
    
      paintAll(figuresToExport, renderSettings, graphics);
    };
    
    TaskRunner.run(runnable);
  }

   @Override
   protected DiagramRenderer createRenderer(final RenderContext renderSettings)
   {
      return new ClipBoundsAdapter(this, renderSettings);
   }
   
  @Override
  protected ExportGraphics createGraphics(final Rectangle bounds)
  {
    // Each call makes a fresh Graphics2D on the image and overwrites the stored one.
    graphics2= image.createGraphics();
    
    // translate the origin to compensate for offsets in coordinates of bounds
    painter= new ExportGraphics(graphics2, bounds.getTranslated(bounds.getLocation().negate()));

    boolean isInitialized= SvgExportGraphics.isInitialized();
    
    try
    {
      // translate the origin to compensate for offsets in coordinates of bounds
      painter.translate(bounds.getLocation().negate());
      painter.setAdvanced(true);
      painter.setAntialias(SWT.ON);
      painter.setBackgroundColor(settings.getContent().getBackgroundColor());
      // The scale goes on the Graphics2D after the painter is configured; at scale 2.0 a
      // 100-unit-wide figure covers 200 pixels.
      graphics2.scale(scale, scale);
      
      if(isInitialized)
      {
         // Suppression becomes the negation of shouldShowDialog, and this is only done while the
         // SVG initialized flag is set.
         boolean boo= ExportOperation.shouldShowDialog();
         boo= !boo;
         ExportOperation.setDialogsSuppressed(boo);
      }
      
      
      return painter;
   }
   catch (RuntimeException e)
   {
      // unwrap returns its argument unchanged, so the original exception is rethrown.
      throw unwrap(e);
   }
  }

  @Override
    protected void paintFigure(IFigure figure){
      figure.paint(painter);
  }

   public void dispose()
   {
      // The painter is released before the Graphics2D it wraps.
      painter.dispose();
      graphics2.dispose();
   }

   static double getScale(BufferedImageExporter exporter)
   {
      return exporter.scale;
   }
   
   private static RuntimeException unwrap(RuntimeException ex)
   {
      return ex;
   }
}
