/*
 * Checks that SvgExporter fills the pages in an opaque export but leaves them unfilled in a
 * transparent one, while still painting both shapes. Afterwards the diagram stays non-opaque, and
 * every page is opaque again, with alpha 255 and its border.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.export.editor.figures.PageFigure;

import example.ExportExample;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.junit.Test;

public class SvgExporterTest extends ExportTestSupport
{
	/**
	 * The start of page 1's fill rectangle, at its bounds (10, 10) and 200 wide.
	 */
	private static final String	PAGE_FILL	= "<rect x=\"10\" y=\"10\" width=\"200\"";

	@Test
	public void transparentExportLeavesThePagesUnfilledAndRestoresEveryFigure() throws Exception
	{
		ExportExample example = diagram();
		IFigure diagram = (IFigure) example.content.getChildren().get(0);

		List opaque = new SvgExporter().exportMap(example.pageBounds, source(), file("o.svg"), 1f, 1, 96, example.context, false, null);
		new SvgExporter().exportList(List.of(example.part), file("t.svg"), 1f, 1, 96, example.context, true);

		assertEquals(List.of(file("o1.svg"), file("o2.svg")), opaque);
		assertTrue(read(file("o1.svg")).contains(RED));
		String transparent = read(file("t.svg"));
		assertFalse(transparent.contains(PAGE_FILL));
		assertTrue(transparent.contains(RED) && transparent.contains(BLUE));
		// An opaque list export right after the transparent one must fill the pages again, so the
		// transparent run left no state behind.
		new SvgExporter().exportList(List.of(example.part), file("f.svg"), 1f, 1, 96, example.context, false);
		assertTrue(read(file("f.svg")).contains(PAGE_FILL));
		assertFalse(diagram.isOpaque());
		for (PageFigure page : example.pages)
		{
			assertTrue(page.isOpaque());
			assertEquals(255, (int) page.getAlpha());
			assertNotNull(page.getBorder());
		}
	}
}
