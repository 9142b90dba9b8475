/*
 * Checks that copying the document writes an identical file, and that copying onto an existing
 * target fails with the copy-error message.
 */
package app.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.core.export.render.RenderMessages;
import app.export.model.ExportSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class FileExporterTest extends ExportTestSupport
{
	@Test
	public void copiesTheDocumentToTheFile() throws Exception
	{
		ExportSource source = source();

		List files = new FileExporter().exportPages(source, file("copy.txt"));

		assertEquals(List.of(file("copy.txt")), files);
		assertArrayEquals(Files.readAllBytes(source.getPath()), Files.readAllBytes(file("copy.txt").toPath()));
	}

	@Test
	public void copyOntoAnExistingFileFails() throws Exception
	{
		ExportSource source = source();
		File target = file("copy.txt");
		// The first copy creates the target, so the second one meets an existing file.
		new FileExporter().exportPages(source, target);
		try
		{
			new FileExporter().exportPages(source, target);
			fail();
		}
		catch (RuntimeException e)
		{
			// The failure's own message is the copy-error text.
			assertEquals(RenderMessages.fileCopyError, e.getMessage());
		}
	}
}
