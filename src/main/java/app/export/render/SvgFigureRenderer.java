/*
 * Supplies the SVG drawing target for the shared figure-painting pipeline. The owning SVG export
 * operation creates the SVG graphics for the given rectangle, and this class wraps them in an
 * ExportGraphics with text antialiasing on.
 */
package app.export.render;

import app.export.diagram.graphics.ExportGraphics;

import java.awt.RenderingHints;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;

class SvgFigureRenderer extends FigureRenderer
{
	/** The super Operation this class is for. */
	final SvgExportOperation owner;

	SvgFigureRenderer(SvgExportOperation currentOperation, boolean transparent)
	{
		super(transparent);
		owner = currentOperation;
	}

	@Override
	protected ExportGraphics createGraphics(Rectangle rect)
	{
		GraphicsSVG svgGraphics = owner.createSvgGraphics(rect);
		svgGraphics.getSVGGraphics2D().setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		ExportGraphics g2d = new ExportGraphics(svgGraphics.getSVGGraphics2D(), rect);
		// Keeps the SVG graphics on the wrapper so they stay reachable beside its Graphics2D.
		g2d.setSvgGraphics(svgGraphics);
		return g2d;
	}

}
