package app.export.render;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;

/**
 * The figure listener responsible for removing the borders from figures to export.
 */
public class BorderRemover extends FigureCollector
{
	/** The saved border. */
	private Border	savedBorder;

	/**
	 * Constructor.
	 */
	protected BorderRemover()
	{
	}

	@Override
	public void onBeforePaint(IFigure pageFigure)
	{
		super.onBeforePaint(pageFigure);
		savedBorder = getFigures().stream().findFirst().map(Figure::getBorder).orElse(null);
		getFigures().forEach(figure -> figure.setBorder(null));
	}

	@Override
	public void onAfterPaint(IFigure pageFigure)
	{
		getFigures().forEach(figure -> figure.setBorder(savedBorder));
	}
}
