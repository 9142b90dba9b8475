package app.export.render;

import app.export.editor.figures.PageFigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.IFigure;

public abstract class FigureCollector implements FigureListener
{
	/** The page figures to export. */
	private List<PageFigure>	figures	= new ArrayList<>();

	/**
	 * Constructor
	 */
	protected FigureCollector()
	{
	}

	@Override
	public void onBeforePaint(IFigure pageFigure)
	{
		figures = collectPageFigures(pageFigure);
	}

	/**
	 * Returns the page figures found.
	 * 
	 * @return the Figures
	 */
	protected List<PageFigure> getFigures()
	{
		return figures;
	}

	/**
	 * Collects all page figures from given starting figure. This standard uses the recursive approach.
	 * 
	 * @param pageFigure the root figure to start collection from
	 * @return the Figures found
	 */
	private List<PageFigure> collectPageFigures(IFigure pageFigure)
	{
		if (pageFigure instanceof PageFigure)
			return Collections.singletonList((PageFigure) pageFigure);

		List<PageFigure> result = new ArrayList<>();
		pageFigure.getChildren().stream().filter(figure -> IFigure.class.isInstance(figure)).map(figure -> IFigure.class.cast(figure)).forEach(pf -> result.addAll(collectPageFigures((IFigure) pf)));
		return result;
	}
}
