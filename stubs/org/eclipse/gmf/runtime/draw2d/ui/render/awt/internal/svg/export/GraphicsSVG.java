/*
 * Stand-in for GMF's GraphicsSVG, which no registry serves: an SVG document the size of a view port, whose drawing is
 * handed on to Batik's SVGGraphics2D. It has only the members this plug-in calls.
 */
package org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export;

import java.awt.Dimension;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.util.SVGConstants;
import org.eclipse.draw2d.geometry.Rectangle;

public class GraphicsSVG
{
	private final SVGGraphics2D	svgGraphics;

	public GraphicsSVG(Rectangle viewPort)
	{
		svgGraphics = new SVGGraphics2D(GenericDOMImplementation.getDOMImplementation().createDocument(SVGConstants.SVG_NAMESPACE_URI, SVGConstants.SVG_SVG_TAG, null));
		svgGraphics.setSVGCanvasSize(new Dimension(viewPort.width, viewPort.height));
	}

	public SVGGraphics2D getSVGGraphics2D()
	{
		return svgGraphics;
	}
}
