/*
 * Renderer returned by SvgExportGraphics.createRenderer. For each model element, graphics and
 * figure index it builds a PassthroughGraphics, so colors reach the SVG output unmapped.
 */
package app.export;

import app.core.diagram.graphics.ColorMappingPainter;
import app.export.diagram.graphics.RenderContext;
import app.core.diagram.model.ModelElement;

import app.export.render.InfoDialogRenderer;

import org.eclipse.draw2d.Graphics;

class SvgGraphicsFactory
  extends InfoDialogRenderer
{
  final SvgExportGraphics exporter;
  
  SvgGraphicsFactory(SvgExportGraphics svgExportGraphics, RenderContext renderSettings)
  {
    super(renderSettings);
    exporter = svgExportGraphics;
  }
  
  /**
   * A new painter is built on every call, keyed by the element and its figure index.
   */
  protected ColorMappingPainter createPainter(ModelElement element, Graphics svgGraphics, int figureIdx)
  {
    return new PassthroughGraphics(this, element, svgGraphics, figureIdx);
  }
}
