/*
 * Shared set-up for the export tests. It starts the plug-in once unless it is already running,
 * records the dialogs that open, builds the example diagram from three packed colours, and gives
 * each test a fresh temporary folder for its files.
 */
package app.export;

import app.export.model.ExportSource;
import app.export.render.Activator;

import example.ExportExample;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in as the example does, closes each dialog that opens, and builds the example's diagram.
 */
public abstract class ExportTestSupport
{
	static final Display		display	= Display.getDefault();
	/**
	 * Receives what the dialog closer records; the overlay test expects the notice's title here.
	 */
	static final List<String>	dialogs	= new ArrayList<>();
	static final String			RED		= "rgb(200,60,40)", BLUE = "rgb(40,60,200)";

	@Rule
	public TemporaryFolder		folder	= new TemporaryFolder();

	@BeforeClass
	public static void startPlugin() throws Exception
	{
		// The plug-in instance outlives one test class, so a later class skips the start and keeps
		// the first class's dialog closer.
		if (Activator.getDefault() == null)
		{
			ExportExample.startPlugin();
			ExportExample.closeDialogs(display, dialogs);
		}
	}

	static ExportExample diagram(int background, int page, int firstShape)
	{
		return new ExportExample(display, rgb(background), rgb(page), rgb(firstShape));
	}

	/** Grey viewer, white pages, a red shape on page 1 and a blue one on page 2. */
	static ExportExample diagram()
	{
		return diagram(0xEBEBEB, 0xFFFFFF, 0xC83C28);
	}

	static RGB rgb(int rgb)
	{
		// Unpacks 0xRRGGBB: 0xC83C28 gives 200, 60, 40, which is the RED string.
		return new RGB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
	}

	File file(String name)
	{
		return new File(folder.getRoot(), name);
	}

	ExportSource source() throws IOException
	{
		// Writes a small document into the folder so the exporters have a real path; its name
		// doc.txt appears in the progress messages.
		return new ExportSource(Files.writeString(file("doc.txt").toPath(), "diagram"));
	}

	static String read(File file) throws IOException
	{
		return Files.readString(file.toPath());
	}

	static int count(String text, String part)
	{
		// Limit -1 keeps trailing empty pieces, so the piece count minus one equals the number of
		// matches, even at the end: "a,b," split on "," gives 3 pieces, so 2 matches.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
