package app.export.render;

import org.eclipse.draw2d.IFigure;

public interface FigureListener
{
	/**
	 * Calls before calling {@link Figure#paint(org.eclipse.draw2d.Graphics)} on the
	 * figure to export.
	 */
	public void onBeforePaint(IFigure pageFigure);

	/**
	 * Calls after calling {@link Figure#paint(org.eclipse.draw2d.Graphics)} on the
	 * figure to export.
	 */
	public void onAfterPaint(IFigure pageFigure);
}
