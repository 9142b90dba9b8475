package app.export;

import app.core.diagram.graphics.ColorMappingPainter;
import app.core.diagram.graphics.RenderSettings;
import app.core.diagram.model.ModelElement;

import app.export.render.InfoDialogRenderer;

import org.eclipse.draw2d.Graphics;

class SvgGraphicsFactory
  extends InfoDialogRenderer
{
  final SvgExportGraphics exporter;
  
  SvgGraphicsFactory(SvgExportGraphics svgExportGraphics, RenderSettings renderSettings)
  {
    super(renderSettings);
    exporter = svgExportGraphics;
  }
  
  protected ColorMappingPainter createPainter(ModelElement element, Graphics svgGraphics, int figureIdx)
  {
    return new PassthroughGraphics(this, element, svgGraphics, figureIdx);
  }
}
