/*
 * Writes an EPS file by drawing the edit parts' figures through an EPS Graphics2D sized to the
 * export bounds; an I/O failure is turned into the operation's save error.
 */
package app.export;

import app.export.diagram.graphics.RenderContext;
import app.export.render.SvgExportOperation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.xmlgraphics.java2d.GraphicContext;
import org.apache.xmlgraphics.java2d.ps.EPSDocumentGraphics2D;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Exports to EPS files.
 */
public class EpsExporter extends SvgExportOperation
{
	@Override
	public void exportToFile(List editParts, File file, Rectangle bounds, float alpha, double scale, int dpi, RenderContext renderContext, boolean transparent)
	{
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file)))
		{
			EPSDocumentGraphics2D epsGraphics = new EPSDocumentGraphics2D(false);
			epsGraphics.setGraphicContext(new GraphicContext());
			// The page size is the width and height of the bounds.
			epsGraphics.setupDocument(out, bounds.width, bounds.height);
			new EpsDocumentAdapter(this, epsGraphics).exportFigures(getFigures(editParts), bounds, renderContext);
			// finish runs inside the try, so the document is completed before the stream is
			// flushed and closed.
			epsGraphics.finish();
		}
		catch (IOException e)
		{
			throw saveError(e);
		}
	}
}
