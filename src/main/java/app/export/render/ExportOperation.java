package app.export.render;

import app.export.core.ExportMessages;
import app.export.core.IExportOperation;
import app.export.model.ExportSource;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformFigure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * The base class for export operations.
 */
public abstract class ExportOperation implements IExportOperation
{
	/** The progress monitor that this operation is associated with. */
	private IProgressMonitor	progressMonitor;

	/**
	 * Computes the unioned bounds for a given set of {@link Figure}s.
	 * 
	 * @param figures - the Figures to compute the union of
	 * @return the <em>rectangle</em> equal to the union of the Figures
	 */
	public static Rectangle unionBounds(IFigure[] figures)
	{
		return unionRectangles(Arrays.stream(figures).map(IFigure::getBounds).toArray(i -> new Rectangle[i]));
	}

	/**
	 * Builds the progress label for a page.
	 * 
	 * @param pageNumber the number of the page
	 * @param pageSet the export source
	 * @return the tag to display
	 */
	protected static String getPageLabel(int pageNumber, ExportSource pageSet)
	{
		return ExportMessages.bind(ExportMessages.AbstractExportOperation_messageExportPageOf, pageNumber, pageSet.getPath().getFileName());
	}

	/**
	 * Resolves the range of pages to export.
	 * 
	 * @param selectedPages the set of selected pages, or {@code null} to enumerate all pages
	 * @param totalPageCount the total page count
	 * @return the pages to export
	 */
	protected static int[] resolvePages(int[] selectedPages, int totalPageCount)
	{
		return Optional.ofNullable(selectedPages).orElse(IntStream.range(1, totalPageCount + 1).toArray());
	}

	/**
	 * Compute the union of the given {@link Rectangle}s.
	 * 
	 * @param rectangles the Rectangles to consider
	 * @return a Rectangle representing the union of the give Rectangles
	 */
	public static Rectangle unionRectangles(Rectangle[] rectangles)
	{
		Rectangle result = rectangles.length == 0 ? new Rectangle() : rectangles[0].getCopy();
		for (Rectangle r : rectangles)
		{
			result.union(r);
		}
		return result;
	}

	/**
	 * Compute the proper {@link Rectangle} to use for the given {@link Figure}.
	 * 
	 * @param figure the Figure to consider
	 * @return {@link Figure#getClientArea} if the figure does not implement {@link FreeformFigure} or
	 *         {@link FreeformFigure#getFreeformExtent} if it does
	 */
	public static Rectangle getFigureExtent(IFigure figure)
	{
		Rectangle result = null;
		if (figure instanceof FreeformFigure)
		{
			result = ((FreeformFigure) figure).getFreeformExtent();
		}
		else
		{
			result = figure.getClientArea();
		}
		return result;
	}

	/**
	 * Calculates the union of the {@link Rectangle}s associated with each {@link Figure} in the given Collection.
	 * 
	 * @param figures the Figures to form the union bounds for
	 * @return a Rectangle representing the union of the given Figures
	 */
	public static Rectangle unionFigureExtents(Collection figures)
	{
		Rectangle result = null;
		if (figures.size() == 1)
		{
			result = getFigureExtent((IFigure) figures.iterator().next());
		}
		else
		{
			FreeformFigure layer = new FreeformLayer();
			for (Iterator iterator = figures.iterator(); iterator.hasNext();)
			{
				IFigure fig = (IFigure) iterator.next();
				IFigure pageFigure = new Figure();
				pageFigure.setBounds(getFigureExtent(fig));
				layer.add(pageFigure);
			}
			result = layer.getFreeformExtent();
		}
		return result;
	}

	/**
	 * Returns the list exported pages
	 * 
	 * @param exportSource the export source to be exported
	 * @param resultFiles the files to be exported to
	 * @return an empty list in the default implementation
	 */
	public List exportPages(ExportSource exportSource, File resultFiles)
	{
		return Collections.emptyList();
	}

	/** Returns true, if this is a multipaged operation, else false. The default implementation returns false. @return true, if this is a multipaged operation
	 * else false */
	public boolean isMultiPage()
	{
		return false;
	}

	/**
	 * Returns true, if this operation is supported, else false. The deafult implementation returns true.
	 * 
	 * @return {@code true} if this operation is supported, else {@code false}
	 */
	public boolean isSupported()
	{
		return true;
	}

	/**
	 * Returns true, if this operation is enabled, else false. The default implementation returns true.
	 * 
	 * @return true, if it is enabled, else false
	 */
	public boolean isEnabled()
	{
		return true;
	}

	/**
	 * Returns true, if this operation is available, else false. The default implementation returns true.
	 * 
	 * @return true, if it is available, else false
	 */
	public boolean isAvailable()
	{
		return true;
	}

	/**
	 * Returns the progress monitor of this operation.
	 * 
	 * @return the progress monitor of this operation
	 */
	protected IProgressMonitor getProgressMonitor()
	{
		return progressMonitor;
	}

	/**
	 * Sets the progress monitor of this operation.
	 * 
	 * @param monitor the progress monitor of this operation
	 */
	public void setProgressMonitor(IProgressMonitor monitor)
	{
		this.progressMonitor = monitor;
	}
	
	private static boolean dialogsSuppressed;
	static
	{
		if (ExportOperation.areDialogsSuppressed())
		{
			setDialogsSuppressed(true);
		}

	}

	/**
	 * Sets whether the dialogs should be suppressed.
	 * 
	 * @param value - the new value
	 */
	public static void setDialogsSuppressed(final boolean value)
	{
		dialogsSuppressed = value;
	}

	/**
	 * Indicates if the dialogs are currently suppressed.
	 * 
	 * @return the value set by {@link #setDialogsSuppressed}
	 */
	public static boolean areDialogsSuppressed()
	{
		return dialogsSuppressed;
	}

	/**
	 * Whether the dialog should be shown.
	 * 
	 * @return true, if the dialogs are not suppressed
	 */
	public static boolean shouldShowDialog()
	{
		boolean baking = areDialogsSuppressed();
		return !baking;
	}
}
