/*
 * Renderer returned by BufferedImageExporter.createRenderer; it keeps that exporter so
 * getScaledClip can scale a clip by the exporter's factor.
 */
package app.export;

import app.export.diagram.graphics.RenderContext;

import app.export.render.InfoDialogRenderer;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

class ClipBoundsAdapter
  extends InfoDialogRenderer
{
  final BufferedImageExporter owner;
  
  ClipBoundsAdapter(BufferedImageExporter bufferedImageExporter, RenderContext renderSettings)
  {
    super(renderSettings);
    owner = bufferedImageExporter;
  }
  
  protected Rectangle getScaledClip(Graphics g)
  {
    // Reads the clip into a new Rectangle, then scales every field; a clip of 10,10 50x20 at scale
    // 2 becomes 20,20 100x40.
    return g.getClip(new Rectangle()).scale(
      BufferedImageExporter.getScale(owner));
  }
}
