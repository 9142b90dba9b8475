/*
 * Checks the overlay of lines: it is painted in PNG, SVG and EPS exports whether or not the notice
 * is suppressed. The notice dialog opens only once across several unsuppressed exports, and never
 * while suppressed.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.export.render.ExportOperation;
import app.export.render.Messages;

import example.ExportExample;

import java.awt.image.BufferedImage;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TrialOverlayTest extends ExportTestSupport
{
	/** How far the overlay line x + y = 40 on page 1 stands out from the page's colour. */
	private int overlayContrast(ExportExample example, String name) throws Exception
	{
		new ImageExporter().exportList(List.of(example.part), file(name), 1f, 1, 96, example.context, false);
		BufferedImage image = ImageIO.read(file(name));
		// Only the blue byte is compared; the page colour is sampled at (30, 30), off the line.
		int page = image.getRGB(30, 30) & 0xFF, contrast = 0;
		// Row 20 from x 15 to 24 crosses x + y = 40 at x 20, and the largest blue difference along
		// it is the contrast.
		for (int x = 15; x < 25; x++)
			contrast = Math.max(contrast, Math.abs((image.getRGB(x, 20) & 0xFF) - page));
		return contrast;
	}

	@Test
	public void noticeOpensOnceUnlessSuppressedAndTheOverlayIsAlwaysPainted() throws Exception
	{
		ExportOperation.setDialogsSuppressed(true);
		assertTrue(overlayContrast(diagram(), "white.png") > 128);
		assertEquals(List.of(), dialogs);

		ExportOperation.setDialogsSuppressed(false);
		// A dark page, 0x202020, checks that the overlay stands out there as well as on white.
		assertTrue(overlayContrast(diagram(0x202020, 0x202020, 0xC83C28), "dark.png") > 128);
		ExportExample example = diagram();
		new SvgExporter().exportList(List.of(example.part), file("o.svg"), 1f, 1, 96, example.context, false);
		new EpsExporter().exportList(List.of(example.part), file("o.eps"), 1f, 1, 96, example.context, false);

		assertEquals(List.of(Messages.infoTitle), dialogs);
		// At least ten line elements in the SVG and ten stroked lines in the EPS.
		assertTrue(count(read(file("o.svg")), "<line") >= 10);
		assertTrue(count(read(file("o.eps")), " L\nS\n") >= 10);
	}
}
