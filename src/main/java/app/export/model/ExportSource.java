package app.export.model;

import java.nio.file.Path;

/**
 * The document being exported.
 */
public class ExportSource
{
	/** The path of the document. */
	private final Path	path;

	public ExportSource(Path path)
	{
		this.path = path;
	}

	public Path getPath()
	{
		return path;
	}
}
