package app.export.render;

import app.export.ExportersMessages;
import app.export.diagram.graphics.RenderContext;
import app.export.model.ExportSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.render.awt.internal.svg.export.GraphicsSVG;

/**
 * Exports the figures of edit parts to SVG files.
 */
public class SvgExportOperation extends ExportOperation
{
	@Override
	public List exportMap(Map pageData, ExportSource source, File file, float alpha, double scale, int dpi, RenderContext renderContext, boolean transparent, int[] pages)
	{
		return new FileExporter(this, file, scale, dpi, alpha, renderContext, transparent).exportPages(pageData, source, getProgressMonitor(), pages);
	}

	@Override
	public List exportList(List editParts, File file, float alpha, double scale, int dpi, RenderContext renderContext, boolean transparent)
	{
		exportToFile(editParts, file, unionFigureExtents(getFigures(editParts)), alpha, scale, dpi, renderContext, transparent);
		return Collections.singletonList(file);
	}

	/**
	 * Paints the figures of the edit parts within the bounds and writes them to the file.
	 */
	public void exportToFile(List editParts, File file, Rectangle bounds, float alpha, double scale, int dpi, RenderContext renderContext, boolean transparent)
	{
		SvgFigureRenderer renderer = new SvgFigureRenderer(this, transparent);
		renderer.exportFigures(getFigures(editParts), bounds, renderContext);
		writeSvg(renderer.getGraphics().getSvgGraphics(), file);
	}

	/**
	 * Creates the SVG graphics of one document.
	 * 
	 * @param viewPort - the area of the document
	 * @return the SVG graphics
	 */
	public GraphicsSVG createSvgGraphics(Rectangle viewPort)
	{
		return new GraphicsSVG(viewPort);
	}

	protected static List getFigures(List editParts)
	{
		return (List) editParts.stream().map(part -> ((GraphicalEditPart) part).getFigure()).collect(Collectors.toList());
	}

	protected static void writeSvg(GraphicsSVG svgGraphics, File file)
	{
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
		{
			svgGraphics.getSVGGraphics2D().stream(writer, true);
		}
		catch (IOException e)
		{
			throw saveError(e);
		}
	}

	/**
	 * Returns the failure of a file that cannot be written.
	 * 
	 * @param e - the cause
	 * @return the exception to throw
	 */
	protected static RuntimeException saveError(Exception e)
	{
		return new RuntimeException(ExportersMessages.ExportersErrorMessages_messageErrorWhileSavingImage, new ExportException(e));
	}
}
