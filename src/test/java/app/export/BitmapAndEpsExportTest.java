/*
 * Checks the EPS and PNG exporters on the example diagram. EPS map exports go to numbered files
 * with a header and bounding box. PNG output is scaled and takes its colours from the pages or the
 * viewer, and a transparent PNG leaves the area beside the pages clear. Each of the three
 * exporters turns a write into a folder that does not exist into a runtime failure carrying the
 * saving message.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.export.render.SvgExportOperation;

import example.ExportExample;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BitmapAndEpsExportTest extends ExportTestSupport
{
	@Test
	public void epsHasTheHeaderAndTheBoundingBoxOfEachPage() throws Exception
	{
		ExportExample example = diagram();

		// With no page selection, the map export splits d.eps into d1.eps and d2.eps, one per
		// page.
		List files = new EpsExporter().exportMap(example.pageBounds, source(), file("d.eps"), 1f, 1, 96, example.context, false, null);

		assertEquals(List.of(file("d1.eps"), file("d2.eps")), files);
		String eps = read(file("d2.eps"));
		assertTrue(eps.startsWith("%!PS-Adobe-3.0 EPSF-3.0"));
		assertTrue(eps.contains("%%BoundingBox: 0 0 200 200"));
		assertTrue(eps.contains("0.157 0.235 0.784 RC")); // the blue ellipse of page 2
	}

	@Test
	public void pngIsScaledAndItsPageLandsAtTheOrigin() throws Exception
	{
		ExportExample example = diagram();

		// Scale 2 with only page 2 selected writes p.png without a number, and the 200-pixel page
		// becomes 400 by 400.
		new ImageExporter().exportMap(example.pageBounds, source(), file("p.png"), 1f, 2, 96, example.context, false, new int[] { 2 });
		new ImageExporter().exportList(List.of(example.part), file("l.png"), 1f, 2, 96, example.context, false);

		BufferedImage page = ImageIO.read(file("p.png"));
		assertEquals(400, page.getWidth());
		assertEquals(400, page.getHeight());
		// the ellipse's centre (310, 70) on the page at (230, 10), twice
		assertEquals(0x283CC8, page.getRGB(160, 120) & 0xFFFFFF);
		BufferedImage list = ImageIO.read(file("l.png"));
		// The list export is 440 wide at scale 1, as the SVG test shows, so it is 880 here.
		assertEquals(880, list.getWidth());
		assertEquals(0xEBEBEB, list.getRGB(10, 10) & 0xFFFFFF); // the viewer's background, beside the pages
		// (90, 70) doubled lands at (180, 140), so the list image keeps the diagram's origin.
		assertEquals(0xC83C28, list.getRGB(180, 140) & 0xFFFFFF); // the rectangle's centre (90, 70)
	}

	@Test
	public void transparentPngHasNoAlphaBesideThePages() throws Exception
	{
		ExportExample example = diagram();

		new ImageExporter().exportList(List.of(example.part), file("t.png"), 1f, 1, 96, example.context, true);

		BufferedImage image = ImageIO.read(file("t.png"));
		// The top byte of getRGB is alpha; 0 at (5, 5) means the pixel beside page 1's corner at
		// (10, 10) is fully clear.
		assertEquals(0, image.getRGB(5, 5) >>> 24);
		assertEquals(0xFFFFFFFF, image.getRGB(20, 30)); // on page 1
	}

	@Test
	public void unwritableFileFailsWithTheSavingMessage() throws Exception
	{
		ExportExample example = diagram();
		for (SvgExportOperation operation : List.of(new SvgExporter(), new EpsExporter(), new ImageExporter()))
		{
			try
			{
				// The parent folder "missing" is never created, so opening the file fails.
				operation.exportList(List.of(example.part), new File(file("missing"), "x"), 1f, 1, 96, example.context, false);
				fail(operation.getClass().getSimpleName());
			}
			catch (RuntimeException e)
			{
				// Only the top-level message is compared, not the cause.
				assertEquals(ExportersMessages.ExportersErrorMessages_messageErrorWhileSavingImage, e.getMessage());
			}
		}
	}
}
