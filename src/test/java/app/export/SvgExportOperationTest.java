/*
 * Exercises the SVG export on the example diagram. A page map becomes numbered files, or the given
 * file when there is one page or a selection. A list export covers the union of the figures. Page
 * borders and alpha survive an export, and the final colour pass differs between the base
 * operation and SvgExporter. A progress monitor and a log listener record the per-page subtasks
 * and the log entries.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.export.core.ExportMessages;
import app.export.model.ExportSource;
import app.export.render.Activator;
import app.export.render.ExportOperation;
import app.export.render.SvgExportOperation;

import example.ExportExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.Test;

public class SvgExportOperationTest extends ExportTestSupport
{
	@Test
	public void exportMapWritesEachPageToItsNumberedFile() throws Exception
	{
		ExportExample example = diagram();
		List<String> tasks = new ArrayList<>();
		List<Object> logged = new ArrayList<>();
		// Catches each status the plug-in logs during the export; the listener is removed right
		// afterwards so entries from other tests don't count.
		ILogListener listener = (status, plugin) -> logged.add(status);
		Activator.getDefault().getLog().addLogListener(listener);
		SvgExportOperation operation = new SvgExportOperation();
		// Only subTask is overridden, so the test sees the page messages and ignores the other
		// progress calls.
		operation.setProgressMonitor(new NullProgressMonitor()
		{
			@Override
			public void subTask(String name)
			{
				tasks.add(name);
			}
		});

		List files = operation.exportMap(example.pageBounds, source(), file("d.svg"), 1f, 1, 96, example.context, false, null);
		Activator.getDefault().getLog().removeLogListener(listener);

		assertEquals(List.of(file("d1.svg"), file("d2.svg")), files);
		String first = read(file("d1.svg")), second = read(file("d2.svg"));
		// Each page's SVG canvas has the page's own size, 200 by 200, not the whole diagram's
		// size.
		assertTrue(first.contains("width=\"200\" height=\"200\"") && second.contains("width=\"200\" height=\"200\""));
		assertTrue(first.contains(RED) && !first.contains(BLUE));
		assertTrue(second.contains(BLUE) && !second.contains(RED));
		// One subtask per page, each bound with the page number and the document's file name.
		assertEquals(List.of(ExportMessages.bind(ExportMessages.AbstractExportOperation_messageExportPageOf, 1, "doc.txt"),
				ExportMessages.bind(ExportMessages.AbstractExportOperation_messageExportPageOf, 2, "doc.txt")), tasks);
		// Exactly two statuses are expected from the two-page export.
		assertEquals(2, logged.size());
	}

	@Test
	public void selectedPageOrSinglePageIsWrittenToTheFileAsGiven() throws Exception
	{
		ExportExample example = diagram();
		ExportSource source = source();

		// Selecting page 2 writes only that page, to p.svg itself without a number.
		assertEquals(List.of(file("p.svg")), new SvgExportOperation().exportMap(example.pageBounds, source, file("p.svg"), 1f, 1, 96, example.context, false, new int[] { 2 }));
		assertTrue(read(file("p.svg")).contains(BLUE) && !read(file("p.svg")).contains(RED));

		// A map with one part and one page bound exports straight to s.svg, so no s1.svg appears.
		Map single = Map.of(example.part, List.of(example.pages.get(0).getBounds()));
		assertEquals(List.of(file("s.svg")), new SvgExportOperation().exportMap(single, source, file("s.svg"), 1f, 1, 96, example.context, false, null));
		assertFalse(file("s1.svg").exists());
	}

	@Test
	public void exportListCoversTheUnionOfTheFigures() throws Exception
	{
		ExportExample example = diagram();

		new SvgExportOperation().exportList(List.of(example.part), file("l.svg"), 1f, 1, 96, example.context, false);

		String svg = read(file("l.svg"));
		assertTrue(svg.contains("width=\"440\" height=\"220\"") && svg.contains(RED) && svg.contains(BLUE));
		// The pages sit at x 10 and 230 and are each 200 wide, so their union runs from 10 to 430,
		// 420 by 200; the exported canvas is 440 by 220.
		assertEquals(new Rectangle(10, 10, 420, 200), ExportOperation.unionBounds(example.pages.toArray(new IFigure[0])));
	}

	@Test
	public void eachPageGetsBackItsOwnBorderAndAlpha() throws Exception
	{
		ExportExample example = diagram();
		Border border = example.pages.get(0).getBorder();
		// Page 2 starts with no border and alpha 120, so a restore to defaults instead of to each
		// page's saved state would show.
		example.pages.get(1).setBorder(null);
		example.pages.get(1).setAlpha(120);

		new SvgExportOperation().exportList(List.of(example.part), file("b.svg"), 1f, 1, 96, example.context, true);

		assertSame(border, example.pages.get(0).getBorder());
		assertNull(example.pages.get(1).getBorder());
		// getAlpha returns Integer, so List.of compares boxed values.
		assertEquals(List.of(255, 120), List.of(example.pages.get(0).getAlpha(), example.pages.get(1).getAlpha()));
	}

	@Test
	public void finalPassMapsAColourTooCloseToTheBackground() throws Exception
	{
		// White viewer and white pages with a near-white shape of 245, 245, 245.
		ExportExample example = diagram(0xFFFFFF, 0xFFFFFF, 0xF5F5F5);

		new SvgExportOperation().exportList(List.of(example.part), file("m.svg"), 1f, 1, 96, example.context, false);
		new SvgExporter().exportList(List.of(example.part), file("k.svg"), 1f, 1, 96, example.context, false);

		// painted with the page, then again by the final pass: mapped by default, kept by SvgExporter's passthrough
		assertEquals(1, count(read(file("m.svg")), "rgb(245,245,245)"));
		assertEquals(2, count(read(file("k.svg")), "rgb(245,245,245)"));
	}
}
