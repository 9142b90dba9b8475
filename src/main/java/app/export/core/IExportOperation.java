package app.export.core;

import app.export.diagram.graphics.RenderContext;
import app.export.model.ExportSource;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An export operation, as the host calls it.
 */
public interface IExportOperation
{
	/**
	 * Exports the pages of each edit part to files.
	 * 
	 * @param pageData - each edit part with the list of its page bounds
	 * @param source - the document being exported
	 * @param file - the file to write; numbered when more than one page is exported
	 * @param alpha - the alpha to render with
	 * @param scale - the scale
	 * @param dpi - the resolution
	 * @param context - the rendering configuration
	 * @param transparent - whether the background stays transparent
	 * @param pages - the page numbers to export, or {@code null} for all pages
	 * @return the files written
	 */
	List exportMap(Map pageData, ExportSource source, File file, float alpha, double scale, int dpi, RenderContext context, boolean transparent, int[] pages);

	/**
	 * Exports the edit parts to one file.
	 * 
	 * @return the files written
	 */
	List exportList(List editParts, File file, float alpha, double scale, int dpi, RenderContext context, boolean transparent);

	List exportPages(ExportSource exportSource, File file);

	boolean isMultiPage();

	boolean isSupported();

	boolean isEnabled();

	boolean isAvailable();

	void setProgressMonitor(IProgressMonitor monitor);
}
