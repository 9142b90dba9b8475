/*
 * Renders the edit parts' figures into a BufferedImage scaled by the export scale and writes it as
 * PNG. When the export is transparent, pixels matching the viewer's background colour are first
 * made fully transparent.
 */
package app.export;

import app.export.diagram.ColorUtils;
import app.export.diagram.graphics.RenderContext;
import app.export.render.SvgExportOperation;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Exports to PNG files at the export's scale; a transparent export leaves the diagram's background transparent.
 */
public class ImageExporter extends SvgExportOperation
{
	@Override
	public void exportToFile(List editParts, File file, Rectangle bounds, float alpha, double scale, int dpi, RenderContext renderContext, boolean transparent)
	{
		// The size rounds bounds times scale, so 200 by 150 at scale 2 gives 400 by 300; only a
		// transparent export gets an alpha channel.
		BufferedImage image = new BufferedImage((int) Math.round(bounds.width * scale), (int) Math.round(bounds.height * scale), transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		BufferedImageExporter exporter = new BufferedImageExporter(image, renderContext.getSettings(), scale);
		exporter.exportFigures(getFigures(editParts), bounds, renderContext);
		// The exporter is disposed before the pixels are read back.
		exporter.dispose();
		if (transparent)
		{
			// the viewer's background, which BufferedImageExporter fills the image with, becomes alpha 0
			int background = ColorUtils.toRgb(renderContext.getSettings().getContent().getBackgroundColor());
			for (int y = 0; y < image.getHeight(); y++)
				for (int x = 0; x < image.getWidth(); x++)
					if ((image.getRGB(x, y) & 0xFFFFFF) == background)
						image.setRGB(x, y, background);
		}
		try (OutputStream out = new FileOutputStream(file))
		{
			ImageIO.write(image, "png", out); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			throw saveError(e);
		}
	}
}
