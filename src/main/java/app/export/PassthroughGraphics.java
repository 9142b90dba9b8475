/*
 * Painter that SvgGraphicsFactory builds for each model element; mapColor returns its argument
 * unchanged, so figures keep their own colors in SVG output.
 */
package app.export;

import app.core.diagram.graphics.ColorMappingPainter;
import app.core.diagram.model.ModelElement;

import org.eclipse.draw2d.Graphics;
import org.eclipse.swt.graphics.Color;

class PassthroughGraphics
  extends ColorMappingPainter
{
  final SvgGraphicsFactory owner;
  
  PassthroughGraphics(SvgGraphicsFactory svgGraphicsFactory, ModelElement element, Graphics svgGraphics, int figureIdx)
  {
    super(element, svgGraphics, figureIdx);
    owner = svgGraphicsFactory;
  }
  
  protected Color mapColor(Color color)
  {
    return color;
  }
}
