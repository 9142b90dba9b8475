/*
 * Draws the edit parts' figures into SVG graphics and writes them to the file. The transparent
 * flag picks a painter that leaves figures unfilled while they are painted.
 */
package app.export;

import app.export.diagram.graphics.RenderContext;
import app.export.render.SvgExportOperation;

import java.io.File;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;

/**
 * Exports to SVG with the diagram's own colours; a transparent export leaves the figures unfilled.
 */
public class SvgExporter extends SvgExportOperation
{
	@Override
	public void exportToFile(List editParts, File file, Rectangle bounds, float alpha, double scale, int dpi, RenderContext renderContext, boolean transparent)
	{
		// Moves the bounds to the origin, so bounds at (10, 10) of size 200 give an SVG area from
		// (0, 0) to (200, 200).
		GraphicsSVG svgGraphics = createSvgGraphics(bounds.getTranslated(bounds.getLocation().negate()));
		SvgExportGraphics renderer = transparent ? new SvgFigurePainter(new TransparencyRenderer(), this, svgGraphics) : new SvgExportGraphics(this, svgGraphics);
		renderer.exportFigures(getFigures(editParts), bounds, renderContext);
		writeSvg(svgGraphics, file);
	}
}
