package app.export.render;

import app.export.model.ExportSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;

/**
 * The base class for exporting the pages of edit parts to files.
 */
abstract class PageExporter
{
	private int	pageCount	= 0;

	PageExporter()
	{

	}

	/**
	 * exports all pages
	 */
	public List exportPages(Map pageData, ExportSource exportSource, IProgressMonitor monitor, int[] pageNumbers)
	{
		List newPages = new ArrayList();
		for (Iterator iterator = pageData.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry entry = (Map.Entry) iterator.next();
			EditPart editPart = (EditPart) entry.getKey();
			List pageList = (List) entry.getValue();
			boolean needTickmarks = pageNumbers == null ? pageList.size() > 1 : pageNumbers.length > 1;
			if (pageNumbers == null)
			{
				SubMonitor pageMonitor = SubMonitor.convert(monitor, pageList.size());
				for (int pageNumber = 1; pageNumber <= pageList.size(); pageNumber++)
				{
					newPages.add(exportPage(pageMonitor, exportSource, pageNumber, pageList, editPart, needTickmarks));
				}
			}
			else
			{
				SubMonitor pageMonitor = SubMonitor.convert(monitor, pageNumbers.length);
				Arrays.stream(pageNumbers).forEach(pageNumber -> newPages.add(exportPage(pageMonitor, exportSource, pageNumber, pageList, editPart, needTickmarks)));
			}
		}
		return newPages;
	}

	private File exportPage(IProgressMonitor monitor, ExportSource exportSource, int pageNumber, List pageList, EditPart part, boolean needTickmarks)
	{
		monitor.subTask(SvgExportOperation.getPageLabel(pageNumber, exportSource));
		Rectangle bounds = (Rectangle) pageList.get(pageNumber - 1);
		File page = exportFigure(bounds, part, needTickmarks);
		monitor.worked(1);
		return page;
	}

	/**
	 * Returns the next page number to be used.
	 * 
	 * @return - next page number
	 */
	protected int nextPageNumber()
	{
		return ++pageCount;
	}

	/**
	 * exports a single figure
	 * 
	 * @param pageBounds the region of the part to be exported
	 * @param editPart the edit part to export
	 * @param needTickmarks true, if more than one page is exported
	 * @return the generated file
	 */
	protected abstract File exportFigure(Rectangle pageBounds, EditPart editPart, boolean needTickmarks);

}
