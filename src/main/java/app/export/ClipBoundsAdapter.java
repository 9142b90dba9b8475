package app.export;

import app.core.diagram.graphics.RenderSettings;

import app.export.render.InfoDialogRenderer;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

class ClipBoundsAdapter
  extends InfoDialogRenderer
{
  final BufferedImageExporter owner;
  
  ClipBoundsAdapter(BufferedImageExporter bufferedImageExporter, RenderSettings renderSettings)
  {
    super(renderSettings);
    owner = bufferedImageExporter;
  }
  
  protected Rectangle getScaledClip(Graphics g)
  {
    return g.getClip(new Rectangle()).scale(
      BufferedImageExporter.getScale(owner));
  }
}
